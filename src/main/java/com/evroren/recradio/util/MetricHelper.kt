/*
 * Wraps an AppMetrica event report in an RxJava Completable, so nothing is reported until it is
 * subscribed.
 */
package com.evroren.recradio.util

import io.appmetrica.analytics.AppMetrica
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

class MetricHelper {

    private fun emitEvent(value: String? ,name: String, subscriber: CompletableEmitter) {
        try {
            // A non-null value is sent as the event's payload, while a null value reports only the
            // event name.
            value?.let {
                AppMetrica.reportEvent(name, it)
                subscriber.onComplete()
            } ?: kotlin.run {
                AppMetrica.reportEvent(name)
                subscriber.onComplete()
            }
        } catch (e: Exception) {
            // Exceptions from reporting reach the subscriber as an error instead of being thrown.
            subscriber.onError(e)
        }
    }

    fun build(name: String, value: String?): Completable {
        return Completable.create { subscriber -> emitEvent(value, name, subscriber) }
    }
}
