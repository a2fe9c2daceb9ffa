package com.hp.printosmobile.presentation.modules.home;

import android.content.Context;
import android.text.TextUtils;
import androidx.core.content.res.ResourcesCompat;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.ApiServicesProvider;
import com.hp.printosmobile.data.remote.cache.ApiCacheUtils;
import com.hp.printosmobile.data.remote.models.ActiveShiftsData;
import com.hp.printosmobile.data.remote.models.ActualVsTargetData;
import com.hp.printosmobile.data.remote.models.BeatCoinData;
import com.hp.printosmobile.data.remote.models.BusinessUnit;
import com.hp.printosmobile.data.remote.models.CompletedJobsData;
import com.hp.printosmobile.data.remote.models.DeviceData;
import com.hp.printosmobile.data.remote.models.DevicesData;
import com.hp.printosmobile.data.remote.models.DevicesInfoSwVersion;
import com.hp.printosmobile.data.remote.models.DevicesStatisticsData;
import com.hp.printosmobile.data.remote.models.ExtendedStatistics.GeneralData;
import com.hp.printosmobile.data.remote.models.ExtendedStatistics.JobsData;
import com.hp.printosmobile.data.remote.models.ExtendedStatistics.Notifications;
import com.hp.printosmobile.data.remote.models.ExtendedStatistics.PrinterData;
import com.hp.printosmobile.data.remote.models.IndigoLiveData;
import com.hp.printosmobile.data.remote.models.LFProModelsData;
import com.hp.printosmobile.data.remote.models.LoginBeatCoinData;
import com.hp.printosmobile.data.remote.models.MergedTodayAndLastWeekData;
import com.hp.printosmobile.data.remote.models.PBNotificationData;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.data.remote.models.PrintVolumeData;
import com.hp.printosmobile.data.remote.models.RealtimeActualVsTargetDataV2;
import com.hp.printosmobile.data.remote.models.RealtimeActualVsTargetGraphData;
import com.hp.printosmobile.data.remote.models.RealtimeManyDataV2;
import com.hp.printosmobile.data.remote.models.RealtimeTargetManyDataV2;
import com.hp.printosmobile.data.remote.models.ReportData;
import com.hp.printosmobile.data.remote.models.ShiftData;
import com.hp.printosmobile.data.remote.models.SiteRankingData;
import com.hp.printosmobile.data.remote.models.SiteSettingsData;
import com.hp.printosmobile.data.remote.models.TargetData;
import com.hp.printosmobile.data.remote.models.VersionsData;
import com.hp.printosmobile.data.remote.models.WeekData;
import com.hp.printosmobile.data.remote.models.YearToDateData;
import com.hp.printosmobile.data.remote.models.supportcases.CaseItem;
import com.hp.printosmobile.data.remote.models.supportcases.SupportCasesData;
import com.hp.printosmobile.data.remote.services.ConfigService;
import com.hp.printosmobile.data.remote.services.MetaDataService;
import com.hp.printosmobile.data.remote.services.PerformanceTrackingService;
import com.hp.printosmobile.data.remote.services.RankingService;
import com.hp.printosmobile.data.remote.services.RealtimeTrackingService;
import com.hp.printosmobile.data.remote.services.ReportDataV2;
import com.hp.printosmobile.data.remote.services.SiteServices;
import com.hp.printosmobile.data.remote.services.WeeklyDataV2;
import com.hp.printosmobile.data.remote.services.YearToDateGrowthServices;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.PBNotificationDataViewModel;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsViewModel;
import com.hp.printosmobile.presentation.modules.devicedetails.AlertsModel;
import com.hp.printosmobile.presentation.modules.devicedetails.InkModel;
import com.hp.printosmobile.presentation.modules.devicedetails.JobModel;
import com.hp.printosmobile.presentation.modules.devicedetails.PrintHeadModel;
import com.hp.printosmobile.presentation.modules.devicedetails.SubstrateModel;
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProAirflowFiltersModel;
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProCLeaningContainerModel;
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProCondensationCollectorModel;
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProDistilledWaterTankModel;
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProMaintenanceCartridgeModel;
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProMonocassetteInfoModel;
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProSupplyModel;
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProWiperAndContainerModel;
import com.hp.printosmobile.presentation.modules.filters.DeviceFilterViewModel;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.filters.FilterModel;
import com.hp.printosmobile.presentation.modules.filters.SiteViewModel;
import com.hp.printosmobile.presentation.modules.indigolive.IndigoLiveViewModel;
import com.hp.printosmobile.presentation.modules.jobs.CompletedJobsViewModel;
import com.hp.printosmobile.presentation.modules.jobs.printattempts.JobsPrintAttemptsRepository;
import com.hp.printosmobile.presentation.modules.kpiview.KPIScoreStateEnum;
import com.hp.printosmobile.presentation.modules.kpiview.KPIScoreTrendEnum;
import com.hp.printosmobile.presentation.modules.kpiview.KPIValueHandleEnum;
import com.hp.printosmobile.presentation.modules.kpiview.KPIViewModel;
import com.hp.printosmobile.presentation.modules.lastdaysprintvolume.LastDaysPrintVolumeModel;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.MainActivity;
import com.hp.printosmobile.presentation.modules.main.ReportChartTypeEnum;
import com.hp.printosmobile.presentation.modules.main.ReportKpiEnum;
import com.hp.printosmobile.presentation.modules.main.ReportTypeEnum;
import com.hp.printosmobile.presentation.modules.printvolumetrend.PrintVolumeTrendViewModel;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.ProductionViewModel;
import com.hp.printosmobile.presentation.modules.ranking.RankingDataManager;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.presentation.modules.shared.DeviceLastUpdateType;
import com.hp.printosmobile.presentation.modules.shared.DeviceState;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils;
import com.hp.printosmobile.presentation.modules.shared.MaintenanceState;
import com.hp.printosmobile.presentation.modules.shared.MeasureTypeEnum;
import com.hp.printosmobile.presentation.modules.shared.PrintStateMapperV2;
import com.hp.printosmobile.presentation.modules.shared.PrinterState;
import com.hp.printosmobile.presentation.modules.shared.Unit;
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesDataManager;
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesViewModel;
import com.hp.printosmobile.presentation.modules.today.TodayGraphUtils;
import com.hp.printosmobile.presentation.modules.today.TodayViewModel;
import com.hp.printosmobile.presentation.modules.today.histogrambreakdown.HistogramBreakDownRootFragment;
import com.hp.printosmobile.presentation.modules.todayhistogram.SiteSettingsModel;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.presentation.modules.tooltip.TodayInfoTooltipViewModel;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobile.presentation.modules.week.WeekCollectionViewModel;
import com.hp.printosmobile.presentation.modules.week.WeekViewModel;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KpiExplanationEnum;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KpiExplanationUtils;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KpiExplanationViewModel;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.YearToDateViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPMathUtils;
import com.hp.printosmobile.utils.HPScoreUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import retrofit2.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

/**
 * Provides data for the presentation layer.
 * Decides when data is loaded from cache, when from the backend.
 */
public class HomeDataManager {

    public static final String  COLOR_BEAT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    /**
     * Log tag for the HPLogger debug messages written when ink or intermediate tank numbers cannot
     * be parsed.
     */
    private static final String TAG = HomeDataManager.class.getName();
    private static final String CONFIG_DEVICE_CACHE_PREF_KEY = "CONFIG_DEVICE_CACHE_PREF_KEY";
    private static final String META_DATA_DEVICE_CACHE_PREF_KEY = "META_DATA_DEVICE_CACHE_PREF_KEY";
    private static final String ORGANIZATION_DEVICE_CACHE_PREF_KEY = "ORGANIZATION_DEVICE_CACHE_PREF_KEY";
    private static final String BU_PREFERENCE_CACHE_PREF_KEY = "BU_PREFERENCE_CACHE_PREF_KEY";
    private static final String SERVICE_CALL_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String DATA_FORMAT_ACTUAL_VS_TARGET = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String JSON_KEY_REMAINING_TIME = "remaining_time_seconds";
    /**
     * Milliseconds in one day, 1000 * 60 * 60 * 24 = 86,400,000, which fits in an int;
     * getActualVsTargetGraph divides the one-month span by it to get a day count.
     */
    private static final int DAYS_IN_MILLS = 1000 * 60 * 60 * 24;
    /**
     * Number of previous periods that getLastDaysPrintVolume asks the actual-vs-target endpoint
     * for; it is sent as the string "6".
     */
    private static final int LAST_DAYS = 6;
    /**
     * Largest number of decimal digits shown for the liters-consumed value in the today tooltip.
     */
    private static final int MAX_DECIMAL_PLACE = 2;
    /**
     * Shared UTC zone used whenever a server timestamp is parsed or formatted as UTC instead of in
     * the device's default zone.
     */
    public static final TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("UTC");

    public static final String LFPRO_ALL_MODELS_CACHE_PREF_KEY = "LFPRO_ALL_MODELS_CACHE_PREF_KEY";
    public static final String LFPRO_ALERTS_AND_PANELS_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String LFPRO_ALERTS_AND_PANELS_DATE_FORMAT_V2 = "yyyy-MM-dd'T'HH:mm:ssZ";
        private static final String DATA_FORMAT_LATEX_JOB_COMPLETION = "yyyy-MM-dd'T'HH:mm:ssZZZ";
        private static final String DATA_FORMAT_LATEX_JOB_COMPLETION_V3 = "yyyy-MM-dd'T'HH:mm:ssX";
    private static final String DATA_FORMAT_LATEX_JOB_COMPLETION_V2 = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String API_TIME_ZONE_ZERO_PATTERN = "Z";
    private static final String JAVA_TIME_ZONE_ZERO_PATTERN = "+0000";
    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DEFAULT_DATE_FORMAT_NO_TIME = "yyyy-MM-dd";
    public static final String PRINT_HEAD_EXPIRY_DATE_FORMAT_V1 = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    public static final String PRINT_HEAD_EXPIRY_DATE_FORMAT_V2 = "yyyy-MM-dd";
    private static final String WEEK_CACHE_KEY = "WEEK_CACHE_KEY";
    private static final String WEEK_CACHE_ID_KEY = "WEEK_CACHE_ID_KEY";
    public static final String RANKING_CACHE_KEY = "RANKING_CACHE_KEY";
    private static final String RANKING_CACHE_ID_KEY = "RANKING_CACHE_ID_KEY";
    private static final String LAST_UPDATED_TIME_DATE_FORMAT_V2 = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * Day offset handed to the KPI report for the print volume trend; -182 days reaches about half
     * a year back from today.
     */
    private static final int PRINT_VOLUME_TREND_6_MONTH_OFFSET = -182;
    /**
     * Legend colors given to shifts in the order each distinct shift ID first appears in the
     * histogram; once all seven are used, further shifts get a random color from HPUIUtils.
     */
    protected static final int[] SHIFTS_COLORS = {R.color.shift_color_1, R.color.shift_color_2, R.color.shift_color_3, R.color.shift_color_4, R.color.shift_color_5, R.color.shift_color_6, R.color.shift_color_7};
    private static final String UNIT_BY = "Impressions";
    /**
     * Number of weeks requested from the weekly report; the weekly cache identifier in
     * getMultipleWeekData embeds the same count as the literal "4".
     */
    private static final int NUMBER_OF_WEEKS = 4;
    /**
     * Unit name sent to the realtime target, print volume and actual-vs-target endpoints together
     * with PRINT_VOLUME_ITEM.
     */
    private static final String PRINTED_IMPRESSIONS_UNIT = "PrintedImpressions";
    /**
     * Item name sent to the realtime endpoints to ask for print volume data.
     */
    private static final String PRINT_VOLUME_ITEM = "Print Volume";
    private static final String PRINT_VOLUME_KPI_NAME = "Print volume";
    /**
     * Rank positions at or below this value count as top five, which drives the trophy, the
     * top-five message and the per-area "top" flag.
     */
    private static final int RANKING_TOP_5 = 5;
    /**
     * Rank positions at or below this value set one of the top-ten flags in parseRankingData.
     */
    private static final int RANKING_TOP_10 = 10;
    private static final String SELECTED_PRESS_ALL = "selected";

    /**
     * Only static members are used, so the private constructor keeps the class from being
     * instantiated.
     */
    private HomeDataManager() {

    }

    /**
     * Builds device rows straight from the filter selection without any network call: at site
     * level the selected site's devices, otherwise the selected devices. Observable.just takes the
     * list when this method is called, not on subscription, so a later change in the selection is
     * not seen. Every FilterItem in the list must be a DeviceFilterViewModel, because each one is
     * cast; any other type throws ClassCastException inside map.
     */
    public static Observable<List<DeviceViewModel>> getPWPDevices(final BusinessUnitViewModel businessUnitViewModel, boolean siteLevelSelected) {
        return Observable.just(siteLevelSelected ? businessUnitViewModel.getFilterModel().getSelectedSite().getDevices() : businessUnitViewModel.getFilterModel().getSelectedDevices())
                .map(new Func1<List<FilterItem>, List<DeviceViewModel>>() {
                    @Override
                    public List<DeviceViewModel> call(List<FilterItem> filterItems) {
                        List<DeviceViewModel> deviceViewModels = new ArrayList<>();

                        for (FilterItem filterItem : filterItems) {
                            DeviceFilterViewModel deviceFilterViewModel = (DeviceFilterViewModel) filterItem;
                            DeviceViewModel deviceViewModel = new DeviceViewModel();
                            deviceViewModel.setSerialNumber(deviceFilterViewModel.getSerialNumber());
                            deviceViewModel.setSerialNumberDisplay(deviceFilterViewModel.getSerialNumberDisplay());
                            deviceViewModel.setName(deviceFilterViewModel.getDeviceName());
                            deviceViewModel.setBusinessUnitEnum(businessUnitViewModel.getBusinessUnit());
                            // With no AAA model the image URL is left empty; otherwise
                            // DevicesUtils derives the press image from the model.
                            deviceViewModel.setDeviceImageUrl(deviceFilterViewModel.getAaaModel() == null ? "" : DevicesUtils.getPressImageFromAaaModel(deviceFilterViewModel.getAaaModel()));
                            // No realtime data is fetched here, so each row gets the UNW state
                            // rather than a live one.
                            deviceViewModel.setDeviceState(DeviceState.UNW);
                            deviceViewModels.add(deviceViewModel);
                        }

                        return deviceViewModels;
                    }
                });
    }

    /**
     * Asks the realtime service for the active shifts of every serial number in the current
     * filter, using the business unit name and the caller's local time string. The Response body
     * goes to mapShiftsData, so a missing body becomes a view model that reports no shifts instead
     * of an error.
     */
    public static Observable<ActiveShiftsViewModel> getActiveShifts(BusinessUnitViewModel businessUnitViewModel,
                                                                    String localTimeInstance) {
        RealtimeTrackingService realtimeTrackingService = PrintOSApplication.getApiServicesProvider().getRealtimeTrackingService();
        List<String> serialNumbers = businessUnitViewModel.getFilterModel().getSerialNumbers();
        return realtimeTrackingService.getActiveShifts(businessUnitViewModel.getBusinessUnit().getName(), serialNumbers, localTimeInstance)
                .map(new Func1<Response<ActiveShiftsData>, ActiveShiftsViewModel>() {
                    @Override
                    public ActiveShiftsViewModel call(Response<ActiveShiftsData> activeShiftsDataResponse) {
                        return mapShiftsData(activeShiftsDataResponse.body());
                    }
                });
    }

    /**
     * A null body gives a view model whose site-has-shifts flag is false and whose shift list is
     * not set. Otherwise the flag is copied, and only when it is true does the list get exactly
     * two entries in this order: the day shift first, then the current shift. Either entry may be
     * null, because parseShiftData returns null for a missing shift, so readers must check each
     * element.
     */
    private static ActiveShiftsViewModel mapShiftsData(ActiveShiftsData data) {
        ActiveShiftsViewModel activeShiftsViewModel = new ActiveShiftsViewModel();

        if (data == null) {
            activeShiftsViewModel.setSiteHasShifts(false);
        } else {
            activeShiftsViewModel.setSiteHasShifts(data.getSiteContainShifts());

            if (activeShiftsViewModel.isSiteHasShifts()) {
                List<ShiftViewModel> shiftViewModels = new ArrayList<>();
                shiftViewModels.add(parseShiftData(data.getDayShift()));
                shiftViewModels.add(parseShiftData(data.getCurrShift()));
                activeShiftsViewModel.setShiftViewModels(shiftViewModels);
            }

        }

        return activeShiftsViewModel;
    }

    /**
     * Copies a server shift into a ShiftViewModel field by field. The shift type is derived from
     * the shift meta data ID through ShiftViewModel.ShiftType.fromString, the same value also
     * stored as the shift ID; a null input returns null.
     */
    private static ShiftViewModel parseShiftData(ShiftData shiftData) {
        if (shiftData == null) {
            return null;
        }

        ShiftViewModel shiftViewModel = new ShiftViewModel();
        shiftViewModel.setShiftId(shiftData.getShiftMetaDataId());
        shiftViewModel.setShiftName(shiftData.getShiftName());
        shiftViewModel.setShiftType(ShiftViewModel.ShiftType.fromString(shiftData.getShiftMetaDataId()));
        shiftViewModel.setStartDay(shiftData.getStartDay());
        shiftViewModel.setStartTime(shiftData.getStartTime());
        shiftViewModel.setStartHour(shiftData.getStartHour());
        shiftViewModel.setStartMinutes(shiftData.getStartMinutes());
        shiftViewModel.setEndDay(shiftData.getEndDay());
        shiftViewModel.setEndHour(shiftData.getEndHour());
        shiftViewModel.setEndMinutes(shiftData.getEndMinutes());
        shiftViewModel.setPresentedDay(shiftData.getPresentedDay());
        return shiftViewModel;
    }

    /**
     * Builds the main today dashboard: per-device realtime rows, the aggregate print volume with
     * targets, the tooltip and the production snapshot. The realtime calls run only when there are
     * serial numbers to ask for; their failures are turned into null values so the combined stream
     * still emits. The result may be null, either at once when there is no filter model or when a
     * realtime response is unsuccessful while realtime serials are selected, so subscribers must
     * handle null emissions.
     */
    public static Observable<PrintBeatDashboardViewModel> getPrintBeatViewModel(final BusinessUnitViewModel businessUnit,
                                                                     final boolean siteLevelSelected, final boolean isDefaultUnitSystem,
                                                                     final boolean isComparison, final String localTimeInstance) {
        // RxJava 1 allows Observable.just(null), so callers get a single null emission instead of
        // an exception when no business unit or filter model is available.
        if (businessUnit == null || businessUnit.getFilterModel() == null) {
            return Observable.just(null);
        }

        RealtimeTrackingService realtimeTrackingService = PrintOSApplication.getApiServicesProvider().getRealtimeTrackingService();
        // At site level every serial in the site is used; at device level only selected devices
        // marked RT_SUPPORTED are used, so presses without realtime support never go to the
        // realtime endpoints.
        List<String> serialNumbers;
        if (siteLevelSelected) {
            serialNumbers = businessUnit.getFilterModel().getSiteSerialNumbers();
        } else {
            serialNumbers = businessUnit.getFilterModel().getSerialNumbers(DeviceFilterViewModel.RT_SUPPORTED);
        }
        // Keeps the list as chosen before the site-level fallback below, so the combiner can still
        // tell that no realtime serial was really selected even though the request itself used all
        // serials.
        final List<String> finalSerialNumbers = serialNumbers;

        // On site level with no serial selected, request all serials
        if(siteLevelSelected && ( serialNumbers == null || serialNumbers.isEmpty())) {
            serialNumbers = businessUnit.getFilterModel().getSerialNumbers();
        }

        final SiteViewModel selectedSite = businessUnit.getFilterModel().getSelectedSite();
        // The devices later scanned for rows without realtime support: the selected site's devices
        // at site level, or an empty list when no site is selected, and otherwise the filter's
        // selected devices.
        final List<FilterItem> selectedDevices = siteLevelSelected ? selectedSite != null ? businessUnit.getFilterModel().getSelectedSite().getDevices() : new ArrayList<FilterItem>() : businessUnit.getFilterModel().getSelectedDevices();
        PrintOSPreferences printOSPreferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());

