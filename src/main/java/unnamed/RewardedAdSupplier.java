/*
 * Deferred provider over a RewardedAd whose result depends on mode. Mode 0 passes the ad to
 * q1$a.d, and any other value passes it to ze.M. Each invoke evaluates again.
 */
package unnamed;

import com.google.android.gms.ads.rewarded.RewardedAd;

import p.haeg.w.q1$a;

public final class RewardedAdSupplier implements ProviderFunction {

    public final int mode;
    public final RewardedAd rewardedAd;

    public RewardedAdSupplier(RewardedAd rewardedAd, int mode) {
        this.mode = mode;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        RewardedAd ad = this.rewardedAd;
        switch (i) {
            case 0:
                return q1$a.d(ad);
            default:
                return p.haeg.w.ze.M(ad);
        }
    }
}
