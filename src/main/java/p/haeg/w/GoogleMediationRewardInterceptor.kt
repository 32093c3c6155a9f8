/*
 * Hooks into a Google rewarded ad's reward path by reflection. It finds the app's
 * OnUserEarnedRewardListener inside the ad, keeps it, and writes a replacement into the
 * listener-typed fields of the object that owns it. The replacement forwards each reward to the
 * kept listener on the main thread, then signals delivery to the base interceptor. The reward item
 * is read on the main dispatcher and passed to the base class. release clears the kept listener.
 */
package p.haeg.w

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GoogleMediationRewardInterceptor(mediationRewardInterceptorParams: MediationRewardInterceptorParams<OnUserEarnedRewardListener?>) :
    MediationRewardInterceptor<OnUserEarnedRewardListener?, RewardItem?>(mediationRewardInterceptorParams) {
    @Volatile
    private var listener: OnUserEarnedRewardListener? = null

    /**
     * Factory for creating [GoogleMediationRewardInterceptor] instances.
     */
    companion object Factory {

        /**
         * Creates a [GoogleMediationRewardInterceptor] instance if the required SDK classes are present.
         *
         * Returns null if any required class is missing.
         */
        fun create(mediationRewardInterceptorParams: MediationRewardInterceptorParams<OnUserEarnedRewardListener?>): GoogleMediationRewardInterceptor? {
            // Both Google ads classes must be present before an instance is built; if either is
            // missing, the caller gets null.
            if (ClassPresence.isClassPresent("com.google.android.gms.ads.OnUserEarnedRewardListener") && ClassPresence.isClassPresent(
                    "com.google.android.gms.ads.rewarded.RewardedAd"
                )
            ) {
                return GoogleMediationRewardInterceptor(mediationRewardInterceptorParams)
            }
            return null
        }
    }

    override fun interceptRewardListener(ad: Any): OnUserEarnedRewardListener? {
        val reflectionResult =
            ReflectionHelper.findValueWithOwner(
                dialogType = DialogType.UNCACHEABLE,
                realClass = OnUserEarnedRewardListener::class.java,
                target = ad,
                md = params().mediationParams().md(),
            )
        // Holds the original listener, or null when reflection found none. The field is volatile
        // so the replacement can read it from whatever thread delivers a reward.
        listener = reflectionResult?.value() as OnUserEarnedRewardListener?

        // Replaces the original listener on the owner; forwards the reward to it
        val replacementListener = OnUserEarnedRewardListener { rewardItem ->
            MainThreadRunner.post { listener?.onUserEarnedReward(rewardItem) }
            // Runs on the calling thread right after posting, so it does not wait for the original
            // listener to run.
            onRewardDelivered()
        }

        reflectionResult?.owner()?.let {
            // Only fields whose declared type is exactly OnUserEarnedRewardListener are
            // overwritten, and fields inherited from superclasses are not scanned.
            it.javaClass.declaredFields?.forEach { field ->
                field.isAccessible = true
                if (field.type == OnUserEarnedRewardListener::class.java) {
                    field.set(reflectionResult.owner(), replacementListener)
                }
            }
        }

        return replacementListener
    }

    override fun deliverReward(rewardListener: OnUserEarnedRewardListener?, rewardItem: RewardItem?) {
        if (rewardItem != null && rewardListener != null) {
            rewardListener.onUserEarnedReward(rewardItem)
        }
    }

    override fun interceptRewardItem(c: Any): RewardItem? {
        params().scope().launch(Dispatchers.Main) {
            onRewardItemIntercepted((c as? RewardedAd)?.rewardItem)
        }
        // Always returns null. The item arrives later through onRewardItemIntercepted, which
        // receives null when c is not a RewardedAd.
        return null
    }

    override fun release() {
        super.release()
        listener = null
    }
}
