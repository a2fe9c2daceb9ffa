/*
 * Turns performance-tracking service responses into lists of KpiBreakdownViewModel for the report
 * breakdown screens and keeps them in a static in-memory cache. The two public entry points,
 * getOverallData and getKpiData, each call validateCache first, which drops the cache when the day
 * or org changes. On a cache hit they return Observable.just of the cached list; on a miss they
 * issue a service request whose map step parses the body, stamps the cache day and org, and stores
 * the result. getKpiData sends print volume and availability to per-scorable report requests that
 * are merged with combineLatest, and sends every other KPI to a weekly report whose full parse is
 * cached once and filtered per KPI. Every parser groups values by date, sorts them, links each
 * point to the previous point's value, and keeps at most 16 points.
 */
package com.hp.printosmobile.presentation.modules.reportkpibreakdown;

import android.text.TextUtils;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.data.remote.models.ReportData;
import com.hp.printosmobile.data.remote.models.WeekData;
import com.hp.printosmobile.data.remote.services.PerformanceTrackingService;
import com.hp.printosmobile.data.remote.services.ReportDataV2;
import com.hp.printosmobile.data.remote.services.WeeklyDataV2;
import com.hp.printosmobile.presentation.modules.filters.DeviceFilterViewModel;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.reports.ReportFilter;
import com.hp.printosmobile.presentation.modules.shared.MeasureTypeEnum;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.FuncN;

/**
 * Only static members and a private constructor, so every caller shares one cache map and one
 * day/org stamp pair.
 */
public class KpiBreakdownDataManager {

    private static final String TAG = KpiBreakdownDataManager.class.getSimpleName();
    private static final String WEEK_CACHE_KEY = "week_cache";
    /**
     * Maps a key from getCacheKey to a parsed model list. resetCachedModels replaces the whole map
     * rather than clearing it.
     */
    private static Map<String, List<KpiBreakdownViewModel>> cache = new HashMap<>();
    /**
     * Day of the last cache write, in DATE_FORMAT. Its initial value matches no formatted day, so
     * the first validateCache call with a non-null org resets the still-empty cache.
     */
    private static String cacheDataStamp = "";
    /**
     * Org of the last cache write. It starts as null, so any non-null org passed to validateCache
     * first counts as a change.
     */
    private static String cacheOrgID = null;
    /**
     * Prefix put before an explanation item's name when looking up its sub-KPI enum in
     * getKpiValues.
     */
    public static final String SUB_TAG = "sub_";

    /**
     * Pattern shared by the event dates parsed from responses and the cache day stamp, so both
     * compare as plain strings.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Max score given to the aggregate availability model built in getScorableRequest.
     */
    private static final int AVAILABILITY_MAX_SCORE = 120;

    private KpiBreakdownDataManager() {
    }

    /**
     * Returns null instead of an Observable when the filter has no business unit. Otherwise it
     * serves a non-empty cached list, or fetches the overall report for the selected serial
     * numbers and offset.
     */
    public static Observable<List<KpiBreakdownViewModel>> getOverallData(final ReportFilter filter, final String orgID) {
        // Must run before the cache lookup so entries from an earlier day or another org are gone
        // before they can be returned.
        validateCache(orgID);
        PerformanceTrackingService service = PrintOSApplication.getApiServicesProvider().getPerformanceTrackingService();
        final BusinessUnitViewModel businessUnit = filter.getBusinessUnit();
        if (businessUnit == null) {
            return null;
        }
        String businessUnitName = businessUnit.getBusinessUnit().getName();
        List<String> serialNumbers = businessUnit.getFilterModel().getSerialNumbers();
        int  offSet = filter.getOffSet();
        // Uses TAG as the type and an empty unit type, which keeps this key apart from the per-KPI
        // keys built from KPI names and from the weekly key.
        final String cacheKey = getCacheKey(TAG, businessUnit.getBusinessUnit(), serialNumbers, "", orgID);

        // A cached empty list counts as a miss, so the request is sent again.
        if (cache != null && cache.containsKey(cacheKey)) {
            List<KpiBreakdownViewModel> models =  cache.get(cacheKey);
            if (models != null && !models.isEmpty()) {
                return Observable.just(models);
            }
        }

        // An unsuccessful response, or a body with no unit events, maps to null and caches
        // nothing, so the next call retries the request.
        return service.getOverallReport(businessUnitName, serialNumbers, offSet, orgID).map(new Func1<Response<ReportData>, List<KpiBreakdownViewModel>>() {
            @Override
            public List<KpiBreakdownViewModel> call(Response<ReportData> ReportDataResponse) {
                List<KpiBreakdownViewModel> models = null;
                if (ReportDataResponse.isSuccessful()) {
                    if (ReportDataResponse.body().getUnitEvents() != null && !ReportDataResponse.body().getUnitEvents().isEmpty()) {
                        models = parseOverallApiResponse(ReportDataResponse.body(), businessUnit);

                        // The day and org stamps are updated together with the put, so
                        // validateCache compares against the most recent write.
                        cacheDataStamp = HPDateUtils.formatDate(Calendar.getInstance().getTime(), DATE_FORMAT);
                        cacheOrgID = orgID;
                        cache.put(cacheKey, models);
                    }
                }
                return models;
            }
        });

    }

