/*
 * Shows the favourite stations as a vertical list and opens the station sheet for one of them on
 * request from the presenter. The presenter filters the stations and builds the rows, while this
 * fragment only sets the layout manager and wires the sheet. The sheet's favourite action is
 * routed back to the presenter's onFavoriteClick.
 */
package com.evroren.recradio.activity.main.fragment.radios.page;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragment;
import com.evroren.recradio.data.model.stations.Station;

import kotlin.Unit;

/**
 * The favourite stations: the channels page of the favourites screen.
 */
public class RadiosPageFragment extends BaseSearchablePageFragment<RadiosPageFragmentPresenter>
        implements RadiosPageFragmentContract.View {

    public static RadiosPageFragment newInstance() {
        return new RadiosPageFragment();
    }

    @Override
    public RadiosPageFragmentPresenter createPresenter() {
        return new RadiosPageFragmentPresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    @Override
    public void openStationBottomSheet(@NonNull Station station) {
        RadiosStationSheetDialog dialog = new RadiosStationSheetDialog();
        dialog.setStation(station);
        // The sheet gets the presenter's whole favourites list, not the filtered rows, so playing
        // from the sheet queues every favourite while a tap on a row queues only the matching
        // rows.
        dialog.setStations(presenter.getStations());
        // This sheet offers no sort action, so no sort callback is set either.
        dialog.setShowSortOption(false);
        dialog.setOnFavoriteClicked(s -> {
            presenter.onFavoriteClick(s);
            // The Kotlin callback type returns Unit, so the Java lambda must hand back
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        dialog.show(getChildFragmentManager(), "RadiosStationSheetDialog");
    }
}
