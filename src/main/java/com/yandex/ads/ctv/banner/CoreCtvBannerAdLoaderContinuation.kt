/*
 * A coroutine continuation that stores the value it is resumed with and marks its label, and the
 * Suppress line lets it extend the runtime's internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.ads.ctv.banner

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * @exclude
 */
private class CoreCtvBannerAdLoaderContinuation : ContinuationImpl {

    internal var result: Any? = null
        private set

    internal var label: Int = 0
        private set

    internal constructor() : super(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, so label 2 becomes Int.MIN_VALUE + 2.
        this.label = (label or Int.MIN_VALUE)
        throw NullPointerException()
    }

}
