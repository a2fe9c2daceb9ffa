package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.PBNotificationData;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Where a PrintBeat notification points.
 */
public interface PBNotificationService {
    /**
     * The business unit, site, organization and press the notification id points to; orgId is the
     * channel organization looked at, or null.
     */
    @GET(ApiConstants.NOTIFICATIONS_API)
    Observable<Response<PBNotificationData>> getPBNotificationData(@Path("id") String notificationId, @Query("orgId") String orgId);
}
