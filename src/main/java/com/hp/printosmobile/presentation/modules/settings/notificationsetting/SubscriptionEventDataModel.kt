/*
 * Models one notification event that a user can subscribe to, with its application, localized
 * texts, subscription ID and per-channel flags, and orders these models by application and then by
 * localized application name. Two nested enums turn key strings into constants, ignoring case, and
 * fall back to UNKNOWN for a null or unmatched key. The event enum also carries string resource
 * IDs for the event's label and its section header, plus a flag for whether the event can be
 * subscribed to. The companion comparator only delegates to compareTo, so sorting with it or with
 * natural order gives the same result.
 */
package com.hp.printosmobile.presentation.modules.settings.notificationsetting

import com.hp.printosmobile.R

import java.io.Serializable
import java.util.Comparator

class SubscriptionEventDataModel : Serializable, Comparable<SubscriptionEventDataModel> {

    /**
     * These lateinit fields have no default, so reading one before it is assigned throws
     * UninitializedPropertyAccessException. compareTo reads applicationEnum, so every model in a
     * sorted list needs it set.
     */
    lateinit var notificationEventEnum: NotificationEventEnum
    lateinit var applicationEnum: NotificationApplicationEnum
    lateinit var eventLocalizedName: String
    lateinit var eventLocalizedDescription: String
    lateinit var applicationID: String
    var applicationLocalizedName: String? = null
    var eventDescriptionName: String? = null
    var userSubscriptionID: String? = null

    var mobileEnabled: Boolean = false
    var browserEnabled: Boolean = false
    var emailEnabled: Boolean = false
    var subscribeTable: Boolean = false

    var isMobile: Boolean = false

    var isBrowser: Boolean = false

    var isEmail: Boolean = false


    /**
     * Models from different applications sort by enum declaration order. For example,
     * PRINT_BEAT_SERVICE (ordinal 0) against SERVICE_CALL (ordinal 2) gives 0 - 2 = -2, so the
     * PRINT_BEAT_SERVICE model comes first. Names are only compared inside the same application.
     */
    override fun compareTo(other: SubscriptionEventDataModel): Int {
        if (this.applicationEnum == other.applicationEnum) {
            // A missing name sorts before any name. When both have no name, the two compare as
            // equal.
            return other.applicationLocalizedName?.let {
                // String.compareTo is case-sensitive, so "Box" sorts before "box" because 'B' (66)
                // is less than 'b' (98).
                this.applicationLocalizedName?.compareTo(it) ?: -1
            } ?: if (this.applicationLocalizedName == null) 0 else 1
        }
        return this.applicationEnum.ordinal - other.applicationEnum.ordinal
    }


    /**
     * Each key except UNKNOWN's is spelled the same as its constant name.
     */
    enum class NotificationApplicationEnum(val key: String) {

        PRINT_BEAT_SERVICE("PRINT_BEAT_SERVICE"),

        PRINTOS_BOX("PRINTOS_BOX"),

        SERVICE_CALL("SERVICE_CALL"),

        STOP_PRINT_ALERT("STOP_PRINT_ALERT"),

        UNKNOWN("");

        companion object {
            /**
             * Scans values() in declaration order and returns the first key that matches, ignoring
             * case. For example, "service_call" returns SERVICE_CALL. A null key skips the scan
             * and returns UNKNOWN.
             */
            fun from(key: String?): NotificationApplicationEnum {
                if (key != null) {
                    for (nae in values()) {
                        if (nae.key.equals(key, ignoreCase = true)) {
                            return nae
                        }
                    }
                }
                return UNKNOWN
            }
        }
    }

    /**
     * nameID and sectionNameStringID are Android string resource IDs. FOCUS_DISCUSSION,
     * FOCUS_COMMENT, INTERCOM and UNKNOWN pass 0 for one or both of them instead of a resource, so
     * code that resolves these IDs has to handle 0.
     */
    enum class NotificationEventEnum(val key: String, val nameID: Int, val sectionNameStringID: Int, val isSubscribable: Boolean) {


