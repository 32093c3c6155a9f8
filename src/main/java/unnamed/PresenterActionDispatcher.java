/*
 * Packs one of thirty view updates into a single ViewAction object. The constructor fixes an
 * integer code, and each call casts the supplied MvpView to the contract that code expects and
 * applies one operation to it. Some codes pass the view to a static helper, while the rest call a
 * method on the view itself. Callers must pair each code with a view of the matching contract,
 * because a mismatch throws ClassCastException at the cast before anything runs. The code is the
 * only state, so one instance can be applied to any number of views.
 */
package unnamed;

import com.evroren.recradio.activity.history.fragment.page.StationHistoryPageFragmentContract;
import com.evroren.recradio.activity.history.fragment.page.StationHistoryPageFragmentPresenter;
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragmentContract;
import com.evroren.recradio.activity.main.fragment.podcasts.page.PodcastsPageFragmentContract;
import com.evroren.recradio.activity.main.fragment.podcasts.page.PodcastsPageFragmentPresenter;
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragmentContract;
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragmentPresenterKt;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosPageFragmentContract;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosPageFragmentPresenter;
import com.evroren.recradio.activity.main.fragment.recently.page.RecentlyListenedPageFragmentContract;
import com.evroren.recradio.activity.main.fragment.records.page.RecordsPageFragmentContract;
import com.evroren.recradio.activity.main.fragment.search.page.SearchPageFragmentContract;
import com.evroren.recradio.activity.main.fragment.search.page.SearchPageFragmentPresenter;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentContract;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter$playHelperListener$1;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter$setCurrentTrackItem$1$1;
import com.evroren.recradio.activity.player.fragment.player.page.PlayerPageFragmentContract;
import com.evroren.recradio.activity.player.fragment.player.page.PlayerPageFragmentPresenter;
import com.evroren.recradio.activity.premium.PremiumActivityContract;
import com.evroren.recradio.activity.premium.fragment.PremiumFragmentContract;
import com.evroren.recradio.activity.premium.fragment.PremiumFragmentPresenter;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class PresenterActionDispatcher implements BasePresenter.ViewAction {
    /**
     * Selects the branch in call: 0 to 28 each pick a specific action, and every other value,
     * including negatives and anything above 29, falls to the default branch.
     */
    public final int action;

    public PresenterActionDispatcher(int action) {
        this.action = action;
    }

    @Override
    public final void call(MvpView mvpView) {
        switch (action) {
            // Codes 0 to 3 all expect the player fragment view and hand it to static helpers that
            // take only the view.
            case 0:
                PlayerFragmentPresenter.updatePlayerView((PlayerFragmentContract.View) mvpView);
                break;
            case 1:
                PlayerFragmentPresenter$playHelperListener$1.showPlayingState((PlayerFragmentContract.View) mvpView);
                break;
            case 2:
                PlayerFragmentPresenter$playHelperListener$1.showStoppedState((PlayerFragmentContract.View) mvpView);
                break;
            case 3:
                PlayerFragmentPresenter$setCurrentTrackItem$1$1.applyCurrentTrack((PlayerFragmentContract.View) mvpView);
                break;
            case 4:
                // Codes 4 and 5 expect the player page view, a different contract from codes 0 to
                // 3.
                PlayerPageFragmentPresenter.updatePageView((PlayerPageFragmentContract.View) mvpView);
                break;
            case 5:
                PlayerPageFragmentPresenter.resetPageView((PlayerPageFragmentContract.View) mvpView);
                break;
            case 6:
                ((PodcastFragmentContract.View) mvpView).openLoginActivity();
                break;
            case 7:
                ((PodcastFragmentContract.View) mvpView).activityOnBackPressed();
                break;
            case 8:
                ((PodcastsPageFragmentContract.View) mvpView).openLoginActivity();
                break;
            case 9:
                PodcastsPageFragmentPresenter.updatePodcastsView((PodcastsPageFragmentContract.View) mvpView);
                break;
            case 10:
                ((PremiumActivityContract.View) mvpView).close();
                break;
            case 11:
                PremiumFragmentPresenter.updatePremiumView((PremiumFragmentContract.View) mvpView);
                break;
            case 12:
                ((PremiumFragmentContract.View) mvpView).close();
                break;
            case 13:
                PremiumFragmentPresenter.refreshPremiumView((PremiumFragmentContract.View) mvpView);
                break;
            case 14:
                PremiumFragmentPresenter.resetPremiumView((PremiumFragmentContract.View) mvpView);
                break;
            case 15:
                PremiumFragmentPresenter.clearPremiumView((PremiumFragmentContract.View) mvpView);
                break;
            case 16:
                ((PremiumFragmentContract.View) mvpView).activityOnBackPressed();
                break;
            case 17:
                // Codes 17 and 18 expect the radios fragment view, while 19 to 23 expect the
                // separate radios page view, so one view object serves both groups only if it
                // implements both contracts.
                RadiosFragmentPresenterKt.updateRadiosView((RadiosFragmentContract.View) mvpView);
                break;
            case 18:
                RadiosFragmentPresenterKt.refreshRadiosView((RadiosFragmentContract.View) mvpView);
                break;
            case 19:
                ((RadiosPageFragmentContract.View) mvpView).openLoginActivity();
                break;
            case 20:
                RadiosPageFragmentPresenter.updateRadiosPageView((RadiosPageFragmentContract.View) mvpView);
                break;
            case 21:
                RadiosPageFragmentPresenter.refreshRadiosPageView((RadiosPageFragmentContract.View) mvpView);
                break;
            case 22:
                RadiosPageFragmentPresenter.resetRadiosPageView((RadiosPageFragmentContract.View) mvpView);
                break;
            case 23:
                RadiosPageFragmentPresenter.clearRadiosPageView((RadiosPageFragmentContract.View) mvpView);
                break;
            case 24:
                ((RecentlyListenedPageFragmentContract.View) mvpView).openLoginActivity();
                break;
            case 25:
                ((RecordsPageFragmentContract.View) mvpView).showWriteExternalStorageSnackbar();
                break;
            case 26:
                ((RecordsPageFragmentContract.View) mvpView).requestWriteExternalStoragePermission();
                break;
            case 27:
                // Codes 27 to 29 hand the view to static helpers on the search page and station
                // history presenters.
                SearchPageFragmentPresenter.dispatchHideEmptySearch((SearchPageFragmentContract.View) mvpView);
                break;
            case 28:
                StationHistoryPageFragmentPresenter.updateHistoryView((StationHistoryPageFragmentContract.View) mvpView);
                break;
            default:
                // An out-of-range code is not rejected: it casts the view to the station history
                // contract and refreshes it, throwing only when the view is of another type.
                StationHistoryPageFragmentPresenter.refreshHistoryView((StationHistoryPageFragmentContract.View) mvpView);
                break;
        }
    }
}
