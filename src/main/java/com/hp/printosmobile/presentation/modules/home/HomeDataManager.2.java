package com.hp.printosmobile.presentation.modules.home;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.ActualVsTargetData;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.data.remote.models.RealtimeActualVsTargetGraphData;
import com.hp.printosmobile.data.remote.models.ReportData;
import com.hp.printosmobile.data.remote.models.SiteSettingsData;
import com.hp.printosmobile.data.remote.models.YearToDateData;
import com.hp.printosmobile.data.remote.services.PerformanceTrackingService;
import com.hp.printosmobile.data.remote.services.ReportDataV2;
import com.hp.printosmobile.data.remote.services.SiteServices;
import com.hp.printosmobile.data.remote.services.YearToDateGrowthServices;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.MainActivity;
import com.hp.printosmobile.presentation.modules.printvolumetrend.PrintVolumeTrendViewModel;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.ProductionViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.presentation.modules.shared.DeviceLastUpdateType;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.MeasureTypeEnum;
import com.hp.printosmobile.presentation.modules.shared.PrintStateMapperV2;
import com.hp.printosmobile.presentation.modules.today.histogrambreakdown.HistogramBreakDownRootFragment;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.YearToDateViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Builds home-screen view models from remote services. Print volume trend reports are cached in
 * preferences for the current day.
 */
public class HomeDataManager {

    public static Observable<PrintVolumeTrendViewModel> getPrintVolumeTrendData(String kpiType) {
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        // Without a business unit, this returns null rather than an Observable, so callers must
        // check for it.
        if (businessUnitViewModel == null) {
            return null;
        }

        PerformanceTrackingService performanceTrackingService = PrintOSApplication.getApiServicesProvider().getPerformanceTrackingService();
        SiteServices siteService = PrintOSApplication.getApiServicesProvider().getSiteService();
        BusinessUnitEnum businessUnitEnum = businessUnitViewModel.getBusinessUnit();
        List<String> serials = businessUnitViewModel.getFilterModel().getSerialNumbers();
        ObjectMapper mapper = new ObjectMapper();
        // The tag is the serials joined with no separator, followed by today's date as dd/MM/yyyy.
        // For example, serials A1 and B2 give "A1B2" followed by that date. The cache therefore
        // expires at the day change or when the serial filter changes.
        final String cacheTag = getPrintVolumeTrendCacheTag(serials);
        ReportDataV2 cache = getPrintVolumeTrendCache(mapper, cacheTag);
        PrintVolumeTrendViewModel model = parsePrintVolumeTrend(cache);
        // The selected site id is looked up per business unit. UNKNOWN is used when there is none.
        String siteId = PrintOSPreferences.getInstance().getSelectedSiteID(BusinessUnitManager.getInstance().getBusinessUnitViewModel() == null ? BusinessUnitEnum.UNKNOWN : BusinessUnitManager.getInstance().getBusinessUnitViewModel().getBusinessUnit());
        Observable<Response<SiteSettingsData>> siteSettingsObservable;
        // For "-1", no settings request is made, and the settings stream emits null.
        if (siteId.equals("-1")) {
            siteSettingsObservable = Observable.just(null);
        } else {
            siteSettingsObservable = siteService.getSiteSettings(siteId);
        }
        // A cached trend from today with the same serials is reused instead of requesting the report again
        if (model != null && model.getTrendList() != null && !model.getTrendList().isEmpty()) {
            // A settings failure is turned into null, so the trend is still emitted, just without
            // a start of week.
            return Observable.combineLatest(Observable.just(model), siteSettingsObservable.onErrorResumeNext(Observable.just(null)), (trendViewModel, siteSettingsData) -> {
                if (trendViewModel != null && siteSettingsData != null && siteSettingsData.isSuccessful() && siteSettingsData.body() != null) {
                    Integer startOfWeek = siteSettingsData.body().getStartOfWeek();
                    if (startOfWeek != null) {
                        trendViewModel.setStartOfWeek(startOfWeek);
                    }
                }
                return trendViewModel;
            });
        }
        PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUnitSystem();
        // Requests the daily print volume report in impressions for the selected serials and the
        // user's unit system.
        return Observable.combineLatest(performanceTrackingService.getKpiReportV2("Print volume", businessUnitEnum.getName(), false, serials, -182, HistogramBreakDownRootFragment.HistogramResolution.DAILY.getApiTag(), "Impressions", unitSystem.name(), kpiType), siteSettingsObservable.onErrorResumeNext(Observable.just(null)), (response, siteSettingsData) -> {
            if (response.isSuccessful() && response.body() != null) {
                PrintVolumeTrendViewModel viewModel = parsePrintVolumeTrend(response.body());
                if (siteSettingsData != null && siteSettingsData.isSuccessful() && siteSettingsData.body() != null) {
                    Integer startOfWeek = siteSettingsData.body().getStartOfWeek();
                    if (startOfWeek != null) {
                        viewModel.setStartOfWeek(startOfWeek);
                    }
                }
                // The raw response body is cached together with today's tag, not the view model. A
                // serialization failure only skips caching, and the fresh model is still returned.
                try {
                    String content = mapper.writeValueAsString(response.body());
                    PrintOSPreferences.getInstance().setPrintVolumeTrendData(content);
                    PrintOSPreferences.getInstance().setPrintVolumeTrendTag(cacheTag);
                } catch (Exception ignored) {

                }
                return viewModel;

            }
            // An unsuccessful or empty response emits null instead of an error.
            return null;
        });

    }

