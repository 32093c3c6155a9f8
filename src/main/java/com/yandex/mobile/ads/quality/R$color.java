/*
 * Maps sixty color resource names to int identifiers and declares no methods or mutable state.
 * Every value carries the 0x7f06 prefix, and the values rise by one in the same order as the
 * sorted names, from 0x7f060365 to 0x7f0603a0 with no gaps. Each field is a static final int set
 * from a literal, so Java treats it as a compile-time constant and copies the number into any
 * class that reads it. A changed value therefore reaches only callers that are recompiled.
 */
package com.yandex.mobile.ads.quality;

public final class R$color {

   /**
    * This is the lowest color identifier. Each later field is this base plus its position, so
    * mbridge_black_66 at position 1 is 0x7f060365 + 1 = 0x7f060366.
    */
   public static final int mbridge_black = 0x7f060365;

   public static final int mbridge_black_66 = 0x7f060366;

   public static final int mbridge_black_alpha_50 = 0x7f060367;

   public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f060368;

   public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f060369;

   public static final int mbridge_color_999999 = 0x7f06036a;

   public static final int mbridge_color_cc000000 = 0x7f06036b;

   /**
    * This name differs from the one above only by a trailing 1, and its value differs by one. They
    * are two separate identifiers, so using either field never reaches the other.
    */
   public static final int mbridge_color_cc0000001 = 0x7f06036c;

   public static final int mbridge_common_white = 0x7f06036d;

   public static final int mbridge_cpb_blue = 0x7f06036e;

   public static final int mbridge_cpb_blue_dark = 0x7f06036f;

   public static final int mbridge_cpb_green = 0x7f060370;

   public static final int mbridge_cpb_green_dark = 0x7f060371;

   public static final int mbridge_cpb_grey = 0x7f060372;

   public static final int mbridge_cpb_red = 0x7f060373;

   public static final int mbridge_cpb_red_dark = 0x7f060374;

   public static final int mbridge_cpb_white = 0x7f060375;

   public static final int mbridge_dd_grey = 0x7f060376;

   public static final int mbridge_ee_grey = 0x7f060377;

   public static final int mbridge_interstitial_black = 0x7f060378;

   public static final int mbridge_interstitial_white = 0x7f060379;

   public static final int mbridge_more_offer_list_bg = 0x7f06037a;

   public static final int mbridge_nativex_cta_txt_nor = 0x7f06037b;

   public static final int mbridge_nativex_cta_txt_pre = 0x7f06037c;

   public static final int mbridge_nativex_land_cta_bg_nor = 0x7f06037d;

   public static final int mbridge_nativex_por_cta_bg_nor = 0x7f06037e;

   public static final int mbridge_nativex_por_cta_bg_pre = 0x7f06037f;

   /**
    * The same name is declared in R$drawable as 0x7f0804c6. The two are different resource types
    * with different values, so the class a reference goes through decides which resource is meant.
    */
   public static final int mbridge_nativex_sound_bg = 0x7f060380;

   public static final int mbridge_purple_200 = 0x7f060381;

   public static final int mbridge_purple_500 = 0x7f060382;

   public static final int mbridge_purple_700 = 0x7f060383;

   public static final int mbridge_reward_black = 0x7f060384;

   public static final int mbridge_reward_cta_bg = 0x7f060385;

   public static final int mbridge_reward_desc_textcolor = 0x7f060386;

   public static final int mbridge_reward_endcard_hor_bg = 0x7f060387;

   public static final int mbridge_reward_endcard_land_bg = 0x7f060388;

   public static final int mbridge_reward_endcard_line_bg = 0x7f060389;

   public static final int mbridge_reward_endcard_vast_bg = 0x7f06038a;

   public static final int mbridge_reward_kiloo_background = 0x7f06038b;

   public static final int mbridge_reward_layer_text_bg = 0x7f06038c;

   public static final int mbridge_reward_minicard_bg = 0x7f06038d;

   public static final int mbridge_reward_six_black_transparent = 0x7f06038e;

   public static final int mbridge_reward_six_black_transparent1 = 0x7f06038f;

   public static final int mbridge_reward_six_black_transparent2 = 0x7f060390;

   public static final int mbridge_reward_title_textcolor = 0x7f060391;

   public static final int mbridge_reward_white = 0x7f060392;

   public static final int mbridge_splash_count_time_skip_text_color = 0x7f060393;

   public static final int mbridge_teal_200 = 0x7f060394;

   public static final int mbridge_teal_700 = 0x7f060395;

   public static final int mbridge_video_common_alertview_bg = 0x7f060396;

   public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f060397;

   public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f060398;

   public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f060399;

   public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f06039a;

   public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f06039b;

   public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f06039c;

   public static final int mbridge_video_common_alertview_content_textcolor = 0x7f06039d;

   public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f06039e;

   public static final int mbridge_video_common_alertview_title_textcolor = 0x7f06039f;

   /**
    * This is the last and highest value, 0x7f0603a0. It lies 0x3b (59) above the first, which
    * matches the sixty fields declared with no gap.
    */
   public static final int mbridge_white = 0x7f0603a0;
}
