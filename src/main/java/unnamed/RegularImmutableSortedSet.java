/*
 * Immutable sorted set backed by an already sorted list, elements, and the comparator that ordered
 * it. Lookups binary-search that list: headIndex and tailIndex turn a probe into a list index, and
 * floor, lower, ceiling and higher turn those indices into elements or null. subSet and
 * descendingIterator work from the same list, and the internal array accessors delegate to it.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class RegularImmutableSortedSet extends SortedImmutableSet {
    public static final RegularImmutableSortedSet EMPTY;

    static {
        ListCursor emptyIterator = ChunkFormat.EMPTY_ITERATOR;
        // Shared empty instance with natural ordering.
        EMPTY = new RegularImmutableSortedSet(ArrayBackedList.EMPTY, NaturalOrder.INSTANCE);
    }

    /**
     * Transient; serialization goes through writeReplace, which defers to the superclass.
     */
    public final transient ChunkFormat elements;

    public RegularImmutableSortedSet(ChunkFormat chunkFormat, Comparator comparator) {
        super(comparator);
        this.elements = chunkFormat;
    }

    public final RegularImmutableSortedSet subSet(int fromIndex, int toIndex) {
        ChunkFormat chunkFormat = this.elements;
        // The full range returns this set itself, and an empty or inverted range yields an empty
        // set with the same comparator. Any other range wraps a sublist.
        if (fromIndex == 0) {
            if (toIndex == chunkFormat.size()) {
                return this;
            }
        }
        Comparator comparator = this.comparator;
        if (fromIndex < toIndex) {
            return new RegularImmutableSortedSet(chunkFormat.subList(fromIndex, toIndex), comparator);
        }
        return SortedImmutableSet.emptySet(comparator);
    }

    public final int headIndex(Object obj, boolean inclusive) {
        // Forces a NullPointerException for a null probe before searching.
        obj.getClass();
        // For elements [10, 20, 30], headIndex(20, true) is 2 and headIndex(20, false) is 1. A
        // missing 25 gives its insertion point 2, because ~binarySearch undoes the -(point)-1
        // encoding.
        int binarySearch = Collections.binarySearch(this.elements, obj, this.comparator);
        if (binarySearch >= 0) {
            if (inclusive) {
                binarySearch++;
            }
            return binarySearch;
        }
        return ~binarySearch;
    }

    public final int tailIndex(Object obj, boolean inclusive) {
        obj.getClass();
        // For [10, 20, 30], tailIndex(20, true) is 1, tailIndex(20, false) is 2, and a missing 25
        // gives 2.
        int binarySearch = Collections.binarySearch(this.elements, obj, this.comparator);
        if (binarySearch >= 0) {
            if (inclusive) {
                return binarySearch;
            }
            binarySearch++;
            return binarySearch;
        }
        return ~binarySearch;
    }

    @Override
    public final Object ceiling(Object obj) {
        int tailIndex = tailIndex(obj, true);
        ChunkFormat chunkFormat = this.elements;
        // An index equal to size means no element is at or above the probe, as with ceiling(35) on
        // [10, 20, 30].
        if (tailIndex == chunkFormat.size()) {
            return null;
        }
        return chunkFormat.get(tailIndex);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj != null) {
            try {
                // A null or incomparable probe yields false instead of throwing.
                if (Collections.binarySearch(this.elements, obj, this.comparator) >= 0) {
                    return true;
                }
            } catch (ClassCastException ignored) {
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // A counted collection is reduced to its distinct elements, since repeats do not matter
        // for membership.
        if (collection instanceof CountedCollection) {
            collection = ((CountedCollection) collection).elementSet();
        }
        Collection others = collection;
        Comparator comparator = this.comparator;
        // With the same comparator and more than one element, both sides are sorted alike, so a
        // single merge walk decides. For own [1, 2, 3] and other [1, 3]: 1 matches, own moves past
        // 2 to 3, 3 matches and other runs out, giving true. An own element greater than the
        // current other element means that other element is missing.
        if (SortedCollections.hasSameComparator(comparator, others) && others.size() > 1) {
            IndexedListIterator ownIterator = (IndexedListIterator) unmodifiableIterator();
            Iterator otherIterator = others.iterator();
            if (!ownIterator.hasNext()) {
                return false;
            }
            Object otherElement = otherIterator.next();
            Object ownElement = ownIterator.next();
            while (true) {
                try {
                    int compare = comparator.compare(ownElement, otherElement);
                    if (compare < 0) {
                        if (!ownIterator.hasNext()) {
                            return false;
                        }
                        ownElement = ownIterator.next();
                    } else if (compare == 0) {
                        if (!otherIterator.hasNext()) {
                            return true;
                        }
                        otherElement = otherIterator.next();
                    } else if (compare > 0) {
                        return false;
                    }
                } catch (ClassCastException ignored) {
                    return false;
                } catch (NullPointerException ignored) {
                    return false;
                }
            }
        }
        // All other cases go to the superclass containsAll.
        return super.containsAll(others);
    }

    @Override
    public final Iterator descendingIterator() {
        return this.elements.reverse().listIterator(0);
    }

    @Override
    public final ChunkFormat asList() {
        return this.elements;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] objArr) {
        return this.elements.copyIntoArray(offset, objArr);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                // Equal sizes are required first, and two empty sets are equal whatever their
                // comparators.
                if (this.elements.size() == set.size()) {
                    if (isEmpty()) {
                        return true;
                    }
                    Collection collection = (Collection) set;
                    Comparator comparator = this.comparator;
                    // Sets sorted alike must match element by element in lockstep; with a
                    // different comparator, equal size plus containsAll decides.
                    if (!SortedCollections.hasSameComparator(comparator, collection)) {
                        return containsAll(collection);
                    }
                    Iterator otherIterator = collection.iterator();
                    try {
                        IndexedListIterator ownIterator = (IndexedListIterator) unmodifiableIterator();
                        while (ownIterator.hasNext()) {
                            Object ownElement = ownIterator.next();
                            Object otherElement = otherIterator.next();
                            if (otherElement == null || comparator.compare(ownElement, otherElement) != 0) {
                                return false;
                            }
                        }
                        return true;
                    } catch (ClassCastException ignored) {
                        return false;
                    } catch (NoSuchElementException ignored) {
                        return false;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object first() {
        if (!isEmpty()) {
            return this.elements.get(0);
        }
        // null is returned only if ElementErrors.noSuchElement returns normally.
        ElementErrors.noSuchElement();
        return null;
    }

    @Override
    public final Object floor(Object obj) {
        // Subtracting 1 turns the count of elements at or below the probe into the last such
        // index. A result of -1 means there is none, as with floor(5) on [10, 20, 30].
        int headIndex = headIndex(obj, true) - 1;
        if (headIndex == -1) {
            return null;
        }
        return this.elements.get(headIndex);
    }

    @Override
    public final Object[] internalArray() {
        return this.elements.internalArray();
    }

    @Override
    public final Object higher(Object obj) {
        // Exclusive, so an exact match is skipped: higher(20) on [10, 20, 30] gives 30, and
        // higher(30) gives null.
        int tailIndex = tailIndex(obj, false);
        ChunkFormat chunkFormat = this.elements;
        if (tailIndex == chunkFormat.size()) {
            return null;
        }
        return chunkFormat.get(tailIndex);
    }

    @Override
    public final int internalArrayStart() {
        return this.elements.internalArrayStart();
    }

    @Override
    public final int internalArrayEnd() {
        return this.elements.internalArrayEnd();
    }

    @Override
    public final boolean isPartialView() {
        return this.elements.isPartialView();
    }

    @Override
    public final ReadOnlyIterator unmodifiableIterator() {
        return this.elements.listIterator(0);
    }

    @Override
    public final Object last() {
        if (!isEmpty()) {
            ChunkFormat chunkFormat = this.elements;
            return chunkFormat.get(chunkFormat.size() - 1);
        }
        ElementErrors.noSuchElement();
        return null;
    }

    @Override
    public final Object lower(Object obj) {
        // Exclusive: lower(20) on [10, 20, 30] is headIndex 1 minus 1, which is index 0, giving
        // 10.
        int headIndex = headIndex(obj, false) - 1;
        if (headIndex == -1) {
            return null;
        }
        return this.elements.get(headIndex);
    }

    @Override
    public final int size() {
        return this.elements.size();
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
