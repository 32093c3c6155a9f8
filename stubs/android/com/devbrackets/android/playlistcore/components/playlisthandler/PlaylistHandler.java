// Stand-in for the playlistcore library (not served): runs in the media service, plays the manager's
// current item on the first player that handles it, reports state and progress to the manager and keeps
// the service in the foreground with the notification while playing.
package com.devbrackets.android.playlistcore.components.playlisthandler;

import android.app.Service;
import android.os.Handler;
import android.os.Looper;

import com.devbrackets.android.playlistcore.api.MediaPlayerApi;
import com.devbrackets.android.playlistcore.api.PlaylistItem;
import com.devbrackets.android.playlistcore.components.image.ImageProvider;
import com.devbrackets.android.playlistcore.data.MediaProgress;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.helper.NotificationHelper;
import com.devbrackets.android.playlistcore.listener.MediaStatusListener;
import com.devbrackets.android.playlistcore.manager.ListPlaylistManager;

import java.util.ArrayList;
import java.util.List;

public class PlaylistHandler<I extends PlaylistItem> implements MediaStatusListener {
    public static final int NOTIFICATION_ID = 1564;
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final Class<? extends Service> serviceClass;
    private final ListPlaylistManager<I> playlistManager;
    private final ImageProvider<I> imageProvider;
    private final NotificationHelper notificationHelper;
    private final List<MediaPlayerApi<? super I>> mediaPlayers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressPoll = this::pollProgress;
    private MediaPlayerApi<? super I> currentMediaPlayer;
    private Service service;
    private long seekOnPrepared;
    private boolean pausedOnPrepared;
    private MediaProgress currentMediaProgress = new MediaProgress(0, 0, 0);

    public PlaylistHandler(Class<? extends Service> serviceClass,
                           ListPlaylistManager<I> playlistManager, ImageProvider<I> imageProvider,
                           NotificationHelper notificationHelper) {
        this.serviceClass = serviceClass;
        this.playlistManager = playlistManager;
        this.imageProvider = imageProvider;
        this.notificationHelper = notificationHelper;
    }

    public List<MediaPlayerApi<? super I>> getMediaPlayers() {
        return mediaPlayers;
    }

    public PlaybackState getCurrentPlaybackState() {
        return playlistManager.getCurrentPlaybackState();
    }

    public MediaProgress getCurrentMediaProgress() {
        return currentMediaProgress;
    }

    public void setup(Service service) {
        this.service = service;
        playlistManager.setPlaylistHandler(this);
    }

    public void tearDown() {
        handler.removeCallbacks(progressPoll);
        for (MediaPlayerApi<? super I> player : mediaPlayers) player.release();
        if (playlistManager.getPlaylistHandler() == this) playlistManager.setPlaylistHandler(null);
        service = null;
    }

    public void startItemPlayback(long seekPosition, boolean startPaused) {
        I item = playlistManager.getCurrentItem();
        if (item == null) {
            stop();
            return;
        }
        if (currentMediaPlayer != null) {
            currentMediaPlayer.stop();
            currentMediaPlayer.reset();
        }
        currentMediaPlayer = null;
        for (MediaPlayerApi<? super I> player : mediaPlayers) {
            if (player.handlesItem(item)) {
                currentMediaPlayer = player;
                break;
            }
        }
        if (currentMediaPlayer == null) {
            setPlaybackState(PlaybackState.ERROR);
            return;
        }
        seekOnPrepared = seekPosition;
        pausedOnPrepared = startPaused;
        imageProvider.updateImages(item);
        setPlaybackState(PlaybackState.PREPARING);
        currentMediaPlayer.setMediaStatusListener(this);
        currentMediaPlayer.playItem(item);
    }

    public void play() {
        if (currentMediaPlayer == null) return;
        currentMediaPlayer.play();
        setPlaybackState(PlaybackState.PLAYING);
    }

