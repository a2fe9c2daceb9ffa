package com.hp.printosmobile.presentation.modules.home;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.ApiServicesProvider;
import com.hp.printosmobile.data.remote.cache.ApiCacheUtils;
import com.hp.printosmobile.data.remote.models.BusinessUnit;
import com.hp.printosmobile.data.remote.models.DeviceData;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.data.remote.models.SiteRankingData;
import com.hp.printosmobile.data.remote.models.VersionsData;
import com.hp.printosmobile.data.remote.models.WeekData;
import com.hp.printosmobile.data.remote.services.MetaDataService;
import com.hp.printosmobile.data.remote.services.PerformanceTrackingService;
import com.hp.printosmobile.data.remote.services.RankingService;
import com.hp.printosmobile.data.remote.services.WeeklyDataV2;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.kpiview.KPIScoreStateEnum;
import com.hp.printosmobile.presentation.modules.kpiview.KPIScoreTrendEnum;
import com.hp.printosmobile.presentation.modules.kpiview.KPIValueHandleEnum;
import com.hp.printosmobile.presentation.modules.kpiview.KPIViewModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.MainActivity;
import com.hp.printosmobile.presentation.modules.main.ReportKpiEnum;
import com.hp.printosmobile.presentation.modules.ranking.RankingDataManager;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobile.presentation.modules.week.WeekCollectionViewModel;
import com.hp.printosmobile.presentation.modules.week.WeekViewModel;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KpiExplanationEnum;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KpiExplanationUtils;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KpiExplanationViewModel;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Provides data for the presentation layer.
 * Decides when data is loaded from cache, when from the backend.
 */
public class HomeDataManager {
    /**
     * Shared time zone passed to parseJobsDate, so job timestamps without their own offset are
     * read as UTC.
     */
    public static final TimeZone UTC_TIME_ZONE;

    /**
     * Tries three patterns in order and keeps the first that parses. Returns null when none of
     * them match.
     */
    private static Date parseJobsDate(final String timeString) {
        Date date = HPDateUtils.parseDate(timeString, "yyyy-MM-dd'T'HH:mm:ssZZZ", UTC_TIME_ZONE);

        if (date == null) {
            date = HPDateUtils.parseDate(timeString, "yyyy-MM-dd'T'HH:mm:ss'Z'", UTC_TIME_ZONE);
        }

        if (date == null) {
            date = HPDateUtils.parseDate(timeString, "yyyy-MM-dd'T'HH:mm:ssX", UTC_TIME_ZONE);
        }

        return date;
    }

    /**
     * The input must be non-null, since contains() would throw on null. Returns null when neither
     * pattern matches.
     */
    private static Date parseDateWithDifferentFormats(final String timeStringInput) {
        String timeString = timeStringInput;
        // replace a single Z designator with an explicit offset so the ZZZ format can parse it
        if (timeString.contains("Z") && !timeString.contains("ZZZ")) {
            timeString = timeString.replace("Z", "-00:00");
        }

        Date date = HPDateUtils.parseDate(timeString, "yyyy-MM-dd'T'HH:mm:ssZZZ");

        if (date == null) {
            date = HPDateUtils.parseDate(timeString, "yyyy-MM-dd'T'HH:mm:ss'Z'");
        }

        return date;
    }

