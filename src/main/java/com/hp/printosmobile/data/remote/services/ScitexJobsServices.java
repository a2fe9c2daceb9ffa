/*
 * Declares one Retrofit POST that fetches Scitex jobs as an RxJava Observable of a Retrofit
 * Response.
 */
package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.scitexjobs.ScitexJobRequestBody;
import com.hp.printosmobile.data.remote.models.scitexjobs.ScitexJobsData;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Scitex jobs: the body says which presses, dates, rows, search and job-size segment.
 */
public interface ScitexJobsServices {

    /**
     * The unit system rides in the query string, and a null value drops it. The filters travel as
     * the serialized request body.
     */
    @POST(ApiConstants.SCITEX_JOBS_API)
    Observable<Response<ScitexJobsData>> getScitexJobs(@Query("unitSystem") String unitSystem,
                                                       @Body ScitexJobRequestBody body);
}
