/*
 * Keeps the page's recently listened list in sync with a view model and with the search text. Each
 * change to the stored tracks triggers loadTracks, which drops the tracks the server says to hide
 * and stores the rest in tracks. Search changes and load results both feed
 * recentlyListenedTracksChanged, which filters tracks and pushes a fresh item list to the view.
 * Play and favourite requests from items and the bottom sheet act on PlayHelper and the session
 * state.
 */
package com.evroren.recradio.activity.main.fragment.recentlyListened.page;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.source.implementation.other.session.SessionPrefsHelper;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitTracksDataSource;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recentlyListenedTrack.RecentlyListenedTrackViewModel;
import com.evroren.recradio.extensions.TrackCheckShowExtensionsKt;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.EmptySearchItem;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio.util.RecordTextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class RecentlyListenedPageFragmentPresenter extends RecentlyListenedPageFragmentContract.Presenter {

    private final RecentlyListenedTrackViewModel recentlyListenedTrackViewModel;
    /**
     * The list after server-side hiding; it is empty until the first load finishes, and every
     * rebuild filters from it.
     */
    List<? extends BaseTrackPlaylistUnit> tracks = new ArrayList<>();
    private boolean updateAfterRemove;
    /**
     * Null until onSearchTextChanged is first called.
     */
    private String filter = null;
    private Disposable loadDisposable;

    public RecentlyListenedPageFragmentPresenter(Fragment fragment) {
        // The view model is scoped to the fragment, and its list is observed with the fragment as
        // lifecycle owner; a null list becomes empty, so loadTracks always gets a list.
        recentlyListenedTrackViewModel = ViewModelProviders.of(fragment).get(RecentlyListenedTrackViewModel.class);
        recentlyListenedTrackViewModel.get().observe(fragment, recentlyListenedTracks -> {
            if (recentlyListenedTracks == null) {
                recentlyListenedTracks = new ArrayList<>();
            }
            loadTracks(recentlyListenedTracks);
        });
    }

    @Override
    protected void inSearchChanged() {
        // Rebuilding when search is entered or left swaps between the empty-search prompt and the
        // track list.
        super.inSearchChanged();
        recentlyListenedTracksChanged();
    }

    private void loadTracks(List<? extends BaseTrackPlaylistUnit> list) {
        // Asks the server which of these ids to hide and removes them, then replaces tracks on the
        // main thread. An error is logged and the unfiltered list is shown. A newer load replaces
        // any pending one.
        if (loadDisposable != null) {
            compositeDisposable.remove(loadDisposable);
        }
        Disposable d = RetrofitTracksDataSource.Companion.getInstance()
                .tracksToHide(TrackCheckShowExtensionsKt.mapToIds(list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(tracksToHide -> TrackCheckShowExtensionsKt.exclude(list, tracksToHide.getResult()))
                .subscribe(playlistUnits -> {
                    tracks = playlistUnits;
                    recentlyListenedTracksChanged();
                }, throwable -> {
                    Timber.e(throwable);
                    tracks = list;
                    recentlyListenedTracksChanged();
                });
        loadDisposable = d;
        compositeDisposable.add(d);
    }

    private void recentlyListenedTracksChanged() {
        List composite = new ArrayList<>();

        // Searching with blank text lists no tracks at all, only the prompt item.
        if (isInSearch() && isSearchEmpty()) {
            composite.add(new EmptySearchItem(App.getContext().getString(R.string.search_recently_listened)));
        } else {
            List<BaseTrackPlaylistUnit> filteredTracks = filterTracks(tracks);
            for (final BaseTrackPlaylistUnit data : filteredTracks) {
                composite.add(new TrackItem(
                        data,
                        new BasePlaylistUnitItem.Listener() {
                            @Override
                            public void click(BasePlaylistUnitItem item) {
                                // A plain click plays just this track as a one-item queue.
                                PlayHelper.getInstance().play(item.getData(), Arrays.asList(item.getData()), false, null, false, true);
                            }

                            @Override
                            public void longClick(BasePlaylistUnitItem item) {
                                if (item instanceof TrackItem) {
                                    // The long click and the item's last constructor listener both
                                    // open the same bottom sheet.
                                    executeBounded(view -> view.showBottomSheet((TrackItem) item));
                                }
                            }
                        },
                        item -> executeBounded(view -> view.showBottomSheet(item))
                ));
            }

            // An empty source list shows no_recently_listened, while a non-empty list whose filter
            // matches nothing shows not_found; for example, 3 tracks with filter "zz" matching
            // none gives not_found.
            if (tracks.isEmpty()) {
                composite.add(new EmptyItem(App.getContext().getString(R.string.no_recently_listened)));
            } else if (filteredTracks.isEmpty()) {
                composite.add(new EmptyItem(App.getContext().getString(R.string.not_found)));
            }
        }
        // The whole list, placeholder included, is rebuilt and sent on every change.
        executeBounded(view -> view.itemsChanged(composite));
    }

    /**
     * Keeps tracks whose title or subtitle contains the filter, ignoring case. Duplicate ids are
     * skipped only while a filter is set, because ids are recorded only then. For example, filter
     * "rock" over ids 5 ("Rock FM"), 5 ("Rock FM"), 7 ("Jazz") gives just the first 5, while a
     * blank filter returns all three in order.
     */
    private List<BaseTrackPlaylistUnit> filterTracks(List<? extends BaseTrackPlaylistUnit> tracks) {
        List<BaseTrackPlaylistUnit> dataList = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        boolean isEmpty = RecordTextUtils.isEmptyTrimmed(filter);

        for (BaseTrackPlaylistUnit data : tracks) {
            if (!ids.contains(data.getId())) {
                boolean hasEqual = isEmpty;
                if (!isEmpty) {
                    String title = data.getTitle();
                    String subtitle = data.getSubtitle();

                    if ((title != null && title.toLowerCase().contains(filter.toLowerCase()))
                            || (subtitle != null && subtitle.toLowerCase().contains(filter.toLowerCase()))) {
                        hasEqual = true;
                    }
                }
                if (hasEqual) {
                    if (!isEmpty) {
                        ids.add(data.getId());
                    }

                    dataList.add(data);
                }
            }
        }
        return dataList;
    }

    private void filterChanged() {
        recentlyListenedTracksChanged();
    }

    @Override
    public void onSearchTextChanged(String newFilter) {
        this.filter = newFilter;
        filterChanged();
    }

    private boolean isSearchEmpty() {
        return RecordTextUtils.isEmptyTrimmed(filter);
    }

    @Override
    public void onPlayButtonClicked(BaseTrackPlaylistUnit data) {
        // Acts as a toggle: the track playing now is paused, and any other track starts as a
        // one-item queue.
        if (PlayHelper.getInstance().isPlaying(data)) {
            PlayHelper.getInstance().pause();
        } else {
            PlayHelper.getInstance().play(data, Arrays.asList(data));
        }
    }

    @Override
    public void onFavoriteClick(BaseTrackPlaylistUnit data) {
        // Tracks that cannot be favourited are ignored silently.
        if (!(data instanceof IFavoritablePlaylistUnit)) {
            return;
        }
        // Without a session, nothing is changed; the user gets an error whose action opens login.
        if (SessionPrefsHelper.getSession(App.getContext()) == null) {
            executeBounded(view -> showError(App.getContext().getString(R.string.authorise_description),
                    App.getContext().getString(R.string.authorise_action),
                    v -> executeBounded(RecentlyListenedPageFragmentContract.View::openLoginActivity)));
        } else {
            IFavoritablePlaylistUnit favoritableData = (IFavoritablePlaylistUnit) data;
            // Flips the favourite state; only adding shows the confirmation text from getAddText.
            if (favoritableData.isFavorite()) {
                favoritableData.setFavoriteWithMetrica(favoritableData, false);
            } else {
                favoritableData.setFavoriteWithMetrica(favoritableData, true);
                showCustomMessage(favoritableData.getAddText(App.getContext()));
            }
        }
    }
}