    /**
     * Builds one model per unit event whose KPI belongs to the overall KPI's breakdown list, plus
     * one overall model whose value per date is the sum across those units. For example, unit A
     * with 10 on day D and unit B with 5 on day D give the overall model 15 on day D.
     */
    private static List<KpiBreakdownViewModel> parseOverallApiResponse(ReportData reportData, BusinessUnitViewModel businessUnit) {
        BusinessUnitEnum businessUnitEnum = businessUnit.getBusinessUnit();
        List<KpiBreakdownViewModel> models = new ArrayList<>();
        // An empty name resolves to the business unit's overall KPI, and that KPI's breakdown list
        // decides which unit events are kept.
        KpiBreakdownEnum overallKPI = KpiBreakdownEnum.from("", businessUnitEnum);
        List<KpiBreakdownEnum> overallKPIList = overallKPI.getBreakdownEnumList();
        Map<String, Integer> eventMap = new HashMap<>();

        for (ReportData.UnitEvent unitEvent : reportData.getUnitEvents()) {
            if (unitEvent.getEvents() != null) {

                KpiBreakdownEnum key = KpiBreakdownEnum.from(unitEvent.getUnitName(), businessUnitEnum);
                // Skipped units also add nothing to the overall sum, because the loop continues
                // before their events reach eventMap.
                if (key == KpiBreakdownEnum.UNKNOWN || !overallKPIList.contains(key)) {
                    continue; // Skip unknown KPIs
                }
                List<KpiBreakdownViewModel.Event> eventList = new ArrayList<>();
                for (ReportData.UnitEvent.Event event : unitEvent.getEvents()) {
                    // Events with no date are left out of both the unit's own list and the overall
                    // per-date sum.
                    if (event.getHappenedOn() == null) {
                        continue;
                    }
                    int value = event.getValue();
                    KpiBreakdownViewModel.Event daySpot = new KpiBreakdownViewModel.Event();
                    daySpot.setDate(HPDateUtils.parseDate(event.getHappenedOn(), DATE_FORMAT));
                    daySpot.setDayValue(value);
                    eventList.add(daySpot);

                    // Adds this unit's value to the running total for the same date string.
                    // Removing the old entry and then putting the new one simply replaces the
                    // total.
                    if (eventMap.containsKey(event.getHappenedOn())) {
                        value += eventMap.get(event.getHappenedOn());
                        eventMap.remove(event.getHappenedOn());
                    }
                    eventMap.put(event.getHappenedOn(), value);
                }

                // After sorting with DATE_COMPARATOR, each event gets its predecessor's day value
                // as lastWeekValue, and the first event gets none. Trimming then drops from the
                // front until 16 remain. With 17 events, the first is dropped and the new first
                // keeps the value it took from the dropped one.
                Collections.sort(eventList, KpiBreakdownViewModel.Event.DATE_COMPARATOR);
                for (int i = 1; i < eventList.size(); i++) {
                    eventList.get(i).setLastWeekValue(eventList.get(i - 1).getDayValue());
                }
                while (eventList.size() > 16) {
                    eventList.remove(0);
                }

                KpiBreakdownViewModel kpiBreakdownViewModel = new KpiBreakdownViewModel();
                kpiBreakdownViewModel.setKpiBreakdownEnum(key);
                kpiBreakdownViewModel.setEventList(eventList);
                kpiBreakdownViewModel.setOverall(true);
                // Max score is set only when the business unit's map has an entry for this KPI's
                // key. Otherwise the model keeps its default.
                if (businessUnit.getKpiMaxScoreMap() != null
                        && key != null
                        && !TextUtils.isEmpty(key.getKey())
                        && businessUnit.getKpiMaxScoreMap().containsKey(key.getKey())) {
                    kpiBreakdownViewModel.setMaxScore(businessUnit.getKpiMaxScoreMap().get(key.getKey()));
                }
                models.add(kpiBreakdownViewModel);
            }


        }

        // The overall series comes from the summed map and goes through the same sort,
        // previous-value link and 16-point trim as the unit series.
        List<KpiBreakdownViewModel.Event> overallList = new ArrayList<>();
        Set<String> keySet = eventMap.keySet();
        for (String key : keySet) {
            int value = eventMap.get(key);
            KpiBreakdownViewModel.Event event = new KpiBreakdownViewModel.Event();
            event.setDate(HPDateUtils.parseDate(key, DATE_FORMAT));
            event.setDayValue(value);
            overallList.add(event);
        }

        Collections.sort(overallList, KpiBreakdownViewModel.Event.DATE_COMPARATOR);
        for (int i = 1; i < overallList.size(); i++) {
            overallList.get(i).setLastWeekValue(overallList.get(i - 1).getDayValue());
        }
        while (overallList.size() > 16) {
            overallList.remove(0);
        }

        KpiBreakdownViewModel kpiBreakdownViewModel = new KpiBreakdownViewModel();
        kpiBreakdownViewModel.setKpiBreakdownEnum(overallKPI);
        kpiBreakdownViewModel.setEventList(overallList);
        kpiBreakdownViewModel.setOverall(true);
        models.add(kpiBreakdownViewModel);

        // The final order, including where the overall model lands, comes only from
        // KPI_BREAKDOWN_VIEW_MODEL_COMPARATOR.
        Collections.sort(models, KpiBreakdownViewModel.KPI_BREAKDOWN_VIEW_MODEL_COMPARATOR);
        return models;
    }


