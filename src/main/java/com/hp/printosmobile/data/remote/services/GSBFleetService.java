package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.ChannelDashboardData;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The channel dashboard: the fleet of a channel's customers.
 */
public interface GSBFleetService {
    /**
     * The channel's customers, rows from..to.
     */
    @GET(ApiConstants.FLEET_API)
    Observable<Response<ChannelDashboardData>> getChannelDashboardData(@Query("from") int from, @Query("to") int to);

    /**
     * One customer organization's sites, rows from..to.
     */
    @GET(ApiConstants.FLEET_API)
    Observable<Response<ChannelDashboardData>> getChannelDashboardData(@Query("from") int from, @Query("to") int to,
                                                                      @Query("orgId") String orgId);

    /**
     * The customers (or, with orgId, the sites) whose name holds the search text.
     */
    @GET(ApiConstants.FLEET_API)
    Observable<Response<ChannelDashboardData>> getSearchChannelDashboardData(@Query("search") String search, @Query("from") int from,
                                                                            @Query("to") int to, @Query("orgId") String orgId);
}
