/*
 * Keeps a bottom sheet's collapsed height and the content frame's bottom padding just above an
 * AHBottomNavigation bar as that bar slides, recomputing both each time the bar moves.
 */
package com.evroren.recradio.player;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.evroren.recradio.R;
import com.evroren.recradio.app.RadioApplication;
import com.evroren.recradio.views.bottomnavigation.AHBottomNavigation;

public class PlayerBehavior extends CoordinatorLayout.Behavior<CoordinatorLayout> {

    Context context;

    public PlayerBehavior(Context context, AttributeSet attributeSet) {
        this.context = context;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, CoordinatorLayout child, View dependency) {
        // Returning true only for AHBottomNavigation makes CoordinatorLayout call
        // onDependentViewChanged whenever that bar moves or resizes.
        return dependency instanceof AHBottomNavigation;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, CoordinatorLayout child, View dependency) {
        View frame = child.findViewById(R.id.content);
        // Negative while the bar shows, zero once it has slid away: with a 56px bar at translation
        // 0 this is -56, so the peek height becomes the pixel value for 40 plus 57. Fully hidden
        // gives 0 and the value plus 1.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(child.findViewById(R.id.bottom_sheet));

        bottomSheetBehavior.setPeekHeight((int) (RadioApplication.convertDpToPixel(40, context) - translationY + 1));
        frame.setPadding(0,0,0, (int) (RadioApplication.convertDpToPixel(40, context) - translationY + 1));


        Log.d("TEST", (int) (RadioApplication.convertDpToPixel(40, context) - translationY + 1) + "px");
        // Returning true tells CoordinatorLayout the child's layout changed.
        return true;
    }
}
