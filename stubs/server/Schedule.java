/*
 * Part of the local server stand-in (see StubServer): what each station plays when. A station
 * plays its playlist (track ids of tracks.json) round and round, counted from the epoch.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class Schedule {
    private Schedule() {
    }

    /** The track on air at time (epoch seconds), with its start time. */
    static JsonObject playing(JsonObject station, JsonArray tracks, long time, String base) {
        JsonArray history = played(station, tracks, time, time, base);
        return history.get(0).getAsJsonObject();
    }

    /** The tracks that started on the station on date (Moscow time) until now, newest first. */
    static JsonArray history(JsonObject station, JsonArray tracks, LocalDate date, String base) {
        long from = date.atStartOfDay(StubServer.ZONE).toEpochSecond();
        long to = Math.min(date.plusDays(1).atStartOfDay(StubServer.ZONE).toEpochSecond() - 1,
                System.currentTimeMillis() / 1000);
        return to < from ? new JsonArray() : played(station, tracks, from, to, base);
    }

    /** The tracks that started between from and to, and the one on air at from; newest first. */
    private static JsonArray played(JsonObject station, JsonArray tracks, long from, long to, String base) {
        JsonArray playlist = station.getAsJsonArray("playlist");
        long cycle = 0;
        for (JsonElement id : playlist) {
            cycle += StubServer.find(tracks, id.getAsLong()).get("duration").getAsLong();
        }
        long start = from - from % cycle;
        int index = 0;
        JsonArray result = new JsonArray();
        while (start <= to) {
            JsonObject track = StubServer.find(tracks, playlist.get(index).getAsLong());
            long end = start + track.get("duration").getAsLong();
            if (end > from) {
                JsonArray newer = new JsonArray();
                newer.add(track(track, start, base));
                newer.addAll(result);
                result = newer;
            }
            start = end;
            index = (index + 1) % playlist.size();
        }
        return result;
    }

    /** A track as the app reads it, started at time (epoch seconds). */
    static JsonObject track(JsonObject track, long time, String base) {
        JsonObject json = new JsonObject();
        long id = track.get("id").getAsLong();
        json.addProperty("id", id);
        json.addProperty("artist", track.get("artist").getAsString());
        json.addProperty("song", track.get("song").getAsString());
        json.addProperty("time", time);
        json.addProperty("listenUrl", base + "audio/track-" + id + ".wav");
        json.addProperty("image100", base + "images/track-" + id + ".png");
        json.addProperty("image600", base + "images/track-" + id + ".png");
        return json;
    }
}
