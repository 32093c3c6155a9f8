package com.evroren.recradio;

public final class R {
    private R() {}

    public static final class anim {
        public static final int animation_rotation = 2130771984;

        public static final int enter_from_bottom = 2130772005;

        public static final int enter_from_left = 2130772006;

        public static final int enter_from_right = 2130772007;

        public static final int exit_to_bottom = 2130772008;

        public static final int exit_to_left = 2130772009;

        public static final int exit_to_right = 2130772010;

        public static final int fade_in = 2130772011;

        public static final int fade_out = 2130772012;

        public static final int hide_in_top_popup = 2130772014;

        public static final int none = 2130772034;

        public static final int slide_in_bottom = 2130772037;

        public static final int slide_in_top = 2130772038;

        public static final int slide_in_top_popup = 2130772039;

        public static final int slide_out_bottom = 2130772040;

        public static final int slide_out_left = 2130772041;

        public static final int slide_out_top = 2130772042;

        public static final int splash_in = 2130772043;

        public static final int splash_out = 2130772044;

        public static final int wobble = 2130772055;

        private anim() {}
    }

    public static final class attr {
        public static final int animDuration = 2130968637;

        public static final int foregroundColor = 2130969274;

        /** <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    "<code>#<i>aarrggbb</i></code>".
    @eg format="color"
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
@see #Color
@see #ColorDrawable
@see #ColorStateList
@see #ColorStateListDrawable    */
        public static final int scet_backgroundColor = 2130969813;

        /** <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    "<code>#<i>aarrggbb</i></code>".
    @eg format="color"
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
@see #Color
@see #ColorDrawable
@see #ColorStateList
@see #ColorStateListDrawable    */
        public static final int scet_backgroundCorrectColor = 2130969814;

        /** <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    "<code>#<i>aarrggbb</i></code>".
    @eg format="color"
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
@see #Color
@see #ColorDrawable
@see #ColorStateList
@see #ColorStateListDrawable    */
        public static final int scet_backgroundFocusedColor = 2130969815;

        /** <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    "<code>#<i>aarrggbb</i></code>".
    @eg format="color"
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
@see #Color
@see #ColorDrawable
@see #ColorStateList
@see #ColorStateListDrawable    */
        public static final int scet_backgroundIncorrectColor = 2130969816;

        /** <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    "<code>#<i>aarrggbb</i></code>".
    @eg format="color"
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
@see #Color
@see #ColorDrawable
@see #ColorStateList
@see #ColorStateListDrawable    */
        public static final int scet_borderColor = 2130969817;

        /** <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    "<code>#<i>aarrggbb</i></code>".
    @eg format="color"
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
@see #Color
@see #ColorDrawable
@see #ColorStateList
@see #ColorStateListDrawable    */
        public static final int scet_borderCorrectColor = 2130969818;

        /** <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    "<code>#<i>aarrggbb</i></code>".
    @eg format="color"
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
@see #Color
@see #ColorDrawable
@see #ColorStateList
@see #ColorStateListDrawable    */
        public static final int scet_borderFocusedColor = 2130969819;

        /** <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    "<code>#<i>aarrggbb</i></code>".
    @eg format="color"
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
@see #Color
@see #ColorDrawable
@see #ColorStateList
@see #ColorStateListDrawable    */
        public static final int scet_borderIncorrectColor = 2130969820;

        /** <p>May be a float value, such as "<code>1.2</code>".

<p>May be a fractional value, which takes one of the following forms:
<ul>
<li><code><em>%</em></code>percentage of the base size
  <li><code><em>%</em>p</code>percentage of the parent size
</ul>
@eg format="float"
@eg format="fraction"    */
        public static final int scet_borderWidth = 2130969821;

        /** <p>May be a float value, such as "<code>1.2</code>".

<p>May be a fractional value, which takes one of the following forms:
<ul>
<li><code><em>%</em></code>percentage of the base size
  <li><code><em>%</em>p</code>percentage of the parent size
</ul>
@eg format="float"
@eg format="fraction"    */
        public static final int scet_cornersRadius = 2130969822;

        /** <p>A color value, in the form of <code>#<i>rgb</i></code>,
<code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or
<code>#<i>aarrggbb</i></code>.    */
        public static final int scetg_cell_background = 2130969823;

        /** <p>A color value, in the form of <code>#<i>rgb</i></code>,
<code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or
<code>#<i>aarrggbb</i></code>.    */
        public static final int scetg_cell_correct_background = 2130969824;

        /** <p>Dimension value, such as "<code>12dp</code>".

<p>May be specified as a dimension, which is a floating point count
followed by one of these units:
<code>'dp'</code> for density-independent pixels,
<code>'sp'</code> for scale-independent (mid-size) pixels,
<code>'px'</code> for screen pixels,
<code>'mm'</code> for millimeters,
<code>'pt'</code> for 1/72" points, or
<code>'in'</code> for inches.

<p>May be a fractional value, which takes one of the following forms:
<ul>
<li><code><em>%</em></code>percentage of the base size
  <li><code><em>%</em>p</code>percentage of the parent size
</ul>
@eg format="dimension"
@eg format="fraction"    */
        public static final int scetg_cell_height = 2130969825;

        /** <p>A color value, in the form of <code>#<i>rgb</i></code>,
<code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or
<code>#<i>aarrggbb</i></code>.    */
        public static final int scetg_cell_incorrect_background = 2130969826;

        /** <p>Dimension value, such as "<code>12dp</code>".

<p>May be specified as a dimension, which is a floating point count
followed by one of these units:
<code>'dp'</code> for density-independent pixels,
<code>'sp'</code> for scale-independent (mid-size) pixels,
<code>'px'</code> for screen pixels,
<code>'mm'</code> for millimeters,
<code>'pt'</code> for 1/72" points, or
<code>'in'</code> for inches.

<p>May be a fractional value, which takes one of the following forms:
<ul>
<li><code><em>%</em></code>percentage of the base size
  <li><code><em>%</em>p</code>percentage of the parent size
</ul>
@eg format="dimension"
@eg format="fraction"    */
        public static final int scetg_cell_width = 2130969827;

        /** <p>May be an integer value, such as "<code>100</code>".    */
        public static final int scetg_code_length = 2130969828;

        /** <p>Dimension value, such as "<code>12dp</code>".

<p>May be specified as a dimension, which is a floating point count
followed by one of these units:
<code>'dp'</code> for density-independent pixels,
<code>'sp'</code> for scale-independent (mid-size) pixels,
<code>'px'</code> for screen pixels,
<code>'mm'</code> for millimeters,
<code>'pt'</code> for 1/72" points, or
<code>'in'</code> for inches.

<p>May be a fractional value, which takes one of the following forms:
<ul>
<li><code><em>%</em></code>percentage of the base size
  <li><code><em>%</em>p</code>percentage of the parent size
</ul>
@eg format="dimension"
@eg format="fraction"    */
        public static final int scetg_spacing = 2130969829;

        /** <p>A color value, in the form of <code>#<i>rgb</i></code>,
<code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or
<code>#<i>aarrggbb</i></code>.    */
        public static final int scetg_textColor = 2130969830;

        /** <p>A color value, in the form of <code>#<i>rgb</i></code>,
<code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or
<code>#<i>aarrggbb</i></code>.    */
        public static final int scetg_textColor_correct = 2130969831;

        /** <p>A color value, in the form of <code>#<i>rgb</i></code>,
<code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or
<code>#<i>aarrggbb</i></code>.    */
        public static final int scetg_textColor_incorrect = 2130969832;

        /** <p>Dimension value, such as "<code>12dp</code>".

<p>May be specified as a dimension, which is a floating point count
followed by one of these units:
<code>'dp'</code> for density-independent pixels,
<code>'sp'</code> for scale-independent (mid-size) pixels,
<code>'px'</code> for screen pixels,
<code>'mm'</code> for millimeters,
<code>'pt'</code> for 1/72" points, or
<code>'in'</code> for inches.

<p>May be a fractional value, which takes one of the following forms:
<ul>
<li><code><em>%</em></code>percentage of the base size
  <li><code><em>%</em>p</code>percentage of the parent size
</ul>
@eg format="dimension"
@eg format="fraction"    */
        public static final int scetg_textSize = 2130969833;

        private attr() {}
    }

    public static final class color {
        public static final int accent = 2131099673;

        public static final int accent_color_20 = 2131099674;

        public static final int accent_selected = 2131099677;

        public static final int auth_code_resend_text = 2131099710;

        public static final int bg_color = 2131099717;

        public static final int big_button_text_color_selector = 2131099718;

        public static final int big_empty_button_text_color_selector = 2131099719;

        public static final int black = 2131099722;

        public static final int blackAlpha15 = 2131099723;

        public static final int black_selected = 2131099724;

        public static final int bottom_menu_text_color_selector = 2131099735;

        public static final int bright_orange = 2131099742;

        public static final int bufferColor = 2131099747;

        public static final int button_color = 2131099748;

        public static final int chat_gray = 2131099757;

        public static final int circle = 2131099758;

        public static final int circleBg = 2131099759;

        public static final int colorConnected = 2131099760;

        public static final int colorDisconnected = 2131099761;

        public static final int colorDisconnecting = 2131099762;

        public static final int contentBg = 2131099787;

        public static final int contentBgAlpha = 2131099788;

        public static final int contentBgAlpha50 = 2131099789;

        public static final int contentBgAlpha70 = 2131099790;

        public static final int contentBgAlpha80 = 2131099791;

        public static final int contentBgBright = 2131099792;

        public static final int dark_bg_bottom = 2131099795;

        public static final int dark_oval_button_color_selector = 2131099796;

        public static final int divider = 2131099851;

        public static final int facebook = 2131099868;

        public static final int facebook_selected = 2131099869;

        public static final int form_edit_text = 2131099872;

        public static final int gray_bg = 2131099873;

        public static final int green = 2131099875;

        public static final int green_button_color_selector = 2131099878;

        public static final int green_empty_button_color_selector = 2131099879;

        public static final int green_light = 2131099880;

        public static final int green_selected = 2131099881;

        public static final int grey_color_btn = 2131099882;

        public static final int grey_dim = 2131099883;

        public static final int grey_form_title = 2131099884;

        public static final int grey_radio = 2131099885;

        public static final int grey_text_disabled = 2131099886;

        public static final int ic_launcher_background = 2131099914;

        public static final int image_favorite = 2131099915;

        public static final int light_green = 2131099916;

        public static final int link_blue = 2131099917;

        public static final int neutrals_700 = 2131100677;

        public static final int noContent = 2131100678;

        public static final int noCoverBg = 2131100679;

        public static final int noCoverBgAlpha = 2131100680;

        public static final int noCoverBgCurrentTrack = 2131100681;

        public static final int noCoverImage = 2131100682;

        public static final int notSelection = 2131100683;

        public static final int notification_button_selector = 2131100685;

        public static final int orangeDark = 2131100688;

        public static final int orangeLight = 2131100689;

        public static final int orange_button_color_selector = 2131100690;

        public static final int orange_call_code_color = 2131100691;

        public static final int orange_empty_button_color_selector = 2131100692;

        public static final int premium_bg = 2131100694;

        public static final int premium_bg_button = 2131100695;

        public static final int premium_bg_description = 2131100696;

        public static final int premium_bg_status = 2131100697;

        public static final int premium_bg_status_all = 2131100698;

        public static final int premium_bg_title = 2131100699;

        public static final int premium_bg_toast = 2131100700;

        public static final int premium_description = 2131100701;

        public static final int premium_gd_request0 = 2131100702;

        public static final int premium_gd_request100 = 2131100703;

        public static final int premium_gd_request15 = 2131100704;

        public static final int premium_gd_request35 = 2131100705;

        public static final int premium_gd_request53 = 2131100706;

        public static final int premium_gd_request74 = 2131100707;

        public static final int premium_gd_status110 = 2131100708;

        public static final int premium_gd_status59 = 2131100709;

        public static final int premium_gd_status8 = 2131100710;

        public static final int premium_gd_status_profile110 = 2131100711;

        public static final int premium_gd_status_profile59 = 2131100712;

        public static final int premium_gd_status_profile8 = 2131100713;

        public static final int premium_go_to_premium_header = 2131100714;

        public static final int premium_status = 2131100715;

        public static final int premium_status_active = 2131100716;

        public static final int premium_status_not_active = 2131100717;

        public static final int premium_sub_title = 2131100718;

        public static final int premium_title = 2131100719;

        public static final int premium_toast_line = 2131100720;

        public static final int premium_toast_text_apply = 2131100721;

        public static final int premium_toast_text_descrip = 2131100722;

        public static final int premium_toast_text_not_apply = 2131100723;

        public static final int premium_toast_text_title = 2131100724;

        public static final int primary = 2131100726;

        public static final int primaryDark = 2131100727;

        public static final int quality_text_color_selector = 2131100739;

        public static final int record_hint = 2131100740;

        public static final int red = 2131100744;

        public static final int red_error_code_color = 2131100747;

        public static final int selected_color_icon = 2131100754;

        public static final int shadow = 2131100755;

        public static final int snackBarBg = 2131100756;

        public static final int subscription_month_color = 2131100757;

        public static final int subscription_year_color = 2131100758;

        public static final int switch_text_color_selector = 2131100759;

        public static final int tag_color_selector = 2131100766;

        public static final int tag_text_color_selector = 2131100767;

        public static final int theme_color_selector = 2131100769;

        public static final int transparent = 2131100772;

        public static final int vk = 2131100791;

        public static final int vk_selected = 2131100792;

        public static final int webView = 2131100808;

        public static final int white = 2131100809;

        public static final int whiteAlpha10 = 2131100810;

        public static final int whiteAlpha15 = 2131100811;

        public static final int whiteAlpha20 = 2131100812;

        public static final int whiteAlpha30 = 2131100813;

        public static final int whiteAlpha38 = 2131100814;

        public static final int whiteAlpha40 = 2131100815;

        public static final int whiteAlpha50 = 2131100816;

        public static final int whiteAlpha54 = 2131100817;

        public static final int whiteAlpha60 = 2131100818;

        public static final int whiteAlpha7 = 2131100819;

        public static final int whiteAlpha70 = 2131100820;

        public static final int white_selected = 2131100821;

        private color() {}
    }

    public static final class dimen {
        public static final int avatar = 2131165288;

        public static final int avatar_editable = 2131165289;

        public static final int big_button_radius = 2131165290;

        public static final int big_button_stroke = 2131165291;

        public static final int block_title = 2131165295;

        public static final int bottom_navigation_height = 2131165297;

        public static final int bottom_player_height = 2131165298;

        public static final int button_height = 2131165302;

        public static final int button_quality_radius = 2131165303;

        public static final int button_radius = 2131165304;

        public static final int button_radius_new = 2131165305;

        public static final int button_small_height = 2131165306;

        public static final int button_small_radius = 2131165307;

        public static final int button_smallest_height = 2131165308;

        public static final int button_smallest_oval_height = 2131165309;

