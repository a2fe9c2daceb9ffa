package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.ScitexDeviceDetailsMaintenanceData;
import com.hp.printosmobile.data.remote.models.StateDistributionData;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Per-device data of the device details screens.
 */
public interface DevicesService {

    /**
     * When each press of the organization last reached the server: serial number to an ISO time.
     */
    @GET(ApiConstants.LAST_CONNECTION_TO_I_SERVER_API)
    Observable<Response<Map<String, String>>> getDeviceLastConnectionToServer();

    /**
     * The maintenance figures of a Scitex press.
     */
    @GET(ApiConstants.SCITEX_DETAILS_MAINTENANCE_API)
    Observable<Response<ScitexDeviceDetailsMaintenanceData>> getScitexDeviceMaintenance(@Query("devices") String serialNumber);

    /**
     * The time a press spent in each state today (or in the current shift), in minutes.
     */
    @GET(ApiConstants.STATE_DISTRIBUTION_API)
    Observable<Response<StateDistributionData>> getStateDistribution(@Query("devices") String serialNumber,
                                                                     @Query("bu") String businessUnit,
                                                                     @Query("shift") boolean shift,
                                                                     @Query("org") String orgId);
}
