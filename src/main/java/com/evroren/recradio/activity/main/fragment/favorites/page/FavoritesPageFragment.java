/*
 * Shows one list of favourite tracks, of the type passed to newInstance. The type reaches the
 * presenter only through createPresenter, which reads it back from the arguments, so the fragment
 * must be made with newInstance. The presenter calls showBottomSheet with a tapped item and the
 * current list. The sheet's actions then call back into the presenter.
 */
package com.evroren.recradio.activity.main.fragment.favorites.page;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evroren.recradio.activity.player.fragment.track.TracksMenuSheetDialog;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragment;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;

import java.util.List;

/**
 * One page of the favourites: tracks (type 0) or podcast tracks (any other type).
 */
public class FavoritesPageFragment extends BaseSearchablePageFragment<FavoritesPageFragmentPresenter>
        implements FavoritesPageFragmentContract.View {

    private static final String EXTRA_FAVORITE_TYPE = "favorite_type";

    public static FavoritesPageFragment newInstance(int favoriteType) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_FAVORITE_TYPE, favoriteType);
        FavoritesPageFragment fragment = new FavoritesPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FavoritesPageFragmentPresenter createPresenter() {
        // requireArguments throws if no arguments were set.
        return new FavoritesPageFragmentPresenter(this, requireArguments().getInt(EXTRA_FAVORITE_TYPE));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, which sets up recyclerView, and gives it a vertical list layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    /**
     * Play and removal from the favourites go back through the presenter.
     */
    @Override
    public void showBottomSheet(@NonNull TrackItem item, @NonNull List<BaseTrackPlaylistUnit> filteredTracks) {
        TracksMenuSheetDialog dialog = new TracksMenuSheetDialog();
        // The dialog reads this field directly, so it is set before show.
        dialog.track = item.getData();
        dialog.setOnPlayClicked(() -> {
            // The filtered list is passed along, so playback uses the tracks as currently shown
            // together with the chosen one.
            presenter.onPlayButtonClicked(item.getData(), filteredTracks);
            // The callback type needs a return value, so null is returned.
            return null;
        });
        dialog.setOnFavoriteClicked(() -> {
            // The whole item is passed here, not just its data as for play.
            presenter.onRemoveFromFavoriteClick(item);
            return null;
        });
        // Using the child fragment manager ties the sheet to this page fragment.
        dialog.show(getChildFragmentManager(), "TrackPlayerMenuSheetDialog");
    }
}
