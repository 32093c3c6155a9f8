/*
 * Builds RadioItem lists for the UI from three sources: a caller's list annotated with play state,
 * a scan of the recordings directory, and podcast episodes fetched as JSON over HTTP and delivered
 * through a listener. getTracks depends on the current id, playlist, playback state and changed
 * item, so those setters must run before it. Static helpers format sizes, durations and clock
 * times and compute the 64-bit string hash used as item ids for recordings and episodes.
 */
package com.evroren.recradio.content;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;
import com.evroren.recradio.MainActivity;
import com.evroren.recradio.manager.FileManager;
import com.evroren.recradio.manager.PlaylistManager;
import com.studioidan.httpagent.HttpAgent;
import com.studioidan.httpagent.JsonCallback;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackContent {
	/**
	 * Item that getTracks drops from its result when it has neither a downloaded URI nor a media
	 * URL.
	 */
	private RadioItem changed;
	
	/**
	 * -1 means no current track; getTracks marks only the track whose playlist id and id both
	 * match these.
	 */
	private long currentId = -1, currentPlaylist = -1;
	private PlaylistServiceCore.PlaybackState state = PlaylistServiceCore.PlaybackState.STOPPED;
	public void setCurrentId(long currentId) {
		this.currentId = currentId;
	}
	
	public void setCurrentPlaylist(long currentPlaylist) {
		this.currentPlaylist = currentPlaylist;
	}

    public void setState(PlaylistServiceCore.PlaybackState state) {
	    this.state = state;
    }

	public void setChanged(RadioItem changed) {
		this.changed = changed;
	}

	/**
	 * Changes the passed items in place, setting the download URI and the flags, and returns a new
	 * list without the dropped changed item. A null input gives an empty list.
	 */
	public ArrayList<RadioItem> getTracks(ArrayList<RadioItem> tracks) {
		ArrayList<RadioItem> tracksItems = new ArrayList<>();
		
	    if (tracks != null) {
    		for (RadioItem track : tracks) {
    			// Only fills a missing URI, looking up the downloads folder by the item's display
    			// string.
    			if (track.getDownloadedMediaUri() == null)
    				track.setDownloadedMediaUri(getLocalPath(track));
    			
    			// Resetting first leaves exactly the current track, if any, with a set flag.
    			track.setIsBuffering(false);
    			track.setIsPlaying(false);
    			if (
    					track.getPlaylistId() == currentPlaylist &&
    					track.getId() == currentId
    				) {
    				// STOPPED and any unlisted state leave both flags false.
    				switch (state) {
                        case STOPPED:
                            break;
    					case RETRIEVING:
    					case PREPARING:
    					case SEEKING:
    						track.setIsBuffering(true);
    						break;
    					case PLAYING:
    						track.setIsPlaying(true);
    						break;
    				}
    			}

    			// skip the changed item when it has neither a local copy nor a media url
    			if (
    					changed != null &&
    					changed.getPlaylistId() == track.getPlaylistId() &&
    					changed.getId() == track.getId() &&
    					changed.getDownloadedMediaUri() == null &&
    					changed.getMediaUrl() == null
    			   )
    				continue;
    			tracksItems.add(track);
    		}
	    }
	    
		return tracksItems;
	}

	/**
	 * Returns null when the directory cannot be listed or when an IOException occurs, and an empty
	 * list when the directory has no files.
	 */
	public ArrayList<RadioItem> getRecordings() {
		ArrayList<RadioItem> tracks = null;
		try{
			File dir = PlaylistManager.getPathForRecordings();
			File[] files = dir.listFiles();

			if (files != null)
			Arrays.sort( files, new Comparator<Object>()
			{
				public int compare( Object o1, Object o2 ) {

					if ( ((File)o1).lastModified() > ((File)o2).lastModified() ) {
						return -1;
					} else if ( ((File)o1).lastModified() < ((File)o2).lastModified() ) {
						return 1;
					} else {
						return 0;
					}

				}

			} );

			if (files != null){
				tracks = new ArrayList<RadioItem>();
                for(final File file : files){
                    final String name = file.getName();

                    try {
                        // Names are expected as "artist - title". A name without " - " fails at
                        // splitName[1], and a file with no readable duration fails in getDuration;
                        // either way the catch below skips it.
                        String[] splitName = name.split(" - ");
                        String size = readableFileSize(file.length());
                        String duration = getDuration(file.getAbsolutePath());
                        String path = "file:///" + file.getAbsolutePath();
                        RadioItem item = new RadioItem(
                                null,
                                "file:///android_asset/rec.png",
                                "file:///android_asset/rec.png",
                                "Записи", splitName[1] + " (" + size + ")", splitName[0]);
                        item.setAdditionalInfo(duration);
                        item.setDownloadedMediaUri(path);
                        // Playlist id 1 makes getType report these items as recordings.
                        item.setPlaylistId(1L);
                        // Hashing the file name gives the same id on every scan, as long as the
                        // file is not renamed.
                        item.setId(longHash(name));

                        tracks.add(item);
                    } catch (Exception n) {
                        // Это не запись
                    }
                }
            }
		}catch(IOException e){
			e.printStackTrace();
		}
		
		return tracks;
	}

    private Context context;

    public TrackContent(Context c) {
        context = c;
    }

    public void getPodcast(final String podcast_id, final OnReturnTracksListener onFinish) {

        // The podcast id is appended to the query without encoding.
        String url = "http://www.station.example/radioapi/podcast/?id=" + podcast_id;
        HttpAgent.get(url).goJson(new JsonCallback() {
            @Override
            protected void onDone(final boolean success, JSONObject jsonRes) {
                ArrayList<RadioItem> items = new ArrayList<>();
                String name = "";
                if (success) {
                    try {

                        JSONObject jsonResults = jsonRes.getJSONObject("result");
                        name = jsonResults.optString("name");
                        JSONArray itemsJsonArray = jsonResults.getJSONArray("items");
                        String cover = jsonResults.optString("cover");
                        for (int i = 0; i < itemsJsonArray.length(); i++) {
                            JSONObject show = itemsJsonArray.getJSONObject(i);

                            // The title is the podcast name, the artist comes from the show's
                            // "title" and the album or song from "song". Both artwork slots use
                            // "image600" and fall back to the podcast cover.
                            RadioItem radioItem = new RadioItem(
                                    new RadioItem.Stream(show.optString("link")),
                                    show.optString("image600", cover),
                                    show.optString("image600", cover),
                                    jsonResults.optString("name"),
                                    show.optString("song"),
                                    show.optString("title")
                            );

                            // The id is the hash of "artist - song", so two episodes with the same
                            // text get the same id.
                            radioItem.setId(TrackContent.longHash(radioItem.toString()));

                            // The podcast id must be numeric: parseLong here and parseInt below
                            // throw NumberFormatException, which the JSONException catch does not
                            // handle.
                            radioItem.setPlaylistId(Long.parseLong(podcast_id));
                            radioItem.setAdditionalInfo("");
                            radioItem.setTracklist(show.optString("playlist"));
                            radioItem.setContentType(jsonResults.optString("content_type", "track"));

                            items.add(radioItem);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                onFinish.returnTracks(items, Integer.parseInt(podcast_id), name);
            }
        });
    }

    public interface OnReturnTracksListener {
        void returnTracks(ArrayList<RadioItem> tracks, int id, String alt_name);
    }

    /**
     * Offsets the radio id by a base: HISTORY gives 100 + radioId and any other type gives 200 +
     * radioId. Example: radioId 7 gives 107 for history and 207 otherwise.
     */
    public long getTopHistoryPlaylistId(MainActivity.LIST_TYPES type, long radioId) {
        long playlist_id = DEFAULT_TOP_ID + radioId;
        switch (type) {
            case HISTORY:
                playlist_id = DEFAULT_HISTORY_ID + radioId;
                break;
            default:
                break;
        }
        return playlist_id;
    }
    public static final int DEFAULT_HISTORY_ID = 100, DEFAULT_TOP_ID = 200;

    /**
     * Looks for "<display string>.mp3" in the downloads folder and returns a file URI when that
     * file exists; otherwise, or on IOException, it returns null.
     */
    public static String getLocalPath(RadioItem track) {
        try {
            String realPath = FileManager.getPathForDownloads() + "/" + track.toString() + ".mp3";
            File file = new File(realPath);
            if (file.exists())
                return "file:///" + file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Units step by 1024. Example: 1536 gives log10(1536)/log10(1024) ≈ 1.06, truncated to 1, and
     * 1536/1024 = 1.5, so "1.5 kB". Sizes of 0 or less return "0".
     */
    public static String readableFileSize(long size) {
        if(size <= 0) return "0";
        final String[] units = new String[] { "B", "kB", "MB", "GB", "TB" };
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * The retriever is released in finally even if setDataSource throws. A missing duration makes
     * parseLong throw. Example: 125000 ms gives 2 minutes and 5 seconds, so "2:05".
     */
    public String getDuration(String filepath) {
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        String duration;
        try {
            metaRetriever.setDataSource(filepath);
            duration =
                    metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            metaRetriever.release();
        }

        final long dur = Long.parseLong( duration );
        int seconds = (int) ((dur % 60000) / 1000);
        String minutes = String.valueOf((dur / 60000) );

        String out = minutes + ":" + String.format("%02d", seconds);

        return out;
    }
    
    /**
     * Takes seconds since the epoch and scales them to milliseconds before formatting as HH:mm in
     * the device's default time zone.
     */
    public static String readableTime(long time) {
        java.text.SimpleDateFormat sdfDate =
                new java.text.SimpleDateFormat("HH:mm");
        sdfDate.setTimeZone(TimeZone.getDefault());
        long date = 0L + time;
        date *= 1000L;
        java.util.Date now = new java.util.Date(date);
        String strDate = sdfDate.format(now);
        return strDate;
    }
    
    /**
     * Minutes are not wrapped into hours. Example: 125000 ms gives "02:05" and 3725000 ms gives
     * "62:05".
     */
    public static String readableDuration(long millis) {
        String time = String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millis),
                    TimeUnit.MILLISECONDS.toSeconds(millis) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );

        return time;
    }

	/**
	 * Multiplies by 31 per character like String.hashCode, but uses a 64-bit accumulator with a
	 * non-zero seed. Overflow wraps silently, and an empty string returns the seed.
	 */
	public static long longHash(String str) {
    	long h = 98764321261L;
        int l = str.length();
        char[] chars = str.toCharArray();

        for (int i = 0; i < l; i++) {
            h = 31*h + chars[i];
        }
        return h;
    }
}
