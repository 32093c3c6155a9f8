/*
 * Reports a failed Audience Network initialization: isSuccess always answers false, and getMessage
 * builds its text from the stored cause through DynamicLoaderFactory.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class InitFailure implements AudienceNetworkAds.InitResult {
    public final Throwable cause;

    public InitFailure(Throwable cause) {
        this.cause = cause;
    }

    @Override // com.facebook.ads.AudienceNetworkAds.InitResult
    public final String getMessage() {
        return DynamicLoaderFactory.createErrorMessage(this.cause);
    }

    @Override // com.facebook.ads.AudienceNetworkAds.InitResult
    public final boolean isSuccess() {
        return false;
    }
}
