/*
 * One class that serves as many small callbacks, chosen by a kind code passed in with a delegate
 * object. As a selection factory it builds one option per track in a group. As a listener invoker
 * it casts the delegate to a metadata, cue, parameter, size or device value and hands it to one
 * listener callback. As an action it runs a logout or a favorites sync. Callers must pair each
 * kind with a delegate, and with listeners, of the matching types, or the casts throw
 * ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcast.FavoritePodcastRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationRepository;
import com.evroren.recradio.util.DeviceCodeHelper;

import maticoo.okhttp3.Call;
import maticoo.okhttp3.EventListener;

public final class MultiListener implements AdaptiveSelectionFactory, TrackSelectionFactory, CompletableMapper, Action, EventListener.Factory, Consumer2, Notifier, Invoker {
    /**
     * Selects the branch in invoke and run. createTrackSelections, createAdaptiveSelections, apply
     * and create ignore it.
     */
    public final int kind;
    public final Object delegate;

    public MultiListener(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public final FixedList createTrackSelections(int groupIndex, TrackGroup group, int[] support) {
        TrackParameters params = (TrackParameters) this.delegate;
        ListBuilder builder = ChunkFormat.builder();
        for (int index = 0; index < group.length; index++) {
            builder.add(new TrackOption(groupIndex, group, index, params, support[index]));
        }
        return builder.build();
    }

    @Override
    public final Object apply(Object obj) {
        // Passes the delegate handler and the incoming response to the device-code helper and
        // returns its result unchanged.
        return DeviceCodeHelper.mapResponse((DeviceCodeHandler) this.delegate, obj);
    }

    @Override
    public final FixedList createAdaptiveSelections(int groupIndex, AdaptiveTrackGroup group, int[] support) {
        AdaptiveParameters params = (AdaptiveParameters) this.delegate;
        ListBuilder builder = ChunkFormat.builder();
        for (int index = 0; index < group.length; index++) {
            builder.add(new AdaptiveTrackOption(groupIndex, group, index, params, support[index]));
        }
        return builder.build();
    }

    @Override
    public final EventListener create(Call call) {
        // Each call gets an event listener built from the delegate listener and that call by the
        // library's static helper.
        return EventListener.a((EventListener) this.delegate, call);
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds 8 to 23 each map to one callback on one of three listener interfaces, and the
        // listener must implement the interface used by that kind. Any other kind falls to the
        // default branch, which expects a DeviceInfo delegate.
        switch (this.kind) {
            case 8: {
                MediaMetadata metadata = (MediaMetadata) this.delegate;
                ((ExtendedPlaybackListener) listener).onMediaMetadataChanged(metadata);
                return;
            }
            case 9: {
                MediaMetadataSnapshot snapshot = (MediaMetadataSnapshot) this.delegate;
                ((SkipSilenceListener) listener).onMediaMetadataChanged(snapshot);
                return;
            }
            case 10: {
                MediaMetadataState state = (MediaMetadataState) this.delegate;
                ((PlaybackListener) listener).onMediaMetadataUpdated(state);
                return;
            }
            case 11: {
                AudioAttributes attributes = (AudioAttributes) this.delegate;
                ((ExtendedPlaybackListener) listener).onAudioAttributesChanged(attributes);
                return;
            }
            case 12: {
                SelectionParameters parameters = (SelectionParameters) this.delegate;
                ((PlaybackListener) listener).onParametersChanged(parameters);
                return;
            }
            case 13: {
                TrackSelectionParameters parameters = (TrackSelectionParameters) this.delegate;
                ((ExtendedPlaybackListener) listener).onTrackSelectionParametersChanged(parameters);
                return;
            }
            case 14: {
                CueGroupState cueGroupState = (CueGroupState) this.delegate;
                ((PlaybackListener) listener).onCueGroupChanged(cueGroupState);
                return;
            }
            case 15: {
                CueGroup cueGroup = (CueGroup) this.delegate;
                ((ExtendedPlaybackListener) listener).onCues(cueGroup);
                return;
            }
            case 16: {
                CueSet cueSet = (CueSet) this.delegate;
                ((SkipSilenceListener) listener).onCues(cueSet);
                return;
            }
            // Kinds 17 to 19 read the value from the source's owner at invoke time. Kinds 8 to 10
            // instead pass a value fixed when this object was built.
            case 17: {
                MetadataStateSource source = (MetadataStateSource) this.delegate;
                ((PlaybackListener) listener).onMediaMetadataUpdated(source.owner.metadataState);
                return;
            }
            case 18: {
                MetadataSource source = (MetadataSource) this.delegate;
                ((ExtendedPlaybackListener) listener).onMediaMetadataChanged(source.owner.metadata);
                return;
            }
            case 19: {
                MetadataSnapshotSource source = (MetadataSnapshotSource) this.delegate;
                ((SkipSilenceListener) listener).onMediaMetadataChanged(source.owner.metadataSnapshot);
                return;
            }
            case 20: {
                TimedMetadata timedMetadata = (TimedMetadata) this.delegate;
                ((PlaybackListener) listener).onMetadataReceived(timedMetadata);
                return;
            }
            case 21: {
                PlayerMetadata playerMetadata = (PlayerMetadata) this.delegate;
                ((ExtendedPlaybackListener) listener).onMetadata(playerMetadata);
                return;
            }
            case 22: {
                Metadata metadata = (Metadata) this.delegate;
                ((SkipSilenceListener) listener).onMetadata(metadata);
                return;
            }
            case 23: {
                VideoSize videoSize = (VideoSize) this.delegate;
                ((ExtendedPlaybackListener) listener).onVideoSizeChanged(videoSize);
                return;
            }
            default: {
                DeviceInfo deviceInfo = (DeviceInfo) this.delegate;
                ((SkipSilenceListener) listener).onDeviceInfoChanged(deviceInfo);
                return;
            }
        }
    }

    @Override
    public final void run() {
        // Kind 6 logs the session out, and kinds 27 and 28 sync favorite podcasts and podcast
        // tracks. Every other kind is treated as a station sync, so its delegate must be a
        // FavoriteStationRepository.
        switch (this.kind) {
            case 6:
                ((SessionService) this.delegate).logOut();
                return;
            case 27:
                FavoritePodcastRepository.syncFavorites((FavoritePodcastRepository) this.delegate);
                return;
            case 28:
                FavoritePodcastTrackRepository.syncFavorites((FavoritePodcastTrackRepository) this.delegate);
                return;
            default:
                FavoriteStationRepository.syncFavorites((FavoriteStationRepository) this.delegate);
        }
    }
}
