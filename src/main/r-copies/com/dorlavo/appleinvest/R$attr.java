/*
 * Maps each view attribute name to the integer ID Android uses for that attribute, so layout and
 * style code can refer to an attribute such as ptrMode by name. Every ID shares the upper half
 * 0x7f01 and differs only in the low half, which spans 0x0000 (SwipeBackLayoutStyle) to 0x0195
 * (slm_section_headerMarginEnd). The fields are listed in ASCII name order, but their values
 * follow a separate numbering in which related names usually sit side by side, so the list order
 * says nothing about the numbers. No code runs and no state is shared.
 */
package com.dorlavo.appleinvest;

/**
 * A final class holding only static constants, so it serves as a namespace. Android resolves an
 * attribute by number, not by name, so each value must match the app's packaged resource table; a
 * value out of step with it makes a lookup reach a different attribute or none. These constants
 * are inlined by javac at each use, so readers compiled against an older value keep it until they
 * are recompiled.
 */
public final class R$attr {
	/**
	 * The 13 names from ArrowIcon to RightTextmarginRight start with capitals and so sort before
	 * every lowercase name. Their values form the block 0x0072 to 0x007e in the order ArrowIcon,
	 * ItemIcon, LeftText, LeftTextColor, IsLeftTextBold, CenterText and so on, not alphabetically.
	 */
	public static final int ArrowIcon = 0x7f010072;
	public static final int CenterText = 0x7f010077;
	public static final int CenterTextColor = 0x7f010078;
	public static final int IsLeftTextBold = 0x7f010076;
	public static final int ItemIcon = 0x7f010073;
	public static final int LeftText = 0x7f010074;
	public static final int LeftTextColor = 0x7f010075;
	public static final int RightText = 0x7f010079;
	public static final int RightTextBgColor = 0x7f01007c;
	public static final int RightTextColor = 0x7f01007a;
	public static final int RightTextSize = 0x7f01007e;
	public static final int RightTextSrc = 0x7f01007d;
	public static final int RightTextmarginRight = 0x7f01007b;
	/**
	 * SwipeBackLayoutStyle holds the lowest low half, 0x0000, yet it is listed after the other
	 * capitalised names because 'S' follows 'R' in ASCII; the lowercase names begin right after
	 * it.
	 */
	public static final int SwipeBackLayoutStyle = 0x7f010000;
	/**
	 * The actionBar, actionMenu, actionMode and actionOverflow names interleave in one block, from
	 * 0x010e (actionBarTabStyle) to 0x0129 (actionModePopupWindowStyle). For example,
	 * actionBarDivider is 0x0119, one after actionBarSize at 0x0118, although actionBarSize is
	 * listed three lines lower.
	 */
	public static final int actionBarDivider = 0x7f010119;
	public static final int actionBarItemBackground = 0x7f01011a;
	public static final int actionBarPopupTheme = 0x7f010113;
	public static final int actionBarSize = 0x7f010118;
	public static final int actionBarSplitStyle = 0x7f010115;
	public static final int actionBarStyle = 0x7f010114;
	public static final int actionBarTabBarStyle = 0x7f01010f;
	public static final int actionBarTabStyle = 0x7f01010e;
	public static final int actionBarTabTextStyle = 0x7f010110;
	public static final int actionBarTheme = 0x7f010116;
	public static final int actionBarWidgetTheme = 0x7f010117;
	public static final int actionButtonStyle = 0x7f010133;
	public static final int actionDropDownStyle = 0x7f01012f;
	/**
	 * actionLayout, actionViewClass and actionProviderClass take 0x0088, 0x0089 and 0x008a, far
	 * from the action-bar block, so a shared prefix is no guide to where a value lies.
	 */
	public static final int actionLayout = 0x7f010088;
	public static final int actionMenuTextAppearance = 0x7f01011b;
	public static final int actionMenuTextColor = 0x7f01011c;
	public static final int actionModeBackground = 0x7f01011f;
	public static final int actionModeCloseButtonStyle = 0x7f01011e;
	public static final int actionModeCloseDrawable = 0x7f010121;
	public static final int actionModeCopyDrawable = 0x7f010123;
	public static final int actionModeCutDrawable = 0x7f010122;
	public static final int actionModeFindDrawable = 0x7f010127;
	public static final int actionModePasteDrawable = 0x7f010124;
	public static final int actionModePopupWindowStyle = 0x7f010129;
	public static final int actionModeSelectAllDrawable = 0x7f010125;
	public static final int actionModeShareDrawable = 0x7f010126;
	public static final int actionModeSplitBackground = 0x7f010120;
	public static final int actionModeStyle = 0x7f01011d;
	public static final int actionModeWebSearchDrawable = 0x7f010128;
	public static final int actionOverflowButtonStyle = 0x7f010111;
	public static final int actionOverflowMenuStyle = 0x7f010112;
	public static final int actionProviderClass = 0x7f01008a;
	public static final int actionViewClass = 0x7f010089;
	public static final int activityChooserViewStyle = 0x7f01013b;
	/**
	 * alertDialogStyle 0x015b, alertDialogButtonGroupStyle 0x015c, alertDialogCenterButtons 0x015d
	 * and alertDialogTheme 0x015e begin a run that carries on through the widget style names and
	 * ends with switchStyle at 0x016c.
	 */
	public static final int alertDialogButtonGroupStyle = 0x7f01015c;
	public static final int alertDialogCenterButtons = 0x7f01015d;
	public static final int alertDialogStyle = 0x7f01015b;
	public static final int alertDialogTheme = 0x7f01015e;
	public static final int autoCompleteTextViewStyle = 0x7f010163;
	public static final int autoScaleTextViewStyle = 0x7f010001;
	/**
	 * backBtnIcon 0x0172 sits in the run 0x016d to 0x017b. That run also holds titleText,
	 * leftBtnText, leftBtnIcon, rightBtnText, rightBtnIcon, leftBtnTextSize, the three custom_
	 * names and the hasBackBtn, hasBackBtnText, hasLeftBtn, hasRightBtn and hasUnderLine flags.
	 */
	public static final int backBtnIcon = 0x7f010172;
	/**
	 * background 0x0014, backgroundStacked 0x0015 and backgroundSplit 0x0016 are among the lowest
	 * values, while backgroundTint and backgroundTintMode are 0x018b and 0x018c near the top, so
	 * the shared prefix hides a wide gap.
	 */
	public static final int background = 0x7f010014;
	public static final int backgroundSplit = 0x7f010016;
	public static final int backgroundStacked = 0x7f010015;
	public static final int backgroundTint = 0x7f01018b;
	public static final int backgroundTintMode = 0x7f01018c;
	public static final int barSize = 0x7f01005c;
	public static final int behavior_overlapTop = 0x7f0100ca;
	/**
	 * The six bm names take 0x00e4 to 0x00e9 in the order bmBgOn, bmBgOff, bmWidth, bmHeight,
	 * bmBgGreen, bmBgWhite.
	 */
	public static final int bmBgGreen = 0x7f0100e8;
	public static final int bmBgOff = 0x7f0100e5;
	public static final int bmBgOn = 0x7f0100e4;
	public static final int bmBgWhite = 0x7f0100e9;
	public static final int bmHeight = 0x7f0100e7;
	public static final int bmWidth = 0x7f0100e6;
	/**
	 * borderWidth (0x006b) and border_width (0x0038) are separate attributes with different IDs.
	 * They sort as borderWidth, border_color, border_width, borderlessButtonStyle because in ASCII
	 * 'W' (87) comes before '_' (95), which comes before 'l' (108).
	 */
	public static final int borderWidth = 0x7f01006b;
	public static final int border_color = 0x7f010039;
	public static final int border_width = 0x7f010038;
	public static final int borderlessButtonStyle = 0x7f010138;
	public static final int buttonBarButtonStyle = 0x7f010135;
	public static final int buttonBarNegativeButtonStyle = 0x7f010161;
	public static final int buttonBarNeutralButtonStyle = 0x7f010162;
	public static final int buttonBarPositiveButtonStyle = 0x7f010160;
	public static final int buttonBarStyle = 0x7f010134;
	public static final int buttonPanelSideLayout = 0x7f010027;
	public static final int buttonStyle = 0x7f010164;
	public static final int buttonStyleSmall = 0x7f010165;
	public static final int cb_color = 0x7f010036;
	public static final int cb_pressedRingWidth = 0x7f010037;
	/**
	 * centered 0x0002 and autoScaleTextViewStyle 0x0001 belong to the lowest run, 0x0000 to
	 * 0x002b, which starts with SwipeBackLayoutStyle and ends with listItemLayout.
	 */
	public static final int centered = 0x7f010002;
	public static final int checkboxStyle = 0x7f010166;
	public static final int checkedTextViewStyle = 0x7f010167;
	/**
	 * The six ci_ names occupy 0x002c to 0x0031 in the order ci_width, ci_height, ci_margin,
	 * ci_animator, ci_drawable, ci_selected_drawable.
	 */
	public static final int ci_animator = 0x7f01002f;
	public static final int ci_drawable = 0x7f010030;
	public static final int ci_height = 0x7f01002d;
	public static final int ci_margin = 0x7f01002e;
	public static final int ci_selected_drawable = 0x7f010031;
	public static final int ci_width = 0x7f01002c;
	public static final int closeIcon = 0x7f0100cf;
	public static final int closeItemLayout = 0x7f010024;
	public static final int collapseContentDescription = 0x7f010185;
	public static final int collapseIcon = 0x7f010184;
	public static final int collapsedTitleTextAppearance = 0x7f010046;
	public static final int color = 0x7f010056;
	/**
	 * The colour names run colorPrimary 0x0153, colorPrimaryDark 0x0154, colorAccent 0x0155, then
	 * the control and button colours up to colorSwitchThumbNormal at 0x015a. The plain color name
	 * is a different attribute at 0x0056.
	 */
	public static final int colorAccent = 0x7f010155;
	public static final int colorButtonNormal = 0x7f010159;
	public static final int colorControlActivated = 0x7f010157;
	public static final int colorControlHighlight = 0x7f010158;
	public static final int colorControlNormal = 0x7f010156;
	public static final int colorPrimary = 0x7f010153;
	public static final int colorPrimaryDark = 0x7f010154;
	public static final int colorSwitchThumbNormal = 0x7f01015a;
	public static final int commitIcon = 0x7f0100d4;
	/**
	 * contentInsetStart 0x001e, contentInsetEnd 0x001f, contentInsetLeft 0x0020 and
	 * contentInsetRight 0x0021 are consecutive values, even though the names are listed as End,
	 * Left, Right, Start.
	 */
	public static final int contentInsetEnd = 0x7f01001f;
	public static final int contentInsetLeft = 0x7f010020;
	public static final int contentInsetRight = 0x7f010021;
	public static final int contentInsetStart = 0x7f01001e;
	public static final int contentScrim = 0x7f010047;
	public static final int cropImageStyle = 0x7f010003;
	public static final int customNavigationLayout = 0x7f010017;
	public static final int custom_background = 0x7f010174;
	public static final int custom_right_text_color = 0x7f010176;
	public static final int custom_text_color = 0x7f010175;
	public static final int defaultQueryHint = 0x7f0100ce;
	public static final int delDrawable = 0x7f010060;
	public static final int dialogPreferredPadding = 0x7f01012d;
	public static final int dialogTheme = 0x7f01012c;
	public static final int disableChildrenWhenDisabled = 0x7f0100dc;
	public static final int displayOptions = 0x7f01000d;
	public static final int divider = 0x7f010013;
	public static final int dividerHorizontal = 0x7f01013a;
	public static final int dividerPadding = 0x7f010086;
	public static final int dividerVertical = 0x7f010139;
	public static final int drag_edge = 0x7f0100e2;
	/**
	 * drawableWidth and drawableHeight are 0x0054 and 0x0055. Right after them, color, spinBars,
	 * drawableSize, gapBetweenBars, topBottomBarArrowSize, middleBarArrowSize, barSize and
	 * thickness take 0x0056 to 0x005d. drawableLength sits apart at 0x0062.
	 */
	public static final int drawableHeight = 0x7f010055;
	public static final int drawableLength = 0x7f010062;
	public static final int drawableSize = 0x7f010058;
	public static final int drawableWidth = 0x7f010054;
	public static final int drawerArrowStyle = 0x7f010004;
	public static final int dropDownListViewStyle = 0x7f01014b;
	public static final int dropdownListPreferredItemHeight = 0x7f010130;
	public static final int edge_flag = 0x7f0100de;
	public static final int edge_size = 0x7f0100dd;
	public static final int editTextBackground = 0x7f010141;
	public static final int editTextColor = 0x7f010140;
	public static final int editTextId = 0x7f010066;
	public static final int editTextStyle = 0x7f010168;
	public static final int effect = 0x7f01007f;
	public static final int elevation = 0x7f010022;
	public static final int errorEnabled = 0x7f010102;
	public static final int errorTextAppearance = 0x7f010103;
	public static final int errorTipId = 0x7f010065;
	public static final int etDrawableLeft = 0x7f010061;
	public static final int expandActivityOverflowButtonDrawable = 0x7f010026;
	/**
	 * expandedTitleMargin 0x0040 is followed by its Start, Top, End and Bottom variants at 0x0041
	 * to 0x0044. expandedTitleTextAppearance and collapsedTitleTextAppearance come next at 0x0045
	 * and 0x0046.
	 */
	public static final int expandedTitleMargin = 0x7f010040;
	public static final int expandedTitleMarginBottom = 0x7f010044;
	public static final int expandedTitleMarginEnd = 0x7f010043;
	public static final int expandedTitleMarginStart = 0x7f010041;
	public static final int expandedTitleMarginTop = 0x7f010042;
	public static final int expandedTitleTextAppearance = 0x7f010045;
	/**
	 * rippleColor 0x0068, fabSize 0x0069, pressedTranslationZ 0x006a and borderWidth 0x006b are
	 * consecutive. gifSource, isOpaque and freezesAnimation follow at 0x006c to 0x006e.
	 */
	public static final int fabSize = 0x7f010069;
	public static final int fillColor = 0x7f01003a;
	public static final int floatLabelColor = 0x7f010063;
	public static final int fontPath = 0x7f010005;
	public static final int freezesAnimation = 0x7f01006e;
	public static final int gapBetweenBars = 0x7f010059;
	public static final int gifSource = 0x7f01006c;
	public static final int goIcon = 0x7f0100d0;
	/**
	 * The has names are scattered: hasLabel 0x0067, hasUnderline 0x005f, hasArrow 0x0070,
	 * hasSwitchButton 0x0071, hasPoint 0x00ae, and the title-bar flags from hasBackBtn 0x0177
	 * upward.
	 */
	public static final int hasArrow = 0x7f010070;
	public static final int hasBackBtn = 0x7f010177;
	public static final int hasBackBtnText = 0x7f010178;
	public static final int hasLabel = 0x7f010067;
	public static final int hasLeftBtn = 0x7f010179;
	public static final int hasPoint = 0x7f0100ae;
	public static final int hasRightBtn = 0x7f01017a;
	public static final int hasSwitchButton = 0x7f010071;
	/**
	 * hasUnderLine (0x017b) and hasUnderline (0x005f) differ only in the case of one letter and
	 * are distinct attributes, so using one in place of the other reads or sets a different
	 * attribute. hasUnderLine is listed first because 'L' (76) sorts before 'l' (108).
	 */
	public static final int hasUnderLine = 0x7f01017b;
	public static final int hasUnderline = 0x7f01005f;
	public static final int headerLayout = 0x7f010090;
	public static final int height = 0x7f010006;
	public static final int hideOnContentScroll = 0x7f01001d;
	public static final int highlightColor = 0x7f010050;
	public static final int hintTextAppearance = 0x7f010101;
	public static final int homeAsUpIndicator = 0x7f010132;
	public static final int homeLayout = 0x7f010018;
	public static final int icon = 0x7f010011;
	public static final int iconifiedByDefault = 0x7f0100cc;
	public static final int indeterminateProgressStyle = 0x7f01001a;
	public static final int indicator_type = 0x7f01006f;
	public static final int initialActivityCount = 0x7f010025;
	public static final int insetForeground = 0x7f0100c9;
	public static final int isEnable = 0x7f01009a;
	public static final int isLightTheme = 0x7f010007;
	public static final int isOpaque = 0x7f01006d;
	public static final int itemBackground = 0x7f01008f;
	public static final int itemIconTint = 0x7f01008d;
	public static final int itemNumber = 0x7f010096;
	public static final int itemPadding = 0x7f01001c;
	public static final int itemTextColor = 0x7f01008e;
	public static final int keylines = 0x7f01004a;
	public static final int labelId = 0x7f010064;
	public static final int layout = 0x7f0100cb;
	public static final int layoutManager = 0x7f0100c5;
	/**
	 * The layout_ names fall into several blocks: layout_scrollFlags and layout_scrollInterpolator
	 * at 0x0032 and 0x0033; layout_collapseMode and layout_collapseParallaxMultiplier at 0x003e
	 * and 0x003f; layout_behavior, layout_anchor, layout_keyline and layout_anchorGravity at
	 * 0x004c to 0x004f; and the Percent names from 0x009b.
	 */
	public static final int layout_anchor = 0x7f01004d;
	public static final int layout_anchorGravity = 0x7f01004f;
	public static final int layout_behavior = 0x7f01004c;
	public static final int layout_collapseMode = 0x7f01003e;
	public static final int layout_collapseParallaxMultiplier = 0x7f01003f;
	/**
	 * The 19 Percent names form one run, from layout_widthPercent 0x009b to
	 * layout_paddingRightPercent 0x00ad. The margin names go margin, Left, Top, Right, Bottom,
	 * Start, End at 0x009d to 0x00a3. The padding names go padding, Top, Bottom, Left, Right at
	 * 0x00a9 to 0x00ad.
	 */
	public static final int layout_heightPercent = 0x7f01009c;
	public static final int layout_keyline = 0x7f01004e;
	public static final int layout_marginBottomPercent = 0x7f0100a1;
	public static final int layout_marginEndPercent = 0x7f0100a3;
	public static final int layout_marginLeftPercent = 0x7f01009e;
	public static final int layout_marginPercent = 0x7f01009d;
	public static final int layout_marginRightPercent = 0x7f0100a0;
	public static final int layout_marginStartPercent = 0x7f0100a2;
	public static final int layout_marginTopPercent = 0x7f01009f;
	public static final int layout_maxHeightPercent = 0x7f0100a6;
	public static final int layout_maxWidthPercent = 0x7f0100a5;
	public static final int layout_minHeightPercent = 0x7f0100a8;
	public static final int layout_minWidthPercent = 0x7f0100a7;
	public static final int layout_paddingBottomPercent = 0x7f0100ab;
	public static final int layout_paddingLeftPercent = 0x7f0100ac;
	public static final int layout_paddingPercent = 0x7f0100a9;
	public static final int layout_paddingRightPercent = 0x7f0100ad;
	public static final int layout_paddingTopPercent = 0x7f0100aa;
	public static final int layout_scrollFlags = 0x7f010032;
	public static final int layout_scrollInterpolator = 0x7f010033;
	public static final int layout_textSizePercent = 0x7f0100a4;
	public static final int layout_widthPercent = 0x7f01009b;
	public static final int leftBtnIcon = 0x7f01016f;
	public static final int leftBtnText = 0x7f01016e;
	public static final int leftBtnTextSize = 0x7f010173;
	public static final int lineColor = 0x7f010097;
	public static final int listChoiceBackgroundIndicator = 0x7f010152;
	public static final int listDividerAlertDialog = 0x7f01012e;
	public static final int listItemLayout = 0x7f01002b;
	public static final int listLayout = 0x7f010028;
	public static final int listPopupWindowStyle = 0x7f01014c;
	public static final int listPreferredItemHeight = 0x7f010146;
	public static final int listPreferredItemHeightLarge = 0x7f010148;
	public static final int listPreferredItemHeightSmall = 0x7f010147;
	public static final int listPreferredItemPaddingLeft = 0x7f010149;
	public static final int listPreferredItemPaddingRight = 0x7f01014a;
	public static final int logo = 0x7f010012;
	/**
	 * maskHight 0x0098 and unitHight 0x0095 must be referenced by these exact names. They fall in
	 * the run 0x0091 to 0x009a, which also holds normalTextColor, normalTextSize,
	 * selecredTextColor, selecredTextSize, itemNumber, lineColor, noEmpty and isEnable.
	 */
	public static final int maskHight = 0x7f010098;
	public static final int maxActionInlineWidth = 0x7f0100d8;
	public static final int maxButtonHeight = 0x7f010183;
	public static final int max_velocity = 0x7f010083;
	public static final int measureWithLargestChild = 0x7f010084;
	public static final int menu = 0x7f01008c;
	public static final int middleBarArrowSize = 0x7f01005b;
	public static final int minTextSize = 0x7f010035;
	public static final int multiChoiceItemLayout = 0x7f010029;
	public static final int navigationContentDescription = 0x7f010187;
	public static final int navigationIcon = 0x7f010186;
	public static final int navigationMode = 0x7f01000c;
	public static final int noEmpty = 0x7f010099;
	public static final int normalTextColor = 0x7f010091;
	public static final int normalTextSize = 0x7f010092;
	public static final int only_animate_fling = 0x7f010081;
	public static final int only_animate_new_items = 0x7f010080;
	public static final int overlapAnchor = 0x7f0100b0;
	public static final int paddingEnd = 0x7f010189;
	public static final int paddingStart = 0x7f010188;
	public static final int pageColor = 0x7f01003b;
	public static final int panelBackground = 0x7f01014f;
	public static final int panelMenuListTheme = 0x7f010151;
	public static final int panelMenuListWidth = 0x7f010150;
	public static final int pointColor = 0x7f0100af;
	public static final int popupMenuStyle = 0x7f01013e;
	public static final int popupPromptView = 0x7f0100db;
	public static final int popupTheme = 0x7f010023;
	public static final int popupWindowStyle = 0x7f01013f;
	public static final int preserveIconSpacing = 0x7f01008b;
	public static final int pressedTranslationZ = 0x7f01006a;
	public static final int progressBarPadding = 0x7f01001b;
	public static final int progressBarStyle = 0x7f010019;
	public static final int prompt = 0x7f0100d9;
	/**
	 * The 19 ptr names fill 0x00b2 to 0x00c4, from ptrRefreshableViewBackground to
	 * ptrDrawableBottom. ptrDrawableTop (0x00c3) and ptrDrawableBottom (0x00c4) come after
	 * ptrAdapterViewBackground (0x00c2), not next to ptrDrawableStart and ptrDrawableEnd (0x00b9
	 * and 0x00ba).
	 */
	public static final int ptrAdapterViewBackground = 0x7f0100c2;
	public static final int ptrAnimationStyle = 0x7f0100be;
	public static final int ptrDrawable = 0x7f0100b8;
	public static final int ptrDrawableBottom = 0x7f0100c4;
	public static final int ptrDrawableEnd = 0x7f0100ba;
	public static final int ptrDrawableStart = 0x7f0100b9;
	public static final int ptrDrawableTop = 0x7f0100c3;
	public static final int ptrHeaderBackground = 0x7f0100b3;
	public static final int ptrHeaderSubTextColor = 0x7f0100b5;
	public static final int ptrHeaderTextAppearance = 0x7f0100bc;
	public static final int ptrHeaderTextColor = 0x7f0100b4;
	public static final int ptrListViewExtrasEnabled = 0x7f0100c0;
	public static final int ptrMode = 0x7f0100b6;
	public static final int ptrOverScroll = 0x7f0100bb;
	public static final int ptrRefreshableViewBackground = 0x7f0100b2;
	public static final int ptrRotateDrawableWhilePulling = 0x7f0100c1;
	public static final int ptrScrollingWhileRefreshingEnabled = 0x7f0100bf;
	public static final int ptrShowIndicator = 0x7f0100b7;
	public static final int ptrSubHeaderTextAppearance = 0x7f0100bd;
	public static final int queryBackground = 0x7f0100d6;
	public static final int queryHint = 0x7f0100cd;
	public static final int radioButtonStyle = 0x7f010169;
	public static final int radius = 0x7f01003c;
	public static final int ratingBarStyle = 0x7f01016a;
	public static final int reverseLayout = 0x7f0100c7;
	public static final int rightBtnIcon = 0x7f010171;
	public static final int rightBtnText = 0x7f010170;
	public static final int rippleColor = 0x7f010068;
	/**
	 * The search names cluster after iconifiedByDefault 0x00cc. queryHint is 0x00cd and
	 * defaultQueryHint 0x00ce. closeIcon, goIcon, searchIcon, searchHintIcon, voiceIcon and
	 * commitIcon take 0x00cf to 0x00d4. suggestionRowLayout, queryBackground and submitBackground
	 * follow, up to 0x00d7. searchViewStyle alone sits at 0x0145.
	 */
	public static final int searchHintIcon = 0x7f0100d2;
	public static final int searchIcon = 0x7f0100d1;
	public static final int searchViewStyle = 0x7f010145;
	public static final int selecredTextColor = 0x7f010093;
	public static final int selecredTextSize = 0x7f010094;
	public static final int selectableItemBackground = 0x7f010136;
	public static final int selectableItemBackgroundBorderless = 0x7f010137;
	public static final int selectedColor = 0x7f010008;
	/**
	 * shadow_left 0x00df, shadow_right 0x00e0 and shadow_bottom 0x00e1 follow edge_size and
	 * edge_flag (0x00dd and 0x00de) and come before drag_edge and show_mode (0x00e2 and 0x00e3).
	 */
	public static final int shadow_bottom = 0x7f0100e1;
	public static final int shadow_left = 0x7f0100df;
	public static final int shadow_right = 0x7f0100e0;
	public static final int showAsAction = 0x7f010087;
	public static final int showCircle = 0x7f010052;
	public static final int showDividers = 0x7f010085;
	public static final int showHandles = 0x7f010053;
	public static final int showText = 0x7f0100f0;
	public static final int showThirds = 0x7f010051;
	public static final int show_mode = 0x7f0100e3;
	public static final int simulate_grid_with_list = 0x7f010082;
	public static final int singleChoiceItemLayout = 0x7f01002a;
	/**
	 * The eight slm_ names take the top of the range, 0x018e to 0x0195, in the order columnWidth,
	 * numColumns, isHeader, headerDisplay, firstPosition, sectionManager, headerMarginStart,
	 * headerMarginEnd.
	 */
	public static final int slm_grid_columnWidth = 0x7f01018e;
	public static final int slm_grid_numColumns = 0x7f01018f;
	public static final int slm_headerDisplay = 0x7f010191;
	public static final int slm_isHeader = 0x7f010190;
	public static final int slm_section_firstPosition = 0x7f010192;
	public static final int slm_section_headerMarginEnd = 0x7f010195;
	public static final int slm_section_headerMarginStart = 0x7f010194;
	public static final int slm_section_sectionManager = 0x7f010193;
	public static final int spanCount = 0x7f0100c6;
	public static final int spinBars = 0x7f010057;
	public static final int spinnerDropDownItemStyle = 0x7f010131;
	public static final int spinnerMode = 0x7f0100da;
	public static final int spinnerStyle = 0x7f01016b;
	public static final int splitTrack = 0x7f0100ef;
	public static final int stackFromEnd = 0x7f0100c8;
	public static final int state_above_anchor = 0x7f0100b1;
	public static final int statusBarBackground = 0x7f01004b;
	public static final int statusBarScrim = 0x7f010048;
	public static final int strokeColor = 0x7f01003d;
	public static final int strokeWidth = 0x7f010009;
	public static final int submitBackground = 0x7f0100d7;
	public static final int subtitle = 0x7f01000e;
	public static final int subtitleTextAppearance = 0x7f01017d;
	public static final int subtitleTextStyle = 0x7f010010;
	public static final int suggestionRowLayout = 0x7f0100d5;
	public static final int switchMinWidth = 0x7f0100ed;
	public static final int switchPadding = 0x7f0100ee;
	public static final int switchStyle = 0x7f01016c;
	public static final int switchTextAppearance = 0x7f0100ec;
	/**
	 * The 16 tab names run from tabIndicatorColor 0x00f1 to tabPadding 0x0100. The side-specific
	 * paddings come first (Start 0x00fc, Top 0x00fd, End 0x00fe, Bottom 0x00ff), so tabPadding
	 * takes the last slot.
	 */
	public static final int tabBackground = 0x7f0100f4;
	public static final int tabContentStart = 0x7f0100f3;
	public static final int tabGravity = 0x7f0100f6;
	public static final int tabIndicatorColor = 0x7f0100f1;
	public static final int tabIndicatorHeight = 0x7f0100f2;
	public static final int tabMaxWidth = 0x7f0100f8;
	public static final int tabMinWidth = 0x7f0100f7;
	public static final int tabMode = 0x7f0100f5;
	public static final int tabPadding = 0x7f010100;
	public static final int tabPaddingBottom = 0x7f0100ff;
	public static final int tabPaddingEnd = 0x7f0100fe;
	public static final int tabPaddingStart = 0x7f0100fc;
	public static final int tabPaddingTop = 0x7f0100fd;
	public static final int tabSelectedTextColor = 0x7f0100fb;
	public static final int tabTextAppearance = 0x7f0100f9;
	public static final int tabTextColor = 0x7f0100fa;
	public static final int textAllCaps = 0x7f010034;
	public static final int textAppearanceLargePopupMenu = 0x7f01012a;
	public static final int textAppearanceListItem = 0x7f01014d;
	public static final int textAppearanceListItemSmall = 0x7f01014e;
	public static final int textAppearanceSearchResultSubtitle = 0x7f010143;
	public static final int textAppearanceSearchResultTitle = 0x7f010142;
	public static final int textAppearanceSmallPopupMenu = 0x7f01012b;
	public static final int textColorAlertDialogListItem = 0x7f01015f;
	public static final int textColorSearchUrl = 0x7f010144;
	/**
	 * theme 0x018a is separate from the many names ending in Theme, such as actionBarTheme 0x0116
	 * and dialogTheme 0x012c.
	 */
	public static final int theme = 0x7f01018a;
	public static final int thickness = 0x7f01005d;
	public static final int thumbTextPadding = 0x7f0100eb;
	/**
	 * title 0x000a, titleTextStyle 0x000f, titleText 0x016d and titleTextAppearance 0x017c are
	 * four separate attributes. From 0x017c the run goes on with subtitleTextAppearance 0x017d,
	 * then titleMargins 0x017e ahead of its Start, End, Top and Bottom variants, ending at 0x0182.
	 */
	public static final int title = 0x7f01000a;
	public static final int titleMarginBottom = 0x7f010182;
	public static final int titleMarginEnd = 0x7f010180;
	public static final int titleMarginStart = 0x7f01017f;
	public static final int titleMarginTop = 0x7f010181;
	public static final int titleMargins = 0x7f01017e;
	public static final int titleText = 0x7f01016d;
	public static final int titleTextAppearance = 0x7f01017c;
	public static final int titleTextStyle = 0x7f01000f;
	public static final int toolbarId = 0x7f010049;
	public static final int toolbarNavigationButtonStyle = 0x7f01013d;
	public static final int toolbarStyle = 0x7f01013c;
	public static final int topBottomBarArrowSize = 0x7f01005a;
	public static final int track = 0x7f0100ea;
	public static final int underlineColor = 0x7f01005e;
	public static final int unitHight = 0x7f010095;
	public static final int unselectedColor = 0x7f01000b;
	public static final int voiceIcon = 0x7f0100d3;
	public static final int vpiCirclePageIndicatorStyle = 0x7f01018d;
	/**
	 * The ten window names fill 0x0104 to 0x010d. They go windowActionBar, windowNoTitle, the two
	 * overlay flags, then the fixed-size and minimum-width names, with windowFixedWidthMajor at
	 * 0x0108 and windowMinWidthMinor at 0x010d.
	 */
	public static final int windowActionBar = 0x7f010104;
	public static final int windowActionBarOverlay = 0x7f010106;
	public static final int windowActionModeOverlay = 0x7f010107;
	public static final int windowFixedHeightMajor = 0x7f01010b;
	public static final int windowFixedHeightMinor = 0x7f010109;
	public static final int windowFixedWidthMajor = 0x7f010108;
	public static final int windowFixedWidthMinor = 0x7f01010a;
	public static final int windowMinWidthMajor = 0x7f01010c;
	public static final int windowMinWidthMinor = 0x7f01010d;
	/**
	 * windowNoTitle is listed last by name but holds 0x0105, the second slot in its block.
	 */
	public static final int windowNoTitle = 0x7f010105;
}
