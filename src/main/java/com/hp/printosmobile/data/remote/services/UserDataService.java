/*
 * Declares Retrofit endpoints for the signed-in user: reading and updating the user record,
 * reading user info and roles, and fetching client config as a raw body through a Call instead of
 * an Observable.
 */
package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.models.UserInfoData;
import com.hp.printosmobile.data.remote.models.UserRolesData;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

public interface UserDataService {
    @GET("/api/aaa/v4/users")
    Observable<Response<UserData.User>>
    getUser();

    @GET("/api/portal/v1/client/config")
    Call<ResponseBody> getEditUserDetailsUrl();

    /**
     * Sends the whole user object as the PUT body and wraps the reply in a Response, so callers
     * can check the HTTP status.
     */
    @PUT("/api/aaa/v4/users")
    Observable<Response<UserData.User>>
    updateUser(@Body UserData.User body);

    @GET("api/PrintbeatService/Config/userInfo")
    Observable<Response<UserInfoData>> getUserInfo(@Query("euid") String orgId, @Query("org") String pspId);

    @GET("/api/aaa/v4/users/roles/")
    Observable<Response<UserRolesData>> getUserRoles();
}