        public static final int button_smallest_oval_radius = 2131165310;

        public static final int button_smallest_radius = 2131165311;

        public static final int button_stroke = 2131165312;

        public static final int card_elevation = 2131165313;

        public static final int chat_corner_radius = 2131165318;

        public static final int chip_stroke_width = 2131165319;

        public static final int circle_container_top_offset = 2131165320;

        public static final int circle_radius_player = 2131165321;

        public static final int circle_stroke = 2131165322;

        public static final int circle_top_margin = 2131165323;

        public static final int collapsed_header_height = 2131165325;

        public static final int collapsing_header_height = 2131165326;

        public static final int corner_radius = 2131165350;

        public static final int divider_height = 2131165421;

        public static final int drawable_left_premium_status = 2131165422;

        public static final int drawable_left_premium_status_item = 2131165423;

        public static final int drawable_padding_premium_lable = 2131165424;

        public static final int edit_text_corner_radius = 2131165425;

        public static final int edit_text_height = 2131165426;

        public static final int follow_button_height = 2131165476;

        public static final int follow_button_radius = 2131165477;

        public static final int height_btn_toast_apply = 2131165479;

        public static final int height_btn_toast_deny = 2131165480;

        public static final int height_image_logo = 2131165481;

        public static final int height_image_premium_variant = 2131165482;

        public static final int height_line_hor_toast_premium = 2131165483;

        public static final int height_line_ver = 2131165484;

        public static final int height_premium_lable = 2131165485;

        public static final int height_premium_status = 2131165486;

        public static final int height_premium_status_item = 2131165487;

        public static final int height_toast_premium = 2131165488;

        public static final int home_collapsed_header_height = 2131165496;

        public static final int horizontal_scroll_item_podcast = 2131165497;

        public static final int horizontal_scroll_item_station_height = 2131165498;

        public static final int horizontal_scroll_item_station_height_full = 2131165499;

        public static final int horizontal_scroll_item_station_width = 2131165500;

        public static final int horizontal_scroll_item_ticket = 2131165501;

        public static final int horizontal_scroll_item_track = 2131165502;

        public static final int horizontal_tall_card_height = 2131165503;

        public static final int horizontal_tall_card_width = 2131165504;

        public static final int ic_rec_red_circle = 2131165546;

        public static final int ic_rec_size = 2131165547;

        public static final int ic_size = 2131165548;

        public static final int image_current_track = 2131165549;

        public static final int image_track_big = 2131165551;

        public static final int image_track_player = 2131165552;

        public static final int image_track_small = 2131165553;

        public static final int image_track_small_divider_margin = 2131165554;

        public static final int margin_big = 2131165947;

        public static final int margin_biggest = 2131165948;

        public static final int margin_bottom_image_logo = 2131165949;

        public static final int margin_bottom_not_premium = 2131165950;

        public static final int margin_bottom_premium_go_to = 2131165951;

        public static final int margin_bottom_premium_go_to_item_status = 2131165952;

        public static final int margin_bottom_premium_request_sub_title = 2131165953;

        public static final int margin_bottom_premium_variant = 2131165954;

        public static final int margin_bottom_text_two_status_descrip = 2131165955;

        public static final int margin_double_big = 2131165956;

        public static final int margin_end_btn_change_status_premium = 2131165957;

        public static final int margin_end_premium_go_to = 2131165958;

        public static final int margin_end_premium_go_to_item_status = 2131165959;

        public static final int margin_end_sub_title_premium_toast = 2131165960;

        public static final int margin_end_text_one_status_descrip = 2131165961;

        public static final int margin_end_text_two_status_descrip = 2131165962;

        public static final int margin_end_title_premium_toast = 2131165963;

        public static final int margin_gap = 2131165964;

        public static final int margin_ic_horizontal = 2131165965;

        public static final int margin_ic_vertical = 2131165966;

        public static final int margin_medium = 2131165967;

        public static final int margin_player = 2131165968;

        public static final int margin_player_current_item = 2131165969;

        public static final int margin_small = 2131165970;

        public static final int margin_small_header = 2131165971;

        public static final int margin_smallest = 2131165972;

        public static final int margin_space = 2131165973;

        public static final int margin_standard = 2131165974;

        public static final int margin_start_btn_change_status_premium = 2131165975;

        public static final int margin_start_image_logo = 2131165976;

        public static final int margin_start_img_activ = 2131165977;

        public static final int margin_start_premium_icon = 2131165978;

        public static final int margin_start_premium_request_sub_title = 2131165979;

        public static final int margin_start_premium_request_title = 2131165980;

        public static final int margin_start_sub_title_premium_toast = 2131165981;

        public static final int margin_start_text_header_go_to_premium = 2131165982;

        public static final int margin_start_text_on_status_premium = 2131165983;

        public static final int margin_start_text_one_status_descrip = 2131165984;

        public static final int margin_start_text_two_status_descrip = 2131165985;

        public static final int margin_start_text_two_status_premium = 2131165986;

        public static final int margin_start_title_premium_toast = 2131165987;

        public static final int margin_start_txt_premium_status = 2131165988;

        public static final int margin_station_title = 2131165989;

        public static final int margin_status_premium_status = 2131165990;

        public static final int margin_title = 2131165991;

        public static final int margin_top_btn_change_status_premium = 2131165992;

        public static final int margin_top_image_logo = 2131165993;

        public static final int margin_top_img_activ = 2131165994;

        public static final int margin_top_line_hor = 2131165995;

        public static final int margin_top_not_premium = 2131165996;

        public static final int margin_top_premium_go_to = 2131165997;

        public static final int margin_top_premium_go_to_item_status = 2131165998;

        public static final int margin_top_premium_icon = 2131165999;

        public static final int margin_top_premium_request_sub_title = 2131166000;

        public static final int margin_top_premium_status = 2131166001;

        public static final int margin_top_premium_variant = 2131166002;

        public static final int margin_top_sub_title_premium_toast = 2131166003;

        public static final int margin_top_text_on_status_premium = 2131166004;

        public static final int margin_top_text_one_status_descrip = 2131166005;

        public static final int margin_top_text_two_status_descrip = 2131166006;

        public static final int margin_top_title_premium_toast = 2131166007;

        public static final int margin_tracks_player = 2131166008;

        public static final int move_slop = 2131166256;

        public static final int my_record_collapsed_header_height = 2131166455;

        public static final int my_record_header_height = 2131166456;

        public static final int new_label_corner_radius = 2131166457;

        public static final int new_label_height = 2131166458;

        public static final int new_label_small_height = 2131166459;

        public static final int newsletter_height = 2131166460;

        public static final int orange_title_item_height = 2131166476;

        public static final int padding_bottom_text_one_status_descrip = 2131166477;

        public static final int padding_end_premium_card = 2131166478;

        public static final int padding_image_go_to_premium = 2131166479;

        public static final int padding_start_premium_card = 2131166480;

        public static final int padding_start_premium_lable = 2131166481;

        public static final int padding_start_premium_status = 2131166482;

        public static final int padding_start_premium_status_item = 2131166483;

        public static final int paginator_height = 2131166484;

        public static final int play_button_circle = 2131166485;

        public static final int play_button_rec = 2131166486;

        public static final int player_title_height = 2131166487;

        public static final int player_title_height_min = 2131166488;

        public static final int player_tracks_cover_height = 2131166489;

        public static final int player_tracks_footer_bottom_padding = 2131166490;

        public static final int podcast_collapsed_header_height = 2131166491;

        public static final int podcast_header_height = 2131166492;

        public static final int premium_circle = 2131166500;

        public static final int premium_circle_stroke = 2131166501;

        public static final int profile_collapsed_header_height = 2131166502;

        public static final int profile_header_height = 2131166503;

        public static final int profile_policy_info_margin = 2131166504;

        public static final int progress_bar_top_margin = 2131166505;

        public static final int radio_item_stroke_not_selected = 2131166509;

        public static final int radio_item_stroke_selected = 2131166510;

        public static final int radio_item_text_height = 2131166511;

        public static final int radios_collapsed_header_height = 2131166512;

        public static final int radios_header_height = 2131166513;

        public static final int radius_bg_premium_profile = 2131166514;

        public static final int radius_bg_premium_status = 2131166515;

        public static final int radius_premium_bg_description = 2131166516;

        public static final int radius_premium_bg_description_button = 2131166517;

        public static final int radius_premium_bg_description_header_left = 2131166518;

        public static final int radius_premium_bg_description_header_right = 2131166519;

        public static final int radius_premium_logo_bg = 2131166520;

        public static final int radius_toast_premium = 2131166521;

        public static final int radius_toast_premium_apply = 2131166522;

        public static final int radius_toast_premium_deny = 2131166523;

        public static final int rec_dot_size = 2131166524;

        public static final int rec_height = 2131166525;

        public static final int rec_padding = 2131166526;

        public static final int rec_radius = 2131166527;

        public static final int rec_text_margin = 2131166528;

        public static final int rec_text_margin_small = 2131166529;

        public static final int search_edit_text_height = 2131166532;

        public static final int search_edit_text_icon = 2131166533;

        public static final int search_edit_text_icon_margin = 2131166534;

        public static final int search_edit_text_margin = 2131166535;

        public static final int shadow_height = 2131166536;

        public static final int small_button_stroke = 2131166537;

        public static final int station_radios_height = 2131166538;

        public static final int tab_indicator_height = 2131166539;

        public static final int tabs_height = 2131166540;

        public static final int tag_height = 2131166541;

        public static final int tag_padding = 2131166542;

        public static final int tag_radius = 2131166543;

        public static final int tags_height = 2131166544;

        public static final int text_big = 2131166545;

        public static final int text_date = 2131166546;

        public static final int text_date_min = 2131166547;

        public static final int text_edit_text = 2131166548;

        public static final int text_form_edit_text = 2131166549;

        public static final int text_form_title = 2131166550;

        public static final int text_medium = 2131166552;

        public static final int text_phone_form_title = 2131166553;

        public static final int text_player = 2131166554;

        public static final int text_search = 2131166555;

        public static final int text_size_btn_change_status_premium = 2131166556;

        public static final int text_size_btn_toast_apply = 2131166557;

        public static final int text_size_btn_toast_deny = 2131166558;

        public static final int text_size_go_to_premium_sub_title = 2131166559;

        public static final int text_size_header_go_to_premium = 2131166560;

        public static final int text_size_header_premium_variant = 2131166561;

        public static final int text_size_premium_lable = 2131166562;

        public static final int text_size_premium_request_sub_title = 2131166563;

        public static final int text_size_premium_request_title = 2131166564;

        public static final int text_size_premium_status = 2131166565;

        public static final int text_size_premium_status_item = 2131166566;

        public static final int text_size_premium_variant_text_one = 2131166567;

        public static final int text_size_premium_variant_text_two = 2131166568;

        public static final int text_size_sub_title_premium_toast = 2131166569;

        public static final int text_size_text_on_status_premium = 2131166570;

        public static final int text_size_text_one_status_descrip = 2131166571;

        public static final int text_size_text_two_status_descrip = 2131166572;

        public static final int text_size_text_two_status_premium = 2131166573;

        public static final int text_size_title_premium_toast = 2131166574;

        public static final int text_size_txt_premium_status = 2131166575;

        public static final int text_small = 2131166576;

        public static final int text_smallest = 2131166577;

        public static final int text_time = 2131166578;

        public static final int text_title = 2131166579;

        public static final int text_title_medium = 2131166580;

        public static final int text_title_min = 2131166581;

        public static final int text_title_podcast = 2131166582;

        public static final int text_title_radios = 2131166583;

        public static final int text_title_small = 2131166584;

        public static final int text_title_small_min = 2131166585;

        public static final int ticket_collapsed_header_height = 2131166586;

        public static final int ticket_header_height = 2131166587;

        public static final int ticket_height = 2131166588;

        public static final int track_corner_radius = 2131166597;

        public static final int track_status_big_circle = 2131166598;

        public static final int track_status_circle = 2131166599;

        public static final int width_btn_toast_apply = 2131166600;

        public static final int width_btn_toast_deny = 2131166601;

        public static final int width_image_logo = 2131166602;

        public static final int width_image_premium_variant = 2131166603;

        public static final int width_line_ver = 2131166604;

        public static final int width_premium_lable = 2131166605;

        public static final int width_premium_status = 2131166606;

        public static final int width_sub_title_premium_toast = 2131166607;

        public static final int width_toast_premium = 2131166608;

        private dimen() {}
    }

    public static final class drawable {
        public static final int action_bar_shadow = 2131230850;

        public static final int alpha_to_bg_left_gradient = 2131230863;

        public static final int alpha_to_bg_right_gradient = 2131230864;

        public static final int background_icon = 2131230917;

        public static final int banner_gradient = 2131230918;

        public static final int bg_circle_black = 2131230919;

        public static final int bg_corner_line = 2131230920;

        public static final int bg_default_track = 2131230921;

        public static final int bg_dialog_station_item = 2131230922;

        public static final int bg_dialog_station_sheet = 2131230923;

        public static final int bg_dialog_station_sheet_new = 2131230924;

        public static final int bg_email_exists_dialog = 2131230925;

        public static final int bg_green_gradient = 2131230926;

        public static final int bg_item_station_rounded = 2131230928;

        public static final int bg_orange_gradient = 2131230929;

        public static final int bg_orange_gradient_inverse = 2131230930;

        public static final int bg_podcast_active = 2131230932;

        public static final int bg_podcast_counter = 2131230933;

        public static final int bg_podcast_inactive = 2131230934;

        public static final int bg_premium_profile = 2131230935;

        public static final int bg_premium_request = 2131230936;

        public static final int bg_premium_status = 2131230937;

        public static final int bg_rec = 2131230938;

        public static final int bg_rec_circle = 2131230939;

        public static final int bg_rec_circle_grey = 2131230940;

        public static final int bg_rec_new = 2131230941;

        public static final int bg_search = 2131230942;

        public static final int bg_spinner_history = 2131230943;

        public static final int bg_tab_counter = 2131230944;

        public static final int big_button_bg = 2131230945;

        public static final int big_button_bg_active = 2131230946;

        public static final int big_button_bg_disabled = 2131230947;

        public static final int big_button_bg_selector = 2131230948;

        public static final int big_empty_button_bg = 2131230949;

        public static final int big_empty_button_bg_active = 2131230950;

        public static final int big_empty_button_bg_disabled = 2131230951;

        public static final int big_empty_button_bg_selector = 2131230952;

        public static final int black_button_bg = 2131231097;

        public static final int black_button_bg_active = 2131231098;

        public static final int black_button_bg_disabled = 2131231099;

        public static final int black_button_bg_selector = 2131231100;

        public static final int border_cell_code_auth = 2131231107;

        public static final int border_cell_code_correct = 2131231108;

        public static final int border_cell_code_default = 2131231109;

        public static final int border_cell_code_incorrect = 2131231110;

        public static final int bottom_menu_chat_selector = 2131231111;

