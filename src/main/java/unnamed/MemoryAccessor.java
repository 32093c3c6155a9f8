package unnamed;

import java.util.List;

/**
 * Reads and writes fields at raw offsets inside an object, with one shared instance each for plain
 * objects and lists.
 */
public abstract class MemoryAccessor {
    public static final ObjectAccessor OBJECT_ACCESSOR = new ObjectAccessor();
    public static final ListAccessor LIST_ACCESSOR = new ListAccessor();

    public abstract void putValue(Object obj, long offset);

    public abstract List getList(Object obj, long offset);
}
