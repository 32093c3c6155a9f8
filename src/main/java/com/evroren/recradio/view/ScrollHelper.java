/*
 * Static helpers that bring an adapter position to the top of a RecyclerView. smoothScroll
 * animates with a LinearSmoothScroller that snaps the target to the start. scroll jumps there at
 * once.
 */
package com.evroren.recradio.view;

import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a list so that a position comes to its top, at once or animated.
 */
public class ScrollHelper {
    /**
     * Time to travel one inch. The speed per pixel is this value over the screen density, so 100
     * ms at 400 dpi is 0.25 ms per pixel.
     */
    private static final float MILLISECONDS_PER_INCH = 100f;
    /**
     * A quarter of the slow time, so the animation runs four times as fast.
     */
    private static final float FAST_MILLISECONDS_PER_INCH = 25f;

    public static void smoothScroll(RecyclerView recyclerView, int position, boolean fast) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a layout manager there is nothing to drive the scroll, so the call does nothing.
        if (layoutManager == null) return;
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return (fast ? FAST_MILLISECONDS_PER_INCH : MILLISECONDS_PER_INCH) / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    public static void scroll(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // An offset of 0 puts the row flush with the top. Other layout managers only make the row
        // visible, wherever it lands.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