        // Print attempts per device are fetched for Indigo only
        Observable<Map<String, Integer>> printAttemptsObservable = Observable.just(new HashMap<String, Integer>());
        // Print attempts per device are requested only for Indigo; every other business unit keeps
        // an empty map, which makes the production total of print attempts 0.
        if (businessUnit != null && businessUnit.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS) {
            printAttemptsObservable = JobsPrintAttemptsRepository.fetchPrintAttemptsNumberPerDevice(null);
        }
        // Device level with no realtime serial selected: no realtime request is made and
        // mapTodayData gets null data, so the today view holds only devices without realtime
        // support plus totals built from the print attempts.
        if (!siteLevelSelected && (serialNumbers == null || serialNumbers.isEmpty())) {
            // If not site and no serial selected, map without realtime data
            return printAttemptsObservable
                    .map(new Func1<Map<String, Integer>, PrintBeatDashboardViewModel>() {
                        @Override
                        public PrintBeatDashboardViewModel call(Map<String, Integer> deviceCounterMap) {
                                return mapTodayData(PrintOSApplication.getAppContext(), businessUnit, selectedSite, siteLevelSelected, null,
                                                    null, selectedDevices, null, deviceCounterMap);

                        }
                    });

        } else {

            String unitSystem = printOSPreferences.getUnitSystem().name();

            // combineLatest emits only after each of the four sources has emitted at least once.
            // Each source is wrapped with onErrorResumeNext(Observable.just(null)), so a failing
            // call delivers a null argument instead of ending the whole stream; for example a
            // failed print-attempts call gives a null counter map and the total print attempts is
            // then not set.
            return Observable.combineLatest(printAttemptsObservable.onErrorResumeNext(Observable.just(null)),
                            realtimeTrackingService.getDevicesSWData(localTimeInstance).onErrorResumeNext(Observable.just(null)),
                            realtimeTrackingService.getTargetDataV2(businessUnit.getBusinessUnit().getName(), serialNumbers,
                                    PRINT_VOLUME_ITEM, PRINTED_IMPRESSIONS_UNIT, isComparison, unitSystem, isDefaultUnitSystem, localTimeInstance).onErrorResumeNext(Observable.just(null)),
                            realtimeTrackingService.getPrintVolumeDataV2(businessUnit.getBusinessUnit().getName(), serialNumbers,
                                    PRINT_VOLUME_ITEM, PRINTED_IMPRESSIONS_UNIT, isComparison, unitSystem, isDefaultUnitSystem, localTimeInstance).onErrorResumeNext(Observable.just(null)),
                            new Func4<Map<String, Integer>, Response<DevicesInfoSwVersion>, Response<RealtimeTargetManyDataV2>,
                                    Response<RealtimeManyDataV2>, PrintBeatDashboardViewModel>() {
                                @Override
                                public PrintBeatDashboardViewModel call(Map<String, Integer> deviceCounterMap,
                                                                        Response<DevicesInfoSwVersion> devicesInfoSwVersionResponse,
                                                                        Response<RealtimeTargetManyDataV2> targetManyDataResponse,
                                                                        Response<RealtimeManyDataV2> todayRealtimeManyDataV2Response) {
                                    // Returns null when the software-version call failed or had no
                                    // members; mapTodayData then gives every device an empty
                                    // version string.
                                    DevicesSWVersionDataViewModel devicesSWVersionDataViewModel =
                                            getDevicesSWVersionData(devicesInfoSwVersionResponse);
                                    // Full mapping needs both realtime responses present and
                                    // successful and at least one realtime serial in the original
                                    // selection; both bodies are read without a null check, so a
                                    // successful response is expected to carry a body.
                                    if (targetManyDataResponse != null && todayRealtimeManyDataV2Response != null
                                            && targetManyDataResponse.isSuccessful() && todayRealtimeManyDataV2Response.isSuccessful()
                                            && finalSerialNumbers != null && !finalSerialNumbers.isEmpty()) {
                                        return mapTodayData(PrintOSApplication.getAppContext(), businessUnit,
                                                selectedSite, siteLevelSelected, targetManyDataResponse.body().getData(),
                                                todayRealtimeManyDataV2Response.body().getData(),
                                                selectedDevices, devicesSWVersionDataViewModel, deviceCounterMap);
                                    } else if (finalSerialNumbers == null || finalSerialNumbers.isEmpty()) {
                                        return mapTodayData(PrintOSApplication.getAppContext(), businessUnit, selectedSite,
                                                siteLevelSelected, null, null, selectedDevices,
                                                devicesSWVersionDataViewModel, deviceCounterMap);
                                    }
                                    // Reached when realtime serials were selected but a target or
                                    // print volume response is null or unsuccessful; the emission
                                    // is null rather than an error.
                                    return null;
                                }
                            });
        }
    }

    /**
     * Copies the software version members into key/value pairs that getSWVersionForDevice later
     * searches by serial number. Returns null when the response or its body is missing, the call
     * was unsuccessful, the count is zero or negative, or the member list is null or empty; the
     * body is checked for null before isSuccessful is read.
     */
    private static DevicesSWVersionDataViewModel getDevicesSWVersionData(
            Response<DevicesInfoSwVersion> devicesInfoSwVersionResponse) {

        if (devicesInfoSwVersionResponse == null
                || devicesInfoSwVersionResponse.body() == null
                || !devicesInfoSwVersionResponse.isSuccessful()
                || devicesInfoSwVersionResponse.body().getCount() <= 0) {
            return null;
        }

        List<DevicesInfoSwVersion.DevicesInfo> devicesInfoList =
                devicesInfoSwVersionResponse.body().getMembers();

        if (devicesInfoList == null || devicesInfoList.isEmpty()) {
            return null;
        }

        DevicesSWVersionDataViewModel devicesSWVersionData = new DevicesSWVersionDataViewModel();
        List<DevicesSWVersionDataViewModel.DevicesInfo> devicesInfoViewModelList = new ArrayList<>();
        DevicesSWVersionDataViewModel.DevicesInfo devicesInfo;
        for (int i = 0; i < devicesInfoList.size(); i++) {
            devicesInfo = new DevicesSWVersionDataViewModel.DevicesInfo();
            devicesInfo.setKey(devicesInfoList.get(i).getKey());
            devicesInfo.setValue(devicesInfoList.get(i).getValue());
            devicesInfoViewModelList.add(devicesInfo);
        }
        devicesSWVersionData.setMembers(devicesInfoViewModelList);

        return devicesSWVersionData;

    }

    /**
     * Returns the today-versus-last-week graph, served from a preferences cache when nothing
     * relevant changed since the last call. Unlike the other getters it returns null, not an
     * Observable, when businessUnit is null, so callers must check before subscribing. On a cache
     * miss the old cache is dropped and the new identifier stored before the request is made.
     */
    public static Observable<TodayViewModel> getRealtimeTodayVsLastWeekData(
            final TodayViewModel todayViewModel, final BusinessUnitViewModel businessUnit,
            final boolean siteLevelSelected, final boolean isComparison, final String localTimeInstance) {
        if (businessUnit == null) {
            return null;
        }

        final PrintOSPreferences printOSPreferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());

        RealtimeTrackingService realtimeTrackingService = PrintOSApplication.getApiServicesProvider().getRealtimeTrackingService();
        Calendar currentTimeCalendar = Calendar.getInstance();
        // Day of month and hour, e.g. "14/9" at 09:20 on the 14th; putting it in the identifier
        // makes the cached graph expire when the clock hour changes.
        String todayData = currentTimeCalendar.get(Calendar.DAY_OF_MONTH) +
                "/" + currentTimeCalendar.get(Calendar.HOUR_OF_DAY);

        String unitSystem = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUnitSystem().name();

        List<String> serialNumbers;
        if (siteLevelSelected) {
            serialNumbers = businessUnit.getFilterModel().getSiteSerialNumbers();
        } else {
            serialNumbers = businessUnit.getFilterModel().getSerialNumbers(DeviceFilterViewModel.RT_SUPPORTED);
        }

        // If no serial selected, request all serials
        if( serialNumbers == null || serialNumbers.isEmpty()) {
            serialNumbers = businessUnit.getFilterModel().getSerialNumbers();
        }

        // Create identifier to check with previous cache identifier
        Collections.sort(serialNumbers);
        String serialNumberString = "";
        for (int i = 0; i < serialNumbers.size(); i++) {
            serialNumberString += serialNumbers.get(i);
        }
        // Everything that changes the server's answer goes into one string: time bucket, unit
        // system, local time instance, comparison flag and sorted serials. Any difference counts
        // as a cache miss.
        final String identifier = todayData + unitSystem + localTimeInstance + isComparison + serialNumberString;

        // Retrieve previous cache
        final String currentTodayCacheIdentifier = printOSPreferences.getTodayGraphIdentifier();
        final MergedTodayAndLastWeekData mergedTodayAndLastWeekData = printOSPreferences.getTodayGraphCache();

        // A hit needs both the same identifier and a non-null cached body; fromCallable runs the
        // parse only when the Observable is subscribed.
        if (identifier.equals(currentTodayCacheIdentifier) && mergedTodayAndLastWeekData != null) {
            // Today, last week data from cache
            return Observable.fromCallable(new Callable<TodayViewModel>() {
                @Override
                public TodayViewModel call() throws Exception {
                    return TodayGraphUtils.parseTodayLastWeekData(todayViewModel, mergedTodayAndLastWeekData);
                }
            });

        } else {
            // Discard the previous cache
            printOSPreferences.setTodayGraphCache(null);
            // Cache new identifier:
            PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).setTodayGraphIdentifier(identifier);

            // Get today, last week data from service
            return realtimeTrackingService.getRealtimeTodayVsWeekData(businessUnit.getBusinessUnit().getName(), serialNumbers,
                    true, isComparison, unitSystem, localTimeInstance).map(
                    new Func1<Response<MergedTodayAndLastWeekData>, TodayViewModel>() {
                        @Override
                        public TodayViewModel call(Response<MergedTodayAndLastWeekData> mergedTodayAndLastWeekDataResponse) {
                            // A missing or unsuccessful response emits null and leaves the cache
                            // empty.
                            if (mergedTodayAndLastWeekDataResponse == null || !mergedTodayAndLastWeekDataResponse.isSuccessful()
                                    || mergedTodayAndLastWeekDataResponse.body() == null) {
                                return null;
                            }
                            // Cache today, last week data
                            printOSPreferences.setTodayGraphCache(mergedTodayAndLastWeekDataResponse.body());
                            return TodayGraphUtils.parseTodayLastWeekData(todayViewModel, mergedTodayAndLastWeekDataResponse.body());
                        }
                    });
        }
    }

    /**
     * Same graph for a single device, with no cache at all. The business unit name comes from
     * BusinessUnitManager's current view model, which must be set before this is called.
     */
    public static Observable<TodayViewModel> getRealtimeTodayVsLastWeekDataForDevice(
            final TodayViewModel todayViewModel, final String serialNumber,
            final boolean isComparison, final String localTimeInstance) {

        RealtimeTrackingService realtimeTrackingService = PrintOSApplication.getApiServicesProvider().getRealtimeTrackingService();

        String unitSystem = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUnitSystem().name();

        List<String> serialNumbers = new ArrayList<>();
        serialNumbers.add(serialNumber);
        return realtimeTrackingService.getRealtimeTodayVsWeekData(BusinessUnitManager.getInstance().getBusinessUnitViewModel().getBusinessUnit().getName(),
                serialNumbers, true, isComparison, unitSystem, localTimeInstance).map(new Func1<Response<MergedTodayAndLastWeekData>, TodayViewModel>() {
            @Override
            public TodayViewModel call(Response<MergedTodayAndLastWeekData> mergedTodayAndLastWeekDataResponse) {
                if (mergedTodayAndLastWeekDataResponse == null || !mergedTodayAndLastWeekDataResponse.isSuccessful() || mergedTodayAndLastWeekDataResponse.body() == null) {
                    return null;
                }
                return TodayGraphUtils.parseTodayLastWeekData(todayViewModel, mergedTodayAndLastWeekDataResponse.body());
            }
        });
    }

    /**
     * Fetches the completed jobs of one device and converts each into a CompletedJobsViewModel
     * with its substrates. A null or unsuccessful response, or a null or empty body, yields an
     * empty list rather than null, so the caller can always iterate the result.
     */
    public static Observable<List<CompletedJobsViewModel>> getCompletedJobsDataForDevice(String serialNumber, boolean isComparison, final String localTimeInstance) {

        RealtimeTrackingService realtimeTrackingService = PrintOSApplication.getApiServicesProvider().getRealtimeTrackingService();

        return realtimeTrackingService.getCompletedJobsData(isComparison, serialNumber, localTimeInstance).map(new Func1<Response<List<CompletedJobsData>>, List<CompletedJobsViewModel>>() {
            @Override
            public List<CompletedJobsViewModel> call(Response<List<CompletedJobsData>> completedJobsDataResponse) {
                List<CompletedJobsViewModel> completedJobsViewModelList = new ArrayList<>();

                if (completedJobsDataResponse == null || !completedJobsDataResponse.isSuccessful() ) {
                    return completedJobsViewModelList;

                }

                List<CompletedJobsData> completedJobsDataList = completedJobsDataResponse.body();

                if (completedJobsDataList == null || completedJobsDataList.isEmpty()) {
                    return completedJobsViewModelList;
                }

                for (CompletedJobsData completedJobsData : completedJobsDataList) {
                    // Null list entries are skipped instead of producing empty rows.
                    if (completedJobsData == null) {
                        continue;
                    }

                    List<CompletedJobsData.JobsSubstrates> jobsSubstratesList = completedJobsData.getSubstrateUsed();
                    List<CompletedJobsViewModel.JobsSubstrates> jobSubstrates = new ArrayList<>();

                    // A job without substrate data still gets a row, with an empty substrate list.
                    if (jobsSubstratesList != null) {
                        for (CompletedJobsData.JobsSubstrates jobsSubstrates : jobsSubstratesList) {
                            jobSubstrates.add(new CompletedJobsViewModel.JobsSubstrates(jobsSubstrates.getSheets(), jobsSubstrates.getSubstrateName()));
                        }
                    }

                    completedJobsViewModelList.add(new CompletedJobsViewModel(completedJobsData.getImpressions(),
                            completedJobsData.getJobCopies(),
                            completedJobsData.getSheetsNumber(),
                            completedJobsData.getJobName(),
                            completedJobsData.getPrintEndTime(),
                            jobSubstrates));
                }


                return completedJobsViewModelList;
            }
        });
    }

    /**
     * Fetches the actual-versus-target histogram for the selected realtime devices, by shift or by
     * day. The number of previous periods is the stored shift count when shifts are selected,
     * otherwise the panel span resource plus one; with a span of 7 the request asks for "8".
     */
    public static Observable<TodayHistogramViewModel> getActualVsTarget(
            final Context context,
            final BusinessUnitViewModel businessUnitViewModel,
            final boolean isShiftsSelected,
            final boolean isComparison, final String localTimeInstance) {

        RealtimeTrackingService realtimeTrackingService = PrintOSApplication.getApiServicesProvider().getRealtimeTrackingService();

        final String numberOfPrevPeriods = String.valueOf(isShiftsSelected ?
                PrintOSPreferences.getInstance(context).getHistogramNumberOfShifts() :
                        context.getResources().getInteger(R.integer.today_panel_histogram_span) + 1);

        List<String> serialNumbers = businessUnitViewModel.getFilterModel().getSerialNumbers(DeviceFilterViewModel.RT_SUPPORTED);
        // If no serial selected, request all serials
        if( serialNumbers == null || serialNumbers.isEmpty()) {
            serialNumbers = businessUnitViewModel.getFilterModel().getSerialNumbers();
        }
        final PrintOSPreferences preferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());
        return realtimeTrackingService.getActualVsTargetDataV2(businessUnitViewModel.getBusinessUnit().getName(), serialNumbers, PRINT_VOLUME_ITEM, PRINTED_IMPRESSIONS_UNIT,
                numberOfPrevPeriods, isShiftsSelected, preferences.getUnitSystem().name(), isComparison, localTimeInstance).map(new Func1<Response<RealtimeActualVsTargetDataV2>, TodayHistogramViewModel>() {
            @Override
            public TodayHistogramViewModel call(Response<RealtimeActualVsTargetDataV2> actualVsTargetDataResponse) {
                // A missing response or body passes null data to the parser, which then returns
                // null, so the Observable emits null.
                ActualVsTargetData actualVsTargetData = actualVsTargetDataResponse == null || actualVsTargetDataResponse.body() == null ? null : actualVsTargetDataResponse.body().getData();
                return parseActualVsTargetData(businessUnitViewModel, actualVsTargetData);
            }
        });
    }

    /**
     * Fetches the 30-day style graph that pairs each day with the same weekday of the week before.
     * The period count is the number of whole days between now and the same moment one month
     * earlier, e.g. 28 when run on the 15th of March in a non-leap year; integer division drops a
     * partial day, so a span shortened by a daylight-saving hour counts one day less.
     */
    public static Observable<TodayHistogramViewModel> getActualVsTargetGraph(
            final BusinessUnitViewModel businessUnitViewModel, final String localTimeInstance) {

        RealtimeTrackingService realtimeTrackingService = PrintOSApplication.getApiServicesProvider().getRealtimeTrackingService();
        Calendar currentCalendar = Calendar.getInstance();
        Calendar lastMonthCalendar = Calendar.getInstance();
        lastMonthCalendar.add(Calendar.MONTH, -1);
        long milliseconds = currentCalendar.getTimeInMillis() - lastMonthCalendar.getTimeInMillis();
        long days = milliseconds / DAYS_IN_MILLS;
        String numberOfPrevPeriods = String.valueOf((int) (days));
        List<String> serialNumbers = businessUnitViewModel.getFilterModel().getSerialNumbers(DeviceFilterViewModel.RT_SUPPORTED);

        // No serial selected
        if( serialNumbers == null || serialNumbers.isEmpty()) {
            return Observable.just(parseActualVsTargetData(businessUnitViewModel, (RealtimeActualVsTargetGraphData) null));
        }

        final PrintOSPreferences preferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());
        return realtimeTrackingService.getActualVsTargetGraphData(businessUnitViewModel.getBusinessUnit().getName(),
                serialNumbers, numberOfPrevPeriods, preferences.getUnitSystem().name(), localTimeInstance).map(new Func1<Response<RealtimeActualVsTargetGraphData>, TodayHistogramViewModel>() {
            @Override
            public TodayHistogramViewModel call(Response<RealtimeActualVsTargetGraphData> actualVsTargetResponse) {
                // A null response passes null to the parser, which then returns null.
                RealtimeActualVsTargetGraphData actualVsTargetData = actualVsTargetResponse == null ? null : actualVsTargetResponse.body();
                return parseActualVsTargetData(businessUnitViewModel, actualVsTargetData);
            }
        });
    }

    /**
     * Returns the daily print volume trend of about the last six months together with the site's
     * first day of week. It returns null, not an Observable, when no business unit is current. A
     * trend cached today for the same serials is reused; otherwise the KPI report is requested and
     * the raw body is stored in preferences under a new tag.
     */
    public static Observable<PrintVolumeTrendViewModel> getPrintVolumeTrendData(String kpiType) {
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        if (businessUnitViewModel == null) {
            return null;
        }

        PerformanceTrackingService performanceTrackingService = PrintOSApplication.getApiServicesProvider().getPerformanceTrackingService();
        SiteServices siteService = PrintOSApplication.getApiServicesProvider().getSiteService();
        BusinessUnitEnum businessUnitEnum = businessUnitViewModel.getBusinessUnit();
        List<String> serials = businessUnitViewModel.getFilterModel().getSerialNumbers();
        ObjectMapper mapper = new ObjectMapper();
        final String cacheTag = getPrintVolumeTrendCacheTag(serials);
        ReportDataV2 cache = getPrintVolumeTrendCache(mapper, cacheTag);
        PrintVolumeTrendViewModel model = parsePrintVolumeTrend(cache);
        // The site ID comes from preferences for the current business unit; when it equals "-1" no
        // site settings request is made and the combiner receives null for the settings.
        String siteId = PrintOSPreferences.getInstance().getSelectedSiteID(BusinessUnitManager.getInstance().getBusinessUnitViewModel() == null ? BusinessUnitEnum.UNKNOWN : BusinessUnitManager.getInstance().getBusinessUnitViewModel().getBusinessUnit());
        Observable<Response<SiteSettingsData>> siteSettingsObservable;
        if (siteId.equals("-1")) {
            siteSettingsObservable = Observable.just(null);
        } else {
            siteSettingsObservable = siteService.getSiteSettings(siteId);
        }
        // A cached trend from today with the same serials is reused instead of requesting the report again
        if (model != null && model.getTrendList() != null && !model.getTrendList().isEmpty()) {
            // Errors from the site settings call turn into null, so a missing start-of-week only
            // keeps the trend's default instead of failing the trend.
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
        // Requests the "Print volume" KPI with the -182 day offset at daily resolution in
        // impressions; kpiType is passed as the last argument. Only the site settings call is
        // guarded by onErrorResumeNext, so an error from the report call ends this stream with
        // that error.
        return Observable.combineLatest(performanceTrackingService.getKpiReportV2("Print volume", businessUnitEnum.getName(), false, serials, PRINT_VOLUME_TREND_6_MONTH_OFFSET, HistogramBreakDownRootFragment.HistogramResolution.DAILY.getApiTag(), "Impressions", unitSystem.name(), kpiType), siteSettingsObservable.onErrorResumeNext(Observable.just(null)), (response, siteSettingsData) -> {
            if (response.isSuccessful() && response.body() != null) {
                PrintVolumeTrendViewModel viewModel = parsePrintVolumeTrend(response.body());
                if (siteSettingsData != null && siteSettingsData.isSuccessful() && siteSettingsData.body() != null) {
                    Integer startOfWeek = siteSettingsData.body().getStartOfWeek();
                    if (startOfWeek != null) {
                        viewModel.setStartOfWeek(startOfWeek);
                    }
                }
                // The raw report body, not the view model, is serialized so
                // getPrintVolumeTrendCache can parse it again later; if serialization fails the
                // exception is swallowed and the previous cache and tag stay in place.
                try {
                    String content = mapper.writeValueAsString(response.body());
                    PrintOSPreferences.getInstance().setPrintVolumeTrendData(content);
                    PrintOSPreferences.getInstance().setPrintVolumeTrendTag(cacheTag);
                } catch (Exception ignored) {

                }
                return viewModel;

            }
            // An unsuccessful report or empty body emits null and nothing is cached.
            return null;
        });

    }

    /**
     * Builds the trend cache tag by concatenating the serials and appending today's date as
     * dd/MM/yyyy, so serials A1 and B2 give "A1B2" followed by the date. The tag changes at
     * midnight or whenever the serial list changes, which is what invalidates the cache.
     */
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

    /**
     * Stored content is read only when the stored tag equals the current tag. Any exception from
     * Jackson is swallowed and the method returns null, which getPrintVolumeTrendData treats as a
     * cache miss.
     */
    private static ReportDataV2 getPrintVolumeTrendCache(ObjectMapper mapper, String currentTag) {
        String tag = PrintOSPreferences.getInstance().getPrintVolumeTrendTag();
        String content = currentTag.equals(tag) ? PrintOSPreferences.getInstance().getPrintVolumeTrendData() : "";

        ReportDataV2 reportData = null;
        try {
            reportData = mapper.readValue(content, ReportDataV2.class);
        } catch (Exception ignored) {

        }
        return reportData;
    }


    /**
     * Sums event weights per happenedOn date across all unit events, then turns each date into a
     * histogram item sorted by the item comparator. Weights are truncated with intValue before
     * adding, so 12.7 and 3.9 on one date add up to 15. Events without a date are skipped. The
     * unit is the report's minimum paper type. Returns null when the report or its data is null.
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
                            // The running total for the date is read and replaced; starting from
                            // 0, events of 100 and 50 on the same date leave 150.
                            if (temp.containsKey(happenedOn)) {
                                value = temp.get(happenedOn);
                                temp.remove(happenedOn);

                            }
                            temp.put(happenedOn, value + unitEventObj.getWeight().intValue());
                        }
                    }
                }
            }
            List<TodayHistogramViewModel.TodayHistogramItem> results = new ArrayList<>();
            for (String key : temp.keySet()) {
                TodayHistogramViewModel.TodayHistogramItem histogramItem = new TodayHistogramViewModel.TodayHistogramItem();
                // Keys are parsed as yyyy-MM-dd dates; keys in another format give a null date on
                // the item.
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

    /**
     * Fetches year-to-date growth for the selected serials, or for all site serials when nothing
     * is selected, in the stored unit system and for the channel organization ID set on
     * MainActivity. A successful response with data and values becomes a list of current-year,
     * previous-year and resolution-index values plus the impressions type; anything else emits
     * null. The body itself is read without a null check once the call is successful.
     */
    public static Observable<YearToDateViewModel> getYearToDateViewModel(BusinessUnitViewModel model, Context context, String kpiType) {
        YearToDateGrowthServices yearToDateGrowthService = PrintOSApplication.getApiServicesProvider().getYearToDateGrowthService();
        PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance(context).getUnitSystem();
        BusinessUnitEnum businessUnitEnum = model.getBusinessUnit();
        List<String> serials = model.getFilterModel().getSerialNumbers();
        if (serials == null || serials.isEmpty()) {
            serials = model.getFilterModel().getSiteSerialNumbers();
        }
        return yearToDateGrowthService.getYearToDateGrowthDate(unitSystem.name(), kpiType, businessUnitEnum.getName(),
                serials, MainActivity.channelOrgID).map(new Func1<Response<YearToDateData>, YearToDateViewModel>() {
            @Override
            public YearToDateViewModel call(Response<YearToDateData> data) {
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
     * Converts daily or per-shift actual-vs-target data into histogram items. Succeed and fail
     * percentages become the higher and lower thresholds (0 when missing) and set each item's
     * status. Only items with a parsable presented date earlier than the start of tomorrow enter
     * the chart list; at 15:30 the cutoff is tomorrow 00:00, so today's bucket stays and
     * tomorrow's is dropped. Missing measures are stored as -1, and the impression type comes from
     * the first day that carries data.
     */
    private static TodayHistogramViewModel parseActualVsTargetData(BusinessUnitViewModel businessUnitViewModel, ActualVsTargetData data) {
        TodayHistogramViewModel viewModel = new TodayHistogramViewModel();

        viewModel.setBusinessUnit(businessUnitViewModel.getBusinessUnit());
        // The cutoff is built in local time as tomorrow at 00:00:00.000.
        Calendar calendarStopDate = Calendar.getInstance();
        calendarStopDate.add(Calendar.DATE, 1);
        calendarStopDate.set(Calendar.HOUR_OF_DAY, 0);
        calendarStopDate.set(Calendar.MINUTE, 0);
        calendarStopDate.set(Calendar.SECOND, 0);
        calendarStopDate.set(Calendar.MILLISECOND, 0);
        if (data != null) {
            int higherThresh = 0;
            int lowerThresh = 0;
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
                        if (day.getData().getShiftData() != null && day.getData().getShiftData().getPresentedDate() != null) {
                            item.setDate(HPDateUtils.parseDate(day.getData().getShiftData().getPresentedDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
                            // compareTo > 0 means strictly before the cutoff; an item whose date
                            // did not parse is never added.
                            if (item.getDate() != null && calendarStopDate.getTime().compareTo(item.getDate()) > 0) {
                                dataList.add(item);
                            }
                        }
                        item.setSheets(getFloat(day.getData().getSheets(), -1));
                        item.setMeters(getFloat(day.getData().getMeters(), -1));
                        item.setMetersSquare(getFloat(day.getData().getSquareMeters(), -1));
                        // Only the first day with data sets the impression type; later days cannot
                        // override it.
                        if (viewModel.getImpressionType() == null) {
                            viewModel.setImpressionType(day.getData().getImpressionType());
                        }
                    }
                    ShiftViewModel shiftViewModel = parseShiftData(day.getShiftData());
                    if (shiftViewModel != null) {
                        // Reassigned on every day that has shift data, so the last such day
                        // decides whether shift support is on.
                        viewModel.setShiftSupport(shiftViewModel.getShiftType() == ShiftViewModel.ShiftType.CURRENT);
                        // One legend per shift ID, colored in order of first appearance; e.g. the
                        // eighth distinct shift finds colorCounter at 7, past the seven listed
                        // colors, and gets a random color.
                        if (!shiftLegends.containsKey(shiftViewModel.getShiftId())) {
                            TodayHistogramViewModel.HistogramShiftLegend shiftLegend = new TodayHistogramViewModel.HistogramShiftLegend();
                            shiftLegend.setLegendName(shiftViewModel.getShiftName());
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
     * Converts the last-30-days graph data. The measure type limits which measures are copied:
     * MIXED copies sheets, meters and square meters; SHEETS only sheets; LENGTH meters and square
     * meters. Last-week values are copied whatever the measure type. All values are truncated to
     * int, days without a date are skipped, and the list is sorted with the item comparator.
     * Returns null for null data.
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
                    if (pvData != null && pvData.getDate() != null) {
                        TodayHistogramViewModel.TodayHistogramItem histogramItem = new TodayHistogramViewModel.TodayHistogramItem();
                        histogramItem.setDate(HPDateUtils.parseDate(pvData.getDate(), "yyyy-MM-dd"));
                        if (pvData.getValue() != null) {
                            histogramItem.setActual(pvData.getValue().intValue());
                        }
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
     * Unboxes a nullable Double, returning the given default for null; callers pass -1 to mark a
     * missing measure.
     */
    private static float getFloat(Double value, float defaultValue) {
        if (value != null) {
            return value.floatValue();
        }
        return defaultValue;
    }

    /**
     * Builds the Latex dashboard by combining the realtime dashboard with per-device statistics.
     * The three flags are passed positionally to getPrintBeatViewModel as siteLevelSelected,
     * isDefaultUnitSystem and isComparison, with a null local time instance. Extra data is
     * attached to the device row whose serial number equals it; device states are remapped through
     * PrintStateMapperV2 and the production snapshot is replaced with Latex job counts.
     */
    public static Observable<PrintBeatDashboardViewModel> getLatexDashboardViewModel(BusinessUnitViewModel businessUnitViewModel, boolean hasPrintBeat, boolean hasPresses, boolean hasShift) {
        return Observable.combineLatest(getPrintBeatViewModel(businessUnitViewModel, hasPrintBeat, hasPresses, hasShift, null), getLatexDevicesStatisticsData(businessUnitViewModel), new Func2<PrintBeatDashboardViewModel, List<DeviceExtraData>, PrintBeatDashboardViewModel>() {
            @Override
            public PrintBeatDashboardViewModel call(PrintBeatDashboardViewModel dashboardViewModel, List<DeviceExtraData> devicesExtraDataViewModel) {
                // getPrintBeatViewModel can emit null, and a null dashboard is passed through as
                // null.
                if (dashboardViewModel == null) {
                    return null;
                }
                List<DeviceViewModel> deviceViewModels = dashboardViewModel.getTodayViewModel().getDeviceViewModels();
                if (deviceViewModels != null && !deviceViewModels.isEmpty() && devicesExtraDataViewModel != null && !devicesExtraDataViewModel.isEmpty()) {
                    for (DeviceViewModel deviceViewModel : deviceViewModels) {
                        for (DeviceExtraData extraData : devicesExtraDataViewModel) {
                            // Only the first extra-data entry with the same serial number is
                            // attached to a row; the inner break stops the search.
                            if (extraData.getSerialNumber().equals(deviceViewModel.getSerialNumber())) {
                                deviceViewModel.setExtraData(extraData);
                                deviceViewModel.setHasExtraDataSupport(true);
                                // The statistics timestamp is used only when realtime data gave no
                                // last update time, and the update type is recomputed from it.
                                if (deviceViewModel.getLastUpdateTime() == null && extraData.getLastUpdatedAt() != null) {
                                    deviceViewModel.setLastUpdateTime(extraData.getLastUpdatedAt());
                                    deviceViewModel.setDeviceLastUpdateType(DeviceLastUpdateType.from(deviceViewModel.getLastUpdateTime(), businessUnitViewModel.getBusinessUnit(), deviceViewModel.isWrongTZ()));
                                }
                                break;
                            }
                        }
                    }
                }
                dashboardViewModel.getTodayViewModel().setDeviceViewModels(PrintStateMapperV2.mapDeviceState(dashboardViewModel.getTodayViewModel().getDeviceViewModels()));
                // Job counts are taken from the rows read before the state remapping above,
                // together with the raw statistics list.
                dashboardViewModel.setProductionViewModel(parseLatexProductionSnapshotData(deviceViewModels, devicesExtraDataViewModel));
                return dashboardViewModel;
            }
        });

    }

    /**
     * Sums queued (future) and filtered printing jobs over all statistics entries and printed jobs
     * over all rows. Printed counts go through Math.max(..., 0), so rows holding -1 for no data
     * count as 0: values 3, -1 and 5 give 8. Failed jobs are always 0, and null statistics yield a
     * null snapshot.
     */
    private static ProductionViewModel parseLatexProductionSnapshotData(List<DeviceViewModel> deviceViewModels, List<DeviceExtraData> latexDeviceData) {
        if (latexDeviceData == null) {
            return null;
        }
        int numOfJobsInQueue = 0;
        int numOfJobsInPrinting = 0;
        for (DeviceExtraData extraData : latexDeviceData) {
            numOfJobsInQueue += extraData.getFutureJobs() == null ? 0 : extraData.getFutureJobs().size();
            numOfJobsInPrinting += extraData.getFilteredPrintingJobs() == null ? 0 : extraData.getFilteredPrintingJobs().size();
        }
        int numOfPrintedJobs = 0;
        if (deviceViewModels != null) {
            for (DeviceViewModel deviceViewModel : deviceViewModels) {
                numOfPrintedJobs += Math.max(deviceViewModel.getPrintedJobs(), 0);
            }
        }
        ProductionViewModel viewModel = new ProductionViewModel();

        viewModel.setNumberOfPrintingJobs(numOfJobsInPrinting);
        viewModel.setBusinessUnitEnum(BusinessUnitEnum.LATEX_PRINTER);
        viewModel.setJobsInQueue(numOfJobsInQueue);
        viewModel.setNumberOfTodayFailedPrintedJobs(0);
        viewModel.setNumberOfTodayPrintedJobs(numOfPrintedJobs);
        return viewModel;
    }

    /**
     * Turns realtime print volume entries into the today view and one row per device. The entry
     * whose device is "selected" holds the totals for the whole selection and fills the today
     * values and tooltip; every other entry becomes a device row, with its target matched by
     * device name and its static details taken from the business unit's devices map. Devices
     * without realtime support are then appended from allDevices unless pressInfoAnonymized is
     * set, and production totals are gathered along the way.
     */
    private static PrintBeatDashboardViewModel mapTodayData(
            Context context,
            BusinessUnitViewModel businessUnitViewModel,
            SiteViewModel siteViewModel,
            boolean pressInfoAnonymized,
            List<TargetData> targetDataList,
            List<PrintVolumeData> data,
            final List<FilterItem> allDevices,
            DevicesSWVersionDataViewModel devicesSWVersionDataViewModel,
            Map<String, Integer> timeToCompleteTargetsMap) {

        List<DeviceViewModel> deviceViewModels = new ArrayList<>();
        TodayViewModel todayViewModel = new TodayViewModel();
        ProductionViewModel productionViewModel = new ProductionViewModel();
        productionViewModel.setBusinessUnitEnum(businessUnitViewModel.getBusinessUnit());
        // Running minimum of queued job duration over all devices; if no device has a queued job
        // the snapshot keeps Integer.MAX_VALUE with a null unit.
        TimeUnit minimalQueuedJobDurationTimeUnit = null;
        long minimalQueuedJobDuration = Integer.MAX_VALUE;
        int numberOfCurrentlyPrintingPresses = 0;

        // Realtime rows are built only when the business unit has devices and both realtime lists
        // are present; otherwise only rows without realtime support can appear.
        if (businessUnitViewModel.getDevices() != null && !businessUnitViewModel.getDevices().values().isEmpty() && data != null && targetDataList != null) {
            for (PrintVolumeData deviceData : data) {
                TargetData targetData = null;
                // Targets are matched by the intra-daily target's device, ignoring case; the first
                // match wins and a missing target leaves the target values unset.
                for (TargetData targetDataItem : targetDataList) {
                    if (targetDataItem.getIntraDailyTarget().getDevice().equalsIgnoreCase(deviceData.getDevice())) {
                        targetData = targetDataItem;
                        break;
                    }
                }

                // The literal "selected" marks the aggregate entry; its values go to the today
                // view instead of a device row.
                if (deviceData.getDevice().equalsIgnoreCase("selected")) {
                    todayViewModel.setPrintVolumeValue(deviceData.getValue());
                    if (targetData != null) {
                        todayViewModel.setPrintVolumeShiftTargetValue(targetData.getShiftTarget().getValue());
                        todayViewModel.setPrintVolumeIntraDailyTargetValue(targetData.getIntraDailyTarget().getValue());
                    }

                    TodayInfoTooltipViewModel infoTooltipViewModel = new TodayInfoTooltipViewModel();
                    infoTooltipViewModel.setImpressionsList(new ArrayList<TodayInfoTooltipViewModel.InfoItemViewModel>());
                    infoTooltipViewModel.setPrintedList(new ArrayList<TodayInfoTooltipViewModel.InfoItemViewModel>());
                    todayViewModel.setInfoTooltipViewModel(infoTooltipViewModel);

                    // Each tooltip row is tinted with one progress color derived from the total
                    // print volume against the intra-daily target.
                    int infoColor = HPScoreUtils.getProgressColor(context,
                            todayViewModel.getBusinessUnitViewModel() == null ? BusinessUnitEnum.UNKNOWN : todayViewModel.getBusinessUnitViewModel().getBusinessUnit(),
                            todayViewModel.getPrintVolumeValue(),
                            todayViewModel.getPrintVolumeIntraDailyTargetValue(), false);

                    List<TodayViewModel.Impression> valueImpressions = new ArrayList<>();
                    // Each impression type becomes both a chart value and a tooltip row showing
                    // the value as a localized integer.
                    for (PrintVolumeData.ImpressionValue v : deviceData.getValues()) {
                        valueImpressions.add(new TodayViewModel.Impression(v.getName(), v.getValue().doubleValue()));
                        TodayInfoTooltipViewModel.InfoItemViewModel itemViewModel =
                                new TodayInfoTooltipViewModel.InfoItemViewModel(v.getName(), HPLocaleUtils.getLocalizedValue(v.getValue().intValue()), infoColor);
                        infoTooltipViewModel.getImpressionsList().add(itemViewModel);
                    }

                    PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance(context).getUnitSystem();
                    // Liters consumed is shown with at most MAX_DECIMAL_PLACE decimals, in the
                    // unit text for the stored unit system.
                    if (deviceData.getLitersConsumed() != null) {
                        String unitText = context.getString(Unit.LITERS_CONSUMED.getUnitTextResourceId(unitSystem, Unit.UnitStyle.DEFAULT));
                        TodayInfoTooltipViewModel.InfoItemViewModel itemViewModel =
                                new TodayInfoTooltipViewModel.InfoItemViewModel(unitText, HPLocaleUtils.getDecimalString(deviceData.getLitersConsumed().doubleValue(), true, MAX_DECIMAL_PLACE), infoColor);
                        infoTooltipViewModel.getPrintedList().add(itemViewModel);
                    }

                    // Indigo labels this row "sheets" and formats the count through DevicesUtils;
                    // other business units use the "sheets printed" label and the raw number.
                    if (deviceData.getSheets() != null) {
                        String unitText = context.getString(businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS ? R.string.sheets : R.string.sheets_printed);
                        String sheetsValue = businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS ? DevicesUtils.getPrintedValue(deviceData.getSheets().intValue()) : String.valueOf(deviceData.getSheets());
                        TodayInfoTooltipViewModel.InfoItemViewModel itemViewModel =
                                new TodayInfoTooltipViewModel.InfoItemViewModel(unitText, sheetsValue, infoColor);
                        itemViewModel.setImpressionType(deviceData.getImpressionType());
                        infoTooltipViewModel.getPrintedList().add(itemViewModel);
                    }
                    // -1 marks a missing measure in the today totals; meters and square meters
                    // below follow the same rule.
                    todayViewModel.setSheets(deviceData.getSheets() == null ? -1 : deviceData.getSheets().intValue());

                    if (deviceData.getMeters() != null) {
                        String unitText = context.getString(Unit.METERS.getUnitTextResourceId(unitSystem, Unit.UnitStyle.DEFAULT));
                        TodayInfoTooltipViewModel.InfoItemViewModel itemViewModel =
                                new TodayInfoTooltipViewModel.InfoItemViewModel(unitText, DevicesUtils.getPrintedValue(deviceData.getMeters().intValue()), infoColor);
                        infoTooltipViewModel.getPrintedList().add(itemViewModel);
                    }
                    todayViewModel.setMeters(deviceData.getMeters() == null ? -1 : deviceData.getMeters().intValue());

                    if (deviceData.getSquareMeters() != null) {
                        String unitText = context.getString(Unit.SQM.getUnitTextResourceId(unitSystem, Unit.UnitStyle.DEFAULT));
                        TodayInfoTooltipViewModel.InfoItemViewModel itemViewModel =
                                new TodayInfoTooltipViewModel.InfoItemViewModel(unitText, DevicesUtils.getPrintedValue(deviceData.getSquareMeters().intValue()), infoColor);
                        infoTooltipViewModel.getPrintedList().add(itemViewModel);
                    }
                    todayViewModel.setSquareMeters(deviceData.getSquareMeters() == null ? -1 : deviceData.getSquareMeters().intValue());
                    todayViewModel.setValueImpressions(valueImpressions);

                    if (!infoTooltipViewModel.getImpressionsList().isEmpty()) {
                        Collections.sort(infoTooltipViewModel.getImpressionsList(), TodayInfoTooltipViewModel.NAME_COMPARATOR);
                    }
                    // The info button is shown for every business unit except Latex, and only when
                    // at least one tooltip list has a row.
                    boolean showLitersInfoButton = businessUnitViewModel.getBusinessUnit() != BusinessUnitEnum.LATEX_PRINTER && (!infoTooltipViewModel.getImpressionsList().isEmpty() || !infoTooltipViewModel.getPrintedList().isEmpty());
                    infoTooltipViewModel.setHasInfo(showLitersInfoButton);
                    todayViewModel.setImpressionType(deviceData.getImpressionType());
                } else {
                    // Per-device entry. The entry's device key must exist in the business unit's
                    // devices map, because mappedDeviceData is dereferenced below without a null
                    // check.
                    DeviceViewModel deviceViewModel = new DeviceViewModel();
                    DeviceData mappedDeviceData = businessUnitViewModel.getDevices().get(deviceData.getDevice());
                    List<DeviceViewModel.Job> queuedJobs = new ArrayList<>();
                    TimeUnit minimalDurationUnit = null;
                    // The starting value is never compared: the null unit makes the first job
                    // always replace it.
                    long minimalDurationValue = Integer.MIN_VALUE;
                    if (deviceData.getNextTenJobs() != null) {
                        for (PrintVolumeData.Job job : deviceData.getNextTenJobs()) {
                            DeviceViewModel.Job jobViewModel = new DeviceViewModel.Job();
                            jobViewModel.setIndex(job.getIndex());
                            jobViewModel.setName(job.getJobName());
                            // A job without time-to-complete counts as 0. The unit string must be
                            // a TimeUnit enum name such as "MINUTES"; a missing or unknown name
                            // falls back to SECONDS.
                            int durationInt = job.getTimeToComplete() == null ? 0 : job.getTimeToComplete().getDuration();
                            TimeUnit durationUnit = TimeUnit.SECONDS;
                            try {
                                durationUnit = job.getTimeToComplete() == null || job.getTimeToComplete().getUnit() == null ? TimeUnit.SECONDS : TimeUnit.valueOf(job.getTimeToComplete().getUnit());
                            } catch (Exception e) {
                                //ignore
                            }
                            jobViewModel.setDuration(durationInt);
                            jobViewModel.setTimeUnit(durationUnit);
                            // Durations are compared in milliseconds so mixed units work: 2
                            // MINUTES is 120,000 ms and 90 SECONDS is 90,000 ms, so 90 seconds is
                            // kept as the minimum.
                            if (minimalDurationUnit == null || minimalDurationUnit.toMillis(minimalDurationValue) > durationUnit.toMillis(durationInt)) {
                                minimalDurationValue = durationInt;
                                minimalDurationUnit = durationUnit;
                            }
                            queuedJobs.add(jobViewModel);
                        }
                    }
                    // A device with no queued jobs reports 0 with a null unit.
                    deviceViewModel.setMinQueuedJobDuration(minimalDurationUnit == null ? 0 : minimalDurationValue);
                    deviceViewModel.setMinQueuedJobDurationTimeUnit(minimalDurationUnit);

                    // Keep the shortest queued job duration over all devices
                    if (minimalDurationUnit != null && (minimalQueuedJobDurationTimeUnit == null || minimalQueuedJobDurationTimeUnit.toMillis(minimalQueuedJobDuration) > minimalDurationUnit.toMillis(minimalDurationValue))) {
                        minimalQueuedJobDuration = minimalDurationValue;
                        minimalQueuedJobDurationTimeUnit = minimalDurationUnit;
                    }

                    // A localized server message for the device is shown on its row.
                    if (mappedDeviceData != null && mappedDeviceData.getMessage() != null && mappedDeviceData.getMessage().getLocalizedMsg() != null) {
                        DeviceViewModel.Message message = new DeviceViewModel.Message();
                        message.setMsg(mappedDeviceData.getMessage().getLocalizedMsg());
                        message.setMsgID(mappedDeviceData.getMessage().getMsgId());
                        deviceViewModel.setMessage(message);
                    }

                    if (deviceData.getOperatorInfo() != null) {
                        DeviceViewModel.OperatorInfo operatorInfo = new DeviceViewModel.OperatorInfo();
                        operatorInfo.setOperatorFirstName(deviceData.getOperatorInfo().getOperatorFirstName());
                        operatorInfo.setOperatorLastName(deviceData.getOperatorInfo().getOperatorLastName());
                        operatorInfo.setOperatorUserId(deviceData.getOperatorInfo().getOperatorUserId());
                        operatorInfo.setOperatorImgUrl(deviceData.getOperatorInfo().getOperatorImgUrl());
                        deviceViewModel.setOperatorInfo(operatorInfo);
                    }

                    // A missing in-shift flag is treated as in shift. Out of shift, the server
                    // message is replaced by a localized text worded for a printer on Latex and
                    // for a press otherwise.
                    boolean inShift = deviceData.getInShift() == null || deviceData.getInShift();
                    if (!inShift) {
                        DeviceViewModel.Message message = new DeviceViewModel.Message();
                        String formatMessage = context.getString(businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER ? R.string.printer_message_currently_not_in_active_shift : R.string.press_message_currently_not_in_active_shift);
                        message.setMsg(formatMessage);
                        deviceViewModel.setMessage(message);
                    }

                    // Only the names of the last printed jobs are kept for the completed list.
                    List<DeviceViewModel.Job> completedJobs = new ArrayList<>();
                    if (deviceData.getLastPrintedJobs() != null) {
                        for (PrintVolumeData.Job lastJob : deviceData.getLastPrintedJobs()) {
                            DeviceViewModel.Job job = new DeviceViewModel.Job();
                            job.setName(lastJob.getJobName());
                            completedJobs.add(job);
                        }
                    }

                    deviceViewModel.setSquareMetersPerHour(deviceData.getSquareMetersPerHour());
                    deviceViewModel.setSheetsPerHour(deviceData.getSheetsPerHour());
                    deviceViewModel.setSerialNumber(mappedDeviceData.getSerialNumber());
                    // The display serial falls back to the raw serial number when none is
                    // provided.
                    deviceViewModel.setSerialNumberDisplay(mappedDeviceData.getSerialNumberDisplay() == null ? mappedDeviceData.getSerialNumber() : mappedDeviceData.getSerialNumberDisplay());
                    deviceViewModel.setAaaModel(mappedDeviceData.getAaaModel() == null ? "" : mappedDeviceData.getAaaModel());
                    deviceViewModel.setAaaModel(mappedDeviceData.getAaaModel() == null ? "" : mappedDeviceData.getAaaModel());

                    Map<DeviceViewModel.JobType, List<DeviceViewModel.Job>> jobsMap = new HashMap<>();
                    jobsMap.put(DeviceViewModel.JobType.QUEUED, queuedJobs);
                    jobsMap.put(DeviceViewModel.JobType.COMPLETED, completedJobs);
                    deviceViewModel.setJobs(jobsMap);

                    //Parse and format the date in UTC, then parse the result again in the default time zone
                    String lastUpdate = deviceData.getLastUpdateLfp();
                    if (lastUpdate != null) {
                        // Parsing in UTC, printing the wall-clock time in UTC and parsing that
                        // text in the default zone yields a Date whose local clock reading equals
                        // the server's UTC reading. A value of 10:00 UTC becomes 10:00 local,
                        // which on a UTC+2 device is 08:00 UTC.
                        Date lastUpdateDate = HPDateUtils.parseDate(lastUpdate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", UTC_TIME_ZONE);
                        String stringDate = HPDateUtils.formatDate(lastUpdateDate, "yyyy-MM-dd HH:mm:ss", UTC_TIME_ZONE);
                        lastUpdateDate = HPDateUtils.parseDate(stringDate, "yyyy-MM-dd HH:mm:ss");
                        deviceViewModel.setLastUpdateTime(lastUpdateDate);
                    }

                    // The last-update type is computed with the wrong-time-zone flag off, matching
                    // the false set on the row further down.
                    deviceViewModel.setDeviceLastUpdateType(DeviceLastUpdateType.from(deviceViewModel.getLastUpdateTime(), businessUnitViewModel.getBusinessUnit(), false));

                    PrintVolumeData.PressState pressState = deviceData.getPressState();
                    // A missing warranty flag counts as under warranty.
                    boolean isUnderWarranty = deviceData.isUnderWarranty() == null || deviceData.isUnderWarranty();
                    // Without a press state Latex rows get the NULL state with the neutral color
                    // and other business units get UNW; otherwise state and color come from the
                    // server.
                    DeviceState deviceState = pressState == null ? businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER ? DeviceState.from(DeviceState.NULL.getState(), DeviceState.DeviceStateColor.NEUTRAL.getColorType()) : DeviceState.UNW : DeviceState.from(pressState.getState(), pressState.getColor());

                    deviceViewModel.setSortPosition(mappedDeviceData.getSortPosition());
                    deviceViewModel.setDeviceState(deviceState);
                    deviceViewModel.setDeviceStateDisplayName(pressState != null && !TextUtils.isEmpty(pressState.getState()) ? pressState.getState() : "");
                    MaintenanceState maintenanceState = MaintenanceState.from(deviceData.getMaintenanceState());
                    deviceViewModel.setMaintenanceState(maintenanceState);
                    deviceViewModel.setUnderWarranty(isUnderWarranty);
                    PrintVolumeData.TimeToDone timeToDone = deviceData.getTimeToDone();
                    // Missing time-to-done is stored as -1 with a null unit. Unlike the queued
                    // jobs above, the unit here goes straight to TimeUnit.valueOf, so an unknown
                    // unit name throws inside the map function.
                    deviceViewModel.setDurationToDone(timeToDone == null ? -1 : timeToDone.getDuration());
                    deviceViewModel.setDurationToDoneUnit(timeToDone == null ? null : TimeUnit.valueOf(timeToDone.getUnit()));
                    deviceViewModel.setPrintVolumeValue(deviceData.getValue());
                    deviceViewModel.setName(mappedDeviceData.getDeviceName());
                    deviceViewModel.setDeviceId(mappedDeviceData.getDeviceId());
                    deviceViewModel.setWrongTZ(false);
                    deviceViewModel.setModel(mappedDeviceData.getPressModel());
                    deviceViewModel.setCanBeUpdate(mappedDeviceData.isDeviceCanBeUpdated());
                    deviceViewModel.setDeviceImageUrl(mappedDeviceData.getAaaModel() == null ? "" : DevicesUtils.getPressImageFromAaaModel(mappedDeviceData.getAaaModel()));
                    deviceViewModel.setTimeInStateMin(deviceData.getTimeInStateMin());
                    deviceViewModel.setImpressionType(deviceData.getImpressionType());
                    // -1 marks a missing printed-jobs, sheets, meters or square-meters value; the
                    // production totals below skip negative printed counts.
                    deviceViewModel.setPrintedJobs(deviceData.getPrintedJobs() == null ? -1 : deviceData.getPrintedJobs().intValue());
                    deviceViewModel.setSheets(deviceData.getSheets() == null ? -1 : deviceData.getSheets().intValue());
                    deviceViewModel.setMeters(deviceData.getMeters() == null ? -1 : deviceData.getMeters());
                    deviceViewModel.setMetersSquare(deviceData.getSquareMeters() == null ? -1 : deviceData.getSquareMeters());
                    deviceViewModel.setLitersConsumed(deviceData.getLitersConsumed());
                    deviceViewModel.setCurrentJob(deviceData.getCurrentJob());
                    deviceViewModel.setCurrentJobProgress(deviceData.getCurrentJobProgress());
                    String swVersion = getSWVersionForDevice(deviceViewModel.getSerialNumber(), devicesSWVersionDataViewModel != null ? devicesSWVersionDataViewModel.getMembers() : null);
                    deviceViewModel.setVersion(swVersion);
                    deviceViewModel.setAdvicesCount(deviceData.getAdvicesCount());
                    deviceViewModel.setSubstratesCount(deviceData.getSubstratesCount());
                    deviceViewModel.setMaintenanceRoutinesCount(deviceData.getMaintenanceRoutinesCount());
                    deviceViewModel.setTotalPrintedImpsSinceInstallation(deviceData.getTotalPrintedImpsSinceInstallation());
                    deviceViewModel.setColorStatusData(deviceData.getColorStatusData() != null
                            ? new DeviceViewModel.ColorStatusData(
                            deviceData.getColorStatusData().getColorState(),
                            deviceData.getColorStatusData().getDate(),
                            deviceData.getColorStatusData().getScore(),
                            deviceData.getColorStatusData().getStandard(),
                            deviceData.getColorStatusData().getTestID()
                    )
                            : null);
                    PrintVolumeData.TimeToDone currentJobTimeToDone = deviceData.getCurrentJobTimeToDone();
                    deviceViewModel.setCurrentJobTimeToDone(currentJobTimeToDone == null ? -1 : currentJobTimeToDone.getDuration());
                    deviceViewModel.setCurrentJobTimeToDoneUnit(currentJobTimeToDone == null ? null : TimeUnit.valueOf(currentJobTimeToDone.getUnit()));
                    // Missing queue length and last-seen minutes default to 0.
                    deviceViewModel.setJobsInQueue(deviceData.getJobsInQueue() != null ? deviceData.getJobsInQueue() : 0);
                    deviceViewModel.setLastSeenMin(deviceData.getLastSeenMin() != null ? deviceData.getLastSeenMin() : 0);
                    List<DeviceViewModel.Substrates> substratesList = new ArrayList<>();
                    if (deviceData.getSubstrates() != null && !deviceData.getSubstrates().isEmpty()) {
                        for (PrintVolumeData.Substrates substrates : deviceData.getSubstrates()) {
                            if (substrates != null) {
                                DeviceViewModel.Substrates substrate = new DeviceViewModel.Substrates(
                                        substrates.getName(),
                                        substrates.getThickness(),
                                        substrates.getWeight(),
                                        substrates.getLength(),
                                        substrates.getWidth(),
                                        substrates.getGloss()
                                );
                                substratesList.add(substrate);
                            }
                        }
                    }
                    deviceViewModel.setSubstrates(substratesList);
                    deviceViewModel.setExtraJobsDataExists(deviceData.getExtraJobsDataExists());

                    deviceViewModel.setRTSupported(mappedDeviceData.isRtSupported());
                    deviceViewModel.setColorbeatSupported(mappedDeviceData.getIsColorbeatSupported());

                    // Only known printed-job counts add to the completed total, so -1 never lowers
                    // it.
                    if (deviceViewModel.getPrintedJobs() > -1) {
                        productionViewModel.setJobsCompleted(productionViewModel.getJobsCompleted() + deviceViewModel.getPrintedJobs());
                    }
                    productionViewModel.setJobsInQueue(productionViewModel.getJobsInQueue() + deviceViewModel.getJobsInQueue());
                    // The production panel reports completed jobs once any device has at least one
                    // last printed job.
                    productionViewModel.setHasCompletedJobs(productionViewModel.isHasCompletedJobs() || !completedJobs.isEmpty());

                    if (targetData != null) {
                        deviceViewModel.setPrintVolumeShiftTargetValue(targetData.getShiftTarget().getValue());
                        deviceViewModel.setPrintVolumeIntraDailyTargetValue(targetData.getIntraDailyTarget().getValue());
                    }
                    // Print attempts come from the map keyed by serial number; a null count
                    // becomes 0, and devices missing from the map keep the row's default.
                    if (timeToCompleteTargetsMap != null && timeToCompleteTargetsMap.containsKey(mappedDeviceData.getSerialNumber())) {
                        Integer printAttempts = timeToCompleteTargetsMap.get(mappedDeviceData.getSerialNumber());
                        deviceViewModel.setPrintAttemptCount(printAttempts == null ? 0 : printAttempts);
                    }

                    deviceViewModel.setBusinessUnitEnum(businessUnitViewModel.getBusinessUnit());
                    if (deviceViewModel.getDeviceState() == DeviceState.PRINTING) {
                        numberOfCurrentlyPrintingPresses++;
                    }
                    deviceViewModels.add(deviceViewModel);
                }
            }
        }

        //Add the devices without real-time support
        if (!pressInfoAnonymized && allDevices != null) {
            for (FilterItem device : allDevices) {
                // Only devices explicitly marked as not realtime-supported are added here, each
                // with the UNW state and the filter's name, serial, image, model and impression
                // type.
                if (device instanceof DeviceFilterViewModel && !((DeviceFilterViewModel) device).isRtSupported()) {
                    DeviceViewModel deviceViewModel = new DeviceViewModel();
                    deviceViewModel.setName(device.getName());
                    deviceViewModel.setRTSupported(false);
                    deviceViewModel.setDeviceState(DeviceState.UNW);
                    deviceViewModel.setSerialNumber(((DeviceFilterViewModel) device).getSerialNumber());
                    deviceViewModel.setSerialNumberDisplay(((DeviceFilterViewModel) device).getSerialNumberDisplay());
                    deviceViewModel.setDeviceImageUrl(((DeviceFilterViewModel) device).getAaaModel() == null ? "" : DevicesUtils.getPressImageFromAaaModel(((DeviceFilterViewModel) device).getAaaModel()));
                    deviceViewModel.setImpressionType(((DeviceFilterViewModel) device).getImpressionType());
                    deviceViewModel.setBusinessUnitEnum(businessUnitViewModel.getBusinessUnit());
                    deviceViewModel.setModel(((DeviceFilterViewModel) device).getPressModel());
                    deviceViewModel.setColorbeatSupported(((DeviceFilterViewModel) device).getIsColorbeatSupported());
                    // The devices map adds a server message and sort position when it has an entry
                    // for the serial.
                    DeviceData deviceData = businessUnitViewModel.getDevices().get(deviceViewModel.getSerialNumber());
                    if (deviceData != null) {
                        if (deviceData.getMessage() != null && deviceData.getMessage().getLocalizedMsg() != null) {
                            DeviceViewModel.Message message = new DeviceViewModel.Message();
                            message.setMsg(deviceData.getMessage().getLocalizedMsg());
                            message.setMsgID(deviceData.getMessage().getMsgId());
                            deviceViewModel.setMessage(message);
                        }
                        deviceViewModel.setSortPosition(deviceData.getSortPosition());
                    }
                    deviceViewModels.add(deviceViewModel);
                }
            }
        }

        // The total counts every device in the map, including ones not shown; counts of 2, null
        // and 3 give 5.
        if (timeToCompleteTargetsMap != null) {
            int totalAttemptsCount = 0;
            for (Integer deviceAttempts : timeToCompleteTargetsMap.values()) {
                totalAttemptsCount += deviceAttempts == null ? 0 : deviceAttempts;
            }
            productionViewModel.setTotalPrintAttempts(totalAttemptsCount);
        }

        productionViewModel.setQueuedJobMinDuration(minimalQueuedJobDuration);
        productionViewModel.setQueuedJobMinDurationTimeUnit(minimalQueuedJobDurationTimeUnit);
        productionViewModel.setNumberOfCurrentlyPrintingPresses(numberOfCurrentlyPrintingPresses);
        todayViewModel.setDeviceViewModels(deviceViewModels);

        PrintBeatDashboardViewModel result = new PrintBeatDashboardViewModel();
        todayViewModel.setSiteViewModel(siteViewModel);
        todayViewModel.setBusinessUnitViewModel(businessUnitViewModel);
        // The aggregate print volume is cast to int, which truncates any fraction.
        productionViewModel.setPrinted((int)todayViewModel.getPrintVolumeValue());
        productionViewModel.setPrintedUnit(todayViewModel.getImpressionType());
        result.setTodayViewModel(todayViewModel);
        result.setProductionViewModel(productionViewModel);

        return result;
    }

    /**
     * Finds the software version whose key equals the serial number, ignoring case. Returns an
     * empty string when the list is null or empty, the serial is empty, or nothing matches.
     */
    private static String getSWVersionForDevice(String deviceSerialNumber, List<DevicesSWVersionDataViewModel.DevicesInfo> devicesInfoList) {
        if (devicesInfoList == null || devicesInfoList.isEmpty() || TextUtils.isEmpty(deviceSerialNumber)) {
            return "";
        }
        for (int i  = 0; i < devicesInfoList.size(); i++) {
            if (devicesInfoList.get(i).getKey().equalsIgnoreCase(deviceSerialNumber)) {
                return devicesInfoList.get(i).getValue();
            }
        }
        return "";
    }

    /**
     * Requests statistics for every device ID in the selected site, then keeps only the selected
     * devices that have a statistics entry. A null body makes the mapper return an empty list,
     * because devices without a match are never added.
     */
    public static Observable<List<DeviceExtraData>> getLatexDevicesStatisticsData(final BusinessUnitViewModel businessUnitViewModel) {
        return PrintOSApplication.getApiServicesProvider().getConfigService().getDevicesStatisticsData(
                        businessUnitViewModel.getFilterModel().getSiteDevicesIds())
                .map(new Func1<Response<DevicesStatisticsData>, List<DeviceExtraData>>() {
                    @Override
                    public List<DeviceExtraData> call(Response<DevicesStatisticsData> devicesStatisticsDataResponse) {
                        return mapDeviceStatisticsDataToDevices(
                                devicesStatisticsDataResponse.body(), businessUnitViewModel.getFilterModel().getSelectedDevices());
                    }
                });
    }

    /**
     * For each selected device, finds the first statistics entry with the same device ID and
     * builds its DeviceExtraData: other supplies, calibrations, printer info, alerts, print heads,
     * print engine, inks with intermediate tanks, substrates, queue times and future, printing and
     * printed jobs. Each filter item must be a DeviceFilterViewModel, since it is cast. Selected
     * devices without a statistics entry produce no output, so the result can be shorter than the
     * selection.
     */
    private static List<DeviceExtraData> mapDeviceStatisticsDataToDevices(DevicesStatisticsData data, List<FilterItem> deviceIdFilterList) {
        final List<DevicesStatisticsData.DeviceStatistics> deviceStatisticsArrayList = (data == null ? null : data.getDeviceStatistics());
        final List<DeviceExtraData> deviceExtraDataArrayList = new ArrayList<>();

        iterateAllDevices:
        for (FilterItem filterItem : deviceIdFilterList) {
            final DeviceFilterViewModel deviceFilterViewModel = (DeviceFilterViewModel) filterItem;
            DeviceExtraData deviceExtraData = new DeviceExtraData();
            deviceExtraData.setSerialNumber(deviceFilterViewModel.getSerialNumber());
            deviceExtraData.setName(deviceFilterViewModel.getDeviceName());

            if (deviceStatisticsArrayList != null) {
                for (DevicesStatisticsData.DeviceStatistics deviceStatistics : deviceStatisticsArrayList)
                    if (deviceStatistics.getDeviceId().equals(deviceFilterViewModel.getDeviceId())) {

                        DevicesStatisticsData.DeviceStatistics.Data responseData = deviceStatistics.getData();

                        final List<LFProSupplyModel> lfProSupplyModelList = new ArrayList<>();
                        final List<InkModel> inkModelList = new ArrayList<>();
                        final List<SubstrateModel> substrateModels = new ArrayList<>();
                        final List<JobModel> futureJobModels = new ArrayList<>();
                        final List<JobModel> printingJobModels = new ArrayList<>();
                        final ArrayList<JobModel> printedJobModels = new ArrayList<>();

                        if (responseData != null) {
                            GeneralData generalData = responseData.getGeneralData();
                            if (generalData != null && generalData.getPrinterData() != null) {
                                final PrinterData printerData = generalData.getPrinterData().getData();

                                PrinterData.PrinterInfo printerInfo = (printerData == null ? null : printerData.getPrinterInfo());
                                Notifications notifications = (printerData == null ? null : printerData.getNotifications());
                                List<PrinterData.PrintHead> printHeads = (printerData == null ? null : printerData.getPrintHeads());
                                PrinterData.PrintEngine printEngine = printerData == null ? null : printerData.getPrintEngine();
                                List<DevicesStatisticsData.Calibration> calibrations = printerData == null ? null : printerData.getCalibrations();
                                // Other supplies are read only when the preference enables them;
                                // otherwise the device gets an empty supply list.
                                if (PrintOSPreferences.getInstance().isOtherSuppliesEnabled()) {
                                    PrinterData.DistilledWaterTank distilledWaterTank = (printerData == null ? null : printerData.getDistilledWaterTank());
                                    PrinterData.MonocassetteInfo monocassetteInfo = (printerData == null ? null : printerData.getMonocassetteInfo());
                                    PrinterData.WiperAndContainer wiperAndContainer = (printerData == null ? null : printerData.getWiperAndContainer());
                                    PrinterData.MaintenanceCartridge maintenanceCartridge = (printerData == null ? null : printerData.getMaintenanceCartridge());
                                    PrinterData.CleaningContainer cleaningContainer = printerData == null ? null : printerData.getCleaningContainer();
                                    PrinterData.CondensationCollector condensationCollector = printerData == null ? null : printerData.getCondensationCollector();
                                    PrinterData.AirflowFilter airflowFilter = printerData == null ? null : printerData.getAirflowFilter();

                                    //distilledTank
                                    if (distilledWaterTank != null && !TextUtils.isEmpty(distilledWaterTank.getLevelDigest())) {
                                        LFProDistilledWaterTankModel lfProDistilledWaterTankModel = new LFProDistilledWaterTankModel();
                                        lfProDistilledWaterTankModel.setManufacturer(distilledWaterTank.getManufacturer());
                                        lfProDistilledWaterTankModel.setStatus(LFProDistilledWaterTankModel.DistilledWaterTankStatus.Companion.from(distilledWaterTank.getLevelDigest()));
                                        lfProDistilledWaterTankModel.setLevel(distilledWaterTank.getLevel());

                                        lfProSupplyModelList.add(lfProDistilledWaterTankModel);
                                    }

                                    //Monocassette Info
                                    if (monocassetteInfo != null && !TextUtils.isEmpty(monocassetteInfo.getConsumableState())) {
                                        LFProMonocassetteInfoModel lfProMonocassetteInfoModel = new LFProMonocassetteInfoModel();
                                        lfProMonocassetteInfoModel.setStatus(LFProMonocassetteInfoModel.MonocassetteInfoStatus.Companion.from(monocassetteInfo.getConsumableState()));
                                        lfProMonocassetteInfoModel.setLevel(monocassetteInfo.getLevel());
                                        lfProMonocassetteInfoModel.setProductNumber(monocassetteInfo.getProductNumber());

                                        lfProSupplyModelList.add(lfProMonocassetteInfoModel);
                                    }

                                    // wiperAndContainer
                                    if (wiperAndContainer != null && (wiperAndContainer.getConsumableState() == LFProWiperAndContainerModel.Companion.getREADY_STATUS_NUMBER()
                                            || wiperAndContainer.getConsumableState() == LFProWiperAndContainerModel.Companion.getALMOST_FULL_STATUS_NUMBER()
                                            || wiperAndContainer.getConsumableState() == LFProWiperAndContainerModel.Companion.getFULL_STATUS_NUMBER()
                                            || wiperAndContainer.getConsumableState() == LFProWiperAndContainerModel.Companion.getBADLY_INSERTED_STATUS_NUMBER()
                                            || wiperAndContainer.getConsumableState() == LFProWiperAndContainerModel.Companion.getUNCHECKED_STATUS_NUMBER())) {
                                        LFProWiperAndContainerModel lfProWiperAndContainerModel = new LFProWiperAndContainerModel();
                                        lfProWiperAndContainerModel.setStatus(LFProWiperAndContainerModel.WiperAndContainerStatus.Companion.from(wiperAndContainer.getConsumableState()));
                                        lfProWiperAndContainerModel.setLevel(wiperAndContainer.getLevel());

                                        lfProSupplyModelList.add(lfProWiperAndContainerModel);
                                    }

                                    // maintenanceCartridge.
                                    if (maintenanceCartridge != null && maintenanceCartridge.getConsumableState() != LFProMaintenanceCartridgeModel.Companion.getNOT_PRESENTED_STATUS_NUMBER()) {
                                        LFProMaintenanceCartridgeModel lfProMaintenanceCartridgeModel = new LFProMaintenanceCartridgeModel();
                                        lfProMaintenanceCartridgeModel.setStatus(LFProMaintenanceCartridgeModel.MaintenanceCartridgeStatus.Companion.from(maintenanceCartridge.getConsumableState()));
                                        lfProMaintenanceCartridgeModel.setLevel(maintenanceCartridge.getLevel());
                                        lfProMaintenanceCartridgeModel.setProductNumber(maintenanceCartridge.getProductNumber());

                                        lfProSupplyModelList.add(lfProMaintenanceCartridgeModel);
                                    }

                                    // cleaningContainer.
                                    if (cleaningContainer != null && ((cleaningContainer.getConsumableState() == LFProCLeaningContainerModel.NOT_PRESENT_STATUS_NUMBER ||
                                            cleaningContainer.getConsumableState() == LFProCLeaningContainerModel.PRESENT_STATUS_NUMBER))) {
                                        LFProCLeaningContainerModel lfProCLeaningContainerModel = new LFProCLeaningContainerModel();
                                        lfProCLeaningContainerModel.setLevel(cleaningContainer.getLevel());
                                        lfProCLeaningContainerModel.setStatusValue(cleaningContainer.getConsumableState());
                                        lfProCLeaningContainerModel.setProductNumber(cleaningContainer.getProductNumber());

                                        lfProSupplyModelList.add(lfProCLeaningContainerModel);
                                    }

                                    // add airflowFilter.
                                    if (airflowFilter != null && airflowFilter.getConsumableState() != null &&
                                            !(airflowFilter.getConsumableState() == 0 && airflowFilter.getLevel() == 0.0) &&
                                            airflowFilter.getConsumableState() >= LFProAirflowFiltersModel.Companion.getREADY_STATUS_NUMBER() &&
                                            airflowFilter.getConsumableState() <= LFProAirflowFiltersModel.Companion.getBAD_STATUS_NUMBER()) {
                                        LFProAirflowFiltersModel lfProAirflowFiltersModel = new LFProAirflowFiltersModel();
                                        lfProAirflowFiltersModel.setLevel(airflowFilter.getLevel());
                                        lfProAirflowFiltersModel.setStatus(LFProAirflowFiltersModel.AirFlowFilterStatus.Companion.from(airflowFilter.getConsumableState()));
                                        lfProAirflowFiltersModel.setManufacturer(airflowFilter.getManufacturer());

                                        lfProSupplyModelList.add(lfProAirflowFiltersModel);
                                    }

                                    // add condensationCollector.
                                    if (condensationCollector != null && (condensationCollector.getConsumableState() == LFProCondensationCollectorModel.NOT_PRESENT_STATUS_NUMBER ||
                                            condensationCollector.getConsumableState() == LFProCondensationCollectorModel.PRESENT_STATUS_NUMBER)) {
                                        LFProCondensationCollectorModel lfProCondensationCollectorModel = new LFProCondensationCollectorModel();
                                        lfProCondensationCollectorModel.setLevel(condensationCollector.getLevel());
                                        lfProCondensationCollectorModel.setStatusValue(condensationCollector.getConsumableState());

                                        lfProSupplyModelList.add(lfProCondensationCollectorModel);
                                    }

                                    // Supplies are ordered by the model's own comparator so the
                                    // list shows in a fixed order.
                                    Collections.sort(lfProSupplyModelList, LFProSupplyModel.Companion.getCOMPARATOR());
                                }
                                deviceExtraData.setlFproSupplyModels(lfProSupplyModelList);

                                if (calibrations != null) {
                                    List<DeviceExtraData.Calibration> calibrationList = new ArrayList<>();
                                    for (DevicesStatisticsData.Calibration remoteCalibration : calibrations) {
                                        calibrationList.add(new DeviceExtraData.Calibration(DeviceExtraData.CalibrationStatus.from(remoteCalibration.getStatus()), DeviceExtraData.CalibrationType.from(remoteCalibration.getType())));
                                    }
                                    deviceExtraData.setCalibrations(calibrationList);
                                }
                                if (printerInfo != null) {

                                    deviceExtraData.setStateDisplayName(TextUtils.isEmpty(printerInfo.getDeviceStatus()) ? "" : printerInfo.getDeviceStatus());
                                    // An empty status gives the NULL state; otherwise the
                                    // upper-cased status is mapped with the neutral color.
                                    deviceExtraData.setState(TextUtils.isEmpty(printerInfo.getStatus()) ? DeviceState.NULL : DeviceState.from(printerInfo.getStatus().toUpperCase(), DeviceState.DeviceStateColor.NEUTRAL.getColorType()));
                                    deviceExtraData.setModel(printerInfo.getPrinterModel());
                                    deviceExtraData.setMessage(printerInfo.getStatusMessage());
                                    // The last-update string goes through
                                    // parseDateWithDifferentFormats, which rewrites a Z suffix
                                    // before parsing.
                                    Date lastUpdatedAt = parseDateWithDifferentFormats(printerInfo.getLastUpdateAt());
                                    deviceExtraData.setLastUpdatedAt(lastUpdatedAt);
                                    deviceExtraData.setServerTimestampUtc(parseDateWithDifferentFormats(printerInfo.getServerTimestampUtc()));

                                    deviceExtraData.setFirmwareVersion(printerInfo.getPrinterFirmwareVersion());
                                    deviceExtraData.setModelNumber(printerInfo.getPrinterProductNumber());
                                    deviceExtraData.setInstallationDate(lastUpdatedAt);
                                    deviceExtraData.setAlertStatus(PrinterState.AlertStatus.getEnum(printerInfo.getAlertsStatus()));
                                    deviceExtraData.setComputedState(PrinterState.PrintBeatDeviceStateDistribution.getEnum(printerInfo.getComputedStatus()));
                                    String deviceStatus = printerInfo.getDeviceStatus();
                                    // When printer info has no device status, the status stored at
                                    // the statistics data level is used instead.
                                    if (TextUtils.isEmpty(deviceStatus)) {
                                        deviceStatus = deviceStatistics.getData().getDeviceStatus();
                                    }
                                    deviceExtraData.setDeviceStatus(PrinterState.DeviceStatus.getEnum(deviceStatus));
                                    deviceExtraData.setStatus(printerInfo.getStatus());
                                }


                                if (notifications != null) {
                                    deviceExtraData.setFrontPanelMessage(notifications.getFrontPanelMessage());
                                    List<AlertsModel> alerts = new ArrayList<>();
                                    if (notifications.getList() != null) {
                                        for (Notifications.NotificationItem notificationItem : notifications.getList()) {
                                            AlertsModel alert = new AlertsModel();
                                            alert.setMsg(notificationItem.getDescription());
                                            alert.setAlertType(AlertsModel.AlertType.from(notificationItem.getSeverity()));
                                            // Alert timestamps are tried in order: with
                                            // milliseconds and offset, without milliseconds with
                                            // offset, then a literal Z read as UTC; if none parses
                                            // the alert keeps a null timestamp.
                                            Date timeStamp = HPDateUtils.parseDate(notificationItem.getTimeStamp(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");

                                            if (timeStamp == null) {
                                                timeStamp = HPDateUtils.parseDate(notificationItem.getTimeStamp(), "yyyy-MM-dd'T'HH:mm:ssZ");
                                            }

                                            if (timeStamp == null) {
                                                timeStamp = HPDateUtils.parseDate(notificationItem.getTimeStamp(), "yyyy-MM-dd'T'HH:mm:ss'Z'", UTC_TIME_ZONE);
                                            }

                                            alert.setTimeStamp(timeStamp);
                                            alert.setAlertID(notificationItem.getAlertId());
                                            alerts.add(alert);
                                        }
                                    }
                                    // Alerts are ordered with AlertsModel.COMPARATOR before being
                                    // stored.
                                    Collections.sort(alerts, AlertsModel.COMPARATOR);
                                    deviceExtraData.setAlerts(alerts);
                                }

                                if (printHeads != null) {
                                    List<PrintHeadModel> printHeadList = new ArrayList<>();
                                    for (PrinterData.PrintHead printHeadData : printHeads) {
                                        PrintHeadModel printHeadModel = new PrintHeadModel();
                                        printHeadModel.setId(printHeadData.getId());
                                        printHeadModel.setState(InkModel.InkState.from(printHeadData.getStatusDescription()));
                                        printHeadModel.setRawState(printHeadData.getStatusDescription());
                                        printHeadModel.setStatusID(printHeadData.getStatusID());
                                        printHeadModel.setUsedWithNonHpInk(printHeadData.getUsedWithNonHpInk());
                                        printHeadModel.setWarrantyStatus(printHeadData.getWarrantyStatus());
                                        printHeadModel.setHealthGaugeStatus(printHeadData.getHealthGaugeStatus());
                                        // Warranty expiry is tried first as a UTC timestamp with a
                                        // literal Z, then as a plain yyyy-MM-dd date.
                                        Date expirationDate = HPDateUtils.parseDate(printHeadData.getWarrantyExpirationDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC"));
                                        if (expirationDate == null) {
                                            expirationDate = HPDateUtils.parseDate(printHeadData.getWarrantyExpirationDate(), "yyyy-MM-dd");
                                        }

                                        printHeadModel.setWarrantyExpirationDate(expirationDate);
                                        printHeadModel.setProductName(printHeadData.getProductName());
                                        printHeadModel.setDummy(printHeadData.isDummy());
                                        printHeadModel.setAltered(printHeadData.isAltered());
                                        printHeadModel.setWrong(printHeadData.isWrong());

                                        // Usage time is converted to whole hours when its unit is
                                        // known; toHours truncates, so 90 minutes becomes 1 hour.
                                        InkModel.UsageTimeUnit usageTimeUnit = InkModel.UsageTimeUnit.from(printHeadData.getTimeUsedUnit());
                                        if (usageTimeUnit != InkModel.UsageTimeUnit.UNKNOWN && printHeadData.getTimeUsed() != null) {
                                            printHeadModel.setTimeUsedInHours((int) usageTimeUnit.getTimeUnit().toHours(printHeadData.getTimeUsed().intValue()));
                                        }

                                        printHeadModel.setInstallationDate(HPDateUtils.parseDate(printHeadData.getInstallationDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC")));

                                        printHeadModel.setInkConsumedInML(printHeadData.getInkConsumed());
                                        printHeadModel.setSerialNumber(printHeadData.getSerialNumber());
                                        printHeadModel.setProductNumber(printHeadData.getProductNumber());
                                        if (printHeadModel.getWarrantyExpirationDate() == null) {
                                            expirationDate = HPDateUtils.parseDate(printHeadData.getWarrantyExpirationDate(), "yyyy-MM-dd");
                                            printHeadModel.setWarrantyExpirationDate(expirationDate);
                                        }

                                        List<InkModel> inkModelListInPrintHead = new ArrayList<>();
                                        if (printHeadData.getColor() != null) {
                                            // The color string lists inks separated by '-', and
                                            // empty parts are skipped: "-C-M" gives inks C and M.
                                            String[] inks = printHeadData.getColor().split("-");
                                            for (String ink : inks) {
                                                if (!ink.isEmpty()) {
                                                    final InkModel inkModel = new InkModel();

                                                    final InkModel.InkEnum inkEnum = InkModel.InkEnum.fromKey(ink);
                                                    inkModel.setInkEnum(inkEnum);
                                                    inkModel.setInkApiName(ink);
                                                    inkModelListInPrintHead.add(inkModel);
                                                }
                                            }
                                        }
                                        printHeadModel.setInkModelList(inkModelListInPrintHead);
                                        printHeadModel.setSupplyState(printHeadData.getSupplyState());

                                        printHeadList.add(printHeadModel);
                                    }
                                    // Print heads are ordered with PrintHeadModel.COMPARATOR.
                                    Collections.sort(printHeadList, PrintHeadModel.COMPARATOR);
                                    deviceExtraData.setPrintHeadModels(printHeadList);
                                }
                                if (printEngine != null) {
                                    String carriageConfigurationString = printEngine.getCarriageConfiguration();
                                    // The carriage configuration is mapped only when present, but
                                    // the whole print engine object is stored either way.
                                    if (!TextUtils.isEmpty(carriageConfigurationString)) {
                                        deviceExtraData.setPrintHeadConfiguration(PrinterData.CarriageConfiguration.from(carriageConfigurationString));
                                    }
                                    deviceExtraData.setPrintEngineData(printEngine);
                                }
                            }

                            if (generalData != null && generalData.getHeaders() != null && generalData.getHeaders().getStratusDeviceID() != null) {
                                deviceExtraData.setStratusDeviceID(generalData.getHeaders().getStratusDeviceID());
                            }

                            DevicesStatisticsData.InkData inkData = responseData.getInkData();

                            List<DevicesStatisticsData.InkData.InkInfo> remoteInkInfoList = (inkData == null ? null : inkData.getInkInfo());

                            if (remoteInkInfoList != null) {
                                for (DevicesStatisticsData.InkData.InkInfo inkInfo : remoteInkInfoList) {
                                    final InkModel inkModel = new InkModel();
                                    // A bottle labeled "w" (any case) whose product name contains
                                    // "MIX CONTAINER" is classed as IMC; every other bottle is
                                    // classed by its label code.
                                    if (inkInfo.getProductName() != null && inkInfo.getConsumableLabelCode().equalsIgnoreCase("w")
                                            && inkInfo.getProductName().contains("MIX CONTAINER")) {
                                        inkModel.setInkEnum(InkModel.InkEnum.IMC);
                                    } else {
                                        InkModel.InkEnum inkEnum = InkModel.InkEnum.from(inkInfo.getConsumableLabelCode());
                                        inkModel.setInkEnum(inkEnum);
                                    }


                                    inkModel.setInkState(InkModel.InkState.from(inkInfo.getMeasuredQuantityState()));
                                    // For IMC only the almost-end-of-life and end-of-life status
                                    // IDs are kept and every other ID becomes 0; other inks keep
                                    // their parsed ID. If the ID cannot be parsed, the state ID is
                                    // null when both status ID and level are missing, and OTHER
                                    // otherwise.
                                    try {
                                        if (inkModel.getInkEnum() == InkModel.InkEnum.IMC) {
                                            int statusId = Integer.parseInt(inkInfo.getStatusId());
                                            if (statusId == InkModel.InkCartridgeStatuses.ALMOST_END_OF_LIFE.getStatusId() || statusId == InkModel.InkCartridgeStatuses.END_OF_LIFE.getStatusId()) {
                                                inkModel.setStateID(Integer.parseInt(inkInfo.getStatusId()));
                                            } else {
                                                inkModel.setStateID(0);
                                            }
                                        } else {
                                            inkModel.setStateID(Integer.parseInt(inkInfo.getStatusId()));
                                        }
                                    } catch (Exception e) {
                                        if (inkInfo.getStatusId() == null && inkInfo.getLevel() == null)
                                            inkModel.setStateID(null);
                                        else
                                            inkModel.setStateID(InkModel.InkCartridgeStatuses.OTHER.getStatusId());
                                    }
                                    inkModel.setRawState(inkInfo.getMeasuredQuantityState());
                                    inkModel.setInkApiName((inkInfo.getConsumableLabelCode() == null) ? "" : inkInfo.getConsumableLabelCode());
                                    // A missing level is stored as null; otherwise level and
                                    // capacity are parsed as doubles and truncated. A parse
                                    // failure is only logged, so fields set before it stay, e.g. a
                                    // parsed level with a capacity left unset.
                                    try {
                                        if (inkInfo.getLevel() == null)
                                            inkModel.setLevel(null);
                                        else
                                            inkModel.setLevel((int) Double.parseDouble(inkInfo.getLevel()));
                                        inkModel.setCapacity((long) Double.parseDouble(inkInfo.getMaxCapacity()));
                                    } catch (Exception e) {
                                        HPLogger.d(TAG, " error while reading inks");
                                    }
                                    inkModel.setExpiryDate(inkInfo.getExpirationDate());
                                    inkModel.setSupplyStatus(inkInfo.getSupplyStatus());
                                    inkModel.setProductName(inkInfo.getProductName());
                                    inkModel.setProductNumber(inkInfo.getProductNumber());
                                    inkModel.setSerialNumber(inkInfo.getSerialNumber());
                                    final InkModel.WarrantyStatus warrantyStatus = InkModel.WarrantyStatus.from(inkInfo.getWarranty());
                                    inkModel.setWarrantyStatus(warrantyStatus);
                                    inkModel.setRawWarrantyStatus(inkInfo.getWarranty());
                                    inkModel.setManufacturer(inkInfo.getManufacturer());
                                    inkModel.setPosition(inkInfo.getPosition());
                                    inkModel.setBatchId(inkInfo.getBatchId());
                                    inkModelList.add(inkModel);
                                }
                            }

                            //Intermediate ink tanks
                            List<DevicesStatisticsData.InkData.InkInfo> intermediateTanks = (inkData == null ? null : inkData.getIntermediateTanks());
                            if (intermediateTanks != null) {
                                // Intermediate tanks follow the same class, state ID and parsing
                                // rules as the bottles above; a missing level here makes the parse
                                // fail and is only logged.
                                for (DevicesStatisticsData.InkData.InkInfo inkInfo : intermediateTanks) {
                                    InkModel.InkEnum inkEnum;
                                    // This is the same mix-container rule as for bottles.
                                    if (inkInfo.getProductName() != null && inkInfo.getConsumableLabelCode().equalsIgnoreCase("w") && inkInfo.getProductName().contains("MIX CONTAINER")) {
                                        inkEnum = InkModel.InkEnum.IMC;
                                    } else { //if not belonging to MIX CONTAINER
                                        inkEnum = InkModel.InkEnum.from(inkInfo.getConsumableLabelCode());
                                    }

                                    final InkModel intInkModel = new InkModel();
                                    intInkModel.setInkEnum(inkEnum);
                                    intInkModel.setInkState(InkModel.InkState.from(inkInfo.getMeasuredQuantityState()));

                                    try {
                                        if (intInkModel.getInkEnum() == InkModel.InkEnum.IMC) {
                                            int statusId = Integer.parseInt(inkInfo.getStatusId());
                                            if (statusId == InkModel.InkCartridgeStatuses.ALMOST_END_OF_LIFE.getStatusId() || statusId == InkModel.InkCartridgeStatuses.END_OF_LIFE.getStatusId()) {
                                                intInkModel.setStateID(Integer.parseInt(inkInfo.getStatusId()));
                                            } else {
                                                intInkModel.setStateID(0);
                                            }
                                        } else {
                                            intInkModel.setStateID(Integer.parseInt(inkInfo.getStatusId()));
                                        }
                                    } catch (Exception e) {
                                        if (inkInfo.getStatusId() == null && inkInfo.getLevel() == null)
                                            intInkModel.setStateID(null);
                                        else
                                            intInkModel.setStateID(InkModel.InkCartridgeStatuses.OTHER.getStatusId());
                                    }

                                    intInkModel.setRawState(inkInfo.getMeasuredQuantityState());
                                    intInkModel.setInkApiName((inkInfo.getConsumableLabelCode() == null) ? "" : inkInfo.getConsumableLabelCode());

                                    try {
                                        intInkModel.setLevel((int) Double.parseDouble(inkInfo.getLevel()));
                                        intInkModel.setCapacity((int) Double.parseDouble(inkInfo.getMaxCapacity()));
                                    } catch (Exception e) {
                                        HPLogger.d(TAG, " error while reading intermediates");
                                    }
                                    intInkModel.setExpiryDate(inkInfo.getExpirationDate());
                                    intInkModel.setSupplyStatus(inkInfo.getSupplyStatus());
                                    intInkModel.setProductName(inkInfo.getProductName());
                                    intInkModel.setProductNumber(inkInfo.getProductNumber());
                                    intInkModel.setSerialNumber(inkInfo.getSerialNumber());
                                    final InkModel.WarrantyStatus warrantyStatus = InkModel.WarrantyStatus.from(inkInfo.getWarranty());
                                    intInkModel.setWarrantyStatus(warrantyStatus);
                                    intInkModel.setRawWarrantyStatus(inkInfo.getWarranty());
                                    intInkModel.setManufacturer(inkInfo.getManufacturer());
                                    intInkModel.setPosition(inkInfo.getPosition());
                                    intInkModel.setBatchId(inkInfo.getBatchId());

                                    // Attach the intermediate tank to the first ink bottle of the same ink, or add a placeholder bottle for it.
                                    boolean containsIntermediate = false;
                                    for (InkModel innerInkModel : inkModelList) {
                                        if (innerInkModel.getInkEnum() == inkEnum) {
                                            innerInkModel.setIntermediateTank(intInkModel);
                                            containsIntermediate = true;
                                            break;
                                        }
                                    }
                                    // No bottle of the same ink exists, so a new bottle entry with
                                    // the tank's label, unknown state, level 0, capacity 1 and no
                                    // expiry date is added to carry the tank.
                                    if (!containsIntermediate) {
                                        InkModel bottle = new InkModel();
                                        bottle.setInkApiName(inkInfo.getConsumableLabelCode());
                                        bottle.setInkState(InkModel.InkState.UNKNOWN);
                                        bottle.setLevel(0);
                                        bottle.setCapacity(1L);
                                        bottle.setExpiryDate(null);
                                        bottle.setIntermediateTank(intInkModel);
                                        inkModelList.add(bottle);
                                    }
                                }
                            }

                            DevicesStatisticsData.SubstrateData substrateData = responseData.getSubstrateData();
                            List<DevicesStatisticsData.SubstrateData.Substrate> substrateRemoteModels = (substrateData == null ? null : substrateData.getSubstrates());
                            if (substrateRemoteModels != null) {
                                for (DevicesStatisticsData.SubstrateData.Substrate substrate : substrateRemoteModels) {
                                    SubstrateModel substrateModel = new SubstrateModel();

                                    substrateModel.setMediaName(substrate.getMediaName());
                                    // The loaded count comes from HPMathUtils.tryParseOrDefault
                                    // with the roll format key and the source name, defaulting to
                                    // 1.
                                    substrateModel.setLoadedSubstratesCount(HPMathUtils.tryParseOrDefault(SubstrateModel.SubstrateMediaFormat.ROLL.getKey(), substrate.getSourceName(), 1));

                                    substrateModel.setUnit(SubstrateModel.SubstrateUnit.from(substrate.getUnit()));
                                    substrateModel.setMediaFormat(SubstrateModel.SubstrateMediaFormat.from(substrate.getMediaFormat()));
                                    // Counter and width that cannot be parsed as numbers are
                                    // stored as -1.
                                    try {
                                        substrateModel.setMediaCounter((float) Double.parseDouble(substrate.getSubstrateCounter()));
                                    } catch (Exception e) {
                                        substrateModel.setMediaCounter(-1);
                                    }
                                    try {
                                        substrateModel.setMediaWidth((float) Double.parseDouble(substrate.getMediaWidth()));
                                    } catch (Exception e) {
                                        substrateModel.setMediaWidth(-1);
                                    }
                                    substrateModel.setRemainingLength(substrate.getRemainingLength());
                                    substrateModel.setSubstrateUsage(substrate.getSubstrateCounter());

                                    if (substrate.getCalibrations() != null) {
                                        List<DeviceExtraData.Calibration> calibrationList = new ArrayList<>();
                                        for (DevicesStatisticsData.Calibration remoteCalibration : substrate.getCalibrations()) {
                                            calibrationList.add(new DeviceExtraData.Calibration(DeviceExtraData.CalibrationStatus.from(remoteCalibration.getStatus()), DeviceExtraData.CalibrationType.from(remoteCalibration.getType())));
                                        }
                                        substrateModel.setCalibrations(calibrationList);
                                    }

                                    substrateModels.add(substrateModel);
                                }
                            }

                            DevicesStatisticsData.JobData jobData = responseData.getJobData();
                            JobsData jobsData = jobData == null ? null : jobData.getJobs();
                            List<JobsData.FutureJob> futureJobEntries = jobsData == null ? null : jobsData.getFuture();

                            List<JobsData.FutureJob> printingJobEntries = jobsData == null ? null : jobsData.getPrintingJobs();

                            List<JobsData.HistoryJob> historyJobEntries = jobsData == null ? null : jobsData.getHistory();

                            // Queue info is created only when remaining printing time or time
                            // until the next media change is present, so a device with neither
                            // keeps no queue info.
                            if (jobsData != null && jobsData.getQueueInfo() != null) {
                                JobsData.JobTimeInfo remainingPrintingTime = jobsData.getQueueInfo().getRemainingPrintingTime();
                                JobsData.JobTimeInfo timeUntilNextMediaChange = jobsData.getQueueInfo().getTimeUntilNextMediaChange();

                                DeviceExtraData.QueueInfo queueInfo = null;
                                if (remainingPrintingTime != null) {
                                    queueInfo = new DeviceExtraData.QueueInfo();
                                    queueInfo.setRemainingPrintingTime(new DeviceExtraData.JobTimeInfo(remainingPrintingTime.getUnits(), remainingPrintingTime.getValue()));
                                }
                                if (timeUntilNextMediaChange != null) {
                                    if (queueInfo == null)
                                        queueInfo = new DeviceExtraData.QueueInfo();
                                    queueInfo.setTimeUntilNextMediaChange(new DeviceExtraData.JobTimeInfo(timeUntilNextMediaChange.getUnits(), timeUntilNextMediaChange.getValue()));
                                }

                                if (queueInfo != null)
                                    deviceExtraData.setQueueInfo(queueInfo);
                            }

                            if (futureJobEntries != null) {
                                // Future jobs keep name, thumbnail, progress, end state, print
                                // mode and their order in the print queue when one is given.
                                for (JobsData.FutureJob futureJob : futureJobEntries) {
                                    JobModel jobModel = new JobModel();
                                    jobModel.setJobName(futureJob.getFileName());
                                    jobModel.setJobImageUrl(futureJob.getThumbnailUrl());
                                    jobModel.setProgress(futureJob.getProgress());
                                    jobModel.setEndState(JobModel.EndState.from(futureJob.getJobState()));
                                    jobModel.setPrintMode(futureJob.getPrintMode());
                                    if (futureJob.getPrintQueue() != null)
                                        jobModel.setJobOrder(futureJob.getPrintQueue().getJobOrder());
                                    futureJobModels.add(jobModel);
                                }
                            }

                            if (printingJobEntries != null) {
                                for (JobsData.FutureJob printingJob : printingJobEntries) {
                                    JobModel jobModel = new JobModel();
                                    jobModel.setJobName(printingJob.getFileName());
                                    jobModel.setJobImageUrl(printingJob.getThumbnailUrl());
                                    jobModel.setProgress(printingJob.getProgress());
                                    jobModel.setEndState(JobModel.EndState.from(printingJob.getJobState()));
                                    jobModel.setJobStateId(printingJob.getJobStateId());
                                    jobModel.setIsPrinterRoutine(printingJob.isServicing());
                                    jobModel.setEndState(JobModel.EndState.from(printingJob.getJobState()));
                                    // The remaining seconds are read from the untyped extra
                                    // properties; when the key is absent the literal
                                    // "does_not_exist" is stored instead of a number.
                                    if (printingJob.getAdditionalProperties().containsKey("remaining_time_seconds")) {
                                        jobModel.setRemainingTimeSeconds(String.valueOf(printingJob.getAdditionalProperties().get("remaining_time_seconds")));
                                    } else {
                                        jobModel.setRemainingTimeSeconds("does_not_exist");
                                    }

                                    // getting start, finish time
                                    final Date startTime = parseJobsDate(printingJob.getStartTime());
                                    jobModel.setStartTime(startTime);
                                    final Date endTime = parseJobsDate(printingJob.getCompletionTime());
                                    jobModel.setFinishTime(endTime);

                                    printingJobModels.add(jobModel);
                                }
                            }

                            if (historyJobEntries != null) {
                                for (JobsData.HistoryJob historyJob : historyJobEntries) {
                                    JobModel jobModel = new JobModel();
                                    jobModel.setJobName(historyJob.getFileName());
                                    jobModel.setPrintMode(historyJob.getPrintMode());

                                    // getting substrate data
                                    if (historyJob.getSubstrate() != null) {
                                        jobModel.setSubstrate(historyJob.getSubstrate().getSubstrateName());
                                        if (historyJob.getSubstrate().getConsumption() != null)
                                            jobModel.setSubstrateUsage(historyJob.getSubstrate().getConsumption().getValue());
                                    }
                                    if (historyJob.getInk() != null && historyJob.getInk().getConsumption() != null) {
                                        jobModel.setInkUsage(historyJob.getInk().getConsumption().getValue());
                                    }

                                    // getting finish time
                                    String finishTime = historyJob.getCompletionTime();
                                    // When the string has at most one Z (indexOf equals
                                    // lastIndexOf, also when both are -1), each Z is replaced by
                                    // +0000 so the ZZZ pattern can parse it: "...T10:00:00Z"
                                    // becomes "...T10:00:00+0000".
                                    if (!(finishTime == null) && finishTime.indexOf("Z") == finishTime.lastIndexOf("Z")) {
                                        finishTime = finishTime.replace("Z", "+0000");
                                    }
                                    final Date completionTime = HPDateUtils.parseDate(finishTime, "yyyy-MM-dd'T'HH:mm:ssZZZ");
                                    jobModel.setFinishTime(completionTime);

                                    jobModel.setEndState(JobModel.EndState.from(historyJob.getEndState()));
                                    jobModel.setIsPrinterRoutine(historyJob.isServicing());
                                    jobModel.setThumbnailUrl(historyJob.getThumbnailUrl());
                                    printedJobModels.add(jobModel);
                                }
                            }
                        }

                        // Inks are sorted only after intermediate tanks have been attached and any
                        // extra bottles added.
                        Collections.sort(inkModelList, InkModel.COMPARATOR);
                        deviceExtraData.setInkList(inkModelList);
                        deviceExtraData.setSubstrateList(substrateModels);

                        deviceExtraData.setFutureJobs(futureJobModels);
                        deviceExtraData.setPrintedJobs(printedJobModels);
                        deviceExtraData.setPrintingJobs(printingJobModels);

                        deviceExtraData.setDeviceId(deviceFilterViewModel.getDeviceId());
                        // contains relies on DeviceExtraData's equals to keep a device from being
                        // added twice.
                        if (!deviceExtraDataArrayList.contains(deviceExtraData)) //in order to avoid self-duplicating
                            deviceExtraDataArrayList.add(deviceExtraData);

                        // only the first matching statistics entry is used for a device
                        continue iterateAllDevices;
                    }
            }
        }
        return deviceExtraDataArrayList;
    }

    /**
     * Tries the offset pattern, then a literal Z, then the ISO X pattern, all in UTC, and returns
     * the first successful parse or null.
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
     * Rewrites a Z suffix into an explicit offset before trying the ZZZ pattern, then retries the
     * literal-Z pattern on the rewritten text. The input must be non-null, since contains is
     * called on it directly.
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
     * Loads the weekly performance report together with the KPI metadata and builds the week
     * collection. Both calls go through ApiCacheUtils.getCacheAndUpdate under fixed keys. Before
     * that, the weekly cache is cleared when the identifier made of business unit, serials, week
     * count, unit system, site, language and country code differs from the stored one. The
     * selected site must be set, since its ID is read without a check.
     */
    public static Observable<WeekCollectionViewModel> getMultipleWeekData(final Context context,
                                                                          final BusinessUnitViewModel businessUnitViewModel,
                                                                          final String countryCode) {
        ApiServicesProvider apiServicesProvider = PrintOSApplication.getApiServicesProvider();
        PerformanceTrackingService performanceTrackingService = apiServicesProvider.getPerformanceTrackingService();
        MetaDataService metaDataService = apiServicesProvider.getMetaDataService();

        final List<String> serialnumbers = businessUnitViewModel.getFilterModel().getSerialNumbers();

        PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance(context).getUnitSystem();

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
                                NUMBER_OF_WEEKS, null, unitSystem.name(), businessUnitViewModel.getFilterModel().getSelectedSite().getId(),
                                PrintOSPreferences.getInstance(context).getLanguage(), countryCode, true),
                        "WEEK_CACHE_KEY",
                        new TypeReference<WeeklyDataV2>() {
                        }), new Func2<Response<Map<String, BusinessUnit>>, Response<WeeklyDataV2>, WeekCollectionViewModel>() {
                    @Override
                    public WeekCollectionViewModel call(Response<Map<String, BusinessUnit>> metaDataResponse,
                                                        Response<WeeklyDataV2> weeklyResponse) {

                        // Successful metadata is always handed to PermissionsManager, even when
                        // the weekly report failed.
                        if (metaDataResponse.isSuccessful()) {
                            PermissionsManager.getInstance().setKpisMetaDataResponse(metaDataResponse.body());
                        }

                        // Both calls must succeed; a missing weekly body or data is parsed as an
                        // empty week list, while any failure emits null.
                        if (metaDataResponse.isSuccessful() && weeklyResponse.isSuccessful()) {

                            if (weeklyResponse.body() != null && weeklyResponse.body().getData() != null) {
                                return HomeDataManager.parseWeekData(context, weeklyResponse.body().getData(),
                                        businessUnitViewModel, metaDataResponse.body().get(businessUnitViewModel.getBusinessUnit().getName()));
                            }

                            return HomeDataManager.parseWeekData(context, new ArrayList<WeekData>(),
                                    businessUnitViewModel, metaDataResponse.body().get(businessUnitViewModel.getBusinessUnit().getName()));
                        }

                        return null;
                    }
                });
    }

    /**
     * Fetches this week's ranking for the selected site and business unit, in the stored language
     * and for the channel organization ID. The ranking cache is cleared when business unit,
     * serials, site or language change. After parsing, the organization ID and name come from the
     * selected organization, and the site ID is overwritten with the site currently selected in
     * BusinessUnitManager when one exists.
     */
    public static Observable<RankingViewModel> getSiteRankingData(final Context context, final BusinessUnitViewModel businessUnitViewModel) {
        RankingService rankingService = PrintOSApplication.getApiServicesProvider().getRankingService();

        final List<String> serialnumbers = businessUnitViewModel.getFilterModel().getSerialNumbers();

        if (ApiCacheUtils.didCacheIDChange("RANKING_CACHE_ID_KEY",
                businessUnitViewModel.getBusinessUnit().getName() + ApiCacheUtils.getListAsString(serialnumbers)
                        + businessUnitViewModel.getFilterModel().getSelectedSite().getId() + PrintOSPreferences.getInstance(context).getLanguage())) {
            ApiCacheUtils.clearApiCache("RANKING_CACHE_KEY");
        }

        final String siteId = businessUnitViewModel.getFilterModel().getSelectedSite().getId();

        return rankingService.getSiteRankingData(businessUnitViewModel.getFilterModel().getSelectedSite().getId(),
                businessUnitViewModel.getBusinessUnit().getName(),
                PrintOSPreferences.getInstance(context).getLanguage(), MainActivity.channelOrgID)
                .map(new Func1<Response<SiteRankingData>, RankingViewModel>() {
                    @Override
                    public RankingViewModel call(final Response<SiteRankingData> siteRankingDataResponse) {
                        if (siteRankingDataResponse != null && siteRankingDataResponse.isSuccessful()) {


                            RankingViewModel rankingViewModel = parseRankingData(context, siteRankingDataResponse.body(), businessUnitViewModel, siteId);

                            if (PrintOSPreferences.getInstance().getSelectedOrganization() != null) {
                                if (rankingViewModel != null) {
                                    rankingViewModel.setOrgId(PrintOSPreferences.getInstance().getSelectedOrganization().getOrganizationId());
                                    rankingViewModel.setOrgName(PrintOSPreferences.getInstance().getSelectedOrganization().getOrganizationName());
                                }
                            }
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
     * Returns ranking data only when the ranking feature is on: the stored versions configuration
     * must list it as enabled (or flags are ignored) and name this business unit among the
     * supported equipment, and no group may be selected in the filter. It also returns null when
     * all three areas are missing. The trophy and top-five message go to the broadest area that
     * qualifies, checked world, then region, then sub-region; the top-ten flag follows the same
     * order.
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
        if (versionResponse != null && versionResponse.getConfiguration() != null && versionResponse.getConfiguration().getWeeklyPrintbeat() != null) {
            VersionsData.Configuration.WeeklyPrintbeat.RankingFeature rankingFeature = versionResponse.getConfiguration().getWeeklyPrintbeat().getRankingFeature();
            // The ranking feature object is read without a null check once the weekly
            // configuration exists.
            isRankingFeatureEnabled = (ignoreFlags || rankingFeature.isEnabled())
                    && rankingFeature.getSupportedEquipments().contains(businessUnitViewModel.getBusinessUnit().getName());
        }

        if (isRankingFeatureEnabled && businessUnitViewModel.getFilterModel() != null) {
            isRankingFeatureEnabled = !businessUnitViewModel.getFilterModel().isGroupSelected();
        }

        if (isRankingFeatureEnabled) {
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
            // The likes result is read without a null check, so a ranking response with areas is
            // expected to carry it.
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

            // A world rank of 12 and a region rank of 3 fail the world check and pass the region
            // check, giving the region top-five message; the top-ten checks below then also choose
            // the region.
            if (rankingViewModel.hasWorldWideSection() && rankingViewModel.getWorldWideViewModel().getActualRank() <= RANKING_TOP_5) {
                showTrophy = true;
                rankingViewModel.setTopFiveWorld(true);
                topFiveMessage = context.getString(R.string.weekly_printbeat_site_weekly_rank_top_5_in_the_world);
            } else if (rankingViewModel.hasRegionSection() && rankingViewModel.getRegionViewModel().getActualRank() <= RANKING_TOP_5) {
                showTrophy = true;
                rankingViewModel.setTopFiveRegion(true);
                topFiveMessage = context.getString(R.string.weekly_printbeat_site_weekly_rank_top_5_in_region, rankingViewModel.getRegionViewModel().getName());
            } else if (rankingViewModel.hasSubRegionSection() && rankingViewModel.getSubRegionViewModel().getActualRank() <= RANKING_TOP_5) {
                showTrophy = true;
                rankingViewModel.setTopFiveSubRegion(true);
                topFiveMessage = context.getString(R.string.weekly_printbeat_site_weekly_rank_top_5_in_sub_region, rankingViewModel.getSubRegionViewModel().getName());
            }

            if (rankingViewModel.hasWorldWideSection() && rankingViewModel.getWorldWideViewModel().getActualRank() <= RANKING_TOP_10) {
                rankingViewModel.setTop10World(true);
            } else if (rankingViewModel.hasRegionSection() && rankingViewModel.getRegionViewModel().getActualRank() <= RANKING_TOP_10) {
                rankingViewModel.setTop10Region(true);
            } else if (rankingViewModel.hasSubRegionSection() && rankingViewModel.getSubRegionViewModel().getActualRank() <= RANKING_TOP_10) {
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
     * Copies the selected organization's ID and name onto one rank area; nothing changes when no
     * organization is selected.
     */
    private static void setOrgIdAndName(final RankingViewModel.SiteRankViewModel siteRankViewModel) {
        if (PrintOSPreferences.getInstance().getSelectedOrganization() != null) {
            siteRankViewModel.setOrgID(PrintOSPreferences.getInstance().getSelectedOrganization().getOrganizationId());
            siteRankViewModel.setOrganizationName(PrintOSPreferences.getInstance().getSelectedOrganization().getOrganizationName());
        }
    }

    /**
     * Builds one rank area from the server data, or null when the area is missing. The trend
     * follows the sign of the offset: +2 is UP, -1 is DOWN, 0 is EQUALS. Positions at or below
     * five are flagged as top, and the lower-third message is set only when the area is below its
     * threshold.
     */
    private static RankingViewModel.SiteRankViewModel getRankAreaViewModel(final Context context, final RankingViewModel.RankAreaType rankAreaType, final SiteRankingData.Area Area,
                                                                           final Integer week, final Integer year, final String countryCode, final Integer score) {
        if (Area == null) {
            return null;
        }

        RankingViewModel.SiteRankViewModel siteRankViewModel = new RankingViewModel.SiteRankViewModel();
        siteRankViewModel.setTitle(context.getString(rankAreaType.getTitleResourceId()));
        siteRankViewModel.setActualRank(Area.getPosition());
        siteRankViewModel.setTop(Area.getPosition() <= RANKING_TOP_5);
        siteRankViewModel.setTotal(Area.getTotal());
        siteRankViewModel.setRankAreaType(RankingViewModel.RankAreaType.from(Area.getRankType()));
        int offset = Area.getOffset();
        siteRankViewModel.setTrend(offset > 0 ? RankingViewModel.Trend.UP :
                (offset < 0 ? RankingViewModel.Trend.DOWN : RankingViewModel.Trend.EQUALS));
        siteRankViewModel.setOffset(offset);
        siteRankViewModel.setName(Area.getName());
        siteRankViewModel.setRegionName(Area.getName());
        siteRankViewModel.setMessage(Area.isLowerThanThreshold() ? context.getString(R.string.weekly_printbeat_site_weekly_rank_lower_third) : null);
        siteRankViewModel.setWeek(week);
        siteRankViewModel.setYear(year);
        siteRankViewModel.setScore(score != null ? score : 0);
        siteRankViewModel.setLowerThird(Area.isLowerThanThreshold());
        siteRankViewModel.setLowerThirdValue(Area.getLowerTresholdValue());
        siteRankViewModel.setCountryFlagUrl(RankingDataManager.getCountryFlagUrl(countryCode));

        return siteRankViewModel;
    }

    /**
     * Builds one WeekViewModel per server week, then sorts them by date. Relative indexes are
     * assigned in server order before the sort, so after sorting they still reflect the server's
     * order. Scorables are kept only when the KPI is known, the grouping is included and the C500
     * paper-jam check does not remove it. The business unit's max-score map is reset first and
     * refilled from the metadata of each kept KPI. metaData must be non-null.
     */
    private static WeekCollectionViewModel parseWeekData(final Context context, final List<WeekData> weekDataList,
                                                         final BusinessUnitViewModel businessUnitViewModel, final BusinessUnit metaData) {

        final Map<String, BusinessUnit.Kpi> kpiMetaDataMap = metaData.getKpiMetaDataMap();

        final BusinessUnitEnum businessUnitEnum = BusinessUnitEnum.from(metaData.getBusinessUnit());

        WeekViewModel weekViewModel;
        List<WeekViewModel> weeks = new ArrayList<>();
        int relativeIndex = 0;

        businessUnitViewModel.setKpiMaxScoreMap(new HashMap<>());

        for (WeekData weekData : weekDataList) {
            weekViewModel = new WeekViewModel();

            weekViewModel.setPerformance(KPIScoreStateEnum.from(weekData.getKpiScoreState()));

            weekViewModel.setRelativeIndexToLastWeek(relativeIndex);
            relativeIndex++;

            weekViewModel.setWeekScore(weekData.getWeeklyPoints());
            // The weekly maximum is always 100, whatever the KPI weights.
            weekViewModel.setWeekMaxScore(100);
            weekViewModel.setFromDate(HPDateUtils.parseDate(weekData.getUiStartDate(), "yyyy-MM-dd"));
            weekViewModel.setToDate(HPDateUtils.parseDate(weekData.getUiEndDate(), "yyyy-MM-dd"));

            weekViewModel.setWeekNumber(HPDateUtils.getWeekOfYear(weekData.getUiStartDate(), "yyyy-MM-dd"));

            KPIViewModel kpiViewModel;
            KpiExplanationViewModel kpiExplanationViewModel = null;
            Map<KpiExplanationEnum.Grouping, List<KPIViewModel>> kpiMap = new HashMap<>();

            for (WeekData.Scorable scorable : weekData.getScorables()) {
                // Read from BusinessUnitManager's current view model, which must be set for this
                // parse to run.
                boolean removeRemoteWarningKpi = BusinessUnitManager.getInstance().getBusinessUnitViewModel().getFilterModel().
                        isStricltyScitexC500WithPaperJamsKpi(scorable.getName(), PrintOSApplication.getAppContext());

                ReportKpiEnum reportKpiEnum = ReportKpiEnum.from(context, scorable.getName(), BusinessUnitEnum.from(metaData.getBusinessUnit()));

                if (removeRemoteWarningKpi || reportKpiEnum == ReportKpiEnum.UNKNOWN) {
                    continue;
                }

                KpiExplanationEnum kpiEnum = KpiExplanationEnum.from(context, scorable.getName(), BusinessUnitEnum.from(metaData.getBusinessUnit()));
                KpiExplanationEnum.Grouping grouping = kpiEnum.getGrouping();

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
                if (kpiMetaDataMap.containsKey(scorable.getName())) {
                    kpi = kpiMetaDataMap.get(scorable.getName());

                    if (kpi != null) {
                        // Scitex, Latex and Scodix take the KPI unit from the metadata text; every
                        // other business unit uses its value handle.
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

                // Explanations are built only for Indigo, Latex and Scitex; for the other business
                // units the variable keeps its null start value for the week.
                if (businessUnitEnum == BusinessUnitEnum.INDIGO_PRESS) {
                    kpiExplanationViewModel = KpiExplanationUtils.parseKpiExplanationItemForIndigo(scorable, context, kpiViewModel.getMaxScore());
                } else if (businessUnitEnum == BusinessUnitEnum.LATEX_PRINTER) {
                    kpiExplanationViewModel = KpiExplanationUtils.parseKpiExplanationItemForLatex(scorable, context, kpiViewModel.getMaxScore());
                } else if (businessUnitEnum == BusinessUnitEnum.SCITEX_PRESS) {
                    kpiExplanationViewModel = KpiExplanationUtils.parseKpiExplanationItemForScitex(scorable, context, kpiViewModel.getMaxScore());
                }

                kpiViewModel.setKpiExplanationViewModels(kpiExplanationViewModel);

                List<KPIViewModel> list = kpiMap.get(grouping);

                if (list == null) {
                    list = new ArrayList<>();
                    kpiMap.put(grouping, list);
                }

                list.add(kpiViewModel);
            }


            List<KPIViewModel> c500KPIList = kpiMap.get(KpiExplanationEnum.Grouping.C500);

            // KPIs in the C500 group are ordered by the position of their explanation enum; null
            // entries and entries without an enum go last.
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
            // Press statuses are built only for Indigo and only when the weekly incremental
            // feature is enabled; name and impression type come from the devices map when it holds
            // the serial.
            if (pressStatusMap != null && businessUnitEnum == BusinessUnitEnum.INDIGO_PRESS
                    && PrintOSPreferences.getInstance(context).isWeekIncrementalFeatureEnabled()) {

                for (String serialNumbers : pressStatusMap.keySet()) {
                    pressStatus = pressStatusMap.get(serialNumbers);
                    weekPressStatus = new WeekViewModel.WeekPressStatus();
                    weekPressStatus.setSerialNumber(serialNumbers);
                    if (deviceDataHashMap != null && deviceDataHashMap.containsKey(serialNumbers)) {
                        weekPressStatus.setPressName(deviceDataHashMap.get(serialNumbers).getDeviceName());
                        weekPressStatus.setPressType(deviceDataHashMap.get(serialNumbers).getImpressionType());
                    }
                    weekPressStatus.setDateReady(HPDateUtils.parseDate(pressStatus.getReadyDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
                    weekPressStatus.setWeeklyPressStatusEnum(WeekViewModel.WeekPressStatus.WeeklyPressStatusEnum.from(pressStatus.getStatus()));
                    weekPressStatuses.add(weekPressStatus);
                }

            }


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

    /**
     * Builds the business unit map the home screen works with. First the cached and refreshed user
     * preferences are combined with the permissions data, only to save the unit system. Then, if
     * PrintBeat may run, organization devices, configured devices and KPI metadata are combined
     * into per-business-unit view models with KPIs and thresholds; otherwise only a 3D entry can
     * appear. The work subscribes on the IO scheduler and delivers on the main thread, and the
     * Indigo flags in preferences are updated from each result.
     */
    public static Observable<Map<BusinessUnitEnum, BusinessUnitViewModel>> initBusinessUnits(Context context) {

        ApiServicesProvider apiServicesProvider = PrintOSApplication.getApiServicesProvider();
        ConfigService configService = apiServicesProvider.getConfigService();
        MetaDataService metaDataService = apiServicesProvider.getMetaDataService();

        return Observable.combineLatest(
                ApiCacheUtils.getCacheAndUpdate(apiServicesProvider.getPreferencesService().getPreferences(),
                        "BU_PREFERENCE_CACHE_PREF_KEY", new TypeReference<PreferencesData>() {
                        }),
                PermissionsManager.getInstance().getPermissionsData(), (response, response1) -> {

            // The preferences response can be null, in which case the stored unit system stays as
            // it was.
            if (response != null && response.body() != null) {

                PreferencesData.General generalData =
                        response.body().getGeneral();
                if (generalData != null) {
                    PrintOSPreferences.saveUnitSystem(generalData.getUnitSystem());
                }
            }

            // This combiner emits only null; flatMap ignores the value and runs once each time the
            // combined source emits.
            return null;
        })
                .flatMap(response -> {

                    boolean canAccessPrintBeat = PermissionsManager.getInstance().
                            canRunApplication(PermissionsManager.Application.PRINTBEAT);

                    boolean is3DOrg = PrintOSPreferences.getInstance().is3DOrg();

                    if (canAccessPrintBeat) {
                        boolean isChannelOrg = PrintOSPreferences.getInstance().isChannelOrg();

                        // Without a channel organization ID, a channel organization skips the
                        // device calls and gets null responses, which become empty device lists
                        // below. In that case configured devices are requested with the language
                        // code, while the call with an ID set uses the language.
                        Observable<Response<DevicesData>> organizationDevicesObservable =
                                MainActivity.channelOrgID == null ?
                                        isChannelOrg ?
                                                Observable.<Response<DevicesData>>just(null) :
                                                configService.getOrganizationsDevices(MainActivity.channelOrgID) :
                                        configService.getOrganizationsDevices(MainActivity.channelOrgID);

                        Observable<Response<List<DeviceData>>> configDevicesObservable =
                                MainActivity.channelOrgID == null ?
                                        isChannelOrg ?
                                                Observable.<Response<List<DeviceData>>>just(null) :
                                                configService.getConfigDevices(PrintOSPreferences.getInstance(context).getLanguageCode(), MainActivity.channelOrgID) :
                                        configService.getConfigDevices(PrintOSPreferences.getInstance(context).getLanguage(), MainActivity.channelOrgID);

                        Observable<Response<Map<String, BusinessUnit>>> kpiObservable = MainActivity.channelOrgID == null ?
                                metaDataService.getMetaData(MainActivity.channelOrgID, true) :
                                metaDataService.getMetaData(MainActivity.channelOrgID, true);

                        return Observable.combineLatest(
                                organizationDevicesObservable,
                                configDevicesObservable,
                                kpiObservable,
                                (devicesDataResponse, listResponse, kpiResponse) -> {

                                    // Successful KPI metadata is stored in PermissionsManager
                                    // before mapping.
                                    if (kpiResponse != null && kpiResponse.isSuccessful()) {

                                        PermissionsManager.getInstance().setKpisMetaDataResponse(kpiResponse.body());
                                    }


                                    final Map<BusinessUnitEnum, BusinessUnitViewModel> result = mapDevicesToBusinessUnits((devicesDataResponse != null && devicesDataResponse.body() != null) ? devicesDataResponse.body().getDevices()
                                                    : new ArrayList<DevicesData.DeviceData>(),
                                            (listResponse != null && listResponse.body() != null) ? listResponse.body() : new ArrayList<>());

                                    // A 3D organization gets an empty THREE_D entry even when it
                                    // has no devices.
                                    if (is3DOrg) {
                                        result.put(BusinessUnitEnum.THREE_D, BusinessUnitViewModel.getEmptyInstanceForBu(BusinessUnitEnum.THREE_D));
                                    }

                                    // kpiResponse.body() is null for an unsuccessful response;
                                    // mapKPIToBusinessUnits returns early on null and
                                    // defineThresholds skips it.
                                    mapKPIToBusinessUnits(
                                            context,
                                            result,
                                            (kpiResponse == null) ? new HashMap<>()
                                                    : kpiResponse.body());

                                    defineThresholds(context, (kpiResponse == null) ? new HashMap<>()
                                            : kpiResponse.body());

                                    return result;
                                }).observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    } else {
                        Map<BusinessUnitEnum, BusinessUnitViewModel> result = new HashMap<>();

                        if (is3DOrg) {
                            result.put(BusinessUnitEnum.THREE_D, BusinessUnitViewModel.getEmptyInstanceForBu(BusinessUnitEnum.THREE_D));
                        }
                        return Observable.just(result)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                // The weekly quest, the invite coins and a channel organization's supplies follow
                // whether the organization has Indigo presses.
                .doOnNext(businessUnits -> {
                    // Both Indigo flags are true only when the result holds an Indigo entry, and
                    // false for a null result.
                    boolean hasIndigo = businessUnits != null && businessUnits.containsKey(BusinessUnitEnum.INDIGO_PRESS);
                    PrintOSPreferences.getInstance(context).setHasIndigoGBU(hasIndigo);
                    PrintOSPreferences.getInstance(context).setHasIndigoDivision(hasIndigo);
                });
    }

    /**
     * For each business unit in the metadata that carries thresholds, stores its succeed, average
     * and fail percentages in preferences under the matching enum.
     */
    private static void defineThresholds(Context context,
                                         Map<String, BusinessUnit> businessUnitMap) {
        if (businessUnitMap != null) {

            for (String businessUnitName : businessUnitMap.keySet()) {

                BusinessUnit.Thresholds thresholds =
                        businessUnitMap.get(businessUnitName).getThresholds();

                if (thresholds != null) {
                    BusinessUnitEnum businessUnit = BusinessUnitEnum.from(businessUnitName);

                    PrintOSPreferences.getInstance(context)
                            .setThresholds(businessUnit,
                                    thresholds.getSucceedPercent(),
                                    thresholds.getAveragePercent(),
                                    thresholds.getFailPercent());
                }
            }
        }
    }

    /**
     * Gives each business unit present in the result one KPI entry per metadata KPI key. The
     * report type and chart type are derived from the data field and default chart, and stay
     * UNKNOWN when the KPI has no data field. Business units in the metadata that are not in the
     * result are ignored; null metadata leaves everything unchanged.
     */
    private static void mapKPIToBusinessUnits(Context context,
                                              final Map<BusinessUnitEnum, BusinessUnitViewModel> result,
                                              final Map<String, BusinessUnit> kpiMetaDataResponseMap) {

        if (kpiMetaDataResponseMap == null) {
            return;
        }

        for (String buKey : kpiMetaDataResponseMap.keySet()) {

            BusinessUnitEnum businessUnit = BusinessUnitEnum.from(buKey);

            if (result.containsKey(businessUnit)) {

                BusinessUnitViewModel businessUnitViewModel =
                        result.get(businessUnit);

                BusinessUnit businessUnitData = kpiMetaDataResponseMap.get(buKey);

                if (businessUnitData != null) {

                    Map<String, BusinessUnit.Kpi> kpiMetaDataMap = businessUnitData.getKpiMetaDataMap();
                    List<BusinessUnitViewModel.BusinessUnitKpi> businessUnitKpiList = new ArrayList<>();

                    if (kpiMetaDataMap != null) {

                        for (String kpiKey : kpiMetaDataMap.keySet()) {

                            ReportTypeEnum reportTypeEnum = ReportTypeEnum.UNKNOWN;
                            ReportChartTypeEnum reportChartTypeEnum = ReportChartTypeEnum.UNKNOWN;

                            BusinessUnit.Kpi kpiMetaData = kpiMetaDataMap.get(kpiKey);

                            if (kpiMetaData != null && kpiMetaData.getDataField() != null) {
                                reportTypeEnum = ReportTypeEnum.from(kpiMetaData.getDataField());
                                reportChartTypeEnum = ReportChartTypeEnum.from(context, kpiMetaData.getDefaultChart(), kpiMetaData.getName());
                            }

                            BusinessUnitViewModel.BusinessUnitKpi businessUnitKpi =
                                    new BusinessUnitViewModel.BusinessUnitKpi();

                            businessUnitKpi.setReportKpiEnum(kpiKey);
                            businessUnitKpi.setReportTypeEnum(reportTypeEnum);
                            businessUnitKpi.setReportChartTypeEnum(reportChartTypeEnum);

                            businessUnitKpiList.add(businessUnitKpi);
                        }
                    }

                    businessUnitViewModel.setBusinessUnitKpi(businessUnitKpiList);
                }
            }
        }
    }



    /**
     * Groups configured devices by business unit, skipping unknown units, and enriches each from
     * the organization device list. The configured serial may have the form serial!model: "SN1!M1"
     * gives serial SN1 and model M1. A serial match alone sets whether the device can be updated
     * (it has an "update" link); serial plus model (or no model part) also copies the device ID
     * and ends the search. Devices are keyed by the full configured serial in insertion order, and
     * each business unit finally gets a FilterModel built from them.
     */
    private static Map<BusinessUnitEnum, BusinessUnitViewModel> mapDevicesToBusinessUnits(final List<DevicesData.DeviceData> deviceInfo,
                                                                                          final List<DeviceData> deviceData) {

        final Map<BusinessUnitEnum, BusinessUnitViewModel> result = new HashMap<>();

        for (int index = 0; index < deviceData.size(); index++) {

            DeviceData dataItem = deviceData.get(index);
            BusinessUnitEnum businessUnitEnum = BusinessUnitEnum.from(dataItem.getBusinessUnit());

            if (businessUnitEnum == BusinessUnitEnum.UNKNOWN) {
                continue;
            }

            for (DevicesData.DeviceData infoItem : deviceInfo) {

                String bindDeviceSN = (dataItem.getSerialNumber() == null) ? "" : dataItem.getSerialNumber();
                String[] deviceSnParts = bindDeviceSN.split("!");

                String serialNumber = "";
                String deviceModel = null;

                if (deviceSnParts.length > 0) {
                    serialNumber = deviceSnParts[0];
                }

                if (deviceSnParts.length > 1) {
                    deviceModel = deviceSnParts[1];
                }

                boolean isSerialNumberEquals = serialNumber.equals(infoItem.getSerialNumber());
                boolean isModelEquals = deviceModel == null || deviceModel.equals(infoItem.getModel());

                // Runs for every organization device with the same serial, so a serial match with
                // a different model can still set the update flag while the ID search goes on.
                if (isSerialNumberEquals) {
                    dataItem.setDeviceCanBeUpdated(infoItem.getLinks() != null && infoItem.getLinks().containsKey("update"));
                }

                if (isSerialNumberEquals && isModelEquals) {
                    dataItem.setDeviceId(infoItem.getDeviceId());
                    break;
                }
            }

            BusinessUnitViewModel businessUnitViewModel;

            if (!result.containsKey(businessUnitEnum)) {
                businessUnitViewModel = new BusinessUnitViewModel();
                businessUnitViewModel.setBusinessUnit(businessUnitEnum);
                businessUnitViewModel.setDevices(new LinkedHashMap<String, DeviceData>());

                result.put(businessUnitEnum, businessUnitViewModel);
            } else {
                businessUnitViewModel = result.get(businessUnitEnum);
            }

            businessUnitViewModel.getDevices().put(dataItem.getSerialNumber(), dataItem);

            // The panel list is reassigned for every device but depends only on the business unit;
            // units not in the switch get an empty list.
            List<Panel> panels = new ArrayList<>();

            switch (businessUnitViewModel.getBusinessUnit()) {
                case INDIGO_PRESS:
                    panels = Arrays.asList(Panel.CREATE_SITE, Panel.INDIGO_LIVE, Panel.COLORBEAT_ALERT,
                            Panel.DAYS_SHIFT_PICKER, Panel.INDIGO_PRODUCTION,
                            Panel.TODAY, Panel.HISTOGRAM, Panel.PERFORMANCE,
                            Panel.SUPPLIES, Panel.PANEL_SERVICE_CALL, Panel.PERSONAL_ADVISOR);
                    break;
                case LATEX_PRINTER:
                    panels = Arrays.asList(Panel.CREATE_SITE, Panel.LATEX_CURRENT_STATUS, Panel.LATEX_PRODUCTION,
                            Panel.DAYS_SHIFT_PICKER, Panel.TODAY, Panel.SUPPORT_CASES);
                    break;
                case IHPS_PRESS:
                    panels = Arrays.asList(Panel.CREATE_SITE, Panel.DAYS_SHIFT_PICKER, Panel.PRINTERS, Panel.PERFORMANCE, Panel.SUPPORT_CASES);
                    break;
                case SCITEX_PRESS:
                    panels = Arrays.asList(Panel.CREATE_SITE, Panel.DAYS_SHIFT_PICKER, Panel.TODAY, Panel.LAST_DAYS_PRINT_VOLUME, Panel.PERFORMANCE, Panel.SUPPORT_CASES);
                    break;
                case SCODIX:
                    panels = Arrays.asList(Panel.CREATE_SITE, Panel.DAYS_SHIFT_PICKER, Panel.TODAY, Panel.HISTOGRAM, Panel.PERFORMANCE);
                    break;
            }

            businessUnitViewModel.setPanels(panels);
        }

        // Devices go to the filter model in the order they were inserted into the LinkedHashMap.
        for (BusinessUnitViewModel businessUnitViewModel : result.values()) {

            List<DeviceData> devices = new LinkedList<>();

            for (String serialNumber : businessUnitViewModel.getDevices().keySet()) {
                devices.add(businessUnitViewModel.getDevices().get(serialNumber));
            }

            FilterModel filterModel = new FilterModel();
            filterModel.initFiltersViewModel(devices);
            businessUnitViewModel.setFilterModel(filterModel);
        }

        return result;
    }

    /**
     * Fetches the notification target for an organization and site. A successful response with a
     * body becomes a view model, and the serial number is copied only when it is not empty;
     * anything else emits null.
     */
    public static Observable<PBNotificationDataViewModel> getPBNotificationData(String orgId, String siteId) {
        return PrintOSApplication.getApiServicesProvider()
                .getPBNotificationService()
                .getPBNotificationData(orgId, siteId)
                .map(response -> {

                    PBNotificationData data = response.body();

                    if (response.isSuccessful() && data != null) {

                        PBNotificationDataViewModel viewModel = new PBNotificationDataViewModel();
                        viewModel.setBusinessUnit(data.getBusinessUnit());
                        viewModel.setSiteId(data.getSiteId());
                        viewModel.setOrgId(data.getOrgId());

                        if (!TextUtils.isEmpty(data.getSerialNumber())) {
                            viewModel.setSerialNumber(data.getSerialNumber());
                        }

                        return viewModel;
                    }

                    return null;
                });
    }

    /**
     * Accepts beat coin data only with a positive coin count, a URL and an expiration string. The
     * expiration must parse and not be expired, in which case the days left are stored; an
     * unparsable or expired date makes the result null.
     */
    private static BeatCoinsViewModel parseBeatCoinViewModel(BeatCoinData data) {
        if (data.getCoins() <= 0 || data.getCoinsURL() == null || data.getCoinsURLExpirationDate() == null) {
            HPLogger.d(TAG, "getBeatCoins returned corrupted response");
            return null;
        }
        BeatCoinsViewModel viewModel = new BeatCoinsViewModel();

        viewModel.setNumberOfBeatCoins(data.getCoins());
        viewModel.setUrl(data.getCoinsURL());


        if (data.getCoinsURLExpirationDate() != null) {
            Date date = HPDateUtils.parseDate(data.getCoinsURLExpirationDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");

            if (date != null && !HPDateUtils.isExpired(date)) {
                int numberOfDaysTillExpiry = HPDateUtils.getNumberOfDaysFromToday(date);
                viewModel.setNumberOfDaysTillExpiry(numberOfDaysTillExpiry);
            } else {
                return null;
            }
        }
        return viewModel;
    }

    /**
     * Fetches coins granted at login after an invite; when a valid invite view model results, an
     * analytics event is sent. Failures emit null.
     */
    public static Observable<BeatCoinsViewModel> getInviteBeatCoin() {
        return PrintOSApplication.getApiServicesProvider().getBeatCoinService()
                .getInviteBeatCoinsOnLogin()
                .map(response -> {
                    BeatCoinsViewModel viewModel = null;
                    if (response != null && response.isSuccessful()) {
                        LoginBeatCoinData data = response.body();
                        viewModel = parseLoginBeatCoinViewModel(data);
                        if (viewModel != null) {
                            Analytics.sendEvent("printos user login after invite");
                        }
                    }
                    return viewModel;
                });
    }

    /**
     * Null or non-positive coins, or a missing URL, give null; otherwise the model is typed as an
     * invite.
     */
    private static BeatCoinsViewModel parseLoginBeatCoinViewModel(LoginBeatCoinData data) {
        if (data.getCoins() == null || data.getCoins() <= 0 || data.getCoinsURL() == null) {
            return null;
        }
        BeatCoinsViewModel viewModel = new BeatCoinsViewModel();

        viewModel.setNumberOfBeatCoins(data.getCoins());
        viewModel.setUrl(data.getCoinsURL());
        viewModel.setType(BeatCoinsViewModel.BeatCoinType.INVITE);

        return viewModel;
    }

    /**
     * Emits the user body on success and null otherwise.
     */
    public static Observable<UserData.User> getUserData() {
        return PrintOSApplication.getApiServicesProvider().getUserDataService()
                .getUser().map(new Func1<Response<UserData.User>, UserData.User>() {
                    @Override
                    public UserData.User call(Response<UserData.User> userResponse) {
                        if (userResponse.isSuccessful()) {
                            return userResponse.body();
                        }
                        return null;
                    }
                });

    }

    /**
     * Requests the print volume report at the given resolution for the current business unit's
     * serials, with the resolution's offset and tag and siteId in the last position. It returns
     * null, not an Observable, when no business unit is current, and the Observable emits null for
     * an unsuccessful response or empty body.
     */
    public static Observable<TodayHistogramViewModel> getPrintVolumeDataPerResolution(HistogramBreakDownRootFragment.HistogramResolution resolution, String siteId) {
        PerformanceTrackingService performanceTrackingService = PrintOSApplication.getApiServicesProvider().getPerformanceTrackingService();
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        if (businessUnitViewModel == null) {
            return null;
        }
        BusinessUnitEnum businessUnit = businessUnitViewModel.getBusinessUnit();
        List<String> serialNumbers = businessUnitViewModel.getFilterModel().getSerialNumbers();
        PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUnitSystem();

        return performanceTrackingService
                .getKpiReportV2("Print volume", businessUnit.getName()
                        , false
                        , serialNumbers
                        , resolution.getApiOffset()
                        , resolution.getApiTag()
                        , "Impressions"
                        , unitSystem.name()
                        , siteId)
                .map(new Func1<Response<ReportDataV2>, TodayHistogramViewModel>() {
                    @Override
                    public TodayHistogramViewModel call(Response<ReportDataV2> reportDataV2Response) {
                        if (reportDataV2Response.isSuccessful() && reportDataV2Response.body() != null) {
                            return parsePrintVolumePerResolutionData(businessUnitViewModel, reportDataV2Response.body());
                        }
                        return null;
                    }
                });
    }

    /**
     * Sums event weights per date as the trend parser does, sorts the items, and gives each item
     * the previous item's actual as its last-week value, meaning the previous bucket at this
     * resolution. With buckets 10, 20 and 5, the result is the second bucket (20, last 10) and the
     * third (5, last 20); the first is dropped because it has nothing before it. A single bucket
     * is kept without a last-week value.
     */
    private static TodayHistogramViewModel parsePrintVolumePerResolutionData(BusinessUnitViewModel businessUnitViewModel, ReportDataV2 data) {
        TodayHistogramViewModel viewModel = new TodayHistogramViewModel();
        viewModel.setBusinessUnit(businessUnitViewModel.getBusinessUnit());
        viewModel.setShiftSupport(HomePresenter.isShiftSupport());

        if (data != null && data.getData() != null) {

            Map<String, Integer> dateToWeight = new HashMap<>();

            for (ReportData.UnitEvent unitEvent : data.getData().getUnitEvents()) {
                if (unitEvent.getEvents() != null) {
                    for (ReportData.UnitEvent.Event event : unitEvent.getEvents()) {
                        String happendOn = event.getHappenedOn();
                        if (happendOn != null) {
                            int currentValue = dateToWeight.containsKey(happendOn) ? dateToWeight.get(happendOn) : 0;
                            dateToWeight.remove(happendOn);
                            dateToWeight.put(happendOn, currentValue + event.getWeight().intValue());
                        }
                    }
                }
            }

            //build TodayHistogramItem from dateToWeight map
            List<TodayHistogramViewModel.TodayHistogramItem> histogramItems = new ArrayList<>();
            List<String> dateList = new ArrayList<>(dateToWeight.keySet());
            for (String rawDate : dateList) {
                TodayHistogramViewModel.TodayHistogramItem todayHistogramItem = new TodayHistogramViewModel.TodayHistogramItem();
                Date date = HPDateUtils.parseDate(rawDate, "yyyy-MM-dd");
                todayHistogramItem.setDate(date);
                todayHistogramItem.setActual(dateToWeight.get(rawDate));
                histogramItems.add(todayHistogramItem);
            }

            Collections.sort(histogramItems, TodayHistogramViewModel.TodayHistogramItem.COMPARATOR);

            for (int i = 1; i < histogramItems.size(); i ++) {
                histogramItems.get(i).setLastWeekValue(histogramItems.get(i - 1).getActual());
            }

            //remove first item because it has not last week item
            if (histogramItems.size() > 1) {
                histogramItems.remove(0);
            }

            viewModel.setData(histogramItems);
            viewModel.setMeasureTypeEnum(MeasureTypeEnum.IMPRESSIONS);

            return viewModel;
        }
        return null;
    }

    /**
     * Removes the cached device, organization, preference, metadata, inventory, ranking and LFPro
     * model responses stored under these preference keys.
     */
    public static void clearApiCache() {
        ApiCacheUtils.clearApiCache(
                "CONFIG_DEVICE_CACHE_PREF_KEY",
                "ORGANIZATION_DEVICE_CACHE_PREF_KEY",
                "BU_PREFERENCE_CACHE_PREF_KEY",
                "META_DATA_DEVICE_CACHE_PREF_KEY",
                "KZ_BU_CACHE_KEY",
                "INVENTORY_SITES_CACHE_PREF_KEY",
                "rank_cache",
                "LFPRO_ALL_MODELS_CACHE_PREF_KEY");
    }

    /**
     * Removes only the cached preferences response read by initBusinessUnits.
     */
    public static void clearPrefCache() {
        ApiCacheUtils.clearApiCache("BU_PREFERENCE_CACHE_PREF_KEY");
    }

    /**
     * Returns the shared array itself, so a caller that writes into it changes the colors used by
     * every later histogram.
     */
    public static int[] getShiftsColors() {
        return SHIFTS_COLORS;
    }

    /**
     * Maps the site settings response to its start of week, or null for a missing, unsuccessful or
     * empty response.
     */
    static Observable<SiteSettingsModel> getSiteSettings(String siteId) {
        return PrintOSApplication.getApiServicesProvider().getSiteService().getSiteSettings(siteId)
                .map(siteSettingsDataResponse -> {
                    if (siteSettingsDataResponse != null && siteSettingsDataResponse.isSuccessful()
                            && siteSettingsDataResponse.body() != null) {
                        return new SiteSettingsModel(siteSettingsDataResponse.body().getStartOfWeek());
                    } else {
                        return null;
                    }
                });
    }

    /**
     * Groups devices by their state category, keeping input order inside each group. Null devices
     * and devices without a state view model are skipped, and a null or empty input gives an empty
     * map.
     */
    public static HashMap<PrinterState.PrintBeatDeviceStateDistribution, List<DeviceViewModel>> getFilteredLatexStatesWithDevices(List<DeviceViewModel> devicesList) {
        HashMap<PrinterState.PrintBeatDeviceStateDistribution, List<DeviceViewModel>> devicesMap = new HashMap<>();
        if (devicesList == null || devicesList.isEmpty()){
            return devicesMap;
        }
        for (int i=0;i<devicesList.size();i++){
            if (devicesList.get(i) != null && devicesList.get(i).getDeviceStateViewModel() != null) {
                PrinterState.PrintBeatDeviceStateDistribution status = devicesList.get(i).getDeviceStateViewModel().getCategory();
                List<DeviceViewModel> deviceViewModels;
                if (devicesMap.containsKey(status)){
                    deviceViewModels = devicesMap.get(status);
                }else {
                    deviceViewModels = new ArrayList<>();
                }
                deviceViewModels.add(devicesList.get(i));
                devicesMap.put(status,deviceViewModels);
            }
        }

        return devicesMap;
    }

    /**
     * Turns grouped devices into counts in a fixed display order: PRINTING, READY, ERROR,
     * OPTIMIZING, DISCONNECTED, with 0 for missing states. For example, two printing devices and
     * one in error give 2, 0, 1, 0, 0. Categories outside these five are not counted, and a null
     * or empty input gives an empty map.
     */
    public static LinkedHashMap<PrinterState.PrintBeatDeviceStateDistribution, Integer> getFilteredLatexStatesWithCount(HashMap<PrinterState.PrintBeatDeviceStateDistribution, List<DeviceViewModel>> devicesByState) {

        LinkedHashMap<PrinterState.PrintBeatDeviceStateDistribution, Integer> stateWithCount = new LinkedHashMap<PrinterState.PrintBeatDeviceStateDistribution, Integer>();
        if (null != devicesByState && !devicesByState.isEmpty()) {
            HashMap<PrinterState.PrintBeatDeviceStateDistribution, Integer> statesWithCount = new HashMap<>();
            for (PrinterState.PrintBeatDeviceStateDistribution state : devicesByState.keySet()) {
                statesWithCount.put(state, devicesByState.get(state).size());
            }

            if (statesWithCount.containsKey(PrinterState.PrintBeatDeviceStateDistribution.PRINTING)) {
                stateWithCount.put(PrinterState.PrintBeatDeviceStateDistribution.PRINTING, statesWithCount.get(PrinterState.PrintBeatDeviceStateDistribution.PRINTING));
            } else
                stateWithCount.put(PrinterState.PrintBeatDeviceStateDistribution.PRINTING, 0);

            if (statesWithCount.containsKey(PrinterState.PrintBeatDeviceStateDistribution.READY)) {
                stateWithCount.put(PrinterState.PrintBeatDeviceStateDistribution.READY, statesWithCount.get(PrinterState.PrintBeatDeviceStateDistribution.READY));
            } else
                stateWithCount.put(PrinterState.PrintBeatDeviceStateDistribution.READY, 0);

            if (statesWithCount.containsKey(PrinterState.PrintBeatDeviceStateDistribution.ERROR)) {
                stateWithCount.put(PrinterState.PrintBeatDeviceStateDistribution.ERROR, statesWithCount.get(PrinterState.PrintBeatDeviceStateDistribution.ERROR));
            } else
                stateWithCount.put(PrinterState.PrintBeatDeviceStateDistribution.ERROR, 0);

            if (statesWithCount.containsKey(PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING)) {
                stateWithCount.put(PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING, statesWithCount.get(PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING));
            } else
                stateWithCount.put(PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING, 0);

            if (statesWithCount.containsKey(PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED)) {
                stateWithCount.put(PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED, statesWithCount.get(PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED));
            } else
                stateWithCount.put(PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED, 0);

        }
        return stateWithCount;
    }

    /**
     * Loads the LFPro device model list through the API cache and maps it; a missing body or
     * unsuccessful response emits null.
     */
    static Observable<LFProModel> getLFProModels(String scia) {
        return ApiCacheUtils.getCacheAndUpdate(PrintOSApplication.getApiServicesProvider().getLFProPBAnalyticsService().getAllLFProModels(scia),
                "LFPRO_ALL_MODELS_CACHE_PREF_KEY", new TypeReference<LFProModelsData>() {
                })
                .map(lfProModelsDataResponse -> {
                    if (lfProModelsDataResponse.body() != null && lfProModelsDataResponse.isSuccessful()) {
                        return mapLFProDataModelToViewModel(lfProModelsDataResponse.body());
                    }
                    return null;
                });
    }

    /**
     * Copies totals and each member's model name, realtime support, statistics support and
     * availability time. A null input gives null, and a null or empty member list leaves the
     * members unset.
     */
    public static LFProModel mapLFProDataModelToViewModel(LFProModelsData lfProModelsData) {
        if (null == lfProModelsData)
            return null;

        LFProModel lfProModel = new LFProModel();
        lfProModel.setTotal(lfProModelsData.getTotal());
        lfProModel.setCount(lfProModelsData.getCount());
        List<LFProModelsData.LFProDeviceModel> members = lfProModelsData.getMembers();
        if (members != null && !members.isEmpty()) {
            List<LFProModel.LFProDeviceModel> memberList = new ArrayList<>();
            for (int i = 0; i < members.size(); i++) {
                LFProModelsData.LFProDeviceModel member = members.get(i);
                LFProModel.LFProDeviceModel memberModel = new LFProModel.LFProDeviceModel(
                        member.getDeviceModel(),
                        member.getRealTimeSupported(),
                        member.getStatisticsSupported(),
                        member.getStatisticsAvailabilityTime());
                memberList.add(memberModel);
            }
            lfProModel.setMembers(memberList);
        }
        return lfProModel;
    }

    public static List<DeviceViewModel> mapLFProModelsToDevicesModels(List<LFProModel.LFProDeviceModel> lfProDeviceModels, List<DeviceViewModel> devices) {
        return mapLFProModelsToDevicesModelsV2(lfProDeviceModels, devices);
    }

    /**
     * Applies LFPro model support flags to devices whose model, the part of the serial after '!',
     * equals an LFPro model name ignoring case. Devices whose model lacks statistics or realtime
     * support are shown as disconnected, not spinning, with the unknown-state icon and a
     * transparent color; the statistics message takes priority over the realtime one. Rows are
     * changed in place and the same list is returned, or null when either list is null or empty.
     */
    private static List<DeviceViewModel> mapLFProModelsToDevicesModelsV2(
            List<LFProModel.LFProDeviceModel> lfProDeviceModels, List<DeviceViewModel> devices) {
        if (devices == null || lfProDeviceModels == null ||
                devices.isEmpty() || lfProDeviceModels.isEmpty())
            return null;
        for (int j = 0; j < lfProDeviceModels.size(); j++) {
            String deviceModel;
            for (int deviceVMIndex = 0; deviceVMIndex < devices.size(); deviceVMIndex++) {
                DeviceViewModel deviceViewModel = devices.get(deviceVMIndex);
                if (deviceViewModel != null) {
                    // The device model is the part of the serial number after the '!' separator
                    String[] serialNumberArray =
                            TextUtils.isEmpty(devices.get(deviceVMIndex).getSerialNumber())
                                    ? null
                                    : devices.get(deviceVMIndex).getSerialNumber().split("!");
                    // A serial without '!' gives an empty model and is never matched.
                    if (serialNumberArray != null && serialNumberArray.length > 1)
                        deviceModel = serialNumberArray[1];
                    else deviceModel = "";
                    LFProModel.LFProDeviceModel lfProDeviceModel = lfProDeviceModels.get(j);
                    if (deviceViewModel != null && !TextUtils.isEmpty(deviceModel)
                            && lfProDeviceModel != null && !TextUtils.isEmpty(lfProDeviceModel.getDeviceModel())
                            && deviceModel.equalsIgnoreCase(lfProDeviceModel.getDeviceModel())) {
                        deviceViewModel.setLfproStatisticsSupported(lfProDeviceModel.getStatisticsSupported());
                        deviceViewModel.setLfproRealTimeSupported(lfProDeviceModel.getRealTimeSupported());
                        deviceViewModel.setLfproStatisticsAvailabilityTime(lfProDeviceModel.getStatisticsAvailabilityTime());
                        // Supported devices keep their current state; only devices with at least
                        // one unsupported feature are rewritten below, and they also lose
                        // extra-data support.
                        if (!lfProDeviceModel.getStatisticsSupported() || !lfProDeviceModel.getRealTimeSupported()) {
                            DeviceViewModel deviceDetailViewModel = deviceViewModel;
                            deviceDetailViewModel.setDeviceState(DeviceState.DISCONNECTED);
                            deviceDetailViewModel.getDeviceStateViewModel().
                                    setCategory(PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED);
                            deviceDetailViewModel.getDeviceStateViewModel().setColor(android.R.color.transparent);
                            deviceDetailViewModel.getDeviceStateViewModel().setSpinning(false);
                            deviceDetailViewModel.getDeviceStateViewModel().setIcon(R.drawable.state_unknown);
                            if (deviceDetailViewModel.getLfproStatisticsSupported() != null
                                    && !deviceDetailViewModel.getLfproStatisticsSupported()) {
                                deviceDetailViewModel.getDeviceStateViewModel().setText(PrintOSApplication.getInstance().getString(R.string.lfpro_devices_list_item_info_not_supported));
                                deviceDetailViewModel.getDeviceStateViewModel().setMsg(PrintOSApplication.getInstance().getString(R.string.lfpro_devices_list_item_info_not_supported));
                            } else if (deviceDetailViewModel.getLfproRealTimeSupported() == null
                                    || !deviceDetailViewModel.getLfproRealTimeSupported()) {
                                deviceDetailViewModel.getDeviceStateViewModel().setText(PrintOSApplication.getInstance().getString(R.string.lfpro_devices_list_item_info_rt_not_supported));
                                deviceDetailViewModel.getDeviceStateViewModel().setMsg(PrintOSApplication.getInstance().getString(R.string.lfpro_devices_list_item_info_rt_not_supported));
                            }
                            deviceDetailViewModel.setHasExtraDataSupport(false);
                            deviceDetailViewModel.setWrongTZ(false);
                        }
                        devices.set(deviceVMIndex, deviceViewModel);
                    }
                }
            }
        }

        return devices;
    }

    /**
     * Requests open support cases for all devices selected in the current business unit.
     */
    public static Observable<SupportCasesViewModel> getSupportCasesData() {
        return getSupportCasesData(null);
    }

    /**
     * A given device ID limits the request to that device; otherwise the IDs of the devices
     * selected in the current business unit are sent, or an empty list when there is no selection.
     * The result is parsed by parseSupportCaseData, or null when the call fails.
     */
    public static Observable<SupportCasesViewModel> getSupportCasesData(String deviceId) {
        List<String> devicesIds = new ArrayList<String>();
        if (deviceId != null) devicesIds.add(deviceId);
        else {
            BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager
                    .getInstance().getBusinessUnitViewModel();
            if (businessUnitViewModel != null && businessUnitViewModel.getFilterModel() != null) {
                List<FilterItem> devices = businessUnitViewModel.getFilterModel().getSelectedDevices();
                if (devices != null) {
                    for (FilterItem filterItem : devices) {
                        devicesIds.add(filterItem.getId());
                    }
                }
            }
        }

        return PrintOSApplication.getApiServicesProvider().getSupportCasesService().getSupportCasesData(devicesIds)
                .map(caseItemResponse -> {
                    if (caseItemResponse != null && caseItemResponse.isSuccessful()) {
                        return parseSupportCaseData(caseItemResponse.body());
                    }
                    return null;
                });
    }

    /**
     * Same device ID rule as getSupportCasesData, but asks the historical cases endpoint.
     */
    public static Observable<SupportCasesViewModel> getHistoricalSupportCases(String deviceId) {
        List<String> devicesIds = new ArrayList<String>();
        if (deviceId != null) devicesIds.add(deviceId);
        else {
            BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager
                    .getInstance().getBusinessUnitViewModel();
            if (businessUnitViewModel != null && businessUnitViewModel.getFilterModel() != null) {
                List<FilterItem> devices = businessUnitViewModel.getFilterModel().getSelectedDevices();
                if (devices != null) {
                    for (FilterItem filterItem : devices) {
                        devicesIds.add(filterItem.getId());
                    }
                }
            }
        }
        return PrintOSApplication.getApiServicesProvider().getSupportCasesService()
                .getHistoricalCasesData(devicesIds, 12, 1000)
                .map(caseItemResponse -> {
                    if (caseItemResponse != null && caseItemResponse.isSuccessful()) {
                        return parseSupportCaseData(caseItemResponse.body());
                    }
                    return null;
                });
    }

    /**
     * Splits cases into closed and all other statuses, each list sorted with the shared
     * comparator. Only cases that have both CRM data and case entries are kept. The create date
     * falls back from the CRM date to the case's own date, and the modified date falls back to the
     * create date. The device name comes from the selected device with the same ID, the last match
     * winning. Null data gives null.
     */
    public static SupportCasesViewModel parseSupportCaseData(SupportCasesData data) {
        if (data == null) return null;
        List<SupportCasesViewModel.SingleSupportCaseViewModel> openCasesList = new ArrayList<>();
        List<SupportCasesViewModel.SingleSupportCaseViewModel> closedCasesList = new ArrayList<>();
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        if (data.getList() != null) {
            for (CaseItem caseItem : data.getList()) {
                if (caseItem != null) {
                    if (caseItem.getCrm() != null && caseItem.getCaseEntries() != null) {
                        SupportCasesViewModel.SingleSupportCaseViewModel singleSupportCaseViewModel = new SupportCasesViewModel.SingleSupportCaseViewModel();
                        singleSupportCaseViewModel.setCaseInternalID(caseItem.getCaseInternalId());
                        singleSupportCaseViewModel.setCaseNumber(caseItem.getCrm().getCaseNumber());
                        singleSupportCaseViewModel.setCaseSubject(caseItem.getCaseEntries().getSubject());
                        singleSupportCaseViewModel.setStatusString(caseItem.getCrm().getCaseStatus());
                        singleSupportCaseViewModel.setDeviceSerialNumber(caseItem.getCaseEntries().getSerialNumber());
                        Date createDate = SupportCasesDataManager.parseDate(caseItem.getCrm().getCaseCreatedAt());
                        if (createDate == null) {
                            createDate = SupportCasesDataManager.parseDate(caseItem.getCreatedAt());
                        }
                        Date modifiedDate = SupportCasesDataManager.parseDate(caseItem.getCrm().getCaseModifiedAt());
                        if (modifiedDate == null) {
                            modifiedDate = createDate;
                        }
                        singleSupportCaseViewModel.setCreateDate(createDate);
                        singleSupportCaseViewModel.setModifiedDate(modifiedDate);
                        if (businessUnitViewModel != null && businessUnitViewModel.getFilterModel() != null) {
                            List<FilterItem> devices = businessUnitViewModel.getFilterModel().getSelectedDevices();
                            for (FilterItem filterItem : devices) {
                                if (filterItem.getId() != null && filterItem.getId().equals(caseItem.getDeviceId())) {
                                    singleSupportCaseViewModel.setDeviceName(filterItem.getName());
                                }
                            }
                        }
                        SupportCasesViewModel.SupportCaseStatus status = SupportCasesViewModel.SupportCaseStatus.from(caseItem.getCrm().getCaseStatus());
                        singleSupportCaseViewModel.setStatus(status);
                        if (status == SupportCasesViewModel.SupportCaseStatus.CLOSED) {
                            closedCasesList.add(singleSupportCaseViewModel);
                        } else {
                            openCasesList.add(singleSupportCaseViewModel);
                        }
                        if (caseItem.getCaseEntries() != null) {
                            singleSupportCaseViewModel.setDescription(caseItem.getCaseEntries().getDescription());
                        }
                    }
                }
            }
        }

        Collections.sort(openCasesList, SupportCasesViewModel.supportCasesViewModelComparator);
        Collections.sort(closedCasesList, SupportCasesViewModel.supportCasesViewModelComparator);

        SupportCasesViewModel supportCasesViewModel = new SupportCasesViewModel();
        supportCasesViewModel.setOpenCases(openCasesList);
        supportCasesViewModel.setClosedCases(closedCasesList);
        return supportCasesViewModel;
    }

    /**
     * Fetches the Indigo live content for the stored user email; an unsuccessful response emits
     * null.
     */
    public static Observable<IndigoLiveViewModel> getIndigoLiveData() {
        return PrintOSApplication.getApiServicesProvider().getIndigoLiveService()
                .getIndigoLiveData(PrintOSPreferences.getInstance().getUserEmail())
                .map(indigoLiveDataResponse -> {
                    if (indigoLiveDataResponse != null && indigoLiveDataResponse.isSuccessful()) {
                        return parseIndigoLiveData(indigoLiveDataResponse.body());
                    }
                    return null;
                });
    }

    /**
     * A view model is made only when the content has a non-empty link; segment and title default
     * to empty and webinar number to 0. Otherwise null.
     */
    private static IndigoLiveViewModel parseIndigoLiveData(IndigoLiveData indigoLiveData) {
        IndigoLiveViewModel indigoLiveViewModel = null;
        if (indigoLiveData != null && indigoLiveData.getContent() != null) {
            IndigoLiveData.Content content = indigoLiveData.getContent();
            if (!TextUtils.isEmpty(content.getLink())) {
                indigoLiveViewModel = new IndigoLiveViewModel();
                indigoLiveViewModel.setEmail(content.getEmail());
                indigoLiveViewModel.setLink(content.getLink());
                indigoLiveViewModel.setSegment(content.getSegment() == null ? "" : content.getSegment());
                indigoLiveViewModel.setWebinarNumber(content.getWebinarNumber() == null ? 0 :
                        content.getWebinarNumber().intValue());
                indigoLiveViewModel.setSessionTitle(content.getSessionTitle() == null ? "" :
                        content.getSessionTitle());
            }
        }
        return indigoLiveViewModel;
    }

    /**
     * Asks for actual-vs-target data of the last LAST_DAYS periods for all filter serials, without
     * comparison, using tzOffsetString as the local time and hasShifts to choose shift periods.
     */
    public static Observable<LastDaysPrintVolumeModel> getLastDaysPrintVolume(
            BusinessUnitViewModel businessUnitViewModel, String tzOffsetString, boolean hasShifts) {
        RealtimeTrackingService realtimeTrackingService = PrintOSApplication.getApiServicesProvider().getRealtimeTrackingService();
        List<String> deviceIds = businessUnitViewModel.getFilterModel().getSerialNumbers();
        String measurementUnit = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUnitSystem().name();
        return realtimeTrackingService.
                getActualVsTargetDataV2(
                        businessUnitViewModel.getBusinessUnit().getName(),
                        deviceIds, "Print Volume",
                        "PrintedImpressions",
                        String.valueOf(LAST_DAYS),
                        hasShifts,
                        measurementUnit,
                        false,
                        tzOffsetString)
                .map(HomeDataManager::parseLastDaysPrintVolumeResponse);
    }

    /**
     * Builds one entry per day with a timestamp, sheets and actual print volume. Days missing data
     * or shift data are skipped, and missing sheets or actual values become 0. The presented date
     * is parsed with a general time zone pattern, so an unparsable date gives a null timestamp. An
     * unsuccessful response, empty body or missing day list gives null.
     */
    private static LastDaysPrintVolumeModel parseLastDaysPrintVolumeResponse(Response<RealtimeActualVsTargetDataV2> response) {
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().getData() != null && response.body().getData().getDays() != null) {
                List<LastDaysPrintVolumeModel.LastDayPrintVolumeEntryModel> entries = new ArrayList<>();
                int daysSize = response.body().getData().getDays().size();
                for (int i = 0; i < daysSize; i++) {
                    ActualVsTargetData.Day day = response.body().getData().getDays().get(i);
                    if (day == null
                            || day.getData() == null
                            || day.getShiftData() == null) {
                        continue;
                    }
                    Date timestamp = HPDateUtils.parseDate(day.getShiftData().getPresentedDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSz");
                    entries.add(new LastDaysPrintVolumeModel.LastDayPrintVolumeEntryModel(timestamp, day.getData() == null || day.getData().getSheets() == null ? 0 : day.getData().getSheets().intValue(), day.getActual() == null ? 0 : day.getActual().intValue()));
                }
                return new LastDaysPrintVolumeModel(entries);
            }
        }
        return null;
    }
}
