/*
 * Packages one deferred static call as a Runnable. The type picks the helper, and target and
 * argument are cast to that helper's parameter types only when run executes. This lets one class
 * stand for many different posted tasks. A mismatched pairing of type and objects therefore fails
 * with ClassCastException when the task runs, not when it is created.
 */
package unnamed;

import com.ironsource.Bg;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.List;
import java.util.Map;

public final class TypedRunnable implements Runnable {
    /**
     * Selects the branch taken in run.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public TypedRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                yads.ym3.a((yads.ym3) this.target, (List) this.argument);
                break;
            case 1:
                com.vungle.ads.internal.ui.z.a((com.vungle.ads.internal.ui.view.n) this.target, (String) this.argument);
                break;
            case 2:
                com.ironsource.z2.K((com.ironsource.z2) this.target, (Map) this.argument);
                break;
            case 3:
                com.ironsource.z2.Q((com.ironsource.z2) this.target, (Bg) this.argument);
                break;
            case 4:
                com.my.target.z6.d((com.my.target.z6) this.target, (com.my.target.kc) this.argument);
                break;
            case 5:
                com.ironsource.z9.b((IronSourceError) this.target, (com.ironsource.z9) this.argument);
                break;
            case 6:
                com.ironsource.z9.c((InterstitialAd) this.target, (com.ironsource.z9) this.argument);
                break;
            case 7:
                com.ironsource.za.r((com.ironsource.za) this.target, (LevelPlayImpressionDataListener) this.argument);
                break;
            case 8:
                com.ironsource.za.q((LevelPlayAdError) this.target, (com.ironsource.za) this.argument);
                break;
            case 9:
                com.ironsource.za.t((com.ironsource.za) this.target, (LevelPlayBannerAdViewListener) this.argument);
                break;
            case 10:
                com.ironsource.ze.g((com.ironsource.re) this.target, (com.ironsource.ne) this.argument);
                break;
            case 11:
                com.ironsource.ze.e((com.ironsource.ue) this.target, (com.ironsource.ze) this.argument);
                break;
            case 12:
                com.ironsource.ze.f((com.ironsource.ze) this.target, (com.ironsource.ne) this.argument);
                break;
            // Any type outside 0 to 12 calls b on target directly instead of going through a
            // static helper.
            default:
                ((yads.zw1) this.target).b((yads.p24) this.argument);
                break;
        }
    }
}
