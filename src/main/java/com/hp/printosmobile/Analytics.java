/*
 * Sends the app's usage events to Google Analytics and holds the action, label and screen-name
 * strings that callers pass in. init picks one of three tracker IDs from string resources, creates
 * the shared static tracker and stamps the user ID on it. enableAnalytics turns the library's
 * opt-out flag on or off from the stored preference. Each sendEvent call first checks that same
 * preference. It then builds an event whose custom dimensions are read fresh from
 * PrintOSPreferences (account type, selected organization, user info), sends it, logs it and posts
 * a WQAnalyticsEvent. init must run before any sendEvent whose builder comes back non-null,
 * because tracker is only assigned there.
 */
package com.hp.printosmobile;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.AccountType;
import com.hp.printosmobile.presentation.modules.shared.UserViewModel;
import com.hp.printosmobile.presentation.modules.weekly_quest.WQAnalyticsEvent;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.DeviceUtils;

/**
 * Every member is static, so the class is used without instances. The tracker field is the only
 * mutable state; every dimension value is re-read from preferences on each send rather than cached
 * here.
 */
public class Analytics {
    /**
     * Log tag for the HPLogger.d calls in init and both sendEvent overloads. The canonical name is
     * used, so it includes the package path.
     */
    private static final String TAG = Analytics.class.getCanonicalName();
    // Add these for google analytics
    private static final String USER_ID_PARAMETER = "&uid";
    /**
     * Custom-dimension slot numbers for EventBuilder.setCustomDimension. Each number must match
     * the slot set up in the Analytics property, because the library sends the value under the key
     * "cd" plus this index. For example, index 1 goes out as cd1 and holds the user ID.
     */
    private static final int USER_ID_DIMENSION_INDEX = 1;
    /**
     * Slot 2 receives getCurrentOrganizationId(), which is the base organization for CHANNEL and
     * HP accounts and the selected organization for PSP accounts.
     */
    private static final int ORGANIZATION_ID_DIMENSION_INDEX = 2;
    /**
     * Slot 3 receives the string "true", "false" or null from getHPInternalOrganizationDimenValue.
     * It is only set when the user's organization name is non-empty.
     */
    private static final int HP_INTERNAL_ORGANIZATION_DIMENSION_INDEX = 3;
    /**
     * Slot 4 receives whatever UserViewModel.getUserRoles() returns. It is set on every event that
     * is actually built.
     */
    private static final int USER_ROLES_DIMENSION_INDEX = 4;
    /**
     * Slot 5 receives the organization type display name. It is guarded by the same non-empty
     * organization-name check as slot 3.
     */
    private static final int ORGANIZATION_TYPE_INDEX = 5;
    /**
     * Slot 6 is declared but not written anywhere in the event builder.
     */
    private static final int SELF_PROVISION_ORGANIZATION_INDEX = 6;
    /**
     * Slot 7 always receives ENTITY_TYPE_MOBILE_USER for every built event.
     */
    private static final int ENTITY_TYPE_DIMENSION_INDEX = 7;
    /**
     * Slot 11 receives the device ID string from DeviceUtils.getDeviceIdSHA. Unlike slots 1 to 7,
     * the numbering jumps here, so new dimensions must be checked against the property setup
     * rather than just incremented.
     */
    private static final int DEVICE_ID_CUSTOM_DIMENSION_INDEX = 11;
    /**
     * Slot 13 receives the visiting organization ID. It is an empty string or null when the user
     * is not viewing another account type's organization.
     */
    private static final int VISITING_ORG_ID_CUSTOM_DIMENSION_INDEX = 13;
    /**
     * Its text is identical to the literal passed to setCategory in both sendEvent overloads, but
     * those calls use the literal rather than this constant. Editing this value alone therefore
     * does not change the category that is sent.
     */
    public static final String MOBILE_PRINT_BEAT_CATEGORY = "Mobile Print Beat";
    /**
     * Contains one %s placeholder. sendEvent sends action strings verbatim and does no formatting,
     * so a caller must run String.format first. For example, formatting with "manual" gives "enter
     * view manual asset page".
     */
    public static final String CLICK_KZ_ITEM_EVENT_ACTION = "enter view %s asset page";
    /**
     * Two %s placeholders. Formatting with "Guide" and "pdf" yields "Guide (pdf)", which would
     * then be passed as the label argument of sendEvent(action, label).
     */
    public static final String CLICK_KZ_ITEM_EVENT_LABEL = "%s (%s)";
    /**
     * The "=" without spaces is only layout; the value is an ordinary action string like its
     * neighbours.
     */
    public static final String CREATE_STORE_ACCOUNT_CLICKED="create store account clicked";
    public static final String CREATE_STORE_CANCEL_CLICKED = "create store cancel clicked";
    /**
     * Action string used when a part number is looked up from a scanned barcode. It is passed
     * unchanged as the event action.
     */
    public static final String KZ_SEARCH_PART_NUMBER = "search part number using barcode";
    /**
     * The LF jobs constants that follow are plain action strings. They are sent exactly as
     * written, so any change in spelling or case creates a separate action in reports.
     */
    public static final String ACTION_LFPRO_JOBS_SEARCH = "LF Jobs List search job";
    /**
     * Action of clicking on Job Details Info (setting cost <color> entity)
     */
    public static final String ACTION_LFPRO_JOBS_DETAILS_INFO_CLICKED = "LF Job Details info clicked";

    /**
     * Action of clicking on LF device details jobs finished today
     */
    public static final String ACTION_LFPRO_JOBS_DEVICE_DETAILS_JOBS_FINISHED_CLICKED = "LF Device Details jobs finished today clicked";
    /**
     * The action of a user opening view settings page
     */
    public static final String ACTION_LFPRO_JOBS_COST_OPEN_SETTING_CLICKED = "LF job open cost assignment settings";
    /**
     * Action - user clicked on the currently printing (jobs summary)
     */
    public static final String ACTION_LFPRO_JOBS_CURRENTLY_PRINTING_CLICKED = "LF jobs currently printing clicked";

    /**
     * Action - user clicked on the summary panel panel (jobs summary)
     */
    public static final String ACTION_LFPRO_JOBS_SUMMARY_CLICKED = "LF jobs summary card clicked";
    /**
     * Action - user clicked on the color beat KPI (jobs summary)
     */
    public static final String ACTION_LFPRO_JOBS_KPI_CLICKED = "LF jobs KPI clicked";

  /**
     * Action to send when a color beat alert has been shown to the user
     */
    public static final String COLOR_BEAT_ALERT_SHOWN_ACTION = "color beat alert shown";
    /**
     * Action to send when a color beat alert has been dismissed
     */
    public static final String COLOR_BEAT_ALERT_DISMISSED_ACTION = "color beat alert dismissed";
    /**
     * Label for dismissing alerts 24 hours after last alert dismissed
     */
    public static final String COLOR_BEAT_ALERT_DISMISSED_24H_LABEL = "24 hours";
    /**
     * Label for dismissing alerts 7 days after last alert dismissed
     */
    public static final String COLOR_BEAT_ALERT_DISMISSED_7D_LABEL = "7 days";
    /**
     * Label for dismissing alerts 8 hours after last alert dismissed
     */
    public static final String COLOR_BEAT_ALERT_DISMISSED_8H_LABEL = "8 hours";
    /**
     * Action to send when the user click on the 'learn more' button on the alert details screen
     */
    public static final String COLOR_BEAT_ALERT_MORE_INFO_ACTION = "color beat alert more info";
    /**
     * Its value "view screen" is the same text as VIEW_SCREEN_EVENT and
     * ACTION_LFPRO_JOBS_VIEW_SCREEN. Events sent with any of the three share one action, and only
     * the label can tell them apart.
     */
    public static final String ACTION_USER_CLICK_YEARLY_TRENDS_PANEL = "view screen";
    /**
     * Sent when the yearly trends tab is selected, as opposed to the panel constant above, which
     * carries the generic "view screen" action.
     */
    public static final String ACTION_USER_CLICK_YEARLY_TRENDS_TAB = "user click on yearly trends tab";
    /**
     * The "top5" spelling is kept as-is in the sent string; reports match on the exact text.
     */
    public static final String ACTION_USER_CLICK_TOP5_PANEL = "user click top5 panel";
    /**
     * Action of viewing print volume trend drilldown
     */
    public static final String ACTION_VIEW_PRINT_VOLUME_DRILLDOWN = "user view print volume trend drilldown";
    /**
     * Action of user clicking on one of the daily bars on the print volume trend graph
     */
    public static final String LAST_DAYS_PRINT_VOLUME_USER_CLICKED_BAR = "last days print volume column clicked";
    /**
     * Print-volume trend strings: the drilldown view, a tapped daily bar and the panel click each
     * have their own action.
     */
    public static final String ACTION_USER_CLICK_PRINT_VOLUME_PANEL = "user click print volume trend panel";
    /**
     * Weekly-panel actions. Callers choose between the warning click, the KPI change and the
     * more-info click; the class itself does not enforce which one fits.
     */
    public static final String ACTION_WEEK_PANEL_WARNING_CLICK = "weekly panel warning click";
    public static final String ACTION_WEEK_PANEL_KPI_CHANGE = "weekly panel kpi change";
    /**
     * Its value "view KPI breakdown" differs from KPI_BREAKDOWN_SCREEN_LABEL and
     * LABEL_KPI_BREAKDOWN_SCREEN further down, so these constants do not share one report row.
     */
    public static final String ACTION_WEEKLY_PANEL_CLICK_MORE_INFO = "view KPI breakdown";
    /**
     * Action of user clicking the ranking panel
     */
    public static final String ACTION_RANKING_PANEL_CLICK = "click ranking panel";
    /**
     * Action of user clicking rewards and coins quiz panel
     */
    public static final String ACTION_REWARDS_QUIZ_CLICK = "click rewards and coins panel";
    /**
     * Daily quiz analytics
     */
    public static final String INDIGO_DAILY_QUIZ_OPEN_REWARDS_COINS = "user enters the Rewards & Coins  screen";
    /**
     * Quiz outcome actions. A question that is shown and then answered normally produces the
     * "shown" action followed by either the correct or the mistake action.
     */
    public static final String INDIGO_DAILY_QUIZ_QUESTION_CORRECT = "quiz question correct";
    public static final String INDIGO_DAILY_QUIZ_QUESTION_MISTAKE = "quiz question mistake";
    /**
     * The value ends without a trailing space, unlike several constants further down; every string
     * is matched exactly as stored.
     */
    public static final String INDIGO_DAILY_QUIZ_QUESTION_SHOWN = "quiz question shown";
    // screen labels
    public static final String TAB_SCREEN_LABEL = "%s tab";
    /**
     * Screen labels start here. They are plain strings with no placeholders, except
     * TAB_SCREEN_LABEL just above, which needs one %s such as "home" to become "home tab".
     */
    public static final String INVITES_SCREEN_LABEL = "invites";
    public static final String INVITES_SETTINGS_SCREEN_LABEL = "invites settings";
    public static final String INVITES_LANG_SCREEN_LABEL = "invites language";
    public static final String INVITES_ROLL_SCREEN_LABEL = "invites roll";
    public static final String ABOUT_SCREEN_LABEL = "about";
    public static final String EULA_SCREEN_LABEL = "eula";
    /**
     * The fail and success labels for the press-name change flow are generic words. They only make
     * sense when paired with one of the PRESS_NAME_CHANGE_ actions.
     */
    public static final String PRESS_NAME_CHANGE_FAIL = "fail";
    public static final String PRESS_NAME_CHANGE_SUCCESS = "success";
    /**
     * Screen label for the third-party licensing screen. OPEN_SOURCE_CLICKED_ACTION is sent from
     * that screen.
     */
    public static final String THIRD_PARTY_LICENSING_SCREEN_LABEL = "third party licensing";
    public static final String DEVICE_LIST_SCREEN_LABEL = "devices list";
    public static final String SERVICE_CALL_SCREEN_LABEL = "service calls";
    /**
     * Two breakdown labels with different text, "kpi Breakdown" here and "kpi breakdown screen" on
     * the next line. Each produces its own value in reports.
     */
    public static final String KPI_BREAKDOWN_SCREEN_LABEL = "kpi Breakdown";
    public static final String LABEL_KPI_BREAKDOWN_SCREEN = "kpi breakdown screen";
    public static final String NOTIFICATION_SCREEN_LABEL = "notifications list";
    public static final String NOTIFICATION_SETTINGS_SCREEN_LABEL = "notification settings";
    public static final String HISTOGRAM_BREAKDOWN_SCREEN_LABEL = "histogram breakdown";
    public static final String INSIGHTS_SEARCH_SCREEN_LABEL = "insights search";
    public static final String PRINTOS_LEARNING_PLAN_DETAILS_SCREEN_LABEL = "learning plan details";
    public static final String PRINTOS_LEARN_UPDATE_PRIMARY_ADDRESS_LABEL = "update HP Account's Primary Address screen";
    public static final String STATE_DIS_SCREEN_LABEL = "state distribution";
    /**
     * A pair of mutually exclusive labels that tell demo-mode sessions apart from real-user
     * sessions.
     */
    public static final String DEMO_MODE_LABEL = "demo mode";
    public static final String REAL_USER_LABEL = "real user";
    /**
     * Landscape variants of the breakdown, histogram and state-distribution screens. Each differs
     * in wording and case from its portrait label, so they are counted separately.
     */
    public static final String LANDSCAPE_BREAKDOWN_SCREEN_LABEL = "kpi breakdown landscape graph";
    public static final String LANDSCAPE_HISTOGRAM_BREAKDOWN_SCREEN_LABEL = "histogram breakdown Landscape";
    public static final String LANDSCAPE_HISTOGRAM_SCREEN_LABEL = "histogram Landscape";
    public static final String LANDSCAPE_STATE_DIS_SCREEN_LABEL = "state distribution landscape graph";
    /**
     * Supplies screen and popup labels. The inventory, ordering, scanning and sharing screens each
     * have their own fixed string.
     */
    public static final String SUPPLIES_EDIT_QUANTITY_SCREEN_LABEL = "edit boxes and units popup";
    public static final String SUPPLIES_EDIT_SCREEN_LABEL = "supply edit menu popup";
    public static final String SUPPLIES_EDIT_SAFETY_STOCK_LEVEL_SCREEN_LABEL = "Edit safety stock level popup";
    public static final String SUPPLIES_ADD_TO_INVENTORY_SCREEN_LABEL = "add to inventory";
    public static final String SUPPLIES_OPEN_ORDERES_SCREEN_LABEL = "open orders";
    public static final String SUPPLIES_AD_HOC_SCREEN_LABEL = "ad-hoc";
    public static final String SUPPLIES_CYCLE_COUNT_SCREEN_LABEL = "cycle count";
    public static final String SUPPLIES_POD_SCREEN_LABEL = "proof of delivery";
    public static final String SUPPLIES_ITEM_DETAILS_SCREEN_LABEL = "supply item details";
    public static final String SUPPLIES_SUPPLY_CONSUMPTION_SCREEN_LABEL = "supply consumption";
    public static final String SUPPLIES_INVENTORY_SITES_SCREEN_LABEL = "inventory site selection popup";
    public static final String SUPPLIES_SCAN_SCREEN_LABEL = "supply scan";
    public static final String SUPPLIES_SHARE_INVENTORY_SCREEN_LABEL = "share inventory popup";
    /**
     * Device-detail screen labels, one for each device family named in the constant.
     */
    public static final String INDIGO_DEVICE_DETAIL_SCREEN_LABEL = "indigo device details";
    public static final String LATEX_DEVICE_DETAIL_SCREEN_LABEL = "latex device details";
    public static final String LATEX_DEVICE_INK_DETAIL_SCREEN_LABEL = "latex device ink details";
    public static final String LATEX_DEVICE_PRINTHEAD_DETAIL_SCREEN_LABEL = "latex device printhead details";
    /**
     * Refresh actions. These two separate refreshes the app triggers on its own from those the
     * user starts by pulling.
     */
    public static final String AUTO_REFRESH_ACTION = "auto refresh";
    public static final String PULL_TO_REFRESH_ACTION = "pull to refresh";
    /**
     * The action text itself carries the fixed period "last 3 months"; no parameter is
     * substituted.
     */
    public static final String VIEW_TOP5_FAILURES_LAST_3MONTHS = "view top5 failures last 3 months";
    public static final String SWITCH_ACCOUNT_ACTION = "switch account";
    public static final String SWITCH_EQUIPMENT_ACTION = "switch equipment";
    /**
     * Notification actions: one when a notification is shown and one when it is clicked, so the
     * two counts can be compared.
     */
    public static final String SHOW_NOTIFICATION_ACTION = "show notification";
    public static final String CLICK_NOTIFICATION_ACTION = "click notification";
    /**
     * Profile-picture actions come in success and failure pairs for delete, edit and set. Callers
     * must pick the matching one, because sendEvent has no result argument.
     */
    public static final String DELETE_PROFILE_PICTURE_ACTION = "user delete profile picture";
    public static final String FAILED_TO_DELETE_PROFILE_PICTURE_ACTION = "user failed to delete profile picture";
    public static final String FAILED_TO_EDIT_PROFILE_PICTURE_ACTION = "user failed to edit profile picture";
    public static final String FAILED_TO_SET_PROFILE_PICTURE_ACTION = "user failed to set profile picture";
    public static final String EDITED_PROFILE_PICTURE_ACTION = "user edited profile picture";
    public static final String SET_PROFILE_PICTURE_ACTION = "user set profile picture";
    /**
     * Press-name change flow: the edit click, the suggestion dialog and the final change each send
     * their own action.
     */
    public static final String PRESS_NAME_CHANGE_USER_CHANGED_THE_NAME = "user changed the name";
    public static final String PRESS_NAME_CHANGE_USER_SEE_SUGGESTION = "user see the suggest dialog";
    public static final String PRESS_NAME_CHANGE_EDIT_BUTTON_CLICK = "user clicked the edit button";
    /**
     * Privacy consent actions. The per-consent actions (marketing, personalized suggestions,
     * analytics) are meant to go with PRIVACY_CONSENT_ACCEPTED_LABEL or
     * PRIVACY_CONSENT_DECLINED_LABEL as the label.
     */
    public static final String PRIVACY_USER_ACCEPTED_ALL_ACTION = "privacy - user accepted all";
    public static final String PRIVACY_USER_DECLINED_ALL_ACTION = "privacy - user declined all";
    public static final String PRIVACY_MARKETING_ACTION = "privacy - marketing consent";
    public static final String PRIVACY_PERSONALIZED_SUGGESTIONS_ACTION = "privacy - personalized suggestions consent";
    public static final String PRIVACY_ANALYTICS_ACTION = "privacy - analytics consent";
    public static final String PRIVACY_MANAGE_SETTINGS_SHOWN_ACTION = "privacy - manage settings shown";
    public static final String PRIVACY_NEW_SCREEN_SHOWN_ACTION = "privacy - screen shown";
    /**
     * Result actions for recording a consent: the failure and the added outcomes are separate
     * strings.
     */
    public static final String PRIVACY_FAILED = "privacy - failed to add consent";
    public static final String PRIVACY_DEVICE_ADDED = "privacy - added consent";
    /**
     * Labels for the privacy consent actions. Only these two values are defined, so each consent
     * event is recorded as accepted or declined.
     */
    public static final String PRIVACY_CONSENT_ACCEPTED_LABEL = "accepted";
    public static final String PRIVACY_CONSENT_DECLINED_LABEL = "declined";
    /**
     * Action sent when the pending-serials screen is opened from the scanner toolbar.
     */
    public static final String ACTION_TT_SCANNER_USER_CLICK_IN_PROGRESS_TOOLBAR = "user clicked pending serials screen";

