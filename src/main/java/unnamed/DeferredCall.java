/*
 * Packages one deferred callback as a Runnable: a constructor stores an integer kind, a boolean
 * and up to three objects, and run() later switches on kind, casts those objects and passes them
 * to one fixed static handler, or for kind 1 sets up media metrics inline. Kinds 0 to 9 each
 * select their own call, and every other value falls to the default branch. The creator must pair
 * each kind with objects of the types that branch casts to, or run() throws ClassCastException.
 * All fields are final and set only in the constructors.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.x2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ironsource.D3;
import com.ironsource.Va;
import com.vungle.ads.internal.network.q;
import com.vungle.ads.internal.network.r;

import java.util.Map;

public final class DeferredCall implements Runnable {
    /**
     * Selects the branch taken in run(); the second constructor fixes it at 3.
     */
    public final int kind;
    public final boolean flag;
    public final Object target;
    public final Object extra;
    public final Object argument;

    /**
     * Stores obj as target, obj2 as argument and obj3 as extra; the last constructor takes the
     * same values with the flag moved to the front.
     */
    public DeferredCall(Object obj, boolean z, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
        this.argument = obj2;
        this.extra = obj3;
    }

    /**
     * Fixes kind at 3 and keeps the string as argument and q as extra, the order case 3
     * reassembles when it calls r.a.
     */
    public DeferredCall(r rVar, q qVar, String str, boolean z) {
        this.kind = 3;
        this.target = rVar;
        this.extra = qVar;
        this.argument = str;
        this.flag = z;
    }

    /**
     * Puts the string in argument and obj2 in extra, which suits branches whose argument is cast
     * to String, such as 0, 2, 4, 7 and the default.
     */
    public DeferredCall(Object obj, String str, boolean z, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = str;
        this.extra = obj2;
        this.flag = z;
    }

    public DeferredCall(boolean z, Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.flag = z;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EventServiceImpl.a((EventServiceImpl) this.target, (String) this.argument, (Map) this.extra, this.flag);
                return;
            case 1:
                Context context = (Context) this.target;
                boolean z = this.flag;
                MediaPlayer2 mediaPlayer2 = (MediaPlayer2) this.argument;
                PlayerIdentity playerIdentity = (PlayerIdentity) this.extra;
                // When no metrics session can be created, a warning is logged and neither the
                // listener registration nor the session id update happens.
                MetricsSession metricsSession = MetricsSession.create(context);
                if (metricsSession == null) {
                    DebugLog.warn("MediaMetricsService unavailable.");
                    return;
                }
                // The flag only decides whether the session is also registered with the player's
                // analytics listeners; the session id is set either way.
                if (z) {
                    mediaPlayer2.analytics.listeners.register(metricsSession);
                }
                LogSessionId logSessionId = metricsSession.getLogSessionId();
                // The holder is updated while locking playerIdentity, so the write is ordered with
                // any other code synchronizing on the same identity; getClass throws
                // NullPointerException if the holder is null.
                synchronized (playerIdentity) {
                    SessionIdHolder sessionIdHolder = playerIdentity.sessionHolder;
                    sessionIdHolder.getClass();
                    sessionIdHolder.set(logSessionId);
                }
                return;
            case 2:
                Va.a.b((com.ironsource.p0) this.target, (String) this.argument, (D3) this.extra, this.flag);
                return;
            case 3:
                r.a((r) this.target, (q) this.extra, (String) this.argument, this.flag);
                return;
            case 4:
                com.ironsource.sdk.controller.v.s.l((com.ironsource.sdk.controller.v.s) this.target, this.flag, (String) this.argument, (String) this.extra);
                return;
            case 5:
                // Kinds 5 through 9 and the default all pass flag first, then target as the
                // listener, then argument and extra, each to its own helper.
                x2.H(this.flag, (MaxAdExpirationListener) this.target, (MaxAd) this.argument, (MaxAd) this.extra);
                return;
            case 6:
                x2.d(this.flag, (MaxRewardedAdListener) this.target, (MaxAd) this.argument, (MaxReward) this.extra);
                return;
            case 7:
                x2.J(this.flag, (MaxNativeAdListener) this.target, (String) this.argument, (MaxError) this.extra);
                return;
            case 8:
                x2.G(this.flag, (MaxAdListener) this.target, (MaxAd) this.argument, (MaxError) this.extra);
                return;
            case 9:
                x2.K(this.flag, (MaxNativeAdListener) this.target, (MaxNativeAdView) this.argument, (MaxAd) this.extra);
                return;
            default:
                x2.p(this.flag, (MaxAdListener) this.target, (String) this.argument, (MaxError) this.extra);
                return;
        }
    }
}
