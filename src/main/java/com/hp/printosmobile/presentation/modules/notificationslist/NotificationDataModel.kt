/*
 * Holds one entry of the notification list as a Serializable bean, with a severity enum that maps
 * a tag string to a color resource. Each lateinit field must be assigned before it is read, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package com.hp.printosmobile.presentation.modules.notificationslist

import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.modules.settings.SubscriptionEvent
import java.io.Serializable
import java.util.Date

class NotificationDataModel : Serializable {

    lateinit var notificationBody: String
    lateinit var title: String
    var userEventID: Int = 0
    var notificationID: Int = 0
    lateinit var notificationEventEnum: SubscriptionEvent.NotificationEventEnum
    lateinit var eventDescriptionId: String
    var sentDate: Date? = null
    var linkTitle: String? = null
    var linkLabel: String? = null
    var localizedLinkTitle: String? = null
    var entity: String? = null
    var goLink: String? = null
    lateinit var severity: NotificationSeverity
    lateinit var orgId: String
    /**
     * Whether the user has opened it in the notification list.
     */
    var isRead: Boolean = false

    /**
     * color holds a color resource id, not a color value; INFO uses the platform's transparent
     * color.
     */
    enum class NotificationSeverity (var color : Int) {
        WARNING(R.color.notification_warn),
        ERROR(R.color.notification_error),
        INFO(android.R.color.transparent);

        companion object {
            /**
             * Matches names case-insensitively: "warning" gives WARNING, while null or an unknown
             * tag such as "critical" gives INFO.
             */
            fun from(tag: String?): NotificationSeverity {
                return tag?.let { tag ->
                    values().firstOrNull { it.name.equals(tag, true) } ?: INFO
                } ?: INFO
            }
        }
    }
}
