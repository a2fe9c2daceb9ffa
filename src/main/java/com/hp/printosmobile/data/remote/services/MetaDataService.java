package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.BusinessUnit;
import com.hp.printosmobile.data.remote.models.PermissionsData;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface MetaDataService {

    /**
     * The KPI metadata and thresholds of each business unit, keyed by the business unit's name.
     */
    @GET(ApiConstants.KPI_META_DATA_API)
    Observable<Response<Map<String, BusinessUnit>>> getMetaData(@Query("org") String orgId, @Query("withScoreables") boolean withScoreables);

    /**
     * What the signed-in user may do in the organization.
     */
    @GET(ApiConstants.PERMISSIONS_META_DATA_API)
    Observable<Response<PermissionsData>> getPermissions();
}
