package com.cyratra.longhomeforuser;

/**
 * Holds only static final int fields with constant initializers, so every field is a compile-time
 * constant. Java copies such values into each class that reads them, so a class built against an
 * older copy keeps the old number until it is rebuilt. Change values only together with every
 * class that uses them. Being constants, these fields may appear in annotation arguments and
 * switch case labels, where a non-final or computed field would not compile.
 */
public final class R2 {

  /**
   * Style constants run without gaps from 5409 to 5669, 261 names for 261 values, and no two names
   * share a value. Code that reads one of these numbers back into a name relies on that
   * uniqueness. A new entry has to take an unused number, or a switch on these constants will no
   * longer compile because of the duplicate label.
   */
  public static final class style {
    /**
     * Lowest value in this block. The block is ordered by name, and each value is a position in
     * that order added to 5409.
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
    public static final int Base_AlertDialog_AppCompat = 5421;
    public static final int Base_AlertDialog_AppCompat_Light = 5422;
    public static final int Base_Animation_AppCompat_Dialog = 5423;
    public static final int Base_Animation_AppCompat_DropDownUp = 5424;
    public static final int Base_Animation_AppCompat_Tooltip = 5425;
    public static final int Base_CardView = 5426;
    /**
     * This line and the next are out of numeric order, and that is deliberate. Numbers are
     * assigned with an underscore ranked ahead of any letter, so Base_DialogWindowTitle_AppCompat
     * gets 5427 and Base_DialogWindowTitleBackground_AppCompat gets 5428. The lines are listed by
     * plain character order instead, where '_' (95) ranks after 'B' (66). Do not renumber a
     * constant to match where its line sits.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 5428;
    public static final int Base_DialogWindowTitle_AppCompat = 5427;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 5429;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 5430;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 5431;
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
    public static final int Base_Theme_AppCompat = 5484;
    public static final int Base_Theme_AppCompat_CompactMenu = 5485;
    public static final int Base_Theme_AppCompat_Dialog = 5486;
    /**
     * The same underscore-first rule gives Dialog_Alert 5487, Dialog_FixedSize 5488 and
     * Dialog_MinWidth 5489. Base_Theme_AppCompat_DialogWhenLarge therefore lands on 5490 even
     * though its line comes before theirs.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 5490;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 5487;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 5488;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 5489;
    public static final int Base_Theme_AppCompat_Light = 5491;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 5492;
    public static final int Base_Theme_AppCompat_Light_Dialog = 5493;
    /**
     * Light_DialogWhenLarge takes 5497, after the three Light_Dialog_ entries at 5494 to 5496, for
     * the same ordering reason.
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 5497;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 5494;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 5495;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 5496;
    public static final int Base_Theme_MaterialComponents = 5498;
    public static final int Base_Theme_MaterialComponents_Bridge = 5499;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 5500;
    public static final int Base_Theme_MaterialComponents_Dialog = 5501;
    /**
     * 5506 follows the four Dialog_ entries at 5502 to 5505, again ranking '_' before 'W'.
     */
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
    /**
     * 5516 follows the Light_Dialog_ entries at 5512 to 5515.
     */
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 5516;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 5512;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 5513;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 5514;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 5515;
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
     * ButtonBar takes 5584 after every Button_ entry from 5579 to 5583. Inserting a new Button_
     * style would push ButtonBar and all later values up by one.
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
    public static final int CardView = 5637;
    public static final int CardView_Dark = 5638;
    public static final int CardView_Light = 5639;
    public static final int Crop = 5640;
    public static final int Crop_ActionButton = 5641;
    public static final int Crop_ActionButtonText = 5642;
    public static final int Crop_ActionButtonText_Cancel = 5643;
    public static final int Crop_ActionButtonText_Done = 5644;
    public static final int Crop_DoneCancelBar = 5645;
    public static final int CustomActionModeStyle = 5646;
    public static final int CustomToolbarTheme = 5647;
    public static final int Date_Dialog = 5648;
    public static final int DefaultDialog = 5649;
    public static final int DialogWindowStyle = 5650;
    public static final int Dialog_Audio_StyleAnim = 5651;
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
    public static final int FullScreenDialog = 5663;
    public static final int Login_Light_AppCompat = 5664;
    public static final int MaterialAlertDialog_MaterialComponents = 5665;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 5666;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 5667;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 5668;
    /**
     * Highest style value. Any entry added to this block moves this value and every value that
     * sorts after the new name. Nothing here may reach the styleable block, which starts at 7512.
     */
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 5669;
  }

  /**
   * Styleable constants run without gaps from 7512 to 7531, 20 names for 20 values. They do not
   * overlap the style range, so a number from one block cannot be mistaken for a number from the
   * other.
   */
  public static final class styleable {
    /**
     * Each name here is the group name followed by the attribute name. Entries that share a group
     * prefix sit on adjacent lines and take adjacent values, as the four stl_SmartTabLayout
     * entries do from 7512 to 7515.
     */
    public static final int stl_SmartTabLayout_stl_overlineThickness = 7512;
    public static final int stl_SmartTabLayout_stl_titleOffset = 7513;
    public static final int stl_SmartTabLayout_stl_underlineColor = 7514;
    public static final int stl_SmartTabLayout_stl_underlineThickness = 7515;
    /**
     * The three ucrop_AspectRatioTextView entries take 7516 to 7518, directly after the last
     * stl_SmartTabLayout value. Groups are not padded with spare numbers, so adding an attribute
     * to any group shifts every value after it.
     */
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 7516;
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 7517;
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 7518;
    /**
     * The ucrop_UCropView group covers 7519 to 7531, thirteen attributes. Its entries are ordered
     * by attribute name, so ucrop_aspect_ratio_x (7519) precedes ucrop_circle_dimmed_layer (7521).
     */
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
    /**
     * Highest styleable value. With no gaps, the count is 7531 minus 7512 plus 1, which is 20.
     */
    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 7531;
  }
}
