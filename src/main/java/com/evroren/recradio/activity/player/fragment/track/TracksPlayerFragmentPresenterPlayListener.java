/*
 * Answers PlayHelper play events by finding the playing track unit in the presenter's list and
 * telling the view to show it. The first play event after a swipe is skipped and clears the swipe
 * flag, since the swipe has already updated the view. Units that are not track units are ignored.
 * Only the latest lookup counts, because each event disposes the previous one before starting its
 * own.
 */
package com.evroren.recradio.activity.player.fragment.track;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.play.PlayHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

class TracksPlayerFragmentPresenterPlayListener implements PlayHelper.Listener {

    final TracksPlayerFragmentPresenter presenter;

    public TracksPlayerFragmentPresenterPlayListener(final TracksPlayerFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void play(@NonNull final BasePlaylistUnit playlistUnit, final boolean ad) {
        if (TracksPlayerFragmentPresenter.isTrackSelected(this.presenter)) {
            TracksPlayerFragmentPresenter.clearTrackSelected(this.presenter);
            return;
        }
        if (!(playlistUnit instanceof BaseTrackPlaylistUnit)) {
            return;
        }
        if (TracksPlayerFragmentPresenter.getPlayDisposable(this.presenter) != null
                && !TracksPlayerFragmentPresenter.getPlayDisposable(this.presenter).isDisposed()) {
            TracksPlayerFragmentPresenter.getPlayDisposable(this.presenter).dispose();
        }
        final BaseTrackPlaylistUnit playlistUnitTarget = (BaseTrackPlaylistUnit) playlistUnit;
        // The index search runs on a background scheduler, over a copy of the list taken here on
        // the main thread, where the list changes. Its result is delivered on the main thread,
        // where the view is touched.
        final List tracks = new ArrayList(TracksPlayerFragmentPresenter.tracksOf(this.presenter));
        Disposable observer = Single.fromCallable(() -> findTrackIndex(tracks, playlistUnitTarget))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(index -> handleIndex(tracks, index), Timber::e);
        TracksPlayerFragmentPresenter.setPlayDisposable(this.presenter, observer);
    }

    @Override
    public void retrieving() {
    }

    @Override
    public void stop(final boolean ad) {
    }

    @Override
    public void pause(final boolean ad) {
    }

    // Position of the unit in the presenter's track list, or -1 when it is not there.
    private Integer findTrackIndex(final List tracks, final BasePlaylistUnit unit) throws Exception {
        for (int i = 0; i < tracks.size(); i++) {
            if (((BaseTrackPlaylistUnit) tracks.get(i)).equals(unit)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An index of -1 leaves the view untouched. The track is read from the copied list that the
     * index came from, not from the presenter's current list, which a shuffle may have reordered
     * in the meantime.
     */
    private void handleIndex(final List tracks, final Integer index) throws Exception {
        if (index != -1) {
            this.presenter.executeBounded(view -> {
                view.setPlayTrack(index);
                BaseTrackPlaylistUnit track =
                        (BaseTrackPlaylistUnit) tracks.get(index);
                TracksPlayerFragmentPresenter.changeTrack(this.presenter, track);
            });
        }
    }
}
