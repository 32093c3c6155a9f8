package com.evroren.recradio.util;

import androidx.annotation.NonNull;

import com.evroren.recradio.App;
import com.evroren.recradio.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class StringUtils {

    private static final int[] PODCAST_TRACKS = {
            R.string.podcast_tracks_0, R.string.podcast_tracks_1, R.string.podcast_tracks_2,
            R.string.podcast_tracks_3, R.string.podcast_tracks_4, R.string.podcast_tracks_5,
            R.string.podcast_tracks_6, R.string.podcast_tracks_7, R.string.podcast_tracks_8,
            R.string.podcast_tracks_9
    };

    /**
     * The count with its word: 11 to 19 take their own form, other counts the form of their last
     * digit.
     */
    @NonNull
    public static String getPodcastTracksCountString(int count) {
        int lastTwo = count % 100;
        int id = lastTwo >= 11 && lastTwo <= 19 ? R.string.podcast_tracks_11_19 : PODCAST_TRACKS[count % 10];
        return App.getContext().getString(id, count);
    }

    /**
     * The server's "yyyy-MM-dd HH:mm:ss" as a day, "dd.MM.yyyy"; other text comes back unchanged.
     */
    @NonNull
    public static String convertDateTime(@NonNull String dateTime) {
        try {
            return new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(dateTime));
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
