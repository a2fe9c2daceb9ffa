package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.JobPrintingAttemptData;
import com.hp.printosmobile.data.remote.models.JobPrintingAttemptPerDeviceData;
import com.hp.printosmobile.data.remote.models.jobs.JobsChartsData;
import com.hp.printosmobile.data.remote.models.jobs.JobsListData;
import com.hp.printosmobile.data.remote.models.jobs.JobsSummaryData;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Indigo jobs: the summary cards, the jobs-vs-impressions chart, the jobs list and the print
 * attempts. Dates go out as "yyyy-MM-dd HH:mm:ss"; each serial is its own devices= parameter, and
 * Retrofit leaves out a parameter whose argument is null.
 */
public interface JobsServices {

    @GET(ApiConstants.JOBS_SUMMARY_API)
    Observable<Response<JobsSummaryData>> getJobsSummary(@Query("devices") List<String> deviceIds,
                                                         @Query("from") String from,
                                                         @Query("to") String to,
                                                         @Query("org") String orgId);

    /**
     * period is the chart's time unit, e.g. "Day".
     */
    @GET(ApiConstants.JOBS_CHARTS_API)
    Observable<Response<JobsChartsData>> getJobsChart(@Query("devices") List<String> deviceIds,
                                                      @Query("to") String to,
                                                      @Query("rollupBy") String period,
                                                      @Query("from") String from,
                                                      @Query("org") String orgId);

    /**
     * The three flags keep only the jobs of one summary card. The page is the jobs from offset up
     * to, not including, end, in the order of sortCol and order ("ASC" or "DESC").
     */
    @GET(ApiConstants.JOBS_LIST_API)
    Observable<Response<JobsListData>> getJobsList(@Query("devices") List<String> deviceIds,
                                                   @Query("withAttempts") boolean withAttempts,
                                                   @Query("withFailures") boolean withFailures,
                                                   @Query("lowProductivity") boolean lowProductivity,
                                                   @Query("search") String search,
                                                   @Query("sortCol") String sortCol,
                                                   @Query("order") String order,
                                                   @Query("from") String from,
                                                   @Query("to") String to,
                                                   @Query("offset") int offset,
                                                   @Query("end") int end,
                                                   @Query("org") String orgId);

    /**
     * The attempts from index from up to, not including, index to, sorted by sortColumn in sort
     * order ("ASC" or "DESC").
     */
    @GET(ApiConstants.JOBS_PRINTING_ATTEMPT_API)
    Observable<Response<JobPrintingAttemptData>> getJobsPrintingAttempts(@Query("serials") List<String> serials,
                                                                         @Query("from") int from,
                                                                         @Query("to") int to,
                                                                         @Query("sort") String sort,
                                                                         @Query("sortColumn") String sortColumn);

    /**
     * Today's attempts per press; with shift, those of the current shift.
     */
    @GET(ApiConstants.JOBS_PRINTING_ATTEMPT_NUMBER_PER_PRESS_API)
    Observable<Response<JobPrintingAttemptPerDeviceData>> getJobsPrintingAttemptsNumberPerDevice(@Query("serials") List<String> serials,
                                                                                                 @Query("shift") boolean shift);
}
