/*
 * Adapts an iterator of Map.Entry objects so it yields each entry's value; any other element type
 * throws ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryValueIterator extends MappingIterator {
    public EntryValueIterator(final Iterator iterator) {
        super(iterator);
    }

    @Override
    public Object extractValue(final Object o) {
        return ((Map.Entry) o).getValue();
    }
}
