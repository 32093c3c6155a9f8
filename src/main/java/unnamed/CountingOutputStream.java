/*
 * Discards everything written and only adds up byte counts, so the total size of the output can be
 * read from count.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {

    public long count;

    @Override
    public final void write(final byte[] b, final int off, final int len) {
        // The final test catches off + len overflowing int. On failure, count is left untouched.
        if ((off < 0) || (off > b.length) || (len < 0) || ((off + len) > b.length) || ((off + len) < 0)) {
            BindingErrors.outOfBounds();
            return;
        }
        this.count += len;
    }

    @Override
    public final void write(final byte[] bytes) {
        this.count += bytes.length;
    }

    @Override
            public final void write(int i) {
            this.count += 1L;
            }
}
