/*
 * Read-only view that pairs a verification mode with the stream carrying verification states.
 * VerificationSession builds one on completion from the reporter's current stream, so later
 * updates by the reporter show through it.
 */
package com.yandex.mobile.ads.quality;

import com.quarilin.ads.quality.base.AdQualityVerificationStateFlow;
import com.quarilin.ads.quality.base.model.AdQualityVerificationMode;

import unnamed.MutableStateStream;
import unnamed.StateStream;

public final class VerificationFlow implements AdQualityVerificationStateFlow {
    public final AdQualityVerificationMode verificationMode;
    public final MutableStateStream resultStateFlow;

    public VerificationFlow(AdQualityVerificationMode mode, MutableStateStream stateFlow) {
        this.verificationMode = mode;
        this.resultStateFlow = stateFlow;
    }

    @Override
    public final AdQualityVerificationMode getVerificationMode() {
        return this.verificationMode;
    }

    @Override
    public final StateStream getVerificationResultStateFlow() {
        // Returns the same mutable stream object typed as StateStream, so holders see its updates
        // but get no setter.
        return this.resultStateFlow;
    }
}
