/*
 * Draws a horizontal progress bar: a full-width track in the background color, with a second line
 * over it whose length follows the percent. Colors can come from an appearance style. Progress
 * arrives through b, which schedules a redraw from any thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A custom View which draws a line whose length depends on a percentage.
 */
public final class LineProgressView extends View implements fy8, mg9 {

    public int lineColor = IconBitmaps.translucentWhite;
    public int lineBackgroundColor;
    public float percent;
    /**
     * Flag 1 turns on anti-aliasing; the stroke width is set from the view height in onMeasure.
     */
    public final Paint linePaint = new Paint(1);

    public LineProgressView(Context context) {
        super(context);
    }

    public final Paint getLinePaint() {
        return linePaint;
    }

    public final int getLineBackgroundColor() {
        return lineBackgroundColor;
    }

    public final void setLineBackgroundColor(int lineBackgroundColor) {
        this.lineBackgroundColor = lineBackgroundColor;
    }

    public final int getLineColor() {
        return lineColor;
    }

    public final void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public final float getPercent() {
        return percent;
    }

    /**
     * Setting the percent does not redraw; the new value appears on the next draw.
     */
    public final void setPercent(float percent) {
        this.percent = percent;
    }

    @Override
    public final void a(AppearanceStyle appearanceStyle) {
        // A null style value leaves the current color unchanged.
        Number color = appearanceStyle.q;
        if (color != null) {
            lineBackgroundColor = color.intValue();
        }

        color = appearanceStyle.j;
        if (color != null) {
            lineColor = color.intValue();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float height = (float) this.getMeasuredHeight();
        // The stroke is as thick as the measured height, so the line fills the view vertically.
        linePaint.setStrokeWidth(height);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width of the content between the paddings; both lines start at the left padding.
        int width = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        float y = (float) this.getMeasuredHeight() / 2.0F + (float) this.getPaddingTop();
        int backgroundColor = this.lineBackgroundColor;
        Paint paint = this.linePaint;
        paint.setColor(backgroundColor);
        canvas.drawLine((float) this.getPaddingLeft(), y, (float) (this.getPaddingLeft() + width),
                y, this.linePaint);
        paint.setColor(this.lineColor);
        // Percent is on a 0 to 100 scale: a width of 200 with percent 25 draws 50 pixels of
        // progress.
        float progressX = ((float) width * this.percent / 100.0F);
        canvas.drawLine((float) this.getPaddingLeft(), y, (float) this.getPaddingLeft() + progressX,
                y, this.linePaint);
    }

    @Override
    public final void b(long current, long duration, float perc) {
        // Only perc is used; postInvalidate allows this call off the UI thread.
        percent = perc;
        postInvalidate();
    }
}
