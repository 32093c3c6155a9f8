/*
 * Presenter for the track player screen: it keeps its own ordered copy of the tracks queued in
 * PlayHelper and mirrors playback state into the view through executeBounded. On first binding it
 * takes PlayHelper's items, or closes the screen if no track item is playing. onCreateView
 * registers listeners on PlayHelper, TimerManager, AlarmManager and the favorite lists, and
 * onDestroyView removes the same set, so the two must stay paired. Player callbacks feed the
 * current item's duration and position into two maps, which drive the seek bar and time labels.
 * User actions (selecting, seeking, shuffling, deleting records) go back to PlayHelper, then the
 * list and the current track are redrawn.
 */
package com.evroren.recradio.activity.player.fragment.tracksPlayer;

import android.os.Handler;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.devbrackets.android.playlistcore.event.MediaProgress;
import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.model.stationInfo.Track;
import com.evroren.recradio.data.source.implementation.other.records.RecordsViewModel;
import com.evroren.recradio.data.source.implementation.other.session.SessionPrefsHelper;
import com.evroren.recradio.mvp.FragmentView;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.item.TracksPlayerTitleItem;
import com.evroren.recradio.util.DateUtils;
import com.evroren.recradio.util.TrackProgressConverter;
import com.evroren.recradio.util.manager.PlaylistManager;
import com.evroren.recradio.util.manager.TimerManager;
import com.evroren.recradio.util.manager.alarm.AlarmManager;
import com.evroren.recradio.util.manager.record.RecordsUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class TracksPlayerFragmentPresenter extends TracksPlayerFragmentContract.Presenter {

    /**
     * Sentinel index for "no such track"; updateTracks passes it to the view when the list is
     * empty.
     */
    private final static int POSITION_NOT_FOUND = -1;
    /**
     * Delay in milliseconds before a track chosen in the list starts playing, so quick successive
     * selections only play the last one.
     */
    private final static int SWITCH_DELAY = 500;
    /**
     * Holds the delayed play posted by onTrackSelected; play() and onDestroyView clear it so a
     * pending selection cannot override a later action.
     */
    private final Handler switchHandler = new Handler();
    /**
     * Holds the delayed task that turns seekTracking back on after a seek.
     */
    private final Handler switchHandlerSeekBar = new Handler();
    /**
     * Local play order shown in the view; shuffle and record deletion change it and then push it
     * to PlayHelper with updateList.
     */
    private final List<BaseTrackPlaylistUnit> tracks = new ArrayList<>();
    private final RecordsViewModel recordsViewModel;
    /**
     * Set by onTrackSelected so the next play callback, which comes from that selection, is
     * skipped instead of moving the selection a second time.
     */
    private boolean trackSelected;
    private BaseTrackPlaylistUnit currentTrack;
    /**
     * When false, progress ticks from the player still update the time labels but leave the seek
     * bar alone, so the bar does not jump back while a seek settles.
     */
    private boolean seekTracking = true;

    /**
     * The last index lookup started by the play callback; it is disposed before a new one starts,
     * so only the newest lookup can move the selection.
     */
    private Disposable playDisposable;
    /**
     * Latches after the first close click so repeated taps trigger only one back press; it is
     * never reset.
     */
    private boolean closeClick;
    /**
     * Any favorite change on Track or PodcastTrack redraws the current track's info, since that
     * track's favorite flag may be the one that changed.
     */
    private final IFavoritablePlaylistUnit.FavoriteChangeListener favoriteChangeListener =
            new IFavoritablePlaylistUnit.FavoriteChangeListener() {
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
     * Player callbacks are created in an instance initializer so they capture this presenter; each
     * only reaches the view through executeBounded.
     */
    private final PlaylistManager.RepeatListener repeatListener;
    private final PlayHelper.AdListener playHelperAdListener;
    private final PlayHelper.Listener playHelperListener;
    private final PlayHelper.MediaProgressListener playHelperMediaProgressListener;
    {
        repeatListener = (repeat) -> executeBounded(view -> view.setRepeatEnabled(repeat));
        playHelperAdListener = new PlayHelper.AdListener() {
            @Override
            public void adState(AdState adState) {
                executeBounded(view -> view.showAdClickView(true));
            }

            @Override
            public void adFinished() {
                executeBounded(view -> view.showAdClickView(false));
            }
        };
        playHelperListener = new PlayHelper.Listener() {
            @Override
            public void play(BasePlaylistUnit item, boolean playedAfterListChanged) {
                // Consumes the flag set by onTrackSelected: the UI has already been updated for
                // that track, so this callback is skipped.
                if (trackSelected) {
                    trackSelected = false;
                    return;
                }
                if (item instanceof BaseTrackPlaylistUnit) {
                    if (playDisposable != null && !playDisposable.isDisposed()) {
                        playDisposable.dispose();
                    }
                    // The list is copied because the index search runs on a computation thread
                    // while shuffle or deletion may change the list on the main thread.
                    List<BaseTrackPlaylistUnit> snapshot = new ArrayList<>(tracks);
                    playDisposable = Single.fromCallable(() -> {
                        for (int i = 0; i < snapshot.size(); i++) {
                            BaseTrackPlaylistUnit otherItem = snapshot.get(i);
                            // Matching uses equals, so a track in the list counts as current when
                            // it is equal to the playing item, not only when it is the same
                            // object.
                            if (otherItem.equals(item)) {
                                return i;
                            }
                        }
                        return POSITION_NOT_FOUND;
                    }).subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(position -> {
                                // Items that are not in the list leave the selection unchanged.
                                if (position != POSITION_NOT_FOUND) {
                                    executeBounded(view -> {
                                        view.setPlayTrack(position, true);
                                        // Indexing into the snapshot, not the live list, keeps the
                                        // position and the track consistent with each other.
                                        BaseTrackPlaylistUnit track = snapshot.get(position);
                                        trackChanged(track);
                                    });
                                }
                            }, error -> Timber.e(error));
                }
            }

            @Override
            public void pause(BasePlaylistUnit unit, boolean playedAfterListChanged) {
            }

            @Override
            public void stop(boolean isPlayerShutDown) {
            }
        };
        // Called for each progress tick. The maps are cleared first, so they only ever hold the
        // item last reported; any other track then reads a duration and position of 0.
        playHelperMediaProgressListener = (mediaProgress, id) -> {
            BasePlaylistUnit item = PlayHelper.getInstance().getCurrentItem();
            if (item instanceof BaseTrackPlaylistUnit) {
                BaseTrackPlaylistUnit trackPlaylistUnit = (BaseTrackPlaylistUnit) item;
                long duration = mediaProgress.getDuration();
                mediaDuration.clear();
                mediaPosition.clear();
                mediaDuration.put(trackPlaylistUnit, duration);
                mediaPosition.put(trackPlaylistUnit, mediaProgress.getPosition());
            }
            // Runs even when the current item is not a track; in that case updateProgress blanks
            // the time labels and keeps the last seek value.
            updateProgress(mediaProgress);
        };
    }
    private final TimerManager.Listener timerListener = new TimerManager.Listener() {
        @Override
        public void onTimerSet(long timestamp) {
            updateClockEnabled();
        }

        @Override
        public void onTimerClear() {
            updateClockEnabled();
        }

        @Override
        public void onTimerFinished() {
            updateClockEnabled();
        }

        @Override
        public void onTimeLeft(long millisUntilFinished) {
        }
    };
    private final AlarmManager.Listener alarmListener = new AlarmManager.Listener() {
        @Override
        public void onAlarmClear() {
            updateClockEnabled();
        }

        @Override
        public void onAlarmSet() {
            updateClockEnabled();
        }
    };

    public TracksPlayerFragmentPresenter(Fragment fragment) {
        recordsViewModel = ViewModelProviders.of(fragment).get(RecordsViewModel.class);
    }

    /**
     * The clock icon is enabled while either an alarm or a timer is active, so all timer and alarm
     * events lead here.
     */
    private void updateClockEnabled() {
        executeBounded(view -> {
            boolean enabled = AlarmManager.getInstance().isAlarmEnabled() ||
                    TimerManager.getInstance().isTimerEnabled();
            view.setClockEnabled(enabled);
        });
    }

    @Override
    protected void bindViewAfterTransaction(boolean firstBinding) {
        super.bindViewAfterTransaction(firstBinding);
        if (firstBinding) {
            if (PlayHelper.getInstance().isPlaying(BaseTrackPlaylistUnit.class)) {
                List<BaseTrackPlaylistUnit> items = PlayHelper.getInstance().getItems();
                tracks.addAll(items);
                updateTracks(tracks);
            } else {
                executeBounded(FragmentView::activityOnBackPressed);
            }
        }
    }

    /**
     * Last computed seek bar value. It keeps its value when a tick has no usable progress, so the
     * bar stays where it was.
     */
    private int progress;
    /**
     * A null progress or a non-track current item gives empty time texts and zero buffer. For
     * position 30000 and duration 90000 the left text is formatted from -60000, a negative value
     * counting down to the end.
     */
    private void updateProgress(MediaProgress progress) {
        executeBounded(view -> {
            String currentTimeText = "";
            String leftTimeText = "";
            float elapsedProgress = 0f;
            if (progress != null) {
                long position = progress.getPosition();
                BasePlaylistUnit currentItem = PlayHelper.getInstance().getCurrentItem();
                if (currentItem instanceof BaseTrackPlaylistUnit) {
                    long duration = getDuration((BaseTrackPlaylistUnit) currentItem);
                    this.progress = TrackProgressConverter.convertToProgress(position, duration);
                    // The buffer percent is turned into a fraction, so 50 gives 0.5; any fraction
                    // above 1 is replaced by 1.04 below.
                    elapsedProgress = progress.getBufferPercent() / 100f;
                    currentTimeText = DateUtils.formatTrackTime(position);
                    leftTimeText = DateUtils.formatTrackTime(position - duration);
                }
            }
            if (seekTracking) {
                view.setSeekProgress(this.progress);
                if (elapsedProgress <= 1) {
                    view.setSeekBuffer(elapsedProgress);
                } else {
                    view.setSeekBuffer(1.04f);
                }
            }
            view.setCurrentTimeText(currentTimeText);
            view.setLeftTimeText(leftTimeText);
        });
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        updateClockEnabled();
        PlayHelper.getInstance().addListener(playHelperListener);
        PlayHelper.getInstance().addAdListener(playHelperAdListener);
        PlayHelper.getInstance().addRepeatListener(repeatListener);
        PlayHelper.getInstance().addMediaProgressListener(playHelperMediaProgressListener);
        TimerManager.getInstance().addListener(timerListener);
        AlarmManager.getInstance().addListener(alarmListener);
        Track.addFavoriteChangeListener(favoriteChangeListener);
        PodcastTrack.addFavoriteChangeListener(favoriteChangeListener);
        updateTracks(tracks);
        updateProgress(PlayHelper.getInstance().getMediaProgress());
        executeBounded(view -> view.setRepeatEnabled(PlayHelper.getInstance().isRepeat()));
        AdState adState = PlayHelper.getInstance().getAdState();
        executeBounded(view -> view.showAdClickView(adState != null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the selection and seek flags and drops a pending delayed play, so a recreated
        // view starts in a neutral state.
        trackSelected = false;
        switchHandler.removeCallbacksAndMessages(null);
        PlayHelper.getInstance().removeListener(playHelperListener);
        PlayHelper.getInstance().removeAdListener(playHelperAdListener);
        PlayHelper.getInstance().removeRepeatListener(repeatListener);
        PlayHelper.getInstance().removeMediaProgressListener(playHelperMediaProgressListener);
        TimerManager.getInstance().removeListener(timerListener);
        AlarmManager.getInstance().removeListener(alarmListener);
        Track.removeFavoriteChangeListener(favoriteChangeListener);
        PodcastTrack.removeFavoriteChangeListener(favoriteChangeListener);
        seekTracking = true;
    }

    /**
     * Selects the first track PlayHelper reports as playing. If none is playing it falls back to
     * index 0, and an empty list gives POSITION_NOT_FOUND. For example, with three tracks and the
     * second playing, position 1 is chosen and passed to the view.
     */
    private void updateTracks(List<BaseTrackPlaylistUnit> tracks) {
        int selectedTrackPosition = POSITION_NOT_FOUND;
        for (int i = 0; i < tracks.size(); i++) {
            BaseTrackPlaylistUnit track = tracks.get(i);
            if (PlayHelper.getInstance().isPlaying(track)) {
                selectedTrackPosition = i;
                break;
            }
        }
        if (selectedTrackPosition == POSITION_NOT_FOUND && tracks.size() > 0) {
            selectedTrackPosition = 0;
        }
        if (selectedTrackPosition != POSITION_NOT_FOUND) {
            // Redundant bounds check; selectedTrackPosition is always below the list size here.
            if (tracks.size() > selectedTrackPosition) {
                currentTrack = tracks.get(selectedTrackPosition);
                trackChanged(currentTrack);
            }
        }
        int position = selectedTrackPosition;
        executeBounded(view -> view.updateTracks(tracks, position));
    }

    /**
     * Makes the track current and redraws its background, title and info. While nothing is
     * playing, the seek bar comes from cached values, since no progress ticks arrive.
     */
    private void trackChanged(BaseTrackPlaylistUnit track) {
        currentTrack = track;
        executeBounded(view -> {
            if (!PlayHelper.getInstance().isPlaying()) {
                updateProgressFromMap(track);
            }
            view.setBackgroundImage(track);
            view.setTracksPlayerTitleItem(new TracksPlayerTitleItem(track, item -> {
            }));
        });
        executeBounded(view -> {
            view.updateTrackInfo(track);
        });
    }

    private void updateProgressFromMap(BaseTrackPlaylistUnit track) {
        // A cached duration of 0 (nothing stored for this track) gives null, which blanks the time
        // labels; otherwise the cached position and duration are used with a buffer of 0.
        MediaProgress mediaProgress = getDuration(track) != 0
                ? new MediaProgress(getPosition(track), 0, getDuration(track)) : null;
        updateProgress(mediaProgress);
    }

    /**
     * Returns 0 unless the maps hold this exact track. Because the maps are cleared on every tick,
     * that is only the item last reported by the player.
     */
    private long getDuration(BaseTrackPlaylistUnit track) {
        long duration = 0;
        if (!mediaDuration.isEmpty()) {
            if (track != null && mediaDuration.containsKey(track)) {
                Long value = mediaDuration.get(track);
                if (value != null) duration = value;
            }
        }
        return duration;
    }

    private long getPosition(BaseTrackPlaylistUnit track) {
        long position = 0;
        if (track != null && mediaPosition.containsKey(track)) {
            Long value = mediaPosition.get(track);
            if (value != null) position = value;
        }
        return position;
    }

    @Override
    public List<BaseTrackPlaylistUnit> getTracks() {
        return tracks;
    }

    @Override
    public void onCloseClick() {
        if (!closeClick) {
            closeClick = true;
            executeBounded(FragmentView::activityOnBackPressed);
        }
    }

    @Override
    public void onShuffleClick() {
        // After shuffling, the playing track is moved to the front, so playback continues from the
        // head of the new order.
        Collections.shuffle(tracks);
        BasePlaylistUnit currentItem = PlayHelper.getInstance().getCurrentItem();
        if (currentItem instanceof BaseTrackPlaylistUnit) {
            currentTrack = (BaseTrackPlaylistUnit) currentItem;
            //noinspection SuspiciousMethodCalls
            tracks.remove(currentTrack);
            tracks.add(0, currentTrack);
        }
        PlayHelper.getInstance().updateList(tracks);
        updateTracks(tracks);
    }

    @Override
    public void onRepeatClick() {
        PlayHelper.getInstance().setRepeat(!PlayHelper.getInstance().isRepeat());
    }

    @Override
    public void onClockClick() {
        if (currentTrack != null) {
            executeBounded(view -> view.showClockBottomSheet(currentTrack));
        }
    }

    @Override
    public void onInfoClick() {
        if (currentTrack instanceof PodcastTrack) {
            executeBounded(view -> view.showInfoBottomSheet((PodcastTrack) currentTrack));
        }
    }

    @Override
    public void onMoreClick() {
        if (currentTrack != null) {
            executeBounded(view -> view.showMoreBottomSheet(currentTrack));
        }
    }

    @Override
    public void onRightTimeClick() {
        MediaProgress mediaProgress = PlayHelper.getInstance().getMediaProgress();
        if (mediaProgress == null) return;
        if (currentTrack != null) {
            long duration = mediaProgress.getDuration();
            long progress = mediaProgress.getPosition();
            long position = 31000;
            long newPosition = TrackProgressConverter.convertToProgress(progress + position, duration);
            play(currentTrack, (int) newPosition);
        }
    }

    @Override
    public void onLeftTimeClick() {
        MediaProgress mediaProgress = PlayHelper.getInstance().getMediaProgress();
        if (mediaProgress == null) return;
        if (currentTrack != null) {
            long duration = mediaProgress.getDuration();
            long progress = mediaProgress.getPosition();
            long position = 16000;
            long newPosition = TrackProgressConverter.convertToProgress(progress - position, duration);
            play(currentTrack, (int) newPosition);
        }
    }

    @Override
    public void onAdClicked() {
        AdState adState = PlayHelper.getInstance().getAdState();
        if (adState != null) {
            executeBounded(view -> view.openAd(adState));
        }
    }

    @Override
    public void onTrackSelected(BaseTrackPlaylistUnit album) {
        trackSelected = true;
        switchHandler.removeCallbacksAndMessages(null);
        switchHandler.postDelayed(() -> {
            if (PlayHelper.getInstance().isPlaying(BaseTrackPlaylistUnit.class)) {
                PlayHelper.getInstance().play(album, tracks, true);
            }
        }, SWITCH_DELAY);
        trackChanged(album);
    }

    @Override
    public void onPlayButtonClicked() {
        // Toggles by asking the view to pause or play, based on whether the current track is the
        // one playing.
        executeBounded(view -> {
            if (currentTrack != null) {
                boolean playing = PlayHelper.getInstance().isPlaying(currentTrack);
                if (playing) {
                    view.pause();
                } else {
                    view.play(currentTrack);
                }
            }
        });
    }

    @Override
    public void play(BaseTrackPlaylistUnit track, int progress) {
        seekTracking = false;
        long duration = getDuration(track);
        if (progress != 0) {
            long position = TrackProgressConverter.convertToPosition(progress, duration);
            PlayHelper.getInstance().play(track, tracks, (int) position);
        } else {
            PlayHelper.getInstance().play(track, tracks);
        }
        switchHandler.removeCallbacksAndMessages(null);
        switchHandlerSeekBar.removeCallbacksAndMessages(null);
        switchHandlerSeekBar.postDelayed(() -> seekTracking = true, 1500L);
    }

    @Override
    public void pause() {
        PlayHelper.getInstance().pause();
    }

    /**
     * Only drags by the user are handled. The labels preview the dragged position without seeking;
     * the seek happens in seekStopTrackingTouch. Seeking is disabled when the duration is 0 or
     * less.
     */
    @Override
    public void seekProgressChanged(int progress, boolean fromUser, AppCompatSeekBar seekBar) {
        if (fromUser) {
            executeBounded(view -> {
                MediaProgress mediaProgress = PlayHelper.getInstance().getMediaProgress();
                if (mediaProgress == null) return;
                long duration = mediaProgress.getDuration();
                long position = TrackProgressConverter.convertToPosition(progress, duration);
                String currentTimeText = DateUtils.formatTrackTime(position);
                String leftTimeText = DateUtils.formatTrackTime(position - duration);
                boolean enabled = duration > 0;
                view.setCurrentTimeText(currentTimeText);
                view.setLeftTimeText(leftTimeText);
                view.setSeekEnabled(enabled);
                view.setSeekProgress(progress);
            });
        }
    }

    @Override
    public void seekStartTrackingTouch() {

    }

    @Override
    public void seekStopTrackingTouch(int progress) {
        if (currentTrack != null) {
            play(currentTrack, progress);
        }
    }

    @Override
    public void onFavoriteClick() {
        if (currentTrack instanceof IFavoritablePlaylistUnit) {
            if (SessionPrefsHelper.getSession(App.getContext()) == null) {
                executeBounded(view -> showError(
                        App.getContext().getString(R.string.authorise_description),
                        App.getContext().getString(R.string.authorise_action),
                        v -> executeBounded(TracksPlayerFragmentContract.View::openLoginActivity)));
                return;
            }
            IFavoritablePlaylistUnit favoritablePlaylistUnit = (IFavoritablePlaylistUnit) currentTrack;
            // Only the unit's own favorite flag changes; the favorite stations are keyed by station
            // id, not by track id.
            if (favoritablePlaylistUnit.isFavorite()) {
                onRemoveFromFavorite(favoritablePlaylistUnit);
            } else {
                onAddToFavorite(favoritablePlaylistUnit);
            }
        }
    }

    private void onAddToFavorite(IFavoritablePlaylistUnit favoritablePlaylistUnit) {
        // Only adding shows a confirmation message; removing is silent.
        favoritablePlaylistUnit.setFavoriteWithMetrica(favoritablePlaylistUnit, true);
        showCustomMessage(favoritablePlaylistUnit.getAddText(App.getContext()));
    }

    private void onRemoveFromFavorite(IFavoritablePlaylistUnit favoritablePlaylistUnit) {
        favoritablePlaylistUnit.setFavoriteWithMetrica(favoritablePlaylistUnit, false);
    }

    @Override
    public void onDeleteRecord(Record record) {
        if (PlayHelper.getInstance().isPlaying(record)) {
            PlayHelper.getInstance().stop();
        }
        compositeDisposable.add(RecordsUtils.removeRecord(record, App.getContext())
                .subscribe((removed) -> {
                    if (removed) {
                        tracks.remove(record);
                        if (tracks.size() == 0) {
                            executeBounded(FragmentView::activityOnBackPressed);
                        } else {
                            PlayHelper.getInstance().updateList(tracks);
                            updateTracks(tracks);
                        }
                        loadRecords();
                    } else {
                        showError(App.getContext().getString(R.string.error_delete_file));
                    }
                }, this::showError));
    }

    /**
     * Reloads all records and stores them in the view model shared with the fragment; failures go
     * to showError.
     */
    private void loadRecords() {
        RecordsUtils.getRecords(App.getContext())
                .subscribe(recordsViewModel::setRecords, this::showError);
    }

}
