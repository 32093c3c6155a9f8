/*
 * Polls a remote JSON feed of what each station is playing every 15 seconds through a Handler, and
 * keeps the latest Track per station in one map. startLoad begins the chain once, guarded by
 * isLoading. Each loadMeta run cancels pending runs, starts a fetch and schedules the next run;
 * stopLoad cancels the schedule and clears the flag. Each successful response updates the map in
 * place, and every registered callback receives that same map.
 */
package com.evroren.recradio.manager;

import android.content.Context;
import android.os.Handler;

import dark.recordrussia.ru.darkremoteurl.RemoteJSONSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MetaManager {
    private Context context;
    /**
     * Created with no Looper argument, so it binds to the constructing thread's Looper, and
     * scheduled polls run on that thread.
     */
    private Handler updateHandler = new Handler();
    private HashMap<String, Track> tracks = new HashMap<>();
    private List<CallbackMeta> callbackMetas = new ArrayList<>();
    private boolean isLoading = false;

    public MetaManager(Context context) {
        this.context = context;
    }

    public void startLoad() {
        // Starts the poll chain only while isLoading is false; loadMeta sets it and stopLoad
        // resets it.
        if (!isLoading)
            loadMeta();
    }

    public void stopLoad() {
        // Dropping every pending message ends the poll chain, because each run is only rescheduled
        // by the run before it.
        updateHandler.removeCallbacksAndMessages(null);
        isLoading = false;
    }

    /**
     * Returns the live map that each poll rewrites, not a copy.
     */
    public HashMap<String, Track> getTracks() {
        return tracks;
    }

    public Track getTrack(String dataSource) {
        return tracks.get(dataSource);
    }

    public interface CallbackMeta {
        void callingBack(HashMap<String, Track> tracks);
    }

    public void registerCallback(CallbackMeta callbackMeta) {
        callbackMetas.add(callbackMeta);
    }

    public void unregisterCallback(CallbackMeta callbackMeta) {
        int indexOfListener = callbackMetas.indexOf(callbackMeta);
        if (indexOfListener >= 0)
            callbackMetas.remove(indexOfListener);
    }

    private void loadMeta() {
        isLoading = true;
        // Clearing pending runs before posting the next one keeps at most one poll scheduled.
        updateHandler.removeCallbacksAndMessages(null);

        RemoteJSONSource rjs = new RemoteJSONSource();
        rjs.fetchJSONFromUrl(context, "http://meta.example/radioapi/stations/now/", new RemoteJSONSource.OnDone() {
            @Override
            public void onSuccess(JSONObject jsonResults) {
                if (jsonResults != null) {
                    try {
                        JSONArray array = jsonResults.getJSONArray("result");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject station = array.getJSONObject(i);
                            Track track = new Track(station.optString("song"),
                                    station.optString("artist"),
                                    station.optString("image600"),
                                    station.optString("image100"),
                                    station.optInt("date_start", 0),
                                    station.optInt("date_end", 0),
                                    station.optString("listenURL"));
                            // Entries are keyed by the station's prefix and replaced on each poll;
                            // a station missing from a later response keeps its last track.
                            tracks.put(station.optString("prefix"), track);
                        }

                        for (CallbackMeta callbackMeta : callbackMetas) {
                            // Callbacks get the shared map itself, so they also see changes made
                            // by later polls.
                            callbackMeta.callingBack(tracks);
                        }

                    } catch (JSONException e) {
                        // A parse error stops the loop: stations read before it stay updated, and
                        // no callback is called for that response.
                        e.printStackTrace();
                    }
                }
            }
        });

        // Poll the metadata again every 15 seconds
        updateHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The next run is posted whether or not the fetch succeeds, so polling continues
                // through failed responses until stopLoad.
                loadMeta();
            }
        }, 15000);
    }

    /**
     * Immutable snapshot of one station's current song, built from one element of the response's
     * result array.
     */
    public static class Track {
        public final String song;
        public final String artist;
        public final String image600;
        public final String image100;
        public final long dateStart;
        public final long dateEnd;
        public final String preview;

        public Track(String song, String artist, String image600, String image100, long dateStart, long dateEnd, String preview) {
            this.song = song;
            this.artist = artist;
            this.image600 = image600;
            this.image100 = image100;
            this.dateStart = dateStart;
            this.dateEnd = dateEnd;
            this.preview = preview;
        }
    }
}