    /**
     * NPS popup lifecycle: shown, dismissed, option clicked and submitted. The option itself would
     * have to travel in the label, because the action text is fixed.
     */
    public static final String SHOW_NPS_ACTION = "nps popup shown";
    public static final String DISMISS_NPS_ACTION = "nps popup dismissed";
    public static final String USER_CLICKED_NPS_OPTION_ACTION = "user clicked NPS option";
    public static final String SUBMIT_NPS_ACTION = "submit nps";

    /*
        BEAT COINS RELATED ANALYTICS
     */
    //Triggered when beat coins popup is shown to the user
    public static final String SHOW_BEAT_COINS_ACTION = "beat coins popup shown";
    /**
     * Closing counterpart of SHOW_BEAT_COINS_ACTION, sent when that popup is dismissed.
     */
    public static final String DISMISS_BEAT_COINS_ACTION = "beat coins popup dismissed";

    /**
     * Send actions for the three message forms. Each is recorded under its own action string.
     */
    public static final String ASK_THE_EXPERT_SEND_ACTION = "send ask the expert";
    public static final String REPORT_A_PROBLEM_SEND_ACTION = "send report a problem";
    public static final String FEEDBACK_TO_HP_SEND_ACTION = "send feedback to HP";
    /**
     * Persona update results are split into success and failure actions rather than using a label.
     */
    public static final String PERSONA_UPDATE_SUCCESS = "success persona update";
    public static final String PERSONA_UPDATE_FAILURE = "failed persona update";
    public static final String PERSONA_VIEW_POPUP = "persona popup shown";
    public static final String ACTION_PERSONA_USER_UPDATE_POSITION = "user update persona position";
    /**
     * Outbound blue-dot popup: the show action and the two dismiss actions share
     * LABEL_TT_OUTBOUND_BLUE_DOT_POPUP as the label. The two dismiss strings contain a double
     * space before "popup", and that spacing is part of the sent value.
     */
    public static final String ACTION_TT_OUTBOUND_SHOW_BLUE_DOT_POPUP = "show has blue dot popup";
    public static final String ACTION_TT_OUTBOUND_DISMISS_BLUE_DOT_FOUND = "user clicked found it button,  popup dismissed";
    public static final String ACTION_TT_OUTBOUND_DISMISS_BLUE_DOT_NOT_FOUND = "user clicked no blue dot button,  popup dismissed";
    public static final String LABEL_TT_OUTBOUND_BLUE_DOT_POPUP = "has blue dot popup";


    /**
     * Fleet, device and view-screen actions. Most are plain strings with no formatting.
     */
    public static final String PERSONA_VIEW_SCREEN = "view persona screen";
    public static final String CHANNEL_FLEET_VIEW_ACTION = "view channel fleet";
    public static final String CHANNEL_FLEET_SITES_BREAKDOWN_VIEW_ACTION = "view sites breakdown fleet";
    public static final String MEGA_ACCOUNT_FLEET_VIEW_ACTION = "view mega account fleet";
    public static final String VIEW_CHANGE_ORGANIZATION_ACTION = "view change organization";
    public static final String VIEW_DEVICE_DETAILS_ACTION = "view device details";
    public static final String VIEW_SERVICE_CALLS_ACTION = "view service calls";
    public static final String VIEW_NEXT_10_JOBS_ACTION = "view next 10 jobs";
    public static final String WEEK_VIEW_ACTION = "week view";
    /**
     * The field name mixes case ("ViEW") but the sent value is "View jobs". Callers must use the
     * name exactly as declared.
     */
    public static final String ViEW_JOBS_ACTION = "View jobs";
    public static final String VIEW_NOTIFICATIONS_SETTINGS_ACTION = "view notifications settings";
    public static final String VIEW_LANDSCAPE_HISTOGRAM_ACTION = "view histogram in landscape";
    public static final String MODIFIED_PB_VIEW_ACTION = "view modified PB view";
    /**
     * Generic tab-selection action. The tab is identified only by whatever label the caller
     * supplies.
     */
    public static final String SELECT_TAB_EVENT = "select tab";
    public static final String EVENT_VIEW_BUSINESS_UNIT = "view bu";
    /**
     * Daily print-volume breakdown and landscape view events, sent when those views are displayed.
     */
    public static final String HISTOGRAM_BREAK_DOWN_SHOW_EVENT = "daily print volume breakdown view";
    public static final String HISTOGRAM_LANDSCAPE_SHOW_EVENT = "daily print volume landscape view";

    /**
     * Action sent when the intra daily notification dialog is opened.
     */
    public static final String INTRA_DAILY_NOTIF_DIALOG_ACTION = "intra daily notification dialog opened";

    /**
     * Coin-related clicks: collecting coins and tapping the balance in the menu.
     */
    public static final String COLLECT_COINS_CLICKED_ACTION = "collect coins clicked";
    public static final String MENU_BEAT_COINS_BALANCE_CLICK_ACTION = "beat coins balance clicked";
    /**
     * Action for reporting the Google Play Services status. The status value itself has to be
     * passed as the label.
     */
    public static final String GOOGLE_PLAY_SERVICES_STATUS_ACTION = "Google Play Services Status";

    /**
     * One action with two labels: the scanning mode choice is recorded as "select scanning mode"
     * with either the camera label or the external label.
     */
    public static final String SCAN_SETTINGS_SELECT_SCANNING_MODE_ACTION = "select scanning mode";
    public static final String SCAN_SETTINGS_SELECT_CAMERA_SCANNING_MODE_LABEL = "camera";
    public static final String SCAN_SETTINGS_SELECT_EXTERNAL_SCANNER_MODE_LABEL = "external";
    /**
     * Screen labels for the learning-content area. Each has fixed text with no placeholders.
     */
    public static final String PRINTOS_LEARN_HOME_SCREEN_LABEL = "PrintOS Learn home";
    public static final String PRINTOS_LEARN_IN_PROGRESS_SCREEN_LABEL = "PrintOS Learn in progress";
    public static final String PRINTOS_LEARN_SUGGESTED_SCREEN_LABEL = "PrintOS Learn suggested";
    public static final String PRINTOS_LEARN_MY_CERTIFICATES_SCREEN_LABEL = "PrintOS Learn my certificates";
    public static final String PRINTOS_LEARN_SEARCH_SCREEN_LABEL = "PrintOS Learn search";
    public static final String PRINTOS_LEARN_MY_FAVORITES_SCREEN_LABEL = "PrintOS Learn my favorites";
    public static final String PRINTOS_LEARN_DEVICE_SCREEN_LABEL = "PrintOS Device content";
    public static final String PRINTOS_LEARN_COMPLETED_SCREEN_LABEL = "PrintOS Learn completed";
    public static final String PRINTOS_LEARN_FILTER_SCREEN_LABEL = "PrintOS Learn filter";
    public static final String PRINTOS_LEARN_COURSE_DETAILS_SCREEN_LABEL = "course details";
    public static final String PRINTOS_MY_LEARNING_JOURNEY_SCREEN_LABEL = "My learning journey";
    /**
     * The banner click action pairs with either the in-progress banner label or the regular banner
     * label.
     */
    public static final String PRINTOS_LEARN_BANNER_CLICKED_ACTION = "PrintOS Learn banner clicked";
    public static final String PRINTOS_LEARN_IN_PROGRESS_BANNER_CLICKED_LABEL = "in progress banner";
    public static final String PRINTOS_LEARN_REGULAR_BANNER_CLICKED_LABEL = "regular banner";
    /**
     * Item-type labels, course or learning plan. They can accompany the favorites and item-click
     * actions below.
     */
    public static final String PRINTOS_LEARN_COURSE_LABEL = "course";
    public static final String PRINTOS_LEARN_LEARNING_PLAN_LABEL = "learning plan";
    /**
     * Learning-content interaction actions; the item, tab or filter involved can only be carried
     * in the label.
     */
    public static final String PRINTOS_LEARN_ADD_TO_FAVORITES_ACTION = "add to favorites";
    public static final String PRINTOS_LEARN_REMOVE_FROM_FAVORITES_ACTION = "remove from favorites";
    public static final String PRINTOS_LEARN_CATEGORY_CLICKED_ACTION = "learn category clicked";
    public static final String PRINTOS_LEARN_CATEGORY_TAB_CLICKED_ACTION = "learn category tab clicked";
    public static final String PRINTOS_LEARN_PRESS_TAB_CLICKED_ACTION = "press model tab clicked";
    public static final String PRINTOS_LEARN_CLICK_COURSE_LP_LIST_ACTION = "course clicked from learning plan courses list";
    public static final String PRINTOS_LEARN_CLICK_COURSE_RELATED_CONTENT_ACTION = "course clicked from related content list";
    public static final String PRINTOS_LEARN_COURSE_DESCRIPTION_CLICKED_ACTION = "course description clicked";
    public static final String PRINTOS_LEARN_LP_DESCRIPTION_CLICKED_ACTION = "learning plan description clicked";
    public static final String PRINTOS_LEARN_EDIT_PROFILE_CLICKED_ACTION = "edit profile clicked in learn update address screen";
    public static final String PRINTOS_LEARN_FILTER_APPLIED_ACTION = "filter applied to learn content";
    public static final String PRINTOS_LEARN_ITEM_CLICKED_ACTION = "learn content item clicked";
    public static final String PRINTOS_LEARN_LEARNING_PLAN_LEVEL_TAB_ACTION = "learning plan level tab selected";
    public static final String PRINTOS_LEARN_LOCKED_COURSE_CLICK_ACTION = "locked course clicked";
    public static final String PRINTOS_LEARN_LOCKED_LEARNING_PLAN_CLICKED_ACTION = "locked learning plan clicked";
    public static final String PRINTOS_LEARN_MAPPED_DEVICES_INFO_CLICKED_ACTION = "course mapped devices info clicked";
    public static final String PRINTOS_LEARN_PLAY_BUTTON_CLICKED_ACTION = "course play button clicked";
    public static final String PRINTOS_LEARN_SCROLL_CATEGORIES_PAGER_ACTION = "scroll learn categories view pager";
    public static final String PRINTOS_LEARN_SCROLL_DEVICES_PAGER_ACTION = "scroll learn device models view pager";
    public static final String PRINTOS_LEARN_SEARCH_PERFORMED_ACTION = "user performed search in learn content";
    public static final String PRINTOS_LEARN_SHARE_CLICKED_ACTION = "share clicked";

