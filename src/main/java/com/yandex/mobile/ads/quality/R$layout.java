/*
 * Declares 47 int layout constants, 2131558855 through 2131558901, one apart and rising as the
 * names sort by character code. As compile-time constants, they are copied into each class that
 * reads them.
 */
package com.yandex.mobile.ads.quality;

public final class R$layout {
    public static final int mbridge_activity = 2131558855;
    public static final int mbridge_alertview_layout = 2131558856;
    /**
     * Same name as R$id.mbridge_bt_container (2131363052) but a different value; the two are not
     * interchangeable.
     */
    public static final int mbridge_bt_container = 2131558857;
    public static final int mbridge_cm_alertview = 2131558858;
    public static final int mbridge_cm_feedback_notice_layout = 2131558859;
    public static final int mbridge_cm_feedbackview = 2131558860;
    public static final int mbridge_cm_loading_layout = 2131558861;
    public static final int mbridge_interstitial_activity = 2131558862;
    public static final int mbridge_more_offer_activity = 2131558863;
    public static final int mbridge_nativex_fullbasescreen = 2131558864;
    public static final int mbridge_nativex_fullscreen_top = 2131558865;
    public static final int mbridge_nativex_mbmediaview = 2131558866;
    public static final int mbridge_nativex_playerview = 2131558867;
    public static final int mbridge_order_layout_item = 2131558868;
    public static final int mbridge_order_layout_list_landscape = 2131558869;
    public static final int mbridge_order_layout_list_portrait = 2131558870;
    public static final int mbridge_playercommon_player_view = 2131558871;
    public static final int mbridge_reward_activity_video_templete = 2131558872;
    public static final int mbridge_reward_activity_video_templete_transparent = 2131558873;
    public static final int mbridge_reward_clickable_cta = 2131558874;
    public static final int mbridge_reward_end_card_layout_landscape = 2131558875;
    /**
     * A suffixed variant sorts right after its base name: ..._landscape 2131558875, then
     * _landscape_1302 2131558876, then _portrait 2131558877.
     */
    public static final int mbridge_reward_end_card_layout_landscape_1302 = 2131558876;
    public static final int mbridge_reward_end_card_layout_portrait = 2131558877;
    public static final int mbridge_reward_end_card_layout_portrait_1302 = 2131558878;
    public static final int mbridge_reward_end_card_more_offer_item = 2131558879;
    /**
     * mbridge_reward_end_card_* sorts before mbridge_reward_endcard_* because '_' comes before
     * 'c', which leaves the two groups adjacent: ..._more_offer_item 2131558879, then endcard_h5
     * 2131558880.
     */
    public static final int mbridge_reward_endcard_h5 = 2131558880;
    public static final int mbridge_reward_endcard_native_half_landscape = 2131558881;
    public static final int mbridge_reward_endcard_native_half_portrait = 2131558882;
    public static final int mbridge_reward_endcard_native_hor = 2131558883;
    public static final int mbridge_reward_endcard_native_land = 2131558884;
    public static final int mbridge_reward_endcard_vast = 2131558885;
    public static final int mbridge_reward_layer_floor = 2131558886;
    /**
     * Digits (48-57) sort before letters, so the numbered floor names (2131558887-2131558891) fall
     * between the bare name (2131558886) and _bottom (2131558892). Among them _5002010 comes
     * before _802 because names are compared by character, not by numeric value.
     */
    public static final int mbridge_reward_layer_floor_302 = 2131558887;
    public static final int mbridge_reward_layer_floor_5002010 = 2131558888;
    public static final int mbridge_reward_layer_floor_802 = 2131558889;
    public static final int mbridge_reward_layer_floor_902 = 2131558890;
    public static final int mbridge_reward_layer_floor_904 = 2131558891;
    public static final int mbridge_reward_layer_floor_bottom = 2131558892;
    public static final int mbridge_reward_layer_floor_half_portrait = 2131558893;
    public static final int mbridge_reward_more_offer_view = 2131558894;
    public static final int mbridge_reward_videoend_cover = 2131558895;
    public static final int mbridge_reward_videoview_item = 2131558896;
    public static final int mbridge_reward_view_tag_item = 2131558897;
    public static final int mbridge_same_choice_one_layout_landscape = 2131558898;
    public static final int mbridge_same_choice_one_layout_portrait = 2131558899;
    public static final int mbridge_splash_landscape = 2131558900;
    /**
     * Highest value: 2131558901 = 2131558855 + 46, which fits 47 constants.
     */
    public static final int mbridge_splash_portrait = 2131558901;
}
