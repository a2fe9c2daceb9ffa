/*
 * Names the notification events the user can subscribe to, each with the key the notification
 * service uses for it. NotificationEventEnum.from maps an incoming key back to its constant,
 * ignoring case, and uses UNKNOWN as the catch-all.
 */
package com.hp.printosmobile.presentation.modules.settings;

/**
 * A notification event the user can subscribe to. Here: the events' keys as the notification
 * service names them (a notification's type, a push notification's extra).
 */
public class SubscriptionEvent {

    /**
     * Each constant's key is the string compared by from and returned by getKey.
     */
    public enum NotificationEventEnum {
        INTRA_DAY_PROGRESS_UPDATE("EVENT_INTRADAY_PROGRESS_UPDATE_NOTIFICATION"),
        PERSONAL_ADVISOR("EVENT_PRINT_BEAT_ADVICE_NOTIFICATION"),
        FOCUS_DISCUSSION("EVENT_FOCUS_DISCUSSION_NOTIFICATION"),
        FOCUS_COMMENT("EVENT_FOCUS_COMMENT_NOTIFICATION"),
        DAILY_DIGEST("EVENT_PRINT_BEAT_END_OF_DAY_NOTIFICATION"),
        NEW_PRINT_BEAT_REPORT("EVENT_PRINT_BEAT_WEEKLY_SCORE_NOTIFICATION"),
        BOX_NEW_FOLDER("EVENT_NEW_FOLDER_CREATED"),
        SERVICE_CALL_UPDATES("EVENT_SERVICE_CALL_NOTIFICATION"),
        NPS_NOTIFICATIONS("NPS_NOTIFICATIONS"),
        INTERCOM("INTERCOM"),
        AUTOMATIC_ALERT_AGENT("EVENT_INDIGO_AUTOMATIC_ALERT_AGENT"),
        CONNECTION_STATUS_UPDATE("EVENT_LF_DEVICE_CONNECTION_STATUS_UPDATE"),
        SUPPLY_STATUS_UPDATE("EVENT_LF_DEVICE_SUPPLIES_ERROR"),
        SYSTEM_STATUS_UPDATE("EVENT_LF_DEVICE_SYSTEM_ERROR"),
        SIM_PENDING_ORDER_NOTIFICATION("EVENT_SIM_PENDING_ORDER_NOTIFICATION"),
        SIM_APPROVED_ORDER_NOTIFICATION("EVENT_SIM_APPROVED_ORDER_NOTIFICATION"),
        SIM_CONFIRM_SUPPLIES_DELIVERY("EVENT_SIM_CONFIRM_SUPPLIES_DELIVERY"),
        SIM_LOW_STOCK_NOTIFICATION("EVENT_SIM_LOW_STOCK_NOTIFICATION"),
        /**
         * The constant that from returns when nothing matches.
         */
        UNKNOWN("");

        private final String key;

        NotificationEventEnum(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Matches the key ignoring case; null or an unknown key gives UNKNOWN.
         */
        public static NotificationEventEnum from(String key) {
            // The null check skips the loop for a missing key. A null key would not match any key
            // anyway, because equalsIgnoreCase returns false for null.
            if (key != null) {
                for (NotificationEventEnum value : values()) {
                    // For example, "event_service_call_notification" matches SERVICE_CALL_UPDATES
                    // despite the case difference. values() is in declaration order, so the first
                    // matching constant wins.
                    if (value.key.equalsIgnoreCase(key)) {
                        return value;
                    }
                }
            }
            // Callers therefore never receive null. They must handle UNKNOWN for keys they do not
            // know.
            return UNKNOWN;
        }
    }
}
