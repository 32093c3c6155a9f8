/*
 * Turns a click into one of thirty actions, chosen by kind, on the object stored in target.
 * onClick switches on kind and casts target to the type that action expects. It usually passes the
 * clicked view along, mostly to a static helper, while a few cases act on the target directly. The
 * constructor takes target before kind. A target whose type does not match its kind throws
 * ClassCastException when the click arrives, not at construction.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.evroren.recradio.activity.player.fragment.track.TracksPlayerFragmentPresenter;
import com.evroren.recradio.recycler.holder.TitleHolder;
import com.evroren.recradio.recycler.holder.TracksPlayerTitleHolder;
import com.evroren.recradio.recycler.item.TitleItem;
import com.evroren.recradio.recycler.item.TracksPlayerTitleItem;
import com.inmobi.media.X3;
import com.mbridge.msdk.widget.MBAdChoice;
import com.yandex.mobile.ads.mediation.mintegral.mio;

import io.bidmachine.nativead.view.VideoPlayerActivity;

import sg.bigo.ads.api.AdOptionsView;

import store.UpdateService;

public final class ClickRouter implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public ClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 0 to 28 each have their own case; any other value, including a negative one, takes the
     * default branch.
     */
    public final void onClick(View view) {
        switch (this.kind) {

            // Cases 0 to 3 hand the view to static helpers of holder, presenter and service
            // classes, together with the item or object stored in target.
            case 0:
                TitleHolder.onItemClick((TitleItem) this.target, view);
                return;
            case 1:
                TracksPlayerFragmentPresenter.forwardFavoriteClick((TracksPlayerFragmentPresenter) this.target, view);
                return;
            case 2:
                TracksPlayerTitleHolder.onItemClick((TracksPlayerTitleItem) this.target, view);
                return;
            case 3:
                UpdateService.onViewClick((UpdateService) this.target, view);
                return;
            // Queues a TaskRouter of kind 20 for the UI thread and then finishes the activity.
            // Click handlers run on the UI thread, so runOnUiThread executes the task at once,
            // before finish is called.
            case 4:
                {
                    Activity activity = (VideoPlayerActivity) this.target;
                    int unusedState = VideoPlayerActivity.e;
                    activity.runOnUiThread(new TaskRouter(activity, 20));
                    activity.finish();
                    return;
                }
            case 5:
                X3.a((X3) this.target, view);
                return;
            // Runs the callback stored in a ClickAction target without using the clicked view.
            case 6:
                ((ClickAction) this.target).callback.invoke();
                return;
            case 7:
                com.my.target.bg.b((com.my.target.bg) this.target, view);
                return;
            // Works like case 6, except that the target itself is the callback.
            case 8:
                ((SimpleCallback) this.target).invoke();
                return;
            case 9:
                com.my.target.c0.a((com.my.target.c0) this.target, view);
                return;
            case 10:
                yads.cy4.a((yads.cy4) this.target, view);
                return;
            case 11:
                com.chartboost.sdk.impl.el.a((com.chartboost.sdk.impl.el) this.target, view);
                return;
            case 12:
                yads.el2.a((yads.el2) this.target, view);
                return;
            case 13:
                com.applovin.impl.f1.f((com.applovin.impl.f1) this.target, view);
                return;
            // Only sets the target's flag g to true; no view is read and nothing else is called
            // here.
            case 14:
                ((ads_mobile_sdk.jz2) this.target).g.set(true);
                return;
            case 15:
                com.my.target.fa.c((com.my.target.fa) this.target, view);
                return;
            case 16:
                com.my.target.g.a((com.my.target.g) this.target, view);
                return;
            case 17:
                com.my.target.g8.b((com.my.target.g8) this.target, view);
                return;
            case 18:
                com.yandex.mobile.ads.mediation.bigoads.h0.a((AdOptionsView) this.target, view);
                return;
            case 19:
                com.vungle.ads.internal.ui.view.k.a((com.vungle.ads.internal.o1) this.target, view);
                return;
            case 20:
                com.my.target.k4.b((com.my.target.mb.a) this.target, view);
                return;
            case 21:
                yads.km2.a((yads.km2) this.target, view);
                return;
            case 22:
                com.my.target.l2.b((com.my.target.l2) this.target, view);
                return;
            case 23:
                com.vungle.ads.internal.ui.view.m.a((com.vungle.ads.internal.ui.view.m) this.target, view);
                return;
            case 24:
                com.my.target.m5.h((com.my.target.m5) this.target, view);
                return;
            case 25:
                yads.ma.a((yads.ma) this.target, view);
                return;
            case 26:
                com.my.target.ma.b((com.my.target.ma) this.target, view);
                return;
            case 27:
                mio.a((MBAdChoice) this.target, view);
                return;
            case 28:
                com.inmobi.media.mo.a((com.inmobi.media.no) this.target, view);
                return;
            // Catches kind 29 and every unlisted value, passing the fixed argument 2 to the
            // target's a$1.
            default:
                ((ads_mobile_sdk.mt0) this.target).a$1(2);
                return;
        
        }
    }


}
