/*
 * Declares the Retrofit calls for the personal advisor. One GET fetches the advices for a business
 * unit and a list of presses, and three calls change what the user sees: liking an advice,
 * suppressing one, or unhiding all. Each call returns an RxJava Observable of a Retrofit Response,
 * so an HTTP error status arrives as a Response to inspect rather than as an error event.
 */
package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.PersonalAdvisorData;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The personal advisor: the advices of the presses, and the user's likes and hidden advices.
 */
public interface PersonalAdvisorService {

    /**
     * Each serial number in the list goes as its own repeated devices parameter, and a null list
     * or business unit leaves that parameter out.
     */
    @GET(ApiConstants.PERSONAL_ADVISOR_API)
    Observable<Response<PersonalAdvisorData>> getAdvices(@Query("bu") String businessUnit,
                                                         @Query("devices") List<String> serialNumbers);

    /**
     * Works on one advice of one press, so the device parameter is a single serial number. The
     * answer is a raw ResponseBody, so callers go by the status alone.
     */
    @PUT(ApiConstants.PERSONAL_ADVISOR_LIKE_API)
    Observable<Response<ResponseBody>> likeAdvice(@Path("adviceId") String adviceId,
                                                  @Query("device") String serialNumber,
                                                  @Query("like") boolean like);

    @PUT(ApiConstants.PERSONAL_ADVISOR_SUPPRESS_API)
    Observable<Response<ResponseBody>> suppressAdvice(@Path("adviceId") String adviceId,
                                                      @Query("device") String serialNumber);

    /**
     * Shows again every advice the user hid on these presses.
     */
    @DELETE(ApiConstants.PERSONAL_ADVISOR_UNHIDE_ALL_API)
    Observable<Response<ResponseBody>> unhideAllAdvices(@Query("devices") List<String> serialNumbers);
}
