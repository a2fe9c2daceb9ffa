/*
 * Holds the request paths, web-route paths and format templates that the app's network code uses,
 * all as String constants on a final class that cannot be instantiated. Most values are relative
 * paths, some starting with '/' and some not, while a few are absolute URLs. Several values carry
 * {name} placeholders or java.util.Formatter specifiers, which the caller must fill before use.
 * Composite values are built by joining private or public prefixes, so a prefix edit reaches only
 * the constants that reference it, not the ones that repeat the same text literally. Every field
 * is a constant expression, so the compiler inlines the values into referencing classes, and those
 * classes must be recompiled after an edit.
 */
package com.hp.printosmobile.data.remote;

/***
 *  This class contains all the APIs constants for network request.
 *  Does *not* expose its constructors, instances of this class is not necessary.
 */
public final class ApiConstants {
    // for PB API calls
    private static final String PRINT_BEAT_SERVICES = "api/PrintbeatService/";

    /**
     * user's organization logo
     */
    public static final String ORGANIZATION_IMAGE = "/api/portal/v2/organization/profile/image";

    // marketfit constants
    public static final String USESTRIVE_BASE_URL = "https://usestrive.typeform.com/to/";
    /**
     * Holds only a host, with no path and no trailing '/', unlike USESTRIVE_BASE_URL. That
     * constant ends in '/', so a form key can be appended to it directly, as the next lines do.
     */
    public static final String USESTRIVE_BASE_URL2 = "https://app.usestrive.com";
    /**
     * Equals USESTRIVE_BASE_URL followed by a form key. MARKET_FIT_SURVEY_QUERY_PARAMS repeats
     * that key literally rather than building on this constant, so both must change together.
     */
    public static final String MARKET_FIT_SURVEY_URL = USESTRIVE_BASE_URL + "IcZRSR";
    /**
     * Template for String.format. %1$s takes the name and %2$s the email, while %3$d needs an
     * integral argument such as an int or Long; passing a String there throws
     * IllegalFormatConversionException. Formatting does no URL encoding, so a name such as "A B"
     * is inserted with its space as is.
     */
    public static final String MARKET_FIT_SURVEY_QUERY_PARAMS = USESTRIVE_BASE_URL + "IcZRSR?name=%1$s&email=%2$s&product=PrintOSMobile&productname=PrintOS Mobile App&score=%3$d";

    // NPS constants
    public static final String NPS_DEFAULT_URL = USESTRIVE_BASE_URL + "uY3ouh";
    /**
     * %1$d - score
     * %2$s - locale
     * %3$s - current week
     * %4$s - current year
     * %5$s - source
     * %6$s - name
     * %7$s - additional query parameters
     * %8$s - app version
     * %9$d - prefilled answer
     */
    public static final String NPS_URL_QUERIES_LIST_SUFFIX = "?score=%1$d&locale=%2$s&week=%3$s&year=%4$s&source=%5$s&name=%6$s&%7$s&appVersion=%8$s&appPlatform=Android&prefilled_answer=%9$d";

    /**
     * unhide all hidden items
     */
    public static final String PERSONAL_ADVISOR_UNHIDE_ALL_API = "api/PrintbeatService/Advisor/user/suppress/many";

    /**
     * like or unlike item
     */
    public static final String PERSONAL_ADVISOR_LIKE_API = "api/PrintbeatService/Advisor/user/like/{adviceId}";

    /**
     * hide item
     */
    public static final String PERSONAL_ADVISOR_SUPPRESS_API = "api/PrintbeatService/Advisor/user/suppress/{adviceId}";

    /**
     * The unhide, like and suppress paths above extend this prefix but spell it out literally, so
     * editing this value changes only the requests that use PERSONAL_ADVISOR_API itself.
     */
    public static final String PERSONAL_ADVISOR_API = "api/PrintbeatService/Advisor";

    /**
     * {kpiName} stays in the string as written. Nothing here substitutes it, so the caller must
     * replace it before the path is sent.
     */
    public static final String SCOREABLE_API_V2 = "api/PrintbeatService/gsb/Scoreable/v2/{kpiName}";

    public static final String INSIGHTS_API = "api/PrintbeatService/PerformanceTracking/DrillDown/charts";

    /**
     * The ranking history path and the leaderboard paths below each repeat the
     * "api/PrintbeatService/ranking/" prefix in full, as SITE_RANKING_API does for the bare
     * prefix.
     */
    public static final String RANK_BREAKDOWN_API = "api/PrintbeatService/ranking/history";

    public static final String RANKING_LEADERBOARD_API = "api/PrintbeatService/ranking/leaderboard";

    /**
     * for admins only
     */
    public static final String RANKING_LEADERBOARD_ADMIN_API = "api/PrintbeatService/ranking/admin/leaderboard";

    /**
     * The segment order differs from RANKING_LEADERBOARD_ADMIN_API. Here "admin" follows
     * "leaderboard", while there it comes before it, so the two cannot be derived from one shared
     * prefix.
     */
    public static final String RANKING_LEADERBOARD_ADMIN_RANKED_NAMES_API = "api/PrintbeatService/ranking/leaderboard/admin/rankedNames";

    /**
     * The dislike, like and get-likes paths differ only in their final segment, and none of them
     * carries a placeholder.
     */
    public static final String RANKING_LEADERBOARD_DISLIKE_API = "api/PrintbeatService/ranking/dislike";

    public static final String RANKING_LEADERBOARD_LIKE_API = "api/PrintbeatService/ranking/like";

