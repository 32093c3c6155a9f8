package com.evroren.recradio.activity.main.fragment.radios;

import androidx.annotation.NonNull;

import com.evroren.recradio.activity.main.fragment.radios.page.RadiosStationSheetDialog;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.util.IntentHelper;

import kotlin.Unit;

/**
 * Root of the radio tab: the list of stations.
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
