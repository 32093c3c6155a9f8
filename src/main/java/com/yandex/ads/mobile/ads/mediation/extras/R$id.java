/*
 * Integer view ids, one per id name, for findViewById and for comparing against View.getId. The
 * 184 constants run without gaps from 0x7f0a04e0 to 0x7f0a0597, and each id rises with the
 * byte-wise order of its name. An id only picks out a view within the hierarchy being searched,
 * and findViewById returns null when no view there carries it. The values are compile-time
 * constants, so javac copies them into callers and they may serve as switch case labels.
 */
package com.yandex.ads.mobile.ads.mediation.extras;

public final class R$id {

	/**
	 * The four alertview ids 0x4e0 to 0x4e3 are ordered by the word after alertview_. contentview
	 * comes before continue_button because 'e' sorts before 'i' at their first difference.
	 */
	public static final int mbridge_alertview_close_button = 0x7f0a04e0;
	public static final int mbridge_alertview_contentview = 0x7f0a04e1;
	public static final int mbridge_alertview_continue_button = 0x7f0a04e2;
	public static final int mbridge_alertview_titleview = 0x7f0a04e3;
	public static final int mbridge_animation_click_view = 0x7f0a04e4;
	/**
	 * The bottom_ ids 0x4e5 to 0x4eb match the top_ ids 0x56d to 0x573 name for name, with the
	 * same seven suffixes in the same order. item_rl comes before iv because 't' sorts before 'v'.
	 */
	public static final int mbridge_bottom_finger_bg = 0x7f0a04e5;
	public static final int mbridge_bottom_icon_iv = 0x7f0a04e6;
	public static final int mbridge_bottom_item_rl = 0x7f0a04e7;
	public static final int mbridge_bottom_iv = 0x7f0a04e8;
	public static final int mbridge_bottom_play_bg = 0x7f0a04e9;
	public static final int mbridge_bottom_ration = 0x7f0a04ea;
	public static final int mbridge_bottom_title_tv = 0x7f0a04eb;
	/**
	 * mbridge_bt_container (0x7f0a04ec) shares its name with R$layout.mbridge_bt_container
	 * (0x7f0d01c9). They belong to different resource types, carry different ids and are not
	 * interchangeable.
	 */
	public static final int mbridge_bt_container = 0x7f0a04ec;
	public static final int mbridge_bt_container_root = 0x7f0a04ed;
	public static final int mbridge_center_view = 0x7f0a04ee;
	public static final int mbridge_choice_frl = 0x7f0a04ef;
	public static final int mbridge_choice_one_countdown_tv = 0x7f0a04f0;
	public static final int mbridge_cta_layout = 0x7f0a04f1;
	public static final int mbridge_ec_layout_center = 0x7f0a04f2;
	public static final int mbridge_ec_layout_top = 0x7f0a04f3;
	/**
	 * The full_ ids run from 0x4f4 to 0x500, thirteen in all, ordered by name: animation_, iv_,
	 * pb_, player_, rl_, then tv_.
	 */
	public static final int mbridge_full_animation_content = 0x7f0a04f4;
	public static final int mbridge_full_animation_player = 0x7f0a04f5;
	public static final int mbridge_full_iv_close = 0x7f0a04f6;
	public static final int mbridge_full_pb_loading = 0x7f0a04f7;
	public static final int mbridge_full_player_parent = 0x7f0a04f8;
	public static final int mbridge_full_rl_close = 0x7f0a04f9;
	public static final int mbridge_full_rl_playcontainer = 0x7f0a04fa;
	public static final int mbridge_full_tv_display_content = 0x7f0a04fb;
	public static final int mbridge_full_tv_display_description = 0x7f0a04fc;
	public static final int mbridge_full_tv_display_icon = 0x7f0a04fd;
	public static final int mbridge_full_tv_display_title = 0x7f0a04fe;
	public static final int mbridge_full_tv_feeds_star = 0x7f0a04ff;
	public static final int mbridge_full_tv_install = 0x7f0a0500;
	/**
	 * mbridge_interstitial_iv_close, _pb and _wv take 0x501 to 0x503.
	 */
	public static final int mbridge_interstitial_iv_close = 0x7f0a0501;
	public static final int mbridge_interstitial_pb = 0x7f0a0502;
	public static final int mbridge_interstitial_wv = 0x7f0a0503;
	/**
	 * The iv_ ids fill 0x504 to 0x513. mbridge_iv_adbanner (0x504) comes before
	 * mbridge_iv_adbanner_bg (0x505) because a name sorts ahead of any longer name it begins.
	 */
	public static final int mbridge_iv_adbanner = 0x7f0a0504;
	public static final int mbridge_iv_adbanner_bg = 0x7f0a0505;
	public static final int mbridge_iv_appicon = 0x7f0a0506;
	public static final int mbridge_iv_close = 0x7f0a0507;
	public static final int mbridge_iv_flag = 0x7f0a0508;
	public static final int mbridge_iv_icon = 0x7f0a0509;
	public static final int mbridge_iv_iconbg = 0x7f0a050a;
	public static final int mbridge_iv_link = 0x7f0a050b;
	public static final int mbridge_iv_logo = 0x7f0a050c;
	public static final int mbridge_iv_pause = 0x7f0a050d;
	public static final int mbridge_iv_play = 0x7f0a050e;
	public static final int mbridge_iv_playend_pic = 0x7f0a050f;
	public static final int mbridge_iv_sound = 0x7f0a0510;
	public static final int mbridge_iv_sound_animation = 0x7f0a0511;
	public static final int mbridge_iv_vastclose = 0x7f0a0512;
	public static final int mbridge_iv_vastok = 0x7f0a0513;
	/**
	 * Resource names are case-sensitive, so mbridge_layout_bottomLayout (0x514) matches only an id
	 * declared with exactly this capitalisation.
	 */
	public static final int mbridge_layout_bottomLayout = 0x7f0a0514;
	public static final int mbridge_ll_loading = 0x7f0a0515;
	public static final int mbridge_ll_playerview_container = 0x7f0a0516;
	/**
	 * The lv_ ids run from 0x517 to 0x520. lv_iv (0x51a) comes before lv_iv_bg, lv_iv_burl and
	 * lv_iv_cover (0x51b to 0x51d), since it is their common prefix.
	 */
	public static final int mbridge_lv_desc_tv = 0x7f0a0517;
	public static final int mbridge_lv_icon_iv = 0x7f0a0518;
	public static final int mbridge_lv_item_rl = 0x7f0a0519;
	public static final int mbridge_lv_iv = 0x7f0a051a;
	public static final int mbridge_lv_iv_bg = 0x7f0a051b;
	public static final int mbridge_lv_iv_burl = 0x7f0a051c;
	public static final int mbridge_lv_iv_cover = 0x7f0a051d;
	public static final int mbridge_lv_sv_starlevel = 0x7f0a051e;
	public static final int mbridge_lv_title_tv = 0x7f0a051f;
	public static final int mbridge_lv_tv_install = 0x7f0a0520;
	/**
	 * mbridge_more_offer_ll_item (0x521) comes before mbridge_moreoffer_hls (0x522) because, after
	 * 'more', '_' (0x5f) sorts before 'o' (0x6f).
	 */
	public static final int mbridge_more_offer_ll_item = 0x7f0a0521;
	public static final int mbridge_moreoffer_hls = 0x7f0a0522;
	public static final int mbridge_my_big_img = 0x7f0a0523;
	/**
	 * The native_ ids take 0x524 to 0x52c, and the two nativex_webview ids follow at 0x52d and
	 * 0x52e because '_' sorts before 'x'.
	 */
	public static final int mbridge_native_ec_controller = 0x7f0a0524;
	public static final int mbridge_native_ec_layer_layout = 0x7f0a0525;
	public static final int mbridge_native_ec_layout = 0x7f0a0526;
	public static final int mbridge_native_ec_rl = 0x7f0a0527;
	public static final int mbridge_native_endcard_feed_btn = 0x7f0a0528;
	public static final int mbridge_native_order_camp_controller = 0x7f0a0529;
	public static final int mbridge_native_order_camp_feed_btn = 0x7f0a052a;
	public static final int mbridge_native_pb = 0x7f0a052b;
	public static final int mbridge_native_rl_root = 0x7f0a052c;
	public static final int mbridge_nativex_webview_layout = 0x7f0a052d;
	public static final int mbridge_nativex_webview_layout_webview = 0x7f0a052e;
	/**
	 * In the four order_ ids (0x52f to 0x532), order_view_h_lv, order_view_iv_close and
	 * order_view_lv run in 'h' < 'i' < 'l' order. order_viewed_tv comes last because '_' sorts
	 * before 'e'.
	 */
	public static final int mbridge_order_view_h_lv = 0x7f0a052f;
	public static final int mbridge_order_view_iv_close = 0x7f0a0530;
	public static final int mbridge_order_view_lv = 0x7f0a0531;
	public static final int mbridge_order_viewed_tv = 0x7f0a0532;
	public static final int mbridge_playercommon_ll_loading = 0x7f0a0533;
	public static final int mbridge_playercommon_ll_sur_container = 0x7f0a0534;
	public static final int mbridge_playercommon_rl_root = 0x7f0a0535;
	/**
	 * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three separate ids (0x536
	 * to 0x538). A prefix sorts first, and the digit suffix makes progressBar1 a different view id
	 * from progressBar.
	 */
	public static final int mbridge_progress = 0x7f0a0536;
	public static final int mbridge_progressBar = 0x7f0a0537;
	public static final int mbridge_progressBar1 = 0x7f0a0538;
	/**
	 * The reward_ ids run from 0x539 to 0x54c, twenty in all, from bottom_layout to title_tv.
	 */
	public static final int mbridge_reward_bottom_layout = 0x7f0a0539;
	public static final int mbridge_reward_bottom_widget = 0x7f0a053a;
	public static final int mbridge_reward_choice_one_like_iv = 0x7f0a053b;
	public static final int mbridge_reward_click_tv = 0x7f0a053c;
	public static final int mbridge_reward_cta_layout = 0x7f0a053d;
	public static final int mbridge_reward_desc_tv = 0x7f0a053e;
	/**
	 * reward_end_card_item_iv (0x53f) and reward_end_card_item_title_tv (0x540) come before
	 * reward_end_card_like_tv (0x541) because 'i' sorts before 'l'.
	 */
	public static final int mbridge_reward_end_card_item_iv = 0x7f0a053f;
	public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a0540;
	public static final int mbridge_reward_end_card_like_tv = 0x7f0a0541;
	public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a0542;
	public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a0543;
	public static final int mbridge_reward_header_layout = 0x7f0a0544;
	public static final int mbridge_reward_icon_riv = 0x7f0a0545;
	public static final int mbridge_reward_logo_iv = 0x7f0a0546;
	public static final int mbridge_reward_popview = 0x7f0a0547;
	public static final int mbridge_reward_root_container = 0x7f0a0548;
	public static final int mbridge_reward_scale_webview_layout = 0x7f0a0549;
	public static final int mbridge_reward_segment_progressbar = 0x7f0a054a;
	public static final int mbridge_reward_stars_mllv = 0x7f0a054b;
	public static final int mbridge_reward_title_tv = 0x7f0a054c;
	public static final int mbridge_rl_content = 0x7f0a054d;
	public static final int mbridge_rl_mediaview_root = 0x7f0a054e;
	public static final int mbridge_rl_playing_close = 0x7f0a054f;
	public static final int mbridge_sound_switch = 0x7f0a0550;
	/**
	 * The splash_ ids fill 0x551 to 0x563, nineteen in all. The iv_ entries run foregroundimage,
	 * icon, image, image_bg, link. The tv_ entries follow landscape_, layout_ and topcontroller,
	 * because 'l' sorts before 't' and 'to' before 'tv'.
	 */
	public static final int mbridge_splash_feedback = 0x7f0a0551;
	public static final int mbridge_splash_iv_foregroundimage = 0x7f0a0552;
	public static final int mbridge_splash_iv_icon = 0x7f0a0553;
	public static final int mbridge_splash_iv_image = 0x7f0a0554;
	public static final int mbridge_splash_iv_image_bg = 0x7f0a0555;
	public static final int mbridge_splash_iv_link = 0x7f0a0556;
	public static final int mbridge_splash_landscape_foreground = 0x7f0a0557;
	public static final int mbridge_splash_layout_appinfo = 0x7f0a0558;
	public static final int mbridge_splash_layout_foreground = 0x7f0a0559;
	public static final int mbridge_splash_topcontroller = 0x7f0a055a;
	public static final int mbridge_splash_tv_adcircle = 0x7f0a055b;
	public static final int mbridge_splash_tv_adrect = 0x7f0a055c;
	public static final int mbridge_splash_tv_app_desc = 0x7f0a055d;
	public static final int mbridge_splash_tv_appinfo = 0x7f0a055e;
	public static final int mbridge_splash_tv_click = 0x7f0a055f;
	public static final int mbridge_splash_tv_permission = 0x7f0a0560;
	public static final int mbridge_splash_tv_privacy = 0x7f0a0561;
	public static final int mbridge_splash_tv_skip = 0x7f0a0562;
	public static final int mbridge_splash_tv_title = 0x7f0a0563;
	/**
	 * mbridge_sv_starlevel (0x564) is a different id from mbridge_lv_sv_starlevel (0x51e). The
	 * names differ only by the lv_ prefix, so the two are not interchangeable in findViewById.
	 */
	public static final int mbridge_sv_starlevel = 0x7f0a0564;
	public static final int mbridge_tag_icon = 0x7f0a0565;
	public static final int mbridge_tag_title = 0x7f0a0566;
	public static final int mbridge_temp_container = 0x7f0a0567;
	/**
	 * mbridge_textView (0x568) comes before mbridge_text_layout (0x569) because 'V' (0x56) sorts
	 * before '_' (0x5f). Ordering is by byte value, not case-insensitive.
	 */
	public static final int mbridge_textView = 0x7f0a0568;
	public static final int mbridge_text_layout = 0x7f0a0569;
	public static final int mbridge_textureview = 0x7f0a056a;
	public static final int mbridge_title_layout = 0x7f0a056b;
	public static final int mbridge_top_control = 0x7f0a056c;
	public static final int mbridge_top_finger_bg = 0x7f0a056d;
	public static final int mbridge_top_icon_iv = 0x7f0a056e;
	public static final int mbridge_top_item_rl = 0x7f0a056f;
	public static final int mbridge_top_iv = 0x7f0a0570;
	public static final int mbridge_top_play_bg = 0x7f0a0571;
	public static final int mbridge_top_ration = 0x7f0a0572;
	public static final int mbridge_top_title_tv = 0x7f0a0573;
	/**
	 * The tv_ ids run from 0x574 to 0x580, thirteen in all. mbridge_tv_number (0x57b) comes before
	 * mbridge_tv_number_layout (0x57c) because it is that name's prefix.
	 */
	public static final int mbridge_tv_appdesc = 0x7f0a0574;
	public static final int mbridge_tv_apptitle = 0x7f0a0575;
	public static final int mbridge_tv_count = 0x7f0a0576;
	public static final int mbridge_tv_cta = 0x7f0a0577;
	public static final int mbridge_tv_desc = 0x7f0a0578;
	public static final int mbridge_tv_flag = 0x7f0a0579;
	public static final int mbridge_tv_install = 0x7f0a057a;
	public static final int mbridge_tv_number = 0x7f0a057b;
	public static final int mbridge_tv_number_layout = 0x7f0a057c;
	public static final int mbridge_tv_reward_status = 0x7f0a057d;
	public static final int mbridge_tv_title = 0x7f0a057e;
	public static final int mbridge_tv_vasttag = 0x7f0a057f;
	public static final int mbridge_tv_vasttitle = 0x7f0a0580;
	/**
	 * The vec_ ids take 0x581 to 0x585. mbridge_vfpv (0x586) and mbridge_vfpv_fl (0x587) follow
	 * because 'f' sorts after 'e'.
	 */
	public static final int mbridge_vec_btn = 0x7f0a0581;
	public static final int mbridge_vec_iv_close = 0x7f0a0582;
	public static final int mbridge_vec_iv_icon = 0x7f0a0583;
	public static final int mbridge_vec_tv_desc = 0x7f0a0584;
	public static final int mbridge_vec_tv_title = 0x7f0a0585;
	public static final int mbridge_vfpv = 0x7f0a0586;
	public static final int mbridge_vfpv_fl = 0x7f0a0587;
	/**
	 * The six video_common_alertview ids (0x588 to 0x58d) are separate from the alertview ids at
	 * 0x4e0 to 0x4e3, even where the endings match, as with contentview and titleview.
	 */
	public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a0588;
	public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a0589;
	public static final int mbridge_video_common_alertview_contentview = 0x7f0a058a;
	public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a058b;
	public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a058c;
	public static final int mbridge_video_common_alertview_titleview = 0x7f0a058d;
	public static final int mbridge_video_progress_bar = 0x7f0a058e;
	public static final int mbridge_video_templete_container = 0x7f0a058f;
	public static final int mbridge_video_templete_progressbar = 0x7f0a0590;
	public static final int mbridge_video_templete_videoview = 0x7f0a0591;
	public static final int mbridge_video_templete_webview_parent = 0x7f0a0592;
	public static final int mbridge_videoview_bg = 0x7f0a0593;
	public static final int mbridge_view_cover = 0x7f0a0594;
	public static final int mbridge_viewgroup_ctaroot = 0x7f0a0595;
	/**
	 * The last two ids, 0x596 and 0x597, end the range: 0x597 − 0x4e0 + 1 = 184 entries.
	 */
	public static final int mbridge_windwv_close = 0x7f0a0596;
	public static final int mbridge_windwv_content_rl = 0x7f0a0597;

}
