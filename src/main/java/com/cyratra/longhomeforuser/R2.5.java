package com.cyratra.longhomeforuser;

/**
 * Every field in this class is static final with a literal initializer, so each one is a
 * compile-time constant. The compiler copies the number into any class that reads it. If a value
 * changes here, callers that are already compiled keep the old number until they are rebuilt too.
 */
public final class R2 {

  /**
   * The lowercase nested class name is part of every reference, written as R2.style.Name. Renaming
   * it or any field breaks each use site at compile time, not at run time. Because the values are
   * constants, they can be used as switch case labels and annotation arguments; a non-final or
   * computed field could not.
   */
  public static final class style {
    /**
     * Fields are not in numeric order. This block counts down from 5909 to 5893, then the list
     * jumps to 5958 and later to 6033. Find a value by its name, not by its position in the file.
     */
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 5909;

    /**
     * All values in this class are distinct. They range from 5893 to 6176, with gaps. A new entry
     * must not reuse a value: two names with one number are legal on their own, but both used as
     * case labels in one switch will not compile.
     */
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
     * The list jumps from the 5893 to 5909 run straight to 5958. No field in this class uses 5910
     * to 5957.
     */
    public static final int Theme_dialog = 5958;

    public static final int Toolbar_Dracula = 5959;

    public static final int Toolbar_Zhihu = 5960;

    /**
     * In this group, ActionMode is 5969 and the ActionButton and ActionBar fields below it count
     * down to 5961. The file order and the numbers run in opposite directions.
     */
    public static final int Widget_AppCompat_ActionMode = 5969;

    public static final int Widget_AppCompat_AutoCompleteTextView = 5971;

    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 5979;

    public static final int Widget_AppCompat_ButtonBar = 5978;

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
     * This run counts down from 6033 to 5980 through the Light and CompoundButton entries. It
     * continues the 5961 to 5979 run above, so 5961 to 6033 has no gaps.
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

    public static final int Widget_Support_CoordinatorLayout = 6143;

    public static final int Widget_MaterialComponents_Toolbar_Surface = 6141;

    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 6140;

    public static final int Widget_MaterialComponents_Toolbar_Primary = 6139;

    public static final int Widget_MaterialComponents_Toolbar = 6138;

    public static final int Widget_MaterialComponents_TextView = 6137;

    /**
     * The Dense variant is listed first but has the lower number, 6135. The plainer OutlinedBox
     * ExposedDropdownMenu entry below it has 6136. Neighbouring lines do not follow the numbering.
     */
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
     * Tooltip is listed among the TabLayout and Snackbar fields, but its 6142 continues the
     * Toolbar run of 6138 to 6141 above.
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
     * The Design and Compat entries (6034 to 6046) sit numerically just below the
     * MaterialComponents block, which starts at 6047. They fill the space between it and the
     * AppCompat Toolbar entries at 6032 and 6033.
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
     * From here the entries without a library prefix count upward from 6144, one per field. Only
     * the pairs and triples noted below are swapped.
     */
    public static final int WindowStyle = 6144;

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
     * This entry is 6165 and the havaicon entry below it is 6164, so the file order is the reverse
     * of the numeric order.
     */
    public static final int station_edittext_style = 6165;

    public static final int station_edittext_havaicon_style = 6164;

    public static final int titleBtn = 6166;

    public static final int titleText = 6167;

    /**
     * These five span 6168 to 6172, but their order in the file is 6170, 6168, 6169, 6172, 6171.
     */
    public static final int ucrop_TextViewWidgetText = 6170;

    public static final int ucrop_ImageViewWidgetIcon = 6168;

    public static final int ucrop_TextViewCropAspectRatio = 6169;

    public static final int ucrop_WrapperRotateButton = 6172;

    public static final int ucrop_WrapperIconState = 6171;

    /**
     * These three span 6173 to 6175 in the order 6175, 6173, 6174.
     */
    public static final int video_vertical_progressBar = 6175;

    public static final int video_popup_toast_anim = 6173;

    public static final int video_style_dialog_progress = 6174;

    /**
     * 6176 is the highest value in the class. A new entry needs a number that is not already used
     * above.
     */
    public static final int viewstyle = 6176;
  }
}
