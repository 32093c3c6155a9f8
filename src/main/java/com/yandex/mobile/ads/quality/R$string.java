/*
 * Declares 43 int string constants, ordered by name by character code. Values rise by one from
 * 2131952240 to 2131952271, then from 2131952276 to 2131952286. The four values in between belong
 * to no constant here, so no entry can be reached by adding an offset to another entry across that
 * point.
 */
package com.yandex.mobile.ads.quality;

public final class R$string {
    /**
     * The mbridge_cm_feedback_* names take 2131952240 through 2131952251, twelve consecutive
     * values.
     */
    public static final int mbridge_cm_feedback_btn_text = 2131952240;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131952241;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131952242;
    public static final int mbridge_cm_feedback_dialog_content_fraud = 2131952243;
    public static final int mbridge_cm_feedback_dialog_content_misleading = 2131952244;
    public static final int mbridge_cm_feedback_dialog_content_not_play = 2131952245;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131952246;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131952247;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131952248;
    public static final int mbridge_cm_feedback_dialog_privacy_des = 2131952249;
    public static final int mbridge_cm_feedback_dialog_submit_notice = 2131952250;
    public static final int mbridge_cm_feedback_dialog_title = 2131952251;
    public static final int mbridge_download_notify_cancel = 2131952252;
    public static final int mbridge_download_notify_continue = 2131952253;
    public static final int mbridge_download_notify_download_failed = 2131952254;
    public static final int mbridge_download_notify_download_finish_to_install = 2131952255;
    public static final int mbridge_download_notify_download_interrupt = 2131952256;
    /**
     * Follows ..._download_interrupt (2131952256) because, after download, '_' sorts before 'i'.
     */
    public static final int mbridge_download_notify_downloading = 2131952257;
    public static final int mbridge_download_notify_ins = 2131952258;
    public static final int mbridge_download_notify_ins_progress_des = 2131952259;
    public static final int mbridge_download_notify_network_error = 2131952260;
    public static final int mbridge_download_notify_open = 2131952261;
    public static final int mbridge_download_notify_open_progress_des = 2131952262;
    public static final int mbridge_download_notify_pause = 2131952263;
    public static final int mbridge_download_notify_prefix_download = 2131952264;
    public static final int mbridge_download_notify_prefix_pause = 2131952265;
    public static final int mbridge_download_notify_start_download = 2131952266;
    public static final int mbridge_download_notify_update_finish_to_install = 2131952267;
    public static final int mbridge_download_notify_update_package = 2131952268;
    public static final int mbridge_reward_appdesc = 2131952269;
    public static final int mbridge_reward_apptitle = 2131952270;
    public static final int mbridge_reward_clickable_cta_btntext = 2131952271;
    /**
     * Numbering resumes here after a skip of four: the previous constant is 2131952271 and this
     * one is 2131952276. So value - 2131952240 gives the position in the list only up to
     * ..._btntext.
     */
    public static final int mbridge_reward_endcard_ad = 2131952276;
    public static final int mbridge_reward_endcard_vast_notice = 2131952277;
    public static final int mbridge_reward_heat_count_unit = 2131952278;
    public static final int mbridge_reward_install = 2131952279;
    public static final int mbridge_reward_video_view_reward_time_complete = 2131952280;
    public static final int mbridge_reward_video_view_reward_time_left = 2131952281;
    public static final int mbridge_reward_video_view_reward_time_left_skip_time = 2131952282;
    public static final int mbridge_reward_viewed_text_str = 2131952283;
    /**
     * The three can_skip names run shortest first: the bare name 2131952284, then _not 2131952285,
     * then _s 2131952286.
     */
    public static final int mbridge_splash_count_time_can_skip = 2131952284;
    public static final int mbridge_splash_count_time_can_skip_not = 2131952285;
    public static final int mbridge_splash_count_time_can_skip_s = 2131952286;
}
