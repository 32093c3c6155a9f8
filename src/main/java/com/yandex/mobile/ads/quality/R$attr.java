/*
 * Maps six attribute names to int identifiers; the values skip 0x7f0403d0 and 0x7f0403d1, so they
 * are not consecutive.
 */
package com.yandex.mobile.ads.quality;

public final class R$attr {

   public static final int mbridge_click = 0x7f0403cc;

   public static final int mbridge_data = 0x7f0403cd;

   public static final int mbridge_effect = 0x7f0403ce;

   public static final int mbridge_effect_strategy = 0x7f0403cf;

   public static final int mbridge_report = 0x7f0403d2;

   public static final int mbridge_strategy = 0x7f0403d3;
}
