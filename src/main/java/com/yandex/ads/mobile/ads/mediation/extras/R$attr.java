/*
 * Integer ids of nine custom view attributes, numbered without gaps from 0x7f0403cc to 0x7f0403d4
 * in name order. Each is a compile-time constant, so javac copies its value into every class that
 * references it.
 */
package com.yandex.ads.mobile.ads.mediation.extras;

public final class R$attr {

	public static final int mbridge_click = 0x7f0403cc;
	public static final int mbridge_data = 0x7f0403cd;
	public static final int mbridge_effect = 0x7f0403ce;
	public static final int mbridge_effect_strategy = 0x7f0403cf;
	public static final int mbridge_imageEffect = 0x7f0403d0;
	public static final int mbridge_radius = 0x7f0403d1;
	public static final int mbridge_report = 0x7f0403d2;
	public static final int mbridge_strategy = 0x7f0403d3;
	public static final int mbridge_visible = 0x7f0403d4;

}
