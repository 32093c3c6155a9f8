/*
 * Adapts a platform android.net.http.QuicException to the Cronet QuicException API. The original
 * exception is kept as the cause and wrapped in QuicErrorDetails, which supplies the error code
 * and retry flag. The remaining getters return fixed values.
 */
package unnamed;

import org.chromium.net.QuicException;

public final class CronetQuicException extends QuicException {
    public final QuicErrorDetails details;

    public CronetQuicException(final android.net.http.QuicException ex) {
        super(ex.getMessage(), (Throwable)ex);
        this.details = new QuicErrorDetails(ex, true);
    }

    @Override
    public final int getConnectionCloseSource() {
        return 0;
    }

    @Override
    public final int getCronetInternalErrorCode() {
        // The result is always -1 whatever the details hold.
        this.details.getClass();
        return -1;
    }

    @Override
    public final int getErrorCode() {
        return this.details.getErrorCode();
    }

    @Override
    public final int getQuicDetailedErrorCode() {
        return 0;
    }

    @Override
    public final boolean immediatelyRetryable() {
        return this.details.immediatelyRetryable();
    }
}
