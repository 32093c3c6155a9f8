/*
 * Shows search results in a vertical list and opens what they lead to: a podcast pushes
 * PodcastFragment onto the navigation stack, and a track opens the track menu sheet. The value
 * newInstance stores in the arguments is handed to the presenter. onViewCreated fills the adapter
 * with the prompt row.
 */
package com.evroren.recradio.activity.main.fragment.search.page;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragment;
import com.evroren.recradio.activity.player.fragment.track.TracksMenuSheetDialog;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragment;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.recycler.item.EmptySearchItem;

import java.util.Collections;

/**
 * The page of search results. Until the first answer it shows the prompt to type.
 */
public class SearchPageFragment extends BaseSearchablePageFragment<SearchPageFragmentPresenter>
        implements SearchPageFragmentContract.View {

    private static final String EXTRA_ITEM_LOAD = "item_load";

    /**
     * Searches stations.
     */
    public static SearchPageFragment newInstance() {
        Bundle args = new Bundle();
        // Kept in the arguments, the value comes back when the system recreates the fragment.
        args.putInt(EXTRA_ITEM_LOAD, 0);
        SearchPageFragment fragment = new SearchPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SearchPageFragmentPresenter createPresenter() {
        // requireArguments throws when no arguments were set, so the fragment must be created
        // through newInstance.
        return new SearchPageFragmentPresenter(this, requireArguments().getInt(EXTRA_ITEM_LOAD));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        setEmptySearchVisible(true);
    }

    @Override
    public void openPodcastFragment(@NonNull Podcast podcast) {
        pushFragment(PodcastFragment.newInstance(podcast));
    }

    @Override
    public void showBottomSheet(@NonNull Track track) {
        TracksMenuSheetDialog dialog = new TracksMenuSheetDialog();
        dialog.track = track;
        // Only the track is set, so this sheet gets neither the play callback nor the delete
        // callback that the recordings page provides.
        dialog.show(getChildFragmentManager(), "TrackPlayerMenuSheetDialog");
    }

    @Override
    public void setEmptySearchVisible(boolean visible) {
        // Only true acts, and only once the adapter exists. Then every row is replaced by one
        // EmptySearchItem. Passing false leaves the adapter's list as it is.
        if (visible && getUniversalAdapter() != null) {
            getUniversalAdapter().replaceList(Collections.singletonList(new EmptySearchItem(getString(R.string.search_empty))));
        }
    }
}
