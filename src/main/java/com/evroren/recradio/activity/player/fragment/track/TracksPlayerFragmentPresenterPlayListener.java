package com.evroren.recradio.activity.player.fragment.track;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.play.PlayHelper;

import java.util.concurrent.Callable;

import unnamed.CallableSingle;
import unnamed.MainThreadSchedulers;
import unnamed.MultiObserver;
import unnamed.RequestListener;
import unnamed.SchedulerPool;
import unnamed.SchedulingObserver;
import unnamed.SingleTask;
import unnamed.SwitchDelegate;
import unnamed.TaskScheduler;
import unnamed.ThrowableUtils;

/**
 * Keeps the highlighted row and the track info in line with whatever track PlayHelper starts.
 */
class TracksPlayerFragmentPresenterPlayListener implements PlayHelper.Listener {

    final TracksPlayerFragmentPresenter presenter;

    public TracksPlayerFragmentPresenterPlayListener(final TracksPlayerFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void play(@NonNull final BasePlaylistUnit playlistUnit, final boolean retrieving) {
        // The first play callback after a user pick is skipped, because onTrackSelected has
        // already updated the UI for it.
        if (TracksPlayerFragmentPresenter.isTrackSelected(this.presenter)) {
            TracksPlayerFragmentPresenter.clearTrackSelected(this.presenter);
            return;
        }
        // Station units play through the station player, so this screen ignores them.
        if (!(playlistUnit instanceof BaseTrackPlaylistUnit)) {
            return;
        }
        // Cancels the previous lookup so a late result cannot select an older track.
        if (TracksPlayerFragmentPresenter.getPlayDisposable(this.presenter) != null
                && !TracksPlayerFragmentPresenter.getPlayDisposable(this.presenter).isDisposed()) {
            TracksPlayerFragmentPresenter.getPlayDisposable(this.presenter).dispose();
        }
        final BaseTrackPlaylistUnit playlistUnitTarget = (BaseTrackPlaylistUnit) playlistUnit;
        Callable<Integer> indexCallable = () -> findTrackIndex(playlistUnitTarget);
        // The index search runs on a background scheduler. Its result is delivered on the main
        // thread, where the view is touched.
        SingleTask indexTask = new CallableSingle(indexCallable, 2).subscribeOn(SchedulerPool.background);
        TaskScheduler mainScheduler = MainThreadSchedulers.mainThread();
        RequestListener onIndex = index -> handleIndex((Integer) index);
        SwitchDelegate onError = new SwitchDelegate(15);
        MultiObserver observer = new MultiObserver(1, onIndex, onError);
        try {
            indexTask.subscribe(new SchedulingObserver(observer, mainScheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ThrowableUtils.wrapFailure(e, "subscribeActual failed", e);
        }
        // Stored so the next play callback can cancel this lookup.
        TracksPlayerFragmentPresenter.setPlayDisposable(this.presenter, observer);
    }

    @Override
    public void retrieving() {
    }

    @Override
    public void stop(final boolean canResume) {
    }

    @Override
    public void pause(final boolean canResume) {
    }

    // Position of the unit in the presenter's track list, or -1 when it is not there.
    private Integer findTrackIndex(final BasePlaylistUnit unit) throws Exception {
        for (int i = 0; i < TracksPlayerFragmentPresenter.tracksOf(this.presenter).size(); i++) {
            if (((BaseTrackPlaylistUnit) TracksPlayerFragmentPresenter.tracksOf(this.presenter).get(i)).equals(unit)) {
                return i;
            }
        }
        return -1;
    }

    private void handleIndex(final Integer index) throws Exception {
        // -1 means the track is not in this list. The screen is then left unchanged.
        if (index != -1) {
            this.presenter.executeBounded(view -> {
                view.setPlayTrack(index);
                BaseTrackPlaylistUnit track =
                        (BaseTrackPlaylistUnit) TracksPlayerFragmentPresenter.tracksOf(this.presenter).get(index);
                TracksPlayerFragmentPresenter.changeTrack(this.presenter, track);
            });
        }
    }
}
