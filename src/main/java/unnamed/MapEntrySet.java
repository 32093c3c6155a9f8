/*
 * Entry-set view backed by a map plus a prebuilt entry list. contains() is true when map.get
 * returns non-null for the argument. Iteration, copying and asList all delegate to the list, so
 * the map and the list must describe the same entries.
 */
package unnamed;

public final class MapEntrySet extends ImmutableSetBase {
    public final transient ConfigOptions map;
    public final transient EntryListView list;

    public MapEntrySet(ConfigOptions map, EntryListView list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final boolean contains(Object object) {
        return map.get(object) != null;
    }

    @Override
    public final ImmutableListBase asList() {
        return list;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        return list.copyIntoArray(offset, dst);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ReadOnlyIterator iterator() {
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        // The map must really be an ArrayBackedMap, or this cast throws. The size is read from the
        // map's field, not from the list.
        return ((ArrayBackedMap) map).size;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
