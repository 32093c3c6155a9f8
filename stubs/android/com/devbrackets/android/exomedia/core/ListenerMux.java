// Stand-in for the ExoMedia library (not served): turns ExoPlayer's events into the listener calls of
// ExoMedia (prepared once per medium, completion, error, seek completion, buffering, metadata).
package com.devbrackets.android.exomedia.core;

import androidx.annotation.NonNull;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.devbrackets.android.exomedia.listener.MetadataListener;
import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;

public class ListenerMux implements Player.Listener {
    public OnPreparedListener preparedListener;
    public OnCompletionListener completionListener;
    public OnErrorListener errorListener;
    public OnSeekCompletionListener seekCompletionListener;
    public OnBufferUpdateListener bufferUpdateListener;
    public MetadataListener metadataListener;
    private Player player;
    private boolean notifiedPrepared;

    public void attach(Player player) {
        this.player = player;
        player.addListener(this);
    }

    /**
     * A new medium is announced as prepared again.
     */
    public void reset() {
        notifiedPrepared = false;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY && !notifiedPrepared) {
            notifiedPrepared = true;
            if (preparedListener != null) preparedListener.onPrepared();
        } else if (playbackState == Player.STATE_ENDED && completionListener != null) {
            completionListener.onCompletion();
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        if (bufferUpdateListener != null && player != null) {
            bufferUpdateListener.onBufferingUpdate(player.getBufferedPercentage());
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        if (errorListener != null) errorListener.onError(error);
    }

    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition,
                                        @NonNull Player.PositionInfo newPosition, int reason) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK && seekCompletionListener != null) {
            seekCompletionListener.onSeekComplete();
        }
    }

    @Override
    public void onMetadata(@NonNull Metadata metadata) {
        if (metadataListener != null) metadataListener.onMetadata(metadata);
    }
}
