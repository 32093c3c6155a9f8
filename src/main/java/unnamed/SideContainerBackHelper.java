/*
 * Scales a side-anchored container during a back gesture. Three dimension resources give maximum
 * pixel distances for horizontal grow, horizontal shrink and vertical shrink. updateBackProgress
 * turns them into scale fractions of the current size, pivots the view on its anchored edge, and
 * counter-scales each child. A swipe on the anchored side grows the width; otherwise the width
 * shrinks.
 */
package unnamed;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.appharbr.adapter.yandex.R;

public final class SideContainerBackHelper extends BackAnimationHelperBase {

    public final float dpToRectHeight;
    public final float dpToRectWidth;
    public final float dpToShrinkRectWidth;

    public SideContainerBackHelper(View view) {
        super(view);
        Resources resources = view.getResources();
        dpToShrinkRectWidth = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.dpToRectWidth = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        dpToRectHeight = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public void updateBackProgress(int swipeEdge, float progress, boolean isLeftSwipe) {
        float interpolatedProgress = this.interpolator.getInterpolation(progress);

        // Masking with 3 tests for Gravity.LEFT after start and end are resolved against the
        // layout direction.
        boolean isLeftGravity = (Gravity.getAbsoluteGravity(swipeEdge, view.getLayoutDirection()) & 3) == 3;
        boolean isPrimaryBack = isLeftSwipe == isLeftGravity;

        int width = view.getWidth();
        int height = view.getHeight();
        // A view not yet laid out has no size to divide by, so nothing is changed.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        float shrinkScaleXDiff = dpToShrinkRectWidth / (float) width;
        float growScaleXDiff = this.dpToRectWidth / (float) width;
        float scaleYDiff = dpToRectHeight / (float) height;
        view.setPivotX(isLeftGravity ? 0.0f : width);
        // For width 400, a grow distance of 24 px and full progress, scaleX is 1.06. For height
        // 800 and a vertical distance of 48 px, scaleY is 0.94.
        float scaleXDelta = AnimationMath.lerp(0.0f, isPrimaryBack ? growScaleXDiff : -shrinkScaleXDiff, interpolatedProgress);
        float scaleX = scaleXDelta + 1.0f;
        view.setScaleX(scaleX);
        float scaleY = 1.0f - AnimationMath.lerp(0.0f, scaleYDiff, interpolatedProgress);
        view.setScaleY(scaleY);
        if (!(view instanceof ViewGroup viewGroup)) {
            return;
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            // Each child pivots on the container's edge opposite the anchor and on its top, in
            // child coordinates.
            childAt.setPivotX(isLeftGravity ? (width - childAt.getRight()) + childAt.getWidth() : -childAt.getLeft());
            childAt.setPivotY(-childAt.getTop());
            float scaleXChild = isPrimaryBack ? 1.0f - scaleXDelta : 1.0f;
            float scaleYChild = scaleY != 0.0f ? (scaleX / scaleY) * scaleXChild : 1.0f;
            childAt.setScaleX(scaleXChild);
            childAt.setScaleY(scaleYChild);
        }
    }
}
