/*
 * Draws Fresco's progress as a ring: a full circle in the background color, then an arc in the
 * foreground color whose sweep follows the drawable level. onLevelChange stores the level and
 * requests a redraw, and draw then calls drawBar twice with the one shared Paint, which is set up
 * again for each call.
 */
package com.evroren.recradio.view.progressBar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.evroren.recradio.App;
import com.evroren.recradio.util.PxDpConvertHelper;

public class CircleProgressBarDrawable extends ProgressBarDrawable {
    private static final float STROKE_WIDTH_DP = 1.8f;

    private float mRadiusDp = 33.f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mLevel = 0;
    /**
     * 10000 is the top of Android's drawable level range, so a full level is a full circle.
     */
    private final int maxLevel = 10000;

    @Override
    public boolean onLevelChange(int level) {
        mLevel = level;
        invalidateSelf();
        return true;
    }

    public void setRadiusDp(float value) {
        mRadiusDp = value;
    }

    @Override
    public void draw(Canvas canvas) {
        // With hide-when-zero set, a zero level draws nothing, not even the background ring.
        if (getHideWhenZero() && mLevel == 0) {
            return;
        }
        drawBar(canvas, maxLevel, getBackgroundColor());
        drawBar(canvas, mLevel, getColor());
    }

    private void drawBar(Canvas canvas, int level, int color) {
        Rect bounds = getBounds();

        // Taking half of right and bottom gives the center only when the bounds start at 0,0.
        float cx = bounds.right / 2.0f;
        float cy = bounds.bottom / 2.0f;
        PointF centralPoint = new PointF(cx, cy);

        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth((int) PxDpConvertHelper.dpToPx(STROKE_WIDTH_DP, App.getContext()));

        // A zero level skips the arc, so an empty progress shows only the background ring.
        if (level == 0) {
            return;
        }

        int radiusPx = (int) PxDpConvertHelper.dpToPx(mRadiusDp, App.getContext());

        // The sweep is worked out in integers: level 2500 gives 2500*360/10000 = 90 degrees, and
        // level 27 truncates to 0.
        ArcUtils.drawArc(canvas, centralPoint, radiusPx, 0.0f, level * 360 / maxLevel, mPaint);
    }
}
