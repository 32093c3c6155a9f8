/*
 * Declares what the favourites page presenter must do and what its view must offer. The presenter
 * plays a track within a list of tracks and removes a track from favourites. The view opens a
 * track's bottom sheet, and is given the tracks that pass the current search.
 */
package com.evroren.recradio.activity.main.fragment.favorites.page;

import androidx.annotation.NonNull;

import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentContract;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentPresenter;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;

import java.util.List;

/**
 * A page of favourite tracks or favourite podcast tracks, filtered by the search text.
 */
public interface FavoritesPageFragmentContract {

    abstract class Presenter extends BaseSearchablePageFragmentPresenter<View> {
        /**
         * The second argument is the list the chosen track plays within, not a single track.
         */
        public abstract void onPlayButtonClicked(@NonNull BaseTrackPlaylistUnit trackModel, @NonNull List<BaseTrackPlaylistUnit> track);

        public abstract void onRemoveFromFavoriteClick(@NonNull TrackItem item);
    }

    interface View extends BaseSearchablePageFragmentContract.View {
        void showBottomSheet(@NonNull TrackItem item, @NonNull List<BaseTrackPlaylistUnit> filteredTracks);
    }
}