        public static final int bottom_menu_event_selector = 2131231112;

        public static final int bottom_menu_my_record_selector = 2131231113;

        public static final int bottom_menu_podcast_selector = 2131231114;

        public static final int bottom_menu_radio_selector = 2131231115;

        public static final int bottom_navigation_item = 2131231116;

        public static final int chat_bg_bubble_accent = 2131231136;

        public static final int chat_bg_bubble_gray = 2131231137;

        public static final int chat_bg_record_voice_112dp = 2131231138;

        public static final int chat_ic_chevron_left_accent_24dp = 2131231139;

        public static final int chat_ic_chevron_left_gray_24dp = 2131231140;

        public static final int chat_ic_mic_accent_24dp = 2131231141;

        public static final int chat_ic_mic_white_24dp = 2131231142;

        public static final int chat_ic_pause_circle_outline_white_72dp = 2131231143;

        public static final int chat_ic_play_circle_outline_white_72dp = 2131231144;

        public static final int chat_ic_send_accent_24dp = 2131231145;

        public static final int chat_ic_time_gray_24dp = 2131231146;

        public static final int check_image = 2131231147;

        public static final int circle = 2131231148;

        public static final int circle_play = 2131231149;

        public static final int circle_service = 2131231150;

        public static final int close_rounded = 2131231152;

        public static final int copy = 2131231196;

        public static final int cursor_accent = 2131231200;

        public static final int dark_oval_button_smallest_bg = 2131231201;

        public static final int dark_oval_button_smallest_bg_active = 2131231202;

        public static final int dark_oval_button_smallest_bg_selector = 2131231203;

        public static final int default_user_avatar = 2131231217;

        public static final int divider = 2131231223;

        public static final int divider_left_padding = 2131231224;

        public static final int divider_track_left_padding = 2131231225;

        public static final int divider_track_left_padding_white_alpha = 2131231226;

        public static final int divider_white_alpha = 2131231227;

        public static final int edit_text_registration = 2131231228;

        public static final int empty_button_bg = 2131231229;

        public static final int empty_button_bg_active = 2131231230;

        public static final int empty_button_bg_disabled = 2131231231;

        public static final int empty_button_bg_selector = 2131231232;

        public static final int empty_orange_button_bg = 2131231233;

        public static final int empty_orange_button_bg_active = 2131231234;

        public static final int empty_orange_button_bg_disabled = 2131231235;

        public static final int empty_orange_button_bg_selector = 2131231236;

        public static final int facebook_button_bg = 2131231340;

        public static final int facebook_button_bg_active = 2131231341;

        public static final int facebook_button_bg_disabled = 2131231342;

        public static final int facebook_button_bg_selector = 2131231343;

        public static final int follow_button_bg = 2131231593;

        public static final int follow_button_bg_active = 2131231594;

        public static final int follow_button_bg_disabled = 2131231595;

        public static final int follow_button_bg_selector = 2131231596;

        public static final int following_button_bg = 2131231597;

        public static final int following_button_bg_active = 2131231598;

        public static final int following_button_bg_disabled = 2131231599;

        public static final int following_button_bg_selector = 2131231600;

        public static final int gobackward15 = 2131231601;

        public static final int goforward30 = 2131231602;

        public static final int green_button_smallest_bg = 2131231605;

        public static final int green_button_smallest_bg_active = 2131231606;

        public static final int green_button_smallest_bg_disabled = 2131231607;

        public static final int green_button_smallest_bg_selector = 2131231608;

        public static final int green_empty_button_smallest_bg = 2131231609;

        public static final int green_empty_button_smallest_bg_active = 2131231610;

        public static final int green_empty_button_smallest_bg_disabled = 2131231611;

        public static final int green_empty_button_smallest_bg_selector = 2131231612;

        public static final int grey_button_bg_active = 2131231613;

        public static final int grey_button_bg_active_14 = 2131231614;

        public static final int grey_button_bg_default = 2131231615;

        public static final int grey_button_bg_default_14 = 2131231616;

        public static final int grey_button_bg_selector = 2131231617;

        public static final int grey_button_bg_selector_14 = 2131231618;

        public static final int grey_circle_fav = 2131231619;

        public static final int grey_circle_fav_new = 2131231620;

        public static final int ic_active_premium = 2131231647;

        public static final int ic_ad_premium_button = 2131231648;

        public static final int ic_add_service = 2131231649;

        public static final int ic_alarm = 2131231650;

        public static final int ic_alarm_active = 2131231651;

        public static final int ic_alarm_active_new = 2131231652;

        public static final int ic_alarm_inactive_new = 2131231653;

        public static final int ic_alarm_selector = 2131231654;

        public static final int ic_apple = 2131231655;

        public static final int ic_arrow_down = 2131231657;

        public static final int ic_arrow_foward = 2131231659;

        public static final int ic_arrow_up = 2131231660;

        public static final int ic_arrow_up_active = 2131231661;

        public static final int ic_arrow_up_selector = 2131231662;

        public static final int ic_arrow_up_station = 2131231663;

        public static final int ic_arrow_up_station_active = 2131231664;

        public static final int ic_arrow_up_station_selector = 2131231665;

        public static final int ic_auth_code_mail = 2131231666;

        public static final int ic_back = 2131231667;

        public static final int ic_back_chevron = 2131231668;

        public static final int ic_back_white = 2131231669;

        public static final int ic_bottom_sheet_add_to_favorite = 2131231671;

        public static final int ic_bottom_sheet_delete = 2131231672;

        public static final int ic_bottom_sheet_remove_from_favorite = 2131231673;

        public static final int ic_bottom_sheet_share = 2131231674;

        public static final int ic_chat_orange = 2131231681;

        public static final int ic_chat_selected = 2131231682;

        public static final int ic_chat_unselected = 2131231683;

        public static final int ic_check = 2131231684;

        public static final int ic_check_mark_city = 2131231685;

        public static final int ic_chevron_right = 2131231686;

        public static final int ic_close = 2131231690;

        public static final int ic_crown_premium = 2131231691;

        public static final int ic_deezer = 2131231692;

        public static final int ic_delete_record = 2131231693;

        public static final int ic_drag = 2131231694;

        public static final int ic_drop_arrow = 2131231695;

        public static final int ic_events_selected = 2131231696;

        public static final int ic_events_unselected = 2131231697;

        public static final int ic_example_notification = 2131231698;

        public static final int ic_facebook = 2131231699;

        public static final int ic_facebook_alpha = 2131231700;

        public static final int ic_favorite_big = 2131231701;

        public static final int ic_favorite_big_active = 2131231702;

        public static final int ic_favorite_big_selector = 2131231703;

        public static final int ic_favorites_selected = 2131231704;

        public static final int ic_favorites_unselected = 2131231705;

        public static final int ic_favourite_like_active = 2131231706;

        public static final int ic_favourite_like_inactive = 2131231707;

        public static final int ic_favourite_like_selector = 2131231708;

        public static final int ic_fb_blue_circle = 2131231709;

        public static final int ic_filters_sliders = 2131231710;

        public static final int ic_follow = 2131231711;

        public static final int ic_following = 2131231712;

        public static final int ic_following_podcast = 2131231713;

        public static final int ic_go_to_gray = 2131231714;

        public static final int ic_go_to_premium = 2131231715;

        public static final int ic_heart = 2131231716;

        public static final int ic_launcher = 2131231718;

        public static final int ic_launcher_background = 2131231719;

        public static final int ic_launcher_foreground = 2131231720;

        public static final int ic_list = 2131231721;

        public static final int ic_loading = 2131231722;

        public static final int ic_logo = 2131231723;

        public static final int ic_mark_circle = 2131231727;

        public static final int ic_modal_line = 2131231728;

        public static final int ic_more = 2131231729;

        public static final int ic_more_big = 2131231730;

        public static final int ic_more_gray = 2131231731;

        public static final int ic_more_white = 2131231732;

        public static final int ic_my_record_selected = 2131231737;

        public static final int ic_my_record_unselected = 2131231738;

        public static final int ic_not_active_premium = 2131231739;

        public static final int ic_notification = 2131231740;

        public static final int ic_ok_orange = 2131231741;

        public static final int ic_password_invisible = 2131231743;

        public static final int ic_password_invisible_new = 2131231744;

        public static final int ic_password_visible = 2131231745;

        public static final int ic_password_visible_new = 2131231746;

        public static final int ic_pause = 2131231747;

        public static final int ic_pause_circle = 2131231748;

        public static final int ic_phone_call = 2131231749;

        public static final int ic_phone_confirm = 2131231750;

        public static final int ic_phone_hint = 2131231751;

        public static final int ic_phone_orange = 2131231752;

        public static final int ic_play = 2131231753;

        public static final int ic_play_big = 2131231754;

        public static final int ic_play_circle = 2131231755;

        public static final int ic_play_circle_selector = 2131231756;

        public static final int ic_play_small = 2131231757;

        public static final int ic_plus = 2131231758;

        public static final int ic_plus_circle = 2131231759;

        public static final int ic_podcast_selected = 2131231760;

        public static final int ic_podcast_unselected = 2131231761;

        public static final int ic_podcasts = 2131231762;

        public static final int ic_premium = 2131231763;

        public static final int ic_premium_logo = 2131231764;

        public static final int ic_premium_middle = 2131231765;

        public static final int ic_premium_month = 2131231766;

        public static final int ic_premium_month_big = 2131231767;

        public static final int ic_premium_small = 2131231768;

        public static final int ic_premium_variant = 2131231769;

        public static final int ic_premium_year = 2131231770;

        public static final int ic_premium_year_big = 2131231771;

        public static final int ic_radio_record_notification = 2131231772;

        public static final int ic_radio_selected = 2131231773;

        public static final int ic_radio_unselected = 2131231774;

        public static final int ic_ready = 2131231775;

        public static final int ic_ready_service = 2131231776;

        public static final int ic_reg_apple = 2131231777;

        public static final int ic_reg_vk = 2131231778;

        public static final int ic_remove_filter = 2131231779;

        public static final int ic_remove_service = 2131231780;

        public static final int ic_repeat = 2131231781;

        public static final int ic_repeat_active = 2131231782;

        public static final int ic_repeat_selector = 2131231783;

        public static final int ic_round_background = 2131231784;

        public static final int ic_search = 2131231785;

        public static final int ic_search_big = 2131231786;

        public static final int ic_search_colored = 2131231788;

        public static final int ic_search_radios = 2131231789;

        public static final int ic_search_view_back = 2131231790;

        public static final int ic_search_view_close = 2131231791;

        public static final int ic_search_view_search = 2131231792;

        public static final int ic_settings = 2131231793;

        public static final int ic_settings_white = 2131231794;

        public static final int ic_shuffle = 2131231795;

        public static final int ic_shuffle_active = 2131231796;

        public static final int ic_shuffle_selector = 2131231797;

        public static final int ic_small_add_to_favorite = 2131231798;

        public static final int ic_small_remove_from_favorite = 2131231799;

        public static final int ic_snack_close = 2131231800;

        public static final int ic_snackbar_bottom = 2131231801;

        public static final int ic_snackbar_icon = 2131231802;

        public static final int ic_spotify = 2131231803;

        public static final int ic_station_favorite = 2131231804;

        public static final int ic_station_favorite_remove = 2131231805;

        public static final int ic_station_history = 2131231806;

        public static final int ic_station_pause = 2131231807;

        public static final int ic_station_play = 2131231808;

        public static final int ic_station_share = 2131231809;

        public static final int ic_station_sort_disabled = 2131231810;

        public static final int ic_station_sort_enabled = 2131231811;

        public static final int ic_station_sort_selector = 2131231812;

        public static final int ic_telegram = 2131231813;

        public static final int ic_tick = 2131231814;

        public static final int ic_tick_smallest = 2131231815;

        public static final int ic_tick_smallest_active = 2131231816;

        public static final int ic_tick_smallest_disabled = 2131231817;

        public static final int ic_tick_smallest_selector = 2131231818;

        public static final int ic_time_15 = 2131231819;

        public static final int ic_time_30 = 2131231820;

        public static final int ic_timer = 2131231821;

        public static final int ic_timer_active = 2131231822;

        public static final int ic_timer_selector = 2131231823;

        public static final int ic_vk = 2131231824;

        public static final int ic_vk_alpha = 2131231825;

        public static final int ic_vk_circle_white = 2131231826;

        public static final int ic_without_premium = 2131231827;

        public static final int ic_youtube = 2131231828;

        public static final int image_2 = 2131231838;

        public static final int login_image = 2131231843;

        public static final int mask_avatar = 2131231856;

        public static final int new_label_bg = 2131232152;

        public static final int new_label_oval_bg = 2131232153;

        public static final int no_avatar = 2131232154;

        public static final int no_avatar_new = 2131232155;

        public static final int no_cover_big_notification = 2131232156;

        public static final int no_cover_current_track = 2131232157;

        public static final int no_cover_play_button = 2131232158;

        public static final int no_cover_small_notification = 2131232159;

        public static final int no_cover_track_big = 2131232160;

        public static final int no_cover_track_player = 2131232161;

        public static final int no_cover_track_small = 2131232162;

        public static final int no_image_bg = 2131232163;

        public static final int orange_button_bg = 2131232177;

        public static final int orange_button_bg_active = 2131232178;

        public static final int orange_button_bg_active_new = 2131232179;

        public static final int orange_button_bg_disabled = 2131232180;

        public static final int orange_button_bg_disabled_new = 2131232181;

        public static final int orange_button_bg_new = 2131232182;

        public static final int orange_button_bg_selector = 2131232183;

        public static final int orange_button_bg_selector_new = 2131232184;

        public static final int orange_button_small_bg = 2131232185;

        public static final int orange_button_small_bg_active = 2131232186;

        public static final int orange_button_small_bg_disabled = 2131232187;

        public static final int orange_button_small_bg_selector = 2131232188;

        public static final int orange_button_smallest_bg = 2131232189;

        public static final int orange_button_smallest_bg_active = 2131232190;

        public static final int orange_button_smallest_bg_disabled = 2131232191;

        public static final int orange_button_smallest_bg_selector = 2131232192;

        public static final int orange_empty_button_smallest_bg = 2131232193;

        public static final int orange_empty_button_smallest_bg_active = 2131232194;

        public static final int orange_empty_button_smallest_bg_disabled = 2131232195;

        public static final int orange_empty_button_smallest_bg_selector = 2131232196;

        public static final int play_button_rec_bg = 2131232199;

        public static final int player_wait_indicator = 2131232200;

        public static final int player_wait_indicator_dark = 2131232201;

        public static final int podcast_bg = 2131232222;

        public static final int podcast_gradient = 2131232223;

        public static final int premium_bg_description = 2131232225;

        public static final int premium_bg_description_button = 2131232226;

        public static final int premium_bg_description_header = 2131232227;

        public static final int premium_image = 2131232228;

        public static final int premium_logo_bg = 2131232229;

        public static final int progress_custom = 2131232234;

        public static final int progress_custom_dark = 2131232235;