    public static final String RANKING_LEADERBOARD_GET_LIKES_API = "api/PrintbeatService/ranking/likes";

    /**
     * Extends ORGANIZATION_SETTINGS_API by one segment, though the whole path is written out
     * literally.
     */
    public static final String REQUEST_LEADERBOARD_PERMISSION_API = "api/PrintbeatService/settings/organization/reqLeaderboardPermission";

    /**
     * jobs
     */
    public static final String JOBS_CHARTS_API = "/api/PrintbeatService/jobs/charts/allJobs?";

    /**
     * JOBS_CHARTS_API above ends in '?', so query pairs go straight after it, while this path has
     * no query marker. Both start with '/', unlike the advisor and ranking paths.
     */
    public static final String JOBS_LIST_API = "/api/PrintbeatService/jobs/records";

    /**
     * attempts
     */
    public static final String JOBS_PRINTING_ATTEMPT_API = "/api/PrintbeatService/jobs/attempts/records";

    /**
     * attempts
     */
    public static final String JOBS_PRINTING_ATTEMPT_NUMBER_PER_PRESS_API = "/api/PrintbeatService/jobs/attemptsNumber";

    /**
     * Jobs summary
     */
    public static final String JOBS_SUMMARY_API = "/api/PrintbeatService/jobs/jobsSummary";

    /**
     * A web route rather than an API path. Under URL rules everything after '#' is a fragment that
     * is not sent to the server, so a request made with this path reaches the server as "/pb/".
     */
    public static final String JOBS_WEB_LINK = "/pb/#/jobs";

    /**
     * Private segment with no service prefix, so it is always used after PRINT_BEAT_SERVICES. For
     * example, PRINT_BEAT_SERVICES + LFPRO_GRAPH + "ink" gives
     * "api/PrintbeatService/gsb/lfp/graphs/ink".
     */
    private static final String LFPRO_GRAPH = "gsb/lfp/graphs/";

    /**
     * realtime
     */
    private static final String REALTIME_TRACKING = "api/PrintbeatService/RealtimeTracking/";

    /**
     * Equals REALTIME_TRACKING + "completedJobs" but is written literally, as are the other
     * realtime paths below. Only STATE_DISTRIBUTION_API follows an edit to REALTIME_TRACKING.
     */
    public static final String REALTIME_TRACKING_MANY_COMPLETED_JOBS = "api/PrintbeatService/RealtimeTracking/completedJobs";

    /**
     * Resolves to "api/PrintbeatService/RealtimeTracking/distribution". The trailing '/' on
     * REALTIME_TRACKING supplies the separator, so a leading '/' added to "distribution" would
     * double it.
     */
    public static final String STATE_DISTRIBUTION_API = REALTIME_TRACKING + "distribution";

    /**
     * The v2 report path adds "/v2" to this one. They are separate constants, so moving a caller
     * between versions means changing which field it references.
     */
    public static final String PERFORMANCE_TRACKING_WEEKLY_REPORT_API = "api/PrintbeatService/gsb/reports";
    public static final String PERFORMANCE_TRACKING_WEEKLY_REPORT_API_V2 = "api/PrintbeatService/gsb/reports/v2";

    public static final String PERFORMANCE_TRACKING_WEEKLY_OVERALL_REPORT_API = "api/PrintbeatService/gsb/weekly/overall";

    public static final String REALTIME_TRACKING_DEVICE_ROUTINES = "api/PrintbeatService/RealtimeTracking/routines";

    /**
     * Has the same text that PRINT_BEAT_SERVICES + LFPRO_GRAPH + "distribution" would produce, but
     * it is a literal and does not follow edits to either prefix.
     */
    public static final String LFPRO_STATE_DISTRIBUTION = "api/PrintbeatService/gsb/lfp/graphs/distribution";

    /**
     * The v2 variants of the many, target and actual-vs-target paths each add "/v2" after "many",
     * and each unversioned path remains a distinct constant.
     */
    public static final String REALTIME_TRACKING_MANY = "api/PrintbeatService/RealtimeTracking/many";
    public static final String REALTIME_TRACKING_MANY_V2 = "api/PrintbeatService/RealtimeTracking/many/v2";

    public static final String REALTIME_ACTIVE_SHIFTS = "api/PrintbeatService/Shift/ActiveShifts";

    public static final String REALTIME_TRACKING_TARGET = "api/PrintbeatService/RealtimeTracking/target/many";
    public static final String REALTIME_TRACKING_TARGET_V2 = "api/PrintbeatService/RealtimeTracking/target/many/v2";

    // Actual VS Target KPI
    public static final String REALTIME_TRACKING_ACTUAL_VS_TARGET = "api/PrintbeatService/RealtimeTracking/actualVStarget/many";
    public static final String REALTIME_TRACKING_ACTUAL_VS_TARGET_V2 = "api/PrintbeatService/RealtimeTracking/actualVStarget/many/v2";
    /**
     * The TodayVsLastWeek and LastPvData paths sit under actualVStarget but not under "many", and
     * neither has a v2 counterpart here.
     */
    public static final String REALTIME_GRAPH_API = "api/PrintbeatService/RealtimeTracking/actualVStarget/TodayVsLastWeek";
    public static final String REALTIME_TRACKING_ACTUAL_VS_TARGET_GRAPH = "api/PrintbeatService/RealtimeTracking/actualVStarget/LastPvData";

