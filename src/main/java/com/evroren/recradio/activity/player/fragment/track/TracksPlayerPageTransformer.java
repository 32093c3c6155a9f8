package com.evroren.recradio.activity.player.fragment.track;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.evroren.recradio.R;
import com.evroren.recradio.util.PxDpConvertHelper;

/**
 * Scales and shifts each page's R.id.image by its offset from the centre. The centred page gets
 * full size, and neighbours shrink and slide toward it.
 */
public class TracksPlayerPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.6592f;
    private static final float MAX_SCALE = 0.8692f;
    private static final float TRANSLATION_MAX = 0.065f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        float scale = MIN_SCALE;
        float translationX = PxDpConvertHelper.getDeviceWidth(view.getContext()) * TRANSLATION_MAX;
        // Pages beyond one position on either side get MIN_SCALE and a shift of 6.5% of device
        // width toward the centre.
        if (position < -1) {
            translationX = Math.abs(translationX);
        } else if (position >= -1 && position <= 1) {
            // Scale grows from MIN_SCALE at the edges to MAX_SCALE at the centered page
            float scaleDownFactor = (MAX_SCALE - MIN_SCALE) / 2;
            // Scale falls linearly with distance from the centre. For position 0.5: 0.6592 + 0.5 ×
            // 0.21 = 0.7642.
            scale = MIN_SCALE + Math.abs((1-Math.abs(position))) * scaleDownFactor * 2;
            if (scale < MIN_SCALE) {
                scale = MIN_SCALE;
            }
            if (scale > MAX_SCALE) {
                scale = MAX_SCALE;
            }
            translationX *= -position;
        } else {
            translationX *= -1;
        }
        View background = view.findViewById(R.id.image);
        // Pages without an image view are left untransformed.
        if (background == null) {
            return;
        }
        background.setScaleX(scale);
        background.setScaleY(scale);
        background.setTranslationX(translationX);
    }
}
