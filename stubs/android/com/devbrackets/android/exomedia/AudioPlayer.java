// Stand-in for the ExoMedia library (not served): an audio player over androidx.media3 ExoPlayer that
// prepares a medium as soon as it is set and reports through the listeners of its ListenerMux.
package com.devbrackets.android.exomedia;

import android.content.Context;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.devbrackets.android.exomedia.core.AudioPlayerImpl;
import com.devbrackets.android.exomedia.core.HeaderCaseDataSource;
import com.devbrackets.android.exomedia.core.ListenerMux;

public class AudioPlayer {
    public final ListenerMux listenerMux = new ListenerMux();
    public final AudioPlayerImpl playerImpl;
    private final ExoPlayer exoPlayer;

    public AudioPlayer(Context context) {
        exoPlayer = new ExoPlayer.Builder(context, new DefaultMediaSourceFactory(
                new DefaultDataSource.Factory(context, HeaderCaseDataSource::new))).build();
        playerImpl = new AudioPlayerImpl(exoPlayer);
    }

    public void init() {
        listenerMux.attach(exoPlayer);
    }

    public void setMedia(MediaItem media) {
        listenerMux.reset();
        if (media == null) {
            reset();
            return;
        }
        exoPlayer.setMediaItem(media);
        exoPlayer.prepare();
    }

    public void start() {
        exoPlayer.play();
    }

    public void pause() {
        exoPlayer.pause();
    }

    public void stop() {
        exoPlayer.stop();
    }

    public void reset() {
        exoPlayer.stop();
        exoPlayer.clearMediaItems();
    }

    public void release() {
        exoPlayer.release();
    }

    public void seekTo(long milliseconds) {
        exoPlayer.seekTo(milliseconds);
    }

    public void setVolume(float volume) {
        exoPlayer.setVolume(volume);
    }

    public long getDuration() {
        long duration = exoPlayer.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }
}