    //Notifications
    public static final String NOTIFICATIONS_ITEMS_API = "api/notification-service/v1/event?id=current";
    /**
     * The items path above already carries "?id=current", so any further query pairs must be
     * joined with '&'. The placeholders in this block ({locale}, {eventDescID}, {application_id},
     * {subscription_id}, {id}) are left for the caller to replace.
     */
    public static final String NOTIFICATION_SUBSCRIPTION_API = "api/notification-service/v1/subscription";
    public static final String NOTIFICATIONS_STRINGS_API = "api/notification-service/v1/i18n/notification/{locale}";
    public static final String NOTIFICATIONS_REMOVAL_API = "api/notification-service/v1/subscription/{eventDescID}";
    /**
     * Despite the shared name prefix, this path belongs to PrintbeatService rather than the
     * notification service, and its {id} must be filled in the same way.
     */
    public static final String NOTIFICATIONS_API = "api/PrintbeatService/notifications/data/{id}";
    /**
     * The limit of 1000 is fixed in the string. A caller that adds its own limit parameter would
     * send the key twice.
     */
    public static final String NOTIFICATION_APPLICATION_AND_EVENTS_API = "api/notification-service/v1/applicationandevents?limit=1000";
    public static final String NOTIFICATION_APPLICATION_API = "api/notification-service/v1/application";
    public static final String NOTIFICATION_EVENT_DESCRIPTION_API = "api/notification-service/v1/application/{application_id}";
    /**
     * The os=android query is part of the constant, so every registration made through it names
     * the Android platform.
     */
    public static final String NOTIFICATION_SERVICE_REGISTRATION_API = "api/notification-service/v1/mobile?os=android";
    public static final String NOTIFICATION_SUBSCRIPTION_DESTINATION = "api/notification-service/v1/subscription/{subscription_id}";

    /**
     * The ALL variant drops the {id} segment but keeps the trailing '/' of "event/".
     */
    public static final String NOTIFICATIONS_ACTION_API = "api/notification-service/v1/event/{id}";
    public static final String NOTIFICATIONS_ACTION_ALL_API = "api/notification-service/v1/event/";

    public static final String LAST_CONNECTION_TO_I_SERVER_API = "api/PrintbeatService/deviceLastConnection/devices";
    /**
     * Public base for the knowledge-zone constants below. It ends in '/', so each suffix starts
     * without one; for example, KNOWLEDGE_ZONE_API + "bu" gives "api/kcService/bu".
     */
    public static final String KNOWLEDGE_ZONE_API = "api/kcService/";

    public static final String KNOWLEDGE_ZONE_ASSET = KNOWLEDGE_ZONE_API + "assetmanagement/asset";

    public static final String KNOWLEDGE_ZONE_BU = KNOWLEDGE_ZONE_API + "bu";

    /**
     * KNOWLEDGE_ZONE_SET_FAVORITE below resolves to the same "api/kcService/favorites" string, so
     * the two names share one path.
     */
    public static final String KNOWLEDGE_ZONE_FAVORITES = KNOWLEDGE_ZONE_API + "favorites";

    public static final String KNOWLEDGE_ZONE_RECOMMENDED_CONTENT = KNOWLEDGE_ZONE_API + "Search/home";

    /**
     * set favorite for an asset;
     */
    public static final String KNOWLEDGE_ZONE_SET_FAVORITE = KNOWLEDGE_ZONE_API + "favorites";

    /**
     * suggestion engine
     */
    public static final String KNOWLEDGE_ZONE_SUGGESTIONS = KNOWLEDGE_ZONE_API + "userdata/suggestions/";

    /**
     * search
     */
    public static final String KNOWLEDGE_ZONE_SEARCH = KNOWLEDGE_ZONE_API + "Search/";

    /**
     * rate item
     */
    public static final String KNOWLEDGE_ZONE_RATE_ITEM = KNOWLEDGE_ZONE_API + "rating";
    /**
     * Viewer template where %1$s fills fileName and %2$s fills file. The file value lands inside
     * this URL's query unencoded, so an '&' or '#' in it would split the query or start a fragment
     * unless the caller percent-encodes it first.
     */
    public static final String KNOWLEDGE_ZONE_PDF_VIEWER = "/knowledge-zone/assets/pdfjs-2.1.266-dist/web/viewer.html?fileName=%1$s&file=%2$s";

    /**
     * HPID_EDIT_MY_DETAILS_URL further down has the same path under portal v1 instead of v2.
     */
    public static final String CLIENT_CONFIG = "/api/portal/v2/client/config";

    /**
     * Resolves to "api/PrintbeatService/Config/devices?bu=*". The '*' is a literal query value,
     * and because the query is already open, extra pairs must start with '&'.
     */
    public static final String CONFIG_DEVICES_API = PRINT_BEAT_SERVICES + "Config/devices?bu=*";

    public static final String CONFIG_SCOREABLES_API = PRINT_BEAT_SERVICES + "Config/scoreables";
    public static final String USER_INFO_API = PRINT_BEAT_SERVICES + "Config/userInfo";
    /**
     * Same path as SUPPLIES_API_SITES apart from the leading '/'. The warehouse constants in this
     * block start with '/', while the ones built from SUPPLIES_API do not.
     */
    public static final String WAREHOUSE_PSP_MAPPING_API = "/api/simService/organization/v2";
    public static final String WAREHOUSE_INBOUND_SHIPMENTS_API = "/api/simService/order/ordersAndShipments";
    /**
     * Matches SUPPLIES_API_SCAN_SHIPPER_ITEM except for the leading '/'.
     */
    public static final String WAREHOUSE_INBOUND_SHIPMENT_PARTS_API = "/api/simService/shipmentData/getShipmentEntityByShipmentNumber";
    public static final String WAREHOUSE_ALL_CUSTOMERS_ORDERS_API = "/api/simService/order/requestsOrders";
    /**
     * Matches SUPPLIES_API_CONFIRM_POD except for the leading '/'.
     */
    public static final String WAREHOUSE_INBOUND_CONFIRM_SHIPMENT_API = "/api/simService/shipmentData/podOrder";

