/*
 * Maps names to fixed int constants, grouped into static nested classes named after Android
 * resource types; there are no methods, no instances, no mutable state and no required call order.
 * Each nested class keeps its values in its own band: anim 1 to 58, array 59 to 74, attr 75 to
 * 1163, bool 1164 to 1167, layout 4563 to 4676, menu 5068 to 5070, plurals 5071, string 5072 to
 * 5408, style 5409 to 6176 and styleable 6817 to 7531. Every field is static final with a literal
 * initializer, so javac copies its value into each class that reads it, and a changed number
 * reaches those callers only once they are recompiled.
 */
package com.cyratra.longhomeforuser;

/**
 * Final, so no subclass can add or hide constants. It declares no constructor and no members of
 * its own beyond the eleven nested holder classes, so every value is reached statically as
 * R2.<group>.<name>, for instance R2.string.app_name, which is 5125.
 */
public final class R2 {
    /**
     * Holds 715 constants, one per line, from 6817 up to 7531. Each name is a group prefix, an
     * underscore and an attribute suffix, as in MaterialButton_cornerRadius = 6936. Each group's
     * numbers sit above those of the group before it, but inside a group the declared order and
     * the numeric order sometimes differ. The values are plain ints, not int arrays, so the
     * members of a group are linked only by their shared prefix, and each one has to be looked up
     * by its full name rather than by an offset from a neighbour.
     */
    public static final class styleable {
        /**
         * The six EasySwipeMenuLayout_ constants take 6817 through 6822, and here declared order
         * and numeric order agree, from canLeftSwipe at 6817 to rightMenuView at 6822.
         * EasySwipeMenuLayout_contentView (6819) is a different value from
         * OCRCameraLayout_contentView (7075) further down, so the prefix must match the view being
         * read.
         */
        public static final int EasySwipeMenuLayout_canLeftSwipe=6817;
        public static final int EasySwipeMenuLayout_canRightSwipe=6818;
        public static final int EasySwipeMenuLayout_contentView=6819;
        public static final int EasySwipeMenuLayout_fraction=6820;
        public static final int EasySwipeMenuLayout_leftMenuView=6821;
        public static final int EasySwipeMenuLayout_rightMenuView=6822;
        /**
         * A one-member group: ExpandTextView_showLines is 6823, right after
         * EasySwipeMenuLayout_rightMenuView (6822) and right before the
         * ExtendedFloatingActionButton_ group begins at 6824.
         */
        public static final int ExpandTextView_showLines=6823;
        /**
         * ExtendedFloatingActionButton_ occupies 6824 to 6828 for its five direct suffixes. Its
         * elevation (6824), hideMotionSpec (6826) and showMotionSpec (6827) are not the values
         * FloatingActionButton_ uses for the same suffixes (6836, 6840 and 6847), so a line copied
         * between the two groups without changing the prefix picks up the wrong number.
         */
        public static final int ExtendedFloatingActionButton_elevation=6824;
        public static final int ExtendedFloatingActionButton_extendMotionSpec=6825;
        public static final int ExtendedFloatingActionButton_hideMotionSpec=6826;
        public static final int ExtendedFloatingActionButton_showMotionSpec=6827;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec=6828;
        /**
         * The nested ExtendedFloatingActionButton_Behavior_Layout_ prefix follows directly with
         * 6829 and 6830. Its two names extend the parent prefix and sit after the parent's last
         * number, 6828, and before Fade_fadingMode at 6831.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide=6829;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink=6830;
        /**
         * Fade_fadingMode stands alone at 6831, between the two floating action button families.
         */
        public static final int Fade_fadingMode=6831;
        /**
         * FloatingActionButton_ spans 6832 through 6848. android_enabled is the only
         * android_-prefixed member; it is declared first and holds the lowest number. The
         * remaining sixteen suffixes follow in alphabetical order, from backgroundTint at 6833 to
         * useCompatPadding at 6848.
         */
        public static final int FloatingActionButton_android_enabled=6832;
        public static final int FloatingActionButton_backgroundTint=6833;
        public static final int FloatingActionButton_backgroundTintMode=6834;
        public static final int FloatingActionButton_borderWidth=6835;
        public static final int FloatingActionButton_elevation=6836;
        public static final int FloatingActionButton_ensureMinTouchTargetSize=6837;
        public static final int FloatingActionButton_fabCustomSize=6838;
        public static final int FloatingActionButton_fabSize=6839;
        public static final int FloatingActionButton_hideMotionSpec=6840;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ=6841;
        public static final int FloatingActionButton_maxImageSize=6842;
        public static final int FloatingActionButton_pressedTranslationZ=6843;
        public static final int FloatingActionButton_rippleColor=6844;
        public static final int FloatingActionButton_shapeAppearance=6845;
        public static final int FloatingActionButton_shapeAppearanceOverlay=6846;
        public static final int FloatingActionButton_showMotionSpec=6847;
        public static final int FloatingActionButton_useCompatPadding=6848;
        /**
         * FloatingActionButton_Behavior_Layout_behavior_autoHide is 6849, whereas the extended
         * button's behavior_autoHide is 6829; the two share a suffix but not a value.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide=6849;
        /**
         * FlowLayout_ has two members, itemSpacing at 6850 and lineSpacing at 6851, and the
         * FontFamily_ group starts on the very next number.
         */
        public static final int FlowLayout_itemSpacing=6850;
        public static final int FlowLayout_lineSpacing=6851;
        /**
         * FontFamily_ holds six fontProvider suffixes at 6852 to 6857 in alphabetical order, with
         * Authority first and Query last. The longer prefix FontFamilyFont_ comes after this
         * group, not before it.
         */
        public static final int FontFamily_fontProviderAuthority=6852;
        public static final int FontFamily_fontProviderCerts=6853;
        public static final int FontFamily_fontProviderFetchStrategy=6854;
        public static final int FontFamily_fontProviderFetchTimeout=6855;
        public static final int FontFamily_fontProviderPackage=6856;
        public static final int FontFamily_fontProviderQuery=6857;
        /**
         * FontFamilyFont_ covers 6858 to 6867. Its five android_ names are declared
         * alphabetically, but their numbers are not in that order: font 6858, fontWeight 6859,
         * fontStyle 6860, ttcIndex 6861 and fontVariationSettings 6862. The five unprefixed names
         * after them do run in step, from font at 6863 to ttcIndex at 6867. So android_fontStyle
         * (6860) is not android_font plus one, and each value has to be read by its own name.
         */
        public static final int FontFamilyFont_android_font=6858;
        public static final int FontFamilyFont_android_fontStyle=6860;
        public static final int FontFamilyFont_android_fontVariationSettings=6862;
        public static final int FontFamilyFont_android_fontWeight=6859;
        public static final int FontFamilyFont_android_ttcIndex=6861;
        public static final int FontFamilyFont_font=6863;
        public static final int FontFamilyFont_fontStyle=6864;
        public static final int FontFamilyFont_fontVariationSettings=6865;
        public static final int FontFamilyFont_fontWeight=6866;
        public static final int FontFamilyFont_ttcIndex=6867;
        /**
         * ForegroundLinearLayout_ takes 6868 to 6870, with its two android_ names first and
         * foregroundInsidePadding last.
         */
        public static final int ForegroundLinearLayout_android_foreground=6868;
        public static final int ForegroundLinearLayout_android_foregroundGravity=6869;
        public static final int ForegroundLinearLayout_foregroundInsidePadding=6870;
        /**
         * GradientColor_ fills 6871 through 6882 with twelve android_ names whose numbers jump
         * around relative to the alphabetical declaration: startColor 6871, endColor 6872, type
         * 6873, centerX 6874, centerY 6875, gradientRadius 6876, tileMode 6877, centerColor 6878,
         * startX 6879, startY 6880, endX 6881 and endY 6882. Neighbouring lines here are therefore
         * not neighbouring numbers.
         */
        public static final int GradientColor_android_centerColor=6878;
        public static final int GradientColor_android_centerX=6874;
        public static final int GradientColor_android_centerY=6875;
        public static final int GradientColor_android_endColor=6872;
        public static final int GradientColor_android_endX=6881;
        public static final int GradientColor_android_endY=6882;
        public static final int GradientColor_android_gradientRadius=6876;
        public static final int GradientColor_android_startColor=6871;
        public static final int GradientColor_android_startX=6879;
        public static final int GradientColor_android_startY=6880;
        public static final int GradientColor_android_tileMode=6877;
        public static final int GradientColor_android_type=6873;
        /**
         * GradientColorItem_ pairs android_color at 6883 with android_offset at 6884, directly
         * after GradientColor_'s highest value, 6882.
         */
        public static final int GradientColorItem_android_color=6883;
        public static final int GradientColorItem_android_offset=6884;
        /**
         * HorizontalProgressBarWithNumber_ spans 6885 to 6892 for eight progress_ suffixes in
         * alphabetical order. Each is 6097 above the attr field of the same bare name; for
         * example, attr progress_text_size is 792 and the one here is 6889. Both numbers are
         * stored outright, so neither is computed from the other.
         */
        public static final int HorizontalProgressBarWithNumber_progress_circle_color=6885;
        public static final int HorizontalProgressBarWithNumber_progress_reached_bar_height=6886;
        public static final int HorizontalProgressBarWithNumber_progress_reached_color=6887;
        public static final int HorizontalProgressBarWithNumber_progress_text_color=6888;
        public static final int HorizontalProgressBarWithNumber_progress_text_size=6889;
        public static final int HorizontalProgressBarWithNumber_progress_text_visibility=6890;
        public static final int HorizontalProgressBarWithNumber_progress_unreached_bar_height=6891;
        public static final int HorizontalProgressBarWithNumber_progress_unreached_color=6892;
        /**
         * Insets_ takes 6893 to 6895 for the Bottom, Left and Right system-window padding names,
         * in that alphabetical order.
         */
        public static final int Insets_paddingBottomSystemWindowInsets=6893;
        public static final int Insets_paddingLeftSystemWindowInsets=6894;
        public static final int Insets_paddingRightSystemWindowInsets=6895;
        /**
         * JCameraView_ covers 6896 to 6901: duration_max first, then the five icon suffixes from
         * iconLeft at 6897 to iconSrc at 6901.
         */
        public static final int JCameraView_duration_max=6896;
        public static final int JCameraView_iconLeft=6897;
        public static final int JCameraView_iconMargin=6898;
        public static final int JCameraView_iconRight=6899;
        public static final int JCameraView_iconSize=6900;
        public static final int JCameraView_iconSrc=6901;
        /**
         * LinearConstraintLayout_android_orientation is 6902. The same android_orientation suffix
         * also appears under LinearLayoutCompat_ (6904), RecyclerView_ (7121) and ViewPager2_
         * (7432), giving four distinct numbers for one suffix.
         */
        public static final int LinearConstraintLayout_android_orientation=6902;
        /**
         * LinearLayoutCompat_ runs 6903 to 6911 in declared order. The five android_ names come
         * first in a non-alphabetical sequence (gravity, orientation, baselineAligned,
         * baselineAlignedChildIndex, weightSum) that still climbs by one. They are followed by
         * divider, dividerPadding, measureWithLargestChild and showDividers.
         */
        public static final int LinearLayoutCompat_android_gravity=6903;
        public static final int LinearLayoutCompat_android_orientation=6904;
        public static final int LinearLayoutCompat_android_baselineAligned=6905;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex=6906;
        public static final int LinearLayoutCompat_android_weightSum=6907;
        public static final int LinearLayoutCompat_divider=6908;
        public static final int LinearLayoutCompat_dividerPadding=6909;
        public static final int LinearLayoutCompat_measureWithLargestChild=6910;
        public static final int LinearLayoutCompat_showDividers=6911;
        /**
         * LinearLayoutCompat_Layout_ holds 6912 to 6915, but declaration and numbers disagree:
         * layout_gravity is 6912, layout_width 6913, layout_height 6914 and layout_weight 6915,
         * while the lines list gravity, height, weight, width.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity=6912;
        public static final int LinearLayoutCompat_Layout_android_layout_height=6914;
        public static final int LinearLayoutCompat_Layout_android_layout_weight=6915;
        public static final int LinearLayoutCompat_Layout_android_layout_width=6913;
        /**
         * ListPopupWindow_ has the two android_ drop-down offsets, horizontal at 6916 and vertical
         * at 6917.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset=6916;
        public static final int ListPopupWindow_android_dropDownVerticalOffset=6917;
        /**
         * MaterialAlertDialog_ holds the four backgroundInset sides at 6918 to 6921 in
         * alphabetical order (Bottom, End, Start, Top), and the separate MaterialAlertDialogTheme_
         * prefix continues at 6922.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom=6918;
        public static final int MaterialAlertDialog_backgroundInsetEnd=6919;
        public static final int MaterialAlertDialog_backgroundInsetStart=6920;
        public static final int MaterialAlertDialog_backgroundInsetTop=6921;
        /**
         * MaterialAlertDialogTheme_ takes 6922 to 6926 for its five materialAlertDialog suffixes,
         * in alphabetical order from BodyTextStyle to TitleTextStyle.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle=6922;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme=6923;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle=6924;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle=6925;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle=6926;
        /**
         * MaterialAutoCompleteTextView_android_inputType is 6927, while
         * SearchView_android_inputType is 7143, so this shared suffix also carries separate
         * values.
         */
        public static final int MaterialAutoCompleteTextView_android_inputType=6927;
        /**
         * MaterialButton_ spans 6928 to 6948. Its six android_ names (background, insetLeft,
         * insetRight, insetTop, insetBottom, checkable) take 6928 to 6933 in declared, not
         * alphabetical, order. The fifteen remaining names then climb alphabetically from
         * backgroundTint at 6934 to strokeWidth at 6948.
         */
        public static final int MaterialButton_android_background=6928;
        public static final int MaterialButton_android_insetLeft=6929;
        public static final int MaterialButton_android_insetRight=6930;
        public static final int MaterialButton_android_insetTop=6931;
        public static final int MaterialButton_android_insetBottom=6932;
        public static final int MaterialButton_android_checkable=6933;
        public static final int MaterialButton_backgroundTint=6934;
        public static final int MaterialButton_backgroundTintMode=6935;
        public static final int MaterialButton_cornerRadius=6936;
        public static final int MaterialButton_elevation=6937;
        public static final int MaterialButton_icon=6938;
        public static final int MaterialButton_iconGravity=6939;
        public static final int MaterialButton_iconPadding=6940;
        public static final int MaterialButton_iconSize=6941;
        public static final int MaterialButton_iconTint=6942;
        public static final int MaterialButton_iconTintMode=6943;
        public static final int MaterialButton_rippleColor=6944;
        public static final int MaterialButton_shapeAppearance=6945;
        public static final int MaterialButton_shapeAppearanceOverlay=6946;
        public static final int MaterialButton_strokeColor=6947;
        public static final int MaterialButton_strokeWidth=6948;
        /**
         * MaterialButtonToggleGroup_ uses 6949 to 6951 for checkedButton, selectionRequired and
         * singleSelection.
         */
        public static final int MaterialButtonToggleGroup_checkedButton=6949;
        public static final int MaterialButtonToggleGroup_selectionRequired=6950;
        public static final int MaterialButtonToggleGroup_singleSelection=6951;
        /**
         * MaterialCalendar_ holds 6952 to 6960: android_windowFullscreen first at 6952, then the
         * four day styles, rangeFillColor and the three year styles, in alphabetical order.
         */
        public static final int MaterialCalendar_android_windowFullscreen=6952;
        public static final int MaterialCalendar_dayInvalidStyle=6953;
        public static final int MaterialCalendar_daySelectedStyle=6954;
        public static final int MaterialCalendar_dayStyle=6955;
        public static final int MaterialCalendar_dayTodayStyle=6956;
        public static final int MaterialCalendar_rangeFillColor=6957;
        public static final int MaterialCalendar_yearSelectedStyle=6958;
        public static final int MaterialCalendar_yearStyle=6959;
        public static final int MaterialCalendar_yearTodayStyle=6960;
        /**
         * MaterialCalendarItem_ occupies 6961 to 6970. Its four android_inset names take 6961 to
         * 6964 in left, right, top, bottom order rather than alphabetical order, and the six item
         * suffixes fill 6965 to 6970.
         */
        public static final int MaterialCalendarItem_android_insetLeft=6961;
        public static final int MaterialCalendarItem_android_insetRight=6962;
        public static final int MaterialCalendarItem_android_insetTop=6963;
        public static final int MaterialCalendarItem_android_insetBottom=6964;
        public static final int MaterialCalendarItem_itemFillColor=6965;
        public static final int MaterialCalendarItem_itemShapeAppearance=6966;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay=6967;
        public static final int MaterialCalendarItem_itemStrokeColor=6968;
        public static final int MaterialCalendarItem_itemStrokeWidth=6969;
        public static final int MaterialCalendarItem_itemTextColor=6970;
        /**
         * MaterialCardView_ spans 6971 to 6980, from android_checkable to strokeWidth. Its
         * rippleColor (6975) differs from MaterialButton_rippleColor (6944) and
         * FloatingActionButton_rippleColor (6844).
         */
        public static final int MaterialCardView_android_checkable=6971;
        public static final int MaterialCardView_cardForegroundColor=6972;
        public static final int MaterialCardView_checkedIcon=6973;
        public static final int MaterialCardView_checkedIconTint=6974;
        public static final int MaterialCardView_rippleColor=6975;
        public static final int MaterialCardView_shapeAppearance=6976;
        public static final int MaterialCardView_shapeAppearanceOverlay=6977;
        public static final int MaterialCardView_state_dragged=6978;
        public static final int MaterialCardView_strokeColor=6979;
        public static final int MaterialCardView_strokeWidth=6980;
        /**
         * MaterialCheckBox_ (6981, 6982) and MaterialRadioButton_ (6983, 6984) carry the same two
         * suffixes, buttonTint and useMaterialThemeColors, under consecutive but different
         * numbers.
         */
        public static final int MaterialCheckBox_buttonTint=6981;
        public static final int MaterialCheckBox_useMaterialThemeColors=6982;
        public static final int MaterialRadioButton_buttonTint=6983;
        public static final int MaterialRadioButton_useMaterialThemeColors=6984;
        /**
         * MaterialShape_ holds shapeAppearance at 6985 and shapeAppearanceOverlay at 6986. The
         * shapeAppearance suffix alone maps to six values in this class: 6845, 6945, 6976, 6985,
         * 7173 and 7357, under the FloatingActionButton_, MaterialButton_, MaterialCardView_,
         * MaterialShape_, ShapeableImageView_ and TextInputLayout_ prefixes.
         */
        public static final int MaterialShape_shapeAppearance=6985;
        public static final int MaterialShape_shapeAppearanceOverlay=6986;
        /**
         * MaterialSpinner_ms_ holds 23 constants at 6987 through 7009. Each is 6308 above the attr
         * field with the bare ms_ name, so ms_hint is 692 in attr and 7000 here. Both numbers are
         * written out literally, and changing one leaves the other untouched.
         */
        public static final int MaterialSpinner_ms_alignLabels=6987;
        public static final int MaterialSpinner_ms_alwaysShowFloatingLabel=6988;
        public static final int MaterialSpinner_ms_arrowColor=6989;
        public static final int MaterialSpinner_ms_arrowSize=6990;
        public static final int MaterialSpinner_ms_baseColor=6991;
        public static final int MaterialSpinner_ms_dropDownHintView=6992;
        public static final int MaterialSpinner_ms_enableErrorLabel=6993;
        public static final int MaterialSpinner_ms_enableFloatingLabel=6994;
        public static final int MaterialSpinner_ms_error=6995;
        public static final int MaterialSpinner_ms_errorColor=6996;
        public static final int MaterialSpinner_ms_floatingLabelColor=6997;
        public static final int MaterialSpinner_ms_floatingLabelText=6998;
        public static final int MaterialSpinner_ms_highlightColor=6999;
        public static final int MaterialSpinner_ms_hint=7000;
        public static final int MaterialSpinner_ms_hintColor=7001;
        public static final int MaterialSpinner_ms_hintTextSize=7002;
        public static final int MaterialSpinner_ms_hintView=7003;
        public static final int MaterialSpinner_ms_isRtl=7004;
        public static final int MaterialSpinner_ms_multiline=7005;
        public static final int MaterialSpinner_ms_nbErrorLines=7006;
        public static final int MaterialSpinner_ms_thickness=7007;
        public static final int MaterialSpinner_ms_thickness_error=7008;
        public static final int MaterialSpinner_ms_typeface=7009;
        /**
         * MaterialTextAppearance_ has two line-height names at 7010 and 7011, with the android_
         * form first. MaterialTextView_ then adds android_textAppearance at 7012 and its own pair
         * of line-height names at 7013 and 7014.
         */
        public static final int MaterialTextAppearance_android_lineHeight=7010;
        public static final int MaterialTextAppearance_lineHeight=7011;
        public static final int MaterialTextView_android_textAppearance=7012;
        public static final int MaterialTextView_android_lineHeight=7013;
        public static final int MaterialTextView_lineHeight=7014;
        /**
         * MenuGroup_ holds six android_ names at 7015 to 7020 in the declared order enabled, id,
         * visible, menuCategory, orderInCategory, checkableBehavior. That order is not
         * alphabetical, but it still ascends by one.
         */
        public static final int MenuGroup_android_enabled=7015;
        public static final int MenuGroup_android_id=7016;
        public static final int MenuGroup_android_visible=7017;
        public static final int MenuGroup_android_menuCategory=7018;
        public static final int MenuGroup_android_orderInCategory=7019;
        public static final int MenuGroup_android_checkableBehavior=7020;
        /**
         * MenuItem_ spans 7021 to 7043. The thirteen android_ names take 7021 to 7033 in a fixed
         * non-alphabetical order that starts with icon and ends with onClick. The ten unprefixed
         * names take 7034 to 7043 alphabetically, from actionLayout to tooltipText.
         * MenuItem_android_enabled (7022) and MenuGroup_android_enabled (7015) are separate
         * values.
         */
        public static final int MenuItem_android_icon=7021;
        public static final int MenuItem_android_enabled=7022;
        public static final int MenuItem_android_id=7023;
        public static final int MenuItem_android_checked=7024;
        public static final int MenuItem_android_visible=7025;
        public static final int MenuItem_android_menuCategory=7026;
        public static final int MenuItem_android_orderInCategory=7027;
        public static final int MenuItem_android_title=7028;
        public static final int MenuItem_android_titleCondensed=7029;
        public static final int MenuItem_android_alphabeticShortcut=7030;
        public static final int MenuItem_android_numericShortcut=7031;
        public static final int MenuItem_android_checkable=7032;
        public static final int MenuItem_android_onClick=7033;
        public static final int MenuItem_actionLayout=7034;
        public static final int MenuItem_actionProviderClass=7035;
        public static final int MenuItem_actionViewClass=7036;
        public static final int MenuItem_alphabeticModifiers=7037;
        public static final int MenuItem_contentDescription=7038;
        public static final int MenuItem_iconTint=7039;
        public static final int MenuItem_iconTintMode=7040;
        public static final int MenuItem_numericModifiers=7041;
        public static final int MenuItem_showAsAction=7042;
        public static final int MenuItem_tooltipText=7043;
        /**
         * MenuView_ holds 7044 to 7052: seven android_ names first, then preserveIconSpacing and
         * subMenuArrow.
         */
        public static final int MenuView_android_windowAnimationStyle=7044;
        public static final int MenuView_android_itemTextAppearance=7045;
        public static final int MenuView_android_horizontalDivider=7046;
        public static final int MenuView_android_verticalDivider=7047;
        public static final int MenuView_android_headerBackground=7048;
        public static final int MenuView_android_itemBackground=7049;
        public static final int MenuView_android_itemIconDisabledAlpha=7050;
        public static final int MenuView_preserveIconSpacing=7051;
        public static final int MenuView_subMenuArrow=7052;
        /**
         * NavigationView_ takes 7053 to 7073: the three android_ names first, then eighteen
         * suffixes in alphabetical order from elevation to menu. NavigationView_menu (7073) and
         * Toolbar_menu (7385) are different values.
         */
        public static final int NavigationView_android_background=7053;
        public static final int NavigationView_android_fitsSystemWindows=7054;
        public static final int NavigationView_android_maxWidth=7055;
        public static final int NavigationView_elevation=7056;
        public static final int NavigationView_headerLayout=7057;
        public static final int NavigationView_itemBackground=7058;
        public static final int NavigationView_itemHorizontalPadding=7059;
        public static final int NavigationView_itemIconPadding=7060;
        public static final int NavigationView_itemIconSize=7061;
        public static final int NavigationView_itemIconTint=7062;
        public static final int NavigationView_itemMaxLines=7063;
        public static final int NavigationView_itemShapeAppearance=7064;
        public static final int NavigationView_itemShapeAppearanceOverlay=7065;
        public static final int NavigationView_itemShapeFillColor=7066;
        public static final int NavigationView_itemShapeInsetBottom=7067;
        public static final int NavigationView_itemShapeInsetEnd=7068;
        public static final int NavigationView_itemShapeInsetStart=7069;
        public static final int NavigationView_itemShapeInsetTop=7070;
        public static final int NavigationView_itemTextAppearance=7071;
        public static final int NavigationView_itemTextColor=7072;
        public static final int NavigationView_menu=7073;
        /**
         * OCRCameraLayout_ uses 7074 to 7077 for centerView, contentView, leftDownView and
         * rightUpView, alphabetical and consecutive.
         */
        public static final int OCRCameraLayout_centerView=7074;
        public static final int OCRCameraLayout_contentView=7075;
        public static final int OCRCameraLayout_leftDownView=7076;
        public static final int OCRCameraLayout_rightUpView=7077;
        /**
         * PatternPathMotion_patternPathData is 7078, the only member of its prefix.
         */
        public static final int PatternPathMotion_patternPathData=7078;
        /**
         * PlayerControlView_ spans 7079 to 7084, and PlayerView_ follows at 7085 to 7102. The two
         * share several suffixes with different values: controller_layout_id is 7079 versus 7086,
         * fastforward_increment 7080 versus 7088, rewind_increment 7082 versus 7095 and
         * show_timeout 7084 versus 7098. The prefix alone decides which number is used.
         */
        public static final int PlayerControlView_controller_layout_id=7079;
        public static final int PlayerControlView_fastforward_increment=7080;
        public static final int PlayerControlView_repeat_toggle_modes=7081;
        public static final int PlayerControlView_rewind_increment=7082;
        public static final int PlayerControlView_show_shuffle_button=7083;
        public static final int PlayerControlView_show_timeout=7084;
        /**
         * PlayerView_ runs alphabetically from auto_show at 7085 to use_controller at 7102,
         * eighteen names in all.
         */
        public static final int PlayerView_auto_show=7085;
        public static final int PlayerView_controller_layout_id=7086;
        public static final int PlayerView_default_artwork=7087;
        public static final int PlayerView_fastforward_increment=7088;
        public static final int PlayerView_hide_during_ads=7089;
        public static final int PlayerView_hide_on_touch=7090;
        public static final int PlayerView_keep_content_on_player_reset=7091;
        public static final int PlayerView_player_layout_id=7092;
        public static final int PlayerView_repeat_toggle_modes=7093;
        public static final int PlayerView_resize_mode=7094;
        public static final int PlayerView_rewind_increment=7095;
        public static final int PlayerView_show_buffering=7096;
        public static final int PlayerView_show_shuffle_button=7097;
        public static final int PlayerView_show_timeout=7098;
        public static final int PlayerView_shutter_background_color=7099;
        public static final int PlayerView_surface_type=7100;
        public static final int PlayerView_use_artwork=7101;
        public static final int PlayerView_use_controller=7102;
        /**
         * PopupWindow_ takes 7103 to 7105: two android_ names, then overlapAnchor. The longer
         * prefix PopupWindowBackgroundState_ follows with state_above_anchor at 7106.
         */
        public static final int PopupWindow_android_popupBackground=7103;
        public static final int PopupWindow_android_popupAnimationStyle=7104;
        public static final int PopupWindow_overlapAnchor=7105;
        public static final int PopupWindowBackgroundState_state_above_anchor=7106;
        /**
         * RangeSlider_values is 7107, between PopupWindowBackgroundState_ and RatingBar_.
         */
        public static final int RangeSlider_values=7107;
        /**
         * RatingBar_ holds eleven names at 7108 to 7118 in alphabetical order, with clickable
         * first and starNum last.
         */
        public static final int RatingBar_clickable=7108;
        public static final int RatingBar_halfstart=7109;
        public static final int RatingBar_starCount=7110;
        public static final int RatingBar_starEmpty=7111;
        public static final int RatingBar_starFill=7112;
        public static final int RatingBar_starHalf=7113;
        public static final int RatingBar_starImageHeight=7114;
        public static final int RatingBar_starImagePadding=7115;
        public static final int RatingBar_starImageSize=7116;
        public static final int RatingBar_starImageWidth=7117;
        public static final int RatingBar_starNum=7118;
        /**
         * RecycleListView_ (7119, 7120) sits just before RecyclerView_. The two prefixes match up
         * to their eighth character, so a one-letter slip selects a group with entirely different
         * numbers.
         */
        public static final int RecycleListView_paddingBottomNoButtons=7119;
        public static final int RecycleListView_paddingTopNoTitle=7120;
        /**
         * RecyclerView_ spans 7121 to 7132. Three android_ names come first (orientation,
         * clipToPadding, descendantFocusability), then nine unprefixed names in alphabetical order
         * from fastScrollEnabled to stackFromEnd.
         */
        public static final int RecyclerView_android_orientation=7121;
        public static final int RecyclerView_android_clipToPadding=7122;
        public static final int RecyclerView_android_descendantFocusability=7123;
        public static final int RecyclerView_fastScrollEnabled=7124;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable=7125;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable=7126;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable=7127;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable=7128;
        public static final int RecyclerView_layoutManager=7129;
        public static final int RecyclerView_reverseLayout=7130;
        public static final int RecyclerView_spanCount=7131;
        public static final int RecyclerView_stackFromEnd=7132;
        /**
         * RoundAngleImageView_ holds roundHeight at 7133 and roundWidth at 7134. RoundImageView_
         * follows with borderColor_Ri, borderWidth_Ri and maskType at 7135 to 7137.
         */
        public static final int RoundAngleImageView_roundHeight=7133;
        public static final int RoundAngleImageView_roundWidth=7134;
        public static final int RoundImageView_borderColor_Ri=7135;
        public static final int RoundImageView_borderWidth_Ri=7136;
        public static final int RoundImageView_maskType=7137;
        /**
         * Scale_disappearedScale (7138), ScrimInsetsFrameLayout_insetForeground (7139) and
         * ScrollingViewBehavior_Layout_behavior_overlapTop (7140) are three one-member prefixes on
         * consecutive numbers.
         */
        public static final int Scale_disappearedScale=7138;
        public static final int ScrimInsetsFrameLayout_insetForeground=7139;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop=7140;
        /**
         * SearchView_ spans 7141 to 7157. The four android_ names take 7141 to 7144 in declared
         * order. The other thirteen are declared in a custom order but numbered alphabetically:
         * closeIcon 7145, commitIcon 7146, defaultQueryHint 7147, goIcon 7148, iconifiedByDefault
         * 7149, layout 7150, queryBackground 7151, queryHint 7152, searchHintIcon 7153, searchIcon
         * 7154, submitBackground 7155, suggestionRowLayout 7156 and voiceIcon 7157.
         */
        public static final int SearchView_android_focusable=7141;
        public static final int SearchView_android_maxWidth=7142;
        public static final int SearchView_android_inputType=7143;
        public static final int SearchView_android_imeOptions=7144;
        public static final int SearchView_layout=7150;
        public static final int SearchView_iconifiedByDefault=7149;
        public static final int SearchView_queryHint=7152;
        public static final int SearchView_defaultQueryHint=7147;
        public static final int SearchView_closeIcon=7145;
        public static final int SearchView_goIcon=7148;
        public static final int SearchView_searchIcon=7154;
        public static final int SearchView_searchHintIcon=7153;
        public static final int SearchView_voiceIcon=7157;
        public static final int SearchView_commitIcon=7146;
        public static final int SearchView_suggestionRowLayout=7156;
        public static final int SearchView_queryBackground=7151;
        public static final int SearchView_submitBackground=7155;
        /**
         * Search_View_ is a separate prefix from SearchView_, set apart only by the underscore. It
         * holds 7158 to 7162 for searchBlockColor, searchBlockHeight, textColorSearch,
         * textHintSearch and textSizeSearch. The spaces around = from this line on make no
         * difference to the values.
         */
        public static final int Search_View_searchBlockColor=7158;
        public static final int Search_View_searchBlockHeight = 7159;
        public static final int Search_View_textColorSearch = 7160;
        public static final int Search_View_textHintSearch = 7161;
        public static final int Search_View_textSizeSearch = 7162;
        /**
         * ShapeAppearance_ holds ten corner names at 7163 to 7172: the five cornerFamily variants
         * at 7163 to 7167 and the five cornerSize variants at 7168 to 7172. Each set is ordered
         * plain, BottomLeft, BottomRight, TopLeft, TopRight.
         */
        public static final int ShapeAppearance_cornerFamily = 7163;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 7164;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 7165;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 7166;
        public static final int ShapeAppearance_cornerFamilyTopRight = 7167;
        public static final int ShapeAppearance_cornerSize = 7168;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 7169;
        public static final int ShapeAppearance_cornerSizeBottomRight = 7170;
        public static final int ShapeAppearance_cornerSizeTopLeft = 7171;
        public static final int ShapeAppearance_cornerSizeTopRight = 7172;
        /**
         * ShapeableImageView_ takes 7173 to 7176. Its strokeColor and strokeWidth (7175, 7176)
         * differ from MaterialButton_'s (6947, 6948) and MaterialCardView_'s (6979, 6980).
         */
        public static final int ShapeableImageView_shapeAppearance = 7173;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 7174;
        public static final int ShapeableImageView_strokeColor = 7175;
        public static final int ShapeableImageView_strokeWidth = 7176;
        /**
         * ShowTimeView_time at 7177 and Slide_slideEdge at 7178 are single-member prefixes.
         */
        public static final int ShowTimeView_time = 7177;
        public static final int Slide_slideEdge = 7178;
        /**
         * Slider_ spans 7179 to 7197. Among its android_ names the numbers are enabled 7179, value
         * 7180, stepSize 7181, valueFrom 7182 and valueTo 7183, so the stepSize line carries a
         * higher number than the value line declared below it. The fourteen remaining names climb
         * alphabetically from haloColor at 7184 to trackHeight at 7197.
         */
        public static final int Slider_android_enabled = 7179;
        public static final int Slider_android_stepSize = 7181;
        public static final int Slider_android_value = 7180;
        public static final int Slider_android_valueFrom = 7182;
        public static final int Slider_android_valueTo = 7183;
        public static final int Slider_haloColor = 7184;
        public static final int Slider_haloRadius = 7185;
        public static final int Slider_labelBehavior = 7186;
        public static final int Slider_labelStyle = 7187;
        public static final int Slider_thumbColor = 7188;
        public static final int Slider_thumbElevation = 7189;
        public static final int Slider_thumbRadius = 7190;
        public static final int Slider_tickColor = 7191;
        public static final int Slider_tickColorActive = 7192;
        public static final int Slider_tickColorInactive = 7193;
        public static final int Slider_trackColor = 7194;
        public static final int Slider_trackColorActive = 7195;
        public static final int Slider_trackColorInactive = 7196;
        public static final int Slider_trackHeight = 7197;
        /**
         * Snackbar_ holds three style names at 7198 to 7200, and the longer SnackbarLayout_ prefix
         * follows from 7201.
         */
        public static final int Snackbar_snackbarButtonStyle = 7198;
        public static final int Snackbar_snackbarStyle = 7199;
        public static final int Snackbar_snackbarTextViewStyle = 7200;
        /**
         * SnackbarLayout_ covers 7201 to 7208. android_maxWidth owns the lowest number, 7201, even
         * though it is declared second, after actionTextColorAlpha at 7202.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 7202;
        public static final int SnackbarLayout_android_maxWidth = 7201;
        public static final int SnackbarLayout_animationMode = 7203;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 7204;
        public static final int SnackbarLayout_backgroundTint = 7205;
        public static final int SnackbarLayout_backgroundTintMode = 7206;
        public static final int SnackbarLayout_elevation = 7207;
        public static final int SnackbarLayout_maxActionInlineWidth = 7208;
        /**
         * Spinner_ uses 7209 to 7213 with declaration and numbers out of step: entries is 7209,
         * popupBackground 7210, prompt 7211 and dropDownWidth 7212, even though dropDownWidth is
         * declared first. popupTheme closes the group at 7213.
         */
        public static final int Spinner_android_dropDownWidth = 7212;
        public static final int Spinner_android_entries = 7209;
        public static final int Spinner_android_popupBackground = 7210;
        public static final int Spinner_android_prompt = 7211;
        public static final int Spinner_popupTheme = 7213;
        /**
         * StateListDrawable_ holds six android_ names at 7214 to 7219, numbered dither 7214,
         * visible 7215, variablePadding 7216, constantSize 7217, enterFadeDuration 7218 and
         * exitFadeDuration 7219. That is neither the declared nor the alphabetical order.
         * StateListDrawableItem_android_drawable follows at 7220.
         */
        public static final int StateListDrawable_android_constantSize = 7217;
        public static final int StateListDrawable_android_dither = 7214;
        public static final int StateListDrawable_android_enterFadeDuration = 7218;
        public static final int StateListDrawable_android_exitFadeDuration = 7219;
        public static final int StateListDrawable_android_variablePadding = 7216;
        public static final int StateListDrawable_android_visible = 7215;
        public static final int StateListDrawableItem_android_drawable = 7220;
        /**
         * SubsamplingScaleImageView_ takes 7221 to 7226 alphabetically, from assetName through
         * zoomEnabled. Its src (7224) is a different number from the attr field src (894).
         */
        public static final int SubsamplingScaleImageView_assetName = 7221;
        public static final int SubsamplingScaleImageView_panEnabled = 7222;
        public static final int SubsamplingScaleImageView_quickScaleEnabled = 7223;
        public static final int SubsamplingScaleImageView_src = 7224;
        public static final int SubsamplingScaleImageView_tileBackgroundColor = 7225;
        public static final int SubsamplingScaleImageView_zoomEnabled = 7226;
        /**
         * SwitchButton_sb_ holds eighteen names at 7227 to 7244. Each is 6410 above the attr field
         * of the same bare sb_ name; sb_checked, for example, is 820 in attr and 7230 here. Both
         * are literal values, with no link between them in code.
         */
        public static final int SwitchButton_sb_background = 7227;
        public static final int SwitchButton_sb_border_width = 7228;
        public static final int SwitchButton_sb_button_color = 7229;
        public static final int SwitchButton_sb_checked = 7230;
        public static final int SwitchButton_sb_checked_color = 7231;
        public static final int SwitchButton_sb_checkline_color = 7232;
        public static final int SwitchButton_sb_checkline_width = 7233;
        public static final int SwitchButton_sb_effect_duration = 7234;
        public static final int SwitchButton_sb_enable_effect = 7235;
        public static final int SwitchButton_sb_shadow_color = 7236;
        public static final int SwitchButton_sb_shadow_effect = 7237;
        public static final int SwitchButton_sb_shadow_offset = 7238;
        public static final int SwitchButton_sb_shadow_radius = 7239;
        public static final int SwitchButton_sb_show_indicator = 7240;
        public static final int SwitchButton_sb_uncheck_color = 7241;
        public static final int SwitchButton_sb_uncheckcircle_color = 7242;
        public static final int SwitchButton_sb_uncheckcircle_radius = 7243;
        public static final int SwitchButton_sb_uncheckcircle_width = 7244;
        /**
         * SwitchCompat_ covers 7245 to 7258. android_textOn is 7245 and android_textOff 7246,
         * although textOff is declared first, and android_thumb is 7247. The eleven unprefixed
         * names follow alphabetically from showText to trackTintMode.
         */
        public static final int SwitchCompat_android_textOff = 7246;
        public static final int SwitchCompat_android_textOn = 7245;
        public static final int SwitchCompat_android_thumb = 7247;
        public static final int SwitchCompat_showText = 7248;
        public static final int SwitchCompat_splitTrack = 7249;
        public static final int SwitchCompat_switchMinWidth = 7250;
        public static final int SwitchCompat_switchPadding = 7251;
        public static final int SwitchCompat_switchTextAppearance = 7252;
        public static final int SwitchCompat_thumbTextPadding = 7253;
        public static final int SwitchCompat_thumbTint = 7254;
        public static final int SwitchCompat_thumbTintMode = 7255;
        public static final int SwitchCompat_track = 7256;
        public static final int SwitchCompat_trackTint = 7257;
        public static final int SwitchCompat_trackTintMode = 7258;
        /**
         * SwitchMaterial_useMaterialThemeColors is 7259, a third value for that suffix after
         * MaterialCheckBox_ (6982) and MaterialRadioButton_ (6984).
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 7259;
        /**
         * TabItem_ holds android_icon, android_layout and android_text at 7260 to 7262, just ahead
         * of TabLayout_.
         */
        public static final int TabItem_android_icon = 7260;
        public static final int TabItem_android_layout = 7261;
        public static final int TabItem_android_text = 7262;
        /**
         * TabLayout_ spans 7263 to 7287 for twenty-five tab suffixes in alphabetical order, from
         * tabBackground to tabUnboundedRipple. The matching attr fields run 967 to 992 in the same
         * order but include tabStyle at 989, which has no TabLayout_ constant. The gap between the
         * two sets is therefore 6296 up to tabSelectedTextColor and 6295 from tabTextAppearance
         * onward.
         */
        public static final int TabLayout_tabBackground = 7263;
        public static final int TabLayout_tabContentStart = 7264;
        public static final int TabLayout_tabGravity = 7265;
        public static final int TabLayout_tabIconTint = 7266;
        public static final int TabLayout_tabIconTintMode = 7267;
        public static final int TabLayout_tabIndicator = 7268;
        public static final int TabLayout_tabIndicatorAnimationDuration = 7269;
        public static final int TabLayout_tabIndicatorColor = 7270;
        public static final int TabLayout_tabIndicatorFullWidth = 7271;
        public static final int TabLayout_tabIndicatorGravity = 7272;
        public static final int TabLayout_tabIndicatorHeight = 7273;
        public static final int TabLayout_tabInlineLabel = 7274;
        public static final int TabLayout_tabMaxWidth = 7275;
        public static final int TabLayout_tabMinWidth = 7276;
        public static final int TabLayout_tabMode = 7277;
        public static final int TabLayout_tabPadding = 7278;
        public static final int TabLayout_tabPaddingBottom = 7279;
        public static final int TabLayout_tabPaddingEnd = 7280;
        public static final int TabLayout_tabPaddingStart = 7281;
        public static final int TabLayout_tabPaddingTop = 7282;
        public static final int TabLayout_tabRippleColor = 7283;
        public static final int TabLayout_tabSelectedTextColor = 7284;
        public static final int TabLayout_tabTextAppearance = 7285;
        public static final int TabLayout_tabTextColor = 7286;
        public static final int TabLayout_tabUnboundedRipple = 7287;
        /**
         * TextAppearance_ covers 7288 to 7303. Its twelve android_ names are declared
         * alphabetically but numbered textSize 7288, typeface 7289, textStyle 7290, textColor
         * 7291, textColorHint 7292, textColorLink 7293, the four shadow names 7294 to 7297,
         * fontFamily 7298 and textFontWeight 7299. android_fontFamily (7298) and the unprefixed
         * fontFamily (7300) are separate values, two apart.
         */
        public static final int TextAppearance_android_fontFamily = 7298;
        public static final int TextAppearance_android_shadowColor = 7294;
        public static final int TextAppearance_android_shadowDx = 7295;
        public static final int TextAppearance_android_shadowDy = 7296;
        public static final int TextAppearance_android_shadowRadius = 7297;
        public static final int TextAppearance_android_textColor = 7291;
        public static final int TextAppearance_android_textColorHint = 7292;
        public static final int TextAppearance_android_textColorLink = 7293;
        public static final int TextAppearance_android_textFontWeight = 7299;
        public static final int TextAppearance_android_textSize = 7288;
        public static final int TextAppearance_android_textStyle = 7290;
        public static final int TextAppearance_android_typeface = 7289;
        public static final int TextAppearance_fontFamily = 7300;
        public static final int TextAppearance_fontVariationSettings = 7301;
        public static final int TextAppearance_textAllCaps = 7302;
        public static final int TextAppearance_textLocale = 7303;
        /**
         * TextInputEditText_textInputLayoutFocusedRectEnabled is 7304, the number just before
         * TextInputLayout_ begins.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 7304;
        /**
         * TextInputLayout_ is the longest group, 7305 to 7366. It opens with android_enabled at
         * 7305, android_textColorHint at 7306 and android_hint at 7307; hint is declared before
         * textColorHint but numbered after it. Fifty-nine names then follow alphabetically, from
         * boxBackgroundColor at 7308 to suffixTextColor at 7366.
         */
        public static final int TextInputLayout_android_enabled = 7305;
        public static final int TextInputLayout_android_hint = 7307;
        public static final int TextInputLayout_android_textColorHint = 7306;
        public static final int TextInputLayout_boxBackgroundColor = 7308;
        public static final int TextInputLayout_boxBackgroundMode = 7309;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 7310;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 7311;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 7312;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 7313;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 7314;
        public static final int TextInputLayout_boxStrokeColor = 7315;
        public static final int TextInputLayout_boxStrokeErrorColor = 7316;
        public static final int TextInputLayout_boxStrokeWidth = 7317;
        public static final int TextInputLayout_boxStrokeWidthFocused = 7318;
        public static final int TextInputLayout_counterEnabled = 7319;
        public static final int TextInputLayout_counterMaxLength = 7320;
        public static final int TextInputLayout_counterOverflowTextAppearance = 7321;
        public static final int TextInputLayout_counterOverflowTextColor = 7322;
        public static final int TextInputLayout_counterTextAppearance = 7323;
        public static final int TextInputLayout_counterTextColor = 7324;
        public static final int TextInputLayout_endIconCheckable = 7325;
        public static final int TextInputLayout_endIconContentDescription = 7326;
        public static final int TextInputLayout_endIconDrawable = 7327;
        public static final int TextInputLayout_endIconMode = 7328;
        public static final int TextInputLayout_endIconTint = 7329;
        public static final int TextInputLayout_endIconTintMode = 7330;
        public static final int TextInputLayout_errorContentDescription = 7331;
        public static final int TextInputLayout_errorEnabled = 7332;
        public static final int TextInputLayout_errorIconDrawable = 7333;
        public static final int TextInputLayout_errorIconTint = 7334;
        public static final int TextInputLayout_errorIconTintMode = 7335;
        public static final int TextInputLayout_errorTextAppearance = 7336;
        public static final int TextInputLayout_errorTextColor = 7337;
        public static final int TextInputLayout_helperText = 7338;
        public static final int TextInputLayout_helperTextEnabled = 7339;
        public static final int TextInputLayout_helperTextTextAppearance = 7340;
        public static final int TextInputLayout_helperTextTextColor = 7341;
        public static final int TextInputLayout_hintAnimationEnabled = 7342;
        public static final int TextInputLayout_hintEnabled = 7343;
        public static final int TextInputLayout_hintTextAppearance = 7344;
        public static final int TextInputLayout_hintTextColor = 7345;
        public static final int TextInputLayout_passwordToggleContentDescription = 7346;
        public static final int TextInputLayout_passwordToggleDrawable = 7347;
        public static final int TextInputLayout_passwordToggleEnabled = 7348;
        public static final int TextInputLayout_passwordToggleTint = 7349;
        public static final int TextInputLayout_passwordToggleTintMode = 7350;
        public static final int TextInputLayout_placeholderText = 7351;
        public static final int TextInputLayout_placeholderTextAppearance = 7352;
        public static final int TextInputLayout_placeholderTextColor = 7353;
        public static final int TextInputLayout_prefixText = 7354;
        public static final int TextInputLayout_prefixTextAppearance = 7355;
        public static final int TextInputLayout_prefixTextColor = 7356;
        public static final int TextInputLayout_shapeAppearance = 7357;
        public static final int TextInputLayout_shapeAppearanceOverlay = 7358;
        public static final int TextInputLayout_startIconCheckable = 7359;
        public static final int TextInputLayout_startIconContentDescription = 7360;
        public static final int TextInputLayout_startIconDrawable = 7361;
        public static final int TextInputLayout_startIconTint = 7362;
        public static final int TextInputLayout_startIconTintMode = 7363;
        public static final int TextInputLayout_suffixText = 7364;
        public static final int TextInputLayout_suffixTextAppearance = 7365;
        public static final int TextInputLayout_suffixTextColor = 7366;
        /**
         * ThemeEnforcement_ uses 7367 to 7369, and TintableImageView_tint1 takes 7370.
         */
        public static final int ThemeEnforcement_android_textAppearance = 7367;
        public static final int ThemeEnforcement_enforceMaterialTheme = 7368;
        public static final int ThemeEnforcement_enforceTextAppearance = 7369;
        public static final int TintableImageView_tint1 = 7370;
        /**
         * Toolbar_ holds thirty names at 7371 to 7400: android_gravity and android_minHeight
         * first, then alphabetically from buttonGravity to titleTextColor. Toolbar_popupTheme
         * (7388) and Spinner_popupTheme (7213) are separate values.
         */
        public static final int Toolbar_android_gravity = 7371;
        public static final int Toolbar_android_minHeight = 7372;
        public static final int Toolbar_buttonGravity = 7373;
        public static final int Toolbar_collapseContentDescription = 7374;
        public static final int Toolbar_collapseIcon = 7375;
        public static final int Toolbar_contentInsetEnd = 7376;
        public static final int Toolbar_contentInsetEndWithActions = 7377;
        public static final int Toolbar_contentInsetLeft = 7378;
        public static final int Toolbar_contentInsetRight = 7379;
        public static final int Toolbar_contentInsetStart = 7380;
        public static final int Toolbar_contentInsetStartWithNavigation = 7381;
        public static final int Toolbar_logo = 7382;
        public static final int Toolbar_logoDescription = 7383;
        public static final int Toolbar_maxButtonHeight = 7384;
        public static final int Toolbar_menu = 7385;
        public static final int Toolbar_navigationContentDescription = 7386;
        public static final int Toolbar_navigationIcon = 7387;
        public static final int Toolbar_popupTheme = 7388;
        public static final int Toolbar_subtitle = 7389;
        public static final int Toolbar_subtitleTextAppearance = 7390;
        public static final int Toolbar_subtitleTextColor = 7391;
        public static final int Toolbar_title = 7392;
        public static final int Toolbar_titleMargin = 7393;
        public static final int Toolbar_titleMarginBottom = 7394;
        public static final int Toolbar_titleMarginEnd = 7395;
        public static final int Toolbar_titleMarginStart = 7396;
        public static final int Toolbar_titleMarginTop = 7397;
        public static final int Toolbar_titleMargins = 7398;
        public static final int Toolbar_titleTextAppearance = 7399;
        public static final int Toolbar_titleTextColor = 7400;
        /**
         * Tooltip_ spans 7401 to 7407. Its android_ names are numbered textAppearance 7401,
         * padding 7402, layout_margin 7403, minWidth 7404, minHeight 7405 and text 7406, which
         * does not match their alphabetical declaration. backgroundTint closes the group at 7407.
         */
        public static final int Tooltip_android_layout_margin = 7403;
        public static final int Tooltip_android_minHeight = 7405;
        public static final int Tooltip_android_minWidth = 7404;
        public static final int Tooltip_android_padding = 7402;
        public static final int Tooltip_android_text = 7406;
        public static final int Tooltip_android_textAppearance = 7401;
        public static final int Tooltip_backgroundTint = 7407;
        /**
         * Transition_ takes 7408 to 7413. android_interpolator is 7408 and android_duration 7409,
         * the reverse of their declared order. The unprefixed duration (7410) and interpolator
         * (7411) follow alphabetically, ahead of matchOrder and startDelay.
         */
        public static final int Transition_android_duration = 7409;
        public static final int Transition_android_interpolator = 7408;
        public static final int Transition_duration = 7410;
        public static final int Transition_interpolator = 7411;
        public static final int Transition_matchOrder = 7412;
        public static final int Transition_startDelay = 7413;
        /**
         * TransitionManager_ (7414 to 7416), TransitionSet_ (7417) and TransitionTarget_ (7418 to
         * 7423) come in that prefix order. TransitionTarget_ numbers its three exclude names
         * before its three target names.
         */
        public static final int TransitionManager_fromScene = 7414;
        public static final int TransitionManager_toScene = 7415;
        public static final int TransitionManager_transition = 7416;
        public static final int TransitionSet_transitionOrdering = 7417;
        public static final int TransitionTarget_excludeClass = 7418;
        public static final int TransitionTarget_excludeId = 7419;
        public static final int TransitionTarget_excludeName = 7420;
        public static final int TransitionTarget_targetClass = 7421;
        public static final int TransitionTarget_targetId = 7422;
        public static final int TransitionTarget_targetName = 7423;
        /**
         * View_ spans 7424 to 7428, with android_theme at 7424 ahead of android_focusable at 7425
         * despite the declared order. View_theme at 7428 is a separate value from
         * View_android_theme.
         */
        public static final int View_android_focusable = 7425;
        public static final int View_android_theme = 7424;
        public static final int View_paddingEnd = 7426;
        public static final int View_paddingStart = 7427;
        public static final int View_theme = 7428;
        /**
         * ViewBackgroundHelper_ takes 7429 to 7431, and ViewPager2_android_orientation follows
         * alone at 7432.
         */
        public static final int ViewBackgroundHelper_android_background = 7429;
        public static final int ViewBackgroundHelper_backgroundTint = 7430;
        public static final int ViewBackgroundHelper_backgroundTintMode = 7431;
        public static final int ViewPager2_android_orientation = 7432;
        /**
         * ViewStubCompat_ holds android_id at 7433, android_layout at 7434 and android_inflatedId
         * at 7435. The middle line therefore has the highest number and the last line the middle
         * one.
         */
        public static final int ViewStubCompat_android_id = 7433;
        public static final int ViewStubCompat_android_inflatedId = 7435;
        public static final int ViewStubCompat_android_layout = 7434;
        /**
         * VisibilityTransition_transitionVisibilityMode is 7436, the last number before the
         * XBanner_ group.
         */
        public static final int VisibilityTransition_transitionVisibilityMode = 7436;
        /**
         * XBanner_ spans 7437 to 7466: android_scaleType first at 7437, then twenty-nine names in
         * which the capitalised AutoPlayTime (7438) precedes every lowercase suffix. The attr
         * fields for these suffixes do not share a fixed offset with them: attr isAutoPlay is 500
         * against 7443 here, while attr pageChangeDuration is 721 against 7452.
         */
        public static final int XBanner_android_scaleType = 7437;
        public static final int XBanner_AutoPlayTime = 7438;
        public static final int XBanner_bannerBottomMargin = 7439;
        public static final int XBanner_clipChildrenLeftRightMargin = 7440;
        public static final int XBanner_clipChildrenTopBottomMargin = 7441;
        public static final int XBanner_indicatorDrawable = 7442;
        public static final int XBanner_isAutoPlay = 7443;
        public static final int XBanner_isClipChildrenMode = 7444;
        public static final int XBanner_isClipChildrenModeLessThree = 7445;
        public static final int XBanner_isHandLoop = 7446;
        public static final int XBanner_isShowIndicatorOnlyOne = 7447;
        public static final int XBanner_isShowNumberIndicator = 7448;
        public static final int XBanner_isShowTips = 7449;
        public static final int XBanner_isTipsMarquee = 7450;
        public static final int XBanner_numberIndicatorBacgroud = 7451;
        public static final int XBanner_pageChangeDuration = 7452;
        public static final int XBanner_placeholderDrawable = 7453;
        public static final int XBanner_pointContainerLeftRightPadding = 7454;
        public static final int XBanner_pointContainerPosition = 7455;
        public static final int XBanner_pointLeftRightPadding = 7456;
        public static final int XBanner_pointNormal = 7457;
        public static final int XBanner_pointSelect = 7458;
        public static final int XBanner_pointTopBottomPadding = 7459;
        public static final int XBanner_pointsContainerBackground = 7460;
        public static final int XBanner_pointsPosition = 7461;
        public static final int XBanner_pointsVisibility = 7462;
        public static final int XBanner_tipTextColor = 7463;
        public static final int XBanner_tipTextSize = 7464;
        public static final int XBanner_viewPagerClipChildren = 7465;
        public static final int XBanner_viewpagerMargin = 7466;
        /**
         * From here on every prefix starts with a lowercase letter, and every earlier one with an
         * uppercase letter. The lowercase groups take the top of the range, so XBanner_ ends at
         * 7466 and download_ starts at 7467. The six download_download_ names run to 7472, each
         * 7106 above the attr field of the same download_ name.
         */
        public static final int download_download_bg_line_color = 7467;
        public static final int download_download_bg_line_width = 7468;
        public static final int download_download_line_color = 7469;
        public static final int download_download_line_width = 7470;
        public static final int download_download_text_color = 7471;
        public static final int download_download_text_size = 7472;
        /**
         * notButton_ holds circleBgColor, circleSize and textColor at 7473 to 7475.
         * notButton_textColor is a different value from attr textColor (1019).
         */
        public static final int notButton_circleBgColor = 7473;
        public static final int notButton_circleSize = 7474;
        public static final int notButton_textColor = 7475;
        /**
         * pickerview_wheelview_ takes 7476 to 7482 for seven wheelview suffixes in alphabetical
         * order, each 6350 above the attr wheelview_ field of the same name.
         */
        public static final int pickerview_wheelview_dividerColor = 7476;
        public static final int pickerview_wheelview_dividerWidth = 7477;
        public static final int pickerview_wheelview_gravity = 7478;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 7479;
        public static final int pickerview_wheelview_textColorCenter = 7480;
        public static final int pickerview_wheelview_textColorOut = 7481;
        public static final int pickerview_wheelview_textSize = 7482;
        /**
         * play_play_ holds four line settings at 7483 to 7486, mirroring the attr play_ fields 759
         * to 762 at a gap of 6724.
         */
        public static final int play_play_bg_line_color = 7483;
        public static final int play_play_bg_line_width = 7484;
        public static final int play_play_line_color = 7485;
        public static final int play_play_line_width = 7486;
        /**
         * stl_SmartTabLayout_ spans 7487 to 7515: twenty-nine names in alphabetical order from
         * stl_clickable to stl_underlineThickness. Each is 6566 above the bare stl_ attr field, so
         * attr stl_clickable, 921, pairs with 7487 here.
         */
        public static final int stl_SmartTabLayout_stl_clickable = 7487;
        public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 7488;
        public static final int stl_SmartTabLayout_stl_customTabTextViewId = 7489;
        public static final int stl_SmartTabLayout_stl_defaultTabBackground = 7490;
        public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 7491;
        public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 7492;
        public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 7493;
        public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 7494;
        public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 7495;
        public static final int stl_SmartTabLayout_stl_distributeEvenly = 7496;
        public static final int stl_SmartTabLayout_stl_dividerColor = 7497;
        public static final int stl_SmartTabLayout_stl_dividerColors = 7498;
        public static final int stl_SmartTabLayout_stl_dividerThickness = 7499;
        public static final int stl_SmartTabLayout_stl_drawDecorationAfterTab = 7500;
        public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 7501;
        public static final int stl_SmartTabLayout_stl_indicatorColor = 7502;
        public static final int stl_SmartTabLayout_stl_indicatorColors = 7503;
        public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 7504;
        public static final int stl_SmartTabLayout_stl_indicatorGravity = 7505;
        public static final int stl_SmartTabLayout_stl_indicatorInFront = 7506;
        public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 7507;
        public static final int stl_SmartTabLayout_stl_indicatorThickness = 7508;
        public static final int stl_SmartTabLayout_stl_indicatorWidth = 7509;
        public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 7510;
        public static final int stl_SmartTabLayout_stl_overlineColor = 7511;
        public static final int stl_SmartTabLayout_stl_overlineThickness = 7512;
        public static final int stl_SmartTabLayout_stl_titleOffset = 7513;
        public static final int stl_SmartTabLayout_stl_underlineColor = 7514;
        public static final int stl_SmartTabLayout_stl_underlineThickness = 7515;
        /**
         * ucrop_AspectRatioTextView_ takes 7516 to 7518, and ucrop_UCropView_ continues from 7519
         * up to 7531, the highest value in this class and in the whole file. All sixteen ucrop
         * names sit 6427 above their attr counterparts, 1089 to 1104.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 7516;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 7517;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 7518;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 7519;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 7520;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 7521;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 7522;
        public static final int ucrop_UCropView_ucrop_frame_color = 7523;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 7524;
        public static final int ucrop_UCropView_ucrop_grid_color = 7525;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 7526;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 7527;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 7528;
        public static final int ucrop_UCropView_ucrop_show_frame = 7529;
        public static final int ucrop_UCropView_ucrop_show_grid = 7530;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 7531;
    }

    /**
     * Holds the style constants, from 5409 on the first line to 6176 on the last, the band
     * directly above string's top value of 5408. Declaration order is numeric for most of the
     * class but not all of it: some runs are listed in descending order and a few adjacent pairs
     * are swapped, so a value cannot be inferred from its line position.
     */
    public static final class style {
        /**
         * The first twelve styles, ActionSheetDialogAnimation through AppTheme_NoActionBar, take
         * 5409 to 5420 in order, one per line.
         */
        public static final int ActionSheetDialogAnimation = 5409;
        public static final int ActionSheetDialogStyle = 5410;
        public static final int AlertDialog_AppCompat = 5411;
        public static final int AlertDialog_AppCompat_Light = 5412;
        public static final int AndroidThemeColorAccentYellow = 5413;
        public static final int Animation_AppCompat_Dialog = 5414;
        public static final int Animation_AppCompat_DropDownUp = 5415;
        public static final int Animation_AppCompat_Tooltip = 5416;
        public static final int Animation_Design_BottomSheetDialog = 5417;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 5418;
        public static final int AppTheme = 5419;
        public static final int AppTheme_NoActionBar = 5420;
        /**
         * Base_ styles occupy 5421 through 5636, with their sub-families following one another:
         * the AlertDialog and Animation entries, CardView at 5426, the dialog titles, the
         * MaterialAlertDialog title parts, and then TextAppearance from 5432.
         */
        public static final int Base_AlertDialog_AppCompat = 5421;
        public static final int Base_AlertDialog_AppCompat_Light = 5422;
        public static final int Base_Animation_AppCompat_Dialog = 5423;
        public static final int Base_Animation_AppCompat_DropDownUp = 5424;
        public static final int Base_Animation_AppCompat_Tooltip = 5425;
        public static final int Base_CardView = 5426;
        /**
         * These two dialog-title lines are swapped relative to their numbers.
         * Base_DialogWindowTitle_AppCompat owns 5427 and the longer
         * Base_DialogWindowTitleBackground_AppCompat owns 5428, even though the longer name is
         * declared first.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 5428;
        public static final int Base_DialogWindowTitle_AppCompat = 5427;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 5429;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 5430;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 5431;
        /**
         * Base_TextAppearance_ runs 5432 to 5483 in declared order: AppCompat names first, then
         * four MaterialComponents names at 5477 to 5480 and three Widget_AppCompat names at 5481
         * to 5483.
         */
        public static final int Base_TextAppearance_AppCompat = 5432;
        public static final int Base_TextAppearance_AppCompat_Body1 = 5433;
        public static final int Base_TextAppearance_AppCompat_Body2 = 5434;
        public static final int Base_TextAppearance_AppCompat_Button = 5435;
        public static final int Base_TextAppearance_AppCompat_Caption = 5436;
        public static final int Base_TextAppearance_AppCompat_Display1 = 5437;
        public static final int Base_TextAppearance_AppCompat_Display2 = 5438;
        public static final int Base_TextAppearance_AppCompat_Display3 = 5439;
        public static final int Base_TextAppearance_AppCompat_Display4 = 5440;
        public static final int Base_TextAppearance_AppCompat_Headline = 5441;
        public static final int Base_TextAppearance_AppCompat_Inverse = 5442;
        public static final int Base_TextAppearance_AppCompat_Large = 5443;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 5444;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5445;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5446;
        public static final int Base_TextAppearance_AppCompat_Medium = 5447;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 5448;
        public static final int Base_TextAppearance_AppCompat_Menu = 5449;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 5450;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 5451;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 5452;
        public static final int Base_TextAppearance_AppCompat_Small = 5453;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 5454;
        public static final int Base_TextAppearance_AppCompat_Subhead = 5455;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 5456;
        public static final int Base_TextAppearance_AppCompat_Title = 5457;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 5458;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 5459;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 5460;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5461;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5462;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 5463;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5464;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5465;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 5466;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 5467;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5468;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 5469;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 5470;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 5471;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 5472;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 5473;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 5474;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 5475;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5476;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 5477;
        public static final int Base_TextAppearance_MaterialComponents_Button = 5478;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 5479;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 5480;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5481;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5482;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 5483;
        /**
         * Base_Theme_ covers 5484 to 5516. In each dialog family the DialogWhenLarge entry is
         * declared ahead of Dialog_Alert yet holds the family's top number; for example,
         * Base_Theme_AppCompat_DialogWhenLarge is 5490, while Dialog_Alert, FixedSize and MinWidth
         * take 5487 to 5489.
         */
        public static final int Base_Theme_AppCompat = 5484;
        public static final int Base_Theme_AppCompat_CompactMenu = 5485;
        public static final int Base_Theme_AppCompat_Dialog = 5486;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 5490;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 5487;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 5488;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 5489;
        public static final int Base_Theme_AppCompat_Light = 5491;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 5492;
        public static final int Base_Theme_AppCompat_Light_Dialog = 5493;
        /**
         * The light AppCompat dialogs follow the same pattern: Light_DialogWhenLarge is 5497,
         * above Light_Dialog_Alert (5494), FixedSize (5495) and MinWidth (5496), which are
         * declared after it.
         */
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 5497;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 5494;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 5495;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 5496;
        /**
         * Base_Theme_MaterialComponents_ runs 5498 to 5516. The plain DialogWhenLarge is 5506,
         * above the four Dialog_ variants at 5502 to 5505 listed after it. Light_DialogWhenLarge
         * is 5516, above Light_Dialog_Alert through Light_Dialog_MinWidth at 5512 to 5515.
         */
        public static final int Base_Theme_MaterialComponents = 5498;
        public static final int Base_Theme_MaterialComponents_Bridge = 5499;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 5500;
        public static final int Base_Theme_MaterialComponents_Dialog = 5501;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 5506;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 5502;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 5503;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 5504;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 5505;
        public static final int Base_Theme_MaterialComponents_Light = 5507;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 5508;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 5509;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5510;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 5511;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 5516;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 5512;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 5513;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 5514;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 5515;
        /**
         * Base_ThemeOverlay_ styles take 5517 to 5528, with AppCompat overlays first and
         * MaterialComponents overlays from 5524.
         */
        public static final int Base_ThemeOverlay_AppCompat = 5517;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 5518;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 5519;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 5520;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 5521;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 5522;
        public static final int Base_ThemeOverlay_AppCompat_Light = 5523;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 5524;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 5525;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 5526;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 5527;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5528;
        /**
         * The version-tagged Base_ styles run V14 at 5529 to 5540, V21 at 5541 to 5549, V22 at
         * 5550 and 5551, V23 at 5552 and 5553, V26 at 5554 to 5556, V28 at 5557 and 5558, and V7
         * last at 5559 to 5566. V7 comes after V28, which matches the text order of the tags
         * rather than their numeric order.
         */
        public static final int Base_V14_Theme_MaterialComponents = 5529;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 5530;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 5531;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 5532;
        public static final int Base_V14_Theme_MaterialComponents_Light = 5533;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 5534;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5535;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 5536;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 5537;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 5538;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 5539;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5540;
        public static final int Base_V21_Theme_AppCompat = 5541;
        public static final int Base_V21_Theme_AppCompat_Dialog = 5542;
        public static final int Base_V21_Theme_AppCompat_Light = 5543;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 5544;
        public static final int Base_V21_Theme_MaterialComponents = 5545;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 5546;
        public static final int Base_V21_Theme_MaterialComponents_Light = 5547;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 5548;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 5549;
        public static final int Base_V22_Theme_AppCompat = 5550;
        public static final int Base_V22_Theme_AppCompat_Light = 5551;
        public static final int Base_V23_Theme_AppCompat = 5552;
        public static final int Base_V23_Theme_AppCompat_Light = 5553;
        public static final int Base_V26_Theme_AppCompat = 5554;
        public static final int Base_V26_Theme_AppCompat_Light = 5555;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 5556;
        public static final int Base_V28_Theme_AppCompat = 5557;
        public static final int Base_V28_Theme_AppCompat_Light = 5558;
        public static final int Base_V7_Theme_AppCompat = 5559;
        public static final int Base_V7_Theme_AppCompat_Dialog = 5560;
        public static final int Base_V7_Theme_AppCompat_Light = 5561;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 5562;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 5563;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 5564;
        public static final int Base_V7_Widget_AppCompat_EditText = 5565;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 5566;
        /**
         * Base_Widget_ styles run from 5567 to the end of the Base_ band at 5636: AppCompat
         * widgets through 5624, then Base_Widget_Design_TabLayout at 5625 and eleven
         * MaterialComponents widgets at 5626 to 5636.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 5567;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 5568;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 5569;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 5570;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 5571;
        public static final int Base_Widget_AppCompat_ActionButton = 5572;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 5573;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 5574;
        public static final int Base_Widget_AppCompat_ActionMode = 5575;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 5576;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 5577;
        public static final int Base_Widget_AppCompat_Button = 5578;
        /**
         * Base_Widget_AppCompat_ButtonBar (5584) and ButtonBar_AlertDialog (5585) are declared
         * before the Button_ variants but numbered after them; Button_Borderless through
         * Button_Small take 5579 to 5583.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 5584;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 5585;
        public static final int Base_Widget_AppCompat_Button_Borderless = 5579;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 5580;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 5581;
        public static final int Base_Widget_AppCompat_Button_Colored = 5582;
        public static final int Base_Widget_AppCompat_Button_Small = 5583;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 5586;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 5587;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 5588;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 5589;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 5590;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 5591;
        public static final int Base_Widget_AppCompat_EditText = 5592;
        public static final int Base_Widget_AppCompat_ImageButton = 5593;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 5594;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 5595;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 5596;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 5597;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 5598;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 5599;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 5600;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 5601;
        public static final int Base_Widget_AppCompat_ListMenuView = 5602;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 5603;
        public static final int Base_Widget_AppCompat_ListView = 5604;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 5605;
        public static final int Base_Widget_AppCompat_ListView_Menu = 5606;
        public static final int Base_Widget_AppCompat_PopupMenu = 5607;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 5608;
        public static final int Base_Widget_AppCompat_PopupWindow = 5609;
        public static final int Base_Widget_AppCompat_ProgressBar = 5610;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 5611;
        public static final int Base_Widget_AppCompat_RatingBar = 5612;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 5613;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 5614;
        public static final int Base_Widget_AppCompat_SearchView = 5615;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 5616;
        public static final int Base_Widget_AppCompat_SeekBar = 5617;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 5618;
        public static final int Base_Widget_AppCompat_Spinner = 5619;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 5620;
        public static final int Base_Widget_AppCompat_TextView = 5621;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 5622;
        public static final int Base_Widget_AppCompat_Toolbar = 5623;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 5624;
        public static final int Base_Widget_Design_TabLayout = 5625;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 5626;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 5627;
        public static final int Base_Widget_MaterialComponents_Chip = 5628;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 5629;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 5630;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 5631;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 5632;
        public static final int Base_Widget_MaterialComponents_Slider = 5633;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 5634;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 5635;
        public static final int Base_Widget_MaterialComponents_TextView = 5636;
        /**
         * The CardView styles take 5637 to 5639, and the Crop family follows at 5640 to 5645, from
         * Crop to Crop_DoneCancelBar.
         */
        public static final int CardView = 5637;
        public static final int CardView_Dark = 5638;
        public static final int CardView_Light = 5639;
        public static final int Crop = 5640;
        public static final int Crop_ActionButton = 5641;
        public static final int Crop_ActionButtonText = 5642;
        public static final int Crop_ActionButtonText_Cancel = 5643;
        public static final int Crop_ActionButtonText_Done = 5644;
        public static final int Crop_DoneCancelBar = 5645;
        /**
         * Single application styles from CustomActionModeStyle (5646) to Dialog_Audio_StyleAnim
         * (5651) take one number each. DialogWindowStyle holds 5650, one below
         * Dialog_Audio_StyleAnim at 5651.
         */
        public static final int CustomActionModeStyle = 5646;
        public static final int CustomToolbarTheme = 5647;
        public static final int Date_Dialog = 5648;
        public static final int DefaultDialog = 5649;
        public static final int DialogWindowStyle = 5650;
        public static final int Dialog_Audio_StyleAnim = 5651;
        /**
         * EasyPermissions (5652), its Transparent variant (5653) and EmptyTheme (5654) come before
         * the eight ExoMediaButton styles at 5655 to 5662.
         */
        public static final int EasyPermissions = 5652;
        public static final int EasyPermissions_Transparent = 5653;
        public static final int EmptyTheme = 5654;
        public static final int ExoMediaButton = 5655;
        public static final int ExoMediaButton_FastForward = 5656;
        public static final int ExoMediaButton_Next = 5657;
        public static final int ExoMediaButton_Pause = 5658;
        public static final int ExoMediaButton_Play = 5659;
        public static final int ExoMediaButton_Previous = 5660;
        public static final int ExoMediaButton_Rewind = 5661;
        public static final int ExoMediaButton_Shuffle = 5662;
        /**
         * FullScreenDialog is 5663 and Login_Light_AppCompat 5664. The
         * MaterialAlertDialog_MaterialComponents styles then fill 5665 to 5674, each Title part
         * followed directly by its CenterStacked variant.
         */
        public static final int FullScreenDialog = 5663;
        public static final int Login_Light_AppCompat = 5664;
        public static final int MaterialAlertDialog_MaterialComponents = 5665;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 5666;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 5667;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 5668;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 5669;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked=5670;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel=5671;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked=5672;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Text=5673;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=5674;

