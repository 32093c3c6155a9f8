/*
 * Declares four style constants, 2132018523 to 2132018526, one apart in name order. They are
 * compile-time constants, copied into each class that reads them.
 */
package com.yandex.mobile.ads.quality;

public final class R$style {
    public static final int mbridge_common_activity_style = 2132018523;
    public static final int mbridge_reward_theme = 2132018524;
    public static final int mbridge_transparent_common_activity_style = 2132018525;
    public static final int mbridge_transparent_theme = 2132018526;
}
