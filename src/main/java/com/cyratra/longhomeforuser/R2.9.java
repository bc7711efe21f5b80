package com.cyratra.longhomeforuser;

/**
 * Every field here is a static final int set from a literal, so it is a compile-time constant. The
 * compiler copies its value into each class that reads it, so a changed value reaches those
 * readers only after they are recompiled too. Being constants, these fields can also appear as
 * annotation arguments and switch case labels, which a non-final field could not.
 */
public final class R2 {
    /**
     * Names run in alphabetical order and values rise by one with that order, from 1 for a3 to 58
     * for up_in. Inserting a name in the middle keeps that pattern only if every later value here
     * and in the classes below is shifted up.
     */
    public static final class anim {
        /**
         * Numbering of the whole file starts here at 1. Zero is never used by any field.
         */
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

    /**
     * The values continue from anim without restarting. Array takes 59 to 74, one past anim's last
     * value of 58. So an int from this file names one field in one nested class, not one field per
     * class.
     */
    public static final class array {
        /**
         * Must stay one above up_in's 58. Renumbering anim without shifting this block would make
         * two fields share a value.
         */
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

    /**
     * The values jump from array's 74 to 1042 here and then rise by one in alphabetical order up
     * to 1163 for zoomEnabled. Across all three classes no two fields share a value. A new attr
     * name keeps that only if it takes an unused number.
     */
    public static final class attr {
        /**
         * The lowest attr value. Everything after it depends on this start, so changing it shifts
         * the meaning of all 122 values through 1163.
         */
        public static final int tickMark = 1042;
        public static final int tickMarkTint = 1043;
        public static final int tickMarkTintMode = 1044;
        public static final int tileBackgroundColor = 1045;
        public static final int time = 1046;
        public static final int tint = 1047;
        /**
         * Distinct from tint just above, with its own value one higher. The two are not
         * interchangeable.
         */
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
        /**
         * Underscore names and camelCase names sort together here, by plain character order. That
         * is why title_background follows titleTextStyle.
         */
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
        /**
         * The highest value in the file. A number above 1163 is not taken by any field shown here.
         */
        public static final int zoomEnabled = 1163;
    }
}
