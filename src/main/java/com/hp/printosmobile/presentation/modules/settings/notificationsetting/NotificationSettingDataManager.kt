/*
 * Builds the notification-settings models from the notification service. getAvailableEvents joins
 * the catalog of applications and their events with the localized message strings. It flattens
 * each application through parseAppAndEventData, sorts the result and may append a synthetic NPS
 * entry. userSubscriptions turns the user's own subscriptions into models through
 * parseSubscription and parseSubscriptionEvent. Subscribe, unsubscribe and set-destination calls
 * go straight to the service. Failed responses or missing bodies are emitted as null items, not as
 * Observable errors, except in the unsubscribe and destination calls, which pass the service
 * stream through.
 */
package com.hp.printosmobile.presentation.modules.settings.notificationsetting

import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.NotificationApplicationAndEventData
import com.hp.printosmobile.data.remote.models.NotificationApplicationData
import com.hp.printosmobile.data.remote.models.NotificationApplicationEventData
import com.hp.printosmobile.data.remote.models.NotificationSubscription
import com.hp.printosmobile.presentation.modules.notificationslist.NotificationListDataManager
import okhttp3.ResponseBody
import rx.Observable
import java.util.LinkedList

object NotificationSettingDataManager {

    /**
     * Gets available notification subscriptions from printos-notification service.
     *
     */
    fun getAvailableEvents(): Observable<List<SubscriptionEventDataModel>?> {
        // combineLatest emits only after both sources have emitted at least once. The lambda then
        // rebuilds the whole list from scratch each time either source emits.
        return Observable.combineLatest(
            PrintOSApplication.getApiServicesProvider().notificationService.notificationApplicationAndEvents,
            NotificationListDataManager.getLocalizedStringsMap()
        ) { applicationAndEventDataResponse, notificationsStringDataObservable ->
            val localizedMsgMap = HashMap<String, String>()
            // Turns the localized messages into a msgId to msgText lookup, where a repeated msgId
            // keeps the last text. When no messages arrive the map stays empty, and every name,
            // title and description below falls back to its raw value.
            if (notificationsStringDataObservable != null) {
                val messages = notificationsStringDataObservable.messages
                if (messages != null) {
                    for (msg in messages) {
                        localizedMsgMap[msg.msgId] = msg.msgText
                    }
                }
            }
            // A list is produced only for a successful response with a non-null body and a
            // non-null applicationList. Every other case falls through to the null at the end of
            // the lambda.
            if (applicationAndEventDataResponse != null) {
                val applicationAndEventDataWrapper = applicationAndEventDataResponse.body()
                if (applicationAndEventDataWrapper != null && applicationAndEventDataResponse.isSuccessful) {
                    if (applicationAndEventDataWrapper.applicationList != null) {
                        val applicationAndEventDataList: MutableList<SubscriptionEventDataModel> =
                            LinkedList()
                        // Applications that parseAppAndEventData rejects (no application id or no
                        // event description list) add nothing to the list.
                        for (applicationAndEventData in applicationAndEventDataWrapper.applicationList!!) {
                            val eventsList: List<SubscriptionEventDataModel>? =
                                parseAppAndEventData(applicationAndEventData, localizedMsgMap)
                            if (eventsList != null) {
                                applicationAndEventDataList.addAll(eventsList)
                            }
                        }

                        // The list is sorted before the NPS entry is appended, so that entry
                        // always ends up last.
                        applicationAndEventDataList.sortWith(
                            SubscriptionEventDataModel.subscriptionEventComparator
                        )
                        // The NPS entry has no server catalog row, so it gets applicationID "-1"
                        // and subscribeTable false, and it is offered on mobile only. Only
                        // isNPSFeatureEnabled is checked here, while parseSubscription also
                        // requires isNPSNotificationsEnabled.
                        if (PrintOSPreferences.getInstance().isNPSFeatureEnabled) {
                            val others = SubscriptionEventDataModel()
                            others.applicationID = "-1"
                            others.applicationLocalizedName =
                                PrintOSApplication.getInstance()
                                    .getString(R.string.subscription_event_others)
                            others.notificationEventEnum =
                                SubscriptionEventDataModel.NotificationEventEnum.NPS_NOTIFICATIONS
                            others.eventDescriptionName =
                                SubscriptionEventDataModel.NotificationEventEnum.NPS_NOTIFICATIONS.key
                            val localizedNPSNotifications = PrintOSApplication
                                .getInstance()
                                .getString(
                                    SubscriptionEventDataModel.NotificationEventEnum.NPS_NOTIFICATIONS.nameID
                                )
                            others.eventLocalizedName = localizedNPSNotifications
                            val localizedNPSNotificationsDescription = PrintOSApplication.getAppContext().getString(R.string.notification_destination_subscription_msg_general)
                            others.eventLocalizedDescription = localizedNPSNotificationsDescription
                            others.subscribeTable = false
                            others.mobileEnabled = true
                            applicationAndEventDataList.add(others)
                        }
                        return@combineLatest applicationAndEventDataList
                    }
                }
            }
            // Emitted as a null item, so subscribers see onNext(null) rather than onError.
            null
        }
    }