    private static String getPrintVolumeTrendCacheTag(List<String> serials) {
        String tag = "";
        if (serials != null) {
            for (String serial : serials) {
                tag = tag + serial;
            }
        }
        tag += HPDateUtils.formatDate(Calendar.getInstance().getTime(), "dd/MM/yyyy");
        return tag;
    }

    private static ReportDataV2 getPrintVolumeTrendCache(ObjectMapper mapper, String currentTag) {
        String tag = PrintOSPreferences.getInstance().getPrintVolumeTrendTag();
        // When the stored tag differs from the current one, the stored content is not read. Any
        // read or parse failure is swallowed and yields null, which sends the caller to the
        // network.
        String content = currentTag.equals(tag) ? PrintOSPreferences.getInstance().getPrintVolumeTrendData() : "";

        ReportDataV2 reportData = null;
        try {
            reportData = mapper.readValue(content, ReportDataV2.class);
        } catch (Exception ignored) {

        }
        return reportData;
    }


    /**
     * Sums event weights per happenedOn day across all units, so units weighing 100 and 50 on the
     * same day give one item with actual 150. Events without a date are skipped. A missing report
     * or data section yields null.
     */
    private static PrintVolumeTrendViewModel parsePrintVolumeTrend(ReportDataV2 printVolumeTrendData) {
        if (printVolumeTrendData != null && printVolumeTrendData.getData() != null) {
            Map<String, Integer> temp = new HashMap<>();
            List<ReportData.UnitEvent> unitEvents = printVolumeTrendData.getData().getUnitEvents();
            for (ReportData.UnitEvent unitEvent : unitEvents) {
                if (unitEvent.getEvents() != null) {
                    for (ReportData.UnitEvent.Event unitEventObj : unitEvent.getEvents()) {
                        Integer value = 0;
                        String happenedOn = unitEventObj.getHappenedOn();
                        if (happenedOn != null) {
                            if (temp.containsKey(happenedOn)) {
                                value = temp.get(happenedOn);
                                temp.remove(happenedOn);

                            }
                            // This adds the event's weight to the running total for its day. Each
                            // weight is truncated to int before it is summed, so 10.7 + 10.7 gives
                            // 20, not 21.
                            temp.put(happenedOn, value + unitEventObj.getWeight().intValue());
                        }
                    }
                }
            }
            List<TodayHistogramViewModel.TodayHistogramItem> results = new ArrayList<>();
            // HashMap iteration order is arbitrary, so the sort below is what puts the trend in
            // date order.
            for (String key : temp.keySet()) {
                TodayHistogramViewModel.TodayHistogramItem histogramItem = new TodayHistogramViewModel.TodayHistogramItem();
                histogramItem.setDate(HPDateUtils.parseDate(key, "yyyy-MM-dd"));
                histogramItem.setActual(temp.get(key));
                results.add(histogramItem);
            }
            Collections.sort(results, TodayHistogramViewModel.TodayHistogramItem.COMPARATOR);
            PrintVolumeTrendViewModel viewModel = new PrintVolumeTrendViewModel();
            viewModel.setTrendList(results);
            viewModel.setUnit(printVolumeTrendData.getData().getMinimumPaperType());

            return viewModel;

        }
        return null;
    }

