/*
 * Stand-in for the older AppMetrica SDK facade (com.yandex.metrica.YandexMetrica), which the track
 * services sheet still calls: it hands each event to the AppMetrica stand-in, which logs it.
 */
package com.yandex.metrica;

import io.appmetrica.analytics.AppMetrica;

public final class YandexMetrica {
    private YandexMetrica() {
    }

    public static void reportEvent(String eventName) {
        AppMetrica.reportEvent(eventName);
    }
}
