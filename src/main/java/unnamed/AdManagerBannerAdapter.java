/*
 * Loads and shows one Google Ad Manager banner for a single ad unit. load creates and configures
 * an AdManagerAdView with the stored size and unit id, then starts the request. getView hands that
 * view out, and destroy detaches the paid-event listener and releases the view. The view exists
 * only between load and destroy, so getView returns null before the first load and after destroy.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public final class AdManagerBannerAdapter extends AdManagerAdapterBase {

    public final AdSize adSize;
    public AdManagerAdView adView;

    public AdManagerBannerAdapter(ResultValue result, AdsFormat adFormat, Waterfall.Configuration.AdUnit adUnit, TaggedHolder chainLoader, AdSize adSize) {
        super(result, adFormat, adUnit, chainLoader);
        this.adSize = adSize;
    }

    @Override
    public void destroy() {
        // The field is copied to a local so that the null check and the calls that follow act on
        // one read of it. Clearing the paid listener before destroy stops paid events from being
        // forwarded once the view is gone.
        AdManagerAdView adView = this.adView;
        if (adView != null) {
            adView.setOnPaidEventListener(null);
            this.adView.destroy();
            this.adView = null;
        }
    }

    @Override
    public void load(Context context, LoadCallback loadCallback) {
        // Both layout dimensions are set to MATCH_PARENT, so the view fills whatever container it
        // is added to.
        adView = new AdManagerAdView(context);
        adView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        adView.setAdUnitId(adUnit.getAdUnitId());
        adView.setAdListener(new AdManagerAdListener());
        adView.setOnPaidEventListener(new PaidEventForwarder());
        // The size is applied before loadAd, because the Ad Manager view needs its size in place
        // before a request starts.
        adView.setAdSize(adSize);
        adView.loadAd(AdRequestFactory.create(adUnit));
    }

    @Override
    public View getView() {
        return adView;
    }
}
