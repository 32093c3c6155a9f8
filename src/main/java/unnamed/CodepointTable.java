/*
 * Reads a list of code points for one slot from a shared binary buffer laid out as
 * offset-addressed tables and vectors. getCodepointBytes finds this slot's table in the holder's
 * metadata list and loads its position into a per-thread accessor. codepointAt and toString then
 * read fields of that table through that accessor.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodepointTable {
    /**
     * Each thread has one accessor, reused by every call on that thread, so the next
     * getCodepointBytes call on the same thread overwrites a returned accessor.
     */
    public static final ThreadLocal accessorCache = new ThreadLocal<>();
    public final ContextHolder buffer;
    public final int slot;
    public volatile int cacheFlag = 0;

    public CodepointTable(ContextHolder holder, int slot) {
        this.buffer = holder;
        this.slot = slot;
    }

    public final int codepointAt(int index) {
        TableAccessor codepointBytes = getCodepointBytes();
        // Field offset 16 holds the code point vector; an offset of 0 means the field is absent,
        // and the method returns 0.
        int offset = codepointBytes.offset(16);
        if (offset != 0) {
            ByteBuffer byteBuffer = (ByteBuffer) codepointBytes.data;
            int vectorPosition = offset + codepointBytes.position;
            // The vector's relative offset plus 4 skips its length prefix, and element i sits 4*i
            // bytes further on; for example, index 3 reads 12 bytes past the start. The index must
            // be below the count that toString reads.
            return byteBuffer.getInt((byteBuffer.getInt(vectorPosition) + vectorPosition + 4) + (index * 4));
        }
        return 0;
    }

    public final EntryAccessor getCodepointBytes() {
        ThreadLocal threadLocal = accessorCache;
        EntryAccessor entry = (EntryAccessor) threadLocal.get();
        if (entry == null) {
            entry = new EntryAccessor();
            threadLocal.set(entry);
        }
        // locate this slot's table inside the shared metadata list
        TableAccessor list = (EntryList) this.buffer.metadata;
        // Field offset 6 of the metadata table holds the list of per-slot tables; when it is
        // absent, the accessor is returned without being repositioned.
        int offset = list.offset(6);
        if (offset != 0) {
            int vectorPosition = offset + list.position;
            int vectorStart = ((ByteBuffer) list.data).getInt(vectorPosition) + vectorPosition + 4;
            // Each list element is a 4-byte relative offset. Slot 2, for example, reads at
            // vectorStart + 8 and adds the value found there to reach its table.
            int elementPosition = this.slot * 4 + vectorStart;
            int tablePosition = ((ByteBuffer) list.data).getInt(elementPosition) + elementPosition;
            ByteBuffer data = (ByteBuffer) list.data;
            entry.data = data;
            if (data != null) {
                entry.position = tablePosition;
                // The table's first int is subtracted from its position to find its vtable, whose
                // leading short gives the vtable size.
                int vtableStart = entry.vtableStart = tablePosition - data.getInt(tablePosition);
                entry.vtableSize = ((ByteBuffer) entry.data).getShort(vtableStart);
                return entry;
            }
            // With no backing buffer, the accessor is zeroed.
            entry.position = 0;
            entry.vtableStart = 0;
            entry.vtableSize = 0;
        }
        return entry;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        TableAccessor bytes = getCodepointBytes();
        // Field offset 4 holds the id, which is printed in hex, or 0 when the field is absent.
        int offset = bytes.offset(4);
        sb.append(Integer.toHexString(offset != 0 ? ((ByteBuffer) bytes.data).getInt(offset + bytes.position) : 0));
        sb.append(", codepoints:");
        TableAccessor bytes2 = getCodepointBytes();
        int offset2 = bytes2.offset(16);
        int count;
        if (offset2 != 0) {
            int vectorPosition = offset2 + bytes2.position;
            int vectorStart = ((ByteBuffer) bytes2.data).getInt(vectorPosition) + vectorPosition;
            // Unlike in codepointAt, the start is not advanced by 4 here, so this read returns the
            // vector's length prefix, which is used as the count.
            count = ((ByteBuffer) bytes2.data).getInt(vectorStart);
        } else {
            count = 0;
        }
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toHexString(codepointAt(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