        /**
         * Matisse_Dracula (5675) and Matisse_Zhihu (5676) form one of three Dracula and Zhihu
         * pairs. Popup_ has 5693 and 5694 and Toolbar_ has 5959 and 5960; in each pair Dracula is
         * one below Zhihu.
         */
        public static final int Matisse_Dracula=5675;

        public static final int Matisse_Zhihu=5676;

        /**
         * MultipleImageSelectTheme (5677) and MyDialogStyle (5678) are standalone styles between
         * the Matisse pair and the Platform_ family.
         */
        public static final int MultipleImageSelectTheme=5677;

        public static final int MyDialogStyle=5678;

        /**
         * Platform_ styles take 5679 to 5692, ending with Platform_Widget_AppCompat_Spinner; the
         * V21 and V25 pairs sit at 5688 to 5691.
         */
        public static final int Platform_AppCompat=5679;

        public static final int Platform_AppCompat_Light=5680;

        public static final int Platform_MaterialComponents=5681;

        public static final int Platform_MaterialComponents_Dialog=5682;

        public static final int Platform_MaterialComponents_Light=5683;

        public static final int Platform_MaterialComponents_Light_Dialog=5684;

        public static final int Platform_ThemeOverlay_AppCompat=5685;

        public static final int Platform_ThemeOverlay_AppCompat_Dark=5686;

