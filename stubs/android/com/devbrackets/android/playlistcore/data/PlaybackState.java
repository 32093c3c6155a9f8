// Stand-in for the playlistcore library (not served). The app counts ordinals 0, 3, 5 and 6 as not playing.
package com.devbrackets.android.playlistcore.data;

public enum PlaybackState {
    RETRIEVING, PREPARING, PLAYING, PAUSED, SEEKING, STOPPED, ERROR
}
