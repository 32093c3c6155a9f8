/*
 * Drives the main screen of the radio app: it owns the bottom-tab selection, reacts to session
 * changes by updating the "my record" menu icon, and routes incoming links and intents to the
 * matching view action. Session updates arrive through LiveData observed in onCreate, and each
 * update is turned into one of three icon states. Deep links carrying deepLinkData either open
 * screens directly or, for stations and podcasts, load the item from the Room database on a
 * background scheduler and post the result back to the thread that started the request. Every view
 * call goes through executeBounded, and the public static methods only forward to the private
 * implementations.
 */
package com.evroren.recradio.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.evroren.recradio.App;
import com.evroren.recradio.common.BaseActivity;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.util.subscription.SubscriptionHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

public class MainActivityPresenter extends MainActivityContract.Presenter {

    /**
     * Tab count reported to the navigation host; getRootFragment is expected to be asked for
     * indices in this range.
     */
    private static final int NUMBER_OF_TABS = 5;

    /**
     * One-shot flag: it is passed to the next tab switch that actually happens and then reset to
     * false, so it affects at most one switch.
     */
    private boolean forceReplace = false;
    /**
     * Menu id of the tab last switched to, used to ignore reselection of the same tab; it starts
     * at 0, so a first selection with id 0 does nothing.
     */
    private int selectedNavItem = 0;
    
    public MainActivityPresenter(@NonNull BaseActivity view) {
        super(view);
    }

    @Override
    public int getNumberOfTabs() {
        return NUMBER_OF_TABS;
    }

    @NonNull
    @Override
    public Fragment getRootFragment(int index) {
        // The index is a navigation-host index, not a menu id; menu ids are mapped with
        // convertMenuIdToFragNavId in selectBottomTabInternal.
        return BottomNavigationConverter.convertFragNavIdToFragment(index);
    }

    @Override
    public void onCreate(@NonNull Activity activity) {
        super.onCreate(activity);
        SessionService sessionService = SessionService.INSTANCE;
        
        // Each activity made for this presenter (which outlives a re-created one) is the lifecycle
        // owner, so session updates stop once that activity is destroyed.
        sessionService.getSessionLiveData().observe((LifecycleOwner) activity, composeSessionObserver());
        // Refreshes subscription product data each time an activity is created for this presenter.
        SubscriptionHelper.updateSkuDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting the last selection means the first tab selection after the activity is
        // re-created is not discarded as a duplicate.
        selectedNavItem = 0;
    }

    @Override
    public void onNavigationBottomItemSelect(int itemId) {
        executeBounded(view -> selectBottomTabInternal(itemId, view));
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        if (intent.hasExtra("link")) {
            try {
                // A missing or malformed extra is logged by the catch below instead of crashing
                // the caller.
                Uri link = Uri.parse(intent.getStringExtra("link"));
                onNewLink(link);
            } catch (Throwable t) {
                Timber.e(t);
            }
        }
    }

    @Override
    public void onNewLink(@NonNull Uri uri) {
        try {
            // Links without deepLinkData are handed to the view as plain links, except the app's
            // own, which its scheme routes back here: they open nothing more.
            String param = uri.getQueryParameter("deepLinkData");
            if (param == null) {
                if (!"recradio".equals(uri.getScheme())) {
                    executeBounded(view -> openLinkOnView(uri, view));
                }
                return;
            }
            // Expected form is "action:id", for example "station:42", which gives action "station"
            // and id 42.
            String[] type = param.split(":");
            String action;
            long id;
            // Values with no colon or more than one colon, such as "a:b:c", are ignored.
            if(type.length == 2) {
                action = type[0];
                // The id must parse as a number for every action, even those that do not use it,
                // so "myrecord:x" throws here and is only logged.
                id = Long.valueOf(type[1]);
                switch (action) {
                    case "station":
                        openStation(id);
                        break;
                    case "podcast":
                        openPodcast(id);
                        break;
                    case "news":
                        // News and event screens get the full link rather than the parsed id.
                        openNews(uri.toString());
                        break;
                    case "myrecord":
                        openMyRecord();
                        break;
                    case "event":
                        openEvent(uri.toString());
                        break;
                }
            }
        } catch (Throwable t) {
            Timber.e(t);
        }
    }

