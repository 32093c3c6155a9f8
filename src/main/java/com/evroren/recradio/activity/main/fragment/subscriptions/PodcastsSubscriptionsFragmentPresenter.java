/*
 * Concrete presenter that adds nothing beyond the base collapsing presenter.
 */
package com.evroren.recradio.activity.main.fragment.subscriptions;

public class PodcastsSubscriptionsFragmentPresenter extends PodcastsSubscriptionsFragmentContract.Presenter {

    public PodcastsSubscriptionsFragmentPresenter() {
    }

}
