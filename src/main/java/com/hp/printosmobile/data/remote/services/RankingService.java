package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.LikersData;
import com.hp.printosmobile.data.remote.models.RankBreakdownData;
import com.hp.printosmobile.data.remote.models.RankedNamesData;
import com.hp.printosmobile.data.remote.models.RankingLeaderboardBody;
import com.hp.printosmobile.data.remote.models.SiteRankingData;
import java.util.List;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The weekly ranking of sites.
 */
public interface RankingService {
    /**
     * The site's rank this week for a business unit, with texts in the language.
     */
    @GET(ApiConstants.SITE_RANKING_API)
    Observable<Response<SiteRankingData>> getSiteRankingData(@Query("siteId") String siteId,
                                                             @Query("bu") String businessUnit,
                                                             @Query("lang") String language,
                                                             @Query("orgId") String channelOrgId);

    /**
     * The leaderboard of an area (worldwide, region, sub-region) for a week: the ranks from page to
     * pageSize (the callers pass a window of ranks, or one rank to refresh a row).
     */
    @GET(ApiConstants.RANKING_LEADERBOARD_API)
    Observable<Response<RankingLeaderboardData>> getRankingLeaderboardData(@Query("orgId") String orgId,
                                                                           @Query("siteId") String siteId,
                                                                           @Query("year") Integer year,
                                                                           @Query("week") Integer week,
                                                                           @Query("rankType") String rankAreaKey,
                                                                           @Query("page") int page,
                                                                           @Query("pageSize") int pageSize,
                                                                           @Query("channelOrgId") String channelOrgId);

    /**
     * The admin's leaderboard of one ranked area (a region, sub-region or country).
     */
    @GET(ApiConstants.RANKING_LEADERBOARD_ADMIN_API)
    Observable<Response<RankingLeaderboardData>> getAdminRankingLeaderboardData(@Query("rankType") String rankTypeKey,
                                                                                @Query("rankTypeValue") String rankTypeValue,
                                                                                @Query("page") int page,
                                                                                @Query("pageSize") int pageSize,
                                                                                @Query("lang") String language,
                                                                                @Query("channelOrgId") String channelOrgId);

    /**
     * The names of the ranked regions, sub-regions and countries.
     */
    @GET(ApiConstants.RANKING_LEADERBOARD_ADMIN_RANKED_NAMES_API)
    Observable<Response<RankedNamesData>> getRankedNames(@Query("lang") String language,
                                                         @Query("channelOrgId") String channelOrgId);

    /**
     * The site's rank history of the last weeks.
     */
    @GET(ApiConstants.RANK_BREAKDOWN_API)
    Observable<Response<RankBreakdownData>> getRankingBreakdownData(@Query("type") String type,
                                                                    @Query("weekOffset") int weekOffset,
                                                                    @Query("lang") String language,
                                                                    @Query("channelOrgId") String channelOrgId);

    /**
     * Who gave the likes with these ids.
     */
    @GET(ApiConstants.RANKING_LEADERBOARD_GET_LIKES_API)
    Observable<Response<List<LikersData>>> getListOfLikesData(@Query("likeIds") List<Long> likeIds,
                                                              @Query("channelOrgId") String channelOrgId);

    /**
     * Likes a site's rank of a week; countryCode is the country of the liking user's site.
     */
    @POST(ApiConstants.RANKING_LEADERBOARD_LIKE_API)
    Observable<Response<Void>> likeItem(@Query("orgId") String orgId,
                                        @Query("siteId") String siteId,
                                        @Query("year") int year,
                                        @Query("week") int week,
                                        @Query("likeType") String likeType,
                                        @Query("countryCode") String countryCode,
                                        @Query("channelOrgId") String channelOrgId);

    @POST(ApiConstants.RANKING_LEADERBOARD_DISLIKE_API)
    Observable<Response<Void>> dislikeItem(@Query("orgId") String orgId,
                                           @Query("siteId") String siteId,
                                           @Query("year") int year,
                                           @Query("week") int week,
                                           @Query("channelOrgId") String channelOrgId);

    @POST(ApiConstants.REQUEST_LEADERBOARD_PERMISSION_API)
    Observable<Response<Void>> requestLeaderboardPermission();

    /**
     * Saves the organization's leaderboard status.
     */
    @PUT(ApiConstants.ORGANIZATION_SETTINGS_API)
    Observable<Response<Void>> disableLeaderboard(@Body RankingLeaderboardBody body,
                                                  @Query("channelOrgId") String channelOrgId);
}
