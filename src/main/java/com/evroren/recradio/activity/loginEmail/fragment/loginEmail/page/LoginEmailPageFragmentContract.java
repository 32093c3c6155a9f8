/*
 * Contract for the form page, built as a round trip. onLoginClicked makes the view run
 * validateLogin, which reports back through validationSuccess or validationFail. Success ends in
 * login, which hands the credentials upward, and the view can also open the restore-password
 * screen.
 */
package com.evroren.recradio.activity.loginEmail.fragment.loginEmail.page;

import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;
import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;

public interface LoginEmailPageFragmentContract {

    interface View extends FragmentView {

        void openForgotPasswordFragment();

        void validateLogin();

        void login(String email, String password);

    }

    abstract class Presenter extends BaseFragmentPresenter<View> {

        public abstract void onLoginClicked();

        public abstract void onForgotPasswordClicked();

        public abstract void validationSuccess(String email, String password);

        /**
         * fieldNames may be null; the page always passes null here.
         */
        public abstract void validationFail(List<ValidationError> errors, List<String> fieldNames);

    }

}
