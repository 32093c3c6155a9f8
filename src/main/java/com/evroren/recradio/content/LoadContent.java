/*
 * Fetches stations, podcasts, podcast episodes, per-station track history and top lists, banners,
 * cities, tickets and news as JSON from a fixed remote API, and turns each response's "result"
 * member into the app's model objects. Each load method issues an HttpAgent GET, does all parsing
 * inside its JsonCallback.onDone override, and then hands the result to a listener interface.
 * Stations, banners and tickets are also written to DBHelper after the table is cleared. Stations
 * and tickets are read back from that cache when the request fails. Cities, tickets and news
 * report through a listener stored by the matching registerCallback overload, so that overload
 * must be called before the load.
 */
package com.evroren.recradio.content;

import android.content.Context;

import com.evroren.recradio.DBHelper;
import com.studioidan.httpagent.HttpAgent;
import com.studioidan.httpagent.JsonCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from the Context, the only instance state is the four listener fields set by
 * registerCallback; every request builds its own result lists.
 */
public class LoadContent {

    private Context context;

    public LoadContent(Context context) {
        this.context = context;
    }

    /**
     * Receives the parsed station list, or the cached list when the request failed.
     */
    public interface CallbackLoadContentRadio {
        void callingBack(List<RadioItem> items);
    }

