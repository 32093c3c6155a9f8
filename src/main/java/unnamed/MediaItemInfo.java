/*
 * Plain immutable holder for one playable item: its URI, a media format object, and the display
 * strings for title, artist, album and artwork URL, stored exactly as passed without checks.
 */
package unnamed;

import android.net.Uri;

public final class MediaItemInfo {
    public final String album;
    public final String artist;
    public final String artworkUrl;
    public final androidx.media3.common.b format;
    public final String title;
    public final Uri uri;

    public MediaItemInfo(Uri uri, androidx.media3.common.b format, String title, String artist, String album, String artworkUrl) {
        this.uri = uri;
        this.format = format;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.artworkUrl = artworkUrl;
    }
}
