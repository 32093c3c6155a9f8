/*
 * Carries a record-screen unit together with its list, so that a sheet can be opened once call
 * receives the view. kind selects the target: 0 casts the unit to FavoritePodcastTrack, and any
 * other value casts it to Record. A unit of the other class makes the cast throw
 * ClassCastException, so callers must pair kind and unit correctly.
 */
package com.evroren.recradio.activity.main.fragment.record;

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

import java.util.List;

public final class RecordUnitListViewAction implements BasePresenter.ViewAction {
    public final int kind;

    public final BaseTrackPlaylistUnit unit;
    /**
     * A raw List that is passed on unchanged to whichever sheet opener kind selects.
     */
    public final List list;

    public RecordUnitListViewAction(BaseTrackPlaylistUnit unit, List list, int kind) {
        this.kind = kind;
        this.unit = unit;
        this.list = list;
    }

    @Override
    public final void call(MvpView view) {
        switch (this.kind) {
            case 0:
                MyRecordFragmentPresenter$3.openPodcastTrackSheet((FavoritePodcastTrack) this.unit, this.list, (MyRecordFragmentContract.View) view);
                break;
            default:
                MyRecordFragmentPresenter$6.openRecordSheet((Record) this.unit, this.list, (MyRecordFragmentContract.View) view);
        }

    }
}
