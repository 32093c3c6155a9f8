/*
 * Forwards ValueAnimator frames to a redraw chosen by kind. Kind 0 applies the animated float to
 * the BottomSheetState held in indicator and also to the AppBarLayout's drawable w when that
 * drawable is one. Any other kind invalidates the parent of the view inside a ViewHost wrapped in
 * a TaggedHolder. target and indicator are cast per kind on every frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class AppBarUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;

    public final Object target;

    public final Object indicator;

    public AppBarUpdateListener(int kind, Object target, Object indicator) {
        this.kind = kind;
        this.target = target;
        this.indicator = indicator;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            case 0:
                final AppBarLayout layout;
                final BottomSheetState background;
                layout = (AppBarLayout) this.target;
                background = (BottomSheetState) this.indicator;
                final int unusedState = AppBarLayout.A;
                // The cast requires an animator that yields Float values, such as one built with
                // ofFloat; any other value type throws here.
                final float floatValue = (float)animator.getAnimatedValue();
                background.applyAnimatedValue(floatValue);
                final Drawable drawable = layout.w;
                if (drawable instanceof BottomSheetState) {
                    ((BottomSheetState)drawable).applyAnimatedValue(floatValue);
                }
                final Iterator iterator = layout.s.iterator();
                if (!iterator.hasNext()) {
                    return;
                }
                throw FailureUtils.errorFor(iterator);
            default:
                ((View) ((ViewHost) ((TaggedHolder) this.target).value).view.getParent()).invalidate();
                return;

        }
    }

}
