// Stand-in for the playlistcore library (not served): what a player reports to the playlist handler.
package com.devbrackets.android.playlistcore.listener;

import com.devbrackets.android.playlistcore.api.MediaPlayerApi;

public interface MediaStatusListener {
    void onPrepared(MediaPlayerApi<?> mediaPlayer);

    void onBufferingUpdate(MediaPlayerApi<?> mediaPlayer, int percent);

    void onSeekComplete(MediaPlayerApi<?> mediaPlayer);

    void onCompletion(MediaPlayerApi<?> mediaPlayer);

    boolean onError(MediaPlayerApi<?> mediaPlayer);
}
