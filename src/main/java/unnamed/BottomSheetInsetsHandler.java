/*
 * Keeps a bottom sheet's content clear of the status bar and switches the status-bar icon style as
 * the sheet moves. The constructor decides once, from the sheet's background colour, which icon
 * style to use while the sheet covers the status bar. setWindow records the window's own setting
 * so it can be restored later. Every sheet callback calls applyPadding, which compares the sheet's
 * top with the top inset. setWindow must be called first for the icon style to change; with no
 * window, only the padding is updated.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.WeakHashMap;

public final class BottomSheetInsetsHandler extends SheetCallbackBase {
    /**
     * Null when no background colour could be read; applyPadding then falls back to the window's
     * recorded setting.
     */
    public final Boolean lightStatusBarOverride;
    public boolean lightStatusBars;
    public final WindowInsetsData insetsCompat;
    public Window window;

    public BottomSheetInsetsHandler(View view, WindowInsetsData windowInsets) {
        this.insetsCompat = windowInsets;
        // Colour lookup tries the state object's fill colour, then the view's background tint,
        // then the background drawable's colours. The first non-null one decides, using its
        // default colour.
        BottomSheetState state = BottomSheetBehavior.j(view).i;
        ColorStateList backgroundTint;
        if (state != null) {
            backgroundTint = state.drawableState.fillColor;
        } else {
            WeakHashMap viewMap = ViewRegistry.viewMap;
            backgroundTint = ViewTints.getBackgroundTintList(view);
        }
        if (backgroundTint != null) {
            this.lightStatusBarOverride = Boolean.valueOf(ColorUtils.isLight(backgroundTint.getDefaultColor()));
            return;
        }
        ColorStateList backgroundColors = DrawableColors.getColorStateList(view.getBackground());
        Integer backgroundColor = backgroundColors != null ? Integer.valueOf(backgroundColors.getDefaultColor()) : null;
        if (backgroundColor != null) {
            this.lightStatusBarOverride = Boolean.valueOf(ColorUtils.isLight(backgroundColor.intValue()));
        } else {
            this.lightStatusBarOverride = null;
        }
    }

    public final void applyPadding(View view) {
        // The sheet overlaps the status bar, so its top padding becomes the covered part. For
        // example, a top inset of 63 and a top of 20 give a padding of 43. The override icon style
        // applies here.
        if (view.getTop() < this.insetsCompat.getTopInset()) {
            Window window = this.window;
            if (window != null) {
                Boolean bool = this.lightStatusBarOverride;
                boolean lightStatusBar = bool == null ? this.lightStatusBars : bool.booleanValue();
                View decorView = window.getDecorView();
                PlaceholderHolder placeholderHolder = new PlaceholderHolder(decorView);
                // The controller is picked by API level, 35, then 30, then 26, then the base
                // class, using the same ladder as setWindow.
                if (Build.VERSION.SDK_INT >= 35) {
                    new InsetsControllerApi35(window, placeholderHolder).setLightStatusBars(lightStatusBar);
                } else if (Build.VERSION.SDK_INT >= 30) {
                    new InsetsControllerApi30(window, placeholderHolder).setLightStatusBars(lightStatusBar);
                } else if (Build.VERSION.SDK_INT >= 26) {
                    new InsetsControllerApi26(window, placeholderHolder).setLightStatusBars(lightStatusBar);
                } else {
                    new InsetsControllerBase(window, placeholderHolder).setLightStatusBars(lightStatusBar);
                }
            }
            view.setPadding(view.getPaddingLeft(), this.insetsCompat.getTopInset() - view.getTop(), view.getPaddingRight(), view.getPaddingBottom());
            return;
        }
        // The sheet sits below the inset but not at zero, so the window's recorded style is
        // restored and the top padding is dropped. A sheet at top 0 with a zero inset changes
        // nothing.
        if (view.getTop() != 0) {
            Window window2 = this.window;
            if (window2 != null) {
                boolean lightStatusBar2 = this.lightStatusBars;
                View decorView2 = window2.getDecorView();
                PlaceholderHolder placeholderHolder2 = new PlaceholderHolder(decorView2);
                if (Build.VERSION.SDK_INT >= 35) {
                    new InsetsControllerApi35(window2, placeholderHolder2).setLightStatusBars(lightStatusBar2);
                } else if (Build.VERSION.SDK_INT >= 30) {
                    new InsetsControllerApi30(window2, placeholderHolder2).setLightStatusBars(lightStatusBar2);
                } else if (Build.VERSION.SDK_INT >= 26) {
                    new InsetsControllerApi26(window2, placeholderHolder2).setLightStatusBars(lightStatusBar2);
                } else {
                    new InsetsControllerBase(window2, placeholderHolder2).setLightStatusBars(lightStatusBar2);
                }
            }
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * All three sheet callbacks feed the same check, so padding and icon style follow the sheet
     * through layout, drags and state changes.
     */
    @Override
    public final void onLayout(View view) {
        applyPadding(view);
    }

    @Override
    public final void onDragged(View view) {
        applyPadding(view);
    }

    @Override
    public final void onStateChanged(int i, View view) {
        applyPadding(view);
    }

    public final void setWindow(Window window) {
        // Only a different window re-reads the flag, so a repeat call with the same window keeps
        // the first recorded value. A null window clears the field but leaves lightStatusBars as
        // it was.
        if (this.window != window) {
            this.window = window;
            if (window != null) {
                View decorView = window.getDecorView();
                PlaceholderHolder placeholderHolder = new PlaceholderHolder(decorView);
                this.lightStatusBars = (Build.VERSION.SDK_INT >= 35 ? new InsetsControllerApi35(window, placeholderHolder) : Build.VERSION.SDK_INT >= 30 ? new InsetsControllerApi30(window, placeholderHolder) : Build.VERSION.SDK_INT >= 26 ? new InsetsControllerApi26(window, placeholderHolder) : new InsetsControllerBase(window, placeholderHolder)).isLightStatusBars();
            }
        }
    }
}
