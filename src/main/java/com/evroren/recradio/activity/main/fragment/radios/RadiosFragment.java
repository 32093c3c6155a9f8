package com.evroren.recradio.activity.main.fragment.radios;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evroren.recradio.R;

import com.evroren.recradio.activity.main.fragment.radios.page.RadiosStationSheetDialog;
import com.evroren.recradio.activity.main.fragment.search.SearchFragment;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.util.IntentHelper;

import kotlin.Unit;

/**
 * Root of the radio tab: the list of stations under a header whose search opens the search screen.
 */
public class RadiosFragment extends BaseListFragment<RadiosFragmentPresenter>
        implements RadiosFragmentContract.View {

    public static RadiosFragment newInstance() {
        return new RadiosFragment();
    }

    @Override
    public RadiosFragmentPresenter createPresenter() {
        return new RadiosFragmentPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_radios;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        view.findViewById(R.id.search_icon).setOnClickListener(v -> pushFragment(SearchFragment.newInstance()));
    }

    @Override
    public void openStationBottomSheet(@NonNull Station station) {
        RadiosStationSheetDialog dialog = new RadiosStationSheetDialog();
        dialog.setStation(station);
        dialog.setStations(getPresenter().getStations());
        dialog.setShowSortOption(false);
        dialog.setOnFavoriteClicked(s -> {
            getPresenter().onFavoriteClick(s);
            return Unit.INSTANCE;
        });
        dialog.show(getChildFragmentManager(), "RadiosStationSheetDialog");
    }

    @Override
    public void openLoginActivity() {
        IntentHelper.openLoginActivity(requireActivity());
    }
}
