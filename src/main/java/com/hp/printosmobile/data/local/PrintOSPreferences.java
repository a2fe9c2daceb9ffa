/*
 * Keeps the app's signed-in user, selected organization, feature flags, cached server payloads and
 * small screen-state values as key/value pairs in one shared Preferences store, reached through a
 * lazily created singleton. Setters typically put a value and commit, and getters read it back
 * with a default that stands for "never set". The server configuration arrives as a JSON string
 * through setSupportedVersions, is parsed once by Jackson into the cached VersionsData field, and
 * is then read by the configuration getters, which build default objects when a section is
 * missing. String flags are stored as FeatureFlag names and resolved by isFeatureEnabled, which
 * also honours the global ignore-flags switch and the ENGLISH_ONLY state. Keys for
 * per-organization, per-user, per-site and per-shipment values are built with String.format from
 * templates, and onLogoutCompleted resets the user-scoped keys.
 */
package com.hp.printosmobile.data.local;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.AccountType;
import com.hp.printosmobile.data.remote.models.InviteUserRoleData;
import com.hp.printosmobile.data.remote.models.MergedTodayAndLastWeekData;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.data.remote.models.VersionsData;
import com.hp.printosmobile.data.remote.models.focus.FocusFeedSettingsDataModel;
import com.hp.printosmobile.data.remote.models.focus.FocusOrgUserDataModel;
import com.hp.printosmobile.data.remote.models.focus.FocusPermissionDataModel;
import com.hp.printosmobile.data.remote.models.learnwithhp.LearningCourseData;
import com.hp.printosmobile.data.remote.models.learnwithhp.LearningPlanData;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart.ShipmentSerial;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart.WarehouseInboundExtraShipmentPartsData;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.indigowidget.WidgetType;
import com.hp.printosmobile.presentation.modules.dailyquiz.UserRemotePreferencesData;
import com.hp.printosmobile.presentation.modules.filters.FilterModel;
import com.hp.printosmobile.presentation.modules.insights.kz.KZSupportedFormat;
import com.hp.printosmobile.presentation.modules.invites.InviteUserRoleViewModel;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearnWithHpDataModel;
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearningPlanDataMapper;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreViewModel;
import com.hp.printosmobile.presentation.modules.shared.BusinessUnitThresholds;
import com.hp.printosmobile.presentation.modules.shared.LanguageEnum;
import com.hp.printosmobile.presentation.modules.shared.UserViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning.InboundPartViewModel;
import com.hp.printosmobile.presentation.modules.today.HistogramGraphUtils;
import com.hp.printosmobile.utils.HPStringUtils;
import com.hp.printosmobilelib.core.communications.remote.Preferences;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;
import com.hp.printosmobilelib.core.logging.HPLogConfig;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PrintOSPreferences {

    private static final String TAG = PrintOSPreferences.class.getName();


    /**
     * Application context captured by the constructor; used to resolve the string resources behind
     * the language and server checks.
     */
    private final Context context;
    /**
     * Static handle to the backing store, assigned in the constructor. The static methods
     * getBaseOrganizationId and saveUnitSystem use it directly, so getInstance must have run at
     * least once before they are called, or this field is still null.
     */
    private static Preferences sPreferences;
    /**
     * Singleton slot filled by the first getInstance call and returned by later calls.
     */
    private static PrintOSPreferences sSharedPrintOSPreferences;
    /**
     * Parsed copy of the KEY_SUPPORTED_VERSIONS JSON. It stays null until getVersionsData parses
     * successfully, and setSupportedVersions sets it back to null so the next read parses the new
     * text.
     */
    VersionsData data = null;

    /**
     * Static unit-system slot that getUnitSystem returns when it is set; saveUnitSystem sets it
     * back to null before storing a new value.
     */
    private static PreferencesData.UnitSystem cacheUnitSystem;


    //Keys
    public static final String DEFAULT_ARR_SERILAIZE_VALUE = "[]";
    private static final String KEY_PHONE_NUMBER = "phoneNumber";
    private static final String KEY_USER_EMAIL = "key_user_email";
    private static final String KEY_LOGIN_USER_ID = "LoggedInUserID";
    private static final String KEY_USER_ROLES = "LoggedInUserRoles";
    private static final String KEY_USER_COUNTRY_CODE = "LoggedInUserCountryCode";
    private static final String KEY_LOGIN_USER_FIRST_NAME = "LoggedInUserFirstName";
    private static final String KEY_LOGIN_USER_LAST_NAME = "LoggedInUserLastName";
    private static final String KEY_LOGIN_USER_DISPLAY_NAME = "LoggedInUserDisplayName";

    private static final String KEY_BASE_ORGANIZATION_ID = "baseOrganizationId";

    private static final String KEY_DEVICE_GCM_TOKEN = "deviceGCMToken";

    private static final String KEY_IS_THREE_D_ORG = "KEY_IS_THREE_D_ORG";
    private static final String KEY_THREE_D_BU_FEATURE_FLAG = "KEY_THREE_D_BU_FEATURE_FLAG";


    private static final String KEY_CHAT_USER_MEMBER_IN_ORGANIZATION = "user_member_in_org";
    private static final String KEY_LAST_VERSION_CHECKING_TIME = "lastVersionCheckinTime";
    private static final String KEY_USER_HP_REGION = "userHpRegion";
    private static final String KEY_IGNORE_FLAGS = "ignore_flags_config";
    private static final String IGNORE_FEATURE_FLAG_FOR_SWITCH_SERVER = "ignore_feature_flag_for_switch_server";
    private static final String KEY_DID_SHOW_WARNING_DIALOG = "didShowWarningDialog";
    private static final String KEY_SUPPORTED_VERSIONS = "supportedVersions";
    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";
    private static final String KEY_LAST_SAVED_USER_LOCATION = "LAST_SAVED_LOCATION";
    private static final String KEY_FAKE_USER_LOCATION = "FAKE_LOCATION";


    /**
     * The %s slot is filled with the saved organization id, so each organization keeps its own
     * selected warehouse name and id.
     */
    private static final String SELECTED_WAREHOUSE_NAME_KEY = "SELECTED_WAREHOUSE_NAME_%s_KEY";
    private static final String SELECTED_WAREHOUSE_EUID_KEY = "SELECTED_WAREHOUSE_EUID_%s_KEY";


    /**
     * Key for the name of the lookup text file; getNsLookupTextFileName falls back to
     * HPID_NSLOOKUP when it is unset.
     */
    private static final String NSLOOKUP_FILE_NAME = "nslookup_file_name";

    /**
     * Holds the Jackson JSON of the last InviteUserRoleData; resetInviteUserRoleCache writes ""
     * here, which getInviteUserRoleCache reads as no cache.
     */
    private static final String CACHED_INVITE_USER_ROLE_DATA_KEY = "cached_invite_user_role_data_key";
    private static final String CACHED_INVITE_USER_ROLE_DATA_TIME_KEY = "cached_invite_user_role_data_time_key";


    /**
     * Holds the Jackson JSON array of PartNumber items; removed together with its update-time key
     * by clearTTPartNumberCache.
     */
    private static final String TT_ALL_PARTS_KEY = "TT_ALL_PARTS";
    private static final String TT_ALL_PARTS_LATEST_UPDATE_TIME_KEY = "TT_ALL_PARTS_LATEST_UPDATE_TIMESTAMP";
    private static final String TT_PARALLEL_SCANNING_INVALID_DIALOG_LAST_SHOWN_TIME_DAYS = "tt_parallel_scanning_invalid_dialog_last_shown_time_days";
    /**
     * The warehouse templates below take, in order, the organization id, shipment id, part number
     * and then a part id, serial or part name, so each value is kept apart per organization,
     * shipment and part.
     */
    private static final String WAREHOUSE_SHIPMENT_MARK_EDITED_KEY = "warehouse_shipment_mark_edited_key_%s_%s_%s";
    private static final String WAREHOUSE_SHIPMENT_PART_EDITED_KEY = "warehouse_shipment_part_edited_key_%s_%s_%s_%s";
    private static final String WAREHOUSE_SHIPMENT_PART_QUANTITY_RECEIVED_KEY = "warehouse_shipment_part_quantity_received_key_%s_%s_%s_%s";
    private static final String WAREHOUSE_SHIPMENT_PART_SCANNED_SERIAL_KEY = "warehouse_shipment_part_scanned_serial_key_%s_%s_%s_%s";
    private static final String WAREHOUSE_SHIPMENT_PART_SCANNED_ADDITIONAL_SERIAL_KEY = "warehouse_shipment_part_scanned_additional_serial_key_%s_%s_%s_%s";
    private static final String WAREHOUSE_SHIPMENT_PART_SCANNED_ADDITIONAL_SERIAL_JSON_KEY = "warehouse_shipment_part_scanned_additional_serial_json_key_%s_%s_%s_%s";
    /**
     * Holds a ";"-joined list of additional part names for one organization, shipment and part
     * number.
     */
    private static final String WAREHOUSE_SHIPMENT_ADDITIONAL_PARTS_KEY = "warehouse_shipment_additional_parts_key_%s_%s_%s";
    /**
     * Same text as WAREHOUSE_SHIPMENT_ADDITIONAL_PARTS_KEY with a fourth slot for the part name,
     * holding the Jackson JSON of that part's PartNumberData.
     */
    private static final String WAREHOUSE_SHIPMENT_ADDITIONAL_PART_JSON_KEY = "warehouse_shipment_additional_parts_key_%s_%s_%s_%s";
    private static final String USER_API_LAST_REQUESTED_TIME_KEY = "user_api_last_requested_time_key";
    private static final String KEY_TT_PACK_AND_SCAN_HINT_DISPLAY = "TT_PACK_AND_SCAN_HINT_DISPLAY";

    private static final String FOCUS_COMMENT_MAX_LENGTH = "focus_comment_max_length";

    private static final String INTRA_DAILY_UPDATE_AUTO_SUBSCRIPTION_VERSION = "intra_daily_update_auto_subscription_version";

    private static final String INVITE_ALL_SUPPRESS_KEY = "invite_all_suppress_key";
    private static final String BEAT_COINS_PER_INVITE_KEY = "beat_coins_per_invite_key";
    private static final String INVITE_POPUP_DISPLAY_COUNTER_KEY = "invite_popup_display_counter_key";

    private static final String SMS_ENABLED_KEY = "sms_enabled_key";

    private static final String FOCUS_FEATURE_ENABLED = "focus_feature_enabled";

    private static final String FOCUS_POST_MAX_LENGTH = "focus_post_max_length";
    /**
     * Returned by getFocusPostMaxLength when no maximum has been stored.
     */
    private static final long DEFAULT_FOCUS_POST_MAX_LENGTH = 1000;

    private static final String VERSION_NAME_PREF = "version_name_pref";
    private static final String SWITCH_SERVER_DIALOG_OPENED = "SWITCH_SERVER_DIALOG_OPENED";

    private static final String RATE_STATUS_PREF = "rate_status_pref";
    private static final String RATE_DIALOG_RECURRING_PREF = "rate_dialog_recurring_pref";
    private static final String RATE_DIALOG_DATE_SHOWN_PREF = "rate_dialog_date_shown_pref";
    /**
     * Day-only format, so the rate dialog interval is counted in whole calendar days.
     */
    private static final String RATE_DIALOG_DATE_FORMAT = "dd-MM-yyyy";

    private static final String IS_FIRST_LAUNCH_KEY = "isFirstLaunchKey";

    /**
     * The %s slot takes the saved organization id. With the %s removed, this text is also a prefix
     * of SIM_SITE_NAME keys, so the prefix sweep in onLogoutCompleted matches both families.
     */
    private static final String SIM = "sim_selected_site_%s";
    /**
     * Filled with the saved organization id and then the customer organization id, so the choice
     * is kept per pair of organizations.
     */
    private static final String CHANNEL_VIEWING_CUSTOMER = "is_channel_viewing_its_customer_%s_%s";
    private static final String SIM_SITE_NAME = "sim_selected_site_name_%s";
    private static final String SCITEX_SIM_SITE = "scitex_sim_site_%s";
    private static final String SIM_EXTERNAL_USER = "sim_external_user";

    private static final String SIM_DASHBOARD_WAS_OPENED = "sim_dashboard_was_opened";

    private static final String KEY_SUPPLIES_SETTINGS_SCANNING_METHOD = "SUPPLIES_SETTINGS_SCANNING_METHOD";
    private static final String PRIVACY_CONSENT_LIST = "PRIVACY_CONSENT_LIST";

    private static final String PRINT_OS_ASK_A_QUESTION_FEATURE_FLAG = "print_os_ask_a_question_feature_flag";

    private static final String PRINT_OS_SUPPORT_APP_LIST_FEATURE_FLAG = "print_os_support_app_list_feature_flag";

    private static final String SIM_SCANNING_FEATURE_FLAG = "sim_scanning_feature_flag";

    private static final String KZ_LAST_SELECTED_BU = "kz_last_selected_bu";

    /**
     * Filled with the saved organization id; setFullCycleCountScreenOpened stores a string value
     * under it.
     */
    private static final String FULL_CYCLE_COUNT_OPENED = "full_cycle_count_opened_on_%s";

    private static final String LAST_SESSION_VALIDATION_TIME = "last_valid_session_time";


    /**
     * Day-only format shared by the target-view and device-rename date stamps, so their intervals
     * compare calendar days.
     */
    public static final String TARGET_VIEW_SHOWN_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Filled with the caller's prefix, giving keys such as "date_" followed by that prefix.
     */
    private static final String TARGET_VIEW_SHOWN_KEY_FORMAT = "date_%s";

    private static final String SELECTED_BUSINESS_UNIT = "selected_business_unit";

    private static final String ON_PAUSE_TIME_STAMP_KEY = "on_pause_time_stamp_key";

    private static final String KEY_HAS_INDIGO_GBU_ENABLED = "has_indigo_gbu_key";
    private static final String KEY_FILTER_SEARCH_BOX_DEVICE_COUNT = "filter_search_box_device_coount_key";
    private static final String KEY_CLOSED_SERVICE_CALLS_DAYS = "closed_service_calls_days";
    private static final String SELECTED_INVITE_USER_ROLE_KEY_ID = "selected_invite_user_role_key_id";
    private static final String SELECTED_INVITE_USER_ROLE_KEY_NAME = "selected_invite_user_role_key_name";
    private static final String SELECTED_INVITE_USER_ROLE_KEY_TYPE = "selected_invite_user_role_key_type";
    private static final String INVITES_WITH_COINS_KEY = "invites_with_coins_key";
    private static final String HISTOGRAM_GRAPH_ENABLED_KEY = "histogram_graph_enabled_key";
    private static final String COLOR_BEAT_MARKETPLACE_VIDEO_AUTO_PLAYED = "color_beat_marketplace_video_auto_played";
    private static final String CHINA_LOGGING_ENABLED_KEY = "china_logging_enabled";

    private static final String PRINT_OS_LEARN_FEATURE_FLAG = "PRINT_OS_LEARN_FEATURE_FLAG";


    /**
     * The two chart-type keys hold raw strings that HistogramGraphUtils.HistogramChartType.from
     * turns back into a chart type.
     */
    private static final String HISTOGRAM_DAY_CHART_KEY = "histogram_day_chart_key";
    private static final String HISTOGRAM_SHIFT_CHART_KEY = "histogram_shift_chart_key";
    private static final String HISTOGRAM_NUMBER_OF_SHIFTS_KEY = "histogram_number_of_shifts_key";
    /**
     * Holds a free-text list of equipment names that isYTDGraphSupported searches
     * case-insensitively.
     */
    private static final String YTD_GRAPH_SUPPORTED_EQUIPMENTS = "ytd_graph_supported_equipments";

    private static final String KEY_KPI_BREAKDOWN_REPORT_ENABLED = "kpi_breakdown_report_enabled";

    private static final String KEY_KPI_EXPLANATION_ENABLED = "kpi_explanation_enabled";

    private static final String KEY_REFER_A_FRIEND_ENABLED = "refer_to_friend_enabled";
    private static final String KEY_REFER_A_FRIEND_URL = "refer_to_friend_url";
    private static final String KEY_BEAT_COINS_FEATURE_ENABLED = "beat_coin_feature_enabled";

    private static final String KEY_WEEK_INCREMENTAL_ENABLED = "week_incremental_enabled";

    /**
     * Display timing for NPS notification
     */
    private static final String NPS_NOTIFICATION = "key_nps_notification";
    private static final String NPS_DISPLAY_TIMING = "key_nps_display_timing";
    /**
     * Fallback used when the server sends no NPS section or sends it without the enabled value.
     */
    private static final boolean NPS_FEATURE_ENABLED = false;
    /**
     * Fallback minimum display interval used by getNPSMinDisplayTimeInterval when the server value
     * is missing.
     */
    private static final int NPS_MIN_DISPLAY_TIME_INTERVAL = 7;

    private static final String UNIT_SYSTEM_PREF = "unit_system";
    private static final String INSIGHTS_JAMS_ENABLED = "insights_jamsEnabled";
    private static final String INSIGHTS_FAILURES_ENABLED = "insights_failuresEnabled";
    private static final String INSIGHTS_TAB_VERSION = "insights_tabVersion";

    private static final String DAILY_QUIZ_QUESTIONS_STRING_LOCAL_DATA_PREF_KEY = "DAILY_QUIZ_QUESTIONS_STRING_LOCAL_DATA_PREF_KEY";
    private static final String DAILY_QUIZ_LOCALIZED_QUESTIONS_STRING_LOCAL_DATA_TIME_TAG_PREF_KEY = "DAILY_QUIZ_LOCALIZED_QUESTIONS_STRING_LOCAL_DATA_TIME_TAG_PREF_KEY";
    private static final String KEY_PRESS_NAME_CHANGE_TIME_STAMP = "KEY_PRESS_NAME_CHANGE_TIME_STAMP";

    private static final String KEY_FOCUS_ALL_ORG_USERS = "FOCUS_ALL_ORG_USERS";
    private static final String KEY_FOCUS_ALL_ORG_USERS_LAST_UPDATE_TIME = "_FOCUS_ALL_ORG_USERS_LAST_UPDATE_TIME";
    private static final String KEY_FOCUS_FEED_SETTINGS_DM = "KEY_FOCUS_FEED_SETTINGS_DM";

    private static final String SCTIEX_C500_MODELS_LIST = "SCTIEX_C500_MODELS_LIST";

    private static final String MOBILE_PRIVACY_VERSION = "MOBILE_PRIVACY_VERSION";
    private static final String MOBILE_PRIVACY_VERSION_DEFAULT = "v1";
    private static final String DATA_COLLECTION_COMPLETED = "DATA_COLLECTION_COMPLETED";

    private static final String NOTIFICATION_DISMISS_CLARIFICATION_SHOWN = "notification_dismiss_clarification_shown";
    private static final String SCITEX_SHIFT_FEATURE_FLAG = "scitex_shift_feature_flag";
    private static final String USER_PERSONA_TYPES = "user_persona_types";

    private static final String INTERCOM_FEATURE_ENABLED = "intercom_carousel_feature_enabled";
    private static final String INTERCOM_CAROUSEL_SCREENS = "intercom_carousel_screens";
    private static final String INTERCOM_CAROUSEL_SCREEN_SEEN = "intercom_carousel_seen_%s_%s";

    /**
     * Holds the Jackson JSON of FocusPermissionDataModel; "{}" stands for an empty model.
     */
    private static final String KEY_FOCUS_PERMISSIONS = "_FOCUS_PERMISSIONS";
    private static final String TT_OUTBOUND_SELECTED_PAGE_INDEX_PER_USER = "tt_outbound_selected_page_index_%s";

    private static final String LFPRO_JOBS_INCLUDE_PRINTER_ROUTINES = "include_printer_routines";

    private static final String KEY_CONVERT_SCITEX_UNIT_SYSTEM_FLAG = "convert_scitex_unit_system_flag";
    private static final String KEY_LATEX_OTHER_SUPPLIES_FLAG = "latex_other_supplies_flag";
    private static final String ENABLED_SNOWFALL_FLAG = "snowfall_flag";
    private static final String FORCE_ROLL_FEATURE_FLAG = "force_roll_feature_flag";
    private static final String CASE_CREATION_FEATURE_FLAG = "case_creation_feature_flag";

    private static final String MARKET_FIT_POPUP_ENABLED_KEY = "market_fit_popup_enabled";
    private static final String MARKET_FIT_POPUP_DATE_SHOWN_PREF = "market_fit_popup_date_shown_pref";

    private static final String BEAT_COINS_REWARD_POPUP_ENABLED_KEY = "beat_coins_reward_popup_enabled_key";
    private static final String HAS_INDIGO_DIVISION = "key_has_indigo_division";

    /**
     * Filled with the saved organization id so the message is tracked per organization.
     */
    private static final String RUSSIAN_LOCAL_KEY = "RUSSIAN_LOCAL_KEY_%s";
    private static final String IS_CREATE_SITE_HIDDEN_KEY = "is_create_site_hidden_key";
    private static final String SITE_CREATION_STRING_LOCAL_DATA_PREF_KEY = "site_creation_string_local_data_pref_key";
    private static final String SITE_CREATION_STRING_LOCAL_DATA_TIME_TAG_PREF_KEY = "site_creation_string_local_data_time_tag_pref_key";

    /**
     * Returned by getLowImpressionPrintVolume when no volume has been stored.
     */
    private static final int LOW_IMPRESSION_DEFAULT_VALUE = 30000;
    private static final String LOW_PRINT_VOLUME_KEY = "low_print_volume_key";
    private static final String KEY_HAS_STORE_ACCOUNT = "has_store_account";
    private static final String KEY_RECOGNITION_NOT_FIRST_VISIT = "recognition_not_first_visit";
    private static final String KEY_RECOGNITION_MONTHLY_TRANSFER_AMOUNT = "recognition_monthly_transfer_amount";
    private static final int RECOGNITION_MONTHLY_TRANSFER_AMOUNT_DEFAULT = 100;
    private static final String DAILY_QUIZ_COINS = "quiz_coins_amount";
    /**
     * Daily quiz coin amount returned when the server has not provided one.
     */
    private static final int DAILY_QUIZ_COINS_AMOUNT_DEFAULT = 30;
    private static final String DAILY_QUIZ_FEATURE_ENABLED = "quiz_feature_enabled";
    private static final String PRINT_VOLUME_TREND_KEY = "PRINT_VOLUME_TREND_KEY";
    private static final String PRINT_VOLUME_TREND__TAG_KEY = "PRINT_VOLUME_TREND__TAG_KEY";
    private static final String COLORBEAT_ALERT_CARD_DISMISS_END_TIME = "COLORBEAT_ALERT_CARD_DISMISS_END_TIME";
    private static final String COLOR_BEAT_CARD_HIDDEN = "color_beat_card_hidden";
    private static final String SESSION_NUMBER_MARKET_FIT = "session_number_market_fit";
    private static final String OEE_POPUP_DATE_SHOWN_PREF = "oee_popup_date_shown_pref";
    private static final String KEY_APP_ALLOWS_COINS = "app_allows_coins";

    private static final String DAILY_BEAT_COINS_INCREMENT_KEY = "beat_coins_increment_key";
    private static final String BEAT_COINS_POPUP_SHOWN_CONSECUTIVE_DAYS_COUNT = "beat_coins_popup_shown_consecutive_days_count";


    private static final String SESSION_NUMBER = "SESSION_NUMBER";

    private static final String KEY_SERVICE_CENTER_ENABLED_KEY = "service_center_enabled_key";
    private static final String TIME_OF_GETTING_LFPRO_MODELS = "TIME_OF_GETTING_LFPRO_MODELS";
    /**
     * Separator for the track-and-trace serial and part lists. Lists are written with a trailing
     * ";", which String.split drops, so "A;B;" reads back as ["A", "B"].
     */
    private static final String TRACK_TRACE_DELIMITER = ";";
    private static final String CORRECTIVE_ACTIONS_ENABLED = "corrective_actions_enabled";
    private static final String WQ_OVERLAY_PERMISSION_LAST_SHOWN_TIMESTAMP = "WQ_OVERLAY_PERMISSION_LAST_SHOWN_TIMESTAMP";
    private static final String WQ_OVERLAY_PERMISSION_INTERVAL_DAYS_KEY = "WQ_OVERLAY_PERMISSION_INTERVAL_DAYS";
    /**
     * Fallback interval, in days, for the overlay permission prompt, used both by
     * getWQDefaultOverlayPermissionIntervalDays and by the default weekly quest configuration.
     */
    private static final int WQ_OVERLAY_PERMISSION_INTERVAL_DAYS_DEF_VALUE = 60;
    private static final String FORCE_NOTIFICATION_REGISTRATION_CALL = "FORCE_NOTIFICATION_REGISTRATION";
    private static final String WQ_FUTURE_COUNTDOWN_ENDTIME = "WQ_FUTURE_COUNTDOWN_ENDTIME";
    private static final String INDIGO_LIVE_CARD_DISMISS_END_TIME = "indigo_live_card_dismiss_end_time";
    private static final String INDIGO_LIVE_CARD_ROUND_START_TIME = "indigo_live_card_round_start_time";
    private static final String INDIGO_PQ_QUIZ_FEATURE_FLAG = "indigo_pq_quiz_feature_flag";
    private static final String INDIGO_PQ_QUIZ_BEAT_COIN_REWARD = "indigo_pq_quiz_beat_coin_reward";
    private static final String INDIGO_PQ_QUIZ_REDEMPTION_ATTEMPTS_PER_DAY = "indigo_pq_quiz_redemption_attempts_per_day";
    private static final String CLICKS_REPORT_FORMAT = "CLICKS_REPORT_FORMAT";
    private static final String CLICKS_REPORT_TPI = "CLICKS_REPORT_TPI";
    private static final String HPID_NSLOOKUP = "locate.example";
    private static final String RANKING_LEADERBOARD_ENABLED = "ranking_leaderboard_enabled";
    /**
     * Filled with the selected site id and a week number; clearLikesNumberInWeekMap removes "_%d"
     * from this text to get the per-site prefix, so stored weeks of one site can be found by
     * prefix.
     */
    private static final String RANKING_LEADERBOARD_SELECTED_SITE_AND_WEEK_NUMBER = "selected_site_%s_week_number_%d";
    private static final String INVITE_FEATURE_FLAG = "invite_feature_flag";
    private static final String RANKING_LEADERBOARD_INCOGNITO_RANDOM_NAMING_ENABLED = "ranking_leaderboard_incognito_random_naming_enabled";
    private static final String RANKING_LEADERBOARD_FEATURE_OPEN_DAYS_LIMIT = "ranking_leaderboard_feature_open_days_limit";

    private static final String GLIDE_CLEAR_CACHE_DATE = "GLIDE_CLEAR_CACHE_DATE";
    private static final String GOOGLE_PLAY_SERVICES_STATUS = "google_play_services_status";
    /**
     * Prefix that saveWidgetLastRefreshTime completes with the WidgetType constant name, giving
     * one refresh time per widget type.
     */
    private static final String WIDGET_LAST_REFRESH_TIME = "appwidget_refresh_time_";

    /**
     * The next three keys are written together by saveValidationParams; each getter takes the
     * caller's default for the unset case.
     */
    private static final String MOVE_TO_HOME_TIME_KEY = "moveToHomeMins";
    private static final String CHECK_COOKE_EXPIRY_TIME_KEY = "checkCookieExpiryHrs";
    private static final String SHOW_VALIDATION_TOAST_KEY = "showToastMessage";

    private static final int RANKING_LEADERBRD_FEATURE_OPEN_DEFAULT_DAYS_LIMIT = 30;
    /**
     * Filled with a language, so each language keeps its own cached map and its own timestamp.
     */
    private static final String LOCALIZED_STRING_MAP_CACHE_TIMESTAMP = "localized_string_map_cache_timestamp_%s";
    private static final String LOCALIZED_STRING_MAP = "localized_string_map_%s";
    private static final String GO_LINK_MAP = "go_link_map";
    private static final String GO_LINK_MAP_CACHE_TIMESTAMP = "go_link_map_cache_timestamp";

    private static final String WEEKLY_QUEST_CONTROL_FLAG = "WEEKLY_QUEST_CONTROL_FLAG";
    private static final String IS_WEEKLY_QUEST_FEATURE_ENABLED = "WEEKLY_QUEST_FEATURE";
    private static final String LEARN_WITH_HP_CACHE_KEY = "LEARN_WITH_HP_CACHE_KEY";
    private static final String LEARN_WITH_HP_CACHE_COURSE = "LEARN_WITH_HP_CACHE_COURSE";
    private static final String LEARN_WITH_HP_CACHE_LP = "LEARN_WITH_HP_CACHE_LP";
    private static final String LEARN_WITH_HP_CACHE_TIMESTAMP = "LEARN_WITH_HP_CACHE_TIMESTAMP";

    /**
     * Default thresholds read by getThresholds when a business unit has no stored value: success
     * 80, average 70, fail 50.
     */
    private static final int AVERAGE_THRESHOLD_DEF = 70;
    private static final String AVERAGE_THRESHOLD_KEY = "average_threshold_key";
    private static final int SUCCESS_THRESHOLD_DEF = 80;
    private static final String SUCCESS_THRESHOLD_KEY = "success_threshold_key";
    private static final int FAIL_THRESHOLD_DEF = 50;

    /**
     * Returns true whatever is stored under HISTOGRAM_GRAPH_ENABLED_KEY.
     */
    public boolean isHistogramGraphEnabled() {
        return true;
    }

    /**
     * Single-entry cache for getThresholds, holding the thresholds of the last requested unit;
     * setThresholds sets it to null after writing.
     */
    private BusinessUnitThresholds thresholds;

    private static final String FAIL_THRESHOLD_KEY = "fail_threshold_key";
    private static final String PERSONA_APP_LAUNCHES = "persona_app_launches";
    private static final String PERSONA_POPUP_SHOWN = "persona_popup_shown";

    private static final String USER_PERSONA_JOB_TITLE = "USER_PERSONA_JOB_TITLE";

    private static final String PERSONA_TYPES_STRING_SEPARATOR = ",";

    /**
     * Milliseconds in one day, 24 * 60 * 60 * 1000 = 86,400,000; getSiteCreationStringLocalData
     * divides elapsed milliseconds by it to get whole days.
     */
    private static final long MILLI_SECONDS_TO_DAY_RATIO = 24 * 60 * 60 * 1000;
    private static final String DEFAULT_ENGLISH_NPS_TEXT = "How likely are you to recommend HP Indigo"
            + " to a colleague ?";

    /**
     * Separator handed to HPStringUtils.getStringBeforeRegex by getLanguageCode when deriving a
     * language code from a stored language tag.
     */
    private static final String LANGUAGE_SPLIT_REGEX = "-";
    private static final String LANGUAGE_PREFERENCE = "Language";
    private static final String LANGUAGE_INVITES_PREFERENCE = "language_invites_preference";

    private static final String HPID_FEATURE_FLAG_ENABLED = "hpid_enabled";

    private static final String DAILY_QUIZ_DEFAULT_STORE_IMAGE_1_URL = "https://store.example/Images/banner1.jpg";
    private static final String DAILY_QUIZ_DEFAULT_STORE_IMAGE_2_URL = "https://store.example/Images/banner2.jpg";
    /**
     * Fallback list returned by getStoreAccountImages when the server configuration has no daily
     * quiz section.
     */
    private final List<String> STORE_ACCOUNT_IMAGES = Arrays.asList(
            DAILY_QUIZ_DEFAULT_STORE_IMAGE_1_URL, DAILY_QUIZ_DEFAULT_STORE_IMAGE_2_URL);

    /**
     * The two persona defaults below fill the persona configuration that getPersonaData builds
     * when the server sends none: 30 coins and 30 app launches.
     */
    private static final int PERSONA_DEFAULT_COINS_REWARD = 30;
    private static final Integer PERSONA_DEFAULT_APP_LAUNCHES_COUNT = 30;


    /**
     * Rate dialog period returned when none has been stored.
     */
    private static final int RATE_DIALOG_RECURRING_DEF_VALUE = 90;


    /**
     * These two defaults are returned both when the value is unset and when the stored value is 0.
     */
    private static final int INVITE_COUNTER_DEF_VALUE = 3;
    private static final int BEAT_COINS_PER_INVITE_DEF_VALUE = 25;
    private static final String SEND_INVITES_TIMING = "key_send_invites_display_timing";
    private static final String BETA_TESTER_NOTIFICATION = "beta_testers_notification";


    private static final String LFPRO_MODELS_DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";


    /**
     * Its presence, not its value, tells isAppAnalyticsConsentSet whether the user has answered
     * the analytics question.
     */
    private static final String APP_ANALYTICS_ENABLED = "MOBILE_ANALYTICS_ENABLED_";

    /**
     * Kept apart from KEY_KPI_BREAKDOWN_REPORT_ENABLED, so the state-distribution and
     * breakdown-report flags each read and write their own stored value.
     */
    private static final String STATE_DISTRIBUTION_ENABLED_KEY = "state_distribution_enabled";

    private static final String INDIGO_NETWORKING_BANNER_FEATURE_KEY = "indigo_networking_banner_feature_flag";
    private static final String DAILY_BEAT_COIN_CLAIM_FEATURE_KEY = "daily_beat_coins_feature_flag_key";


    /**
     * Fallbacks for the quiz reward amount and daily claim limit when the server has not set them.
     */
    private static final int INDIGO_PQ_QUIZ_DEFAULT_MAX_REDEMPTION_ATTEMPTS = 10;
    private static final int INDIGO_PQ_QUIZ_DEFAULT_REWARD = 10;


    /**
     * Fallbacks for the live card configuration: a 60-minute round and 7 days of dismissal.
     */
    private static final int INDIGO_LIVE_COUNT_DOWN_MINS_DEFAULT = 60;
    private static final int INDIGO_LIVE_DAYS_TO_SHOW_DEFAULT = 7;

    private static final int OEE_BANNER_DISPLAY_TIME_INTERVAL_DAYS = 30;
    private static final int PARALLEL_SCANNER_INVALID_DIALOG_DISPLAY_TIME_INTERVAL_DAYS = 30;


    private static final String REALTIME_REFRESH_ENABLED = "realtime_refresh_enabled";
    private static final String TODAY_GRAPH_SUPPORTED_EQUIPMENTS = "today_graph_supported_equipments";

    private static final String PROFILE_IMAGE = "profile_image_url";

    private static final String TODAY_GRAPH_ENABLED_KEY = "today_graph_enabled";
    private static final String TODAY_GRAPH_DATE = "today_graph_data";
    private static final String TODAY_GRAPH_IDENTIFIER = "today_graph_identifier";
    private static final String REALTIME_REFRESH_RATE = "realtime_refresh_rate";

    private static final String MARKET_FIT_DATE_FORMAT = "dd-MM-yyyy";

    /**
     * Cached site creation data older than this many days is treated as absent by
     * getSiteCreationStringLocalData.
     */
    private static final int SITE_CREATION_CACHE_PERIOD_DAYS = 7;


    /**
     * Shortcut that passes the application context from PrintOSApplication.
     */
    public static PrintOSPreferences getInstance() {
        return getInstance(PrintOSApplication.getAppContext());
    }

    /**
     * Creates the instance on the first call; later calls return that same instance and ignore
     * their context argument.
     */
    public static PrintOSPreferences getInstance(Context context) {
        if (sSharedPrintOSPreferences == null) {
            // The application context is taken so the long-lived singleton keeps no reference to a
            // short-lived screen.
            sSharedPrintOSPreferences = new PrintOSPreferences(context.getApplicationContext());
        }
        return sSharedPrintOSPreferences;
    }


    /**
     * Also assigns the static sPreferences handle, which the static methods of this class depend
     * on.
     */
    private PrintOSPreferences(Context context) {
        sPreferences = Preferences.getInstance(context);
        this.context = context;
    }

    /**
     * The unit is stored by its getName value, so a null argument cannot be saved;
     * getSelectedBusinessUnit maps the stored name back with BusinessUnitEnum.from.
     */
    public void saveSelectedBusinessUnit(BusinessUnitEnum selectedBusinessUnitEnum) {
        sPreferences.put(SELECTED_BUSINESS_UNIT, selectedBusinessUnitEnum.getName());
        sPreferences.commit();
    }

    public BusinessUnitEnum getSelectedBusinessUnit() {
        // Reads with a null default, so an unset value and the "" written by onLogoutCompleted
        // both go through BusinessUnitEnum.from.
        return BusinessUnitEnum.from(sPreferences.getString(SELECTED_BUSINESS_UNIT, null));
    }

    /**
     * Saves the user's info from the user entity to the preferences
     *
     * @param user {@link UserData.User}
     */

    public void saveUserInfo(UserData.User user) {
        // A null user leaves the previously stored user fields untouched.
        if (user == null) {
            return;
        }
        sPreferences.put(KEY_LOGIN_USER_ID, user.getUserId());
        sPreferences.put(KEY_LOGIN_USER_FIRST_NAME, user.getFirstName());
        sPreferences.put(KEY_LOGIN_USER_LAST_NAME, user.getLastName());
        sPreferences.put(KEY_LOGIN_USER_DISPLAY_NAME, user.getDisplayName());
        // Missing email, country and phone are stored as "", so getUserInfo hands out "" rather
        // than null for them.
        String email = user.getPrimaryEmail() != null ? user.getPrimaryEmail() : "";
        sPreferences.put(KEY_USER_EMAIL, email);
        String countryCode = "";
        // The country code is taken only when both the address and its country are present.
        if (user.getAddress() != null && user.getAddress().getCountry() != null)
            countryCode = user.getAddress().getCountry();
        sPreferences.put(KEY_USER_COUNTRY_CODE, countryCode);
        String phone = user.getPrimaryPhone() != null ? user.getPrimaryPhone() : "";
        sPreferences.put(KEY_PHONE_NUMBER, phone);
        sPreferences.commit();
        // Runs after commit because saveUserInfo() rebuilds the user from the stored keys via
        // getUserInfo and copies the user id just written into the store's own user slot.
        saveUserInfo();
    }

    /**
     * An empty stored user id means no user; onLogoutCompleted writes "" to that key, so this
     * turns false after logout.
     */
    public boolean hasUserInfo() {
        return !TextUtils.isEmpty(sPreferences.getString(KEY_LOGIN_USER_ID, ""));
    }

    /**
     * Builds a fresh view model from the stored strings, each with a "" default, and attaches the
     * organization from getSelectedOrganization; it is never cached, so every call reflects the
     * latest writes.
     */
    public UserViewModel getUserInfo() {
        UserViewModel viewModel = new UserViewModel();
        viewModel.setUserId(sPreferences.getString(KEY_LOGIN_USER_ID, ""));
        viewModel.setDisplayName(sPreferences.getString(KEY_LOGIN_USER_DISPLAY_NAME, ""));
        viewModel.setFirstName(sPreferences.getString(KEY_LOGIN_USER_FIRST_NAME, ""));
        viewModel.setLastName(sPreferences.getString(KEY_LOGIN_USER_LAST_NAME, ""));
        viewModel.setUserRoles(sPreferences.getString(KEY_USER_ROLES, ""));
        viewModel.setEmail(sPreferences.getString(KEY_USER_EMAIL, ""));
        viewModel.setCountryCode(sPreferences.getString(KEY_USER_COUNTRY_CODE, ""));
        viewModel.setPhoneNumber(sPreferences.getString(KEY_PHONE_NUMBER, ""));
        viewModel.setUserOrganization(getSelectedOrganization());
        return viewModel;
    }

    /**
     * Returns null when the key was never written, but "" after setUserHpRegion(null) or after
     * logout.
     */
    public String getUserHpRegion() {
        return sPreferences.getString(KEY_USER_HP_REGION, null);
    }

    public void setUserHpRegion(String userRegion) {
        sPreferences.put(KEY_USER_HP_REGION, userRegion == null ? "" : userRegion);
        sPreferences.commit();
    }


    /**
     * Hands the organization to the store's own saveOrganization, which getSelectedOrganization
     * and getSavedOrganizationId read from.
     */
    public void saveCurrentOrganization(UserData.Context organization) {
        sPreferences.saveOrganization(organization);
    }

    /**
     * Copies the stored user id into the store's dedicated user-id slot; saveUserInfo(User) calls
     * it after committing the user fields.
     */
    public void saveUserInfo() {
        UserViewModel user = getUserInfo();
        sPreferences.saveUserId(user.getUserId());
    }

    /**
     * The organization type is filled from the display-name field, the same field
     * getSelectedOrganization fills from the organization type, so a read-modify-save round trip
     * keeps the type.
     */
    public void saveCurrentOrganization(OrganizationViewModel viewModel) {
        UserData.Context organization = new UserData.Context();
        organization.setId(viewModel.getOrganizationId());
        organization.setType(viewModel.getOrganizationTypeDisplayName());
        organization.setName(viewModel.getOrganizationName());
        sPreferences.saveOrganization(organization);
    }


    /**
     * Read-modify-write: loads the selected organization, replaces the name and saves it back,
     * keeping its id and type.
     */
    public void saveOrganizationName(String organizationName) {
        OrganizationViewModel viewModel = getSelectedOrganization();
        viewModel.setOrganizationName(organizationName);
        saveCurrentOrganization(viewModel);
    }

    /**
     * The base organization id is compared with the saved organization id by
     * isHPUserViewingOtherOrg; logout resets it to "".
     */
    public void setBaseOrganization(String organizationId) {
        sPreferences.put(KEY_BASE_ORGANIZATION_ID, organizationId);
        sPreferences.commit();
    }


    public static String getBaseOrganizationId() {
        return sPreferences.getString(KEY_BASE_ORGANIZATION_ID, null);
    }

    public void saveUserType(String user_type) {
        sPreferences.saveUserType(user_type);
    }

    /**
     * Derived from the stored user type, while getOrgType derives the type from the selected
     * organization.
     */
    public AccountType getAccountType() {
        return AccountType.from(sPreferences.getUserType());
    }

    /**
     * Reads the organization from the Preferences instance for the application context and maps
     * its type string both to the display name and, through AccountType.from, to the account type.
     */
    public OrganizationViewModel getSelectedOrganization() {
        UserData.Context organization = Preferences.getInstance(PrintOSApplication.getAppContext()).getSelectedOrganization();
        OrganizationViewModel viewModel = new OrganizationViewModel();
        viewModel.setOrganizationId(organization.getId());
        viewModel.setOrganizationName(organization.getName());
        viewModel.setOrganizationTypeDisplayName(organization.getType());
        viewModel.setAccountType(AccountType.from(organization.getType()));
        return viewModel;
    }

    /**
     * Returns the cached object when present; otherwise parses the stored JSON with Jackson. An
     * empty or unset value returns null, and a parse failure is logged and returns null with the
     * cache left empty, so the next call tries again.
     */
    public VersionsData getVersionsData() {
        if (data != null)
            return data;
        String supportedVersionData = sPreferences.getString(KEY_SUPPORTED_VERSIONS, null);
        if (!TextUtils.isEmpty(supportedVersionData)) {
            ObjectMapper mapper = new ObjectMapper();
            try {
                data = mapper.readValue(supportedVersionData, VersionsData.class);
                return data;
            } catch (Exception e) {
                HPLogger.e(TAG, "unable to parse the versions data "+e);
                return null;
            }
        }
        return null;
    }

    /**
     * The cache is cleared before the new text is stored, so the next getVersionsData parses this
     * text instead of returning the old object.
     */
    public void setSupportedVersions(String data) {
        this.data = null;
        sPreferences.put(KEY_SUPPORTED_VERSIONS, data);
        sPreferences.commit();
    }


    /**
     * Returns null when the configuration or its send-invites section is missing; callers must
     * handle that case.
     */
    public VersionsData.Configuration.SendInvitesData getSendInvitesData() {
        VersionsData versionsData = getVersionsData();
        if (versionsData != null
                && versionsData.getConfiguration() != null
                && versionsData.getConfiguration().getSendInvitesData() != null) {
            return versionsData.getConfiguration().getSendInvitesData();
        }
        return null;
    }

    /**
     * Returns the server's persona section when present; otherwise a new object with 30 app
     * launches, 30 coins and the ENGLISH_ONLY state, so callers get a non-null result.
     */
    public VersionsData.Configuration.Persona getPersonaData() {
        VersionsData versionsData = getVersionsData();
        if (versionsData != null
                && versionsData.getConfiguration() != null
                && versionsData.getConfiguration().getPersona() != null) {
            return versionsData.getConfiguration().getPersona();
        }

        VersionsData.Configuration.Persona newConfig = new VersionsData.Configuration.Persona();
        newConfig.setAppLaunchesCount(PERSONA_DEFAULT_APP_LAUNCHES_COUNT);
        newConfig.setCoinsReward(PERSONA_DEFAULT_COINS_REWARD);
        newConfig.setState(VersionsData.FeatureFlag.ENGLISH_ONLY);
        return newConfig;
    }

    /**
     * Falls back to a new NPS configuration with the popup disabled, the default interval, a
     * built-in survey address and the default English question text.
     */
    public VersionsData.Configuration.NpsFeature getNPSFeature() {
        VersionsData versionsData = getVersionsData();
        if (versionsData != null
                && versionsData.getConfiguration() != null
                && versionsData.getConfiguration().getNpsFeature() != null) {
            return versionsData.getConfiguration().getNpsFeature();
        }

        VersionsData.Configuration.NpsFeature newConfig = new VersionsData.Configuration.NpsFeature();
        newConfig.setNpsPopupEnabled(NPS_FEATURE_ENABLED);
        newConfig.setNpsMinDisplayTimeInterval(NPS_MIN_DISPLAY_TIME_INTERVAL);
        newConfig.setNpsUrl("https://usestrive.typeform.com/to/uY3ouh");

        newConfig.addLocalizedText(LanguageEnum.EN, DEFAULT_ENGLISH_NPS_TEXT);
        return newConfig;
    }

    /**
     * When the server section exists, missing or empty supported formats and equipment lists are
     * filled in place on the parsed object, so the defaults stay on the cached VersionsData for
     * later calls.
     */
    public VersionsData.Configuration.Insights getInsightsConfigurations() {
        VersionsData versionsData = getVersionsData();
        if (versionsData != null
                && versionsData.getConfiguration() != null
                && versionsData.getConfiguration().getInsights() != null) {
            if (versionsData.getConfiguration().getInsights().getKzSupportedFormats() == null || versionsData.getConfiguration().getInsights().getKzSupportedFormats().isEmpty()) {
                versionsData.getConfiguration().getInsights().setKzSupportedFormats(Collections.singletonList(KZSupportedFormat.PDF.getValue()));
            }

            if (versionsData.getConfiguration().getInsights().getKzSupportedEquipments() == null || versionsData.getConfiguration().getInsights().getKzSupportedEquipments().isEmpty()) {
                versionsData.getConfiguration().getInsights().setKzSupportedEquipments(Collections.singletonList(BusinessUnitEnum.INDIGO_PRESS.getName()));
            }
            return versionsData.getConfiguration().getInsights();
        }

        VersionsData.Configuration.Insights newConfig = new VersionsData.Configuration.Insights();
        newConfig.setJamsEnabled(true);
        newConfig.setFailuresEnabled(true);
        newConfig.setBadgeVersion(null);
        newConfig.setKzSupportedFormats(Collections.singletonList(KZSupportedFormat.PDF.getValue()));

        // With no server section, the search flag is OFF unless the global ignore-flags switch is
        // set, in which case it is ON.
        VersionsData.FeatureFlag flag = VersionsData.FeatureFlag.OFF;
        if (shouldIgnoreFlags()) {
            flag = VersionsData.FeatureFlag.ON;
        }
        newConfig.setKzSearchEnabled(flag);

        newConfig.setKzSupportedEquipments(Collections.singletonList(BusinessUnitEnum.INDIGO_PRESS.getName()));

        return newConfig;
    }

    /**
     * Enabled for ON, or for ENGLISH_ONLY when the stored language equals the default language
     * resource. The ignore-flags switch is not consulted here.
     */
    public boolean personaEnabled() {
        VersionsData.Configuration.Persona persona = getPersonaData();

        if (persona.getState() == VersionsData.FeatureFlag.ENGLISH_ONLY && isDefaultLanguageSet(context)) {
            return true;
        }
        return persona.getState() == VersionsData.FeatureFlag.ON;
    }

    /**
     * Counts only the ON state as enabled; ENGLISH_ONLY and the ignore-flags switch have no effect
     * here.
     */
    public boolean trackAndTraceEnabled() {
        VersionsData.Configuration.TrackAndTrace trackAndTrace = getTrackAndTraceData();
        return trackAndTrace.getState() == VersionsData.FeatureFlag.ON;
    }

    /**
     * Falls back to a new OFF configuration when the server sends no track-and-trace section.
     */
    private VersionsData.Configuration.TrackAndTrace getTrackAndTraceData() {
        VersionsData versionsData = getVersionsData();
        if (versionsData != null
                && versionsData.getConfiguration() != null
                && versionsData.getConfiguration().getTrackAndTrace() != null) {
            return versionsData.getConfiguration().getTrackAndTrace();

        }

        VersionsData.Configuration.TrackAndTrace newConfig = new VersionsData.Configuration.TrackAndTrace();
        newConfig.setState(VersionsData.FeatureFlag.OFF);
        return newConfig;
    }

    public boolean isPersonaPopupShown() {
        return sPreferences.getBoolean(PERSONA_POPUP_SHOWN, false);
    }

    public void setPersonaPopupShown(boolean isShown) {
        sPreferences.put(PERSONA_POPUP_SHOWN, isShown);
        sPreferences.commit();
    }

    /**
     * True when the popup was never marked shown, or when the stored launch count has reached the
     * configured count. Example with the default of 30: the count starts at -1, so the
     * thirty-first call to incrementAppLaunchesCountForPersona brings it to 30 and this returns
     * true.
     */
    public boolean timeToDisplayPersonaPopup() {
        VersionsData.Configuration.Persona persona = getPersonaData();

        return // if not shown before
                !isPersonaPopupShown() ||

                        // if app launches count is passed
                        getPersonaAppLaunchesCount() >= persona.getAppLaunchesCount();
    }

    public int getPersonaReward() {
        VersionsData.Configuration.Persona persona = getPersonaData();
        return persona.getCoinsReward();
    }

    /**
     * -1 means never counted; onLogoutCompleted writes -1 back.
     */
    public int getPersonaAppLaunchesCount() {
        return sPreferences.getInt(PERSONA_APP_LAUNCHES, -1);
    }

    /**
     * Read-increment-write; from the unset value -1 the first call stores 0.
     */
    public void incrementAppLaunchesCountForPersona() {
        int count = getPersonaAppLaunchesCount();
        count = count + 1;
        sPreferences.put(PERSONA_APP_LAUNCHES, count);
        sPreferences.commit();
    }

    public void resetAppLaunchesCountPersona() {
        sPreferences.put(PERSONA_APP_LAUNCHES, 0);
        sPreferences.commit();
    }

    /**
     * Returns the configured persona coin reward, the same value as getPersonaReward.
     */
    public int getPersona() {
        VersionsData.Configuration.Persona persona = getPersonaData();
        if (persona == null) {
            return PERSONA_DEFAULT_COINS_REWARD;
        }
        return persona.getCoinsReward();
    }

    /**
     * Global override: when set, isFeatureEnabled and several of the is...Enabled getters report
     * their feature as enabled whatever is stored.
     */
    public void setShouldIgnoreFlags(boolean ignore) {
        sPreferences.put(KEY_IGNORE_FLAGS, ignore);
        sPreferences.commit();
    }

    public boolean shouldIgnoreFlags() {
        return sPreferences.getBoolean(KEY_IGNORE_FLAGS, false);
    }

    /**
     * -1 means no version check has been recorded yet.
     */
    public long getVersionCheckingTime() {
        return sPreferences.getLong(KEY_LAST_VERSION_CHECKING_TIME, -1);
    }

    public void setVersionCheckingTime(long time) {
        sPreferences.put(KEY_LAST_VERSION_CHECKING_TIME, time);
        sPreferences.commit();
    }


    /**
     * Defaults to true, so the warning dialog is enabled until enableWarningUpdateDialog(false) is
     * called.
     */
    public boolean isWarningUpdateDialogEnabled() {
        return sPreferences.getBoolean(KEY_DID_SHOW_WARNING_DIALOG, true);
    }

    /**
     * The Boolean is unboxed, so a null argument cannot be stored.
     */
    public void enableWarningUpdateDialog(Boolean enable) {
        sPreferences.put(KEY_DID_SHOW_WARNING_DIALOG, enable.booleanValue());
        sPreferences.commit();
    }


    public String getSavedOrganizationId() {
        return sPreferences.getSavedOrganizationId();
    }

    public void setNotificationToken(String token) {
        sPreferences.put(KEY_DEVICE_GCM_TOKEN, token);
        sPreferences.commit();
    }

    /**
     * Returns "" when no token has been saved.
     */
    public String getNotificationToken() {
        return sPreferences.getString(KEY_DEVICE_GCM_TOKEN, "");
    }

    public void setLoggedIn(boolean isLoggedIn) {
        sPreferences.put(KEY_IS_LOGGED_IN, isLoggedIn);
        sPreferences.commit();
    }

    public boolean isLoggedIn() {
        return sPreferences.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    /**
     * The key itself comes from a string resource; the result is lower-cased, with the default
     * server resource used when nothing is stored.
     */
    public String getServerUrl() {
        String serverURLString = sPreferences.getString(context.getString(R.string.pref_server_choose), context.getString(R.string.default_server));
        return serverURLString.toLowerCase();
    }

    /**
     * Uses the given context to resolve the key resource.
     */
    public void setServerUrl(Context context, String url) {
        sPreferences.put(context.getString(R.string.pref_server_choose), url);
    }


    /**
     * Looks the URL up in two parallel resource arrays, values and titles, and returns the title
     * at the matching index, or "" when no value matches.
     */
    public String getServerName() {
        String url = getServerUrl();
        CharSequence[] names = PrintOSApplication.getAppContext().getResources().getTextArray(R.array.pref_servers_titles);
        CharSequence[] values = PrintOSApplication.getAppContext().getResources().getTextArray(R.array.pref_servers_values);

        int length = values.length;
        for (int i = 0; i < length; i++) {

            if (values[i].toString().equalsIgnoreCase(url)) {
                return (String) names[i];
            }
        }
        return "";
    }

    /**
     * True when the server title equals the default server title resource, or when the URL is the
     * China production server.
     */
    public boolean isProductionStack() {
        String name = getServerName();
        return name.equals(PrintOSApplication.getAppContext().getString(R.string.default_server_item)) || isChinaProductionStack();
    }

    public boolean isChinaProductionStack() {
        String url = getServerUrl();
        return url.equalsIgnoreCase(PrintOSApplication.getAppContext().getString(R.string.china_production_server));
    }

    /**
     * In-memory copy of the language. setLanguage updates it, and the first getLanguage call fills
     * it from the store, including from the fallback value when nothing is stored.
     */
    private String lang;

    public void setLanguage(String language) {
        this.lang = language;
        sPreferences.put(LANGUAGE_PREFERENCE, language);
        sPreferences.commit();
    }

    /**
     * Once the cache is filled, the argument is ignored; the first call with an unset store caches
     * currentLanguage, which later getLanguage() calls also return.
     */
    public String getLanguage(String currentLanguage) {
        if (this.lang != null)
            return this.lang;

        this.lang = sPreferences.getString(LANGUAGE_PREFERENCE, currentLanguage);
        return this.lang;
    }

    public String getLanguage() {
        if (this.lang != null)
            return this.lang;

        this.lang = sPreferences.getString(LANGUAGE_PREFERENCE, PrintOSApplication.getAppContext().getString(R.string.default_language));
        return this.lang;
    }

    public void setInvitesLanguage(String language) {
        sPreferences.put(LANGUAGE_INVITES_PREFERENCE, language);
        sPreferences.commit();
    }

    /**
     * Falls back to the app language from getLanguage() when no invites language has been saved.
     */
    public String getInvitesLanguage() {
        return sPreferences.getString(LANGUAGE_INVITES_PREFERENCE, getLanguage());
    }


    /**
     * Reads the language with the default language resource as fallback and hands it, with "-" as
     * separator, to HPStringUtils.getStringBeforeRegex.
     */
    public String getLanguageCode() {
        return HPStringUtils.getStringBeforeRegex(getLanguage(
                PrintOSApplication.getAppContext().getString(R.string.default_language)),
                LANGUAGE_SPLIT_REGEX);
    }

    /**
     * Generic access by a caller-supplied key; the key shares the same store as every named key in
     * this class, so callers must avoid those names.
     */
    public String getPreferenceValue(String key) {
        return sPreferences.getString(key, "");
    }

    public void savePreferenceValue(String key, String value) {
        sPreferences.put(key, value);
        sPreferences.commit();
    }

    public void saveUserRoles(String priviliges) {
        sPreferences.put(KEY_USER_ROLES, priviliges);
        sPreferences.commit();
    }

    /**
     * USER_HAS_MULTIPLE_ORGS is declared after these two methods; static constants are initialised
     * before any instance method runs, so the order has no effect.
     */
    public void setUserHasMultipleOrgs(boolean hasMultipleOrgs) {
        sPreferences.put(USER_HAS_MULTIPLE_ORGS, hasMultipleOrgs);
        sPreferences.commit();
    }

    public boolean userHasMultipleOrgs() {
        return sPreferences.getBoolean(USER_HAS_MULTIPLE_ORGS, false);
    }

    private static final String USER_HAS_MULTIPLE_ORGS = "USER_HAS_MULTIPLE_ORGS";

    /**
     * The commit flag lets onLogoutCompleted pass false and commit its whole batch once at the
     * end.
     */
    public void clearChatPreferences(boolean commit) {
        sPreferences.remove(KEY_CHAT_USER_MEMBER_IN_ORGANIZATION);
        if(commit) {
            sPreferences.commit();
        }
    }


    /**
     * One key per widget type: the prefix followed by the constant name; getWidgetLastRefreshTime
     * returns 0 for a type never refreshed.
     */
    public void saveWidgetLastRefreshTime(WidgetType widgetType, long time) {
        sPreferences.put(WIDGET_LAST_REFRESH_TIME + widgetType.name(), time);
        sPreferences.commit();
    }

    public long getWidgetLastRefreshTime(WidgetType widgetType) {
        return sPreferences.getLong(WIDGET_LAST_REFRESH_TIME + widgetType.name(), 0);
    }

    /**
     * Defaults to true, so the app counts as on its first launch until setIsFirstLaunch(false) is
     * called.
     */
    public boolean isFirstLaunch() {
        return sPreferences.getBoolean(IS_FIRST_LAUNCH_KEY, true);
    }

    public void setIsFirstLaunch(boolean isFirstLaunch) {
        sPreferences.put(IS_FIRST_LAUNCH_KEY, isFirstLaunch);
        sPreferences.commit();
    }

    public void setGooglePlayServicesStatus(String statusChangeMessage) {
        sPreferences.put(GOOGLE_PLAY_SERVICES_STATUS, statusChangeMessage);
        sPreferences.commit();
    }

    public String getGooglePlayServiceStatus() {
        return sPreferences.getString(GOOGLE_PLAY_SERVICES_STATUS, "");
    }


    public boolean wasBetaTestersNotified() {
        return sPreferences.getBoolean(BETA_TESTER_NOTIFICATION, false);
    }

    public void setBetaTestersNotified() {
        sPreferences.put(BETA_TESTER_NOTIFICATION, true);
        sPreferences.commit();
    }

    public String getAppVersion() {
        return sPreferences.getString(VERSION_NAME_PREF, "");
    }

    public void setAppVersion(String versionName) {
        // The version name and rate status setters store "" for null, so their getters hand out ""
        // rather than null.
        sPreferences.put(VERSION_NAME_PREF, versionName == null ? "" : versionName);
        sPreferences.commit();
    }

    public void setRateStatus(String rateStatus) {
        sPreferences.put(RATE_STATUS_PREF, rateStatus == null ? "" : rateStatus);
        sPreferences.commit();
    }

    public String getRateStatus() {
        return sPreferences.getString(RATE_STATUS_PREF, "");
    }

    /**
     * Stamps today in dd-MM-yyyy; synchronized together with the getter below, which may call it.
     */
    public synchronized void setRateDialogDateShown() {
        String todayDateStr = HPDateUtils.formatDate(Calendar.getInstance().getTime(), RATE_DIALOG_DATE_FORMAT);
        sPreferences.put(RATE_DIALOG_DATE_SHOWN_PREF, todayDateStr);
        sPreferences.commit();
    }

    /**
     * An unset or unparsable date stamps today and returns 0, so the first check starts the
     * interval. Otherwise it returns the absolute day difference, for example 3 when the stored
     * date is three days ago.
     */
    public synchronized int getRateDialogNumberOfDaysSinceLastShown() {

        String dateShown = sPreferences.getString(RATE_DIALOG_DATE_SHOWN_PREF, "");
        Date date = HPDateUtils.parseDate(dateShown, RATE_DIALOG_DATE_FORMAT);
        if (date == null) {
            setRateDialogDateShown();
            return 0;
        }
        Date todayDate = Calendar.getInstance().getTime();
        int diffInDays = (int) Math.abs(HPDateUtils.getDaysDiff(date.getTime(), todayDate.getTime()));

        return diffInDays;
    }

    /**
     * Returns 90 when no period has been stored.
     */
    public int getRateDialogRecurringPeriod() {
        return sPreferences.getInt(RATE_DIALOG_RECURRING_PREF, RATE_DIALOG_RECURRING_DEF_VALUE);
    }

    public void setRateDialogRecurringPeriod(int days) {
        sPreferences.put(RATE_DIALOG_RECURRING_PREF, days);
        sPreferences.commit();
    }

    /**
     * Static, so it depends on getInstance having created sPreferences. The cache is cleared
     * before the null check, so even a null unit clears the cache while storing nothing.
     */
    public static void saveUnitSystem(PreferencesData.UnitSystem unit) {
        //cache
        cacheUnitSystem = null;

        if (unit == null) {
            return;
        }

        HPLogger.d(TAG, "save unit " + unit.name());
        sPreferences.put(UNIT_SYSTEM_PREF, unit.name());
        sPreferences.commit();
    }

    /**
     * An unset store reads as the Metric name, which PreferencesData.UnitSystem.from maps back to
     * a unit.
     */
    public PreferencesData.UnitSystem getUnitSystem() {
        if (cacheUnitSystem != null) {
            return cacheUnitSystem;
        }

        String unit = sPreferences.getString(UNIT_SYSTEM_PREF, PreferencesData.UnitSystem.Metric.name());
        return PreferencesData.UnitSystem.from(unit);
    }

    /**
     * The three session-validation values are written in one commit; each getter below takes the
     * caller's default for an unset key.
     */
    public void saveValidationParams(int timePeriodForLogin, int timeForHome, boolean flagShowToast) {
        sPreferences.put(CHECK_COOKE_EXPIRY_TIME_KEY, timePeriodForLogin);
        sPreferences.put(MOVE_TO_HOME_TIME_KEY, timeForHome);
        sPreferences.put(SHOW_VALIDATION_TOAST_KEY, flagShowToast);
        sPreferences.commit();
    }

    public int getCookieExpiryTimeFloor(int defaultTimePeriod) {
        return sPreferences.getInt(CHECK_COOKE_EXPIRY_TIME_KEY, defaultTimePeriod);
    }

    public int getMoveToHomeTimePeriod(int defaultTimePeriod) {
        return sPreferences.getInt(MOVE_TO_HOME_TIME_KEY, defaultTimePeriod);
    }


    public boolean showValidationToastMsg(boolean defaultFlag) {
        return sPreferences.getBoolean(SHOW_VALIDATION_TOAST_KEY, defaultFlag);
    }


    public void setInsightsJamsEnabled(boolean enabled) {
        sPreferences.put(INSIGHTS_JAMS_ENABLED, enabled);
        sPreferences.commit();
    }

    public void setInsightsFailureEnabled(boolean enabled) {
        sPreferences.put(INSIGHTS_FAILURES_ENABLED, enabled);
        sPreferences.commit();
    }

    public void setInsightsFirstOccuringVersion(String insightsFirstOccuringVersion) {
        sPreferences.put(INSIGHTS_TAB_VERSION, insightsFirstOccuringVersion);
        sPreferences.commit();
    }

    /**
     * Defaults to true; hasNoNPSNotificationPreference tells an explicit choice apart from this
     * default by checking whether the key exists.
     */
    public boolean isNPSNotificationsEnabled() {
        return sPreferences.getBoolean(NPS_NOTIFICATION, true);
    }

    public void setNPSNotificationsEnabled(boolean notificationsEnabled) {
        sPreferences.put(NPS_NOTIFICATION, notificationsEnabled);
        sPreferences.commit();
    }

    public boolean hasNoNPSNotificationPreference() {
        return !sPreferences.containsKey(NPS_NOTIFICATION);
    }

    /**
     * The two popup timing setters take milliseconds; their getters return 0 when no display has
     * been recorded.
     */
    public void setNPSLastDisplayTiming(long lastDisplayTimingMs) {
        sPreferences.put(NPS_DISPLAY_TIMING, lastDisplayTimingMs);
        sPreferences.commit();
    }

    public long getNPSLastDisplayTiming() {
        return sPreferences.getLong(NPS_DISPLAY_TIMING, 0);
    }

    public void setSendInvitesPopupLastDisplayTiming(long lastDisplayTimingMs) {
        sPreferences.put(SEND_INVITES_TIMING, lastDisplayTimingMs);
        sPreferences.commit();
    }

    public long getSendInvitesPopupLastDisplayTiming() {
        return sPreferences.getLong(SEND_INVITES_TIMING, 0);
    }

    public void setHasIndigoDivision(boolean hasIndigoDivision) {
        sPreferences.put(HAS_INDIGO_DIVISION, hasIndigoDivision);
        sPreferences.commit();
    }

    /**
     * A missing server value counts as the NPS_FEATURE_ENABLED default; the ignore-flags switch
     * turns the result true either way.
     */
    public boolean isNPSFeatureEnabled() {
        Boolean isFeatureEnabledFromServer = getNPSFeature().getNpsPopupEnabled();
        if (isFeatureEnabledFromServer == null)
            isFeatureEnabledFromServer = NPS_FEATURE_ENABLED;
        return isFeatureEnabledFromServer || shouldIgnoreFlags();
    }

    /**
     * A missing server value falls back to NPS_MIN_DISPLAY_TIME_INTERVAL.
     */
    public int getNPSMinDisplayTimeInterval() {
        Integer minimumDisplayTimeInterval = getNPSFeature().getNpsMinDisplayTimeInterval();
        if (minimumDisplayTimeInterval == null)
            return NPS_MIN_DISPLAY_TIME_INTERVAL;
        return minimumDisplayTimeInterval;
    }

    public String getNPSUrl() {
        String url = getNPSFeature().getNpsUrl();
        if (url == null)
            return "https://usestrive.typeform.com/to/uY3ouh";
        return url;
    }

    /**
     * An empty or missing localized text falls back to the default English question.
     */
    public String getLocalizedNPSText(LanguageEnum languageEnum) {
        String localizedText = getNPSFeature().getLocalizedNpsText(languageEnum);
        if (!TextUtils.isEmpty(localizedText)) {
            return localizedText;
        }

        return DEFAULT_ENGLISH_NPS_TEXT;
    }

    /**
     * Defaults to true, and the ignore-flags switch also makes it true.
     */
    public boolean isBeatCoinFeatureEnabled() {
        return sPreferences.getBoolean(KEY_BEAT_COINS_FEATURE_ENABLED, true) || shouldIgnoreFlags();
    }

    public void setBeatCoinFeatureEnabled(boolean enabled) {
        sPreferences.put(KEY_BEAT_COINS_FEATURE_ENABLED, enabled);
        sPreferences.commit();
    }

    /**
     * Defaults to false unless the ignore-flags switch is set.
     */
    public boolean isWeekIncrementalFeatureEnabled() {
        return sPreferences.getBoolean(KEY_WEEK_INCREMENTAL_ENABLED, false) || shouldIgnoreFlags();
    }

    public void setWeekIncrementalFeatureEnabled(boolean enabled) {
        sPreferences.put(KEY_WEEK_INCREMENTAL_ENABLED, enabled);
        sPreferences.commit();
    }

    public void setReferToAFriendEnabled(boolean enabled) {
        sPreferences.put(KEY_REFER_A_FRIEND_ENABLED, enabled);
        sPreferences.commit();
    }

    public void setReferToAFriendUrl(String url) {
        sPreferences.put(KEY_REFER_A_FRIEND_URL, url);
        sPreferences.commit();
    }

    public void setKpiExplanationEnabled(boolean enabled) {
        sPreferences.put(KEY_KPI_EXPLANATION_ENABLED, enabled);
        sPreferences.commit();
    }

    /**
     * Saves the device count used by the filter search box
     */
    public void setFilterSearchBoxDeviceCount(int deviceCount) {
        sPreferences.put(KEY_FILTER_SEARCH_BOX_DEVICE_COUNT, deviceCount);
        sPreferences.commit();
    }

    /**
     * Returns the device count used by the filter search box
     */
    public int getFilterSearchBoxDeviceCount(int defaultFilteredDevicesCount) {
        return sPreferences.getInt(KEY_FILTER_SEARCH_BOX_DEVICE_COUNT, defaultFilteredDevicesCount);
    }

    /**
     * Returns the days till we will show all closed service calls
     */
    public int closedServiceCallsDays(int defaultDays) {
        // A missing key or a stored value of 0 or less returns the caller's default; for example,
        // a stored 0 with defaultDays 30 returns 30, while a stored 14 returns 14.
        if (!sPreferences.containsKey(KEY_CLOSED_SERVICE_CALLS_DAYS) ||
                sPreferences.getInt(KEY_CLOSED_SERVICE_CALLS_DAYS) <= 0)
            return defaultDays;
        return sPreferences.getInt(KEY_CLOSED_SERVICE_CALLS_DAYS);
    }

    /**
     * setter for the preference KEY_CLOSED_SERVICE_CALLS_DAYS
     */
    public void setClosedServiceCallsDays(int days) {
        sPreferences.put(KEY_CLOSED_SERVICE_CALLS_DAYS, days);
        sPreferences.commit();
    }

    public void setTodayGraphEnabled(boolean enabled) {
        sPreferences.put(TODAY_GRAPH_ENABLED_KEY, enabled);
        sPreferences.commit();
    }

    /**
     * The identifier itself is the key, with no prefix, so it shares the key space of the whole
     * store; 0 when never shown.
     */
    public int getMaintenanceMessageShowCount(String identifier) {
        return sPreferences.getInt(identifier, 0);
    }

    /**
     * Read-increment-write; the first call stores 1.
     */
    public void incrementMaintenanceMessageShowCount(String identifier) {
        int count = getMaintenanceMessageShowCount(identifier);
        count++;
        sPreferences.put(identifier, count);
        sPreferences.commit();
    }

    public boolean isCurrentUserMemberInOrganization() {
        return sPreferences.getBoolean(KEY_CHAT_USER_MEMBER_IN_ORGANIZATION, false);
    }

    public void setCurrentUserMemberInOrganization(boolean isUserMemberInOrganization) {
        sPreferences.put(KEY_CHAT_USER_MEMBER_IN_ORGANIZATION, isUserMemberInOrganization);
        sPreferences.commit();
    }


    /**
     * A null prefix is ignored; otherwise today's yyyy-MM-dd date is stored under "date_" plus the
     * prefix.
     */
    public void setTargetViewShown(String prefix) {
        if (prefix == null)
            return;

        String todayDateStr = HPDateUtils.formatDate(Calendar.getInstance().getTime(), TARGET_VIEW_SHOWN_DATE_FORMAT);
        String key = String.format(TARGET_VIEW_SHOWN_KEY_FORMAT, prefix);
        sPreferences.put(key, todayDateStr);
        sPreferences.commit();
    }


    /**
     * @param prefix     Identifier for the item shown
     * @param numOfdays: is the threshold time period to reshow the item
     * @return true if the item was shown within the last numOfdays days
     */
    public boolean isTargetViewShown(String prefix, int numOfdays) {
        if (prefix == null)
            return false;

        String key = String.format(TARGET_VIEW_SHOWN_KEY_FORMAT, prefix);
        boolean ret = false;
        String dateShown = this.sPreferences.getString(key, "");
        try {
            // The stored value is a calendar date, so it parses to midnight and the day count
            // truncates. Example: shown yesterday, checked today at 10:00, gives 34 hours, which
            // converts to 1 day; with numOfdays 1 that is not below 1, so the result is false.
            Date dateForComparison = HPDateUtils.parseDate(dateShown, TARGET_VIEW_SHOWN_DATE_FORMAT);
            Date todayDate = Calendar.getInstance().getTime();
            long diffTime = Math.abs(dateForComparison.getTime() - todayDate.getTime());
            // An unset or unparsable date leaves the comparison to the catch below, and the method
            // returns false.
            long diffDays = TimeUnit.DAYS.convert(diffTime, TimeUnit.MILLISECONDS);

            if (diffDays < numOfdays) {
                // item view shown within the last "numOfdays"
                ret = true;
            }
        } catch (Exception ex) {
            // to eliminate NullPointerException while "parseDate"
        }
        return ret;
    }

    /**
     * setter for the preference TODAY_GRAPH_IDENTIFIER
     */
    public void setTodayGraphIdentifier(String identifier) {
        // Null is stored as "", so getTodayGraphIdentifier returns "" rather than null.
        sPreferences.put(TODAY_GRAPH_IDENTIFIER, identifier == null ? "" : identifier);
        sPreferences.commit();
    }

    /**
     * getter for the preference TODAY_GRAPH_IDENTIFIER
     */
    public String getTodayGraphIdentifier() {
        return sPreferences.getString(TODAY_GRAPH_IDENTIFIER, "");
    }

    /**
     * setter for the preference TODAY_GRAPH_DATE
     */
    public void setTodayGraphCache(MergedTodayAndLastWeekData data) {
        ObjectMapper mapper = new ObjectMapper();
        // A serialization failure leaves jsonString empty, so "" is stored and getTodayGraphCache
        // then returns null.
        String jsonString = "";
        try {
            jsonString = mapper.writeValueAsString(data);
        } catch (Exception e) {

        }
        sPreferences.put(TODAY_GRAPH_DATE, jsonString);
        sPreferences.commit();
    }

    /**
     * getter for the preference TODAY_GRAPH_DATE
     */
    public MergedTodayAndLastWeekData getTodayGraphCache() {
        // Returns null both for an empty cache and when the stored JSON fails to parse.
        ObjectMapper mapper = new ObjectMapper();
        MergedTodayAndLastWeekData data;
        try {
            String todayGraphData = sPreferences.getString(TODAY_GRAPH_DATE, "");
            if (TextUtils.isEmpty(todayGraphData)) {
                return null;
            }
            data = mapper.readValue(todayGraphData, MergedTodayAndLastWeekData.class);
        } catch (IOException e) {
            return null;
        }
        return data;
    }

    public void setRealtimeRefreshEnabled(boolean enabled) {
        sPreferences.put(REALTIME_REFRESH_ENABLED, enabled);
        sPreferences.commit();
    }

    public boolean isRealtimeRefreshEnabled() {
        return sPreferences.getBoolean(REALTIME_REFRESH_ENABLED, false);
    }

    public void setRealtimeRefreshRate(int refreshRateSeconds) {
        sPreferences.put(REALTIME_REFRESH_RATE, refreshRateSeconds);
        sPreferences.commit();
    }

    /**
     * The caller supplies the default used when no rate has been stored.
     */
    public int getRealtimeRefreshRate(int defaultRefreshRate) {
        return sPreferences.getInt(REALTIME_REFRESH_RATE, defaultRefreshRate);
    }

    public void setTodayGraphSupportedEquipments(String equipments) {
        sPreferences.put(TODAY_GRAPH_SUPPORTED_EQUIPMENTS, equipments);
        sPreferences.commit();
    }

    /**
     * The flag is stored by name, so a null flag cannot be stored here.
     */
    public void setCorrectiveActionsFeatureFlag(VersionsData.FeatureFlag featureFlag) {
        sPreferences.put(CORRECTIVE_ACTIONS_ENABLED, featureFlag.name());
        sPreferences.commit();
    }

    /**
     * Delegates to isFeatureEnabled with OFF as the default for an unset key.
     */
    public boolean getCorrectiveActionsEnabled() {
        return isFeatureEnabled(CORRECTIVE_ACTIONS_ENABLED, VersionsData.FeatureFlag.OFF);
    }

    /**
     * Compares the stored or cached language with the default language resource; isFeatureEnabled
     * and personaEnabled use it to resolve the ENGLISH_ONLY state.
     */
    private boolean isDefaultLanguageSet(Context context) {
        boolean defaultIsEnglish = getLanguage().equals(context.getString(R.string.default_language));
        return defaultIsEnglish;
    }

    /**
     * Keys are the threshold prefix followed directly by the unit name, so each unit keeps its own
     * three percents; the cache is dropped after the commit.
     */
    public void setThresholds(BusinessUnitEnum businessUnitEnum, int successThresholdPct, int averageThresholdPct, int failThresholdPct) {
        if (businessUnitEnum == null) {
            return;
        }

        sPreferences.put(SUCCESS_THRESHOLD_KEY + businessUnitEnum.getName(), successThresholdPct);
        sPreferences.put(AVERAGE_THRESHOLD_KEY + businessUnitEnum.getName(), averageThresholdPct);
        sPreferences.put(FAIL_THRESHOLD_KEY + businessUnitEnum.getName(), failThresholdPct);
        sPreferences.commit();
        thresholds = null;
    }

    /**
     * Keeps one cached object, for the most recently requested unit. A repeated request for that
     * same unit returns it without reading preferences. setThresholds drops the cached object, so
     * the values it writes are read on the next request. For a null unit the
     * returned object has no unit set, and its percents are left as BusinessUnitThresholds
     * initializes them.
     */
    public BusinessUnitThresholds getThresholds(BusinessUnitEnum businessUnitEnum) {

        // Returns the cached object itself, so a caller that changes it also changes what later
        // calls for the same unit receive.
        if (thresholds != null && thresholds.getBusinessUnitEnum() == businessUnitEnum) {
            return thresholds;
        }

        BusinessUnitThresholds returnThresholds = new BusinessUnitThresholds();
        if (businessUnitEnum != null) {
            returnThresholds.setBusinessUnitEnum(businessUnitEnum);
            returnThresholds.setSuccessPercent(sPreferences.getInt(SUCCESS_THRESHOLD_KEY + businessUnitEnum.getName(), SUCCESS_THRESHOLD_DEF));
            returnThresholds.setAveragePercent(sPreferences.getInt(AVERAGE_THRESHOLD_KEY + businessUnitEnum.getName(), AVERAGE_THRESHOLD_DEF));
            returnThresholds.setFailPercent(sPreferences.getInt(FAIL_THRESHOLD_KEY + businessUnitEnum.getName(), FAIL_THRESHOLD_DEF));
        }

        thresholds = returnThresholds;
        return thresholds;
    }


    /**
     * The key is the selected organization id followed directly by the unit name, with no
     * separator, so each organization keeps one site per business unit; a null unit or site id is
     * ignored.
     */
    public void setSelectedSiteID(BusinessUnitEnum businessUnitEnum, String siteId) {

        if (businessUnitEnum == null || siteId == null) {
            return;
        }

        OrganizationViewModel organization = getSelectedOrganization();
        String organizationId = organization == null ? "" : organization.getOrganizationId();
        organizationId = organizationId + businessUnitEnum.getName();
        sPreferences.put(organizationId, siteId);
        sPreferences.commit();
    }

    /**
     * Builds the same key as setSelectedSiteID and returns "" for a null unit or an unset value.
     */
    public String getSelectedSiteID(BusinessUnitEnum businessUnitEnum) {

        if (businessUnitEnum == null) {
            return "";
        }

        OrganizationViewModel organization = getSelectedOrganization();
        String organizationId = organization == null ? "" : organization.getOrganizationId();
        organizationId = organizationId + businessUnitEnum.getName();
        return sPreferences.getString(organizationId, "");
    }

    public void setLowImpressionPrintVolume(int printVolume) {
        sPreferences.put(LOW_PRINT_VOLUME_KEY, printVolume);
        sPreferences.commit();
    }

    /**
     * Returns 30000 when no volume has been stored.
     */
    public int getLowImpressionPrintVolume() {
        return sPreferences.getInt(LOW_PRINT_VOLUME_KEY, LOW_IMPRESSION_DEFAULT_VALUE);
    }


    public void saveUserImage(String image) {
        sPreferences.put(PROFILE_IMAGE, image);
        sPreferences.commit();
    }

    public String getProfileImageUrl() {
        return sPreferences.getString(PROFILE_IMAGE, "");
    }


    public void setInvitesWithCoinsEnabled(boolean enabled) {
        sPreferences.put(INVITES_WITH_COINS_KEY, enabled);
        sPreferences.commit();
    }

    public boolean isInvitesCoinEnabled() {
        return sPreferences.getBoolean(INVITES_WITH_COINS_KEY, false);
    }

    /**
     * Stores the role id, name and organization type as three separate keys; a null model is
     * ignored.
     */
    public void setSelectedInviteUserRole(InviteUserRoleViewModel inviteUserRoleViewModel) {
        if (inviteUserRoleViewModel == null) {
            return;
        }

        sPreferences.put(SELECTED_INVITE_USER_ROLE_KEY_ID, inviteUserRoleViewModel.getId());
        sPreferences.put(SELECTED_INVITE_USER_ROLE_KEY_NAME, inviteUserRoleViewModel.getName());
        sPreferences.put(SELECTED_INVITE_USER_ROLE_KEY_TYPE, inviteUserRoleViewModel.getOrgType());

        sPreferences.commit();
    }

    /**
     * Returns null when either the id or the organization type is empty, which includes the state
     * left by resetInviteUserRoleCache.
     */
    public InviteUserRoleViewModel getSelectedInviteUserRole() {
        InviteUserRoleViewModel inviteUserRoleViewModel = new InviteUserRoleViewModel();
        inviteUserRoleViewModel.setId(sPreferences.getString(SELECTED_INVITE_USER_ROLE_KEY_ID, ""));
        inviteUserRoleViewModel.setName(sPreferences.getString(SELECTED_INVITE_USER_ROLE_KEY_NAME, ""));
        inviteUserRoleViewModel.setOrgType(sPreferences.getString(SELECTED_INVITE_USER_ROLE_KEY_TYPE, ""));
        return TextUtils.isEmpty(inviteUserRoleViewModel.getId()) || TextUtils.isEmpty(inviteUserRoleViewModel.getOrgType()) ? null : inviteUserRoleViewModel;
    }

    public void setInviteUserRoleCachingTime(long currentTimeMs) {
        sPreferences.put(CACHED_INVITE_USER_ROLE_DATA_TIME_KEY, currentTimeMs);
        sPreferences.commit();
    }

    /**
     * Returns 0 when no caching time has been recorded.
     */
    public long getInviteUserRoleCachingTime() {
        return sPreferences.getLong(CACHED_INVITE_USER_ROLE_DATA_TIME_KEY, 0);
    }


    /**
     * Serializes with Jackson; on failure the error is logged and the previous cached text stays
     * in place.
     */
    public void saveInviteUserRoleCache(InviteUserRoleData inviteUserRoleData) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            String dataString = mapper.writeValueAsString(inviteUserRoleData);
            sPreferences.put(CACHED_INVITE_USER_ROLE_DATA_KEY, dataString);
        } catch (JsonProcessingException e) {
            HPLogger.e(TAG, "Failed to save invite user role cache, corrupted string");
        }
    }

    /**
     * Returns null for an empty cache or when the stored JSON fails to parse.
     */
    public InviteUserRoleData getInviteUserRoleCache() {
        ObjectMapper mapper = new ObjectMapper();
        try {
            String dataString = sPreferences.getString(CACHED_INVITE_USER_ROLE_DATA_KEY, "");
            if (TextUtils.isEmpty(dataString)) {
                return null;
            } else {
                return mapper.readValue(dataString, InviteUserRoleData.class);
            }
        } catch (IOException e) {
            HPLogger.e(TAG, "Failed to get invite user role " + e);
            return null;
        }
    }

    public String getUserEmail() {
        return sPreferences.getString(KEY_USER_EMAIL, "");
    }


    /**
     * Delegates to isFeatureEnabled with OFF as the default for an unset key.
     */
    public boolean isInvitesFeatureEnabled() {
        return isFeatureEnabled(INVITE_FEATURE_FLAG, VersionsData.FeatureFlag.OFF);
    }


    public void setInvitesFeatureFlag(VersionsData.FeatureFlag featureFlag) {
        sPreferences.put(INVITE_FEATURE_FLAG, featureFlag.name());
        sPreferences.commit();
    }

    /**
     * Writes "" to the three selected-role keys and to the cached role data, so
     * getSelectedInviteUserRole and getInviteUserRoleCache then both return null.
     */
    public void resetInviteUserRoleCache() {
        sPreferences.put(SELECTED_INVITE_USER_ROLE_KEY_ID, "");
        sPreferences.put(SELECTED_INVITE_USER_ROLE_KEY_NAME, "");
        sPreferences.put(SELECTED_INVITE_USER_ROLE_KEY_TYPE, "");
        sPreferences.put(CACHED_INVITE_USER_ROLE_DATA_KEY, "");
        sPreferences.commit();
    }

    public void setAppVersionForAutoSubscribeToIntraDailyTarget(String appVersion) {
        sPreferences.put(INTRA_DAILY_UPDATE_AUTO_SUBSCRIPTION_VERSION, appVersion);
        sPreferences.commit();
    }

    public void setInviteAllPopupSuppressed(boolean suppressed) {
        sPreferences.put(INVITE_ALL_SUPPRESS_KEY, suppressed);
        sPreferences.commit();
    }

    public boolean isInviteAllPopupSuppressed() {
        return sPreferences.getBoolean(INVITE_ALL_SUPPRESS_KEY, false);
    }


    /**
     * @param coins beat coins per inoive
     */
    public void setBeatCoinsPerInvite(int coins) {
        sPreferences.put(BEAT_COINS_PER_INVITE_KEY, coins);
        sPreferences.commit();
    }

    /**
     * @return beat coins per inoive
     */
    public int getBeatCoinsPerInvite() {
        // A stored 0 is treated like an unset value, so 0 coins per invite cannot be configured;
        // for example, a stored 0 returns 25.
        int beatCoins = sPreferences.getInt(BEAT_COINS_PER_INVITE_KEY, BEAT_COINS_PER_INVITE_DEF_VALUE);
        return beatCoins == 0 ? BEAT_COINS_PER_INVITE_DEF_VALUE : beatCoins;
    }

    public void setInviteAllPopupDisplayCounter(int count) {
        sPreferences.put(INVITE_POPUP_DISPLAY_COUNTER_KEY, count);
        sPreferences.commit();
    }

    public int getInviteAllPopupDisplayCounter() {
        // As with the invite coins, a stored 0 falls back to the default of 3.
        int counter = sPreferences.getInt(INVITE_POPUP_DISPLAY_COUNTER_KEY, INVITE_COUNTER_DEF_VALUE);
        return counter == 0 ? INVITE_COUNTER_DEF_VALUE : counter;
    }


    public void setSendSmsEnabled(boolean enabled) {
        sPreferences.put(SMS_ENABLED_KEY, enabled);
        sPreferences.commit();
    }

    public boolean isSendSmsEnabled() {
        return sPreferences.getBoolean(SMS_ENABLED_KEY, false);
    }

    /**
     * The stored flag is not read by isHistogramGraphEnabled, which returns true on its own.
     */
    public void setHistogramChartFeatureFlag(VersionsData.FeatureFlag featureFlag) {
        sPreferences.put(HISTOGRAM_GRAPH_ENABLED_KEY, featureFlag.name());
        sPreferences.commit();
    }

    public void setHistogramDayChartType(String charType) {
        sPreferences.put(HISTOGRAM_DAY_CHART_KEY, charType);
        sPreferences.commit();
    }

    /**
     * The stored string defaults to "", which is passed to HistogramChartType.from like any other
     * value.
     */
    public HistogramGraphUtils.HistogramChartType getHistogramDayChartType() {
        return HistogramGraphUtils.HistogramChartType.from(sPreferences.getString(HISTOGRAM_DAY_CHART_KEY, ""));
    }


    public void setHistogramShifChartType(String charType) {
        sPreferences.put(HISTOGRAM_SHIFT_CHART_KEY, charType);
        sPreferences.commit();
    }

    public HistogramGraphUtils.HistogramChartType getHistogramShifChartType() {
        return HistogramGraphUtils.HistogramChartType.from(sPreferences.getString(HISTOGRAM_SHIFT_CHART_KEY, ""));
    }

    public void setHistogramNumberOfShifts(int numberOfShifts) {
        sPreferences.put(HISTOGRAM_NUMBER_OF_SHIFTS_KEY, numberOfShifts);
        sPreferences.commit();
    }

    public int getHistogramNumberOfShifts() {
        // 0 means unset, and the span then comes from the today_panel_shift_histogram_span integer
        // resource.
        int sc = sPreferences.getInt(HISTOGRAM_NUMBER_OF_SHIFTS_KEY, 0);
        return sc == 0 ? PrintOSApplication.getAppContext().getResources().getInteger(R.integer.today_panel_shift_histogram_span) : sc;
    }


    public void setKpiBreakdownReportFeatureFlag(VersionsData.FeatureFlag featureFlag) {
        sPreferences.put(KEY_KPI_BREAKDOWN_REPORT_ENABLED, featureFlag.name());
        sPreferences.commit();
    }

    /**
     * Default ENGLISH_ONLY: with nothing stored, the report is enabled when the app language is
     * the default language.
     */
    public boolean isKpiBreakdownReportEnabled() {
        return isFeatureEnabled(KEY_KPI_BREAKDOWN_REPORT_ENABLED, VersionsData.FeatureFlag.ENGLISH_ONLY);
    }

    public void setStateDistributionFeatureFlag(VersionsData.FeatureFlag featureFlag) {
        sPreferences.put(STATE_DISTRIBUTION_ENABLED_KEY, featureFlag.name());
        sPreferences.commit();
    }

    /**
     * Same default as the breakdown report, but read from its own key, so the two flags can
     * differ.
     */
    public boolean isStateDistributionEnabled() {
        return isFeatureEnabled(STATE_DISTRIBUTION_ENABLED_KEY, VersionsData.FeatureFlag.ENGLISH_ONLY);
    }

    public void setMarketFitPopupEnabled(VersionsData.FeatureFlag featureFlag) {
        sPreferences.put(MARKET_FIT_POPUP_ENABLED_KEY, featureFlag.name());
        sPreferences.commit();
    }

    /**
     * Default ENGLISH_ONLY: enabled for the default language unless the server stores another
     * state.
     */
    public boolean getMarketFitPopupEnabled() {
        return isFeatureEnabled(MARKET_FIT_POPUP_ENABLED_KEY, VersionsData.FeatureFlag.ENGLISH_ONLY);
    }

    public void setBeatCoinsRewardEnabled(VersionsData.FeatureFlag featureFlag) {
        sPreferences.put(BEAT_COINS_REWARD_POPUP_ENABLED_KEY, featureFlag.name());
        sPreferences.commit();
    }


    public void setChinaLoggingFeatureFlag(VersionsData.FeatureFlag featureFlag) {
        sPreferences.put(CHINA_LOGGING_ENABLED_KEY, featureFlag.name());
        sPreferences.commit();
    }

    /**
     * Delegates to isFeatureEnabled with OFF as the default.
     */
    public boolean isChinaLoggingFeatureFlagEnabled() {
        return isFeatureEnabled(CHINA_LOGGING_ENABLED_KEY, VersionsData.FeatureFlag.OFF);
    }

    /**
     * Requires the current URL to be the production or China production server, and then either
     * the China logging flag or the switch-server override.
     */
    public boolean isSelectServerEnabled() {
        String serverUrl = this.getServerUrl();
        return (serverUrl != null && (serverUrl.equalsIgnoreCase(context.getString(R.string.production_server))
                || serverUrl.equalsIgnoreCase(context.getString(R.string.china_production_server)))) &&
                (isChinaLoggingFeatureFlagEnabled() || shouldIgnoreFeatureFlagForSwitchServer());
    }

    public void setLocation(String location) {
        sPreferences.put(KEY_LAST_SAVED_USER_LOCATION, location);
        sPreferences.commit();
    }


    public String getLastSavedLocation() {
        return sPreferences.getString(KEY_LAST_SAVED_USER_LOCATION, "");
    }

    public void setFakeLocation(String location) {
        sPreferences.put(KEY_FAKE_USER_LOCATION, location);
        sPreferences.commit();
    }


    public String getFakeLocation() {
        return sPreferences.getString(KEY_FAKE_USER_LOCATION, "");
    }

    public void setHPIDFeatureFlag(VersionsData.FeatureFlag featureFlag) {
        sPreferences.put(HPID_FEATURE_FLAG_ENABLED, featureFlag.name());
        sPreferences.commit();
    }

    public void setNsLookupTextFileName(String nsLookupFileName) {
        sPreferences.put(NSLOOKUP_FILE_NAME, nsLookupFileName);
        sPreferences.commit();
    }


    /**
     * Returns the HPID_NSLOOKUP constant when no file name has been stored.
     */
    public String getNsLookupTextFileName() {
        return sPreferences.getString(NSLOOKUP_FILE_NAME, HPID_NSLOOKUP);
    }

    public void setSwitchServerDialogOpened(boolean opened) {
        sPreferences.put(SWITCH_SERVER_DIALOG_OPENED, opened);
        sPreferences.commit();
    }


    public boolean wasSwitchServerDialogOpened() {
        return sPreferences.getBoolean(SWITCH_SERVER_DIALOG_OPENED, false);
    }


    public boolean shouldIgnoreFeatureFlagForSwitchServer() {
        return sPreferences.getBoolean(IGNORE_FEATURE_FLAG_FOR_SWITCH_SERVER, false);
    }

    public void setIgnoreFeatureFlagForSwitchServer(boolean ignore) {
        sPreferences.put(IGNORE_FEATURE_FLAG_FOR_SWITCH_SERVER, ignore);
        sPreferences.commit();
    }

    public void setSessionCount(int sessionCount) {
        sPreferences.put(SESSION_NUMBER, sessionCount);
        sPreferences.commit();
    }

    /**
     * Read without a caller default, so the unset value is whatever the store's getInt returns.
     */
    public int getSessionCount() {
        return sPreferences.getInt(SESSION_NUMBER);
    }

    /**
     * Taken from the selected organization's account type, not from the stored user type used by
     * getAccountType.
     */
    public AccountType getOrgType() {
        return getUserInfo().getUserOrganization().getAccountType();
    }

    public boolean isHPOrg() {
        return getOrgType() == AccountType.HP;
    }

    public boolean isChannelOrg() {
        return getOrgType() == AccountType.CHANNEL;
    }

    public boolean isPSPOrganization() {
        return getOrgType() == AccountType.PSP;
    }


    public void setKZLastSelectedBu(BusinessUnitEnum kzLastSelectedBu) {
        sPreferences.put(KZ_LAST_SELECTED_BU, kzLastSelectedBu.getName());
        sPreferences.commit();
    }

    /**
     * The stored name defaults to "" and is mapped back by BusinessUnitEnum.from.
     */
    public BusinessUnitEnum getKZLastSelectedBu() {
        return BusinessUnitEnum.from(sPreferences.getString(KZ_LAST_SELECTED_BU, ""));
    }

    public long getLastSessionValidationTime() {
        return sPreferences.getLong(LAST_SESSION_VALIDATION_TIME, 0);
    }

    /**
     * Stamps the current wall-clock time in milliseconds; the getter returns 0 when never set.
     */
    public void setLastSessionValidationTime() {
        sPreferences.put(LAST_SESSION_VALIDATION_TIME, System.currentTimeMillis());
        sPreferences.commit();
    }

    /**
     * The organization is saved before the user because saveUserInfo reads back the user through
     * getUserInfo, which includes the selected organization; the logged-in flag comes last.
     */
    public void onLoginCompleted(UserData.User user, UserData.Context organization) {
        saveCurrentOrganization(organization);
        saveUserInfo(user);
        setLoggedIn(true);
    }

    /**
     * Resets the user-scoped keys in one batch. Most writes here are plain puts and become durable
     * with the commit at the end; the helper calls further down commit on their own.
     */
    public void onLogoutCompleted() {
        sPreferences.put(KEY_LOGIN_USER_ID, "");
        sPreferences.put(KEY_LOGIN_USER_DISPLAY_NAME, "");
        sPreferences.put(KEY_LOGIN_USER_FIRST_NAME, "");
        sPreferences.put(KEY_LOGIN_USER_LAST_NAME, "");
        sPreferences.put(KEY_USER_ROLES, "");
        sPreferences.put(KEY_BASE_ORGANIZATION_ID, "");
        sPreferences.put(KEY_USER_EMAIL, "");
        sPreferences.put(SIM_DASHBOARD_WAS_OPENED, false);
        sPreferences.put(MARKET_FIT_POPUP_DATE_SHOWN_PREF, null);
        sPreferences.put(SESSION_NUMBER_MARKET_FIT, 0);
        sPreferences.put(TIME_OF_GETTING_LFPRO_MODELS, "");
        // The daily quiz time tag and questions are reset to 0 and "" so the next session does not
        // reuse the previous user's quiz data.
        sPreferences.put(DAILY_QUIZ_LOCALIZED_QUESTIONS_STRING_LOCAL_DATA_TIME_TAG_PREF_KEY, 0L);
        sPreferences.put(DAILY_QUIZ_QUESTIONS_STRING_LOCAL_DATA_PREF_KEY, "");
        // -1 matches the getter's unset default, so the persona launch count starts over.
        sPreferences.put(PERSONA_APP_LAUNCHES, -1);
        sPreferences.put(PERSONA_POPUP_SHOWN, false);
        sPreferences.put(USER_API_LAST_REQUESTED_TIME_KEY, 0l);
        sPreferences.put(USER_PERSONA_JOB_TITLE, "");
        sPreferences.put(SELECTED_BUSINESS_UNIT, "");
        sPreferences.put(KEY_USER_HP_REGION, "");
        // Stored true so that forceNotificationRegistration reports true after logout.
        sPreferences.put(FORCE_NOTIFICATION_REGISTRATION_CALL, true);
        sPreferences.saveUserType("");
        sPreferences.clearOrganization();
        // Passes the email key just reset to "" to the logging configuration.
        HPLogConfig.getInstance(context).setUserEmail(getInstance(PrintOSApplication.getAppContext()).getUserEmail());
        // Scans every stored key and writes "" to those starting with the site-selection prefixes,
        // clearing the selected site for every organization rather than removing the keys.
        for (Map.Entry<String, ?> entry : sPreferences.getAllKeys().entrySet()) {
            if (entry.getKey().startsWith(SIM.replace("%s", "")) || entry.getKey().startsWith(SIM_SITE_NAME.replace("%s", ""))) {
                sPreferences.put(entry.getKey(), "");
            }
        }

        // False here because the final commit of this method covers this removal.
        clearChatPreferences(false);
        resetInviteUserRoleCache();
        setLoggedIn(false);
        setHasIndigoDivision(false);
        setHasStoreAccount(false);
        clearFocusPermissions();
        clearAllFocusOrgUsers();
        sPreferences.commit();
    }

    /**
     * Marks the source as claimed under a key unique to the current user, organization and source.
     */
    public void setBeatCoinsClaimed(PBStoreViewModel.CollectCoinsSource source) {
        String key = getPrefKeyForBeatCoin(source);
        sPreferences.put(key, true);
        sPreferences.commit();
    }

    public boolean isBeatCoinsClaimed(PBStoreViewModel.CollectCoinsSource source) {
        String key = getPrefKeyForBeatCoin(source);
        // Read without a caller default, so an unclaimed source reads as the store's default
        // boolean.
        return sPreferences.getBoolean(key);
    }

    /**
     * Builds "userId_orgId_SOURCE" from the stored user id, the selected organization id and the
     * enum constant name.
     */
    private String getPrefKeyForBeatCoin(PBStoreViewModel.CollectCoinsSource source) {
        String userId = getUserInfo().getUserId();
        String orgId = getUserInfo().getUserOrganization().getOrganizationId();
        return String.format("%s_%s_%s", userId, orgId, source.name());
    }

    /**
     * Delegates to isFeatureEnabled with OFF as the default.
     */
    public boolean isRankingLeaderboardEnabled() {
        return isFeatureEnabled(RANKING_LEADERBOARD_ENABLED, VersionsData.FeatureFlag.OFF);
    }

    public void setRankingLeaderboardFeatureFlag(VersionsData.FeatureFlag flag) {
        sPreferences.put(RANKING_LEADERBOARD_ENABLED, flag.name());
        sPreferences.commit();
    }

    public boolean isRankingLeaderboardRandomIncognitoNamingEnabled() {
        return sPreferences.getBoolean(RANKING_LEADERBOARD_INCOGNITO_RANDOM_NAMING_ENABLED, false);
    }

    public void setRankingLeaderboardRandomIncognitoNamingFeatureFlag(boolean isFeatureEnabled) {
        sPreferences.put(RANKING_LEADERBOARD_INCOGNITO_RANDOM_NAMING_ENABLED, isFeatureEnabled);
        sPreferences.commit();
    }

    /**
     * Returns 30 days when no limit has been stored.
     */
    public int getRankingLeaderboardFeatureOpenDaysLimit() {
        return sPreferences.getInt(RANKING_LEADERBOARD_FEATURE_OPEN_DAYS_LIMIT,
                RANKING_LEADERBRD_FEATURE_OPEN_DEFAULT_DAYS_LIMIT);
    }

    /**
     * A null limit stores the default of 30 instead.
     */
    public void setRankingLeaderboardFeatureOpenDaysLimit(Integer daysLimit) {
        sPreferences.put(RANKING_LEADERBOARD_FEATURE_OPEN_DAYS_LIMIT,
                daysLimit == null ? RANKING_LEADERBRD_FEATURE_OPEN_DEFAULT_DAYS_LIMIT : daysLimit.intValue());
        sPreferences.commit();
    }

    public void setHasIndigoGBU(boolean hasIndigoGBU) {
        sPreferences.put(KEY_HAS_INDIGO_GBU_ENABLED, hasIndigoGBU);
        sPreferences.commit();
    }

    public boolean hasIndigoGBU() {
        return sPreferences.getBoolean(KEY_HAS_INDIGO_GBU_ENABLED, false);
    }

    public void setSimExternalUser(boolean externalUser) {
        sPreferences.put(SIM_EXTERNAL_USER, externalUser);
        sPreferences.commit();
    }

    public boolean isSIMExternalUser() {
        return sPreferences.getBoolean(SIM_EXTERNAL_USER, false);
    }

    /**
     * The site id is stored per saved organization id via the SIM template, so switching
     * organizations switches the stored site.
     */
    public void setOrgSelectedInventorySiteId(String siteId) {
        sPreferences.put(String.format(SIM, getSavedOrganizationId()), siteId);
        sPreferences.commit();
    }

    public String getOrgSelectedInventorySiteId() {
        String siteId = sPreferences.getString(String.format(SIM, getSavedOrganizationId()), "");
        // Returns "" when no site is stored for the saved organization.
        return !TextUtils.isEmpty(siteId) ? siteId : "";
    }

    /**
     * The site chosen in the Scitex supplies screens, kept per organization. "" when none.
     */
    public String getSelectedScitexSiteId() {
        return sPreferences.getString(String.format(SCITEX_SIM_SITE, getSavedOrganizationId()), "");
    }

    /**
     * Stores under the SCITEX_SIM_SITE template filled with the saved organization id.
     */
    public void setSelectedScitexSiteId(String siteId) {
        sPreferences.put(String.format(SCITEX_SIM_SITE, getSavedOrganizationId()), siteId);
        sPreferences.commit();
    }

    public void setOrgSelectedInventorySiteName(String siteName) {
        sPreferences.put(String.format(SIM_SITE_NAME, getSavedOrganizationId()), siteName);
        sPreferences.commit();
    }

    /**
     * Defaults to false when the pair of organizations has no stored choice.
     */
    public boolean getChannelViewingCustomerInventory(String customerOrgId) {
        return sPreferences.getBoolean(String.format(CHANNEL_VIEWING_CUSTOMER, getSavedOrganizationId(), customerOrgId), false);
    }

    public void setChannelViewingCustomerInventory(String customerOrgId, boolean isChecked) {
        sPreferences.put(String.format(CHANNEL_VIEWING_CUSTOMER, getSavedOrganizationId(), customerOrgId), isChecked);
        sPreferences.commit();
    }

    public String getOrgSelectedInventorySiteName() {
        String siteName = sPreferences.getString(String.format(SIM_SITE_NAME, getSavedOrganizationId()), "");
        return !TextUtils.isEmpty(siteName) ? siteName : "";
    }

    /**
     * Stores the caller's string under a key per saved organization id.
     */
    public void setFullCycleCountScreenOpened(String isOpened) {
        sPreferences.put(String.format(FULL_CYCLE_COUNT_OPENED, getSavedOrganizationId()), isOpened);
        sPreferences.commit();
    }

    public void setSIMDashboardWasOpened(boolean opened) {
        sPreferences.put(SIM_DASHBOARD_WAS_OPENED, opened);
        sPreferences.commit();
    }

    public boolean wasSIMDashboardOpened() {
        return sPreferences.getBoolean(SIM_DASHBOARD_WAS_OPENED, false);
    }

    public boolean isIndigoNetworkingBannerFeatureEnabled() {
        return isFeatureEnabled(INDIGO_NETWORKING_BANNER_FEATURE_KEY, VersionsData.FeatureFlag.OFF);
    }

    public void setIndigoNetworkingBannerFeatureFlag(VersionsData.FeatureFlag flag) {
        sPreferences.put(INDIGO_NETWORKING_BANNER_FEATURE_KEY, flag.name());
        sPreferences.commit();
    }

    public void setDailyBeatCoinClaimFeatureFlag(VersionsData.FeatureFlag flag) {
        sPreferences.put(DAILY_BEAT_COIN_CLAIM_FEATURE_KEY, flag.name());
        sPreferences.commit();
    }

    public void setDailyBeatCoinClaimIncrement(int amount) {
        sPreferences.put(DAILY_BEAT_COINS_INCREMENT_KEY, amount);
        sPreferences.commit();
    }

    public int getBeatCoinsPopupShownConsecutiveDaysCount() {
        return sPreferences.getInt(BEAT_COINS_POPUP_SHOWN_CONSECUTIVE_DAYS_COUNT, 0);
    }

    public void setYTDGraphSupportedEquipments(String equipments) {
        sPreferences.put(YTD_GRAPH_SUPPORTED_EQUIPMENTS, equipments);
        sPreferences.commit();
    }

    /**
     * A case-insensitive substring search in the stored equipment text. Example: with
     * "PressA,PressB" stored, a unit named "pressb" matches; a unit name that is a substring of a
     * listed name also matches. A null unit or name returns false.
     */
    public boolean isYTDGraphSupported(BusinessUnitEnum businessUnit) {
        String ytdSupportedDevices = sPreferences.getString(YTD_GRAPH_SUPPORTED_EQUIPMENTS, "");
        return
                businessUnit != null && businessUnit.getName() != null &&
                        ytdSupportedDevices.toLowerCase().contains(businessUnit.getName().toLowerCase());
    }

    /**
     * True when the stored user type maps to AccountType.HP and the saved organization id differs
     * from the base organization id; TextUtils.equals treats two nulls as equal.
     */
    public boolean isHPUserViewingOtherOrg() {
        boolean isHPUser = getAccountType() == AccountType.HP;
        boolean isBaseOrgSameAsCurrentOrg = TextUtils.equals(getSavedOrganizationId(), getBaseOrganizationId());
        return isHPUser && !isBaseOrgSameAsCurrentOrg;
    }

    /**
     * Clears the stored weeks of the current site first, so at most one week's value per site is
     * kept. The likes count is unboxed, so it must not be null.
     */
    public void setLikesNumberInWeekMap(Integer week, Integer likesNumber) {
        clearLikesNumberInWeekMap();
        sPreferences.put(String.format(RANKING_LEADERBOARD_SELECTED_SITE_AND_WEEK_NUMBER,
                getSelectedSiteID(getSelectedBusinessUnit()), week), likesNumber.intValue());
        sPreferences.commit();
    }

    /**
     * Uses the site selected for the current business unit; returns 0 when that week was not
     * stored or was cleared.
     */
    public Integer getLikesNumberInWeekMap(Integer week) {
        return sPreferences.getInt(String.format(RANKING_LEADERBOARD_SELECTED_SITE_AND_WEEK_NUMBER,
                getSelectedSiteID(getSelectedBusinessUnit()), week), 0);
    }

    private void clearLikesNumberInWeekMap() {
        for (Map.Entry<String, ?> entry : sPreferences.getAllKeys().entrySet()) {
            // Strips "_%d" from the template and fills the site id, giving a prefix such as
            // "selected_site_s1_week_number" for site "s1"; matching keys are overwritten with ""
            // rather than removed.
            if (entry.getKey().startsWith((String.format(RANKING_LEADERBOARD_SELECTED_SITE_AND_WEEK_NUMBER.replace("_%d", ""),
                    getSelectedSiteID(getSelectedBusinessUnit()))))) {
                sPreferences.put(entry.getKey(), "");
            }
        }
    }

    /**
     * Returns "" when the cache is 7 or more whole days old. Example: a tag saved 8 days ago gives
     * 8, so the result is ""; the unset tag 0 gives a huge age and also "".
     */
    public String getSiteCreationStringLocalData() {
        Date date = Calendar.getInstance().getTime();
        long diffDays = (date.getTime() - getSiteCreationTimeTag()) / MILLI_SECONDS_TO_DAY_RATIO;
        return diffDays >= SITE_CREATION_CACHE_PERIOD_DAYS ? "" : sPreferences.getString(SITE_CREATION_STRING_LOCAL_DATA_PREF_KEY, "");
    }

    /**
     * Stamps the time tag first and then stores the data, so the tag always matches the latest
     * write.
     */
    public void setSiteCreartionStringLocalData(String stringLocalData) {
        setSiteCreationTimeTag();
        sPreferences.put(SITE_CREATION_STRING_LOCAL_DATA_PREF_KEY, stringLocalData);
        sPreferences.commit();
    }


    /**
     * 0 means never cached, which getSiteCreationStringLocalData treats as expired.
     */
    private Long getSiteCreationTimeTag() {
        return sPreferences.getLong(SITE_CREATION_STRING_LOCAL_DATA_TIME_TAG_PREF_KEY, 0l);
    }


    private void setSiteCreationTimeTag() {
        sPreferences.put(SITE_CREATION_STRING_LOCAL_DATA_TIME_TAG_PREF_KEY, Calendar.getInstance().getTime().getTime());
        sPreferences.commit();
    }

    public void setCreateSiteWarningCardHidden(boolean isCreateSiteCardHidden) {
        sPreferences.put(IS_CREATE_SITE_HIDDEN_KEY, isCreateSiteCardHidden);
        sPreferences.commit();
    }

    public boolean isCreateSiteWarningCardHidden() {
        return sPreferences.getBoolean(IS_CREATE_SITE_HIDDEN_KEY, false);
    }

    public void setColorBeatMarketplaceVideoAutoPlayed() {
        sPreferences.put(COLOR_BEAT_MARKETPLACE_VIDEO_AUTO_PLAYED, true);
        sPreferences.commit();
    }

    public boolean getColorBeatMarketplaceVideoAutoPlayed() {
        return sPreferences.getBoolean(COLOR_BEAT_MARKETPLACE_VIDEO_AUTO_PLAYED, false);
    }

    public void setLastGlideClearCacheDate(String lastGlideClearCacheDate) {
        sPreferences.put(GLIDE_CLEAR_CACHE_DATE, lastGlideClearCacheDate);
        sPreferences.commit();
    }

    public String getLastGlideClearCacheDate() {
        return sPreferences.getString(GLIDE_CLEAR_CACHE_DATE, "");
    }

    public void setColorBeatCardHidden(boolean isColorBeatCardHidden) {
        sPreferences.put(COLOR_BEAT_CARD_HIDDEN, isColorBeatCardHidden);
        sPreferences.commit();
    }

    public boolean isColorBeatCardHidden() {
        return sPreferences.getBoolean(COLOR_BEAT_CARD_HIDDEN, false);
    }

    public void setSessionCountMarketFit(int sessionCount) {
        sPreferences.put(SESSION_NUMBER_MARKET_FIT, sessionCount);
        sPreferences.commit();
    }

    public int getSessionCountMarketFit() {
        // Read without a caller default, so an unset count is the store's default int; logout
        // writes 0.
        return sPreferences.getInt(SESSION_NUMBER_MARKET_FIT);
    }


    /**
     * Synchronized with the getter below; stamps today's date in dd-MM-yyyy.
     */
    public synchronized void setMarketFitPopupDateShown() {
        String todayDateStr = HPDateUtils.formatDate(Calendar.getInstance().getTime(), MARKET_FIT_DATE_FORMAT);
        sPreferences.put(MARKET_FIT_POPUP_DATE_SHOWN_PREF, todayDateStr);
        sPreferences.commit();
    }

    /**
     * Unlike the rate dialog getter, an unset or unparsable date returns null without stamping
     * today. Otherwise it returns the absolute whole-day difference.
     */
    public synchronized Integer getMarketFitPopupNumberOfDaysSinceLastShown() {

        String dateShown = sPreferences.getString(MARKET_FIT_POPUP_DATE_SHOWN_PREF, "");
        Date date = HPDateUtils.parseDate(dateShown, MARKET_FIT_DATE_FORMAT);
        if (date == null) {
            return null;
        }
        Date todayDate = Calendar.getInstance().getTime();
        int diffInDays = (int) Math.abs(HPDateUtils.getDaysDiff(date.getTime(), todayDate.getTime()));

        return diffInDays;
    }

    /**
     * Uses the market-fit date format for the OEE popup stamp, so the getter below must parse with
     * the same format.
     */
    public synchronized void setOEEPopupLastDateShown() {
        String todayDateStr = HPDateUtils.formatDate(Calendar.getInstance().getTime(), MARKET_FIT_DATE_FORMAT);
        sPreferences.put(OEE_POPUP_DATE_SHOWN_PREF, todayDateStr);
        sPreferences.commit();
    }

    /**
     * Returns null when no OEE popup date is stored or it fails to parse; otherwise the absolute
     * day difference.
     */
    public Integer getOEEPopupNumberOfDaysSinceLastShown() {
        String dateShown = sPreferences.getString(OEE_POPUP_DATE_SHOWN_PREF, "");
        Date date = HPDateUtils.parseDate(dateShown, MARKET_FIT_DATE_FORMAT);
        if (date == null) {
            return null;
        }
        Date todayDate = Calendar.getInstance().getTime();
        int diffInDays = (int) Math.abs(HPDateUtils.getDaysDiff(date.getTime(), todayDate.getTime()));

        return diffInDays;
    }

    /**
     * Records the wall-clock time at pause; getOnPauseTimePeriod measures from it.
     */
    public void setOnPauseTimeStamp() {
        sPreferences.put(ON_PAUSE_TIME_STAMP_KEY, System.currentTimeMillis());
        sPreferences.commit();
    }

    /**
     * When no pause was recorded, the default is the current time, so the result is about 0.
     * Example: paused at 1,000 ms and read at 61,000 ms gives 60,000.
     */
    public long getOnPauseTimePeriod() {
        long startTime = sPreferences.getLong(ON_PAUSE_TIME_STAMP_KEY, System.currentTimeMillis());
        return System.currentTimeMillis() - startTime;
    }

    public void setBeatCoinsFeatureFlag(VersionsData.FeatureFlag enabled) {
        sPreferences.put(KEY_APP_ALLOWS_COINS, enabled.name());
        sPreferences.commit();
    }

    /**
     * Default ENGLISH_ONLY; isDailyQuizEnabled depends on this being true.
     */
    public boolean isBeatCoinsAllowedInTheApp() {
        return isFeatureEnabled(KEY_APP_ALLOWS_COINS, VersionsData.FeatureFlag.ENGLISH_ONLY);
    }


    /**
     * Stamps date and time to the second in dd-MM-yyyy HH:mm:ss; the getter parses with the same
     * format.
     */
    public void setTimeOfGettingLFProModels() {
        String datestring = HPDateUtils.formatDate(Calendar.getInstance().getTime(), LFPRO_MODELS_DATE_FORMAT);
        sPreferences.put(TIME_OF_GETTING_LFPRO_MODELS, datestring);
        sPreferences.commit();
    }

    /**
     * Returns the absolute number of hours since the stamp, or null when unset or unparsable,
     * including after logout writes "".
     */
    public Integer getTimeOfGettingLFProModels() {
        String dateShown = sPreferences.getString(TIME_OF_GETTING_LFPRO_MODELS, "");
        Date date = HPDateUtils.parseDate(dateShown, LFPRO_MODELS_DATE_FORMAT);
        if (date == null) {
            return null;
        }
        Date todayDate = Calendar.getInstance().getTime();
        return (int) Math.abs(HPDateUtils.getHoursDiff(date.getTime(), todayDate.getTime()));
    }

    /**
     * Per-organization flag under the RUSSIAN_LOCAL_KEY template filled with the saved
     * organization id.
     */
    public void setRussianLocalMsgShownForOrg() {
        sPreferences.put(String.format(RUSSIAN_LOCAL_KEY, getSavedOrganizationId()), true);
        sPreferences.commit();
    }

    public boolean isRussianLocalMsgShownForOrg() {
        return sPreferences.getBoolean(String.format(RUSSIAN_LOCAL_KEY, getSavedOrganizationId()), false);
    }

    /**
     * The amount is unboxed, so a null argument cannot be stored.
     */
    public void setDailyQuizCoinsAmount(Integer coinsAmount) {
        sPreferences.put(DAILY_QUIZ_COINS, coinsAmount.intValue());
        sPreferences.commit();
    }

    public void setDailyQuizFeatureFlag(VersionsData.FeatureFlag enabled) {
        sPreferences.put(DAILY_QUIZ_FEATURE_ENABLED, enabled.name());
        sPreferences.commit();
    }

    /**
     * The coins-allowed check comes first, so the quiz is disabled whenever beat coins are not
     * allowed, even if its own flag is ON.
     */
    public boolean isDailyQuizEnabled() {
        if (!isBeatCoinsAllowedInTheApp()) {
            return false;
        }
        return isFeatureEnabled(DAILY_QUIZ_FEATURE_ENABLED, VersionsData.FeatureFlag.OFF);
    }

    /**
     * Returns 30 when no amount has been stored.
     */
    public int getDailyQuizCoinsAmount() {
        return sPreferences.getInt(DAILY_QUIZ_COINS, DAILY_QUIZ_COINS_AMOUNT_DEFAULT);
    }

    public void setHasStoreAccount(boolean hasStoreAccount) {
        sPreferences.put(KEY_HAS_STORE_ACCOUNT, hasStoreAccount);
        sPreferences.commit();
    }

    /**
     * Uses the server's daily quiz image list when that section exists; otherwise the two built-in
     * image addresses.
     */
    public List<String> getStoreAccountImages() {
        VersionsData versionsData = getVersionsData();
        List<String> storeImageUrlStrings = STORE_ACCOUNT_IMAGES;

        if (versionsData != null && versionsData.getConfiguration() != null && versionsData.getConfiguration().getDailyQuiz() != null) {
            storeImageUrlStrings = versionsData.getConfiguration().getDailyQuiz().getStoreImagesUrls();
        }

        return storeImageUrlStrings;
    }

    public boolean hasStoreAccount() {
        return sPreferences.getBoolean(KEY_HAS_STORE_ACCOUNT, false);
    }

    /**
     * False until the user has left the recognition screen's first visit (its onboarding).
     */
    public boolean getRecognitionNotFirstVisit() {
        return sPreferences.getBoolean(KEY_RECOGNITION_NOT_FIRST_VISIT, false);
    }

    public void setRecognitionNotFirstVisit(boolean notFirstVisit) {
        sPreferences.put(KEY_RECOGNITION_NOT_FIRST_VISIT, notFirstVisit);
        sPreferences.commit();
    }

    /**
     * The most beat coins a user may send to colleagues in a month.
     */
    public int getPrintOsRecognitionMonthlyTransferAmount() {
        return sPreferences.getInt(KEY_RECOGNITION_MONTHLY_TRANSFER_AMOUNT, RECOGNITION_MONTHLY_TRANSFER_AMOUNT_DEFAULT);
    }

    /**
     * @param printVolumeTrendData the sent print volume trend data
     */
    public void setPrintVolumeTrendData(String printVolumeTrendData) {
        sPreferences.put(PRINT_VOLUME_TREND_KEY, printVolumeTrendData);
        sPreferences.commit();
    }

    /**
     * @return the sent print volume trend data
     */
    public String getPrintVolumeTrendData() {
        return sPreferences.getString(PRINT_VOLUME_TREND_KEY, "");
    }

    public void setPrintVolumeTrendTag(String tag) {
        sPreferences.put(PRINT_VOLUME_TREND__TAG_KEY, tag);
        sPreferences.commit();
    }

    public String getPrintVolumeTrendTag() {
        return sPreferences.getString(PRINT_VOLUME_TREND__TAG_KEY, "");
    }

    /**
     * Parses with FeatureFlag.valueOf directly, so stored text that is not a constant name throws
     * IllegalArgumentException here. Only ON counts; ENGLISH_ONLY and the ignore-flags switch do
     * not.
     */
    public boolean isFocusFeatureEnabled() {
        return VersionsData.FeatureFlag.valueOf(sPreferences.getString(FOCUS_FEATURE_ENABLED, VersionsData.FeatureFlag.OFF.name()))
                == VersionsData.FeatureFlag.ON;
    }

    public void setFocusEnabled(VersionsData.FeatureFlag enabled) {
        sPreferences.put(FOCUS_FEATURE_ENABLED, enabled.name());
        sPreferences.commit();
    }

    /**
     * The maximum length is unboxed, so a null argument cannot be stored.
     */
    public void setFocusPostMaxLength(Long focusPostMaxLength) {
        sPreferences.put(FOCUS_POST_MAX_LENGTH, focusPostMaxLength.longValue());
        sPreferences.commit();
    }

    public long getFocusPostMaxLength() {
        return sPreferences.getLong(FOCUS_POST_MAX_LENGTH, DEFAULT_FOCUS_POST_MAX_LENGTH);
    }


    public void setFocusCommentMaxLength(Long focusCommentMaxLength) {
        sPreferences.put(FOCUS_COMMENT_MAX_LENGTH, focusCommentMaxLength.longValue());
        sPreferences.commit();
    }

    /**
     * Stamps the time tag before storing the questions, so the tag marks when this data was saved.
     */
    public void setDailyQuizLocalizedQuestionsData(String stringLocalData) {
        setDailyQuizLocalizedQuestionsTimeTag();
        sPreferences.put(DAILY_QUIZ_QUESTIONS_STRING_LOCAL_DATA_PREF_KEY, stringLocalData);
        sPreferences.commit();
    }

    public String getDailyQuizLocalizedQuestionsData() {
        return sPreferences.getString(DAILY_QUIZ_QUESTIONS_STRING_LOCAL_DATA_PREF_KEY, "");
    }

    /**
     * 0 means no questions were cached, or the tag was cleared or reset at logout.
     */
    public long getDailyQuizLocalizedQuestionsTimeTag() {
        return sPreferences.getLong(DAILY_QUIZ_LOCALIZED_QUESTIONS_STRING_LOCAL_DATA_TIME_TAG_PREF_KEY, 0l);
    }


    private void setDailyQuizLocalizedQuestionsTimeTag() {
        sPreferences.put(DAILY_QUIZ_LOCALIZED_QUESTIONS_STRING_LOCAL_DATA_TIME_TAG_PREF_KEY, System.currentTimeMillis());
        sPreferences.commit();
    }

    /**
     * Sets the tag back to 0, the same value logout writes, while leaving the stored questions in
     * place.
     */
    public void clearDailyQuizLocalizedQuestionsTimeTag() {
        sPreferences.put(DAILY_QUIZ_LOCALIZED_QUESTIONS_STRING_LOCAL_DATA_TIME_TAG_PREF_KEY, 0l);
        sPreferences.commit();
    }

    /**
     * With no saved organization id, returns "" and the setter below stores nothing, since the key
     * depends on that id.
     */
    public String getSelectedWarehouseName() {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId)) {
            return "";
        }
        String key = String.format(SELECTED_WAREHOUSE_NAME_KEY, orgId);
        return sPreferences.getString(key, "");
    }

    public void setSelectedWarehouseName(String warehouseName) {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId)) {
            return;
        }
        String key = String.format(SELECTED_WAREHOUSE_NAME_KEY, orgId);
        sPreferences.put(key, warehouseName);
        sPreferences.commit();
    }

    /**
     * Same per-organization rule as the warehouse name: "" without a saved organization id.
     */
    public String getSelectedWarehouseEuid() {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId)) {
            return "";
        }
        String key = String.format(SELECTED_WAREHOUSE_EUID_KEY, orgId);
        return sPreferences.getString(key, "");
    }

    public void setSelectedWarehouseEuid(String warehouseEuId) {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId)) {
            return;
        }
        String key = String.format(SELECTED_WAREHOUSE_EUID_KEY, orgId);
        sPreferences.put(key, warehouseEuId);
        sPreferences.commit();
    }

    /**
     * Empty array for missing ids; an unset list reads as "" and splits to one empty string, so
     * callers can receive [""].
     */
    public String[] getWarehouseShipmentPartScannedSerials(String shipmentId, String PN, String partId) {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId) || shipmentId == null || PN == null || partId == null) {
            return new String[0];
        }

        String key = String.format(WAREHOUSE_SHIPMENT_PART_SCANNED_SERIAL_KEY, orgId, shipmentId, PN, partId);
        String rawData = sPreferences.getString(key, "");
        return rawData.split(TRACK_TRACE_DELIMITER);
    }

    /**
     * Reads the ";"-joined list of additional serials for the part; an unset list also splits to
     * [""].
     */
    public String[] getWarehouseShipmentPartAdditionalScannedSerials(String shipmentId, String PN, String partId) {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId) || shipmentId == null || PN == null) {
            return new String[0];
        }

        String key = String.format(WAREHOUSE_SHIPMENT_PART_SCANNED_ADDITIONAL_SERIAL_KEY, orgId, shipmentId, PN, partId);
        String rawData = sPreferences.getString(key, "");
        return rawData.split(TRACK_TRACE_DELIMITER);
    }

    /**
     * The JSON key uses the serial, not the part id, in its last slot, matching how
     * cacheWarehouseShipmentPartSerialData writes it; partId is only checked for null. Returns
     * null when absent or unparsable.
     */
    public ShipmentSerial getWarehouseShipmentPartScannedSerialsJson(String shipmentId,
                                                                     String PN,
                                                                     String partId,
                                                                     String serial) {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId) ||
                shipmentId == null || PN == null || partId == null || serial == null) {
            return null;
        }

        String key = String.format(WAREHOUSE_SHIPMENT_PART_SCANNED_ADDITIONAL_SERIAL_JSON_KEY, orgId, shipmentId, PN, serial);
        String rawData = sPreferences.getString(key, "");
        if (!TextUtils.isEmpty(rawData)) {
            ObjectMapper mapper = new ObjectMapper();
            try {
                return mapper.readValue(rawData, ShipmentSerial.class);
            } catch (IOException e) {
                return null;
            }
        }

        return null;
    }


    /**
     * Rewrites both serial lists for the part from the given models. Serials without a
     * ShipmentSerial go to the plain list; those with one have their JSON cached and go to the
     * additional list only if that caching succeeded. Example: A without and B with a
     * ShipmentSerial give "A;" and "B;". Models with a null serial are skipped.
     */
    public void setWarehouseShipmentPartScannedSerials(String shipmentId, String PN, String partId, List<ShipmentPartSerialsViewModel.SingleSerialViewModel> serialViewModels) {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId) || shipmentId == null || PN == null || partId == null || serialViewModels == null) {
            return;
        }

        //saving serial string for existing Parts/Serials
        StringBuilder data = new StringBuilder();
        StringBuilder dataAdditional = new StringBuilder();
        for (int n = 0; n < serialViewModels.size(); n++) {
            if (serialViewModels.get(n).getSerial() != null) {
                if (serialViewModels.get(n).getShipmentSerial() != null) {
                    //for additional serial
                    if (cacheWarehouseShipmentPartSerialData(orgId, shipmentId, PN, serialViewModels.get(n))) {
                        dataAdditional.append(serialViewModels.get(n).getSerial()).append(TRACK_TRACE_DELIMITER);
                    }
                } else {
                    data.append(serialViewModels.get(n).getSerial()).append(TRACK_TRACE_DELIMITER);
                }
            }
        }

        // Both lists are overwritten, not merged, so serials missing from the given models drop
        // out of the lists.
        String key = String.format(WAREHOUSE_SHIPMENT_PART_SCANNED_SERIAL_KEY, orgId, shipmentId, PN, partId);
        sPreferences.put(key, data.toString());

        String additionalKey = String.format(WAREHOUSE_SHIPMENT_PART_SCANNED_ADDITIONAL_SERIAL_KEY, orgId, shipmentId, PN, partId);
        sPreferences.put(additionalKey, dataAdditional.toString());
        sPreferences.commit();
    }

    /**
     * Stores the ShipmentSerial JSON under a key made of organization, shipment, part number and
     * the serial, and commits; returns false when Jackson cannot serialize it.
     */
    private boolean cacheWarehouseShipmentPartSerialData(String orgId, String shipmentId, String PN, ShipmentPartSerialsViewModel.SingleSerialViewModel viewModel) {
        try {
            String key = String.format(WAREHOUSE_SHIPMENT_PART_SCANNED_ADDITIONAL_SERIAL_JSON_KEY, orgId, shipmentId, PN, viewModel.getSerial());
            String data = new ObjectMapper().writeValueAsString(viewModel.getShipmentSerial());
            sPreferences.put(key, data);
            sPreferences.commit();
            return true;
        } catch (JsonProcessingException e) {
            return false;
        }
    }


    /**
     * Looks up the JSON stored by cacheWarehouseShipmentPartNumberData, where partId is the part's
     * name, and converts it with TrackAndTraceDataManager.numberPartDataToPartViewModel; null when
     * absent or unparsable.
     */
    public InboundPartViewModel getCachedWarehouseShipmentPart(String shipmentId, String partNumber, String partId) {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId) || shipmentId == null || partNumber == null || partId == null) {
            return null;
        }

        String key = String.format(WAREHOUSE_SHIPMENT_ADDITIONAL_PART_JSON_KEY, orgId, shipmentId, partNumber, partId);
        String rawData = sPreferences.getString(key, "");
        ObjectMapper mapper = new ObjectMapper();
        if (!TextUtils.isEmpty(rawData)) {
            try {
                WarehouseInboundExtraShipmentPartsData.PartNumberData partNumberData = mapper.readValue(rawData, WarehouseInboundExtraShipmentPartsData.PartNumberData.class);
                return TrackAndTraceDataManager.numberPartDataToPartViewModel(partNumberData);
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }


    /**
     * Stores the part's JSON under its name, then adds that name to the shipment's
     * additional-parts list; nothing is written when serialization fails or the name is null.
     */
    public void cacheWarehouseShipmentPartNumberData(String shipmentId, String partNumber, WarehouseInboundExtraShipmentPartsData.PartNumberData partNumberData) {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId) || shipmentId == null || partNumber == null || partNumberData == null || partNumberData.getName() == null) {
            return;
        }

        String key = String.format(WAREHOUSE_SHIPMENT_ADDITIONAL_PART_JSON_KEY,
                orgId, shipmentId, partNumber, partNumberData.getName());

        ObjectMapper mapper = new ObjectMapper();
        try {
            String data = mapper.writeValueAsString(partNumberData);
            sPreferences.put(key, data);
            addPartToWarehouseShipmentAdditionalList(shipmentId, partNumber, partNumberData.getName());
            sPreferences.commit();
        } catch (JsonProcessingException e) {

        }
    }

    /**
     * Rebuilds the list text and appends the name if it is not already listed. Example: from ""
     * the split gives [""], so the text becomes ";P1"; adding P2 then gives ";P1;P2"; adding P1
     * again gives ";P1;" with no duplicate.
     */
    private void addPartToWarehouseShipmentAdditionalList(String shipmentId, String partNumber, String additionalPartName) {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId) || shipmentId == null || partNumber == null || additionalPartName == null) {
            return;
        }

        String key = String.format(WAREHOUSE_SHIPMENT_ADDITIONAL_PARTS_KEY, orgId, shipmentId, partNumber);
        String rawData = sPreferences.getString(key, "");
        String[] addedParts = rawData.split(TRACK_TRACE_DELIMITER);

        List<String> addedPartsList = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        for (String part : addedParts) {
            addedPartsList.add(part);
            builder.append(part).append(TRACK_TRACE_DELIMITER);
        }

        if (!addedPartsList.contains(additionalPartName)) {
            builder.append(additionalPartName);
        }

        sPreferences.put(key, builder.toString());
        sPreferences.commit();
    }


    /**
     * Returns the split list, which starts with an empty entry when built by
     * addPartToWarehouseShipmentAdditionalList; for ";P1;P2" the result is ["", "P1", "P2"].
     */
    public String[] getWarehouseShipmentAdditionalParts(String shipmentId, String partNumber) {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId) || shipmentId == null || partNumber == null) {
            return new String[0];
        }

        String key = String.format(WAREHOUSE_SHIPMENT_ADDITIONAL_PARTS_KEY, orgId, shipmentId, partNumber);
        String rawData = sPreferences.getString(key, "");
        return rawData.split(TRACK_TRACE_DELIMITER);
    }

    /**
     * @param shipmentId the shipment identifier
     * @param PN         the part number of the shipment
     * @return quantity received from shipment part
     */
    public int getWarehouseShipmentPartReceivedQuantity(String shipmentId, String PN, String partId) {
        String orgId = getSavedOrganizationId();
        // Missing ids or no saved organization read as 0 received.
        if (TextUtils.isEmpty(orgId) || shipmentId == null || PN == null || partId == null) {
            return 0;
        }

        String key = String.format(WAREHOUSE_SHIPMENT_PART_QUANTITY_RECEIVED_KEY, orgId, shipmentId, PN, partId);
        return sPreferences.getInt(key, 0);
    }

    /**
     * @param shipmentId the shipment identifier
     * @param PN         the part number of the shipment
     * @param value      the quantity received from shipment part
     */
    public void setWarehouseShipmentPartReceivedQuantity(String shipmentId, String PN, String partId, int value) {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId) || shipmentId == null || PN == null || partId == null) {
            return;
        }

        String key = String.format(WAREHOUSE_SHIPMENT_PART_QUANTITY_RECEIVED_KEY, orgId, shipmentId, PN, partId);
        sPreferences.put(key, value);
        sPreferences.commit();
    }

    /**
     * @param shipmentId the shipment identifier
     * @param PN         the part number of the shipment
     * @return true if the quantity was edited by the user
     */
    public boolean isWarehouseShipmentEdited(String shipmentId, String PN) {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId) || shipmentId == null || PN == null) {
            return false;
        }

        String key = String.format(WAREHOUSE_SHIPMENT_MARK_EDITED_KEY, orgId, shipmentId, PN);
        return sPreferences.getBoolean(key, false);
    }

    /**
     * @param shipmentId the shipment identifier
     * @param PN         the part number of the shipment
     * @param value      whether the quantity was edited by the user
     */
    public void setWarehouseShipmentEdited(String shipmentId, String PN, boolean value) {
        String orgId = getSavedOrganizationId();
        if (orgId == null || shipmentId == null || PN == null) {
            return;
        }

        String key = String.format(WAREHOUSE_SHIPMENT_MARK_EDITED_KEY, orgId, shipmentId, PN);
        sPreferences.put(key, value);
        sPreferences.commit();
    }

    /**
     * @param shipmentId the shipment identifier
     * @param PN         the part number of the shipment
     * @return true if the quantity was edited by the user
     */
    public boolean isWarehouseShipmentPartEdited(String shipmentId, String PN, String partId) {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId) || shipmentId == null || PN == null || partId == null) {
            return false;
        }

        String key = String.format(WAREHOUSE_SHIPMENT_PART_EDITED_KEY, orgId, shipmentId, PN, partId);
        return sPreferences.getBoolean(key, false);
    }

    /**
     * @param shipmentId the shipment identifier
     * @param PN         the part number of the shipment
     * @param value      whether the quantity was edited by the user
     */
    public void setWarehouseShipmentPartEdited(String shipmentId, String PN, String partId, boolean value) {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId) || shipmentId == null || PN == null || partId == null) {
            return;
        }

        String key = String.format(WAREHOUSE_SHIPMENT_PART_EDITED_KEY, orgId, shipmentId, PN, partId);
        sPreferences.put(key, value);
        sPreferences.commit();
    }

    /**
     * Reads the additional-serial list before removing it, because the per-serial JSON keys can
     * only be rebuilt from that list.
     */
    public void clearWarehouseShipmentPartCache(String shipmentId, String PN, String partId) {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId) || shipmentId == null || PN == null || partId == null) {
            return;
        }

        /**
         * clearing all additional parts serials json data
         */
        String[] serials = getWarehouseShipmentPartAdditionalScannedSerials(shipmentId, PN, partId);
        if (serials != null) {
            for (int n = 0; n < serials.length; n++) {
                String additionalKey = String.format(WAREHOUSE_SHIPMENT_PART_SCANNED_ADDITIONAL_SERIAL_JSON_KEY, orgId, shipmentId, PN, serials[n]);
                sPreferences.remove(additionalKey);

            }
        }

        /**
         * clearing additional serials data pairs
         */
        String additionalKey = String.format(WAREHOUSE_SHIPMENT_PART_SCANNED_ADDITIONAL_SERIAL_KEY, orgId, shipmentId, PN, partId);
        sPreferences.remove(additionalKey);

        /**
         * clearing general data
         */
        String serialKey = String.format(WAREHOUSE_SHIPMENT_PART_SCANNED_SERIAL_KEY, orgId, shipmentId, PN, partId);
        String qtyReceivedKey = String.format(WAREHOUSE_SHIPMENT_PART_QUANTITY_RECEIVED_KEY, orgId, shipmentId, PN, partId);
        String editedPartKey = String.format(WAREHOUSE_SHIPMENT_PART_EDITED_KEY, orgId, shipmentId, PN, partId);
        // The shipment-level edited mark is keyed by part number only, so clearing one part also
        // clears the edited mark of its shipment and part number.
        String editedShipmentKey = String.format(WAREHOUSE_SHIPMENT_MARK_EDITED_KEY, orgId, shipmentId, PN);

        sPreferences.remove(qtyReceivedKey);
        sPreferences.remove(serialKey);
        sPreferences.remove(editedPartKey);
        sPreferences.remove(editedShipmentKey);
        sPreferences.commit();
    }

    /**
     * Clears the cached data of every listed additional part, then removes the list key. The empty
     * leading entry of the list is passed on as a part id of "".
     */
    public void clearAdditionalWarehouseShipmentPartCache(String shipmentId, String PN) {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId) || shipmentId == null || PN == null) {
            return;
        }

        //clearing cache from each one of the added part
        String[] addedParts = getWarehouseShipmentAdditionalParts(shipmentId, PN);
        if (addedParts != null) {
            for (String part : addedParts) {
                clearWarehouseShipmentPartCache(shipmentId, PN, part);
            }
        }

        //clearing single additional part data
        String key = String.format(WAREHOUSE_SHIPMENT_ADDITIONAL_PARTS_KEY, orgId, shipmentId, PN);
        sPreferences.remove(key);
    }

    /**
     * Clears the parts whose name matches partName ignoring case and writes back the remaining
     * names. Example: for ";P1;P2" and "p1", the entries "", "P1" and "P2" give ";", P1 is
     * cleared, and ";P2;" is stored.
     */
    public void clearAdditionalWarehouseShipmentPartCache(String shipmentId, String PN, String partName) {
        String orgId = getSavedOrganizationId();
        if (TextUtils.isEmpty(orgId) || shipmentId == null || PN == null) {
            return;
        }

        //clearing cache from each one of the added part
        String[] addedParts = getWarehouseShipmentAdditionalParts(shipmentId, PN);

        StringBuilder builder = new StringBuilder();
        if (addedParts != null) {
            for (String part : addedParts) {
                if (part.equalsIgnoreCase(partName)) {
                    clearWarehouseShipmentPartCache(shipmentId, PN, part);
                } else {
                    builder.append(part).append(TRACK_TRACE_DELIMITER);
                }
            }
        }

        //clearing single additional part data
        String key = String.format(WAREHOUSE_SHIPMENT_ADDITIONAL_PARTS_KEY, orgId, shipmentId, PN);
        sPreferences.put(key, builder.toString());
    }

    /**
     * An unset time stamp is 0, so the result is the epoch date.
     */
    public Date getLastRequestDateForUserApi() {
        long timeStamp = sPreferences.getLong(USER_API_LAST_REQUESTED_TIME_KEY, 0);
        return new Date(timeStamp);
    }

    public void saveLastRequestDateForUserApi(long timeStamp) {
        sPreferences.put(USER_API_LAST_REQUESTED_TIME_KEY, timeStamp);
        sPreferences.commit();
    }

    public void saveTTAllPartsLatestUpdateTime(long timeStamp) {
        sPreferences.put(TT_ALL_PARTS_LATEST_UPDATE_TIME_KEY, timeStamp);
        sPreferences.commit();
    }

    public long getTTAllPartsLatestUpdateTime() {
        return sPreferences.getLong(TT_ALL_PARTS_LATEST_UPDATE_TIME_KEY, 0);
    }

    /**
     * Serializes the list with Jackson; returns false and logs when that fails, leaving the
     * previous cache in place.
     */
    public boolean saveTTAllParts(List<PartNumber> partsNumberMap) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            String partsNumberMapString = mapper.writeValueAsString(partsNumberMap);
            sPreferences.put(TT_ALL_PARTS_KEY, partsNumberMapString);
            return true;
        } catch (JsonProcessingException e) {
            HPLogger.logE(TAG, "error while storing all parts number map ", e);
            return false;
        }
    }

    /**
     * Missing cache reads as "[]" and gives an empty list; a parse failure is logged and also
     * gives an empty list.
     */
    public List<PartNumber> getTTAllParts() {
        String partsNumberMapString = sPreferences.getString(TT_ALL_PARTS_KEY, DEFAULT_ARR_SERILAIZE_VALUE);
        List<PartNumber> partsNumberMap = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();
        try {
            partsNumberMap = mapper.readValue(partsNumberMapString, mapper.getTypeFactory().constructCollectionType(ArrayList.class, PartNumber.class));
        } catch (IOException e) {
            HPLogger.logE(TAG, "error while reading cached TT all parts response ", e);
        }
        return partsNumberMap;
    }

    /**
     * Passes both the parts cache key and its update-time key to remove.
     */
    public void clearTTPartNumberCache() {
        sPreferences.remove(TT_ALL_PARTS_KEY, TT_ALL_PARTS_LATEST_UPDATE_TIME_KEY);
    }

    public void saveColorBeatDismissEndDate(long endDate) {
        sPreferences.put(COLORBEAT_ALERT_CARD_DISMISS_END_TIME, endDate);
        sPreferences.commit();
    }

    /**
     * -1 means no dismissal end time has been stored.
     */
    public long getColorBeatDismissEndDate() {
        return sPreferences.getLong(COLORBEAT_ALERT_CARD_DISMISS_END_TIME, -1);
    }

    public void setServiceCenterFeatureFlag(VersionsData.FeatureFlag featureFlag) {
        sPreferences.put(KEY_SERVICE_CENTER_ENABLED_KEY, featureFlag.name());
        sPreferences.commit();
    }

    public boolean isServiceCenterEnabled() {
        return isFeatureEnabled(KEY_SERVICE_CENTER_ENABLED_KEY, VersionsData.FeatureFlag.OFF);
    }

    public void saveUserPersonaJobTitle(String personaJobTitle) {
        sPreferences.put(USER_PERSONA_JOB_TITLE, personaJobTitle);
        sPreferences.commit();
    }

    public String getUserPersonaJobTitle() {
        return sPreferences.getString(USER_PERSONA_JOB_TITLE, "");
    }

    public void clearPersonaJobTitle() {
        sPreferences.put(USER_PERSONA_JOB_TITLE, "");
        sPreferences.commit();
    }

    public void setIndigoPqQuizFeatureFlag(VersionsData.FeatureFlag featureFlag) {
        sPreferences.put(INDIGO_PQ_QUIZ_FEATURE_FLAG, featureFlag.name());
        sPreferences.commit();
    }

    /**
     * Delegates to isFeatureEnabled with OFF as the default.
     */
    public boolean isIndigoPqQuizFeatureEnabled() {
        return isFeatureEnabled(INDIGO_PQ_QUIZ_FEATURE_FLAG, VersionsData.FeatureFlag.OFF);
    }

    public void setIndigoPQTestBeatcoinReward(int reward) {
        sPreferences.put(INDIGO_PQ_QUIZ_BEAT_COIN_REWARD, reward);
        sPreferences.commit();
    }

    public int getIndigoPQTestBeatcoinReward() {
        return sPreferences.getInt(INDIGO_PQ_QUIZ_BEAT_COIN_REWARD, INDIGO_PQ_QUIZ_DEFAULT_REWARD);
    }

    public void setIndigoPQTestMaxRewardClaimsPerDay(int maxClaims) {
        sPreferences.put(INDIGO_PQ_QUIZ_REDEMPTION_ATTEMPTS_PER_DAY, maxClaims);
        sPreferences.commit();
    }

    public int getIndigoPQTestMaxRewardClaimsPerDay() {
        return sPreferences.getInt(INDIGO_PQ_QUIZ_REDEMPTION_ATTEMPTS_PER_DAY, INDIGO_PQ_QUIZ_DEFAULT_MAX_REDEMPTION_ATTEMPTS);
    }

    /**
     * Long.MIN_VALUE means no dismissal end time, which lies before any real time stamp.
     */
    public long getIndigoLiveDismissEndDate() {
        return sPreferences.getLong(INDIGO_LIVE_CARD_DISMISS_END_TIME, Long.MIN_VALUE);
    }

    /**
     * Stores the given time plus one round and one dismissal period. With the defaults of 60
     * minutes and 7 days, time T becomes T + 3,600,000 + 604,800,000 = T + 608,400,000 ms.
     */
    public void setIndigoLiveDismissEndDate(long dismissEndDate) {

        sPreferences.put(INDIGO_LIVE_CARD_DISMISS_END_TIME, (dismissEndDate + getIndigoLiveRoundDuration() + getIndigoLiveDismissDuration()));
        sPreferences.commit();

    }

    public void setIndigoLiveRoundStartTimeNow() {
        sPreferences.put(INDIGO_LIVE_CARD_ROUND_START_TIME, System.currentTimeMillis());
        sPreferences.commit();
    }

    /**
     * Long.MIN_VALUE marks no running round and matches the getter's unset default.
     */
    public void resetIndigoLiveRoundStartTime() {
        sPreferences.put(INDIGO_LIVE_CARD_ROUND_START_TIME, Long.MIN_VALUE);
        sPreferences.commit();
    }

    public long getIndigoLiveRoundStartTime() {
        return sPreferences.getLong(INDIGO_LIVE_CARD_ROUND_START_TIME, Long.MIN_VALUE);
    }

    /**
     * With no round started, the start is Long.MIN_VALUE; adding a positive duration cannot
     * overflow and stays far in the past, so the round reads as already ended.
     */
    public long getIndigoLiveRoundEndTime() {
        return getIndigoLiveRoundStartTime() + getIndigoLiveRoundDuration();
    }

    /**
     * Converts the configured countdown minutes to milliseconds; the default 60 gives 3,600,000.
     */
    public long getIndigoLiveRoundDuration() {
        return TimeUnit.MINUTES.toMillis(getIndigoLiveData().getCountDownMins());
    }


    /**
     * Converts the configured days to milliseconds; the default 7 gives 604,800,000.
     */
    private long getIndigoLiveDismissDuration() {
        return TimeUnit.DAYS.toMillis(getIndigoLiveData().getDaysToShow());
    }


    /**
     * Falls back to a new configuration that is ON, with 7 days to show and a 60-minute countdown.
     */
    public VersionsData.IndigoLive getIndigoLiveData() {
        VersionsData versionsData = getVersionsData();

        if (versionsData != null
                && versionsData.getConfiguration() != null
                && versionsData.getConfiguration().getIndigoLive() != null) {
            return versionsData.getConfiguration().getIndigoLive();
        }

        VersionsData.IndigoLive indigoLive = new VersionsData.IndigoLive();
        indigoLive.setState(VersionsData.FeatureFlag.ON);
        indigoLive.setDaysToShow(INDIGO_LIVE_DAYS_TO_SHOW_DEFAULT);
        indigoLive.setCountDownMins(INDIGO_LIVE_COUNT_DOWN_MINS_DEFAULT);
        return indigoLive;
    }

    /**
     * Falls back to an OFF calculator configuration with a 30-day banner interval.
     */
    public VersionsData.OEECalculator getOEECalculatorConfiguration() {
        VersionsData versionsData = getVersionsData();

        if (versionsData != null
                && versionsData.getConfiguration() != null
                && versionsData.getConfiguration().getOeeCalculator() != null) {
            return versionsData.getConfiguration().getOeeCalculator();
        }

        VersionsData.OEECalculator oeeConfiguration = new VersionsData.OEECalculator();
        oeeConfiguration.setState(VersionsData.FeatureFlag.OFF);
        oeeConfiguration.setBannerDisplayTimeIntervalDays(OEE_BANNER_DISPLAY_TIME_INTERVAL_DAYS);
        return oeeConfiguration;
    }

    /**
     * Falls back to an OFF configuration with the 60-day permission popup interval.
     */
    public VersionsData.WeeklyQuestConfig getWeeklyQuestConfiguration() {
        VersionsData versionsData = getVersionsData();

        if (versionsData != null
                && versionsData.getConfiguration() != null
                && versionsData.getConfiguration().getWeeklyQuestConfig() != null) {
            return versionsData.getConfiguration().getWeeklyQuestConfig();
        }

        VersionsData.WeeklyQuestConfig weeklyQuestConfig = new VersionsData.WeeklyQuestConfig();
        weeklyQuestConfig.setState(VersionsData.FeatureFlag.OFF);
        weeklyQuestConfig.setPermissionPopupIntervalDays(WQ_OVERLAY_PERMISSION_INTERVAL_DAYS_DEF_VALUE);
        return weeklyQuestConfig;
    }

    /**
     * Returns "" when the server sends no learning section.
     */
    public String getLearnPremiumUrl() {
        VersionsData versionsData = getVersionsData();

        if (versionsData != null
                && versionsData.getConfiguration() != null
                && versionsData.getConfiguration().getPrintOSLearn() != null) {
            return versionsData.getConfiguration().getPrintOSLearn().getPremiumUrl();
        }
        return "";
    }

    /**
     * Returns false when the server sends no learning section.
     */
    public boolean isPremiumLockEnabled() {
        VersionsData versionsData = getVersionsData();

        if (versionsData != null
                && versionsData.getConfiguration() != null
                && versionsData.getConfiguration().getPrintOSLearn() != null) {
            return versionsData.getConfiguration().getPrintOSLearn().isPremiumLockEnabled();
        }
        return false;
    }

    /**
     * Falls back to a new configuration with a 30-day interval; its state is left as the object
     * initializes it.
     */
    public VersionsData.ParallelScanning getParallelScanningConfiguration() {
        VersionsData versionsData = getVersionsData();

        if (versionsData != null
                && versionsData.getConfiguration() != null
                && versionsData.getConfiguration().getParallelScanning() != null) {
            return versionsData.getConfiguration().getParallelScanning();
        }
        VersionsData.ParallelScanning config = new VersionsData.ParallelScanning();
        config.setBannerDisplayTimeIntervalDays(PARALLEL_SCANNER_INVALID_DIALOG_DISPLAY_TIME_INTERVAL_DAYS);
        return config;
    }

    public void setLatexJobsForceRoll(VersionsData.FeatureFlag featureFlag) {
        sPreferences.put(FORCE_ROLL_FEATURE_FLAG, featureFlag.name());
        sPreferences.commit();
    }

    /**
     * Delegates to isFeatureEnabled with OFF as the default.
     */
    public boolean isLatexJobsForceRoll() {
        return isFeatureEnabled(FORCE_ROLL_FEATURE_FLAG, VersionsData.FeatureFlag.OFF);
    }

    /**
     * Reads the stored flag name, or the default's name when unset. Stored text that is not a
     * constant, such as the "" written for a null flag, lands in the catch and counts as OFF, not
     * as the default. The result is true for ON, for ENGLISH_ONLY when the language is the
     * default, or when the ignore-flags switch is set.
     */
    private boolean isFeatureEnabled(String key, VersionsData.FeatureFlag defaultState) {
        VersionsData.FeatureFlag flag = VersionsData.FeatureFlag.OFF;
        try {
            flag = VersionsData.FeatureFlag.valueOf(sPreferences.getString(key, defaultState.name()));
        } catch (Exception e) {

        }

        boolean enabled = shouldIgnoreFlags() ||
                (flag == VersionsData.FeatureFlag.ENGLISH_ONLY && isDefaultLanguageSet(context)) ||
                flag == VersionsData.FeatureFlag.ON;
        return enabled;
    }

    public void setLatexOtherSupplies(VersionsData.FeatureFlag featureFlag) {
        sPreferences.put(KEY_LATEX_OTHER_SUPPLIES_FLAG, featureFlag.name());
        sPreferences.commit();
    }

    /**
     * Delegates to isFeatureEnabled with OFF as the default.
     */
    public boolean isOtherSuppliesEnabled() {
        return isFeatureEnabled(KEY_LATEX_OTHER_SUPPLIES_FLAG, VersionsData.FeatureFlag.OFF);
    }

    public void setSnowfall(VersionsData.FeatureFlag featureFlag) {
        sPreferences.put(ENABLED_SNOWFALL_FLAG, featureFlag.name());
        sPreferences.commit();
    }


    public boolean isSnowfallEnabled() {
        return isFeatureEnabled(ENABLED_SNOWFALL_FLAG, VersionsData.FeatureFlag.OFF);
    }


    /**
     * The Boolean is unboxed, so a null argument cannot be stored.
     */
    public void setConvertScitexUnitSystemFlag(Boolean featureFlag) {
        sPreferences.put(KEY_CONVERT_SCITEX_UNIT_SYSTEM_FLAG, featureFlag.booleanValue());
        sPreferences.commit();
    }

    /**
     * Defaults to true, so conversion is on until it is explicitly stored as false.
     */
    public boolean isConvertScitexUnitSystemEnabled() {
        return sPreferences.getBoolean(KEY_CONVERT_SCITEX_UNIT_SYSTEM_FLAG, true);
    }

    public boolean getTTPackAndScanHintDisplayed() {
        return sPreferences.getBoolean(KEY_TT_PACK_AND_SCAN_HINT_DISPLAY, false);
    }

    public void setTTPackAndScanHintDisplayed(boolean isDisplayed) {
        sPreferences.put(KEY_TT_PACK_AND_SCAN_HINT_DISPLAY, isDisplayed);
        sPreferences.commit();
    }

    /**
     * "{}" is the unset and cleared value and parses to an empty model; a parse failure is logged
     * and also returns a new empty model.
     */
    public FocusOrgUserDataModel getAllFocusOrgUsers() {
        String focusOrgUserRaw = sPreferences.getString(KEY_FOCUS_ALL_ORG_USERS, "{}");
        ObjectMapper mapper = new ObjectMapper();
        try {
            return mapper.readValue(focusOrgUserRaw, FocusOrgUserDataModel.class);
        } catch (Exception e) {
            HPLogger.logE(TAG, "error while reading cached focus all org users  ", e);
            return new FocusOrgUserDataModel();
        }
    }

    /**
     * Synchronized together with clearAllFocusOrgUsers so a save and a clear do not interleave; a
     * serialization failure is logged and leaves the old value.
     */
    public synchronized void saveAllFocusOrgUsers(FocusOrgUserDataModel model) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            String modelString = mapper.writeValueAsString(model);
            sPreferences.put(KEY_FOCUS_ALL_ORG_USERS, modelString);
            sPreferences.commit();
        } catch (Exception e) {
            HPLogger.logE(TAG, "error while writing cached focus all org users  ", e);
        }
    }

    /**
     * Writes "{}" rather than removing the key, so getAllFocusOrgUsers reads an empty model.
     */
    public synchronized void clearAllFocusOrgUsers() {
        sPreferences.put(KEY_FOCUS_ALL_ORG_USERS, "{}");
        sPreferences.commit();
    }

    /**
     * Returns 0 when no update time has been recorded.
     */
    public long getFocusOrgUsersLastUpdateTime() {
        return sPreferences.getLong(KEY_FOCUS_ALL_ORG_USERS_LAST_UPDATE_TIME, 0);
    }

    public void saveFocusOrgUsersLastUpdateTime(long timestamp) {
        sPreferences.put(KEY_FOCUS_ALL_ORG_USERS_LAST_UPDATE_TIME, timestamp);
        sPreferences.commit();
    }


    /**
     * Returns the stored consent list parsed from JSON, or an empty list when it is unset or fails
     * to parse; saveMobileConsentRecord appends to the returned list.
     */
    public List<UserRemotePreferencesData.PrivacyConsentPref> getMobilePrivacyConsentList() {
        String storedPrivacyConsent = sPreferences.getString(PRIVACY_CONSENT_LIST, "");
        if (!TextUtils.isEmpty(storedPrivacyConsent)) {
            try {
                ObjectMapper mapper = new ObjectMapper();

                return mapper.readValue(storedPrivacyConsent, new TypeReference<List<UserRemotePreferencesData.PrivacyConsentPref>>() {
                });
            } catch (JsonProcessingException e) {
                HPLogger.d(TAG, "Failed to read privacy consent list.");
            }
        }
        return new ArrayList<>();
    }

    /**
     * Read-append-write: the new record is added to the current list without checking for
     * duplicates. When serialization fails the stored list stays as it was, and the commit runs in
     * both cases.
     */
    public void saveMobileConsentRecord(UserRemotePreferencesData.PrivacyConsentPref pref) {
        List<UserRemotePreferencesData.PrivacyConsentPref> mobilePrivacyConsentList = getMobilePrivacyConsentList();
        mobilePrivacyConsentList.add(pref);
        ObjectMapper mapper = new ObjectMapper();
        try {
            String data = mapper.writeValueAsString(mobilePrivacyConsentList);
            sPreferences.put(PRIVACY_CONSENT_LIST, data);
        } catch (JsonProcessingException e) {
            HPLogger.d(TAG, "Failed to save privacy consent.");
        }
        sPreferences.commit();
    }

    public void setMobilePrivacyVersion(String mobilePrivacyVersion) {
        sPreferences.put(MOBILE_PRIVACY_VERSION, mobilePrivacyVersion);
        sPreferences.commit();
    }

    /**
     * Returns "v1" when no privacy version has been stored.
     */
    public String getMobilePrivacyVersion() {
        return sPreferences.getString(MOBILE_PRIVACY_VERSION, MOBILE_PRIVACY_VERSION_DEFAULT);
    }

    public void setDataCollectionCompleted(boolean isCompleted) {
        sPreferences.put(DATA_COLLECTION_COMPLETED, isCompleted);
        sPreferences.commit();
    }

    /**
     * Defaults to true, so data collection counts as completed until stored as false.
     */
    public boolean isDataCollectionCompleted() {
        return sPreferences.getBoolean(DATA_COLLECTION_COMPLETED, true);
    }

    public void setPrintOSSupportAskAQuestionFeatureFlag(VersionsData.FeatureFlag featureFlag) {
        sPreferences.put(PRINT_OS_ASK_A_QUESTION_FEATURE_FLAG, featureFlag.name());
        sPreferences.commit();
    }

    /**
     * Delegates to isFeatureEnabled with OFF as the default.
     */
    public boolean isPrintOSAskAQuestionFeatureEnabled() {
        return isFeatureEnabled(PRINT_OS_ASK_A_QUESTION_FEATURE_FLAG, VersionsData.FeatureFlag.OFF);
    }

    public void setPrintOSSupportAppListingFeatureFlag(VersionsData.FeatureFlag featureFlag) {
        sPreferences.put(PRINT_OS_SUPPORT_APP_LIST_FEATURE_FLAG, featureFlag.name());
        sPreferences.commit();
    }

    public boolean isPrintOSSupportAppListingEnabled() {
        return isFeatureEnabled(PRINT_OS_SUPPORT_APP_LIST_FEATURE_FLAG, VersionsData.FeatureFlag.OFF);
    }

    /**
     * A null flag is stored as OFF, so isSimScanningFeatureEnabled never hits the unparsable-text
     * path from this setter.
     */
    public void setSimScanningFeatureFlag(VersionsData.FeatureFlag featureFlag) {
        if (featureFlag == null) {
            featureFlag = VersionsData.FeatureFlag.OFF;
        }
        sPreferences.put(SIM_SCANNING_FEATURE_FLAG, featureFlag.name());
        sPreferences.commit();
    }

    public boolean isSimScanningFeatureEnabled() {
        return isFeatureEnabled(SIM_SCANNING_FEATURE_FLAG, VersionsData.FeatureFlag.OFF);
    }

    /**
     * The cache is valid for the calendar day it was written: the timestamp is parsed with the
     * same separator-less format the setter uses and checked with HPDateUtils.isToday, returning
     * "" otherwise. Example: a map saved yesterday at 23:59 reads as "" today.
     */
    public String getLocalizedStringMap(String language) {
        String timestampString = sPreferences.getString(String.format(LOCALIZED_STRING_MAP_CACHE_TIMESTAMP, language), "");
        Date timestamp = HPDateUtils.parseDate(timestampString, "yyyy-MM-ddHH:mm:ss");
        return HPDateUtils.isToday(timestamp) ? sPreferences.getString(String.format(LOCALIZED_STRING_MAP, language), "") : "";
    }

    /**
     * Stores the map and its timestamp under keys for the given language in one commit.
     */
    public void setLocalizedStringMap(String stringMap, String language) {
        sPreferences.put(String.format(LOCALIZED_STRING_MAP, language), stringMap);
        String timestamp = HPDateUtils.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-ddHH:mm:ss");
        sPreferences.put(String.format(LOCALIZED_STRING_MAP_CACHE_TIMESTAMP, language), timestamp);
        sPreferences.commit();
    }

    /**
     * Same same-day rule as the localized string map, with a single map for all languages.
     */
    public String getGoLinkMap() {
        String timestampString = sPreferences.getString(GO_LINK_MAP_CACHE_TIMESTAMP, "");
        Date timestamp = HPDateUtils.parseDate(timestampString, "yyyy-MM-ddHH:mm:ss");
        return HPDateUtils.isToday(timestamp) ? sPreferences.getString(GO_LINK_MAP, "") : "";
    }

    public void setGoLinkMap(String goLinkMap) {
        sPreferences.put(GO_LINK_MAP, goLinkMap);
        String timestamp = HPDateUtils.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-ddHH:mm:ss");
        sPreferences.put(GO_LINK_MAP_CACHE_TIMESTAMP, timestamp);
        sPreferences.commit();
    }

    public void setNotificationItemDismissClarificationShown(boolean hasShownDialogWhileSwiping) {
        sPreferences.put(NOTIFICATION_DISMISS_CLARIFICATION_SHOWN, hasShownDialogWhileSwiping);
        sPreferences.commit();
    }

    public boolean wasNotificationItemDismissClarificationShown() {
        return sPreferences.getBoolean(NOTIFICATION_DISMISS_CLARIFICATION_SHOWN, false);
    }

    /**
     * A null flag is stored as OFF.
     */
    public void setScitexShiftsFeatureFlag(VersionsData.FeatureFlag featureFlag) {
        if (featureFlag == null) {
            featureFlag = VersionsData.FeatureFlag.OFF;
        }
        sPreferences.put(SCITEX_SHIFT_FEATURE_FLAG, featureFlag.name());
        sPreferences.commit();
    }

    public boolean isScitexShiftsFeatureEnabled() {
        return isFeatureEnabled(SCITEX_SHIFT_FEATURE_FLAG, VersionsData.FeatureFlag.OFF);
    }

    /**
     * Joins the types with "," and omits the separator after an item equal, ignoring case, to the
     * last item; ["A", "B", "C"] is stored as "A,B,C". A null or empty list stores "".
     */
    public void saveUserPersonaTypes(List<String> userPersonaTypes) {
        StringBuilder typesConcatenated = new StringBuilder();
        if (userPersonaTypes != null && userPersonaTypes.size() > 0) {
            String lastObject = userPersonaTypes.get(userPersonaTypes.size() - 1);
            for (String type : userPersonaTypes) {
                typesConcatenated.append(type);
                if (!type.equalsIgnoreCase(lastObject)) {
                    typesConcatenated.append(PERSONA_TYPES_STRING_SEPARATOR);
                }
            }
        }

        sPreferences.put(USER_PERSONA_TYPES, typesConcatenated.toString());
        sPreferences.commit();
    }

    /**
     * Splits the stored text on ","; an unset value gives a one-element list holding "".
     * Arrays.asList returns a fixed-size list, so callers cannot add to or remove from it.
     */
    public List<String> getUserPersonaTypes() {
        String personaTypesString = sPreferences.getString(USER_PERSONA_TYPES, "");
        String[] types = personaTypesString.split(PERSONA_TYPES_STRING_SEPARATOR);
        return Arrays.asList(types);
    }

    public void setIntercomCarouselFeatureEnabled(boolean enabled) {
        sPreferences.put(INTERCOM_FEATURE_ENABLED, enabled);
        sPreferences.commit();
    }

    /**
     * Defaults to false unless the ignore-flags switch is set.
     */
    public boolean isIntercomCarouselFeatureEnabled() {
        return sPreferences.getBoolean(INTERCOM_FEATURE_ENABLED, false) || shouldIgnoreFlags();
    }

    /**
     * Serializes the map with Gson; a null map is stored as "", which getIntercomCarouselScreens
     * reads as an empty map.
     */
    public void saveIntercomCarouselScreens(HashMap<String, String> screenLabel) {
        if (screenLabel == null) {
            sPreferences.put(INTERCOM_CAROUSEL_SCREENS, "");
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(screenLabel);
            sPreferences.put(INTERCOM_CAROUSEL_SCREENS, json);
        }
        sPreferences.commit();
    }

    /**
     * Parses with Gson into a HashMap of strings using a TypeToken for the generic type; an empty
     * value returns a new empty map.
     */
    public Map<String, String> getIntercomCarouselScreens() {
        String json = sPreferences.getString(INTERCOM_CAROUSEL_SCREENS, "");
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }

        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Marks one screen as seen for one organization; canShowIntercomCarousel returns the negation
     * of this mark.
     */
    public void setIntercomCarouselSeen(String organizationId, String screenId) {
        sPreferences.put(String.format(INTERCOM_CAROUSEL_SCREEN_SEEN, organizationId, screenId), true);
        sPreferences.commit();
    }

    public boolean canShowIntercomCarousel(String organizationId, String screenId) {
        return !sPreferences.getBoolean(String.format(INTERCOM_CAROUSEL_SCREEN_SEEN, organizationId, screenId), false);
    }


    /**
     * Serializes the permissions with Jackson; a failure is logged and the previous value stays.
     */
    public void saveFocusPermissions(FocusPermissionDataModel permissions) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            String permissionsString = mapper.writeValueAsString(permissions);
            sPreferences.put(KEY_FOCUS_PERMISSIONS, permissionsString);
            sPreferences.commit();
        } catch (Exception e) {
            HPLogger.logE(TAG, "error while writing cached focus all org users  ", e);
        }
    }


    /**
     * Writes "{}" so getFocusPermissions reads an empty model; logout calls it.
     */
    public void clearFocusPermissions() {
        sPreferences.put(KEY_FOCUS_PERMISSIONS, "{}");
        sPreferences.commit();
    }

    /**
     * Parses the stored JSON; "{}" and parse failures both yield an empty
     * FocusPermissionDataModel.
     */
    public FocusPermissionDataModel getFocusPermissions() {
        String permissionString = sPreferences.getString(KEY_FOCUS_PERMISSIONS, "{}");
        ObjectMapper mapper = new ObjectMapper();
        try {
            return mapper.readValue(permissionString, FocusPermissionDataModel.class);
        } catch (Exception e) {
            HPLogger.logE(TAG, "error while reading cached focus permissions  ", e);
            return new FocusPermissionDataModel();
        }
    }


    /**
     * The index is kept per user id; with no stored user id nothing is saved.
     */
    public void saveSelectedOutboundPageIndex(int pageIndex) {
        UserViewModel userInfo = getUserInfo();
        if (userInfo == null) {
            return;
        }

        String userId = userInfo.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        String key = String.format(TT_OUTBOUND_SELECTED_PAGE_INDEX_PER_USER, userId);
        sPreferences.put(key, pageIndex);
        sPreferences.commit();
    }

    /**
     * -1 means no user or no saved index.
     */
    public int getSelectedOutboundPageIndex() {
        UserViewModel userInfo = getUserInfo();
        if (userInfo == null) {
            return -1;
        }

        String userId = userInfo.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return -1;
        }

        String key = String.format(TT_OUTBOUND_SELECTED_PAGE_INDEX_PER_USER, userId);
        return sPreferences.getInt(key, -1);
    }

    public boolean lfproJobsIncludePrinterRoutines() {
        return sPreferences.getBoolean(LFPRO_JOBS_INCLUDE_PRINTER_ROUTINES, false);
    }

    public void setLFProJobsIncludePrinterRoutines(boolean includePrinterRoutines) {
        sPreferences.put(LFPRO_JOBS_INCLUDE_PRINTER_ROUTINES, includePrinterRoutines);
        sPreferences.commit();
    }

    public void setThreeDBUEnabledFeatureFlag(VersionsData.FeatureFlag featureFlag) {
        if (featureFlag == null) {
            featureFlag = VersionsData.FeatureFlag.OFF;
        }
        sPreferences.put(KEY_THREE_D_BU_FEATURE_FLAG, featureFlag.name());
        sPreferences.commit();
    }

    /**
     * Delegates to isFeatureEnabled with OFF as the default.
     */
    public boolean isThreeDBUEnabled() {
        return isFeatureEnabled(KEY_THREE_D_BU_FEATURE_FLAG, VersionsData.FeatureFlag.OFF);
    }

    public void set3DOrg(boolean is3DOrg) {
        sPreferences.put(KEY_IS_THREE_D_ORG, is3DOrg);
        sPreferences.commit();
    }

    /**
     * Requires both the business-unit flag and the stored organization mark; the mark alone does
     * not count.
     */
    public boolean is3DOrg() {
        return isThreeDBUEnabled() && sPreferences.getBoolean(KEY_IS_THREE_D_ORG, false);
    }

    public String getClicksReportFormat() {
        return sPreferences.getString(CLICKS_REPORT_FORMAT, "");
    }

    public void setClicksReportFormat(String format) {
        sPreferences.put(CLICKS_REPORT_FORMAT, format);
        sPreferences.commit();
    }

    public boolean isClicksReportTpi() {
        return sPreferences.getBoolean(CLICKS_REPORT_TPI, false);
    }

    public void setClicksTpiReport(boolean isTpi) {
        sPreferences.put(CLICKS_REPORT_TPI, isTpi);
    }

    public String getSuppliesSettingsScanningMethodKey() {
        return sPreferences.getString(KEY_SUPPLIES_SETTINGS_SCANNING_METHOD, "");
    }

    public void saveSuppliesSettingsScanningMethodKey(String scanningMethodKey) {
        sPreferences.put(KEY_SUPPLIES_SETTINGS_SCANNING_METHOD, scanningMethodKey);
        sPreferences.commit();
    }

    /**
     * Stores today's yyyy-MM-dd date under a key made of the rename prefix and the device id, so
     * each device has its own stamp.
     */
    public void setDeviceChangeNameDialogShown(String deviceUuId) {
        String todayDateStr = HPDateUtils.formatDate(Calendar.getInstance().getTime(), TARGET_VIEW_SHOWN_DATE_FORMAT);
        sPreferences.put(KEY_PRESS_NAME_CHANGE_TIME_STAMP + deviceUuId, todayDateStr);
        sPreferences.commit();
    }

    /**
     * No stored date returns true. Otherwise the dialog may show again once
     * HPDateUtils.getDaysDiff reports 180 or more days; for example, a stamp 200 days old gives
     * true and one 10 days old gives false. A parse failure leaves the initial true.
     */
    public boolean canDisplayDeviceChangeNameDialog(String deviceUuId) {
        String dateShown = sPreferences.getString(KEY_PRESS_NAME_CHANGE_TIME_STAMP + deviceUuId, "");
        if (TextUtils.isEmpty(dateShown)) {
            return true;
        }
        boolean ret = true;
        try {
            Date dateForComparison = HPDateUtils.parseDate(dateShown, TARGET_VIEW_SHOWN_DATE_FORMAT);
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(dateForComparison);
            Calendar cal2 = Calendar.getInstance();
            long diffDays = HPDateUtils.getDaysDiff(cal1, cal2);
            // the dialog may be shown again once 180 days have passed
            ret = diffDays >= 180;
        } catch (Exception ex) {
            // to eliminate NullPointerException while "parseDate"
        }
        return ret;
    }

    /**
     * Parses the stored settings, falling back to a new model on failure, then replaces the
     * selected device list with the serial numbers of the current business unit's filter, or with
     * an empty list when there is no unit or filter.
     */
    public FocusFeedSettingsDataModel getFocusFeedSettings() {
        String focusSettingsString = sPreferences.getString(KEY_FOCUS_FEED_SETTINGS_DM, "{}");
        ObjectMapper mapper = new ObjectMapper();
        FocusFeedSettingsDataModel settingsDM = new FocusFeedSettingsDataModel();
        try {
            settingsDM = mapper.readValue(focusSettingsString, FocusFeedSettingsDataModel.class);
        } catch (Exception e) {
            HPLogger.logE(TAG, "error while reading cached focus settings data model ", e);
        }
        List<String> selectedDevicesSNList = new ArrayList<>();
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        FilterModel filterModel;
        if (businessUnitViewModel != null && (filterModel = businessUnitViewModel.getFilterModel()) != null) {
            selectedDevicesSNList.addAll(filterModel.getSerialNumbers());
        }
        settingsDM.updateSelectedDevicesSNList(selectedDevicesSNList);
        return settingsDM;
    }

    /**
     * Serializes with Jackson; a failure is logged and the stored settings stay as they were.
     */
    public void saveFocusFeedSettings(FocusFeedSettingsDataModel feedSettingsDataModel) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            String settingsString = mapper.writeValueAsString(feedSettingsDataModel);
            sPreferences.put(KEY_FOCUS_FEED_SETTINGS_DM, settingsString);
            sPreferences.commit();
        } catch (Exception e) {
            HPLogger.logE(TAG, "error while writing focus feed settings", e);
        }
    }

    /**
     * Splits the stored text on ","; an empty value falls back to a fixed one-element list.
     */
    public List<String> getSctiexC500ModelsList() {
        try {
            String models = sPreferences.getString(SCTIEX_C500_MODELS_LIST, "");
            if (!TextUtils.isEmpty(models)) {
                return Arrays.asList(models.split(","));
            }
        } catch (Exception e) {
        }
        return Collections.singletonList("CX200A");
    }

    /**
     * Joins the models with "," and no trailing separator; a null list stores "", which the getter
     * treats as unset.
     */
    public void setSctiexC500ModelsList(List<String> models) {
        StringBuilder builder = new StringBuilder();
        if (models != null) {
            for (int n = 0; n < models.size(); n++) {
                builder.append(models.get(n))
                        .append(n == models.size() - 1 ? "" : ",");
            }
        }
        sPreferences.put(SCTIEX_C500_MODELS_LIST, builder.toString());
        sPreferences.commit();
    }


    /**
     * True once setAppAnalyticsEnabled has written the key with either value.
     */
    public boolean isAppAnalyticsConsentSet() {
        return sPreferences.containsKey(APP_ANALYTICS_ENABLED);
    }

    public void setAppAnalyticsEnabled(boolean enabled) {
        sPreferences.put(APP_ANALYTICS_ENABLED, enabled);
        sPreferences.commit();
    }

    public boolean isAppAnalyticsEnabled() {
        return sPreferences.getBoolean(APP_ANALYTICS_ENABLED, false);
    }


    /**
     * A null flag is stored as "", which isFeatureEnabled cannot parse and so treats as OFF.
     */
    public void setCaseCreationEnabled(VersionsData.FeatureFlag featureFlag) {
        sPreferences.put(CASE_CREATION_FEATURE_FLAG, featureFlag == null ? "" : featureFlag.name());
        sPreferences.commit();
    }

    /**
     * Delegates to isFeatureEnabled with OFF as the default.
     */
    public boolean isCaseCreationEnabled() {
        return isFeatureEnabled(CASE_CREATION_FEATURE_FLAG, VersionsData.FeatureFlag.OFF);
    }

    public long getParallelScanningInvalidDialogLastShownTime() {
        // Returns 0 when the dialog has never been shown.
        return sPreferences.getLong(TT_PARALLEL_SCANNING_INVALID_DIALOG_LAST_SHOWN_TIME_DAYS, 0);
    }

    public void setParallelScanningInvalidDialogLastShownTime(long lastShownTime) {
        sPreferences.put(TT_PARALLEL_SCANNING_INVALID_DIALOG_LAST_SHOWN_TIME_DAYS, lastShownTime);
        sPreferences.commit();
    }

    public void setWeeklyQuestEnabled(VersionsData.FeatureFlag featureFlag) {
        sPreferences.put(IS_WEEKLY_QUEST_FEATURE_ENABLED, featureFlag.name());
        sPreferences.commit();
    }

    /**
     * Delegates to isFeatureEnabled with OFF as the default.
     */
    public boolean isWeeklyQuestFeatureEnabled() {
        return isFeatureEnabled(IS_WEEKLY_QUEST_FEATURE_ENABLED, VersionsData.FeatureFlag.OFF);
    }

    /**
     * Stores the cache key first, then each list as JSON, or "" for a null or empty list. On a
     * serialization error, both lists are reset to "" while the key is kept, so a lookup with that
     * key then returns null.
     */
    public void cacheLearnWithHpData(List<LearningCourseData> learningCourseDataList,
                                     List<LearningPlanData> learningPlanDataList, String cacheKey) {
        try {
            sPreferences.put(LEARN_WITH_HP_CACHE_KEY, cacheKey);

            ObjectMapper mapper = new ObjectMapper();
            if (learningCourseDataList != null && !learningCourseDataList.isEmpty()) {
                String learningCourseString = mapper.writeValueAsString(learningCourseDataList);
                sPreferences.put(LEARN_WITH_HP_CACHE_COURSE, learningCourseString);
            } else {
                sPreferences.put(LEARN_WITH_HP_CACHE_COURSE, "");
            }

            if (learningPlanDataList != null && !learningPlanDataList.isEmpty()) {
                String learningPlanListString = mapper.writeValueAsString(learningPlanDataList);
                sPreferences.put(LEARN_WITH_HP_CACHE_LP, learningPlanListString);
            } else {
                sPreferences.put(LEARN_WITH_HP_CACHE_LP, "");
            }
        } catch (Exception e) {
            sPreferences.put(LEARN_WITH_HP_CACHE_KEY, cacheKey);
            sPreferences.put(LEARN_WITH_HP_CACHE_COURSE, "");
            sPreferences.put(LEARN_WITH_HP_CACHE_LP, "");
        }
    }

    /**
     * Returns null when the given key is empty or differs, ignoring case, from the stored key;
     * when both lists are empty; or when parsing fails. Otherwise the parsed lists go to
     * LearningPlanDataMapper.parseData.
     */
    public LearnWithHpDataModel getCacheLearnWithHpData(String cacheKey) {
        try {
            String key = sPreferences.getString(LEARN_WITH_HP_CACHE_KEY, "");

            if (TextUtils.isEmpty(cacheKey) || !cacheKey.equalsIgnoreCase(key)) {
                return null;
            }

            String learningCourseString = sPreferences.getString(LEARN_WITH_HP_CACHE_COURSE, "");
            String learningPlanString = sPreferences.getString(LEARN_WITH_HP_CACHE_LP, "");

            ObjectMapper mapper = new ObjectMapper();
            List<LearningCourseData> learningCourseData = null;
            if (!TextUtils.isEmpty(learningCourseString)) {
                learningCourseData = mapper.readValue(learningCourseString, new TypeReference<List<LearningCourseData>>() {
                });
            }


            List<LearningPlanData> learningPlanData = null;
            if (!TextUtils.isEmpty(learningPlanString)) {
                learningPlanData = mapper.readValue(learningPlanString, new TypeReference<List<LearningPlanData>>() {
                });
            }

            if (learningCourseData != null || learningPlanData != null) {
                return new LearningPlanDataMapper().parseData(learningCourseData, learningPlanData);
            }
            return null;

        } catch (Exception e) {
            return null;
        }
    }

    public void setPrintOSLearnEnabled(VersionsData.FeatureFlag featureFlag) {
        // A null flag is stored as "", which isFeatureEnabled treats as OFF.
        sPreferences.put(PRINT_OS_LEARN_FEATURE_FLAG, featureFlag == null ? "" : featureFlag.name());
        sPreferences.commit();
    }

    public boolean isPrintOSLearnEnabled() {
        return isFeatureEnabled(PRINT_OS_LEARN_FEATURE_FLAG, VersionsData.FeatureFlag.OFF);
    }

    /**
     * Returns 0 when the permission prompt has never been shown.
     */
    public long getOverlayPermissionLastShownMillis() {
        return sPreferences.getLong(WQ_OVERLAY_PERMISSION_LAST_SHOWN_TIMESTAMP, 0);
    }

    public void setOverlayPermissionLastShowntimestamp(long lastShownInMillis) {
        sPreferences.put(WQ_OVERLAY_PERMISSION_LAST_SHOWN_TIMESTAMP, lastShownInMillis);
        sPreferences.commit();
    }

    public int getWQDefaultOverlayPermissionIntervalDays() {
        return sPreferences.getInt(WQ_OVERLAY_PERMISSION_INTERVAL_DAYS_KEY, WQ_OVERLAY_PERMISSION_INTERVAL_DAYS_DEF_VALUE);
    }

    /**
     * Values of 0 or less are ignored, so the stored interval stays positive or falls back to 60.
     */
    public void setWQDefaultOverlayPermissionIntervalDays(int intervalDays) {
        if (intervalDays > 0) {
            sPreferences.put(WQ_OVERLAY_PERMISSION_INTERVAL_DAYS_KEY, intervalDays);
            sPreferences.commit();
        }
    }


    /**
     * Defaults to true; logout also stores true.
     */
    public boolean forceNotificationRegistration() {
        return sPreferences.getBoolean(FORCE_NOTIFICATION_REGISTRATION_CALL, true);
    }

    public void setForceNotificationRegistration(boolean isForceCall) {
        sPreferences.put(FORCE_NOTIFICATION_REGISTRATION_CALL, isForceCall);
    }

    public void setWQFutureCountdownEndTime(long timer) {
        sPreferences.put(WQ_FUTURE_COUNTDOWN_ENDTIME, timer);
    }

    public long getWQFutureCountdownEndTime() {
        return sPreferences.getLong(WQ_FUTURE_COUNTDOWN_ENDTIME);
    }

    /**
     * Defaults to true until stored otherwise.
     */
    public boolean isWeeklyQuestGameControlFlag() {
        return sPreferences.getBoolean(WEEKLY_QUEST_CONTROL_FLAG, true);
    }


    public void setWeeklyQuestGameControlFlag(boolean enabled) {
        sPreferences.put(WEEKLY_QUEST_CONTROL_FLAG, enabled);
        sPreferences.commit();
    }

    /**
     * Returns the server's marketing address when the section exists; otherwise a built-in video
     * address.
     */
    public String getColorBeatMarketingUrl() {
        VersionsData versionsData = getVersionsData();
        if (versionsData != null
                && versionsData.getConfiguration() != null
                && versionsData.getConfiguration().getColorbeat() != null) {
            return versionsData.getConfiguration().getColorbeat().getMarketingUrl();
        }
        return "https://www.youtube.com/watch?v=kxEm24xHFiU";
    }

}
