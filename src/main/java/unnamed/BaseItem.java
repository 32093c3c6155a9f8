/*
 * Base for list items that wrap one mutable data object and compare by it.
 */
package unnamed;

import java.util.Objects;

public abstract class BaseItem {
    private Object mData;

    public BaseItem(Object mData) {
        this.mData = mData;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object mData) {
        this.mData = mData;
    }

    /**
     * Defaults to equals, so two items count as the same only when their classes and data match.
     */
    public boolean isSameItem(BaseItem obj) {
        return equals(obj);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // Requires the exact same runtime class, so a subclass item never equals a base item or a
        // sibling subclass, even when the data is equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        BaseItem other = (BaseItem) object;
        return Objects.equals(mData, other.mData);
    }

    public int hashCode() {
        return Objects.hash(mData);
    }

    public String toString() {
        return "BaseItem{mData=" + mData + "}";
    }
}
