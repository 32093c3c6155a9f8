/*
 * Shared constants: the API base URL, a database table name, and the JSON and Intent keys for
 * tracks, podcasts, stations and player state.
 */
package com.evroren.recradio.content;

public class Fields {
    /**
     * Base address that request paths are appended to.
     */
    public static final String API = "http://www.stations.example/api/";

    public static final String STATIONS_DB = "stations";

    public static final String TRACKS = "tracks";
    
    /**
     * Keys for a track's fields; TRACK_SONG shares the value "song" with SONG, so the two
     * constants cannot tell those keys apart.
     */
    public static final String TRACK_TITLE = "title";
    public static final String TRACK_SONG = "song";
    public static final String TRACK_LINK = "link";
    public static final String TRACK_PLAYLIST = "playlist"; 
    public static final String TRACK_IMAGE600 = "image600"; 
    public static final String TRACK_ID = "id";
    public static final String TRACK_TIME = "time";
    public static final String TRACK_LISTEN_URL = "listenURL";
    
    /**
     * Values of the content type field that separate single tracks from shows.
     */
    public static final String CONTENT_TYPE_TRACK = "track"; 
    public static final String CONTENT_TYPE_SHOW = "show"; 

    /**
     * PODCAST_ID and TRACK_ID both map to "id", so editing one does not change the other.
     */
    public static final String PODCAST_ID = "id";
    public static final String PODCAST_NAME = "name";
    public static final String PODCAST_CONTENT_TYPE = "content_type";
    public static final String PODCAST_COVER = "cover";
    public static final String PODCAST_ITEMS = "items";

    /**
     * Keys for a playback time window, the current position and the duration.
     */
    public static final String DATE_START = "date_start"; 
    public static final String DATE_END = "date_end"; 
    public static final String CURRENT_POSITION = "current_position";
    public static final String DURATION = "duration";

    /**
     * Station keys; STATIONS_TITLE has the same value "title" as TRACK_TITLE.
     */
    public static final String STATIONS_PREFIX = "prefix"; 
    public static final String STATIONS_TITLE = "title"; 
    public static final String STATIONS_PHONE = "phone"; 
    public static final String STATIONS_ICON_PNG = "icon_png";
    public static final String STATIONS_HAS_FEEDBACK = "has_feedback";
    public static final String STATIONS_FEEDBACK_TEXT = "feedback_text";
    public static final String STATIONS_STREAM = "stream";   
    public static final String STATIONS_STREAM_64 = "stream_64";
    public static final String STATIONS_STREAM_320 = "stream_320";
    public static final String STATIONS_SCHEDULE = "schedule";
    
    /**
     * Eight station keys in a fixed order; the stream_64 and stream_320 keys are not in this
     * array.
     */
    public static final String[] STATIONS = { 
        STATIONS_PREFIX, 
        STATIONS_TITLE, 
        STATIONS_PHONE,
        STATIONS_ICON_PNG,
        STATIONS_HAS_FEEDBACK,
        STATIONS_FEEDBACK_TEXT,
        STATIONS_STREAM,
        STATIONS_SCHEDULE,
    };  
    
    /**
     * Keys for the current artist and song and for the playing, recording and buffering flags.
     */
    public static final String ARTIST = "artist"; 
    public static final String SONG = "song";
    public static final String ISPLAYING = "isPlaying";
    public static final String ISRECORDING = "isRecording";    
    public static final String ISBUFFERING = "isBuffering";   
    
    /**
     * Keys for the two cover image sizes; IMAGE600 has the same value as TRACK_IMAGE600.
     */
    public static final String IMAGE600 = "image600";
    public static final String IMAGE100 = "image100";
}
