package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.ActiveShiftsData;
import com.hp.printosmobile.data.remote.models.CompletedJobsData;
import com.hp.printosmobile.data.remote.models.DevicesInfoSwVersion;
import com.hp.printosmobile.data.remote.models.LFProTotalUsageCountersData;
import com.hp.printosmobile.data.remote.models.MaintenanceIssueData;
import com.hp.printosmobile.data.remote.models.MergedTodayAndLastWeekData;
import com.hp.printosmobile.data.remote.models.RealtimeActualVsTargetDataV2;
import com.hp.printosmobile.data.remote.models.RealtimeActualVsTargetGraphData;
import com.hp.printosmobile.data.remote.models.RealtimeManyDataV2;
import com.hp.printosmobile.data.remote.models.RealtimeTargetManyDataV2;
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

    /**
     * The site's shifts now: whether it has shifts, today's day shift and the current one.
     * localTime is the device's time-zone offset.
     */
    @GET(ApiConstants.REALTIME_ACTIVE_SHIFTS)
    Observable<Response<ActiveShiftsData>> getActiveShifts(@Query("bu") String businessUnit,
                                                           @Query("devices") List<String> serialNumbers,
                                                           @Query("localTime") String localTime);

    /**
     * The last software version of each device of the organization.
     */
    @GET(ApiConstants.DEVICES_INFO_SW_VERSION)
    Observable<Response<DevicesInfoSwVersion>> getDevicesSWData(@Query("localTime") String localTime);

    /**
     * Today's (or this shift's, with comparison) print volume targets of each device and of the
     * whole selection (device "selected").
     */
    @GET(ApiConstants.REALTIME_TRACKING_TARGET_V2)
    Observable<Response<RealtimeTargetManyDataV2>> getTargetDataV2(@Query("bu") String businessUnit,
                                                                   @Query("devices") List<String> serialNumbers,
                                                                   @Query("item") String item,
                                                                   @Query("unit") String unit,
                                                                   @Query("comparison") boolean isComparison,
                                                                   @Query("unitSystem") String unitSystem,
                                                                   @Query("isDefaultUnitSystem") boolean isDefaultUnitSystem,
                                                                   @Query("localTime") String localTime);

    /**
     * Today's (or this shift's) real-time figures of each device and of the whole selection
     * (device "selected").
     */
    @GET(ApiConstants.REALTIME_TRACKING_MANY_V2)
    Observable<Response<RealtimeManyDataV2>> getPrintVolumeDataV2(@Query("bu") String businessUnit,
                                                                  @Query("devices") List<String> serialNumbers,
                                                                  @Query("item") String item,
                                                                  @Query("unit") String unit,
                                                                  @Query("comparison") boolean isComparison,
                                                                  @Query("unitSystem") String unitSystem,
                                                                  @Query("isDefaultUnitSystem") boolean isDefaultUnitSystem,
                                                                  @Query("localTime") String localTime);

    /**
     * Today's cumulative print volume per hour beside the same day last week.
     */
    @GET(ApiConstants.REALTIME_GRAPH_API)
    Observable<Response<MergedTodayAndLastWeekData>> getRealtimeTodayVsWeekData(@Query("bu") String businessUnit,
                                                                               @Query("devices") List<String> serialNumbers,
                                                                               @Query("merged") boolean merged,
                                                                               @Query("comparison") boolean isComparison,
                                                                               @Query("unitSystem") String unitSystem,
                                                                               @Query("localTime") String localTime);

    /**
     * The jobs a press completed today (or this shift).
     */
    @GET(ApiConstants.REALTIME_TRACKING_MANY_COMPLETED_JOBS)
    Observable<Response<List<CompletedJobsData>>> getCompletedJobsData(@Query("comparison") boolean isComparison,
                                                                      @Query("devices") String serialNumber,
                                                                      @Query("localTime") String localTime);

    /**
     * Print volume against target of the last days (or shifts), numberOfPrevPeriods of them before
     * the current one.
     */
    @GET(ApiConstants.REALTIME_TRACKING_ACTUAL_VS_TARGET_V2)
    Observable<Response<RealtimeActualVsTargetDataV2>> getActualVsTargetDataV2(@Query("bu") String businessUnit,
                                                                              @Query("devices") List<String> serialNumbers,
                                                                              @Query("item") String item,
                                                                              @Query("unit") String unit,
                                                                              @Query("numberOfPrevPeriods") String numberOfPrevPeriods,
                                                                              @Query("shift") boolean isShift,
                                                                              @Query("unitSystem") String unitSystem,
                                                                              @Query("comparison") boolean isComparison,
                                                                              @Query("localTime") String localTime);

    /**
     * The print volume of each of the last days beside the same day a week before.
     */
    @GET(ApiConstants.REALTIME_TRACKING_ACTUAL_VS_TARGET_GRAPH)
    Observable<Response<RealtimeActualVsTargetGraphData>> getActualVsTargetGraphData(@Query("bu") String businessUnit,
                                                                                    @Query("devices") List<String> serialNumbers,
                                                                                    @Query("numberOfPrevPeriods") String numberOfPrevPeriods,
                                                                                    @Query("unitSystem") String unitSystem,
                                                                                    @Query("localTime") String localTime);
}
