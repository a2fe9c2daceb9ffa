package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.DeviceData;
import com.hp.printosmobile.data.remote.models.DevicesData;
import com.hp.printosmobile.data.remote.models.DevicesStatisticsData;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ConfigService {

    /**
     * The organization's devices with their ids and links. orgId is the channel organization a
     * channel user looks at, or null for the user's own.
     */
    @GET(ApiConstants.CONFIG_ORGANIZATION_DEVICES_API)
    Observable<Response<DevicesData>> getOrganizationsDevices(@Query("org") String orgId);

    /**
     * The dashboard's device configuration, in the given language.
     */
    @GET(ApiConstants.CONFIG_DEVICES_API)
    Observable<Response<List<DeviceData>>> getConfigDevices(@Query("lang") String language, @Query("org") String orgId);

    /**
     * The latest statistics of the given Latex devices (by device id).
     */
    @GET(ApiConstants.DEVICES_STATISTICS_API)
    Observable<Response<DevicesStatisticsData>> getDevicesStatisticsData(@Query("devices") List<String> deviceIds);
}
