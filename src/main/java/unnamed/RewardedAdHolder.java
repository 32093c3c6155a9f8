/*
 * Loads a rewarded ad through RewardedAd.load, using the configured ad unit id and the load
 * callback held by the adapter.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdHolder extends AdLoaderBase implements LoadableAd {
    public RewardedAdHolder(Context context, AdConfig bannerData, Object adapter, AdEventListener adViewManager, int mediationAdBinderType) {
        super(context, bannerData, adapter, adViewManager, mediationAdBinderType);
    }

    @Override
    public final void load(AdRequest adRequest) {
        String adUnitId = this.adConfig.adUnitId;
        RewardedLoadCallback callback = ((RewardedAdapter) (hk3) callbackOwner).loadCallback;
        RewardedAd.load(context, adUnitId, adRequest, callback);
    }

    @Override
    public final void show() {
        // show presents nothing; it turns adConfig into a LoadError and passes it to the
        // listener's handleError.
        LoadError error = LoadError.fromConfig(adConfig);
        listener.handleError(error);
    }
}
