/*
 * Models one playlist entry, which is a live stream, a local recording or a podcast episode,
 * together with its display text, artwork, ids and playback flags. The kind is not stored but
 * derived in getType: a non-empty prefix means a stream, playlist id 1 means a recording, and
 * anything else means a podcast. The playable URL comes from the nested Stream, which picks a URL
 * by the bitrate that PlaylistManager reports. Playing and buffering flags are filled from a
 * PlaylistServiceCore state by setState, and the AdController overloads take their answer from the
 * controller for streams when it is ready. Parcelling writes a string array, a boolean array, a
 * long array and then the Stream, and the Parcel constructor reads them back in that order by
 * index.
 */
package com.evroren.recradio.content;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.devbrackets.android.playlistcore.manager.IPlaylistItem;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;
import com.evroren.recradio.ad.AdController;
import com.evroren.recradio.manager.PlaylistManager;

public class RadioItem implements IPlaylistItem, Parcelable {

    private String radioTitle;
    private String Artist;
    private String Song;

    private boolean isRecord;

    private boolean isPlaying, isBuffering;

    /**
     * Passes a null prefix, so items built this way are never streams: getType reports a recording
     * when the playlist id is 1 and a podcast otherwise. Logo starts empty.
     */
    public RadioItem(Stream stream, String artworkUrl, String thumbnailUrl, String title, String Song, String Artist) {
        this(stream, artworkUrl, thumbnailUrl, title, Song, Artist, null, "");
    }
    public RadioItem(Stream stream, String artworkUrl, String thumbnailUrl, String title, String Song, String Artist, String prefix, String logo) {
        this.stream = stream;
        ThumbnailUrl = thumbnailUrl;
        ArtworkUrl = artworkUrl;
        radioTitle = title;
        this.Artist = Artist;
        this.Song = Song;
        isRecord = false;

        this.prefix = prefix;
        this.logo = logo;
        isPlaying = false;
        isBuffering = false;
    }

    /**
     * Each array index must match the slot writeToParcel uses, so a new field has to be added to
     * both arrays at the same position, or every later field shifts.
     */
    protected RadioItem(Parcel in) {
        String[] strings = in.createStringArray();
        logo = strings[0];
        prefix = strings[1];
        DownloadedMediaUri = strings[2];
        ArtworkUrl = strings[3];
        ThumbnailUrl = strings[4];
        radioTitle = strings[5];
        Artist = strings[6];
        Song = strings[7];
        PreviewURL = strings[8];
        contentType = strings[9];
        Tracklist = strings[10];
        AdditionalInfo = strings[11];
        AltArtworkUrl = strings[12];
        AltThumbnailUrl = strings[13];
        feedback_text = strings[14];
        phone = strings[15];
        schedule = strings[16];
        boolean[] flags = in.createBooleanArray();
        isBuffering = flags[0];
        isPlaying = flags[1];
        isRecord = flags[2];
        feedback = flags[3];
        long[] ids = in.createLongArray();
        id = ids[0];
        playlist_id = ids[1];
        stream = in.readParcelable(Stream.class.getClassLoader());
    }

    public static final Creator<RadioItem> CREATOR = new Creator<RadioItem>() {
        @Override
        public RadioItem createFromParcel(Parcel in) {
            return new RadioItem(in);
        }

        @Override
        public RadioItem[] newArray(int size) {
            return new RadioItem[size];
        }
    };

    public void setDownloadedMediaUri(String downloadedMediaUri) {
        DownloadedMediaUri = downloadedMediaUri;
    }

    /**
     * These defaults hold until the setters run: preview URL and tracklist start empty, and
     * content type starts as "track".
     */
    private String PreviewURL = "",
            contentType = "track",
            Tracklist = "";

    public void setTracklist(String tracklist) {
        Tracklist = tracklist;
    }
    public String getTracklist() {
        return Tracklist;
    }

    public void setAdditionalInfo(String additionalInfo) {
        AdditionalInfo = additionalInfo;
    }
    public String getAdditionalInfo() {
        return AdditionalInfo;
    }

    private String AdditionalInfo;
    public void setPreviewURL(String previewURL) {
        PreviewURL = previewURL;
    }

    /**
     * Streams return the separately set preview URL, while recordings and podcasts fall back to
     * the playable media URL, which may be null when there is no Stream.
     */
    public String getPreviewURL() {
        return isStream() ? PreviewURL : getMediaUrl();
    }

