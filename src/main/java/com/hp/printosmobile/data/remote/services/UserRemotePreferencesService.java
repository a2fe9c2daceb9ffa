package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.presentation.modules.dailyquiz.UserRemotePreferencesData;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

import rx.Observable;

/**
 * The signed-in user's remote preferences (quiz progress, weekly quest summary, consents...), kept
 * in the mobile gateway's data storage as one JSON document per user.
 */
public interface UserRemotePreferencesService {

    String USER_REMOTE_PREFERENCES_API = ApiConstants.MOBILE_DATA_STORAGE_API + "/user";

    @GET(USER_REMOTE_PREFERENCES_API)
    Observable<Response<UserRemotePreferencesData>> getPreferences();

    @PUT(USER_REMOTE_PREFERENCES_API)
    Observable<Response<Void>> putPreferences(@Body UserRemotePreferencesData preferences);
}