    /**
     * Picks the request path from the filter's KPI. Print volume and availability go to daily
     * scorable requests; every other KPI goes to the weekly report. Returns null when the filter
     * has no business unit, and getKpi() must be non-null.
     */
    public static Observable<List<KpiBreakdownViewModel>> getKpiData(ReportFilter reportFilter,
                                                                     boolean isDailySpot, final String orgID) {
        validateCache(orgID);
        final BusinessUnitViewModel businessUnit = reportFilter.getBusinessUnit();
        if (businessUnit == null) {
            return null;
        }

        String kpiName = reportFilter.getKpi().getName();
        final BusinessUnitEnum businessUnitEnum = businessUnit.getBusinessUnit();
        KpiBreakdownEnum kpiBreakdownEnum = KpiBreakdownEnum.from(kpiName, businessUnitEnum);

        PerformanceTrackingService service = PrintOSApplication.getApiServicesProvider().getPerformanceTrackingService();

        List<String> serialNumbers = businessUnit.getFilterModel().getSerialNumbers();
        // The total-impressions request is always made. A length request is added when any
        // selected device measures LENGTH or MIXED, and a sheets request when any measures SHEETS
        // or MIXED.
        if (kpiBreakdownEnum == KpiBreakdownEnum.INDIGO_PRINT_VOLUME) {
            //if there is SIP msp devices selected, get a list of scorables for print volume
            boolean hasSipLength = false;
            boolean hasSipSheet = false;
            if (businessUnit.getFilterModel() != null && businessUnit.getFilterModel().getSelectedDevices() != null) {
                for (FilterItem filterItem : businessUnit.getFilterModel().getSelectedDevices()) {
                    if (filterItem instanceof DeviceFilterViewModel) {
                        MeasureTypeEnum type = ((DeviceFilterViewModel) filterItem).getMeasureTypeEnum();
                        hasSipLength = hasSipLength || type == MeasureTypeEnum.LENGTH || type == MeasureTypeEnum.MIXED;
                        hasSipSheet = hasSipSheet || type == MeasureTypeEnum.SHEETS || type == MeasureTypeEnum.MIXED;
                    }
                }
            }
            // For example, selected devices of types LENGTH and SHEETS give three requests, while
            // devices of type IMPRESSIONS only give one.
            List<Observable<List<KpiBreakdownViewModel>>> observables = new ArrayList<>();
            //total impressions
            observables.add(getScorableRequest(KpiBreakdownEnum.INDIGO_PRINT_VOLUME, service, kpiName, reportFilter,
                    serialNumbers, businessUnitEnum, MeasureTypeEnum.IMPRESSIONS.getRequestUnitSystem(), orgID));
            //sip length
            if (hasSipLength) {
                observables.add(getScorableRequest(KpiBreakdownEnum.INDIGO_LM, service, kpiName, reportFilter,
                        serialNumbers, businessUnitEnum, MeasureTypeEnum.LENGTH.getRequestUnitSystem(), orgID));
            }
            //sip sheets
            if (hasSipSheet) {
                observables.add(getScorableRequest(KpiBreakdownEnum.INDIGO_SHEETS, service, kpiName, reportFilter,
                        serialNumbers, businessUnitEnum, MeasureTypeEnum.SHEETS.getRequestUnitSystem(), orgID));
            }

            // combineLatest emits only after every source has emitted once. A source that mapped
            // to null is dropped here, because null is not a List, so the combined list holds only
            // the sources that parsed.
            return Observable.combineLatest(observables, new FuncN<List<KpiBreakdownViewModel>>() {
                @Override
                public List<KpiBreakdownViewModel> call(Object... responses) {
                    if (responses == null) return null;

                    List<KpiBreakdownViewModel> kpiBreakdownViewModelList = new ArrayList<>();

                    for (Object response : responses) {
                        if (response instanceof List) {
                            List data = (List) response;
                            for (Object datum : data) {
                                if (datum instanceof KpiBreakdownViewModel) {
                                    kpiBreakdownViewModelList.add((KpiBreakdownViewModel) datum);
                                }
                            }
                        }
                    }
                    Collections.sort(kpiBreakdownViewModelList, KpiBreakdownViewModel.KPI_BREAKDOWN_VIEW_MODEL_COMPARATOR);
                    return kpiBreakdownViewModelList;
                }
            });

        }

        // Availability uses one scorable request with the filter's unit. Passing it through
        // combineLatest flattens and re-sorts the result the same way as print volume.
        if (kpiBreakdownEnum == KpiBreakdownEnum.INDIGO_AVAILABILITY) {
            List<Observable<List<KpiBreakdownViewModel>>> observables = new ArrayList<>();
            observables.add(getScorableRequest(KpiBreakdownEnum.INDIGO_AVAILABILITY, service, kpiName, reportFilter,
                    serialNumbers, businessUnitEnum, reportFilter.getUnit().getValue(), orgID));

            return Observable.combineLatest(observables, new FuncN<List<KpiBreakdownViewModel>>() {
                @Override
                public List<KpiBreakdownViewModel> call(Object... responses) {
                    if (responses == null) return null;

                    List<KpiBreakdownViewModel> kpiBreakdownViewModelList = new ArrayList<>();

                    for (Object response : responses) {
                        if (response instanceof List) {
                            List data = (List) response;
                            for (Object datum : data) {
                                if (datum instanceof KpiBreakdownViewModel) {
                                    kpiBreakdownViewModelList.add((KpiBreakdownViewModel) datum);
                                }
                            }
                        }
                    }
                    Collections.sort(kpiBreakdownViewModelList, KpiBreakdownViewModel.KPI_BREAKDOWN_VIEW_MODEL_COMPARATOR);
                    return kpiBreakdownViewModelList;
                }
            });

        }

        // All other KPIs are served from the weekly report, filtered to the KPI or its breakdown.
        return getWeekRequest(kpiBreakdownEnum, service, serialNumbers, businessUnit, isDailySpot, orgID);

    }

