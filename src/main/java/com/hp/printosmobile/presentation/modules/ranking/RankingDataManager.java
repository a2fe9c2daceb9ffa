/*
 * Turns ranking service calls into view models for the ranking screens. Each public static method
 * takes the ranking service from the application's API services provider, gets an Rx Observable of
 * a Retrofit Response and maps it into view models or hands it back unchanged. Ranked names and
 * rank breakdown go through ApiCacheUtils.getCacheAndUpdate under one shared cache key, and that
 * cache is first cleared when its language- or type-based cache id has changed. Leaderboard, likes
 * and like or dislike calls skip the cache. Most requests pass MainActivity.channelOrgID, and
 * parsing reads the PrintOSPreferences and BusinessUnitManager singletons, so these must be ready
 * before any call.
 */
package com.hp.printosmobile.presentation.modules.ranking;

import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.cache.ApiCacheUtils;
import com.hp.printosmobile.data.remote.models.LikersData;
import com.hp.printosmobile.data.remote.models.RankBreakdownData;
import com.hp.printosmobile.data.remote.models.RankedNamesData;
import com.hp.printosmobile.data.remote.models.RankingLeaderboardBody;
import com.hp.printosmobile.data.remote.models.RankingLeaderboardStatus;
import com.hp.printosmobile.data.remote.services.RankingLeaderboardData;
import com.hp.printosmobile.data.remote.services.RankingService;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.MainActivity;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.LikersViewModel;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter.LeaderboardFilter;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter.RankedNamesViewModel;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds only constants and static methods, so no state is kept between calls apart from what the
 * cache utilities and singletons keep.
 */
public class RankingDataManager {

    private static final String TAG = "RankingDataManager";
    /**
     * Takes one %s, filled by getCountryFlagUrl with the lower-cased country code.
     */
    private static final String COUNTRY_FLAG_URL_FORMAT = "https://cdn.flags.example/images/flags/w160/%s.png";

    /**
     * Passed to getRankingBreakdownData as its week argument; public so other classes can use the
     * same value.
     */
    public static final int WEEK_OFFSET = 16;
    /**
     * A leaderboard position at or below this counts as top: position 5 is in the top list,
     * position 6 is not.
     */
    private static final int TOP_LIST = 5;
    /**
     * Used as the page size with page 1 for the admin leaderboard, so all rows up to this count
     * come back in a single page.
     */
    private static final int RANKING_ADMIN_LEADERBOARD_MAX = 99999;
    /**
     * Holds the same text as RANK_BREAKDOWN_CACHE_KEY, which is the key this class passes for
     * ranked names too, so both share one cache entry key.
     */
    public static final String RANKED_NAMES_CACHE_KEY = "rank_cache";
    /**
     * Filled with the current language, so switching language makes didCacheIDChange report a
     * change and the cache gets cleared.
     */
    private static final String RANKED_NAMES_CACHE_ID_FORMAT = "ranked_names_cache_%s";
    private static final String RANK_BREAKDOWN_CACHE_KEY = "rank_cache";
    private static final String RANK_BREAKDOWN_CACHE_ID_KEY = "rank_cache_id";
    /**
     * Filled with type then language, for example type "X" and language "en" give
     * "rank_cache_X_en"; a change in either clears the cache before the request.
     */
    private static final String RANK_BREAKDOWN_CACHE_ID_FORMAT = "rank_cache_%s_%s";//type_language

    /**
     * Returns the raw Void response, so callers judge success from its status alone.
     */
    public static Observable<Response<Void>> requestRankingLeaderboardPermission() {
        return PrintOSApplication.getApiServicesProvider().getRankingService()
                .requestLeaderboardPermission();
    }

    /**
     * Sends a body whose status is DISABLED, scoped to the channel organization.
     */
    public static Observable<Response<Void>> disableRankingLeaderboard() {
        RankingLeaderboardBody body = new RankingLeaderboardBody();
        body.setRankingLeaderboardStatus(RankingLeaderboardStatus.DISABLED);
        return PrintOSApplication.getApiServicesProvider().getRankingService()
                .disableLeaderboard(body, MainActivity.channelOrgID);
    }


