/*
 * Bridges a verification run to a suspended caller. It keeps the caller's continuation weakly, and
 * completeVerified resumes it with a Verified result that wraps a VerificationFlow over the
 * reporter's state stream. setMode must run before completion for its mode to appear in the flow.
 */
package com.yandex.mobile.ads.quality;

import com.quarilin.ads.quality.base.model.AdQualityVerificationMode;
import com.quarilin.ads.quality.base.result.AdQualityVerificationResult;

import java.lang.ref.WeakReference;

import unnamed.ActiveContinuation;
import unnamed.ResumableContinuation;

public final class VerificationSession implements VerificationSink {
    public AdQualityVerificationMode mode;
    public final VerificationIncidentReporter reporter;
    public final WeakReference continuationRef;

    public VerificationSession(ResumableContinuation continuation, VerificationIncidentReporter reporter) {
        this.reporter = reporter;
        this.continuationRef = new WeakReference(continuation);
    }

    public final void completeVerified() {
        ActiveContinuation continuation =
                (ActiveContinuation) continuationRef.get();

        // A collected or inactive continuation makes this call do nothing.
        if (continuation == null) return;
        if (!continuation.isActive()) return;

        AdQualityVerificationMode resolvedMode = this.mode;
        if (resolvedMode == null) {
            // Default mode used when setMode was never called.
            resolvedMode = AdQualityVerificationMode.FAST_VERIFICATION;
        }

        VerificationFlow flow =
                new VerificationFlow(resolvedMode, reporter.currentState);

        continuation.resumeWith(
                new AdQualityVerificationResult.Verified(flow)
        );
    }

    // Only the first mode reported is kept
    public final void setMode(AdQualityVerificationMode mode) {
        // Later calls with a different mode are ignored, while a null argument leaves the slot
        // open for the next call.
        if (this.mode == null) {
            this.mode = mode;
        }
    }
}