    /**
     * Fetches one scorable report for a single unit. The cache key includes the KPI name and the
     * unit, so the impressions, length and sheets requests for print volume each cache separately.
     */
    private static Observable<List<KpiBreakdownViewModel>> getScorableRequest(final KpiBreakdownEnum kpiBreakdownEnum,
                                                                              PerformanceTrackingService service,
                                                                              String kpiName,
                                                                              ReportFilter reportFilter,
                                                                              List<String> serialNumbers,
                                                                              final BusinessUnitEnum businessUnitEnum,
                                                                              String unit,
                                                                              final String orgID) {
        String businessUnitName = businessUnitEnum.getName();
        final String cacheKey = getCacheKey(kpiName, businessUnitEnum, serialNumbers, unit, orgID);

        if (cache.containsKey(cacheKey)) {
            List<KpiBreakdownViewModel> models =  cache.get(cacheKey);
            if (models != null && !models.isEmpty()) {
                return Observable.just(models);
            }
        }
        // The stored unit-system preference is sent with the request, and getCacheKey also reads
        // it, so a change of unit system gives a different key.
        PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUnitSystem();
        return service.getKpiReportV2(kpiName, businessUnitName, false, serialNumbers, reportFilter.getOffSet(), reportFilter.getResolution().getValue() , unit, unitSystem.name(), orgID)
                .map(new Func1<Response<ReportDataV2>, List<KpiBreakdownViewModel>>() {
                    @Override
                    public List<KpiBreakdownViewModel> call(Response<ReportDataV2> dataResponse) {
                        List<KpiBreakdownViewModel> models = null;
                        // Only a successful response with a body is parsed and cached; any other
                        // response maps to null.
                        if (dataResponse.isSuccessful() && dataResponse.body() != null) {
                            models = parseKpiData(dataResponse.body().getData(), kpiBreakdownEnum);
                            // For availability, an aggregate model is added alongside the parsed
                            // sub-models. It refers to all of them and has AVAILABILITY_MAX_SCORE
                            // as its max score. The sub-models are copied into a new list before
                            // the aggregate is added, so the aggregate does not appear among its
                            // own sub-models.
                            if (kpiBreakdownEnum == KpiBreakdownEnum.INDIGO_AVAILABILITY) {
                                KpiBreakdownViewModel aggregate = new KpiBreakdownViewModel();
                                aggregate.setMaxScore(AVAILABILITY_MAX_SCORE);
                                aggregate.setKpiBreakdownEnum(KpiBreakdownEnum.INDIGO_AVAILABILITY_AGGREGATE);

                                List<KpiBreakdownViewModel> aggregateModels = new ArrayList<>();


                                for (int i = 0; i < models.size(); i++) {
                                    aggregateModels.add(models.get(i));
                                }

                                aggregate.setAggregateModels(aggregateModels);
                                models.add(aggregate);

                                Collections.sort(models, KpiBreakdownViewModel.KPI_BREAKDOWN_VIEW_MODEL_COMPARATOR);
                            }
                            // An empty parsed list is still stored here, but both cache readers
                            // treat an empty list as a miss.
                            cacheDataStamp = HPDateUtils.formatDate(Calendar.getInstance().getTime(), DATE_FORMAT);
                            cacheOrgID = orgID;
                            cache.put(cacheKey, models);
                        }
                        return models;
                    }
                });
    }

