/*
 * Converts an AdQualityVerifierAdType into an AdFormat. It reads the type's code from
 * AdTypeSwitchMaps.WhenMappings and returns the constant for codes 1 to 4: banner, interstitial,
 * rewarded and native.
 */
package com.yandex.mobile.ads.quality;

import com.appharbr.sdk.engine.adformat.AdFormat;
import com.quarilin.ads.quality.base.model.configuration.AdQualityVerifierAdType;

public final class AdFormatMapper {
    public static AdFormat map(AdQualityVerifierAdType adQualityVerifierAdType) {
        int i = AdTypeSwitchMaps.WhenMappings[adQualityVerifierAdType.ordinal()];
        if (i == 1) {
            return AdFormat.BANNER;
        }
        if (i == 2) {
            return AdFormat.INTERSTITIAL;
        }
        if (i == 3) {
            return AdFormat.REWARDED;
        }
        // Only code 0, the default slot for any type without a table entry, reaches here and
        // yields null. A null argument throws NullPointerException at ordinal() before the lookup.
        if (i != 4) {
            return null;
        }
        return AdFormat.NATIVE;
    }
}
