/*
 * Integer ids of four style resources, 0x7f14055b to 0x7f14055e in name order, for calls such as
 * Activity.setTheme.
 */
package com.yandex.ads.mobile.ads.mediation.extras;

public final class R$style {

	public static final int mbridge_common_activity_style = 0x7f14055b;
	public static final int mbridge_reward_theme = 0x7f14055c;
	public static final int mbridge_transparent_common_activity_style = 0x7f14055d;
	public static final int mbridge_transparent_theme = 0x7f14055e;

}
