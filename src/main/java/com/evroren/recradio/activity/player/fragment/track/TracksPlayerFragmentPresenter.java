/*
 * Drives the track player screen. On first creation it copies the track units out of PlayHelper's
 * items, makes the one PlayHelper reports as playing (or else the first) the current track, and
 * pushes the list, title, background and seek range to the view. User actions such as play, seek,
 * swipe, shuffle, favorite and delete become PlayHelper or playlist manager calls. Listeners added
 * in onCreateView and onResume and removed in onDestroyView and onPause carry playback, ad,
 * repeat, timer, alarm and favorite changes back to the view. The two listener classes of this
 * package reach its private state through the static accessors, and view work goes through
 * executeBounded.
 */
package com.evroren.recradio.activity.player.fragment.track;

import android.annotation.SuppressLint;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.ad.AdController;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.other.records.RecordsViewModel;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.play.PlayerTimer;
import com.evroren.recradio.recycler.item.TracksPlayerTitleItem;
import com.evroren.recradio.util.TrackProgressConverter;
import com.evroren.recradio.util.manager.PlaylistManager;
import com.evroren.recradio.util.manager.TimerManager;
import com.evroren.recradio.util.manager.alarm.AlarmManagerRR;
import com.evroren.recradio.util.manager.record.RecordsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.ViewModelProvider;