        public static final int Platform_ThemeOverlay_AppCompat_Light=5687;

        public static final int Platform_V21_AppCompat=5688;

        public static final int Platform_V21_AppCompat_Light=5689;

        public static final int Platform_V25_AppCompat=5690;

        public static final int Platform_V25_AppCompat_Light=5691;

        public static final int Platform_Widget_AppCompat_Spinner=5692;

        public static final int Popup_Dracula=5693;

        public static final int Popup_Zhihu=5694;

        /**
         * RtlOverlay_ styles fill 5695 to 5709, and the two RtlUnderlay_ styles take 5710 and
         * 5711. Within RtlOverlay_, the Search_DropDown group runs 5704 to 5708 and
         * SearchView_MagIcon follows at 5709.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat=5695;

        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=5696;

        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=5697;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=5698;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=5699;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=5700;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=5701;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=5702;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=5703;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=5704;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=5705;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=5706;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=5707;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=5708;

        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=5709;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton=5710;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=5711;

        /**
         * SettingItemStyle, at 5712, sits between RtlUnderlay_ and the shape families.
         */
        public static final int SettingItemStyle=5712;

        /**
         * ShapeAppearance_MaterialComponents_ styles take 5713 to 5718, from the plain entry
         * through LargeComponent, MediumComponent, SmallComponent and Test to Tooltip.
         */
        public static final int ShapeAppearance_MaterialComponents=5713;

