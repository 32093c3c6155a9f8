/*
 * Paints the soft shadow for one arc segment of a shape outline, reading the oval bounds and
 * angles from the wrapped ArcPathOperation. It fills a radial gradient whose colour stops come
 * from the shared ShadowPaints. For a non-negative sweep it also clips away the arc's own wedge,
 * so the shadow band shows only outside it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class ArcShadowPainter extends ShadowDrawOperation {
    public final ArcPathOperation operation;

    public ArcShadowPainter(ArcPathOperation arcPathOperation) {
        this.operation = arcPathOperation;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPaints shadowPaints, int i, Canvas canvas) {
        RectF rectF = ArcPathOperation.tempRect;
        ArcPathOperation arcPathOperation = this.operation;
        float f = arcPathOperation.startAngle;
        float f2 = arcPathOperation.sweepAngle;
        RectF rectF2 = new RectF(arcPathOperation.left, arcPathOperation.top, arcPathOperation.right, arcPathOperation.bottom);
        Paint paint = shadowPaints.cornerPaint;
        boolean z = f2 < 0.0f;
        Path path = shadowPaints.scratchPath;
        int[] iArr = ShadowPaints.cornerColors;
        // A negative sweep reverses the colour order and skips both the wedge clip and the inset,
        // so the gradient covers the original oval.
        if (z) {
            iArr[0] = 0;
            iArr[1] = shadowPaints.endColor;
            iArr[2] = shadowPaints.middleColor;
            iArr[3] = shadowPaints.startColor;
        } else {
            path.rewind();
            path.moveTo(rectF2.centerX(), rectF2.centerY());
            path.arcTo(rectF2, f, f2);
            path.close();
            float f3 = -i;
            // Growing the oval by i on each side makes room for the shadow band; e.g. width 100
            // and i 10 give 120, a radius of 60 and a first stop of 1 - 10/60, about 0.83.
            rectF2.inset(f3, f3);
            iArr[0] = 0;
            iArr[1] = shadowPaints.startColor;
            iArr[2] = shadowPaints.middleColor;
            iArr[3] = shadowPaints.endColor;
        }
        float width = rectF2.width() / 2.0f;
        // A zero-width oval would divide by zero below and give RadialGradient an invalid radius,
        // so nothing is drawn.
        if (width <= 0.0f) {
            return;
        }
        // the gradient starts where the shadow band begins inside the radius
        float f8 = 1.0f - (i / width);
        float f9 = HashUtil.midpoint(1.0f, f8, 2.0f, f8);
        // cornerColors and cornerPositions are static arrays that every call overwrites.
        float[] fArr = ShadowPaints.cornerPositions;
        fArr[1] = f8;
        fArr[2] = f9;
        paint.setShader(new RadialGradient(rectF2.centerX(), rectF2.centerY(), width, iArr, fArr, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        // Scaling y by height over width stretches the circular gradient to the oval's
        // proportions; for a circle the factor is 1.
        canvas.scale(1.0f, rectF2.height() / rectF2.width());
        if (!z) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, shadowPaints.clearPaint);
        }
        canvas.drawArc(rectF2, f, f2, true, paint);
        canvas.restore();
    }
}