    /**
     * Side-menu actions. Each pairs with CLICK_MENU_ITEM_LABEL as the label, so the action tells
     * which entry was chosen and the label marks the source as the menu.
     */
    public static final String MENU_PROFILE_IMAGE_CLICK_ACTION = "profile image clicked";
    public static final String MENU_PROFILE_IMAGE_SETTINGS_CLICK_ACTION = "profile image settings clicked";
    public static final String MENU_RANKING_CLICK_ACTION = "ranking clicked";
    public static final String MENU_PERSONAL_ADVISOR_CLICK_ACTION = "personal advisor clicked";
    public static final String MENU_MARKETPLACE_CLICK_ACTION = "marketplace clicked";
    /**
     * This one uses "CLICKED" as its suffix, unlike the neighbouring "_CLICK_ACTION" names; its
     * value is still a normal action string.
     */
    public static final String MENU_OEE_CLICK_CLICKED = "oee item clicked";
    public static final String MENU_NOTIFICATIONS_CLICK_ACTION = "notifications clicked";
    public static final String MENU_UNIT_SYSTEM_CLICK_ACTION = "unit system clicked";
    public static final String MENU_LANGUAGES_CLICK_ACTION = "languages clicked";
    public static final String MENU_JOBS_CLICK_ACTION = "jobs clicked";
    public static final String MENU_CONSUMABLES_CLICK_ACTION = "consumables clicked";
    public static final String MENU_SUPPLIES_CLICK_ACTION = "supplies clicked";
    public static final String MENU_TECHNICAL_ISSUES_CLICK_ACTION = "technical issues clicked";
    public static final String MENU_MY_DETAILS_CLICK_ACTION = "my details clicked";
    public static final String MENU_SHARE_APP_CLICK_ACTION = "share app clicked";
    public static final String MENU_ABOUT_CLICK_ACTION = "about clicked";
    public static final String MENU_EDIT_SITES_CLICK_ACTION = "edit sites clicked";
    /**
     * Menu action for opening the in-app messaging entry. Its name is kept as declared.
     */
    public static final String MENU_INTERCOM_CLICK_ACTION = "intercom clicked";
    public static final String MENU_SERVICE_CASES_CLICK_ACTION = "service cases clicked";
    public static final String MENU_RATE_HP_INDIGO_CLICK_ACTION = "rate hp indigo clicked";
    public static final String MENU_SIGN_OUT_CLICK_ACTION = "sign out clicked";
    public static final String MENU_SWITCH_CONTEXT_CLICK_ACTION = "switch context clicked";
    public static final String MENU_INVITES_CLICK_ACTION = "invites clicked";
    public static final String MENU_SEARCH_KZ_CLICK_ACTION = "search knowledge zone clicked";
    public static final String MENU_RANKING_LEADERBOARD_SETTINGS_CLICK_ACTION = "ranking leaderboard settings clicked";
    public static final String MENU_ORGANIZATION_SETTINGS_CLICK_ACTION = "organization settings clicked";
    public static final String MENU_PERSONA_SETTINGS_CLICK_ACTION = "persona settings clicked";
    public static final String MENU_NOTIFICATIONS_SETTINGS_CLICK_ACTION = "notifications settings clicked";
    /**
     * Its value is a screen-style title rather than a "... clicked" phrase like the menu constants
     * around it.
     */
    public static final String MENU_LEARN_WITH_HP = "PrintOS learn";
    /**
     * Shared label for all the MENU_ actions above.
     */
    public static final String CLICK_MENU_ITEM_LABEL = "menu";

    /**
     * Floating-button, quick-link, marketplace-banner and consumables actions.
     * ACTION_QUICK_LINK_ITEM_CLICK ends with a space, and that space is part of the recorded
     * action.
     */
    public static final String ACTION_FAB_MASCOT_CLICKED = "fab mascot clicked";
    public static final String ACTION_QUICK_LINK_ITEM_CLICK = "user click quick link item ";
    public static final String MARKETPLACE_BANNER_CLICKED = "marketplace banner clicked";
    public static final String CONSUMABLES_CARD_CLICK_ACTION = "consumables card clicked";
    public static final String CONSUMABLES_CHANGE_MONTH_ACTION = "consumables change month";

    /**
     * Orphan user analytics
     */
    public static final String ACTION_ORPHAN_USER_VIEW = "user previewing orphan view";
    /**
     * Actions for a user without an organization: previewing the view, choosing create or join,
     * and signing out.
     */
    public static final String ACTION_ORPHAN_USER_CREATE_JOIN = "orphan user click create or join";
    public static final String ACTION_ORPHAN_USER_SIGN_OUT = "orphan user click sign out";

    /**
     * Personal advisor analytics
     */
    public static final String PERSONAL_ADVISOR_ACTION = "personal adviser";
    /**
     * Personal-advisor events share one action. PERSONAL_ADVISOR_LABEL and the per-gesture labels
     * below (delete, like, swipe and so on) identify what the user did.
     */
    public static final String PERSONAL_ADVISOR_LABEL = "personal adviser";
    public static final String PERSONAL_ADVISOR_DELETE_LABEL = "delete";
    public static final String PERSONAL_ADVISOR_LIKE_LABEL = "like";
    public static final String PERSONAL_ADVISOR_UNLIKE_LABEL = "unlike";
    public static final String PERSONAL_ADVISOR_SWIPE_LEFT_LABEL = "swipe left";
    public static final String PERSONAL_ADVISOR_SWIPE_RIGHT_LABEL = "swipe right";
    /**
     * Label for the unhide-all gesture. Unlike its neighbours, the field name has no _LABEL
     * suffix.
     */
    public static final String PERSONAL_ADVISOR_UNHIDE_ALL = "unhide all";

    /**
     * Fixed value written into dimension slot 7 on every built event, so all hits from this client
     * share one entity type.
     */
    private static final String ENTITY_TYPE_MOBILE_USER = "Mobile User";

    /**
     * The shared Tracker, assigned only in init and used by both sendEvent overloads. It stays
     * null until init has run, so a send with a non-null builder before init throws
     * NullPointerException.
     */
    private static Tracker tracker;
    private static PrintOSPreferences preferences;

    /**
     * Action for opening the store from the app.
     */
    public static final String OPEN_PRINTBEAT_STORE_ACTION = "open printbeat store";

    /**
     * Action to send when the Open Source Licenses link is clicked in the Third Party Licensing screen
     */
    public static final String OPEN_SOURCE_CLICKED_ACTION = "open sources license clicked";

    /**
     * Store account status is one action. The label is either the valid-account text or the
     * formatted failure text on the next lines.
     */
    public static final String PB_STORE_ACCOUNT_STATUS_ACTION = "PB store account status";
    public static final String PB_STORE_ACCOUNT_STATUS_LABEL_VALID_ACCOUNT = "Valid Account";
    /**
     * Uses %d, so it must be formatted with an integer; for example, 404 gives "API failure 404".
     * Passing a String for %d makes String.format throw IllegalFormatConversionException.
     */
    public static final String PB_STORE_ACCOUNT_STATUS_LABEL_API_FAILURE = "API failure %d";
    /**
     * Labels that say where a leaderboard like was given, the list or the panel.
     */
    public static final String RANKING_LEADERBOARD_LIST_LABEL = "leaderboard list";
    public static final String RANKING_LEADERBOARD_PANEL_LABEL = "leaderboard panel";

    /**
     * Like and unlike actions, plus separate open-likes-popup actions for the list and for the
     * panel.
     */
    public static final String RANKING_LEADERBOARD_LIKE_ACTION = "ranking leaderboard click like";
    public static final String RANKING_LEADERBOARD_UNLIKE_ACTION = "ranking leaderboard click unlike";
    public static final String RANKING_LIST_OPEN_LIKE_POPUP_ACTION = "ranking leaderboard open likes popup";
    public static final String RANKING_PANEL_OPEN_LIKE_POPUP_ACTION = "ranking panel open likes popup";

    /**
     * Leaderboard feature toggle and interaction actions. The last three are shorter phrases
     * without the "Ranking leaderboard" prefix.
     */
    public static final String RANKING_LEADERBOARD_FEATURE_ENABLED = "Ranking leaderboard feature enabled";
    public static final String RANKING_LEADERBOARD_FEATURE_DISABLED = "Ranking leaderboard feature disabled";
    public static final String RANKING_LEADERBOARD_REACH_TOP = "Ranking leaderboard reach top";
    public static final String RANKING_LEADERBOARD_LIKES_POPUP_SHOWN = "Ranking leaderboard my site likes popup shown";
    public static final String RANKING_LEADERBOARD_LIKES_POPUP_SHOW_LIKERS_CLICKED = "Ranking leaderboard my site likes popup see likes clicked";
    public static final String RANKING_LEADERBOARD_SCROLL_LIST = "Ranking leaderboard scroll list";
    public static final String RANKING_LEADERBOARD_GRAPH_TOUCHED = "Ranking leaderboard graph touched";
    public static final String RANKING_LEADERBOARD_SCROLL_TO_TOP_RANKS_CLICKED = "scroll to top ranks clicked";
    public static final String RANKING_LEADERBOARD_FAST_SCROLL_ICON_CLICKED = "fast scroll icon clicked";
    public static final String RANKING_LEADERBOARD_SCROLL_TO_MY_SITE_CLICKED = "scroll to my site clicked";

    /*
    * WAREHOUSE actions
    * */
    public static final String WAREHOUSE_USER_CLICK_INBOUND = "user click inbound";
    /**
     * Warehouse flow actions. Several share very generic wording, so the label or the screen
     * context is what tells them apart.
     */
    public static final String WAREHOUSE_USER_CLICK_OUTBOUND = "user click outbound";
    public static final String WAREHOUSE_USER_SELECT_SHIPMENT = "user select shipment";
    public static final String WAREHOUSE_USER_CLICK_SUPPLIES = "user click supplies in channel";
    public static final String WAREHOUSE_USER_SELECTS_WAREHOUSE = "user selects warehouse";
    public static final String WAREHOUSE_USER_ENTERS_THE_TAB = "user enters channel supplies";
    public static final String WAREHOUSE_INBOUND_USER_ENTER_POD_ITEM_SERIAL_LIST = "user enters POD Item serials list";
    public static final String WAREHOUSE_INBOUND_USER_CLICK_EDIT = "user click edit";
    public static final String WAREHOUSE_INBOUND_USER_EDITED_QUANTITY = "user edited quantity";
    public static final String WAREHOUSE_INBOUND_USER_ENTER_POD_ITEM_SCANNING = "user enters POD Item scanning";
    public static final String WAREHOUSE_INBOUND_MOVE_TO_LIST_OF_SERIALS = "move to list of serials";
    public static final String WAREHOUSE_INBOUND_USER_ENTER_CONFIRM_SHIPMENT_SCREEN = "user enters confirm shipment";
    /**
     * The serial-scan action pairs with WAREHOUSE_INBOUND_SERIAL_SCANNED_SUCCESS or
     * WAREHOUSE_INBOUND_SERIAL_SCANNED_FAIL as its label.
     */
    public static final String WAREHOUSE_INBOUND_SERIAL_SCANNED = "serial scanned";
    public static final String WAREHOUSE_INBOUND_SERIAL_SCANNED_SUCCESS = "Success";
    public static final String WAREHOUSE_INBOUND_SERIAL_SCANNED_FAIL = "Failure";
    public static final String WAREHOUSE_INBOUND_SHOW_EMPTY_PALLETS_DIALOG = "empty pallets dialog shown";
    public static final String WAREHOUSE_INBOUND_RESOLVE_EMPTY_PALLETS_DIALOG = "empty pallets dialog resolved";
    public static final String WAREHOUSE_INBOUND_USER_CLICKED_THE_FINISH_SCANNING_BUTTON = "user clicked the finish scanning button";
    /**
     * Its text uses different capitalization from the rest of the inbound group ("Inbound Undo
     * Clicked"); it is sent as written.
     */
    public static final String WAREHOUSE_INBOUND_REVERT_CHANGES = "Inbound Undo Clicked";
    public static final String WAREHOUSE_INBOUND_USER_CLICKED_THE_CONFIRM_BUTTON = "user clicked the confirm button";
    /**
     * Final outcome of the inbound proof-of-delivery flow, split into success and failure actions.
     */
    public static final String WAREHOUSE_INBOUND_SUCCESS = "user completes the POD";
    public static final String WAREHOUSE_INBOUND_FAIL = "user fails to complete the POD";
    public static final String WAREHOUSE_INBOUND_ENTER_SHIPMENT_SCREEN = "user enter shipment screen";
    public static final String WAREHOUSE_INBOUND_USER_CLICKED_A_CELL_TO_SCAN_THE_ITEMS = "user clicked a cell to scan the items";
    /**
     * This value and WAREHOUSE_OUTBOUND_SCANNING_SCREEN_USER_ENTER_SCREEN are both "user enters
     * the screen", so in reports the two screens are only told apart by label.
     */
    public static final String WAREHOUSE_OUTBOUND_ITEM_LIST_SCREEN_USER_ENTER_SCREEN = "user enters the screen";
    public static final String WAREHOUSE_OUTBOUND_ITEM_LIST_SCREEN_USER_CLICK_CONFIRM_SHIPMENT = "user clicks confirm shipment";
    /**
     * The "0" is a literal character in the action text, not a placeholder.
     */
    public static final String USER_SWIPED_TO_PACK_ZERO = "user swiped to pack 0";
    public static final String WAREHOUSE_OUTBOUND_SCANNING_SCREEN_USER_ENTER_SCREEN = "user enters the screen";
    /**
     * Same text as SUPPLIES_USER_SCAN_ITEM_EVENT ("user scan item"). The warehouse and supplies
     * scans therefore land on one action.
     */
    public static final String WAREHOUSE_OUTBOUND_SCANNING_SCREEN_USER_SCAN_ITEM = "user scan item";
    public static final String WAREHOUSE_OUTBOUND_SCANNING_SCREEN_USER_CLICK_SHOW_SERIALS = "user click show serials";
    public static final String WAREHOUSE_OUTBOUND_SCANNING_SCREEN_USER_CLICK_DONE = "user click done";
    /**
     * Outbound templates with one %s each. For example, formatting
     * WAREHOUSE_OUTBOUND_SCREEN_USER_SEND_TO_OTHER_WAREHOUSE with "W2" gives "user send to other
     * warehouse : W2". The caller formats these; sendEvent does not.
     */
    public static final String WAREHOUSE_OUTBOUND_SCREEN_USER_SELECT_CUSTOMER = "user selects customer %s";
    public static final String WAREHOUSE_OUTBOUND_SCREEN_USER_SELECT_CUSTOMER_HP_MANAGED = "user selects managed by HP customer %s";
    public static final String WAREHOUSE_OUTBOUND_SCREEN_USER_SEND_TO_OTHER_WAREHOUSE = "user send to other warehouse : %s";
    public static final String WAREHOUSE_OUTBOUND_SELECT_CUSTOMER_SCREEN_USER_SEARCH = "user search %s";

