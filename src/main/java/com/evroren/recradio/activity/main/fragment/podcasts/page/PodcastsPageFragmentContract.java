package com.evroren.recradio.activity.main.fragment.podcasts.page;

import androidx.annotation.NonNull;

import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentContract;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentPresenter;
import com.evroren.recradio.data.model.podcasts.Podcast;

/**
 * A page of podcasts: all of them, or the user's subscriptions. The counters of new podcasts and
 * new tracks go to the tabs of the parent screen.
 */
public interface PodcastsPageFragmentContract {

    abstract class Presenter extends BaseSearchablePageFragmentPresenter<View> {
    }

    interface View extends BaseSearchablePageFragmentContract.View {
        void openLoginActivity();

        void openPodcastFragment(@NonNull Podcast podcast);

        void onUpdateRecyclerView();

        void updateTabAllCounter(long podcastsCount);

        void updateTabSubscriptionCounter(long newPodcastsCount);
    }
}
