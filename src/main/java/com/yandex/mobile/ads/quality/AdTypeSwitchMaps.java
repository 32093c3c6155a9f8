/*
 * Builds two tables, indexed by enum ordinal, that map AdQualityVerifierAdType and AdFormat
 * constants to codes 1 to 4 for BANNER, INTERSTITIAL, REWARDED and NATIVE, with 0 for any other
 * constant. AdFormatMapper.map reads WhenMappings. Each slot is set in its own try, so a constant
 * that the enum lacks at run time (NoSuchFieldError) leaves only that slot at 0.
 */
package com.yandex.mobile.ads.quality;

import com.appharbr.sdk.engine.adformat.AdFormat;
import com.quarilin.ads.quality.base.model.configuration.AdQualityVerifierAdType;

public abstract class AdTypeSwitchMaps {
    public static final int[] WhenMappings;
    public static final int[] AdFormatMappings;

    static {
        int[] iArr = new int[AdQualityVerifierAdType.values().length];
        try {
            iArr[AdQualityVerifierAdType.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AdQualityVerifierAdType.INTERSTITIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AdQualityVerifierAdType.REWARDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AdQualityVerifierAdType.NATIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        WhenMappings = iArr;
        // Sized from AdFormat because AdFormat ordinals index this table; for example, if
        // AdFormat.NATIVE had ordinal 3, formatArr[3] would become 4.
        int[] formatArr = new int[AdFormat.values().length];
        try {
            formatArr[AdFormat.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatArr[AdFormat.INTERSTITIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatArr[AdFormat.REWARDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatArr[AdFormat.NATIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        AdFormatMappings = formatArr;
    }
}