    /**
     * Actions for supplies without tracking: the popup being shown and the items being added to a
     * shipment.
     */
    public static final String WAREHOUSE_ORDER_ON_BEHALF_SCREEN_NONTT_POPUP_SHOWN = "non track and trace supplies popup shown";
    public static final String WAREHOUSE_ORDER_ON_BEHALF_SCREEN_NONTT_ADDED = "non track and trace supplies added to shipment";

    /**
     * Item-kind labels that distinguish tracked items from untracked ones in scanning events.
     */
    public static final String LABEL_NON_TT_ITEM = "NON_TnT item";
    public static final String LABEL_TT_ITEM = "TnT item";

    /****************************************************outbound**************************************************************/
    public static final String LABEL_OVERALL_CLICK = "Overall Performance";
    /**
     * Outbound screen names and results. Several, such as LABEL_PSP_MAIN_SUPPLY_SCANNER_SCREEN,
     * SCREEN_PACK_AND_SCAN and SCREEN_TT_OUTBOUND_CONFIRM_SCREEN, end with a space that is part of
     * the sent string.
     */
    public static final String USER_CLICK_CONFIRM = "user click confirm";
    public static final String OUTBOUND_ITEM_LIST_SCREEN = "outbound item list screen";
    public static final String OUTBOUND_PENDING_ORDER_SCANNER_SCREEN = "pending orders scanner screen";
    public static final String LABEL_OUTBOUND_NEW_SHIPMENT_SCANNER_SCREEN = "new shipment scanner screen";
    /**
     * Result of confirming an outbound shipment, recorded as one of two separate actions.
     */
    public static final String OUTBOUND_SHIPMENT_CONFIRMED_SUCCESSFULLY = "outbound confirm shipment success";
    public static final String OUTBOUND_SHIPMENT_FAILED_TO_CONFIRM = "outbound confirm shipment failure";
    public static final String OUTBOUND_SCREEN = "outbound screen";
    public static final String LABEL_PSP_MAIN_SUPPLY_SCANNER_SCREEN = "main supply scanner screen ";
    public static final String SCREEN_PACK_AND_SCAN = "pack and scan screen ";
    public static final String SCREEN_TT_OUTBOUND_CONFIRM_SCREEN = "TT outbound Confirm screen ";
    public static final String SCREEN_PENDING_ORDER_DETAILS = "pending order details";
    public static final String LABEL_INBOUND_SCANNING_SCREEN = "inbound scanning screen";
    public static final String SCREEN_SUPPLY_SCANNING_SETTINGS = "scanning settings screen";

    /**
     * Allocated-order actions. ACTION_CLOSE_HP_SHIPMENTS ends with a trailing space that is sent
     * as part of the action.
     */
    public static final String OUTBOUND_ALLOCATED_HP_ORDER_ERP_NUMBER_ACTION = "HP shipment - ERP number added";
    public static final String ACTION_OUTBOUND_ALLOCATED_ORDER_SHIPMENT_PACKED = "shipment packed";
    public static final String ACTION_OUTBOUND_PACKED_ORDER_MISMATCHED_SERIALS_COUNT = "could not pack order";
    public static final String ACTION_CLOSE_HP_SHIPMENTS = "shipment managed by HP was closed ";
    public static final String ACTION_OUTBOUND_ALLOCATED_HP_ORDER = "HP shipment clicked";

    public static final String ACTION_OUTBOUND_PACKED_ORDER_SHIPMENT_DELIVERED = "shipment delivered";
    /**
     * Optional confirm-form fields. CONFIRM_OPTIONAL_ETA_FILLED ends with a space, so it must be
     * reused as the constant and not retyped.
     */
    public static final String CONFIRM_OPTIONAL_ERP_FILLED = "PO number added";
    public static final String CONFIRM_OPTIONAL_ETA_FILLED = "ETA added ";
    public static final String CONFIRM_OPTIONAL_TRACKING_CARRIER_FILLED = "tracking carrier added";
    public static final String CONFIRM_OPTIONAL_TRACKING_NUMBER_FILLED = "tracking info added";
    /**
     * Scanner confirm popup: shown, confirm changes and discard changes are separate actions.
     */
    public static final String ACTION_SCANNING_CONFIRM_POPUP_SHOWN = "scanner confirm popup";
    public static final String ACTION_SCANNING_CONFIRM_POPUP_CONFIRM_CHANGES = "user click confirm changes";
    public static final String ACTION_SCANNING_CONFIRM_POPUP_DISCARD_CHANGES = "user click discard changes";
    /**
     * Manual quantity buttons for items without serials. One unit of box or unit is recorded per
     * click, and the count itself is not part of the action.
     */
    public static final String ACTION_ADD_NO_SERIAL_BOX = "user click add 1 box";
    public static final String ACTION_ADD_NO_SERIAL_UNIT = "user click add 1 unit";
    public static final String ACTION_SHOW_ADD_NO_SERIAL_ITEM_POPUP = "got it popup shown";
    public static final String ACTION_DISMISS_ADD_NO_SERIAL_ITEM_POPUP = "got it popup dismissed";
    /**
     * Manual scanning path: suggested, selected, serial input and contact-us actions.
     */
    public static final String MANUAL_SCANNING_SUGGESTED_ACTION = "suggested manual scanning";
    public static final String MANUAL_SCANNING_SELECTED_ACTION = "manual scanning selected";
    public static final String MANUAL_SCANNING_INPUT_ACTION = "manual serial input";
    public static final String MANUAL_SCANNING_CONTACT_US_ACTION = "manual scanning intercom";
    public static final String LABEL_PRINT_VOLUME_TREND_DRILLDOWN = "print volume trend";
    /**
     * Scitex segment labels, 1 to 4, plus "total". They label drilldown events for the matching
     * segment.
     */
    public static final String LABEL_SCITEX_SEGMENT_1 = "segment 1";
    public static final String LABEL_SCITEX_SEGMENT_2 = "segment 2";
    public static final String LABEL_SCITEX_SEGMENT_3 = "segment 3";
    public static final String LABEL_SCITEX_SEGMENT_4 = "segment 4";
    public static final String LABEL_SCITEX_SEGMENT_TOTAL = "total";
    public static final String LABEL_USER_CLICK_YEARLY_TRENDS_PANEL = "scitex yearly trends";
    public static final String LABEL_TOP5_SCREEN = "top5 screen";
    public static final String TT_OUTBOUND_ORDER_ON_BEHALF_SCREEN = "order on behalf screen";
    /**
     * Pending-order decisions. Allocate, deny and approve are three distinct actions.
     */
    public static final String ACTION_ALLOCATE_PENDING_ORDER = "allocate pending order";
    public static final String ACTION_DENY_PENDING_ORDER = "deny pending order";
    public static final String ACTION_APPROVE_PENDING_ORDER = "approved pending order";

    /*
    * Supplies actions
    * */
    public static final String SUPPLIES_AD_HOC_SCREEN_ACTION = "Ad-hoc screen";
    /**
     * Supplies screen actions. Their capitalization varies ("Ad-hoc screen" against "open orders
     * screen"), and each string is matched exactly.
     */
    public static final String SUPPLIES_ADD_TO_INVENTORY_SCREEN_ACTION = "Add to inventory screen";
    public static final String SUPPLIES_OPEN_ORDER_SCREEN_ACTION = "open orders screen";
    public static final String SUPPLIES_OPEN_ORDER_CLICK_ACTION = "user click open orders button";
    public static final String SUPPLIES_CYCLE_COUNT_SCREEN_ACTION = "Cycle count screen";
    public static final String SUPPLIES_CONSUMPTION_SCREEN_ACTION = "Consumption screen";
    public static final String SUPPLIES_SCAN_SCREEN_ACTION = "Scan screen";
    public static final String SUPPLIES_ITEM_DESCRIPTION_SCREEN_ACTION = "item description screen";
    public static final String SUPPLIES_ITEM_DESCRIPTION_SELECTION_ACTION = "user enters item description screen";
    public static final String SUPPLIES_POD_SCREEN_ACTION = "POD Screen";
    public static final String SUPPLIES_USER_CLICK_OPEN_ORDER_EVENT = "user click order details";

    /**
     * Templates for menu picks. Each %s takes the chosen item; for example, formatting
     * SUPPLIES_FAB_MENU_ITEM_SELECT_ACTION with "cycle count" gives "user selects action from
     * menu(cycle count)". Note there is no space before the parenthesis.
     */
    public static final String SUPPLIES_FAB_MENU_ITEM_SELECT_ACTION = "user selects action from menu(%s)";// from FAB
    public static final String SUPPLIES_EDIT_POPUP_MENU_ITEM_SELECT_ACTION = "user select option from the edit action sheet(%s)";// from edit popup(edit page)
    /**
     * One %s each for the category tab name and for the item being edited.
     */
    public static final String SUPPLIES_CATEGORY_TAB_CLICK_ACTION = "user click on category tab (%s)";
    public static final String SUPPLIES_INVENTORY_ITEM_SLIDE_ACTION = "user slide inventory item";
    public static final String SUPPLIES_INVENTORY_ITEM_EDIT_CLICK_ACTION = "user click the edit button (%s)";
    public static final String SUPPLIES_INVENTORY_SHARE_ACTION = "user shared inventory";
    public static final String SUPPLIES_OPEN_SITE_DIALOG_ACTION = "user open site selection dialog";
    public static final String SUPPLIES_USER_SELECT_SITE_ACTION = "user select site";
    /**
     * Cycle count started from the empty-inventory view, kept apart from other cycle-count
     * entries.
     */
    public static final String SUPPLIES_STARTED_CYCLER_COUNT_FROM_EMPTY_INVENTORY_ACTION = "user started Cycle Count from empty inventory view";
    public static final String SUPPLIES_FAB_CLICK_ACTION = "user clicks the fab";
    /*
    * Order on behalf screens
    * */
    public static final String TT_OUTBOUND_MIXED_SPECIAL_PART_DETECTED = "mixed part number detected";
    /**
     * Actions for opening and closing the scanning settings floating menu, plus the
     * order-on-behalf part-details screen names.
     */
    public static final String TT_USER_OPEN_FAB_SETTINGS = "user opens the scanning settings FAB";
    public static final String TT_USER_CLOSE_FAB_SETTINGS = "user closes the scanning settings FAB";
    public static final String SCREEN_TT_OUTBOUND_PART_DETAILS = "pending order part details";
    public static final String SCREEN_TT_PENDING_PART_QTY_CHANGED = "pending order part quantity changed";

