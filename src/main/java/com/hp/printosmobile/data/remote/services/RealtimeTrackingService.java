package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.LFProTotalUsageCountersData;
import com.hp.printosmobile.data.remote.models.MaintenanceIssueData;
import com.hp.printosmobile.data.remote.models.ScitexYearlyTrendsData;
import com.hp.printosmobile.data.remote.models.SuppliesReportData;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Reports computed from the presses' real-time tracking. Each serial number goes as its own
 * repeated "devices" parameter.
 */
public interface RealtimeTrackingService {

    /**
     * The monthly history of a Scitex KPI (valueKpi, in the path) and one of its figures
     * (subValueKpi) per press between two days (yyyy-MM-dd).
     */
    @GET(ApiConstants.SCITEX_YEARLY_TRENDS_API)
    Observable<Response<ScitexYearlyTrendsData>> getScitexYearlyTrendsData(@Path("valueKpi") String valueKpi,
                                                                            @Query("subValueKpi") String subValueKpi,
                                                                            @Query("unitSystem") String unitSystem,
                                                                            @Query("devices") List<String> serialNumbers,
                                                                            @Query("from") String from,
                                                                            @Query("to") String to);

    /**
     * The consumables (inks, print heads...) used by the Scitex presses.
     */
    @GET(ApiConstants.SUPPLIES_REPORT_API)
    Observable<Response<SuppliesReportData>> getSuppliesReportData(@Query("devices") List<String> serialNumbers);

    /**
     * The maintenance routines of an Indigo press, keyed by its serial number, with texts in the
     * given language.
     */
    @GET(ApiConstants.REALTIME_TRACKING_DEVICE_ROUTINES)
    Observable<Response<Map<String, List<MaintenanceIssueData>>>> getDeviceMaintenanceIssues(@Query("devices") String serialNumber,
                                                                                          @Query("lang") String language);

    /**
     * The lifetime usage counters of a Latex printer in the given unit system.
     */
    @GET(ApiConstants.LATEX_TOTAL_USAGE_COUNTERS_API)
    Observable<Response<LFProTotalUsageCountersData>> getLFProTotalUsageCounters(@Query("serialNumber") String serialNumber,
                                                                                 @Query("unitSystem") String unitSystem);

    /**
     * The full usage counters report of a Latex printer as a CSV file.
     */
    @GET(ApiConstants.LATEX_TOTAL_USAGE_COUNTERS_DOWNLOAD_FULL_REPORT_API)
    Call<ResponseBody> getLFProTotalUsageCountersFullReport(@Query("serialNumber") String serialNumber,
                                                            @Query("unitSystem") String unitSystem);
}