    public static Observable<YearToDateViewModel> getYearToDateViewModel(BusinessUnitViewModel model, Context context, String kpiType) {
        YearToDateGrowthServices yearToDateGrowthService = PrintOSApplication.getApiServicesProvider().getYearToDateGrowthService();
        PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance(context).getUnitSystem();
        BusinessUnitEnum businessUnitEnum = model.getBusinessUnit();
        List<String> serials = model.getFilterModel().getSerialNumbers();
        // An empty or absent serial filter falls back to all serials of the site.
        if (serials == null || serials.isEmpty()) {
            serials = model.getFilterModel().getSiteSerialNumbers();
        }
        return yearToDateGrowthService.getYearToDateGrowthDate(unitSystem.name(), kpiType, businessUnitEnum.getName(),
                serials, MainActivity.channelOrgID).map(new Func1<Response<YearToDateData>, YearToDateViewModel>() {
            @Override
            public YearToDateViewModel call(Response<YearToDateData> data) {
                // An unsuccessful response maps to a null model.
                if (data.isSuccessful() && data.body().getData() != null && data.body().getData().getValues() != null) {
                    YearToDateViewModel model = new YearToDateViewModel();
                    List<YearToDateViewModel.Value> values = new ArrayList<>();
                    for (int i = 0; i < data.body().getData().getValues().size(); i++) {
                        YearToDateData.Value value = data.body().getData().getValues().get(i);
                        values.add(new YearToDateViewModel.Value(value.getCurrentYear(), value.getPreviousYear(), value.getResolutionIndex()));
                    }
                    model.setData(new YearToDateViewModel.Data(values, data.body().getData().getImpressionsType()));
                    return model;
                } else {
                    return null;
                }
            }
        });
    }

