/*
 * Retrofit interface that reads and replaces the current organization at one endpoint, using GET
 * and PUT. Each call returns an RxJava Observable of the full Response, so callers can check the
 * HTTP status before using the body.
 */
package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.CurrentOrganizationData;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

import rx.Observable;

/**
 * The account service's organization of the user's current context.
 */
public interface AAAService {

    @GET(ApiConstants.ORGANIZATION_DATA_API)
    Observable<Response<CurrentOrganizationData>> getCurrentOrganization();

    /**
     * The organization is sent as the JSON request body, and the answer is parsed into the same
     * model.
     */
    @PUT(ApiConstants.ORGANIZATION_DATA_API)
    Observable<Response<CurrentOrganizationData>> updateCurrentOrganization(@Body CurrentOrganizationData organization);
}
