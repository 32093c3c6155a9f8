/*
 * Integer ids of the drawable resources, one static final int per drawable, for use with
 * Resources.getDrawable, ContextCompat.getDrawable or ImageView.setImageResource. The 155 ids run
 * without gaps from 0x7f08047b to 0x7f080515, and each id rises with the byte-wise order of its
 * name, so a name's place in this sorted list fixes its entry number. The fields are constant
 * variables, so javac copies each value into the classes that use it, and a change here takes
 * effect only in code compiled against the new value.
 */
package com.yandex.ads.mobile.ads.mediation.extras;

public final class R$drawable {

	/**
	 * This is the first entry, 0x7f08047b. The last field, mbridge_video_common_half_star, is
	 * 0x47b + 154 = 0x515.
	 */
	public static final int mbridge_arrow_down_white = 0x7f08047b;
	public static final int mbridge_arrow_down_white_blackbg = 0x7f08047c;
	public static final int mbridge_arrow_up_black = 0x7f08047d;
	public static final int mbridge_arrow_up_white = 0x7f08047e;
	/**
	 * mbridge_banner_close (0x47f) sorts after the four arrow names and before
	 * mbridge_bottom_media_control (0x480), because 'a' sorts before 'b' in the first letter after
	 * the prefix.
	 */
	public static final int mbridge_banner_close = 0x7f08047f;
	public static final int mbridge_bottom_media_control = 0x7f080480;
	/**
	 * The cm_alertview group keeps each base name ahead of its suffixed forms:
	 * mbridge_cm_alertview_cancel_bg (0x482) comes before _cancel_bg_nor (0x483) and
	 * _cancel_bg_pressed (0x484).
	 */
	public static final int mbridge_cm_alertview_bg = 0x7f080481;
	public static final int mbridge_cm_alertview_cancel_bg = 0x7f080482;
	public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f080483;
	public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f080484;
	public static final int mbridge_cm_alertview_confirm_bg = 0x7f080485;
	public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f080486;
	public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f080487;
	/**
	 * Backward, exits, forward and refresh each come as a plain name followed by _nor and
	 * _selected variants, and backward and forward also have _disabled, all in alphabetical order.
	 * For example, backward is 0x488 and backward_selected is 0x48b.
	 */
	public static final int mbridge_cm_backward = 0x7f080488;
	public static final int mbridge_cm_backward_disabled = 0x7f080489;
	public static final int mbridge_cm_backward_nor = 0x7f08048a;
	public static final int mbridge_cm_backward_selected = 0x7f08048b;
	public static final int mbridge_cm_browser = 0x7f08048c;
	public static final int mbridge_cm_btn_shake = 0x7f08048d;
	public static final int mbridge_cm_circle_50black = 0x7f08048e;
	/**
	 * mbridge_cm_end_animation (0x48f) sits between mbridge_cm_circle_50black (0x48e) and
	 * mbridge_cm_exits (0x490), because 'en' sorts before 'ex'.
	 */
	public static final int mbridge_cm_end_animation = 0x7f08048f;
	public static final int mbridge_cm_exits = 0x7f080490;
	public static final int mbridge_cm_exits_nor = 0x7f080491;
	public static final int mbridge_cm_exits_selected = 0x7f080492;
	/**
	 * The feedback drawables take 0x493 to 0x498, and choice_btn_bg keeps its _nor (0x495) and
	 * _pressed (0x496) forms right after it.
	 */
	public static final int mbridge_cm_feedback_btn_bg = 0x7f080493;
	public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f080494;
	public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f080495;
	public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f080496;
	public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f080497;
	public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f080498;
	public static final int mbridge_cm_forward = 0x7f080499;
	public static final int mbridge_cm_forward_disabled = 0x7f08049a;
	public static final int mbridge_cm_forward_nor = 0x7f08049b;
	public static final int mbridge_cm_forward_selected = 0x7f08049c;
	public static final int mbridge_cm_head = 0x7f08049d;
	public static final int mbridge_cm_highlight = 0x7f08049e;
	/**
	 * mbridge_cm_progress (0x49f) comes before mbridge_cm_progress_drawable (0x4a0) and
	 * _progress_icon (0x4a1): a prefix sorts ahead of its extensions, and 'd' sorts before 'i'.
	 */
	public static final int mbridge_cm_progress = 0x7f08049f;
	public static final int mbridge_cm_progress_drawable = 0x7f0804a0;
	public static final int mbridge_cm_progress_icon = 0x7f0804a1;
	public static final int mbridge_cm_refresh = 0x7f0804a2;
	public static final int mbridge_cm_refresh_nor = 0x7f0804a3;
	public static final int mbridge_cm_refresh_selected = 0x7f0804a4;
	public static final int mbridge_cm_tail = 0x7f0804a5;
	/**
	 * mbridge_cta_bg (0x4a6) follows all the cm_ names because 't' sorts after 'm' in the second
	 * letter after the prefix.
	 */
	public static final int mbridge_cta_bg = 0x7f0804a6;
	public static final int mbridge_demo_star_nor = 0x7f0804a7;
	public static final int mbridge_demo_star_sel = 0x7f0804a8;
	public static final int mbridge_finger_media_control = 0x7f0804a9;
	/**
	 * mbridge_icon_click_circle (0x4aa) comes before mbridge_icon_click_hand (0x4ab), and
	 * mbridge_icon_play_bg takes 0x4ac.
	 */
	public static final int mbridge_icon_click_circle = 0x7f0804aa;
	public static final int mbridge_icon_click_hand = 0x7f0804ab;
	public static final int mbridge_icon_play_bg = 0x7f0804ac;
	public static final int mbridge_interstitial_close = 0x7f0804ad;
	public static final int mbridge_interstitial_over = 0x7f0804ae;
	public static final int mbridge_native_advanced_close_icon = 0x7f0804af;
	public static final int mbridge_native_bg_loading_camera = 0x7f0804b0;
	/**
	 * Close images are spread out by name rather than grouped: nativex_close is 0x4b1,
	 * nativex_full_land_close is 0x4b6 and nativex_sound_close is 0x4c7.
	 */
	public static final int mbridge_nativex_close = 0x7f0804b1;
	public static final int mbridge_nativex_cta_land_nor = 0x7f0804b2;
	public static final int mbridge_nativex_cta_land_pre = 0x7f0804b3;
	public static final int mbridge_nativex_cta_por_nor = 0x7f0804b4;
	public static final int mbridge_nativex_cta_por_pre = 0x7f0804b5;
	public static final int mbridge_nativex_full_land_close = 0x7f0804b6;
	public static final int mbridge_nativex_full_protial_close = 0x7f0804b7;
	public static final int mbridge_nativex_fullview_background = 0x7f0804b8;
	public static final int mbridge_nativex_pause = 0x7f0804b9;
	public static final int mbridge_nativex_play = 0x7f0804ba;
	public static final int mbridge_nativex_play_bg = 0x7f0804bb;
	public static final int mbridge_nativex_play_progress = 0x7f0804bc;
	/**
	 * The eight numbered sound frames run from 0x4bd to 0x4c4 in digit order.
	 * mbridge_nativex_sound_animation then takes 0x4c5, because digits sort before letters.
	 */
	public static final int mbridge_nativex_sound1 = 0x7f0804bd;
	public static final int mbridge_nativex_sound2 = 0x7f0804be;
	public static final int mbridge_nativex_sound3 = 0x7f0804bf;
	public static final int mbridge_nativex_sound4 = 0x7f0804c0;
	public static final int mbridge_nativex_sound5 = 0x7f0804c1;
	public static final int mbridge_nativex_sound6 = 0x7f0804c2;
	public static final int mbridge_nativex_sound7 = 0x7f0804c3;
	public static final int mbridge_nativex_sound8 = 0x7f0804c4;
	public static final int mbridge_nativex_sound_animation = 0x7f0804c5;
	public static final int mbridge_nativex_sound_bg = 0x7f0804c6;
	public static final int mbridge_nativex_sound_close = 0x7f0804c7;
	public static final int mbridge_nativex_sound_open = 0x7f0804c8;
	public static final int mbridge_order_layout_list_bg = 0x7f0804c9;
	/**
	 * The reward_ drawables start here at 0x4ca and run to mbridge_reward_video_time_count_num_bg
	 * at 0x4f9, 48 ids in all.
	 */
	public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f0804ca;
	public static final int mbridge_reward_close = 0x7f0804cb;
	public static final int mbridge_reward_close_ec = 0x7f0804cc;
	public static final int mbridge_reward_end_card_shape_bg = 0x7f0804cd;
	public static final int mbridge_reward_end_close_shape_oval = 0x7f0804ce;
	public static final int mbridge_reward_end_land_shape = 0x7f0804cf;
	public static final int mbridge_reward_end_pager_logo = 0x7f0804d0;
	public static final int mbridge_reward_end_shape_oval = 0x7f0804d1;
	public static final int mbridge_reward_flag_cn = 0x7f0804d2;
	public static final int mbridge_reward_flag_en = 0x7f0804d3;
	public static final int mbridge_reward_more_offer_default_bg = 0x7f0804d4;
	public static final int mbridge_reward_notice = 0x7f0804d5;
	public static final int mbridge_reward_popview_close = 0x7f0804d6;
	public static final int mbridge_reward_shape_choice = 0x7f0804d7;
	public static final int mbridge_reward_shape_choice_rl = 0x7f0804d8;
	public static final int mbridge_reward_shape_end_pager = 0x7f0804d9;
	public static final int mbridge_reward_shape_mf_selector = 0x7f0804da;
	public static final int mbridge_reward_shape_mof_like_normal = 0x7f0804db;
	public static final int mbridge_reward_shape_mof_like_pressed = 0x7f0804dc;
	public static final int mbridge_reward_shape_order = 0x7f0804dd;
	public static final int mbridge_reward_shape_order_history = 0x7f0804de;
	public static final int mbridge_reward_shape_progress = 0x7f0804df;
	public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f0804e0;
	public static final int mbridge_reward_sound_close = 0x7f0804e1;
	public static final int mbridge_reward_sound_open = 0x7f0804e2;
	/**
	 * The title images pair _land with _por for each language, and _land always comes first (0x4e3
	 * then 0x4e4 for arabia) because 'l' sorts before 'p'. The two zh entries have no orientation
	 * suffix and sort last at 0x4f1 and 0x4f2.
	 */
	public static final int mbridge_reward_two_title_arabia_land = 0x7f0804e3;
	public static final int mbridge_reward_two_title_arabia_por = 0x7f0804e4;
	public static final int mbridge_reward_two_title_en_land = 0x7f0804e5;
	public static final int mbridge_reward_two_title_en_por = 0x7f0804e6;
	public static final int mbridge_reward_two_title_france_land = 0x7f0804e7;
	public static final int mbridge_reward_two_title_france_por = 0x7f0804e8;
	public static final int mbridge_reward_two_title_germany_land = 0x7f0804e9;
	public static final int mbridge_reward_two_title_germany_por = 0x7f0804ea;
	public static final int mbridge_reward_two_title_japan_land = 0x7f0804eb;
	public static final int mbridge_reward_two_title_japan_por = 0x7f0804ec;
	public static final int mbridge_reward_two_title_korea_land = 0x7f0804ed;
	public static final int mbridge_reward_two_title_korea_por = 0x7f0804ee;
	public static final int mbridge_reward_two_title_russian_land = 0x7f0804ef;
	public static final int mbridge_reward_two_title_russian_por = 0x7f0804f0;
	public static final int mbridge_reward_two_title_zh = 0x7f0804f1;
	public static final int mbridge_reward_two_title_zh_trad = 0x7f0804f2;
	public static final int mbridge_reward_user = 0x7f0804f3;
	public static final int mbridge_reward_vast_end_close = 0x7f0804f4;
	public static final int mbridge_reward_vast_end_ok = 0x7f0804f5;
	public static final int mbridge_reward_video_icon = 0x7f0804f6;
	public static final int mbridge_reward_video_progress_bg = 0x7f0804f7;
	public static final int mbridge_reward_video_progressbar_bg = 0x7f0804f8;
	public static final int mbridge_reward_video_time_count_num_bg = 0x7f0804f9;
	/**
	 * mbridge_shape_btn (0x4fa) begins the shape_ run, which ends with
	 * mbridge_shape_splash_rightbottom_corners_10 (0x4ff). The trailing numbers belong to the
	 * names and affect only the sort order.
	 */
	public static final int mbridge_shape_btn = 0x7f0804fa;
	public static final int mbridge_shape_corners_bg = 0x7f0804fb;
	public static final int mbridge_shape_line = 0x7f0804fc;
	public static final int mbridge_shape_splash_circle_14 = 0x7f0804fd;
	public static final int mbridge_shape_splash_corners_14 = 0x7f0804fe;
	public static final int mbridge_shape_splash_rightbottom_corners_10 = 0x7f0804ff;
	/**
	 * The two slide_ ids (0x500, 0x501) sit between shape_ and splash_, since 'l' sorts after 'h'
	 * and before 'p'.
	 */
	public static final int mbridge_slide_hand = 0x7f080500;
	public static final int mbridge_slide_rightarrow = 0x7f080501;
	/**
	 * The splash_ drawables fill 0x502 to 0x512. An _en variant sorts right after its base name,
	 * as with mbridge_splash_pop_ad (0x50f) and mbridge_splash_pop_ad_en (0x510).
	 */
	public static final int mbridge_splash_ad_right_bottom_corner_en = 0x7f080502;
	public static final int mbridge_splash_ad_right_bottom_corner_zh = 0x7f080503;
	public static final int mbridge_splash_btn_arrow_right = 0x7f080504;
	public static final int mbridge_splash_btn_circle = 0x7f080505;
	public static final int mbridge_splash_btn_finger = 0x7f080506;
	public static final int mbridge_splash_btn_go = 0x7f080507;
	public static final int mbridge_splash_btn_light = 0x7f080508;
	/**
	 * mbridge_splash_button_bg_gray (0x509) comes before mbridge_splash_button_bg_gray_55 (0x50a)
	 * because a prefix sorts first. gray_55 then comes before mbridge_splash_button_bg_green
	 * (0x50b) because 'a' sorts before 'e'.
	 */
	public static final int mbridge_splash_button_bg_gray = 0x7f080509;
	public static final int mbridge_splash_button_bg_gray_55 = 0x7f08050a;
	public static final int mbridge_splash_button_bg_green = 0x7f08050b;
	public static final int mbridge_splash_close_bg = 0x7f08050c;
	public static final int mbridge_splash_m_circle = 0x7f08050d;
	public static final int mbridge_splash_notice = 0x7f08050e;
	public static final int mbridge_splash_pop_ad = 0x7f08050f;
	public static final int mbridge_splash_pop_ad_en = 0x7f080510;
	public static final int mbridge_splash_popview_close = 0x7f080511;
	public static final int mbridge_splash_popview_default = 0x7f080512;
	/**
	 * The last three ids, 0x513 to 0x515, are the video_common star images. full_star comes before
	 * full_while_star because 's' sorts before 'w'.
	 */
	public static final int mbridge_video_common_full_star = 0x7f080513;
	public static final int mbridge_video_common_full_while_star = 0x7f080514;
	public static final int mbridge_video_common_half_star = 0x7f080515;

}
