/*
 * Holds the state of a suspended AdQualityVerifierAdapter.verifyAd call: two configurations, an
 * adapter, the value handed back on resume, and a label that records where to continue. On
 * resumption invokeSuspend stores the value, flags the label, then calls verifyAd again with null
 * for all three arguments and this object as the continuation, so result and label are already set
 * when that call runs.
 */
package com.yandex.mobile.ads.quality;

import com.quarilin.ads.quality.base.model.configuration.AdQualityVerificationAdConfiguration;
import com.quarilin.ads.quality.base.model.configuration.AdQualityVerifierAdapterConfiguration;

import unnamed.Continuation;
import unnamed.ContinuationImpl;

public final class AdQualityVerifierContinuation extends ContinuationImpl {

    public AdQualityVerifierAdapterConfiguration adapterConfiguration;

    public AdQualityVerificationAdConfiguration adConfiguration;

    public AdQualityVerifierAdapter adapter;

    public Object result;

    public int label;

    /**
     * Target of the re-entry, fixed in the constructor; the three state fields above and result
     * start null and label starts at 0.
     */
    public final AdQualityVerifierAdapter verifierAdapter;

    public AdQualityVerifierContinuation(AdQualityVerifierAdapter adQualityVerifierAdapter, Continuation completion) {
        super(completion);
        this.verifierAdapter = adQualityVerifierAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption of the suspended verification
        this.label |= Integer.MIN_VALUE;
        return this.verifierAdapter.verifyAd(null, null, null, this);
    }
}