        public static final int quality_button_center_selected_bg = 2131232236;

        public static final int quality_button_center_selector = 2131232237;

        public static final int quality_button_left_selected_bg = 2131232238;

        public static final int quality_button_left_selector = 2131232239;

        public static final int quality_button_right_selected_bg = 2131232240;

        public static final int quality_button_right_selector = 2131232241;

        public static final int quality_buttons_bg = 2131232242;

        public static final int rec_bg = 2131232243;

        public static final int semi_transparent_bg = 2131232247;

        public static final int switch_button_left_selected_bg = 2131232248;

        public static final int switch_button_left_selector = 2131232249;

        public static final int switch_button_right_selected_bg = 2131232250;

        public static final int switch_button_right_selector = 2131232251;

        public static final int switch_button_round_selected_bg = 2131232252;

        public static final int switch_button_round_selector = 2131232253;

        public static final int switch_buttons_bg = 2131232254;

        public static final int tab_color_selector = 2131232257;

        public static final int tag_bg = 2131232258;

        public static final int tag_bg_active = 2131232259;

        public static final int tag_bg_disabled = 2131232260;

        public static final int tag_bg_selector = 2131232261;

        public static final int thumb_reg = 2131232263;

        public static final int toast_corner = 2131232264;

        public static final int toast_premium = 2131232265;

        public static final int toast_premium_aply = 2131232266;

        public static final int toast_premium_bottom = 2131232267;

        public static final int toast_premium_deny = 2131232268;

        public static final int track_reg = 2131232271;

        public static final int vk_button_bg = 2131232383;

        public static final int vk_button_bg_active = 2131232384;

        public static final int vk_button_bg_disabled = 2131232385;

        public static final int vk_button_bg_selector = 2131232386;

        public static final int white_alpha_smallest_bg_selector = 2131232399;

        public static final int white_alpha_smallest_button_bg = 2131232400;

        public static final int white_alpha_smallest_button_bg_active = 2131232401;

        public static final int white_alpha_smallest_button_bg_disabled = 2131232402;

        public static final int yandex = 2131232403;

        private drawable() {}
    }

    public static final class font {
        public static final int din_pro_medium = 2131296256;

        public static final int din_pro_regular = 2131296257;

        public static final int roboto_medium = 2131296260;

        public static final int roboto_regular = 2131296262;

        public static final int sf_pro_display_regular = 2131296263;

        private font() {}
    }

    public static final class id {
        public static final int account_type = 2131361927;

        public static final int account_type_description = 2131361928;

        public static final int action = 2131361929;

        public static final int action_icon = 2131361945;

        public static final int adDescription = 2131361956;

        public static final int adTitle = 2131361957;

        public static final int ad_click = 2131361962;

        public static final int ad_container = 2131361963;

        public static final int addSubscriptionBtn = 2131361973;

        public static final int adman_blur_overlay = 2131361977;

        public static final int adman_close = 2131361978;

        public static final int adman_left = 2131361979;

        public static final int adman_mic_active = 2131361980;

        public static final int adman_pause = 2131361981;

        public static final int adman_play = 2131361982;

        public static final int adman_player_view = 2131361983;

        public static final int adman_progress = 2131361984;

        public static final int adman_subtitles_off = 2131361989;

        public static final int adman_subtitles_on = 2131361990;

        public static final int agreementCheckBox = 2131361996;

        public static final int agreementTv = 2131361997;

        public static final int alarm_layout = 2131361998;

        public static final int analyze_tab_behavior = 2131362004;

        public static final int anotherWayBtn = 2131362009;

        public static final int appBarLayout = 2131362012;

        public static final int appbar = 2131362015;

        public static final int artist = 2131362033;

        public static final int author = 2131362036;

        public static final int authorise_description = 2131362037;

        public static final int avatar_image = 2131362043;

        public static final int back = 2131362044;

        public static final int background_card_view = 2131362045;

        public static final int background_image = 2131362046;

        public static final int background_image_view = 2131362047;

        public static final int bannedTv = 2131362048;

        public static final int banner_container = 2131362053;

        public static final int banner_image = 2131362056;

        public static final int bottomRecycler = 2131362141;

        public static final int bottom_navigation = 2131362144;

        public static final int bottom_navigation_container = 2131362145;

        public static final int btn_change_status_premium = 2131362157;

        public static final int btn_toast_apply = 2131362162;

        public static final int btn_toast_deny = 2131362163;

        public static final int button = 2131362164;

        public static final int button_month = 2131362166;

        public static final int button_year = 2131362167;

        public static final int callProgressBar = 2131362170;

        public static final int cancel = 2131362171;

        public static final int cancelBtn = 2131362172;

        public static final int cancelSubscription = 2131362173;

        public static final int cancelTv = 2131362174;

        public static final int cancel_premium = 2131362177;

        public static final int cardView = 2131362178;

        public static final int card_view = 2131362180;

        public static final int ccp = 2131362183;

        public static final int changeEmailTv = 2131362192;

        public static final int change_order_button = 2131362193;

        public static final int chatPhoneCallButton = 2131362194;

        public static final int chatPhoneCallButtonProgress = 2131362195;

        public static final int chatPhoneCallButtonText = 2131362196;

        public static final int chatPhoneCallWrong = 2131362197;

        public static final int chat_icon = 2131362198;

        public static final int chooseFromGalleryTv = 2131362201;

        public static final int circle = 2131362203;

        public static final int circle_container = 2131362205;

        public static final int cities_cancel = 2131362206;

        public static final int cities_sheet_drawer = 2131362207;

        public static final int city = 2131362208;

        public static final int cityListView = 2131362209;

        public static final int cityName = 2131362210;

        public static final int city_arrow_foward = 2131362211;

        public static final int city_click = 2131362212;

        public static final int click_view = 2131362218;

        public static final int clock = 2131362221;

        public static final int close = 2131362223;

        public static final int close_container = 2131362225;

        public static final int codeEditTextGroup = 2131362228;

        public static final int collapsed_view = 2131362231;

        public static final int collapsing_title = 2131362232;

        public static final int collapsing_title_container = 2131362233;

        public static final int collapsing_title_no_logged_in = 2131362234;

        public static final int collapsing_title_small = 2131362235;

        public static final int collapsing_toolbar = 2131362236;

        public static final int communicationWithDevBtn = 2131362252;

        public static final int confirmPhoneNumberTv = 2131362256;

        public static final int confirm_btn = 2131362257;

        public static final int connect_fb = 2131362260;

        public static final int connect_fb_container = 2131362261;

        public static final int connect_vk = 2131362262;

        public static final int connect_vk_container = 2131362263;

        public static final int connected_fb = 2131362264;

        public static final int connected_vk = 2131362265;

        public static final int constraint_layout = 2131362267;

        public static final int container = 2131362269;

        public static final int container_custom_toast = 2131362271;

        public static final int container_status_premium = 2131362272;

        public static final int content = 2131362273;

        public static final int coordinator_layout = 2131362280;

        public static final int counter = 2131362282;

        public static final int cover_card = 2131362285;

        public static final int cover_image_view = 2131362286;

        public static final int currentTrackAdsContainer = 2131362296;

        public static final int currentTrackContainer = 2131362297;

        public static final int currentTrackItemContainer = 2131362298;

        public static final int current_track_container = 2131362299;

        public static final int custom_toast_container = 2131362302;

        public static final int date = 2131362306;

        public static final int description = 2131362315;

        public static final int description_tv = 2131362316;

        public static final int detail = 2131362322;

        public static final int devTitleTv = 2131362324;

        public static final int dialogPlayerCopy = 2131362325;

        public static final int dialogPlayerMenuSheetChannelFavorite = 2131362326;

        public static final int dialogPlayerMenuSheetChannelFavoriteIcon = 2131362327;

        public static final int dialogPlayerMenuSheetChannelFavoriteTitle = 2131362328;

        public static final int dialogPlayerMenuSheetChannelHistory = 2131362329;

        public static final int dialogPlayerMenuSheetChannelHistoryDivider = 2131362330;

        public static final int dialogPlayerMenuSheetChannelHistoryIcon = 2131362331;

        public static final int dialogPlayerMenuSheetChannelHistoryTitle = 2131362332;

        public static final int dialogPlayerMenuSheetChannelShare = 2131362333;

        public static final int dialogPlayerMenuSheetChannelShareDivider = 2131362334;

        public static final int dialogPlayerMenuSheetTrackCopy = 2131362335;

        public static final int dialogPlayerMenuSheetTrackEdit = 2131362336;

        public static final int dialogPlayerMenuSheetTrackEdit1 = 2131362337;

        public static final int dialogPlayerMenuSheetTrackIcon = 2131362338;

        public static final int dialogPlayerMenuSheetTrackShare = 2131362339;

        public static final int dialogPlayerMenuSheetTrackSubtitle = 2131362340;

        public static final int dialogPlayerMenuSheetTrackTitle = 2131362341;

        public static final int dialogPlayerMenuSheetTracklist = 2131362342;

        public static final int dialogPlayerRecycler = 2131362343;

        public static final int dialogPlayerTracklist = 2131362344;

        public static final int dialogPodcastSheetPodcastFavorite = 2131362345;

        public static final int dialogPodcastSheetPodcastFavoriteIcon = 2131362346;

        public static final int dialogPodcastSheetPodcastFavoriteTitle = 2131362347;

        public static final int dialogPodcastSheetPodcastIcon = 2131362348;

        public static final int dialogPodcastSheetPodcastName = 2131362349;

        public static final int dialogPodcastSheetPodcastShare = 2131362350;

        public static final int dialogPodcastSheetSwipeView = 2131362351;

        public static final int dialogStationInfoSheetSwipeView = 2131362352;

        public static final int dialogStationMenuSheetSwipeView = 2131362353;

        public static final int dialogStationSheetStationFavorite = 2131362354;

        public static final int dialogStationSheetStationFavoriteIcon = 2131362355;

        public static final int dialogStationSheetStationFavoriteTitle = 2131362356;

        public static final int dialogStationSheetStationIcon = 2131362357;

        public static final int dialogStationSheetStationName = 2131362358;

        public static final int dialogStationSheetStationPlay = 2131362359;

        public static final int dialogStationSheetStationPlayIcon = 2131362360;

        public static final int dialogStationSheetStationPlayTitle = 2131362361;

        public static final int dialogStationSheetStationShare = 2131362362;

        public static final int dialogStationSheetStationSort = 2131362363;

        public static final int dialogStationSheetStationSortDivider = 2131362364;

        public static final int dialogStationSheetSwipeView = 2131362365;

        public static final int dialogTracksMenuSheetTrackShareDivider = 2131362366;

        public static final int dialogTracksPlayerInfoSheetTrackIcon = 2131362367;

        public static final int dialogTracksPlayerInfoSheetTrackInfo = 2131362368;

        public static final int dialogTracksPlayerInfoSheetTrackSubtitle = 2131362369;

        public static final int dialogTracksPlayerInfoSheetTrackTitle = 2131362370;

        public static final int dialogTracksPlayerMenuSheetChannelFavoriteDivider = 2131362371;

        public static final int dialogTracksPlayerMenuSheetTrackFavorite = 2131362372;

        public static final int dialogTracksPlayerMenuSheetTrackFavoriteDivider = 2131362373;

        public static final int dialogTracksPlayerMenuSheetTrackFavoriteIcon = 2131362374;

        public static final int dialogTracksPlayerMenuSheetTrackFavoriteTitle = 2131362375;

        public static final int dialogTracksPlayerMenuSheetTrackIcon = 2131362376;

        public static final int dialogTracksPlayerMenuSheetTrackPlay = 2131362377;

        public static final int dialogTracksPlayerMenuSheetTrackPlayDivider = 2131362378;

        public static final int dialogTracksPlayerMenuSheetTrackPlayIcon = 2131362379;

        public static final int dialogTracksPlayerMenuSheetTrackPlayTitle = 2131362380;

        public static final int dialogTracksPlayerMenuSheetTrackRemove = 2131362381;

        public static final int dialogTracksPlayerMenuSheetTrackRemoveDivider = 2131362382;

        public static final int dialogTracksPlayerMenuSheetTrackShare = 2131362383;

        public static final int dialogTracksPlayerMenuSheetTrackShareDivider = 2131362384;

        public static final int dialogTracksPlayerMenuSheetTrackSubtitle = 2131362385;

        public static final int dialogTracksPlayerMenuSheetTrackTitle = 2131362386;

        public static final int divider = 2131362396;

        public static final int divider2 = 2131362397;

        public static final int drag = 2131362400;

        public static final int drag_bg = 2131362409;

        public static final int dropdownIcon = 2131362410;

        public static final int duration = 2131362412;

        public static final int edit = 2131362418;

        public static final int edit_avatar_button = 2131362420;

        public static final int edit_container = 2131362421;

        public static final int email = 2131362425;

        public static final int emailTv = 2131362426;

        public static final int empty_search = 2131362429;

        public static final int enable_switch_alarm = 2131362430;

        public static final int enable_switch_timer = 2131362431;

        public static final int exitTv = 2131362438;

        public static final int extra_title = 2131362516;

        public static final int fav_image_view = 2131362519;

        public static final int fav_small_button = 2131362520;

        public static final int favorite = 2131362521;

        public static final int favorite_container = 2131362522;

        public static final int favorite_description = 2131362523;

        public static final int favorite_text = 2131362524;

        public static final int favorites_button = 2131362525;

        public static final int fbImageView = 2131362526;

        public static final int fbSwitch = 2131362527;

        public static final int fbSwitchLayout = 2131362528;

        public static final int filters = 2131362536;

        public static final int follow = 2131362549;

        public static final int follow_button = 2131362550;

        public static final int follow_button_image = 2131362551;

        public static final int follow_button_text = 2131362552;

        public static final int follow_image = 2131362553;

        public static final int footer_container = 2131362554;

        public static final int form_content = 2131362556;

        public static final int foward = 2131362557;

        public static final int genre_button = 2131362561;

        public static final int genre_button_full = 2131362562;

        public static final int genre_button_image = 2131362563;

        public static final int genre_button_text = 2131362564;

        public static final int genres_group = 2131362565;

        public static final int getPromoTv = 2131362566;

        public static final int go_to_premium = 2131362572;

        public static final int go_to_premium_container = 2131362573;

        public static final int go_to_status = 2131362574;

        public static final int gradient = 2131362576;

        public static final int guideline = 2131362582;

        public static final int header_alarm_title = 2131362583;

        public static final int header_back = 2131362584;

        public static final int header_back_button = 2131362585;

        public static final int header_back_container = 2131362586;

        public static final int header_container = 2131362587;

        public static final int header_done = 2131362588;

        public static final int header_search = 2131362589;

        public static final int header_timer_text = 2131362590;

        public static final int hide_container = 2131362593;

        public static final int historyFilters = 2131362598;

        public static final int hours_picker = 2131362604;

        public static final int icon = 2131362647;

        public static final int icon_favorite = 2131362649;