        public static final int ShapeAppearance_MaterialComponents_LargeComponent=5714;

        public static final int ShapeAppearance_MaterialComponents_MediumComponent=5715;

        public static final int ShapeAppearance_MaterialComponents_SmallComponent=5716;

        public static final int ShapeAppearance_MaterialComponents_Test=5717;

        public static final int ShapeAppearance_MaterialComponents_Tooltip=5718;

        /**
         * The style ShapeAppearanceOverlay (5719) starts fifteen ShapeAppearanceOverlay entries
         * that run up to 5733. The attr shapeAppearanceOverlay (865) differs from it in both case
         * and number.
         */
        public static final int ShapeAppearanceOverlay=5719;

        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=5720;

        public static final int ShapeAppearanceOverlay_BottomRightCut=5721;

        public static final int ShapeAppearanceOverlay_Cut=5722;

        public static final int ShapeAppearanceOverlay_DifferentCornerSize=5723;

        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=5724;

        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=5725;

        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=5726;

        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=5727;

        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=5728;

        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=5729;

        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=5730;

        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=5731;

        public static final int ShapeAppearanceOverlay_TopLeftCut=5732;

        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=5733;

        /**
         * SplashTheme is 5734, after the last ShapeAppearanceOverlay_ entry at 5733.
         */
        public static final int SplashTheme=5734;

        /**
         * Test_ styles take 5735 to 5739, and the TestStyle and TestTheme names follow at 5740 to
         * 5745.
         */
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=5735;

        public static final int Test_Theme_MaterialComponents_MaterialCalendar=5736;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar=5737;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=5738;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=5739;

        public static final int TestStyleWithLineHeight=5740;

        public static final int TestStyleWithLineHeightAppearance=5741;

        public static final int TestStyleWithThemeLineHeightAttribute=5742;

        public static final int TestStyleWithoutLineHeight=5743;

        public static final int TestThemeWithLineHeight=5744;

        public static final int TestThemeWithLineHeightDisabled=5745;

        /**
         * TextAppearance_ styles run from 5746 to 5833: AppCompat first, then Compat_Notification
         * at 5794 to 5803, Design at 5804 to 5814, MaterialComponents at 5815 to 5830 and
         * Widget_AppCompat at 5831 to 5833.
         */
        public static final int TextAppearance_AppCompat=5746;

        public static final int TextAppearance_AppCompat_Body1=5747;

        public static final int TextAppearance_AppCompat_Body2=5748;

        public static final int TextAppearance_AppCompat_Button=5749;

        public static final int TextAppearance_AppCompat_Caption=5750;

        public static final int TextAppearance_AppCompat_Display1=5751;

        public static final int TextAppearance_AppCompat_Display2=5752;

        public static final int TextAppearance_AppCompat_Display3=5753;

        public static final int TextAppearance_AppCompat_Display4=5754;

        public static final int TextAppearance_AppCompat_Headline=5755;

        public static final int TextAppearance_AppCompat_Inverse=5756;

        public static final int TextAppearance_AppCompat_Large=5757;

        public static final int TextAppearance_AppCompat_Large_Inverse=5758;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=5759;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Title=5760;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=5761;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=5762;

        public static final int TextAppearance_AppCompat_Medium=5763;

        public static final int TextAppearance_AppCompat_Medium_Inverse=5764;

        public static final int TextAppearance_AppCompat_Menu=5765;

        public static final int TextAppearance_AppCompat_SearchResult_Subtitle=5766;

        public static final int TextAppearance_AppCompat_SearchResult_Title=5767;

        public static final int TextAppearance_AppCompat_Small=5768;

        public static final int TextAppearance_AppCompat_Small_Inverse=5769;

        public static final int TextAppearance_AppCompat_Subhead=5770;

        public static final int TextAppearance_AppCompat_Subhead_Inverse=5771;

        public static final int TextAppearance_AppCompat_Title=5772;

        public static final int TextAppearance_AppCompat_Title_Inverse=5773;

        public static final int TextAppearance_AppCompat_Tooltip=5774;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=5775;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=5776;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=5777;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=5778;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=5779;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=5780;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=5781;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=5782;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=5783;

        public static final int TextAppearance_AppCompat_Widget_Button=5784;

        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=5785;

        public static final int TextAppearance_AppCompat_Widget_Button_Colored=5786;

        public static final int TextAppearance_AppCompat_Widget_Button_Inverse=5787;

        public static final int TextAppearance_AppCompat_Widget_DropDownItem=5788;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=5789;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=5790;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=5791;

        public static final int TextAppearance_AppCompat_Widget_Switch=5792;

        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=5793;

        /**
         * The ten TextAppearance_Compat_Notification_ styles occupy 5794 to 5803; Info, Line2,
         * Time and Title are each followed directly by their _Media variant.
         */
        public static final int TextAppearance_Compat_Notification=5794;

        public static final int TextAppearance_Compat_Notification_Info=5795;

        public static final int TextAppearance_Compat_Notification_Info_Media=5796;

        public static final int TextAppearance_Compat_Notification_Line2=5797;

        public static final int TextAppearance_Compat_Notification_Line2_Media=5798;

        public static final int TextAppearance_Compat_Notification_Media=5799;

        public static final int TextAppearance_Compat_Notification_Time=5800;

        public static final int TextAppearance_Compat_Notification_Time_Media=5801;

        public static final int TextAppearance_Compat_Notification_Title=5802;

        public static final int TextAppearance_Compat_Notification_Title_Media=5803;

        public static final int TextAppearance_Design_CollapsingToolbar_Expanded=5804;

        public static final int TextAppearance_Design_Counter=5805;

        public static final int TextAppearance_Design_Counter_Overflow=5806;

        public static final int TextAppearance_Design_Error=5807;

        public static final int TextAppearance_Design_HelperText=5808;

        public static final int TextAppearance_Design_Hint=5809;

        public static final int TextAppearance_Design_Placeholder=5810;

        public static final int TextAppearance_Design_Prefix=5811;

        public static final int TextAppearance_Design_Snackbar_Message=5812;

        public static final int TextAppearance_Design_Suffix=5813;

        public static final int TextAppearance_Design_Tab=5814;

        /**
         * TextAppearance_MaterialComponents_ covers 5815 to 5830, from Badge through Tooltip, with
         * Headline1 to Headline6 at 5821 to 5826.
         */
        public static final int TextAppearance_MaterialComponents_Badge=5815;

        public static final int TextAppearance_MaterialComponents_Body1=5816;

        public static final int TextAppearance_MaterialComponents_Body2=5817;

        public static final int TextAppearance_MaterialComponents_Button=5818;

        public static final int TextAppearance_MaterialComponents_Caption=5819;

        public static final int TextAppearance_MaterialComponents_Chip=5820;

        public static final int TextAppearance_MaterialComponents_Headline1=5821;

        public static final int TextAppearance_MaterialComponents_Headline2=5822;

        public static final int TextAppearance_MaterialComponents_Headline3=5823;

        public static final int TextAppearance_MaterialComponents_Headline4=5824;

        public static final int TextAppearance_MaterialComponents_Headline5=5825;

        public static final int TextAppearance_MaterialComponents_Headline6=5826;

        public static final int TextAppearance_MaterialComponents_Overline=5827;

        public static final int TextAppearance_MaterialComponents_Subtitle1=5828;

        public static final int TextAppearance_MaterialComponents_Subtitle2=5829;

        public static final int TextAppearance_MaterialComponents_Tooltip=5830;

        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=5831;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=5832;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=5833;

        /**
         * Theme_ styles take 5834 through 5892 in declared order: Theme_AppCompat variants up to
         * 5854, Theme_Design at 5855 to 5860, and Theme_MaterialComponents from 5861. The run
         * stops at 5892 here and resumes further down with 5893 to 5909, listed in reverse.
         */
        public static final int Theme_AppCompat=5834;

        public static final int Theme_AppCompat_CompactMenu=5835;

        public static final int Theme_AppCompat_DayNight=5836;

        public static final int Theme_AppCompat_DayNight_DarkActionBar=5837;

        public static final int Theme_AppCompat_DayNight_Dialog=5838;

        public static final int Theme_AppCompat_DayNight_Dialog_Alert=5839;

        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=5840;

        public static final int Theme_AppCompat_DayNight_DialogWhenLarge=5841;

        public static final int Theme_AppCompat_DayNight_NoActionBar=5842;

        public static final int Theme_AppCompat_Dialog=5843;

        public static final int Theme_AppCompat_Dialog_Alert=5844;

        public static final int Theme_AppCompat_Dialog_MinWidth=5845;

        public static final int Theme_AppCompat_DialogWhenLarge=5846;

        public static final int Theme_AppCompat_Light=5847;

        public static final int Theme_AppCompat_Light_DarkActionBar=5848;

        public static final int Theme_AppCompat_Light_Dialog=5849;

        public static final int Theme_AppCompat_Light_Dialog_Alert=5850;

        public static final int Theme_AppCompat_Light_Dialog_MinWidth=5851;

        public static final int Theme_AppCompat_Light_DialogWhenLarge=5852;

        public static final int Theme_AppCompat_Light_NoActionBar=5853;

        public static final int Theme_AppCompat_NoActionBar=5854;

        public static final int Theme_Design=5855;

        public static final int Theme_Design_BottomSheetDialog=5856;

        public static final int Theme_Design_Light=5857;

        public static final int Theme_Design_Light_BottomSheetDialog=5858;

        public static final int Theme_Design_Light_NoActionBar=5859;

        public static final int Theme_Design_NoActionBar=5860;

        /**
         * Theme_MaterialComponents_ names start at 5861, with the DayNight sub-family at 5865 to
         * 5880 and the plain Dialog variants at 5881 to 5888.
         */
        public static final int Theme_MaterialComponents=5861;

        public static final int Theme_MaterialComponents_BottomSheetDialog=5862;

        public static final int Theme_MaterialComponents_Bridge=5863;

        public static final int Theme_MaterialComponents_CompactMenu=5864;

        public static final int Theme_MaterialComponents_DayNight=5865;

        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=5866;

        public static final int Theme_MaterialComponents_DayNight_Bridge=5867;

        public static final int Theme_MaterialComponents_DayNight_DarkActionBar=5868;

        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=5869;

        public static final int Theme_MaterialComponents_DayNight_Dialog=5870;

        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=5871;

        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=5872;

        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=5873;

        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=5874;

        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=5875;

        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=5876;

        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=5877;

        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=5878;

        public static final int Theme_MaterialComponents_DayNight_NoActionBar=5879;

        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=5880;

        public static final int Theme_MaterialComponents_Dialog=5881;

        public static final int Theme_MaterialComponents_Dialog_Alert=5882;

        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=5883;

        public static final int Theme_MaterialComponents_Dialog_Bridge=5884;

        public static final int Theme_MaterialComponents_Dialog_FixedSize=5885;

        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=5886;

        public static final int Theme_MaterialComponents_Dialog_MinWidth=5887;

        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=5888;

        public static final int Theme_MaterialComponents_DialogWhenLarge=5889;

        public static final int Theme_MaterialComponents_Light=5890;

        public static final int Theme_MaterialComponents_Light_BarSize=5891;

        public static final int Theme_MaterialComponents_Light_BottomSheetDialog=5892;

        /**
         * ThemeOverlay_ styles hold 5910 to 5956: AppCompat overlays up to 5918,
         * ThemeOverlay_Design_TextInputEditText at 5919, and MaterialComponents overlays from 5920
         * to 5956. ThemeOverlayColorAccentRed follows at 5957.
         */
        public static final int ThemeOverlay_AppCompat=5910;

        public static final int ThemeOverlay_AppCompat_ActionBar=5911;

        public static final int ThemeOverlay_AppCompat_Dark=5912;

        public static final int ThemeOverlay_AppCompat_Dark_ActionBar=5913;

        public static final int ThemeOverlay_AppCompat_DayNight=5914;

        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=5915;

        public static final int ThemeOverlay_AppCompat_Dialog=5916;

        public static final int ThemeOverlay_AppCompat_Dialog_Alert=5917;

        public static final int ThemeOverlay_AppCompat_Light=5918;

        public static final int ThemeOverlay_Design_TextInputEditText=5919;

        public static final int ThemeOverlay_MaterialComponents=5920;

        public static final int ThemeOverlay_MaterialComponents_ActionBar=5921;

        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=5922;

        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=5923;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=5924;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=5925;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=5926;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=5927;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=5928;

        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=5929;

        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=5930;

        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=5931;

        public static final int ThemeOverlay_MaterialComponents_Dark=5932;

        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=5933;

        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=5934;

        public static final int ThemeOverlay_MaterialComponents_Dialog=5935;

        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=5936;

        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=5937;

        public static final int ThemeOverlay_MaterialComponents_Light=5938;

        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog=5939;

        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=5940;

        /**
         * The MaterialAlertDialog overlays take 5941 to 5947, with the date-picker overlays nested
         * inside them at 5943 to 5947, and the MaterialCalendar overlays take 5948 and 5949.
         */
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=5941;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=5942;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=5943;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=5944;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=5945;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=5946;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=5947;

        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=5948;

        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=5949;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText=5950;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=5951;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=5952;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=5953;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=5954;

        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=5955;

        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=5956;

        public static final int ThemeOverlayColorAccentRed=5957;
        /**
         * This block fills 5893 to 5909, the gap between
         * Theme_MaterialComponents_Light_BottomSheetDialog (5892) and ThemeOverlay_AppCompat
         * (5910), but lists it from 5909 down to 5893. Read in line order, each value is the
         * previous one minus one, ending with Light_Bridge at 5893.
         */
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 5909;

        public static final int Theme_MaterialComponents_NoActionBar = 5908;

        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 5907;

        public static final int Theme_MaterialComponents_Light_NoActionBar = 5906;

        public static final int Theme_MaterialComponents_Light_LargeTouch = 5905;

        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 5904;

        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 5903;

        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 5902;

        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 5901;

        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 5900;

        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 5899;

        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 5898;

        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 5897;

        public static final int Theme_MaterialComponents_Light_Dialog = 5896;

        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5895;

        public static final int Theme_MaterialComponents_Light_DarkActionBar = 5894;

        public static final int Theme_MaterialComponents_Light_Bridge = 5893;

        /**
         * Theme_dialog, with a lowercase d, is 5958. It comes after ThemeOverlayColorAccentRed
         * (5957) and stands apart from the Theme_ band. Toolbar_Dracula and Toolbar_Zhihu follow
         * at 5959 and 5960.
         */
        public static final int Theme_dialog = 5958;

        public static final int Toolbar_Dracula = 5959;

        public static final int Toolbar_Zhihu = 5960;

        /**
         * Widget_AppCompat_ styles span 5961 to 6033. This first block of nineteen covers 5961 to
         * 5979 out of order: ActionMode (5969) and AutoCompleteTextView (5971) lead, and
         * ButtonBar_AlertDialog (5979) comes before ButtonBar (5978). After ActivityChooserView
         * (5970), the values fall one per line from 5968 to ActionBar at 5961.
         */
        public static final int Widget_AppCompat_ActionMode = 5969;

        public static final int Widget_AppCompat_AutoCompleteTextView = 5971;

        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 5979;

        public static final int Widget_AppCompat_ButtonBar = 5978;

        /**
         * The Button_ variants here are numbered ButtonBar_AlertDialog 5975, Colored 5976 and
         * Small 5977, followed by Borderless_Colored 5974, Borderless 5973 and plain Button 5972.
         * The plain Button line therefore has the smallest number of the six.
         */
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 5975;

        public static final int Widget_AppCompat_Button_Colored = 5976;

        public static final int Widget_AppCompat_Button_Small = 5977;

        public static final int Widget_AppCompat_Button_Borderless_Colored = 5974;

        public static final int Widget_AppCompat_Button_Borderless = 5973;

        public static final int Widget_AppCompat_Button = 5972;

        public static final int Widget_AppCompat_ActivityChooserView = 5970;

        public static final int Widget_AppCompat_ActionButton_Overflow = 5968;

        public static final int Widget_AppCompat_ActionButton_CloseMode = 5967;

        public static final int Widget_AppCompat_ActionButton = 5966;

        public static final int Widget_AppCompat_ActionBar_TabView = 5965;

        public static final int Widget_AppCompat_ActionBar_TabText = 5964;

        public static final int Widget_AppCompat_ActionBar_TabBar = 5963;

        public static final int Widget_AppCompat_ActionBar_Solid = 5962;

        public static final int Widget_AppCompat_ActionBar = 5961;

        /**
         * From here to CompoundButton_CheckBox, the Widget_AppCompat_ values fall by exactly one
         * per line, from Toolbar_Button_Navigation at 6033 down to 5980, fifty-four names in all.
         * For example, Widget_AppCompat_ListMenuView is twenty-four entries below the start, so
         * its value is 6033 minus 24, which is 6009.
         */
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 6033;

        public static final int Widget_AppCompat_Toolbar = 6032;

        public static final int Widget_AppCompat_TextView_SpinnerItem = 6031;

        public static final int Widget_AppCompat_TextView = 6030;

        public static final int Widget_AppCompat_Spinner_Underlined = 6029;

        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 6028;

        public static final int Widget_AppCompat_Spinner_DropDown = 6027;

        public static final int Widget_AppCompat_Spinner = 6026;

        public static final int Widget_AppCompat_SeekBar_Discrete = 6025;

        public static final int Widget_AppCompat_SeekBar = 6024;

        public static final int Widget_AppCompat_SearchView_ActionBar = 6023;

        public static final int Widget_AppCompat_SearchView = 6022;

        public static final int Widget_AppCompat_RatingBar_Small = 6021;

        public static final int Widget_AppCompat_RatingBar_Indicator = 6020;

        public static final int Widget_AppCompat_RatingBar = 6019;

        public static final int Widget_AppCompat_ProgressBar_Horizontal = 6018;

        public static final int Widget_AppCompat_ProgressBar = 6017;

        public static final int Widget_AppCompat_PopupWindow = 6016;

        public static final int Widget_AppCompat_PopupMenu_Overflow = 6015;

        public static final int Widget_AppCompat_PopupMenu = 6014;

        public static final int Widget_AppCompat_ListView_Menu = 6013;

        public static final int Widget_AppCompat_ListView_DropDown = 6012;

        public static final int Widget_AppCompat_ListView = 6011;

        public static final int Widget_AppCompat_ListPopupWindow = 6010;

        public static final int Widget_AppCompat_ListMenuView = 6009;

        /**
         * The Light_ widget styles, 5987 to 6008, sit inside that descending run, with
         * Light_Spinner_DropDown_ActionBar highest and Light_ActionBar lowest.
         */
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 6008;

        public static final int Widget_AppCompat_Light_SearchView = 6007;

        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 6006;

        public static final int Widget_AppCompat_Light_PopupMenu = 6005;

        public static final int Widget_AppCompat_Light_ListView_DropDown = 6004;

        public static final int Widget_AppCompat_Light_ListPopupWindow = 6003;

        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 6002;

        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 6001;

        public static final int Widget_AppCompat_Light_ActivityChooserView = 6000;

        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 5999;

        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 5998;

        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 5997;

        public static final int Widget_AppCompat_Light_ActionButton = 5996;

        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 5995;

        public static final int Widget_AppCompat_Light_ActionBar_TabView = 5994;

        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 5993;

        public static final int Widget_AppCompat_Light_ActionBar_TabText = 5992;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 5991;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 5990;

        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 5989;

        public static final int Widget_AppCompat_Light_ActionBar_Solid = 5988;

        public static final int Widget_AppCompat_Light_ActionBar = 5987;

        public static final int Widget_AppCompat_ImageButton = 5986;

        public static final int Widget_AppCompat_EditText = 5985;

        public static final int Widget_AppCompat_DropDownItem_Spinner = 5984;

        public static final int Widget_AppCompat_DrawerArrowToggle = 5983;

        public static final int Widget_AppCompat_CompoundButton_Switch = 5982;

        public static final int Widget_AppCompat_CompoundButton_RadioButton = 5981;

        public static final int Widget_AppCompat_CompoundButton_CheckBox = 5980;

        /**
         * Widget_Support_CoordinatorLayout holds 6143, near the top of the Widget_ band, even
         * though it is declared before all the Widget_MaterialComponents_ entries whose values lie
         * below it.
         */
        public static final int Widget_Support_CoordinatorLayout = 6143;