    /**
     * Pairs the device meta data with a four-week report for the selected business unit, serial
     * numbers, site, unit system, language and country. combineLatest emits only after both
     * sources have emitted once. After that it emits again each time either source emits, so
     * subscribers can receive more than one collection.
     */
    public static Observable<WeekCollectionViewModel> getMultipleWeekData(final Context context,
                                                                          final BusinessUnitViewModel businessUnitViewModel,
                                                                          final String countryCode) {
        ApiServicesProvider apiServicesProvider = PrintOSApplication.getApiServicesProvider();
        PerformanceTrackingService performanceTrackingService = apiServicesProvider.getPerformanceTrackingService();
        MetaDataService metaDataService = apiServicesProvider.getMetaDataService();

        final List<String> serialnumbers = businessUnitViewModel.getFilterModel().getSerialNumbers();

        PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance(context).getUnitSystem();

        // The cache ID joins every request parameter that changes the weekly report. If any of
        // them changes, the cached report is dropped, so data for another filter is not shown. The
        // "4" here must stay equal to the week count passed to getWeeklyReport below.
        if (ApiCacheUtils.didCacheIDChange("WEEK_CACHE_ID_KEY",
                businessUnitViewModel.getBusinessUnit().getName() + ApiCacheUtils.getListAsString(serialnumbers)
                        + "4" + unitSystem.name() + businessUnitViewModel.getFilterModel().getSelectedSite().getId()
                        + PrintOSPreferences.getInstance(context).getLanguage() + countryCode)) {
            ApiCacheUtils.clearApiCache("WEEK_CACHE_KEY");
        }

        return Observable.combineLatest(
                ApiCacheUtils.getCacheAndUpdate(
                        metaDataService.getMetaData(countryCode, true),
                        "META_DATA_DEVICE_CACHE_PREF_KEY",
                        new TypeReference<Map<String, BusinessUnit>>() {
                        }),
                ApiCacheUtils.getCacheAndUpdate(
                        performanceTrackingService.getWeeklyReport(businessUnitViewModel.getBusinessUnit().getName(),
                                serialnumbers,
                                4, null, unitSystem.name(), businessUnitViewModel.getFilterModel().getSelectedSite().getId(),
                                PrintOSPreferences.getInstance(context).getLanguage(), countryCode, true),
                        "WEEK_CACHE_KEY",
                        new TypeReference<WeeklyDataV2>() {
                        }), new Func2<Response<Map<String, BusinessUnit>>, Response<WeeklyDataV2>, WeekCollectionViewModel>() {
                    @Override
                    public WeekCollectionViewModel call(Response<Map<String, BusinessUnit>> metaDataResponse,
                                                        Response<WeeklyDataV2> weeklyResponse) {

                        // Permissions get the meta data whenever it arrives, even if the weekly
                        // report failed.
                        if (metaDataResponse.isSuccessful()) {
                            PermissionsManager.getInstance().setKpisMetaDataResponse(metaDataResponse.body());
                        }

                        // If either request fails, the emitted value is null, and subscribers must
                        // handle it.
                        if (metaDataResponse.isSuccessful() && weeklyResponse.isSuccessful()) {

                            if (weeklyResponse.body() != null && weeklyResponse.body().getData() != null) {
                                return HomeDataManager.parseWeekData(context, weeklyResponse.body().getData(),
                                        businessUnitViewModel, metaDataResponse.body().get(businessUnitViewModel.getBusinessUnit().getName()));
                            }

                            // A successful response with no body or no data still yields an empty
                            // collection. This keeps "no weeks" apart from a failed request, which
                            // yields null.
                            return HomeDataManager.parseWeekData(context, new ArrayList<WeekData>(),
                                    businessUnitViewModel, metaDataResponse.body().get(businessUnitViewModel.getBusinessUnit().getName()));
                        }

                        return null;
                    }
                });
    }

    /**
     * Unlike the weekly cache ID, the ranking cache ID leaves out the unit system and the country
     * code.
     */
    public static Observable<RankingViewModel> getSiteRankingData(final Context context, final BusinessUnitViewModel businessUnitViewModel) {
        RankingService rankingService = PrintOSApplication.getApiServicesProvider().getRankingService();

        final List<String> serialnumbers = businessUnitViewModel.getFilterModel().getSerialNumbers();

        if (ApiCacheUtils.didCacheIDChange("RANKING_CACHE_ID_KEY",
                businessUnitViewModel.getBusinessUnit().getName() + ApiCacheUtils.getListAsString(serialnumbers)
                        + businessUnitViewModel.getFilterModel().getSelectedSite().getId() + PrintOSPreferences.getInstance(context).getLanguage())) {
            ApiCacheUtils.clearApiCache("RANKING_CACHE_KEY");
        }

        // Captured at call time and passed into parseRankingData. The sub-area view models keep
        // this value, even if the top-level site ID is replaced later.
        final String siteId = businessUnitViewModel.getFilterModel().getSelectedSite().getId();

        return rankingService.getSiteRankingData(businessUnitViewModel.getFilterModel().getSelectedSite().getId(),
                businessUnitViewModel.getBusinessUnit().getName(),
                PrintOSPreferences.getInstance(context).getLanguage(), MainActivity.channelOrgID)
                .map(new Func1<Response<SiteRankingData>, RankingViewModel>() {
                    @Override
                    public RankingViewModel call(final Response<SiteRankingData> siteRankingDataResponse) {
                        // A null or unsuccessful response emits null instead of an error.
                        if (siteRankingDataResponse != null && siteRankingDataResponse.isSuccessful()) {


                            RankingViewModel rankingViewModel = parseRankingData(context, siteRankingDataResponse.body(), businessUnitViewModel, siteId);

                            // Organization fields are filled only when an organization is
                            // selected; otherwise they stay unset.
                            if (PrintOSPreferences.getInstance().getSelectedOrganization() != null) {
                                if (rankingViewModel != null) {
                                    rankingViewModel.setOrgId(PrintOSPreferences.getInstance().getSelectedOrganization().getOrganizationId());
                                    rankingViewModel.setOrgName(PrintOSPreferences.getInstance().getSelectedOrganization().getOrganizationName());
                                }
                            }
                            // Replaces the site ID set during parsing with the site selected when
                            // the response arrives. If the selection changed while the request was
                            // in flight, the top-level site ID and the per-area site IDs can
                            // differ.
                            if (BusinessUnitManager.getInstance().getBusinessUnitViewModel() != null) {
                                if (BusinessUnitManager.getInstance().getBusinessUnitViewModel().getFilterModel() != null) {
                                    if (BusinessUnitManager.getInstance().getBusinessUnitViewModel().getFilterModel().getSelectedSite() != null) {
                                        if (rankingViewModel != null)
                                            rankingViewModel.setSiteId(BusinessUnitManager.getInstance().getBusinessUnitViewModel().getFilterModel().getSelectedSite().getId());
                                    }
                                }
                            }

                            return rankingViewModel;
                        }

                        return null;
                    }
                });
    }

