/*
 * Converts an ad-analysis result into a verification error whose message names the result and the
 * SDK it concerns. Seven listed results become internal errors, and any other result becomes an
 * unknown error.
 */
package com.yandex.mobile.ads.quality;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.mediators.AdAnalysisResult;
import com.quarilin.ads.quality.base.model.AdQualityVerificationError;

public abstract class AdAnalysisErrors {
    /**
     * Each listed result uses its own enum name as the message text. A null result throws
     * NullPointerException from the switch before any error is built.
     */
    public static AdQualityVerificationError toVerificationError(AdAnalysisResult result, AdSdk sdk) {
        switch (result) {
            case INVALID_AD_OBJECT:
                return new AdQualityVerificationError.InternalError(
                        describeWithSdk("INVALID_AD_OBJECT", sdk)
                );
            case MISSING_AD_NETWORK_UNIT_ID:
                return new AdQualityVerificationError.InternalError(
                        describeWithSdk("MISSING_AD_NETWORK_UNIT_ID", sdk)
                );
            case VERSION_MISMATCH:
                return new AdQualityVerificationError.InternalError(
                        describeWithSdk("VERSION_MISMATCH", sdk)
                );
            case UNSUPPORTED_AD_NETWORK:
                return new AdQualityVerificationError.InternalError(
                        describeWithSdk("UNSUPPORTED_AD_NETWORK", sdk)
                );
            case NOT_ANALYZED_SDK_NOT_INITIALIZED:
                return new AdQualityVerificationError.InternalError(
                        describeWithSdk("NOT_ANALYZED_SDK_NOT_INITIALIZED", sdk)
                );
            case NOT_ANALYZED_INITIALIZATION_IN_PROGRESS:
                return new AdQualityVerificationError.InternalError(
                        describeWithSdk("NOT_ANALYZED_INITIALIZATION_IN_PROGRESS", sdk)
                );
            case NOT_ANALYZED_POLICY_UNAVAILABLE:
                return new AdQualityVerificationError.InternalError(
                        describeWithSdk("NOT_ANALYZED_POLICY_UNAVAILABLE", sdk)
                );
            // Any result not listed above is embedded through its toString, so the message still
            // names it.
            default:
                return new AdQualityVerificationError.UnknownError(
                        describeWithSdk("unknown analysis result: " + result, sdk)
                );
        }
    }

    /**
     * Appends the SDK in parentheses. For example, "VERSION_MISMATCH" with a null SDK gives
     * "VERSION_MISMATCH (adSdk=null)", and a non-null SDK is rendered through its toString.
     */
    public static String describeWithSdk(String message, AdSdk sdk) {
        return sdk != null
                ? message + " (adSdk=" + sdk + ")"
                : message + " (adSdk=null)";
    }
}
