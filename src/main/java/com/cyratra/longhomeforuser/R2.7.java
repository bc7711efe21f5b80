package com.cyratra.longhomeforuser;

/**
 * Every field in this class is a static final int initialised with a literal, which makes it a
 * compile-time constant. Java copies such values into any class that reads them, so changing a
 * number here has no effect on already compiled callers until they are rebuilt too.
 */
public final class R2 {

    /**
     * This nested class holds a single value, 1642. That is above every bool and attr value in the
     * file, so it cannot clash with either group.
     */
    public static final class color {
        /**
         * The name here and the attr field named color at 277 live in different nested classes.
         * They are separate constants with different values, and one cannot stand in for the
         * other.
         */
        public static final int zhihu_primary_dark=1642;
    }

    /**
     * The bool values run 1164, 1165, 1166 and 1167 with no gaps. This block lies between the
     * highest attr value, 561, and the color value, 1642.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=1164;
        public static final int abc_allow_stacked_button_bar=1165;
        public static final int abc_config_actionMenuItemAllCaps=1166;
        /**
         * This is the last bool value. The next free number before the color value is 1168.
         */
        public static final int mtrl_btn_textappearance_all_caps=1167;
    }

    /**
     * The attr values form one unbroken run from 75 to 561, each field one above the field before
     * it. That gives 561 - 75 + 1 = 487 distinct ids, none repeated, so any subset of them can
     * share one switch.
     */
    public static final class attr {
        /**
         * The run starts here at 75. Fields whose names begin with a capital letter come first,
         * but Java places no meaning on field order; only the numbers matter.
         */
        public static final int AutoPlayTime = 75;
        public static final int Items = 76;
        public static final int Names = 77;
        public static final int SelectedItem = 78;
        public static final int UseReflection = 79;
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
         * Unlike its neighbours, this field and the next have no doc comment. Their values still
         * follow straight on from 118.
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
        public static final int assetName = 134;
        public static final int autoCompleteTextViewStyle = 135;
        public static final int autoSizeMaxTextSize = 136;
        public static final int autoSizeMinTextSize = 137;
        public static final int autoSizePresetSizes = 138;
        public static final int autoSizeStepGranularity = 139;
        public static final int autoSizeTextType = 140;
        public static final int auto_show = 141;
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
        public static final int badgeGravity = 153;
        public static final int badgeStyle = 154;
        public static final int badgeTextColor = 155;
        public static final int bannerBottomMargin = 156;
        /**
         * 默认图片
         */
        public static final int banner_default_image = 157;
        /**
         * This sits directly after banner_default_image, at 157 + 1 = 158. The doc comment block
         * in between takes no number.
         */
        public static final int banner_layout = 158;
        public static final int barLength = 159;
        public static final int bar_height = 160;
        public static final int barrierAllowsGoneWidgets = 161;
        public static final int barrierDirection = 162;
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
         * The _Ri fields and the plain borderWidth are three separate ids: 174, 176 and 175. Code
         * that checks one of them does not match the others.
         */
        public static final int borderColor_Ri = 174;
        public static final int borderWidth = 175;
        public static final int borderWidth_Ri = 176;
        public static final int borderlessButtonStyle = 177;
        public static final int bottomAppBarStyle = 178;
        public static final int bottomNavigationStyle = 179;
        public static final int bottomSheetDialogTheme = 180;
        public static final int bottomSheetStyle = 181;
        public static final int bottomToolbar_apply_textColor = 182;
        public static final int bottomToolbar_bg = 183;
        public static final int bottomToolbar_preview_textColor = 184;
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
        public static final int calendar_content_view_id = 210;
        public static final int calendar_height = 211;
        public static final int calendar_match_parent = 212;
        public static final int calendar_padding = 213;
        public static final int calendar_show_mode = 214;
        public static final int canLeftSwipe = 215;
        public static final int canRightSwipe = 216;
        public static final int capture_textColor = 217;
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
        public static final int checkboxStyle = 228;
        public static final int checkedButton = 229;
        public static final int checkedChip = 230;
        public static final int checkedIcon = 231;
        public static final int checkedIconEnabled = 232;
        public static final int checkedIconTint = 233;
        public static final int checkedIconVisible = 234;
        public static final int checkedTextViewStyle = 235;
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
         * This plain color id, 277, is a different constant from the nested class color and from
         * the color-related fields that follow it.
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
        /**
         * clickable is an ordinary int constant like the rest. Nothing in this class ties it to
         * any behaviour.
         */
        public static final int colorSwitchThumbNormal = 298;

        /**
         * 提交的图标
         */
        public static final int commitIcon = 299;
        public static final int constraintSet = 300;
        public static final int constraint_referenced_ids = 301;
        /**
         * content at 302 and contentView at 316 are different ids. Do not swap them on the
         * assumption that one is an alias of the other.
         */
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
        /**
         * The doc comment that follows belongs to controller_layout_id at 318, not to this field
         * at 317.
         */
        public static final int controlBackground = 317;
        /**
         * 控制器布局
         */
        public static final int controller_layout_id = 318;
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
        public static final int counterEnabled = 331;
        public static final int counterMaxLength = 332;
        public static final int counterOverflowTextAppearance = 333;
        public static final int counterOverflowTextColor = 334;
        public static final int counterTextAppearance = 335;
        public static final int counterTextColor = 336;
        public static final int cropImageStyle = 337;
        public static final int current_day_lunar_text_color = 338;
        public static final int current_day_text_color = 339;
        public static final int current_month_lunar_text_color = 340;
        public static final int current_month_text_color = 341;
        /**
         * The four day style fields below run from 343 to 346 in a row. day_text_size follows at
         * 347.
         */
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
        public static final int day_text_size = 347;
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
        public static final int download_bg_line_color = 361;
        public static final int download_bg_line_width = 362;
        public static final int download_line_color = 363;
        public static final int download_line_width = 364;
        public static final int download_text_color = 365;
        public static final int download_text_size = 366;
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
        public static final int duration = 379;
        public static final int duration_max = 380;
        public static final int editTextBackground = 381;
        public static final int editTextColor = 382;
        public static final int editTextStyle = 383;
        public static final int elevation = 384;
        public static final int elevationOverlayColor = 385;
        public static final int elevationOverlayEnabled = 386;
        public static final int emptyVisibility = 387;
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
        public static final int extendMotionSpec = 416;
        public static final int extendedFloatingActionButtonStyle = 417;
        public static final int fabAlignmentMode = 418;
        public static final int fabAnimationMode = 419;
        public static final int fabCradleMargin = 420;
        public static final int fabCradleRoundedCornerRadius = 421;
        public static final int fabCradleVerticalOffset = 422;
        public static final int fabCustomSize = 423;
        public static final int fabSize = 424;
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
        /**
         * gesture_mode uses underscores while most neighbours use camel case. The spelling matters
         * only as the field name; the value, 450, follows the same unbroken run.
         */
        public static final int gesture_mode = 450;
        public static final int goIcon = 451;
        public static final int halfstart = 452;
        public static final int haloColor = 453;
        public static final int haloRadius = 454;
        public static final int headerLayout = 455;
        public static final int height = 456;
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
        /**
         * initialActivityCount follows the three indicator fields, 494 to 496, at 497.
         */
        public static final int initialActivityCount = 497;
        public static final int insetForeground = 498;
        public static final int interpolator = 499;
        /**
         * 是否自动播放
         */
        public static final int isAutoPlay = 500;
        /**
         * isClipChildrenMode at 501 and isClipChildrenModeLessThree at 502 are independent.
         * Checking one says nothing about the other.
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
        /**
         * isShowIndicatorOnlyOne, isShowNumberIndicator and isShowTips hold 506, 507 and 508. The
         * isTipsMarquee field below takes 509.
         */
        public static final int isShowIndicatorOnlyOne = 506;
        public static final int isShowNumberIndicator = 507;
        public static final int isShowTips = 508;
        /**
         * 是否开启跑马灯
         */
        public static final int isTipsMarquee = 509;
        /**
         * is_auto_play at 510 and isAutoPlay at 500 are two distinct constants. A switch or
         * comparison on one does not catch the other.
         */
        public static final int is_auto_play = 510;
        /**
         * These item_ fields come before itemBackground even though an underscore sorts after
         * letters by character code. Field order is not a strict name sort, so place new entries
         * by their number, not by name.
         */
        public static final int item_checkCircle_backgroundColor = 511;
        public static final int item_checkCircle_borderColor = 512;
        /**
         * item placeholder
         */
        public static final int item_placeholder = 513;
        /**
         * itemBackground continues the run at 514, one above item_placeholder at 513.
         */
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
         * keep_content_on_player_reset is 538 and keylines is 539. The numbering does not depend
         * on naming style.
         */
        public static final int keep_content_on_player_reset = 538;
        public static final int keylines = 539;
        public static final int labelBehavior = 540;
        public static final int labelStyle = 541;
        public static final int labelVisibilityMode = 542;
        public static final int lastBaselineToBottomHeight = 543;
        /**
         * The layout_ fields from here on keep the same rule, one value each in order, up to 561.
         */
        public static final int layout = 544;
        public static final int layoutManager = 545;
        public static final int layout_anchor = 546;
        public static final int layout_anchorGravity = 547;
        public static final int layout_behavior = 548;
        public static final int layout_collapseMode = 549;
        public static final int layout_collapseParallaxMultiplier = 550;
        public static final int layout_constrainedHeight = 551;
        public static final int layout_constrainedWidth = 552;
        /**
         * The _creator fields at 553 and 555 sit between their toXOf neighbours. Each holds its
         * own distinct value.
         */
        public static final int layout_constraintBaseline_creator = 553;
        public static final int layout_constraintBaseline_toBaselineOf = 554;
        public static final int layout_constraintBottom_creator = 555;
        public static final int layout_constraintBottom_toBottomOf = 556;
        public static final int layout_constraintBottom_toTopOf = 557;
        public static final int layout_constraintCircle = 558;
        public static final int layout_constraintCircleAngle = 559;
        public static final int layout_constraintCircleRadius = 560;
        /**
         * This is the highest attr value, 561. A new attr that keeps the run unbroken would take
         * 562. Between 562 and the first bool value, 1164, there are 1163 - 562 + 1 = 602 free
         * numbers, so attr can grow that far before colliding with bool.
         */
        public static final int layout_constraintDimensionRatio = 561;
    }
}