    /**
     * Returns null when the data is null, when the ranking feature is off or does not list this
     * business unit, when a group is selected, or when all three areas are missing.
     */
    private static RankingViewModel parseRankingData(final Context context, final SiteRankingData siteRankingData, final BusinessUnitViewModel businessUnitViewModel, final String siteId) {
        RankingViewModel rankingViewModel;
        boolean showTrophy = false;
        String topFiveMessage = null;

        if (siteRankingData == null) {
            return null;
        }

        boolean isRankingFeatureEnabled = false;
        VersionsData versionResponse = PrintOSPreferences.getInstance(context).getVersionsData();
        boolean ignoreFlags = PrintOSPreferences.getInstance(context).shouldIgnoreFlags();
        // With no configuration the feature stays off. ignoreFlags skips only the enabled flag;
        // the business unit name must still be in the supported equipment list.
        if (versionResponse != null && versionResponse.getConfiguration() != null && versionResponse.getConfiguration().getWeeklyPrintbeat() != null) {
            VersionsData.Configuration.WeeklyPrintbeat.RankingFeature rankingFeature = versionResponse.getConfiguration().getWeeklyPrintbeat().getRankingFeature();
            isRankingFeatureEnabled = (ignoreFlags || rankingFeature.isEnabled())
                    && rankingFeature.getSupportedEquipments().contains(businessUnitViewModel.getBusinessUnit().getName());
        }

        // Selecting a group turns ranking off. A null filter model leaves the feature flag as it
        // is.
        if (isRankingFeatureEnabled && businessUnitViewModel.getFilterModel() != null) {
            isRankingFeatureEnabled = !businessUnitViewModel.getFilterModel().isGroupSelected();
        }

        if (isRankingFeatureEnabled) {
            // At least one of the three areas must be present to build a view model.
            if (siteRankingData.getRegion() == null && siteRankingData.getWorldWide() == null && siteRankingData.getSubRegion() == null) {
                return null;
            }

            rankingViewModel = new RankingViewModel();
            rankingViewModel.setWeek(siteRankingData.getWeek());
            rankingViewModel.setSiteId(siteId);
            rankingViewModel.setYear(siteRankingData.getYear());
            rankingViewModel.setSubRegionViewModel(getRankAreaViewModel(context, RankingViewModel.RankAreaType.SUB_REGION,
                    siteRankingData.getSubRegion(), siteRankingData.getWeek(), siteRankingData.getYear(), siteRankingData.getCountryCode(), siteRankingData.getScore()));
            rankingViewModel.setHasSubRegionSection(rankingViewModel.getSubRegionViewModel() != null);
            rankingViewModel.setCountryCode(siteRankingData.getCountryCode());
            rankingViewModel.setRegionViewModel(getRankAreaViewModel(context, RankingViewModel.RankAreaType.REGION,
                    siteRankingData.getRegion(), siteRankingData.getWeek(), siteRankingData.getYear(), siteRankingData.getCountryCode(), siteRankingData.getScore()));
            rankingViewModel.setHasRegionSection(rankingViewModel.getRegionViewModel() != null);
            rankingViewModel.setWorldWideViewModel(getRankAreaViewModel(context, RankingViewModel.RankAreaType.WORLD_WIDE,
                    siteRankingData.getWorldWide(), siteRankingData.getWeek(), siteRankingData.getYear(), siteRankingData.getCountryCode(), siteRankingData.getScore()));
            rankingViewModel.setHasWorldWideSection(rankingViewModel.getWorldWideViewModel() != null);
            // Requires getLikesResult() to be non-null. The same LikesResult instance is then
            // handed to every area below, so all areas share it.
            rankingViewModel.setLikesResult(new RankingViewModel.LikesResult(siteRankingData.getLikesResult().getLikeIds(),
                    siteRankingData.getLikesResult().getLikeType(), siteRankingData.getLikesResult().getLikedByMe(), siteRankingData.getLikesResult().getNumberOfLikes()));

            if (rankingViewModel.getSubRegionViewModel() != null) {
                rankingViewModel.getSubRegionViewModel().setLikesResult(rankingViewModel.getLikesResult());
                rankingViewModel.getSubRegionViewModel().setCountryCode(rankingViewModel.getCountryCode());
                rankingViewModel.getSubRegionViewModel().setSiteID(rankingViewModel.getSiteId());
                setOrgIdAndName(rankingViewModel.getSubRegionViewModel());
            }
            if (rankingViewModel.getRegionViewModel() != null) {
                rankingViewModel.getRegionViewModel().setLikesResult(rankingViewModel.getLikesResult());
                rankingViewModel.getRegionViewModel().setCountryCode(rankingViewModel.getCountryCode());
                rankingViewModel.getRegionViewModel().setSiteID(rankingViewModel.getSiteId());
                setOrgIdAndName(rankingViewModel.getRegionViewModel());
            }
            if (rankingViewModel.getWorldWideViewModel() != null) {
                rankingViewModel.getWorldWideViewModel().setLikesResult(rankingViewModel.getLikesResult());
                rankingViewModel.getWorldWideViewModel().setCountryCode(rankingViewModel.getCountryCode());
                rankingViewModel.getWorldWideViewModel().setSiteID(rankingViewModel.getSiteId());
                setOrgIdAndName(rankingViewModel.getWorldWideViewModel());
            }

            // Only one top-five flag is set, checked in the order world, region, sub-region. The
            // top-ten check runs on its own, so the two can name different areas. For example,
            // world rank 8 and region rank 3 set topFiveRegion and the trophy, and also
            // top10World.
            if (rankingViewModel.hasWorldWideSection() && rankingViewModel.getWorldWideViewModel().getActualRank() <= 5) {
                showTrophy = true;
                rankingViewModel.setTopFiveWorld(true);
                topFiveMessage = context.getString(R.string.weekly_printbeat_site_weekly_rank_top_5_in_the_world);
            } else if (rankingViewModel.hasRegionSection() && rankingViewModel.getRegionViewModel().getActualRank() <= 5) {
                showTrophy = true;
                rankingViewModel.setTopFiveRegion(true);
                topFiveMessage = context.getString(R.string.weekly_printbeat_site_weekly_rank_top_5_in_region, rankingViewModel.getRegionViewModel().getName());
            } else if (rankingViewModel.hasSubRegionSection() && rankingViewModel.getSubRegionViewModel().getActualRank() <= 5) {
                showTrophy = true;
                rankingViewModel.setTopFiveSubRegion(true);
                topFiveMessage = context.getString(R.string.weekly_printbeat_site_weekly_rank_top_5_in_sub_region, rankingViewModel.getSubRegionViewModel().getName());
            }

            if (rankingViewModel.hasWorldWideSection() && rankingViewModel.getWorldWideViewModel().getActualRank() <= 10) {
                rankingViewModel.setTop10World(true);
            } else if (rankingViewModel.hasRegionSection() && rankingViewModel.getRegionViewModel().getActualRank() <= 10) {
                rankingViewModel.setTop10Region(true);
            } else if (rankingViewModel.hasSubRegionSection() && rankingViewModel.getSubRegionViewModel().getActualRank() <= 10) {
                rankingViewModel.setTop10SubRegion(true);
            }

            rankingViewModel.setShowTrophy(showTrophy);
            rankingViewModel.setTopFiveMessage(topFiveMessage);
        } else {
            return null;
        }

        return rankingViewModel;
    }