        public static final int icon_hover = 2131362652;

        public static final int icon_image_view = 2131362653;

        public static final int image = 2131362659;

        public static final int image_container = 2131362662;

        public static final int image_favorite = 2131362663;

        public static final int image_go_to_premium = 2131362665;

        public static final int image_logo = 2131362666;

        public static final int image_status_premium = 2131362667;

        public static final int img = 2131362669;

        public static final int img_activ = 2131362670;

        public static final int include = 2131362674;

        public static final int info = 2131362677;

        public static final int isNewLabel = 2131362916;

        public static final int is_new = 2131362917;

        public static final int itemCurrentTrack = 2131362921;

        public static final int itemCurrentTrackAd = 2131362922;

        public static final int item_request_container = 2131362933;

        public static final int iv_done = 2131362947;

        public static final int last_name = 2131362961;

        public static final int left_btn = 2131362974;

        public static final int left_button = 2131362975;

        public static final int left_button_text = 2131362976;

        public static final int left_time = 2131362978;

        public static final int line = 2131362981;

        public static final int line_hor = 2131362984;

        public static final int line_ver = 2131362985;

        public static final int linearLayout = 2131362987;

        public static final int linearLayout2 = 2131362988;

        public static final int linearLayout3 = 2131362989;

        public static final int listen_button = 2131362995;

        public static final int listen_image = 2131362996;

        public static final int loading_container = 2131362999;

        public static final int log_out = 2131363002;

        public static final int login = 2131363003;

        public static final int loginModalLayout = 2131363004;

        public static final int login_container = 2131363005;

        public static final int login_register = 2131363006;

        public static final int mailIcon = 2131363009;

        public static final int main_layout = 2131363010;

        public static final int makePhotoTv = 2131363011;

        public static final int menu = 2131363231;

        public static final int message = 2131363232;

        public static final int minutes_picker = 2131363235;

        public static final int month_price = 2131363304;

        public static final int more = 2131363306;

        public static final int music_bar1 = 2131363336;

        public static final int music_bar2 = 2131363337;

        public static final int music_bar3 = 2131363338;

        public static final int myPhoneTv = 2131363339;

        public static final int my_record_go_to_premium = 2131363340;

        public static final int my_record_header_container = 2131363341;

        public static final int name = 2131363342;

        public static final int nameSubscriptionTv = 2131363343;

        public static final int nameTv = 2131363344;

        public static final int native_ad_age = 2131363345;

        public static final int native_ad_body = 2131363346;

        public static final int native_ad_call_to_action = 2131363347;

        public static final int native_ad_domain = 2131363348;

        public static final int native_ad_feedback = 2131363349;

        public static final int native_ad_icon = 2131363350;

        public static final int native_ad_icon_card = 2131363351;

        public static final int native_ad_price = 2131363352;

        public static final int native_ad_review_count = 2131363353;

        public static final int native_ad_sponsored = 2131363354;

        public static final int native_ad_title = 2131363355;

        public static final int native_ad_warning = 2131363358;

        public static final int need_for_chat_tv = 2131363384;

        public static final int nested_scroll_view = 2131363385;

        public static final int nested_scroll_view_inner = 2131363386;

        public static final int newTracksCountLabel = 2131363391;

        public static final int new_label = 2131363392;

        public static final int new_units_counter_container = 2131363393;

        public static final int new_units_counter_container_expanded = 2131363394;

        public static final int new_units_counter_expanded = 2131363395;

        public static final int no_data = 2131363398;

        public static final int not_premium_go_to_status = 2131363402;

        public static final int now_playing_text = 2131363406;

        public static final int number_picker = 2131363407;

        public static final int old_favorites_description = 2131363409;

        public static final int orTv = 2131363429;

        public static final int phone = 2131363451;

        public static final int phoneOrangeIv = 2131363452;

        public static final int phoneToCallTextView = 2131363453;

        public static final int play = 2131363456;

        public static final int play_btn = 2131363457;

        public static final int play_button_station_card_view = 2131363458;

        public static final int player_holder = 2131363460;

        public static final int playlist_unit_name = 2131363461;

        public static final int playlistcore_big_notification_album = 2131363462;

        public static final int playlistcore_big_notification_artist = 2131363463;

        public static final int playlistcore_big_notification_button_layout = 2131363464;

        public static final int playlistcore_big_notification_close = 2131363465;

        public static final int playlistcore_big_notification_large_image = 2131363466;

        public static final int playlistcore_big_notification_next = 2131363467;

        public static final int playlistcore_big_notification_playpause = 2131363468;

        public static final int playlistcore_big_notification_prev = 2131363469;

        public static final int playlistcore_big_notification_secondary_image = 2131363470;

        public static final int playlistcore_big_notification_text_area = 2131363471;

        public static final int playlistcore_big_notification_title = 2131363472;

        public static final int playlistcore_big_notification_touch_area = 2131363473;

        public static final int playlistcore_notification_album = 2131363475;

        public static final int playlistcore_notification_artist = 2131363476;

        public static final int playlistcore_notification_button_layout = 2131363477;

        public static final int playlistcore_notification_large_image = 2131363478;

        public static final int playlistcore_notification_next = 2131363479;

        public static final int playlistcore_notification_playpause = 2131363480;

        public static final int playlistcore_notification_prev = 2131363481;

        public static final int playlistcore_notification_title = 2131363482;

        public static final int playlistcore_notification_touch_area = 2131363483;

        public static final int podcast_bg = 2131363484;

        public static final int podcast_image = 2131363485;

        public static final int policy_info = 2131363486;

        public static final int policy_info_auth = 2131363487;

        public static final int premium_card = 2131363496;

        public static final int premium_description = 2131363497;

        public static final int premium_go_to = 2131363498;

        public static final int premium_go_to_status = 2131363499;

        public static final int premium_icon = 2131363500;

        public static final int premium_lable = 2131363501;

        public static final int premium_layout_description = 2131363502;

        public static final int premium_layout_description_margin_top = 2131363503;

        public static final int premium_layout_status = 2131363504;

        public static final int premium_request_sub_title = 2131363505;

        public static final int premium_request_title = 2131363506;

        public static final int premium_status = 2131363507;

        public static final int premium_status_lable = 2131363508;

        public static final int privacy_policy_info = 2131363511;

        public static final int privacy_policy_info_auth = 2131363512;

        public static final int profile_edit_container = 2131363513;

        public static final int progress = 2131363514;

        public static final int progressBar = 2131363515;

        public static final int progress_bar = 2131363516;

        public static final int promo_switch = 2131363519;

        public static final int quality_high = 2131363520;

        public static final int quality_low = 2131363521;

        public static final int quality_medium = 2131363522;

        public static final int radio_text_view = 2131363524;

        public static final int radiosActionsSortDone = 2131363525;

        public static final int rec_container = 2131363527;

        public static final int rec_dot = 2131363528;

        public static final int rec_image_view = 2131363529;

        public static final int rec_text = 2131363530;

        public static final int rec_time = 2131363531;

        public static final int recordActiveCircle = 2131363532;

        public static final int recordActiveLayout = 2131363533;

        public static final int recordActiveText = 2131363534;

        public static final int recordInActiveCircle = 2131363535;

        public static final int recordInActiveLayout = 2131363536;

        public static final int recordInActiveText = 2131363537;

        public static final int record_container = 2131363538;

        public static final int record_icon = 2131363539;

        public static final int record_voice_status = 2131363540;

        public static final int recycler = 2131363543;

        public static final int recyclerActive = 2131363544;

        public static final int recyclerNonActive = 2131363545;

        public static final int recyclerView = 2131363546;

        public static final int recyclerView1 = 2131363547;

        public static final int recycler_view = 2131363549;

        public static final int recycler_view_horizontal = 2131363550;

        public static final int regFbBtn = 2131363554;

        public static final int regVkBtn = 2131363555;

        public static final int regWithHelpTv = 2131363556;

        public static final int registrationTitle = 2131363557;

        public static final int relativeLayout = 2131363558;

        public static final int removePhotoTv = 2131363559;

        public static final int repeat = 2131363560;

        public static final int resendTv = 2131363563;

        public static final int right_btn = 2131363569;

        public static final int right_button = 2131363570;

        public static final int right_button_text = 2131363571;

        public static final int right_time = 2131363575;

        public static final int root = 2131363579;

        public static final int save = 2131363588;

        public static final int scroll_view = 2131363598;

        public static final int search = 2131363601;

        public static final int search_back = 2131363602;

        public static final int search_close = 2131363606;

        public static final int search_container = 2131363608;

        public static final int search_icon = 2131363611;

        public static final int search_icon2 = 2131363612;

        public static final int seek_bar = 2131363618;

        public static final int seek_buffer = 2131363619;

        public static final int seek_container = 2131363620;

        public static final int seek_current_time = 2131363621;

        public static final int seek_left_time = 2131363622;

        public static final int seek_time_container = 2131363623;

        public static final int select_city = 2131363626;

        public static final int selected_city_text_tv = 2131363629;

        public static final int sentToTv = 2131363631;

        public static final int settingsBtn = 2131363632;

        public static final int settingsTitleTv = 2131363633;

        public static final int shuffle = 2131363642;

        public static final int small_title = 2131363652;

        public static final int smsCodeEditTextGroup = 2131363653;

        public static final int snackbar_action = 2131363654;

        public static final int snackbar_bottom = 2131363655;

        public static final int snackbar_icon = 2131363656;

        public static final int snackbar_text = 2131363657;

        public static final int socialNetworkDescTv = 2131363660;

        public static final int socialNetworkTitleTv = 2131363661;

        public static final int song = 2131363662;

        public static final int spinner_day = 2131363669;

        public static final int spinner_time = 2131363670;

        public static final int status = 2131363691;

        public static final int statusCodeTv = 2131363692;

        public static final int stream_quality_description = 2131363696;

        public static final int sub_title_premium_toast = 2131363699;

        public static final int subscriptionInfoTv = 2131363702;

        public static final int subscriptionStatusImageView = 2131363703;

        public static final int subtitle = 2131363704;

        public static final int subtitle_text_view = 2131363705;

        public static final int tReady = 2131363710;

        public static final int tabText = 2131363712;

        public static final int tabTextCounter = 2131363713;

        public static final int tab_layout = 2131363717;

        public static final int tabbar_chat = 2131363722;

        public static final int tabbar_events = 2131363723;

        public static final int tabbar_music = 2131363724;

        public static final int tabbar_my_record = 2131363725;

        public static final int tabbar_radio = 2131363726;

        public static final int tags_group = 2131363742;

        public static final int telegramTv = 2131363743;

        public static final int termsOfServiceTv = 2131363744;

        public static final int text = 2131363745;

        public static final int text_go_to_premium = 2131363758;

        public static final int text_go_to_status = 2131363759;

        public static final int text_header_go_to_premium = 2131363760;

        public static final int text_header_go_to_status = 2131363761;

        public static final int text_one = 2131363765;

        public static final int text_two = 2131363766;

        public static final int tick = 2131363774;

        public static final int time = 2131363775;

        public static final int title = 2131363777;

        public static final int titleConirmCallTv = 2131363778;

        public static final int titleLayout = 2131363780;

        public static final int titleTv = 2131363781;

        public static final int title_container = 2131363782;

        public static final int title_premium_toast = 2131363783;

        public static final int title_text_view = 2131363785;

        public static final int title_tv = 2131363786;

        public static final int toolbar = 2131363788;

        public static final int toolbar_shadow = 2131363790;

        public static final int topRecycler = 2131363795;

        public static final int top_actions_container = 2131363797;

        public static final int top_container = 2131363798;

        public static final int top_line = 2131363799;

        public static final int track = 2131363801;

        public static final int track_container = 2131363802;

        public static final int track_status = 2131363803;

        public static final int track_status_bg = 2131363804;

        public static final int track_status_equalizer = 2131363805;

        public static final int track_status_play = 2131363806;

        public static final int track_title_container = 2131363807;

        public static final int tracks_count = 2131363808;

        public static final int tv_message = 2131363837;

        public static final int txt_premium_status = 2131363848;

        public static final int user_agreement_info = 2131363855;

        public static final int user_agreement_info_auth = 2131363856;

        public static final int verticalGuidelineSeparator = 2131363857;

        public static final int videoContainer = 2131363860;

        public static final int view = 2131363866;

        public static final int view1 = 2131363867;

        public static final int view2 = 2131363868;

        public static final int view3 = 2131363869;

        public static final int view_my_record = 2131363871;

        public static final int view_pager = 2131363873;

        public static final int view_pager_touch_blocker = 2131363874;

        public static final int view_rec = 2131363875;

        public static final int vkImageView = 2131363885;

        public static final int vkSwitch = 2131363886;

        public static final int vk_fb_holder = 2131363887;

        public static final int web = 2131363888;

        public static final int web_view = 2131363889;

        public static final int webview = 2131363890;

        public static final int whitespace = 2131363893;

        public static final int year_price = 2131363905;

        private id() {}
    }

    public static final class integer {
        public static final int com_vk_sdk_AppId = 2131427334;

        public static final int fade_duration = 2131427340;

        private integer() {}
    }

    public static final class layout {
        public static final int activity_main = 2131558430;

        public static final int activity_simple = 2131558431;

        public static final int activity_webview = 2131558432;

        public static final int adman_video_landscape_custom = 2131558444;

        public static final int adman_video_portrait_custom = 2131558446;

        public static final int bottom_sheet_dev = 2131558639;

        public static final int chat_activity_chat = 2131558644;

        public static final int chat_activity_request_phone = 2131558645;

        public static final int chat_activity_user_agreement = 2131558646;

        public static final int chat_dialog_progress = 2131558647;

        public static final int chat_fragment_chat = 2131558648;

        public static final int chat_fragment_request_phone = 2131558649;

        public static final int chat_fragment_request_phone_new = 2131558650;

        public static final int chat_fragment_user_agreement = 2131558651;

        public static final int chat_recycler_chat_date_item = 2131558652;

        public static final int chat_recycler_chat_income_message = 2131558653;

        public static final int chat_recycler_chat_out_audio_message = 2131558654;

        public static final int chat_recycler_chat_out_text_message = 2131558655;

        public static final int custom_toast_laoyout = 2131558666;

        public static final int custom_toast_premium = 2131558667;

        public static final int custom_topsnackbar_layout = 2131558668;

        public static final int custom_topsnackbar_layout_include = 2131558669;

        public static final int dialog_battery_safe = 2131558694;

        public static final int dialog_change_photo = 2131558695;

        public static final int dialog_exit_from_account = 2131558696;

        public static final int dialog_genre_sheet = 2131558697;

        public static final int dialog_player_clock_sheet = 2131558698;

        public static final int dialog_player_menu_sheet = 2131558699;

        public static final int dialog_podcast_sheet = 2131558700;

        public static final int dialog_remove_photo = 2131558701;

        public static final int dialog_station_sheet = 2131558702;

        public static final int dialog_track_service_sheet = 2131558703;

