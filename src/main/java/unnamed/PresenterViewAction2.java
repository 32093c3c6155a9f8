/*
 * Deferred presenter-to-view action. It captures an action code, a presenter-side object and an
 * argument. When the presenter later supplies a view through call, the code selects one static
 * presenter method and forwards the three values with casts for that screen. Every cast depends on
 * the code matching the objects given at construction. A mismatch shows up only as a
 * ClassCastException when call runs, not when the action is built.
 */
package unnamed;

import com.evroren.recradio.activity.main.fragment.edit_profile.EditProfileFragmentContract;
import com.evroren.recradio.activity.main.fragment.edit_profile.EditProfileFragmentPresenter;
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragmentContract;
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragmentPresenter;
import com.evroren.recradio.activity.main.fragment.records.page.RecordsPageFragmentContract;
import com.evroren.recradio.activity.main.fragment.records.page.RecordsPageFragmentPresenter;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentContract;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerFragmentContract;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerFragmentPresenter;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;

public final class PresenterViewAction2 implements BasePresenter.ViewAction {
    public final int actionType;
    public final Object presenter;
    public final Object argument;

    /**
     * Callers must pair the code with matching objects. For example, code 3 expects a
     * RecordsPageFragmentPresenter as presenter and a TrackItem as argument. Code 0 expects an
     * EditProfileFragmentPresenter and an AuthTypeEnum.
     */
    public PresenterViewAction2(int actionType, Object presenter, Object argument) {
        this.actionType = actionType;
        this.presenter = presenter;
        this.argument = argument;
    }

    @Override
    public final void call(MvpView view) {
        int actionType = this.actionType;
        Object argument = this.argument;
        Object presenter = this.presenter;
        switch (actionType) {
            case 0:
                EditProfileFragmentPresenter.applyAuthType((EditProfileFragmentPresenter) presenter, (AuthTypeEnum) argument, (EditProfileFragmentContract.View) view);
                return;
            case 1:
                // Case 1 swaps the roles: the presenter slot must hold the Station and the
                // argument slot the PlayerFragmentPresenter.
                PlayerFragmentPresenter.showStation((Station) presenter, (PlayerFragmentPresenter) argument, (PlayerFragmentContract.View) view);
                return;
            case 2:
                PodcastFragmentPresenter.showTrackBottomSheet((PodcastFragmentPresenter) presenter, (PodcastTrack) argument, (PodcastFragmentContract.View) view);
                return;
            case 3:
                RecordsPageFragmentPresenter.dispatchItemRemoved((RecordsPageFragmentPresenter) presenter, (TrackItem) argument, (RecordsPageFragmentContract.View) view);
                return;
            default:
                // Any code other than 0 to 3, including negative ones, lands here. An unrecognised
                // code is therefore treated as a tracks-player action and needs a
                // TracksPlayerFragmentPresenter and a BaseTrackPlaylistUnit.
                TracksPlayerFragmentPresenter.forwardTrackInfo((TracksPlayerFragmentPresenter) presenter, (BaseTrackPlaylistUnit) argument, (TracksPlayerFragmentContract.View) view);
                return;
        }
    }
}
