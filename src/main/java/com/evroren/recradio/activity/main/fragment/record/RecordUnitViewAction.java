/*
 * Opens a bottom sheet for a single playlist unit once call receives the view, which is cast to
 * MyRecordFragmentContract.View. kind 0 expects a Station, 1 a FavoriteTrack, and any other value
 * a RecentlyListenedTrack. If kind and the unit's class disagree, the cast throws
 * ClassCastException, so whoever builds the action must pair them.
 */
package com.evroren.recradio.activity.main.fragment.record;

import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class RecordUnitViewAction implements BasePresenter.ViewAction {
    public final int kind;
    public final BasePlaylistUnit unit;

    public RecordUnitViewAction(BasePlaylistUnit unit, int kind) {
        this.kind = kind;
        this.unit = unit;
    }

    @Override
    public final void call(MvpView view) {
        switch (this.kind) {
            case 0:
                MyRecordFragmentPresenter$1.openStationSheet((Station) this.unit, (MyRecordFragmentContract.View) view);
                break;
            case 1:
                MyRecordFragmentPresenter$2.openFavoriteTrackSheet((FavoriteTrack) this.unit, (MyRecordFragmentContract.View) view);
                break;
            // Any kind other than 0 or 1 lands here, so an unexpected value is treated as a recent
            // track.
            default:
                MyRecordFragmentPresenter$4.openRecentTrackSheet((RecentlyListenedTrack) this.unit, (MyRecordFragmentContract.View) view);
        }

    }
}
