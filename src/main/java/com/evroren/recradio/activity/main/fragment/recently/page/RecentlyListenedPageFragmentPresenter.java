/*
 * Shows the recently listened history as recycler items. The constructor observes a ViewModel's
 * LiveData, and each emission goes through handleTracksLoaded and loadTracks, which asks the
 * server which ids to hide and stores the remaining tracks through setLoadedTracks.
 * recentlyListenedTracksChanged rebuilds the whole item list from two shared fields, tracks and
 * filter, together with the base class's search mode, and hands it to the view. Any change to one
 * of these inputs has to be followed by a rebuild, which onSearchTextChanged and inSearchChanged
 * both trigger. Item taps play one track, long taps open a bottom sheet, and favourite taps toggle
 * the favourite state after an authorisation check.
 */
package com.evroren.recradio.activity.main.fragment.recently.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitTracksDataSource;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recently.RecentlyListenedTrackViewModel;
import com.evroren.recradio.extensions.TrackCheckShowExtensionsKt;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.EmptySearchItem;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio.util.RecordTextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.ViewModelProvider;

public class RecentlyListenedPageFragmentPresenter extends RecentlyListenedPageFragmentContract.Presenter {

    /**
     * The last accepted list after hiding. It starts empty, so a rebuild before the first load
     * shows the "no recently listened" item. It is replaced, never mutated.
     */
    @NonNull
    List<? extends BaseTrackPlaylistUnit> tracks = new ArrayList<>();
    /**
     * The raw search text; null means nothing has been typed yet, and isSearchEmpty treats it as
     * empty.
     */
    @Nullable
    private String filter = null;
    /**
     * Holds only the latest server request, so loadTracks can drop it from compositeDisposable
     * when a newer list arrives.
     */
    private Disposable loadDisposable;
    private boolean updateAfterRemove;

    public RecentlyListenedPageFragmentPresenter(@NonNull Fragment fragment) {
        // The ViewModel is scoped to the fragment and observed with the fragment as lifecycle
        // owner, so emissions stop with its lifecycle. Every emission, including the current value
        // on subscription, starts a new server check.
        new ViewModelProvider(fragment)
                .get(RecentlyListenedTrackViewModel.class)
                .get()
                .observe(fragment, it -> handleTracksLoaded(this, it));
    }

    /**
     * Static helper that takes the presenter explicitly; a null list from the LiveData is turned
     * into an empty one so loadTracks can rely on its non-null contract.
     */
    private static void handleTracksLoaded(RecentlyListenedPageFragmentPresenter presenter, List<? extends BaseTrackPlaylistUnit> tracks) {
        if (tracks == null) {
            tracks = new ArrayList<>();
        }
        presenter.loadTracks(tracks);
    }

    private void loadTracks(@NonNull List<? extends BaseTrackPlaylistUnit> tracks) {
        // Sends the ids to the server to learn which tracks to hide. Because observeOn comes
        // before map, the exclusion runs on the main thread. If the request fails, the stored
        // history is shown unfiltered. A newer load replaces any pending one.
        if (loadDisposable != null) {
            // CompositeDisposable.remove also disposes the removed request, so a slower older
            // response can no longer overwrite a newer list.
            compositeDisposable.remove(loadDisposable);
        }
        loadDisposable = RetrofitTracksDataSource.Companion.getInstance().tracksToHide(TrackCheckShowExtensionsKt.mapToIds(tracks))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(hiddenTracks -> TrackCheckShowExtensionsKt.exclude(tracks, hiddenTracks.getResult()))
                .subscribe(visibleTracks -> setLoadedTracks(this, visibleTracks), (throwable) -> {
                    // The fallback passes the unfiltered list, the same one that was sent for
                    // checking.
                    setLoadedTracks(this, tracks);
                });
        compositeDisposable.add(loadDisposable);
    }

    /**
     * Stores the given list by reference and immediately rebuilds the items from it.
     */
    private static void setLoadedTracks(RecentlyListenedPageFragmentPresenter presenter, List<? extends BaseTrackPlaylistUnit> tracks) {
        presenter.tracks = tracks;
        presenter.recentlyListenedTracksChanged();
    }

