/*
 * Mirrors PlayHelper ad events on the player screen. When an ad starts, the ad click view is shown
 * and progress is updated with null. When it finishes, the view is hidden and progress is
 * refreshed from PlayHelper's current media progress. adStateWasChanged repeats the start handling
 * only while PlayHelper reports an ad playing.
 */
package com.evroren.recradio.activity.player.fragment.track;

import com.evroren.recradio.play.PlayHelper;

class TracksPlayerFragmentPresenterAdListener implements PlayHelper.AdListener {

    final TracksPlayerFragmentPresenter presenter;

    public TracksPlayerFragmentPresenterAdListener(final TracksPlayerFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void adStarted() {
        this.presenter.executeBounded(view -> view.showAdClickView(true));
        TracksPlayerFragmentPresenter.notifyProgress(this.presenter, null);
    }

    @Override
    public void adFinished() {
        this.presenter.executeBounded(view -> view.showAdClickView(false));
        TracksPlayerFragmentPresenter.notifyProgress(this.presenter, PlayHelper.getInstance().getMediaProgress());
    }

    @Override
    public void adStateWasChanged() {
        if (PlayHelper.getInstance().isPlayingAd()) {
            this.presenter.executeBounded(view -> view.showAdClickView(true));
            TracksPlayerFragmentPresenter.notifyProgress(this.presenter, null);
        }
    }
}
