/*
 * Receives the Google Mobile Ads initialization-complete callback and does nothing with the
 * reported status.
 */
package unnamed;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
	
	@Override
	public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
	}
}
