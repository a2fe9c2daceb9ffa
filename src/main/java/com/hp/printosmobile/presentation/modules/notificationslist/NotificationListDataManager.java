/*
 * Static entry points to the notification service: the texts in the app's language, the user's
 * events as NotificationDataModel lists, the unread count, and marking one event read. Each method
 * returns the service's Observable mapped to the app's types, with no scheduler set here, so
 * callers choose threads and subscribe. An unsuccessful HTTP answer becomes null, an empty list,
 * zero or false instead of an error. Errors thrown by the call itself still reach the subscriber's
 * error handler.
 */
package com.hp.printosmobile.presentation.modules.notificationslist;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.LocalizationStringData;
import com.hp.printosmobile.data.remote.models.NotificationEventsData;
import com.hp.printosmobile.presentation.modules.settings.SubscriptionEvent;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The notification service's data. Here: the notification texts in the app's language, which the
 * notification settings read the event titles from (the notification list's own requests are
 * added with that list).
 */
public class NotificationListDataManager {

    /**
     * Only static methods; instances are not made.
     */
    private NotificationListDataManager() {
    }

    /**
     * Emits the texts once; null when the service answers without them.
     */
    public static Observable<LocalizationStringData> getLocalizedStringsMap() {
        // The language code is read on every call, so a language change applies from the next
        // request.
        String languageCode = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getLanguageCode();
        return PrintOSApplication.getApiServicesProvider().getNotificationService()
                .getNotificationStrings(languageCode)
                .map(response -> response.isSuccessful() ? response.body() : null);
    }

    /**
     * The user's notifications; an unsuccessful answer gives an empty list.
     */
    public static Observable<List<NotificationDataModel>> getNotifications() {
        return PrintOSApplication.getApiServicesProvider().getNotificationService().getUserEvents()
                .map(response -> {
                    // A fresh list for each answer. A failed answer, or one with a null body,
                    // emits it empty rather than failing.
                    List<NotificationDataModel> notifications = new ArrayList<>();
                    if (response.isSuccessful() && response.body() != null) {
                        for (NotificationEventsData.Event event : response.body().getEvents()) {
                            notifications.add(toDataModel(event));
                        }
                    }
                    return notifications;
                });
    }

    /**
     * How many of the user's notifications are unread.
     */
    public static Observable<Object> getNotificationCount() {
        // Counts the events whose isRead() is false: 5 events with 2 read emits 3. An unsuccessful
        // answer emits 0.
        return PrintOSApplication.getApiServicesProvider().getNotificationService().getUserEvents()
                .map(response -> {
                    int unread = 0;
                    if (response.isSuccessful() && response.body() != null) {
                        for (NotificationEventsData.Event event : response.body().getEvents()) {
                            if (!event.isRead()) {
                                unread++;
                            }
                        }
                    }
                    // The cast boxes the int as an Integer typed Object, to fit the declared
                    // Observable<Object>.
                    return (Object) unread;
                });
    }

    /**
     * Emits whether the service marked the notification read.
     */
    public static Observable<Boolean> markAsRead(int userEventId) {
        // Only the HTTP status is looked at; the answer's body is ignored.
        return PrintOSApplication.getApiServicesProvider().getNotificationService().markEventAsRead(userEventId, true)
                .map(response -> response.isSuccessful());
    }

    private static NotificationDataModel toDataModel(NotificationEventsData.Event event) {
        NotificationDataModel model = new NotificationDataModel();
        model.setUserEventID(event.getId());
        model.setNotificationID(event.getNotificationId());
        // Null title, body, description id and org id become empty strings so rows can show them
        // without checks. The enum mapping below still gets the raw, possibly null, description
        // id.
        model.setTitle(event.getTitle() == null ? "" : event.getTitle());
        model.setNotificationBody(event.getBody() == null ? "" : event.getBody());
        model.setEventDescriptionId(event.getEventDescriptionId() == null ? "" : event.getEventDescriptionId());
        model.setNotificationEventEnum(SubscriptionEvent.NotificationEventEnum.from(event.getEventDescriptionId()));
        model.setSeverity(NotificationDataModel.NotificationSeverity.Companion.from(event.getSeverity()));
        model.setOrgId(event.getOrgId() == null ? "" : event.getOrgId());
        // The pattern expects three-digit milliseconds and a numeric zone offset such as +0000.
        model.setSentDate(HPDateUtils.parseDate(event.getSentDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        model.setRead(event.isRead());
        return model;
    }
}
