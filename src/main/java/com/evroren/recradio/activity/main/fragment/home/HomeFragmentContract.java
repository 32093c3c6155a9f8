/*
 * Declares the home screen's contract: the list view adds opening a newsletter, and the presenter
 * adds nothing to the shared list presenter.
 */
package com.evroren.recradio.activity.main.fragment.home;

import com.evroren.recradio.common.list.BaseListFragmentContract;
import com.evroren.recradio.common.list.BaseListFragmentPresenter;
import com.evroren.recradio.data.model.newsletters.Newsletter;

public interface HomeFragmentContract {
    interface View extends BaseListFragmentContract.View {
        void openNewsletterFragment(Newsletter newsletter);
    }

    @SuppressWarnings("unused")
    abstract class Presenter extends BaseListFragmentPresenter<View> {
    }
}
