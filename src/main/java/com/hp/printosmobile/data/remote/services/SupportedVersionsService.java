package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.models.VersionsData;

import java.io.Serializable;
import java.util.LinkedHashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

/**
 * The mobile versions document: which app versions are valid, warned about or must update, and
 * the feature configuration. It is read without a session (AuthenticationInterceptor lets this
 * path out) and written back whole by the JSON settings screens.
 */
public interface SupportedVersionsService {

    String SUPPORTED_VERSIONS_URL = "/api/PrintbeatService/mobile/version";

    @GET(SUPPORTED_VERSIONS_URL)
    Call<VersionsData> getVersionsData();

    @PUT(SUPPORTED_VERSIONS_URL)
    Call<Void> putVersionsData(@Body RequestBody body);

    /**
     * The same document as a plain map, so the JSON settings screens can edit any key of it.
     */
    @GET(SUPPORTED_VERSIONS_URL)
    Call<LinkedHashMap<String, Serializable>> getMobileVersionMapping();

    @PUT(SUPPORTED_VERSIONS_URL)
    Call<Void> putMobileVersionMapping(@Body RequestBody body);
}
