/*
 * Keeps one presenter per ViewModel, created lazily by whichever fragment or activity first calls
 * getPresenter. Every later call returns that same instance, so the presenter lives as long as the
 * ViewModel, which outlives configuration changes.
 */
package com.evroren.recradio.mvp;

import android.app.Application;

import androidx.annotation.NonNull;

import com.evroren.recradio.common.BaseActivity;
import com.evroren.recradio.common.BaseFragment;

import androidx.lifecycle.AndroidViewModel;

public class PresenterViewModel extends AndroidViewModel {

    private BasePresenter presenter;

    public PresenterViewModel(@NonNull Application application) {
        super(application);
    }


    @NonNull
    public BasePresenter getPresenter(@NonNull BaseFragment fragment) {
        if (presenter == null) {
            presenter = fragment.createPresenter();
            return presenter;
        } else {
            return presenter;
        }
    }

    @NonNull
    public BasePresenter getPresenter(@NonNull BaseActivity activity) {
        if (presenter == null) {
            presenter = activity.createPresenter();
            return presenter;
        } else {
            return presenter;
        }
    }
}
