package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.OrganizationSummaryData;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;

import rx.Observable;

public interface OrganizationService {

    @GET(ApiConstants.ORGANIZATION_SUMMARY_API)
    Observable<Response<OrganizationSummaryData>> getOrganizationSummaryData();

    /**
     * The logo's address is the URL the answer was finally fetched from.
     */
    @GET(ApiConstants.ORGANIZATION_IMAGE)
    Observable<Response<ResponseBody>> getOrganizationImageUrl();

    @Multipart
    @POST(ApiConstants.ORGANIZATION_IMAGE)
    Observable<Response<ResponseBody>> uploadOrganizationImage(@Part MultipartBody.Part image);

    @DELETE(ApiConstants.ORGANIZATION_IMAGE)
    Observable<Response<ResponseBody>> deleteOrganizationImage();

    /**
     * The organizations the user may work in.
     */
    @GET(ApiConstants.GET_ORGANIZATION_URL)
    Observable<Response<List<UserData.Context>>> getOrganizations();

    /**
     * Switches the session to the organization whose id the body holds; answers the user data
     * with the new context.
     */
    @PUT(ApiConstants.CHANGE_ORGANIZATION_CONTEXT_URL)
    Observable<Response<UserData>> changeContext(@Body UserData.Context context);
}
