/*
 * Integer ids of two animation resources, usable with Activity.overridePendingTransition or
 * AnimationUtils.loadAnimation.
 */
package com.yandex.ads.mobile.ads.mediation.extras;

public final class R$anim {

	public static final int mbridge_reward_activity_open = 0x7f01003b;
	public static final int mbridge_reward_activity_stay = 0x7f01003c;

}
