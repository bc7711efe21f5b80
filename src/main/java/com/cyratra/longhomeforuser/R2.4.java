package com.cyratra.longhomeforuser;

/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant.
 * Java copies its value into each class that reads it when that class is compiled. After changing
 * a number here, recompile every user, or old values stay baked into their bytecode.
 */
public final class R2 {

  /**
   * Style IDs as constant expressions. Unlike non-final fields, they can appear in annotation
   * arguments and in switch case labels. Two fields sharing a value would make a switch over both
   * fail to compile with a duplicate label. Keep every number in this class distinct.
   */
  public static final class style {

    /**
     * The first run of IDs starts here and climbs by one per field up to 5892. That is 5892 - 5670
     * + 1 = 223 values, matching the 223 fields up to the jump. Inserting a field in the middle
     * means renumbering everything after it, or it collides with its neighbour.
     */
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked=5670;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel=5671;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked=5672;

    /**
     * Android resource names use dots where these field names use underscores. For example, a
     * style named MaterialAlertDialog.MaterialComponents.Title.Text appears as this field. A style
     * whose name already contains an underscore maps to the same kind of field name, so two such
     * styles can clash after conversion.
     */
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text=5673;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=5674;

    public static final int Matisse_Dracula=5675;

    public static final int Matisse_Zhihu=5676;

    public static final int MultipleImageSelectTheme=5677;

    public static final int MyDialogStyle=5678;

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

    public static final int SettingItemStyle=5712;

    public static final int ShapeAppearance_MaterialComponents=5713;

    public static final int ShapeAppearance_MaterialComponents_LargeComponent=5714;

    public static final int ShapeAppearance_MaterialComponents_MediumComponent=5715;

    public static final int ShapeAppearance_MaterialComponents_SmallComponent=5716;

    public static final int ShapeAppearance_MaterialComponents_Test=5717;

    public static final int ShapeAppearance_MaterialComponents_Tooltip=5718;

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
     * SplashTheme sits among library styles only because the fields are ordered by name, not by
     * owner. Its value, 5734, is 5670 + 64, making it the 65th entry of the first run. Its number
     * moves if any field before it is added or removed.
     */
    public static final int SplashTheme=5734;

    /**
     * The Test_ and TestStyle/TestTheme fields are ordinary constants like the rest. Nothing in
     * this class keeps them apart from the others, so any code can read them.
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

    /**
     * Theme_MaterialComponents_Light and its BarSize and BottomSheetDialog variants end the first
     * run. The next field continues in the second run, after the jump in numbering.
     */
    public static final int Theme_MaterialComponents_Light=5890;

    public static final int Theme_MaterialComponents_Light_BarSize=5891;

    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=5892;

    /**
     * The values jump from 5892 to 5910 here, so these constants are unique and increasing but not
     * contiguous. Code that computes one style ID from another by adding an offset would land on a
     * value that no field in this class holds. Look each ID up by its field name instead.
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

    /**
     * ThemeOverlay_MaterialComponents starts the MaterialComponents overlays, which run on with
     * one value per field. Each Dense variant follows its non-dense partner by exactly one. That
     * holds only while the fields stay in this order.
     */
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

    /**
     * The second run goes from 5910 up to this last value, 5957. That is 5957 - 5910 + 1 = 48
     * values for 48 fields. A new entry appended after this one needs a number above 5957 to stay
     * unique.
     */
    public static final int ThemeOverlayColorAccentRed=5957;
  }
}
