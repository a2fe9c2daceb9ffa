package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.InsightsData;
import com.hp.printosmobile.data.remote.models.kz.KZFavorites;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The performance insights (top 5 jams and failures) and the knowledge zone's favourites and
 * ratings.
 */
public interface InsightsService {

    /**
     * The top reasons of one KPI ("jam" or "failure") of the unit's presses between two dates
     * (yyyy-MM-dd).
     */
    @GET(ApiConstants.INSIGHTS_API)
    Observable<Response<InsightsData>> getTop5Data(@Query("bu") String businessUnit,
                                                   @Query("kpi") String kpi,
                                                   @Query("devices") List<String> serialNumbers,
                                                   @Query("from") String fromDate,
                                                   @Query("to") String toDate,
                                                   @Query("org") String orgId);

    /**
     * One page of the user's favourite knowledge-zone items of a business unit; offset is the
     * page's number, 1 for the first.
     */
    @GET(ApiConstants.KNOWLEDGE_ZONE_FAVORITES)
    Observable<Response<KZFavorites>> getFavorites(@Query("bu") String businessUnit,
                                                   @Query("limit") int pageSize,
                                                   @Query("offset") int offset,
                                                   @Query("formats") List<String> supportedFormats);

    @POST(ApiConstants.KNOWLEDGE_ZONE_SET_FAVORITE)
    Observable<Response<ResponseBody>> setFavorite(@Query("assetId") String assetId,
                                                   @Query("bu") String businessUnit);

    @DELETE(ApiConstants.KNOWLEDGE_ZONE_FAVORITES)
    Observable<Response<ResponseBody>> removeFavorite(@Query("assetId") String assetId,
                                                      @Query("bu") String businessUnit);

    /**
     * Rates an item from 1 (poor) to 5 (excellent).
     */
    @POST(ApiConstants.KNOWLEDGE_ZONE_RATE_ITEM)
    Observable<Response<ResponseBody>> rateItem(@Query("assetId") String assetId,
                                                @Query("bu") String businessUnit,
                                                @Query("rating") int rating);
}
