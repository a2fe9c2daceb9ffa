package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.data.remote.models.kz.KZSearchResult;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The knowledge zone's content: the business units it has content for, the recommended items of a
 * unit, search, and one item by its id. Favourites and ratings are in InsightsService.
 */
public interface KnowledgeZoneService {

    /**
     * The knowledge-zone names of the business units that have content.
     */
    @GET(ApiConstants.KNOWLEDGE_ZONE_BU)
    Observable<Response<List<String>>> getBusinessUnits();

    @GET(ApiConstants.KNOWLEDGE_ZONE_RECOMMENDED_CONTENT)
    Observable<Response<List<KZItem>>> getRecommendedContent(@Query("bu") String businessUnit,
                                                             @Query("formats") List<String> supportedFormats);

    /**
     * One page of the items of the unit that match the query.
     */
    @GET(ApiConstants.KNOWLEDGE_ZONE_SEARCH)
    Observable<Response<KZSearchResult>> search(@Query("bu") String businessUnit,
                                                @Query("query") String query,
                                                @Query("limit") int pageSize,
                                                @Query("offset") int offset,
                                                @Query("formats") List<String> supportedFormats);

    @GET(ApiConstants.KNOWLEDGE_ZONE_ASSET)
    Observable<Response<KZItem>> getAsset(@Query("id") String assetId,
                                          @Query("bu") String businessUnit);
}
