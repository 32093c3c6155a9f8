/*
 * Animator update listener that feeds each animated float into a drawable. It first updates the
 * shared spec with the new progress, then applies that progress to the drawable and requests a
 * redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DrawableUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressAnimatedDrawable drawable;
    public final DrawableSpec spec;

    public DrawableUpdateListener(ProgressAnimatedDrawable drawable, DrawableSpec spec) {
        this.drawable = drawable;
        this.spec = spec;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator produces Float values; an int-valued animator would throw
        // ClassCastException here.
        float finalProgress = (Float) animation.getAnimatedValue();
        ProgressAnimatedDrawable.updateSpec(finalProgress, this.spec);
        this.drawable.applyProgress(finalProgress, this.spec, false);
        this.drawable.invalidateSelf();
    }
}
