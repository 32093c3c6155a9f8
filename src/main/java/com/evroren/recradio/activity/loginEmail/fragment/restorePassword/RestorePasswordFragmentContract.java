/*
 * Declares the restore screen's contract: the view takes the email to restore, and the presenter
 * sends the restore request for it, on top of the shared collapsing view and presenter.
 */
package com.evroren.recradio.activity.loginEmail.fragment.restorePassword;

import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;

public interface RestorePasswordFragmentContract {
    interface View extends BaseCollapsingFragmentContract.View {
        void restore(String email);
    }

    @SuppressWarnings("unused")
    abstract class Presenter extends BaseCollapsingFragmentPresenter<View> {
        public abstract void restore(String email);
    }
}
