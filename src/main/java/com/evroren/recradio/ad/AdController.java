/*
 * Singleton that owns at most one ad player for the app. initialize fetches remote ad settings,
 * writes them to Preferences and then calls init, which creates a PelrorioPlayer only when ads are
 * on, a preroll is due, the API level is 26 or higher and at least five minutes have passed since
 * launch. Player events update isPlaying and isPaused and are reposted through handler to each
 * registered Listener. Activities attach with connectActivity(Activity) and detach with
 * disconnectActivity. play, start, pause and resume drive the player and record currentAdType,
 * which replaces the type the player reports in callbacks.
 */
package com.evroren.recradio.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.App;
import com.evroren.recradio.ad.pelrorio.PelrorioPlayer;
import com.evroren.recradio.ad.player.AdPlayer;
import com.evroren.recradio.ad.player.AdPlayerEvent;
import com.evroren.recradio.ad.player.AdPlayerListener;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.data.model.advertisement.AdvertisementData;
import com.evroren.recradio.data.model.advertisement.AdvertisementResponse;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAdvertisementDataSource;
import com.evroren.recradio.util.ActivityProvider;
import com.evroren.recradio.util.AdInterface;
import com.evroren.recradio.util.Preferences;
import com.evroren.recradio.util.subscription.SubscriptionHelper;
import com.evroren.recradio.util.yandex.YandexAdsHelper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class AdController {

    /**
     * Being a HashSet, adding the same listener twice keeps one copy and the delivery order is
     * unspecified; a listener must not add or remove listeners inside a callback, because the
     * dispatch loops would throw ConcurrentModificationException.
     */
    private final Set<Listener> listeners = new HashSet<>();
    /**
     * Changed only by player events: true on STARTED, false on FAILED, SKIPPED, NONE, COMPLETED
     * and FORCE_SKIPPED; isPlaying() also requires a player.
     */
    private boolean isPlaying = false;
    private boolean isPaused = false;

    /**
     * Kept even while no player exists, so that init can connect a player created later to the
     * current screen.
     */
    @Nullable
    private Activity currentActivity;
    @Nullable
    private AdPlayer currentPlayer;

    private AdPlaybackStateListener adPlaybackStateListener;

    /**
     * Set by play, start and waitAndStart, and reported to listeners in place of the type the
     * player passes in.
     */
    private AdType currentAdType = AdType.STATION;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the controller, so
     * listener callbacks run there, after the player event returns.
     */
    Handler handler = new Handler();

    /**
     * The holder class is initialized only on first access, so the instance and its Handler are
     * created lazily and only once.
     */
    public static AdController getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    /**
     * Zero maps to false and any other value to true, so both 1 and -1 enable a flag.
     */
    private boolean getBooleanFrom(int value) {
        return (value == 0) ? false : true;
    }

    /**
     * Each call that passes the checks builds a new player and replaces the previous one. It is
     * called after the settings fetch, after a failed fetch, from connectActivity() and from
     * isReady when no player exists. For example, with launch at t and a call at t plus 4 minutes,
     * 240000 is less than 300000 and no player is created; a call at t plus 5 minutes passes the
     * time check.
     */
    private void init() {
        // The player is created only on API 26+ and at least five minutes after launch
        if (isShowAds() && isNeedToPlayPreroll() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                && System.currentTimeMillis() - ActivityProvider.INSTANCE.getLaunchedAt() >= 5*60000L) {
            currentPlayer = new PelrorioPlayer(App.getApplication().getApplicationContext());
            // connectActivity(Activity) may have stored an activity before any player existed, so
            // the new player is connected here.
            if (currentActivity != null) {
                currentPlayer.onConnectActivity(currentActivity);
            }
            Timber.d("AdController -> currentPlayer -> %s", currentPlayer.toString());
            currentPlayer.setListener(new AdPlayerListener() {
                @Override
                public void onAdStateChanged(AdState adState, @NonNull AdType adType) {
                    Timber.d("AdController -> onAdStateChanged");
                    notifyAdState(adState, currentAdType != null ? currentAdType : adType);
                }

                @Override
                public void onPlayerEvent(AdPlayerEvent event, AdType adType) {
                    adType = currentAdType != null ? currentAdType : adType;
                    // READY leaves isPlaying unchanged. Every outcome that ends an ad sets it to
                    // false synchronously, before the listeners are notified through the handler.
                    switch (event) {
                        case READY: {
                            Timber.d("AdController -> Ready");
                            notifyReady(adType);
                            break;
                        }
                        case FAILED: {
                            Timber.d("AdController -> Failed");
                            isPlaying = false;
                            notifyFailed(adType);
                            break;
                        }
                        case SKIPPED: {
                            isPlaying = false;
                            notifySkipped(adType);
                            break;
                        }
                        case NONE: {
                            isPlaying = false;
                            notifyNone(adType);
                            break;
                        }
                        case STARTED: {
                            Timber.d("AdController -> Started");
                            isPlaying = true;
                            notifyStarted(adType);
                            break;
                        }
                        case COMPLETED: {
                            Timber.d("AdController -> Completed");
                            isPlaying = false;
                            notifyCompleted(adType);
                            break;
                        }
                        case FORCE_SKIPPED: {
                            isPlaying = false;
                            notifyForceSkipped(adType);
                            break;
                        }
                    }
                }
            });
        }
    }

    private boolean isShowAds() {
        return Preferences.Companion.getShowAds(App.getContext());
    }

    /**
     * Runs on the main thread because observeOn comes before doOnSuccess. Intervals arrive in
     * seconds and are stored in milliseconds, for example 300 becomes 300000. init runs last, so
     * the player decision uses the show-ads flag just stored.
     */
    private void applyAdvertisementResponse(
            AdInterface adInterface,
            AdvertisementResponse advertisementResponse) throws Exception {
        // update last ad time in AdTimer
        if (YandexAdsHelper.isTimeToLoad()) {
            AdTimer.getInstance().updateLastAdTime();
        }

        AdvertisementData data = advertisementResponse.getAdvertisementData();
        Context context = App.getContext();

        Preferences.Companion.setFirstMidrollInterval(context, TimeUnit.SECONDS.toMillis(data.getFirstMiddleroll()));
        Preferences.Companion.setOtherMidrollInterval(context, TimeUnit.SECONDS.toMillis(data.getOtherMiddlerolls()));
        Preferences.Companion.setPrerollInterval(context, TimeUnit.SECONDS.toMillis(data.getPrerollIntervals()));
        Preferences.Companion.setShowAds(context, getBooleanFrom(data.getShowAds()));
        Preferences.Companion.setShowDtfm(context, getBooleanFrom(data.getShowDtfm()));
        Preferences.Companion.setShowPreroll(context, getBooleanFrom(data.getShowPreroll()));
        Preferences.Companion.setShowMidroll(context, getBooleanFrom(data.getShowMidroll()));
        Preferences.Companion.setFirstLaunchAdInterval(context, TimeUnit.SECONDS.toMillis(data.getFirstFullScreenAd()));

        // A failure in the caller's callback is only logged, so init still runs.
        try {
            adInterface.adsRemoteDataLoaded(data.getFirstFullScreenAd(), data.getShowAppOpenAdd());
        } catch (Exception e) {
            Timber.e("adInfo: advertismentResponse [error] %s", e);
        }

        init();
    }

    /**
     * A failed fetch still runs init, using whatever settings Preferences already holds.
     */
    private void onInitializeError(Throwable throwable) throws Exception {
        init();
    }

    /**
     * The Boolean seed is not used; the Single is turned into an Observable so it fits the flatMap
     * in initialize.
     */
    private ObservableSource<AdvertisementResponse> loadAdvertisement(AdInterface adInterface, Boolean ignored) throws Exception {
        return RetrofitAdvertisementDataSource.getInstance()
                .getAdvertisement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(response -> this.applyAdvertisementResponse(adInterface, response))
                .doOnError(this::onInitializeError)
                .toObservable();
    }

    private void dispatchAdState(AdState adState, AdType adType) {
        for (Listener listener : listeners) {
            listener.adState(adState, adType);
        }
    }

    private void dispatchCompleted(AdType adType) {
        for (Listener listener : listeners) {
            listener.completed(adType);
        }
    }

    private void dispatchFailed(AdType adType) {
        for (Listener listener : listeners) {
            listener.failed(adType);
        }
    }

    private void dispatchForceSkipped(AdType adType) {
        for (Listener listener : listeners) {
            listener.forceSkipped(adType);
        }
    }

    private void dispatchNone(AdType adType) {
        for (Listener listener : listeners) {
            listener.none(adType);
        }
    }

    private void dispatchReady(AdType adType) {
        for (Listener listener : listeners) {
            listener.ready(adType);
        }
    }

    private void dispatchSkipped(AdType adType) {
        for (Listener listener : listeners) {
            listener.skipped(adType);
        }
    }

    /**
     * Besides the listeners, a start clears isPaused and tells the playback listener that an ad is
     * playing.
     */
    private void dispatchStarted(AdType adType) {
        for (Listener listener : listeners) {
            listener.started(adType);
        }

        isPaused = false;

        if (adPlaybackStateListener != null) {
            adPlaybackStateListener.adIsPlaying();
        }
    }

    /**
     * The notify methods defer delivery through handler; the completed, force-skipped and skipped
     * variants clear isPaused at once, before the post runs.
     */
    private void notifyAdState(AdState adState, @NonNull AdType adType) {
        handler.post(() -> dispatchAdState(adState, adType));
    }

    private void notifyCompleted(@NonNull AdType adType) {
        isPaused = false;
        handler.post(() -> dispatchCompleted(adType));
    }

    private void notifyFailed(@NonNull AdType adType) {
        handler.post(() -> dispatchFailed(adType));
    }

    private void notifyForceSkipped(@NonNull AdType adType) {
        isPaused = false;
        handler.post(() -> dispatchForceSkipped(adType));
    }

    private void notifyNone(@NonNull AdType adType) {
        handler.post(() -> dispatchNone(adType));
    }

    private void notifyReady(@NonNull AdType adType) {
        handler.post(() -> dispatchReady(adType));
    }

    private void notifySkipped(@NonNull AdType adType) {
        isPaused = false;
        handler.post(() -> dispatchSkipped(adType));
    }

    private void notifyStarted(@NonNull AdType adType) {
        handler.post(() -> dispatchStarted(adType));
    }

    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    /**
     * Acts only when both a player and a stored activity exist. It then reconnects the activity
     * and reruns init, which may replace the player with a new one.
     */
    public void connectActivity() {
        Timber.v("connectActivity called: %s; %s", currentActivity, currentPlayer);

        if (currentPlayer != null && currentActivity != null) {
            currentPlayer.onConnectActivity(currentActivity);
            init();
        }
    }

    /**
     * The activity is stored even without a player, so a player created later by init gets
     * connected to it.
     */
    public void connectActivity(@NonNull Activity activity) {
        this.currentActivity = activity;

        Timber.v("connectActivity called: %s; %s", currentActivity, currentPlayer);

        if (currentPlayer == null) return;
        currentPlayer.onConnectActivity(activity);

    }

    /**
     * Clearing the activity first means a player created later by init is not connected to a
     * finished screen.
     */
    public void disconnectActivity() {
        currentActivity = null;
        if (currentPlayer == null) return;
        currentPlayer.onDisconnectActivity();
    }

    public void forceSkipAd() {
        if (currentPlayer != null) {
            currentPlayer.forceSkipAd();
        }
    }

    /**
     * The subscription is not kept, so it cannot be cancelled; errors reach the logging handler
     * after doOnError has already run init.
     */
    @SuppressLint("CheckResult")
    public void initialize(AdInterface adInterface) {
        Timber.v("initialize-AdInterface");
        Observable.just(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(value -> this.loadAdvertisement(adInterface, value))
                .subscribe(response -> { }, throwable -> Timber.e(throwable));
    }

    /**
     * A preroll is due only when AdTimer allows it and the user is not premium; init and isReady
     * both rely on this.
     */
    public boolean isNeedToPlayPreroll() {
        return AdTimer.getInstance().isNeedToShowPreroll() && !SubscriptionHelper.isPremium();
    }

    public boolean isPaused() {
        return currentPlayer != null && isPaused;
    }

    public boolean isPlaying() {
        return currentPlayer != null && isPlaying;
    }

    /**
     * Returns false without touching the player when no preroll is due; otherwise it tries to
     * create a missing player before asking it.
     */
    public boolean isReady(@NonNull AdType adType) {
        Timber.v("isReady_ad_controller:");
        if (!isNeedToPlayPreroll()) return false;

        if (currentPlayer == null) {
            init();
        }

        return isShowAds() && currentPlayer != null && currentPlayer.isReady(adType);
    }

    /**
     * Pauses the ad recorded in currentAdType, then marks the controller paused and informs the
     * playback listener.
     */
    public void pause() {

        if (!isShowAds() || currentPlayer == null) return;
        currentPlayer.onPause(currentAdType);
        isPaused = true;

        if (adPlaybackStateListener != null) {
            adPlaybackStateListener.adIsPaused();
        }
    }

    /**
     * Unlike start, this does not check the show-ads preference; it only needs a player to exist.
     */
    public void play() {

        if (currentPlayer == null) return;
        // Always starts the STATION type and stores it in currentAdType.
        currentAdType = AdType.STATION;
        currentPlayer.onStart(AdType.STATION);
        isPaused = false;

        if (adPlaybackStateListener != null) {
            adPlaybackStateListener.adIsPlaying();
        }
    }

    public void removeAdPlaybackStateListener() {
        adPlaybackStateListener = null;
    }

    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Resumes the ad type recorded by the last play, start or waitAndStart call and clears the
     * paused flag.
     */
    public void resume() {
        if (!isShowAds() || currentPlayer == null) return;
        currentPlayer.onResume(currentAdType);
        isPaused = false;

        if (adPlaybackStateListener != null) {
            adPlaybackStateListener.adIsPlaying();
        }
    }

    /**
     * Only one playback listener is kept; setting a new one replaces the old one, and
     * removeAdPlaybackStateListener clears it.
     */
    public void setAdPlayingStateListener(AdPlaybackStateListener adPlayingStateListener) {
        this.adPlaybackStateListener = adPlayingStateListener;
    }

    /**
     * Does nothing when ads are off or no player exists. Listeners hear about the start only when
     * the player later reports STARTED.
     */
    public void start(@NonNull AdType adType) {
        Timber.v("start: %s %s, %s", adType, isShowAds(), currentPlayer == null);
        if (isShowAds() && currentPlayer != null) {
            currentAdType = adType;
            currentPlayer.onStart(adType);
        }
    }

    /**
     * startAndWait takes no type, so the requested type reaches listeners only through
     * currentAdType.
     */
    public void waitAndStart(@NonNull AdType adType) {

        if (!isShowAds() || currentPlayer == null) return;

        currentAdType = adType;
        currentPlayer.startAndWait();
    }

    public static class INSTANCE_HOLDER {
        private static final AdController INSTANCE = new AdController();

        private INSTANCE_HOLDER() {
        }
    }

    /**
     * All callbacks arrive through handler, never directly from the player's thread, and carry
     * currentAdType rather than the player's own type.
     */
    public interface Listener {
        void adState(AdState adState, @NonNull AdType adType);

        void completed(@NonNull AdType adType);

        void failed(@NonNull AdType adType);

        void forceSkipped(@NonNull AdType adType);

        void none(@NonNull AdType adType);

        void ready(@NonNull AdType adType);

        void skipped(@NonNull AdType adType);

        void started(@NonNull AdType adType);
    }

    /**
     * The ad networks; provideName is the name kept in the preferences' provider set.
     */
    public enum AdProvider {
        PELRORIO("pelrorio"), DIGITALBOX("digitalbox");

        public final String provideName;

        AdProvider(String provideName) {
            this.provideName = provideName;
        }
    }

    /**
     * adIsPlaying comes from play, resume and each STARTED dispatch; adIsPaused comes only from
     * pause.
     */
    public interface AdPlaybackStateListener {
        void adIsPaused();

        void adIsPlaying();
    }
}
