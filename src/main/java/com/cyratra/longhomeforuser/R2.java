package com.cyratra.longhomeforuser;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant. The compiler copies the number into each class that reads it. If a value changes here,
 * classes already compiled against the old one keep the old number until they are rebuilt as well.
 */
public final class R2 {
  /**
   * Each name is a group prefix, then an underscore, then an attribute name, for example
   * EasySwipeMenuLayout plus canLeftSwipe. Across this class the values cover 6817 to 7158 with no
   * gaps, and each number appears once. A new or changed entry must not reuse a number that is
   * already taken.
   */
  public static final class styleable {
    /**
     * 6817 is the lowest value in the class. The EasySwipeMenuLayout group covers 6817 to 6822.
     */
    public static final int EasySwipeMenuLayout_canLeftSwipe=6817;
    public static final int EasySwipeMenuLayout_canRightSwipe=6818;
    public static final int EasySwipeMenuLayout_contentView=6819;
    public static final int EasySwipeMenuLayout_fraction=6820;
    public static final int EasySwipeMenuLayout_leftMenuView=6821;
    public static final int EasySwipeMenuLayout_rightMenuView=6822;
    public static final int ExpandTextView_showLines=6823;
    /**
     * ExtendedFloatingActionButton_elevation is 6824 and FloatingActionButton_elevation is 6836. A
     * shared attribute suffix never means a shared value, so callers must use the constant for the
     * exact group they read.
     */
    public static final int ExtendedFloatingActionButton_elevation=6824;
    public static final int ExtendedFloatingActionButton_extendMotionSpec=6825;
    public static final int ExtendedFloatingActionButton_hideMotionSpec=6826;
    public static final int ExtendedFloatingActionButton_showMotionSpec=6827;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec=6828;
    /**
     * ExtendedFloatingActionButton_Behavior_Layout is its own group, separate from
     * ExtendedFloatingActionButton. Its behavior_autoHide is 6829, while
     * FloatingActionButton_Behavior_Layout_behavior_autoHide is 6849.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide=6829;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink=6830;
    public static final int Fade_fadingMode=6831;
    /**
     * Because these are constant expressions, they can be used as case labels in a switch. All
     * values in this class are distinct, so any mix of them in one switch compiles without a
     * duplicate-label error. Changing one to match another would break that.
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
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide=6849;
    public static final int FlowLayout_itemSpacing=6850;
    public static final int FlowLayout_lineSpacing=6851;
    public static final int FontFamily_fontProviderAuthority=6852;
    public static final int FontFamily_fontProviderCerts=6853;
    public static final int FontFamily_fontProviderFetchStrategy=6854;
    public static final int FontFamily_fontProviderFetchTimeout=6855;
    public static final int FontFamily_fontProviderPackage=6856;
    public static final int FontFamily_fontProviderQuery=6857;
    public static final int FontFamilyFont_android_font=6858;
    /**
     * In FontFamilyFont the fields are declared in a different order from their values: 6858,
     * 6860, 6862, 6859, 6861. Code must read each one by its name. It must never rely on the
     * declaration position, or assume the values rise in the order they are declared.
     */
    public static final int FontFamilyFont_android_fontStyle=6860;
    public static final int FontFamilyFont_android_fontVariationSettings=6862;
    public static final int FontFamilyFont_android_fontWeight=6859;
    public static final int FontFamilyFont_android_ttcIndex=6861;
    /**
     * The FontFamilyFont entries without the android_ prefix (font, fontStyle,
     * fontVariationSettings, fontWeight, ttcIndex) run in order from 6863 to 6867. They are
     * different constants from the android_ entries of the same name.
     */
    public static final int FontFamilyFont_font=6863;
    public static final int FontFamilyFont_fontStyle=6864;
    public static final int FontFamilyFont_fontVariationSettings=6865;
    public static final int FontFamilyFont_fontWeight=6866;
    public static final int FontFamilyFont_ttcIndex=6867;
    public static final int ForegroundLinearLayout_android_foreground=6868;
    public static final int ForegroundLinearLayout_android_foregroundGravity=6869;
    public static final int ForegroundLinearLayout_foregroundInsidePadding=6870;
    /**
     * The GradientColor entries cover 6871 to 6882 but are declared out of numeric order. For
     * example, centerColor is 6878 and startColor is 6871. GradientColorItem follows at 6883 and
     * 6884.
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
    public static final int GradientColorItem_android_color=6883;
    public static final int GradientColorItem_android_offset=6884;
    public static final int HorizontalProgressBarWithNumber_progress_circle_color=6885;
    public static final int HorizontalProgressBarWithNumber_progress_reached_bar_height=6886;
    public static final int HorizontalProgressBarWithNumber_progress_reached_color=6887;
    public static final int HorizontalProgressBarWithNumber_progress_text_color=6888;
    public static final int HorizontalProgressBarWithNumber_progress_text_size=6889;
    public static final int HorizontalProgressBarWithNumber_progress_text_visibility=6890;
    public static final int HorizontalProgressBarWithNumber_progress_unreached_bar_height=6891;
    public static final int HorizontalProgressBarWithNumber_progress_unreached_color=6892;
    public static final int Insets_paddingBottomSystemWindowInsets=6893;
    public static final int Insets_paddingLeftSystemWindowInsets=6894;
    public static final int Insets_paddingRightSystemWindowInsets=6895;
    public static final int JCameraView_duration_max=6896;
    public static final int JCameraView_iconLeft=6897;
    public static final int JCameraView_iconMargin=6898;
    public static final int JCameraView_iconRight=6899;
    public static final int JCameraView_iconSize=6900;
    public static final int JCameraView_iconSrc=6901;
    public static final int LinearConstraintLayout_android_orientation=6902;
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
     * In LinearLayoutCompat_Layout, layout_width is 6913 while layout_height and layout_weight are
     * 6914 and 6915, yet width is declared last. The group covers 6912 to 6915.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity=6912;
    public static final int LinearLayoutCompat_Layout_android_layout_height=6914;
    public static final int LinearLayoutCompat_Layout_android_layout_weight=6915;
    public static final int LinearLayoutCompat_Layout_android_layout_width=6913;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset=6916;
    public static final int ListPopupWindow_android_dropDownVerticalOffset=6917;
    public static final int MaterialAlertDialog_backgroundInsetBottom=6918;
    public static final int MaterialAlertDialog_backgroundInsetEnd=6919;
    public static final int MaterialAlertDialog_backgroundInsetStart=6920;
    public static final int MaterialAlertDialog_backgroundInsetTop=6921;
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle=6922;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme=6923;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle=6924;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle=6925;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle=6926;
    public static final int MaterialAutoCompleteTextView_android_inputType=6927;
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
    public static final int MaterialButtonToggleGroup_checkedButton=6949;
    public static final int MaterialButtonToggleGroup_selectionRequired=6950;
    public static final int MaterialButtonToggleGroup_singleSelection=6951;
    public static final int MaterialCalendar_android_windowFullscreen=6952;
    public static final int MaterialCalendar_dayInvalidStyle=6953;
    public static final int MaterialCalendar_daySelectedStyle=6954;
    public static final int MaterialCalendar_dayStyle=6955;
    public static final int MaterialCalendar_dayTodayStyle=6956;
    public static final int MaterialCalendar_rangeFillColor=6957;
    public static final int MaterialCalendar_yearSelectedStyle=6958;
    public static final int MaterialCalendar_yearStyle=6959;
    public static final int MaterialCalendar_yearTodayStyle=6960;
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
    public static final int MaterialCheckBox_buttonTint=6981;
    public static final int MaterialCheckBox_useMaterialThemeColors=6982;
    public static final int MaterialRadioButton_buttonTint=6983;
    public static final int MaterialRadioButton_useMaterialThemeColors=6984;
    public static final int MaterialShape_shapeAppearance=6985;
    public static final int MaterialShape_shapeAppearanceOverlay=6986;
    /**
     * The ms_ prefix is part of each MaterialSpinner attribute name as written, so a lookup has to
     * include it. This group covers 6987 to 7009.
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
    public static final int MaterialTextAppearance_android_lineHeight=7010;
    public static final int MaterialTextAppearance_lineHeight=7011;
    public static final int MaterialTextView_android_textAppearance=7012;
    public static final int MaterialTextView_android_lineHeight=7013;
    public static final int MaterialTextView_lineHeight=7014;
    public static final int MenuGroup_android_enabled=7015;
    public static final int MenuGroup_android_id=7016;
    public static final int MenuGroup_android_visible=7017;
    public static final int MenuGroup_android_menuCategory=7018;
    public static final int MenuGroup_android_orderInCategory=7019;
    public static final int MenuGroup_android_checkableBehavior=7020;
    /**
     * The MenuItem group starts with its android_ attributes (7021 to 7033) and then the plain
     * ones (7034 to 7043). This is the same split between prefixed and plain names seen in
     * FontFamilyFont.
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
    public static final int MenuView_android_windowAnimationStyle=7044;
    public static final int MenuView_android_itemTextAppearance=7045;
    public static final int MenuView_android_horizontalDivider=7046;
    public static final int MenuView_android_verticalDivider=7047;
    public static final int MenuView_android_headerBackground=7048;
    public static final int MenuView_android_itemBackground=7049;
    public static final int MenuView_android_itemIconDisabledAlpha=7050;
    public static final int MenuView_preserveIconSpacing=7051;
    public static final int MenuView_subMenuArrow=7052;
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
    public static final int OCRCameraLayout_centerView=7074;
    public static final int OCRCameraLayout_contentView=7075;
    public static final int OCRCameraLayout_leftDownView=7076;
    public static final int OCRCameraLayout_rightUpView=7077;
    public static final int PatternPathMotion_patternPathData=7078;
    /**
     * PlayerControlView and PlayerView share several attribute names but have separate values. For
     * example, controller_layout_id is 7079 in one group and 7086 in the other. The two are not
     * interchangeable.
     */
    public static final int PlayerControlView_controller_layout_id=7079;
    public static final int PlayerControlView_fastforward_increment=7080;
    public static final int PlayerControlView_repeat_toggle_modes=7081;
    public static final int PlayerControlView_rewind_increment=7082;
    public static final int PlayerControlView_show_shuffle_button=7083;
    public static final int PlayerControlView_show_timeout=7084;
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
    public static final int PopupWindow_android_popupBackground=7103;
    public static final int PopupWindow_android_popupAnimationStyle=7104;
    public static final int PopupWindow_overlapAnchor=7105;
    public static final int PopupWindowBackgroundState_state_above_anchor=7106;
    public static final int RangeSlider_values=7107;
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
    public static final int RecycleListView_paddingBottomNoButtons=7119;
    public static final int RecycleListView_paddingTopNoTitle=7120;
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
    public static final int RoundAngleImageView_roundHeight=7133;
    public static final int RoundAngleImageView_roundWidth=7134;
    /**
     * The _Ri suffix belongs to the attribute names as they are written.
     * RoundImageView_borderColor_Ri is 7135 and RoundImageView_borderWidth_Ri is 7136.
     */
    public static final int RoundImageView_borderColor_Ri=7135;
    public static final int RoundImageView_borderWidth_Ri=7136;
    public static final int RoundImageView_maskType=7137;
    public static final int Scale_disappearedScale=7138;
    public static final int ScrimInsetsFrameLayout_insetForeground=7139;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop=7140;
    public static final int SearchView_android_focusable=7141;
    public static final int SearchView_android_maxWidth=7142;
    public static final int SearchView_android_inputType=7143;
    public static final int SearchView_android_imeOptions=7144;
    /**
     * The SearchView entries after imeOptions cover 7145 to 7157 but are declared in a scrambled
     * order. For example, layout is 7150, closeIcon is 7145 and voiceIcon is 7157. Read each by
     * name.
     */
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
     * Search_View, with an underscore, is a different group from SearchView. Its single entry
     * takes 7158, the highest value in the class, directly after the last SearchView value.
     */
    public static final int Search_View_searchBlockColor=7158;
  }
}
