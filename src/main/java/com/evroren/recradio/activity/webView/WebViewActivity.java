/*
 * Hosts a single web page screen. Callers build an intent with getOpenIntent, and createPresenter
 * reads those extras back into a WebViewActivityPresenter, which supplies the only root fragment
 * and the initial title. The presenter then drives this view through setTitle, close and
 * closeForResultWithUrl; the last returns a URL to the caller under EXTRA_RESULT_URL with
 * RESULT_OK. The keys written in getOpenIntent and read in createPresenter must match, or the
 * presenter receives null or false values.
 */
package com.evroren.recradio.activity.webView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.R;
import com.evroren.recradio.common.BaseFragNavActivity;
import com.evroren.recradio.databinding.ActivityWebviewBinding;

import androidx.appcompat.app.ActionBar;

public class WebViewActivity extends BaseFragNavActivity<WebViewActivityContract.Presenter> implements WebViewActivityContract.View {

    /**
     * Public so the launching screen can read the returned URL from the result intent; the other
     * keys stay private because only getOpenIntent and createPresenter use them.
     */
    public static final String EXTRA_RESULT_URL = "result_url";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_JS_ENABLED = "js_enabled";
    private static final String EXTRA_OPEN_LINKS_IN_BROWSER = "open_links_in_browser";
    private static final String EXTRA_CLOSE_STRINGS = "close_strings";
    private static final String EXTRA_USER_AGENT = "user_agent";

    protected ActionBar actionBar;

    /**
     * Nullable arguments are stored as null extras, and createPresenter reads them back as null,
     * so the presenter must accept a missing title, close strings or user agent.
     */
    @NonNull
    public static Intent getOpenIntent(@NonNull Context context, @NonNull String url, @Nullable String title,
                                       boolean jsEnabled, boolean openLinksInExternalBrowser,
                                       @Nullable String[] closeStrings, @Nullable String userAgent) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_JS_ENABLED, jsEnabled);
        intent.putExtra(EXTRA_OPEN_LINKS_IN_BROWSER, openLinksInExternalBrowser);
        intent.putExtra(EXTRA_CLOSE_STRINGS, closeStrings);
        intent.putExtra(EXTRA_USER_AGENT, userAgent);
        return intent;
    }

    private ActivityWebviewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding wraps a view that must already be inflated, so this step has to come after
        // super.onCreate; the toolbar is then installed as the support action bar so actionBar can
        // be read back.
        binding = ActivityWebviewBinding.bind(findViewById(R.id.constraint_layout));
        setSupportActionBar(binding.toolbar);
        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close);
            actionBar.setDisplayHomeAsUpEnabled(true);

            // Closing from the toolbar only finishes the activity without setResult, so the caller
            // receives RESULT_CANCELED and no URL.
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        binding.toolbar.setTitleTextColor(Color.WHITE);
    }

    @Override
    public int getNumberOfTabs() {
        return presenter.getNumberOfTabs();
    }

    @Override
    public void onFragmentTransaction() {
    }

    /**
     * The index is ignored because the presenter reports exactly one tab, so every request gets
     * the same single web fragment.
     */
    @NonNull
    @Override
    public Fragment getRootFragment(int index) {
        return presenter.getRootFragment();
    }

    @Override
    public void setTitle(@Nullable String title) {
        actionBar.setTitle(title);
    }

    @Override
    public void close() {
        super.onBackPressed();
    }

    /**
     * The result must be set before the back press finishes the activity, otherwise the caller
     * would not receive RESULT_OK and the URL; the soft keyboard is hidden first so it does not
     * stay open after the screen closes.
     */
    @Override
    public void closeForResultWithUrl(@NonNull String url) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_URL, url);
        setResult(RESULT_OK, intent);
        hideSoftKeyboard();
        super.onBackPressed();
    }

    /**
     * Together with overrideShowTransition, makes the screen slide up from the bottom when it
     * opens and slide back down when it closes.
     */
    @Override
    public void overrideHideTransition() {
        overridePendingTransition(R.anim.none, R.anim.exit_to_bottom);
    }

    @Override
    public void overrideShowTransition() {
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.none);
    }

    /**
     * Both booleans default to false when their extras are missing, for example when the activity
     * is started without getOpenIntent.
     */
    @Override
    public WebViewActivityContract.Presenter createPresenter() {
        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_URL);
        String title = intent.getStringExtra(EXTRA_TITLE);
        boolean jsEnabled = intent.getBooleanExtra(EXTRA_JS_ENABLED, false);
        boolean openLinksInExternalBrowser = intent.getBooleanExtra(EXTRA_OPEN_LINKS_IN_BROWSER, false);
        String[] closeStrings = intent.getStringArrayExtra(EXTRA_CLOSE_STRINGS);
        String userAgent = intent.getStringExtra(EXTRA_USER_AGENT);
        return new WebViewActivityPresenter(this, url, title, jsEnabled, openLinksInExternalBrowser, closeStrings, userAgent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_webview;
    }
}