    /**
     * Sums event values per date and per sub-KPI across all units, then emits one model per
     * sub-KPI with one point per date.
     */
    private static List<KpiBreakdownViewModel> parseKpiData(ReportData reportData, KpiBreakdownEnum kpiBreakdownEnum) {
        List<KpiBreakdownViewModel> models = new ArrayList<>();
        Map<String, Map<KpiBreakdownEnum, Integer>> eventMap = new HashMap<>();
        List<KpiBreakdownEnum> breakdownEnumList = kpiBreakdownEnum.getBreakdownEnumList();
        List<KpiBreakdownEnum> kpiBreakdownEnums = new ArrayList<>();
        // A KPI with no breakdown becomes its own single sub-KPI. Availability also adds
        // INDIGO_UP_TIME, which serves as the denominator for its percentages below.
        if (breakdownEnumList == null || breakdownEnumList.isEmpty()) {
            kpiBreakdownEnums.add(kpiBreakdownEnum);

        } else {
            for (KpiBreakdownEnum breakdownEnum : breakdownEnumList) {
                kpiBreakdownEnums.add(breakdownEnum);
            }
            if (kpiBreakdownEnum == KpiBreakdownEnum.INDIGO_AVAILABILITY) {
                kpiBreakdownEnums.add(KpiBreakdownEnum.INDIGO_UP_TIME);
            }
        }

        for (ReportData.UnitEvent unitEvent : reportData.getUnitEvents()) {
            if (unitEvent.getEvents() != null) {

                for (ReportData.UnitEvent.Event event : unitEvent.getEvents()) {
                    if (event.getHappenedOn() == null) {
                        continue;
                    }

                    Map<KpiBreakdownEnum, Integer> dayEventsValue;
                    if (eventMap.containsKey(event.getHappenedOn())) {
                        dayEventsValue = eventMap.get(event.getHappenedOn());

                    } else {
                        dayEventsValue = new HashMap<>();
                        eventMap.put(event.getHappenedOn(), dayEventsValue);
                    }
                    // Each event adds to every sub-KPI at once, and getValue picks the field that
                    // matches each sub-KPI.
                    for (KpiBreakdownEnum subKPI : kpiBreakdownEnums) {
                        int value = getValue(event, subKPI);

                        if (dayEventsValue.containsKey(subKPI)) {
                            value += dayEventsValue.get(subKPI);
                            dayEventsValue.remove(subKPI);
                        }
                        dayEventsValue.put(subKPI, value);
                    }
                }
            }
        }

        for (KpiBreakdownEnum subKPI : kpiBreakdownEnums) {

            // Availability itself never gets a model here; its sub-KPIs and up time do.
            if (subKPI == KpiBreakdownEnum.INDIGO_AVAILABILITY) {
                continue;
            }

            KpiBreakdownViewModel kpiBreakdownViewModel = new KpiBreakdownViewModel();
            // Every sub-KPI model carries the same minimum paper type from the response.
            kpiBreakdownViewModel.setMinimumPaperType(reportData.getMinimumPaperType());

            List<KpiBreakdownViewModel.Event> eventList = new ArrayList<>();
            Set<String> keySet = eventMap.keySet();
            // Every date found in any unit produces a point for every sub-KPI. A sub-KPI with no
            // value on that date gets 0.
            for (String key : keySet) {
                Map<KpiBreakdownEnum, Integer> dayEventValue = eventMap.get(key);
                Date eventDate = HPDateUtils.parseDate(key, DATE_FORMAT);
                KpiBreakdownViewModel.Event daySpot = new KpiBreakdownViewModel.Event();
                daySpot.setDate(eventDate);

                float rowValue = 0;
                if (dayEventValue.containsKey(subKPI)) {
                    rowValue = dayEventValue.get(subKPI);
                }
                // The raw integer sum is kept as the row value before any percentage conversion.
                daySpot.setRowDayValue((int) rowValue);

                // For availability, each value becomes a percentage of up time. For example,
                // printing time 30 with up time 120 gives 30/120 = 0.25, shown as 25. With up time
                // 0, a nonzero value gives 100 and a zero value gives 0. The up-time model itself
                // therefore shows 100 on any day with up time.
                if (kpiBreakdownEnum == KpiBreakdownEnum.INDIGO_AVAILABILITY) {
                    float rowUpTime = 0;
                    if (dayEventValue.containsKey(KpiBreakdownEnum.INDIGO_UP_TIME)) {
                        rowUpTime = dayEventValue.get(KpiBreakdownEnum.INDIGO_UP_TIME);
                    }
                    float score = 0;
                    if (rowUpTime == 0) {
                        if (rowValue != 0) {
                            score = 1;
                        }
                    } else {
                        score = (rowValue / rowUpTime);
                    }
                    rowValue = 100 * score;
                    daySpot.setDayValue(rowValue);
                } else {
                    daySpot.setDayValue(rowValue);
                }

                eventList.add(daySpot);
            }

            // Same date sort, previous-value link and 16-point trim as the overall parser.
            Collections.sort(eventList, KpiBreakdownViewModel.Event.DATE_COMPARATOR);
            for (int i = 1; i < eventList.size(); i++) {
                eventList.get(i).setLastWeekValue(eventList.get(i - 1).getDayValue());
            }
            while (eventList.size() > 16) {
                eventList.remove(0);
            }

            kpiBreakdownViewModel.setKpiBreakdownEnum(subKPI);
            kpiBreakdownViewModel.setEventList(eventList);
            models.add(kpiBreakdownViewModel);
        }

        Collections.sort(models, KpiBreakdownViewModel.KPI_BREAKDOWN_VIEW_MODEL_COMPARATOR);
        return models;
    }