    /**
     * Parses applications and event data json and creates list of events
     *
     * @param applicationAndEventData json tree object of application and event data
     * @param localizedMsgMap localized texts data necessary for parsing missing localized texts
     * @return subscription events already filled with basic information
     */
    internal fun parseAppAndEventData(
        applicationAndEventData: NotificationApplicationAndEventData.ApplicationAndEventData?,
        localizedMsgMap: HashMap<String, String>
    ): List<SubscriptionEventDataModel>? {
        // The safe-call chain turns a null argument into a null list, which sends the method into
        // the early return below.
        val eventDescriptionList: List<NotificationApplicationEventData.EventDescriptionData>? =
            applicationAndEventData?.eventDescriptions?.eventDescriptionList
        val application: NotificationApplicationData.ApplicationType? =
            if (applicationAndEventData != null) applicationAndEventData.application else null
        var applicationId: String? = null
        if (application != null) {
            applicationId = application.id
        }
        // check parameters
        if (applicationId == null || eventDescriptionList == null) {
            // Null is returned only when the application id or the event list is missing. An empty
            // event list yields an empty, non-null list.
            return null
        }

        // parse object properly with internal list of events
        val application1 = applicationAndEventData!!.application
        val eventsList: MutableList<SubscriptionEventDataModel> = ArrayList()
        for (eventDescription in eventDescriptionList) {
            val linkJsonObject = eventDescription._Link
            // Events without a subscribe link href are dropped and never reach the settings list.
            if (linkJsonObject?.subscribe?.href == null) continue
            val notificationEvent = SubscriptionEventDataModel()
            if (application1 != null) {
                notificationEvent.applicationID = application1.id.toString()
            }
            if (application1 != null) {
                notificationEvent.applicationEnum =
                    SubscriptionEventDataModel.NotificationApplicationEnum.from(
                        application1.name
                    )
            }
            if (application1 != null) {
                // The application name doubles as a message id. For example, with the map holding
                // "appA" to "App A", the name shown is "App A"; without that key it stays "appA".
                notificationEvent.applicationLocalizedName =
                    if (localizedMsgMap.containsKey(application1.name)) localizedMsgMap[application1.name] else application1.name
            }
            notificationEvent.notificationEventEnum =
                SubscriptionEventDataModel.NotificationEventEnum.from(eventDescription.eventDescriptionName)
            notificationEvent.eventDescriptionName =
                eventDescription.eventDescriptionName
            // Title and description are also treated as message ids and are used as raw text when
            // the map has no entry for them.
            notificationEvent.eventLocalizedName =
                if (localizedMsgMap.containsKey(eventDescription.title)) localizedMsgMap[eventDescription.title].toString() else eventDescription.title

            notificationEvent.eventLocalizedDescription =
                if (localizedMsgMap.containsKey(eventDescription.description)) localizedMsgMap[eventDescription.description].toString() else eventDescription.description
            // This marks the entry as coming from the server catalog, in contrast with the NPS
            // entry built in getAvailableEvents, which sets it to false.
            notificationEvent.subscribeTable = true

            // These channel flags come from the event catalog. parseSubscriptionEvent fills the
            // separate isMobile, isBrowser and isEmail fields from the user's subscription
            // instead.
            notificationEvent.mobileEnabled = eventDescription.isMobile
            notificationEvent.browserEnabled = eventDescription.isWeb
            notificationEvent.emailEnabled = eventDescription.isEmail

            eventsList.add(notificationEvent)
        }
        return eventsList
    }

    /**
     * This is a computed property, so each read calls the service again and returns a new
     * Observable.
     */
    val userSubscriptions: Observable<List<SubscriptionEventDataModel>?>
        /**
         * Gets user notification subscriptions from printos-notification service.
         *
         */
        get() {
            return PrintOSApplication.getApiServicesProvider().notificationService
                .userSubscriptions
                .map{ notificationSubscriptionsResponse ->
                    if (notificationSubscriptionsResponse == null || !notificationSubscriptionsResponse.isSuccessful) {
                        // A null or unsuccessful response becomes a null item rather than an
                        // error.
                        return@map null
                    }
                    // The body may be null, and parseSubscription then returns null.
                    parseSubscription(notificationSubscriptionsResponse.body())
                }
        }

