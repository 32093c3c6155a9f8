package com.evroren.recradio.mvp;

/**
 * The view side of a BaseFragNavActivity, a host of fragment tabs.
 */
public interface FragNavActivityView extends MvpView {
}
