/*
 * The event's enum name becomes the metric name, and the content's value, or null, becomes its
 * payload. Each call is fire-and-forget.
 */
package com.evroren.recradio.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Reports player events to analytics through MetricHelper, off the main thread.
 */
public class EventReporter {

    public static void report(@NonNull PlayerEvents event, @Nullable EventContent content) {
        // Errors are only logged and never reach the caller, and the subscription is not kept, so
        // it cannot be cancelled.
        new MetricHelper().build(event.name(), content == null ? null : content.getValue())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, throwable -> Timber.e(throwable));
    }
}