    /**
     * Reads the number for one sub-KPI from an event. Length and sheets use the count, impressions
     * the weight, EPM the weighted EPM, and the time KPIs a named entry in the event's values.
     */
    private static int getValue(ReportData.UnitEvent.Event event, KpiBreakdownEnum key) {
        switch (key) {
            case INDIGO_LM:
            case INDIGO_SHEETS:
                return event.getCount();
            case INDIGO_IMPRESSIONS:
                return event.getWeight();
            case INDIGO_EPM:
                return event.getWeightedEpm();
            case INDIGO_UP_TIME:
            case INDIGO_PRINTING_TIME:
            case INDIGO_RESTARTS_TIME:
            case INDIGO_FAILURE_RECOVERY_TIME:
            case INDIGO_JAMS_RECOVERY_TIME:
            case INDIGO_SUPPLIES_TIME:
                //take the first named value matching the kpi key
                int value = 0;
                // The search stops at the first name match, compared case-insensitively against
                // the KPI key. A matching entry with a null value yields 0 and still ends the
                // search.
                if (event.getValues() != null) {
                    for (ReportData.UnitEvent.Event.Value item : event.getValues()) {
                        if (item == null || item.getName() == null) continue;

                        if (item.getName().equalsIgnoreCase(key.getKey())) {
                            if (item.getValue() != null) {
                                value = item.getValue();
                            }
                            break;
                        }
                    }
                }
                return value;
            case INDIGO_NON_PRINTING_TIME:
                // Non-printing time is up time minus printing, restarts, failure recovery, jams
                // recovery and supplies time. For example, 100 − 60 − 5 − 10 − 5 − 0 = 20.
                return getValue(event, KpiBreakdownEnum.INDIGO_UP_TIME) - getValue(event, KpiBreakdownEnum.INDIGO_PRINTING_TIME)
                        - getValue(event, KpiBreakdownEnum.INDIGO_RESTARTS_TIME)
                        - getValue(event, KpiBreakdownEnum.INDIGO_FAILURE_RECOVERY_TIME) - getValue(event, KpiBreakdownEnum.INDIGO_JAMS_RECOVERY_TIME)
                        - getValue(event, KpiBreakdownEnum.INDIGO_SUPPLIES_TIME);
            // Any other KPI takes the event's plain value.
            default:
                return event.getValue();
        }
    }

    /**
     * Serves a KPI from the weekly report. The whole parse is cached under one key, and only the
     * models whose KPI is in the export list are returned.
     */
    private static Observable<List<KpiBreakdownViewModel>> getWeekRequest(final KpiBreakdownEnum kpiBreakdownEnum, PerformanceTrackingService service,
                                                                          final List<String> serialNumbers, final BusinessUnitViewModel businessUnit, final boolean isDailySpot, final String orgID) {
        String businessUnitName = businessUnit.getBusinessUnit().getName();
        final PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUnitSystem();

        List<KpiBreakdownEnum> breakdownEnumList = kpiBreakdownEnum.getBreakdownEnumList();
        final List<KpiBreakdownEnum> export = new ArrayList<>();
        // Availability is returned by itself even though it has a breakdown list; other KPIs with
        // a breakdown return their sub-KPIs instead of themselves.
        if (breakdownEnumList == null || breakdownEnumList.isEmpty() || kpiBreakdownEnum == KpiBreakdownEnum.INDIGO_AVAILABILITY) {
            export.add(kpiBreakdownEnum);
        } else {
            export.addAll(breakdownEnumList);
        }

        // One entry per business unit, serial numbers, unit system and org holds every KPI from
        // the weekly parse, so a later call for a different KPI can be answered by filtering this
        // entry.
        final String cacheKey = getCacheKey(WEEK_CACHE_KEY, businessUnit.getBusinessUnit(), serialNumbers, unitSystem.name(), orgID);

        if (cache != null && cache.containsKey(cacheKey)) {
            List<KpiBreakdownViewModel> models = cache.get(cacheKey);

            List<KpiBreakdownViewModel> result = new ArrayList<>();
            if (models != null && !models.isEmpty()) {
                for (KpiBreakdownViewModel model : models) {
                    if (export.contains(model.getKpiBreakdownEnum())) {
                        result.add(model);
                    }
                }
            }

            // If the cached entry has no model for the requested KPIs, the request is sent anyway.
            if (!result.isEmpty()) {
                Collections.sort(result, KpiBreakdownViewModel.KPI_BREAKDOWN_VIEW_MODEL_COMPARATOR);
                return Observable.just(result);
            }

        }

        // Seventeen weeks are requested while the parsers keep 16, so even the oldest kept week
        // has a lastWeekValue taken from the dropped week. The filter model's selected site must
        // be non-null here.
        return service.getWeeklyReport(businessUnitName, serialNumbers, 17, null, unitSystem.name(),
                businessUnit.getFilterModel().getSelectedSite().getId(),
                PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getLanguage(), orgID, true).map(new Func1<Response<WeeklyDataV2>, List<KpiBreakdownViewModel>>() {
            @Override
            public List<KpiBreakdownViewModel> call(Response<WeeklyDataV2> weeklyDataResponse) {
                List<KpiBreakdownViewModel> kpiBreakdownViewModels = null;
                if (weeklyDataResponse.isSuccessful() && weeklyDataResponse.body() != null) {
                    kpiBreakdownViewModels = parseKpiWeeksData(weeklyDataResponse.body(), businessUnit.getBusinessUnit(), isDailySpot);

                    cacheDataStamp = HPDateUtils.formatDate(Calendar.getInstance().getTime(), DATE_FORMAT);
                    cacheOrgID = orgID;
                    final String cacheKey = getCacheKey(WEEK_CACHE_KEY, businessUnit.getBusinessUnit(), serialNumbers, unitSystem.name(), orgID);

                    // The full unfiltered list is cached, or null when the body had no data,
                    // before it is filtered for this caller.
                    cache.put(cacheKey, kpiBreakdownViewModels);

                    final List<KpiBreakdownViewModel> resultList = new ArrayList<>();
                    if (kpiBreakdownViewModels != null) {
                        for (KpiBreakdownViewModel model : kpiBreakdownViewModels) {
                            if (export.contains(model.getKpiBreakdownEnum())) {
                                resultList.add(model);
                            }
                        }
                    }

                    Collections.sort(resultList, KpiBreakdownViewModel.KPI_BREAKDOWN_VIEW_MODEL_COMPARATOR);
                    return resultList;
                }
                // An unsuccessful response or a missing body yields null.
                return kpiBreakdownViewModels;
            }
        });
    }

