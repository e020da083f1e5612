/*
 * Names each animation resource by an integer ID, so code can pass a name such as shake to Android
 * calls that load animations instead of a raw number. The 36 IDs share the upper half 0x7f05 and
 * take the low halves 0x0000 (abc_fade_in) to 0x0023 (translation_and_rotate), in the same order
 * as the alphabetical names.
 */
package com.dorlavo.appleinvest;

/**
 * Each field is a constant variable, so javac copies its value into each class that reads it;
 * after changing one, recompile those readers or they keep the old number.
 */
public final class R$anim {
	public static final int abc_fade_in = 0x7f050000;
	public static final int abc_fade_out = 0x7f050001;
	public static final int abc_grow_fade_in_from_bottom = 0x7f050002;
	public static final int abc_popup_enter = 0x7f050003;
	public static final int abc_popup_exit = 0x7f050004;
	public static final int abc_shrink_fade_out_from_bottom = 0x7f050005;
	public static final int abc_slide_in_bottom = 0x7f050006;
	public static final int abc_slide_in_top = 0x7f050007;
	public static final int abc_slide_out_bottom = 0x7f050008;
	public static final int abc_slide_out_top = 0x7f050009;
	public static final int fab_in = 0x7f05000a;
	public static final int fab_out = 0x7f05000b;
	public static final int loading_animation = 0x7f05000c;
	public static final int pop_fade_in_anim = 0x7f05000d;
	public static final int pop_fade_out_anim = 0x7f05000e;
	public static final int push_bottom_in = 0x7f05000f;
	public static final int push_bottom_out = 0x7f050010;
	public static final int push_top_in = 0x7f050011;
	public static final int push_top_out = 0x7f050012;
	public static final int reverse_anim = 0x7f050013;
	public static final int rotating = 0x7f050014;
	public static final int scale_max_out = 0x7f050015;
	public static final int scale_min_in = 0x7f050016;
	public static final int scale_with_alpha = 0x7f050017;
	public static final int shake = 0x7f050018;
	public static final int slide_in_from_bottom = 0x7f050019;
	public static final int slide_in_from_top = 0x7f05001a;
	public static final int slide_left_in = 0x7f05001b;
	public static final int slide_left_out = 0x7f05001c;
	public static final int slide_out_to_bottom = 0x7f05001d;
	public static final int slide_out_to_top = 0x7f05001e;
	public static final int slide_right_in = 0x7f05001f;
	public static final int slide_right_out = 0x7f050020;
	public static final int snackbar_in = 0x7f050021;
	public static final int snackbar_out = 0x7f050022;
	public static final int translation_and_rotate = 0x7f050023;
}
