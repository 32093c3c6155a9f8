/*
 * Turns a pinch gesture into a new crop rectangle centred on the gesture focus and sized by the
 * current finger span. The rectangle goes to the overlay's window handler only when it fits the
 * handler's bounds.
 */
package unnamed;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;

import com.theartofdev.edmodo.cropper.CropOverlayView;

public final class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
   public final CropOverlayView overlay;

   public CropScaleListener(CropOverlayView overlay) {
      this.overlay = overlay;
   }

   @Override
   public final boolean onScale(ScaleGestureDetector detector) {
      CropOverlayView overlay = this.overlay;
      CropWindowHandler handler = overlay.d;
      RectF rect = handler.getRect();
      float focusX = detector.getFocusX();
      float focusY = detector.getFocusY();
      float halfHeight = detector.getCurrentSpanY() / 2.0F;
      float halfWidth = detector.getCurrentSpanX() / 2.0F;
      // Example: focus (200, 300) with spans 100 by 60 gives left 150, top 270, right 250, bottom
      // 330.
      float top = focusY - halfHeight;
      float left = focusX - halfWidth;
      float right = focusX + halfWidth;
      float bottom = focusY + halfHeight;
      // Right and bottom are capped by the smaller of the window limit and the result limit
      // divided by its scale factor; any failing check leaves the current rectangle and the view
      // unchanged.
      if(left < right && top <= bottom && left >= 0.0F && right <= Math.min(handler.maxCropWindowWidth, handler.maxCropResultWidth / handler.scaleFactorWidth) && top >= 0.0F
            && bottom <= Math.min(handler.maxCropWindowHeight, handler.maxCropResultHeight / handler.scaleFactorHeight)) {
         rect.set(left, top, right, bottom);
         handler.edges.set(rect);
         overlay.invalidate();
      }

      // True is returned even when the rectangle was rejected, so the detector treats every scale
      // event as consumed.
      return true;
   }
}
