/*
 * Keeps the favourite stations from the station view model and turns them into list rows filtered
 * by the search text. Each favourites update and each search change goes through stationsChanged.
 * stationsChanged rebuilds every row, stores the rows in the base presenter's list and hands them
 * to the view. The fragment reads the unfiltered stations back through getStations for its sheet
 * and sends the sheet's favourite action to onFavoriteClick.
 */
package com.evroren.recradio.activity.main.fragment.radios.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.room.room.implementation.station.StationViewModel;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.station.StationItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseItem;

/**
 * Lists the stored favourite stations whose title holds the search text. A tap plays the station
 * with the listed ones as its queue.
 */
public class RadiosPageFragmentPresenter extends RadiosPageFragmentContract.Presenter {

    @NonNull
    private List<Station> stations = new ArrayList<>();
    @Nullable
    private String filter = null;

    public RadiosPageFragmentPresenter(@NonNull Fragment fragment) {
        // The LiveData is observed with the fragment as lifecycle owner, so updates arrive only
        // while the fragment is at least started and stop once it is destroyed.
        new ViewModelProvider(fragment).get(StationViewModel.class).getFavorite()
                .observe(fragment, newStations -> {
                    // A null list counts as no favourites. The field is reassigned, not changed in
                    // place, so a sheet that is already open keeps the list it was given.
                    stations = newStations == null ? new ArrayList<>() : newStations;
                    stationsChanged();
                });
    }

    @NonNull
    public List<Station> getStations() {
        return stations;
    }

    @Override
    public void onSearchTextChanged(@Nullable String text) {
        filter = text;
        stationsChanged();
    }

    private void stationsChanged() {
        // A null filter keeps every station. Otherwise the text is trimmed, lower-cased and
        // matched anywhere in the lower-cased title, so " Rock " keeps "Classic Rock" and "ROCK
        // FM". Blank text trims to the empty string, which every title contains.
        String query = filter == null ? null : filter.trim().toLowerCase();
        List<Station> filtered = new ArrayList<>();
        for (Station station : stations) {
            if (query == null || station.getTitle().toLowerCase().contains(query)) {
                filtered.add(station);
            }
        }
        List<BaseItem> items = new ArrayList<>();
        for (Station station : filtered) {
            // Each row's tap plays its station with this call's filtered list as the queue. With
            // filter "jazz", for example, a tap queues only the jazz matches as they stood when
            // the rows were built.
            items.add(new StationItem(station, new BasePlaylistUnitItem.Listener() {
                @Override
                public void click(@NonNull BasePlaylistUnitItem item) {
                    PlayHelper.getInstance().play(item.getData(), filtered);
                }

                @Override
                public void longClick(@NonNull BasePlaylistUnitItem item) {
                    executeBounded(view -> view.openStationBottomSheet(station));
                }
            }));
        }
        if (items.isEmpty()) {
            // An empty result shows one placeholder row: no_favorite_stations when there are no
            // favourites at all, not_found when favourites exist but none matches.
            items.add(new EmptyItem(App.getContext().getString(stations.isEmpty() ? R.string.no_favorite_stations : R.string.not_found)));
        }
        // The base list is replaced before the view is told, so both hold the same rows.
        list.clear();
        list.addAll(items);
        executeBounded(view -> view.itemsChanged(items));
    }

    @Override
    public void onFavoriteClick(@NonNull Station station) {
        // Flips the favourite flag of the station the sheet was opened for.
        station.setFavoriteWithMetrica(station, !station.isFavorite());
    }
}