    /**
     * Leaves the organization fields untouched when no organization is selected.
     */
    private static void setOrgIdAndName(final RankingViewModel.SiteRankViewModel siteRankViewModel) {
        if (PrintOSPreferences.getInstance().getSelectedOrganization() != null) {
            siteRankViewModel.setOrgID(PrintOSPreferences.getInstance().getSelectedOrganization().getOrganizationId());
            siteRankViewModel.setOrganizationName(PrintOSPreferences.getInstance().getSelectedOrganization().getOrganizationName());
        }
    }

    /**
     * Returns null for a missing area, and the caller uses that null to set the hasXSection flags.
     * rankAreaType is used only for the title; the stored area type comes from the area's own rank
     * type.
     */
    private static RankingViewModel.SiteRankViewModel getRankAreaViewModel(final Context context, final RankingViewModel.RankAreaType rankAreaType, final SiteRankingData.Area Area,
                                                                           final Integer week, final Integer year, final String countryCode, final Integer score) {
        if (Area == null) {
            return null;
        }

        RankingViewModel.SiteRankViewModel siteRankViewModel = new RankingViewModel.SiteRankViewModel();
        siteRankViewModel.setTitle(context.getString(rankAreaType.getTitleResourceId()));
        siteRankViewModel.setActualRank(Area.getPosition());
        // Same top-five threshold as the trophy checks in parseRankingData.
        siteRankViewModel.setTop(Area.getPosition() <= 5);
        siteRankViewModel.setTotal(Area.getTotal());
        siteRankViewModel.setRankAreaType(RankingViewModel.RankAreaType.from(Area.getRankType()));
        int offset = Area.getOffset();
        // The sign of the offset gives the trend: 3 gives UP, -2 gives DOWN, 0 gives EQUALS.
        siteRankViewModel.setTrend(offset > 0 ? RankingViewModel.Trend.UP :
                (offset < 0 ? RankingViewModel.Trend.DOWN : RankingViewModel.Trend.EQUALS));
        siteRankViewModel.setOffset(offset);
        siteRankViewModel.setName(Area.getName());
        siteRankViewModel.setRegionName(Area.getName());
        // The lower-third message is set only for areas below the threshold; otherwise it is null.
        siteRankViewModel.setMessage(Area.isLowerThanThreshold() ? context.getString(R.string.weekly_printbeat_site_weekly_rank_lower_third) : null);
        siteRankViewModel.setWeek(week);
        siteRankViewModel.setYear(year);
        // A missing site score is shown as 0.
        siteRankViewModel.setScore(score != null ? score : 0);
        siteRankViewModel.setLowerThird(Area.isLowerThanThreshold());
        siteRankViewModel.setLowerThirdValue(Area.getLowerTresholdValue());
        siteRankViewModel.setCountryFlagUrl(RankingDataManager.getCountryFlagUrl(countryCode));

        return siteRankViewModel;
    }

