/*
 * Static helpers that return a notification's own text or background color, treating 0 as unset
 * and falling back to the given default.
 */
package com.evroren.recradio.views.bottomnavigation.notification;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

public final class AHNotificationHelper {
    private AHNotificationHelper() {
    }

    /**
     * Because 0 means unset, a notification cannot ask for the fully transparent color 0x00000000;
     * it gets the default instead.
     */
    public static int getTextColor(@NonNull AHNotification notification, @ColorInt int defaultTextColor) {
        int color = notification.getTextColor();
        return color != 0 ? color : defaultTextColor;
    }

    public static int getBackgroundColor(@NonNull AHNotification notification, @ColorInt int defaultBackgroundColor) {
        int color = notification.getBackgroundColor();
        return color != 0 ? color : defaultBackgroundColor;
    }
}