    public static final String TT_SHIPMENTS_CARRIERS = "/api/simService/shipmentData/getCarriers";

    /**
     * Private prefixes with a leading '/'; API_SIM_SERVICE_ORDER becomes "/api/simService/order/".
     * SUPPLIES_API further down has the same text without that slash, so constants built from the
     * two differ by that one character.
     */
    private static final String API_SIM_SERVICE_BASE_URL = "/api/simService/";
    private static final String API_SIM_SERVICE_ORDER = API_SIM_SERVICE_BASE_URL + "order/";

    /**
     * Resolves to "/api/simService/order/createOrder". The order update-status path uses the order
     * prefix and the shipment one uses the base prefix, so the two updateStatus paths differ in
     * their middle segment.
     */
    public static final String WAREHOUSE_OUTBOUND_CREATE_ORDER = API_SIM_SERVICE_ORDER + "createOrder";
    public static final String WAREHOUSE_OUTBOUND_UPDATE_ORDER_STATUS = API_SIM_SERVICE_ORDER + "updateStatus";
    public static final String WAREHOUSE_OUTBOUND_UPDATE_SHIPMENT_STATUS = API_SIM_SERVICE_BASE_URL + "shipmentData/updateStatus";
    public static final String WAREHOUSE_OUTBOUND_IDENTIFY = API_SIM_SERVICE_BASE_URL + "shipmentHierarchy/identify";

    public static final String WAREHOUSE_REQUEST_ORDERS_AGGREGATION = API_SIM_SERVICE_ORDER + "requestsOrdersAggregation";
    /**
     * Resolves to the same "/api/simService/shipmentHierarchy/identify" as
     * WAREHOUSE_OUTBOUND_IDENTIFY, so the inbound and outbound names share one path.
     */
    public static final String WAREHOUSE_INBOUND_ADDITIONAL_ITEMS_API = API_SIM_SERVICE_BASE_URL + "shipmentHierarchy/identify";

    /**
     * CREATE_SUPPORT_CASE_URL is an alias with this same value. SUPPORT_CASE_API adds "/{caseID}",
     * and the attachments and notes paths extend that, giving for example
     * "/api/gateway/v1/cases/{caseID}/notes".
     */
    public static final String SUPPORT_CASES_API = "/api/gateway/v1/cases";
    public static final String CREATE_SUPPORT_CASE_URL = SUPPORT_CASES_API;
    public static final String SUPPORT_CASE_API = SUPPORT_CASES_API + "/{caseID}";
    public static final String SUPPORT_CASES_ATTACHMENT_API = SUPPORT_CASE_API + "/attachments";
    public static final String SUPPORT_CASES_NOTES_API = SUPPORT_CASE_API + "/notes";
    public static final String CONTACT_HP_URL = "/api/supportapp-service/v1/cases";
    /**
     * Has no leading '/', unlike the gateway case paths above.
     */
    public static final String SUPPORT_CASES_DEVICES = "api/gateway/v1/devices";
    /**
     * {deviceID} must be replaced by the caller. SITE_CREATION_DEVICE_ADDING_API reuses this exact
     * value.
     */
    public static final String DEVICE_INFO = "/api/dcs-service/v2/devices/{deviceID}";

    /**
     * SITES_API resolves to "/api/aaa/v4/organizations/sites" and SITE_API adds "/{site}".
     * SITE_CREATION_API later adds only a trailing '/'.
     */
    public static final String ORGANIZATION_DATA_API = "/api/aaa/v4/organizations";
    public static final String SITES_API = ORGANIZATION_DATA_API + "/sites";
    public static final String SITE_API = ORGANIZATION_DATA_API + "/sites/{site}";

    public static final String DEVICES_STATISTICS_API = "/api/system-statistics/v2/devices/latest";
    public static final String DEVICES_INFO_SW_VERSION = "/api/deviceinformation/DeviceSwVersion/devicesLastVersion";

    public static final String ORGANIZATION_MEMBERS_API = "/api/aaa/v4/organizations/users/names";
    public static final String USERS_URL = "/api/aaa/v4/users";
    public static final String API_FOCUS_ALL_ORG_USERS_API = "/api/portal/v1/profile/allwithnames";
    /**
     * Same string as CHANGE_ORGANIZATION_CONTEXT_URL below, so one path serves both names.
     */
    public static final String GET_ORGANIZATION_URL = "/api/aaa/v4/users/context";
    public static final String COUNTRIES_API = "/api/portal/v1/preferences/countries";

    /**
     * Has no leading '/', unlike the portal paths just above. The time-zone path fixes appId and
     * name in its query.
     */
    public static final String PREFERENCES_API = "api/portal/v1/preferences";
    public static final String PREFERENCES_TIME_ZONES_API = "api/portal/v1/preferences/choices?appId=general&name=timeZone";

