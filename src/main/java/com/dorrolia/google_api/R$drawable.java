/*
 * Maps drawable names to fixed int identifiers that Android code passes to resource lookups in
 * place of names. Every field is a public static final int with a literal initializer, which makes
 * each one a compile-time constant that javac copies into any class reading it. A caller compiled
 * against an older copy keeps the old number even after this file changes. Values rise strictly in
 * the same order that the names sort, but not always by one, so no code may treat them as a dense
 * range or compute one id from another.
 */
package com.dorrolia.google_api;

/**
 * The class is final and has only a private constructor. It therefore works purely as a holder of
 * constants and can be neither subclassed nor created from outside.
 */
public final class R$drawable {

	/**
	 * Nothing in the class calls this constructor. It exists only to stop the compiler from adding
	 * a public default constructor.
	 */
	private R$drawable() {
	}

	/**
	 * This is the smallest value in the class. Each following entry adds one, so
	 * abc_action_bar_item_background_material is 2131165190 + 1 = 2131165191. The run stays
	 * unbroken through btn_radio_on_to_off_mtrl_animation at 2131165280.
	 */
	public final static int abc_ab_share_pack_mtrl_alpha = 2131165190;
	public final static int abc_action_bar_item_background_material = 2131165191;
	public final static int abc_btn_borderless_material = 2131165192;
	public final static int abc_btn_check_material = 2131165193;
	public final static int abc_btn_check_material_anim = 2131165194;
	public final static int abc_btn_check_to_on_mtrl_000 = 2131165195;
	public final static int abc_btn_check_to_on_mtrl_015 = 2131165196;
	public final static int abc_btn_colored_material = 2131165197;
	public final static int abc_btn_default_mtrl_shape = 2131165198;
	public final static int abc_btn_radio_material = 2131165199;
	public final static int abc_btn_radio_material_anim = 2131165200;
	public final static int abc_btn_radio_to_on_mtrl_000 = 2131165201;
	public final static int abc_btn_radio_to_on_mtrl_015 = 2131165202;
	/**
	 * Numeric suffixes such as 00001 and 00012 are only part of the name, not part of the value.
	 * Here 00001 maps to 2131165203 and 00012 maps to 2131165204, so code that picks among these
	 * must name each field rather than derive an id from the suffix.
	 */
	public final static int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
	public final static int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
	public final static int abc_cab_background_internal_bg = 2131165205;
	public final static int abc_cab_background_top_material = 2131165206;
	public final static int abc_cab_background_top_mtrl_alpha = 2131165207;
	public final static int abc_control_background_material = 2131165208;
	public final static int abc_dialog_material_background = 2131165209;
	public final static int abc_edit_text_material = 2131165210;
	public final static int abc_ic_ab_back_material = 2131165211;
	public final static int abc_ic_arrow_drop_right_black_24dp = 2131165212;
	public final static int abc_ic_clear_material = 2131165213;
	public final static int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
	public final static int abc_ic_go_search_api_material = 2131165215;
	public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
	public final static int abc_ic_menu_cut_mtrl_alpha = 2131165217;
	public final static int abc_ic_menu_overflow_material = 2131165218;
	public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
	public final static int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
	public final static int abc_ic_menu_share_mtrl_alpha = 2131165221;
	public final static int abc_ic_search_api_material = 2131165222;
	public final static int abc_ic_voice_search_api_material = 2131165223;
	public final static int abc_item_background_holo_dark = 2131165224;
	public final static int abc_item_background_holo_light = 2131165225;
	public final static int abc_list_divider_material = 2131165226;
	public final static int abc_list_divider_mtrl_alpha = 2131165227;
	public final static int abc_list_focused_holo = 2131165228;
	public final static int abc_list_longpressed_holo = 2131165229;
	public final static int abc_list_pressed_holo_dark = 2131165230;
	public final static int abc_list_pressed_holo_light = 2131165231;
	public final static int abc_list_selector_background_transition_holo_dark = 2131165232;
	public final static int abc_list_selector_background_transition_holo_light = 2131165233;
	public final static int abc_list_selector_disabled_holo_dark = 2131165234;
	public final static int abc_list_selector_disabled_holo_light = 2131165235;
	public final static int abc_list_selector_holo_dark = 2131165236;
	public final static int abc_list_selector_holo_light = 2131165237;
	public final static int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
	public final static int abc_popup_background_mtrl_mult = 2131165239;
	public final static int abc_ratingbar_indicator_material = 2131165240;
	public final static int abc_ratingbar_material = 2131165241;
	public final static int abc_ratingbar_small_material = 2131165242;
	public final static int abc_scrubber_control_off_mtrl_alpha = 2131165243;
	public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
	public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
	public final static int abc_scrubber_primary_mtrl_alpha = 2131165246;
	public final static int abc_scrubber_track_mtrl_alpha = 2131165247;
	public final static int abc_seekbar_thumb_material = 2131165248;
	public final static int abc_seekbar_tick_mark_material = 2131165249;
	public final static int abc_seekbar_track_material = 2131165250;
	public final static int abc_spinner_mtrl_am_alpha = 2131165251;
	public final static int abc_spinner_textfield_background_material = 2131165252;
	public final static int abc_star_black_48dp = 2131165253;
	public final static int abc_star_half_black_48dp = 2131165254;
	public final static int abc_switch_thumb_material = 2131165255;
	public final static int abc_switch_track_mtrl_alpha = 2131165256;
	public final static int abc_tab_indicator_material = 2131165257;
	public final static int abc_tab_indicator_mtrl_alpha = 2131165258;
	public final static int abc_text_cursor_material = 2131165259;
	public final static int abc_text_select_handle_left_mtrl = 2131165260;
	public final static int abc_text_select_handle_middle_mtrl = 2131165261;
	public final static int abc_text_select_handle_right_mtrl = 2131165262;
	public final static int abc_textfield_activated_mtrl_alpha = 2131165263;
	public final static int abc_textfield_default_mtrl_alpha = 2131165264;
	public final static int abc_textfield_search_activated_mtrl_alpha = 2131165265;
	public final static int abc_textfield_search_default_mtrl_alpha = 2131165266;
	public final static int abc_textfield_search_material = 2131165267;
	public final static int abc_vector_test = 2131165268;
	/**
	 * The two avd_ entries are separate constants, one apart, and each must be referenced on its
	 * own. Swapping one for the other passes the compiler because both are plain ints, so only a
	 * runtime check would catch the mix-up.
	 */
	public final static int avd_hide_password = 2131165269;
	public final static int avd_show_password = 2131165270;
	public final static int brvah_sample_footer_loading = 2131165271;
	public final static int brvah_sample_footer_loading_progress = 2131165272;
	public final static int btn_checkbox_checked_mtrl = 2131165273;
	public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165274;
	public final static int btn_checkbox_unchecked_mtrl = 2131165275;
	public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165276;
	public final static int btn_radio_off_mtrl = 2131165277;
	public final static int btn_radio_off_to_on_mtrl_animation = 2131165278;
	public final static int btn_radio_on_mtrl = 2131165279;
	public final static int btn_radio_on_to_off_mtrl_animation = 2131165280;
	/**
	 * Here the first gap appears. btn_radio_on_to_off_mtrl_animation holds 2131165280 and this
	 * field holds 2131165300, so no field in this class uses the 19 values from 2131165281 to
	 * 2131165299. Code that steps through ids by incrementing must not expect every step to land
	 * on a name defined here.
	 */
	public final static int common_icon_back_black = 2131165300;
	public final static int common_toast_bg_shape = 2131165301;
	public final static int design_fab_background = 2131165302;
	public final static int design_ic_visibility = 2131165303;
	public final static int design_ic_visibility_off = 2131165304;
	public final static int design_password_eye = 2131165305;
	public final static int design_snackbar_background = 2131165306;
	/**
	 * The sequence jumps again, from design_snackbar_background at 2131165306 to 2131165313. The
	 * values between them have no name in this class.
	 */
	public final static int fm_setting_item_icon_arrow = 2131165313;
	public final static int ic_clock_black_24dp = 2131165320;
	public final static int ic_keyboard_black_24dp = 2131165321;
	/**
	 * Gaps also occur inside a single name prefix. ic_keyboard_black_24dp is 2131165321 and this
	 * field is 2131165323, so 2131165322 is skipped even though both names start with ic_.
	 */
	public final static int ic_mtrl_checked_circle = 2131165323;
	public final static int ic_mtrl_chip_checked_black = 2131165324;
	public final static int ic_mtrl_chip_checked_circle = 2131165325;
	public final static int ic_mtrl_chip_close_circle = 2131165326;
	/**
	 * The material_ entries resume at 2131165336, ten above ic_mtrl_chip_close_circle at
	 * 2131165326. From here they rise by one through material_ic_menu_arrow_up_black_24dp at
	 * 2131165345.
	 */
	public final static int material_cursor_drawable = 2131165336;
	public final static int material_ic_calendar_black_24dp = 2131165337;
	public final static int material_ic_clear_black_24dp = 2131165338;
	public final static int material_ic_edit_black_24dp = 2131165339;
	public final static int material_ic_keyboard_arrow_left_black_24dp = 2131165340;
	public final static int material_ic_keyboard_arrow_next_black_24dp = 2131165341;
	public final static int material_ic_keyboard_arrow_previous_black_24dp = 2131165342;
	public final static int material_ic_keyboard_arrow_right_black_24dp = 2131165343;
	public final static int material_ic_menu_arrow_down_black_24dp = 2131165344;
	public final static int material_ic_menu_arrow_up_black_24dp = 2131165345;
	/**
	 * The value jumps from 2131165345 to 2131165366. It then runs contiguously through the mtrl_,
	 * navigation_ and notification entries to notify_panel_notification_icon_bg at 2131165388.
	 */
	public final static int mtrl_dialog_background = 2131165366;
	public final static int mtrl_dropdown_arrow = 2131165367;
	public final static int mtrl_ic_arrow_drop_down = 2131165368;
	public final static int mtrl_ic_arrow_drop_up = 2131165369;
	public final static int mtrl_ic_cancel = 2131165370;
	public final static int mtrl_ic_error = 2131165371;
	public final static int mtrl_navigation_bar_item_background = 2131165372;
	public final static int mtrl_popupmenu_background = 2131165373;
	public final static int mtrl_popupmenu_background_dark = 2131165374;
	public final static int mtrl_tabs_default_indicator = 2131165375;
	public final static int navigation_empty_icon = 2131165376;
	public final static int notification_action_background = 2131165377;
	public final static int notification_bg = 2131165378;
	public final static int notification_bg_low = 2131165379;
	public final static int notification_bg_low_normal = 2131165380;
	public final static int notification_bg_low_pressed = 2131165381;
	public final static int notification_bg_normal = 2131165382;
	public final static int notification_bg_normal_pressed = 2131165383;
	public final static int notification_icon_background = 2131165384;
	public final static int notification_template_icon_bg = 2131165385;
	public final static int notification_template_icon_low_bg = 2131165386;
	public final static int notification_tile_bg = 2131165387;
	public final static int notify_panel_notification_icon_bg = 2131165388;
	/**
	 * From this field on, the steps widen and vary. The selector_ pair sits at 2131165408 and
	 * 2131165412, and shape_loading_bg at 2131165417, so neighbouring names can be several values
	 * apart.
	 */
	public final static int selector_fm_setting_item_bg = 2131165408;
	public final static int selector_status_layout_refresh_btn_bg = 2131165412;
	public final static int shape_loading_bg = 2131165417;
	/**
	 * shape_tab_unread_bg is 34 above shape_loading_bg, and tab_item_unread_red_point, at
	 * 2131165484, is another 33 higher. These are the widest steps between adjacent fields in the
	 * class.
	 */
	public final static int shape_tab_unread_bg = 2131165451;
	public final static int tab_item_unread_red_point = 2131165484;
	/**
	 * The last five fields rise by one each, from 2131165485 here to 2131165489 at
	 * tooltip_frame_light.
	 */
	public final static int test_custom_background = 2131165485;
	public final static int toolbar_back_white_ic = 2131165486;
	public final static int toolbar_black_back_ic = 2131165487;
	public final static int tooltip_frame_dark = 2131165488;
	/**
	 * This is the largest value in the class. The fields therefore span 2131165190 to 2131165489,
	 * which is 300 possible values, yet only 148 fields exist. Any table or array indexed by these
	 * ids would need room for the whole span.
	 */
	public final static int tooltip_frame_light = 2131165489;
}
