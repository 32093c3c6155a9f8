package com.evroren.recradio.mvp;

/**
 * A presenter is attached to one view at a time.
 */
public interface Presenter<T extends MvpView> {
    void bindView(T mvpView);

    void unbindView();
}
