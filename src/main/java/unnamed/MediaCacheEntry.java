/*
 * Immutable description of one cached media entry. It holds a key, exactly one source URI (data or
 * cache), position and size bounds, live, timeout and bitrate settings, a tag list and three
 * track-format collections. The constructor enforces the one-URI rule and converts the incoming
 * track lists through ChunkFormat.copyOf. equals and hashCode cover the same fourteen fields, so
 * two entries built from equal inputs compare equal and hash alike, and entries can serve as map
 * or set keys.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Objects;

public final class MediaCacheEntry {
    public final ChunkFormat audioTracks;
    public final long bitrate;
    public final Uri cacheUri;
    public final Uri dataUri;
    public final long endPosition;
    public final long length;
    public final boolean live;
    public final long offset;
    public final String key;
    public final long startPosition;
    public final ArrayList tags;
    public final long timeout;
    public final ChunkFormat videoTracks;
    public final ChunkFormat textTracks;

    /**
     * The URI check throws through ArgChecks when both or neither URI is given. With dataUri set
     * and cacheUri null, both clauses hold. Two nulls fail the second clause, and two non-null
     * URIs fail the first.
     */
    public MediaCacheEntry(String key, Uri dataUri, Uri cacheUri, long startPosition, long endPosition, long offset, long length, ArrayList tags, boolean live, long timeout, long bitrate, ArrayList audioTrackList, ArrayList videoTrackList, EntryList textTrackList) {
        // exactly one of the two URIs must be set
        ArgChecks.checkArgument((dataUri == null || cacheUri == null) && (dataUri != null || cacheUri != null));
        // key and tags must be non-null, because equals calls their equals methods directly rather
        // than going through Objects.equals.
        this.key = key;
        this.dataUri = dataUri;
        this.cacheUri = cacheUri;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.offset = offset;
        this.length = length;
        this.tags = tags;
        this.live = live;
        this.timeout = timeout;
        this.bitrate = bitrate;
        // The track lists are stored as ChunkFormat values produced by copyOf, not as the caller's
        // list objects. The text tracks arrive as an EntryList rather than an ArrayList.
        this.audioTracks = ChunkFormat.copyOf(audioTrackList);
        this.videoTracks = ChunkFormat.copyOf(videoTrackList);
        this.textTracks = ChunkFormat.copyOf(textTrackList);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaCacheEntry)) {
            return false;
        }
        MediaCacheEntry mediaCacheEntry = (MediaCacheEntry) obj;
        // The cheap primitive comparisons run first and short-circuit before any object
        // comparison. The URIs and track formats use Objects.equals because they may be null; one
        // of the two URIs is null in every entry.
        return this.startPosition == mediaCacheEntry.startPosition && this.endPosition == mediaCacheEntry.endPosition && this.offset == mediaCacheEntry.offset && this.length == mediaCacheEntry.length && this.live == mediaCacheEntry.live && this.timeout == mediaCacheEntry.timeout && this.bitrate == mediaCacheEntry.bitrate && this.key.equals(mediaCacheEntry.key) && Objects.equals(this.dataUri, mediaCacheEntry.dataUri) && Objects.equals(this.cacheUri, mediaCacheEntry.cacheUri) && this.tags.equals(mediaCacheEntry.tags) && Objects.equals(this.audioTracks, mediaCacheEntry.audioTracks) && Objects.equals(this.videoTracks, mediaCacheEntry.videoTracks) && Objects.equals(this.textTracks, mediaCacheEntry.textTracks);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Boxes the primitives and packs the same fields that equals compares into one array for
        // Objects.hash. Equal entries therefore produce equal hashes. The field order changes the
        // value, so it must not differ between calls.
        Object[] objArr = new Object[14];
        objArr[0] = this.key;
        objArr[1] = this.dataUri;
        objArr[2] = this.cacheUri;
        objArr[3] = Long.valueOf(this.startPosition);
        objArr[4] = Long.valueOf(this.endPosition);
        objArr[5] = Long.valueOf(this.offset);
        objArr[6] = Long.valueOf(this.length);
        objArr[7] = this.tags;
        objArr[8] = Boolean.valueOf(this.live);
        objArr[9] = Long.valueOf(this.timeout);
        objArr[10] = Long.valueOf(this.bitrate);
        objArr[11] = this.audioTracks;
        objArr[12] = this.videoTracks;
        objArr[13] = this.textTracks;
        return Objects.hash(objArr);
    }
}
