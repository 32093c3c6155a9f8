package com.evroren.recradio.util.yandex

import com.evroren.recradio.App
import com.evroren.recradio.util.ActivityProvider
import com.evroren.recradio.util.Preferences

/**
 * The full-screen ad is due once ads are on and the first-launch interval from the server has
 * passed since the app was launched.
 */
object YandexAdsHelper {
    @JvmStatic
    fun isTimeToLoad(): Boolean =
        Preferences.getShowAds(App.context) &&
            System.currentTimeMillis() - ActivityProvider.getLaunchedAt() >=
            Preferences.getFirstLaunchAdInterval(App.context)
}
