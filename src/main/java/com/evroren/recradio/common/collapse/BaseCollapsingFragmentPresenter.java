package com.evroren.recradio.common.collapse;

import com.evroren.recradio.mvp.BaseFragmentPresenter;

public abstract class BaseCollapsingFragmentPresenter<V extends BaseCollapsingFragmentContract.View>
        extends BaseFragmentPresenter<V> {

    public void onSearchActionClicked() {
        executeBounded(view -> view.openSearch());
    }

    /**
     * Asked after the screen's own handling of a back press; true when the presenter consumed it.
     */
    public boolean onBackPressed() {
        return false;
    }
}
