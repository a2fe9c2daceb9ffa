package com.hp.printosmobile.presentation.modules.home;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.ApiServicesProvider;
import com.hp.printosmobile.data.remote.cache.ApiCacheUtils;
import com.hp.printosmobile.data.remote.models.BeatCoinData;
import com.hp.printosmobile.data.remote.models.BusinessUnit;
import com.hp.printosmobile.data.remote.models.DeviceData;
import com.hp.printosmobile.data.remote.models.DevicesData;
import com.hp.printosmobile.data.remote.models.LoginBeatCoinData;
import com.hp.printosmobile.data.remote.models.PBNotificationData;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.data.remote.models.ReportData;
import com.hp.printosmobile.data.remote.services.ConfigService;
import com.hp.printosmobile.data.remote.services.MetaDataService;
import com.hp.printosmobile.data.remote.services.PerformanceTrackingService;
import com.hp.printosmobile.data.remote.services.ReportDataV2;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.PBNotificationDataViewModel;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsViewModel;
import com.hp.printosmobile.presentation.modules.filters.FilterModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.MainActivity;
import com.hp.printosmobile.presentation.modules.main.ReportChartTypeEnum;
import com.hp.printosmobile.presentation.modules.main.ReportTypeEnum;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.MeasureTypeEnum;
import com.hp.printosmobile.presentation.modules.shared.PrinterState;
import com.hp.printosmobile.presentation.modules.today.histogrambreakdown.HistogramBreakDownRootFragment;
import com.hp.printosmobile.presentation.modules.todayhistogram.SiteSettingsModel;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Static helpers that load home-screen data and map API responses into view models. Observables
 * returned here emit null when a response is unsuccessful or empty.
 */
public class HomeDataManager {

    private static final String TAG;
    protected static final int[] SHIFTS_COLORS;

