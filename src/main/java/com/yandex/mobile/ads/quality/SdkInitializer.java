/*
 * Starts the engine SDK from a suspend-style call and hands the outcome back through a
 * continuation. initializeSuspend wraps the caller's continuation in a cancellable one and gives
 * the engine a listener that reaches it by weak reference. It then returns whatever
 * cont.getResult() yields. A throwable from initializeSDK becomes an InitFailure, but only if the
 * continuation is still pending.
 */
package com.yandex.mobile.ads.quality;

import android.content.Context;

import com.appharbr.sdk.configuration.AHSdkConfiguration;

import java.lang.ref.WeakReference;

import unnamed.BackgroundDispatcher;
import unnamed.CollectionUtils;
import unnamed.CoroutineDispatcher;
import unnamed.FailureResult;
import unnamed.PendingState;
import unnamed.ResultSupport;
import unnamed.ResumableContinuation;
import unnamed.SharedHandle;
import unnamed.SuspendIntrinsicsKt;
import unnamed.UnitValue;

public final class SdkInitializer implements SdkLifecycle {
    public static final SharedHandle LOGGER = CollectionUtils.create();

    public boolean initInProgress;
    public final AdQualityComponents sdkBridge;
    public final CoroutineDispatcher dispatcher;

    public SdkInitializer() {
        // The value is discarded; the call only makes sure the lazy config value is produced
        // before this initializer's bridge is built.
        Factories.config$delegate
                .getValue();
        sdkBridge = new AdQualityComponents();
        dispatcher = BackgroundDispatcher.INSTANCE;
    }

    /**
     * Static, with the initializer passed explicitly; continuation0 is the caller's continuation,
     * which is wrapped rather than resumed directly.
     */
    public static final Object initializeSuspend(SdkInitializer initializer, Context context, AHSdkConfiguration config, InitContinuation continuation0) {
        ResumableContinuation cont = new ResumableContinuation(1, SuspendIntrinsicsKt.intercepted(continuation0));
        cont.initCancellability();

        Object result;
        try {
            AdQualityComponents sdkBridge =
                    initializer.sdkBridge;

            // The weak reference keeps the engine's listener from holding the continuation alive.
            ContinuationHolder continuationHolder =
                    new ContinuationHolder(new WeakReference(cont));

            // The listener resumes cont when the engine reports success or failure.
            sdkBridge.sdk.initializeSDK(
                    context,
                    config,
                    new InitCompletionListener(continuationHolder)
            );

            result = UnitValue.INSTANCE;
        } catch (Throwable t) {
            // Any throwable, including errors, is captured here instead of propagating to the
            // caller.
            result = new FailureResult(t);
        }

        // A synchronous failure is reported only while the continuation is still pending
        Throwable failure = ResultSupport.exceptionOrNull(result);
        if (failure != null && cont.getState() instanceof PendingState) {
            cont.resumeWith(
                    new InitFailure(failure.getMessage())
            );
        }

        return cont.getResult();
    }
}
