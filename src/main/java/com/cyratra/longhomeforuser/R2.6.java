package com.cyratra.longhomeforuser;

/**
 * Resource ID constants, grouped by resource type. Each nested class maps
 * resource names to their integer IDs.
 */
public final class R2 {
  /**
   * The single plurals ID, 5071, sits between the last menu ID (5070) and the first string ID
   * (5072), so it is part of one unbroken run of values.
   */
  public static final class plurals {
    /**
     * Every field here is a static final int set from a literal, which makes it a constant
     * variable. It can serve as a switch case label or an annotation value. A class compiled
     * against it holds the literal itself, so a changed value reaches that class only once it is
     * recompiled.
     */
    public static final int mtrl_badge_content_description = 5071;
  }
  /**
   * String IDs run from 5072 to 5408 with no gaps, giving 5408 - 5072 + 1 = 337 entries. Names are
   * in ascending character order and each ID is one above the previous, so an entry's ID follows
   * from its place in the list.
   */
  public static final class string {
    /**
     * An uppercase name comes before all the lowercase ones because 'S' (0x53) sorts below 'a'
     * (0x61). That is why this entry takes the first string ID, 5072.
     */
    public static final int SDK_AUTHENTICATION_SUCCESS = 5072;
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
    public static final int app_name = 5125;
    public static final int appbar_scrolling_view_behavior = 5126;
    public static final int approval = 5127;
    public static final int blood_sugar = 5128;
    /**
     * blood_sugar takes 5128, and its two suffixed forms follow it because a name that is a prefix
     * of another sorts first. _H (5129) comes before _L (5130) because 'H' sorts below 'L'.
     */
    public static final int blood_sugar_H = 5129;
    public static final int blood_sugar_L = 5130;
    public static final int bottom_sheet_behavior = 5131;
    public static final int brvah_app_name = 5132;
    public static final int brvah_load_end = 5133;
    public static final int brvah_load_failed = 5134;
    public static final int brvah_loading = 5135;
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
    public static final int crop__cancel = 5152;
    public static final int crop__done = 5153;
    public static final int crop__pick_error = 5154;
    public static final int crop__saving = 5155;
    public static final int crop__wait = 5156;
    public static final int cv_app_name = 5157;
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
     * Weekday names don't form a run: fri = 5228, mon = 5255, sat = 5374, sun = 5383, thu = 5385,
     * tue = 5398, wed = 5406. Code that needs them in calendar order must list them one by one
     * rather than add an offset to one of them.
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
    public static final int notification_channel_comment_description = 5303;
    public static final int notification_channel_comment_title = 5304;
    public static final int notification_channel_message_description = 5305;
    public static final int notification_channel_message_title = 5306;
    public static final int notification_channel_notice_description = 5307;
    public static final int notification_channel_notice_title = 5308;
    public static final int open_flash = 5309;
    public static final int organization = 5310;
    public static final int password_toggle_content_description = 5311;
    public static final int path_password_eye = 5312;
    public static final int path_password_eye_mask_strike_through = 5313;
    public static final int path_password_eye_mask_visible = 5314;
    public static final int path_password_strike_through = 5315;
    public static final int permission_force = 5316;
    public static final int permission_info = 5317;
    public static final int permission_ok = 5318;
    public static final int permission_package = 5319;
    public static final int permission_settings = 5320;
    public static final int photo_grid_capture = 5321;
    public static final int pickerview_cancel = 5322;
    /**
     * These picker units are in name order, not time order: day 5323, hours 5324, minutes 5325,
     * month 5326, seconds 5327, year 5329. pickerview_submit (5328) falls between seconds and
     * year, so no unit can be reached by stepping from another.
     */
    public static final int pickerview_day = 5323;
    public static final int pickerview_hours = 5324;
    public static final int pickerview_minutes = 5325;
    public static final int pickerview_month = 5326;
    public static final int pickerview_seconds = 5327;
    public static final int pickerview_submit = 5328;
    public static final int pickerview_year = 5329;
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
    public static final int ucrop_error_input_data_is_absent = 5399;
    public static final int ucrop_label_edit_photo = 5400;
    public static final int ucrop_label_original = 5401;
    public static final int ucrop_menu_crop = 5402;
    public static final int ucrop_mutate_exception_hint = 5403;
    public static final int urinary_filter_low = 5404;
    public static final int vedio = 5405;
    public static final int wed = 5406;
    public static final int welcome = 5407;
    /**
     * 5408 is the highest ID in the file. The string block ends the run 5068..5408 that menu,
     * plurals and string share.
     */
    public static final int welcome_long = 5408;
  }
  /**
   * Menu IDs are 5068, 5069 and 5070, which puts menu first in the run 5068..5408. The nested
   * classes appear in the file in a different order from their numbers, so file position says
   * nothing about value.
   */
  public static final class menu {
    /**
     * The names sort contextual, search, then ucrop, which sets the order of the three IDs from
     * 5068 to 5070.
     */
    public static final int menu_contextual_action_bar = 5068;
    public static final int menu_search = 5069;
    public static final int ucrop_menu_activity = 5070;
  }
  /**
   * Layout IDs run from 4563 to 4676, giving 4676 - 4563 + 1 = 114 entries. No constant in this
   * file takes a value from 4677 to 5067, so layout is the only block separated from the others by
   * a gap.
   */
  public static final class layout {
    /**
     * Entries starting with abc_ come first because 'a' followed by 'b' sorts ahead of every other
     * prefix in this block. They take 4563 through 4590, which is 28 IDs.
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
     * activit_add_... sorts before every activity_... name because '_' (0x5F) sorts below 'y'
     * (0x79) at the eighth character. That gives it 4591, just ahead of activity_activity_planning
     * at 4593.
     */
    public static final int activit_add_convenience_service = 4591;
    public static final int activit_add_medical_service = 4592;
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
    public static final int activity_face_detect = 4625;
    public static final int activity_face_detect_v3100 = 4626;
    public static final int activity_face_liveness = 4627;
    public static final int activity_face_liveness_v3100 = 4628;
    /**
     * A name sorts before any longer name that begins with it. activity_forget_password therefore
     * gets 4629, ahead of ...password2 (4630) and ...password3 (4631).
     */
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
    /**
     * activity_login_by_password (4633 + 6 = 4639) comes before activity_login_new (4640) because
     * 'b' sorts below 'n'. activity_main follows at 4641.
     */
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
    /**
     * 4676 is the last layout ID. Each value in this file belongs to exactly one name across all
     * the nested classes, so an int alone identifies its entry without its group.
     */
    public static final int activity_service_form_record = 4676;
  }
}
