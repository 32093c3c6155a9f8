/*
 * Wraps a FlagSet to give it value equality. Two wrappers are equal when their FlagSets are equal,
 * and the hash code is taken from the set's flags field.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class ValueWrapper {
    public final FlagSet value;

    static {
        new SparseBooleanArray();
        StateChecks.check(!false);
        TimeUtil.toKey(0);
    }

    public ValueWrapper(FlagSet value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueWrapper)) {
            return false;
        }

        return this.value.equals(((ValueWrapper) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.flags.hashCode();
    }
}
