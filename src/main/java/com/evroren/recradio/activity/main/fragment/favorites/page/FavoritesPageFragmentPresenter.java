/*
 * Builds the list shown on one favorites page, either favorite tracks or favorite podcast tracks
 * depending on favoriteType, from a Room-backed LiveData that the constructor subscribes to. Each
 * delivered list is stored in tracks and turned into recycler items. Search text and search mode
 * changes rebuild the items from that stored list by filtering on title and subtitle. Item
 * callbacks start playback, open the bottom sheet or the podcast info dialog, and toggle a track's
 * favorite flag; a flag set on removing the last track makes the next delivered list update state
 * without rebuilding the view.
 */
package com.evroren.recradio.activity.main.fragment.favorites.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerInfoSheetDialog;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackViewModel;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.EmptySearchItem;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio.util.RecordTextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.lifecycle.ViewModelProvider;

public class FavoritesPageFragmentPresenter extends FavoritesPageFragmentContract.Presenter {

    private final Fragment fragment;
    /**
     * 0 selects favorite tracks; any other value selects favorite podcast tracks.
     */
    private final int favoriteType;
    @NonNull
    List<? extends BaseTrackPlaylistUnit> tracks = new ArrayList<>();
    @Nullable
    private String filter = null;
    /**
     * Set when the only remaining track is removed so the following data delivery skips one
     * rebuild; it is cleared by that delivery.
     */
    private boolean updateAfterRemove;

    public FavoritesPageFragmentPresenter(@NonNull Fragment fragment, int favoriteType) {
        super();

        this.favoriteType = favoriteType;
        this.fragment = fragment;

        // Both observers are bound to the fragment's lifecycle and keep the same state, so the two
        // pages differ only in the data source and empty-state texts.
        if(favoriteType == 0) {
            new ViewModelProvider(fragment)
                    .get(FavoriteTrackViewModel.class)
                    .get()
                    .observe(fragment, this::onTracksLoadedInternal);
        } else {
            new ViewModelProvider(fragment)
                    .get(FavoritePodcastTrackViewModel.class)
                    .get()
                    .observe(fragment, this::onTracksReloadedInternal);
        }
    }

    @Override
    public void inSearchChanged() {
        super.inSearchChanged();
        filterChanged();
    }

    private static void itemsChangedOnView(List items, FavoritesPageFragmentContract.View view) {
        view.itemsChanged(items);
    }

    private void onTracksLoadedInternal(List<? extends BaseTrackPlaylistUnit> newTracks) {
        this.tracks = newTracks == null ? new ArrayList<>() : newTracks;

        if(updateAfterRemove) {
            updateAfterRemove = false;
            return;
        }
        onTracksChanged();
    }

    private void onTracksChanged() {
        ArrayList list = new ArrayList<>();

        // In search mode with a blank query only a search prompt is shown, and no tracks are
        // listed.
        if(isInSearch() && isSearchEmpty()) {
            list.add(new EmptySearchItem(App.getContext().getString(
                    favoriteType == 0
                            ? R.string.favorites_search_tracks
                            : R.string.favorites_search_podcasts
                    )));
        } else {
            List<BaseTrackPlaylistUnit> filteredTracks = filterTracks(tracks);

            // Iterates backwards, so source order [A, B, C] is shown as C, B, A.
            for (int i = filteredTracks.size() - 1; i >= 0; i--) {
                BaseTrackPlaylistUnit playlistUnit = filteredTracks.get(i);

                list.add(new TrackItem(
                        playlistUnit,
                        new BasePlaylistUnitItem.Listener() {
                            @Override
                            public void click(@NonNull BasePlaylistUnitItem item) {
                                // Regular favorite tracks play as a single-item playlist; favorite
                                // podcast tracks play with the whole filtered list as the queue.
                                if (!(item.getData() instanceof FavoritePodcastTrack)) {
                                    PlayHelper.getInstance().play(item.getData(), Collections.singletonList(item.getData()));
                                } else {
                                    PlayHelper.getInstance().play(item.getData(), filteredTracks);
                                }
                            }

                            @Override
                            public void longClick(@NonNull BasePlaylistUnitItem item) {
                            }
                        },
                            trackItem -> showTrackBottomSheetInternal(filteredTracks, trackItem),
                            playlistUnit instanceof PodcastTrack
                                    ? () -> showPodcastInfoInternal(playlistUnit)
                                    : null));
            }

            // An empty source list gets a page-specific empty text; a non-empty list that the
            // filter empties gets the generic "not found" text instead.
            if(tracks.isEmpty()) {
                list.add(
                        favoriteType == 0 ?
                                new EmptyItem(App.getContext().getString(R.string.no_favorite_tracks)) :
                                new EmptyItem(App.getContext().getString(R.string.no_favorite_podcast_tracks))
                );

            } else if(filteredTracks.isEmpty()) {
                list.add(new EmptyItem(App.getContext().getString(R.string.not_found)));
            }
        }
        // The list is built first and handed to the view in one call, so the view replaces its
        // items all at once.
        executeBounded(view -> itemsChangedOnView(list, view));
    }

    private boolean isSearchEmpty() {
        // A null, empty or whitespace-only filter counts as empty.
        return RecordTextUtils.isEmptyTrimmed(filter);
    }

