package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Query;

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
}
