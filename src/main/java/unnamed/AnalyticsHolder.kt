package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Holds the app's Firebase Analytics instance, which App.onCreate sets.
 */
object AnalyticsHolder {
    @JvmStatic
    var firebaseAnalytics: FirebaseAnalytics? = null
}