        public static final int dialog_tracks_menu_sheet = 2131558704;

        public static final int dialog_tracks_player_info_sheet = 2131558705;

        public static final int fragment_call_code = 2131558728;

        public static final int fragment_clock = 2131558729;

        public static final int fragment_cloud_payments = 2131558730;

        public static final int fragment_collapsing = 2131558731;

        public static final int fragment_events = 2131558732;

        public static final int fragment_list = 2131558733;

        public static final int fragment_my_record_new = 2131558734;

        public static final int fragment_new_login_modal = 2131558735;

        public static final int fragment_player = 2131558736;

        public static final int fragment_player_page = 2131558737;

        public static final int fragment_podcast = 2131558738;

        public static final int fragment_podcasts = 2131558739;

        public static final int fragment_premium = 2131558740;

        public static final int fragment_profile = 2131558741;

        public static final int fragment_radios = 2131558742;

        public static final int fragment_search_page = 2131558743;

        public static final int fragment_splash = 2131558744;

        public static final int fragment_station_history = 2131558745;

        public static final int fragment_tracks_player = 2131558746;

        public static final int fragment_tracks_player_page = 2131558747;

        public static final int fragment_web = 2131558748;

        public static final int fragment_webview = 2131558749;

        public static final int include_account_type = 2131558767;

        public static final int include_connect_social = 2131558768;

        public static final int include_form_city_select = 2131558769;

        public static final int include_form_email_notifications = 2131558770;

        public static final int include_play_button = 2131558771;

        public static final int include_radios_actions = 2131558772;

        public static final int include_recycler = 2131558773;

        public static final int include_search_actions = 2131558774;

        public static final int include_stream_quality = 2131558775;

        public static final int include_toolbar = 2131558776;

        public static final int include_toolbar_new = 2131558777;

        public static final int include_toolbar_title = 2131558778;

        public static final int include_toolbar_title_new = 2131558779;

        public static final int include_track_status = 2131558780;

        public static final int item_authorise = 2131558781;

        public static final int item_big_title = 2131558782;

        public static final int item_current_ad = 2131558783;

        public static final int item_current_container = 2131558784;

        public static final int item_current_track = 2131558785;

        public static final int item_empty = 2131558786;

        public static final int item_empty_search = 2131558787;

        public static final int item_gray_title = 2131558788;

        public static final int item_horizontal_list = 2131558789;

        public static final int item_load = 2131558790;

        public static final int item_middle_title = 2131558791;

        public static final int item_native_ad = 2131558792;

        public static final int item_orange_button = 2131558793;

        public static final int item_orange_title = 2131558794;

        public static final int item_player_title = 2131558795;

        public static final int item_podcast = 2131558796;

        public static final int item_podcast_horizontal_list = 2131558797;

        public static final int item_podcast_list = 2131558798;

        public static final int item_podcast_track = 2131558799;

        public static final int item_recent_search = 2131558800;

        public static final int item_record_city = 2131558801;

        public static final int item_request_premium = 2131558802;

        public static final int item_search = 2131558803;

        public static final int item_search_results_title = 2131558804;

        public static final int item_select = 2131558805;

        public static final int item_service = 2131558806;

        public static final int item_service_bottom = 2131558807;

        public static final int item_station = 2131558808;

        public static final int item_station_horizontal_list = 2131558809;

        public static final int item_status_description_premium = 2131558810;

        public static final int item_status_premium = 2131558811;

        public static final int item_switch = 2131558812;

        public static final int item_tag = 2131558813;

        public static final int item_title = 2131558814;

        public static final int item_track = 2131558815;

        public static final int item_track_horizontal_list = 2131558816;

        public static final int item_tracks_player_title = 2131558817;

        public static final int item_whitespace = 2131558818;

        public static final int my_record_go_to_premium = 2131558960;

        public static final int my_record_go_to_premium_new = 2131558961;

        public static final int paginator_item = 2131558978;

        public static final int playlistcore_big_notification_content_fixed = 2131558979;

        public static final int playlistcore_notification_content_fixed = 2131558980;

        public static final int premium_lable = 2131558997;

        public static final int premium_variant = 2131558998;

        public static final int premium_variant_new = 2131558999;

        public static final int profile_edit_container_new = 2131559000;

        public static final int record_stations_sheet = 2131559001;

        public static final int screen_auth_code = 2131559003;

        public static final int spinner_dropdown_item_history = 2131559010;

        public static final int spinner_item_history = 2131559011;

        public static final int subscription_info_dialog = 2131559012;

        public static final int view_all_tab_custom = 2131559017;

        public static final int view_equalizer = 2131559018;

        public static final int view_rec = 2131559019;

        public static final int view_yandex_native_ad = 2131559020;

        private layout() {}
    }

    public static final class menu {
        public static final int bottom_navigation = 2131689473;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;

        public static final int ic_launcher_round = 2131755009;

        private mipmap() {}
    }

    public static final class raw {
        /** <p>This is the raw filename.
@eg '@raw/file' refers to the file 'res/raw/file.xml'
or 'res/raw/file.png' etc.    */
        public static final int cert = 2131886119;

        private raw() {}
    }

    public static final class string {
        public static final int Continue = 2131951616;

        public static final int accept_policy_and_agree = 2131951645;

        public static final int account_already_registered = 2131951646;

        public static final int account_type = 2131951647;

        public static final int account_type_description_apple = 2131951648;

        public static final int account_type_description_web = 2131951649;

        public static final int add_to_favorites = 2131951651;

        public static final int add_to_favorites_button = 2131951652;

        public static final int advertisement = 2131951653;

        public static final int agreement_not_accepted = 2131951654;

        public static final int alarm = 2131951703;

        public static final int alarm_alert_warning = 2131951704;

        public static final int all = 2131951705;

        public static final int all_stations = 2131951706;

        public static final int allow = 2131951707;

        public static final int already_owned_purchase = 2131951708;

        public static final int another_way = 2131951710;

        public static final int app_name = 2131951711;

        public static final int attention = 2131951725;

        public static final int auth_code_change_email = 2131951726;

        public static final int auth_code_resend = 2131951727;

        public static final int auth_code_resend_in = 2131951728;

        public static final int auth_code_sent_to = 2131951729;

        public static final int auth_code_title = 2131951730;

        public static final int authorise_action = 2131951731;

        public static final int authorise_app_not_found = 2131951732;

        public static final int authorise_description = 2131951733;

        public static final int authorise_description_old_favorites = 2131951734;

        public static final int available = 2131951736;

        public static final int back = 2131951737;

        public static final int bank_app_is_not_installed = 2131951738;

        public static final int broadcasting_city = 2131951796;

        public static final int buy = 2131951797;

        public static final int cancel = 2131951808;

        public static final int cancel_premium = 2131951809;

        public static final int channels = 2131951810;

        public static final int chat_banned_2_txt = 2131951814;

        public static final int chat_banned_txt = 2131951815;

        public static final int chat_phone_call = 2131951816;

        public static final int chat_phone_call_button = 2131951817;

        public static final int chat_phone_call_button_new = 2131951818;

        public static final int chat_phone_call_placeholder = 2131951819;

        public static final int chat_phone_call_with_number = 2131951820;

        public static final int chat_phone_call_wrong_number = 2131951821;

        public static final int chat_phone_verification_format_error = 2131951822;

        public static final int chat_phone_verification_no_connection = 2131951823;

        public static final int chat_phone_verification_success = 2131951824;

        public static final int chat_with_studio = 2131951825;

        public static final int circle_music_s_status = 2131951826;

        public static final int city = 2131951827;

        public static final int city_hint = 2131951828;

        public static final int clear_search = 2131951829;

        public static final int close_search = 2131951835;

        public static final int code_edit_text_description = 2131951837;

        public static final int code_from_sms = 2131951838;

        public static final int code_from_sms_hint = 2131951839;

        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951840;

        public static final int confirm = 2131951887;

        public static final int confirm_phone_new = 2131951888;

        public static final int confirm_phone_number = 2131951889;

        public static final int confirm_phone_number_new = 2131951890;

        public static final int connect_social = 2131951891;

        public static final int connected_social = 2131951892;

        public static final int contacts = 2131951893;

        public static final int continue_with = 2131951894;

        public static final int converter_service_channel_description = 2131951895;

        public static final int converter_service_channel_title = 2131951896;

        public static final int converter_service_notification_title = 2131951897;

        public static final int copy = 2131951898;

        public static final int default_web_client_id = 2131951947;

        public static final int delete = 2131951949;

        public static final int disable_ads = 2131951950;

        public static final int disconnect_fb_question = 2131951951;

        public static final int disconnect_vk_question = 2131951952;

        public static final int dont_leave_page = 2131951955;

        public static final int dont_show = 2131951956;

        public static final int edit = 2131951975;

        public static final int edit_services = 2131951976;

        public static final int email = 2131951977;

        public static final int email_hint = 2131951978;

        public static final int email_new_hint = 2131951979;

        public static final int email_notificatoins = 2131951980;

        public static final int email_notificatoins_actions = 2131951981;

        public static final int enter = 2131951982;

        public static final int enter_title_profile = 2131951983;

        public static final int enter_with = 2131951984;

        public static final int entries = 2131951985;

        public static final int error_autorization_401 = 2131951987;

        public static final int error_confirm_code = 2131951988;

        public static final int error_connection = 2131951989;

        public static final int error_delete_file = 2131951990;

        public static final int error_email_incorrect = 2131951991;

        public static final int error_file_not_found = 2131951992;

        public static final int error_general = 2131951993;

        public static final int error_internet_connection = 2131951995;

        public static final int error_loading = 2131951996;

        public static final int error_no_rights_403 = 2131951997;

        public static final int error_purchase = 2131951998;

        public static final int error_send_sms = 2131951999;

        public static final int error_server_error_500 = 2131952000;

        public static final int error_server_validation = 2131952001;

        public static final int error_token = 2131952002;

        public static final int error_unprocessable_422 = 2131952003;

        public static final int error_user = 2131952004;

        public static final int event = 2131952005;

        public static final int events = 2131952006;

        public static final int facebook = 2131952069;

        public static final int facebook_app_id = 2131952070;

        public static final int facebook_client_token = 2131952071;

        public static final int favorite_add_success = 2131952075;

        public static final int favorite_channels = 2131952076;

        public static final int favorite_releases = 2131952077;

        public static final int favorite_remove_success = 2131952078;

        public static final int favorite_tracks = 2131952079;

        public static final int favorites = 2131952080;

        public static final int favorites_channels = 2131952081;

        public static final int favorites_podcast_added = 2131952082;

        public static final int favorites_podcast_track_added = 2131952083;

        public static final int favorites_podcasts = 2131952084;

        public static final int favorites_search_podcasts = 2131952085;

        public static final int favorites_search_tracks = 2131952086;

        public static final int favorites_station_added = 2131952087;

        public static final int favorites_stations = 2131952088;

        public static final int favorites_track_added = 2131952089;

        public static final int favorites_tracks = 2131952090;

        public static final int fb_login_protocol_scheme = 2131952091;

        public static final int firebase_database_url = 2131952093;

        public static final int follow = 2131952094;

        public static final int follow_podcast = 2131952095;

        public static final int forgot_password = 2131952096;

        public static final int free_thirty_days = 2131952097;

        public static final int gcm_defaultSenderId = 2131952098;

        public static final int get_code = 2131952099;

        public static final int go_to_premium = 2131952100;

        public static final int google_api_key = 2131952101;

        public static final int google_app_id = 2131952102;

        public static final int google_crash_reporting_api_key = 2131952103;

        public static final int google_storage_bucket = 2131952104;

        public static final int grand_access_to_storage = 2131952105;

        public static final int history = 2131952107;

        public static final int last_name = 2131952127;

        public static final int last_name_hint = 2131952128;

        public static final int left_cancel = 2131952129;

        public static final int listen = 2131952130;

        public static final int login = 2131952135;

        public static final int login_and_sync_your_data = 2131952136;

        public static final int logout_dialog = 2131952137;

        public static final int lorem_ipsum = 2131952138;

        public static final int messageConnected = 2131952287;

        public static final int messageDisconnected = 2131952288;

        public static final int messageDisconnecting = 2131952289;

        public static final int messages = 2131952290;

        public static final int minutes_0 = 2131952292;

        public static final int minutes_1 = 2131952293;

        public static final int minutes_11_19 = 2131952294;

        public static final int minutes_2 = 2131952295;

        public static final int minutes_3 = 2131952296;

        public static final int minutes_4 = 2131952297;

        public static final int minutes_5 = 2131952298;

        public static final int minutes_6 = 2131952299;

        public static final int minutes_7 = 2131952300;

        public static final int minutes_8 = 2131952301;

        public static final int minutes_9 = 2131952302;

        public static final int minutes_ago = 2131952303;

        public static final int music_services = 2131952408;

        public static final int name = 2131952409;

        public static final int name_hint = 2131952410;

        public static final int new_label = 2131952415;

        public static final int new_label_small = 2131952416;

        public static final int news = 2131952417;

        public static final int newsletter = 2131952418;

        public static final int no_alarmclock_permission = 2131952420;

        public static final int no_cities = 2131952421;

        public static final int no_data = 2131952422;

        public static final int no_events = 2131952423;

        public static final int no_favorite_podcast_tracks = 2131952424;

        public static final int no_favorite_podcasts = 2131952425;

        public static final int no_favorite_stations = 2131952426;

        public static final int no_favorite_tracks = 2131952427;

        public static final int no_podcasts = 2131952428;

        public static final int no_recently_listened = 2131952429;

        public static final int no_records = 2131952430;

        public static final int no_stations = 2131952432;

        public static final int not_found = 2131952433;

        public static final int notificationCloseAction = 2131952436;

        public static final int notifications = 2131952439;

        public static final int now_playing = 2131952440;

        public static final int now_playing_short = 2131952441;

        public static final int now_track_playing = 2131952442;

        public static final int ok = 2131952443;

        public static final int open = 2131952444;

        public static final int password = 2131952447;

        public static final int password_hint = 2131952448;

        public static final int permission_power_safe_alarmclok = 2131952457;

        public static final int phone = 2131952459;

        public static final int phone_hint = 2131952460;

        public static final int player = 2131952462;

        public static final int please_wait = 2131952469;

        public static final int podcast = 2131952470;

        public static final int podcast_subscriptions = 2131952471;

        public static final int podcast_tracks = 2131952472;

        public static final int podcast_tracks_0 = 2131952473;

        public static final int podcast_tracks_1 = 2131952474;

        public static final int podcast_tracks_11_19 = 2131952475;

        public static final int podcast_tracks_2 = 2131952476;

        public static final int podcast_tracks_3 = 2131952477;

        public static final int podcast_tracks_4 = 2131952478;

        public static final int podcast_tracks_5 = 2131952479;

        public static final int podcast_tracks_6 = 2131952480;

        public static final int podcast_tracks_7 = 2131952481;

        public static final int podcast_tracks_8 = 2131952482;