        /**
         * Widget_MaterialComponents_ values descend one per line from 6141 to 6047, with two
         * exceptions. The OutlinedBox_Dense_ExposedDropdownMenu line (6135) comes before the plain
         * OutlinedBox_ExposedDropdownMenu line (6136). Widget_MaterialComponents_Tooltip (6142) is
         * declared among the TabLayout and Snackbar lines rather than first.
         */
        public static final int Widget_MaterialComponents_Toolbar_Surface = 6141;

        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 6140;

        public static final int Widget_MaterialComponents_Toolbar_Primary = 6139;

        public static final int Widget_MaterialComponents_Toolbar = 6138;

        public static final int Widget_MaterialComponents_TextView = 6137;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 6135;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 6136;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 6134;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 6133;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 6132;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 6131;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 6130;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 6129;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 6128;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 6127;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 6126;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 6125;

        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 6124;

        public static final int Widget_MaterialComponents_TabLayout_Colored = 6123;

        public static final int Widget_MaterialComponents_TabLayout = 6122;

        /**
         * Widget_MaterialComponents_Tooltip is 6142, one above Toolbar_Surface at 6141 and one
         * below Widget_Support_CoordinatorLayout at 6143, though it sits far from both lines.
         */
        public static final int Widget_MaterialComponents_Tooltip = 6142;

        public static final int Widget_MaterialComponents_Snackbar_TextView = 6121;

        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 6120;

        public static final int Widget_MaterialComponents_Snackbar = 6119;

        public static final int Widget_MaterialComponents_Slider = 6118;

        public static final int Widget_MaterialComponents_ShapeableImageView = 6117;

        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 6116;

        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 6115;

        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 6114;

        public static final int Widget_MaterialComponents_PopupMenu = 6113;

        public static final int Widget_MaterialComponents_NavigationView = 6112;

        /**
         * The MaterialCalendar widget styles take 6094 to 6111, listed from Year_Today at the top
         * down to the plain MaterialCalendar at 6094.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 6111;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 6110;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 6109;

        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 6108;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 6107;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 6106;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 6105;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 6104;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 6103;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 6102;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 6101;

        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 6100;

        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 6099;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 6098;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 6097;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 6096;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 6095;

        public static final int Widget_MaterialComponents_MaterialCalendar = 6094;

        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 6093;

        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 6092;

        public static final int Widget_MaterialComponents_FloatingActionButton = 6091;

        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 6090;

        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 6089;

        public static final int Widget_MaterialComponents_CompoundButton_Switch = 6088;

        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 6087;

        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 6086;

        public static final int Widget_MaterialComponents_ChipGroup = 6085;

        public static final int Widget_MaterialComponents_Chip_Filter = 6084;

        public static final int Widget_MaterialComponents_Chip_Entry = 6083;

        public static final int Widget_MaterialComponents_Chip_Choice = 6082;

        public static final int Widget_MaterialComponents_Chip_Action = 6081;

        public static final int Widget_MaterialComponents_CheckedTextView = 6080;

        public static final int Widget_MaterialComponents_CardView = 6079;

        /**
         * Widget_MaterialComponents_Button_ styles occupy 6067 to 6078, descending from
         * UnelevatedButton_Icon to the plain Button, with the TextButton family at 6071 to 6076.
         */
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 6078;

        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 6077;

        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 6076;

        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 6075;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 6074;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 6073;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 6072;

        public static final int Widget_MaterialComponents_Button_TextButton = 6071;

        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 6070;

        public static final int Widget_MaterialComponents_Button_OutlinedButton = 6069;

        public static final int Widget_MaterialComponents_Button_Icon = 6068;

        public static final int Widget_MaterialComponents_Button = 6067;

        public static final int Widget_MaterialComponents_BottomSheet_Modal = 6066;

        public static final int Widget_MaterialComponents_BottomSheet = 6065;

        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 6064;

        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 6063;

        public static final int Widget_MaterialComponents_BottomNavigationView = 6062;

        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 6061;

        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 6060;

        public static final int Widget_MaterialComponents_BottomAppBar = 6059;

        public static final int Widget_MaterialComponents_Badge = 6058;

        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 6057;

        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 6056;

        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 6055;

        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 6054;

        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 6053;

        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 6052;

        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 6051;

        public static final int Widget_MaterialComponents_ActionBar_Surface = 6050;

        public static final int Widget_MaterialComponents_ActionBar_Solid = 6049;

        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 6048;

        public static final int Widget_MaterialComponents_ActionBar_Primary = 6047;

        /**
         * Widget_Design_ styles continue the descent from 6046 (TextInputLayout) to 6036
         * (AppBarLayout), and the two Widget_Compat_ notification styles close it at 6035 and
         * 6034.
         */
        public static final int Widget_Design_TextInputLayout = 6046;

        public static final int Widget_Design_TextInputEditText = 6045;

        public static final int Widget_Design_TabLayout = 6044;

        public static final int Widget_Design_Snackbar = 6043;

        public static final int Widget_Design_ScrimInsetsFrameLayout = 6042;

        public static final int Widget_Design_NavigationView = 6041;

        public static final int Widget_Design_FloatingActionButton = 6040;

        public static final int Widget_Design_CollapsingToolbar = 6039;

        public static final int Widget_Design_BottomSheet_Modal = 6038;

        public static final int Widget_Design_BottomNavigationView = 6037;

        public static final int Widget_Design_AppBarLayout = 6036;

        public static final int Widget_Compat_NotificationActionText = 6035;

        public static final int Widget_Compat_NotificationActionContainer = 6034;

        /**
         * WindowStyle is 6144, the last capitalised style name. Every later style here starts with
         * a lowercase letter and takes a number from 6145 through 6176.
         */
        public static final int WindowStyle = 6144;

        /**
         * The lowercase styles from actionActivity (6145) to titleText (6167) go up by one per
         * line, except for the station_edittext pair.
         */
        public static final int actionActivity = 6145;

        public static final int addConvenienceService_title = 6146;

        public static final int common_dialog = 6147;

        public static final int convenience_service_add_list = 6148;

        public static final int custom_dialog = 6149;

        public static final int custom_dialog2 = 6150;

        public static final int horizontal_line_style = 6151;

        public static final int idcardKeyText = 6152;

        public static final int idcardValueText = 6153;

        public static final int info_left_txt_style = 6154;

        public static final int line = 6155;

        public static final int normalTextView_style = 6156;

        public static final int picker_view_scale_anim = 6157;

        public static final int picker_view_slide_anim = 6158;

        public static final int picture_default_style = 6159;

        public static final int picture_alert_dialog = 6160;

        public static final int registration_content = 6161;

        public static final int registration_iv_right = 6162;

        public static final int registration_title = 6163;

        /**
         * station_edittext_style (6165) is declared before station_edittext_havaicon_style (6164),
         * so this pair's line order is the reverse of its numbers.
         */
        public static final int station_edittext_style = 6165;

        public static final int station_edittext_havaicon_style = 6164;

        public static final int titleBtn = 6166;

        public static final int titleText = 6167;

        /**
         * The five ucrop_ styles fill 6168 to 6172 in alphabetical order of name
         * (ImageViewWidgetIcon 6168, TextViewCropAspectRatio 6169, TextViewWidgetText 6170,
         * WrapperIconState 6171, WrapperRotateButton 6172), while the lines list them in a
         * different order.
         */
        public static final int ucrop_TextViewWidgetText = 6170;

        public static final int ucrop_ImageViewWidgetIcon = 6168;

        public static final int ucrop_TextViewCropAspectRatio = 6169;

        public static final int ucrop_WrapperRotateButton = 6172;

        public static final int ucrop_WrapperIconState = 6171;

        /**
         * The video_ styles take 6173 to 6175, with vertical_progressBar (6175) declared first,
         * and viewstyle closes the class at 6176.
         */
        public static final int video_vertical_progressBar = 6175;

        public static final int video_popup_toast_anim = 6173;

        public static final int video_style_dialog_progress = 6174;

        public static final int viewstyle = 6176;
    }

    /**
     * Holds a single constant, 5071, which falls between menu's last value, 5070, and string's
     * first value, 5072.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 5071;
    }

    /**
     * Holds 337 string constants in an unbroken run from 5072 to 5408, one per line and ascending
     * by one, so position and value agree throughout. The nth field from the top is 5071 plus n;
     * for example, the 29th field, add, is 5100.
     */
    public static final class string {
        /**
         * SDK_AUTHENTICATION_SUCCESS takes the lowest string number, 5072, ahead of every
         * lowercase name. The attr and style classes place their capitalised names first in the
         * same way.
         */
        public static final int SDK_AUTHENTICATION_SUCCESS = 5072;
        /**
         * The twenty-seven abc_ strings fill 5073 to 5099, from abc_action_bar_home_description to
         * abc_toolbar_collapse_description.
         */
        public static final int abc_action_bar_home_description = 5073;
        public static final int abc_action_bar_up_description = 5074;
        public static final int abc_action_menu_overflow_description = 5075;
        public static final int abc_action_mode_done = 5076;
        public static final int abc_activity_chooser_view_see_all = 5077;
        public static final int abc_activitychooserview_choose_application = 5078;
        public static final int abc_capital_off = 5079;
        public static final int abc_capital_on = 5080;
        public static final int abc_menu_alt_shortcut_label = 5081;
        public static final int abc_menu_ctrl_shortcut_label = 5082;
        public static final int abc_menu_delete_shortcut_label = 5083;
        public static final int abc_menu_enter_shortcut_label = 5084;
        public static final int abc_menu_function_shortcut_label = 5085;
        public static final int abc_menu_meta_shortcut_label = 5086;
        public static final int abc_menu_shift_shortcut_label = 5087;
        public static final int abc_menu_space_shortcut_label = 5088;
        public static final int abc_menu_sym_shortcut_label = 5089;
        public static final int abc_prepend_shortcut_label = 5090;
        public static final int abc_search_hint = 5091;
        public static final int abc_searchview_description_clear = 5092;
        public static final int abc_searchview_description_query = 5093;
        public static final int abc_searchview_description_search = 5094;
        public static final int abc_searchview_description_submit = 5095;
        public static final int abc_searchview_description_voice = 5096;
        public static final int abc_shareactionprovider_share_with = 5097;
        public static final int abc_shareactionprovider_share_with_application = 5098;
        public static final int abc_toolbar_collapse_description = 5099;
        public static final int add = 5100;
        public static final int add_old_data_title = 5101;
        /**
         * The agentweb_ strings take 5102 to 5120. Several share suffixes with the download_
         * strings further down, such as click_open (5104 versus 5171), coming_soon_download (5105
         * versus 5172) and trickter (5120 versus 5179), but each pair holds two separate numbers.
         */
        public static final int agentweb_camera = 5102;
        public static final int agentweb_cancel = 5103;
        public static final int agentweb_click_open = 5104;
        public static final int agentweb_coming_soon_download = 5105;
        public static final int agentweb_current_downloaded_length = 5106;
        public static final int agentweb_current_downloading_progress = 5107;
        public static final int agentweb_default_page_error = 5108;
        public static final int agentweb_download = 5109;
        public static final int agentweb_download_fail = 5110;
        public static final int agentweb_download_task_has_been_exist = 5111;
        public static final int agentweb_file_chooser = 5112;
        public static final int agentweb_file_download = 5113;
        public static final int agentweb_honeycomblow = 5114;
        public static final int agentweb_leave = 5115;
        public static final int agentweb_leave_app_and_go_other_page = 5116;
        public static final int agentweb_loading = 5117;
        public static final int agentweb_max_file_length_limit = 5118;
        public static final int agentweb_tips = 5119;
        public static final int agentweb_trickter = 5120;
        public static final int agora_access_token = 5121;
        public static final int agora_app_id = 5122;
        public static final int album_name_all = 5123;
        public static final int album_view = 5124;
        /**
         * app_name is 5125; the similarly named brvah_app_name (5132) and cv_app_name (5157) are
         * distinct constants.
         */
        public static final int app_name = 5125;
        public static final int appbar_scrolling_view_behavior = 5126;
        public static final int approval = 5127;
        public static final int blood_sugar = 5128;
        public static final int blood_sugar_H = 5129;
        public static final int blood_sugar_L = 5130;
        public static final int bottom_sheet_behavior = 5131;
        /**
         * The brvah_ strings take 5132 to 5135, with the three loading-state names following
         * brvah_app_name.
         */
        public static final int brvah_app_name = 5132;
        public static final int brvah_load_end = 5133;
        public static final int brvah_load_failed = 5134;
        public static final int brvah_loading = 5135;
        /**
         * The eight button_ strings fill 5136 to 5143 alphabetically, each _default variant
         * directly after its base name, as with button_sure at 5142 and button_sure_default at
         * 5143.
         */
        public static final int button_apply = 5136;
        public static final int button_apply_default = 5137;
        public static final int button_back = 5138;
        public static final int button_ok = 5139;
        public static final int button_original = 5140;
        public static final int button_preview = 5141;
        public static final int button_sure = 5142;
        public static final int button_sure_default = 5143;
        public static final int camera_permission_required = 5144;
        public static final int character_counter_content_description = 5145;
        public static final int character_counter_overflowed_content_description = 5146;
        public static final int character_counter_pattern = 5147;
        public static final int chip_text = 5148;
        public static final int clear_text_end_icon_content_description = 5149;
        public static final int clock = 5150;
        public static final int close_flash = 5151;
        /**
         * The crop__ strings, with a double underscore, take 5152 to 5156 and are separate from
         * the ucrop_ strings at 5399 to 5403.
         */
        public static final int crop__cancel = 5152;
        public static final int crop__done = 5153;
        public static final int crop__pick_error = 5154;
        public static final int crop__saving = 5155;
        public static final int crop__wait = 5156;
        public static final int cv_app_name = 5157;
        /**
         * The detect_ strings fill 5158 to 5170, thirteen prompts in alphabetical order from
         * detect_face_in to detect_zoom_out. The liveness_ prompts at 5241 to 5250 form a separate
         * run.
         */
        public static final int detect_face_in = 5158;
        public static final int detect_head_down = 5159;
        public static final int detect_head_left = 5160;
        public static final int detect_head_right = 5161;
        public static final int detect_head_up = 5162;
        public static final int detect_keep = 5163;
        public static final int detect_low_light = 5164;
        public static final int detect_no_face = 5165;
        public static final int detect_occ_face = 5166;
        public static final int detect_standard = 5167;
        public static final int detect_timeout = 5168;
        public static final int detect_zoom_in = 5169;
        public static final int detect_zoom_out = 5170;
        /**
         * The download_ strings occupy 5171 to 5179, directly after the detect_ run.
         */
        public static final int download_click_open = 5171;
        public static final int download_coming_soon_download = 5172;
        public static final int download_current_downloaded_length = 5173;
        public static final int download_current_downloading_progress = 5174;
        public static final int download_download_fail = 5175;
        public static final int download_file_download = 5176;
        public static final int download_paused = 5177;
        public static final int download_tips = 5178;
        public static final int download_trickter = 5179;
        public static final int dynamic = 5180;
        public static final int empty_text = 5181;
        /**
         * The error_ strings take 5182 to 5192, with error_over_count (5186) directly followed by
         * error_over_count_default (5187).
         */
        public static final int error_file_type = 5182;
        public static final int error_icon_content_description = 5183;
        public static final int error_no_video_activity = 5184;
        public static final int error_null_cursor = 5185;
        public static final int error_over_count = 5186;
        public static final int error_over_count_default = 5187;
        public static final int error_over_original_count = 5188;
        public static final int error_over_original_size = 5189;
        public static final int error_over_quality = 5190;
        public static final int error_type_conflict = 5191;
        public static final int error_under_quality = 5192;
        /**
         * The exo_ strings span 5193 to 5224: control descriptions at 5193 to 5204, download
         * states at 5205 to 5210, exo_item_list at 5211 and track labels at 5212 to 5224.
         */
        public static final int exo_controls_fastforward_description = 5193;
        public static final int exo_controls_fullscreen_description = 5194;
        public static final int exo_controls_next_description = 5195;
        public static final int exo_controls_pause_description = 5196;
        public static final int exo_controls_play_description = 5197;
        public static final int exo_controls_previous_description = 5198;
        public static final int exo_controls_repeat_all_description = 5199;
        public static final int exo_controls_repeat_off_description = 5200;
        public static final int exo_controls_repeat_one_description = 5201;
        public static final int exo_controls_rewind_description = 5202;
        public static final int exo_controls_shuffle_description = 5203;
        public static final int exo_controls_stop_description = 5204;
        public static final int exo_download_completed = 5205;
        public static final int exo_download_description = 5206;
        public static final int exo_download_downloading = 5207;
        public static final int exo_download_failed = 5208;
        public static final int exo_download_notification_channel_name = 5209;
        public static final int exo_download_removing = 5210;
        public static final int exo_item_list = 5211;
        public static final int exo_track_bitrate = 5212;
        public static final int exo_track_mono = 5213;
        public static final int exo_track_resolution = 5214;
        public static final int exo_track_selection_auto = 5215;
        public static final int exo_track_selection_none = 5216;
        public static final int exo_track_selection_title_audio = 5217;
        public static final int exo_track_selection_title_text = 5218;
        public static final int exo_track_selection_title_video = 5219;
        public static final int exo_track_stereo = 5220;
        public static final int exo_track_surround = 5221;
        public static final int exo_track_surround_5_point_1 = 5222;
        public static final int exo_track_surround_7_point_1 = 5223;
        public static final int exo_track_unknown = 5224;
        public static final int exposed_dropdown_menu_content_description = 5225;
        public static final int fab_transformation_scrim_behavior = 5226;
        public static final int fab_transformation_sheet_behavior = 5227;
        /**
         * fri is 5228, far from the other weekday names: mon 5255, sat 5374, sun 5383, thu 5385,
         * tue 5398 and wed 5406. The numbers follow the alphabetical position of each name, not
         * the order of the week.
         */
        public static final int fri = 5228;
        public static final int gallery = 5229;
        public static final int gif_tag = 5230;
        public static final int hide_bottom_view_on_scroll_behavior = 5231;
        public static final int home = 5232;
        public static final int icon_content_description = 5233;
        public static final int ijkplayer_dummy = 5234;
        public static final int image_view = 5235;
        public static final int item_view_role_description = 5236;
        public static final int job = 5237;
        public static final int jump_ad = 5238;
        public static final int ledger = 5239;
        public static final int limit_exceeded = 5240;
        /**
         * The liveness_ strings hold 5241 to 5250, in alphabetical order from liveness_eye to
         * liveness_mouth.
         */
        public static final int liveness_eye = 5241;
        public static final int liveness_eye_left = 5242;
        public static final int liveness_eye_right = 5243;
        public static final int liveness_good = 5244;
        public static final int liveness_head_down = 5245;
        public static final int liveness_head_left = 5246;
        public static final int liveness_head_left_right = 5247;
        public static final int liveness_head_right = 5248;
        public static final int liveness_head_up = 5249;
        public static final int liveness_mouth = 5250;
        public static final int material_slider_range_end = 5251;
        public static final int material_slider_range_start = 5252;
        public static final int me = 5253;
        public static final int micro_filter_low = 5254;
        public static final int mon = 5255;
        public static final int msg_camera_framework_bug = 5256;
        public static final int msg_compress_failed = 5257;
        public static final int msg_crop_canceled = 5258;
        public static final int msg_crop_failed = 5259;
        public static final int msg_operation_canceled = 5260;
        /**
         * The mtrl_ strings take 5261 to 5295: badge and chip descriptions first, then thirty-one
         * mtrl_picker_ names at 5265 to 5295.
         */
        public static final int mtrl_badge_numberless_content_description = 5261;
        public static final int mtrl_chip_close_icon_content_description = 5262;
        public static final int mtrl_exceed_max_badge_number_content_description = 5263;
        public static final int mtrl_exceed_max_badge_number_suffix = 5264;
        public static final int mtrl_picker_a11y_next_month = 5265;
        public static final int mtrl_picker_a11y_prev_month = 5266;
        public static final int mtrl_picker_announce_current_selection = 5267;
        public static final int mtrl_picker_cancel = 5268;
        public static final int mtrl_picker_confirm = 5269;
        public static final int mtrl_picker_date_header_selected = 5270;
        public static final int mtrl_picker_date_header_title = 5271;
        public static final int mtrl_picker_date_header_unselected = 5272;
        public static final int mtrl_picker_day_of_week_column_header = 5273;
        public static final int mtrl_picker_invalid_format = 5274;
        public static final int mtrl_picker_invalid_format_example = 5275;
        public static final int mtrl_picker_invalid_format_use = 5276;
        public static final int mtrl_picker_invalid_range = 5277;
        public static final int mtrl_picker_navigate_to_year_description = 5278;
        public static final int mtrl_picker_out_of_range = 5279;
        public static final int mtrl_picker_range_header_only_end_selected = 5280;
        public static final int mtrl_picker_range_header_only_start_selected = 5281;
        public static final int mtrl_picker_range_header_selected = 5282;
        public static final int mtrl_picker_range_header_title = 5283;
        public static final int mtrl_picker_range_header_unselected = 5284;
        public static final int mtrl_picker_save = 5285;
        public static final int mtrl_picker_text_input_date_hint = 5286;
        public static final int mtrl_picker_text_input_date_range_end_hint = 5287;
        public static final int mtrl_picker_text_input_date_range_start_hint = 5288;
        public static final int mtrl_picker_text_input_day_abbr = 5289;
        public static final int mtrl_picker_text_input_month_abbr = 5290;
        public static final int mtrl_picker_text_input_year_abbr = 5291;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 5292;
        public static final int mtrl_picker_toggle_to_day_selection = 5293;
        public static final int mtrl_picker_toggle_to_text_input_mode = 5294;
        public static final int mtrl_picker_toggle_to_year_selection = 5295;
        public static final int network_or_server_error = 5296;
        public static final int no_dynamic = 5297;
        public static final int no_finish_approval = 5298;
        public static final int no_net = 5299;
        public static final int no_url = 5300;
        public static final int no_vedio = 5301;
        public static final int no_wait_approval = 5302;
        /**
         * The six notification_channel_ strings fill 5303 to 5308 as description and title pairs
         * for comment, message and notice.
         */
        public static final int notification_channel_comment_description = 5303;
        public static final int notification_channel_comment_title = 5304;
        public static final int notification_channel_message_description = 5305;
        public static final int notification_channel_message_title = 5306;
        public static final int notification_channel_notice_description = 5307;
        public static final int notification_channel_notice_title = 5308;
        public static final int open_flash = 5309;
        public static final int organization = 5310;
        /**
         * password_toggle_content_description (5311) and the four path_password_ names (5312 to
         * 5315) sit together.
         */
        public static final int password_toggle_content_description = 5311;
        public static final int path_password_eye = 5312;
        public static final int path_password_eye_mask_strike_through = 5313;
        public static final int path_password_eye_mask_visible = 5314;
        public static final int path_password_strike_through = 5315;
        /**
         * The permission_ strings take 5316 to 5320, followed by photo_grid_capture at 5321 and
         * eight pickerview_ strings at 5322 to 5329.
         */
        public static final int permission_force = 5316;
        public static final int permission_info = 5317;
        public static final int permission_ok = 5318;
        public static final int permission_package = 5319;
        public static final int permission_settings = 5320;
        public static final int photo_grid_capture = 5321;
        public static final int pickerview_cancel = 5322;
        public static final int pickerview_day = 5323;
        public static final int pickerview_hours = 5324;
        public static final int pickerview_minutes = 5325;
        public static final int pickerview_month = 5326;
        public static final int pickerview_seconds = 5327;
        public static final int pickerview_submit = 5328;
        public static final int pickerview_year = 5329;
        /**
         * The picture_ strings form the longest run in this class: forty names at 5330 to 5369, in
         * alphabetical order from picture_all_audio to picture_warning.
         */
        public static final int picture_all_audio = 5330;
        public static final int picture_audio = 5331;
        public static final int picture_audio_empty = 5332;
        public static final int picture_audio_error = 5333;
        public static final int picture_camera = 5334;
        public static final int picture_camera_roll = 5335;
        public static final int picture_cancel = 5336;
        public static final int picture_completed = 5337;
        public static final int picture_confirm = 5338;
        public static final int picture_done = 5339;
        public static final int picture_done_front_num = 5340;
        public static final int picture_empty = 5341;
        public static final int picture_empty_audio_title = 5342;
        public static final int picture_empty_title = 5343;
        public static final int picture_error = 5344;
        public static final int picture_jurisdiction = 5345;
        public static final int picture_long_chart = 5346;
        public static final int picture_message_max_num = 5347;
        public static final int picture_message_video_max_num = 5348;
        public static final int picture_min_img_num = 5349;
        public static final int picture_min_video_num = 5350;
        public static final int picture_pause_audio = 5351;
        public static final int picture_photograph = 5352;
        public static final int picture_play_audio = 5353;
        public static final int picture_please = 5354;
        public static final int picture_please_select = 5355;
        public static final int picture_preview = 5356;
        public static final int picture_prompt = 5357;
        public static final int picture_prompt_content = 5358;
        public static final int picture_quit_audio = 5359;
        public static final int picture_record_video = 5360;
        public static final int picture_rule = 5361;
        public static final int picture_save_error = 5362;
        public static final int picture_save_success = 5363;
        public static final int picture_stop_audio = 5364;
        public static final int picture_take_picture = 5365;
        public static final int picture_tape = 5366;
        public static final int picture_video_error = 5367;
        public static final int picture_video_toast = 5368;
        public static final int picture_warning = 5369;
        public static final int print_fail = 5370;
        public static final int print_success = 5371;
        public static final int rationale_ask = 5372;
        public static final int rationale_ask_again = 5373;
        public static final int sat = 5374;
        public static final int scan_code = 5375;
        public static final int scan_failed_tip = 5376;
        public static final int search_menu_title = 5377;
        public static final int secret = 5378;
        public static final int selected = 5379;
        public static final int station = 5380;
        public static final int statistics = 5381;
        public static final int status_bar_notification_info_overflow = 5382;
        public static final int sun = 5383;
        public static final int task = 5384;
        public static final int thu = 5385;
        /**
         * The tip_ strings take 5386 to 5393 and the three tips_not_wifi_ strings 5394 to 5396;
         * the extra s keeps the two prefixes distinct.
         */
        public static final int tip_compress = 5386;
        public static final int tip_compress_failed = 5387;
        public static final int tip_no_camera = 5388;
        public static final int tip_permission_camera = 5389;
        public static final int tip_permission_camera_storage = 5390;
        public static final int tip_permission_storage = 5391;
        public static final int tip_tips = 5392;
        public static final int tip_type_not_image = 5393;
        public static final int tips_not_wifi = 5394;
        public static final int tips_not_wifi_cancel = 5395;
        public static final int tips_not_wifi_confirm = 5396;
        public static final int title_settings_dialog = 5397;
        public static final int tue = 5398;
        /**
         * The ucrop_ strings hold 5399 to 5403, urinary_filter_low follows at 5404, and
         * welcome_long closes the class at 5408.
         */
        public static final int ucrop_error_input_data_is_absent = 5399;
        public static final int ucrop_label_edit_photo = 5400;
        public static final int ucrop_label_original = 5401;
        public static final int ucrop_menu_crop = 5402;
        public static final int ucrop_mutate_exception_hint = 5403;
        public static final int urinary_filter_low = 5404;
        public static final int vedio = 5405;
        public static final int wed = 5406;
        public static final int welcome = 5407;
        public static final int welcome_long = 5408;
    }