    /*
    * Supplies actions
    * */
    public static final String SUPPLIES_UNITS_AMOUNT_CHANGE_EVENT = "units amount changed";
    public static final String SUPPLIES_BOX_AMOUNT_CHANGE_EVENT = "boxes amount changed";
    public static final String SUPPLIES_EDIT_CLICK_EVENT = "user clicked the edit button on cell";
    public static final String SUPPLIES_UPDATE_CLICK_EVENT = "update clicked";
    public static final String SUPPLIES_UPDATE_INVENTORY_CLICK_SUCCESS_EVENT = "update inventory clicked(success)";
    public static final String SUPPLIES_UPDATE_INVENTORY_CLICK_FAILED_EVENT = "update inventory clicked(failed)";
    public static final String SUPPLIES_SHIPPER_AMOUNT_CHANGE_EVENT = "user changed amount in shipper";
    public static final String SUPPLIES_IMAGE_ATTACHED_EVENT = "image attached";
    /**
     * Result templates with one %s. For example, SUPPLIES_REASON_SELECTED_EVENT formatted with
     * "damaged" gives "reason selected(damaged)".
     */
    public static final String SUPPLIES_SHIPPER_DETECTION_RESULT_EVENT = "shipper detection result (%s)";
    public static final String SUPPLIES_REASON_SELECTED_EVENT = "reason selected(%s)";
    public static final String SUPPLIES_USER_OPEN_TOOLTIP_EVENT = "user open i tooltip";
    public static final String SUPPLIES_USER_CLICK_WARNING_ACTION = "user click warning banner";
    /**
     * The same text as WAREHOUSE_OUTBOUND_SCANNING_SCREEN_USER_SCAN_ITEM.
     */
    public static final String SUPPLIES_USER_SCAN_ITEM_EVENT = "user scan item";
    public static final String SUPPLIES_ITEM_DETECTION_RESULT_EVENT = "item detection result(%s)";
    public static final String SUPPLIES_CLICKS_FLASHLIGHT_EVENT = "user click flashlight";
    public static final String SUPPLIES_USER_SHARE_ITEM_EVENT = "user share item";
    public static final String SUPPLIES_USER_TYPE_NUMBER_EVENT = "user type part number";
    /**
     * Two save buttons with separate actions. The "&" is literal text here, not a URL parameter.
     */
    public static final String SUPPLIES_SAVE_AND_FINISH_CLICK_EVENT = "save & finish clicked";
    public static final String SUPPLIES_SAVE_AND_ANOTHER_CLICK_EVENT = "save & another clicked";
    public static final String SUPPLIES_CLICKS_SUGGESTED_EVENT = "user clicks on suggested shipment";
    public static final String SUPPLIES_USER_TOUCH_GRAPH_EVENT = "user touch graph";
    public static final String SUPPLIES_PRESS_FAMILIES_DIALOG_ACTION = "user open press families dialog";
    public static final String SUPPLIES_PRESS_FAMILIES_DIALOG_OK_ACTION = "press families dialog ok clicked";
    /**
     * The field name ends in "CANCEl" with a lowercase l. Callers must match it exactly; the value
     * itself is ordinary text.
     */
    public static final String SUPPLIES_PRESS_FAMILIES_DIALOG_CANCEl_ACTION = "press families dialog cancel clicked";
    public static final String SUPPLIES_SAFETY_STOCK_LEVEL_EDITED = "updating the safety stock level";
    public static final String SUPPLIES_CONFIRM_SHIPMENT_EVENT = "user confirmed the shipment";

    /**
     * Uses %d. Week number 12 formats to "Week-12"; passing a String instead of an int throws
     * IllegalFormatConversionException.
     */
    public static final String WEEK_VIEW_SHOW_LABEL = "Week-%d";

    /**
     * Maintenance and service-case actions and labels.
     */
    public static final String LABEL_MAINTENANCE_ISSUES_SCREEN = "maintenance issues";
    public static final String ACTION_MANAGE_SERVICE_CASE = "manage service case";
    public static final String ACTION_SERVICE_CASE_TAB_SELECTED = "service cases tab selected";

    /**
     * Site-creation entry points: one action for "create new site" with three "From ..." labels
     * naming where it was clicked.
     */
    public static final String SWITCH_TO_HP_INC_FAB_ACTION = "switch to hp inc. fab action";
    public static final String SITE_CREATION_EDIT_SITE_CLICKED = "Edit site clicked(filter popup)";
    public static final String SITE_CREATION_CREATE_NEW_SITE_CLICKED = "Create new site clicked";
    public static final String SITE_CREATION_WARNING_CARD_SHOWN = "Warning card shown";
    public static final String SITE_CREATION_WARNING_CARD_DISMISSED = "Warning card dismissed";
    public static final String SITE_CREATION_CREATE_NEW_SITE_CLICKED_FROM_EDIT = "From edit site screen";
    public static final String SITE_CREATION_CREATE_NEW_SITE_CLICKED_EVENT_FROM_CARD = "From card";
    public static final String SITE_CREATION_CREATE_NEW_SITE_CLICKED_EVENT_FROM_WARNING = "From warning icon on home title";

    /**
     * Outcome actions for creating and editing a site, split by success and failure.
     */
    public static final String SITE_CREATION_CREATE_NEW_SITE_SUCCESS = "New site created successfully";
    public static final String SITE_CREATION_CREATE_NEW_SITE_FAIL = "Failed to create site";
    public static final String SITE_CREATION_EDIT_SITE_SUCCESS = "Successfully edited site";
    public static final String SITE_CREATION_EDIT_SITE_FAIL = "Failed to edit site";

    /**
     * Diagnostic events; the lookup result and the locale value have to travel in the label.
     */
    public static final String NSLOOKUP_RESULT_EVENT = "nslookup result";
    public static final String LOCAL_EVENT = "locale used";

    /**
     * Support-case actions. Tab, panel, creation result, attachment and note events are kept
     * separate.
     */
    public static final String ACTION_SUPPORT_CASE_TAB_SELECTED = "Support cases tab selected";
    public static final String ACTION_SUPPORT_CASES_MENU_BUTTON_CLICK = "Support Cases clicked";
    public static final String ACTION_SUPPORT_CASE_CREATED = "Support case successfully created";
    public static final String ACTION_SUPPORT_CASE_CREATION_FAILED = "Support case creation failed";
    public static final String ACTION_SUPPORT_CASE_CLICKED = "Support case clicked";
    public static final String ACTION_SUPPORT_CASE_PANEL_SELECTED = "Support cases panel selected";
    public static final String ACTION_SUPPORT_CASES_ADD_ATTACHMENT = "Support case add attachment";
    public static final String ACTION_SUPPORT_CASES_ADD_NOTE = "Support case add note";
    public static final String ACTION_SUPPORT_OPEN_ATTACHMENT = "Support case attachment open";

    /**
     * Miscellaneous actions for sharing the channel card, searching by substrate, the supplies
     * dashboard and the clicks chart tooltip.
     */
    public static final String CHANNEL_CARD_SHARE_ACTION = "channel card share action";
    public static final String SEARCH_JOB_SUBSTRATE_ACTION = "search job substrate action";
    public static final String SCREEN_SUPPLIES_DASHBOARD_LABEL = "supplies";
    public static final String CLICKS_REPORT_CHART_TOOLTIP_TOUCHED = "clicks chart tooltip touched";
    /**
     * Invalid-serial handling in the scanner: clicking, resolving, deleting all and opening the
     * invalid-serials screen.
     */
    public static final String ACTION_USER_CLICKED_INVALID_SERIAL = "user clicked on invalid serial";
    public static final String ACTION_USER_RESOLVED_INVALID_SERIAL = "user resolved invalid serial";
    public static final String ACTION_USER_DELETED_ALL_INVALID_SERIAL = "user deleted all invalid serials";
    public static final String ACTION_TT_SCANNER_USER_CLICK_INVALID_TOOLBAR = "user clicked invalid serials screen";

    /**
     * Analytics for today vs last week screen
     */
    public static final String EVENT_USER_TOUCH_TODAY_VS_LAST_WEEK_GRAPH = "today vs last week tooltip touched";
    /**
     * The two labels identify which series of the today-versus-last-week graph was touched.
     */
    public static final String EVENT_USER_TOUCH_TODAY_VS_LAST_WEEK_GRAPH_LABEL_TODAY = "today";
    public static final String EVENT_USER_TOUCH_TODAY_VS_LAST_WEEK_GRAPH_LABEL_LAST_WEEK = "last week";

    /**
     * One %s each. For example, formatting EVENT_KPI_CLICK with "availability" gives "kpi
     * breakdown availability".
     */
    public static final String EVENT_KPI_CLICK = "kpi breakdown %s";
    public static final String EVENT_KPI_LANDSCAPE = "kpi breakdown landscape %s";
    /**
     * Two %s placeholders that take two arguments in order; for example, "quality" and "weekly"
     * give "kpi quality weekly tooltip triggered". Too few arguments makes String.format throw
     * MissingFormatArgumentException.
     */
    public static final String KPI_TOOLTIP_GRAPH_IS_CLICKED = "kpi %s %s tooltip triggered";
    /**
     * Tooltip triggered on the last days graph
     */
    public static final String LAST_DAYS_TOOLTIP_GRAPH_IS_CLICKED = "last days %s %s tooltip triggered";

    /**
     * Focus feature actions for posts, comments, photos and notifications. Most start with
     * "Focus"; the resolve and unresolve actions further down do not.
     */
    public static final String FOCUS_REFRESH_POST_LIST = "Focus refresh post list clicked";
    public static final String FOCUS_ENLARGE_POST_IMAGE = "Focus enlarge post image";
    public static final String FOCUS_UPDATE_POST_HELPFUL_VALUE = "Focus update post helpful value";
    public static final String FOCUS_ADD_POST_BANNER_CLICKED = "Focus add post banner clicked";
    public static final String FOCUS_TAG_USERS_TO_POST = "Focus tag users to post";
    public static final String FOCUS_ADD_PHOTO_TO_POST = "Focus add photo to post";
    public static final String FOCUS_ADD_SNAPSHOT_TO_POST = "Focus add snapshot to post";
    public static final String FOCUS_ADD_PHOTO_TO_COMMENT = "Focus add photo to comment";
    public static final String FOCUS_DISCUSSION_NOTIFICATION_CLICKED = "Focus discussion notification clicked";
    public static final String FOCUS_COMMENT_NOTIFICATION_CLICKED = "Focus comment notification clicked";
    public static final String FOCUS_MANUAL_DISCUSSION_CREATED = "Focus manual discussion created";
    public static final String FOCUS_MANUAL_DISCUSSION_UPDATED = "Focus manual discussion updated";
    public static final String FOCUS_ADD_COMMENT = "Focus add comment";
    public static final String FOCUS_EDIT_POST_BUTTON_WAS_CLICKED = "Focus edit post button was clicked";
    public static final String FOCUS_DELETE_POST = "Focus delete post";
    /**
     * Result of resolving or reopening a discussion. The click actions are the separate
     * ACTION_FOCUS_MARK_AS_ constants below.
     */
    public static final String FOCUS_RESOLVED_DISCUSSION = "discussion resolved";
    public static final String FOCUS_UNRESOLVED_DISCUSSION = "discussion unresolved";
    public static final String ACTION_FOCUS_MARK_AS_RESOLVED = "resolve discussion clicked";
    public static final String ACTION_FOCUS_MARK_AS_REOPENED = "unresolve discussion clicked";
    public static final String FOCUS_OPEN_POST_DETAILED_CLICKED = "Focus open post detailed clicked";
    public static final String FOCUS_UPDATE_COMMENT = "Focus update comment";
    public static final String FOCUS_DELETE_COMMENT = "Focus delete comment";
    public static final String FOCUS_DRILL_DOWN_TO_POST = "Focus drill down to post";
    public static final String CLICK_FOCUS_TAB = "user click Focus tab";
    public static final String FOCUS_POST_ACTIONS_CLICKED = "Focus post actions clicked";
    public static final String ACTION_FOCUS_SETTINGS_BUTTON_CLICKED = "Focus settings button clicked";

    /**
     * Actions for the NPI popup, unit-system and language changes, and login after an invite.
     */
    public static final String TARGET_LAYOUT_SHOW_ACTION = "NPI popup";
    public static final String SETTINGS_CHANGE_UNIT_SYSTEM_ACTION = "change unit system";
    public static final String SETTINGS_CHANGE_LANGUAGE_ACTION = "change language";
    public static final String USER_LOGIN_AFTER_INVITE_ACTION = "printos user login after invite";

        /*
    PRINT ATTEMPT ANALYTICS ACTION LABELS
     */
    public static final String PRINT_ATTEMPT_LIST_SCREEN = "Last 24 print attempts screen";
    /**
     * Print-attempt screen and action strings: list, card click, details and share.
     */
    public static final String PRINT_ATTEMPT_CARD_CLICKED = "Print attempt card click";
    public static final String PRINT_ATTEMPT_DETAILS_SCREEN = "Print attempt details screen";
    public static final String PRINT_ATTEMPT_DETAILS_SHARE_ACTION = "Print attempt share action";

        /*
    LOGIN EVENT
     */
    public static final String LOGIN_EVENT_LOGIN_ACTION = "login";
    /**
     * Login events. Login, logout and automatic login are actions; the failure reasons below are
     * labels.
     */
    public static final String LOGIN_EVENT_LOGOUT_ACTION = "logout";
    public static final String LOGIN_EVENT_AUTO_LOGIN_ACTION = "Automatic Login";
    public static final String LOGIN_EVENT_AUTO_LOGIN_FAILED_ACTION = "Automatic Login Failed";
    /**
     * Failure-reason labels. LOGIN_EVENT_LOGIN_OTHER_LABEL wraps one %s in angle brackets; for
     * example, "TIMEOUT" gives "OTHER<TIMEOUT>".
     */
    public static final String LOGIN_EVENT_CRE_LABEL = "CRE";
    public static final String LOGIN_EVENT_LOCKED_LABEL = "LOCKED";
    public static final String LOGIN_EVENT_EXPIRED_LABEL = "EXPIRED";
    public static final String LOGIN_EVENT_EULA_LABEL = "EULA";
    public static final String LOGIN_EVENT_LOGIN_OTHER_LABEL = "OTHER<%s>";
    public static final String LOGIN_FAILED_ACTION = "Login failed";
    /**
     * A lowercase success event that is separate from LOGIN_EVENT_LOGIN_ACTION.
     */
    public static final String EVENT_LOGIN_SUCCESS = "login success";
    public static final String EVENT_HPID_TOOLTIP_SHOWN = "login HPID open tooltip";

