/*
 * Integer ids of the 47 layout resources, for LayoutInflater.inflate or Activity.setContentView,
 * which build a view tree from the layout the id names. They run without gaps from 0x7f0d01c7 to
 * 0x7f0d01f5 in byte-wise name order. They are compile-time constants, so their values are copied
 * into the classes that reference them.
 */
package com.yandex.ads.mobile.ads.mediation.extras;

public final class R$layout {

	public static final int mbridge_activity = 0x7f0d01c7;
	public static final int mbridge_alertview_layout = 0x7f0d01c8;
	/**
	 * This mbridge_bt_container names a layout, while the R$id field of the same name (0x7f0a04ec)
	 * names a view. The 0x0d and 0x0a in the second byte match the rest of each class.
	 */
	public static final int mbridge_bt_container = 0x7f0d01c9;
	public static final int mbridge_cm_alertview = 0x7f0d01ca;
	public static final int mbridge_cm_feedback_notice_layout = 0x7f0d01cb;
	public static final int mbridge_cm_feedbackview = 0x7f0d01cc;
	public static final int mbridge_cm_loading_layout = 0x7f0d01cd;
	public static final int mbridge_interstitial_activity = 0x7f0d01ce;
	public static final int mbridge_more_offer_activity = 0x7f0d01cf;
	public static final int mbridge_nativex_fullbasescreen = 0x7f0d01d0;
	public static final int mbridge_nativex_fullscreen_top = 0x7f0d01d1;
	public static final int mbridge_nativex_mbmediaview = 0x7f0d01d2;
	public static final int mbridge_nativex_playerview = 0x7f0d01d3;
	public static final int mbridge_order_layout_item = 0x7f0d01d4;
	public static final int mbridge_order_layout_list_landscape = 0x7f0d01d5;
	public static final int mbridge_order_layout_list_portrait = 0x7f0d01d6;
	public static final int mbridge_playercommon_player_view = 0x7f0d01d7;
	public static final int mbridge_reward_activity_video_templete = 0x7f0d01d8;
	public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d01d9;
	public static final int mbridge_reward_clickable_cta = 0x7f0d01da;
	/**
	 * Each end-card layout comes in landscape and portrait forms, with a _1302 variant right after
	 * its base name: landscape is 0x1db, landscape_1302 0x1dc, portrait 0x1dd and portrait_1302
	 * 0x1de.
	 */
	public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d01db;
	public static final int mbridge_reward_end_card_layout_landscape_1302 = 0x7f0d01dc;
	public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d01dd;
	public static final int mbridge_reward_end_card_layout_portrait_1302 = 0x7f0d01de;
	public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d01df;
	public static final int mbridge_reward_endcard_h5 = 0x7f0d01e0;
	public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d01e1;
	public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d01e2;
	public static final int mbridge_reward_endcard_native_hor = 0x7f0d01e3;
	public static final int mbridge_reward_endcard_native_land = 0x7f0d01e4;
	public static final int mbridge_reward_endcard_vast = 0x7f0d01e5;
	/**
	 * The reward_layer_floor family spans 0x1e6 to 0x1ed. The numeric suffixes sort as text, not
	 * by size, so _5002010 (0x1e8) comes before _802 (0x1e9). All of them come before _bottom and
	 * _half_portrait because digits sort before letters.
	 */
	public static final int mbridge_reward_layer_floor = 0x7f0d01e6;
	public static final int mbridge_reward_layer_floor_302 = 0x7f0d01e7;
	public static final int mbridge_reward_layer_floor_5002010 = 0x7f0d01e8;
	public static final int mbridge_reward_layer_floor_802 = 0x7f0d01e9;
	public static final int mbridge_reward_layer_floor_902 = 0x7f0d01ea;
	public static final int mbridge_reward_layer_floor_904 = 0x7f0d01eb;
	public static final int mbridge_reward_layer_floor_bottom = 0x7f0d01ec;
	public static final int mbridge_reward_layer_floor_half_portrait = 0x7f0d01ed;
	public static final int mbridge_reward_more_offer_view = 0x7f0d01ee;
	public static final int mbridge_reward_videoend_cover = 0x7f0d01ef;
	public static final int mbridge_reward_videoview_item = 0x7f0d01f0;
	public static final int mbridge_reward_view_tag_item = 0x7f0d01f1;
	/**
	 * The choice-one and splash layouts close the range, each as a landscape and portrait pair
	 * with landscape first. mbridge_splash_portrait at 0x1f5 is the highest layout id here.
	 */
	public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d01f2;
	public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d01f3;
	public static final int mbridge_splash_landscape = 0x7f0d01f4;
	public static final int mbridge_splash_portrait = 0x7f0d01f5;

}
