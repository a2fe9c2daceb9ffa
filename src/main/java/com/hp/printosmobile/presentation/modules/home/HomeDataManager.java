package com.hp.printosmobile.presentation.modules.home;

import android.content.Context;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.ActiveShiftsData;
import com.hp.printosmobile.data.remote.models.ActualVsTargetData;
import com.hp.printosmobile.data.remote.models.CompletedJobsData;
import com.hp.printosmobile.data.remote.models.DevicesInfoSwVersion;
import com.hp.printosmobile.data.remote.models.MergedTodayAndLastWeekData;
import com.hp.printosmobile.data.remote.models.RealtimeActualVsTargetDataV2;
import com.hp.printosmobile.data.remote.models.RealtimeActualVsTargetGraphData;
import com.hp.printosmobile.data.remote.models.RealtimeManyDataV2;
import com.hp.printosmobile.data.remote.models.RealtimeTargetManyDataV2;
import com.hp.printosmobile.data.remote.models.ShiftData;
import com.hp.printosmobile.data.remote.services.RealtimeTrackingService;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.filters.DeviceFilterViewModel;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.filters.SiteViewModel;
import com.hp.printosmobile.presentation.modules.jobs.CompletedJobsViewModel;
import com.hp.printosmobile.presentation.modules.jobs.printattempts.JobsPrintAttemptsRepository;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeviceState;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils;
import com.hp.printosmobile.presentation.modules.today.TodayGraphUtils;
import com.hp.printosmobile.presentation.modules.today.TodayViewModel;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func4;

public class HomeDataManager {

    public static final String  COLOR_BEAT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    private static final String TAG = HomeDataManager.class.getName();
    private static final String CONFIG_DEVICE_CACHE_PREF_KEY = "CONFIG_DEVICE_CACHE_PREF_KEY";
    private static final String META_DATA_DEVICE_CACHE_PREF_KEY = "META_DATA_DEVICE_CACHE_PREF_KEY";
    private static final String ORGANIZATION_DEVICE_CACHE_PREF_KEY = "ORGANIZATION_DEVICE_CACHE_PREF_KEY";
    private static final String BU_PREFERENCE_CACHE_PREF_KEY = "BU_PREFERENCE_CACHE_PREF_KEY";
    /**
     * The Z pattern letter formats and parses numeric offsets such as "+0000".
     */
    private static final String SERVICE_CALL_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String DATA_FORMAT_ACTUAL_VS_TARGET = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String JSON_KEY_REMAINING_TIME = "remaining_time_seconds";
    /**
     * 86,400,000 ms per day, which still fits in an int.
     */
    private static final int DAYS_IN_MILLS = 1000 * 60 * 60 * 24;
    private static final int LAST_DAYS = 6;
    private static final int MAX_DECIMAL_PLACE = 2;
    public static final TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("UTC");

    public static final String LFPRO_ALL_MODELS_CACHE_PREF_KEY = "LFPRO_ALL_MODELS_CACHE_PREF_KEY";
    public static final String LFPRO_ALERTS_AND_PANELS_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String LFPRO_ALERTS_AND_PANELS_DATE_FORMAT_V2 = "yyyy-MM-dd'T'HH:mm:ssZ";
        private static final String DATA_FORMAT_LATEX_JOB_COMPLETION = "yyyy-MM-dd'T'HH:mm:ssZZZ";
        private static final String DATA_FORMAT_LATEX_JOB_COMPLETION_V3 = "yyyy-MM-dd'T'HH:mm:ssX";
    private static final String DATA_FORMAT_LATEX_JOB_COMPLETION_V2 = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * The API writes a zero offset as "Z", while the Java pattern form is "+0000"; both denote
     * UTC.
     */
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
     * 182 days is 26 weeks, roughly six months back.
     */
    private static final int PRINT_VOLUME_TREND_6_MONTH_OFFSET = -182;
    /**
     * Seven shift colours.
     */
    protected static final int[] SHIFTS_COLORS = {R.color.shift_color_1, R.color.shift_color_2, R.color.shift_color_3, R.color.shift_color_4, R.color.shift_color_5, R.color.shift_color_6, R.color.shift_color_7};
    private static final String UNIT_BY = "Impressions";
    private static final int NUMBER_OF_WEEKS = 4;
    private static final String PRINTED_IMPRESSIONS_UNIT = "PrintedImpressions";
    private static final String PRINT_VOLUME_ITEM = "Print Volume";
    private static final String PRINT_VOLUME_KPI_NAME = "Print volume";
    private static final int RANKING_TOP_5 = 5;
    private static final int RANKING_TOP_10 = 10;
    private static final String SELECTED_PRESS_ALL = "selected";