    /**
     * Builds the daily actual-vs-target histogram. Null data gives null.
     */
    private static TodayHistogramViewModel parseActualVsTargetData(BusinessUnitViewModel businessUnitViewModel, ActualVsTargetData data) {
        TodayHistogramViewModel viewModel = new TodayHistogramViewModel();

        viewModel.setBusinessUnit(businessUnitViewModel.getBusinessUnit());
        // The stop date is midnight at the start of tomorrow. Only days strictly before it are
        // kept, which drops any future-dated days.
        Calendar calendarStopDate = Calendar.getInstance();
        calendarStopDate.add(Calendar.DATE, 1);
        calendarStopDate.set(Calendar.HOUR_OF_DAY, 0);
        calendarStopDate.set(Calendar.MINUTE, 0);
        calendarStopDate.set(Calendar.SECOND, 0);
        calendarStopDate.set(Calendar.MILLISECOND, 0);
        if (data != null) {
            int higherThresh = 0;
            int lowerThresh = 0;
            // Without thresholds, both bounds stay 0 when each day's status is computed.
            if (data.getThresholds() != null) {
                higherThresh = data.getThresholds().getSucceedPercent();
                lowerThresh = data.getThresholds().getFailPercent();
            }
            viewModel.setLowerThreshold(lowerThresh);
            viewModel.setHigherThreshold(higherThresh);
            List<TodayHistogramViewModel.TodayHistogramItem> dataList = new ArrayList<>();
            Map<String, TodayHistogramViewModel.HistogramShiftLegend> shiftLegends = new HashMap<>();

            if (data.getDays() != null && !data.getDays().isEmpty()) {
                int colorCounter = 0;
                for (int i = 0; i < data.getDays().size(); i++) {
                    ActualVsTargetData.Day day = data.getDays().get(i);
                    TodayHistogramViewModel.TodayHistogramItem item = new TodayHistogramViewModel.TodayHistogramItem();
                    item.setActual(day.getActual());
                    item.setTarget(day.getTarget());
                    item.setStatus(TodayHistogramViewModel.TodayHistogramItem.TodayHistogramItemStatus.getStatus(day.getActual(), day.getTarget(), lowerThresh, higherThresh));
                    item.setDayOrdinal(day.getDay());
                    if (day.getData() != null) {
                        // A day without a presented date is never added to the list. Its shift
                        // still counts toward the legends and colors below.
                        if (day.getData().getShiftData() != null && day.getData().getShiftData().getPresentedDate() != null) {
                            item.setDate(HPDateUtils.parseDate(day.getData().getShiftData().getPresentedDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
                            if (item.getDate() != null && calendarStopDate.getTime().compareTo(item.getDate()) > 0) {
                                dataList.add(item);
                            }
                        }
                        // -1 marks a figure the server did not send.
                        item.setSheets(getFloat(day.getData().getSheets(), -1));
                        item.setMeters(getFloat(day.getData().getMeters(), -1));
                        item.setMetersSquare(getFloat(day.getData().getSquareMeters(), -1));
                        // The impression type comes from the first day that carries data.
                        if (viewModel.getImpressionType() == null) {
                            viewModel.setImpressionType(day.getData().getImpressionType());
                        }
                    }
                    ShiftViewModel shiftViewModel = parseShiftData(day.getShiftData());
                    if (shiftViewModel != null) {
                        // This is overwritten for every day that has a shift, so the last such day
                        // decides shift support.
                        viewModel.setShiftSupport(shiftViewModel.getShiftType() == ShiftViewModel.ShiftType.CURRENT);
                        if (!shiftLegends.containsKey(shiftViewModel.getShiftId())) {
                            TodayHistogramViewModel.HistogramShiftLegend shiftLegend = new TodayHistogramViewModel.HistogramShiftLegend();
                            shiftLegend.setLegendName(shiftViewModel.getShiftName());
                            // The first SHIFTS_COLORS.length distinct shift ids get fixed colors
                            // in order of first appearance; later ones get random colors. With
                            // three colors, the fourth new shift gets a random one. The counter
                            // advances only for a new shift id.
                            shiftLegend.setLegendColor(colorCounter < SHIFTS_COLORS.length ? ResourcesCompat.getColor(PrintOSApplication.getAppContext().getResources(), SHIFTS_COLORS[colorCounter], null) : HPUIUtils.getRandomColor());
                            colorCounter++;
                            shiftLegends.put(shiftViewModel.getShiftId(), shiftLegend);
                        }
                    }
                    item.setShift(shiftViewModel);
                }
            }
            Collections.sort(dataList, TodayHistogramViewModel.TodayHistogramItem.COMPARATOR);
            viewModel.setData(dataList);
            viewModel.setShiftLegends(shiftLegends);
            return viewModel;
        }
        return null;
    }

    /**
     * Builds the realtime histogram from the last-30 entries, sorted by date. Null data gives
     * null.
     */
    private static TodayHistogramViewModel parseActualVsTargetData(BusinessUnitViewModel businessUnitViewModel, RealtimeActualVsTargetGraphData data) {
        TodayHistogramViewModel viewModel = new TodayHistogramViewModel();
        viewModel.setBusinessUnit(businessUnitViewModel.getBusinessUnit());

        if (data != null) {
            MeasureTypeEnum measureTypeEnum = MeasureTypeEnum.from(data.getMeasureType());
            List<TodayHistogramViewModel.TodayHistogramItem> list = new ArrayList<>();
            if (data.getLast30PvData() != null) {
                for (int i = 0; i < data.getLast30PvData().size(); i++) {
                    RealtimeActualVsTargetGraphData.HistogramItem item = data.getLast30PvData().get(i);
                    RealtimeActualVsTargetGraphData.DayItem pvData = item.getPvData();
                    RealtimeActualVsTargetGraphData.DayItem lastWeekPvData = item.getLastWeekPvData();
                    // Entries without a current-day date are dropped, including their last-week
                    // values.
                    if (pvData != null && pvData.getDate() != null) {
                        TodayHistogramViewModel.TodayHistogramItem histogramItem = new TodayHistogramViewModel.TodayHistogramItem();
                        histogramItem.setDate(HPDateUtils.parseDate(pvData.getDate(), "yyyy-MM-dd"));
                        if (pvData.getValue() != null) {
                            histogramItem.setActual(pvData.getValue().intValue());
                        }
                        // Sheets are read only for MIXED or SHEETS, and meters and square meters
                        // only for MIXED or LENGTH. The last-week values below are copied whatever
                        // the measure type.
                        if ((measureTypeEnum == MeasureTypeEnum.MIXED || measureTypeEnum == MeasureTypeEnum.SHEETS) && pvData.getSheets() != null) {
                            histogramItem.setSheets(pvData.getSheets().intValue());
                        }
                        if ((measureTypeEnum == MeasureTypeEnum.MIXED || measureTypeEnum == MeasureTypeEnum.LENGTH) && pvData.getMeters() != null) {
                            histogramItem.setMeters(pvData.getMeters().intValue());
                        }
                        if ((measureTypeEnum == MeasureTypeEnum.MIXED || measureTypeEnum == MeasureTypeEnum.LENGTH) && pvData.getSqm() != null) {
                            histogramItem.setMetersSquare(pvData.getSqm().intValue());
                        }
                        if (lastWeekPvData != null) {
                            if (lastWeekPvData.getValue() != null) {
                                histogramItem.setLastWeekValue(lastWeekPvData.getValue().intValue());
                            }
                            if (lastWeekPvData.getSheets() != null) {
                                histogramItem.setLastWeekSheets(lastWeekPvData.getSheets().intValue());
                            }
                            if (lastWeekPvData.getSqm() != null) {
                                histogramItem.setLastWeekMetersSquare(lastWeekPvData.getSqm().intValue());
                            }
                            if (lastWeekPvData.getMeters() != null) {
                                histogramItem.setLastWeekMeters(lastWeekPvData.getMeters().intValue());
                            }
                        }
                        list.add(histogramItem);
                    }

                }

            }
            Collections.sort(list, TodayHistogramViewModel.TodayHistogramItem.COMPARATOR);
            viewModel.setData(list);
            viewModel.setImpressionType(data.getImpressionsType());
            viewModel.setMeasureTypeEnum(measureTypeEnum);
            return viewModel;
        }
        return null;
    }


    /**
     * Converts a nullable Double, with the default used only when the value is null.
     */
    private static float getFloat(Double value, float defaultValue) {
        if (value != null) {
            return value.floatValue();
        }
        return defaultValue;
    }

    /**
     * Emits the PrintBeat dashboard enriched with Latex per-device extra data and a production
     * snapshot, once both sources have emitted.
     */
    public static Observable<PrintBeatDashboardViewModel> getLatexDashboardViewModel(BusinessUnitViewModel businessUnitViewModel, boolean hasPrintBeat, boolean hasPresses, boolean hasShift) {
        return Observable.combineLatest(getPrintBeatViewModel(businessUnitViewModel, hasPrintBeat, hasPresses, hasShift, null), getLatexDevicesStatisticsData(businessUnitViewModel), new Func2<PrintBeatDashboardViewModel, List<DeviceExtraData>, PrintBeatDashboardViewModel>() {
            @Override
            public PrintBeatDashboardViewModel call(PrintBeatDashboardViewModel dashboardViewModel, List<DeviceExtraData> devicesExtraDataViewModel) {
                List<DeviceViewModel> deviceViewModels = dashboardViewModel.getTodayViewModel().getDeviceViewModels();
                if (deviceViewModels != null && !deviceViewModels.isEmpty() && devicesExtraDataViewModel != null && !devicesExtraDataViewModel.isEmpty()) {
                    for (DeviceViewModel deviceViewModel : deviceViewModels) {
                        for (DeviceExtraData extraData : devicesExtraDataViewModel) {
                            // Extra data is matched by serial number. The first match wins, and
                            // the device is flagged as supporting extra data.
                            if (extraData.getSerialNumber().equals(deviceViewModel.getSerialNumber())) {
                                deviceViewModel.setExtraData(extraData);
                                deviceViewModel.setHasExtraDataSupport(true);
                                // A last update time the device already has is kept. Only a
                                // missing one is filled from extra data, and then the update type
                                // is recomputed from it.
                                if (deviceViewModel.getLastUpdateTime() == null && extraData.getLastUpdatedAt() != null) {
                                    deviceViewModel.setLastUpdateTime(extraData.getLastUpdatedAt());
                                    deviceViewModel.setDeviceLastUpdateType(DeviceLastUpdateType.from(deviceViewModel.getLastUpdateTime(), businessUnitViewModel.getBusinessUnit(), deviceViewModel.isWrongTZ()));
                                }
                                break;
                            }
                        }
                    }
                }
                // Device states are remapped after extra data is attached, so the mapping sees the
                // merged values.
                dashboardViewModel.getTodayViewModel().setDeviceViewModels(PrintStateMapperV2.mapDeviceState(dashboardViewModel.getTodayViewModel().getDeviceViewModels()));
                // The snapshot is built from the device list captured before the state mapping
                // above.
                dashboardViewModel.setProductionViewModel(parseLatexProductionSnapshotData(deviceViewModels, devicesExtraDataViewModel));
                return dashboardViewModel;
            }
        });

    }

    /**
     * Aggregates Latex job counts across devices. Without extra data there is no snapshot, and
     * null is returned.
     */
    private static ProductionViewModel parseLatexProductionSnapshotData(List<DeviceViewModel> deviceViewModels, List<DeviceExtraData> latexDeviceData) {
        if (latexDeviceData == null) {
            return null;
        }
        int numOfJobsInQueue = 0;
        int numOfJobsInPrinting = 0;
        for (DeviceExtraData extraData : latexDeviceData) {
            // Null future or printing job lists count as zero.
            numOfJobsInQueue += extraData.getFutureJobs() == null ? 0 : extraData.getFutureJobs().size();
            numOfJobsInPrinting += extraData.getFilteredPrintingJobs() == null ? 0 : extraData.getFilteredPrintingJobs().size();
        }
        int numOfPrintedJobs = 0;
        if (deviceViewModels != null) {
            for (DeviceViewModel deviceViewModel : deviceViewModels) {
                // Negative printed-job counts are clamped, so -1 adds nothing.
                numOfPrintedJobs += Math.max(deviceViewModel.getPrintedJobs(), 0);
            }
        }
        ProductionViewModel viewModel = new ProductionViewModel();

        viewModel.setNumberOfPrintingJobs(numOfJobsInPrinting);
        viewModel.setBusinessUnitEnum(BusinessUnitEnum.LATEX_PRINTER);
        viewModel.setJobsInQueue(numOfJobsInQueue);
        // Failed jobs are always reported as 0 here.
        viewModel.setNumberOfTodayFailedPrintedJobs(0);
        viewModel.setNumberOfTodayPrintedJobs(numOfPrintedJobs);
        return viewModel;
    }

    /**
     * Color resource ids assigned to shift legends in order of first appearance.
     */
    protected static final int[] SHIFTS_COLORS;
}
