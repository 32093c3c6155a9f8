package com.evroren.recradio.activity.webView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.common.BaseActivity;
import com.evroren.recradio.mvp.BaseActivityPresenter;
import com.evroren.recradio.mvp.FragNavActivityView;

/**
 * A web page screen. It closes on its own, or with a result URL when the page reaches one of the
 * close strings.
 */
public interface WebViewActivityContract {

    abstract class Presenter extends BaseActivityPresenter<WebViewActivityContract.View> {
        public Presenter(BaseActivity activity) {
            super(activity);
        }

        public abstract int getNumberOfTabs();

        @NonNull
        public abstract Fragment getRootFragment();
    }

    interface View extends FragNavActivityView {
        void setTitle(@Nullable String title);

        void close();

        void closeForResultWithUrl(@NonNull String url);
    }
}
