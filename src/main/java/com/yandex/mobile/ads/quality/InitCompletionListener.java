/*
 * Receives the engine's initialization callback and resumes the waiting initialization coroutine
 * with InitSuccess or with an InitFailure that carries a readable message. The continuation is
 * reached through the holder's weak reference. Both callbacks resume it only while it reports
 * itself active, so a collected or inactive continuation is left untouched.
 */
package com.yandex.mobile.ads.quality;

import com.appharbr.sdk.engine.InitializationFailureReason;
import com.appharbr.sdk.engine.listeners.OnAppHarbrInitializationCompleteListener;

import unnamed.ActiveContinuation;
import unnamed.BindingErrors;

public final class InitCompletionListener implements OnAppHarbrInitializationCompleteListener {
    public final ContinuationHolder continuationHolder;

    public InitCompletionListener(ContinuationHolder continuationHolder) {
        this.continuationHolder = continuationHolder;
    }

    @Override
    public final void onFailure(InitializationFailureReason reason) {
        InitFailureMessage message;
        // Each known failure reason maps to the InitFailureMessage constant with the same name.
        switch (reason) {
            case MISSING_CONTEXT:
                message = InitFailureMessage.MISSING_CONTEXT;
                break;
            case MISSING_INTERNET_PERMISSION:
                message = InitFailureMessage.MISSING_INTERNET_PERMISSION;
                break;
            case MISSING_EXTERNAL_STORAGE_PERMISSION:
                message = InitFailureMessage.MISSING_EXTERNAL_STORAGE_PERMISSION;
                break;
            case INVALID_API_KEY:
                message = InitFailureMessage.INVALID_API_KEY;
                break;
            case INVALID_ACTIVATION:
                message = InitFailureMessage.INVALID_ACTIVATION;
                break;
            case MISSING_CONNECTION:
                message = InitFailureMessage.MISSING_CONNECTION;
                break;
            case MISSING_WEBVIEW_PACKAGE:
                message = InitFailureMessage.MISSING_WEBVIEW_PACKAGE;
                break;
            case INTERNAL_ERROR:
                message = InitFailureMessage.INTERNAL_ERROR;
                break;
            default:
                // For an unmapped reason the method returns without resuming, so this callback
                // does not complete the continuation.
                BindingErrors.noMatchingBranch();
                return;
        }

        // The reference is weak, so if the coroutine's continuation has been collected, get
        // returns null and nothing is resumed.
        ActiveContinuation continuation = (ActiveContinuation) this.continuationHolder.continuationRef.get();
        // Skips resuming once the continuation reports itself inactive.
        if (continuation != null && continuation.isActive()) {
            continuation.resumeWith(new InitFailure(message.message));
        }
    }

    @Override
    public final void onSuccess() {
        // Applies the same weak-reference and activity guard as onFailure, then resumes with the
        // shared success instance.
        ActiveContinuation continuation = (ActiveContinuation) this.continuationHolder.continuationRef.get();
        if (continuation != null && continuation.isActive()) {
            continuation.resumeWith(InitSuccess.INSTANCE);
        }
    }
}