    /**
     * Holds three menu constants at 5068 to 5070, the band just below plurals' single value, 5071.
     * ucrop_menu_activity (5070) is unrelated to the string ucrop_menu_crop (5402).
     */
    public static final class menu {
        public static final int menu_contextual_action_bar = 5068;
        public static final int menu_search = 5069;
        public static final int ucrop_menu_activity = 5070;
    }

    /**
     * Holds 114 layout constants running without a break from 4563 to 4676, one per line in
     * ascending order, so the nth field is 4562 plus n; activity_main, the 79th, is 4641.
     */
    public static final class layout {
        /**
         * The twenty-eight abc_ layouts take 4563 to 4590, from abc_action_bar_title_item to
         * abc_tooltip.
         */
        public static final int abc_action_bar_title_item = 4563;
        public static final int abc_action_bar_up_container = 4564;
        public static final int abc_action_menu_item_layout = 4565;
        public static final int abc_action_menu_layout = 4566;
        public static final int abc_action_mode_bar = 4567;
        public static final int abc_action_mode_close_item_material = 4568;
        public static final int abc_activity_chooser_view = 4569;
        public static final int abc_activity_chooser_view_list_item = 4570;
        public static final int abc_alert_dialog_button_bar_material = 4571;
        public static final int abc_alert_dialog_material = 4572;
        public static final int abc_alert_dialog_title_material = 4573;
        public static final int abc_cascading_menu_item_layout = 4574;
        public static final int abc_dialog_title_material = 4575;
        public static final int abc_expanded_menu_layout = 4576;
        public static final int abc_list_menu_item_checkbox = 4577;
        public static final int abc_list_menu_item_icon = 4578;
        public static final int abc_list_menu_item_layout = 4579;
        public static final int abc_list_menu_item_radio = 4580;
        public static final int abc_popup_menu_header_item_layout = 4581;
        public static final int abc_popup_menu_item_layout = 4582;
        public static final int abc_screen_content_include = 4583;
        public static final int abc_screen_simple = 4584;
        public static final int abc_screen_simple_overlay_action_mode = 4585;
        public static final int abc_screen_toolbar = 4586;
        public static final int abc_search_dropdown_item_icons_2line = 4587;
        public static final int abc_search_view = 4588;
        public static final int abc_select_dialog_material = 4589;
        public static final int abc_tooltip = 4590;
        /**
         * activit_add_convenience_service (4591) and activit_add_medical_service (4592) are
         * spelled activit_ and are numbered just below every activity_ name, which starts at 4593.
         */
        public static final int activit_add_convenience_service = 4591;
        public static final int activit_add_medical_service = 4592;
        /**
         * The activity_ layouts fill 4593 to 4676 alphabetically, so numbered families sit
         * together: activity_forget_password through activity_forget_password3 at 4629 to 4631,
         * and activity_register through activity_register3 at 4661 to 4663.
         */
        public static final int activity_activity_planning = 4593;
        public static final int activity_activity_record_list = 4594;
        public static final int activity_add_elder_need = 4595;
        public static final int activity_add_elder_visit = 4596;
        public static final int activity_add_old_data = 4597;
        public static final int activity_add_olddata_way = 4598;
        public static final int activity_add_operating_expenses = 4599;
        public static final int activity_add_staff = 4600;
        public static final int activity_addact = 4601;
        public static final int activity_addelder = 4602;
        public static final int activity_album_select = 4603;
        public static final int activity_approval_detail = 4604;
        public static final int activity_aptitude_document = 4605;
        public static final int activity_aptitude_document_record = 4606;
        public static final int activity_bed_regulation = 4607;
        public static final int activity_bind_new_device = 4608;
        public static final int activity_block_heat = 4609;
        public static final int activity_block_heat_record = 4610;
        public static final int activity_capture = 4611;
        public static final int activity_clock = 4612;
        public static final int activity_clock_alarm = 4613;
        public static final int activity_contract_document = 4614;
        public static final int activity_contract_document_record = 4615;
        public static final int activity_convenience_service_record = 4616;
        public static final int activity_daily_flow_statistics_form = 4617;
        public static final int activity_daily_self_inspection = 4618;
        public static final int activity_demand_survey = 4619;
        public static final int activity_dining_services = 4620;
        public static final int activity_doctor_measure_record = 4621;
        public static final int activity_doctor_station_old_header = 4622;
        public static final int activity_elder_need_or_baseinfo = 4623;
        public static final int activity_entry_approval_detail = 4624;
        /**
         * The four face layouts come in pairs: activity_face_detect (4625) with its _v3100 variant
         * (4626), and activity_face_liveness (4627) with its _v3100 variant (4628).
         */
        public static final int activity_face_detect = 4625;
        public static final int activity_face_detect_v3100 = 4626;
        public static final int activity_face_liveness = 4627;
        public static final int activity_face_liveness_v3100 = 4628;
        public static final int activity_forget_password = 4629;
        public static final int activity_forget_password2 = 4630;
        public static final int activity_forget_password3 = 4631;
        public static final int activity_hardware = 4632;
        public static final int activity_hardware_facility_record = 4633;
        public static final int activity_health_data = 4634;
        public static final int activity_health_error = 4635;
        public static final int activity_image_select = 4636;
        public static final int activity_leave_approval_detail = 4637;
        public static final int activity_line_chart = 4638;
        public static final int activity_login_by_password = 4639;
        public static final int activity_login_new = 4640;
        public static final int activity_main = 4641;
        public static final int activity_matisse = 4642;
        public static final int activity_measure_body = 4643;
        public static final int activity_measure_detail = 4644;
        public static final int activity_media_preview = 4645;
        public static final int activity_medical_service_record = 4646;
        public static final int activity_nfcor_photo = 4647;
        public static final int activity_old_data = 4648;
        public static final int activity_operating_expenses = 4649;
        public static final int activity_order_vedio = 4650;
        public static final int activity_owm_approval = 4651;
        public static final int activity_owm_dynamic = 4652;
        public static final int activity_owm_launch = 4653;
        public static final int activity_personal_basic = 4654;
        public static final int activity_picture_play_audio = 4655;
        public static final int activity_plus_image = 4656;
        public static final int activity_protocol = 4657;
        public static final int activity_quality_certification = 4658;
        public static final int activity_record_form = 4659;
        public static final int activity_record_video = 4660;
        public static final int activity_register = 4661;
        public static final int activity_register2 = 4662;
        public static final int activity_register3 = 4663;
        public static final int activity_registered_and_forget_password = 4664;
        public static final int activity_registration_details = 4665;
        public static final int activity_registration_record = 4666;
        public static final int activity_regulation_detail = 4667;
        public static final int activity_release_dynamic = 4668;
        public static final int activity_report_parameter = 4669;
        public static final int activity_return_approval = 4670;
        public static final int activity_return_approval_detail = 4671;
        public static final int activity_scan_test = 4672;
        public static final int activity_secret = 4673;
        public static final int activity_select_ins = 4674;
        public static final int activity_service_form = 4675;
        public static final int activity_service_form_record = 4676;
    }

    /**
     * Holds a single constant, zhihu_primary_dark, at 1642. It falls above the bool band, 1164 to
     * 1167, and below the layout band that starts at 4563.
     */
    public static final class color {
        public static final int zhihu_primary_dark=1642;
    }

    /**
     * Holds four bool constants at 1164 to 1167, the numbers straight after attr's highest value,
     * zoomEnabled at 1163.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=1164;
        public static final int abc_allow_stacked_button_bar=1165;
        public static final int abc_config_actionMenuItemAllCaps=1166;
        public static final int mtrl_btn_textappearance_all_caps=1167;
    }

    /**
     * Holds the attr constants from 75 to 1163, directly above array's top value of 74. Names here
     * are the bare attribute names, and a styleable constant pairing a prefix with the same name
     * has a different number: canLeftSwipe is 215 here, but EasySwipeMenuLayout_canLeftSwipe is
     * 6817. Fields named color (277), layout (544) and menu (666) share their names with sibling
     * classes, so R2.attr.color is an int while R2.color is a class.
     */
    public static final class attr {
        /**
         * The five capitalised names, AutoPlayTime to UseReflection, take 75 to 79, ahead of every
         * lowercase attr name; those start at actionBarDivider (80).
         */
        public static final int AutoPlayTime = 75;
        public static final int Items = 76;
        public static final int Names = 77;
        public static final int SelectedItem = 78;
        public static final int UseReflection = 79;
        /**
         * The actionBar names take 80 to 90 and the actionMode names 96 to 108, in alphabetical
         * order, with actionButtonStyle, actionDropDownStyle, actionLayout and the two
         * actionMenuText names between them at 91 to 95.
         */
        public static final int actionBarDivider = 80;
        public static final int actionBarItemBackground = 81;
        public static final int actionBarPopupTheme = 82;
        public static final int actionBarSize = 83;
        public static final int actionBarSplitStyle = 84;
        public static final int actionBarStyle = 85;
        public static final int actionBarTabBarStyle = 86;
        public static final int actionBarTabStyle = 87;
        public static final int actionBarTabTextStyle = 88;
        public static final int actionBarTheme = 89;
        public static final int actionBarWidgetTheme = 90;
        public static final int actionButtonStyle = 91;
        public static final int actionDropDownStyle = 92;
        public static final int actionLayout = 93;
        public static final int actionMenuTextAppearance = 94;
        public static final int actionMenuTextColor = 95;
        public static final int actionModeBackground = 96;
        public static final int actionModeCloseButtonStyle = 97;
        public static final int actionModeCloseDrawable = 98;
        public static final int actionModeCopyDrawable = 99;
        public static final int actionModeCutDrawable = 100;
        public static final int actionModeFindDrawable = 101;
        public static final int actionModePasteDrawable = 102;
        public static final int actionModePopupWindowStyle = 103;
        public static final int actionModeSelectAllDrawable = 104;
        public static final int actionModeShareDrawable = 105;
        public static final int actionModeSplitBackground = 106;
        public static final int actionModeStyle = 107;
        public static final int actionModeWebSearchDrawable = 108;
        public static final int actionOverflowButtonStyle = 109;
        public static final int actionOverflowMenuStyle = 110;
        public static final int actionProviderClass = 111;
        public static final int actionTextColorAlpha = 112;
        public static final int actionViewClass = 113;
        public static final int activityChooserViewStyle = 114;
        /**
         * the color of the ad marker
         */
        public static final int ad_marker_color = 115;
        /**
         * the width of the ad marker
         */
        public static final int ad_marker_width = 116;
        /**
         * The Color Of Dropdown Count
         */
        public static final int album_dropdown_count_color = 117;
        /**
         * The Color OF Dropdown Item Title
         */
        public static final int album_dropdown_title_color = 118;
        /**
         * album_element_color (119) and album_emptyView (120) sit inside the album_ run, 117 to
         * 122; the other members of that run carry their own doc comments.
         */
        public static final int album_element_color = 119;
        public static final int album_emptyView = 120;
        /**
         * The text color of album empty view
         */
        public static final int album_emptyView_textColor = 121;
        /**
         * thumbnail placeholder
         */
        public static final int album_thumbnail_placeholder = 122;
        /**
         * The alertDialog names take 123 to 126; alpha is 128 and appBarLayoutStyle is 131.
         */
        public static final int alertDialogButtonGroupStyle = 123;
        public static final int alertDialogCenterButtons = 124;
        public static final int alertDialogStyle = 125;
        public static final int alertDialogTheme = 126;
        public static final int allowStacking = 127;
        public static final int alpha = 128;
        public static final int alphabeticModifiers = 129;
        public static final int animationMode = 130;
        public static final int appBarLayoutStyle = 131;
        public static final int arrowHeadLength = 132;
        public static final int arrowShaftLength = 133;
        /**
         * The autoSize names hold 136 to 140 and auto_show holds 141. Elsewhere, though,
         * item_checkCircle_backgroundColor (511) comes before itemBackground (514), and page_bg
         * (720) before pageChangeDuration (721). Underscores do not sort the same way in every
         * pair, so a position cannot be derived from spelling.
         */
        public static final int assetName = 134;
        public static final int autoCompleteTextViewStyle = 135;
        public static final int autoSizeMaxTextSize = 136;
        public static final int autoSizeMinTextSize = 137;
        public static final int autoSizePresetSizes = 138;
        public static final int autoSizeStepGranularity = 139;
        public static final int autoSizeTextType = 140;
        public static final int auto_show = 141;
        /**
         * background is 142 and the backgroundInset sides take 144 to 147. The styleable
         * MaterialAlertDialog_backgroundInset names, at 6918 to 6921, are a separate set of
         * numbers.
         */
        public static final int background = 142;
        public static final int backgroundColor = 143;
        public static final int backgroundInsetBottom = 144;
        public static final int backgroundInsetEnd = 145;
        public static final int backgroundInsetStart = 146;
        public static final int backgroundInsetTop = 147;
        public static final int backgroundOverlayColorAlpha = 148;
        public static final int backgroundSplit = 149;
        public static final int backgroundStacked = 150;
        public static final int backgroundTint = 151;
        public static final int backgroundTintMode = 152;
        /**
         * The badge names take 153 to 155 and bannerBottomMargin is 156; banner_default_image and
         * banner_layout follow at 157 and 158.
         */
        public static final int badgeGravity = 153;
        public static final int badgeStyle = 154;
        public static final int badgeTextColor = 155;
        public static final int bannerBottomMargin = 156;
        /**
         * 默认图片
         */
        public static final int banner_default_image = 157;
        public static final int banner_layout = 158;
        public static final int barLength = 159;
        public static final int bar_height = 160;
        public static final int barrierAllowsGoneWidgets = 161;
        public static final int barrierDirection = 162;
        /**
         * The eleven behavior_ names fill 163 to 173 alphabetically, from behavior_autoHide to
         * behavior_skipCollapsed.
         */
        public static final int behavior_autoHide = 163;
        public static final int behavior_autoShrink = 164;
        public static final int behavior_draggable = 165;
        public static final int behavior_expandedOffset = 166;
        public static final int behavior_fitToContents = 167;
        public static final int behavior_halfExpandedRatio = 168;
        public static final int behavior_hideable = 169;
        public static final int behavior_overlapTop = 170;
        public static final int behavior_peekHeight = 171;
        public static final int behavior_saveFlags = 172;
        public static final int behavior_skipCollapsed = 173;
        /**
         * borderColor_Ri (174), borderWidth (175) and borderWidth_Ri (176) are three distinct
         * values. The styleable FloatingActionButton_borderWidth is 6835, unrelated to the 175
         * here.
         */
        public static final int borderColor_Ri = 174;
        public static final int borderWidth = 175;
        public static final int borderWidth_Ri = 176;
        public static final int borderlessButtonStyle = 177;
        public static final int bottomAppBarStyle = 178;
        public static final int bottomNavigationStyle = 179;
        public static final int bottomSheetDialogTheme = 180;
        public static final int bottomSheetStyle = 181;
        /**
         * The bottomToolbar_ names take 182 to 184, between bottomSheetStyle (181) and
         * boxBackgroundColor (185).
         */
        public static final int bottomToolbar_apply_textColor = 182;
        public static final int bottomToolbar_bg = 183;
        public static final int bottomToolbar_preview_textColor = 184;
        /**
         * The box names take 185 to 195 and match, in order, TextInputLayout_'s box names at 7308
         * to 7318 in styleable, with a gap of 7123 for each pair.
         */
        public static final int boxBackgroundColor = 185;
        public static final int boxBackgroundMode = 186;
        public static final int boxCollapsedPaddingTop = 187;
        public static final int boxCornerRadiusBottomEnd = 188;
        public static final int boxCornerRadiusBottomStart = 189;
        public static final int boxCornerRadiusTopEnd = 190;
        public static final int boxCornerRadiusTopStart = 191;
        public static final int boxStrokeColor = 192;
        public static final int boxStrokeErrorColor = 193;
        public static final int boxStrokeWidth = 194;
        public static final int boxStrokeWidthFocused = 195;
        /**
         * buffered_color is 196. The buttonBar styles then take 197 to 201, and the button names
         * run up to buttonTintMode at 209.
         */
        public static final int buffered_color = 196;
        public static final int buttonBarButtonStyle = 197;
        public static final int buttonBarNegativeButtonStyle = 198;
        public static final int buttonBarNeutralButtonStyle = 199;
        public static final int buttonBarPositiveButtonStyle = 200;
        public static final int buttonBarStyle = 201;
        public static final int buttonCompat = 202;
        public static final int buttonGravity = 203;
        public static final int buttonIconDimen = 204;
        public static final int buttonPanelSideLayout = 205;
        public static final int buttonStyle = 206;
        public static final int buttonStyleSmall = 207;
        public static final int buttonTint = 208;
        public static final int buttonTintMode = 209;
        /**
         * The calendar_ names fill 210 to 214, followed by canLeftSwipe (215) and canRightSwipe
         * (216).
         */
        public static final int calendar_content_view_id = 210;
        public static final int calendar_height = 211;
        public static final int calendar_match_parent = 212;
        public static final int calendar_padding = 213;
        public static final int calendar_show_mode = 214;
        public static final int canLeftSwipe = 215;
        public static final int canRightSwipe = 216;
        public static final int capture_textColor = 217;
        /**
         * The card names take 218 to 225, from cardBackgroundColor to cardViewStyle.
         */
        public static final int cardBackgroundColor = 218;
        public static final int cardCornerRadius = 219;
        public static final int cardElevation = 220;
        public static final int cardForegroundColor = 221;
        public static final int cardMaxElevation = 222;
        public static final int cardPreventCornerOverlap = 223;
        public static final int cardUseCompatPadding = 224;
        public static final int cardViewStyle = 225;
        public static final int centerView = 226;
        public static final int chainUseRtl = 227;
        /**
         * The checked names take 229 to 235. checkedButton (229) is the attr counterpart of
         * MaterialButtonToggleGroup_checkedButton (6949).
         */
        public static final int checkboxStyle = 228;
        public static final int checkedButton = 229;
        public static final int checkedChip = 230;
        public static final int checkedIcon = 231;
        public static final int checkedIconEnabled = 232;
        public static final int checkedIconTint = 233;
        public static final int checkedIconVisible = 234;
        public static final int checkedTextViewStyle = 235;
        /**
         * The twenty chip names fill 236 to 255 alphabetically, with chipBackgroundColor first and
         * chipSurfaceColor last.
         */
        public static final int chipBackgroundColor = 236;
        public static final int chipCornerRadius = 237;
        public static final int chipEndPadding = 238;
        public static final int chipGroupStyle = 239;
        public static final int chipIcon = 240;
        public static final int chipIconEnabled = 241;
        public static final int chipIconSize = 242;
        public static final int chipIconTint = 243;
        public static final int chipIconVisible = 244;
        public static final int chipMinHeight = 245;
        public static final int chipMinTouchTargetSize = 246;
        public static final int chipSpacing = 247;
        public static final int chipSpacingHorizontal = 248;
        public static final int chipSpacingVertical = 249;
        public static final int chipStandaloneStyle = 250;
        public static final int chipStartPadding = 251;
        public static final int chipStrokeColor = 252;
        public static final int chipStrokeWidth = 253;
        public static final int chipStyle = 254;
        public static final int chipSurfaceColor = 255;
        public static final int circleBgColor = 256;
        public static final int circleSize = 257;
        /**
         * The civ_ names take 258 to 261, and the closeIcon names 265 to 271.
         */
        public static final int civ_border_color = 258;
        public static final int civ_border_overlay = 259;
        public static final int civ_border_width = 260;
        public static final int civ_circle_background_color = 261;
        public static final int clickable = 262;
        public static final int clipChildrenLeftRightMargin = 263;
        public static final int clipChildrenTopBottomMargin = 264;
        public static final int closeIcon = 265;
        public static final int closeIconEnabled = 266;
        public static final int closeIconEndPadding = 267;
        public static final int closeIconSize = 268;
        public static final int closeIconStartPadding = 269;
        public static final int closeIconTint = 270;
        public static final int closeIconVisible = 271;
        public static final int closeItemLayout = 272;
        public static final int collapseContentDescription = 273;
        public static final int collapseIcon = 274;
        public static final int collapsedTitleGravity = 275;
        public static final int collapsedTitleTextAppearance = 276;
        /**
         * color (277) comes before the twenty-one color-role names, colorAccent (278) to
         * colorSwitchThumbNormal (298).
         */
        public static final int color = 277;
        public static final int colorAccent = 278;
        public static final int colorBackgroundFloating = 279;
        public static final int colorButtonNormal = 280;
        public static final int colorControlActivated = 281;
        public static final int colorControlHighlight = 282;
        public static final int colorControlNormal = 283;
        public static final int colorError = 284;
        public static final int colorOnBackground = 285;
        public static final int colorOnError = 286;
        public static final int colorOnPrimary = 287;
        public static final int colorOnPrimarySurface = 288;
        public static final int colorOnSecondary = 289;
        public static final int colorOnSurface = 290;
        public static final int colorPrimary = 291;
        public static final int colorPrimaryDark = 292;
        public static final int colorPrimarySurface = 293;
        public static final int colorPrimaryVariant = 294;
        public static final int colorSecondary = 295;
        public static final int colorSecondaryVariant = 296;
        public static final int colorSurface = 297;
        public static final int colorSwitchThumbNormal = 298;

