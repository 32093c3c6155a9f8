/*
 * Integer ids of 47 string resources, numbered without gaps from 0x7f130270 to 0x7f13029e in
 * byte-wise name order, for Resources.getString or TextView.setText. getString returns the text
 * for the current locale configuration and falls back to the default strings when no localized
 * value exists. The constants are inlined into any class compiled against them.
 */
package com.yandex.ads.mobile.ads.mediation.extras;

public final class R$string {

	/**
	 * The cm_feedback strings fill 0x270 to 0x27b. The dialog_content_ entries run fraud,
	 * misleading, not_play, other, por_violence, sound_problems, in name order.
	 */
	public static final int mbridge_cm_feedback_btn_text = 0x7f130270;
	public static final int mbridge_cm_feedback_dialog_close_close = 0x7f130271;
	public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f130272;
	public static final int mbridge_cm_feedback_dialog_content_fraud = 0x7f130273;
	public static final int mbridge_cm_feedback_dialog_content_misleading = 0x7f130274;
	public static final int mbridge_cm_feedback_dialog_content_not_play = 0x7f130275;
	public static final int mbridge_cm_feedback_dialog_content_other = 0x7f130276;
	public static final int mbridge_cm_feedback_dialog_content_por_violence = 0x7f130277;
	public static final int mbridge_cm_feedback_dialog_content_sound_problems = 0x7f130278;
	public static final int mbridge_cm_feedback_dialog_privacy_des = 0x7f130279;
	public static final int mbridge_cm_feedback_dialog_submit_notice = 0x7f13027a;
	public static final int mbridge_cm_feedback_dialog_title = 0x7f13027b;
	/**
	 * The download_notify strings run from 0x27c to 0x28c, seventeen ids, ending with
	 * mbridge_download_notify_update_package.
	 */
	public static final int mbridge_download_notify_cancel = 0x7f13027c;
	public static final int mbridge_download_notify_continue = 0x7f13027d;
	public static final int mbridge_download_notify_download_failed = 0x7f13027e;
	public static final int mbridge_download_notify_download_finish_to_install = 0x7f13027f;
	public static final int mbridge_download_notify_download_interrupt = 0x7f130280;
	public static final int mbridge_download_notify_downloading = 0x7f130281;
	public static final int mbridge_download_notify_ins = 0x7f130282;
	public static final int mbridge_download_notify_ins_progress_des = 0x7f130283;
	public static final int mbridge_download_notify_network_error = 0x7f130284;
	public static final int mbridge_download_notify_open = 0x7f130285;
	/**
	 * mbridge_download_notify_open (0x285) comes before mbridge_download_notify_open_progress_des
	 * (0x286), just as ins (0x282) comes before ins_progress_des (0x283): a name sorts ahead of
	 * the longer names that begin with it.
	 */
	public static final int mbridge_download_notify_open_progress_des = 0x7f130286;
	public static final int mbridge_download_notify_pause = 0x7f130287;
	public static final int mbridge_download_notify_prefix_download = 0x7f130288;
	public static final int mbridge_download_notify_prefix_pause = 0x7f130289;
	public static final int mbridge_download_notify_start_download = 0x7f13028a;
	public static final int mbridge_download_notify_update_finish_to_install = 0x7f13028b;
	public static final int mbridge_download_notify_update_package = 0x7f13028c;
	public static final int mbridge_reward_appdesc = 0x7f13028d;
	public static final int mbridge_reward_apptitle = 0x7f13028e;
	public static final int mbridge_reward_clickable_cta_btntext = 0x7f13028f;
	public static final int mbridge_reward_dialog_close = 0x7f130290;
	public static final int mbridge_reward_dialog_content = 0x7f130291;
	public static final int mbridge_reward_dialog_continue = 0x7f130292;
	public static final int mbridge_reward_dialog_title = 0x7f130293;
	public static final int mbridge_reward_endcard_ad = 0x7f130294;
	public static final int mbridge_reward_endcard_vast_notice = 0x7f130295;
	public static final int mbridge_reward_heat_count_unit = 0x7f130296;
	public static final int mbridge_reward_install = 0x7f130297;
	/**
	 * The three reward_video_view strings take 0x298 to 0x29a. time_left (0x299) comes before
	 * time_left_skip_time (0x29a) by the same prefix rule.
	 */
	public static final int mbridge_reward_video_view_reward_time_complete = 0x7f130298;
	public static final int mbridge_reward_video_view_reward_time_left = 0x7f130299;
	public static final int mbridge_reward_video_view_reward_time_left_skip_time = 0x7f13029a;
	public static final int mbridge_reward_viewed_text_str = 0x7f13029b;
	/**
	 * The splash countdown strings close the range, and mbridge_splash_count_time_can_skip_s at
	 * 0x29e is the highest string id here.
	 */
	public static final int mbridge_splash_count_time_can_skip = 0x7f13029c;
	public static final int mbridge_splash_count_time_can_skip_not = 0x7f13029d;
	public static final int mbridge_splash_count_time_can_skip_s = 0x7f13029e;

}
