/*
 * Declares the page's contract as a round trip: the presenter gets the click, the view validates,
 * and the presenter gets the pass or fail, and on a pass the view passes the email on.
 */
package com.evroren.recradio.activity.loginEmail.fragment.restorePassword.page;

import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;
import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;

public interface RestorePasswordPageFragmentContract {
    interface View extends FragmentView {

        void validateRestore();

        void restore(String email);
    }

    @SuppressWarnings("unused")
    abstract class Presenter extends BaseFragmentPresenter<View> {
        public abstract void onRestoreClicked();

        /**
         * errorHints may be null, and the page fragment always passes null here.
         */
        public abstract void validationFail(List<ValidationError> errors, List<String> errorHints);

        public abstract void validationSuccess(String email);
    }
}
