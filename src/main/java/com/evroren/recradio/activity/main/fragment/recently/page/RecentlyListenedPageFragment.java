/*
 * Shows the recently listened track list inside a searchable page. The presenter created here
 * receives this fragment and reports item lists back through the view contract. Long clicks on
 * track items call showBottomSheet, whose play and favourite buttons route back to the presenter.
 * The presenter calls openLoginActivity when favouriting needs a session.
 */
package com.evroren.recradio.activity.main.fragment.recently.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.player.fragment.track.TracksMenuSheetDialog;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragment;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio.util.IntentHelper;
import com.miderio.recycler.DividerOnlyMiddleItemDecoration;

public class RecentlyListenedPageFragment extends BaseSearchablePageFragment<RecentlyListenedPageFragmentPresenter> implements
        RecentlyListenedPageFragmentContract.View {

    /**
     * Argument key; keeping the flag in the arguments bundle lets it survive fragment recreation,
     * which a plain field would not.
     */
    private static final String ARG_SHOW_TOP_PADDING = "show_top_padding";

    public static RecentlyListenedPageFragment newInstance(boolean showTopPadding) {
        RecentlyListenedPageFragment fragment = new RecentlyListenedPageFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_TOP_PADDING, showTopPadding);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public RecentlyListenedPageFragmentPresenter createPresenter() {
        return new RecentlyListenedPageFragmentPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The recycler view comes from the base layout; here it gets a vertical linear layout and
        // dividers drawn from divider_track_left_padding.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.addItemDecoration(
                new DividerOnlyMiddleItemDecoration(
                        getActivity(),
                        R.drawable.divider_track_left_padding,
                        0,
                        1
                )
        );
        recyclerView.setLayoutManager(mLayoutManager);

        return view;
    }

    @Override
    public void showBottomSheet(TrackItem item) {
        // Each call builds a new dialog for the pressed track. Its play and favourite callbacks
        // must yield a value, so they return null, and each passes the track data to the
        // presenter.
        TracksMenuSheetDialog tracksMenuSheetDialog = new TracksMenuSheetDialog();
        tracksMenuSheetDialog.track = item.getData();
        tracksMenuSheetDialog.setOnPlayClicked(
                () -> {
                    presenter.onPlayButtonClicked(item.getData());
                    return null;
                });

        tracksMenuSheetDialog.setOnFavoriteClicked(
                () -> {
                    presenter.onFavoriteClick(item.getData());
                    return null;
                });

        tracksMenuSheetDialog.show(getChildFragmentManager(), "TrackPlayerMenuSheetDialog");
    }

    @Override
    protected boolean hasTabsTopPadding() {
        // Missing arguments or a missing key count as no padding.
        Bundle args = getArguments();
        return args != null && args.getBoolean(ARG_SHOW_TOP_PADDING, false);
    }

    @Override
    public void openLoginActivity() {
        IntentHelper.openLoginActivity(getActivity());
    }
}