    /**
     * Ends in '/', so the next segment is appended without a separator.
     */
    public static final String USER_ROLES_API = "/api/aaa/v4/users/roles/";
    public static final String CHANGE_ORGANIZATION_CONTEXT_URL = "/api/aaa/v4/users/context";

    public static final String HPID_EDIT_MY_DETAILS_URL = "/api/portal/v1/client/config";

    /**
     * Template whose %1$s and %2$s fill the two segments after '#'. Only "/pb/" reaches a server
     * and the rest stays in the fragment; the NO_TESTID variant is the route with neither segment.
     */
    public static final String COLOR_BEAT_TRENDS_AND_INFO_LINK = "/pb/#/color-beat-test/%1$s/%2$s";
    public static final String COLOR_BEAT_TRENDS_AND_INFO_LINK_NO_TESTID = "/pb/#/color-beat";

    /**
     * Only this EULA path has a placeholder, {language}. The EULA and privacy accept paths have
     * none and sit under the users path.
     */
    public static final String EULA_URL = "/api/portal/v1/i18n/eula/{language}";
    public static final String EULA_ACCEPT_URL = "/api/aaa/v4/users/eula";
    public static final String PRIVACY_ACCEPT_URL = "/api/aaa/v4/users/privacy";

    public static final String CHROME_CUSTOMER_TAB_KEY_REQUEST_API = "/api/aaa/v4/users/sessionkeys";

    public static final String BOX_SERVICE = "api/dashboard/stats";

    /**
     * Resolves to "api/PrintbeatService/gsb/fleet?pivot=name&order=0". Pivot and order are fixed,
     * so other values cannot be passed through this constant.
     */
    public static final String FLEET_API = PRINT_BEAT_SERVICES + "gsb/fleet?pivot=name&order=0";

    // Service Call
    public static final String SERVICE_CALL_API = "api/PrintbeatService/serviceCalls";

    /**
     * The main, resend and revoke paths end their versioning in "/v2", while INVITES_BASE_API and
     * the paths built from it do not. Revoke also carries an {id} placeholder.
     */
    public static final String INVITES_API = "api/email-service/v1/invitations/v2";
    public static final String INVITES_RESEND_API = "api/email-service/v1/invitations/resend/v2";
    public static final String INVITES_REVOKE_API = "api/email-service/v1/invitations/revoke/{id}";
    public static final String INVITES_SEND_USER_ID_API = "api/mobile-gateway/v1/invitation";
    public static final String INVITES_BASE_API = "api/email-service/v1/invitations";
    /**
     * Resolves to "api/email-service/v1/invitations?limit=1000&offset=0&type=USER_IN_ORG", so
     * paging is fixed to the first 1000 entries.
     */
    public static final String INVITES_LIST_API = INVITES_BASE_API + "?limit=1000&offset=0&type=USER_IN_ORG";
    public static final String INVITES_USER_ROLE_API = INVITES_BASE_API + "/new";

    /**
     * Private prefix with '/' at both ends, used by CONFIG_ORGANIZATION_DEVICES_API and
     * ORGANIZATION_SUMMARY_API. Each suffix therefore starts without a '/'.
     */
    private static final String AAA_V4 = "/api/aaa/v4/";

    //LFPro
    /**
     * The LFPro models API.
     * Returns The entire list of models
     */
    public static final String GET_ALL_LFPRO_MODELS_API = PRINT_BEAT_SERVICES + "gsb/lfpModels/getAllModels";

    /**
     * The LFPro Inks consumption graph API.
     */
    public static final String LFPRO_INK_CONSUMPTIONS = PRINT_BEAT_SERVICES + LFPRO_GRAPH + "ink";

    /**
     * The LFPro Devices availability (uptime) graph API.
     */
    public static final String LFPRO_AVAILABILITY = PRINT_BEAT_SERVICES + LFPRO_GRAPH + "uptime";

    /**
     * The LFPro Devices Print Production graph API.
     */
    public static final String LFPRO_PRINT_PRODUCTION = PRINT_BEAT_SERVICES + LFPRO_GRAPH + "printprod";

    /**
     * The LFPro Top 5 Substrate consumption API.
     */
    public static final String LFPRO_TOP_5_SUBSTRATE = PRINT_BEAT_SERVICES + LFPRO_GRAPH + "substrate";

    /**
     * The LFPro scorecard summary jobs KPI data API.
     */
    public static final String LFPRO_JOBS_SUMMARY_API = "/" + PRINT_BEAT_SERVICES + "gsb/jobs/kpi";

    /**
     * The LFPro jobs list API, with cost.
     */
    public static final String LFPRO_JOBS_LIST_API = "/" + PRINT_BEAT_SERVICES + "gsb/jobs/recordsWithCost";

    /**
     * Built like the two LFPro job paths above, prepending '/' because PRINT_BEAT_SERVICES has
     * none, which gives "/api/PrintbeatService/gsb/jobs/download".
     */
    public static final String LFPRO_JOBS_CSV_Download_API = "/" + PRINT_BEAT_SERVICES + "gsb/jobs/download";

    /**
     * The usage-counter paths write the prefix out literally with a leading '/', so they do not
     * follow edits to PRINT_BEAT_SERVICES.
     */
    public static final String LATEX_TOTAL_USAGE_COUNTERS_API = "/api/PrintbeatService/gsb/lfp/totalUsageCounters";

    public static final String LATEX_TOTAL_USAGE_COUNTERS_DOWNLOAD_FULL_REPORT_API = "/api/PrintbeatService/gsb/lfp/downloadUsageCounters";

