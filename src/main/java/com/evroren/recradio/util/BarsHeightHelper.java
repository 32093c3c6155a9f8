package com.evroren.recradio.util;

import android.content.Context;
import android.content.res.Resources;

public class BarsHeightHelper {

    /**
     * The system's status bar height in pixels; 0 where the system gives none.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
