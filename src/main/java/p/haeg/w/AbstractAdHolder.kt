/*
 * Lazily builds and caches a weak-referenced target, an ad callback and a tracker through subclass
 * factories, reusing each after first access. The callback and tracker getters read
 * orCreateReferent first, so the reference exists before their factories run. release clears all
 * three, so the next access rebuilds them.
 */
package p.haeg.w

import java.lang.ref.WeakReference

abstract class AbstractAdHolder {

    abstract fun createParams(): AdNetworkParams

    abstract fun createTarget(): Any?

    var cachedReference: WeakReference<Any>? = null
    var adCallback: AdCallback? = null

    public abstract fun createAdCallback(): AdCallback

    open var tracker: AdTracker? = null

    /**
     * A non-null createTarget result is first set as target on createParams(); the target then
     * read from createParams() is what gets wrapped.
     */
    val orCreateWeakRef: WeakReference<Any>
        get() {
            if (cachedReference == null) {
                createTarget()?.let {
                    this.createParams().setTarget(it)
                }
                cachedReference = WeakReference(this.createParams().target)
                return cachedReference!!
            } else {
                return cachedReference!!
            }
        }

    /**
     * Yields a fresh plain Any if the referent was collected, so this never returns null.
     */
    val orCreateReferent: Any
        get() = orCreateWeakRef.get() ?: Any()

    val orCreateAdCallback: AdCallback
        get() {
            return if (adCallback == null) {
                orCreateReferent
                adCallback = createAdCallback()
                adCallback!!
            } else {
                adCallback!!
            }
        }

    abstract fun createTracker(): AdTracker

    open val orCreateTracker: AdTracker
        get() {
            return if (tracker == null) {
                orCreateReferent
                tracker = createTracker()
                tracker!!
            } else {
                tracker!!
            }
        }


    open fun release() {
        cachedReference?.clear()
        cachedReference = null
        adCallback?.onRelease()
        adCallback = null
        tracker = null
    }

    companion object {
        var params: Map<String, Any>? = null
    }
}
