/*
 * Declares one Retrofit endpoint that returns year-over-year growth data for an organization,
 * filtered by unit system, resolution, business unit and devices.
 */
package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.models.YearToDateData;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface YearToDateGrowthServices {

    /**
     * Retrofit repeats the devices parameter once per list element, so two devices add two devices
     * query pairs.
     */
    @GET("api/PrintbeatService/gsb/yoy")
    Observable<Response<YearToDateData>> getYearToDateGrowthDate(@Query("unitSystem") String unitSystem,
                                                                 @Query("resolution") String resolution,
                                                                 @Query("bu") String bu,
                                                                 @Query("devices") List<String> devices,
                                                                 @Query("org") String orgId);

}
