/*
 * One shared instance, made on the first getInstance call, subscribes to MetadataManager for its
 * lifetime, so recording starts only after that call.
 */
package com.evroren.recradio.util;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.meta.CurrentTrack;
import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recently.RecentlyListenedTrackRepository;
import com.evroren.recradio.util.manager.MetadataManager;

/**
 * Writes each track that the current station plays into the recently listened history.
 */
public class RecentlyListenedHelper {
    private static RecentlyListenedHelper instance;

    private final RecentlyListenedTrackRepository repository = new RecentlyListenedTrackRepository(App.getContext());

    private RecentlyListenedHelper() {
        MetadataManager.addListener(this::onCurrentTrackChanged);
    }

    /**
     * Synchronized so that two threads calling at once cannot each build an instance and register
     * two listeners, which would store every track twice.
     */
    public static synchronized RecentlyListenedHelper getInstance() {
        if (instance == null) instance = new RecentlyListenedHelper();
        return instance;
    }

    /**
     * An update whose track is null adds nothing to the history.
     */
    private void onCurrentTrackChanged(CurrentTrack currentTrack) {
        if (currentTrack.getTrack() != null) {
            repository.insert(new RecentlyListenedTrack(currentTrack));
        }
    }
}
