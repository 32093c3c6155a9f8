package com.yandex.mobile.ads.quality;

/**
 * Dimension IDs with type byte 0x07. The eleven entries run without gaps from 0x035e to 0x0368.
 * The minimum and maximum content widths are separate IDs, so each must be read on its own.
 */
public final class R$dimen {

   public static final int mbridge_video_common_alertview_bg_padding = 0x7f07035e;

   public static final int mbridge_video_common_alertview_button_height = 0x7f07035f;

   public static final int mbridge_video_common_alertview_button_margintop = 0x7f070360;

   public static final int mbridge_video_common_alertview_button_radius = 0x7f070361;

   public static final int mbridge_video_common_alertview_button_textsize = 0x7f070362;

   public static final int mbridge_video_common_alertview_button_width = 0x7f070363;

   public static final int mbridge_video_common_alertview_content_margintop = 0x7f070364;

   public static final int mbridge_video_common_alertview_content_size = 0x7f070365;

   public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f070366;

   public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f070367;

   public static final int mbridge_video_common_alertview_title_size = 0x7f070368;
}
