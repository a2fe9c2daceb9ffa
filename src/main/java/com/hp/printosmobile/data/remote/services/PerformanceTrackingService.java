package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.ReportData;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The weekly performance reports of the selected presses. Each serial number goes as its own
 * repeated "devices" parameter; a null argument leaves its parameter out.
 */
public interface PerformanceTrackingService {

    /**
     * The daily values of each KPI of the business unit's overall score, from offset days back
     * (a negative number) until today.
     */
    @GET(ApiConstants.PERFORMANCE_TRACKING_WEEKLY_OVERALL_REPORT_API)
    Observable<Response<ReportData>> getOverallReport(@Query("bu") String businessUnit,
                                                      @Query("devices") List<String> serialNumbers,
                                                      @Query("offset") int offset,
                                                      @Query("org") String orgId);

    /**
     * The report of one KPI at a resolution ("Day", "Week"...) in a unit, from offset days back.
     */
    @GET(ApiConstants.SCOREABLE_API_V2)
    Observable<Response<ReportDataV2>> getKpiReportV2(@Path("kpiName") String kpiName,
                                                      @Query("bu") String businessUnit,
                                                      @Query("isShift") boolean isShift,
                                                      @Query("devices") List<String> serialNumbers,
                                                      @Query("offset") int offset,
                                                      @Query("resolution") String resolution,
                                                      @Query("unit") String unit,
                                                      @Query("unitSystem") String unitSystem,
                                                      @Query("org") String orgId);

    /**
     * The last numberOfWeeks weeks, each with the scores of its KPIs.
     */
    @GET(ApiConstants.PERFORMANCE_TRACKING_WEEKLY_REPORT_API_V2)
    Observable<Response<WeeklyDataV2>> getWeeklyReport(@Query("bu") String businessUnit,
                                                       @Query("devices") List<String> serialNumbers,
                                                       @Query("weeks") int numberOfWeeks,
                                                       @Query("endDate") String endDate,
                                                       @Query("unitSystem") String unitSystem,
                                                       @Query("site") String siteId,
                                                       @Query("lang") String language,
                                                       @Query("org") String orgId,
                                                       @Query("withExplanation") boolean withExplanation);
}
