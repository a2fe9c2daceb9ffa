package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.LocalizationStringData;
import com.hp.printosmobile.data.remote.models.NotificationApplicationAndEventData;
import com.hp.printosmobile.data.remote.models.NotificationEventsData;
import com.hp.printosmobile.data.remote.models.NotificationSubscription;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface NotificationService {

    /**
     * Registers the device's push token for an application's notifications, in the given language.
     */
    @POST(ApiConstants.NOTIFICATION_SERVICE_REGISTRATION_API)
    Call<Void> registerDeviceForPushNotification(@Query("token") String registrationId,
                                                 @Query("locale") String language,
                                                 @Query("application") String application);

    @DELETE(ApiConstants.NOTIFICATION_SERVICE_REGISTRATION_API)
    Call<Void> unRegisterDeviceForPushNotification(@Query("token") String registrationId,
                                                   @Query("application") String application);

    /**
     * The applications and the notification events each offers.
     */
    @GET(ApiConstants.NOTIFICATION_APPLICATION_AND_EVENTS_API)
    Observable<Response<NotificationApplicationAndEventData>> getNotificationApplicationAndEvents();

    /**
     * The notification texts (event titles and descriptions) in a language.
     */
    @GET(ApiConstants.NOTIFICATIONS_STRINGS_API)
    Observable<Response<LocalizationStringData>> getNotificationStrings(@Path("locale") String locale);

    @GET(ApiConstants.NOTIFICATION_SUBSCRIPTION_API)
    Observable<Response<NotificationSubscription>> getUserSubscriptions();

    /**
     * Subscribes the user to an event, sent to one destination ("mobile", "browser" or "email").
     */
    @POST(ApiConstants.NOTIFICATION_SUBSCRIPTION_API)
    Observable<Response<NotificationSubscription.Subscription>> subscribe(@Query("eventDescriptionId") String eventDescriptionName,
                                                                          @Query("destination") String destination);

    /**
     * Ends a subscription, whatever its destinations.
     */
    @DELETE(ApiConstants.NOTIFICATIONS_REMOVAL_API)
    Observable<ResponseBody> unsubscribe(@Path("eventDescID") String subscriptionId);

    /**
     * Turns one destination of a subscription on or off (whichever it is not).
     */
    @PUT(ApiConstants.NOTIFICATION_SUBSCRIPTION_DESTINATION)
    Observable<ResponseBody> setSubscriptionDestination(@Path("subscription_id") String subscriptionId,
                                                        @Query("destination") String destination);

    /**
     * The user's notifications.
     */
    @GET(ApiConstants.NOTIFICATIONS_ITEMS_API)
    Observable<Response<NotificationEventsData>> getUserEvents();

    /**
     * Marks one of the user's notifications read; answers the notification.
     */
    @PUT(ApiConstants.NOTIFICATIONS_ACTION_API)
    Observable<Response<NotificationEventsData.Event>> markEventAsRead(@Path("id") int eventId, @Query("read") boolean read);
}