        public static final int podcast_tracks_9 = 2131952483;

        public static final int podcasts = 2131952484;

        public static final int popular = 2131952485;

        public static final int powersafe_for_playback_permission = 2131952486;

        public static final int premium = 2131952488;

        public static final int premium_account = 2131952489;

        public static final int premium_check_1 = 2131952490;

        public static final int premium_check_2 = 2131952491;

        public static final int premium_check_3 = 2131952492;

        public static final int premium_description = 2131952493;

        public static final int privacy_policy = 2131952496;

        public static final int profile = 2131952497;

        public static final int profile_favorite_description = 2131952498;

        public static final int profile_login_logout = 2131952499;

        public static final int profile_login_register = 2131952500;

        public static final int profile_quality_description = 2131952501;

        public static final int profile_quolity = 2131952502;

        public static final int project_id = 2131952503;

        public static final int quality_high = 2131952504;

        public static final int quality_low = 2131952505;

        public static final int quality_medium = 2131952506;

        public static final int radio = 2131952507;

        public static final int radio_all = 2131952508;

        public static final int radio_bottom_sheet_channel_favorite = 2131952509;

        public static final int radio_bottom_sheet_channel_favorite_remove = 2131952510;

        public static final int radio_bottom_sheet_channel_history = 2131952511;

        public static final int radio_bottom_sheet_channel_share = 2131952512;

        public static final int radio_bottom_sheet_favorite = 2131952513;

        public static final int radio_bottom_sheet_favorite_remove = 2131952514;

        public static final int radio_bottom_sheet_pause = 2131952515;

        public static final int radio_bottom_sheet_play = 2131952516;

        public static final int radio_bottom_sheet_share = 2131952517;

        public static final int radio_bottom_sheet_sort = 2131952518;

        public static final int radio_bottom_sheet_track_share = 2131952519;

        public static final int radio_bottom_sheet_track_share_apple = 2131952520;

        public static final int radio_bottom_sheet_track_share_spotify = 2131952521;

        public static final int radio_bottom_sheet_track_share_vk = 2131952522;

        public static final int radio_bottom_sheet_track_share_yandex = 2131952523;

        public static final int radio_bottom_sheet_track_share_youtube = 2131952524;

        public static final int radio_channels = 2131952525;

        public static final int radio_favorite = 2131952526;

        public static final int radio_search = 2131952527;

        public static final int radio_search_favorites = 2131952528;

        public static final int radio_sort_done = 2131952529;

        public static final int radio_styles = 2131952530;

        public static final int ready = 2131952533;

        public static final int rec = 2131952534;

        public static final int recently_listened = 2131952535;

        public static final int record_audio_denied = 2131952536;

        public static final int record_is_finihsed = 2131952537;

        public static final int records = 2131952538;

        public static final int remove_from_favorites = 2131952539;

        public static final int remove_from_favorites_button = 2131952540;

        public static final int resend_code = 2131952541;

        public static final int restore = 2131952542;

        public static final int rub_symbol = 2131952545;

        public static final int saint_petersburg = 2131952546;

        public static final int save = 2131952547;

        public static final int search = 2131952548;

        public static final int search_empty = 2131952549;

        public static final int search_hint = 2131952550;

        public static final int search_history = 2131952551;

        public static final int search_podcasts = 2131952553;

        public static final int search_podcasts_subscriptions = 2131952554;

        public static final int search_recently_listened = 2131952555;

        public static final int settings = 2131952561;

        public static final int share = 2131952562;

        public static final int share_template_channel = 2131952563;

        public static final int share_template_podcast = 2131952564;

        public static final int share_template_podcast_track = 2131952565;

        public static final int share_template_track = 2131952566;

        public static final int social_connect = 2131952571;

        public static final int social_connect_description = 2131952572;

        public static final int standard = 2131952575;

        public static final int styles = 2131952580;

        public static final int subscribe_a_month = 2131952581;

        public static final int subscribe_a_month_description = 2131952582;

        public static final int subscribe_a_year = 2131952583;

        public static final int subscription_info_dialog_error = 2131952584;

        public static final int subscription_loading = 2131952585;

        public static final int subscription_owned = 2131952586;

        public static final int subscriptions = 2131952587;

        public static final int tabbar_chat = 2131952591;

        public static final int tabbar_events = 2131952592;

        public static final int tabbar_music = 2131952593;

        public static final int tabbar_my_record = 2131952594;

        public static final int tabbar_radio = 2131952595;

        public static final int terms_of_use = 2131952597;

        public static final int text_btn_change_status_premium = 2131952599;

        public static final int text_btn_change_status_premium_to_activ = 2131952600;

        public static final int text_btn_toast_apply = 2131952601;

        public static final int text_btn_toast_apply_subscrib = 2131952602;

        public static final int text_btn_toast_deny = 2131952603;

        public static final int text_header_go_to_premium = 2131952604;

        public static final int text_header_premium_variant = 2131952605;

        public static final int text_onesignal_secret_feature = 2131952606;

        public static final int text_premium_request_sub_title = 2131952607;

        public static final int text_premium_request_title = 2131952608;

        public static final int text_premium_status = 2131952609;

        public static final int text_sub_title_premium_toast = 2131952610;

        public static final int text_sub_title_premium_toast_subscrib = 2131952611;

        public static final int text_text_on_status_premium_month = 2131952612;

        public static final int text_text_on_status_premium_year = 2131952613;

        public static final int text_text_one_status_descrip = 2131952614;

        public static final int text_text_two_status_descrip = 2131952615;

        public static final int text_text_two_status_premium = 2131952616;

        public static final int text_title_premium_toast = 2131952617;

        public static final int text_title_premium_toast_subscrib = 2131952618;

        public static final int text_txt_premium_status = 2131952619;

        public static final int text_txt_premium_status_end = 2131952620;

        public static final int the_day_before_yesterday = 2131952621;

        public static final int the_day_before_yesterday_format = 2131952622;

        public static final int timer = 2131952623;

        public static final int today = 2131952625;

        public static final int today_format = 2131952626;

        public static final int tracklist = 2131952630;

        public static final int type_message_hint = 2131952790;

        public static final int unfollow = 2131952791;

        public static final int unfollow_podcast = 2131952792;

        public static final int update_errors = 2131952794;

        public static final int update_reload = 2131952795;

        public static final int update_success = 2131952796;

        public static final int user_agreement = 2131952797;

        public static final int user_agreement_in_message = 2131952798;

        public static final int user_agreement_message = 2131952799;

        public static final int validator_fill_email = 2131952802;

        public static final int validator_fill_last_name = 2131952803;

        public static final int validator_fill_name = 2131952804;

        public static final int validator_fill_password = 2131952805;

        public static final int validator_select_city = 2131952806;

        public static final int validator_wrong_email = 2131952807;

        public static final int validator_wrong_password = 2131952808;

        public static final int vkontakte = 2131952866;

        public static final int write_external_storage_denied = 2131952869;

        public static final int yesterday = 2131952875;

        public static final int yesterday_format = 2131952876;

        private string() {}
    }

    public static final class style {
        public static final int AlertDialogTheme = 2132017158;

        public static final int Alert_Button_Neutral = 2132017154;

        public static final int Alert_Button_Positive = 2132017155;

        public static final int AppDayNightTheme = 2132017169;

        public static final int AppTheme = 2132017170;

        public static final int AppTheme_NumberPicker = 2132017171;

        public static final int AppTheme_TimePicker = 2132017172;

        public static final int AppTheme_TimePickerBase = 2132017173;

        public static final int BaseButton = 2132017451;

        public static final int BaseButtonSmall = 2132017452;

        public static final int BaseButtonSmallest = 2132017453;

        public static final int BaseEditText = 2132017454;

        public static final int BaseTextView = 2132017456;

        public static final int BaseTheme = 2132017457;

        public static final int BaseTranslucentTheme = 2132017458;

        public static final int BlackButton = 2132017465;

        public static final int BlockTitleTextView = 2132017466;

        public static final int BodyTextStyleCenter = 2132017469;

        public static final int BottomSheetDialog = 2132017470;

        public static final int ChatEditText = 2132017474;

        public static final int ChipStyle = 2132017475;

        public static final int ChipTextStyle = 2132017476;

        public static final int DarkOvalButtonSmallest = 2132017477;

        public static final int DialogSlideAnimation = 2132017485;

        public static final int DinProMediumTextView = 2132017487;

        public static final int FormDescription = 2132017523;

        public static final int FormEditText = 2132017524;

        public static final int FormText = 2132017525;

        public static final int FormTitle = 2132017526;

        public static final int FragmentDialog_Error_Style = 2132017527;

        public static final int FullScreenTheme = 2132017528;

        public static final int GreenButtonSmallest = 2132017529;

        public static final int GreenEmptyButtonSmallest = 2132017530;

        public static final int MyAlertDialogTheme = 2132017572;

        public static final int MyRecordHeaderBottomTitle = 2132017573;

        public static final int MyRecordHeaderBottomValue = 2132017574;

        public static final int MyTitleTextStyle = 2132017575;

        public static final int OrangeButton = 2132017576;

        public static final int OrangeButtonNew = 2132017577;

        public static final int OrangeButtonSmall = 2132017578;

        public static final int OrangeButtonSmallest = 2132017579;

        public static final int OrangeEmptyButtonSmallest = 2132017580;

        public static final int PhoneFormTitle = 2132017581;

        public static final int PopupMenu = 2132017596;

        public static final int ProgressBarAccent = 2132017628;

        public static final int ProgressBarBase = 2132017629;

        public static final int ProgressBarWhite = 2132017630;

        public static final int ProgressBarWhiteAlpha54 = 2132017631;

        public static final int RadiosHeader = 2132017632;

        public static final int RadiosHeaderExpanded = 2132017633;

        public static final int RobotoMediumTextView = 2132017634;

        public static final int RobotoRegularTextView = 2132017635;

        public static final int SearchEditText = 2132017653;

        public static final int SplashFullScreenTheme = 2132017717;

        public static final int SplashTranslucentTheme = 2132017718;

        public static final int TabLayout = 2132017719;

        public static final int TabText = 2132017720;

        public static final int TagButton = 2132017721;

        public static final int TextStyleBottomNavigation = 2132017847;

        public static final int ThemeOverlay_Record_CheckBoxOnDark = 2132018070;

        public static final int TitleSmallTextView = 2132018071;

        public static final int TitleTextStyleCenter = 2132018072;

        public static final int TitleTextView = 2132018073;

        public static final int TransparentTranslucentTheme = 2132018074;

        public static final int UsualTheme = 2132018075;

        public static final int UsualTranslucentTheme = 2132018076;

        public static final int WebViewAlertDialogTheme = 2132018078;

        public static final int WebViewTheme = 2132018079;

        public static final int bottomSheetStyleWrapper = 2132018464;

        public static final int btn_change_status_premium = 2132018465;

        public static final int btn_toast_apply = 2132018466;

        public static final int btn_toast_deny = 2132018467;

        public static final int image_go_to_premium = 2132018517;

        public static final int image_logo = 2132018518;

        public static final int image_premium_variant = 2132018519;

        public static final int img_activ = 2132018520;

        public static final int line_hor = 2132018521;

        public static final int line_ver = 2132018522;

        public static final int premium_card = 2132018537;

        public static final int premium_go_to = 2132018538;

        public static final int premium_go_to_item = 2132018539;

        public static final int premium_icon = 2132018540;

        public static final int premium_lable = 2132018541;

        public static final int premium_request_sub_title = 2132018542;

        public static final int premium_request_title = 2132018543;

        public static final int premium_status = 2132018544;

        public static final int premium_status_item = 2132018545;

        public static final int spinnerDropDownItemStyle = 2132018546;

        public static final int spinnerItemStyle = 2132018547;

        public static final int sub_title_premium_toast = 2132018548;

        public static final int text_go_to_premium = 2132018549;

        public static final int text_header_go_to_premium = 2132018550;

        public static final int text_header_premium_variant = 2132018551;

        public static final int text_one = 2132018552;

        public static final int text_one_item = 2132018553;

        public static final int text_one_premium_variant = 2132018554;

        public static final int text_two = 2132018555;

        public static final int text_two_item = 2132018556;

        public static final int text_two_premium_variant = 2132018557;

        public static final int title_premium_toast = 2132018558;

        public static final int txt_premium_status = 2132018573;

        private style() {}
    }

    public static final class styleable {
        public static final int[] EqualizerView = new int[]{2130968637, 2130969274};

        public static final int EqualizerView_animDuration = 0;

        public static final int EqualizerView_foregroundColor = 1;

