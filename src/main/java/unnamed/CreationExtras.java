/*
 * Gives every subclass value semantics taken only from the extras map: equals, hashCode and
 * toString all read it.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    @Override
    public final boolean equals(Object other) {
        // Any two CreationExtras with equal maps are equal, even when they are different
        // subclasses, and map equality ignores insertion order.
        if (other instanceof CreationExtras) {
            LinkedHashMap linkedHashMap = ((CreationExtras)other).extras;
            if (extras.equals(linkedHashMap)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return extras.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CreationExtras(extras=");
        stringBuilder.append(extras);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
