/*
 * Keeps the launch options chosen by the activity, sets the view's title once on creation, and
 * builds the one WebViewFragment that the activity shows as its only tab. The constructor is the
 * only place the fields are set.
 */
package com.evroren.recradio.activity.webView;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.webView.fragment.WebViewFragment;
import com.evroren.recradio.common.BaseActivity;

public class WebViewActivityPresenter extends WebViewActivityContract.Presenter {

    final String url;
    final String title;
    final boolean jsEnabled;
    final boolean openLinksInBrowser;
    final String[] closeStrings;
    final String userAgent;
    /**
     * One tab matches getRootFragment, which takes no index and always builds the same kind of
     * fragment.
     */
    private static final int NUMBER_OF_TABS = 1;

    public WebViewActivityPresenter(@NonNull BaseActivity activity, String url, String title,
                                    boolean jsEnabled, boolean openLinksInBrowser,
                                    String[] closeStrings, String userAgent) {
        super(activity);
        this.url = url;
        this.title = title;
        this.jsEnabled = jsEnabled;
        this.openLinksInBrowser = openLinksInBrowser;
        this.closeStrings = closeStrings;
        this.userAgent = userAgent;
    }

    @Override
    public void onCreate(@NonNull Activity activity) {
        super.onCreate(activity);
        // The title is applied after super.onCreate, and the view is passed in through
        // executeBounded instead of being held directly.
        executeBounded(this::applyTitle);
    }

    private void applyTitle(WebViewActivityContract.View view) {
        view.setTitle(title);
    }

    @Override
    public int getNumberOfTabs() {
        return NUMBER_OF_TABS;
    }

    @Override
    @NonNull
    public Fragment getRootFragment() {
        // Each call builds a new fragment from the stored options; the title is not passed on
        // because it goes to the activity's toolbar.
        return WebViewFragment.Companion.newInstance(url, jsEnabled, openLinksInBrowser, closeStrings, userAgent);
    }
}