    /**
     * Builds a KPI-to-value map for each week from its scorables, then pivots the maps into one
     * model per KPI with one point per week.
     */
    private static List<KpiBreakdownViewModel> parseKpiWeeksData(WeeklyDataV2 weeklyDataV2, BusinessUnitEnum businessUnit,
                                                                 boolean isDailySpot) {

        // A body with no data returns null, which the caller caches and then filters to an empty
        // result.
        if (weeklyDataV2.getData() == null) {
            return null;
        }
        Map<String, Map<KpiBreakdownEnum, Integer>> weeksMap = new HashMap<>(); //each week map will be the map of all sub kpis

        for (WeekData weekData : weeklyDataV2.getData()) {

            Map<KpiBreakdownEnum, Integer> weekMap = new HashMap<>();

            if (weekData.getScorables() != null) {
                for (WeekData.Scorable scorable : weekData.getScorables()) {
                    if (scorable == null) {
                        continue;
                    }
                    KpiBreakdownEnum scorableEnum = KpiBreakdownEnum.from(scorable.getName(), businessUnit);
                    // putAll lets a later scorable that maps to the same KPI overwrite an earlier
                    // one within the same week.
                    weekMap.putAll(getKpiValues(scorable, scorableEnum, isDailySpot));
                }
            }

            // Weeks are keyed by their UI start date, so a later week with the same start date
            // replaces the earlier one.
            weeksMap.put(weekData.getUiStartDate(), weekMap);
        }

        Map<KpiBreakdownEnum, KpiBreakdownViewModel> kpiMap = new HashMap<>();
        Set<String> keySet = weeksMap.keySet();
        for (String key : keySet) {
            Date weekDate = HPDateUtils.parseDate(key, DATE_FORMAT);
            Map<KpiBreakdownEnum, Integer> weekEventMap = weeksMap.get(key);
            // A KPI missing from a week simply gets no point for that week, unlike parseKpiData,
            // which fills in 0.
            for (KpiBreakdownEnum kpiKey : weekEventMap.keySet()) {
                KpiBreakdownViewModel model;
                if (kpiMap.containsKey(kpiKey)) {
                    model = kpiMap.get(kpiKey);
                } else {
                    model = new KpiBreakdownViewModel();
                    model.setKpiBreakdownEnum(kpiKey);
                    model.setEventList(new ArrayList<KpiBreakdownViewModel.Event>());
                    kpiMap.put(kpiKey, model);
                }

                List<KpiBreakdownViewModel.Event> eventList = model.getEventList();

                KpiBreakdownViewModel.Event daySpot = new KpiBreakdownViewModel.Event();
                daySpot.setDayValue(weekEventMap.get(kpiKey));
                daySpot.setDate(weekDate);
                eventList.add(daySpot);
            }
        }

        List<KpiBreakdownViewModel> models = new ArrayList<>();
        // Models come out in HashMap key order; getWeekRequest sorts them after filtering.
        for (KpiBreakdownEnum kpiBreakdownEnum : kpiMap.keySet()) {
            KpiBreakdownViewModel kpiBreakdownViewModel = kpiMap.get(kpiBreakdownEnum);

            List<KpiBreakdownViewModel.Event> eventList = kpiBreakdownViewModel.getEventList();

            Collections.sort(eventList, KpiBreakdownViewModel.Event.DATE_COMPARATOR);
            for (int i = 1; i < eventList.size(); i++) {
                eventList.get(i).setLastWeekValue(eventList.get(i - 1).getDayValue());
            }
            while (eventList.size() > 16) {
                eventList.remove(0);
            }
            models.add(kpiBreakdownViewModel);
        }

        return models;
    }

