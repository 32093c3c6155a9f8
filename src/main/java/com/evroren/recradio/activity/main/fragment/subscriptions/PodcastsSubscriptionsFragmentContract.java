/*
 * Binds the podcast subscriptions view and presenter to the collapsing-fragment base contract
 * without adding any methods of their own.
 */
package com.evroren.recradio.activity.main.fragment.subscriptions;

import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;

public interface PodcastsSubscriptionsFragmentContract {

    interface View extends BaseCollapsingFragmentContract.View {

    }

    abstract class Presenter extends BaseCollapsingFragmentPresenter<View> {

        protected Presenter() {
        }
    }

}
