/*
 * Callback contract a cache uses to report spans being added, removed or replaced by a touch, the
 * end of its initialization, and the start of a file for a key and range.
 */
package unnamed;

public interface CacheListener {
    void onSpanAdded(final Cache cache, final CacheSpan span);

    void onSpanRemoved(final Cache cache, final CacheSpan span);

    void onSpanTouched(final Cache cache, final CacheSpan oldSpan, final CacheSpan newSpan);

    void onCacheInitialized();

    boolean requiresCacheSpanTouches();

    void onStartFile(final Cache cache, final String key, final long position, final long length);
}
