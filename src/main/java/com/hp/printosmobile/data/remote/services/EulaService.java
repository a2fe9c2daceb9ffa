package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.AcceptEulaRequestBody;
import com.hp.printosmobile.data.remote.models.AcceptPrivacyVersionRequestBody;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * The EULA text (with its version in the EULA-Version and PRIVACY-Version headers) and the
 * acceptance of both versions by the signed-in user.
 */
public interface EulaService {

    @GET(ApiConstants.EULA_URL)
    Observable<Response<ResponseBody>> getEULA(@Path("language") String language);

    @PUT(ApiConstants.EULA_ACCEPT_URL)
    Observable<Response<Void>> acceptEula(@Body AcceptEulaRequestBody body);

    @PUT(ApiConstants.PRIVACY_ACCEPT_URL)
    Observable<Response<Void>> acceptPrivacy(@Body AcceptPrivacyVersionRequestBody body);
}