    /**
     * Builds the map of business units from devices, permissions and KPI metadata. The result is
     * delivered on the main thread, and the network work is subscribed on the io scheduler.
     */
    public static Observable<Map<BusinessUnitEnum, BusinessUnitViewModel>> initBusinessUnits(Context context) {

        ApiServicesProvider apiServicesProvider = PrintOSApplication.getApiServicesProvider();
        ConfigService configService = apiServicesProvider.getConfigService();
        MetaDataService metaDataService = apiServicesProvider.getMetaDataService();

        // combineLatest waits until both preferences and permissions have emitted. It then emits
        // again whenever either one emits, so the flatMap below runs once per emission. The
        // combined value is always null; only the side effect of saving the unit system matters.
        return Observable.combineLatest(
                ApiCacheUtils.getCacheAndUpdate(apiServicesProvider.getPreferencesService().getPreferences(),
                        "BU_PREFERENCE_CACHE_PREF_KEY", new TypeReference<PreferencesData>() {
                        }),
                PermissionsManager.getInstance().getPermissionsData(), (response, response1) -> {

            if (response != null && response.body() != null) {

                PreferencesData.General generalData =
                        ((PreferencesData) response.body()).getGeneral();
                if (generalData != null) {
                    PrintOSPreferences.saveUnitSystem(generalData.getUnitSystem());
                }
            }

            return null;
        })
                .flatMap(response -> {

                    // This is read only after the permissions observable has emitted, so the check
                    // sees the permission data just loaded.
                    boolean canAccessPrintBeat = PermissionsManager.getInstance().
                            canRunApplication(PermissionsManager.Application.PRINTBEAT);

                    boolean is3DOrg = PrintOSPreferences.getInstance().is3DOrg();

                    if (canAccessPrintBeat) {
                        boolean isChannelOrg = PrintOSPreferences.getInstance().isChannelOrg();

                        // For a channel org with no selected channel org id, a single null
                        // response is emitted so that combineLatest below still fires. That null
                        // is replaced by an empty list when the devices are mapped.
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

                                    if (kpiResponse != null && kpiResponse.isSuccessful()) {

                                        PermissionsManager.getInstance().setKpisMetaDataResponse(kpiResponse.body());
                                    }


                                    final Map<BusinessUnitEnum, BusinessUnitViewModel> result = mapDevicesToBusinessUnits((devicesDataResponse != null && devicesDataResponse.body() != null) ? devicesDataResponse.body().getDevices()
                                                    : new ArrayList<DevicesData.DeviceData>(),
                                            (listResponse != null && listResponse.body() != null) ? listResponse.body() : new ArrayList<>());

                                    // THREE_D is added after device mapping so it exists even
                                    // without devices. Any THREE_D entry built from devices is
                                    // replaced by the empty instance.
                                    if (is3DOrg) {
                                        result.put(BusinessUnitEnum.THREE_D, BusinessUnitViewModel.getEmptyInstanceForBu(BusinessUnitEnum.THREE_D));
                                    }

                                    // This runs after THREE_D is inserted so that it also receives
                                    // its KPI list. KPIs are attached only to business units
                                    // already present in the result.
                                    mapKPIToBusinessUnits(
                                            context,
                                            result,
                                            (kpiResponse == null) ? new HashMap<>()
                                                    : kpiResponse.body());

                                    // Thresholds are saved for every business unit in the
                                    // metadata, including units with no devices in the result.
                                    defineThresholds(context, (kpiResponse == null) ? new HashMap<>()
                                            : kpiResponse.body());

                                    return result;
                                }).observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    } else {
                        // Without PrintBeat access no device or metadata calls are made; the map
                        // holds at most THREE_D.
                        Map<BusinessUnitEnum, BusinessUnitViewModel> result = new HashMap<>();

                        if (is3DOrg) {
                            result.put(BusinessUnitEnum.THREE_D, BusinessUnitViewModel.getEmptyInstanceForBu(BusinessUnitEnum.THREE_D));
                        }
                        return Observable.just(result)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Persists the succeed, average and fail percentages for each business unit that defines
     * thresholds. A null map leaves stored thresholds unchanged.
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
     * Attaches the KPI list from metadata to each business unit already in the result. A null
     * metadata map leaves every unit untouched.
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

                            // A KPI without a data field is still listed, with both report and
                            // chart types left as UNKNOWN.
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

                    // This replaces any earlier KPI list; a unit whose metadata has no KPI map
                    // gets an empty list.
                    businessUnitViewModel.setBusinessUnitKpi(businessUnitKpiList);
                }
            }
        }
    }



    /**
     * Groups config devices by business unit and fills each device's id and update flag from the
     * organization devices with the same serial. It also sets the panels and the filter model for
     * each unit.
     */
    private static Map<BusinessUnitEnum, BusinessUnitViewModel> mapDevicesToBusinessUnits(final List<DevicesData.DeviceData> deviceInfo,
                                                                                          final List<DeviceData> deviceData) {

        final Map<BusinessUnitEnum, BusinessUnitViewModel> result = new HashMap<>();

        for (int index = 0; index < deviceData.size(); index++) {

            DeviceData dataItem = deviceData.get(index);
            BusinessUnitEnum businessUnitEnum = BusinessUnitEnum.from(dataItem.getBusinessUnit());

            // Devices whose business unit cannot be resolved are left out of the result entirely.
            if (businessUnitEnum == BusinessUnitEnum.UNKNOWN) {
                continue;
            }

            for (DevicesData.DeviceData infoItem : deviceInfo) {

                String bindDeviceSN = (dataItem.getSerialNumber() == null) ? "" : dataItem.getSerialNumber();
                // A bound serial may carry a model after "!". For example "ABC123!M1" gives serial
                // "ABC123" and model "M1", while "ABC123" alone gives model null, which then
                // matches any model. A null serial becomes "", which split returns as one empty
                // part.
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

                // The update flag is written on every serial match, even when the model differs,
                // so the last serial-only match before the loop stops decides it.
                if (isSerialNumberEquals) {
                    dataItem.setDeviceCanBeUpdated(infoItem.getLinks() != null && infoItem.getLinks().containsKey("update"));
                }

                // The device id is taken only from the first entry matching both serial and model.
                // If none matches, the id stays as it was and the loop runs through every entry.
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

            // Devices are keyed by the raw serial, including any "!model" suffix. The
            // LinkedHashMap keeps first-arrival order, and a repeated serial replaces the earlier
            // device in its original position.
            businessUnitViewModel.getDevices().put(dataItem.getSerialNumber(), dataItem);

            List<Panel> panels = new ArrayList<>();

            // Any business unit not listed here keeps an empty panel list. The order inside each
            // list is the order in which panels are given to the view model.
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

        // Filters are built only after every device has been grouped, so each filter model sees
        // all devices of its business unit in insertion order.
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
     * Emits null when the call fails or the body is empty. The serial number is set only when it
     * is non-empty, so otherwise the model keeps its default.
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

    private static BeatCoinsViewModel parseBeatCoinViewModel(BeatCoinData data) {
        // A response with no coins, no URL or no expiry date is treated as unusable and yields
        // null.
        if (data.getCoins() <= 0 || data.getCoinsURL() == null || data.getCoinsURLExpirationDate() == null) {
            HPLogger.d(TAG, "getBeatCoins returned corrupted response");
            return null;
        }
        BeatCoinsViewModel viewModel = new BeatCoinsViewModel();

        viewModel.setNumberOfBeatCoins(data.getCoins());
        viewModel.setUrl(data.getCoinsURL());


        if (data.getCoinsURLExpirationDate() != null) {
            Date date = HPDateUtils.parseDate(data.getCoinsURLExpirationDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");

            // An expiry date that fails to parse or is already past also yields null, so the
            // caller never receives an expired link.
            if (date != null && !HPDateUtils.isExpired(date)) {
                int numberOfDaysTillExpiry = HPDateUtils.getNumberOfDaysFromToday(date);
                viewModel.setNumberOfDaysTillExpiry(numberOfDaysTillExpiry);
            } else {
                return null;
            }
        }
        return viewModel;
    }

    public static Observable<BeatCoinsViewModel> getInviteBeatCoin() {
        return PrintOSApplication.getApiServicesProvider().getBeatCoinService()
                .getInviteBeatCoinsOnLogin()
                .map(response -> {
                    BeatCoinsViewModel viewModel = null;
                    if (response != null && response.isSuccessful()) {
                        LoginBeatCoinData data = response.body();
                        viewModel = parseLoginBeatCoinViewModel(data);
                        if (viewModel != null) {
                            // The event is sent only when the response produced a usable invite
                            // view model.
                            Analytics.sendEvent("printos user login after invite");
                        }
                    }
                    return viewModel;
                });
    }

    private static BeatCoinsViewModel parseLoginBeatCoinViewModel(LoginBeatCoinData data) {
        // Null coins are checked first because the comparison with 0 unboxes the value.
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

    public static Observable<TodayHistogramViewModel> getPrintVolumeDataPerResolution(HistogramBreakDownRootFragment.HistogramResolution resolution, String siteId) {
        PerformanceTrackingService performanceTrackingService = PrintOSApplication.getApiServicesProvider().getPerformanceTrackingService();
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        // With no current business unit this returns a null observable rather than an empty one,
        // so callers must check for null before subscribing.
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
     * Returns null when the report has no data. Otherwise it returns one item per day, with
     * impressions as the measure.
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
                            // Weights from all unit events that share a happenedOn day are summed
                            // into one bucket, with fractional parts truncated by intValue. For
                            // example, 10.7 and 5.2 on the same day give 10 + 5 = 15.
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

            // Bucket values are chained after sorting with COMPARATOR, so each item's comparison
            // value comes from its neighbour in that order.
            Collections.sort(histogramItems, TodayHistogramViewModel.TodayHistogramItem.COMPARATOR);

            // Each item takes the previous item's actual as its last-week value. For example,
            // actuals 100, 120, 90 become (120, last 100) and (90, last 120) once the first item
            // is dropped.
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
     * Drops every cached response used by the home data loaders, so the next load goes back to the
     * services.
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
     * Drops only the preferences cache used by initBusinessUnits.
     */
    public static void clearPrefCache() {
        ApiCacheUtils.clearApiCache("BU_PREFERENCE_CACHE_PREF_KEY");
    }

    /**
     * Returns the shared array itself, so a change made by a caller is seen by every other caller.
     */
    public static int[] getShiftsColors() {
        return SHIFTS_COLORS;
    }

    /**
     * Emits null unless the call succeeds with a body.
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
     * Groups devices by state category, skipping null devices and devices with no state. Null or
     * empty input gives an empty map, never null, and each list keeps input order.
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
}
