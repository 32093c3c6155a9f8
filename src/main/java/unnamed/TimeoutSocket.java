/*
 * Watchdog that reacts to a timeout by closing its socket, which makes any read or write blocked
 * on that socket fail. newTimeoutException builds the SocketTimeoutException reported for the
 * timeout and keeps the triggering exception as its cause when one is given.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class TimeoutSocket extends TimeoutWatchdog {
    public final Socket socket;

    public TimeoutSocket(Socket socket) {
        this.socket = socket;
    }

    public final IOException newTimeoutException(IOException interruptedIOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (interruptedIOException != null) {
            socketTimeoutException.initCause(interruptedIOException);
        }
        return socketTimeoutException;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (AssertionError error) {
            if (error.getCause() == null) {
                throw error;
            }
            String message = error.getMessage();
            if (message == null ? false : StringUtils2.contains(message, "getsockname failed", false)) {
                PlatformLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) error);
            } else {
                throw error;
            }
        } catch (Exception e) {
            // Any other exception from close is logged at WARNING and swallowed, so timedOut does
            // not throw it.
            PlatformLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e);
        }
    }
}