        /**  Attributes that can be used with a SmsCodeEditText.
           <p>Includes the following attributes:</p>

           <table>
            <colgroup align="left" />
            <colgroup align="left" />
            <tr><th>Attribute</th><th>Description</th></tr>

            <tr><td><code>{@link #SmsCodeEditText_scet_backgroundColor com.evroren.recradio:scet_backgroundColor}</code></td><td></td></tr>
            <tr><td><code>{@link #SmsCodeEditText_scet_backgroundCorrectColor com.evroren.recradio:scet_backgroundCorrectColor}</code></td><td></td></tr>
            <tr><td><code>{@link #SmsCodeEditText_scet_backgroundFocusedColor com.evroren.recradio:scet_backgroundFocusedColor}</code></td><td></td></tr>
            <tr><td><code>{@link #SmsCodeEditText_scet_backgroundIncorrectColor com.evroren.recradio:scet_backgroundIncorrectColor}</code></td><td></td></tr>
            <tr><td><code>{@link #SmsCodeEditText_scet_borderColor com.evroren.recradio:scet_borderColor}</code></td><td></td></tr>
            <tr><td><code>{@link #SmsCodeEditText_scet_borderCorrectColor com.evroren.recradio:scet_borderCorrectColor}</code></td><td></td></tr>
            <tr><td><code>{@link #SmsCodeEditText_scet_borderFocusedColor com.evroren.recradio:scet_borderFocusedColor}</code></td><td></td></tr>
            <tr><td><code>{@link #SmsCodeEditText_scet_borderIncorrectColor com.evroren.recradio:scet_borderIncorrectColor}</code></td><td></td></tr>
            <tr><td><code>{@link #SmsCodeEditText_scet_borderWidth com.evroren.recradio:scet_borderWidth}</code></td><td></td></tr>
            <tr><td><code>{@link #SmsCodeEditText_scet_cornersRadius com.evroren.recradio:scet_cornersRadius}</code></td><td></td></tr>
            </table>
           @see #SmsCodeEditText_scet_backgroundColor
           @see #SmsCodeEditText_scet_backgroundCorrectColor
           @see #SmsCodeEditText_scet_backgroundFocusedColor
           @see #SmsCodeEditText_scet_backgroundIncorrectColor
           @see #SmsCodeEditText_scet_borderColor
           @see #SmsCodeEditText_scet_borderCorrectColor
           @see #SmsCodeEditText_scet_borderFocusedColor
           @see #SmsCodeEditText_scet_borderIncorrectColor
           @see #SmsCodeEditText_scet_borderWidth
           @see #SmsCodeEditText_scet_cornersRadius
          */
        public static final int[] SmsCodeEditText = new int[]{2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818,
                2130969819, 2130969820, 2130969821, 2130969822};

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scet_backgroundColor}
          attribute's value can be found in the {@link #SmsCodeEditText} array.
          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    "<code>#<i>aarrggbb</i></code>".
    <p>This may also be a reference to a resource (in the form
    "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
    theme attribute (in the form
    "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
    containing a value of this type.
          @attr name com.evroren.recradio:scet_backgroundColor
        */
        public static final int SmsCodeEditText_scet_backgroundColor = 0;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scet_backgroundCorrectColor}
          attribute's value can be found in the {@link #SmsCodeEditText} array.
          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    "<code>#<i>aarrggbb</i></code>".
    <p>This may also be a reference to a resource (in the form
    "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
    theme attribute (in the form
    "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
    containing a value of this type.
          @attr name com.evroren.recradio:scet_backgroundCorrectColor
        */
        public static final int SmsCodeEditText_scet_backgroundCorrectColor = 1;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scet_backgroundFocusedColor}
          attribute's value can be found in the {@link #SmsCodeEditText} array.
          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    "<code>#<i>aarrggbb</i></code>".
    <p>This may also be a reference to a resource (in the form
    "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
    theme attribute (in the form
    "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
    containing a value of this type.
          @attr name com.evroren.recradio:scet_backgroundFocusedColor
        */
        public static final int SmsCodeEditText_scet_backgroundFocusedColor = 2;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scet_backgroundIncorrectColor}
          attribute's value can be found in the {@link #SmsCodeEditText} array.
          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    "<code>#<i>aarrggbb</i></code>".
    <p>This may also be a reference to a resource (in the form
    "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
    theme attribute (in the form
    "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
    containing a value of this type.
          @attr name com.evroren.recradio:scet_backgroundIncorrectColor
        */
        public static final int SmsCodeEditText_scet_backgroundIncorrectColor = 3;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scet_borderColor}
          attribute's value can be found in the {@link #SmsCodeEditText} array.
          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    "<code>#<i>aarrggbb</i></code>".
    <p>This may also be a reference to a resource (in the form
    "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
    theme attribute (in the form
    "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
    containing a value of this type.
          @attr name com.evroren.recradio:scet_borderColor
        */
        public static final int SmsCodeEditText_scet_borderColor = 4;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scet_borderCorrectColor}
          attribute's value can be found in the {@link #SmsCodeEditText} array.
          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    "<code>#<i>aarrggbb</i></code>".
    <p>This may also be a reference to a resource (in the form
    "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
    theme attribute (in the form
    "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
    containing a value of this type.
          @attr name com.evroren.recradio:scet_borderCorrectColor
        */
        public static final int SmsCodeEditText_scet_borderCorrectColor = 5;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scet_borderFocusedColor}
          attribute's value can be found in the {@link #SmsCodeEditText} array.
          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    "<code>#<i>aarrggbb</i></code>".
    <p>This may also be a reference to a resource (in the form
    "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
    theme attribute (in the form
    "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
    containing a value of this type.
          @attr name com.evroren.recradio:scet_borderFocusedColor
        */
        public static final int SmsCodeEditText_scet_borderFocusedColor = 6;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scet_borderIncorrectColor}
          attribute's value can be found in the {@link #SmsCodeEditText} array.
          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    "<code>#<i>aarrggbb</i></code>".
    <p>This may also be a reference to a resource (in the form
    "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
    theme attribute (in the form
    "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
    containing a value of this type.
          @attr name com.evroren.recradio:scet_borderIncorrectColor
        */
        public static final int SmsCodeEditText_scet_borderIncorrectColor = 7;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scet_borderWidth}
          attribute's value can be found in the {@link #SmsCodeEditText} array.
          <p>May be a float value, such as "<code>1.2</code>".

    <p>May be a fractional value, which takes one of the following forms:
    <ul>
      <li><code><em>%</em></code>percentage of the base size</li>
      <li><code><em>%</em>p</code>percentage of the parent size</li>
    </ul>
          @attr name com.evroren.recradio:scet_borderWidth
        */
        public static final int SmsCodeEditText_scet_borderWidth = 8;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scet_cornersRadius}
          attribute's value can be found in the {@link #SmsCodeEditText} array.
          <p>May be a float value, such as "<code>1.2</code>".

    <p>May be a fractional value, which takes one of the following forms:
    <ul>
      <li><code><em>%</em></code>percentage of the base size</li>
      <li><code><em>%</em>p</code>percentage of the parent size</li>
    </ul>
          @attr name com.evroren.recradio:scet_cornersRadius
        */
        public static final int SmsCodeEditText_scet_cornersRadius = 9;

        /**  Attributes that can be used with a SmsCodeEditTextGroup.
           <p>Includes the following attributes:</p>

           <table>
            <colgroup align="left" />
            <colgroup align="left" />
            <tr><th>Attribute</th><th>Description</th></tr>

            <tr><td><code>{@link #SmsCodeEditTextGroup_scetg_cell_background com.evroren.recradio:scetg_cell_background}</code></td><td>A color value, in the form of <code>#<i>rgb</i></code>, <code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or <code>#<i>aarrggbb</i></code>.</td></tr>
            <tr><td><code>{@link #SmsCodeEditTextGroup_scetg_cell_correct_background com.evroren.recradio:scetg_cell_correct_background}</code></td><td>A color value, in the form of <code>#<i>rgb</i></code>, <code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or <code>#<i>aarrggbb</i></code>.</td></tr>
            <tr><td><code>{@link #SmsCodeEditTextGroup_scetg_cell_height com.evroren.recradio:scetg_cell_height}</code></td><td></td></tr>
            <tr><td><code>{@link #SmsCodeEditTextGroup_scetg_cell_incorrect_background com.evroren.recradio:scetg_cell_incorrect_background}</code></td><td>A color value, in the form of <code>#<i>rgb</i></code>, <code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or <code>#<i>aarrggbb</i></code>.</td></tr>
            <tr><td><code>{@link #SmsCodeEditTextGroup_scetg_cell_width com.evroren.recradio:scetg_cell_width}</code></td><td></td></tr>
            <tr><td><code>{@link #SmsCodeEditTextGroup_scetg_code_length com.evroren.recradio:scetg_code_length}</code></td><td></td></tr>
            <tr><td><code>{@link #SmsCodeEditTextGroup_scetg_spacing com.evroren.recradio:scetg_spacing}</code></td><td></td></tr>
            <tr><td><code>{@link #SmsCodeEditTextGroup_scetg_textColor com.evroren.recradio:scetg_textColor}</code></td><td>A color value, in the form of <code>#<i>rgb</i></code>, <code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or <code>#<i>aarrggbb</i></code>.</td></tr>
            <tr><td><code>{@link #SmsCodeEditTextGroup_scetg_textColor_correct com.evroren.recradio:scetg_textColor_correct}</code></td><td>A color value, in the form of <code>#<i>rgb</i></code>, <code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or <code>#<i>aarrggbb</i></code>.</td></tr>
            <tr><td><code>{@link #SmsCodeEditTextGroup_scetg_textColor_incorrect com.evroren.recradio:scetg_textColor_incorrect}</code></td><td>A color value, in the form of <code>#<i>rgb</i></code>, <code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or <code>#<i>aarrggbb</i></code>.</td></tr>
            <tr><td><code>{@link #SmsCodeEditTextGroup_scetg_textSize com.evroren.recradio:scetg_textSize}</code></td><td></td></tr>
            </table>
           @see #SmsCodeEditTextGroup_scetg_cell_background
           @see #SmsCodeEditTextGroup_scetg_cell_correct_background
           @see #SmsCodeEditTextGroup_scetg_cell_height
           @see #SmsCodeEditTextGroup_scetg_cell_incorrect_background
           @see #SmsCodeEditTextGroup_scetg_cell_width
           @see #SmsCodeEditTextGroup_scetg_code_length
           @see #SmsCodeEditTextGroup_scetg_spacing
           @see #SmsCodeEditTextGroup_scetg_textColor
           @see #SmsCodeEditTextGroup_scetg_textColor_correct
           @see #SmsCodeEditTextGroup_scetg_textColor_incorrect
           @see #SmsCodeEditTextGroup_scetg_textSize
          */
        public static final int[] SmsCodeEditTextGroup = new int[]{2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828,
                2130969829, 2130969830, 2130969831, 2130969832, 2130969833};

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scetg_cell_background}
          attribute's value can be found in the {@link #SmsCodeEditTextGroup} array.
          <p>A color value, in the form of <code>#<i>rgb</i></code>,
<code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or
<code>#<i>aarrggbb</i></code>.
          @attr name com.evroren.recradio:scetg_cell_background
        */
        public static final int SmsCodeEditTextGroup_scetg_cell_background = 0;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scetg_cell_correct_background}
          attribute's value can be found in the {@link #SmsCodeEditTextGroup} array.
          <p>A color value, in the form of <code>#<i>rgb</i></code>,
<code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or
<code>#<i>aarrggbb</i></code>.
          @attr name com.evroren.recradio:scetg_cell_correct_background
        */
        public static final int SmsCodeEditTextGroup_scetg_cell_correct_background = 1;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scetg_cell_height}
          attribute's value can be found in the {@link #SmsCodeEditTextGroup} array.
          <p>Dimension value, such as "<code>12dp</code>".

<p>May be specified as a dimension, which is a floating point count
followed by one of these units:
<code>'dp'</code> for density-independent pixels,
<code>'sp'</code> for scale-independent (mid-size) pixels,
<code>'px'</code> for screen pixels,
<code>'mm'</code> for millimeters,
<code>'pt'</code> for 1/72" points, or
<code>'in'</code> for inches.

<p>May be a fractional value, which takes one of the following forms:
<ul>
  <li><code><em>%</em></code>percentage of the base size</li>
  <li><code><em>%</em>p</code>percentage of the parent size</li>
</ul>
          @attr name com.evroren.recradio:scetg_cell_height
        */
        public static final int SmsCodeEditTextGroup_scetg_cell_height = 2;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scetg_cell_incorrect_background}
          attribute's value can be found in the {@link #SmsCodeEditTextGroup} array.
          <p>A color value, in the form of <code>#<i>rgb</i></code>,
<code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or
<code>#<i>aarrggbb</i></code>.
          @attr name com.evroren.recradio:scetg_cell_incorrect_background
        */
        public static final int SmsCodeEditTextGroup_scetg_cell_incorrect_background = 3;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scetg_cell_width}
          attribute's value can be found in the {@link #SmsCodeEditTextGroup} array.
          <p>Dimension value, such as "<code>12dp</code>".

<p>May be specified as a dimension, which is a floating point count
followed by one of these units:
<code>'dp'</code> for density-independent pixels,
<code>'sp'</code> for scale-independent (mid-size) pixels,
<code>'px'</code> for screen pixels,
<code>'mm'</code> for millimeters,
<code>'pt'</code> for 1/72" points, or
<code>'in'</code> for inches.

<p>May be a fractional value, which takes one of the following forms:
<ul>
  <li><code><em>%</em></code>percentage of the base size</li>
  <li><code><em>%</em>p</code>percentage of the parent size</li>
</ul>
          @attr name com.evroren.recradio:scetg_cell_width
        */
        public static final int SmsCodeEditTextGroup_scetg_cell_width = 4;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scetg_code_length}
          attribute's value can be found in the {@link #SmsCodeEditTextGroup} array.
          <p>May be an integer value, such as "<code>100</code>".
          @attr name com.evroren.recradio:scetg_code_length
        */
        public static final int SmsCodeEditTextGroup_scetg_code_length = 5;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scetg_spacing}
          attribute's value can be found in the {@link #SmsCodeEditTextGroup} array.
          <p>Dimension value, such as "<code>12dp</code>".

<p>May be specified as a dimension, which is a floating point count
followed by one of these units:
<code>'dp'</code> for density-independent pixels,
<code>'sp'</code> for scale-independent (mid-size) pixels,
<code>'px'</code> for screen pixels,
<code>'mm'</code> for millimeters,
<code>'pt'</code> for 1/72" points, or
<code>'in'</code> for inches.

<p>May be a fractional value, which takes one of the following forms:
<ul>
  <li><code><em>%</em></code>percentage of the base size</li>
  <li><code><em>%</em>p</code>percentage of the parent size</li>
</ul>
          @attr name com.evroren.recradio:scetg_spacing
        */
        public static final int SmsCodeEditTextGroup_scetg_spacing = 6;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scetg_textColor}
          attribute's value can be found in the {@link #SmsCodeEditTextGroup} array.
          <p>A color value, in the form of <code>#<i>rgb</i></code>,
<code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or
<code>#<i>aarrggbb</i></code>.
          @attr name com.evroren.recradio:scetg_textColor
        */
        public static final int SmsCodeEditTextGroup_scetg_textColor = 7;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scetg_textColor_correct}
          attribute's value can be found in the {@link #SmsCodeEditTextGroup} array.
          <p>A color value, in the form of <code>#<i>rgb</i></code>,
<code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or
<code>#<i>aarrggbb</i></code>.
          @attr name com.evroren.recradio:scetg_textColor_correct
        */
        public static final int SmsCodeEditTextGroup_scetg_textColor_correct = 8;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scetg_textColor_incorrect}
          attribute's value can be found in the {@link #SmsCodeEditTextGroup} array.
          <p>A color value, in the form of <code>#<i>rgb</i></code>,
<code>#<i>argb</i></code>, <code>#<i>rrggbb</i></code>, or
<code>#<i>aarrggbb</i></code>.
          @attr name com.evroren.recradio:scetg_textColor_incorrect
        */
        public static final int SmsCodeEditTextGroup_scetg_textColor_incorrect = 9;

        /**
          <p>This symbol is the offset where the {@link com.evroren.recradio.R.attr#scetg_textSize}
          attribute's value can be found in the {@link #SmsCodeEditTextGroup} array.
          <p>Dimension value, such as "<code>12dp</code>".

<p>May be specified as a dimension, which is a floating point count
followed by one of these units:
<code>'dp'</code> for density-independent pixels,
<code>'sp'</code> for scale-independent (mid-size) pixels,
<code>'px'</code> for screen pixels,
<code>'mm'</code> for millimeters,
<code>'pt'</code> for 1/72" points, or
<code>'in'</code> for inches.

<p>May be a fractional value, which takes one of the following forms:
<ul>
  <li><code><em>%</em></code>percentage of the base size</li>
  <li><code><em>%</em>p</code>percentage of the parent size</li>
</ul>
          @attr name com.evroren.recradio:scetg_textSize
        */
        public static final int SmsCodeEditTextGroup_scetg_textSize = 10;

        private styleable() {}
    }

    public static final class xml {
        public static final int automotive_app_desc = 2132148225;

        public static final int network_security_config = 2132148229;

        private xml() {}
    }
}
