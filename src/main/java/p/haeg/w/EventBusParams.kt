/*
 * Pairs an ad event with a callback that clearCallback can drop.
 */
package p.haeg.w

data class EventBusParams<T>(
    val event: AdEvent,
    var callback: Function1<T, Unit>?,
) {
    fun clearCallback() {
        callback = null
    }
}
