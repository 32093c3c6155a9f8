/*
 * Applies one of a fixed set of view updates, chosen by an integer id, to the presenter view
 * passed in at call time. Ids 0 through 7 cast the view to the tracks player view and either call
 * a static helper on TracksPlayerFragmentPresenter or a method on the view directly. Id 8, id 9
 * and every other id target the web view instead. A view of the wrong type for the id raises
 * ClassCastException.
 */
package unnamed;

import com.evroren.recradio.activity.player.fragment.track.TracksPlayerFragmentContract;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerFragmentPresenter;
import com.evroren.recradio.activity.webView.fragment.WebViewFragmentContract;
import com.evroren.recradio.activity.webView.fragment.WebViewFragmentPresenter;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class PresenterViewAction implements BasePresenter.ViewAction {

    /**
     * Fixed at construction, so a given instance always performs the same update on each call.
     */
    public final int actionId;

    public PresenterViewAction(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void call(MvpView view) {
        switch (actionId) {
            case 0:
                TracksPlayerFragmentPresenter.applyProgressUpdate((TracksPlayerFragmentContract.View) view);
                break;
            case 1:
                TracksPlayerFragmentPresenter.applyRepeatState((TracksPlayerFragmentContract.View) view);
                break;
            case 2:
                TracksPlayerFragmentPresenter.togglePlayback((TracksPlayerFragmentContract.View) view);
                break;
            case 3:
                TracksPlayerFragmentPresenter.applySwitchToStationPlayer((TracksPlayerFragmentContract.View) view);
                break;
            case 4:
                TracksPlayerFragmentPresenter.applySeekBarStateOnPause((TracksPlayerFragmentContract.View) view);
                break;
            case 5:
                ((TracksPlayerFragmentContract.View) view).openLoginActivity();
                break;
            case 6:
                ((TracksPlayerFragmentContract.View) view).activityOnBackPressed();
                break;
            case 7:
                TracksPlayerFragmentPresenter.applyClockEnabled((TracksPlayerFragmentContract.View) view);
                break;
            case 8:
                WebViewFragmentPresenter.applyViewState((WebViewFragmentContract.View) view);
                break;
            case 9:
                ((WebViewFragmentContract.View) view).close();
                break;
            // Ids 10 and above, and any negative id, reset the web view state.
            default:
                WebViewFragmentPresenter.resetViewState((WebViewFragmentContract.View) view);
                break;
        }
    }
}
