package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.analyticsportal.AnalyticsPortalData;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The mobile apps' usage graphs of the analytics portal between two days (yyyy-MM-dd) for a
 * business unit ("all" for every one).
 */
public interface AnalyticsPortalService {

    @GET(ApiConstants.MOBILE_APP_DAU_API)
    Observable<Response<AnalyticsPortalData>> getDAUData(@Query("from") String from, @Query("to") String to, @Query("bu") String businessUnit);

    @GET(ApiConstants.MOBILE_APP_MAU_API)
    Observable<Response<AnalyticsPortalData>> getMAUData(@Query("from") String from, @Query("to") String to, @Query("bu") String businessUnit);

    @GET(ApiConstants.MOBILE_APP_WEEKLY_SESSIONS_API)
    Observable<Response<AnalyticsPortalData>> getWeeklySessionsData(@Query("from") String from, @Query("to") String to, @Query("bu") String businessUnit);
}