    /*
    Scitex jobs screen analytics
     */
    public static final String ACTION_SCITEX_JOBS_CARD_CLICKED = "Scitex jobs currently printing card clicked";
    /*
    Scitex jobs screen KPI card clicked
     */
    public static final String ACTION_SCITEX_JOBS_KPI_CLICKED = "Scitex jobs kpi card clicked";
    /**
     * Scitex jobs actions and screen names for the filter, time change, search, menu, summary,
     * list and detail views.
     */
    public static final String ACTION_SCITEX_JOBS_OPEN_FILTER = "Scitex jobs open filter";
    public static final String ACTION_SCITEX_JOBS_APPLY_FILTER = "Scitex jobs apply filter";
    public static final String ACTION_SCITEX_JOBS_CHANGE_TIME = "Scitex jobs change time";
    public static final String ACTION_SCITEX_JOBS_SEARCH = "Scitex jobs search";
    public static final String ACTION_SCITEX_JOBS_MENU_ITEM_CLICKED = "Scitex jobs menu item clicked";
    public static final String SCREEN_SCITEX_JOBS_SUMMARY = "Scitex jobs summary screen";
    public static final String SCREEN_SCITEX_JOBS_LIST = "Scitex jobs list screen";
    public static final String SCREEN_SCITEX_JOBS_DETAIL = "Scitex job details screen";
    /**
     * Action sent when the analytics portal screen is clicked.
     */
    public static final String CLICK_ANALYTICS_PORTAL_SCREEN = "click analytics portal screen";


    //LF pro analytics constants
    public static final String CLICK_LFPRO_ANALYZE_TAB = "click analytics tab";
    /**
     * Analyze and fun tab strings. ACTION_CLICK_PSP_ANALYZE_TAB and LABEL_PSP_FUN_TAB end with a
     * space that is sent as part of the value.
     */
    public static final String ACTION_CLICK_PSP_ANALYZE_TAB = "click Indigo analyze tab ";
    public static final String ACTION_CLICK_INDIGO_FUN_TAB = "click indigo fun tab";
    public static final String LABEL_PSP_ANALYZE_TAB = "PSP analyze tab";
    public static final String LABEL_PSP_FUN_TAB = "PSP fun tab ";
    /**
     * VIEW_SCREEN_EVENT and ACTION_LFPRO_JOBS_VIEW_SCREEN on the next line both equal "view
     * screen", the same as ACTION_USER_CLICK_YEARLY_TRENDS_PANEL.
     */
    public static final String VIEW_SCREEN_EVENT = "view screen";
    public static final String ACTION_LFPRO_JOBS_VIEW_SCREEN = "view screen";
    public static final String ACTION_USER_CLICK_YEAR_TO_DATE_PANEL = "user click year to date panel";
    /**
     * Time-picker context labels for the jobs list, the history and the jobs screen. They pair
     * with ACTION_LFPRO_JOBS_TIME_CHANGE.
     */
    public static final String LABEL_LFPRO_JOBS_LIST_TIME = "jobs list";
    public static final String LABEL_LFPRO_JOBS_HISTORY_TIME = "jobs history";
    public static final String LABEL_LFPRO_JOBS_SCREEN_TIME = "jobs screen";
    public static final String ACTION_LFPRO_JOBS_TIME_CHANGE = "LF jobs time picker changed";
    public static final String LFPRO_ANALYZE_TAB_TIME_PICKER_CHANGED = "LF Analyze tab time picker changed";
    /**
     * One %s naming the graph; for example, "ink usage" gives "ink usage tooltip triggered".
     */
    public static final String LFPRO_GRAPH_TOOLTIP_IS_CLICKED = "%s tooltip triggered";
    public static final String LABEL_LFPRO_JOBS = "LF Jobs";
    public static final String LABEL_LFPRO_JOBS_LIST = "LF Jobs List";
    public static final String LABEL_JOBS_SCREEN = "jobs screen";
    public static final String LABEL_LFPRO_JOBS_DETAILS = "LF Job Details";
    public static final String LABEL_LFPRO_JOBS_DEVICE_DETAILS = "LF Device Details";
    /**
     * Upper-case status and cost-color labels. They are sent as written and are not derived from
     * any enum here.
     */
    public static final String LABEL_LFPRO_JOBS_ALL = "ALL FINISHED JOBS";
    public static final String LABEL_LFPRO_JOBS_COMPLETED_ = "COMPLETED";
    public static final String LABEL_LFPRO_JOBS_CANCELED = "CANCELED";
    public static final String LABEL_LFPRO_JOBS_FAILED = "FAILED";
    public static final String LABEL_LFPRO_JOBS_COST_BLUE = "BLUE";
    public static final String LABEL_LFPRO_JOBS_COST_GREY = "GREY";
    public static final String LABEL_LFPRO_JOBS_COST_YELLOW = "YELLOW";
    public static final String LABEL_LFPRO_JOBS_COST_NO_COST = "NO_COSTS";
    public static final String LABEL_LFPRO_JOBS_CURRENTLY_PRINTING = "Currently Printing";
    public static final String LABEL_LFPRO_JOBS_LF_CURRENTLY_PRINTING = "LF Currently Printing Jobs";
    public static final String LABEL_LFPRO_JOBS_TODAY = "Finished Today";

    /**
     * Label for the last-month time period in jobs events.
     */
    public static final String TIME_PERIOD_JOBS_LAST_MONTH_LABEL = "Last Month";
    public static final String ACTION_LFPRO_JOBS_DRILL_DOWN = "LF Jobs drill down";
    public static final String ACTION_VIEW_KZ_ASSET = "view kz asset page";
    public static final String ACTION_LFPRO_JOBS_EXPORT_CSV = "LF Jobs List export CSV";
    public static final String ACTION_LFPRO_JOBS_LIST_INFO_CLICKED = "LF Jobs List info clicked";
    /**
     * Category-selection action when a category is picked from the printer list.
     */
    public static final String LFPRO_DEVICES_SCREEN_USER_CLICKS_ON_CATEGORY = "category selected from printer list";

    /**
     * Actions for clicking a maintenance issue item and editing a quantity.
     */
    public static final String ACTION_CLICK_MAINTENANCE_ITEM = "click maintenance issue item";
    public static final String ACTION_USER_EDIT_QUANTITY = "user edit quantity";

    /**
     * LF devices screen analytics
     */
    public static final String LFPRO_DEVICES_SCREEN_USER_OPENS_THE_ALERTS_PANEL = "view all press alerts";
    /**
     * LF devices screen actions. LFPRO_DEVICES_SCREEN_USER_APPLIES_SORT takes one %s, for example
     * "status" to give "sort device list by status".
     */
    public static final String LFPRO_DEVICES_SCREEN_USER_CLICKS_INK = "view ink details";
    public static final String LFPRO_DEVICES_SCREEN_USER_CLICKS_PRINTHEADS = "view print head details";
    public static final String LFPRO_DEVICES_SCREEN_USER_CLICKS_THE_QUEUED_JOBS = "view queued jobs";
    public static final String LFPRO_DEVICES_SCREEN_USER_CLICKS_THE_JOBS_HISTORY = "view jobs history";
    public static final String LFPRO_CATEGORY_CLICKED_IN_THE_DASHBOARD = "category selected from dashboard";
    public static final String LFPRO_USER_CLICKS_VIEW_ALL_IN_THE_DASHBOARD = "dashboard view all clicked";
    public static final String LFPRO_DEVICES_SCREEN_USER_APPLIES_SORT = "sort device list by %s";

    /**
     * Invites analytics
     */
    public static final String SHOW_SEND_INVITES_ACTION = "send invites popup shown";
    /**
     * Invite flow actions: popup, send, close, the invite channel (suggested, contact or email),
     * failures and bulk invites.
     */
    public static final String SEND_INVITES_CLICK_SEND_ACTION = "send invites button clicked";
    public static final String SEND_INVITES_CLICK_CLOSE_ACTION = "send invites close button clicked";
    public static final String SHOW_INVITE_SCREEN_ACTION = "printos invite screen shown";
    public static final String INVITE_VIA_SUGGESTED_ACTION = "printos invite via suggested contact";
    public static final String INVITE_VIA_CONTACT_ACTION = "printos invite via contact";
    public static final String INVITE_VIA_EMAIL_ACTION = "printos invite via email";
    public static final String INVITE_FAILED_ONBOARD = "printos invite failed onboard";
    public static final String INVITE_FAILED_OTHER = "printos invite failed other";
    public static final String INVITE_ALL_VIA_BUTTON = "printos invite all via button";
    public static final String INVITE_ALL_VIA_POPUP = "printos invite all via popup";
    public static final String INVITE_CLICK_SHARE_APP = "printos click share app";
    public static final String INVITE_CLICK_NO_THANKS = "printos invite all popup click no thanks";
    public static final String INVITE_CLICK_REMIND_ME_LATER = "printos invite all popup click remind me later";
    public static final String ACTION_INVITED_USER_REDEEMED = "printos invited user redeemed";


    /**
     * invites tooltip
     */
    public static final String INVITE_OPEN_TOOLTIP = "printos invite open tooltip";
    public static final String INVITE_USER_REWARD_ACTION = "printos user got reward";
    public static final String REVOKE_INVITE_SUCCESS = "printos revoke invite success";
    public static final String RESEND_INVITE_SUCCESS = "printos resend invite success";
    public static final String REVOKE_INVITE_FAIL = "printos revoke invite fail";
    public static final String RESEND_INVITE_FAIL = "printos resend invite fail";


    /**
     * PQ quiz actions and screens. SCREEN_INDIGO_PQ_answer and SCREEN_INDIGO_PQ_image_preview use
     * lowercase name suffixes but are ordinary constants.
     */
    public static final String ACTION_INDIGO_PQ_PLAY_BUTTON_CLICK = "pq play button clicked";
    public static final String ACTION_INDIGO_PQ_CARD_CLICK = "pq card clicked";
    public static final String ACTION_INDIGO_PQ_ANSWERED = "pq quiz answered";
    public static final String ACTION_INDIGO_PQ_ABOUT_BUTTON_CLICK = "pq about clicked";
    public static final String ACTION_INDIGO_PQ_NO_IMAGES = "pq no images left";
    public static final String SCREEN_INDIGO_PQ = "pq quiz screen";
    public static final String SCREEN_INDIGO_PQ_answer = "pq defect option screen";
    public static final String SCREEN_INDIGO_PQ_image_preview = "pq image preview screen";
    /**
     * Labels for whether the store applies in the PQ flow: has store or no store.
     */
    public static final String LABEL_INDIGO_PQ_HAS_STORE = "has store";
    public static final String LABEL_INDIGO_PQ_NO_STORE = "no store";

    /**
     * WQ theme popup actions. The popup click pairs with the Dismiss, Go or Collect labels below.
     */
    public static final String ACTION_WQ_NEW_THEME_POPUP_SHOWN = "new theme popup shown";
    public static final String ACTION_WQ_NEW_THEME_POPUP_CLICK = "new theme popup click";
    public static final String ACTION_WQ_CONTROL_TURNED_OFF = "wq turned off";
    public static final String ACTION_WQ_CONTROL_TURNED_ON = "wq turned on";
    public static final String ACTION_WQ_PANEL_CLICKED = "wq panel clicked";
    public static final String LABEL_WQ_SCREEN = "weekly quest screen";
    public static final String LABEL_WQ_NEW_THEME_POPUP_DISMISSED = "Dismiss";
    public static final String LABEL_WQ_NEW_THEME_POPUP_CLICK = "Go";
    public static final String LABEL_WQ_NEW_THEME_NEEDS_COLLECTION_POPUP_CLICK = "Collect";
    /**
     * Action sent when the user clicks POD in supplies, placed here among the WQ constants.
     */
    public static final String SUPPLIES_USER_CLICK_POD_EVENT = "user click POD";
    /**
     * Quest progress actions: theme complete, quest complete, list expand or collapse, and
     * milestones.
     */
    public static final String ACTION_WQ_THEME_COMPLETE_POPUP_SHOWN = "theme completed popup shown";
    public static final String ACTION_QUEST_COMPLETED = "quest completed";
    public static final String ACTION_QUEST_LIST_EXPANDED = "quests list expanded";
    public static final String ACTION_QUEST_LIST_COLLAPSED = "quests list collapsed";
    public static final String ACTION_MILESTONE_REACHED = "milestone reached";
    public static final String ACTION_LAST_MILESTONE_REACHED = "last milestone reached";
    public static final String ACTION_MILESTONE_REWARD_COLLECTED = "milestone reward collected";


    /**
     * action and label for daily spotlight events
     *
     */
    public static final String DAILY_SPOTLIGHT_PAGE_CHANGE_ACTION = "daily spotlight changed";
    /**
     * One page-change action for the daily spotlight. The label says whether the change came from
     * the left arrow, the right arrow or a swipe.
     */
    public static final String DAILY_SPOTLIGHT_PAGE_CHANGE_PREV_LABEL = "arrow left click";
    public static final String DAILY_SPOTLIGHT_PAGE_CHANGE_NEXT_LABEL = "arrow right click";
    public static final String DAILY_SPOTLIGHT_PAGE_CHANGE_SWIPE_LABEL = "swipe";
    public static final String DAILY_SPOTLIGHT_MORE_INFO_EVENT = "daily spotlight clicked";
    /**
     * Action for the coins reward tied to a days streak.
     */
    public static final String DAILY_BEAT_COINS_REWARD_EVENT = "coins reward days streak";

    /**
     * Actions for app open, fleet view show more or less, and learning share.
     */
    public static final String APP_OPENED_ACTION = "app opened";
    public static final String FLEET_VIEW_SHOW_MORE_ACTION = "fleet view click show more";
    public static final String FLEET_VIEW_SHOW_LESS_ACTION = "fleet view click show less";
    public static final String LEARN_WITH_HP_SHARE = "Learn with hp share action";
    /**
     * One "report" action with show/hide values and zoom in/out as labels, plus a separate
     * report-type action.
     */
    public static final String REPORT_ACTION = "report";
    public static final String REPORT_SHOW_VALUES_LABEL = "show values";
    public static final String REPORT_HIDE_VALUES_LABEL = "hide values";
    public static final String REPORT_ZOOM_IN_LABEL = "zoom in";
    public static final String REPORT_ZOOM_OUT_LABEL = "zoom out";
    public static final String REPORT_SET_REPORT_TYPE_ACTION = "set report type";


