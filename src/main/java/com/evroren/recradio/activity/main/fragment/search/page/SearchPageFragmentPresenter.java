/*
 * Searches as the user types and shows one kind of result. Each text change cancels the pending
 * request, normalizes the query and starts a delayed network search, and the response is turned
 * into list items for the view. Which kind is shown (stations, podcasts or tracks) is fixed by the
 * itemLoad given at construction. Only one search is pending at a time through searchDisposable,
 * which is also cancelled when the view is destroyed. Text present when the search back or close
 * button is clicked is stored as a recent search.
 */
package com.evroren.recradio.activity.main.fragment.search.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.search.SearchResponse;
import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitSearchDataSource;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recent.RecentSearchViewModel;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.station.StationItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio.recycler.item.podcast.PodcastItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchPageFragmentPresenter extends SearchPageFragmentContract.Presenter {

    /**
     * Holds the pending or running search; it is not added to compositeDisposable, so cancelSearch
     * is what disposes it.
     */
    @Nullable
    Disposable searchDisposable;
    /**
     * Debounce delay in milliseconds, applied through delaySubscription in search.
     */
    private static final int SEARCH_DELAY = 300;

    private final int itemLoad;
    private final RecentSearchViewModel recentSearchViewModel;

    /**
     * itemLoad is unboxed into an int, so it must not be null. 0 and 2 select stations, 1 podcasts
     * and 3 tracks; any other value yields only the not-found entry.
     */
    public SearchPageFragmentPresenter(@NonNull Fragment fragment, Integer itemLoad) {
        this.itemLoad = itemLoad;
        this.recentSearchViewModel = new ViewModelProvider(fragment).get(RecentSearchViewModel.class);
        this.recentSearchViewModel.get().observe(fragment, recentSearch -> {});
    }

    @Override
    public void bindViewAfterTransaction(boolean firstTimeCreated) {
        super.bindViewAfterTransaction(firstTimeCreated);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelSearch();
    }

    @Override
    public void onSearchTextChanged(@Nullable String text) {
        cancelSearch();
        if (text == null) {
            text = "";
        }
        // Example: "  ROCK  radio" is lowercased, title-cased to "  Rock  Radio " and then trimmed
        // in search to "Rock  Radio". Null text searches with an empty string.
        search(toTitleCase(text.toLowerCase(Locale.ROOT)));
    }

    @Override
    public void searchBackClicked(@Nullable String text) {
        super.searchBackClicked(text);
        processRecentSearch(text);
    }

    @Override
    public void searchCloseClicked(@Nullable String text) {
        super.searchCloseClicked(text);
        processRecentSearch(text);
    }

    private void processRecentSearch(@Nullable String s) {
        // Null text is skipped, but an empty string is still added.
        if (s != null) {
            recentSearchViewModel.add(s);
        }
    }

    private void cancelSearch() {
        // Disposing an active subscription and clearing the field leaves at most one search alive.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
    }

    private void search(@NonNull  String query) {
        query = query.trim();
        Single<SearchResponse> request = RetrofitSearchDataSource.getInstance().search(query);
        // delayed request whose result is delivered on the main thread
        // Failures are printed and the view then shows the not-found entry instead of older results.
        Disposable observer = request.delaySubscription(SEARCH_DELAY, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> processSearchResponse(r), e -> {
                    e.printStackTrace();
                    List items = new ArrayList<>();
                    items.add(new EmptyItem(App.getContext().getString(R.string.not_found)));
                    executeBounded(view -> view.setEmptySearchVisible(false));
                    executeBounded(((view) -> view.itemsChanged(items)));
                });
        // Kept so the next text change or onDestroyView can dispose it; a change within
        // SEARCH_DELAY disposes it before the request is subscribed.
        searchDisposable = observer;
    }

    private void processSearchResponse(@NonNull SearchResponse searchResponse) {
        List items = new ArrayList<>();
        // The raw list can hold any item type. A kind with no entries leaves it empty, which is
        // filled with the not-found entry below.
        switch (itemLoad) {
            case 0:
            case 2:
                List<Station> stations = searchResponse.getResult().getStations();
                if (stations.size() > 0) {
                    for (Station station: stations
                    ) {
                        StationItem stationItem = new StationItem(station, new BasePlaylistUnitItem.Listener() {
                            @Override
                            public void click(@NonNull BasePlaylistUnitItem item) {
                                // A click plays the station with all stations of this response as
                                // the queue; a long click does nothing.
                                PlayHelper.getInstance().play(item.getData(), searchResponse.getResult().getStations());
                            }

                            @Override
                            public void longClick(@NonNull BasePlaylistUnitItem item) {

                            }
                        });
                        items.add(stationItem);
                    }
                }
                break;
            case 1:
                List<Podcast> podcasts = searchResponse.getResult().getPodcasts();
                if (podcasts.size() > 0) {
                    for (Podcast podcast: podcasts
                    ) {
                        PodcastItem podcastItem = new PodcastItem(podcast, new PodcastItem.Listener() {
                            @Override
                            public void click(@NonNull PodcastItem item) {
                                // A click opens the podcast's page in the view; follow has no
                                // action here.
                                executeBounded(view -> view.openPodcastFragment(item.getData()));
                            }

                            @Override
                            public void follow(@NonNull PodcastItem item) {
                            }
                        });
                        items.add(podcastItem);
                    }
                }
                break;
            case 3:
                List<Track> tracks = searchResponse.getResult().getTracks();
                if (tracks.size() > 0) {
                    for (Track track: tracks
                    ) {
                        TrackItem trackItem = new TrackItem(track, new BasePlaylistUnitItem.Listener() {
                            @Override
                            public void click(@NonNull BasePlaylistUnitItem item) {
                                PlayHelper.getInstance().play(item.getData(), searchResponse.getResult().getTracks());
                            }

                            @Override
                            public void longClick(@NonNull BasePlaylistUnitItem item) {
                            }
                        }, moreItem -> executeBounded(view -> view.showBottomSheet(track)));
                        items.add(trackItem);
                    }
                }
                break;
        }
        // The empty-search view is hidden on every response, and an empty result is replaced by
        // one not-found EmptyItem so the list is never blank.
        executeBounded(
                view -> view.setEmptySearchVisible(false)
        );
        if(items.size() == 0) {
            items.add(new EmptyItem(App.getContext().getString(R.string.not_found)));
        }
        executeBounded(((view) -> view.itemsChanged(items)));
    }

    @NonNull
    private String toTitleCase(String text) {
        // Empty input returns early, so split never sees an empty string.
        if (text.length() == 0) {
            return "";
        }
        String whiteSpace = " ";
        // Splitting on single spaces drops trailing empty words. Every word appended gets a
        // following space, so the result ends with a space that search trims.
        String[] words = text.split(whiteSpace);
        StringBuffer titleCase = new StringBuffer();
        for (String word : words) {
            // repeated or leading spaces give empty words
            if (word.isEmpty()) {
                titleCase.append(whiteSpace);
                continue;
            }
            titleCase.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1)).append(whiteSpace);
        }
        return titleCase.toString();
    }
}