    public void pause() {
        if (currentMediaPlayer == null) return;
        currentMediaPlayer.pause();
        setPlaybackState(PlaybackState.PAUSED);
    }

    public void togglePlayPause() {
        if (currentMediaPlayer != null && currentMediaPlayer.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    public void stop() {
        if (currentMediaPlayer != null) currentMediaPlayer.stop();
        setPlaybackState(PlaybackState.STOPPED);
    }

    public void next() {
        playlistManager.next();
        startItemPlayback(0, false);
    }

    public void previous() {
        playlistManager.previous();
        startItemPlayback(0, false);
    }

    public void seek(long positionMillis) {
        if (currentMediaPlayer == null) return;
        setPlaybackState(PlaybackState.SEEKING);
        currentMediaPlayer.seekTo(positionMillis);
    }

    /**
     * Rebuilds the notification, e.g. after the image provider loaded an image.
     */
    public void updateMediaControls() {
        PlaybackState state = playlistManager.getCurrentPlaybackState();
        if (service != null && state != PlaybackState.STOPPED && state != PlaybackState.ERROR) {
            I item = playlistManager.getCurrentItem();
            notificationHelper.updateNotificationInformation(imageProvider.getNotificationIconRes(),
                    item != null ? item.getTitle() : null, item != null ? item.getAlbum() : null,
                    item != null ? item.getArtist() : null, imageProvider.getLargeNotificationImage(),
                    imageProvider.getRemoteViewArtwork(), state == PlaybackState.PLAYING,
                    playlistManager.getCurrentPosition() > 0, playlistManager.isNextAvailable());
            service.startForeground(NOTIFICATION_ID, notificationHelper.getNotification(null, serviceClass));
        }
    }

    @Override
    public void onPrepared(MediaPlayerApi<?> mediaPlayer) {
        if (seekOnPrepared > 0) mediaPlayer.seekTo(seekOnPrepared);
        seekOnPrepared = 0;
        if (pausedOnPrepared) {
            mediaPlayer.pause();
            setPlaybackState(PlaybackState.PAUSED);
        } else {
            setPlaybackState(PlaybackState.PLAYING);
        }
    }

    /**
     * The body is empty in this stub, so buffer changes reach the manager only through the poll
     * that runs while playing; playlistcore's default handler also reports them while paused.
     */
    @Override
    public void onBufferingUpdate(MediaPlayerApi<?> mediaPlayer, int percent) {
    }

    @Override
    public void onSeekComplete(MediaPlayerApi<?> mediaPlayer) {
        setPlaybackState(mediaPlayer.isPlaying() ? PlaybackState.PLAYING : PlaybackState.PAUSED);
    }

    @Override
    public void onCompletion(MediaPlayerApi<?> mediaPlayer) {
        if (playlistManager.isNextAvailable()) {
            next();
        } else {
            setPlaybackState(PlaybackState.STOPPED);
        }
    }

    @Override
    public boolean onError(MediaPlayerApi<?> mediaPlayer) {
        setPlaybackState(PlaybackState.ERROR);
        return false;
    }

    private void setPlaybackState(PlaybackState state) {
        playlistManager.onPlaybackStateChanged(state);
        handler.removeCallbacks(progressPoll);
        if (state == PlaybackState.PLAYING) handler.post(progressPoll);
        if (state == PlaybackState.STOPPED || state == PlaybackState.ERROR) {
            if (service != null) service.stopForeground(true);
        } else {
            updateMediaControls();
        }
    }

    private void pollProgress() {
        if (currentMediaPlayer == null) return;
        currentMediaProgress = new MediaProgress(currentMediaPlayer.getCurrentPosition(),
                currentMediaPlayer.getBufferedPercent(), currentMediaPlayer.getDuration());
        playlistManager.onProgressUpdated(currentMediaProgress);
        handler.postDelayed(progressPoll, PROGRESS_INTERVAL_MS);
    }
}
