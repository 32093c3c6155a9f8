/*
 * Wraps a RandomAccessFile with a reentrant lock that guards a closed flag and a count of readers
 * and writers opened from it. openHandle and newSourceAt check the flag and raise the count under
 * the lock, then build their wrapper outside it. flush and size do the same check, then touch the
 * file inside a block synchronized on this. close marks the handle closed only once, and closes
 * the underlying file only when the count is zero.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class LockedFileHandle implements Closeable {
    public final boolean writable;
    public final ReentrantLock lock;
    public final RandomAccessFile file;
    /**
     * Number of readers and writers created from this handle; openHandle and newSourceAt each add
     * one.
     */
    public int openCount;
    public boolean closed;

    public LockedFileHandle(boolean writable, RandomAccessFile file) {
        this.writable = writable;
        this.lock = new ReentrantLock();
        this.file = file;
    }

    /**
     * A read-only handle gets an error log and a null result instead of an exception, so callers
     * must check for null.
     */
    public static FileHandleWriter openHandle(LockedFileHandle lockedFileHandle) {
        if (lockedFileHandle.writable) {
            ReentrantLock lock = lockedFileHandle.lock;
            lock.lock();

            try {
                int counter = lockedFileHandle.openCount;
                if (lockedFileHandle.closed == true) {
                    throw new IllegalStateException("closed");
                }

                // The count is raised before the writer exists, so a close arriving in between
                // leaves the file open for it.
                lockedFileHandle.openCount = counter + 1;

            } finally {
                lock.unlock();
            }

            return new FileHandleWriter(lockedFileHandle);
        }

            Log2.error("file handle is read-only");
            return null;
    }

    @Override
    public final void close() throws IOException {
        ReentrantLock lock = this.lock;
        lock.lock();
        boolean closed;

        try {
            // A second close returns early without touching the file again.
            if (this.closed) {
                return;
            }
            this.closed = true;
            final int openCount = this.openCount;
            // Example: with one reader open, openCount is 1, so the handle is marked closed but
            // the file stays open.
            if (openCount == 0) {
                closed = true;
            } else {
                closed = false;
            }
        } finally {
            lock.unlock();
        }

        if (closed) {
            // File access is serialised on the object monitor, which is separate from the lock
            // that guards the counters.
            synchronized (this) {
                file.close();
            }
        }
    }

    public final FileHandleReader newSourceAt(long position) {
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }

            // After this increment, a later close keeps the file open for the new reader.
            openCount++;

        } finally {
            lock.unlock();
        }

        final FileHandleReader source = new FileHandleReader(this, position);
        return source;
    }

    public final void flush() throws IOException {
        if (this.writable == false) {
            final String message = "file handle is read-only";
            Log2.error(message);
            return;
        }

        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }

        synchronized(this) {
            this.file.getFD().sync();
        }
    }

    public final long size() throws IOException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }

        long result;
        synchronized (this) {
            result = this.file.length();
        }
        return result;
    }
}
