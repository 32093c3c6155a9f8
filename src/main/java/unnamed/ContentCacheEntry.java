/*
 * Tracks which byte ranges of one cache key are present and which ranges are locked. Cached spans
 * sit in a sorted set. findSpan either returns the span covering a position or builds an uncached
 * placeholder reaching up to the next span. getCachedLength starts from that result and merges
 * later touching spans into one contiguous length. isRangeLocked scans the lock list
 * independently, and equality covers uid, key, spans and metadata but not locks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TreeSet;

public final class ContentCacheEntry {
    public final String cacheKey;
    public CacheMetadata metadata;
    /**
     * Holds LockedRange entries; isRangeLocked is the only member here that reads them.
     */
    public final ArrayList locks;
    /**
     * Holds CachedRegion entries in their natural ordering; findSpan depends on floor and ceiling
     * lookups over this set.
     */
    public final TreeSet spans;
    public final int uid;

    public ContentCacheEntry(int uid, String cacheKey, CacheMetadata metadata) {
        this.uid = uid;
        this.cacheKey = cacheKey;
        this.metadata = metadata;
        this.spans = new TreeSet();
        this.locks = new ArrayList();
    }

    // A negative result is the length of the uncached gap starting at position.
    public final long getCachedLength(long position, long length) {
        Conditions.checkArgument(position >= 0);
        Conditions.checkArgument(length >= 0);
        CachedRegion span = findSpan(position, length);
        long spanLength = span.length;
        long endLimit = Long.MAX_VALUE;
        // For an uncached region, a length of -1 means it is unbounded. The result is minus the
        // smaller of the gap and the requested length, so a gap of 40 with a length of 100 returns
        // -40.
        if (!span.isCached) {
            if (spanLength == -1) {
                spanLength = Long.MAX_VALUE;
            }
            return -Math.min(spanLength, length);
        }
        long end = position + length;
        // position + length overflows to a negative value for very large lengths, and in that case
        // the limit stays at Long.MAX_VALUE.
        if (end >= 0) {
            endLimit = end;
        }
        long cachedEnd = span.position + spanLength;
        if (cachedEnd < endLimit) {
            // Later spans are merged only while each starts at or before the current end, so
            // touching or overlapping spans extend it. For example, span [0,10) followed by a span
            // at 10 of length 5, queried at position 2 with length 20, reaches 15 and returns
            // min(13, 20) = 13.
            for (Object next : this.spans.tailSet(span, false)) {
                CachedRegion nextSpan = (CachedRegion) next;
                long nextStart = nextSpan.position;
                if (nextStart > cachedEnd) {
                    break;
                }
                cachedEnd = Math.max(cachedEnd, nextStart + nextSpan.length);
                if (cachedEnd >= endLimit) {
                    break;
                }
            }
        }
        return Math.min(cachedEnd - position, length);
    }

    public final CachedRegion findSpan(long position, long length) {
        CachedRegion key = new CachedRegion(this.cacheKey, position, -1L, -9223372036854775807L, null);
        TreeSet treeSet = this.spans;
        CachedRegion floor = (CachedRegion) treeSet.floor(key);
        // The floor span is used only if it extends past position, that is, if it covers the
        // position.
        if (floor != null && floor.position + floor.length > position) {
            return floor;
        }
        CachedRegion ceiling = (CachedRegion) treeSet.ceiling(key);
        if (ceiling != null) {
            long gap = ceiling.position - position;
            // The placeholder's length is capped at the gap to the next span: position 50 with the
            // next span at 80 and length 100 gives 30. With no next span the length stays as
            // passed, possibly -1.
            length = length == -1 ? gap : Math.min(gap, length);
        }
        return new CachedRegion(this.cacheKey, position, length, -9223372036854775807L, null);
    }

    public final boolean isRangeLocked(long position, long length) {
        for (int i = 0; i < this.locks.size(); i++) {
            LockedRange range = (LockedRange) this.locks.get(i);
            long start = range.position;
            long lockLength = range.length;
            // A lock of length -1 is open-ended and covers every position at or after its start.
            // Otherwise the query must have a known length and fit wholly inside the lock: lock
            // [10,30) contains 15+10 but not 25+10.
            if (lockLength == -1) {
                if (position >= start) {
                    return true;
                }
            } else if (length != -1 && start <= position && position + length <= start + lockLength) {
                return true;
            }
        }
        return false;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || ContentCacheEntry.class != obj.getClass()) {
                return false;
            }
            ContentCacheEntry contentCacheEntry = (ContentCacheEntry) obj;
            if (this.uid != contentCacheEntry.uid || !this.cacheKey.equals(contentCacheEntry.cacheKey) || !this.spans.equals(contentCacheEntry.spans) || !this.metadata.equals(contentCacheEntry.metadata)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.metadata.hashCode() +
                HashUtil.combine(this.uid * 31, 31, this.cacheKey);
    }
}