        INTRA_DAY_PROGRESS_UPDATE("EVENT_INTRADAY_PROGRESS_UPDATE_NOTIFICATION", R.string.notification_intra_day_progress_update, R.string.subscription_event_print_beat_header, true),
        PERSONAL_ADVISOR("EVENT_PRINT_BEAT_ADVICE_NOTIFICATION", R.string.notification_personal_advisor, R.string.subscription_event_print_beat_header, true),
        FOCUS_DISCUSSION("EVENT_FOCUS_DISCUSSION_NOTIFICATION", R.string.notification_focus_discussion, 0, true),
        FOCUS_COMMENT("EVENT_FOCUS_COMMENT_NOTIFICATION", R.string.notification_focus_comment, 0, true),
        DAILY_DIGEST("EVENT_PRINT_BEAT_END_OF_DAY_NOTIFICATION", R.string.notification_daily_digest, R.string.subscription_event_print_beat_header, true),
        NEW_PRINT_BEAT_REPORT("EVENT_PRINT_BEAT_WEEKLY_SCORE_NOTIFICATION", R.string.notification_new_print_beat_report, R.string.subscription_event_print_beat_header, true),
        BOX_NEW_FOLDER("EVENT_NEW_FOLDER_CREATED", R.string.notification_box_new_folder, R.string.subscription_event_box_header, true),
        SERVICE_CALL_UPDATES("EVENT_SERVICE_CALL_NOTIFICATION", R.string.notification_service_call_updates, R.string.subscription_event_service_call_header, true),

        /**
         * NPS_NOTIFICATIONS and INTERCOM are the only constants with isSubscribable set to false.
         * UNKNOWN has it set to true.
         */
        NPS_NOTIFICATIONS("NPS_NOTIFICATIONS", R.string.notification_nps, R.string.subscription_event_others, false),
        INTERCOM("INTERCOM", 0, 0, false),

        AUTOMATIC_ALERT_AGENT("EVENT_INDIGO_AUTOMATIC_ALERT_AGENT", R.string.notification_automatic_alert_agent, R.string.subscription_event_automatic_alert_agent_header, true),

        CONNECTION_STATUS_UPDATE("EVENT_LF_DEVICE_CONNECTION_STATUS_UPDATE", R.string.notification_connection_status_update, R.string.subscription_event_device_service, true),
        SUPPLY_STATUS_UPDATE("EVENT_LF_DEVICE_SUPPLIES_ERROR", R.string.notification_supply_status_update, R.string.subscription_event_device_service, true),
        SYSTEM_STATUS_UPDATE("EVENT_LF_DEVICE_SYSTEM_ERROR", R.string.notification_system_status_update, R.string.subscription_event_device_service, true),

        SIM_PENDING_ORDER_NOTIFICATION("EVENT_SIM_PENDING_ORDER_NOTIFICATION", R.string.notification_new_pending_order, R.string.subscription_event_print_beat_header, true),
        SIM_APPROVED_ORDER_NOTIFICATION("EVENT_SIM_APPROVED_ORDER_NOTIFICATION", R.string.notification_new_approved_order, R.string.subscription_event_print_beat_header, true),
        SIM_CONFIRM_SUPPLIES_DELIVERY("EVENT_SIM_CONFIRM_SUPPLIES_DELIVERY", R.string.notification_confirm_supplies_delivery, R.string.subscription_event_print_beat_header, true),
        SIM_LOW_STOCK_NOTIFICATION("EVENT_SIM_LOW_STOCK_NOTIFICATION", R.string.notification_7_days_of_stock_left, R.string.subscription_event_print_beat_header, true),

        UNKNOWN("", 0, 0, true);

        companion object {
            /**
             * Works the same way as the application lookup. For example,
             * "event_service_call_notification" returns SERVICE_CALL_UPDATES, and null or an
             * unmatched key returns UNKNOWN.
             */
            fun from(key: String?): NotificationEventEnum {
                if (key != null) {
                    for (nee in values()) {
                        if (nee.key.equals(key, ignoreCase = true)) {
                            return nee
                        }
                    }
                }
                return UNKNOWN
            }
        }
    }

    companion object {
        /**
         * Has the same ordering as compareTo, for APIs that take an explicit Comparator.
         */
        val subscriptionEventComparator = Comparator<SubscriptionEventDataModel> { obj, event -> obj.compareTo(event) }
    }
}