    /**
     * latest=true is fixed in the query.
     */
    public static final String ENFORCER_API = "/api/enforcer/v1/organizations/entitlements?latest=true";

    /**
     * Resolves to "/api/aaa/v4/organizations/devices?limit=10000&offset=0". This limit is ten
     * times the 1000 used by the other limited paths here.
     */
    public static final String CONFIG_ORGANIZATION_DEVICES_API = AAA_V4 + "organizations/devices?limit=10000&offset=0";

    /**
     * {language} is a placeholder. The two list paths below fix limit=1000, and the devices one
     * also fixes offset=0.
     */
    public static final String SITE_CREATION_STRING_API = "api/portal/v1/i18n/devices/{language}";
    public static final String SITE_CREATION_PERMISSION_API = "api/aaa/v4/organizations/sites/?limit=1000";
    public static final String SITE_CREATION_DEVICES_LIST_API = "api/dcs-service/v2/devices/?limit=1000&offset=0";

    public static final String SITE_CREATION_MULTIPLE_SITE_ATTACHING = "api/aaa/v4/organizations/devices/assignsite";

    /**
     * Alias of DEVICE_INFO, so it carries the same {deviceID} placeholder and leading '/'.
     */
    public static final String SITE_CREATION_DEVICE_ADDING_API = DEVICE_INFO;
    /**
     * Resolves to "/api/aaa/v4/organizations/sites/", which is SITES_API with a trailing '/'.
     */
    public static final String SITE_CREATION_API = SITES_API + "/";

    /**
     * Private prefixes without a leading '/'. SUPPLIES_API + SUPPLIES_SHIPMENT gives
     * "api/simService/shipmentData/", and each shipment action name is appended to that.
     */
    private static final String SUPPLIES_API = "api/simService/";

    private static final String SUPPLIES_SHIPMENT = "shipmentData/";

    public static final String SUPPLIES_API_CONFIRM_POD = SUPPLIES_API + SUPPLIES_SHIPMENT + "podOrder";
    public static final String SUPPLIES_API_CLOSE_SHIPMENTS = SUPPLIES_API + SUPPLIES_SHIPMENT + "closeShipment";
    public static final String SUPPLIES_API_SCAN_SHIPPER_ITEM = SUPPLIES_API + SUPPLIES_SHIPMENT + "getShipmentEntityByShipmentNumber";
    public static final String SUPPLIES_API_SCAN_SUPPLY_ITEM = SUPPLIES_API + "partNumber/identifyItem";
    public static final String SUPPLIES_API_PRESS_FAMILY = SUPPLIES_API + "OMR/getPressFamily";
    public static final String SUPPLIES_API_GET_SUPPLIES = SUPPLIES_API + "partNumberQuantity/getSummary";
    public static final String SUPPLIES_API_OPEN_SHIPMENTS = SUPPLIES_API + SUPPLIES_SHIPMENT + "getOpenShipments";
    public static final String SUPPLIES_GET_ORDERS_NUMBER = SUPPLIES_API + SUPPLIES_SHIPMENT + "getOpenShipmentsNumber";
    /**
     * Written literally with the same text SUPPLIES_API + "organization/v2" would give, so it does
     * not follow edits to SUPPLIES_API; the storage path below is likewise literal.
     */
    public static final String SUPPLIES_API_SITES = "api/simService/organization/v2";
    public static final String SUPPLIES_IMAGE_UPLOAD_API = "api/simService/storage";
    public static final String SUPPLIES_EDIT_SAFETY_STOCK_LEVEL_API = SUPPLIES_API + "partNumberQuantity/updateSafetyStock";
    public static final String SUPPLIES_NAVIGATION_FROM_NOTIFICATION_API = SUPPLIES_API + "organization/NavigationFromNotification";

    public static final String SUPPLIES_AD_HOC_REASONS_API = SUPPLIES_API + "unplanned/reasons";
    public static final String SUPPLIES_AD_HOC_SUBMIT_API = SUPPLIES_API + "unplanned";

    public static final String SUPPLIES_ITEM_CONSUMPTION_API = SUPPLIES_API + "consumption";

    public static final String SUPPLIES_COMPLETE_FULL_CYCLE_COUNT_API = SUPPLIES_API + "site/completeFullCycleCount";

    public static final String SUPPLIES_ADD_TO_INVENTORY_API = SUPPLIES_API + "cycleCount/addQuantity";

    public static final String SUPPLIES_HIDE_ITEM_API = SUPPLIES_API + "partNumberQuantity/hidePart";

    /**
     * Built from the slash-prefixed API_SIM_SERVICE_BASE_URL, so it starts with '/' while its
     * supplies neighbours do not.
     */
    public static final String ALL_PART_NUMBERS_API = API_SIM_SERVICE_BASE_URL + "partNumber/getAll";
    public static final String SUPPLIES_OPEN_ORDER_API = SUPPLIES_API + SUPPLIES_SHIPMENT + "getAll";

    public static final String SUPPLIES_REPORT_API = "api/PrintbeatService/gsb/scitexSuppliesReport/suppliesReport";

    /**
     * The bare cycleCount path. SUPPLIES_ADD_TO_INVENTORY_API extends the same segment with
     * "/addQuantity".
     */
    public static final String EDIT_INVENTORY_ITEM_API = SUPPLIES_API + "cycleCount";

