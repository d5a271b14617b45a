/*
 * Defines a flat table of named int constants and no behavior. Every field is public static final
 * and set from an integer literal, so each one is a compile-time constant that javac copies into
 * any class that refers to it. Callers read the values directly; nothing is computed, no state
 * changes at run time, and no call order matters. A class compiled against an old value keeps that
 * old number until it is recompiled, so changing a value here only reaches users that are rebuilt
 * with it.
 */
package com.dorrolia.tordara.shop;

public final class R$id {
    /**
     * Names that begin with an uppercase letter come first because uppercase character codes are
     * lower than lowercase ones. BOTTOM_END holds 2131230721, the smallest value in the file. All
     * values are positive and well below Integer.MAX_VALUE (2147483647).
     */
    public static final int BOTTOM_END = 2131230721;
    public static final int BOTTOM_START = 2131230722;
    /**
     * BOTTOM_START (2131230722) precedes this entry (2131230723) because the second characters
     * compare as 'O' (79) before 'a' (97). Names are ordered by character codes, not by
     * case-insensitive spelling.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131230723;
    public static final int BaseQuickAdapter_dragging_support = 2131230724;
    public static final int BaseQuickAdapter_swiping_support = 2131230725;
    public static final int BaseQuickAdapter_viewholder_support = 2131230726;
    /**
     * Values jump here from 2131230726 to 2131230730, and no field in the file holds 2131230727
     * through 2131230729. Code must not assume that neighbouring fields differ by exactly one.
     */
    public static final int NO_DEBUG = 2131230730;
    public static final int SHOW_ALL = 2131230732;
    public static final int SHOW_PATH = 2131230733;
    public static final int SHOW_PROGRESS = 2131230734;
    public static final int TOP_END = 2131230736;
    public static final int TOP_START = 2131230737;
    public static final int accelerate = 2131230738;
    public static final int accessibility_action_clickable_span = 2131230739;
    /**
     * These are thirty-two names with suffixes 0 to 31, ordered as strings rather than as numbers.
     * For example, _0 is 2131230740, _1 is 2131230741, _10 is 2131230742, and _2 only comes at
     * 2131230752, after _19. Adding a suffix to the value of _0 therefore gives the wrong field:
     * 2131230740 + 2 = 2131230742, which is _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 2131230740;
    public static final int accessibility_custom_action_1 = 2131230741;
    public static final int accessibility_custom_action_10 = 2131230742;
    public static final int accessibility_custom_action_11 = 2131230743;
    public static final int accessibility_custom_action_12 = 2131230744;
    public static final int accessibility_custom_action_13 = 2131230745;
    public static final int accessibility_custom_action_14 = 2131230746;
    public static final int accessibility_custom_action_15 = 2131230747;
    public static final int accessibility_custom_action_16 = 2131230748;
    public static final int accessibility_custom_action_17 = 2131230749;
    public static final int accessibility_custom_action_18 = 2131230750;
    public static final int accessibility_custom_action_19 = 2131230751;
    public static final int accessibility_custom_action_2 = 2131230752;
    public static final int accessibility_custom_action_20 = 2131230753;
    public static final int accessibility_custom_action_21 = 2131230754;
    public static final int accessibility_custom_action_22 = 2131230755;
    public static final int accessibility_custom_action_23 = 2131230756;
    public static final int accessibility_custom_action_24 = 2131230757;
    public static final int accessibility_custom_action_25 = 2131230758;
    public static final int accessibility_custom_action_26 = 2131230759;
    public static final int accessibility_custom_action_27 = 2131230760;
    public static final int accessibility_custom_action_28 = 2131230761;
    public static final int accessibility_custom_action_29 = 2131230762;
    public static final int accessibility_custom_action_3 = 2131230763;
    public static final int accessibility_custom_action_30 = 2131230764;
    public static final int accessibility_custom_action_31 = 2131230765;
    public static final int accessibility_custom_action_4 = 2131230766;
    public static final int accessibility_custom_action_5 = 2131230767;
    public static final int accessibility_custom_action_6 = 2131230768;
    public static final int accessibility_custom_action_7 = 2131230769;
    public static final int accessibility_custom_action_8 = 2131230770;
    public static final int accessibility_custom_action_9 = 2131230771;
    /**
     * action0 comes before actionDown because '0' (48) sorts before 'D' (68). actionDown,
     * actionDownUp and actionUp all precede action_bar because 'D' and 'U' sort before '_' (95).
     */
    public static final int action0 = 2131230772;
    public static final int actionDown = 2131230773;
    public static final int actionDownUp = 2131230774;
    public static final int actionUp = 2131230775;
    public static final int action_bar = 2131230776;
    public static final int action_bar_activity_content = 2131230777;
    public static final int action_bar_container = 2131230778;
    public static final int action_bar_root = 2131230779;
    public static final int action_bar_spinner = 2131230780;
    public static final int action_bar_subtitle = 2131230781;
    public static final int action_bar_title = 2131230782;
    public static final int action_container = 2131230783;
    public static final int action_context_bar = 2131230784;
    public static final int action_divider = 2131230785;
    public static final int action_image = 2131230786;
    public static final int action_menu_divider = 2131230787;
    public static final int action_menu_presenter = 2131230788;
    public static final int action_mode_bar = 2131230789;
    public static final int action_mode_bar_stub = 2131230790;
    public static final int action_mode_close_button = 2131230791;
    public static final int action_text = 2131230792;
    public static final int actions = 2131230793;
    public static final int activity_chooser_view_content = 2131230794;
    public static final int add = 2131230795;
    public static final int adjust_height = 2131230796;
    public static final int adjust_width = 2131230797;
    public static final int alertTitle = 2131230798;
    public static final int aligned = 2131230799;
    public static final int all = 2131230800;
    public static final int allStates = 2131230801;
    /**
     * allStates holds 2131230801 and android_pay holds 2131230804. No field uses 2131230802 or
     * 2131230803.
     */
    public static final int android_pay = 2131230804;
    public static final int android_pay_dark = 2131230805;
    public static final int android_pay_light = 2131230806;
    public static final int android_pay_light_with_border = 2131230807;
    public static final int animateToEnd = 2131230808;
    public static final int animateToStart = 2131230809;
    public static final int antiClockwise = 2131230810;
    public static final int anticipate = 2131230811;
    public static final int arc = 2131230812;
    public static final int asConfigured = 2131230813;
    public static final int async = 2131230814;
    public static final int auto = 2131230815;
    public static final int autoComplete = 2131230816;
    public static final int autoCompleteToEnd = 2131230817;
    public static final int autoCompleteToStart = 2131230818;
    public static final int auto_center = 2131230819;
    public static final int barrier = 2131230821;
    public static final int baseline = 2131230822;
    public static final int bestChoice = 2131230825;
    public static final int blocking = 2131230826;
    public static final int book_now = 2131230827;
    public static final int bottom = 2131230828;
    public static final int bounce = 2131230829;
    /**
     * bounce holds 2131230829 and buttonPanel holds 2131230839, so 2131230830 through 2131230838
     * are unused. This nine-value gap is the widest one up to this point in the run.
     */
    public static final int buttonPanel = 2131230839;
    public static final int buyButton = 2131230840;
    public static final int buy_now = 2131230841;
    public static final int buy_with = 2131230842;
    public static final int buy_with_google = 2131230843;
    public static final int callMeasure = 2131230845;
    public static final int cancel_action = 2131230846;
    public static final int cancel_button = 2131230847;
    public static final int carryVelocity = 2131230848;
    public static final int center = 2131230849;
    public static final int center_horizontal = 2131230850;
    public static final int center_vertical = 2131230851;
    public static final int chain = 2131230852;
    public static final int checkbox = 2131230854;
    public static final int checked = 2131230855;
    public static final int chip = 2131230856;
    /**
     * The digit suffixes 1 to 3 sort before the underscore, so chip1, chip2 and chip3 (2131230857
     * to 2131230859) sit between chip and chip_group.
     */
    public static final int chip1 = 2131230857;
    public static final int chip2 = 2131230858;
    public static final int chip3 = 2131230859;
    public static final int chip_group = 2131230860;
    public static final int chronometer = 2131230861;
    public static final int circle_center = 2131230862;
    public static final int clamp = 2131230863;
    public static final int classic = 2131230864;
    public static final int clear_text = 2131230865;
    public static final int clip_horizontal = 2131230866;
    public static final int clip_vertical = 2131230867;
    public static final int clockwise = 2131230868;
    public static final int closest = 2131230869;
    public static final int confirm_button = 2131230873;
    public static final int constraint = 2131230874;
    public static final int container = 2131230875;
    public static final int content = 2131230876;
    public static final int contentPanel = 2131230877;
    public static final int contiguous = 2131230879;
    public static final int continuousVelocity = 2131230880;
    public static final int coordinator = 2131230881;
    public static final int cos = 2131230882;
    public static final int counterclockwise = 2131230883;
    public static final int currentState = 2131230884;
    public static final int custom = 2131230885;
    public static final int customPanel = 2131230886;
    public static final int cut = 2131230887;
    public static final int dark = 2131230888;
    public static final int date_picker_actions = 2131230889;
    public static final int decelerate = 2131230890;
    public static final int decelerateAndComplete = 2131230891;
    public static final int decor_content_parent = 2131230892;
    public static final int default_activity_button = 2131230893;
    public static final int deltaRelative = 2131230894;
    public static final int design_bottom_sheet = 2131230896;
    public static final int design_menu_item_action_area = 2131230897;
    public static final int design_menu_item_action_area_stub = 2131230898;
    public static final int design_menu_item_text = 2131230899;
    public static final int design_navigation_view = 2131230900;
    public static final int dialog_button = 2131230901;
    public static final int disjoint = 2131230908;
    public static final int donate_with = 2131230909;
    public static final int donate_with_google = 2131230910;
    public static final int dragAnticlockwise = 2131230911;
    public static final int dragClockwise = 2131230912;
    public static final int dragDown = 2131230913;
    public static final int dragEnd = 2131230914;
    public static final int dragLeft = 2131230915;
    public static final int dragRight = 2131230916;
    public static final int dragStart = 2131230917;
    public static final int dragUp = 2131230918;
    public static final int dropdown_menu = 2131230919;
    public static final int easeIn = 2131230920;
    public static final int easeInOut = 2131230921;
    public static final int easeOut = 2131230922;
    public static final int east = 2131230923;
    public static final int edit_query = 2131230924;
    public static final int elastic = 2131230925;
    public static final int end = 2131230926;
    public static final int endToStart = 2131230927;
    public static final int end_padder = 2131230928;
    public static final int expand_activities_button = 2131230932;
    public static final int expanded_menu = 2131230933;
    public static final int fade = 2131230934;
    public static final int fill = 2131230935;
    public static final int fill_horizontal = 2131230936;
    public static final int fill_vertical = 2131230937;
    public static final int filled = 2131230938;
    public static final int fixed = 2131230940;
    public static final int flip = 2131230943;
    public static final int floating = 2131230945;
    public static final int forever = 2131230946;
    public static final int fragment_container_view_tag = 2131230947;
    public static final int frost = 2131230948;
    public static final int ghost_view = 2131230949;
    public static final int ghost_view_holder = 2131230950;
    public static final int glide_custom_view_target_tag = 2131230951;
    public static final int gone = 2131230952;
    /**
     * googleMaterial2 comes before the google_wallet_ entries because 'M' (77) sorts before '_'
     * (95).
     */
    public static final int googleMaterial2 = 2131230953;
    public static final int google_wallet_classic = 2131230954;
    public static final int google_wallet_grayscale = 2131230955;
    public static final int google_wallet_monochrome = 2131230956;
    public static final int grayscale = 2131230959;
    public static final int group_divider = 2131230960;
    public static final int guideline = 2131230963;
    public static final int header_title = 2131230965;
    public static final int holo_dark = 2131230967;
    public static final int holo_light = 2131230968;
    public static final int home = 2131230969;
    public static final int honorRequest = 2131230971;
    public static final int horizontal_only = 2131230972;
    public static final int hybrid = 2131230973;
    public static final int icon = 2131230974;
    public static final int icon_group = 2131230975;
    public static final int icon_label_id_icon = 2131230976;
    public static final int icon_label_id_label = 2131230977;
    public static final int icon_only = 2131230978;
    public static final int ignore = 2131230980;
    public static final int ignoreRequest = 2131230981;
    public static final int image = 2131230982;
    public static final int immediateStop = 2131230983;
    public static final int immersion_fits_layout_overlap = 2131230984;
    public static final int immersion_navigation_bar_view = 2131230985;
    public static final int immersion_status_bar_view = 2131230986;
    public static final int included = 2131230987;
    public static final int info = 2131230988;
    public static final int invisible = 2131230989;
    public static final int inward = 2131230990;
    public static final int italic = 2131230991;
    public static final int item_touch_helper_previous_elevation = 2131230992;
    public static final int ivTabIcon = 2131230993;
    public static final int iv_arrow = 2131230995;
    public static final int iv_btn_back = 2131230999;
    public static final int iv_empty_icon = 2131231007;
    public static final int iv_error_icon = 2131231008;
    public static final int iv_icon = 2131231009;
    public static final int jumpToEnd = 2131231021;
    public static final int jumpToStart = 2131231022;
    public static final int labeled = 2131231023;
    public static final int layout = 2131231025;
    public static final int left = 2131231043;
    public static final int leftToRight = 2131231044;
    public static final int light = 2131231046;
    public static final int line1 = 2131231047;
    public static final int line3 = 2131231048;
    public static final int linear = 2131231049;
    public static final int listMode = 2131231050;
    public static final int list_item = 2131231051;
    public static final int load_more_load_end_view = 2131231052;
    public static final int load_more_load_fail_view = 2131231053;
    public static final int load_more_loading_view = 2131231054;
    public static final int loading_indicator_view = 2131231055;
    public static final int loading_progress = 2131231056;
    public static final int loading_text = 2131231057;
    public static final int loading_tv = 2131231058;
    public static final int logo_only = 2131231059;
    /**
     * Names of the form m followed by an uppercase letter sort between logo_only (2131231059) and
     * masked (2131231148), because every uppercase letter comes before 'a'. A field looked up by
     * name must match this exact casing.
     */
    public static final int mActionbarLayout = 2131231062;
    public static final int mBtnGoogleSignIn = 2131231064;
    public static final int mBtnPurchase = 2131231066;
    public static final int mBtnQuerySku = 2131231067;
    public static final int mBtnQuerySubscription = 2131231068;
    public static final int mBtnStartAuthSimple = 2131231069;
    public static final int mBtnStartBillingSimple = 2131231070;
    public static final int mBtnSubscription = 2131231071;
    public static final int mContainerOfPrivilege = 2131231072;
    public static final int mContainerOfProfile = 2131231073;
    public static final int mContentLayout = 2131231074;
    public static final int mLoadingLayout = 2131231096;
    public static final int mTopLayer = 2131231106;
    public static final int mTxtDisplayName = 2131231133;
    public static final int mTxtEmail = 2131231134;
    public static final int mTxtFamilyName = 2131231135;
    public static final int mTxtGivenName = 2131231136;
    public static final int mTxtIDToken = 2131231137;
    public static final int mTxtId = 2131231138;
    public static final int mTxtIsExpired = 2131231139;
    public static final int mTxtPhotoUrl = 2131231140;
    public static final int mTxtPurchaseResult = 2131231142;
    public static final int mTxtServerAuthCode = 2131231144;
    public static final int mTxtSkuInfo = 2131231145;
    public static final int mTxtSubscriptionInfo = 2131231146;
    public static final int mTxtSubscriptionResult = 2131231147;
    public static final int masked = 2131231148;
    public static final int match_constraint = 2131231149;
    public static final int match_parent = 2131231150;
    public static final int material = 2131231151;
    public static final int material_clock_display = 2131231152;
    public static final int material_clock_face = 2131231153;
    public static final int material_clock_hand = 2131231154;
    public static final int material_clock_period_am_button = 2131231155;
    public static final int material_clock_period_pm_button = 2131231156;
    public static final int material_clock_period_toggle = 2131231157;
    public static final int material_hour_text_input = 2131231158;
    public static final int material_hour_tv = 2131231159;
    public static final int material_label = 2131231160;
    public static final int material_minute_text_input = 2131231161;
    public static final int material_minute_tv = 2131231162;
    public static final int material_textinput_timepicker = 2131231163;
    public static final int material_timepicker_cancel_button = 2131231164;
    public static final int material_timepicker_container = 2131231165;
    public static final int material_timepicker_edit_text = 2131231166;
    public static final int material_timepicker_mode_button = 2131231167;
    public static final int material_timepicker_ok_button = 2131231168;
    public static final int material_timepicker_view = 2131231169;
    public static final int material_value_index = 2131231170;
    public static final int media_actions = 2131231171;
    public static final int message = 2131231172;
    public static final int middle = 2131231173;
    public static final int mini = 2131231174;
    public static final int mirror = 2131231175;
    public static final int monochrome = 2131231176;
    public static final int month_grid = 2131231177;
    public static final int month_navigation_bar = 2131231178;
    public static final int month_navigation_fragment_toggle = 2131231179;
    public static final int month_navigation_next = 2131231180;
    public static final int month_navigation_previous = 2131231181;
    public static final int month_title = 2131231182;
    public static final int motion_base = 2131231183;
    public static final int mtrl_anchor_parent = 2131231184;
    public static final int mtrl_calendar_day_selector_frame = 2131231185;
    public static final int mtrl_calendar_days_of_week = 2131231186;
    public static final int mtrl_calendar_frame = 2131231187;
    public static final int mtrl_calendar_main_pane = 2131231188;
    public static final int mtrl_calendar_months = 2131231189;
    public static final int mtrl_calendar_selection_frame = 2131231190;
    public static final int mtrl_calendar_text_input_frame = 2131231191;
    public static final int mtrl_calendar_year_selector_frame = 2131231192;
    public static final int mtrl_card_checked_layer_id = 2131231193;
    public static final int mtrl_child_content_container = 2131231194;
    public static final int mtrl_internal_children_alpha_tag = 2131231195;
    public static final int mtrl_motion_snapshot_view = 2131231196;
    public static final int mtrl_picker_fullscreen = 2131231197;
    public static final int mtrl_picker_header = 2131231198;
    public static final int mtrl_picker_header_selection_text = 2131231199;
    public static final int mtrl_picker_header_title_and_selection = 2131231200;
    public static final int mtrl_picker_header_toggle = 2131231201;
    public static final int mtrl_picker_text_input_date = 2131231202;
    public static final int mtrl_picker_text_input_range_end = 2131231203;
    public static final int mtrl_picker_text_input_range_start = 2131231204;
    public static final int mtrl_picker_title_text = 2131231205;
    public static final int mtrl_view_tag_bottom_padding = 2131231206;
    public static final int multiply = 2131231207;
    public static final int navigation_bar_item_icon_view = 2131231208;
    public static final int navigation_bar_item_labels_group = 2131231209;
    public static final int navigation_bar_item_large_label_view = 2131231210;
    public static final int navigation_bar_item_small_label_view = 2131231211;
    public static final int navigation_header_container = 2131231212;
    public static final int neverCompleteToEnd = 2131231214;
    public static final int neverCompleteToStart = 2131231215;
    public static final int noState = 2131231217;
    public static final int none = 2131231218;
    public static final int normal = 2131231219;
    public static final int north = 2131231220;
    public static final int notification_background = 2131231221;
    public static final int notification_main_column = 2131231222;
    public static final int notification_main_column_container = 2131231223;
    public static final int off = 2131231225;
    public static final int on = 2131231226;
    public static final int outline = 2131231228;
    public static final int outward = 2131231230;
    public static final int overshoot = 2131231231;
    public static final int packed = 2131231232;
    public static final int parallax = 2131231233;
    public static final int parent = 2131231234;
    public static final int parentPanel = 2131231235;
    public static final int parentRelative = 2131231236;
    public static final int parent_matrix = 2131231237;
    public static final int password_toggle = 2131231238;
    public static final int path = 2131231239;
    public static final int pathRelative = 2131231240;
    public static final int percent = 2131231242;
    public static final int pin = 2131231245;
    public static final int position = 2131231246;
    public static final int postLayout = 2131231247;
    public static final int production = 2131231248;
    public static final int progress_circular = 2131231250;
    public static final int progress_horizontal = 2131231251;
    public static final int radio = 2131231252;
    public static final int rectangles = 2131231254;
    public static final int repeat = 2131231255;
    public static final int reverseSawtooth = 2131231258;
    public static final int right = 2131231259;
    public static final int rightToLeft = 2131231260;
    public static final int right_icon = 2131231261;
    public static final int right_side = 2131231262;
    public static final int rounded = 2131231263;
    public static final int row_index_key = 2131231265;
    public static final int sandbox = 2131231271;
    public static final int satellite = 2131231272;
    public static final int save_non_transition_alpha = 2131231273;
    public static final int save_overlay_view = 2131231274;
    public static final int sawtooth = 2131231275;
    public static final int scale = 2131231276;
    public static final int screen = 2131231277;
    public static final int scrollIndicatorDown = 2131231279;
    public static final int scrollIndicatorUp = 2131231280;
    public static final int scrollView = 2131231281;
    public static final int scrollable = 2131231282;
    public static final int search_badge = 2131231283;
    public static final int search_bar = 2131231284;
    public static final int search_button = 2131231285;
    public static final int search_close_btn = 2131231286;
    public static final int search_edit_frame = 2131231287;
    public static final int search_go_btn = 2131231288;
    public static final int search_mag_icon = 2131231289;
    public static final int search_plate = 2131231290;
    public static final int search_src_text = 2131231291;
    public static final int search_voice_btn = 2131231292;
    public static final int select_dialog_listview = 2131231293;
    public static final int selected = 2131231294;
    public static final int selectionDetails = 2131231295;
    public static final int selection_type = 2131231296;
    public static final int sharedValueSet = 2131231297;
    public static final int sharedValueUnset = 2131231298;
    public static final int shortcut = 2131231299;
    public static final int sin = 2131231303;
    public static final int skipped = 2131231306;
    public static final int slide = 2131231307;
    public static final int smart = 2131231308;
    public static final int snackbar_action = 2131231309;
    public static final int snackbar_text = 2131231310;
    public static final int south = 2131231314;
    public static final int spacer = 2131231318;
    public static final int special_effects_controller_view_tag = 2131231319;
    public static final int spline = 2131231320;
    public static final int split_action_bar = 2131231321;
    public static final int spread = 2131231322;
    public static final int spread_inside = 2131231323;
    public static final int spring = 2131231324;
    public static final int square = 2131231325;
    public static final int src_atop = 2131231326;
    public static final int src_in = 2131231327;
    public static final int src_over = 2131231328;
    public static final int standard = 2131231329;
    public static final int start = 2131231330;
    public static final int startHorizontal = 2131231331;
    public static final int startToEnd = 2131231332;
    public static final int startVertical = 2131231333;
    public static final int staticLayout = 2131231334;
    public static final int staticPostLayout = 2131231335;
    public static final int status_bar_latest_event_content = 2131231336;
    public static final int stop = 2131231337;
    public static final int stretch = 2131231338;
    public static final int strict_sandbox = 2131231339;
    public static final int submenuarrow = 2131231340;
    public static final int submit_area = 2131231341;
    public static final int tabMode = 2131231343;
    public static final int tab_layout = 2131231344;
    public static final int tag_accessibility_actions = 2131231345;
    public static final int tag_accessibility_clickable_spans = 2131231346;
    public static final int tag_accessibility_heading = 2131231347;
    public static final int tag_accessibility_pane_title = 2131231348;
    public static final int tag_on_apply_window_listener = 2131231349;
    public static final int tag_on_receive_content_listener = 2131231350;
    public static final int tag_on_receive_content_mime_types = 2131231351;
    public static final int tag_screen_reader_focusable = 2131231352;
    public static final int tag_state_description = 2131231353;
    public static final int tag_transition_group = 2131231354;
    public static final int tag_unhandled_key_event_manager = 2131231355;
    public static final int tag_unhandled_key_listeners = 2131231356;
    public static final int tag_window_insets_animation_callback = 2131231357;
    public static final int terrain = 2131231358;
    public static final int test = 2131231359;
    public static final int test_checkbox_android_button_tint = 2131231360;
    public static final int test_checkbox_app_button_tint = 2131231361;
    public static final int test_radiobutton_android_button_tint = 2131231362;
    public static final int test_radiobutton_app_button_tint = 2131231363;
    public static final int text = 2131231364;
    public static final int text2 = 2131231365;
    public static final int textSpacerNoButtons = 2131231367;
    public static final int textSpacerNoTitle = 2131231368;
    public static final int text_input_end_icon = 2131231371;
    public static final int text_input_error_icon = 2131231372;
    public static final int text_input_start_icon = 2131231373;
    public static final int textinput_counter = 2131231374;
    public static final int textinput_error = 2131231375;
    public static final int textinput_helper_text = 2131231376;
    public static final int textinput_placeholder = 2131231377;
    public static final int textinput_prefix_text = 2131231378;
    public static final int textinput_suffix_text = 2131231379;
    public static final int time = 2131231380;
    public static final int title = 2131231381;
    public static final int titleDividerNoCustom = 2131231382;
    public static final int title_template = 2131231383;
    public static final int toast_text_tv = 2131231384;
    public static final int top = 2131231386;
    public static final int topPanel = 2131231387;
    public static final int touch_outside = 2131231388;
    public static final int transition_current_scene = 2131231391;
    public static final int transition_layout_save = 2131231392;
    public static final int transition_position = 2131231393;
    public static final int transition_scene_layoutid_cache = 2131231394;
    public static final int transition_transform = 2131231395;
    public static final int triangle = 2131231396;
    /**
     * tvTabName and tvUnread come before tv_btn_retry for the same reason as ivTabIcon: uppercase
     * letters sort before the underscore.
     */
    public static final int tvTabName = 2131231397;
    public static final int tvUnread = 2131231398;
    public static final int tv_btn_retry = 2131231405;
    public static final int tv_empty_tips = 2131231414;
    public static final int tv_error_tips = 2131231415;
    public static final int tv_label = 2131231419;
    public static final int tv_prompt = 2131231424;
    public static final int tv_value = 2131231433;
    public static final int unchecked = 2131231435;
    public static final int uniform = 2131231436;
    public static final int unlabeled = 2131231437;
    public static final int up = 2131231438;
    /**
     * vStatusBarSpace (2131231440) and v_status_bar_space (2131231446) are separate fields with
     * different values, even though their names differ only in style. A reference to one never
     * reaches the other.
     */
    public static final int vStatusBarSpace = 2131231440;
    public static final int vUnreadPoint = 2131231441;
    public static final int v_divider = 2131231442;
    public static final int v_status_bar_space = 2131231446;
    public static final int v_under_line = 2131231447;
    public static final int vertical_only = 2131231448;
    public static final int view_offset_helper = 2131231449;
    public static final int view_transition = 2131231451;
    public static final int view_tree_lifecycle_owner = 2131231452;
    public static final int view_tree_saved_state_registry_owner = 2131231453;
    public static final int view_tree_view_model_store_owner = 2131231454;
    public static final int visible = 2131231455;
    public static final int visible_removing_fragment_view_tag = 2131231456;
    public static final int vs_content = 2131231457;
    public static final int vs_status_layout = 2131231458;
    public static final int vs_title = 2131231459;
    public static final int west = 2131231460;
    public static final int wide = 2131231461;
    public static final int withinBounds = 2131231463;
    public static final int wrap = 2131231464;
    public static final int wrap_content = 2131231465;
    public static final int wrap_content_constrained = 2131231466;
    public static final int x_left = 2131231468;
    public static final int x_right = 2131231469;
    /**
     * zero_corner_chip holds 2131231470, the largest value in the file, and ends the ascending
     * run. Every field declared after it has a smaller value.
     */
    public static final int zero_corner_chip = 2131231470;
    /**
     * The fields from here to the end are out of value order. Each one takes a value from a gap
     * left in the run above, so none repeats an earlier value. For example, iv_avatar (2131230996)
     * falls between iv_arrow (2131230995) and iv_btn_back (2131230999). Reading the fields in
     * declaration order gives 2131230996 right after 2131231470.
     */
    public static final int iv_avatar = 2131230996;
    /**
     * iv_btn_close (2131231000) directly follows iv_btn_back (2131230999) in value. iv_preview
     * (2131231011) falls between iv_icon (2131231009) and jumpToEnd (2131231021).
     */
    public static final int iv_btn_close = 2131231000;
    public static final int iv_preview = 2131231011;
    /**
     * layout_bottom_btn (2131231028) falls between layout (2131231025) and left (2131231043).
     * layout_srl and layout_tab (2131231039 and 2131231040) also fall in that same gap.
     */
    public static final int layout_bottom_btn = 2131231028;
    public static final int layout_srl = 2131231039;
    public static final int layout_tab = 2131231040;
    /**
     * mDivider (2131231076) falls between mContentLayout (2131231074) and mLoadingLayout
     * (2131231096). mImgPrivilege and mItemNightMode (2131231081 and 2131231082) also fall in that
     * gap.
     */
    public static final int mDivider = 2131231076;
    public static final int mImgPrivilege = 2131231081;
    public static final int mItemNightMode = 2131231082;
    /**
     * mPlanItemView (2131231099) falls between mLoadingLayout (2131231096) and mTopLayer
     * (2131231106). mTvDiscount (2131231109) lies just past mTopLayer.
     */
    public static final int mPlanItemView = 2131231099;
    public static final int mTvDiscount = 2131231109;
    public static final int mTvPreview = 2131231122;
    public static final int mTvSubscribeDescription = 2131231124;
    public static final int mTxtPrivilegeDescription = 2131231141;
    /**
     * mTxtRefreshTips (2131231143) takes the single free value between mTxtPurchaseResult
     * (2131231142) and mTxtServerAuthCode (2131231144), so those three are consecutive.
     */
    public static final int mTxtRefreshTips = 2131231143;
    /**
     * profile_card (2131231249) fills the only free value between production (2131231248) and
     * progress_circular (2131231250).
     */
    public static final int profile_card = 2131231249;
    public static final int rv_subscription_plan = 2131231270;
    /**
     * tv_btn_buy (2131231400) falls between tvUnread (2131231398) and tv_btn_retry (2131231405).
     * Together with tv_empty_tips and tv_error_tips, the entries from tv_curr_price through
     * tv_expiredDate cover 2131231411 to 2131231416 without a gap.
     */
    public static final int tv_btn_buy = 2131231400;
    public static final int tv_curr_price = 2131231411;
    public static final int tv_desc = 2131231412;
    public static final int tv_discount_percent = 2131231413;
    public static final int tv_expiredDate = 2131231416;
    /**
     * tv_nickname and tv_original_price (2131231422 and 2131231423) fall just before tv_prompt
     * (2131231424). tv_subscription_period (2131231428) and tv_title (2131231431) fall between
     * tv_prompt and tv_value (2131231433).
     */
    public static final int tv_nickname = 2131231422;
    public static final int tv_original_price = 2131231423;
    public static final int tv_subscription_period = 2131231428;
    public static final int tv_title = 2131231431;
    /**
     * v_multi_shimejis (2131231444) falls between v_divider (2131231442) and v_status_bar_space
     * (2131231446). No field uses 2131231443 or 2131231445.
     */
    public static final int v_multi_shimejis = 2131231444;
    /**
     * view_pager (2131231450) fills the gap between view_offset_helper (2131231449) and
     * view_transition (2131231451). It is the last field declared, but its value is not the
     * largest.
     */
    public static final int view_pager = 2131231450;

    /**
     * This is the only constructor. Because it is private and empty, outside code cannot create
     * instances, and every field is read through the class name. Reading a compile-time constant
     * does not trigger class initialization, so this class never needs to be loaded at run time
     * just to supply a value.
     */
    private R$id() {
    }
}
