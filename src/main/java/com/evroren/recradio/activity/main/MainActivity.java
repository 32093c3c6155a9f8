/*
 * Hosts the tab navigation of BaseFragNavActivity and forwards user actions and incoming intents
 * to MainActivityContract.Presenter. The presenter calls back through the View methods to switch
 * tabs, push fragments or start other activities. The bottom menu, the PlayButtonHolder and the
 * AdController are set up in onCreate, and the ad controller is connected only between onResume
 * and onPause.
 */
package com.evroren.recradio.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.R;
import com.evroren.recradio.ad.AdController;
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragment;
import com.evroren.recradio.activity.player.PlayerActivity;
import com.evroren.recradio.activity.webView.WebViewActivity;
import com.evroren.recradio.common.BaseFragNavActivity;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.util.AdInterface;
import com.evroren.recradio.util.IntentHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Main screen: the navigation host of the five bottom tabs, with the mini play button above the
 * bottom menu. Links arrive as the intent's data or as its "link" extra.
 */
public class MainActivity extends BaseFragNavActivity<MainActivityContract.Presenter>
        implements MainActivityContract.View, AdInterface {

    private BottomNavigationView bottomNavigationView;
    private PlayButtonHolder playButtonHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);
        playButtonHolder = new PlayButtonHolder(findViewById(R.id.player_holder));
        playButtonHolder.setOnClickListener(v -> presenter.onPlayButtonClicked());
        // The starting intent takes the same path as the later ones from onNewIntent.
        handleIntent(getIntent());
        AdController.getInstance().initialize(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Connected in onResume and disconnected in onPause before super, so the controller holds
        // this activity only while it is in the foreground.
        AdController.getInstance().connectActivity(this);
    }

    @Override
    protected void onPause() {
        AdController.getInstance().disconnectActivity();
        super.onPause();
    }

    @Override
    public void adsRemoteDataLoaded(long firstFullScreenAd, boolean showAppOpenAdd) {
        // AdController keeps the settings; the full-screen ads come from an ad network that is a
        // stand-in here and never fills (README), so there is nothing to show now.
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see this one and not the one that
        // first started the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the holder's PlayHelper listener, so no callback reaches the views of a
        // destroyed activity.
        playButtonHolder.onDestroy();
        super.onDestroy();
    }

    private void handleIntent(Intent intent) {
        Uri data = intent.getData();
        // A link in the data is handled first. The whole intent, with its extras, is passed on in
        // every case, so one intent can do both.
        if (data != null) {
            presenter.onNewLink(data);
        }
        presenter.onNewIntent(intent);
    }

    /**
     * The chat needs a confirmed phone, which ChatActivity checks, so the chat tab opens it
     * instead of switching.
     */
    private boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.tabbar_chat) {
            IntentHelper.openChatActivity(this);
            // Returning false keeps the current tab item highlighted, since the chat is not shown
            // as a tab.
            return false;
        }
        presenter.onNavigationBottomItemSelect(item.getItemId());
        // Returning true lets the menu mark the tapped item as selected.
        return true;
    }

    @Override
    public MainActivityContract.Presenter createPresenter() {
        return new MainActivityPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public int getNumberOfTabs() {
        // These overrides leave the tab count and the root fragments to the presenter.
        return presenter.getNumberOfTabs();
    }

    @NonNull
    @Override
    public Fragment getRootFragment(int index) {
        return presenter.getRootFragment(index);
    }

    /**
     * No extra work on a fragment transaction, and no custom tab transitions.
     */
    @Override
    public void onFragmentTransaction() {
    }

    @Override
    public void overrideShowTransition() {
    }

    @Override
    public void overrideHideTransition() {
    }

    @Override
    public void selectTab(int index, boolean forceReplace) {
        switchTab(index, forceReplace);
    }

    @Override
    public void showPlayer() {
        startActivity(PlayerActivity.getOpenIntent(this));
    }

    @Override
    public void openMyRecord() {
        // Setting the selected id runs the item listener as a tap would, so the switch goes
        // through the presenter.
        bottomNavigationView.setSelectedItemId(R.id.tabbar_my_record);
    }

    @Override
    public void openLink(@NonNull String url) {
        // Left to whatever app on the device handles the URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void openEvent(@NonNull String uri) {
        startActivity(WebViewActivity.getOpenIntent(this, uri, getString(R.string.event), true, false, null, null));
    }

    @Override
    public void openNews(@NonNull String uri) {
        startActivity(WebViewActivity.getOpenIntent(this, uri, getString(R.string.news), true, false, null, null));
    }

    @Override
    public void openPodcast(@Nullable Podcast podcast) {
        if (podcast != null) {
            // A null podcast opens nothing; otherwise the podcast screen is pushed inside the
            // navigation host.
            pushFragment(PodcastFragment.newInstance(podcast));
        }
    }

    @Override
    public void openStation(@Nullable Station station) {
        if (station != null) {
            // The station only decides whether the player opens.
            showPlayer();
        }
    }

    /**
     * The tab title tells a logged-out user to log in and marks a premium user.
     */
    @Override
    public void setMyRecordMenuIcon(@NonNull MainActivityPresenter.MyRecordTabState state,
                                    @Nullable String period, @Nullable String avatar) {
        MenuItem item = bottomNavigationView.getMenu().findItem(R.id.tabbar_my_record);
        // For example, a logged-in user with a period reads premium, one without a period reads
        // the My Record title, and any other state reads log-in.
        if (state == MainActivityPresenter.MyRecordTabState.LOGGED_IN) {
            item.setTitle(period != null ? R.string.premium : R.string.tabbar_my_record);
        } else {
            item.setTitle(R.string.login);
        }
    }
}