    /**
     * A request that fails or returns no JSON falls back to the cached stations. A JSONException
     * is only logged, so in that case the callback is not called and the cache keeps its old
     * contents.
     */
    public void loadStations(CallbackLoadContentRadio callback) {
        // Use the HttpAgent to query a json resource:
        com.studioidan.httpagent.HttpAgent.get("https://www.streamhost.example" + "/radioapi/stations/")
                .goJson(new JsonCallback() {
                    @Override protected void onDone(boolean success, JSONObject jsonResults) {
                        if (success && jsonResults != null){
                            try {
                                // The payload must be an array under "result"; a missing or
                                // non-array member throws and lands in the catch below.
                                JSONArray stations = jsonResults.getJSONArray("result");
                                List<RadioItem> stationItems = new LinkedList<>();
                                for (int i = 0; i < stations.length(); i++) {
                                    JSONObject station = stations.getJSONObject(i);
                                    // optString yields an empty string for a missing bitrate, so a
                                    // station may carry only some of the three stream URLs.
                                    RadioItem.Stream radioStream = new RadioItem.Stream();
                                    radioStream.stream_64 = station.optString("stream_64");
                                    radioStream.stream_128 = station.optString("stream_128");
                                    radioStream.stream_320 = station.optString("stream_320");
                                            // title, prefix and icon_png are read with getString,
                                            // so one station missing any of them aborts the whole
                                            // batch. The same bundled asset path is passed for
                                            // both image arguments.
                                            RadioItem radioItem = new RadioItem(radioStream,"file:///android_asset/rr_600.jpg",
                                                    "file:///android_asset/rr_600.jpg",
                                                    station.getString("title"), "Online", "Radio", station.getString("prefix"), station.getString("icon_png"));
                                    // Feedback defaults to off when has_feedback is absent;
                                    // feedback_text, schedule and phone become empty strings when
                                    // missing.
                                    radioItem.setFeedback(station.optBoolean("has_feedback", false), station.optString("feedback_text"));
                                    radioItem.setSchedule(station.optString("schedule"));
                                    radioItem.setPhone(station.optString("phone"));
                                    stationItems.add(radioItem);
                                }
                                // The table is cleared and refilled only after every station has
                                // parsed, so a bad response never leaves it half-written; the
                                // callback runs after the write.
                                DBHelper dbHelper = new DBHelper(LoadContent.this.context);
                                dbHelper.clear("stations");
                                dbHelper.addStations(stationItems);
                                // A null callback is allowed here, and the cache is still
                                // refreshed.
                                if (callback != null) {
                                    callback.callingBack(stationItems);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }else {
                            // Fall back to the stations cached in the database
                            RadioData radio = new RadioData(context);
                            // A fresh RadioData has playback state STOPPED, so none of the
                            // returned stations is flagged as playing or buffering; they come back
                            // in the user's saved order rather than the server's.
                            if (callback != null) {
                                callback.callingBack(radio.getStations());
                            }
                        }
                    }
                });
    }



    /**
     * Receives the podcast list; there is no cached fallback, so it fires only on a successful,
     * fully parsed response.
     */
    public interface CallbackLoadContentPodcast {
        void callingBack(List<PodcastData.Data> podcasts);
    }

    /**
     * A failed request and a JSONException both leave the callback uncalled, and it is invoked
     * without a null check, so callers must pass one.
     */
    public void loadPodcasts(CallbackLoadContentPodcast callbackLoadContentPodcast) {

        com.studioidan.httpagent.HttpAgent.get("https://www.streamhost.example" + "/radioapi/podcasts/")
                .goJson(new JsonCallback() {
                    @Override protected void onDone(boolean success, JSONObject jsonResults) {
                        if (success && jsonResults != null){
                            try {
                                JSONArray stations = jsonResults.getJSONArray("result");
                                List<PodcastData.Data> podcasts = new LinkedList<>();
                                for (int i = 0; i < stations.length(); i++) {
                                    JSONObject station = stations.getJSONObject(i);
                                    // id uses getInt and name and cover use getString, so an entry
                                    // missing any of them drops the entire list.
                                    PodcastData.Data item = new PodcastData.Data(station.getInt("id"), station.getString("name"), station.getString("cover"));
                                    podcasts.add(item);
                                }
                                callbackLoadContentPodcast.callingBack(podcasts);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Receives one podcast with its episodes attached as RadioItem tracks.
     */
    public interface CallbackLoadContentPodcastItems {
        void callingBack(PodcastData.Data data);
    }

    /**
     * Requests one podcast by id; the id passed in, not one from the response, is reused for the
     * returned Data and for every track's playlist id.
     */
    public void loadPodcastItems(int id, CallbackLoadContentPodcastItems callbackLoadContentPodcastItems) {

        com.studioidan.httpagent.HttpAgent.get("https://www.streamhost.example" + "/radioapi/podcast/")
                .queryParams("id", String.valueOf(id))
                .goJson(new JsonCallback() {
                    @Override protected void onDone(boolean success, JSONObject jsonResults) {
                        if (success && jsonResults != null){
                            try {
                                JSONObject stations = jsonResults.getJSONObject("result");
                                // Podcast-level cover and content_type act as defaults for
                                // episodes that lack their own image600 or content_type.
                                String cover = stations.optString("cover");
                                String content_type = stations.optString("content_type");
                                String name = stations.optString("name");
                                JSONArray items = stations.getJSONArray("items");
                                ArrayList<RadioItem> tracks = new ArrayList<>();
                                for (int i = 0; i < items.length(); i++) {
                                    JSONObject station = items.getJSONObject(i);
                                    // The episode link becomes the single stream, image600 falls
                                    // back to the podcast cover and is passed for both image
                                    // arguments, and the podcast name goes ahead of song and
                                    // title.
                                    RadioItem item = new RadioItem(new RadioItem.Stream(station.optString("link")),
                                            station.optString("image600", cover),
                                            station.optString("image600", cover),
                                            name, station.optString("song"), station.optString("title"));
                                    item.setTracklist(station.optString("playlist"));
                                    item.setPlaylistId(id);
                                    item.setContentType(station.optString("content_type", content_type));
                                    // setId runs last and hashes the item's toString output
                                    // through TrackContent.longHash, so whatever toString reports
                                    // already reflects the setters above.
                                    item.setId(TrackContent.longHash(item.toString()));
                                    tracks.add(item);
                                }
                                PodcastData.Data data = new PodcastData.Data(id, name, cover);
                                data.setContent_type(content_type);
                                data.setItems(tracks);
                                callbackLoadContentPodcastItems.callingBack(data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Receives the station's top list and recent history in that order; either list is null when
     * the response omits its array.
     */
    public interface CallbackLoadContentRadioInfo {
        void callingBack(ArrayList<RadioItem> top_tracks, ArrayList<RadioItem> history_tracks);
    }

    /**
     * Asks for one station's track lists by prefix and adds platform=android as a query parameter.
     */
    public void loadRadioInfo(String prefix, CallbackLoadContentRadioInfo callbackLoadContentRadioInfo) {

        com.studioidan.httpagent.HttpAgent.get("https://www.streamhost.example" + "/radioapi/station/")
                .queryParams("prefix", prefix, "platform", "android")
                .goJson(new JsonCallback() {
                    @Override protected void onDone(boolean success, JSONObject jsonResults) {
                        if (success && jsonResults != null){
                            try {
                                JSONObject stations = jsonResults.getJSONObject("result");
                                // optJSONArray returns null for a missing or non-array member
                                // instead of throwing, which is why both lists may stay null.
                                JSONArray history = stations.optJSONArray("history");
                                JSONArray top = stations.optJSONArray("top");
                                ArrayList<RadioItem> history_tracks = null, top_tracks = null;
                                if (history != null) {
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

                                    history_tracks = new ArrayList<>();
                                    for (int i = 0; i < history.length(); i++) {
                                        JSONObject station = history.getJSONObject(i);
                                        RadioItem item = new RadioItem(new RadioItem.Stream(station.optString("listenURL")),
                                                station.optString("image600"),
                                                station.optString("image600"),
                                                "История", station.optString("song"), station.optString("title"));
                                        // Tracks default to content type "track" when the entry
                                        // has none.
                                        item.setContentType(station.optString("content_type", "track"));
                                        // History entries carry a numeric time in seconds, which
                                        // readableTime turns into HH:mm; optInt gives 0 when it is
                                        // missing.
                                        item.setAdditionalInfo(readableTime(station.optInt("time")));
                                        item.setId(TrackContent.longHash(item.toString()));
                                        history_tracks.add(item);
                                    }
                                }
                                if (top != null) {
                                    top_tracks = new ArrayList<>();
                                    for (int i = 0; i < top.length(); i++) {
                                        JSONObject station = top.getJSONObject(i);
                                        RadioItem item = new RadioItem(new RadioItem.Stream(station.optString("listenURL")),
                                                station.optString("image600"),
                                                station.optString("image600"),
                                                "История", station.optString("song"), station.optString("title"));
                                        item.setContentType(station.optString("content_type", "track"));
                                        // Top entries keep time as the raw string from the
                                        // response instead of a formatted clock time.
                                        item.setAdditionalInfo(station.optString("time"));
                                        item.setId(TrackContent.longHash(item.toString()));
                                        top_tracks.add(item);
                                    }
                                }
                                // A null callback skips delivery; parse errors are only logged.
                                if (callbackLoadContentRadioInfo != null) {
                                    callbackLoadContentRadioInfo.callingBack(top_tracks, history_tracks);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Treats time as seconds since the Unix epoch and multiplies by 1000 for the millisecond Date
     * constructor. It then formats hours and minutes in the device's default zone; for example,
     * 3600 becomes 3,600,000 ms and prints 01:00 on a device set to UTC. Each call builds its own
     * SimpleDateFormat, which matters because that class is not thread-safe.
     */
    public static String readableTime(long time) {
        SimpleDateFormat sdfDate = new SimpleDateFormat("HH:mm");
        sdfDate.setTimeZone(TimeZone.getDefault());
        long k = 0;
        k = time;
        k = k + 0;
        // The 1000L literal keeps the multiplication in long arithmetic, so large second counts
        // don't wrap before conversion.
        String readableTime = sdfDate.format(new Date(k * 1000L)).toString();
        return readableTime;
    }

    CallbackLoadContentBanners callbackBanners;

    /**
     * Receives the regular banners plus the single promo banner, which is null when no entry is
     * placed "top".
     */
    public interface CallbackLoadContentBanners {
        void callingBack(List<Banner> banners, Banner promo);
    }

    /**
     * Each of the four registerCallback overloads is chosen by the listener's interface type, so a
     * bare null argument won't compile without a cast.
     */
    public void registerCallback(CallbackLoadContentBanners callback) {
        this.callbackBanners = callback;
    }

    /**
     * Sends platform=Android as a request header rather than a query parameter.
     */
    public void loadBanners(CallbackLoadContentBanners callbackBanner) {
        com.studioidan.httpagent.HttpAgent.get("https://www.streamhost.example" + "/radioapi/banners/")
                .headers("platform", "Android")
                .goJson(new com.studioidan.httpagent.JsonCallback() {
            @Override protected void onDone(boolean success, JSONObject jsonResults) {
                if (success && jsonResults != null){
                    try {
                        JSONArray bannersArray = jsonResults.getJSONArray("result");
                        List<Banner> banners = new LinkedList<>();
                        Banner promo = null;
                        for (int i = 0; i < bannersArray.length(); i++) {
                            JSONObject bannersObject = bannersArray.getJSONObject(i);
                            Banner banner = new Banner(bannersObject.optString("image"), bannersObject.optString("link"));
                            // An entry whose place is "top" becomes the promo and is the only
                            // banner given text; when several are placed "top", the last one wins
                            // and the earlier ones are dropped.
                            if (bannersObject.optString("place").equals("top")) {
                                banner.setText(bannersObject.optString("text"));
                                promo = banner;
                            } else {
                                banners.add(banner);
                            }
                        }
                        // The callback runs before the cache write and is not null-checked. Only
                        // the non-promo banners go into the banners table, after it is cleared.
                        callbackBanner.callingBack(banners, promo);
                        DBHelper dbHelper = new DBHelper(LoadContent.this.context);
                        dbHelper.clear("banners");
                        dbHelper.addBanners(banners);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Listener for loadCities, set through registerCallback; it must be in place before the
     * response arrives.
     */
    CallbackLoadContentCities callbackCities;

    public interface CallbackLoadContentCities {
        void callingBack(List<CityData.City> cities);
    }

    public void registerCallback(CallbackLoadContentCities callback) {
        this.callbackCities = callback;
    }

    /**
     * Takes no callback argument and reports to callbackCities; a failed request or a parse error
     * produces no call.
     */
    public void loadCities() {
        com.studioidan.httpagent.HttpAgent.get("https://www.streamhost.example" + "/radioapi/cities/")
                .goJson(new JsonCallback() {
                    @Override protected void onDone(boolean success, JSONObject jsonResults) {
                        if (success && jsonResults != null){
                            try {
                                JSONArray bannersArray = jsonResults.getJSONArray("result");
                                List<CityData.City> cities = new LinkedList<>();
                                for (int i = 0; i < bannersArray.length(); i++) {
                                    JSONObject bannersObject = bannersArray.getJSONObject(i);
                                    // Each city keeps picture, name and fm as strings, empty when
                                    // missing, so a missing field alone can't abort the list.
                                    CityData.City city = new CityData.City(bannersObject.optString("picture"), bannersObject.optString("name"), bannersObject.optString("fm"));
                                    cities.add(city);
                                }
                                callbackCities.callingBack(cities);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Listener for loadTickets, which calls it in each of its three outcomes.
     */
    CallbackLoadContentTickets callbackTickets;

    public interface CallbackLoadContentTickets {
        void callingBack(List<TicketsContent.Ticket> tickets);
    }

    public void registerCallback(CallbackLoadContentTickets callback) {
        this.callbackTickets = callback;
    }

    /**
     * Unlike the other loaders, this one falls back to the DBHelper ticket cache both when the
     * request fails and when parsing throws, so the listener is answered on every path.
     */
    public void loadTickets() {
        com.studioidan.httpagent.HttpAgent.get("https://www.streamhost.example" + "/radioapi/tickets/")
                .headers("platform", "Android")
                .goJson(new JsonCallback() {
                    @Override protected void onDone(boolean success, JSONObject jsonResults) {
                        if (success && jsonResults != null){
                            try {
                                JSONArray bannersArray = jsonResults.getJSONArray("result");
                                List<TicketsContent.Ticket> tickets = new LinkedList<>();
                                for (int i = 0; i < bannersArray.length(); i++) {
                                    JSONObject bannersObject = bannersArray.getJSONObject(i);
                                    // Every ticket field is read with optString, so missing fields
                                    // become empty strings; date and month stay as the server's
                                    // text.
                                    TicketsContent.Ticket ticket = new TicketsContent.Ticket(bannersObject.optString("name"), bannersObject.optString("city"), bannersObject.optString("date"), bannersObject.optString("month"), bannersObject.optString("image"), bannersObject.optString("link"), bannersObject.optString("button_link"), bannersObject.optString("button"));
                                    tickets.add(ticket);
                                }
                                // The fresh list reaches the listener before the tickets table is
                                // cleared and refilled.
                                callbackTickets.callingBack(tickets);
                                DBHelper dbHelper = new DBHelper(LoadContent.this.context);
                                dbHelper.clear("tickets");
                                dbHelper.addTickets(tickets);
                            } catch (JSONException e) {
                                // A parse failure partway through the array returns the previous
                                // cache untouched, since the clear above is never reached.
                                DBHelper dbHelper = new DBHelper(LoadContent.this.context);
                                callbackTickets.callingBack(dbHelper.getTickets());
                                e.printStackTrace();
                            }
                        }else {
                            DBHelper dbHelper = new DBHelper(LoadContent.this.context);
                            callbackTickets.callingBack(dbHelper.getTickets());
                        }
                    }
                });
    }

    /**
     * Listener for loadNews; news has no cache, so only a successful parse reaches it.
     */
    CallbackLoadContentNews callbackNews;

    public interface CallbackLoadContentNews {
        void callingBack(List<NewsData.News> news);
    }

    public void registerCallback(CallbackLoadContentNews callback) {
        this.callbackNews = callback;
    }

    public void loadNews() {
        com.studioidan.httpagent.HttpAgent.get("https://www.streamhost.example" + "/radioapi/news/")
                .headers("platform", "Android")
                .goJson(new JsonCallback() {
                    @Override protected void onDone(boolean success, JSONObject jsonResults) {
                        if (success && jsonResults != null){
                            try {
                                JSONArray bannersArray = jsonResults.getJSONArray("result");
                                List<NewsData.News> tickets = new LinkedList<>();
                                for (int i = 0; i < bannersArray.length(); i++) {
                                    JSONObject bannersObject = bannersArray.getJSONObject(i);
                                    NewsData.News news = new NewsData.News(bannersObject.optString("title"), bannersObject.optString("picture"), bannersObject.optString("link"));
                                    tickets.add(news);
                                }
                                callbackNews.callingBack(tickets);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Generic pair of outcomes, typed by the success payload and the error payload.
     */
    public interface OnResult<S, E> {
        void onSuccess(S arg);

        void onError(E arg);
    }

}
