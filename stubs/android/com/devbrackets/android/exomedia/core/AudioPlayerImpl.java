// Stand-in for the ExoMedia library (not served): the ExoPlayer that plays for AudioPlayer.
package com.devbrackets.android.exomedia.core;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.ExoPlayer;

public class AudioPlayerImpl {
    final ExoPlayer exoPlayer;

    public AudioPlayerImpl(ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    public boolean isPlaying() {
        return exoPlayer.getPlayWhenReady() && exoPlayer.getPlaybackState() != ExoPlayer.STATE_IDLE
                && exoPlayer.getPlaybackState() != ExoPlayer.STATE_ENDED;
    }

    public void setAudioAttributes(AudioAttributes attributes) {
        exoPlayer.setAudioAttributes(attributes, false);
    }
}