    private String AltArtworkUrl = "", AltThumbnailUrl = "";
    public void setAltCovers(String ArtworkUrl, String ThumbnailUrl) {
        AltArtworkUrl = ArtworkUrl;
        AltThumbnailUrl = ThumbnailUrl;
    }

    public String getAltArtworkUrl() {
        return AltArtworkUrl;
    }

    private long id;
    private long playlist_id;

    public void setPlaylistId(long playlist_id) {
        this.playlist_id = playlist_id;
    }

    // 0 = stream, 1 = recording, 2 = podcast
    public int getType() {
        // The prefix test comes first, so an item with a prefix counts as a stream even when its
        // playlist id is 1. Example: prefix null and playlist id 1 gives 1; prefix null and
        // playlist id 5 gives 2.
        return !TextUtils.isEmpty(prefix) ? 0 :
                playlist_id == 1L ? 1 :
                        2;
    }

    public boolean isStream() {
        return getType() == 0;
    }

    public boolean isPodcast() {
        return getType() == 2;
    }
    /**
     * Derived from getType and independent of the isRecord field, which only setRecordState and
     * getRecordState use.
     */
    public boolean isRecord() {
        return getType() == 1;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }

    public String logo;

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }


    public String getRadioTitle() {
        return radioTitle;
    }

    private String schedule = "";
    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }
    public String getSchedule() {
        return schedule;
    }

    private String feedback_text = "";
    private boolean feedback = false;

    public void setFeedback(boolean isFeedback, String text) {
        feedback = isFeedback;
        feedback_text = text;
    }

    private String phone = "";
    public void setPhone(String phone1) {
        phone = phone1;
    }
    public String getPhone() {
        return phone;
    }

    public String getFeedbackText() {
        return feedback_text;
    }
    public boolean hasFeedback() {
        return feedback;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public long getPlaylistId() {
        return playlist_id;
    }

    public int getMediaType() {
        return hasTrack() ? 1 : 0;
    }

    /**
     * Holds either one fixed URL or three bitrate variants, selected by getStream.
     */
    public static class Stream implements Parcelable {
        public Stream() {
        }

        protected Stream(Parcel in) {
            String[] streams = in.createStringArray();
            stream_64 = streams[0];
            stream_128 = streams[1];
            stream_320 = streams[2];
            stream = streams[3];
        }

        public Stream(String stream) {
            this.stream = stream;
        }

        public static final Creator<Stream> CREATOR = new Creator<Stream>() {
            @Override
            public Stream createFromParcel(Parcel in) {
                return new Stream(in);
            }

            @Override
            public Stream[] newArray(int size) {
                return new Stream[size];
            }
        };

        public String stream_64, stream_128, stream_320;
        String stream;

        /**
         * A single fixed URL, when set, overrides the bitrate choice. Otherwise bitrate 0 picks
         * the 64 variant, 2 picks the 320 variant and any other value, such as 1, picks the 128
         * variant.
         */
        public String getStream(int bitrate) {
            return stream != null ? stream : (
                    bitrate == 0 ? stream_64 : (
                            bitrate == 2 ? stream_320 : stream_128));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeStringArray(new String[] {
                    stream_64,
                    stream_128,
                    stream_320,
                    stream
            });
        }
    }

    /**
     * Gives null for items built without a Stream, such as the recordings from TrackContent, which
     * then depend on the downloaded URI.
     */
    public String getMediaUrl() {
        return stream == null ? null :
                stream.getStream(PlaylistManager.getBitrate());
    }
    private String DownloadedMediaUri;
    @Override
    public String getDownloadedMediaUri() {
        return DownloadedMediaUri;
    }

    /**
     * Returns the artwork URL when it is non-empty and the alternate artwork otherwise, the same
     * rule getArtworkUrl uses.
     */
    public String getThumbnailUrl() {
        return ArtworkUrl != null && !ArtworkUrl.equals("") ? ArtworkUrl : AltArtworkUrl;
    }

    private String prefix;
    private Stream stream;
    private String ArtworkUrl;
    private String ThumbnailUrl;

    @Override
    public String getArtworkUrl() {
        return ArtworkUrl != null && !ArtworkUrl.equals("") ? ArtworkUrl : AltArtworkUrl;
    }

    @Override
    public String getTitle() {
        return radioTitle;
    }

    @Override
    public String getAlbum() {
        return Song;
    }

    @Override
    public String getArtist() {
        return Artist;
    }

    @Override
    public String toString() {
        // Also used to derive ids and download file names in TrackContent. Example: artist "A #1"
        // and song "B..." gives "A #1 - B...", then "A 1 - B..." after removing "#", then "A 1 -
        // B" after the trailing dots are stripped.
        String ret = !Song.equals("") ? Artist + " - " + Song : Artist;
        ret = ret.replace("#", "");

        // strip trailing dots
        return ret.replaceAll("\\.+$", "");
    }

    public void setRecordState(boolean isRecord) {
        this.isRecord = isRecord;
    }

    public boolean getRecordState() {
        return isRecord;
    }

    public String getSong(){
        return Song;
    }

    public void setSong(String Song){
        this.Song = Song;
    }

    public void setArtist(String Artist){
        this.Artist = Artist;
    }

    public String getPrefix(){
        return prefix;
    }

    public void setArtworkUrl(String ArtworkUrl){
        this.ArtworkUrl = ArtworkUrl;
    }

    public void setThumbnailUrl(String ThumbnailUrl){
        this.ThumbnailUrl = ThumbnailUrl;
    }

    /**
     * Only null counts as no copy, so an empty URI still reports a local copy, while hasTrack
     * treats an empty URI as absent.
     */
    public boolean hasLocalCopy() {
        String path = getDownloadedMediaUri();
        return path != null;
    }

    public boolean isCurrentControllerItem(AdController controller) {
        return controller.isReady() && controller.sameRadioItem(this);
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Because && binds tighter than ?:, the test is (ready && stream). Only in that case does the
     * controller decide, by matching this item and reporting playback; otherwise the stored flag
     * is returned.
     */
    public boolean isPlaying(AdController controller) {
        return controller.isReady() && isStream() ?
                    controller.sameRadioItem(this)
                    && controller.isPlaying() :
                isPlaying();
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public boolean isBuffering() {
        return isBuffering;
    }

    /**
     * Uses the same condition shape as isPlaying(controller): a ready controller with a stream
     * item consults the controller, and any other case returns the stored flag.
     */
    public boolean isBuffering(AdController controller) {
        return controller.isReady() && isStream() ?
                controller.sameRadioItem(this)
                    && controller.isPlaying() :
                isBuffering();
    }

    public void setIsBuffering(boolean isBuffering) {
        this.isBuffering = isBuffering;
    }

    /**
     * A ready controller routes through both controller-aware overloads; otherwise only the stored
     * flags are combined.
     */
    public boolean isPlayState(AdController controller) {
        return controller.isReady() ?
                isPlaying(controller) || isBuffering(controller) :
                isPlaying() || isBuffering();
    }

    /**
     * Both flags are cleared first, so at most one is true. RETRIEVING and PREPARING mean
     * buffering, PLAYING means playing, and any other state, including SEEKING, leaves both false.
     */
    public void setState(PlaylistServiceCore.PlaybackState state) {
        setIsPlaying(false);
        setIsBuffering(false);

        switch (state) {
            case RETRIEVING:
            case PREPARING:
                setIsBuffering(true);
                break;
            case PLAYING:
                setIsPlaying(true);
                break;
            default:
                break;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of every array and of the Stream must stay in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringArray(new String[]{
                logo,
                prefix,
                DownloadedMediaUri,
                ArtworkUrl,
                ThumbnailUrl,
                radioTitle,
                Artist,
                Song,
                PreviewURL,
                contentType,
                Tracklist,
                AdditionalInfo,
                AltArtworkUrl,
                AltThumbnailUrl,
                feedback_text,
                phone,
                schedule
        });
        parcel.writeBooleanArray(new boolean[]{
                isBuffering,
                isPlaying,
                isRecord,
                feedback
        });
        parcel.writeLongArray(new long[] {
                id,
                playlist_id
        });
        parcel.writeParcelable(stream, flags);
    }

    /**
     * True when either the resolved media URL or the downloaded URI is non-null and non-empty. The
     * media URL is resolved twice, each time by the current bitrate.
     */
    public boolean hasTrack() {
        return (getMediaUrl() != null && !getMediaUrl().equals(""))
                || (getDownloadedMediaUri() != null && !getDownloadedMediaUri().equals(""));
    }

    public Stream getStream() {
        return stream;
    }
}
