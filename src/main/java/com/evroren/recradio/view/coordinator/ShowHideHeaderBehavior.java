package com.evroren.recradio.view.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Header that shrinks from its expanded to its collapsed height as the view it depends on scrolls
 * up. Over the first getSwitchAlpha() share of the way the hide view fades out and the show view
 * fades in; the top view moves up with the scroll.
 */
public abstract class ShowHideHeaderBehavior extends CoordinatorLayout.Behavior<View> {

    public ShowHideHeaderBehavior() {
    }

    public ShowHideHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract int getExpandedHeight(CoordinatorLayout parent, View child);

    protected abstract int getCollapsedHeight(CoordinatorLayout parent, View child);

    protected abstract float getSwitchAlpha();

    protected abstract View getHideView(CoordinatorLayout parent, View child);

    protected abstract View getShowView(CoordinatorLayout parent, View child);

    protected abstract View getTopTranslate(CoordinatorLayout parent, View child);

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        int expanded = getExpandedHeight(parent, child);
        int range = Math.max(expanded - getCollapsedHeight(parent, child), 1);
        int scrolled = Math.min(Math.max(-dependency.getTop(), 0), range);
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        layoutParams.height = expanded - scrolled;
        child.setLayoutParams(layoutParams);

        float switchProgress = Math.min(scrolled / (range * getSwitchAlpha()), 1f);
        View hideView = getHideView(parent, child);
        if (hideView != null) {
            hideView.setAlpha(1f - switchProgress);
        }
        View showView = getShowView(parent, child);
        if (showView != null) {
            showView.setAlpha(switchProgress);
        }
        View topView = getTopTranslate(parent, child);
        if (topView != null) {
            topView.setTranslationY(-scrolled);
        }
        return true;
    }
}