    @Override
    public void onPlayButtonClicked() {
        executeBounded(MainActivityContract.View::showPlayer);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setForceReplace(boolean forceReplace) {
        this.forceReplace = forceReplace;
    }

    /**
     * Method-reference observer kept as a single call so each session emission goes through
     * handleSession.
     */
    private Observer<Session> composeSessionObserver() {
        return this::handleSession;
    }

    private void handleSession(Session session) {
        if (session != null) {
            // The period is shown only when the user is premium and premium details exist; a
            // premium user without details gets the plain logged-in icon.
            if (session.getUser().isPremium() && session.getUser().getPremiumInfo() != null) {
                executeBounded(view -> applyLoggedInWithPeriod(session, view));
            } else {
                executeBounded(view -> applyLoggedIn(session, view));
            }
        } else {
            // A null session is the logged-out state.
            executeBounded(MainActivityPresenter::applyLoggedOut);
        }
    }

    private void selectBottomTabInternal(int itemId, MainActivityContract.View view) {
        // Reselecting the current tab is ignored, which also leaves forceReplace set for the next
        // real switch.
        if (itemId != selectedNavItem){
            view.selectTab(BottomNavigationConverter.convertMenuIdToFragNavId(itemId), forceReplace);
            forceReplace = false;
            selectedNavItem = itemId;
        }
    }

    private static void openLinkOnView(Uri uri, MainActivityContract.View view) {
        view.openLink(uri.toString());
    }

    private static void openEventOnView(String uri, MainActivityContract.View view) {
        view.openEvent(uri);
    }

    private static void openNewsOnView(String uri, MainActivityContract.View view) {
        view.openNews(uri);
    }

    private static void openPodcastOnView(Podcast podcast, MainActivityContract.View view) {
        view.openPodcast(podcast);
    }

    private void showPodcastInternal(Podcast podcast) {
        executeBounded(v -> openPodcastOnView(podcast, v));
    }

    private void loadPodcastInternal(long id, Handler handler) throws Exception {
        // Runs on the background scheduler; the result, which may be null, is always posted back
        // through the handler.
        Podcast podcastSync = RadioRoomDatabase.getDatabase(App.getContext()).podcastDao().getPodcastSync(id);

        handler.post(() -> showPodcastInternal(podcastSync));
    }

    private static void emptyPodcastInternal() throws Exception {
    }

    private static void emptyStationInternal() throws Exception {
    }

    /**
     * The station is played as a one-item playlist before its screen is opened.
     */
    private static void playAndOpenStationInternal(Station playedStation, MainActivityContract.View view) {
        List<Station> list = new ArrayList<>();
        list.add(playedStation);
        PlayHelper.getInstance().play(playedStation, list);
        view.openStation(playedStation);
    }

    private static void openNullStationInternal(MainActivityContract.View view) {
        view.openStation(null);
    }

    private void postOpenStationInternal(Station station) {
        executeBounded(v -> playAndOpenStationInternal(station, v));
    }

    private void loadStationInternal(long id, Handler handler) throws Exception {
        // Synchronous Room query; it runs on the Schedulers.single() thread set up in openStation.
        Station stationSync = RadioRoomDatabase.getDatabase(App.getContext()).stationDao().getStationSync(id);

        if (stationSync != null) {
            handler.post(() -> postOpenStationInternal(stationSync));
        } else {
            // When no station row exists the view is asked to open a null station, and nothing is
            // played.
            executeBounded(MainActivityPresenter::openNullStationInternal);
        }
    }

    @SuppressLint("CheckResult")
    private void openStation(long id) {
        // Bound to the calling thread's Looper, so openStation must run on a thread with a Looper;
        // the loaded station is posted back to that thread.
        Handler handler = new Handler();

        // Loads the station off the main thread; the result is posted back through the handler
        Completable.fromAction(() -> loadStationInternal(id, handler))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainActivityPresenter::emptyStationInternal, Throwable::printStackTrace);
    }

    private void openMyRecord() {
        executeBounded(MainActivityContract.View::openMyRecord);
    }

