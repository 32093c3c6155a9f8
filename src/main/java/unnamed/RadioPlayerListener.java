/*
 * Receives media player callbacks and forwards buffering, metadata, seek, error and completion
 * events to optional listeners, each skipped when null. Errors and some state changes also pause
 * the wrapped player through the holder's delegate. A completion runnable is posted on the main
 * thread at most once per instance, guarded by a flag.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.devbrackets.android.exomedia.fallback.exception.NativeMediaPlaybackException;
import com.evroren.recradio.service.api.AudioApi;

import java.lang.ref.WeakReference;

public final class RadioPlayerListener implements BufferingListener,
        MetadataListener, ErrorListener, SeekListener {

    public final ServiceHolder playerHolder;
    public AudioApi bufferingListener;
    public MetadataListener metadataListener;
    public AudioApi errorApi;
    public AudioApi seekListener;
    public AudioApi completionApi;
    public AudioApi primaryApi;

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread the
     * callback came from.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once a completion runnable is posted and never cleared here, so later state changes post
     * nothing more.
     */
    public boolean completionPosted;

    public RadioPlayerListener(ServiceHolder playerHolder) {
        this.playerHolder = playerHolder;
        new WeakReference<>(null);
    }

    /**
     * Wraps the native error codes in an exception and hands it to the error listener; its answer
     * is returned, false when none is set.
     */
    public boolean onError(MediaPlayerHolder player, int what, int extra) {
        NativeMediaPlaybackException e =
                new NativeMediaPlaybackException("" + MediaPlayer.class.getName()
                        + " has had the error " + what + " with extras " + extra);
        boolean repeat = errorApi != null && errorApi.onError(e);

        ((AudioTrackWrapper) playerHolder.delegate).pause();
        return repeat;
    }

    public void onPlayerStateChanged(PlaybackState state) {
        AudioTrackWrapper player = (AudioTrackWrapper) playerHolder.delegate;

        if (!completionPosted) {
            int ordinal = state.ordinal();
            // Ordinals 4, 5 and 6 each trigger the single completion post.
            if (ordinal == 4 || ordinal == 5 || ordinal == 6) {
                completionPosted = true;
                mainHandler.post(new CompletionRunnable(this, 21));
            }
        }
        int ordinal = state.ordinal();
        // Ordinal 0 and any ordinal other than 7, 8 or 9 leave the player alone; 7 notifies the
        // completion listener and pauses; 8 and 9 only pause.
        if (ordinal != 0) {
            if (ordinal != 7) {
                if (ordinal != 8 && ordinal != 9) {
                    return;
                }
                player.pause();
                return;
            }
            if (completionApi != null)
                completionApi.onCompletion();
            player.pause();
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (bufferingListener != null)
            bufferingListener.onBufferingUpdate(percent);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        if (metadataListener != null)
            metadataListener.onMetadata(metadata);
    }

    @Override
    public void onSeekComplete() {
        if (seekListener != null)
            seekListener.onSeekComplete();
    }
}