        /**
         * 提交的图标
         */
        public static final int commitIcon = 299;
        /**
         * constraintSet (300) and constraint_referenced_ids (301) come first, then content (302),
         * the contentInset names at 304 to 309 and the contentPadding names at 310 to 314.
         */
        public static final int constraintSet = 300;
        public static final int constraint_referenced_ids = 301;
        public static final int content = 302;
        public static final int contentDescription = 303;
        public static final int contentInsetEnd = 304;
        public static final int contentInsetEndWithActions = 305;
        public static final int contentInsetLeft = 306;
        public static final int contentInsetRight = 307;
        public static final int contentInsetStart = 308;
        public static final int contentInsetStartWithNavigation = 309;
        public static final int contentPadding = 310;
        public static final int contentPaddingBottom = 311;
        public static final int contentPaddingLeft = 312;
        public static final int contentPaddingRight = 313;
        public static final int contentPaddingTop = 314;
        public static final int contentScrim = 315;
        public static final int contentView = 316;
        public static final int controlBackground = 317;
        /**
         * 控制器布局
         */
        public static final int controller_layout_id = 318;
        /**
         * The corner names take 320 to 330: five cornerFamily names, cornerRadius, and five
         * cornerSize names. The styleable ShapeAppearance_ corner names at 7163 to 7172 have no
         * cornerRadius, so the gap between the two sets is 6843 for the family names and 6842 for
         * the size names.
         */
        public static final int coordinatorLayoutStyle = 319;
        public static final int cornerFamily = 320;
        public static final int cornerFamilyBottomLeft = 321;
        public static final int cornerFamilyBottomRight = 322;
        public static final int cornerFamilyTopLeft = 323;
        public static final int cornerFamilyTopRight = 324;
        public static final int cornerRadius = 325;
        public static final int cornerSize = 326;
        public static final int cornerSizeBottomLeft = 327;
        public static final int cornerSizeBottomRight = 328;
        public static final int cornerSizeTopLeft = 329;
        public static final int cornerSizeTopRight = 330;
        /**
         * The counter names take 331 to 336, while the TextInputLayout_counter names in styleable
         * run 7319 to 7324.
         */
        public static final int counterEnabled = 331;
        public static final int counterMaxLength = 332;
        public static final int counterOverflowTextAppearance = 333;
        public static final int counterOverflowTextColor = 334;
        public static final int counterTextAppearance = 335;
        public static final int counterTextColor = 336;
        /**
         * cropImageStyle is 337, the current_ calendar colour names take 338 to 341, and
         * customNavigationLayout is 342.
         */
        public static final int cropImageStyle = 337;
        public static final int current_day_lunar_text_color = 338;
        public static final int current_day_text_color = 339;
        public static final int current_month_lunar_text_color = 340;
        public static final int current_month_text_color = 341;
        public static final int customNavigationLayout = 342;
        /**
         * 无效日期的样式模式
         */
        public static final int dayInvalidStyle = 343;
        /**
         * 选中样式模式
         */
        public static final int daySelectedStyle = 344;
        /**
         * 日期的样式模式
         */
        public static final int dayStyle = 345;
        /**
         * 今日日期的样式模式
         */
        public static final int dayTodayStyle = 346;
        /**
         * day_text_size (347) follows the four day style names at 343 to 346, which have their own
         * doc comments above them.
         */
        public static final int day_text_size = 347;
        /**
         * The names from defaultQueryHint (348) to dividerVertical (360) run alphabetically.
         * defaultQueryHint is 348 here and 7147 under SearchView_.
         */
        public static final int defaultQueryHint = 348;
        public static final int default_artwork = 349;
        public static final int default_status = 350;
        public static final int delay_time = 351;
        public static final int dialogCornerRadius = 352;
        public static final int dialogPreferredPadding = 353;
        public static final int dialogTheme = 354;
        public static final int disappearedScale = 355;
        public static final int displayOptions = 356;
        public static final int divider = 357;
        public static final int dividerHorizontal = 358;
        public static final int dividerPadding = 359;
        public static final int dividerVertical = 360;
        /**
         * The download_ names take 361 to 366; the styleable download_download_ names are these
         * numbers plus 7106.
         */
        public static final int download_bg_line_color = 361;
        public static final int download_bg_line_width = 362;
        public static final int download_line_color = 363;
        public static final int download_line_width = 364;
        public static final int download_text_color = 365;
        public static final int download_text_size = 366;
        /**
         * The drawable names take 367 to 375, with drawableSize at 371 among the Compat names.
         */
        public static final int drawableBottomCompat = 367;
        public static final int drawableEndCompat = 368;
        public static final int drawableLeftCompat = 369;
        public static final int drawableRightCompat = 370;
        public static final int drawableSize = 371;
        public static final int drawableStartCompat = 372;
        public static final int drawableTint = 373;
        public static final int drawableTintMode = 374;
        public static final int drawableTopCompat = 375;
        public static final int drawerArrowStyle = 376;
        public static final int dropDownListViewStyle = 377;
        public static final int dropdownListPreferredItemHeight = 378;
        /**
         * duration (379) and duration_max (380) are distinct; the styleable
         * JCameraView_duration_max is 6896.
         */
        public static final int duration = 379;
        public static final int duration_max = 380;
        public static final int editTextBackground = 381;
        public static final int editTextColor = 382;
        public static final int editTextStyle = 383;
        /**
         * elevation is 384. The styleable class has five elevation constants of its own: 6824,
         * 6836, 6937, 7056 and 7207, for ExtendedFloatingActionButton_, FloatingActionButton_,
         * MaterialButton_, NavigationView_ and SnackbarLayout_.
         */
        public static final int elevation = 384;
        public static final int elevationOverlayColor = 385;
        public static final int elevationOverlayEnabled = 386;
        public static final int emptyVisibility = 387;
        /**
         * The endIcon names take 388 to 393 and the error names 397 to 403, each run in
         * alphabetical order.
         */
        public static final int endIconCheckable = 388;
        public static final int endIconContentDescription = 389;
        public static final int endIconDrawable = 390;
        public static final int endIconMode = 391;
        public static final int endIconTint = 392;
        public static final int endIconTintMode = 393;
        public static final int enforceMaterialTheme = 394;
        public static final int enforceTextAppearance = 395;
        public static final int ensureMinTouchTargetSize = 396;
        public static final int errorContentDescription = 397;
        public static final int errorEnabled = 398;
        public static final int errorIconDrawable = 399;
        public static final int errorIconTint = 400;
        public static final int errorIconTintMode = 401;
        public static final int errorTextAppearance = 402;
        public static final int errorTextColor = 403;
        /**
         * The exclude names take 404 to 406, and the expandedTitle names 409 to 415.
         */
        public static final int excludeClass = 404;
        public static final int excludeId = 405;
        public static final int excludeName = 406;
        public static final int expandActivityOverflowButtonDrawable = 407;
        public static final int expanded = 408;
        public static final int expandedTitleGravity = 409;
        public static final int expandedTitleMargin = 410;
        public static final int expandedTitleMarginBottom = 411;
        public static final int expandedTitleMarginEnd = 412;
        public static final int expandedTitleMarginStart = 413;
        public static final int expandedTitleMarginTop = 414;
        public static final int expandedTitleTextAppearance = 415;
        /**
         * extendMotionSpec is 416, and the fab names take 418 to 424.
         */
        public static final int extendMotionSpec = 416;
        public static final int extendedFloatingActionButtonStyle = 417;
        public static final int fabAlignmentMode = 418;
        public static final int fabAnimationMode = 419;
        public static final int fabCradleMargin = 420;
        public static final int fabCradleRoundedCornerRadius = 421;
        public static final int fabCradleVerticalOffset = 422;
        public static final int fabCustomSize = 423;
        public static final int fabSize = 424;
        /**
         * fadingMode (425), the fastScroll names (426 to 430) and fastforward_increment (431)
         * follow one another.
         */
        public static final int fadingMode = 425;
        public static final int fastScrollEnabled = 426;
        public static final int fastScrollHorizontalThumbDrawable = 427;
        public static final int fastScrollHorizontalTrackDrawable = 428;
        public static final int fastScrollVerticalThumbDrawable = 429;
        public static final int fastScrollVerticalTrackDrawable = 430;
        public static final int fastforward_increment = 431;
        public static final int firstBaselineToTopHeight = 432;
        public static final int floatingActionButtonStyle = 433;
        public static final int font = 434;
        public static final int fontFamily = 435;
        /**
         * The fontProvider names take 436 to 441, the attr counterparts of FontFamily_'s 6852 to
         * 6857, a gap of 6416.
         */
        public static final int fontProviderAuthority = 436;
        public static final int fontProviderCerts = 437;
        public static final int fontProviderFetchStrategy = 438;
        public static final int fontProviderFetchTimeout = 439;
        public static final int fontProviderPackage = 440;
        public static final int fontProviderQuery = 441;
        public static final int fontStyle = 442;
        public static final int fontVariationSettings = 443;
        public static final int fontWeight = 444;
        public static final int foregroundInsidePadding = 445;
        public static final int fraction = 446;
        public static final int fromScene = 447;
        public static final int gapBetweenBars = 448;
        public static final int gestureInsetBottomIgnored = 449;
        public static final int gesture_mode = 450;
        public static final int goIcon = 451;
        public static final int halfstart = 452;
        public static final int haloColor = 453;
        public static final int haloRadius = 454;
        public static final int headerLayout = 455;
        public static final int height = 456;
        /**
         * The helperText names take 457 to 460, and the hint names 467 to 470.
         */
        public static final int helperText = 457;
        public static final int helperTextEnabled = 458;
        public static final int helperTextTextAppearance = 459;
        public static final int helperTextTextColor = 460;
        public static final int hideMotionSpec = 461;
        public static final int hideOnContentScroll = 462;
        public static final int hideOnScroll = 463;
        public static final int hide_during_ads = 464;
        public static final int hide_on_touch = 465;
        public static final int highlightColor = 466;
        public static final int hintAnimationEnabled = 467;
        public static final int hintEnabled = 468;
        public static final int hintTextAppearance = 469;
        public static final int hintTextColor = 470;
        public static final int homeAsUpIndicator = 471;
        public static final int homeLayout = 472;
        public static final int horizontalOffset = 473;
        public static final int hoveredFocusedTranslationZ = 474;
        /**
         * The icon names take 475 to 486, from icon to iconTintMode, with iconifiedByDefault at
         * 487 after them.
         */
        public static final int icon = 475;
        public static final int iconEndPadding = 476;
        public static final int iconGravity = 477;
        public static final int iconLeft = 478;
        public static final int iconMargin = 479;
        public static final int iconPadding = 480;
        public static final int iconRight = 481;
        public static final int iconSize = 482;
        public static final int iconSrc = 483;
        public static final int iconStartPadding = 484;
        public static final int iconTint = 485;
        public static final int iconTintMode = 486;
        public static final int iconifiedByDefault = 487;
        public static final int imageButtonStyle = 488;
        public static final int image_scale_type = 489;
        public static final int indeterminateProgressStyle = 490;
        /**
         * indicatorDrawable (491) and the two indicator_drawable_ names (492, 493) come before the
         * commented indicator_ size names at 494 to 496.
         */
        public static final int indicatorDrawable = 491;
        public static final int indicator_drawable_selected = 492;
        public static final int indicator_drawable_unselected = 493;
        /**
         * 指示器的高
         */
        public static final int indicator_height = 494;
        /**
         * 指示器的外边距
         */
        public static final int indicator_margin = 495;
        /**
         * 指示器的宽
         */
        public static final int indicator_width = 496;
        public static final int initialActivityCount = 497;
        public static final int insetForeground = 498;
        public static final int interpolator = 499;
        /**
         * 是否自动播放
         */
        public static final int isAutoPlay = 500;
        /**
         * The is-prefixed flags fill 500 to 509, several with their own doc comments, and
         * is_auto_play is a separate name at 510. The styleable XBanner_isAutoPlay is 7443 and is
         * not derived from either.
         */
        public static final int isClipChildrenMode = 501;
        public static final int isClipChildrenModeLessThree = 502;
        /**
         * 开启手动循环开关
         */
        public static final int isHandLoop = 503;
        public static final int isLightTheme = 504;
        /**
         * 是否Material主题
         */
        public static final int isMaterialTheme = 505;
        public static final int isShowIndicatorOnlyOne = 506;
        public static final int isShowNumberIndicator = 507;
        public static final int isShowTips = 508;
        /**
         * 是否开启跑马灯
         */
        public static final int isTipsMarquee = 509;
        public static final int is_auto_play = 510;
        /**
         * The item_checkCircle_ colours take 511 and 512 and item_placeholder takes 513, followed
         * by the camel-case item names at 514 to 537.
         */
        public static final int item_checkCircle_backgroundColor = 511;
        public static final int item_checkCircle_borderColor = 512;
        /**
         * item placeholder
         */
        public static final int item_placeholder = 513;
        public static final int itemBackground = 514;
        public static final int itemFillColor = 515;
        public static final int itemHorizontalPadding = 516;
        public static final int itemHorizontalTranslationEnabled = 517;
        public static final int itemIconPadding = 518;
        public static final int itemIconSize = 519;
        public static final int itemIconTint = 520;
        public static final int itemMaxLines = 521;
        public static final int itemPadding = 522;
        public static final int itemRippleColor = 523;
        public static final int itemShapeAppearance = 524;
        public static final int itemShapeAppearanceOverlay = 525;
        public static final int itemShapeFillColor = 526;
        public static final int itemShapeInsetBottom = 527;
        public static final int itemShapeInsetEnd = 528;
        public static final int itemShapeInsetStart = 529;
        public static final int itemShapeInsetTop = 530;
        public static final int itemSpacing = 531;
        public static final int itemStrokeColor = 532;
        public static final int itemStrokeWidth = 533;
        public static final int itemTextAppearance = 534;
        public static final int itemTextAppearanceActive = 535;
        public static final int itemTextAppearanceInactive = 536;
        public static final int itemTextColor = 537;
        /**
         * keep_content_on_player_reset is 538; the styleable
         * PlayerView_keep_content_on_player_reset is 7091.
         */
        public static final int keep_content_on_player_reset = 538;
        public static final int keylines = 539;
        public static final int labelBehavior = 540;
        public static final int labelStyle = 541;
        public static final int labelVisibilityMode = 542;
        public static final int lastBaselineToBottomHeight = 543;
        /**
         * layout (544) is a field, unrelated to the nested class R2.layout, and layoutManager
         * (545) follows it.
         */
        public static final int layout = 544;
        public static final int layoutManager = 545;
        /**
         * The layout_ names fill 546 to 605; the layout_constraint names among them take 553 to
         * 591.
         */
        public static final int layout_anchor = 546;
        public static final int layout_anchorGravity = 547;
        public static final int layout_behavior = 548;
        public static final int layout_collapseMode = 549;
        public static final int layout_collapseParallaxMultiplier = 550;
        public static final int layout_constrainedHeight = 551;
        public static final int layout_constrainedWidth = 552;
        /**
         * The layout_constraint names run alphabetically, with creator entries among the toXOf
         * entries; for example, layout_constraintBottom_creator is 555, just before
         * layout_constraintBottom_toBottomOf at 556.
         */
        public static final int layout_constraintBaseline_creator = 553;
        public static final int layout_constraintBaseline_toBaselineOf = 554;
        public static final int layout_constraintBottom_creator = 555;
        public static final int layout_constraintBottom_toBottomOf = 556;
        public static final int layout_constraintBottom_toTopOf = 557;
        public static final int layout_constraintCircle = 558;
        public static final int layout_constraintCircleAngle = 559;
        public static final int layout_constraintCircleRadius = 560;
        public static final int layout_constraintDimensionRatio = 561;
        public static final int layout_constraintEnd_toEndOf = 562;
        public static final int layout_constraintEnd_toStartOf = 563;
        public static final int layout_constraintGuide_begin = 564;
        public static final int layout_constraintGuide_end = 565;
        public static final int layout_constraintGuide_percent = 566;
        public static final int layout_constraintHeight_default = 567;
        public static final int layout_constraintHeight_max = 568;
        public static final int layout_constraintHeight_min = 569;
        public static final int layout_constraintHeight_percent = 570;
        public static final int layout_constraintHorizontal_bias = 571;
        public static final int layout_constraintHorizontal_chainStyle = 572;
        public static final int layout_constraintHorizontal_weight = 573;
        public static final int layout_constraintLeft_creator = 574;
        public static final int layout_constraintLeft_toLeftOf = 575;
        public static final int layout_constraintLeft_toRightOf = 576;
        public static final int layout_constraintRight_creator = 577;
        public static final int layout_constraintRight_toLeftOf = 578;
        public static final int layout_constraintRight_toRightOf = 579;
        public static final int layout_constraintStart_toEndOf = 580;
        public static final int layout_constraintStart_toStartOf = 581;
        public static final int layout_constraintTop_creator = 582;
        public static final int layout_constraintTop_toBottomOf = 583;
        public static final int layout_constraintTop_toTopOf = 584;
        public static final int layout_constraintVertical_bias = 585;
        public static final int layout_constraintVertical_chainStyle = 586;
        public static final int layout_constraintVertical_weight = 587;
        public static final int layout_constraintWidth_default = 588;
        public static final int layout_constraintWidth_max = 589;
        public static final int layout_constraintWidth_min = 590;
        public static final int layout_constraintWidth_percent = 591;
        public static final int layout_dodgeInsetEdges = 592;
        public static final int layout_editor_absoluteX = 593;
        public static final int layout_editor_absoluteY = 594;
        /**
         * The six layout_goneMargin names take 595 to 600.
         */
        public static final int layout_goneMarginBottom = 595;
        public static final int layout_goneMarginEnd = 596;
        public static final int layout_goneMarginLeft = 597;
        public static final int layout_goneMarginRight = 598;
        public static final int layout_goneMarginStart = 599;
        public static final int layout_goneMarginTop = 600;
        public static final int layout_insetEdge = 601;
        public static final int layout_keyline = 602;
        public static final int layout_optimizationLevel = 603;
        public static final int layout_scrollFlags = 604;
        public static final int layout_scrollInterpolator = 605;
        /**
         * leftDownView (606) and leftMenuView (607) are the attr counterparts of
         * OCRCameraLayout_leftDownView (7076) and EasySwipeMenuLayout_leftMenuView (6821).
         */
        public static final int leftDownView = 606;
        public static final int leftMenuView = 607;
        public static final int liftOnScroll = 608;
        public static final int liftOnScrollTargetViewId = 609;
        public static final int lineHeight = 610;
        public static final int lineSpacing = 611;
        /**
         * The list names fill 612 to 626, with the seven listPreferred names at 620 to 626.
         */
        public static final int listChoiceBackgroundIndicator = 612;
        public static final int listChoiceIndicatorMultipleAnimated = 613;
        public static final int listChoiceIndicatorSingleAnimated = 614;
        public static final int listDividerAlertDialog = 615;
        public static final int listItemLayout = 616;
        public static final int listLayout = 617;
        public static final int listMenuViewStyle = 618;
        public static final int listPopupWindowStyle = 619;
        public static final int listPreferredItemHeight = 620;
        public static final int listPreferredItemHeightLarge = 621;
        public static final int listPreferredItemHeightSmall = 622;
        public static final int listPreferredItemPaddingEnd = 623;
        public static final int listPreferredItemPaddingLeft = 624;
        public static final int listPreferredItemPaddingRight = 625;
        public static final int listPreferredItemPaddingStart = 626;
        public static final int logo = 627;
        public static final int logoDescription = 628;
        /**
         * lunar_text_size (629), maskType (630) and matchOrder (631) come before the
         * materialAlertDialog names at 632 to 636.
         */
        public static final int lunar_text_size = 629;
        public static final int maskType = 630;
        public static final int matchOrder = 631;
        public static final int materialAlertDialogBodyTextStyle = 632;
        public static final int materialAlertDialogTheme = 633;
        public static final int materialAlertDialogTitleIconStyle = 634;
        public static final int materialAlertDialogTitlePanelStyle = 635;
        public static final int materialAlertDialogTitleTextStyle = 636;
        /**
         * The material names run 637 to 651, with the materialCalendar names at 640 to 649.
         */
        public static final int materialButtonOutlinedStyle = 637;
        public static final int materialButtonStyle = 638;
        public static final int materialButtonToggleGroupStyle = 639;
        public static final int materialCalendarDay = 640;
        public static final int materialCalendarFullscreenTheme = 641;
        public static final int materialCalendarHeaderConfirmButton = 642;
        public static final int materialCalendarHeaderDivider = 643;
        public static final int materialCalendarHeaderLayout = 644;
        public static final int materialCalendarHeaderSelection = 645;
        public static final int materialCalendarHeaderTitle = 646;
        public static final int materialCalendarHeaderToggleButton = 647;
        public static final int materialCalendarStyle = 648;
        public static final int materialCalendarTheme = 649;
        public static final int materialCardViewStyle = 650;
        public static final int materialThemeOverlay = 651;
        /**
         * The max names run 652 to 664 and the min names 667 to 674, each in alphabetical order,
         * with measureWithLargestChild (665) and menu (666) between them.
         */
        public static final int maxActionInlineWidth = 652;
        public static final int maxButtonHeight = 653;
        public static final int maxCharacterCount = 654;
        public static final int maxImageSize = 655;
        public static final int maxLines = 656;
        public static final int maxQuantity = 657;
        public static final int maxTheta = 658;
        public static final int max_multi_select_size = 659;
        public static final int max_select_range = 660;
        public static final int max_year = 661;
        public static final int max_year_day = 662;
        public static final int max_year_month = 663;
        public static final int maximumAngle = 664;
        public static final int measureWithLargestChild = 665;
        public static final int menu = 666;
        public static final int minQuantity = 667;
        public static final int minTouchTargetSize = 668;
        public static final int min_select_range = 669;
        public static final int min_year = 670;
        public static final int min_year_day = 671;
        public static final int min_year_month = 672;
        public static final int minimumHorizontalAngle = 673;
        public static final int minimumVerticalAngle = 674;
        /**
         * The month_view names take 675 to 678.
         */
        public static final int month_view = 675;
        public static final int month_view_auto_select_day = 676;
        public static final int month_view_scrollable = 677;
        public static final int month_view_show_mode = 678;
        /**
         * The twenty-three ms_ names take 679 to 701, each 6308 below the MaterialSpinner_ms_
         * constant with the same suffix.
         */
        public static final int ms_alignLabels = 679;
        public static final int ms_alwaysShowFloatingLabel = 680;
        public static final int ms_arrowColor = 681;
        public static final int ms_arrowSize = 682;
        public static final int ms_baseColor = 683;
        public static final int ms_dropDownHintView = 684;
        public static final int ms_enableErrorLabel = 685;
        public static final int ms_enableFloatingLabel = 686;
        public static final int ms_error = 687;
        public static final int ms_errorColor = 688;
        public static final int ms_floatingLabelColor = 689;
        public static final int ms_floatingLabelText = 690;
        public static final int ms_highlightColor = 691;
        public static final int ms_hint = 692;
        public static final int ms_hintColor = 693;
        public static final int ms_hintTextSize = 694;
        public static final int ms_hintView = 695;
        public static final int ms_isRtl = 696;
        public static final int ms_multiline = 697;
        public static final int ms_nbErrorLines = 698;
        public static final int ms_thickness = 699;
        public static final int ms_thickness_error = 700;
        public static final int ms_typeface = 701;
        /**
         * multiChoiceItemLayout (702), the navigation names (703 to 706), number (707) and
         * numberIndicatorBacgroud (708) follow in order.
         */
        public static final int multiChoiceItemLayout = 702;
        public static final int navigationContentDescription = 703;
        public static final int navigationIcon = 704;
        public static final int navigationMode = 705;
        public static final int navigationViewStyle = 706;
        public static final int number = 707;
        public static final int numberIndicatorBacgroud = 708;
        public static final int numericModifiers = 709;
        /**
         * The other_month_ colours take 710 and 711, overlapAnchor is 712, and the padding names
         * take 713 to 719.
         */
        public static final int other_month_lunar_text_color = 710;
        public static final int other_month_text_color = 711;
        public static final int overlapAnchor = 712;
        public static final int paddingBottomNoButtons = 713;
        public static final int paddingBottomSystemWindowInsets = 714;
        public static final int paddingEnd = 715;
        public static final int paddingLeftSystemWindowInsets = 716;
        public static final int paddingRightSystemWindowInsets = 717;
        public static final int paddingStart = 718;
        public static final int paddingTopNoTitle = 719;
        /**
         * pageChangeDuration (721) is declared before page_bg (720), so here a line holds a higher
         * number than the line after it.
         */
        public static final int pageChangeDuration = 721;
        public static final int page_bg = 720;
        /**
         * panEnabled (722) through passwordToggleTintMode (730) continue the run one per line.
         */
        public static final int panEnabled = 722;
        public static final int panelBackground = 723;
        public static final int panelMenuListTheme = 724;
        public static final int panelMenuListWidth = 725;
        public static final int passwordToggleContentDescription = 726;
        public static final int passwordToggleDrawable = 727;
        public static final int passwordToggleEnabled = 728;
        public static final int passwordToggleTint = 729;
        public static final int passwordToggleTintMode = 730;
        /**
         * patternPathData is 731, and the twenty-three picture_ names then fill 732 to 754.
         */
        public static final int patternPathData = 731;
        public static final int picture_ac_preview_bottom_bg = 732;
        public static final int picture_ac_preview_complete_textColor = 733;
        public static final int picture_ac_preview_title_bg = 734;
        public static final int picture_ac_preview_title_textColor = 735;
        public static final int picture_arrow_down_icon = 736;
        public static final int picture_arrow_up_icon = 737;
        public static final int picture_bottom_bg = 738;
        public static final int picture_checked_style = 739;
        public static final int picture_complete_textColor = 740;
        public static final int picture_crop_status_color = 741;
        public static final int picture_crop_title_color = 742;
        public static final int picture_crop_toolbar_bg = 743;
        public static final int picture_folder_checked_dot = 744;
        public static final int picture_leftBack_icon = 745;
        public static final int picture_num_style = 746;
        public static final int picture_preview_leftBack_icon = 747;
        public static final int picture_preview_textColor = 748;
        public static final int picture_right_textColor = 749;
        public static final int picture_status_color = 750;
        public static final int picture_statusFontColor = 751;
        public static final int picture_style_checkNumMode = 752;
        public static final int picture_style_numComplete = 753;
        public static final int picture_title_textColor = 754;
        /**
         * The placeholder names take 755 to 758 and the play_ names 759 to 762; the styleable
         * play_play_ names are 6724 higher.
         */
        public static final int placeholderDrawable = 755;
        public static final int placeholderText = 756;
        public static final int placeholderTextAppearance = 757;
        public static final int placeholderTextColor = 758;
        public static final int play_bg_line_color = 759;
        public static final int play_bg_line_width = 760;
        public static final int play_line_color = 761;
        public static final int play_line_width = 762;
        /**
         * played_ad_marker_color (763) and played_color (764) sit between play_line_width (762)
         * and player_layout_id (765).
         */
        public static final int played_ad_marker_color = 763;
        public static final int played_color = 764;
        public static final int player_layout_id = 765;
        /**
         * The nine point names fill 766 to 774 and match XBanner_pointContainerLeftRightPadding
         * (7454) through XBanner_pointsVisibility (7462), each 6688 higher.
         */
        public static final int pointContainerLeftRightPadding = 766;
        public static final int pointContainerPosition = 767;
        public static final int pointLeftRightPadding = 768;
        public static final int pointNormal = 769;
        public static final int pointSelect = 770;
        public static final int pointTopBottomPadding = 771;
        public static final int pointsContainerBackground = 772;
        public static final int pointsPosition = 773;
        public static final int pointsVisibility = 774;
        /**
         * The popup names take 775 to 778 and the prefixText names 779 to 781.
         */
        public static final int popupMenuBackground = 775;
        public static final int popupMenuStyle = 776;
        public static final int popupTheme = 777;
        public static final int popupWindowStyle = 778;
        public static final int prefixText = 779;
        public static final int prefixTextAppearance = 780;
        public static final int prefixTextColor = 781;
        public static final int preserveIconSpacing = 782;
        public static final int pressedTranslationZ = 783;
        /**
         * The preview_bottomToolbar_ names take 784 and 785, the progressBar names 786 and 787,
         * and the eight progress_ names 788 to 795.
         */
        public static final int preview_bottomToolbar_apply_textColor = 784;
        public static final int preview_bottomToolbar_back_textColor = 785;
        public static final int progressBarPadding = 786;
        public static final int progressBarStyle = 787;
        public static final int progress_circle_color = 788;
        public static final int progress_reached_bar_height = 789;
        public static final int progress_reached_color = 790;
        public static final int progress_text_color = 791;
        public static final int progress_text_size = 792;
        public static final int progress_text_visibility = 793;
        public static final int progress_unreached_bar_height = 794;
        public static final int progress_unreached_color = 795;
        /**
         * The query names take 796 and 797, while SearchView_queryBackground and
         * SearchView_queryHint in styleable are 7151 and 7152.
         */
        public static final int queryBackground = 796;
        public static final int queryHint = 797;
        public static final int quickScaleEnabled = 798;
        public static final int radioButtonStyle = 799;
        public static final int rangeFillColor = 800;
        public static final int ratingBarStyle = 801;
        public static final int ratingBarStyleIndicator = 802;
        public static final int ratingBarStyleSmall = 803;
        public static final int recyclerViewStyle = 804;
        public static final int reparent = 805;
        public static final int reparentWithOverlay = 806;
        public static final int repeat_toggle_modes = 807;
        public static final int resizeClip = 808;
        public static final int resize_mode = 809;
        public static final int reverseLayout = 810;
        public static final int rewind_increment = 811;
        /**
         * rightMenuView (812) and rightUpView (813) mirror leftMenuView and leftDownView;
         * rippleColor is 814, and the round names are 815 and 816.
         */
        public static final int rightMenuView = 812;
        public static final int rightUpView = 813;
        public static final int rippleColor = 814;
        public static final int roundHeight = 815;
        public static final int roundWidth = 816;
        /**
         * The eighteen sb_ names fill 817 to 834. Adding 6410 gives the SwitchButton_sb_ constant
         * with the same suffix; for sb_uncheckcircle_width, for example, that is 834 and 7244.
         */
        public static final int sb_background = 817;
        public static final int sb_border_width = 818;
        public static final int sb_button_color = 819;
        public static final int sb_checked = 820;
        public static final int sb_checked_color = 821;
        public static final int sb_checkline_color = 822;
        public static final int sb_checkline_width = 823;
        public static final int sb_effect_duration = 824;
        public static final int sb_enable_effect = 825;
        public static final int sb_shadow_color = 826;
        public static final int sb_shadow_effect = 827;
        public static final int sb_shadow_offset = 828;
        public static final int sb_shadow_radius = 829;
        public static final int sb_show_indicator = 830;
        public static final int sb_uncheck_color = 831;
        public static final int sb_uncheckcircle_color = 832;
        public static final int sb_uncheckcircle_radius = 833;
        public static final int sb_uncheckcircle_width = 834;
        public static final int scheme_lunar_text_color = 835;
        public static final int scheme_month_text_color = 836;
        public static final int scheme_text = 837;
        public static final int scheme_text_color = 838;
        public static final int scheme_theme_color = 839;
        public static final int scrimAnimationDuration = 840;
        public static final int scrimBackground = 841;
        public static final int scrimVisibleHeightTrigger = 842;
        public static final int scroll_time = 843;
        public static final int scrubber_color = 844;
        public static final int scrubber_disabled_size = 845;
        public static final int scrubber_dragged_size = 846;
        public static final int scrubber_drawable = 847;
        public static final int scrubber_enabled_size = 848;
        public static final int searchBlockColor = 849;
        public static final int searchBlockHeight = 850;
        public static final int searchHintIcon = 851;
        public static final int searchIcon = 852;
        public static final int searchViewStyle = 853;
        public static final int seekBarStyle = 854;
        public static final int select_mode = 855;
        public static final int selectableItemBackground = 856;
        public static final int selectableItemBackgroundBorderless = 857;
        public static final int selected_lunar_text_color = 858;
        public static final int selected_text_color = 859;
        public static final int selected_theme_color = 860;
        public static final int selectionRequired = 861;
        public static final int shapeAppearance = 862;
        public static final int shapeAppearanceLargeComponent = 863;
        public static final int shapeAppearanceMediumComponent = 864;
        public static final int shapeAppearanceOverlay = 865;
        public static final int shapeAppearanceSmallComponent = 866;
        public static final int showAsAction = 867;
        public static final int showCircle = 868;
        public static final int showDividers = 869;
        public static final int showHandles = 870;
        public static final int showLines = 871;
        public static final int showMotionSpec = 872;
        public static final int showText = 873;
        public static final int showThirds = 874;
        public static final int showTitle = 875;
        public static final int show_buffering = 876;
        public static final int show_shuffle_button = 877;
        public static final int show_timeout = 878;
        public static final int shrinkMotionSpec = 879;
        public static final int shutter_background_color = 880;
        public static final int singleChoiceItemLayout = 881;
        public static final int singleLine = 882;
        public static final int singleSelection = 883;
        public static final int slideEdge = 884;
        public static final int sliderStyle = 885;
        public static final int snackbarButtonStyle = 886;
        public static final int snackbarStyle = 887;
        public static final int snackbarTextViewStyle = 888;
        public static final int spanCount = 889;
        public static final int spinBars = 890;
        public static final int spinnerDropDownItemStyle = 891;
        public static final int spinnerStyle = 892;
        public static final int splitTrack = 893;
        public static final int src = 894;
        public static final int srcCompat = 895;
        public static final int stackFromEnd = 896;
        public static final int starCount = 897;
        public static final int starEmpty = 898;
        public static final int starFill = 899;
        public static final int starHalf = 900;
        public static final int starImageHeight = 901;
        public static final int starImagePadding = 902;
        public static final int starImageSize = 903;
        public static final int starImageWidth = 904;
        public static final int starNum = 905;
        public static final int startDelay = 906;
        public static final int startIconCheckable = 907;
        public static final int startIconContentDescription = 908;
        public static final int startIconDrawable = 909;
        public static final int startIconTint = 910;
        public static final int startIconTintMode = 911;
        public static final int state_above_anchor = 912;
        public static final int state_collapsed = 913;
        public static final int state_collapsible = 914;
        public static final int state_dragged = 915;
        public static final int state_liftable = 916;
        public static final int state_lifted = 917;
        public static final int statusBarBackground = 918;
        public static final int statusBarForeground = 919;
        public static final int statusBarScrim = 920;
        public static final int stl_clickable = 921;
        public static final int stl_customTabTextLayoutId = 922;
        public static final int stl_customTabTextViewId = 923;
        public static final int stl_defaultTabBackground = 924;
        public static final int stl_defaultTabTextAllCaps = 925;
        public static final int stl_defaultTabTextColor = 926;
        public static final int stl_defaultTabTextHorizontalPadding = 927;
        public static final int stl_defaultTabTextMinWidth = 928;
        public static final int stl_defaultTabTextSize = 929;
        public static final int stl_distributeEvenly = 930;
        public static final int stl_dividerColor = 931;
        public static final int stl_dividerColors = 932;
        public static final int stl_dividerThickness = 933;
        public static final int stl_drawDecorationAfterTab = 934;
        public static final int stl_indicatorAlwaysInCenter = 935;
        public static final int stl_indicatorColor = 936;
        public static final int stl_indicatorColors = 937;
        public static final int stl_indicatorCornerRadius = 938;
        public static final int stl_indicatorGravity = 939;
        public static final int stl_indicatorInFront = 940;
        public static final int stl_indicatorInterpolation = 941;
        public static final int stl_indicatorThickness = 942;
        public static final int stl_indicatorWidth = 943;
        public static final int stl_indicatorWithoutPadding = 944;
        public static final int stl_overlineColor = 945;
        public static final int stl_overlineThickness = 946;
        public static final int stl_titleOffset = 947;
        public static final int stl_underlineColor = 948;
        public static final int stl_underlineThickness = 949;
        public static final int strokeColor = 950;
        public static final int strokeWidth = 951;
        public static final int subMenuArrow = 952;
        public static final int submitBackground = 953;
        public static final int subtitle = 954;
        public static final int subtitleTextAppearance = 955;
        public static final int subtitleTextColor = 956;
        public static final int subtitleTextStyle = 957;
        public static final int suffixText = 958;
        public static final int suffixTextAppearance = 959;
        public static final int suffixTextColor = 960;
        public static final int suggestionRowLayout = 961;
        public static final int surface_type = 962;
        public static final int switchMinWidth = 963;
        public static final int switchPadding = 964;
        public static final int switchStyle = 965;
        public static final int switchTextAppearance = 966;
        public static final int tabBackground = 967;
        public static final int tabContentStart = 968;
        public static final int tabGravity = 969;
        public static final int tabIconTint = 970;
        public static final int tabIconTintMode = 971;
        public static final int tabIndicator = 972;
        public static final int tabIndicatorAnimationDuration = 973;
        public static final int tabIndicatorColor = 974;
        public static final int tabIndicatorFullWidth = 975;
        public static final int tabIndicatorGravity = 976;
        public static final int tabIndicatorHeight = 977;
        public static final int tabInlineLabel = 978;
        public static final int tabMaxWidth = 979;
        public static final int tabMinWidth = 980;
        public static final int tabMode = 981;
        public static final int tabPadding = 982;
        public static final int tabPaddingBottom = 983;
        public static final int tabPaddingEnd = 984;
        public static final int tabPaddingStart = 985;
        public static final int tabPaddingTop = 986;
        public static final int tabRippleColor = 987;
        public static final int tabSelectedTextColor = 988;
        public static final int tabStyle = 989;
        public static final int tabTextAppearance = 990;
        public static final int tabTextColor = 991;
        public static final int tabUnboundedRipple = 992;
        public static final int targetClass = 993;
        public static final int targetId = 994;
        public static final int targetName = 995;
        public static final int textAllCaps = 996;
        public static final int textAppearanceBody1 = 997;
        public static final int textAppearanceBody2 = 998;
        public static final int textAppearanceButton = 999;
        public static final int textAppearanceCaption = 1000;
        public static final int textAppearanceHeadline1 = 1001;
        public static final int textAppearanceHeadline2 = 1002;
        public static final int textAppearanceHeadline3 = 1003;
        public static final int textAppearanceHeadline4 = 1004;
        public static final int textAppearanceHeadline5 = 1005;
        public static final int textAppearanceHeadline6 = 1006;
        public static final int textAppearanceLargePopupMenu = 1007;
        public static final int textAppearanceLineHeightEnabled = 1008;
        public static final int textAppearanceListItem = 1009;
        public static final int textAppearanceListItemSecondary = 1010;
        public static final int textAppearanceListItemSmall = 1011;
        public static final int textAppearanceOverline = 1012;
        public static final int textAppearancePopupMenuHeader = 1013;
        public static final int textAppearanceSearchResultSubtitle = 1014;
        public static final int textAppearanceSearchResultTitle = 1015;
        public static final int textAppearanceSmallPopupMenu = 1016;
        public static final int textAppearanceSubtitle1 = 1017;
        public static final int textAppearanceSubtitle2 = 1018;
        public static final int textColor = 1019;
        public static final int textColorAlertDialogListItem = 1020;
        public static final int textColorSearch = 1021;
        public static final int textColorSearchUrl = 1022;
        public static final int textEndPadding = 1023;
        public static final int textHintSearch = 1024;
        public static final int textInputLayoutFocusedRectEnabled = 1025;
        public static final int textInputStyle = 1026;
        public static final int textLocale = 1027;
        public static final int textSizeSearch = 1028;
        public static final int textStartPadding = 1029;
        public static final int theme = 1030;
        public static final int themeLineHeight = 1031;
        public static final int thickness = 1032;
        public static final int thumbColor = 1033;
        public static final int thumbElevation = 1034;
        public static final int thumbRadius = 1035;
        public static final int thumbTextPadding = 1036;
        public static final int thumbTint = 1037;
        public static final int thumbTintMode = 1038;
        public static final int tickColor = 1039;
        public static final int tickColorActive = 1040;
        public static final int tickColorInactive = 1041;
        public static final int tickMark = 1042;
        public static final int tickMarkTint = 1043;
        public static final int tickMarkTintMode = 1044;
        public static final int tileBackgroundColor = 1045;
        public static final int time = 1046;
        public static final int tint = 1047;
        public static final int tint1 = 1048;
        public static final int tintMode = 1049;
        public static final int tipTextColor = 1050;
        public static final int tipTextSize = 1051;
        public static final int title = 1052;
        public static final int titleEnabled = 1053;
        public static final int titleMargin = 1054;
        public static final int titleMarginBottom = 1055;
        public static final int titleMarginEnd = 1056;
        public static final int titleMarginStart = 1057;
        public static final int titleMarginTop = 1058;
        public static final int titleMargins = 1059;
        public static final int titleTextAppearance = 1060;
        public static final int titleTextColor = 1061;
        public static final int titleTextStyle = 1062;
        public static final int title_background = 1063;
        public static final int title_height = 1064;
        public static final int title_textcolor = 1065;
        public static final int title_textsize = 1066;
        public static final int toScene = 1067;
        public static final int toolbar = 1068;
        public static final int toolbarId = 1069;
        public static final int toolbarNavigationButtonStyle = 1070;
        public static final int toolbarStyle = 1071;
        public static final int tooltipForegroundColor = 1072;
        public static final int tooltipFrameBackground = 1073;
        public static final int tooltipStyle = 1074;
        public static final int tooltipText = 1075;
        public static final int touch_target_height = 1076;
        public static final int track = 1077;
        public static final int trackColor = 1078;
        public static final int trackColorActive = 1079;
        public static final int trackColorInactive = 1080;
        public static final int trackHeight = 1081;
        public static final int trackTint = 1082;
        public static final int trackTintMode = 1083;
        public static final int transition = 1084;
        public static final int transitionOrdering = 1085;
        public static final int transitionShapeAppearance = 1086;
        public static final int transitionVisibilityMode = 1087;
        public static final int ttcIndex = 1088;
        public static final int ucrop_artv_ratio_title = 1089;
        public static final int ucrop_artv_ratio_x = 1090;
        public static final int ucrop_artv_ratio_y = 1091;
        public static final int ucrop_aspect_ratio_x = 1092;
        public static final int ucrop_aspect_ratio_y = 1093;
        public static final int ucrop_circle_dimmed_layer = 1094;
        public static final int ucrop_dimmed_color = 1095;
        public static final int ucrop_frame_color = 1096;
        public static final int ucrop_frame_stroke_size = 1097;
        public static final int ucrop_grid_color = 1098;
        public static final int ucrop_grid_column_count = 1099;
        public static final int ucrop_grid_row_count = 1100;
        public static final int ucrop_grid_stroke_size = 1101;
        public static final int ucrop_show_frame = 1102;
        public static final int ucrop_show_grid = 1103;
        public static final int ucrop_show_oval_crop_frame = 1104;
        public static final int unplayed_color = 1105;
        public static final int useCompatPadding = 1106;
        public static final int useMaterialThemeColors = 1107;
        public static final int use_artwork = 1108;
        public static final int use_controller = 1109;
        public static final int values = 1110;
        public static final int verticalOffset = 1111;
        public static final int viewInflaterClass = 1112;
        public static final int viewPagerClipChildren = 1113;
        public static final int viewpagerMargin = 1114;
        public static final int voiceIcon = 1115;
        public static final int week_background = 1116;
        public static final int week_bar_height = 1117;
        public static final int week_bar_view = 1118;
        public static final int week_line_background = 1119;
        public static final int week_line_margin = 1120;
        public static final int week_start_with = 1121;
        public static final int week_text_color = 1122;
        public static final int week_text_size = 1123;
        public static final int week_view = 1124;
        public static final int week_view_scrollable = 1125;
        public static final int wheelview_dividerColor = 1126;
        public static final int wheelview_dividerWidth = 1127;
        public static final int wheelview_gravity = 1128;
        public static final int wheelview_lineSpacingMultiplier = 1129;
        public static final int wheelview_textColorCenter = 1130;
        public static final int wheelview_textColorOut = 1131;
        public static final int wheelview_textSize = 1132;
        public static final int windowActionBar = 1133;
        public static final int windowActionBarOverlay = 1134;
        public static final int windowActionModeOverlay = 1135;
        public static final int windowFixedHeightMajor = 1136;
        public static final int windowFixedHeightMinor = 1137;
        public static final int windowFixedWidthMajor = 1138;
        public static final int windowFixedWidthMinor = 1139;
        public static final int windowMinWidthMajor = 1140;
        public static final int windowMinWidthMinor = 1141;
        public static final int windowNoTitle = 1142;
        public static final int yearSelectedStyle = 1143;
        public static final int yearStyle = 1144;
        public static final int yearTodayStyle = 1145;
        public static final int year_view = 1146;
        public static final int year_view_background = 1147;
        public static final int year_view_current_day_text_color = 1148;
        public static final int year_view_day_text_color = 1149;
        public static final int year_view_day_text_size = 1150;
        public static final int year_view_month_height = 1151;
        public static final int year_view_month_margin_bottom = 1152;
        public static final int year_view_month_margin_top = 1153;
        public static final int year_view_month_text_color = 1154;
        public static final int year_view_month_text_size = 1155;
        public static final int year_view_padding = 1156;
        public static final int year_view_scheme_color = 1157;
        public static final int year_view_scrollable = 1158;
        public static final int year_view_select_text_color = 1159;
        public static final int year_view_week_height = 1160;
        public static final int year_view_week_text_color = 1161;
        public static final int year_view_week_text_size = 1162;
        public static final int zoomEnabled = 1163;
    }

