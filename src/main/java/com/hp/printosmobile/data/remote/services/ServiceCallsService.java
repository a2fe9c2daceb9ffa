/*
 * Declares one Retrofit GET that returns the service calls wrapped in a Response, so error
 * statuses are read from it.
 */
package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.ServiceCallsData;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Service calls of the organization's presses.
 */
public interface ServiceCallsService {

    /**
     * Each serial number becomes a repeated devices parameter, and a null argument drops its
     * parameter.
     */
    @GET(ApiConstants.SERVICE_CALL_API)
    Observable<Response<ServiceCallsData>> getServiceCalls(@Query("orgId") String organizationId,
                                                           @Query("devices") List<String> serialNumbers);
}
