package com.evroren.recradio.view.progressBar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Arcs of a circle given by its centre and radius; angles in degrees, 0 at three o'clock,
 * clockwise.
 */
public class ArcUtils {

    public static void drawArc(Canvas canvas, PointF center, int radius, float startAngle, float sweepAngle, Paint paint) {
        RectF oval = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
    }
}
