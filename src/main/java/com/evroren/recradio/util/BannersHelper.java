/*
 * Computes and caches pixel heights for the banner area and its gradient, derived from the device
 * width.
 */
package com.evroren.recradio.util;

import android.content.Context;

import com.evroren.recradio.R;

public class BannersHelper {
    public static float BANNER_RATIO = 0.584f;
    public static float GRADIENT_RATIO = 0.6f;
    private static Integer HEIGHT = null;
    private static Integer GRADIENT_HEIGHT = null;

    public static int getBannerHeight(Context context) {
        // Computed once per process from the first context passed in. Example: width 1080 px gives
        // 1080*0.584=630.72, truncated to 630, then the paginator height and status bar height are
        // added; later width changes are not reflected.
        if (HEIGHT == null) {
            HEIGHT = (int) (PxDpConvertHelper.getDeviceWidth(context) * BANNER_RATIO) +
                    context.getResources().getDimensionPixelSize(R.dimen.paginator_height) +
                    BarsHeightHelper.getStatusBarHeight(context);
        }
        return HEIGHT;
    }

    public static int getGradientHeight(Context context) {
        if (GRADIENT_HEIGHT == null) {
            GRADIENT_HEIGHT = (int) (PxDpConvertHelper.getDeviceWidth(context) * GRADIENT_RATIO);
        }
        return GRADIENT_HEIGHT;
    }

}
