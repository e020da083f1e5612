/*
 * Integer constants grouped under the class name R$color, one public static final int per name, so
 * callers pick an entry by field name rather than by number. The class has no methods and keeps no
 * state. Each field is a compile-time constant, so the Java compiler copies its number into every
 * class that reads it, and a changed value reaches only callers recompiled with it. The values
 * form two runs: most lie between 2131492864 and 2131493057, and a smaller group sits from
 * 2131493058 to 2131493075.
 */
package com.talraro.library;

/**
 * The dollar sign is part of this top-level class's own name, so source refers to a field as
 * R$color.black. The class is final and declares no constructor, so Java supplies a public
 * no-argument one. Any instance would carry no data, because every field shown is static.
 */
public final class R$color {
    /**
     * The first two fields already come from the upper run. Their values, 2131493058 and
     * 2131493059, are higher than anything in the lower run, which ends at yellow_success_bg with
     * 2131493057. Field order here is alphabetical, not numeric.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131493058;
    public static final int abc_background_cache_hint_selector_material_light = 2131493059;
    /**
     * At 2131492864 this is the smallest value in the class. The lower run counts up from here:
     * abc_search_url_text_normal below is 2131492865 and accent_material_dark is 2131492868.
     */
    public static final int abc_input_method_navigation_guard = 2131492864;
    public static final int abc_primary_text_disable_only_material_dark = 2131493060;
    public static final int abc_primary_text_disable_only_material_light = 2131493061;
    public static final int abc_primary_text_material_dark = 2131493062;
    public static final int abc_primary_text_material_light = 2131493063;
    /**
     * abc_search_url_text sits in the upper run at 2131493064, while the three suffixed names
     * after it take 2131492865 to 2131492867. A shared prefix says nothing about which run a field
     * is in or how close the numbers are.
     */
    public static final int abc_search_url_text = 2131493064;
    public static final int abc_search_url_text_normal = 2131492865;
    public static final int abc_search_url_text_pressed = 2131492866;
    public static final int abc_search_url_text_selected = 2131492867;
    public static final int abc_secondary_text_material_dark = 2131493065;
    public static final int abc_secondary_text_material_light = 2131493066;
    public static final int accent_material_dark = 2131492868;
    public static final int accent_material_light = 2131492869;
    public static final int background_color = 2131492870;
    public static final int background_floating_material_dark = 2131492871;
    public static final int background_floating_material_light = 2131492872;
    public static final int background_material_dark = 2131492873;
    public static final int background_material_light = 2131492874;
    public static final int bgColor_overlay = 2131492875;
    public static final int bgColor_overlay_black = 2131492876;
    public static final int bgColor_svprogressdefaultview = 2131492877;
    public static final int bg_custom_dialog = 2131492878;
    public static final int bg_f8 = 2131492879;
    public static final int bg_fa = 2131492880;
    public static final int bg_fb = 2131492881;
    /**
     * The lower run has holes here. bg_fb is 2131492881 and this field is 2131492883, so
     * 2131492882 belongs to no field in this class, and a value cannot be found by adding one to
     * its neighbour.
     */
    public static final int bg_modify_thumb = 2131492883;
    public static final int bg_orange = 2131492884;
    public static final int bg_orange_light = 2131492885;
    /**
     * bg_orange_light is 2131492885 and this field is 2131492887, so 2131492886 is skipped too.
     */
    public static final int bg_title_bar_color = 2131492887;
    /**
     * Between bg_title_bar_color and this field, 2131492888 is skipped. From here to
     * yellow_success_bg the lower run has no further holes: 169 fields take the 169 values from
     * 2131492889 to 2131493057, one each.
     */
    public static final int black = 2131492889;
    public static final int blue = 2131492890;
    public static final int bright_foreground_disabled_material_dark = 2131492891;
    public static final int bright_foreground_disabled_material_light = 2131492892;
    public static final int bright_foreground_inverse_material_dark = 2131492893;
    public static final int bright_foreground_inverse_material_light = 2131492894;
    public static final int bright_foreground_material_dark = 2131492895;
    public static final int bright_foreground_material_light = 2131492896;
    public static final int btn_blue = 2131492897;
    public static final int btn_gray_color = 2131492898;
    public static final int btn_gray_pressed_color = 2131492899;
    public static final int btn_main_pressed_color = 2131492900;
    public static final int btn_orange_pressed_color = 2131492901;
    public static final int btn_positive_custom_dialog = 2131492902;
    public static final int btn_red_pressed_color = 2131492903;
    /**
     * This value, 2131493068, leaves 2131493067 to no field in this class. The upper run then
     * skips one number between each pair of its next fields: 2131493070, then 2131493072, then
     * 2131493074. Only the last pair, 2131493074 and 2131493075, are adjacent.
     */
    public static final int button_maincolor_text_color_selector = 2131493068;
    public static final int button_material_dark = 2131492904;
    public static final int button_material_light = 2131492905;
    /**
     * From color_00 to color_sixty_transparent_gray, each line takes the next value, from
     * 2131492906 up to 2131492934. Inserting a field in the middle of this block would shift
     * nothing here, because each constant carries its own literal.
     */
    public static final int color_00 = 2131492906;
    public static final int color_19 = 2131492907;
    public static final int color_66 = 2131492908;
    public static final int color_aa = 2131492909;
    public static final int color_be = 2131492910;
    public static final int color_cc = 2131492911;
    public static final int color_d1 = 2131492912;
    public static final int color_disable = 2131492913;
    public static final int color_e0 = 2131492914;
    public static final int color_ee = 2131492915;
    public static final int color_f2 = 2131492916;
    public static final int color_f5 = 2131492917;
    public static final int color_f6 = 2131492918;
    public static final int color_f7 = 2131492919;
    public static final int color_f83 = 2131492920;
    public static final int color_f90 = 2131492921;
    public static final int color_fa = 2131492922;
    public static final int color_fd = 2131492923;
    public static final int color_female = 2131492924;
    public static final int color_gray_line = 2131492925;
    public static final int color_half_transparent = 2131492926;
    public static final int color_half_transparent_white = 2131492927;
    public static final int color_male = 2131492928;
    public static final int color_orange = 2131492929;
    public static final int color_pink_button = 2131492930;
    public static final int color_pink_button_pressed = 2131492931;
    public static final int color_selected = 2131492932;
    public static final int color_sixty_transparent = 2131492933;
    public static final int color_sixty_transparent_gray = 2131492934;
    public static final int crop__button_bar = 2131492935;
    public static final int crop__button_text = 2131492936;
    public static final int crop__selector_focused = 2131492937;
    public static final int crop__selector_pressed = 2131492938;
    public static final int default_circle_indicator_fill_color = 2131492939;
    public static final int default_circle_indicator_page_color = 2131492940;
    public static final int default_circle_indicator_stroke_color = 2131492941;
    public static final int dialog_white_bg = 2131492942;
    public static final int dim_foreground_disabled_material_dark = 2131492943;
    public static final int dim_foreground_disabled_material_light = 2131492944;
    public static final int dim_foreground_material_dark = 2131492945;
    public static final int dim_foreground_material_light = 2131492946;
    /**
     * divider_custom_dialog also exists in R$drawable, with 2130837640. The two share a name but
     * not a value, so only the class qualifier picks which one is meant.
     */
    public static final int divider_custom_dialog = 2131492947;
    public static final int edittext_hint_color = 2131492948;
    public static final int edittext_left_textview_color = 2131492949;
    public static final int edittext_stroke_color = 2131492950;
    public static final int error_color = 2131492951;
    public static final int error_text = 2131492952;
    public static final int fab_stroke_end_inner_color = 2131492953;
    public static final int fab_stroke_end_outer_color = 2131492954;
    public static final int fab_stroke_top_inner_color = 2131492955;
    public static final int fab_stroke_top_outer_color = 2131492956;
    public static final int font_color_6f = 2131492957;
    public static final int font_color_78 = 2131492958;
    public static final int font_color_86 = 2131492959;
    public static final int font_color_88 = 2131492960;
    public static final int font_color_9d = 2131492961;
    public static final int font_color_a1 = 2131492962;
    public static final int font_color_a4 = 2131492963;
    public static final int font_color_ae = 2131492964;
    public static final int font_color_brown = 2131492965;
    public static final int font_color_df = 2131492966;
    public static final int font_color_f0 = 2131492967;
    public static final int font_color_f4 = 2131492968;
    public static final int font_color_f60 = 2131492969;
    public static final int font_color_ff = 2131492970;
    public static final int font_color_gray = 2131492971;
    public static final int font_color_green = 2131492972;
    public static final int font_color_pink = 2131492973;
    public static final int fragment_more_item_right_text_color = 2131492974;
    public static final int gray_deep = 2131492975;
    public static final int gray_light = 2131492976;
    public static final int gray_light_pressed = 2131492977;
    public static final int gray_light_price = 2131492978;
    public static final int gray_normal = 2131492979;
    public static final int gray_normal_light = 2131492980;
    public static final int gray_very_deep = 2131492981;
    public static final int gray_very_light = 2131492982;
    public static final int green = 2131492983;
    public static final int highlighted_text_material_dark = 2131492984;
    public static final int highlighted_text_material_light = 2131492985;
    public static final int hint_foreground_material_dark = 2131492986;
    public static final int hint_foreground_material_light = 2131492987;
    public static final int holo_red_light = 2131492988;
    public static final int indigo = 2131492989;
    public static final int light_blue = 2131492990;
    public static final int light_blue_pressed = 2131492991;
    public static final int link_text_material_dark = 2131492992;
    public static final int link_text_material_light = 2131492993;
    public static final int list_item_pressed = 2131492994;
    public static final int main_color = 2131492995;
    public static final int main_color_light = 2131492996;
    public static final int main_color_light_pressed = 2131492997;
    public static final int main_color_pressed = 2131492998;
    public static final int material_blue_grey_800 = 2131492999;
    public static final int material_blue_grey_900 = 2131493000;
    public static final int material_blue_grey_950 = 2131493001;
    public static final int material_deep_teal_200 = 2131493002;
    public static final int material_deep_teal_500 = 2131493003;
    public static final int orange = 2131493004;
    public static final int organization_left_text_color = 2131493005;
    public static final int price_color = 2131493006;
    public static final int primary_dark_material_dark = 2131493007;
    public static final int primary_dark_material_light = 2131493008;
    public static final int primary_material_dark = 2131493009;
    public static final int primary_material_light = 2131493010;
    public static final int primary_text_default_material_dark = 2131493011;
    public static final int primary_text_default_material_light = 2131493012;
    public static final int primary_text_disabled_material_dark = 2131493013;
    public static final int primary_text_disabled_material_light = 2131493014;
    public static final int progressbar_background = 2131493015;
    public static final int progressbar_line = 2131493016;
    public static final int progressbar_progress = 2131493017;
    public static final int progressbar_text = 2131493018;
    public static final int purple = 2131493019;
    /**
     * radiobutton_text_color_selector (2131493070) and its _white_blue variant (2131493072) are
     * two apart, with 2131493071 in no field here. By contrast, purple and red on either side are
     * consecutive at 2131493019 and 2131493020.
     */
    public static final int radiobutton_text_color_selector = 2131493070;
    public static final int radiobutton_text_color_selector_white_blue = 2131493072;
    public static final int red = 2131493020;
    public static final int ripple_material_dark = 2131493021;
    public static final int ripple_material_light = 2131493022;
    public static final int rose_gold = 2131493023;
    public static final int rose_gold_light = 2131493024;
    public static final int rose_gold_light_pressed = 2131493025;
    public static final int rose_gold_pressed = 2131493026;
    /**
     * roundColor_svprogresshuddefault and roundProgressColor_svprogresshuddefault are consecutive
     * at 2131493027 and 2131493028. bgColor_svprogressdefaultview, with a different spelling, is
     * far below at 2131492877, so a search by shared fragment finds these only partly.
     */
    public static final int roundColor_svprogresshuddefault = 2131493027;
    public static final int roundProgressColor_svprogresshuddefault = 2131493028;
    public static final int scan_possible_result_points = 2131493029;
    public static final int scan_result_view = 2131493030;
    public static final int scan_viewfinder_frame = 2131493031;
    public static final int scan_viewfinder_laser = 2131493032;
    public static final int scan_viewfinder_mask = 2131493033;
    public static final int secondary_text_default_material_dark = 2131493034;
    public static final int secondary_text_default_material_light = 2131493035;
    public static final int secondary_text_disabled_material_dark = 2131493036;
    public static final int secondary_text_disabled_material_light = 2131493037;
    public static final int shadow_end_color = 2131493038;
    public static final int shadow_mid_color = 2131493039;
    public static final int shadow_start_color = 2131493040;
    public static final int snackbar_background_color = 2131493041;
    public static final int sold_out = 2131493042;
    public static final int stroke_gray_color = 2131493043;
    public static final int switch_thumb_disabled_material_dark = 2131493044;
    public static final int switch_thumb_disabled_material_light = 2131493045;
    /**
     * switch_thumb_material_dark and _light hold the top two values, 2131493074 and 2131493075.
     * The disabled and normal variants around them stay in the lower run at 2131493044 to
     * 2131493047, so related names do not share a run.
     */
    public static final int switch_thumb_material_dark = 2131493074;
    public static final int switch_thumb_material_light = 2131493075;
    public static final int switch_thumb_normal_material_dark = 2131493046;
    public static final int switch_thumb_normal_material_light = 2131493047;
    public static final int textColor_svprogresshuddefault_msg = 2131493048;
    public static final int title_color_1 = 2131493049;
    public static final int title_color_2 = 2131493050;
    public static final int titlebar_btn_text_color = 2131493051;
    public static final int titlebar_text_color = 2131493052;
    public static final int white = 2131493053;
    public static final int yellow = 2131493054;
    public static final int yellow_dark = 2131493055;
    public static final int yellow_light = 2131493056;
    /**
     * yellow_success_bg at 2131493057 closes the lower run. The next number, 2131493058, is
     * abc_background_cache_hint_selector_material_dark at the top of the class.
     */
    public static final int yellow_success_bg = 2131493057;
}
