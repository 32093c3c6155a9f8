/*
 * Checks that the main screen hands event and news links, and the My Record tab's agreement links,
 * to WebViewActivity with the right toolbar title and loaded URL. Each test starts the local stub
 * server and starts MainActivity with its controller recorded in started. opensPage then takes the
 * next intent that activity started, builds the web view activity from it and checks its title and
 * URL. tearDown destroys every recorded activity.
 */
package com.evroren.recradio.activity.main;

import static com.evroren.recradio.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.webView.WebViewActivity;
import com.evroren.recradio.util.links.TextViewLinkHandler;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * The pages that the main screen opens in the web view: an event or a news link, and the user
 * agreement and the privacy policy that the My Record tab links.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsAndWebTest {

    /**
     * Controllers of the activities built here, including the web view screens from opensPage;
     * tearDown destroys them in the order they were added.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The web view screen that the activity opens next, started, checked for its title and page. */
    private WebViewActivity opensPage(Activity from, String title, String url) {
        // The activity may start the web view only after background work ends, so the queue is
        // peeked at, without emptying it, until an intent is there.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // This call removes the intent, so a later call for the same activity sees the next one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity web = start(WebViewActivity.class, next);
        assertEquals(title, ((Toolbar) web.findViewById(R.id.toolbar)).getTitle().toString());
        // The shadow WebView records the last URL passed to loadUrl.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        return web;
    }

    @Test
    public void eventAndNewsLinksOpenTheirPageInTheWebView() {
        String site = "http://127.0.0.1:" + StubServer.start() + "/";
        // The deepLinkData value event:7 is what the test expects to map to the "Event" page, with
        // the whole link as the loaded URL.
        String event = site + "events/7?deepLinkData=event:7";
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("link", event)).setup();
        started.add(main);
        opensPage(main.get(), "Event", event);

        String news = site + "news/3?deepLinkData=news:3";
        // newIntent delivers the second link to the running activity instead of building a new
        // one.
        main.newIntent(new Intent(context, MainActivity.class).putExtra("link", news));
        opensPage(main.get(), "News", news);
    }

    @Test
    public void theMyRecordTabOpensTheAgreementAndThePolicyThatTheAppShips() throws Exception {
        StubServer.start();
        MainActivity main = start(MainActivity.class, new Intent(context, MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tabbar_my_record);
        waitFor(() -> main.findViewById(R.id.agreementTv) != null);
        TextView agreement = main.findViewById(R.id.agreementTv);
        Spanned text = (Spanned) agreement.getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        // The two spans are used by index below, agreement first and policy second, so their order
        // in the text matters.
        assertEquals(2, links.length);

        String[][] pages = {{"User agreement", "agreement.html"}, {"Privacy policy", "privacy_policy.html"}};
        for (int i = 0; i < pages.length; i++) {
            ((TextViewLinkHandler) agreement.getMovementMethod()).onLinkClick(links[i].getURL());
            WebViewActivity web = opensPage(main, pages[i][0], "file:///android_asset/" + pages[i][1]);
            // The page ships with the app.
            web.getAssets().open(pages[i][1]).close();
        }
    }
}