    private void openEvent(@NonNull String uri) {
        executeBounded(view -> openEventOnView(uri, view));
    }

    private void openNews(@NonNull String uri) {
        executeBounded(view -> openNewsOnView(uri, view));
    }

    @SuppressLint("CheckResult")
    private void openPodcast(long id) {
        Handler handler = new Handler();

        // Loads the podcast off the main thread; the result is posted back through the handler
        Completable.fromAction(() -> loadPodcastInternal(id, handler))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainActivityPresenter::emptyPodcastInternal, Throwable::printStackTrace);
    }

    public static void selectBottomTab(MainActivityPresenter mainActivityPresenter, int itemId, MainActivityContract.View view) {
        mainActivityPresenter.selectBottomTabInternal(itemId, view);
    }

    public static void onSessionChanged(MainActivityPresenter mainActivityPresenter, Session session) {
        mainActivityPresenter.handleSession(session);
    }

    public static void openLinkView(Uri uri, MainActivityContract.View view) {
        openLinkOnView(uri, view);
    }

    public static void openEventView(String uri, MainActivityContract.View view) {
        openEventOnView(uri, view);
    }

    public static void openNewsView(String uri, MainActivityContract.View view) {
        openNewsOnView(uri, view);
    }

    public static void showPodcast(MainActivityPresenter mainActivityPresenter, Podcast podcast) {
        mainActivityPresenter.showPodcastInternal(podcast);
    }

    /**
     * Wraps the empty completion callback so it can be used where checked exceptions are not
     * allowed.
     */
    public static void emptyPodcastAction() {
        try {
            emptyPodcastInternal();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Any exception from the database read is rethrown unchecked through sneakyThrow.
     */
    public static void loadPodcastAsync(MainActivityPresenter mainActivityPresenter, long id, Handler handler) {
        try {
            mainActivityPresenter.loadPodcastInternal(id, handler);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public static void openPodcastView(Podcast podcast, MainActivityContract.View view) {
        openPodcastOnView(podcast, view);
    }

    public static void playAndOpenStation(Station playedStation, MainActivityContract.View view) {
        playAndOpenStationInternal(playedStation, view);
    }

    public static void postOpenStation(MainActivityPresenter mainActivityPresenter, Station station) {
        mainActivityPresenter.postOpenStationInternal(station);
    }

    public static void openNullStation(MainActivityContract.View view) {
        openNullStationInternal(view);
    }

    public static void emptyStationAction() {
        try {
            emptyStationInternal();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same rethrow pattern as loadPodcastAsync, for station loading.
     */
    public static void loadStationAsync(MainActivityPresenter mainActivityPresenter, long id, Handler handler) {
        try {
            mainActivityPresenter.loadStationInternal(id, handler);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static void applyLoggedInWithPeriod(Session session, MainActivityContract.View view) {
        // Called only when getPremiumInfo() is non-null, as checked in handleSession.
        view.setMyRecordMenuIcon(MyRecordTabState.LOGGED_IN, session.getUser().getPremiumInfo().getPeriod(), session.getUser().getAvatar());
    }

    public static void setLoggedInMenuIcon(Session session, MainActivityContract.View view) {
        applyLoggedInWithPeriod(session, view);
    }

    private static void applyLoggedIn(Session session, MainActivityContract.View view) {
        view.setMyRecordMenuIcon(MyRecordTabState.LOGGED_IN, null, session.getUser().getAvatar());
    }

    public static void setLoggedInIconNoPeriod(Session session, MainActivityContract.View view) {
        applyLoggedIn(session, view);
    }

    private static void applyLoggedOut(MainActivityContract.View view) {
        view.setMyRecordMenuIcon(MyRecordTabState.LOGGED_OUT, null, null);
    }

    public static void setLoggedOutMenuIcon(MainActivityContract.View view) {
        applyLoggedOut(view);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write "throw sneakyThrow(e)", and
        // that statement never completes.
        throw (T) thrown;
    }

    /**
     * Icon states passed to the view's setMyRecordMenuIcon.
     */
    public enum MyRecordTabState {
        LOGGED_OUT,
        LOGGED_IN
    }

}
