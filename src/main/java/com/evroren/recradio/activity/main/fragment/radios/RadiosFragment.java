/*
 * Shows the stations from RadiosFragmentPresenter with a horizontal strip of tag chips above them,
 * and switches between browsing and reordering. Sort mode clears the tag filter, hides the chips
 * and search, and shows the done button. Done ends dragging and hands the adapter's current row
 * order to the presenter to store. The chips are taken from the presenter when the view is
 * created, and are replaced on each tagsChanged.
 */
package com.evroren.recradio.activity.main.fragment.radios;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.R;

import com.evroren.recradio.activity.main.fragment.radios.page.RadiosStationSheetDialog;
import com.evroren.recradio.activity.main.fragment.search.SearchFragment;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.recycler.SimpleItemTouchHelperCallback;
import com.evroren.recradio.recycler.adapter.UniversalAdapter;
import com.evroren.recradio.util.IntentHelper;

import java.util.List;

import kotlin.Unit;
import unnamed.BaseItem;

/**
 * Root of the radio tab: the list of stations under a header whose search opens the search screen
 * and a row of style tags that narrows the list. The sort of a station's sheet shows all stations
 * and lets the rows be dragged until done.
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
        // The helper works on the same adapter whose drag state onSorting turns on and off.
        new ItemTouchHelper(new SimpleItemTouchHelperCallback(getUniversalAdapter())).attachToRecyclerView(recyclerView);
        view.findViewById(R.id.search_icon).setOnClickListener(v -> pushFragment(SearchFragment.newInstance()));
        view.findViewById(R.id.radiosActionsSortDone).setOnClickListener(v -> onSorting(false));
        RecyclerView tagsView = view.findViewById(R.id.tags_group);
        tagsView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // Starts from the chips the presenter holds now. Later changes arrive through tagsChanged.
        tagsView.setAdapter(new UniversalAdapter(getPresenter().getTagItems()));
    }

    @Override
    public void tagsChanged(@NonNull List<BaseItem> tags) {
        // The cast holds because onViewCreated installs a UniversalAdapter, so this needs the view
        // to have been created first.
        RecyclerView tagsView = requireView().findViewById(R.id.tags_group);
        ((UniversalAdapter) tagsView.getAdapter()).replaceList(tags);
    }

    private void onSorting(boolean sorting) {
        if (sorting) {
            // Clearing the filter first makes the rows show all stations, so the order stored on
            // done covers the whole list.
            getPresenter().selectTag(null);
            getUniversalAdapter().setCanDrag();
        } else {
            getUniversalAdapter().clearDrag();
            // Dragging ends before the list is read, and the saved order is the adapter's list as
            // the rows were left.
            getPresenter().updateOrders(getUniversalAdapter().getList());
        }
        requireView().findViewById(R.id.tags_group).setVisibility(sorting ? View.GONE : View.VISIBLE);
        requireView().findViewById(R.id.search_icon).setVisibility(sorting ? View.GONE : View.VISIBLE);
        requireView().findViewById(R.id.radiosActionsSortDone).setVisibility(sorting ? View.VISIBLE : View.GONE);
        // A full redraw follows each switch of mode.
        getUniversalAdapter().safeNotifyDataSetChanged();
    }

    @Override
    public void openStationBottomSheet(@NonNull Station station) {
        // In sort mode a hold only drags.
        if (getUniversalAdapter().canDrag()) {
            return;
        }
        RadiosStationSheetDialog dialog = new RadiosStationSheetDialog();
        dialog.setStation(station);
        // The sheet gets the stations as currently shown, filtered by the selected tag if there is
        // one.
        dialog.setStations(getPresenter().getStations());
        dialog.setShowSortOption(true);
        dialog.setOnSortClicked(() -> {
            onSorting(true);
            return Unit.INSTANCE;
        });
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
