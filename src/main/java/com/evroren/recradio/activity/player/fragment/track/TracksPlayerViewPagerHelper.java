/*
 * Derives the track pager's geometry from the device width that PxDpConvertHelper reports. Each
 * value is computed on its first call and then cached in a static field. The values build on one
 * another: size feeds the show part and the padding, those feed the page width, and the page width
 * divided by the device width gives the coefficient. Each int getter truncates its float
 * counterpart.
 */
package com.evroren.recradio.activity.player.fragment.track;

import com.evroren.recradio.App;
import com.evroren.recradio.util.PxDpConvertHelper;

public class TracksPlayerViewPagerHelper {

    public static final float SIZE_COEFFICIENT = 0.64f;
    private static final float SHOW_PART_COEFFICIENT = 0.1f;

    /**
     * Null means not yet computed; nothing in this class resets these fields, so they keep the
     * width read at first use.
     */
    private static Float SIZE_FLOAT;
    private static Integer SIZE_INT;
    private static Float SHOW_PART_FLOAT;
    private static Integer SHOW_PART_INT;
    private static Float PAGE_PADDING_FLOAT;
    private static Integer PAGE_PADDING_INT;
    private static Float PAGE_WIDTH_FLOAT;
    private static Integer PAGE_WIDTH_INT;
    private static Float PAGE_WIDTH_COEFFICIENT;

    public static float getSizeFloat() {
        if (SIZE_FLOAT == null) {
            SIZE_FLOAT = PxDpConvertHelper.getDeviceWidth(App.getContext()) * SIZE_COEFFICIENT;
        }
        return SIZE_FLOAT;
    }

    public static int getSizeInt() {
        if (SIZE_INT == null) {
            // The cast truncates toward zero, so a size of 57.9 becomes 57.
            SIZE_INT = ((int) getSizeFloat());
        }
        return SIZE_INT;
    }

    public static float getShowPartFloat() {
        if (SHOW_PART_FLOAT == null) {
            SHOW_PART_FLOAT = getSizeFloat() * SHOW_PART_COEFFICIENT;
        }
        return SHOW_PART_FLOAT;
    }

    public static int getShowPartInt() {
        if (SHOW_PART_INT == null) {
            SHOW_PART_INT = ((int) getShowPartFloat());
        }
        return SHOW_PART_INT;
    }

    public static float getPagePaddingFloat() {
        if (PAGE_PADDING_FLOAT == null) {
            // Example with a device width of 1000: size is 640 and show part is 64, so padding is
            // (1000 - (640 + 128)) / 4 = 58.
            PAGE_PADDING_FLOAT = (PxDpConvertHelper.getDeviceWidth(App.getContext()) - (getSizeFloat() + getShowPartFloat() * 2)) / 4;
        }
        return PAGE_PADDING_FLOAT;
    }

    public static int getPagePaddingInt() {
        if (PAGE_PADDING_INT == null) {
            PAGE_PADDING_INT = ((int) getPagePaddingFloat());
        }
        return PAGE_PADDING_INT;
    }

    public static float getPageWidthFloat() {
        if (PAGE_WIDTH_FLOAT == null) {
            // Continuing the example, 58 * 2 + 640 = 756, which gives a coefficient of 756 / 1000
            // = 0.756.
            PAGE_WIDTH_FLOAT = getPagePaddingFloat() * 2 + getSizeFloat();
        }
        return PAGE_WIDTH_FLOAT;
    }

    public static int getPageWidthInt() {
        if (PAGE_WIDTH_INT == null) {
            PAGE_WIDTH_INT = ((int) getPageWidthFloat());
        }
        return PAGE_WIDTH_INT;
    }

    public static float getPageWidthCoefficient() {
        if (PAGE_WIDTH_COEFFICIENT == null) {
            PAGE_WIDTH_COEFFICIENT = getPageWidthFloat() / PxDpConvertHelper.getDeviceWidth(App.getContext());
        }
        return PAGE_WIDTH_COEFFICIENT;
    }
}