    @Override
    public void onSearchTextChanged(@Nullable String query) {
        this.filter = query;
        filterChanged();
    }

    private void filterChanged() {
        onTracksChanged();
    }

    @NonNull
    private List<BaseTrackPlaylistUnit> filterTracks(@NonNull List<? extends BaseTrackPlaylistUnit> tracks) {
        List<BaseTrackPlaylistUnit> filteredTracks = new ArrayList<>();
        // With a blank filter every track passes; otherwise a track passes when its title or
        // subtitle contains the filter, ignoring case, for example filter "Rock" matches title
        // "Classic rock".
        for (BaseTrackPlaylistUnit track : tracks) {
            if (!RecordTextUtils.isEmptyTrimmed(filter)) {
                String title = track.getTitle();
                String subTitle = track.getSubtitle();
                // A track whose title and subtitle are both null is dropped whenever a filter is
                // set.
                if (title == null || !title.toLowerCase().contains(filter.toLowerCase())) {
                    if (subTitle == null || !subTitle.toLowerCase().contains(filter.toLowerCase())) {
                        continue;
                    }
                }
            }
            filteredTracks.add(track);
        }
        return filteredTracks;
    }

    private static void showBottomSheetOnView(TrackItem item, List<BaseTrackPlaylistUnit> filteredTracks, FavoritesPageFragmentContract.View view) {
        view.showBottomSheet(item, filteredTracks);
    }

    private void showTrackBottomSheetInternal(List<BaseTrackPlaylistUnit> filteredTracks, TrackItem trackItem) {
        executeBounded(view -> showBottomSheetOnView(trackItem, filteredTracks, view));
    }

    @Override
    public void onPlayButtonClicked(@NonNull BaseTrackPlaylistUnit trackModel, @NonNull List<BaseTrackPlaylistUnit> track) {
        // Acts as a toggle: pauses if this unit is the one playing, otherwise plays it with the
        // given list as the queue.
        if (PlayHelper.getInstance().isPlaying(trackModel)) {
            PlayHelper.getInstance().pause();
        } else {
            PlayHelper.getInstance().play(trackModel, track);
        }
    }

    @Override
    public void onRemoveFromFavoriteClick(@NonNull TrackItem item) {
        BaseTrackPlaylistUnit track = item.getData();

        // Units that cannot be marked favorite are ignored and the view is not told about them.
        if (track instanceof IFavoritablePlaylistUnit) {
            // Removing the last track sets the skip flag so the reload that follows does not
            // redraw over the view's own removal.
            if(tracks.size() == 1) {
                updateAfterRemove = true;
            }

            IFavoritablePlaylistUnit playlistUnit = (IFavoritablePlaylistUnit) track;
            // The favorite flag is toggled, not forced to false; the view removes the item
            // immediately instead of waiting for the reload.
            playlistUnit.setFavorite(!playlistUnit.isFavorite());
            executeBounded(view -> itemRemovedOnView(item, view));
        }
    }

    private static void itemRemovedOnView(TrackItem item, FavoritesPageFragmentContract.View view) {
        view.itemRemoved(item);
    }

    private void showPodcastInfoInternal(BaseTrackPlaylistUnit playlistUnit) {
        TracksPlayerInfoSheetDialog infoSheetDialog = new TracksPlayerInfoSheetDialog(playlistUnit);
        // Shown through the child fragment manager, so the dialog is tied to this page's fragment.
        infoSheetDialog.show(fragment.getChildFragmentManager(), "TrackPlayerInfoSheetDialog");
    }

    /**
     * Same handling as onTracksLoadedInternal; it is used as the observer for the podcast page.
     */
    private void onTracksReloadedInternal(List newTracks) {
        this.tracks = newTracks == null ? new ArrayList<>() : newTracks;

        if(updateAfterRemove) {
            updateAfterRemove = false;
            return;
        }
        onTracksChanged();
    }

    /**
     * Static forwarders below only delegate to the private instance or view methods.
     */
    public static void onTracksReloaded(FavoritesPageFragmentPresenter presenter, List newTracks) {
        presenter.onTracksReloadedInternal(newTracks);
    }

    public static void showPodcastInfo(FavoritesPageFragmentPresenter presenter, PodcastTrack playlistUnit) {
        presenter.showPodcastInfoInternal(playlistUnit);
    }

    public static void updateItemsView(ArrayList list, FavoritesPageFragmentContract.View view) {
        itemsChangedOnView(list, view);
    }

    public static void onTracksLoaded(FavoritesPageFragmentPresenter presenter, List tracks) {
        presenter.onTracksLoadedInternal(tracks);
    }

    public static void itemRemovedView(TrackItem item, FavoritesPageFragmentContract.View view) {
        itemRemovedOnView(item, view);
    }

    public static void showBottomSheetView(TrackItem item, List<BaseTrackPlaylistUnit> filteredTracks, FavoritesPageFragmentContract.View view) {
        showBottomSheetOnView(item, filteredTracks, view);
    }

    public static void showTrackBottomSheet(FavoritesPageFragmentPresenter presenter, List<BaseTrackPlaylistUnit> filteredTracks, TrackItem trackItem) {
        presenter.showTrackBottomSheetInternal(filteredTracks, trackItem);
    }

}
