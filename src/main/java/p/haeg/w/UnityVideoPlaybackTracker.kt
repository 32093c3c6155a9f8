/*
 * Finds a VideoPlayerView in the given activity, mutes it if it has sound, and reports the prior
 * mute state, its duration and background playback to the callback.
 */
package p.haeg.w

import android.app.Activity
import com.unity3d.services.ads.video.VideoPlayerView

internal class UnityVideoPlaybackTracker(playerParams: PlayerParams) :
    BasePlayer(playerParams), PlaybackTracker {

    init {
        registerPlayer()
    }

    override fun playVideo(any: Any?, callback: PlaybackCallback) {
        // Returns without calling back when the player is unavailable, the class is absent, the
        // argument is not an Activity, or no such view is found.
        val isAvailable = PlayerAvailability.isAvailable() && ClassPresence.isPresent("com.unity3d.services.ads.video.VideoPlayerView")
        if (!isAvailable) return

        val activity = any as? Activity ?: return

        ViewFinder
            .findView(activity, "com.unity3d.services.ads.video.VideoPlayerView")
            ?.let { it as? VideoPlayerView }
            ?.let { playerView -> reportPlaybackState(callback, muteToggle(playerView), playerView.duration) }
    }

    override fun onStop() {

    }

    /**
     * Returns the state from before the call: a volume of 0.4 is set to 0 and reported as UnMuted,
     * and a second call then reports Muted.
     */
    fun muteToggle(player: VideoPlayerView): PlaybackState {
        return if (player.volume == 0f) {
            PlaybackState.Muted
        } else {
            player.volume = 0f
            PlaybackState.UnMuted
        }
    }

    fun reportPlaybackState(
        callback: PlaybackCallback,
        playbackState: PlaybackState,
        duration: Long,

    ) {
        callback.onPlaybackResult(
            PlaybackResult(
                state = playbackState,
                isBackgroundPlayback = true,
                duration = duration,
            )
        )
    }
}
