/*
 * Lets a ViewPager take its height from its pages instead of from its parent. Each child is
 * measured with the pager's width spec and no height limit, and the largest measured height is
 * then forced on the pager.
 */
package com.evroren.recradio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class WrapContentViewPager extends ViewPager {
    public WrapContentViewPager(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    // Sizes the pager to the height of its tallest child
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        int childCount = getChildCount();
        if (childCount > 0) {
            int i = 0;
            do {
                int next = i + 1;
                View child = getChildAt(i);
                // An UNSPECIFIED height spec lets each child report its natural height without
                // being clipped to the pager's current bounds.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int childHeight = child.getMeasuredHeight();
                if (childHeight > maxHeight) {
                    maxHeight = childHeight;
                }
                // Stops after the last index, so each child from 0 to childCount - 1 is measured
                // once.
                if (next >= childCount) {
                    break;
                } else {
                    i = next;
                }
            } while (true);
        }
        // With children 120, 300 and 80 px tall, the pager is measured at exactly 300 px; with no
        // children it gets a height of 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
    }
}
