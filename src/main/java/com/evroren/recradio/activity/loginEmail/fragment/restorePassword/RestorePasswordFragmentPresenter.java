/*
 * Sends a forgot-password request for an email and shows the result on the bound view.
 */
package com.evroren.recradio.activity.loginEmail.fragment.restorePassword;

import android.text.TextUtils;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.mvp.FragmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RestorePasswordFragmentPresenter extends RestorePasswordFragmentContract.Presenter {
    @Override
    public void restore(String email) {
        // The keyboard is hidden and the progress bar shown before the request starts, and
        // doFinally hides the bar again after success or error. The request runs on the io
        // scheduler, the results are handled on the main thread, and compositeDisposable holds the
        // subscription.
        executeBounded(FragmentView::hideSoftKeyboard);
        executeBounded(view -> view.showProgressBar(true));
        compositeDisposable.add(RetrofitAuthDataSource.getInstance().forgotPassword(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> executeBounded(view -> view.showProgressBar(false))).subscribe((value) -> {
                String message = value.getMessage();
                // A null or empty message from the server shows no dialog, and a failed request
                // goes to showError.
                if (!TextUtils.isEmpty(message))
                    showDialog(App.getContext().getString(R.string.attention), message);
            }, this::showError));
    }
}