    /**
     * Holds only static methods and is never instantiated.
     */
    private HomeDataManager() {

    }

    /**
     * Builds placeholder device models from the filter selection without any network call. Every
     * device starts in the UNW state.
     */
    public static Observable<List<DeviceViewModel>> getPWPDevices(final BusinessUnitViewModel businessUnitViewModel, boolean siteLevelSelected) {
        return Observable.just(siteLevelSelected ? businessUnitViewModel.getFilterModel().getSelectedSite().getDevices() : businessUnitViewModel.getFilterModel().getSelectedDevices())
                .map(new Func1<List<FilterItem>, List<DeviceViewModel>>() {
                    @Override
                    public List<DeviceViewModel> call(List<FilterItem> filterItems) {
                        List<DeviceViewModel> deviceViewModels = new ArrayList<>();

                        for (FilterItem filterItem : filterItems) {
                            // Every item in the selected lists is assumed to be a
                            // DeviceFilterViewModel; any other FilterItem throws
                            // ClassCastException.
                            DeviceFilterViewModel deviceFilterViewModel = (DeviceFilterViewModel) filterItem;
                            DeviceViewModel deviceViewModel = new DeviceViewModel();
                            deviceViewModel.setSerialNumber(deviceFilterViewModel.getSerialNumber());
                            deviceViewModel.setSerialNumberDisplay(deviceFilterViewModel.getSerialNumberDisplay());
                            deviceViewModel.setName(deviceFilterViewModel.getDeviceName());
                            deviceViewModel.setBusinessUnitEnum(businessUnitViewModel.getBusinessUnit());
                            // Devices without an AAA model get an empty image URL rather than
                            // null.
                            deviceViewModel.setDeviceImageUrl(deviceFilterViewModel.getAaaModel() == null ? "" : DevicesUtils.getPressImageFromAaaModel(deviceFilterViewModel.getAaaModel()));
                            deviceViewModel.setDeviceState(DeviceState.UNW);
                            deviceViewModels.add(deviceViewModel);
                        }

                        return deviceViewModels;
                    }
                });
    }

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
     * A null body means the site is treated as having no shifts. When it has shifts, the list
     * always holds two entries, day shift then current shift, and either can be null.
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
     * Null in gives null out, which can leave null entries in the shift list.
     */
    private static ShiftViewModel parseShiftData(ShiftData shiftData) {
        if (shiftData == null) {
            return null;
        }

        ShiftViewModel shiftViewModel = new ShiftViewModel();
        shiftViewModel.setShiftId(shiftData.getShiftMetaDataId());
        shiftViewModel.setShiftName(shiftData.getShiftName());
        // The shift type comes from the meta-data id, not from the shift name.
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

    public static Observable<PrintBeatDashboardViewModel> getPrintBeatViewModel(final BusinessUnitViewModel businessUnit,
                                                                     final boolean siteLevelSelected, final boolean isDefaultUnitSystem,
                                                                     final boolean isComparison, final String localTimeInstance) {
        if (businessUnit == null || businessUnit.getFilterModel() == null) {
            // Emits a single null instead of failing when there is no business unit or filter
            // model.
            return Observable.just(null);
        }

        RealtimeTrackingService realtimeTrackingService = PrintOSApplication.getApiServicesProvider().getRealtimeTrackingService();
        List<String> serialNumbers;
        if (siteLevelSelected) {
            serialNumbers = businessUnit.getFilterModel().getSiteSerialNumbers();
        } else {
            serialNumbers = businessUnit.getFilterModel().getSerialNumbers(DeviceFilterViewModel.RT_SUPPORTED);
        }
        // Captured before the site-level fallback below replaces serialNumbers, so the combiner
        // still sees the original selection. At site level with no realtime-supported serials, the
        // services are queried with all serials, but the result is mapped without realtime data.
        final List<String> finalSerialNumbers = serialNumbers;

        // On site level with no serial selected, request all serials
        if(siteLevelSelected && ( serialNumbers == null || serialNumbers.isEmpty())) {
            serialNumbers = businessUnit.getFilterModel().getSerialNumbers();
        }

        final SiteViewModel selectedSite = businessUnit.getFilterModel().getSelectedSite();
        // At site level with no selected site this falls back to an empty list; otherwise it uses
        // the site's devices or the individually selected devices.
        final List<FilterItem> selectedDevices = siteLevelSelected ? selectedSite != null ? businessUnit.getFilterModel().getSelectedSite().getDevices() : new ArrayList<FilterItem>() : businessUnit.getFilterModel().getSelectedDevices();
        PrintOSPreferences printOSPreferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());

        // Print attempts per device are fetched for Indigo only
        Observable<Map<String, Integer>> printAttemptsObservable = Observable.just(new HashMap<String, Integer>());
        // Only Indigo presses fetch print attempts per device; other business units get an empty
        // map.
        if (businessUnit != null && businessUnit.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS) {
            printAttemptsObservable = JobsPrintAttemptsRepository.fetchPrintAttemptsNumberPerDevice(null);
        }
        // Outside site level with nothing selected, no realtime or software-version request is
        // made; only print attempts feed the mapping.
        if (!siteLevelSelected && (serialNumbers == null || serialNumbers.isEmpty())) {
            // If not site and no serial selected, map without realtime data
            return printAttemptsObservable
                    .map(new Func1<Map<String, Integer>, PrintBeatDashboardViewModel>() {
                        @Override
                        public PrintBeatDashboardViewModel call(Map<String, Integer> deviceCounterMap) {
                                // No target, realtime or software-version data exists on this
                                // path, so those arguments are null.
                                return mapTodayData(PrintOSApplication.getAppContext(), businessUnit, selectedSite, siteLevelSelected, null,
                                                    null, selectedDevices, null, deviceCounterMap);

                        }
                    });

        } else {

            String unitSystem = printOSPreferences.getUnitSystem().name();

            // Each source falls back to a single null on error, so one failed call does not fail
            // the whole combineLatest and every combiner argument may be null. combineLatest emits
            // only after all four sources have emitted at least once.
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
                                    DevicesSWVersionDataViewModel devicesSWVersionDataViewModel =
                                            getDevicesSWVersionData(devicesInfoSwVersionResponse);
                                    // Realtime target and volume data are used only when both
                                    // responses exist and succeeded and the original selection was
                                    // non-empty; the software-version data is optional in both
                                    // branches.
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
                                    // Reached when serials were selected but the target or volume
                                    // call failed or was null, so the stream emits null and
                                    // subscribers must handle it.
                                    return null;
                                }
                            });
        }
    }

    /**
     * Returns null for a missing, failed or empty response, or when the member list is null or
     * empty. A non-null result always has at least one member.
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

    public static Observable<TodayViewModel> getRealtimeTodayVsLastWeekData(
            final TodayViewModel todayViewModel, final BusinessUnitViewModel businessUnit,
            final boolean siteLevelSelected, final boolean isComparison, final String localTimeInstance) {
        if (businessUnit == null) {
            // Returns null itself, not an Observable emitting null, so callers must check before
            // subscribing.
            return null;
        }

        final PrintOSPreferences printOSPreferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());

        RealtimeTrackingService realtimeTrackingService = PrintOSApplication.getApiServicesProvider().getRealtimeTrackingService();
        Calendar currentTimeCalendar = Calendar.getInstance();
        // Day of month and hour, e.g. "14/9" at 09:xx on the 14th, so the cache identifier changes
        // every hour and the cached graph lives at most until the hour turns.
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
        // Example: "14/9" + unit system name + localTimeInstance + "false" + "SN1SN2". Any change
        // in hour, units, local time, comparison mode or selected serials forces a refetch.
        final String identifier = todayData + unitSystem + localTimeInstance + isComparison + serialNumberString;

        // Retrieve previous cache
        final String currentTodayCacheIdentifier = printOSPreferences.getTodayGraphIdentifier();
        final MergedTodayAndLastWeekData mergedTodayAndLastWeekData = printOSPreferences.getTodayGraphCache();

        // A cache hit needs both a matching identifier and a stored payload. On a miss, the old
        // payload is cleared and the new identifier is saved before the request is made.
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
                            // On failure the new identifier is already stored while the cache
                            // stays empty. The next call with the same identifier therefore
                            // refetches instead of reading a stale or missing payload.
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

    public static Observable<TodayViewModel> getRealtimeTodayVsLastWeekDataForDevice(
            final TodayViewModel todayViewModel, final String serialNumber,
            final boolean isComparison, final String localTimeInstance) {

        RealtimeTrackingService realtimeTrackingService = PrintOSApplication.getApiServicesProvider().getRealtimeTrackingService();

        String unitSystem = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUnitSystem().name();

        List<String> serialNumbers = new ArrayList<>();
        serialNumbers.add(serialNumber);
        // The business unit comes from BusinessUnitManager's current model, not from a parameter.
        // This per-device request never reads or writes the today graph cache.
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

    public static Observable<List<CompletedJobsViewModel>> getCompletedJobsDataForDevice(String serialNumber, boolean isComparison, final String localTimeInstance) {

        RealtimeTrackingService realtimeTrackingService = PrintOSApplication.getApiServicesProvider().getRealtimeTrackingService();

        return realtimeTrackingService.getCompletedJobsData(isComparison, serialNumber, localTimeInstance).map(new Func1<Response<List<CompletedJobsData>>, List<CompletedJobsViewModel>>() {
            @Override
            public List<CompletedJobsViewModel> call(Response<List<CompletedJobsData>> completedJobsDataResponse) {
                List<CompletedJobsViewModel> completedJobsViewModelList = new ArrayList<>();

                // A null or failed response gives an empty list, never null.
                if (completedJobsDataResponse == null || !completedJobsDataResponse.isSuccessful() ) {
                    return completedJobsViewModelList;

                }

                List<CompletedJobsData> completedJobsDataList = completedJobsDataResponse.body();

                if (completedJobsDataList == null || completedJobsDataList.isEmpty()) {
                    return completedJobsViewModelList;
                }

                for (CompletedJobsData completedJobsData : completedJobsDataList) {
                    // Null entries in the body are skipped, and a null substrate list becomes an
                    // empty one.
                    if (completedJobsData == null) {
                        continue;
                    }

                    List<CompletedJobsData.JobsSubstrates> jobsSubstratesList = completedJobsData.getSubstrateUsed();
                    List<CompletedJobsViewModel.JobsSubstrates> jobSubstrates = new ArrayList<>();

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

    public static Observable<TodayHistogramViewModel> getActualVsTarget(
            final Context context,
            final BusinessUnitViewModel businessUnitViewModel,
            final boolean isShiftsSelected,
            final boolean isComparison, final String localTimeInstance) {

        RealtimeTrackingService realtimeTrackingService = PrintOSApplication.getApiServicesProvider().getRealtimeTrackingService();

        // With shifts, the count comes from preferences. Otherwise it is one more than the
        // histogram span resource, e.g. a span of 6 requests "7".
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
                // A null response is mapped with null data.
                ActualVsTargetData actualVsTargetData = actualVsTargetDataResponse == null ? null : actualVsTargetDataResponse.body().getData();
                return parseActualVsTargetData(businessUnitViewModel, actualVsTargetData);
            }
        });
    }

    public static Observable<TodayHistogramViewModel> getActualVsTargetGraph(
            final BusinessUnitViewModel businessUnitViewModel, final String localTimeInstance) {

        RealtimeTrackingService realtimeTrackingService = PrintOSApplication.getApiServicesProvider().getRealtimeTrackingService();
        Calendar currentCalendar = Calendar.getInstance();
        Calendar lastMonthCalendar = Calendar.getInstance();
        lastMonthCalendar.add(Calendar.MONTH, -1);
        // Length of the previous calendar month in whole days. Example: from 15 March back to 15
        // February in a non-leap year is 28 days, giving "28".
        long milliseconds = currentCalendar.getTimeInMillis() - lastMonthCalendar.getTimeInMillis();
        // Integer division floors, so a span one hour short because of a daylight-saving change
        // counts one day less.
        long days = milliseconds / DAYS_IN_MILLS;
        String numberOfPrevPeriods = String.valueOf((int) (days));
        List<String> serialNumbers = businessUnitViewModel.getFilterModel().getSerialNumbers(DeviceFilterViewModel.RT_SUPPORTED);

        // No serial selected
        if( serialNumbers == null || serialNumbers.isEmpty()) {
            // No request is made without a realtime-supported serial. The cast picks the
            // graph-data overload of parseActualVsTargetData for the null argument.
            return Observable.just(parseActualVsTargetData(businessUnitViewModel, (RealtimeActualVsTargetGraphData) null));
        }

        final PrintOSPreferences preferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());
        return realtimeTrackingService.getActualVsTargetGraphData(businessUnitViewModel.getBusinessUnit().getName(),
                serialNumbers, numberOfPrevPeriods, preferences.getUnitSystem().name(), localTimeInstance).map(new Func1<Response<RealtimeActualVsTargetGraphData>, TodayHistogramViewModel>() {
            @Override
            public TodayHistogramViewModel call(Response<RealtimeActualVsTargetGraphData> actualVsTargetResponse) {
                // A null response passes null data to the parser.
                RealtimeActualVsTargetGraphData actualVsTargetData = actualVsTargetResponse == null ? null : actualVsTargetResponse.body();
                return parseActualVsTargetData(businessUnitViewModel, actualVsTargetData);
            }
        });
    }


}
