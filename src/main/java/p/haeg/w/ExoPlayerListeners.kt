/*
 * Builds a Player.Listener whose only active callback is onPlaybackStateChanged: each time the
 * player reports STATE_READY, provider runs on the main thread. Every other listener method,
 * current and deprecated, is an empty override, so those events are ignored.
 */
package p.haeg.w

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import unnamed.Timeline
import com.google.android.exoplayer2.TrackSelectionParameters
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.VideoSize
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup

/**
 * provider may run more than once per player, because each entry into STATE_READY triggers it;
 * READY, then BUFFERING, then READY calls it twice.
 */
internal fun createPlayerListener(provider: () -> Unit) = object : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Both the state check and provider run inside MainThreadRunner.runOnMainThread, so
        // provider executes on the main thread whichever thread the player calls back on.
        MainThreadRunner.runOnMainThread {
            if (playbackState == Player.STATE_READY) {
                provider.invoke()
            }
        }
    }


    // The audio, device, timeline, track and metadata events below are accepted and dropped; only
    // the playback state callback above feeds provider.
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {

    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {

    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {

    }

    override fun onCues(cueGroup: CueGroup) {

    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {

    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {

    }

    // Batched event sets are ignored too, so state changes reach provider only through the
    // per-event callback above.
    override fun onEvents(player: Player, events: Player.Events) {

    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    // Deprecated callbacks are overridden with empty bodies and keep their @Deprecated marker from
    // the Java interface.
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {

    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    override fun onMetadata(metadata: Metadata) {

    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    // Errors do not call provider; if playback fails before reaching STATE_READY, provider is
    // never invoked.
    override fun onPlayerError(error: PlaybackException) {

    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {

    }

    override fun onRenderedFirstFrame() {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

    }

    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    // A new timeline does nothing by itself; provider only runs once the player reports
    // STATE_READY.
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

    }

    override fun onTracksChanged(tracks: Tracks) {

    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {

    }

    override fun onVolumeChanged(volume: Float) {

    }

    // A cleared or changed error is likewise ignored.
    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>) {

    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {

    }


}