    /**
     * Reads the stored language, clears the shared cache when the language-based id changed, then
     * asks getCacheAndUpdate for cached and fresh data and maps each emitted response to filter
     * lists.
     */
    public static Observable<RankedNamesViewModel> getRankedNames() {
        RankingService rankingService = PrintOSApplication.getApiServicesProvider().getRankingService();
        String language = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getLanguage();
        // Because the cache key is shared, clearing here also drops any cached breakdown data.
        if (ApiCacheUtils.didCacheIDChange(RANKED_NAMES_CACHE_ID_FORMAT,String.format(RANKED_NAMES_CACHE_ID_FORMAT,language))){
            ApiCacheUtils.clearApiCache(RANK_BREAKDOWN_CACHE_KEY);//same as rank breakdown
        }
        Observable<Response<RankedNamesData>> Rankingobservable = rankingService.getRankedNames(language, MainActivity.channelOrgID);
        // The anonymous TypeReference keeps the generic type so Jackson can read a cached copy
        // back as RankedNamesData.
        return ApiCacheUtils.getCacheAndUpdate(Rankingobservable, RANK_BREAKDOWN_CACHE_KEY, new TypeReference<RankedNamesData>() {
        })
                .map(response -> {
                    // A null, unsuccessful or body-less response maps to null, so subscribers must
                    // handle a null view model.
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        return parseRankedNamesData(response.body());
                    }
                    return null;
                });
    }

    /**
     * Builds three filter lists from the server names. Regions always start with the worldwide
     * filter, so that list has at least one entry even when no regions arrive. Sub-regions and
     * countries become empty lists, not null, when their source is null.
     */
    private static RankedNamesViewModel parseRankedNamesData(RankedNamesData data) {
        RankedNamesViewModel rankedNamesViewModel = new RankedNamesViewModel();
        rankedNamesViewModel.setRegions(new ArrayList<>());
        LeaderboardFilter worldFilter = getWorldFilter();
        rankedNamesViewModel.getRegions().add(worldFilter);
        if (data.getRegionNames() != null) {
            for (RankedNamesData.RankedName namedData : data.getRegionNames()) {
                LeaderboardFilter leaderboardFilter = new LeaderboardFilter();
                leaderboardFilter.setRankDisplayName(namedData.getName());
                leaderboardFilter.setRankType(RankingViewModel.RankAreaType.REGION);
                leaderboardFilter.setRankTypeValue(namedData.getKey());
                rankedNamesViewModel.getRegions().add(leaderboardFilter);
            }
        }

        rankedNamesViewModel.setSubRegions(new ArrayList<>());
        if (data.getSubRegionNames() != null) {
            for (RankedNamesData.RankedName namedData : data.getSubRegionNames()) {
                LeaderboardFilter leaderboardFilter = new LeaderboardFilter();
                leaderboardFilter.setRankDisplayName(namedData.getName());
                leaderboardFilter.setRankType(RankingViewModel.RankAreaType.SUB_REGION);
                leaderboardFilter.setRankTypeValue(namedData.getKey());
                rankedNamesViewModel.getSubRegions().add(leaderboardFilter);
            }
        }

        rankedNamesViewModel.setCountries(new ArrayList<>());
        if (data.getCountryNames() != null) {
            for (RankedNamesData.CountryName countryName : data.getCountryNames()) {
                LeaderboardFilter leaderboardFilter = new LeaderboardFilter();
                // Country entries nest name and key inside a RankedName, next to the country code
                // that gives the flag icon.
                leaderboardFilter.setRankDisplayName(countryName.getRankedName().getName());
                leaderboardFilter.setRankType(RankingViewModel.RankAreaType.COUNTRY);
                leaderboardFilter.setRankTypeValue(countryName.getRankedName().getKey());
                leaderboardFilter.setIconUrl(getCountryFlagUrl(countryName.getCountryCode()));
                rankedNamesViewModel.getCountries().add(leaderboardFilter);
            }
        }
        return rankedNamesViewModel;
    }

    /**
     * Follows the same cache flow as getRankedNames, but the cache id also holds the breakdown
     * type, and the request sends WEEK_OFFSET.
     */
    public static Observable<List<RankBreakdownViewModel>> getBreakdownRankData(String type) {
        RankingService rankingService = PrintOSApplication.getApiServicesProvider().getRankingService();
        String language = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getLanguage();
        if (ApiCacheUtils.didCacheIDChange(RANK_BREAKDOWN_CACHE_ID_KEY,String.format(RANK_BREAKDOWN_CACHE_ID_FORMAT,type,language))){
            ApiCacheUtils.clearApiCache(RANK_BREAKDOWN_CACHE_KEY);
        }
        Observable<Response<RankBreakdownData>> Rankingobservable = rankingService.getRankingBreakdownData(type, WEEK_OFFSET, language, MainActivity.channelOrgID);
        return ApiCacheUtils.getCacheAndUpdate(Rankingobservable, RANK_BREAKDOWN_CACHE_KEY, new TypeReference<RankBreakdownData>() {
        }).map(new Func1<Response<RankBreakdownData>, List<RankBreakdownViewModel>>() {
            @Override
            public List<RankBreakdownViewModel> call(Response<RankBreakdownData> rankBreakdownDataResponse) {
                // As with ranked names, any failed or empty response maps to null instead of an
                // error.
                if (rankBreakdownDataResponse != null && rankBreakdownDataResponse.isSuccessful() && rankBreakdownDataResponse.body() != null) {
                    return parseData(rankBreakdownDataResponse.body());
                }
                return null;
            }
        });
    }

    /**
     * Returns null when the server sent no rank list. Otherwise it turns each known area type's
     * history into dated items, drops unranked weeks at both ends, fills unranked gaps inside,
     * keeps only areas with at least one usable week and sorts the result with the view model's
     * comparator.
     */
    private static List<RankBreakdownViewModel> parseData(RankBreakdownData rankBreakdownData) {
        if (rankBreakdownData.getRankDataList() == null) {
            return null;
        }
        List<RankBreakdownViewModel> finalList = new ArrayList<>();
        for (RankBreakdownData.RankData rankData : rankBreakdownData.getRankDataList()) {
            RankingViewModel.RankAreaType rankAreaType = RankingViewModel.RankAreaType.from(rankData.getType());
            // Area types that RankAreaType.from cannot map are skipped, as are areas with no
            // history.
            if (rankAreaType == RankingViewModel.RankAreaType.UNKNOWN)
                continue;
            if (rankData.getHistoryList() == null || rankData.getHistoryList().size() == 0) {
                continue;
            }
            RankBreakdownViewModel rankBreakdownViewModel = new RankBreakdownViewModel();
            rankBreakdownViewModel.setName(rankData.getName() == null ? "" : rankData.getName());
            rankBreakdownViewModel.setType(rankAreaType);
            List<RankBreakdownViewModel.RankHistoryItem> historyRankItems = new ArrayList<>();
            // Turns true once any week of this area yields a usable value; until then unranked
            // weeks are not kept, and an area where it stays false is left out at the end.
            boolean validItem = false;
            for (int i = 0; i < rankData.getHistoryList().size(); i++) {
                RankBreakdownData.History history = rankData.getHistoryList().get(i);
                RankBreakdownViewModel.RankHistoryItem rankHistoryItem = new RankBreakdownViewModel.RankHistoryItem();
                int week = history.getWeek();
                int year = history.getYear();
                Integer offset = history.getOffset();
                // Builds the item date as the first day of the year moved forward by week - 1
                // weeks, so week 3 lands two weeks after the start of its year.
                Date startDate = HPDateUtils.parseDate("01-01-" + year, "dd-MM-yyyy");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                calendar.add(Calendar.WEEK_OF_YEAR, week - 1);
                rankHistoryItem.setDate(calendar.getTime());
                // -1 with NO_DATA marks a week without a rank; the branches below replace both
                // only for usable weeks.
                int value = -1;
                RankBreakdownViewModel.RankValueTypeEnum rankValueTypeEnum = RankBreakdownViewModel.RankValueTypeEnum.RANK_VALUE_NO_DATA;

                // Below the threshold but not below the total threshold: the week shows the
                // lower-third value instead of an exact position.
                if (history.isLowerThanThreshold() && !history.isLowerThanTotalThreshold()) {
                    value = history.getLowerThirdValue();
                    rankValueTypeEnum = RankBreakdownViewModel.RankValueTypeEnum.RANK_VALUE_LOWER_THIRD;
                    validItem = true;
                } else if (history.getPosition() != null) {
                    // A position counts only when the week is not below the total threshold; its
                    // type depends on whether the server sent an offset.
                    if (!history.isLowerThanTotalThreshold()) {
                        validItem = true;
                        value = history.getPosition();
                        rankValueTypeEnum = offset == null ? RankBreakdownViewModel.RankValueTypeEnum.RANK_VALUE_NO_OFFSET : RankBreakdownViewModel.RankValueTypeEnum.RANK_VALUE_WITH_OFFSET;
                    }
                }

                // Drops an unranked week only while no usable week has been seen, so leading gaps
                // vanish but later ones stay as -1. For weeks [none, 5, none, 7, none] this keeps
                // [5, -1, 7, -1].
                if (!(value == -1 && validItem == false)) {

                    rankHistoryItem.setRankValue(value);
                    rankHistoryItem.setRankValueTypeEnum(rankValueTypeEnum);
                    rankHistoryItem.setTotal(history.getTotal());
                    rankHistoryItem.setWeek(history.getWeek());
                    rankHistoryItem.setYear(history.getYear());
                    rankHistoryItem.setName(history.getName());
                    rankHistoryItem.setLowerThanThreshold(history.isLowerThanThreshold());
                    rankHistoryItem.setLowerThanTotalThreshold(history.isLowerThanTotalThreshold());
                    // A missing offset is stored as 0.
                    rankHistoryItem.setOffset(history.getOffset() == null ? 0 : history.getOffset());
                    rankHistoryItem.setLowerThirdValue(history.getLowerThirdValue());
                    rankHistoryItem.setTop(history.isTop());
                    historyRankItems.add(rankHistoryItem);
                }
            }
            // Walks backward, skipping -1 items until the first ranked one from the end, then
            // keeps everything; inserting at index 0 keeps the original order. The example above
            // becomes [5, -1, 7].
            List<RankBreakdownViewModel.RankHistoryItem> finalHistoryRankItems = new ArrayList<>();//and now drop the trailing items without a rank
            boolean shouldMoveToFirstInHistory = true;
            for (int i = historyRankItems.size() - 1; i >= 0; i--) {
                if (historyRankItems.get(i).getRankValue() == -1 && shouldMoveToFirstInHistory) {
                    continue;
                }
                finalHistoryRankItems.add(0, historyRankItems.get(i));
                shouldMoveToFirstInHistory = false;
            }

            // Only inner gaps remain now. Previous is the item just before, which may already have
            // been filled on an earlier pass; next is the first ranked item at or after this one.
            for (int i = 0; i < finalHistoryRankItems.size(); i++) {
                RankBreakdownViewModel.RankHistoryItem rankHistoryItem = finalHistoryRankItems.get(i);
                if (rankHistoryItem.getRankValue() == -1) {
                    RankBreakdownViewModel.RankHistoryItem previous = i - 1 >= 0 ? finalHistoryRankItems.get(i - 1) : null;
                    RankBreakdownViewModel.RankHistoryItem next = null;
                    for (int j = i; j < finalHistoryRankItems.size(); j++) {
                        if (finalHistoryRankItems.get(j).getRankValue() != -1) {
                            next = finalHistoryRankItems.get(j);
                            break;
                        }
                    }
                    if (previous == null) { // when the previous week is not there, use next one
                        if (next == null) {// there should always be at least one next
                            rankHistoryItem.setRankValue(0);// should never get here...
                        } else {
                            rankHistoryItem.setRankValue(next.getRankValue());
                        }
                    } else if (next == null) {// when the next week is not there, use previous one
                        rankHistoryItem.setRankValue(previous.getRankValue());
                    } else {// when both exists, use their average rounded up
                        // Example: between 5 and 8 this gives (8 + 5 + 1) / 2 = 7. For [5, -1, -1,
                        // 9] the first gap becomes 7, then the second uses 7 and 9 to become 8.
                        rankHistoryItem.setRankValue((next.getRankValue() + previous.getRankValue() + 1) / 2);
                    }
                }
            }

            rankBreakdownViewModel.setHistoryList(finalHistoryRankItems);
            // The history list is set either way, but the area is added only when some week was
            // usable.
            if (validItem) {
                finalList.add(rankBreakdownViewModel);
            }
        }
        Collections.sort(finalList, RankBreakdownViewModel.RANK_BREAKDOWN_COMPARATOR);
        return finalList;
    }

    /**
     * Requests one page of the leaderboard for the year, week and area type of myRankViewModel,
     * which must not be null because it is read right away. Parsing receives it so the caller's
     * own row can be marked.
     */
    public static Observable<List<RankingViewModel.SiteRankViewModel>> getRankingLeaderboardList(String orgId, RankingViewModel.SiteRankViewModel myRankViewModel, String siteID, int page, int page_size) {
        RankingService rankingService = PrintOSApplication.getApiServicesProvider().getRankingService();
        Observable<Response<RankingLeaderboardData>> leaderboardDataObservable = rankingService.getRankingLeaderboardData(orgId, siteID, myRankViewModel.getYear(), myRankViewModel.getWeek(), myRankViewModel.getRankAreaType().getKey(), page, page_size, MainActivity.channelOrgID);
        return leaderboardDataObservable.map(new Func1<Response<RankingLeaderboardData>, List<RankingViewModel.SiteRankViewModel>>() {
            @Override
            public List<RankingViewModel.SiteRankViewModel> call(Response<RankingLeaderboardData> body) {
                // An unsuccessful response maps to null; a successful one with no body also ends
                // as null inside parseLeaderboardData.
                if (body.isSuccessful()) {
                    return parseLeaderboardData(myRankViewModel, orgId, body.body());
                }
                return null;
            }
        });
    }

    /**
     * Asks for the filter's area type and value in one page sized RANKING_ADMIN_LEADERBOARD_MAX,
     * sending the language code rather than the language used by the cached calls.
     */
    public static Observable<List<RankingViewModel.SiteRankViewModel>> getRankingLeaderboardListForAdmin(LeaderboardFilter leaderboardFilter) {
        RankingService rankingService = PrintOSApplication.getApiServicesProvider().getRankingService();
        String language = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getLanguageCode();

        Observable<Response<RankingLeaderboardData>> leaderboardDataObservable = rankingService.getAdminRankingLeaderboardData(leaderboardFilter.getRankType().getKey(), leaderboardFilter.getRankTypeValue(), 1, RANKING_ADMIN_LEADERBOARD_MAX, language, MainActivity.channelOrgID);
        return leaderboardDataObservable.map(new Func1<Response<RankingLeaderboardData>, List<RankingViewModel.SiteRankViewModel>>() {
            @Override
            public List<RankingViewModel.SiteRankViewModel> call(Response<RankingLeaderboardData> body) {
                if (body.isSuccessful()) {
                    // Parsing with no own rank skips year, week, lower-third labels and own-row
                    // marking.
                    return parseLeaderboardData(null, null, body.body());
                }
                return null;
            }
        });
    }

    /**
     * Fetches the likers for the given like ids and maps each one to a LikersViewModel in server
     * order.
     */
    public static Observable<List<LikersViewModel>> getLikesList(List<Long> likeIds) {
        return PrintOSApplication.getApiServicesProvider().getRankingService().getListOfLikesData(likeIds, MainActivity.channelOrgID)
                .map(new Func1<Response<List<LikersData>>, List<LikersViewModel>>() {
                    @Override
                    public List<LikersViewModel> call(Response<List<LikersData>> body) {
                        // A failed, body-less or empty response maps to null, never to an empty
                        // list.
                        if (body == null || !body.isSuccessful() || body.body() == null || body.body().isEmpty()) {
                            return null;
                        }
                        List<LikersViewModel> finalList = new ArrayList<>();
                        for (int i = 0; i < body.body().size(); i++) {
                            LikersData likersData = body.body().get(i);
                            finalList.add(new LikersViewModel(likersData.getLikeId(), likersData.getUserFirstName(), likersData.getUserLastName(), likersData.getCountryCode(), likersData.getOrganizationName(), likersData.getLikeTime(), likersData.getLikeType()));
                        }
                        return finalList;
                    }
                });
    }

    /**
     * The request always sends the LIKE value as its like type.
     */
    public static Observable<Response<Void>> likeItem(String currentOrgID, String currentSiteID, String countryCode, int currentYear, int currentWeek) {
        return PrintOSApplication.getApiServicesProvider().getRankingService().likeItem(currentOrgID, currentSiteID, currentYear, currentWeek, RankingViewModel.LikeType.LIKE.getLikeType(), countryCode, MainActivity.channelOrgID);
    }

    /**
     * Unlike likeItem, this sends no like type and no country code.
     */
    public static Observable<Response<Void>> dislikeItem(String currentOrgID, String currentSiteID, int currentYear, int currentWeek) {
        return PrintOSApplication.getApiServicesProvider().getRankingService().dislikeItem(currentOrgID, currentSiteID, currentYear, currentWeek, MainActivity.channelOrgID);
    }

    /**
     * Returns null when there is no data. Each server row becomes a SiteRankViewModel with empty
     * strings in place of missing ids. Visible sites get an organization-site name and likes,
     * while incognito sites get a placeholder name. When rankViewModel is given, rows also get its
     * year and week, a lower-third label and own-row marking, and the caller's own row may be
     * appended after the loop.
     */
    private static List<RankingViewModel.SiteRankViewModel> parseLeaderboardData(RankingViewModel.SiteRankViewModel rankViewModel, String siteID, RankingLeaderboardData rankingListData) {
        if (rankingListData == null) {
            return null;
        }
        // Read once up front; it is used only when building the appended own row.
        String selectedOrganizationName = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getSelectedOrganization().getOrganizationName();
        List<RankingViewModel.SiteRankViewModel> finalList = new ArrayList<>();
        if (rankingListData.getRanks() != null && !rankingListData.getRanks().isEmpty()) {
            for (RankingLeaderboardData.RankData listData : rankingListData.getRanks()) {
                RankingViewModel.SiteRankViewModel siteRankViewModel = new RankingViewModel.SiteRankViewModel();
                String organizationName = TextUtils.isEmpty(listData.getOrgName()) ? "" : listData.getOrgName();

                siteRankViewModel.setOrgID(TextUtils.isEmpty(listData.getOrgId()) ? "" : listData.getOrgId());
                siteRankViewModel.setSiteID(TextUtils.isEmpty(listData.getSiteId()) ? "" : listData.getSiteId());
                siteRankViewModel.setCountryCode(TextUtils.isEmpty(listData.getCountryCode()) ? "" : listData.getCountryCode());

                if (listData.isLeaderboardEnable()) {
                    siteRankViewModel.setName(getOrgSiteName(organizationName, TextUtils.isEmpty(listData.getSiteName()) ? "" : listData.getSiteName()));
                    if (listData.getLikesResult() != null) {
                        siteRankViewModel.setLikesResult(new RankingViewModel.LikesResult(listData.getLikesResult().getLikeIds(), listData.getLikesResult().getLikeType(), listData.getLikesResult().getLikedByMe(), listData.getLikesResult().getNumberOfLikes()));
                    }
                } else {
                    // A preference picks either a random incognito name from RankBreakdownUtils
                    // for each row, so names may differ between parses, or a fixed localized
                    // label.
                    boolean rankingLeaderboardRandomNamingEnabled = PrintOSPreferences.getInstance().isRankingLeaderboardRandomIncognitoNamingEnabled();
                    String rankListLeaderboardName =
                            rankingLeaderboardRandomNamingEnabled ? RankBreakdownUtils.getRandomIncognitoName() :
                                    PrintOSApplication.getAppContext().getString(R.string.ranking_leaderboard_incognito_site);
                    siteRankViewModel.setName(rankListLeaderboardName);
                }
                siteRankViewModel.setOrganizationName(organizationName);


                int offset = listData.getOffset();
                siteRankViewModel.setActualRank(listData.getPosition());
                siteRankViewModel.setTrend(getTrend(offset));
                // The flag is set only for a non-null code; an empty code yields an empty URL from
                // getCountryFlagUrl.
                if (listData.getCountryCode() != null) {
                    siteRankViewModel.setCountryFlagUrl(getCountryFlagUrl(listData.getCountryCode()));
                }
                siteRankViewModel.setIncognito(!listData.isLeaderboardEnable());

                siteRankViewModel.setScore(listData.getScore());
                siteRankViewModel.setOffset(listData.getOffset());
                siteRankViewModel.setIsInTop(listData.getPosition() <= TOP_LIST);
                if (rankViewModel != null) {
                    siteRankViewModel.setYear(rankViewModel.getYear());
                    siteRankViewModel.setWeek(rankViewModel.getWeek());
                    // A row at or past the caller's lower-third value shows the lower-third label.
                    siteRankViewModel.setShowLowerThirdLabel(listData.getPosition() >= rankViewModel.getLowerThirdValue());
                    // Both position and site id must match, case-insensitively for the id, so
                    // another site at the same position is not taken as the caller's.
                    siteRankViewModel.setMySiteRank(listData.getPosition() == rankViewModel.getActualRank() && siteID.equalsIgnoreCase(listData.getSiteId()));
                    if (siteRankViewModel.isMySiteRank()) {
                        siteRankViewModel.setRankBreakdownViewModel(rankViewModel.getRankBreakdownViewModel());
                    }
                }
                finalList.add(siteRankViewModel);
            }
        }
        // Reuses the caller's model as the last row, marked as theirs and named from the selected
        // organization and the site chosen in the business unit filter.
        if (rankViewModel != null && rankViewModel.getActualRank() > rankViewModel.getLowerThirdValue()) {//you are in the lower third, so your own rank is added at the end
            rankViewModel.setMySiteRank(true);
            rankViewModel.setIsInTop(rankViewModel.getActualRank() <= TOP_LIST);
            String organizationName = selectedOrganizationName;
            BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
            organizationName = TextUtils.isEmpty(organizationName) ? "" : organizationName;
            // Any missing link in the business unit, filter model or selected site chain gives an
            // empty site name.
            String siteName = businessUnitViewModel == null || businessUnitViewModel.getFilterModel() == null || businessUnitViewModel.getFilterModel().getSelectedSite() == null ? "" : businessUnitViewModel.getFilterModel().getSelectedSite().getName();
            // With no organization name the site name is blanked too, so getOrgSiteName returns an
            // empty name.
            siteName = TextUtils.isEmpty(selectedOrganizationName) ? "" : siteName;
            rankViewModel.setName(getOrgSiteName(organizationName, siteName));
            rankViewModel.setOrganizationName(organizationName);
            finalList.add(rankViewModel);
        }
        return finalList;
    }

    /**
     * Returns only the organization when both names match, ignoring case and surrounding spaces,
     * or when the site is empty; otherwise joins them, so "North" and "Plant 2" give "North -
     * Plant 2".
     */
    private static String getOrgSiteName(String organizationName, String siteName) {
        if (siteName.trim().equalsIgnoreCase(organizationName.trim())) {
            return organizationName;
        } else if (!siteName.isEmpty()) {
            return String.format("%s - %s", organizationName, siteName);
        }
        return organizationName;
    }

    /**
     * The sign of the offset sets the trend: 3 gives UP, -2 gives DOWN, 0 gives EQUALS.
     */
    private static RankingViewModel.Trend getTrend(int offset) {
        if (offset > 0) {
            return RankingViewModel.Trend.UP;
        } else if (offset < 0) {
            return RankingViewModel.Trend.DOWN;
        } else {
            return RankingViewModel.Trend.EQUALS;
        }
    }

    /**
     * A null or empty code gives an empty string; any other is lower-cased into the flag format,
     * so "DE" becomes "de".
     */
    public static String getCountryFlagUrl(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return "";
        }
        return String.format(COUNTRY_FLAG_URL_FORMAT, countryCode.toLowerCase());
    }

    /**
     * Builds the worldwide filter with a localized display name and the WORLD_WIDE key as its
     * value; parseRankedNamesData puts it first among the regions.
     */
    public static LeaderboardFilter getWorldFilter() {
        LeaderboardFilter worldFilter = new LeaderboardFilter();
        worldFilter.setRankType(RankingViewModel.RankAreaType.WORLD_WIDE);
        worldFilter.setRankDisplayName(PrintOSApplication.getAppContext().getString(R.string.ranking_leaderboard_worldwide));
        worldFilter.setRankTypeValue(RankingViewModel.RankAreaType.WORLD_WIDE.getKey());
        return worldFilter;
    }

    /**
     * True only when the leaderboard preference is on, the organization is PSP and the Indigo
     * business unit is selected.
     */
    public static boolean isPSPRankingEnabled() {
        PrintOSPreferences instance = PrintOSPreferences.getInstance();
        boolean rankingLeaderboardEnabled = instance.isRankingLeaderboardEnabled();
        boolean PSPOrganization = instance.isPSPOrganization();
        boolean INDIGOSelected = BusinessUnitManager.getInstance().isIndigoSelected();
        return rankingLeaderboardEnabled && PSPOrganization && INDIGOSelected;
    }
}
