/*
 * Holds a kind code, a byte array and a flag telling whether those bytes are compressed.
 */
package unnamed;

public final class ByteChunk {
    public final int kind;

    public final byte[] data;

    public final boolean compressed;

    public ByteChunk(int kind, byte[] data, boolean compressed) {
        this.kind = kind;
        this.data = data;
        this.compressed = compressed;
    }
}