    /**
     * metaData must be non-null, because its KPI map is read at once. An empty weekDataList gives
     * a collection with no weeks.
     */
    private static WeekCollectionViewModel parseWeekData(final Context context, final List<WeekData> weekDataList,
                                                         final BusinessUnitViewModel businessUnitViewModel, final BusinessUnit metaData) {

        final Map<String, BusinessUnit.Kpi> kpiMetaDataMap = metaData.getKpiMetaDataMap();

        final BusinessUnitEnum businessUnitEnum = BusinessUnitEnum.from(metaData.getBusinessUnit());

        WeekViewModel weekViewModel;
        List<WeekViewModel> weeks = new ArrayList<>();
        int relativeIndex = 0;

        // The max-score map is replaced on each call, so it holds only the KPIs from this
        // response.
        businessUnitViewModel.setKpiMaxScoreMap(new HashMap<>());

        for (WeekData weekData : weekDataList) {
            weekViewModel = new WeekViewModel();

            weekViewModel.setPerformance(KPIScoreStateEnum.from(weekData.getKpiScoreState()));

            // The index follows the order of weekDataList, not the date sort applied at the end,
            // so it depends on the order the response uses.
            weekViewModel.setRelativeIndexToLastWeek(relativeIndex);
            relativeIndex++;

            weekViewModel.setWeekScore(weekData.getWeeklyPoints());
            // Every week is scored out of 100.
            weekViewModel.setWeekMaxScore(100);
            weekViewModel.setFromDate(HPDateUtils.parseDate(weekData.getUiStartDate(), "yyyy-MM-dd"));
            weekViewModel.setToDate(HPDateUtils.parseDate(weekData.getUiEndDate(), "yyyy-MM-dd"));

            weekViewModel.setWeekNumber(HPDateUtils.getWeekOfYear(weekData.getUiStartDate(), "yyyy-MM-dd"));

            KPIViewModel kpiViewModel;
            KpiExplanationViewModel kpiExplanationViewModel = null;
            Map<KpiExplanationEnum.Grouping, List<KPIViewModel>> kpiMap = new HashMap<>();

            for (WeekData.Scorable scorable : weekData.getScorables()) {
                // This reads the filter held globally by BusinessUnitManager, not the
                // businessUnitViewModel passed in.
                boolean removeRemoteWarningKpi = BusinessUnitManager.getInstance().getBusinessUnitViewModel().getFilterModel().
                        isStricltyScitexC500WithPaperJamsKpi(scorable.getName(), PrintOSApplication.getAppContext());

                ReportKpiEnum reportKpiEnum = ReportKpiEnum.from(context, scorable.getName(), BusinessUnitEnum.from(metaData.getBusinessUnit()));

                // KPIs this unit does not recognise, and the removed remote-warning KPI, are
                // dropped before any grouping.
                if (removeRemoteWarningKpi || reportKpiEnum == ReportKpiEnum.UNKNOWN) {
                    continue;
                }

                KpiExplanationEnum kpiEnum = KpiExplanationEnum.from(context, scorable.getName(), BusinessUnitEnum.from(metaData.getBusinessUnit()));
                KpiExplanationEnum.Grouping grouping = kpiEnum.getGrouping();

                // KPIs whose grouping is not included are never shown.
                if (!grouping.include()) {
                    continue;
                }

                kpiViewModel = new KPIViewModel();
                kpiViewModel.setName(scorable.getName());
                kpiViewModel.setLocalizedName(reportKpiEnum.getLocalizedNameString(context, scorable.getName()));
                kpiViewModel.setScore(scorable.getScore());
                kpiViewModel.setValue(scorable.getValue());
                kpiViewModel.setScoreTrend(KPIScoreTrendEnum.from(scorable.getKpiScoreTrend()));
                kpiViewModel.setScoreState(KPIScoreStateEnum.from(scorable.getKpiScoreState()));
                kpiViewModel.setCustomText(scorable.getCustomText());
                kpiViewModel.setKpiEnum(kpiEnum);

                BusinessUnit.Kpi kpi;
                // A KPI without a meta data entry keeps no unit, max score or icon, and is not
                // added to the max-score map. The explanation parsers below then receive its unset
                // max score.
                if (kpiMetaDataMap.containsKey(scorable.getName())) {
                    kpi = kpiMetaDataMap.get(scorable.getName());

                    if (kpi != null) {
                        // For these three units the unit comes from the KPI text; all other units
                        // use the value handle.
                        boolean defaultBehavior = businessUnitEnum == BusinessUnitEnum.SCITEX_PRESS
                                || businessUnitEnum == BusinessUnitEnum.LATEX_PRINTER
                                || businessUnitEnum == BusinessUnitEnum.SCODIX;

                        kpiViewModel.setUnit(KPIValueHandleEnum.from(defaultBehavior
                                ? kpi.getText() : kpi.getValueHandle()));
                        kpiViewModel.setMaxScore(kpi.getScoreWeight());
                        kpiViewModel.setKpiDrawable(ReportKpiEnum.from(context, kpiViewModel.getName(), businessUnitEnum).getWeekPanelKpiIcon());

                        businessUnitViewModel.getKpiMaxScoreMap().put(kpiViewModel.getName(), kpiViewModel.getMaxScore());
                    }
                }

                // Only Indigo, Latex and Scitex get explanations. For any other unit,
                // kpiExplanationViewModel stays null because it is reset for each week.
                if (businessUnitEnum == BusinessUnitEnum.INDIGO_PRESS) {
                    kpiExplanationViewModel = KpiExplanationUtils.parseKpiExplanationItemForIndigo(scorable, context, kpiViewModel.getMaxScore());
                } else if (businessUnitEnum == BusinessUnitEnum.LATEX_PRINTER) {
                    kpiExplanationViewModel = KpiExplanationUtils.parseKpiExplanationItemForLatex(scorable, context, kpiViewModel.getMaxScore());
                } else if (businessUnitEnum == BusinessUnitEnum.SCITEX_PRESS) {
                    kpiExplanationViewModel = KpiExplanationUtils.parseKpiExplanationItemForScitex(scorable, context, kpiViewModel.getMaxScore());
                }

                kpiViewModel.setKpiExplanationViewModels(kpiExplanationViewModel);

                // Group lists are created on first use. A grouping missing from the map means it
                // has no KPIs this week.
                List<KPIViewModel> list = kpiMap.get(grouping);

                if (list == null) {
                    list = new ArrayList<>();
                    kpiMap.put(grouping, list);
                }

                list.add(kpiViewModel);
            }


            // Only the C500 group is reordered, by the declaration order of KpiExplanationEnum.
            // Entries that are null or have no enum go last. Other groups keep the response order.
            // Subtracting ordinals cannot overflow because ordinals are small and non-negative.
            List<KPIViewModel> c500KPIList = kpiMap.get(KpiExplanationEnum.Grouping.C500);

            if (c500KPIList != null) {
                c500KPIList.sort((Comparator<KPIViewModel>) (lhs, rhs) -> {
                    if (lhs == null && rhs == null) {
                        return 0;
                    }

                    if (lhs == null || lhs.getKpiEnum() == null) {
                        return 1;
                    }

                    if (rhs == null || rhs.getKpiEnum() == null) {
                        return -1;
                    }

                    return lhs.getKpiEnum().ordinal() - rhs.getKpiEnum().ordinal();
                });
            }

            weekViewModel.setKpiMap(kpiMap);


            /* * * * * * * * * * * * *  press statuses * * * * * * * * * * *  * * * * * * * */
            List<WeekViewModel.WeekPressStatus> weekPressStatuses;

            WeekViewModel.WeekPressStatus weekPressStatus;
            weekPressStatuses = new ArrayList<>();

            Map<String, WeekData.PressStatus> pressStatusMap = weekData.getPressesStatus();
            Map<String, DeviceData> deviceDataHashMap = businessUnitViewModel.getDevices();

            WeekData.PressStatus pressStatus;
            // Press statuses are filled only for Indigo presses, when the response has them and
            // the incremental-week feature is on. Otherwise the week gets an empty list, never
            // null.
            if (pressStatusMap != null && businessUnitEnum == BusinessUnitEnum.INDIGO_PRESS
                    && PrintOSPreferences.getInstance(context).isWeekIncrementalFeatureEnabled()) {

                for (String serialNumbers : pressStatusMap.keySet()) {
                    pressStatus = pressStatusMap.get(serialNumbers);
                    weekPressStatus = new WeekViewModel.WeekPressStatus();
                    weekPressStatus.setSerialNumber(serialNumbers);
                    // Name and type are set only for serial numbers known in the device map.
                    if (deviceDataHashMap != null && deviceDataHashMap.containsKey(serialNumbers)) {
                        weekPressStatus.setPressName(deviceDataHashMap.get(serialNumbers).getDeviceName());
                        weekPressStatus.setPressType(deviceDataHashMap.get(serialNumbers).getImpressionType());
                    }
                    weekPressStatus.setDateReady(HPDateUtils.parseDate(pressStatus.getReadyDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
                    weekPressStatus.setWeeklyPressStatusEnum(WeekViewModel.WeekPressStatus.WeeklyPressStatusEnum.from(pressStatus.getStatus()));
                    weekPressStatuses.add(weekPressStatus);
                }

            }


            // Orders presses by their status comparator before they are shown.
            if (!weekPressStatuses.isEmpty()) {
                Collections.sort(weekPressStatuses, WeekViewModel.WeekPressStatus.weekPressStatusComparator);
            }

            weekViewModel.setWeekPressStatuses(weekPressStatuses);

            weekViewModel.setLowPrintVolume(weekData.isLowPrintVolume());

            weeks.add(weekViewModel);
        }

        // sort weeks by date
        Collections.sort(weeks, WeekViewModel.DATE_COMPARATOR);

        WeekCollectionViewModel weekCollectionViewModel = new WeekCollectionViewModel();
        weekCollectionViewModel.setWeeks(weeks);
        weekCollectionViewModel.setBusinessUnitEnum(businessUnitViewModel.getBusinessUnit());

        return weekCollectionViewModel;
    }

}
