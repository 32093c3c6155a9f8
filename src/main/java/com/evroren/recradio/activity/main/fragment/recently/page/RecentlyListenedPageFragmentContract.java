/*
 * Declares what the recently listened page and its presenter expect of each other: the view can
 * show a track's action sheet and open login, and the presenter must handle play and favourite
 * requests for a track.
 */
package com.evroren.recradio.activity.main.fragment.recently.page;

import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentContract;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentPresenter;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;

public interface RecentlyListenedPageFragmentContract {

    interface View extends BaseSearchablePageFragmentContract.View {

        void showBottomSheet(TrackItem track);

        void openLoginActivity();

        // The presenter's name for the log-in.
        default void openAuthorization() {
            openLoginActivity();
        }
    }

    abstract class Presenter extends BaseSearchablePageFragmentPresenter<View> {

        public abstract void onFavoriteClick(BaseTrackPlaylistUnit data);

        public abstract void onPlayButtonClicked(BaseTrackPlaylistUnit data);
    }
}
