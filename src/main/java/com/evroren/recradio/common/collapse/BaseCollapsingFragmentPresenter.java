package com.evroren.recradio.common.collapse;

import com.evroren.recradio.mvp.BaseFragmentPresenter;

public abstract class BaseCollapsingFragmentPresenter<V extends BaseCollapsingFragmentContract.View>
        extends BaseFragmentPresenter<V> {

    public void onSearchActionClicked() {
        executeBounded(view -> view.openSearch());
    }
}
