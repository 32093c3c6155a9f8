/*
 * Coordinates playback through one shared instance that sits between callers, App.playlistManager
 * and AdController, and decides whether a requested item starts now, toggles, or waits behind a
 * preroll ad. While an ad plays, the intended item and list are held in afterAd, and the getters
 * report them instead of the playlist manager's state. When the ad is skipped, fails or completes,
 * restartAfterAd plays the held request. Playlist state callbacks are compared against the static
 * notifiedStatus so repeats are dropped, then sent to weakly held listeners, and they also start
 * and pause PlayerTimer. Play requests find the start index on an IO thread and start the playlist
 * manager on the main thread.
 */
package com.evroren.recradio.play;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.App;
import com.evroren.recradio.ad.AdController;
import com.evroren.recradio.ad.AdType;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.internet.NetworkResult;
import com.evroren.recradio.service.api.AudioApi;
import com.evroren.recradio.util.ActivityProvider;
import com.evroren.recradio.util.EventContent;
import com.evroren.recradio.util.EventReporter;
import com.evroren.recradio.util.PlayerEvents;
import com.evroren.recradio.util.SharedPrefsHelper;
import com.evroren.recradio.util.manager.BitrateManager;
import com.evroren.recradio.util.manager.PlaylistManager;
import com.evroren.recradio.util.manager.TimerManager;
import com.evroren.recradio.util.subscription.SubscriptionHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import com.devbrackets.android.playlistcore.data.MediaProgress;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.listener.ProgressListener;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class PlayHelper {

    /**
     * Item and list to play once the current preroll ends. checkAd sets it, and so does any play
     * request made during an ad. restartAfterAd clears it after using it.
     */
    @Nullable
    private AfterAd afterAd;
    @Nullable
    private AfterCall afterCall;
    /**
     * Last requested item, kept only when it is a BaseTrackPlaylistUnit and otherwise null. resume
     * uses it with PlayerTimer's time to continue a track that is not a stream.
     */
    @Nullable
    public BaseTrackPlaylistUnit currentTrack;
    /**
     * Last requested item of any kind, set together with currentTrack by setCurrentItems.
     */
    @Nullable
    public BasePlaylistUnit currentStation;
    /**
     * Every listener set is backed by a WeakHashMap, so registering a listener does not keep it
     * alive and a collected listener drops out without being removed. Adding the same listener
     * twice keeps one entry.
     */
    private final Set<Listener> listeners = Collections.newSetFromMap(new WeakHashMap<Listener, Boolean>());
    private final Set<AdListener> adListeners = Collections.newSetFromMap(new WeakHashMap<AdListener, Boolean>());
    private final Set<AdStationChangedListener> adStationChangedListeners = Collections.newSetFromMap(new WeakHashMap<AdStationChangedListener, Boolean>());
    private final Set<MediaProgressListener> mediaProgressListeners = Collections.newSetFromMap(new WeakHashMap<MediaProgressListener, Boolean>());
    /**
     * Ad type of the preroll this class started or is waiting for. restartAfterAd plays afterAd
     * only when the finished ad's type equals this value, and started events are forwarded only
     * for this type.
     */
    @Nullable
    private AdType currentAdType;
    /**
     * Latest state reported by AdController for any ad type, exposed through getAdState and reset
     * to null in restartAfterAd.
     */
    @Nullable
    private AdState currentAdState;

    /**
     * Public flag that playInternal's main-thread callback sets to true just before it starts or
     * resumes the playlist manager.
     */
    public boolean isSkippingNotificationUpdates = false;
    /**
     * List held from afterAd when an ad ended with no activity present, so nothing was played;
     * getLatestItemsAfterTheAd returns it.
     */
    private List<BasePlaylistUnit> latestAfterAdPlayList = new ArrayList<>();

    /**
     * Last status sent to listeners. Each notify* method updates it before the listeners run.
     */
    private PlayStatusLocal currentPlayStatus = PlayStatusLocal.STOPPED;

    /**
     * Kept here because the playlist manager holds progress listeners weakly.
     */
    private final ProgressListener progressListener = mediaProgress -> {
        // Sends each progress tick to the MediaProgressListeners together with the manager's
        // current playback state; this lambda always returns true.
        notifyOnProgressUpdated(mediaProgress, App.playlistManager.getCurrentPlaybackState());
        return true;
    };

    /**
     * Returns the single instance, created when INSTANCE_HOLDER is first used, so the
     * subscriptions made in init happen only once.
     */
    public static PlayHelper getInstance() {
        return INSTANCE_HOLDER.get();
    }

    @Nullable
    private Disposable playDisposable;

    /**
     * Static record of the last status and item actually sent from the playback-state callback.
     * Each branch builds a new NotifiedStatus and compares it with this one to skip repeats.
     */
    @NonNull
    static NotifiedStatus notifiedStatus = new NotifiedStatus(PlayStatusLocal.STOPPED, null);
    /**
     * Set by every playInternal call from its isFromRecentlyListened argument. continuePlay always
     * passes false.
     */
    private boolean fromRecentlyListened;
    /**
     * When true, a PLAYING or PREPARING callback is sent even if it equals notifiedStatus. The
     * flag is cleared after that one send.
     */
    public boolean passSamePlaybackStatus = false;

    /**
     * The constructor is private; the only instance comes from INSTANCE_HOLDER, and init
     * subscribes to the playlist manager, bitrate, timer and ad controllers.
     */
    private PlayHelper() {
        init();
    }

    /**
     * Index of item among the playlist manager's current items, found with the rule of the
     * overload below.
     */
    private int getPosition(@NonNull BasePlaylistUnit item) {
        return getPosition(App.playlistManager.getAllItems(), item);
    }

    /**
     * Scans in order using isSamePlayItem, not equals. It returns 0 both when the item is first
     * and when it is missing or the list is null, so callers cannot tell these cases apart. For
     * example, with [A, B, C], an item matching B gives 1 and an unknown item D gives 0.
     */
    private int getPosition(@Nullable List<BasePlaylistUnit> list, @NonNull BasePlaylistUnit item) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSamePlayItem(item)) {
                    return i;
                }
            }
        }
        return 0;
    }

    private void init() {
        // Playback-state callback from the playlist manager. Each branch builds the NotifiedStatus
        // it would report and notifies only when that differs from notifiedStatus, so repeated
        // callbacks for the same item and state reach listeners once.
        App.playlistManager.addListener(playbackState -> {
            // While an ad plays, playlist state changes are ignored, so they cannot overwrite the
            // ad's play or pause notifications.
            if (isPlayingAd()) return;
            BasePlaylistUnit currentItem = getCurrentItem();
            switch (playbackState) {
                case PAUSED:
                    if (currentItem == null) return;
                    NotifiedStatus pauseStatus = new NotifiedStatus(PlayStatusLocal.PAUSED, currentItem);
                    if (!pauseStatus.equals(notifiedStatus)) {
                        notifiedStatus = pauseStatus;
                        notifyPause(isPlayingAd());
                        // PlayerTimer is paused on pause and on retrieving, and started on play.
                        // resume later reads its time to set a track's start position.
                        PlayerTimer.INSTANCE.pause();
                    }
                    break;
                // PREPARING is reported as PLAYING, so listeners see play as soon as loading
                // begins.
                case PREPARING:
                case PLAYING:
                    if (currentItem == null) return;
                    NotifiedStatus playingStatus = new NotifiedStatus(PlayStatusLocal.PLAYING, currentItem);
                    // For example, two PLAYING callbacks in a row for item A: the second builds an
                    // equal status and returns, unless passSamePlaybackStatus is set, in which
                    // case it is sent again and the flag is cleared.
                    if (playingStatus.equals(notifiedStatus) && !passSamePlaybackStatus) return;
                    notifiedStatus = playingStatus;
                    notifyPlay(currentItem, isPlayingAd());
                    PlayerTimer.INSTANCE.start();
                    passSamePlaybackStatus = false;
                    break;
                case RETRIEVING:
                    if (currentItem == null) return;
                    PlayStatusLocal localStatus = PlayStatusLocal.RETRIEVING;
                    NotifiedStatus retrievingStatus = new NotifiedStatus(localStatus, currentItem);
                    if (!retrievingStatus.equals(notifiedStatus)) {
                        notifiedStatus = retrievingStatus;
                        notifyRetrieving();
                        currentPlayStatus = localStatus;
                        PlayerTimer.INSTANCE.pause();
                    }
                    break;
                case STOPPED:
                case ERROR:
                    // With a connection, a stop or error is reported as STOPPED and keeps the last
                    // notified item, because the manager may no longer have a current one. Without
                    // a connection, listeners get a pause instead, while notifiedStatus stores
                    // PLAYING for the current item.
                    if (SharedPrefsHelper.getStateInternet() != NetworkResult.DISCONNECTED) {
                        NotifiedStatus stopStatus = new NotifiedStatus(PlayStatusLocal.STOPPED,
                                notifiedStatus.playItem);
                        if (!stopStatus.equals(notifiedStatus)) {
                            notifiedStatus = stopStatus;
                            notifyStop(isPlayingAd());
                        }
                    } else {
                        NotifiedStatus pauseIdleStatus = new NotifiedStatus(PlayStatusLocal.PLAYING,
                                currentItem);
                        if (!pauseIdleStatus.equals(notifiedStatus)) {
                            notifiedStatus = pauseIdleStatus;
                            notifyPause(isPlayingAd());
                        }
                    }
                    break;
            }
        });
        App.playlistManager.addProgressListener(progressListener);
        // A bitrate change restarts a stream that is playing, through restart, which resets the
        // playlist manager unless an ad plays.
        BitrateManager.getInstance().addListener(isChanged -> {
            if (isPlayingStream()) {
                restart();
            }
        });
        TimerManager.getInstance().addListener(new TimerManager.Listener() {
            @Override
            public void onTimeLeft(long time) {
            }

            @Override
            public void onTimerClear() {
            }

            @Override
            public void onTimerSet(long timeLeft) {
            }

            // When the timer finishes, anything playing is stopped through stop, which pauses an
            // ad instead of stopping it. The other timer events need no action here.
            @Override
            public void onTimerFinished() {
                if (isPlaying()) stop();
            }
        });

        AdController.getInstance().addListener(new AdController.Listener() {
            @Override
            public void adState(AdState state, @NonNull AdType type) {
                // A state change of any ad type is stored and broadcast, even when it does not
                // match currentAdType.
                currentAdState = state;
                notifyAdStateWasChanged();
            }

            @Override
            public void none(@NonNull AdType type) {
            }

            @Override
            public void ready(@NonNull AdType type) {
            }

            @Override
            public void started(@NonNull AdType type) {
                // Only the preroll this class asked for is announced as started.
                if (type.equals(currentAdType)) {
                    notifyAdStarted();
                }
            }

            @Override
            public void skipped(@NonNull AdType type) {/*Skip pre roll*/
                // Skipped, failed and completed all end the preroll the same way: restartAfterAd
                // plays the held request if the ad type matches.
                restartAfterAd(type);
            }

            @Override
            public void forceSkipped(@NonNull AdType type) {
            }

            @Override
            public void failed(@NonNull AdType type) {/*Failure pre roll*/
                restartAfterAd(type);
            }

            @Override
            public void completed(@NonNull AdType type) {/*Finish playing pre roll*/
                restartAfterAd(type);
            }
        });
    }

    /**
     * Ad listeners are held weakly, like every listener set here, and added or removed without any
     * other effect.
     */
    public void addAdListener(@NonNull AdListener listener) {
        Timber.v("adListener: [addAdListener] %s", listener);
        adListeners.add(listener);
    }

    public void addStationChangedListener(@NonNull AdStationChangedListener listener) {
        adStationChangedListeners.add(listener);
    }

    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    public void addMediaProgressListener(@NonNull MediaProgressListener listener) {
        mediaProgressListeners.add(listener);
    }

    /**
     * Repeat listeners are not stored here; they go straight to the playlist manager.
     */
    public void addRepeatListener(@Nullable PlaylistManager.RepeatListener repeatListener) {
        App.playlistManager.addRepeatListener(repeatListener);
    }

    public void removeAdListener(@NonNull AdListener listener) {
        Timber.v("adListener: [removeAdListener] %s", listener);
        adListeners.remove(listener);
    }

    public void removeStationChangedListener(@NonNull AdStationChangedListener listener) {
        adStationChangedListeners.remove(listener);
    }

    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
    }

    public void removeMediaProgressListener(@NonNull MediaProgressListener listener) {
        mediaProgressListeners.remove(listener);
    }

    public void removeRepeatListener(@Nullable PlaylistManager.RepeatListener repeatListener) {
        App.playlistManager.removeRepeatListener(repeatListener);
    }

    public boolean isRepeat() {
        return App.playlistManager.isRepeat();
    }

    /**
     * True while an ad plays even when the playlist manager is stopped, which is the case during a
     * preroll that checkAd started.
     */
    public boolean isPlaying() {
        return isPlayingAd() || App.playlistManager.isPlaying();
    }

    /**
     * During an ad, getCurrentItem returns the held afterAd item, so this is also true for the
     * item waiting behind the preroll.
     */
    public boolean isPlaying(@NonNull BasePlaylistUnit playItem) {
        BasePlaylistUnit currentItem = getCurrentItem();
        return isPlaying() && currentItem != null && currentItem.isSamePlayItem(playItem);
    }

    /**
     * Matches by runtime type with Class.isInstance, so subclasses of itemClass also count.
     */
    public boolean isPlaying(Class itemClass) {
        BasePlaylistUnit currentItem = getCurrentItem();
        return currentItem != null && itemClass.isInstance(currentItem) && isPlaying();
    }

    public boolean isPlayingAd() {
        return AdController.getInstance().isPlaying();
    }

    /**
     * True only for a stream item that is playing, or that is held while an ad plays.
     */
    public boolean isPlayingStream() {
        BasePlaylistUnit currentItem = getCurrentItem();
        return isPlaying() && currentItem != null && currentItem.isStreamItem();
    }

    /**
     * Starts the manager's current item at position 0 directly, without the ad check or
     * start-index lookup that playInternal does.
     */
    public void recordStreamSwitch() {
        App.playlistManager.play(0L, false);
    }

    public void pause() {
        pause(isPlayingAd());
    }

    /**
     * An ad is paused through AdController and listeners are told directly. A stream cannot be
     * paused, so a playing stream is stopped; other items are toggled, which pauses them because
     * the manager is playing. Nothing happens when the manager is not playing.
     */
    private void pause(boolean ad) {
        if (ad) {
            // pause current ad
            AdController.getInstance().pause();
            notifyPause(true);
        } else {
            if (App.playlistManager.isPlaying()) {
                if (isPlayingStream()) {
                    stop();
                } else {
                    App.playlistManager.togglePlayPause();
                }
            }
        }
    }

    /**
     * For reload current item
     */
    public void refreshCurrentItem(BasePlaylistUnit currentItem) {
        // Only updates currentStation and currentTrack; the playlist manager is not touched.
        setCurrentItems(currentItem);
    }

    /**
     * Resets the playlist manager to reload the current item. This is ignored while an ad plays.
     */
    public void restart() {
        if (!isPlayingAd()) {
            App.playlistManager.reset();
        }
    }

    /**
     * During an ad, stop only pauses the ad and reports a pause, so the preroll can be resumed
     * later. Otherwise the playlist manager is stopped.
     */
    public void stop() {
        if (isPlayingAd()) {
            AdController.getInstance().pause();
            notifyPause(isPlayingAd());
        } else {
            App.playlistManager.invokeStop();
        }
    }

    /**
     * Resuming an ad also tells listeners that the held item is playing, and for a Station that
     * the station changed.
     */
    public void resume() {
        if (isPlayingAd()) {
            AdController.getInstance().resume();
            BasePlaylistUnit item = getCurrentItem();
            if (item instanceof Station) {
                notifyAdStationChanged();
            }
            if (item != null) {
                notifyPlay(item, isPlayingAd());
            }
        } else {
            try {
                // A track that is not a stream restarts at PlayerTimer's time multiplied by 1000;
                // for example, a time of 42 gives startPos 42000. Streams and other items restart
                // from the beginning with the current list, and when the manager has no current
                // item, AudioApi's last item is used.
                if (!App.playlistManager.isPlaying()) {
                    if (currentTrack != null && !currentTrack.isStreamItem()) {
                        if (App.playlistManager.getAllItems() != null) {
                            continuePlay(
                                    currentTrack,
                                    App.playlistManager.getAllItems(),
                                    false,
                                    PlayerTimer.INSTANCE.getTime() * 1000,
                                    false
                            );
                        } else {
                            // When the manager has no items, the track is played as a one-item
                            // list.
                            List<BasePlaylistUnit> items = new ArrayList<>();
                            items.add(currentTrack);
                            continuePlay(
                                    currentTrack,
                                    items,
                                    false,
                                    PlayerTimer.INSTANCE.getTime() * 1000,
                                    false
                            );
                        }
                    } else {
                        if (getCurrentItem() != null) {
                            continuePlay(
                                    getCurrentItem(),
                                    getItems(),
                                    false,
                                    null,
                                    false
                            );
                        } else if (AudioApi.Companion.instance().getLastItem() != null) {
                            continuePlay(
                                    AudioApi.Companion.instance().getLastItem(),
                                    getItems(),
                                    false,
                                    null,
                                    false
                            );
                        }
                    }
                }
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * During an ad the playlist manager is stopped, so the item held in afterAd is reported
     * instead. This is null when the ad was not started through this class.
     */
    @Nullable
    public BasePlaylistUnit getCurrentItem() {
        if (isPlayingAd()) {
            return afterAd != null ? afterAd.playItem : null;
        } else {
            return App.playlistManager.getCurrentItem();
        }
    }

    @Nullable
    public AdState getAdState() {
        return currentAdState;
    }

    /**
     * No progress is reported while an ad plays.
     */
    @Nullable
    public MediaProgress getMediaProgress() {
        return isPlayingAd() ? null : App.playlistManager.getCurrentProgress();
    }

    public boolean isFromRecentlyListened() {
        return fromRecentlyListened;
    }

    /**
     * Never returns null: it falls back to a new empty list when afterAd or the manager's items
     * are missing.
     */
    @NonNull
    public List<BasePlaylistUnit> getItems() {
        if (isPlayingAd()) {
            return afterAd != null ? afterAd.playList : new ArrayList<>();
        } else {
            List<BasePlaylistUnit> allItems = App.playlistManager.getAllItems();
            return allItems == null ? new ArrayList<>() : allItems;
        }
    }

    @Nullable
    public BasePlaylistUnit getAfterAdItem() {
        return afterAd != null ? afterAd.playItem : null;
    }

    /**
     * Unlike getItems, this returns null when no request is held.
     */
    public List<BasePlaylistUnit> getAfterAdPlayList() {
        return afterAd != null ? afterAd.playList : null;
    }

    public List<BasePlaylistUnit> getLatestItemsAfterTheAd() {
        return latestAfterAdPlayList;
    }

    /**
     * Compares with List.equals, so order and element equals matter, not isSamePlayItem. During an
     * ad with nothing held, any list counts as new. For example, [A, B] against manager items [A,
     * B] is not new, but [B, A] is. playInternal calls this on an IO thread.
     */
    public boolean isNewPlayList(@NonNull List<BasePlaylistUnit> playList) {
        List compare;
        if (isPlayingAd()) {
            compare = afterAd != null ? afterAd.playList : null;
        } else {
            compare = App.playlistManager.getAllItems();
        }
        return !playList.equals(compare);
    }


    public void setRepeat(boolean repeat) {
        App.playlistManager.setRepeat(repeat);
    }

    /**
     * Copies the list into a mutable List<BasePlaylistUnit> and finds the current item by
     * isSamePlayItem, or -1 if it is missing. During an ad, only an existing afterAd is replaced
     * and its item is kept; otherwise the manager gets the new list and index.
     */
    public void updateList(@NonNull List<? extends BasePlaylistUnit> list) {
        List<BasePlaylistUnit> modifyList = new ArrayList<>();
        for (BasePlaylistUnit item : list) {
            modifyList.add(item);
        }

        BasePlaylistUnit item = getCurrentItem();
        int position = -1;
        if (item != null) {
            for (int i = 0; i < modifyList.size(); i++) {
                if (modifyList.get(i).isSamePlayItem(item)) {
                    position = i;
                    break;
                }
            }
        }

        if (isPlayingAd()) {
            if (item != null && afterAd != null) {
                afterAd = new AfterAd(item, modifyList);
            }
        } else {
            App.playlistManager.setParameters(modifyList, position);
        }
    }

    /**
     * Each short overload sets the current items and fills the defaults (no forced play, no start
     * position, no preroll flag, not from recently listened) before calling the full play.
     */
    public void play(@NonNull BasePlaylistUnit currentItem,
                     @NonNull List<? extends BasePlaylistUnit> playList) {
        setCurrentItems(currentItem);
        play(currentItem, playList, false, null, false, false);
    }

    public void play(@NonNull BasePlaylistUnit currentItem,
                     @NonNull List<? extends BasePlaylistUnit> playList,
                     boolean forcePlay) {
        setCurrentItems(currentItem);
        play(currentItem, playList, forcePlay, null, false, false);
    }

    public void play(@NonNull BasePlaylistUnit currentItem,
                     @NonNull List<? extends BasePlaylistUnit> playList,
                     boolean forcePlay,
                     boolean withPreroll) {
        setCurrentItems(currentItem);
        play(currentItem, playList, forcePlay, null, withPreroll, false);
    }

    public void play(@NonNull BasePlaylistUnit currentItem,
                     @NonNull List<? extends BasePlaylistUnit> playList,
                     boolean forcePlay,
                     @NonNull Integer startPos) {
        setCurrentItems(currentItem);
        play(currentItem, playList, forcePlay, startPos, false, false);
    }

    /**
     * Reports a PLAY event only when the item is not already playing, then plays. continuePlay
     * calls playInternal directly, so resumes are not reported.
     */
    public void play(@NonNull BasePlaylistUnit currentItem,
                     @NonNull List<? extends BasePlaylistUnit> playList,
                     boolean forcePlay,
                     @Nullable Integer startPos,
                     boolean withPreroll,
                     boolean isFromRecentlyListened) {
        trackPlayEvent(currentItem);
        playInternal(currentItem, playList, forcePlay, startPos, withPreroll, isFromRecentlyListened);
    }

    public void continuePlay(@NonNull BasePlaylistUnit currentItem,
                             @NonNull List<? extends BasePlaylistUnit> playList,
                             boolean forcePlay,
                             @Nullable Integer startPos,
                             boolean withPreroll) {
        setCurrentItems(currentItem);
        playInternal(currentItem, playList, forcePlay, startPos, withPreroll, false);
    }

    /**
     * Cancels any pending start-index lookup so that only the latest request starts playback, and
     * filters the list down to playable items. If the same item is already playing and forcePlay
     * is false, the request acts as a toggle: a stream stops and anything else pauses. During an
     * ad the request is held in afterAd. Otherwise a station or podcast may start a preroll
     * through checkAd, and if none starts, playback begins asynchronously.
     */
    @SuppressLint("CheckResult")
    private void playInternal(@NonNull BasePlaylistUnit currentItem,
                              @NonNull List<? extends BasePlaylistUnit> playList,
                              boolean forcePlay,
                              @Nullable Integer startPos,
                              boolean withPreroll,
                              boolean isFromRecentlyListened) {
        setCurrentItems(currentItem);
        fromRecentlyListened = isFromRecentlyListened;
        if (playDisposable != null && !playDisposable.isDisposed()) {
            playDisposable.dispose();
        }
        List<BasePlaylistUnit> list = composePlayList(playList);
        // Stream items map to STATION ads and PodcastTrack to PODCAST. Other items get no ad type
        // and skip checkAd.
        AdType type = null;
        if (currentItem != null) {
            if (currentItem.isStreamItem()) {
                type = AdType.STATION;
            } else if (currentItem instanceof PodcastTrack) {
                type = AdType.PODCAST;
            }
        }
        if (!forcePlay && isPlaying(currentItem) && !isPlayingAd()) {
            if (currentItem.isStreamItem()) {
                stop();
            } else {
                pause();
            }
        } else {
            if (isPlayingAd()) {
                // A new choice made during an ad replaces the held request. A paused ad is
                // resumed, so the choice takes effect after it ends.
                afterAd = new AfterAd(currentItem, list);
                notifyAdStationChanged();
                if (AdController.getInstance().isPaused()) {
                    AdController.getInstance().resume();
                    notifyPlay(afterAd.playItem, isPlayingAd());
                }
                checkEndRepeat();
            } else if (type != null && checkAd(type, currentItem, list, withPreroll)) {
                // preroll started, playback continues after the ad
            } else {
                // the start position is resolved in the background, playback starts on the main thread
                Boolean[] newPlayList = new Boolean[]{false};
                // A one-element array lets the IO-thread callable tell the main-thread consumer
                // whether the list is new.
                Single<Integer> positionSingle = Single.fromCallable(() -> {
                    // For a new list the index is searched in the filtered list; otherwise it is
                    // searched in the manager's items. For example, if the manager holds [A, B, C]
                    // and C is requested with the same list, newPlayList stays false and the index
                    // is 2.
                    if (isNewPlayList(list)) {
                        newPlayList[0] = true;
                        return getPosition(list, currentItem);
                    }
                    return getPosition(currentItem);
                }).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                ConsumerSingleObserver<Integer> observer = new ConsumerSingleObserver<Integer>(position -> {
                    isSkippingNotificationUpdates = true;
                    Timber.v("playInfo newList %s", newPlayList[0]);
                    // A new list replaces the manager's items and starts at the found index, from
                    // startPos or 0.
                    if (newPlayList[0]) {
                        App.playlistManager.play(
                                list,
                                position,
                                startPos == null ? 0 : startPos,
                                false
                        );
                    } else {
                        // The same item, paused and with no start position, is resumed instead of
                        // restarted at 0. The same item already playing is left alone. Otherwise
                        // the manager jumps to the index and plays.
                        if (App.playlistManager.getCurrentPlaybackState() == PlaybackState.PAUSED
                                && currentItem.equals(getCurrentItem())
                                && startPos == null) {
                            resume();
                            return;
                        } else if (currentItem.equals(getCurrentItem())
                                && isPlaying(currentItem)
                                && startPos == null) {
                            return;
                        } else {
                            App.playlistManager.setCurrentPosition(position);
                            App.playlistManager.play(startPos == null ? 0 : startPos, false);
                            checkEndRepeat();
                        }
                    }
                }, Throwable::printStackTrace);
                // The index is computed on Schedulers.io and the consumer runs on the Android main
                // thread, where the playlist manager is driven.
                positionSingle.observeOn(mainThread).subscribe(observer);
                // The observer is stored as the disposable so that the next playInternal call can
                // cancel it before it runs.
                this.playDisposable = observer;
            }
        }
    }

    private void checkEndRepeat() {
    }

    /**
     * Returns true only when a preroll starts right now. With force, a premium user, or no preroll
     * needed, it returns false. A ready ad pauses and stops the manager, holds the request, starts
     * the ad and reports the held item as playing. An ad that is not ready is scheduled with
     * waitAndStart and the request is held, but false is returned, so playInternal also starts
     * playback now.
     */
    private boolean checkAd(AdType adType,
                            @NonNull BasePlaylistUnit currentItem,
                            @NonNull List<BasePlaylistUnit> list,
                            boolean force) {
        if (force) {
            return false;
        }
        if (!SubscriptionHelper.isPremium() && AdController.getInstance().isNeedToPlayPreroll()) {
            if (AdController.getInstance().isReady(adType)) {
                currentAdType = adType;
                pause(false);
                afterAd = new AfterAd(currentItem, list);
                App.playlistManager.invokeStop();
                AdController.getInstance().start(currentAdType);
                notifyPlay(afterAd.playItem, isPlayingAd());
                return true;
            } else {
                currentAdType = adType;
                afterAd = new AfterAd(currentItem, list);
                AdController.getInstance().waitAndStart(currentAdType);
            }
        }

        return false;
    }

    /**
     * currentStation always takes the item, while currentTrack takes it only when it is a
     * BaseTrackPlaylistUnit and is otherwise set to null.
     */
    private void setCurrentItems(@NonNull BasePlaylistUnit stationTrack) {
        currentStation = stationTrack;
        if (stationTrack instanceof BaseTrackPlaylistUnit) {
            currentTrack = (BaseTrackPlaylistUnit) stationTrack;
        } else {
            currentTrack = null;
        }
    }

    /**
     * Skipped when the item is already playing, so a toggle does not count as a new play. When
     * EventContent.forPlay returns null, nothing is reported.
     */
    private void trackPlayEvent(@NonNull BasePlaylistUnit item) {
        if (!isPlaying(item)) {
            EventContent content = EventContent.forPlay(item);
            if (content != null) {
                EventReporter.report(PlayerEvents.PLAY, content);
            }
        }
    }

    /**
     * Builds a new list with only the items whose isPlayable is true, keeping their order; the
     * caller's list is not changed.
     */
    private List<BasePlaylistUnit> composePlayList(List<? extends BasePlaylistUnit> list) {
        List<BasePlaylistUnit> newList = new ArrayList<>();
        for (BasePlaylistUnit item : list) {
            if (item.isPlayable()) {
                newList.add(item);
            }
        }
        return newList;
    }

    /**
     * Clears the ad type and state for any ad, but plays the held request only when the type
     * matches. With no activity, the held item becomes current and its list is saved without
     * playing. With an activity, playback continues with forcePlay, so playInternal's toggle
     * branch cannot pause it. afterAd is cleared in both cases.
     */
    private void restartAfterAd(@NonNull AdType adType) {
        boolean continuePlay = adType.equals(currentAdType);
        currentAdState = null;
        currentAdType = null;
        if (continuePlay && afterAd != null) {
            if (ActivityProvider.INSTANCE.getActivity() == null) {
                setCurrentItems(afterAd.playItem);
                notifyAdFinished();
                latestAfterAdPlayList = afterAd.playList;
            } else {
                notifyAdFinished();
                continuePlay(afterAd.playItem, afterAd.playList, true, null, false);
            }
            afterAd = null;
        }
    }

    /**
     * Tells listeners that the item held behind the ad has changed or the ad was resumed.
     */
    private void notifyAdStationChanged() {
        for (AdStationChangedListener adStationChangedListener : adStationChangedListeners) {
            if (adStationChangedListener != null) {
                adStationChangedListener.stationChanged();
            }
        }
    }

    private void notifyAdStarted() {
        for (AdListener listener : adListeners) {
            if (listener != null) {
                listener.adStarted();
            }
        }
    }

    private void notifyAdStateWasChanged() {
        for (AdListener listener : adListeners) {
            if (listener != null) {
                listener.adStateWasChanged();
            }
        }
    }

    /**
     * For each ad listener, a non-ad stop is sent to every Listener before adFinished, so with no
     * ad listeners no stop is sent.
     */
    private void notifyAdFinished() {
        for (AdListener listener : adListeners) {
            notifyStop(false);
            if (listener != null) {
                listener.adFinished();
            }
        }
    }

    /**
     * Each notify* method updates currentPlayStatus first, so getCurrentPlayStatus already holds
     * the new value inside the listener callbacks.
     */
    private void notifyPlay(@NonNull BasePlaylistUnit item, boolean ad) {
        currentPlayStatus = PlayStatusLocal.PLAYING;
        for (Listener listener : listeners) {
            if (listener != null) {
                listener.play(item, ad);
            }
        }
    }

    private void notifyRetrieving() {
        currentPlayStatus = PlayStatusLocal.RETRIEVING;
        for (Listener listener : listeners) {
            if (listener != null) {
                listener.retrieving();
            }
        }
    }

    private void notifyStop(boolean ad) {
        currentPlayStatus = PlayStatusLocal.STOPPED;
        for (Listener listener : listeners) {
            if (listener != null) {
                listener.stop(ad);
            }
        }
    }

    private void notifyPause(boolean ad) {
        currentPlayStatus = PlayStatusLocal.PAUSED;
        for (Listener listener : listeners) {
            if (listener != null) {
                listener.pause(ad);
            }
        }
    }

    /**
     * Runs for every progress tick from the manager, including ticks while nothing is registered.
     */
    private void notifyOnProgressUpdated(@NonNull MediaProgress mediaProgress,
                                         @NonNull PlaybackState playbackState) {
        for (MediaProgressListener listener : mediaProgressListeners) {
            if (listener != null) {
                listener.onProgressUpdated(mediaProgress, playbackState);
            }
        }
    }


    public PlayStatusLocal getCurrentPlayStatus() {
        return currentPlayStatus;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when this class is first used, which happens once
     * without explicit locking.
     */
    public static class INSTANCE_HOLDER {
        private final static PlayHelper INSTANCE = new PlayHelper();

        private INSTANCE_HOLDER() {
        }

        @NonNull
        public static PlayHelper get() {
            return INSTANCE;
        }
    }

    /**
     * The ad argument tells whether the event concerns an ad rather than playlist playback.
     */
    public interface Listener {
        void retrieving();

        void play(@NonNull BasePlaylistUnit item, boolean ad);

        void stop(boolean ad);

        void pause(boolean ad);
    }

    public interface MediaProgressListener {
        void onProgressUpdated(@NonNull MediaProgress mediaProgress,
                               @NonNull PlaybackState playbackState);
    }

    public interface AdListener {
        void adStarted();

        void adStateWasChanged();

        void adFinished();
    }

    public interface AdStationChangedListener {
        void stationChanged();
    }

    /**
     * Status as reported to listeners, kept in currentPlayStatus and in NotifiedStatus.
     */
    public enum PlayStatusLocal {
        PLAYING,
        PAUSED,
        STOPPED,
        RETRIEVING,
    }

    /**
     * Pair of status and item, compared by status identity and the item's equals, used to skip
     * repeated state notifications.
     */
    public static class NotifiedStatus {
        @NonNull
        final PlayStatusLocal playStatus;
        @Nullable
        final BasePlaylistUnit playItem;

        public NotifiedStatus(@NonNull final PlayStatusLocal lastPlayStatus, @Nullable final BasePlaylistUnit lastPlayItem) {
            this.playStatus = lastPlayStatus;
            this.playItem = lastPlayItem;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            NotifiedStatus notifiedStatus = (NotifiedStatus) o;
            return playStatus == notifiedStatus.playStatus &&
                    Objects.equals(playItem, notifiedStatus.playItem);
        }

        @Override
        public int hashCode() {
            return Objects.hash(playStatus, playItem);
        }
    }

    public static class AfterCall {
        @NonNull
        final BasePlaylistUnit playItem;
        @NonNull
        final List<BasePlaylistUnit> playList;

        public AfterCall(@NonNull BasePlaylistUnit playItem, @NonNull List<BasePlaylistUnit> playList) {
            this.playItem = playItem;
            this.playList = playList;
        }
    }

    /**
     * Pair of the item and list to play when a preroll ends; it is replaced, never changed in
     * place, when either value changes.
     */
    public static class AfterAd {
        @NonNull
        final BasePlaylistUnit playItem;
        @NonNull
        final List<BasePlaylistUnit> playList;

        public AfterAd(@NonNull BasePlaylistUnit playItem, @NonNull List<BasePlaylistUnit> playList) {
            this.playItem = playItem;
            this.playList = playList;
        }
    }
}
