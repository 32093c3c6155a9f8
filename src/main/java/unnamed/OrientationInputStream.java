/*
 * Input stream wrapper that emits the first two source bytes, then 29 fixed header bytes, then one
 * orientation byte, and after that the rest of the source unchanged. A single counter of delivered
 * bytes decides which of these four sources serves each read, so both read methods and skip must
 * keep it in step.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Inserts a minimal EXIF segment carrying the given orientation right after the
 * first two bytes of the wrapped stream.
 */
public final class OrientationInputStream extends FilterInputStream {
    public static final byte[] EXIF_HEADER = {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};
    /**
     * Position of the orientation byte: positions 0 and 1 are source bytes and the 29 header bytes
     * fill positions 2 through 30.
     */
    public static final int EXIF_SEGMENT_SIZE = 31;
    /**
     * Counts bytes handed out, injected ones included, and skipped source bytes; it only grows.
     */
    public int bytesRead;
    public final byte orientation;

    public OrientationInputStream(InputStream in, int orientation) {
        super(in);
        // Accepted range is -1 through 8 inclusive; anything else goes to Failures.fail.
        if (orientation < -1 || orientation > 8) {
            Failures.fail("Cannot add invalid orientation: " + orientation);
            throw null;
        }
        this.orientation = (byte) orientation;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public boolean markSupported() {
        return false;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public long skip(long num) throws IOException {
        long skipped = super.skip(num);
        if (skipped > 0) {
            this.bytesRead = (int) (this.bytesRead + skipped);
        }
        return skipped;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int i = this.bytesRead;
        // Example: at count 0 with byteCount 100 only 2 source bytes are requested, so the
        // injection point is never overrun. At count 2 the header copy returns min(29, 100) = 29
        // bytes, leaving the count at 31. The next call writes just the orientation byte (count
        // 32), and later calls pass straight through to the source.
        int read = i > EXIF_SEGMENT_SIZE ? super.read(buffer, byteOffset, byteCount) : i == EXIF_SEGMENT_SIZE ? writeOrientationToBuffer(buffer, byteOffset) : i < 2 ? super.read(buffer, byteOffset, 2 - i) : writeExifSegmentHeaderToBuffer(i, buffer, byteOffset, byteCount);
        // End of stream (-1) or a zero-length read leaves the counter unchanged.
        if (read > 0) {
            this.bytesRead += read;
        }
        return read;
    }

    private int writeOrientationToBuffer(byte[] buffer, int byteOffset) {
        buffer[byteOffset] = this.orientation;
        return 1;
    }

    private int writeExifSegmentHeaderToBuffer(int bytesRead, byte[] buffer, int byteOffset, int byteCount) {
        // Never copies past the end of the header, so a short buffer request resumes mid-header on
        // the next call.
        int amountToCopy = Math.min(EXIF_SEGMENT_SIZE - bytesRead, byteCount);
        // Subtracting 2 turns the stream position into a header index, since the header starts
        // after the two source bytes.
        int startExifSegmentHeaderReadPos = this.bytesRead - 2;
        System.arraycopy(EXIF_HEADER, startExifSegmentHeaderReadPos, buffer, byteOffset, amountToCopy);
        return amountToCopy;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() throws IOException {
        int i = this.bytesRead;
        // Follows the same layout one byte at a time. Masking with 255 matters for orientation -1:
        // it becomes 255 rather than -1, so it is not mistaken for end of stream and the counter
        // still advances.
        int byteAsInt = i >= 2 && i <= EXIF_SEGMENT_SIZE ? i == EXIF_SEGMENT_SIZE ? this.orientation & 255 : EXIF_HEADER[i - 2] & 255 : super.read();
        if (byteAsInt != -1) {
            this.bytesRead++;
        }
        return byteAsInt;
    }
}
