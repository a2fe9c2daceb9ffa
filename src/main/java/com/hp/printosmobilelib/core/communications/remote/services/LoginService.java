package com.hp.printosmobilelib.core.communications.remote.services;

import com.hp.printosmobilelib.core.communications.remote.models.UserData;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Password sign-in and session validation. The session headers of the answers are stored by
 * {@link com.hp.printosmobilelib.core.communications.remote.AuthenticationInterceptor}.
 */
public interface LoginService {

    /**
     * The body holds the keys "login" (user name) and "password".
     */
    @POST("api/aaa/v4/users/login")
    Observable<Response<UserData>> login(@Body Map<String, String> credentials);

    /**
     * Checks the stored session; answers the user and the selected organization context.
     */
    @GET("api/aaa/v4/users/validate")
    Observable<Response<UserData>> validate();
}
