/*
 * Maps two animation resource names to int resource identifiers, 0x7f01003b and 0x7f01003c.
 */
package com.yandex.mobile.ads.quality;

public final class R$anim {

   public static final int mbridge_reward_activity_open = 0x7f01003b;

   public static final int mbridge_reward_activity_stay = 0x7f01003c;
}
