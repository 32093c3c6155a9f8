/*
 * Base for named cache entries that record their creation time in milliseconds and hold a payload
 * either directly or through a DataSupplier that is consulted on demand. Subclasses supply
 * serialization through toBytes and a kind code through getKind. attempts and status are plain
 * mutable values that callers manage themselves.
 */
package unnamed;

public abstract class CacheEntry {

    private final String name;
    private final long timestamp;
    private int attempts;
    private Object data;
    private int status;
    private DataSupplier source;

    public CacheEntry(String name, DataSupplier source) {
        this.name = name;
        this.source = source;
        timestamp = System.currentTimeMillis();
    }

    public String getName() {
        return name;
    }

    public int getAttempts() {
        return attempts;
    }

    public Object getData() {
        // loaded lazily from the source on first access
        if (data == null) {
            if (source != null) {
                // A supplier returning null leaves data null, so the next call asks the source
                // again. With neither data nor a source, the result is null.
                data = source.get();
            }
        }
        return data;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public CacheEntry(String name, Object data) {
        this.name = name;
        this.data = data;
        timestamp = System.currentTimeMillis();
    }

    public abstract byte[] toBytes();

    public abstract int getKind();
}
