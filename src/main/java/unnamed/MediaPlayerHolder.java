/*
 * Wraps a lazily created MediaPlayer, keeps a PlaybackState updated from its callbacks, and
 * reports state, buffering and errors to an optional listener. playWhenReady and pendingSeekMs
 * hold requests made before the player is ready; onPrepared, onInfo and onSeekComplete apply them
 * once the player reaches a usable state.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.util.Set;

public final class MediaPlayerHolder implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener,
	MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

	/**
	 * States in which the player may be started or queried; IDLE, COMPLETED and ERROR are not
	 * among them.
	 */
	public static final Set ACTIVE_STATES = ArraysHelper.toSet(new PlaybackState[]{PlaybackState.BUFFERING, PlaybackState.SEEKING, PlaybackState.READY, PlaybackState.PLAYING, PlaybackState.PAUSED});

	public final Context context;
	public RadioPlayerListener listener;
	public PlaybackState state;
	public Uri sourceUri;
	public long pendingSeekMs;
	public boolean prepared;
	public boolean playWhenReady;
	/**
	 * getPlayer takes the player from here, so the player is only obtained when first used.
	 */
	public final PollingTimer playerLazy;

	public MediaPlayerHolder(Context context) {
		context.getClass();
		this.context = context;
		this.playerLazy = new PollingTimer(new PlayerInitializer(this, 0));
		this.state = PlaybackState.IDLE;
	}

	public final boolean isActiveState() {
		return ACTIVE_STATES.contains(state);
	}

	public final MediaPlayer getPlayer() {
		return (MediaPlayer)playerLazy.getValue();
	}

	/**
	 * Outside an active state this only records the wish to play; onPrepared, onInfo or
	 * onSeekComplete starts playback later.
	 */
	public final void play() {
		if(isActiveState()) {
			getPlayer().start();
			setState(PlaybackState.PLAYING);
		}
		playWhenReady = true;
	}

	public final void setState(PlaybackState state) {
		// Setting the current state again does nothing, so the listener sees each change once.
		if(state != this.state) {
			this.state = state;
			RadioPlayerListener listener = this.listener;
			if(listener != null) {
				listener.onPlayerStateChanged(state);
			}
			if(this.listener != null) {
				Uri uri = this.sourceUri;
				if(uri != null && (isActiveState() || this.state == PlaybackState.COMPLETED)) {
					// Duration is read only when prepared and active, and is multiplied by 1000
					// from milliseconds.
					long duration = prepared && isActiveState() ? (long)getPlayer().getDuration() : 0L;
					new PlaybackInfo(uri, 1000L * duration);
					return;
				}
				Timeline timeline = Timelines.DEFAULT;
			}
		}
	}

	@Override
	public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
		mediaPlayer.getClass();
		RadioPlayerListener listener = this.listener;
		if(listener != null) {
			listener.onBufferingUpdate(percent);
		}
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.getClass();
		setState(PlaybackState.COMPLETED);
	}

	@Override
	public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		setState(PlaybackState.ERROR);
		RadioPlayerListener listener = this.listener;
		// Returns true only when a listener exists and reports the error as handled.
		return listener != null && listener.onPlayerError(this, what, extra);
	}

	@Override
	public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
		mediaPlayer.getClass();
		// Code 701 marks buffering; on 702 the state becomes PLAYING if the player is running,
		// else playback starts if wanted, else PAUSED.
		if(what == 701) {
			setState(PlaybackState.BUFFERING);
		} else if(what == 702) {
			if(isActiveState() && getPlayer().isPlaying()) {
				setState(PlaybackState.PLAYING);
			} else if(playWhenReady) {
				play();
			} else {
				setState(PlaybackState.PAUSED);
			}
		}
		// Always returns false whatever the code.
		return false;
	}

	@Override
	public final void onPrepared(MediaPlayer mediaPlayer) {
		mediaPlayer.getClass();
		prepared = true;
		setState(PlaybackState.READY);
		if(listener != null) {
			mediaPlayer.getVideoWidth();
			mediaPlayer.getVideoHeight();
		}
		// A pending seek runs before autoplay; playback then resumes from onSeekComplete when
		// playWhenReady is set.
		if(pendingSeekMs != 0) {
			if(!isActiveState()) {
				return;
			} else {
				setState(PlaybackState.SEEKING);
				// The stored offset is narrowed to int milliseconds, so it must fit in int; it is
				// cleared after one use.
				getPlayer().seekTo((int)this.pendingSeekMs);
				this.pendingSeekMs = 0;
			}
		} else if(playWhenReady) {
			play();
		}
	}

	@Override
	public final void onSeekComplete(MediaPlayer mediaPlayer) {
		mediaPlayer.getClass();
		RadioPlayerListener listener = this.listener;
		if(listener != null) {
			SeekCompleteListener seekListener = listener.seekListener;
			if(seekListener != null) {
				seekListener.onSeekComplete();
			}
		}
		// After a seek, playback resumes if it was wanted; otherwise a prepared player is shown as
		// PAUSED.
		if(playWhenReady) {
			play();
		} else if(prepared) {
			setState(PlaybackState.PAUSED);
		}
	}

	@Override
	public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
		mediaPlayer.getClass();
		if(listener != null) {
			mediaPlayer.getVideoWidth();
			mediaPlayer.getVideoHeight();
		}
	}
}
