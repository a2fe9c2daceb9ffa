package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.lfprojobs.LFProJobsListData;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * LF Pro (Latex) jobs: the summary counts, the jobs list with costs and its CSV export. from and
 * to are UTC "yyyy-MM-dd HH:mm:ss"; each serial is its own serials= parameter. result keeps only
 * the jobs of one outcome ("Completed", "Canceled by printer", "Canceled by user"); null keeps all.
 */
public interface LFProJobsServices {

    /**
     * The body is the summary JSON, read by the caller.
     */
    @GET(ApiConstants.LFPRO_JOBS_SUMMARY_API)
    Observable<Response<ResponseBody>> getJobsSummary(@Query("serials") List<String> serials,
                                                      @Query("from") String from,
                                                      @Query("to") String to,
                                                      @Query("finishedOnly") boolean finishedOnly,
                                                      @Query("includePrinterRoutines") boolean includePrinterRoutines,
                                                      @Query("dimension") boolean dimension);

    /**
     * The jobs from index start up to, not including, index end, in the order of orderBy and
     * sort ("ASC" or "DESC").
     */
    @GET(ApiConstants.LFPRO_JOBS_LIST_API)
    Observable<Response<LFProJobsListData>> getJobsList(@Query("from") String from,
                                                        @Query("to") String to,
                                                        @Query("start") int start,
                                                        @Query("end") int end,
                                                        @Query("serials") List<String> serials,
                                                        @Query("sort") String sort,
                                                        @Query("orderBy") String orderBy,
                                                        @Query("search") String search,
                                                        @Query("result") String result,
                                                        @Query("finishedOnly") boolean finishedOnly,
                                                        @Query("unitSystem") String unitSystem,
                                                        @Query("siteId") String siteId,
                                                        @Query("includePrinterRoutines") boolean includePrinterRoutines,
                                                        @Query("dimension") boolean dimension);

    /**
     * The same jobs as getJobsList, all of them, as a CSV file.
     */
    @GET(ApiConstants.LFPRO_JOBS_CSV_Download_API)
    Call<ResponseBody> getCSVDownload(@Query("from") String from,
                                      @Query("to") String to,
                                      @Query("serials") List<String> serials,
                                      @Query("sort") String sort,
                                      @Query("orderBy") String orderBy,
                                      @Query("search") String search,
                                      @Query("result") String result,
                                      @Query("finishedOnly") boolean finishedOnly,
                                      @Query("withCost") boolean withCost,
                                      @Query("siteId") String siteId,
                                      @Query("withHeader") boolean withHeader,
                                      @Query("includePrinterRoutines") boolean includePrinterRoutines,
                                      @Query("dimension") boolean dimension);
}
