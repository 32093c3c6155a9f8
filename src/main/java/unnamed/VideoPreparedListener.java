/*
 * When the MediaPlayer finishes preparing, seeks it to the 1 ms position and then tells the
 * controller that the video is ready.
 */
package unnamed;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements android.media.MediaPlayer.OnPreparedListener {

    public final VideoPlayerController callback;

    public VideoPreparedListener(VideoPlayerController callback) {
        this.callback = callback;
    }

    @Override
    public final void onPrepared(android.media.MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(1);
        this.callback.onVideoPrepared();
    }
}
