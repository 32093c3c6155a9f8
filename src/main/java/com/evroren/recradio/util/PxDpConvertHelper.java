/*
 * Reads screen measures from the context's display metrics.
 */
package com.evroren.recradio.util;

import android.content.Context;

public class PxDpConvertHelper {

    public static float getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dpToPx(float dp, Context context) {
        // 10 dp at density 2.0 gives 20 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