    /**
     * EULA shown, accept and reject actions.
     */
    public static final String EULA_SHOWN_ACTION = "eula shown";
    public static final String ACCEPT_EULA_ACTION = "accept eula";
    public static final String REJECT_EULA_ACTION = "reject eula";

    //contact hp keys
    public static final String CONTACT_HP_SEND_ACTION = "user submit a case";
    public static final String CONTACT_HP_QUICK_LINK_ACTION = "user clicks the support quick link";
    public static final String CONTACT_HP_MENU_STARTED_ACTION = "user clicks the support menu item";
    public static final String CONTACT_HP_SUCCESS_LABEL = "success";
    public static final String CONTACT_HP_SCREENSHOT_LABEL = "Screenshot";
    public static final String CONTACT_HP_FAIL_LABEL = "failure";

    /**
     * action and label for organization settings events
     */
    public static final String ORGANIZATION_SETTINGS_CLICK_RANKING = "organization settings - click on ranking leaderboard";
    /**
     * Organization settings screen name and the actions for each of its sections.
     */
    public static final String ORGANIZATION_SETTINGS_SCREEN_NAME = "organization settings";
    public static final String ORGANIZATION_SETTINGS_CLICK_SITES = "organization settings - click on sites";
    public static final String ORGANIZATION_SETTINGS_CLICK_INVITES = "organization settings - click on invites";
    public static final String ORGANIZATION_SETTINGS_CLICK_USERS = "organization settings - click on users";
    public static final String ORGANIZATION_SETTINGS_CLICK_DEVICES = "organization settings - click on devices";
    public static final String ORGANIZATION_SETTINGS_CLICK_EDIT_SITE = "organization settings - click on edit site";
    public static final String ORGANIZATION_SETTINGS_DELETE_LOGO = "organization settings - delete logo";
    public static final String ORGANIZATION_SETTINGS_CHANGE_LOGO = "organization settings - change logo";
    public static final String ORGANIZATION_SETTINGS_CHANGE_NAME = "organization settings - change name";

    /**
     * Admin leaderboard actions for context switch, filter applied, filter opened and search.
     */
    public static final String ADMIN_RANKING_LEADERBOARD_SWITCH_CONTEXT = "Ranking leaderboard admin switch context";
    public static final String ADMIN_RANKING_LEADERBOARD_FILTER_APPLIED = "Ranking leaderboard admin filter applied";
    public static final String ADMIN_RANKING_LEADERBOARD_FILTER_OPENED = "Ranking leaderboard admin filter open";
    public static final String ADMIN_RANKING_LEADERBOARD_SEARCH_CLICKED = "Ranking leaderboard admin search clicked";

    /**
     * Labels for the ranking screens and for the filter changes made there.
     */
    public static final String LABEL_ADMIN_RANKING_SCREEN = "Admin ranking";
    public static final String LABEL_RANKING_SCREEN = "Ranking";
    public static final String LABEL_BU_CHANGE = "BU changed";
    public static final String LABEL_SITE_CHANGED = "Site changed";
    public static final String LABEL_FILTER_SCREEN = "Filter";
    public static final String LABEL_GROUP_SELECTED = "Group selected";

    /**
     * Action sent when an insights search is performed.
     */
    public static final String SEARCH_INSIGHTS = "A search operation occurred";

    /**
     * stuff for INDIGO Device details events
     */
    public static final String INDIGO_DEVICE_DETAILS_SHARE_DEVICE_COLOR_BEAT_DETAILS = "indigo device details last color beat score";
    public static final String INDIGO_DEVICE_DETAILS_PURCHASE_ACTION = "last color beat score purchase now clicked";
    public static final String INDIGO_DEVICE_DETAILS_SUBSCRIBE_ACTION = "last color beat score subscribe now clicked";
    public static final String INDIGO_DEVICE_DETAILS_LEARN_MORE_ACTION = "last color beat score learn more clicked";
    public static final String INDIGO_DEVICE_DETAILS_TPI_SHARE_ACTION = "indigo device details tpi";
    public static final String INDIGO_DEVICE_DETAILS_PRODUCTION_TODAY_ACTION = "PRODUCTION_TODAY_DEVICE_DETAILS";
    public static final String INDIGO_DEVICE_DETAILS_JOBS_SHARE_ACTION = "indigo device details jobs";
    public static final String INDIGO_DEVICE_DETAILS_COMPLETED_JOBS_CLICKED = "completed jobs clicked";
    public static final String INDIGO_DEVICE_DETAILS_QUEUED_JOBS_CLICKED = "queued jobs clicked";
    public static final String INDIGO_DEVICE_DETAILS_MAINTENANCE_ISSUES_ACTION = "maintenance issues clicked";
    public static final String INDIGO_DEVICE_DETAILS_PERSONAL_ADVISOR_SUBSTRATES_ACTION = "personal advices clicked";
    public static final String INDIGO_DEVICE_DETAILS_COLOR_BEAT = "Color Beat";
    public static final String INDIGO_DEVICE_DETAILS_ABOUT_SHARE_ACTION = "indigo device details about";
    /**
     * Actions for showing and hiding hidden cards on device details.
     */
    public static final String INDIGO_DEVICE_DETAILS_HIDDEN_CARDS_SHOW_ACTION = "Hidden cards - Show";
    public static final String INDIGO_DEVICE_DETAILS_HIDDEN_CARDS_HIDE_ACTION = "Hidden cards - Hide";
    public static final String INDIGO_DEVICE_DETAILS_INSTALLED_SUBSTRATES_ACTION = "installed substrates clicked";
    public static final String INDIGO_DEVICE_DETAILS_INSTALLED_SUBSTRATES = "indigo device details installed substrates";
    public static final String INDIGO_DEVICE_DETAILS_OPEN_SERVICES_ACTION = "open service cases clicked";
    public static final String INDIGO_DEVICE_DETAILS_STATE_DISTRIBUTION_CLICKED = "state distribution clicked";
    public static final String INDIGO_DEVICE_DETAILS_COPY_SERIAL_NUMBER_ACTION = "copy device serial number";

    /**
     * Live card, jobs-tab share, printed-jobs and job view or share actions.
     * JOBS_SUMMARY_VIEW_ACTION contains a capital S in "jobS", and that is part of the value.
     */
    public static final String INDIGO_LIVE_CARD_CLICKED = "indigo live card clicked";
    public static final String INDIGO_LIVE_CARD_DISMISS_CLICKED = "indigo live card dismiss clicked";
    public static final String INDIGO_JOBS_TAB_SHARE_ACTION = "jobs tab";
    public static final String INDIGO_JOBS_VS_IMPRESSIONS_CHART_SHARE_EVENT = "jobs vs. impressions chart";
    public static final String ACTION_PRINTED_JOBS_CLICKED = "printed jobs card clicked";
    public static final String ACTION_SHARE_PANEL = "share panel";
    public static final String JOBS_SUMMARY_VIEW_ACTION = "jobS summary view action";
    public static final String JOBS_LIST_VIEW_ACTION = "jobs list view action";
    public static final String JOB_DETAILS_VIEW_ACTION = "job details view action";
    public static final String JOB_DETAILS_SHARE_ACTION = "job details share action";


    /**
     * A template with one %s rather than a plain action; "X100" gives "Check out device details
     * for: X100".
     */
    public static final String SCITEX_DEVICE_DETAILS = "Check out device details for: %s";
    /**
     * Scitex device cell clicks are split by origin, the devices screen versus home, plus the
     * state-distribution and printed-jobs clicks.
     */
    public static final String SCITEX_DEVICE_DETAILS_CLICK_ON_DEVICE_IN_DEVICE_SCREEN_ACTION = "scitex devices - device cell clicked";
    public static final String SCITEX_DEVICE_DETAILS_CLICK_ON_DEVICE_IN_HOME_ACTION = "scitex home - device cell clicked";
    public static final String SCITEX_DEVICE_DETAILS_CLICK_ON_STATE_DISTRIBUTION_ACTION = "scitex - states distribution clicked";
    public static final String SCITEX_DEVICE_DETAILS_CLICK_ON_PRINTED_JOBS_ACTION = "scitex - printed jobs clicked";

    /**
     * Share actions for each Latex device-details card. The card is named in the action text
     * itself.
     */
    public static final String LATEX_DEVICE_DETAILS_TOTAL_USAGE_COUNTERS_SHARE_ACTION = "latex device details total usage counters";
    public static final String LATEX_DEVICE_DETAILS_JOB_SHARE_ACTION = "latex device details job";
    public static final String LATEX_DEVICE_DETAILS_HISTORY_JOB_SHARE_ACTION = "latex device details history jobs";
    public static final String LATEX_DEVICE_DETAILS_ALERT_SHARE_ACTION = "latex device details alert";
    public static final String LATEX_DEVICE_DETAILS_INK_SHARE_ACTION = "latex device details ink";
    public static final String LATEX_DEVICE_DETAILS_PRINT_HEAD_SHARE_ACTION = "latex device details printhead";
    public static final String LATEX_DEVICE_DETAILS_SUBSTRATE_SHARE_ACTION = "latex device details substrate";
    public static final String LATEX_DEVICE_DETAILS_QUEUED_JOB_SHARE_ACTION = "latex device details queued jobs";
    public static final String LATEX_DEVICE_DETAILS_OTHER_SUPPLIES_SHARE_ACTION = "latex device details other supplies";
    public static final String LATEX_DEVICE_DETAILS_ABOUT_SHARE_ACTION = "latex device details about";

    /**
     * Rate dialog, app open, menu and wizard events
     */
    public static final String EVENT_RATE_DIALOG_NO_THANKS_CLICKED = "rate dialog no thanks clicked";
    /**
     * Rate dialog actions: shown, no thanks, remind me later and send feedback.
     */
    public static final String EVENT_RATE_RATE_DIALOG_SHOWN = "rate dialog shown";
    public static final String EVENT_RATE_DIALOG_REMIND_ME_LATER_CLICKED = "rate dialog remind me later clicked";
    public static final String EVENT_RATE_DIALOG_SEND_FEEDBACK_CLICKED = "rate dialog send feedback clicked";
    public static final String EVENT_NAME_DIALOG_SEND_BUTTON_CLICKED = "name dialog send clicked";
    /**
     * App-open source actions (icon, widget, notification) and menu open or close actions.
     */
    public static final String EVENT_OPEN_APP_FROM_ICON = "open app from icon";
    public static final String EVENT_OPEN_FROM_WIDGET = "open app from widget";
    public static final String EVENT_OPEN_FROM_NOTIFICATION = "open app from notification";
    public static final String EVENT_OPEN_MENU = "open menu";
    public static final String EVENT_CLOSE_MENU = "close menu";
    /**
     * The KPI explanation event pairs with the show or dismiss popup label.
     */
    public static final String EVENT_KPI_EXPLANATION_SHOWN = "kpi explanation shown";
    public static final String LABEL_SHOW_KPI_EXPLANATION_POPUP = "show kpi explanation popup";
    public static final String LABEL_DISMISS_KPI_EXPLANATION_POPUP = "dismiss kpi explanation popup";
    /**
     * Wizard popup and step actions. EVENT_WIZARD_VIEW_PAGE gives no page number, so the page has
     * to travel in the label.
     */
    public static final String EVENT_WIZARD_POPUP_CLICK_START = "wizard popup click start";
    public static final String EVENT_WIZARD_POPUP_CLICK_NEXT_TIME = "wizard popup click next time";

    public static final String EVENT_WIZARD_POPUP_SHOWN = "wizard popup shown";
    public static final String EVENT_WIZARD_ABORT = "wizard abort";
    public static final String EVENT_WIZARD_FINISH = "wizard finish";
    public static final String EVENT_WIZARD_CLICK_BACK = "wizard click back";
    public static final String EVENT_WIZARD_CLICK_NEXT = "wizard click next";
    public static final String EVENT_WIZARD_VIEW_PAGE = "wizard view";
    public static final String EVENT_WIZARD_COLLECT_COINS = "wizard collect coins";
    public static final String EVENT_WIZARD_ENTER_SCREEN_FROM_EDIT_DETAILS = "wizard edit my details";

    /**
     * Glance related events
     */
    public static final String EVENT_CORRECTIVE_ACTIONS_JAMS_SHOWN = "jams corrective actions shown";
    /**
     * Corrective-actions events for jams and failures, the popup screen name and the availability
     * legend click.
     */
    public static final String EVENT_CORRECTIVE_ACTIONS_FAILURES_SHOWN = "failures corrective actions shown";
    public static final String SCREEN_CORRECTIVE_ACTIONS_POPUP = "Corrective actions popup";
    public static final String EVENT_AVAILABILITY_LEGEND_CLICK = "availability legend clicked";

    /**
     * OEE calculator analytics
     */
    public static final String OEE_CALCULATOR_SCREEN_LABEL = "oee calculator";
    /**
     * OEE calculator screen label and its learn-how click.
     */
    public static final String OEE_CALCULATOR_LEARN_HOW_CLICKED = "oee calculator learn how clicked";

    /**
     * Clicks report analytics
     */
    public static final String CLICKS_REPORT_SCREEN_VISIT = "clicks report screen visit";
    /**
     * Clicks report visits, settings changes and the info button.
     */
    public static final String CLICKS_REPORT_SETTINGS_SCREEN_VISIT = "clicks settings screen visit";
    public static final String CLICKS_REPORT_SETTINGS_CHANGED = "clicks settings changed";
    public static final String CLICKS_REPORT_INFO_BUTTON_CLICKED = "clicks info button clicked";

    /**
     * KZ analytics
     */
    public static final String CLICK_INSIGHTS_SEARCH = "click insights search";
    /**
     * Insights search and the filter actions: filter icon, apply, apply icon and filtering jobs.
     */
    public static final String ACTION_FILTER_ICON_CLICK = "Filter clicked";
    public static final String ACTION_FILTER_APPLY = "Apply filter";
    public static final String ACTION_FILTER_APPLY_ICON_CLICK = "Apply filter clicked";
    public static final String ACTION_FILTER_INDIGO_JOBS = "Filter indigo jobs";