    /**
     * permission to show supplies or not
     *
     */
    public static final String SUPPLIES_PERMISSION_API = SUPPLIES_API + "Permissions";
    /**
     * Resolves to "/api/aaa/v4/organizations/summary".
     */
    public static final String ORGANIZATION_SUMMARY_API = AAA_V4 + "organizations/summary";

    /**
     * The key is fixed in the query, so this path reads exactly one configuration entry.
     */
    public static final String SUPPLIES_MAIN_SUPPLY_SCANNING_FEATURE_FLAG_API = SUPPLIES_API + "configuration/getByKey?key=serialsFeatureFlag";

    /**
     * MOBILE_GATEWAY_BASE ends in '/', but the data-storage path and the other mobile-gateway
     * paths spell out the full prefix instead of extending it.
     */
    public static final String MOBILE_GATEWAY_BASE = "api/mobile-gateway/v1/";
    public static final String MOBILE_DATA_STORAGE_API = "api/mobile-gateway/v1/data-storage";
    /**
     * Combines a {valueKpi} path placeholder with a fixed query, so only the placeholder changes
     * from call to call.
     */
    public static final String SCITEX_YEARLY_TRENDS_API = "api/PrintbeatService/gsb/scitexHistoricalReport/Month/{valueKpi}?bu=ScitexPress&isCustom=false&isWeb=true&perpress=true&unitBy=Impressions";

    public static final String KPI_META_DATA_API = "api/PrintbeatService/Metadata/kpi";
    public static final String PERMISSIONS_META_DATA_API = "api/PrintbeatService/Metadata/permissions";

    /**
     * The ranking paths near the top of the class repeat this prefix literally rather than
     * extending it.
     */
    public static final String SITE_RANKING_API = "api/PrintbeatService/ranking";

    /**
     * Year-to-date information
     */
    public static final String YEAR_TO_DATE_GROWTH_API = "api/PrintbeatService/gsb/yoy";

    public static final String ORGANIZATION_SETTINGS_API = "api/PrintbeatService/settings/organization";

    /**
     * Private base for the analytics paths. It has no trailing '/', so each suffix below begins
     * with one.
     */
    private static final String ANALYTICS_PORTAL_BASE_API = "api/analytics-service/v1/analytics";
    
    /**
     * Joined at compile time into
     * "api/analytics-service/v1/analytics/mobileapps/tab/printbeat/view/", which ends in '/' so a
     * view name can follow.
     */
    private static final String ANALYTICS_PORTAL_MOBILE_BASE_API = ANALYTICS_PORTAL_BASE_API
            + "/mobileapps" + "/tab" + "/printbeat"
            + "/view" + "/";
    
    /**
     * Shared query appended to each analytics path. It starts with '?', so it must follow a path
     * that has no query yet.
     */
    private static final String ANALYTICS_PORTAL_PARAMS = "?orgtype=all&region=all";
    /**
     * Resolves to ".../printbeat/view/mpbdau?orgtype=all&region=all".
     */
    public static final String MOBILE_APP_DAU_API = ANALYTICS_PORTAL_MOBILE_BASE_API + "mpbdau"
            + ANALYTICS_PORTAL_PARAMS;

    /**
     * Resolves to
     * "api/analytics-service/v1/analytics/mobileapps/tab/printbeat/view/mdaumau?orgtype=all&region=all".
     */
    public static final String MOBILE_APP_MAU_API = ANALYTICS_PORTAL_MOBILE_BASE_API
            + "mdaumau" + ANALYTICS_PORTAL_PARAMS;

    /**
     * Built from ANALYTICS_PORTAL_BASE_API, not the mobile base, giving
     * "api/analytics-service/v1/analytics/usage/tab/sessions/view/weeklysessions?orgtype=all&region=all".
     */
    public static final String MOBILE_APP_WEEKLY_SESSIONS_API = ANALYTICS_PORTAL_BASE_API
            + "/usage" + "/tab" + "/sessions"
            + "/view" + "/weeklysessions"
            + ANALYTICS_PORTAL_PARAMS;

    public static final String PRINT_OS_APP_SUMMARY_API = "api/portal/v1/summary/count";

    /**
     * profile info
     */
    public static final String PROFILE_INFO_API = "api/portal/v1/profile";

    /**
     * go link
     */
    public static final String GO_LINK_URL = "api/portal/v1/go/contexts";

    public static final String PB_STORE_BALANCE_API = "api/mobile-gateway/v1/checkBalance";
    public static final String PB_STORE_COLLECT_COINS = "api/mobile-gateway/v1/collectCoins";
    public static final String PB_STORE_TRANSFER_COINS = "api/mobile-gateway/v1/transferCoins";
    /**
     * Shares the "api/portal/v1/profile" prefix with PROFILE_INFO_API but repeats it literally.
     */
    public static final String PROFILE_IMAGE_API = "api/portal/v1/profile/image";

    // DiscussionServer
    public static final String DISCUSSION_SERVER_V1_API = "/api/discussionServer/v1";

