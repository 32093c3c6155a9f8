/*
 * Interface with no methods; VerificationSession and VerificationIncidentReporter implement it.
 */
package com.yandex.mobile.ads.quality;

public interface VerificationSink {
}
