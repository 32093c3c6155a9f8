/*
 * Declares what the search presenter may ask of the search page: open a podcast, open a track's
 * sheet, or show the empty prompt.
 */
package com.evroren.recradio.activity.main.fragment.search.page;

import androidx.annotation.NonNull;

import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentContract;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentPresenter;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.station.Track;

/**
 * The results of the search: stations, podcasts or tracks.
 */
public interface SearchPageFragmentContract {

    /**
     * Adds no calls beyond the searchable page presenter.
     */
    abstract class Presenter extends BaseSearchablePageFragmentPresenter<View> {
    }

    interface View extends BaseSearchablePageFragmentContract.View {
        void openPodcastFragment(@NonNull Podcast podcast);

        void showBottomSheet(@NonNull Track track);

        void setEmptySearchVisible(boolean visible);
    }
}