    /**
     * Creates map of event subscription models from subscriptions json.
     *
     * @param notificationSubscriptions json tree object of notification subscriptions
     * @return list of subscription models
     */
    internal fun parseSubscription(
        notificationSubscriptions: NotificationSubscription?
    ): List<SubscriptionEventDataModel>? {
        // fail-fast check
        if ((notificationSubscriptions == null) || (notificationSubscriptions.subscriptions == null)) {
            // Returns null when either the body or its subscriptions list is absent. An empty list
            // instead yields an empty result, apart from the optional NPS entry.
            return null
        }
        val subscribeEvents: MutableList<SubscriptionEventDataModel> = ArrayList()

        // parse every subscription from list
        for (subscription in notificationSubscriptions.subscriptions!!) {
            // Null entries in the server list are skipped.
            val subscribeEvent = parseSubscriptionEvent(subscription)
            if (subscribeEvent != null) {
                subscribeEvents.add(subscribeEvent)
            }
        }
        // The NPS entry is added only when both preferences are on. It carries the same NPS key in
        // eventDescriptionName as the "others" entry that getAvailableEvents builds.
        if (PrintOSPreferences.getInstance(PrintOSApplication.getAppContext())
                .isNPSNotificationsEnabled
            && PrintOSPreferences.getInstance(
                PrintOSApplication.getAppContext()
            ).isNPSFeatureEnabled
        ) {
            val npsNotification = SubscriptionEventDataModel()
            npsNotification.eventDescriptionName =
                SubscriptionEventDataModel.NotificationEventEnum.NPS_NOTIFICATIONS.key
            npsNotification.mobileEnabled = true
            npsNotification.userSubscriptionID = ""
            subscribeEvents.add(npsNotification)
        }
        return subscribeEvents
    }

    /**
     * Creates event subscription model from subscription json.
     *
     * @param subscription json tree object of subscription
     * @return subscription events filled with user subscription data
     */
    internal fun parseSubscriptionEvent(subscription: NotificationSubscription.Subscription?): SubscriptionEventDataModel? {
        // Returns null for a null subscription, and both callers treat that null as "no model".
        if (subscription == null) {
            return null
        }
        val subscribeEvent = SubscriptionEventDataModel()
        // The server's eventDescriptionId goes into eventDescriptionName, the same field the
        // catalog models fill from the event description name.
        subscribeEvent.eventDescriptionName = subscription.eventDescriptionId
        subscribeEvent.userSubscriptionID = subscription.userSubscriptionId
        subscribeEvent.isBrowser = subscription.isBrowser
        subscribeEvent.isEmail = subscription.isEmail
        subscribeEvent.isMobile = subscription.isMobile

        return subscribeEvent
    }

    /**
     * Subscribe a user to event with specific id.
     *
     * @param eventDescName the event description name
     * @param destinationTag the destination tag
     * @return subscription model
     */
    fun subscribeEvent(
        eventDescName: String,
        destinationTag: String
    ): Observable<SubscriptionEventDataModel?> {
        return PrintOSApplication.getApiServicesProvider().notificationService
            .subscribe(eventDescName, destinationTag)
            .map{ notificationSubscriptionResponse ->
                if (notificationSubscriptionResponse != null && notificationSubscriptionResponse.isSuccessful) {
                    // A successful response with a null body still gives null, because
                    // parseSubscriptionEvent returns null for null input.
                    parseSubscriptionEvent(notificationSubscriptionResponse.body())
                } else {
                    null
                }
            }
    }

    /**
     * Unsubscribe a user from event with specific subscription id.
     *
     * @param eventSubID the event subscription id
     */
    fun unsubscribeEvent(
        eventSubID: String?
    ): Observable<ResponseBody?> {
        // The identity map only widens the element type to nullable, and service errors still
        // arrive through onError.
        return PrintOSApplication.getApiServicesProvider().notificationService
            .unsubscribe(eventSubID)
            .map { responseBodyResponse -> responseBodyResponse }
    }

    /**
     * set a user mobile/emial destination from event with specific subscription id.
     *
     * @param subscriptionID the event subscription id
     * @param destination    the event destination mail/mobile
     */
    fun setSubscriptionDestination(
        subscriptionID: String?,
        destination: String?
    ): Observable<ResponseBody> {
        // Unlike subscribeEvent, there is no success check or mapping here, so the raw service
        // stream is returned unchanged.
        return PrintOSApplication.getApiServicesProvider().notificationService
            .setSubscriptionDestination(subscriptionID, destination)
    }
}
