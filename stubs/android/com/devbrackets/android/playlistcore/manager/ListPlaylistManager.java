// Stand-in for the playlistcore library (not served): the playlist (items and current position) with the
// playback state, which starts the media service and hands commands to the service's playlist handler.
package com.devbrackets.android.playlistcore.manager;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.devbrackets.android.playlistcore.api.PlaylistItem;
import com.devbrackets.android.playlistcore.components.playlisthandler.PlaylistHandler;
import com.devbrackets.android.playlistcore.data.MediaProgress;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.listener.ProgressListener;
import com.devbrackets.android.playlistcore.service.BasePlaylistService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class ListPlaylistManager<I extends PlaylistItem> {
    private final Application application;
    private final Class<? extends Service> mediaServiceClass;
    private final List<WeakReference<ProgressListener>> progressListeners = new ArrayList<>();
    private List<I> items = new ArrayList<>();
    private int currentPosition = -1;
    private PlaybackState currentPlaybackState = PlaybackState.STOPPED;
    private PlaylistHandler<I> playlistHandler;

    public ListPlaylistManager(Application application, Class<? extends Service> mediaServiceClass) {
        this.application = application;
        this.mediaServiceClass = mediaServiceClass;
    }

    public Application getApplication() {
        return application;
    }

    public List<I> getItems() {
        return items;
    }

    public List<WeakReference<ProgressListener>> getProgressListeners() {
        return progressListeners;
    }

    public PlaylistHandler<I> getPlaylistHandler() {
        return playlistHandler;
    }

    public void setPlaylistHandler(PlaylistHandler<I> playlistHandler) {
        this.playlistHandler = playlistHandler;
    }

    public PlaybackState getCurrentPlaybackState() {
        return currentPlaybackState;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public I getCurrentItem() {
        return currentPosition >= 0 && currentPosition < items.size() ? items.get(currentPosition) : null;
    }

    public boolean isNextAvailable() {
        return currentPosition + 1 < items.size();
    }

    public I next() {
        if (isNextAvailable()) currentPosition++;
        return getCurrentItem();
    }

    public I previous() {
        if (currentPosition > 0) currentPosition--;
        return getCurrentItem();
    }

    public MediaProgress getCurrentProgress() {
        return playlistHandler != null ? playlistHandler.getCurrentMediaProgress() : null;
    }

    public void setParameters(List<I> items, int startIndex) {
        this.items = items;
        currentPosition = startIndex;
    }

    public void play(List<I> items, int startIndex, long seekPosition, boolean startPaused) {
        setParameters(items, startIndex);
        play(seekPosition, startPaused);
    }

    /**
     * Plays the current item: through the running service's handler, or by starting the service,
     * which goes to the foreground as soon as it prepares the item.
     */
    public void play(long seekPosition, boolean startPaused) {
        if (getCurrentItem() == null) return;
        if (playlistHandler != null) {
            playlistHandler.startItemPlayback(seekPosition, startPaused);
        } else {
            ContextCompat.startForegroundService(application, new Intent(application, mediaServiceClass)
                    .setAction(BasePlaylistService.ACTION_START_SERVICE)
                    .putExtra(BasePlaylistService.EXTRA_SEEK_POSITION, seekPosition)
                    .putExtra(BasePlaylistService.EXTRA_START_PAUSED, startPaused));
        }
    }

    public void registerProgressListener(ProgressListener listener) {
        progressListeners.add(new WeakReference<>(listener));
    }

    public void unRegisterProgressListener(ProgressListener listener) {
        progressListeners.removeIf(reference -> reference.get() == null || reference.get() == listener);
    }

    public void invokePausePlay() {
        if (playlistHandler != null) playlistHandler.togglePlayPause();
    }

    public void invokeStop() {
        if (playlistHandler != null) playlistHandler.stop();
    }

    public void reset() {
        if (playlistHandler != null) playlistHandler.stop();
        items = new ArrayList<>();
        currentPosition = -1;
    }

    /**
     * Called by the handler on every state change. Returns true when the change was consumed.
     */
    public boolean onPlaybackStateChanged(PlaybackState playbackState) {
        currentPlaybackState = playbackState;
        return false;
    }

    /**
     * In this stub the progress only sets the return value to false and reaches none of the
     * listeners stored by registerProgressListener; the library's manager passes each update on to
     * its registered progress listeners.
     */
    public boolean onProgressUpdated(MediaProgress mediaProgress) {
        return false;
    }
}
