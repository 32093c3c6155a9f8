/*
 * Presenter for the recently listened screen: pressing back stops any playing track, then defers
 * to the base back handling.
 */
package com.evroren.recradio.activity.main.fragment.recently;

import com.evroren.recradio.play.PlayHelper;

public class RecentlyListenedFragmentPresenter extends RecentlyListenedFragmentContract.Presenter {

    public RecentlyListenedFragmentPresenter() {

    }

    @Override
    public boolean onBackPressed() {
        if (PlayHelper.getInstance().isPlaying()) {
            PlayHelper.getInstance().stop();
        }
        return super.onBackPressed();
    }
}
