package com.evroren.recradio.mvp;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.evroren.recradio.common.BaseActivity;

/**
 * Presenter of a BaseActivity. The activity calls the lifecycle methods below.
 */
public abstract class BaseActivityPresenter<V extends MvpView> extends BasePresenter<V> {

    public BaseActivityPresenter(BaseActivity activity) {
    }

    public void onCreate(@NonNull Activity activity) {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