import com.devbrackets.android.playlistcore.data.MediaProgress;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.listener.ProgressListener;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public class TracksPlayerFragmentPresenter extends TracksPlayerFragmentContract.Presenter
        implements ProgressListener, PlayHelper.MediaProgressListener, PlayerTimer.TimeListener {

    /**
     * Milliseconds a swipe waits before it switches playback. Each new selection removes the
     * pending switch, so fast swipes over several tracks start only the last one.
     */
    private static final int SWITCH_DELAY = 500;
    /**
     * Index that updateTracks reports to the view when the list is empty.
     */
    private static final int POSITION_NOT_FOUND = -1;

    /**
     * Holds the delayed playback switch posted by onTrackSelected. play and onDestroyView remove
     * it, so it cannot fire after an explicit play or after the view is gone.
     */
    private final Handler switchHandler = new Handler();
    /**
     * Holds the task that sets seekTracking back to true 1500 ms after play.
     */
    private final Handler switchHandlerSeekBar = new Handler();
    /**
     * True while tracks holds a shuffled order. onShuffleClick flips it after reordering.
     */
    private boolean stateShuffle = false;

    /**
     * The order shown by the view and handed to PlayHelper. Shuffle reorders it, and a successful
     * record delete removes from it.
     */
    @NonNull
    private final List<BaseTrackPlaylistUnit> tracks = new ArrayList<>();
    /**
     * Starts empty because tracks is still empty here. It is filled with the same units in
     * bindViewAfterTransaction and keeps that first order, which onShuffleClick restores when
     * shuffle is turned off.
     */
    @NonNull
    private final List<BaseTrackPlaylistUnit> baseTracks = new ArrayList<>(tracks);
    @Nullable
    private BaseTrackPlaylistUnit currentTrack;
    /**
     * Set to false by play and back to true 1500 ms later, or in onDestroyView.
     */
    private boolean seekTracking = true;
    /**
     * Once true, further close clicks are ignored, so closeFragment is requested at most once per
     * presenter.
     */
    private boolean closeClick;
    /**
     * Set by a swipe. The play listener sees it on the next play event, clears it and skips its
     * own index lookup, because the swipe has already updated the view.
     */
    private boolean trackSelected;

    /**
     * Registered on both Track and PodcastTrack, so a favorite change on either type re-renders
     * the current track's info.
     */
    @NonNull
    private final IFavoritablePlaylistUnit.FavoriteChangeListener favoriteChangeListener
            = new IFavoritablePlaylistUnit.FavoriteChangeListener() {
        @Override
        public void changed() {
            if (currentTrack != null) {
                executeBounded(view -> view.updateTrackInfo(currentTrack));
            }
        }
    };

    private final HashMap<BaseTrackPlaylistUnit, Long> mediaDuration = new HashMap<>();
    private final HashMap<BaseTrackPlaylistUnit, Long> mediaPosition = new HashMap<>();

    /**
     * Mirrors PlayHelper's repeat flag on the repeat button.
     */
    @NonNull
    private final PlaylistManager.RepeatListener repeatListener =
            isRepeat -> executeBounded(view -> view.setRepeatEnabled(isRepeat));

    /**
     * Handles ad start, finish and state changes through the package class, which holds a
     * reference back to this presenter.
     */
    @NonNull
    private final PlayHelper.AdListener playHelperAdListener = new TracksPlayerFragmentPresenterAdListener(this);

    /**
     * Handles play events through the package class, which looks up the playing unit in tracks.
     */
    @NonNull
    private final PlayHelper.Listener playHelperListener = new TracksPlayerFragmentPresenterPlayListener(this);

    @NonNull
    private final PlayHelper.MediaProgressListener playHelperMediaProgressListener = (mediaProgress, state) -> {
    };

    /**
     * Refreshes the clock icon when a timer is set, finishes or is cleared. Time-left ticks change
     * nothing here.
     */
    private final TimerManager.Listener timerListener = new TimerManager.Listener() {
        @Override
        public void onTimerSet(long timeMs) {
            updateClockEnabled();
        }

        @Override
        public void onTimeLeft(long timeLeftMs) {
        }

        @Override
        public void onTimerFinished() {
            updateClockEnabled();
        }

        @Override
        public void onTimerClear() {
            updateClockEnabled();
        }
    };

    /**
     * Refreshes the clock icon when an alarm is set or cleared.
     */
    private final AlarmManagerRR.Listener alarmListener = new AlarmManagerRR.Listener() {
        @Override
        public void onAlarmClear() {
            updateClockEnabled();
        }

        @Override
        public void onAlarmSet() {
            updateClockEnabled();
        }
    };

    /**
     * Scratch list that holds the new order before it is copied into tracks and handed to
     * PlayHelper.
     */
    @NonNull
    private final List<BaseTrackPlaylistUnit> shuffleTracks = new ArrayList<>();
    /**
     * The index lookup started by the last play event. The play listener disposes it before it
     * starts the next one.
     */
    @Nullable
    private Disposable playDisposable;

    private final RecordsViewModel recordsViewModel;

    public TracksPlayerFragmentPresenter(@NonNull final Fragment fragment) {
        // The model is scoped to the fragment, and loadRecords pushes the refreshed record list
        // into it after a delete.
        recordsViewModel = new ViewModelProvider(fragment).get(RecordsViewModel.class);
    }

    // Accessors used by the listener classes of this package.
    public static Disposable getPlayDisposable(TracksPlayerFragmentPresenter presenter) {
        return presenter.playDisposable;
    }

    public static boolean isTrackSelected(TracksPlayerFragmentPresenter presenter) {
        return presenter.trackSelected;
    }

    public static List tracksOf(TracksPlayerFragmentPresenter presenter) {
        return presenter.tracks;
    }

    public static void setPlayDisposable(TracksPlayerFragmentPresenter presenter, Disposable playDisposable) {
        presenter.playDisposable = playDisposable;
    }

    public static void clearTrackSelected(TracksPlayerFragmentPresenter presenter) {
        presenter.trackSelected = false;
    }

    public static void changeTrack(TracksPlayerFragmentPresenter presenter, BaseTrackPlaylistUnit track) {
        presenter.trackChanged(track);
    }

    public static void notifyProgress(TracksPlayerFragmentPresenter presenter, MediaProgress mediaProgress) {
        presenter.updateProgress(mediaProgress);
    }

    @Override
    public void bindViewAfterTransaction(boolean firstTimeCreated) {
        super.bindViewAfterTransaction(firstTimeCreated);
        if (firstTimeCreated) {
            List<BasePlaylistUnit> playHelperMediaItems = PlayHelper.getInstance().getItems();
            for (BasePlaylistUnit unit : playHelperMediaItems) {
                if (unit instanceof BaseTrackPlaylistUnit) {
                    tracks.add((BaseTrackPlaylistUnit) unit);
                    baseTracks.add((BaseTrackPlaylistUnit) unit);
                }
            }

            if (tracks.isEmpty() && !playHelperMediaItems.isEmpty()) {
                executeBounded(TracksPlayerFragmentContract.View::switchToStationPlayer);
            } else {
                updateTracks(tracks);
            }
        }
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        updateClockEnabled();

        PlayHelper.getInstance().addListener(playHelperListener);
        PlayHelper.getInstance().addAdListener(playHelperAdListener);
        PlayHelper.getInstance().addRepeatListener(repeatListener);
        Timber.v("lifecycle: onCreateView called");
        PlayHelper.getInstance().addMediaProgressListener(playHelperMediaProgressListener);
        PlayHelper.getInstance().addMediaProgressListener(this);

        TimerManager.getInstance().addListener(timerListener);
        AlarmManagerRR.getInstance().addListener(alarmListener);

        Track.addFavoriteChangeListener(favoriteChangeListener);
        PodcastTrack.addFavoriteChangeListener(favoriteChangeListener);

        updateTracks(tracks);
        updateProgress(PlayHelper.getInstance().getMediaProgress());

        executeBounded(view -> view.setRepeatEnabled(PlayHelper.getInstance().isRepeat()));
        AdState adState = PlayHelper.getInstance().getAdState();
        executeBounded(view -> view.showAdClickView(adState != null && AdController.getInstance().isPlaying()));
        updateSeekBarProgressOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.v("lifecycle: onResume called");
        PlayHelper.getInstance().addMediaProgressListener(this);
        PlayHelper.getInstance().addMediaProgressListener(playHelperMediaProgressListener);
        App.playlistManager.registerProgressListener(this);
        PlayerTimer.INSTANCE.addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.v("lifecycle: onPause called");
        PlayHelper.getInstance().removeMediaProgressListener(playHelperMediaProgressListener);
        PlayHelper.getInstance().removeMediaProgressListener(this);
        App.playlistManager.unRegisterProgressListener(this);
        PlayerTimer.INSTANCE.removeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        trackSelected = false;

        switchHandler.removeCallbacksAndMessages(null);
        PlayHelper.getInstance().removeListener(playHelperListener);
        PlayHelper.getInstance().removeAdListener(playHelperAdListener);
        PlayHelper.getInstance().removeRepeatListener(repeatListener);
        PlayHelper.getInstance().removeMediaProgressListener(playHelperMediaProgressListener);
        PlayHelper.getInstance().removeMediaProgressListener(this);

        TimerManager.getInstance().removeListener(timerListener);
        AlarmManagerRR.getInstance().removeListener(alarmListener);

        Track.removeFavoriteChangeListener(favoriteChangeListener);
        PodcastTrack.removeFavoriteChangeListener(favoriteChangeListener);

        seekTracking = true;
    }

    @Override
    public void seekProgressChanged(int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        App.playlistManager.getPlaylistHandler().seek(progress * 1000L);
    }

    @Override
    public void seekStartTrackingTouch(int progress) {
    }

    @Override
    public void seekStopTrackingTouch(int progress) {
        Timber.v("seekStopTrackingTouch: %s", progress);
        App.playlistManager.getPlaylistHandler().seek(progress * 1000L);
    }

    @Override
    public void onShuffleClick(onCallBackShuffle callBackShuffle) {
        shuffleTracks.clear();
        shuffleTracks.addAll(stateShuffle ? baseTracks : tracks);
        if (!stateShuffle) Collections.shuffle(shuffleTracks);
        tracks.clear();
        tracks.addAll(shuffleTracks);
        stateShuffle = !stateShuffle;
        PlayHelper.getInstance().updateList(shuffleTracks);
        updateTracks(shuffleTracks);
        callBackShuffle.onClickStateShuffle(stateShuffle);
    }

    @Override
    public void play(@NonNull BaseTrackPlaylistUnit track, int progress) {
        seekTracking = false;
        final int duration = (int) getDuration(track);
        Timber.v("play invoked progress=%s, duration=%s", progress, duration);
        final int position;
        if (progress != 0) {
            position = (int) TrackProgressConverter.convertToPosition(progress, duration);
            PlayHelper.getInstance().play(track, tracks, true, position);
        } else {
            PlayHelper.getInstance().play(track, tracks);
        }
        switchHandler.removeCallbacksAndMessages(null);
        switchHandlerSeekBar.removeCallbacksAndMessages(null);
        switchHandlerSeekBar.postDelayed(() -> seekTracking = true, 1500);
    }

    @Override
    public void onTrackSelected(@NonNull BaseTrackPlaylistUnit track) {
        trackSelected = true;
        switchHandler.removeCallbacksAndMessages(null);
        switchHandler.postDelayed(() -> {
            if (PlayHelper.getInstance().isPlaying(BaseTrackPlaylistUnit.class)) {
                PlayHelper.getInstance().play(track, tracks, true);
            }
        }, SWITCH_DELAY);
        trackChanged(track);
    }

    @Override
    public void onCloseClick() {
        if (!closeClick) {
            closeClick = true;
            executeBounded(TracksPlayerFragmentContract.View::closeFragment);
        }
    }

    @Override
    public void onPlayButtonClicked() {
        executeBounded(view -> {
            BasePlaylistUnit current = PlayHelper.getInstance().getCurrentItem();
            // Stopped on another track than the one shown (a swipe switches playback only while
            // playing), the shown one plays. Else play/pause toggles when PlayHelper has a current track.
            if (!PlayHelper.getInstance().isPlaying() && currentTrack != null && current != null
                    && !current.isSamePlayItem(currentTrack)) {
                PlayHelper.getInstance().play(currentTrack, tracks, true);
            } else if (PlayHelper.getInstance().currentTrack != null) {
                App.playlistManager.invokePausePlay();
            }
        });
    }

    @Override
    public void onTimerTick(int passedTime, int leftTime, int maxTime) {
        Timber.v("onTimerTick: %s; %s; %s", passedTime, leftTime, maxTime);
        executeBounded(view -> {
            view.setCurrentTimeText(PlayerTimer.INSTANCE.formattedTime(passedTime));
            view.setLeftTimeText(PlayerTimer.INSTANCE.formattedTime(leftTime));
            view.setSeekProgress(passedTime);
        });
    }

    @Override
    public boolean onProgressUpdated(@NonNull MediaProgress mediaProgress) {
        return true;
    }

    @Override
    public void onProgressUpdated(@NonNull MediaProgress mediaProgress, @NonNull PlaybackState state) {
    }

    @Override
    public void onInfoClick() {
        if (currentTrack instanceof PodcastTrack) {
            executeBounded(this::showInfoSheet);
        }
    }

    private void showInfoSheet(TracksPlayerFragmentContract.View view) {
        view.showInfoBottomSheet((PodcastTrack) currentTrack);
    }

    @Override
    public void onMoreClick() {
        if (currentTrack != null) {
            executeBounded(this::showMoreSheet);
        }
    }

    private void showMoreSheet(TracksPlayerFragmentContract.View view) {
        view.showMoreBottomSheet(currentTrack);
    }

    @Override
    public void onClockClick() {
        if (currentTrack != null) {
            executeBounded(this::showClockBottomSheet);
        }
    }

    private void showClockBottomSheet(TracksPlayerFragmentContract.View view) {
        view.showClockBottomSheet(currentTrack);
    }

    @Override
    public void pause() {
        PlayHelper.getInstance().pause();
    }

    @Override
    public void onLeftTimeClick() {
        handleSeekButton(-15);
    }

    @Override
    public void onRightTimeClick() {
        handleSeekButton(30);
    }

    @Override
    public void onFavoriteClick() {
        if (currentTrack instanceof IFavoritablePlaylistUnit) {
            if (!SessionService.isAuthorized()) {
                executeBounded(this::showAuthoriseError);
                return;
            }
            IFavoritablePlaylistUnit favoritableTrack = (IFavoritablePlaylistUnit) currentTrack;
            // Updates the unit's own flag only.
            if (favoritableTrack.isFavorite()) {
                onRemoveFromFavorite(favoritableTrack);
            } else {
                onAddToFavorite(favoritableTrack);
            }
        }
    }

    private void showAuthoriseError(TracksPlayerFragmentContract.View view) {
        showError(App.getContext().getString(R.string.authorise_description),
                App.getContext().getString(R.string.authorise_action),
                v -> executeBounded(TracksPlayerFragmentContract.View::invokeOrAuthorise));
    }

    private void onAddToFavorite(@NonNull IFavoritablePlaylistUnit favoritableTrack) {
        favoritableTrack.setFavoriteWithMetrica(favoritableTrack, true);
        showCustomMessage(favoritableTrack.getAddText(App.getContext()));
    }

    private void onRemoveFromFavorite(@NonNull IFavoritablePlaylistUnit favoritableTrack) {
        favoritableTrack.setFavoriteWithMetrica(favoritableTrack, false);
    }

    @Override
    public void onAdClicked() {
        AdState adState = PlayHelper.getInstance().getAdState();
        if (adState != null) {
            executeBounded(view -> view.openAd(adState));
        }
    }

    @Override
    public void onRepeatClick() {
        PlayHelper.getInstance().setRepeat(!PlayHelper.getInstance().isRepeat());
    }

    @Override
    @NonNull
    public List<BaseTrackPlaylistUnit> getTracks() {
        return tracks;
    }

    /**
     * Seeks relative to PlayerTimer's current time in seconds. At 40, a step of -15 seeks to 25000
     * ms and +30 seeks to 70000 ms. Nothing happens without a current track or a playlist handler.
     */
    private void handleSeekButton(int increaseSeconds) {
        if (this.currentTrack != null) {
            int time = PlayerTimer.INSTANCE.getTime();
            if (App.playlistManager.getPlaylistHandler() != null) {
                App.playlistManager.getPlaylistHandler().seek((time + increaseSeconds) * 1000L);
            }
        }
    }

    /**
     * Records and podcast tracks carry their own duration, and other units get it from
     * RecordsUtils by media URL. Each value is integer-divided by 1000, so 215900 becomes 215. A
     * null unit gives -1.
     */
    private long getDuration(@Nullable BaseTrackPlaylistUnit baseTrackPlaylistUnit) {
        if (baseTrackPlaylistUnit == null) {
            return -1L;
        }
        if (baseTrackPlaylistUnit instanceof Record) {
            return ((Record) baseTrackPlaylistUnit).getDuration() / 1000;
        } else if (baseTrackPlaylistUnit instanceof PodcastTrack) {
            return ((PodcastTrack) baseTrackPlaylistUnit).getDuration() / 1000;
        }
        return RecordsUtils.getDuration(baseTrackPlaylistUnit.getMediaUrl()) / 1000;
    }

    private long getPosition(@Nullable BaseTrackPlaylistUnit baseTrackPlaylistUnit) {
        if (baseTrackPlaylistUnit == null || !mediaPosition.containsKey(baseTrackPlaylistUnit)) {
            return 0;
        }
        Long position = mediaDuration.get(baseTrackPlaylistUnit);
        return position != null ? position : 0;
    }

    /**
     * While paused no timer ticks arrive, so the texts and seek bar are filled once from
     * PlayerTimer. At time 40 of max 200, the view shows 40 elapsed and 160 left, and the bar is
     * set to 40 of 200.
     */
    private void updateSeekBarProgressOnPause() {
        if (App.playlistManager.getPlaylistHandler() != null) {
            if (App.playlistManager.getPlaylistHandler().getCurrentPlaybackState() == PlaybackState.PAUSED) {
                executeBounded(view -> {
                    PlayerTimer timer = PlayerTimer.INSTANCE;
                    int time = timer.getTime();
                    int maxTime = timer.getMaxTime();
                    view.setCurrentTimeText(timer.formattedTime(time));
                    view.setLeftTimeText(timer.formattedTime(maxTime - time));
                    view.setMaxSeekProgress(maxTime);
                    view.setSeekProgress(time);
                });
            }
        }
    }

    /**
     * The clock icon is lit when either an alarm or a timer is enabled.
     */
    private void updateClockEnabled() {
        executeBounded(view -> view.setClockEnabled(AlarmManagerRR.getInstance().isAlarmEnabled()
                || TimerManager.getInstance().isTimerEnabled()));
    }

    private void updateProgress(@Nullable MediaProgress mediaProgress) {
        executeBounded(view -> {
        });
    }

    private void updateProgressFromMap(@NonNull BaseTrackPlaylistUnit track) {
    }

    /**
     * Picks the first unit PlayHelper reports as playing, falls back to index 0 on a non-empty
     * list, makes that unit current and gives the view the list with its index. For [a, b, c] with
     * b playing the index is 1, with none playing it is 0, and an empty list gives -1 and leaves
     * currentTrack unchanged. An exception while checking one unit is logged and the scan moves on
     * to the next.
     */
    private void updateTracks(@NonNull List<BaseTrackPlaylistUnit> tracks) {
        int currentPosition = POSITION_NOT_FOUND;
        if (!(tracks instanceof Station)) {
            for (int i = 0; i < tracks.size(); i++) {
                try {
                    BaseTrackPlaylistUnit track = tracks.get(i);
                    if (PlayHelper.getInstance().isPlaying(track)) {
                        currentPosition = i;
                        break;
                    }
                } catch (Exception ex) {
                    Timber.e(ex);
                }
            }
        }
        if (currentPosition == POSITION_NOT_FOUND && tracks.size() > 0) {
            currentPosition = 0;
        }
        if (currentPosition != POSITION_NOT_FOUND && tracks.size() > currentPosition) {
            currentTrack = tracks.get(currentPosition);
            trackChanged(currentTrack);
        }
        final int position = currentPosition;
        executeBounded(view -> view.updateTracks(tracks, position));
    }

    /**
     * Progress is restored from the map only when nothing is playing. The seek-bar maximum always
     * comes from PlayerTimer.
     */
    private void applyTrackChanged(BaseTrackPlaylistUnit track, TracksPlayerFragmentContract.View view) {
        if (!PlayHelper.getInstance().isPlaying()) {
            updateProgressFromMap(track);
        }
        view.setBackgroundImage(track);
        view.setTracksPlayerTitleItem(new TracksPlayerTitleItem(track, item -> {
        }));
        view.setMaxSeekProgress(PlayerTimer.INSTANCE.getMaxTime());
    }

    @Override
    public void onDeleteRecord(@NonNull final Record record) {
        if (PlayHelper.getInstance().isPlaying(record)) {
            PlayHelper.getInstance().stop();
        }
        Single<Boolean> removeTask = RecordsUtils.removeRecord(record);
        Disposable observer = removeTask.subscribe(result -> this.handleDeleteResult(record, result), this::showError);
        compositeDisposable.add(observer);
    }

    /**
     * On success the record leaves both lists. The screen closes if no track is left, and
     * otherwise PlayHelper gets the shorter list and updateTracks picks the current track again.
     * The records view model is reloaded in both cases. A false result only shows an error.
     */
    private void handleDeleteResult(final Record record, final Boolean result) throws Exception {
        if (result) {
            tracks.remove(record);
            baseTracks.remove(record);
            if (tracks.size() == 0) {
                executeBounded(TracksPlayerFragmentContract.View::closeFragment);
            } else {
                PlayHelper.getInstance().updateList(tracks);
                updateTracks(tracks);
            }
            loadRecords();
        } else {
            showError(App.getContext().getString(R.string.error_delete_file));
        }
    }

    @SuppressLint("CheckResult")
    private void loadRecords() {
        final Single<List<Record>> observable = RecordsUtils.getRecords(App.getContext());
        observable.subscribe(records -> recordsViewModel.setRecords(records), this::showError);
    }

    /**
     * currentTrack is set before the view work is posted, so clicks handled afterwards use the new
     * track even if no view is bound yet.
     */
    private void trackChanged(@NonNull BaseTrackPlaylistUnit track) {
        currentTrack = track;
        executeBounded(view -> applyTrackChanged(track, view));
        executeBounded(view -> view.updateTrackInfo(track));
    }

    /**
     * Receives the shuffle state after onShuffleClick has applied it.
     */
    public interface onCallBackShuffle {
        void onClickStateShuffle(boolean isShuffle);
    }
}
