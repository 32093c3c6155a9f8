/*
 * Contract for the collapsing login screen: the view forwards credentials and can close its host,
 * and the presenter performs the login request.
 */
package com.evroren.recradio.activity.loginEmail.fragment.loginEmail;

import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;

public interface LoginEmailFragmentContract {

    interface View extends BaseCollapsingFragmentContract.View {

        void login(String email, String password);

        void close(boolean success);

    }

    abstract class Presenter extends BaseCollapsingFragmentPresenter<View> {

        public abstract void login(String email, String password);

    }

}
