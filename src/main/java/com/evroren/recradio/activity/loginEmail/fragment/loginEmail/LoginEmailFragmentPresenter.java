/*
 * Sends email credentials to the auth data source on an IO thread and handles the answer on the
 * main thread. The keyboard is hidden and a progress bar shown before the request starts.
 * doFinally hides the bar again after either success or error. AuthHelper judges the response: no
 * message closes the host as a success, and any message is shown as an error.
 */
package com.evroren.recradio.activity.loginEmail.fragment.loginEmail;

import android.text.TextUtils;

import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.mvp.FragmentView;
import com.evroren.recradio.util.AuthHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginEmailFragmentPresenter extends LoginEmailFragmentContract.Presenter {

    @Override
    public void login(String email, String password) {
        executeBounded(FragmentView::hideSoftKeyboard);
        executeBounded(view -> view.showProgressBar(true));

        compositeDisposable.add(RetrofitAuthDataSource.getInstance().auth(AuthTypeEnum.EMAIL, email, password, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> executeBounded(view -> view.showProgressBar(false)))
                .subscribe(response -> authResponse(AuthTypeEnum.EMAIL, response),
                        throwable -> showError(throwable)));
    }

    /**
     * TextUtils.isEmpty treats both null and "" as success, so only non-empty text from AuthHelper
     * counts as a failure message; a network or parsing throwable takes the separate showError
     * path in login.
     */
    private void authResponse(AuthTypeEnum authType, AuthResponse response) {
        String errorMessage = AuthHelper.authResponse(authType, response);
        if (TextUtils.isEmpty(errorMessage)) {
            executeBounded(view -> view.close(true));
        } else {
            showError(errorMessage);
        }
    }
}
