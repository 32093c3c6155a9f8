package com.evroren.recradio.mvp;

import android.content.DialogInterface;
import android.view.View;

import com.evroren.recradio.data.model.snackbar.SnackBarData;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter of a BaseFragment. It lives as long as the fragment, so it outlives each of the
 * fragment's views: onCreateView and onDestroyView come once per view.
 */
public abstract class BaseFragmentPresenter<V extends FragmentView> extends BasePresenter<V> {

    /**
     * Cleared in onDestroyView, so a request does not outlive the view it answers.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private int createdViews = 0;

    public void onCreateView() {
        createdViews++;
    }

    /**
     * The fragment binds its view once per view, after the fragment transaction. Only the first
     * view reports firstTimeCreated true; a view created again (back from the back stack) false.
     */
    @Override
    public void bindView(V view) {
        super.bindView(view);
        bindViewAfterTransaction(createdViews == 1);
    }

    protected void bindViewAfterTransaction(boolean firstTimeCreated) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
        compositeDisposable.clear();
    }

    public void onDestroy() {
    }

    protected void showDialog(String title, String message) {
        executeBounded(view -> view.showDialog(title, message));
    }

    protected void showDialog(String title, String message, DialogInterface.OnClickListener positive,
                              DialogInterface.OnClickListener negative) {
        executeBounded(view -> view.showDialog(title, message, positive, negative));
    }

    protected void showError(String message) {
        executeBounded(view -> view.showError(message));
    }

    protected void showError(Throwable throwable) {
        executeBounded(view -> view.showError(throwable));
    }

    protected void showError(String message, String action, View.OnClickListener listener) {
        executeBounded(view -> view.showError(message, action, listener));
    }

    protected void showCustomMessage(SnackBarData data) {
        executeBounded(view -> view.showCustomMessage(data));
    }
}
