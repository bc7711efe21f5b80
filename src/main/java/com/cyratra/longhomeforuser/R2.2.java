package com.cyratra.longhomeforuser;

/**
 * Holds nothing but compile-time int constants grouped in a nested class, so it has no state and
 * no behaviour to keep in step.
 */
public final class R2 {
    /**
     * Every field here is a constant variable, so the compiler copies its value into each class
     * that reads it. A changed number here does not reach callers already compiled; they must be
     * rebuilt as well. As constant expressions, the values can also serve as switch case labels
     * and annotation arguments.
     */
    public static final class styleable {
        /**
         * Values run as one unbroken sequence from 7159 here to 7511 on the last field, one number
         * per field, with no gaps and no repeats. Two fields sharing a value would make a switch
         * that uses both as case labels fail to compile.
         */
        public static final int Search_View_searchBlockHeight = 7159;
        public static final int Search_View_textColorSearch = 7160;
        public static final int Search_View_textHintSearch = 7161;
        public static final int Search_View_textSizeSearch = 7162;
        /**
         * Fields sharing a name prefix occupy their own consecutive block of values.
         * ShapeAppearance takes 7163 to 7172, ten values for ten fields.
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
        public static final int ShapeableImageView_shapeAppearance = 7173;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 7174;
        public static final int ShapeableImageView_strokeColor = 7175;
        public static final int ShapeableImageView_strokeWidth = 7176;
        public static final int ShowTimeView_time = 7177;
        public static final int Slide_slideEdge = 7178;
        /**
         * Within a block the numbers do not follow declaration order. Slider_android_stepSize is
         * declared before Slider_android_value but holds 7181, while Slider_android_value holds
         * 7180. Code must find a value by its name, never by where its line sits.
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
        public static final int Snackbar_snackbarButtonStyle = 7198;
        public static final int Snackbar_snackbarStyle = 7199;
        public static final int Snackbar_snackbarTextViewStyle = 7200;
        /**
         * SnackbarLayout_android_maxWidth, at 7201, is the lowest in its block even though it is
         * declared second. The block spans 7201 to 7208.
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
         * The Spinner block spans 7209 to 7213. android_entries holds the lowest value, and
         * android_dropDownWidth holds the highest of the android_ fields despite being declared
         * first.
         */
        public static final int Spinner_android_dropDownWidth = 7212;
        public static final int Spinner_android_entries = 7209;
        public static final int Spinner_android_popupBackground = 7210;
        public static final int Spinner_android_prompt = 7211;
        public static final int Spinner_popupTheme = 7213;
        /**
         * In the StateListDrawable block, six fields fill 7214 to 7219 out of line order.
         * android_dither holds 7214 and android_exitFadeDuration holds 7219.
         */
        public static final int StateListDrawable_android_constantSize = 7217;
        public static final int StateListDrawable_android_dither = 7214;
        public static final int StateListDrawable_android_enterFadeDuration = 7218;
        public static final int StateListDrawable_android_exitFadeDuration = 7219;
        public static final int StateListDrawable_android_variablePadding = 7216;
        public static final int StateListDrawable_android_visible = 7215;
        public static final int StateListDrawableItem_android_drawable = 7220;
        public static final int SubsamplingScaleImageView_assetName = 7221;
        public static final int SubsamplingScaleImageView_panEnabled = 7222;
        public static final int SubsamplingScaleImageView_quickScaleEnabled = 7223;
        public static final int SubsamplingScaleImageView_src = 7224;
        public static final int SubsamplingScaleImageView_tileBackgroundColor = 7225;
        public static final int SubsamplingScaleImageView_zoomEnabled = 7226;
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
         * SwitchCompat_android_textOn, at 7245, precedes android_textOff at 7246, the reverse of
         * their declaration order.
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
        public static final int SwitchMaterial_useMaterialThemeColors = 7259;
        public static final int TabItem_android_icon = 7260;
        public static final int TabItem_android_layout = 7261;
        public static final int TabItem_android_text = 7262;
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
         * The TextAppearance block covers 7288 to 7303. Its twelve android_ fields take 7288 to
         * 7299 in an order of their own. The four fields without that prefix follow at 7300 to
         * 7303.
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
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 7304;
        /**
         * TextInputLayout runs from 7305 to 7366. Only the android_ fields at its start are out of
         * order, with android_hint at 7307 and android_textColorHint at 7306.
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
        public static final int ThemeEnforcement_android_textAppearance = 7367;
        public static final int ThemeEnforcement_enforceMaterialTheme = 7368;
        public static final int ThemeEnforcement_enforceTextAppearance = 7369;
        public static final int TintableImageView_tint1 = 7370;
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
         * The Tooltip block runs from 7401 to 7407. android_textAppearance, the last android_
         * field declared, takes the lowest number.
         */
        public static final int Tooltip_android_layout_margin = 7403;
        public static final int Tooltip_android_minHeight = 7405;
        public static final int Tooltip_android_minWidth = 7404;
        public static final int Tooltip_android_padding = 7402;
        public static final int Tooltip_android_text = 7406;
        public static final int Tooltip_android_textAppearance = 7401;
        public static final int Tooltip_backgroundTint = 7407;
        /**
         * android_interpolator, at 7408, precedes android_duration at 7409. The unprefixed
         * duration and interpolator keep declaration order at 7410 and 7411.
         */
        public static final int Transition_android_duration = 7409;
        public static final int Transition_android_interpolator = 7408;
        public static final int Transition_duration = 7410;
        public static final int Transition_interpolator = 7411;
        public static final int Transition_matchOrder = 7412;
        public static final int Transition_startDelay = 7413;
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
         * View_android_theme, at 7424, and View_android_focusable, at 7425, are swapped relative
         * to their declaration order.
         */
        public static final int View_android_focusable = 7425;
        public static final int View_android_theme = 7424;
        public static final int View_paddingEnd = 7426;
        public static final int View_paddingStart = 7427;
        public static final int View_theme = 7428;
        public static final int ViewBackgroundHelper_android_background = 7429;
        public static final int ViewBackgroundHelper_backgroundTint = 7430;
        public static final int ViewBackgroundHelper_backgroundTintMode = 7431;
        public static final int ViewPager2_android_orientation = 7432;
        public static final int ViewStubCompat_android_id = 7433;
        /**
         * ViewStubCompat_android_inflatedId holds 7435 and android_layout holds 7434, so the last
         * two fields are swapped.
         */
        public static final int ViewStubCompat_android_inflatedId = 7435;
        public static final int ViewStubCompat_android_layout = 7434;
        public static final int VisibilityTransition_transitionVisibilityMode = 7436;
        /**
         * The XBanner block spans 7437 to 7466, thirty fields. Field names are matched by exact
         * spelling, so a rename here must be repeated at every use.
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
         * Fields with lower-case prefixes are declared after all the capitalised ones. Their
         * numbers continue the same sequence from 7467.
         */
        public static final int download_download_bg_line_color = 7467;
        public static final int download_download_bg_line_width = 7468;
        public static final int download_download_line_color = 7469;
        public static final int download_download_line_width = 7470;
        public static final int download_download_text_color = 7471;
        public static final int download_download_text_size = 7472;
        public static final int notButton_circleBgColor = 7473;
        public static final int notButton_circleSize = 7474;
        public static final int notButton_textColor = 7475;
        public static final int pickerview_wheelview_dividerColor = 7476;
        public static final int pickerview_wheelview_dividerWidth = 7477;
        public static final int pickerview_wheelview_gravity = 7478;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 7479;
        public static final int pickerview_wheelview_textColorCenter = 7480;
        public static final int pickerview_wheelview_textColorOut = 7481;
        public static final int pickerview_wheelview_textSize = 7482;
        public static final int play_play_bg_line_color = 7483;
        public static final int play_play_bg_line_width = 7484;
        public static final int play_play_line_color = 7485;
        public static final int play_play_line_width = 7486;
        /**
         * The stl_SmartTabLayout block runs from 7487 to 7511 and closes the sequence.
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
        /**
         * This is the last and highest value in the class. 353 fields cover 7159 to 7511
         * inclusive, one number each.
         */
        public static final int stl_SmartTabLayout_stl_overlineColor = 7511;
    }
}