    public static final class anim {
        public static final int a3 = 1;
        public static final int a5 = 2;
        public static final int abc_fade_in = 3;
        public static final int abc_fade_out = 4;
        public static final int abc_grow_fade_in_from_bottom = 5;
        public static final int abc_popup_enter = 6;
        public static final int abc_popup_exit = 7;
        public static final int abc_shrink_fade_out_from_bottom = 8;
        public static final int abc_slide_in_bottom = 9;
        public static final int abc_slide_in_top = 10;
        public static final int abc_slide_out_bottom = 11;
        public static final int abc_slide_out_top = 12;
        public static final int abc_tooltip_enter = 13;
        public static final int abc_tooltip_exit = 14;
        public static final int actionsheet_dialog_in = 15;
        public static final int actionsheet_dialog_out = 16;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 17;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 18;
        public static final int btn_checkbox_to_checked_icon_null_animation = 19;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 20;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 21;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 22;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 23;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 24;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 25;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 26;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 27;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 28;
        public static final int design_bottom_sheet_slide_in = 29;
        public static final int design_bottom_sheet_slide_out = 30;
        public static final int design_snackbar_in = 31;
        public static final int design_snackbar_out = 32;
        public static final int down_out = 33;
        public static final int fade_in = 34;
        public static final int fade_ins = 35;
        public static final int fade_out = 36;
        public static final int in_from_right = 37;
        public static final int modal_in = 38;
        public static final int modal_out = 39;
        public static final int mtrl_bottom_sheet_slide_in = 40;
        public static final int mtrl_bottom_sheet_slide_out = 41;
        public static final int mtrl_card_lowers_interpolator = 42;
        public static final int out_to_left = 43;
        public static final int photo_album_dismiss = 44;
        public static final int photo_album_show = 45;
        public static final int photo_anticipate_interpolator = 46;
        public static final int photo_overshoot_interpolator = 47;
        public static final int pickerview_dialog_scale_in = 48;
        public static final int pickerview_dialog_scale_out = 49;
        public static final int pickerview_slide_in_bottom = 50;
        public static final int pickerview_slide_out_bottom = 51;
        public static final int push_bottom_in_2 = 52;
        public static final int push_left_in = 53;
        public static final int push_left_out = 54;
        public static final int ucrop_close = 55;
        public static final int ucrop_loader_circle_path = 56;
        public static final int ucrop_loader_circle_scale = 57;
        public static final int up_in = 58;
    }

    public static final class array {
        public static final int branch_integer_array = 59;
        public static final int branch_string_array = 60;
        public static final int lunar_first_of_month = 61;
        public static final int lunar_str = 62;
        public static final int month_string_array = 63;
        public static final int order_approval = 64;
        public static final int owm_approval = 65;
        public static final int regulation_detail = 66;
        public static final int solar_festival = 67;
        public static final int solar_term = 68;
        public static final int special_festivals = 69;
        public static final int tradition_festival = 70;
        public static final int trunk_integer_array = 71;
        public static final int trunk_string_array = 72;
        public static final int week_string_array = 73;
        public static final int year_view_week_string_array = 74;
    }
}
