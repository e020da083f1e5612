/*
 * Integer constants grouped under the class name R$drawable, as public static final int fields,
 * with no methods or state. Each field is a compile-time constant, so classes that read one hold a
 * copy of its number and must be recompiled after a change here. All values lie between 2130837504
 * and 2130837887. That is below the smallest value in R$color, 2131492864, so no field here can
 * equal a field there numerically.
 */
package com.talraro.library;

/**
 * As in R$color, the dollar sign is part of the class name, so references are written
 * R$drawable.icon_back. The class is final and every field is static, so an instance holds
 * nothing.
 */
public final class R$drawable {
    /**
     * The first 59 fields, up to abc_textfield_search_material at 2130837562, take one consecutive
     * value each. Within this block, field order and numeric order agree.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * The jump from 2130837562 to 2130837567 leaves 2130837563 to 2130837566 with no field in this
     * class. Callers must use the named field, not an offset from the previous one.
     */
    public static final int arrow_right_small = 2130837567;
    public static final int bg_custom_dialog_bottom = 2130837572;
    public static final int bg_custom_dialog_middle = 2130837573;
    public static final int bg_custom_dialog_top = 2130837574;
    public static final int bg_custom_dialog_top_black = 2130837575;
    /**
     * bg_loading at 2130837579 follows bg_custom_dialog_top_black at 2130837575, so three values
     * are skipped. The next two steps are also uneven: 2130837583, then 2130837585.
     */
    public static final int bg_loading = 2130837579;
    public static final int bg_pressed_selector = 2130837583;
    public static final int bg_pressed_selector_white = 2130837585;
    public static final int bg_titlebar_btn = 2130837587;
    /**
     * btn_back_selector_black at 2130837600 comes 13 after bg_titlebar_btn at 2130837587, and
     * color_cursor at 2130837625 comes 25 after it.
     */
    public static final int btn_back_selector_black = 2130837600;
    public static final int color_cursor = 2130837625;
    public static final int crop__divider = 2130837626;
    public static final int crop__ic_cancel = 2130837627;
    public static final int crop__ic_done = 2130837628;
    public static final int crop__selectable_background = 2130837629;
    public static final int default_ptr_rotate = 2130837639;
    public static final int divider_custom_dialog = 2130837640;
    public static final int et_delete = 2130837642;
    public static final int et_delete_black = 2130837643;
    public static final int fab_background = 2130837644;
    public static final int gesture_node_normal = 2130837685;
    public static final int gesture_node_pressed = 2130837686;
    public static final int gesture_node_wrong = 2130837687;
    public static final int ic_empty = 2130837700;
    public static final int icon_back = 2130837706;
    public static final int icon_back_pressed = 2130837707;
    /**
     * icon_checkbox, icon_checkbox_checked and icon_checkbox_unchecked take 2130837712 to
     * 2130837714 in a row. Here the numbers rise in the same order as the names.
     */
    public static final int icon_checkbox = 2130837712;
    public static final int icon_checkbox_checked = 2130837713;
    public static final int icon_checkbox_unchecked = 2130837714;
    public static final int icon_error_warning = 2130837716;
    public static final int icon_eye = 2130837717;
    public static final int icon_eye_close = 2130837718;
    public static final int icon_loading = 2130837720;
    public static final int icon_radiobutton_checked = 2130837721;
    public static final int icon_radiobutton_unchecked = 2130837722;
    public static final int img_page_indicator = 2130837730;
    public static final int indicator_arrow = 2130837732;
    public static final int indicator_bg_bottom = 2130837733;
    public static final int indicator_bg_top = 2130837734;
    public static final int list_item_selector = 2130837741;
    public static final int load_failed = 2130837742;
    public static final int load_succeed = 2130837743;
    public static final int loading = 2130837744;
    public static final int lock_pattern_node_normal = 2130837745;
    public static final int lock_pattern_node_pressed = 2130837746;
    /**
     * no_image at 2130837787 comes 41 after lock_pattern_node_pressed at 2130837746. That is the
     * same gap as between fab_background and gesture_node_normal earlier.
     */
    public static final int no_image = 2130837787;
    /**
     * notification_template_icon_bg is listed alphabetically between no_image and pull_icon_big.
     * Its value, 2130837887, is the largest in the class and 100 above no_image, so alphabetical
     * position does not predict the number.
     */
    public static final int notification_template_icon_bg = 2130837887;
    public static final int pull_icon_big = 2130837791;
    public static final int pullup_icon_big = 2130837792;
    public static final int radiobutton_selector = 2130837793;
    public static final int refresh_failed = 2130837795;
    public static final int refresh_succeed = 2130837796;
    public static final int refreshing = 2130837797;
    public static final int shadow_bottom = 2130837824;
    public static final int shadow_left = 2130837825;
    public static final int shadow_right = 2130837826;
    public static final int snackbar_background = 2130837827;
    public static final int switch_btn_bg_red = 2130837838;
    public static final int switch_btn_bg_white = 2130837839;
    public static final int switch_btn_normal = 2130837840;
    public static final int switch_btn_pressed = 2130837841;
    /**
     * white_radius at 2130837883 is 42 above switch_btn_pressed at 2130837841. From here, the last
     * four listed fields run from 2130837883 to 2130837886 in order, one below
     * notification_template_icon_bg.
     */
    public static final int white_radius = 2130837883;
    public static final int white_radius_square = 2130837884;
    public static final int xlistview_arrow = 2130837885;
    public static final int yellow_radius_square = 2130837886;
}