    private void recentlyListenedTracksChanged() {
        List items = new ArrayList<>();
        // In search mode with an empty query, only the search prompt item is shown; otherwise the
        // stored tracks are filtered into items. For example, opening search before typing (filter
        // null) shows the prompt.
        if (!isInSearch() || !isSearchEmpty()) {
            // This local list shadows the field; the empty-state checks below need both the local
            // list and the field.
            List<BaseTrackPlaylistUnit> tracks = filterTracks(this.tracks);
            for (BaseTrackPlaylistUnit unit : tracks) {
                items.add(new TrackItem(unit, new BasePlaylistUnitItem.Listener() {
                    @Override
                    public void click(@NonNull BasePlaylistUnitItem basePlaylistItem) {
                        // The tapped track is passed as a one-element queue, so playback does not
                        // move on to other history entries.
                        PlayHelper.getInstance().play(basePlaylistItem.getData(), Collections.singletonList(basePlaylistItem.getData()),
                                false, null, false, true);
                    }

                    @Override
                    public void longClick(@NonNull BasePlaylistUnitItem basePlaylistItem) {
                        // Guards the cast below; other item kinds get no bottom sheet.
                        if (basePlaylistItem instanceof TrackItem) {
                            RecentlyListenedPageFragmentPresenter.this.executeBounded(view ->
                                    view.showBottomSheet((TrackItem) basePlaylistItem));
                        }
                    }
                }, item -> onFavoriteClick(item.getData())));
            }
            // The field decides "nothing listened yet" and the filtered list decides "nothing
            // found". For example, 5 stored tracks with a query matching none of them add only the
            // not_found item.
            if (this.tracks.isEmpty()) {
                items.add(new EmptyItem(App.getContext().getString(R.string.no_recently_listened)));
            } else if (tracks.isEmpty()) {
                items.add(new EmptyItem(App.getContext().getString(R.string.not_found)));
            }
        } else {
            items.add(new EmptySearchItem(App.getContext().getString(R.string.search_recently_listened)));
        }
        // The complete list replaces the view's items in one call.
        executeBounded((view) -> view.itemsChanged(items));
    }

    private boolean isSearchEmpty() {
        return RecordTextUtils.isEmptyTrimmed(this.filter);
    }

    @NonNull
    private List<BaseTrackPlaylistUnit> filterTracks(@NonNull List<? extends BaseTrackPlaylistUnit> tracks) {
        // With an empty filter every track is kept in order, including repeated ids, because
        // foundIds is filled only while filtering. With a query, a track is kept if its title or
        // subtitle contains the query case-insensitively, and only the first match for each id is
        // kept. For example, ids [7, 7, 9] with all three matching give [7, 9].
        List<BaseTrackPlaylistUnit> result = new ArrayList<>();
        List<Long> foundIds = new ArrayList<>();
        boolean emptyFilter = isSearchEmpty();
        for (BaseTrackPlaylistUnit track : tracks) {
            if (foundIds.contains(track.getId())) continue;
            if (!emptyFilter) {
                String title = track.getTitle();
                String subtitle = track.getSubtitle();
                // A null title or subtitle counts as not matching; both sides are lower-cased with
                // the default locale.
                if ((title == null || !title.toLowerCase().contains(this.filter.toLowerCase()))
                        && (subtitle == null || !subtitle.toLowerCase().contains(this.filter.toLowerCase()))) {
                    continue;
                }
                // An id is recorded only after a match, so a non-matching earlier copy does not
                // block a later one.
                foundIds.add(track.getId());
            }
            result.add(track);
        }
        return result;
    }

    private void filterChanged() {
        recentlyListenedTracksChanged();
    }

    @Override
    public void onPlayButtonClicked(@NonNull BaseTrackPlaylistUnit unit) {
        // Toggles playback: the unit that is already playing is paused, and any other unit starts
        // playing as a one-element queue.
        if (PlayHelper.getInstance().isPlaying(unit)) {
            PlayHelper.getInstance().pause();
        } else {
            PlayHelper.getInstance().play(unit, Collections.singletonList(unit));
        }
    }

    @Override
    public void onFavoriteClick(@NonNull BaseTrackPlaylistUnit playlistUnit) {
        // Units that cannot be favourited are ignored without feedback.
        if (playlistUnit instanceof IFavoritablePlaylistUnit) {
            if (!SessionService.isAuthorized()) {
                // Ask the user to sign in; the action button leads to authorisation.
                executeBounded(view -> showError(App.getContext().getString(R.string.authorise_description),
                        App.getContext().getString(R.string.authorise_action),
                        v -> executeBounded(authView -> authView.openAuthorization())));
                return;
            }
            IFavoritablePlaylistUnit favoritablePlaylistUnit = (IFavoritablePlaylistUnit) playlistUnit;
            // Removing a favourite shows no message; adding one shows the unit's own add text.
            if (favoritablePlaylistUnit.isFavorite()) {
                favoritablePlaylistUnit.setFavoriteWithMetrica(favoritablePlaylistUnit, false);
            } else {
                favoritablePlaylistUnit.setFavoriteWithMetrica(favoritablePlaylistUnit, true);
                showCustomMessage(favoritablePlaylistUnit.getAddText(App.getContext()));
            }
        }
    }

    @Override
    public void onSearchTextChanged(@Nullable String text) {
        // Stores the text as given, null included; trimming and case handling happen only when
        // reading it.
        this.filter = text;
        filterChanged();
    }

    @Override
    public void inSearchChanged() {
        // The base class is updated first, so the rebuild reads the new isInSearch state.
        super.inSearchChanged();
        recentlyListenedTracksChanged();
    }
}