    /**
     * The listed whole-KPI scorables map only to their own value. Restart, supplies lifespan and
     * technical issues also add one entry per explanation sub-KPI. Any other scorable contributes
     * nothing.
     */
    private static Map<KpiBreakdownEnum, Integer> getKpiValues(WeekData.Scorable scorable, KpiBreakdownEnum scorableEnum, boolean isDailySpot) {
        Map<KpiBreakdownEnum, Integer> map = new HashMap<>();
        switch (scorableEnum) {
            case INDIGO_AVAILABILITY:
            case PWP_SYSTEM_HEALTH:
            case PWP_MAINTENANCE:
            case PWP_PRINT_VOLUME:
            case PWP_OPERATION_EFFICIENCY:
            case PWP_PAGES_PER_RESTART:
            case LATEX_MAINTENANCE:
            case LATEX_PRINT_VOLUME:
            case LATEX_UTILIZATION:
            case SCITEX_AVAILABILITY:
            case SCITEX_PAPER_JAMS:
            case SCITEX_PRINT_VOLUME:
            case SCODIX_AVAILABILITY:
            case SCODIX_PRINT_VOLUME:
            case SCODIX_INK_CONSUMPTION:
                map.put(scorableEnum, scorable.getValue());
                break;
            case INDIGO_RESTART:
            case INDIGO_SUPPLIES_LIFESPAN:
            case INDIGO_TECHNICAL_ISSUES:
                if (scorable.getKpiExplanationItems()!= null) {
                    for (WeekData.KpiExplanationItem explanationsItem : scorable.getKpiExplanationItems()) {
                        // The sub-KPI is looked up from SUB_TAG plus the item name. Its value
                        // comes from the property named by the daily-spot tag or the weekly tag,
                        // depending on isDailySpot.
                        KpiBreakdownEnum explanationEnum = KpiBreakdownEnum.from(SUB_TAG + explanationsItem.getName(), scorableEnum.getBusinessUnitEnum());
                        String pairKey = isDailySpot? explanationEnum.getDailySpotPropertyTag() : explanationEnum.getPropertyTag();
                        if (explanationsItem.getProperties() != null) {
                            for (WeekData.Property property : explanationsItem.getProperties()) {
                                // If several properties match, the last one wins. The cast to int
                                // drops any fraction, so 3.7 becomes 3.
                                if (property.getName() != null && property.getName().equalsIgnoreCase(pairKey)) {
                                    map.put(explanationEnum, (int)property.getValue());
                                }
                            }
                        }
                    }
                }
                map.put(scorableEnum, scorable.getValue());

                break;
            default:
                break;
        }
        return map;
    }


    /**
     * Joins the parts with slashes, using "/" for any part that is empty or null. For example,
     * type T, unit name B, unit U, unit system S, org O and serial numbers [a, b] give
     * "T/B/U/S/O/a/b". Serial order matters, so [b, a] gives a different key.
     */
    private static String getCacheKey(String type, BusinessUnitEnum businessUnitEnum, List<String> serialNumbers, String unitType, String orgID) {
        String result = "";

        // The unit-system preference is read on every call, so changing it makes the existing
        // entries unreachable.
        PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUnitSystem();

        result = (TextUtils.isEmpty(type) ? "/" : type)
                + (businessUnitEnum == null ? "/" : "/" + businessUnitEnum.getName())
                + (TextUtils.isEmpty(unitType) ? "/" : "/" + unitType)
                + (unitSystem == null ? "/" : "/" + unitSystem.name())
                + (orgID == null ? "/" : "/" + orgID);

        if (serialNumbers != null) {
            for (int i = 0; i < serialNumbers.size(); i++) {
                result += "/" + serialNumbers.get(i);
            }
        }

        return result;
    }

    /**
     * Only the map is replaced; the day and org stamps keep their values.
     */
    public static void resetCachedModels() {
        cache = new HashMap<>();
    }

    /**
     * Drops the cache when either the day or the org differs from the last write. A null org or
     * null date never drops it. Entries kept across orgs stay apart through the org part of the
     * key.
     */
    private static void validateCache(final String orgID) {
        // Today's date in the same pattern as the stored stamp, so a plain string compare detects
        // a day change.
        String currentTimeStamp = HPDateUtils.formatDate(Calendar.getInstance().getTime(), DATE_FORMAT);

        if (currentTimeStamp != null && orgID != null) {
            if (!currentTimeStamp.equals(cacheDataStamp) || !orgID.equals(cacheOrgID)) {
               resetCachedModels();
            }
        }
    }
}
