/*
 * Names the app's boolean resources by integer ID, so code can read a setting such as
 * default_headers_sticky by name. The twelve IDs share the upper half 0x7f0a and use the low
 * halves 0x0000 to 0x000b.
 */
package com.dorlavo.appleinvest;

public final class R$bool {
	public static final int abc_action_bar_embed_tabs = 0x7f0a0002;
	/**
	 * This name holds 0x0000 and abc_config_allowActionMenuItemTextWithIcon holds 0x0001, while
	 * abc_action_bar_embed_tabs, listed first, is 0x0002, so name order does not follow the
	 * values.
	 */
	public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f0a0000;
	public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f0a0003;
	public static final int abc_config_actionMenuItemAllCaps = 0x7f0a0004;
	public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f0a0001;
	public static final int abc_config_closeDialogWhenTouchOutside = 0x7f0a0005;
	public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0a0006;
	public static final int default_circle_indicator_centered = 0x7f0a0007;
	public static final int default_circle_indicator_snap = 0x7f0a0008;
	public static final int default_headers_overlaid = 0x7f0a0009;
	public static final int default_headers_sticky = 0x7f0a000a;
	public static final int default_margins_fixed = 0x7f0a000b;
}