    /**
     * One %s inside the text; the ID "42" gives "open Insights item_42 from favorites".
     */
    public static final String OPEN_INSIGHTS_ITEM_FROM_FAVORITES = "open Insights item_%s from favorites";

    /**
     * Action for touching the clicks donut chart tooltip.
     */
    public static final String CLICKS_REPORT_DONUT_CHART_TOOLTIP_TOUCHED = "clicks donut chart tooltip touched";

    /**
     * Market fit popup analytics
     */
    public static final String MARKET_FIT_POPUP_SHOWN = "Market fit popup shown";
    /**
     * Market fit popup shown, score submitted and dismissed actions, followed by notification
     * subscribe and unsubscribe actions.
     */
    public static final String MARKET_FIT_POPUP_SCORE = "submit market fit";
    public static final String MARKET_FIT_POPUP_DISMISSED = "Market fit popup dismissed";
    public static final String SUBSCRIBE_NOTIFICATION_ACTION = "subscribe notification";
    public static final String UNSUBSCRIBE_NOTIFICATION_ACTION = "unsubscribe notification";
    /**
     * State distribution legend clicks and screen-shown events are split by landscape and
     * portrait.
     */
    public static final String STATE_DISTRIBUTION_LANDSCAPE_LEGEND_CLICKED = "state distribution landscape legend clicked";
    public static final String STATE_DISTRIBUTION_LEGEND_CLICKED = "state distribution pie legend clicked";
    public static final String LANDSCAPE_STATE_DISTRIBUTION_SHOWN_EVENT = "landscape state distribution screen shown";
    public static final String PORTRAIT_STATE_DISTRIBUTION_SHOWN_EVENT = "portrait state distribution screen shown";
    public static final String STATE_DISTRIBUTION_LANDSCAPE_ZOOM_SCROLL_CLICKED = "state distribution landscape zoom and scroll";
    /**
     * Supplies filter
     */
    public static final String LABEL_SUPPLIES_FILTER_SCREEN = "Supplies filter";

    /**
     * Support-case labels for list, details, result and case state. LABEL_SUPPORT_CASES_SUCCESS
     * reuses the word "Success", like WAREHOUSE_INBOUND_SERIAL_SCANNED_SUCCESS.
     */
    public static final String LABEL_SUPPORT_CASES_List = "Support Cases List";
    public static final String LABEL_SUPPORT_CASES_DETAILS_VIEW = "Support Case details";
    public static final String LABEL_SUPPORT_CASES_SUCCESS = "Success";
    public static final String LABEL_SUPPORT_CASES_FAIL = "Fail";
    public static final String LABEL_HISTORICAL_CASES_LIST = "Historical Cases";
    public static final String LABEL_SUPPORT_CASE_OPEN = "Open";
    public static final String LABEL_SUPPORT_CASE_CLOSED = "Closed";
    public static final String LABEL_SUPPORT_CASE_HISTORICAL = "Historical";

    /**
     * Label for the service cases list.
     */
    public static final String LABEL_SERVICE_CASES_List = "service cases List";

    /**
     * Action for deleting a notification.
     */
    public static final String NOTIFICATION_DELETED_ACTION = "notification deleted";
    /**
     * Wraps one %s with a "SHARE_" prefix; "PANEL" gives "SHARE_PANEL".
     */
    public static final String EVENT_ACTION_STRING_FORMAT = "SHARE_%s";

    /**
     * The synchronized modifier serializes concurrent init calls on the class lock. Each call
     * creates a new tracker and the last one replaces the static reference. enableAnalytics runs
     * first, so the library's opt-out flag follows the stored preference before any tracker
     * exists. trackerName must be non-null: a null skips both comparisons into the release branch,
     * but trackerName.name() in the log line then throws NullPointerException.
     */
    public static synchronized void init(TrackerName trackerName, Application application) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(application);
        enableAnalytics(application);

        PrintOSPreferences prefs = PrintOSPreferences.getInstance(application);
        // The user info read here is used only for the user ID stamped on the tracker. sendEvent
        // reads user info again on every call.
        UserViewModel userInfo = prefs.getUserInfo();

        int trackerResId;
        // The tracker ID resource is chosen by identity comparison on the enum. TESTING_TRACKER
        // uses the testing ID, STG_TRACKER the staging ID, and any other value, meaning
        // RELEASE_TRACKER, falls through to the release ID.
        if(trackerName==TrackerName.TESTING_TRACKER)
        {
            trackerResId =R.string.ga_testing_tracker_id;
        }else if(trackerName==TrackerName.STG_TRACKER)
        {
            trackerResId =R.string.ga_staging_tracker_id;
        }else
        {
            trackerResId =R.string.ga_release_tracker_id;
        }
        // The ID comes from string resources, so each build flavour can supply its own value
        // without touching this code.
        String analyticsID = application.getString(trackerResId);
        HPLogger.d(TAG, "init google analytics, tracker name: " + trackerName.name());
        // newTracker is called on every init, so repeated init calls do not reuse an earlier
        // tracker.
        tracker = analytics.newTracker(analyticsID);
        // "&uid" is the Measurement Protocol user-ID field, set once on the tracker so later hits
        // carry it. The value is taken at init time; if the user changes later, only custom
        // dimension 1, which is rebuilt per event, reflects the new ID until init runs again.
        tracker.set(USER_ID_PARAMETER, userInfo.getUserId());

    }

    /**
     * Returns at once when analytics is disabled, so then nothing is sent, logged or posted. When
     * enabled, the hit is sent only if a builder came back; the log line and the WQAnalyticsEvent
     * post run either way, even when the dimension check dropped the hit.
     */
    public static void sendEvent(String action) {
        if (!isAppAnalyticsEnabled()) {
            return;
        }

        // A null builder means the user and organization fields disagree, as decided in
        // getEventBuilderWithDimensions. The send is skipped instead of sending a hit with
        // half-filled dimensions.
        HitBuilders.EventBuilder event = getEventBuilderWithDimensions();
        if (event != null) {
            // The category is the literal string, not MOBILE_PRINT_BEAT_CATEGORY, so the two must
            // be kept equal by hand.
            tracker.send(
                    event.setCategory("Mobile Print Beat").setAction(action).build()
            );
        }

        // Logs the action even when no hit was sent, so a log line alone does not prove the hit
        // went out.
        HPLogger.d(TAG, String.format("event sent: %s", action));
        // Each enabled call posts a WQAnalyticsEvent carrying the same action string, independent
        // of whether the hit went out.
        new WQAnalyticsEvent(action).selfPost();
    }

    /**
     * Same flow as the one-argument overload, with the label added to both the hit and the
     * WQAnalyticsEvent.
     */
    public static void sendEvent(String action, String label) {
        if (!isAppAnalyticsEnabled()) {
            return;
        }

        HitBuilders.EventBuilder event = getEventBuilderWithDimensions();
        if (event != null) {
            tracker.send(
                    event.setCategory("Mobile Print Beat").setAction(action).setLabel(label).build()
            );
        }

        // TextUtils.isEmpty covers both null and "". A null label is logged as "login|" rather
        // than the "login|null" that String.format would print for a raw null.
        HPLogger.d(TAG, String.format("event sent: %s|%s", action, TextUtils.isEmpty(label) ? "" :label));
        new WQAnalyticsEvent(action, label).selfPost();
    }



    /**
     * Returns null when the user ID and the organization IDs disagree: a user ID with both org IDs
     * empty, or an org ID with no user ID. When all three are empty it still builds an event, with
     * empty dimensions. For example, userId "u1", current org "" and visiting null returns null;
     * userId "u1" with current org "o1" builds an event.
     */
    private static HitBuilders.EventBuilder getEventBuilderWithDimensions() {
        // Both organization helpers read the account type and selected organization fresh from
        // PrintOSPreferences on every event.
        String currentOrgID = getCurrentOrganizationId();
        String visitingOrgID = getVisitingOrganizationId();
        Context appContext = PrintOSApplication.getAppContext();
        UserViewModel info = PrintOSPreferences.getInstance(appContext).getUserInfo();
        // TextUtils.isEmpty treats null and "" alike, so the null and "" returns of the
        // visiting-org helper both count as absent here.
        boolean isOrganizationIdValid = !TextUtils.isEmpty(currentOrgID);
        boolean isVisitingOrganizationIdValid = !TextUtils.isEmpty(visitingOrgID);
        boolean isUserIdValid = !TextUtils.isEmpty(info.getUserId());

        // First mismatch: the user ID is present but no organization ID of either kind is.
        if (!isOrganizationIdValid && !isVisitingOrganizationIdValid && isUserIdValid) {
            // user id is set but the organization data is missing
            return null;
        }

        // Second mismatch: some organization ID is present but the user ID is missing.
        if ((isOrganizationIdValid || isVisitingOrganizationIdValid) && !isUserIdValid) {
            // organization id is set but the user id is missing
            return null;
        }

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        // The user ID goes into slot 1, and the current and visiting org IDs into slots 2 and 13.
        // They are passed as computed, so an empty or null visiting ID is handed to
        // setCustomDimension as is.
        eventBuilder.setCustomDimension(USER_ID_DIMENSION_INDEX, info.getUserId());
        eventBuilder.setCustomDimension(ORGANIZATION_ID_DIMENSION_INDEX, currentOrgID);
        eventBuilder.setCustomDimension(VISITING_ORG_ID_CUSTOM_DIMENSION_INDEX, visitingOrgID);

        // getUserOrganization() is dereferenced without a check, so this line requires user info
        // to hold an organization object.
        final String organizationName = info.getUserOrganization().getOrganizationName();

        // Slots 3 and 5 are only filled when the organization name is non-empty. Events for a user
        // whose organization has no name carry neither.
        if (organizationName != null && !organizationName.isEmpty()) {
            // Passes "true", "false" or null depending on the account type.
            eventBuilder.setCustomDimension(HP_INTERNAL_ORGANIZATION_DIMENSION_INDEX, getHPInternalOrganizationDimenValue());
            eventBuilder.setCustomDimension(ORGANIZATION_TYPE_INDEX, info.getUserOrganization().getOrganizationTypeDisplayName());
        }

        // Roles, entity type and device ID are set for every built event, regardless of the
        // organization-name check.
        eventBuilder.setCustomDimension(USER_ROLES_DIMENSION_INDEX, info.getUserRoles());
        eventBuilder.setCustomDimension(ENTITY_TYPE_DIMENSION_INDEX, ENTITY_TYPE_MOBILE_USER);
        // The device ID is recomputed through DeviceUtils on every send rather than cached in a
        // field.
        String deviceId = DeviceUtils.getDeviceIdSHA(appContext);
        eventBuilder.setCustomDimension(DEVICE_ID_CUSTOM_DIMENSION_INDEX, deviceId);
        return eventBuilder;
    }

    /**
     * CHANNEL and HP accounts report the static base organization ID, PSP accounts report the
     * currently selected organization, and any other account type gives null. A switch on an enum
     * throws NullPointerException if getAccountType() returns null.
     */
    private static String getCurrentOrganizationId() {
        final Context appContext = PrintOSApplication.getAppContext();
        PrintOSPreferences prefs = PrintOSPreferences.getInstance(appContext);
        AccountType accountType = prefs.getAccountType();
        switch (accountType) {
            case CHANNEL:
            case HP:
                return PrintOSPreferences.getBaseOrganizationId();
            case PSP:
                return prefs.getSelectedOrganization().getOrganizationId();
            default:
                return null;
        }
    }

    /**
     * Returns the selected organization's ID only when an HP or CHANNEL account is viewing an
     * organization of a different account type. Viewing its own type gives "", and any other
     * account type gives null. The selected organization's account type is read before the switch,
     * so getSelectedOrganization() must be non-null even for accounts that end in the default
     * branch.
     */
    private static String getVisitingOrganizationId() {
        final Context appContext = PrintOSApplication.getAppContext();
        PrintOSPreferences prefs = PrintOSPreferences.getInstance(appContext);
        AccountType selectedOrganizationAccountType = prefs.getSelectedOrganization().getAccountType();
        AccountType accountType = prefs.getAccountType();
        switch (accountType) {
            case HP:
                // For example, with an HP account whose selected org has account type PSP, the
                // selected org ID is returned; if the selected org is also HP, the result is "".
                return selectedOrganizationAccountType != AccountType.HP ? prefs.getSelectedOrganization().getOrganizationId() : "";
            case CHANNEL:
                return selectedOrganizationAccountType != AccountType.CHANNEL ? prefs.getSelectedOrganization().getOrganizationId() : "";
            default:
                return null;
        }
    }

    /**
     * Maps the stored account type to the strings "true" for HP, null for NOT_SET, and "false" for
     * every other type. These are strings, not booleans, because custom dimensions take string
     * values.
     */
    private static String getHPInternalOrganizationDimenValue() {
        final Context appContext = PrintOSApplication.getAppContext();
        PrintOSPreferences prefs = PrintOSPreferences.getInstance(appContext);
        AccountType accountType = prefs.getAccountType();

        if (accountType == AccountType.HP) {
            return "true";
        } else if (accountType == AccountType.NOT_SET) {
            // A null here leaves slot 3 without a value while the account type is unknown.
            return null;
        }

        return "false";
    }

    /**
     * Turns the library's opt-out flag on when the preference is off, and off when it is on. The
     * flag only changes when this method runs, while sendEvent checks the preference on every
     * call, so a send after the preference is turned off returns before building anything.
     */
    public static void enableAnalytics(Context context)
    {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        analytics.setAppOptOut(!isAppAnalyticsEnabled());
    }

    /**
     * Reads the preference through the no-argument PrintOSPreferences.getInstance(), unlike the
     * other helpers here, which pass the application context.
     */
    private static boolean isAppAnalyticsEnabled()
    {
        return PrintOSPreferences.getInstance().isAppAnalyticsEnabled();
    }

    /**
     * Selects which string resource init reads for the tracker ID; RELEASE_TRACKER has no branch
     * of its own and is handled by init's else branch.
     */
    public enum TrackerName
    {
        TESTING_TRACKER, STG_TRACKER, RELEASE_TRACKER;
    }
}
