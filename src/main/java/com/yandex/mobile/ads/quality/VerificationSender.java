/*
 * Completes a session as verified with no reasons: it publishes Verified with a null report and no
 * incident, then resumes the session. The state is updated first, so the returned flow already
 * holds Verified.
 */
package com.yandex.mobile.ads.quality;

import com.quarilin.ads.quality.base.model.configuration.AdQualityVerifierAdType;

import unnamed.EmptyValue;

public abstract class VerificationSender {
    public static void sendEmptyVerification(VerificationSession session, Object subject, AdQualityVerifierAdType adType, int provider, String reason, long timestampMillis) {
        EmptyValue emptyValue = EmptyValue.INSTANCE;
        session.reporter.reportVerified(subject, adType, provider, reason, timestampMillis, emptyValue, emptyValue);
        session.completeVerified();
    }
}
