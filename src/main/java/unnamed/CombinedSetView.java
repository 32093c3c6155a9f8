/*
 * Presents two sets as one: mode 0 acts as their union, and any other mode acts as their
 * intersection. Membership, size, emptiness and iteration are computed from the backing sets on
 * every call, so changes to either set show up at once and nothing is copied.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class CombinedSetView extends SetViewBase {

    public final Set left;
    public final Set right;
    public final int mode;

    @Override
    public final boolean contains(final Object o) {
        switch (mode) {
            case 0 -> {
                return this.left.contains(o) || this.right.contains(o);
            }
            default -> {
                return this.left.contains(o) && this.right.contains(o);
            }
        }
    }

    /**
     * Only intersection mode takes the shortcut, because every element must be in both sets. Union
     * mode defers to the base class, since each element may come from either set.
     */
    @Override
    public boolean containsAll(Collection collection) {
        switch (mode) {
            case 1 -> {
                return left.containsAll(collection) && right.containsAll(collection);
            }
            default -> {
                return super.containsAll(collection);
            }
        }

    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0 -> {
                return new UnionIterator(this);
            }
            default -> {
                return new IntersectionIterator(this);
            }
        }
    }

    /**
     * Union counts all of left plus the elements of right that are absent from left, so shared
     * elements count once. For example, {1,2} and {2,3} give 2 + 1 = 3. Intersection counts the
     * left elements that are also in right, which gives 1 here. Each call walks the sets.
     */
    @Override
    public final int size() {
        switch (mode) {
            case 0 -> {
                int n = this.left.size();
                for (final Object next : this.right) {
                    if (!this.left.contains(next)) {
                        ++n;
                    }
                }
                return n;
            }
            default -> {
                int n = 0;
                for (final Object next : this.left) {
                    if (this.right.contains(next)) {
                        ++n;
                    }
                }
                return n;
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (mode) {
            case 0 -> {
                return this.left.isEmpty() && this.right.isEmpty();
            }
            default -> {
                // The intersection is empty exactly when the sets share no element.
                return Collections.disjoint(this.right, this.left);
            }
        }

    }

    public CombinedSetView(final Set left, final Set right, int mode) {
        super(1);
        this.mode = mode;
        this.left = left;
        this.right = right;
    }

}
