/*
 * Banner adapter that builds an AdManagerAdView on load, configures it with the seat's ad unit id
 * and the fixed ad size, and starts a request built by GamRequestFactory. getView returns that
 * view, which is null before load and after destroy.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;

public final class GamBannerAdapter extends ViewAdAdapter {

  public final AdSize adSize;
  public AdManagerAdView adView;

  public GamBannerAdapter(
      AdExtraData adExtraData,
      AdsFormat format,
      SeatData seatData,
      AdSize adSize) {
    super(adExtraData, format, seatData);
    this.adSize = adSize;
  }

  @Override
  public final void destroy() {
    // Clearing the field after destroy makes repeated destroy calls do nothing.
    if (adView != null) {
      adView.destroy();
      adView = null;
    }
  }

  @Override
  public final void load(Context context, LoadCallback callback) {
    adView = new AdManagerAdView(context);
    // The view is sized to match its parent in both dimensions.
    adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    adView.setAdUnitId(this.seatData.adUnitId);
    adView.setAdListener(new GamAdListener());
    adView.setAdSize(adSize);

    final AdManagerAdRequest adManagerAdRequest = GamRequestFactory.create(extraData, seatData);
    adView.loadAd(adManagerAdRequest);
  }

  @Override
  public final View getView() {
    return adView;
  }
}
