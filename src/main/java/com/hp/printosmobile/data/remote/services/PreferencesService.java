package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.data.remote.models.PrintOSAppSummaryData;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

import rx.Observable;

public interface PreferencesService {

    @GET(ApiConstants.PREFERENCES_API)
    Observable<Response<PreferencesData>> getPreferences();

    /**
     * Changes the given sections of the user's preferences (the menu's unit system).
     */
    @PUT(ApiConstants.PREFERENCES_API)
    Observable<Response<PreferencesData>> updatePreferences(@Body PreferencesData preferencesData);

    /**
     * The counts of organizations, devices and users the sign-in screen shows; sent without a
     * session.
     */
    @GET(ApiConstants.PRINT_OS_APP_SUMMARY_API)
    Observable<Response<PrintOSAppSummaryData>> getPrintOsAppSummaryData();
}
