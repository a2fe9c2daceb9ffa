package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Requests to support (questions, account requests), new support cases, and the country names
 * the forms offer. A request goes as a multipart body: the JSON "case" part and one part per
 * attached image.
 */
public interface ContactHpService {

    @Multipart
    @POST(ApiConstants.CONTACT_HP_URL)
    Observable<ResponseBody> submitRequest(@Part("case") RequestBody contactCase, @Part List<MultipartBody.Part> attachments);

    @Multipart
    @POST(ApiConstants.CREATE_SUPPORT_CASE_URL)
    Observable<ResponseBody> createSupportCase(@Part("case") RequestBody caseCreationBody, @Part List<MultipartBody.Part> attachments);

    /**
     * Country code to country name, in the given language.
     */
    @GET(ApiConstants.COUNTRIES_API)
    Observable<Response<Map<String, String>>> getCountries(@Query("language") String language);
}
