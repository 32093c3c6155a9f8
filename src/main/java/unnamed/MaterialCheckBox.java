/*
 * Check box that can take its button tint from the current theme instead of from the app.
 * setUseMaterialThemeColors switches that mode on or off. When on, it applies a four-state tint
 * list built once per instance from three theme colours. onAttachedToWindow reapplies the list
 * whenever the mode is on but the button has no tint.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.appharbr.sdk.R;

public final class MaterialCheckBox extends AdCallback {

    /**
     * Rows must stay in the same order as the colors array filled in
     * getMaterialThemeColorsTintList. A negative attribute means that state must be absent, so the
     * last row matches disabled and unchecked.
     */
    public static final int[][] ENABLED_CHECKED_STATES = new int[][] {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is cached after the first build, so a theme change after that does not refresh
        // the colours.
        if (tintList == null) {

            int[][] states = ENABLED_CHECKED_STATES;
            int[] colors = new int[states.length];
            int colorControlActivated =
                    CommonUtils.resolveColor(R.attr.colorControlActivated, this);
            int colorOnSurface = CommonUtils.resolveColor(R.attr.colorOnSurface, this);
            int colorSurface = CommonUtils.resolveColor(R.attr.colorSurface, this);

            // Each entry combines the surface colour with a second colour under a factor. Enabled
            // and checked uses 1 with the activated colour. Enabled and unchecked uses 0.54 with
            // the on-surface colour. Both disabled states use 0.38 with the on-surface colour.
            colors[0] = CommonUtils.layerColors(1f, colorSurface, colorControlActivated);
            colors[1] = CommonUtils.layerColors(0.54f, colorSurface, colorOnSurface);
            colors[2] = CommonUtils.layerColors(0.38f, colorSurface, colorOnSurface);
            colors[3] = CommonUtils.layerColors(0.38f, colorSurface, colorOnSurface);

            tintList = new ColorStateList(states, colors);
        }

        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only fills in a missing tint; a tint the app has already set is left alone.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(final boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Turning the mode off clears any button tint, including one the app set itself.
            setButtonTintList(null);
        }
    }
}
