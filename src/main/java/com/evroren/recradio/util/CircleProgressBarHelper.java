/*
 * Builds circular progress drawables with the app's circle colours, in a default size and a small
 * size.
 */
package com.evroren.recradio.util;

import androidx.core.content.ContextCompat;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.view.progressBar.CircleProgressBarDrawable;

public class CircleProgressBarHelper {
    /**
     * Radius in dp, handed to setRadiusDp for the small variant.
     */
    private final static int SMALL_PROGRESS_RADIUS = 19;

    /**
     * Each call returns a new drawable, so callers never share one instance; colours are resolved
     * through the application context.
     */
    public static CircleProgressBarDrawable getDefault() {
        CircleProgressBarDrawable circleDrawable = new CircleProgressBarDrawable();
        circleDrawable.setBackgroundColor(ContextCompat.getColor(App.getContext(), R.color.circleBg));
        circleDrawable.setColor(ContextCompat.getColor(App.getContext(), R.color.circle));
        return circleDrawable;
    }

    public static CircleProgressBarDrawable getSmall() {
        CircleProgressBarDrawable circleDrawable = new CircleProgressBarDrawable();
        circleDrawable.setBackgroundColor(ContextCompat.getColor(App.getContext(), R.color.circleBg));
        circleDrawable.setRadiusDp(SMALL_PROGRESS_RADIUS);
        circleDrawable.setColor(ContextCompat.getColor(App.getContext(), R.color.circle));
        return circleDrawable;
    }
}