    /**
     * Each path in this block extends DISCUSSION_SERVER_V1_API, giving for example
     * "/api/discussionServer/v1/comments/{commentId}". The exception is the permissions path,
     * which is a literal under Metadata without v1.
     */
    public static final String FOCUS_COMMENTS_API = DISCUSSION_SERVER_V1_API + "/comments";
    public static final String FOCUS_GET_DISCUSSION_COMMENTS_LIST = DISCUSSION_SERVER_V1_API + "/comments/discussion/{postId}";
    public static final String FOCUS_GET_COMMENT_BY_ID_API = DISCUSSION_SERVER_V1_API + "/comments/{commentId}";
    public static final String FOCUS_DISCUSSIONS_API = DISCUSSION_SERVER_V1_API + "/discussions";
    public static final String FOCUS_DISCUSSION_WAS_USEFUL_API = DISCUSSION_SERVER_V1_API + "/discussions/wasUseful";
    public static final String FOCUS_DISCUSSION_BY_ID_API = DISCUSSION_SERVER_V1_API + "/discussions/{postId}";
    public static final String FOCUS_PERMISSIONS_API = "/api/discussionServer/Metadata/Permissions";
    public static final String FOCUS_FEED_API = DISCUSSION_SERVER_V1_API + "/discussions/feed";
    /**
     * The resolve and reopen paths share {discussionID} and differ only in their action segment,
     * "resolve" versus "unresolve".
     */
    public static final String FOCUS_RESOLVE_DISCUSSION_API = DISCUSSION_SERVER_V1_API + "/discussions/resolve/{discussionID}";
    public static final String FOCUS_REOPEN_DISCUSSION_API = DISCUSSION_SERVER_V1_API + "/discussions/unresolve/{discussionID}";
    public static final String FOCUS_GET_DISCUSSION_BY_COMMENT_ID_API = DISCUSSION_SERVER_V1_API + "/discussions/comment/{commentId}";

    /**
     * An absolute URL with its own host, so unlike the relative paths here it does not depend on a
     * base URL.
     */
    public static final String INDIGO_LIVE_URL = "https://indigo-live-backend.example/api/Room/ongoing_status";

    /**
     * Ends in '?', so query pairs are appended directly. The quest and game lists below use the
     * same data-storage path with type and key fixed.
     */
    public static final String WEEKLY_QUESTS_LOCALIZATION = "api/mobile-gateway/v1/data-storage?";

    /**
     * quests list
     */
    public static final String WEEKLY_QUESTS_QUESTS_LIST_API = "api/mobile-gateway/v1/data-storage?type=wq&key=quests" ;

    /**
     * games list
     */
    public static final String WEEKLY_QUESTS_GAMES_LIST_API = "api/mobile-gateway/v1/data-storage?type=wq&key=games";

    /**
     * Both shift paths carry {siteID}. Only the plan path has a leading '/', and the two differ in
     * the segment after v3.
     */
    public static final String SITE_SHIFT_SETTINGS = "/api/shifts-service/v3/plan/site/{siteID}";
    public static final String SITE_SETTINGS_API = "api/shifts-service/v3/site/{siteID}/settings";

    public static final String SCITEX_DETAILS_MAINTENANCE_API = "api/PrintbeatService/gsb/scitexRealTime/maintenance";
    public static final String SCITEX_JOBS_API = "/api/PrintbeatService/gsb/scitexJobs/records";

    public static final String CHECK_REDEEMED_INVITES = "api/mobile-gateway/v1/invitations";

    /**
     * {locale} is a placeholder, while CLICKS_REPORT_API beside it has none.
     */
    public static final String CLICKS_REPORT_LOCAL_STRING_URL = "api/PrintbeatService/i18n/app/{locale}";
    public static final String CLICKS_REPORT_API = "api/PrintbeatService/clicks/report";

    /**
     * Both PQ paths end in '/', so the next segment is appended without a separator.
     */
    public static final String INDIGO_PQ_QUIZ_GET_IMAGE_API = "api/mobile-gateway/v1/PQ/image/";

    public static final String INDIGO_PQ_QUIZ_SUBMIT_ANSWER_API = "api/mobile-gateway/v1/PQ/image-answer/";

    /**
     * platform=Android is fixed in the query.
     */
    public static final String INVITES_BEAT_COINS_API = "api/mobile-gateway/v1/userLogin?platform=Android";

    /**
     * These paths begin with "/mobileapi/mobile/" and have no service prefix. The supported-BU
     * path at the end instead reads mobile-gateway data storage with key and type fixed.
     */
    public static final String LEARN_WITH_HP_CERTIFICATES_API = "/mobileapi/mobile/GetUserCertifications";
    public static final String LEARN_WITH_HP_COURSES_API = "/mobileapi/mobile/GetAllCoursesStatus";
    public static final String LEARN_WITH_HP_DEEP_LINK_API = "/mobileapi/mobile/GetCourseDeepLink";
    public static final String LEARN_WITH_HP_ENROLL_API = "/mobileapi/mobile/EnrollCourseorLP";
    public static final String LEARN_WITH_HP_LEARNING_PLANS_API = "/mobileapi/mobile/GetAllLearningPlanStatus";
    public static final String LEARN_WITH_HP_LP_LEVELS_API = "/mobileapi/mobile/GetLearningPlanDetailsById";
    public static final String LEARN_WITH_HP_PERMISSION_API = "/mobileapi/mobile/GetUserRoleDetails";
    public static final String LEARN_WITH_HP_RELATED_CONTENT_API = "/mobileapi/mobile/GetCourseDetailsByCourseId";
    public static final String LEARN_WITH_HP_SET_FAV_API = "/mobileapi/mobile/AddOrRemoveFavourite";
    public static final String LEARN_WITH_HP_SUPPORTED_BU = "api/mobile-gateway/v1/data-storage?key=bu&type=learn";

    /**
     * Private and empty, so no instances can be created, and because the class is final every
     * member is reached statically.
     */
    private ApiConstants() {
    }
}
