package com.hp.printosmobile.presentation.modules.home;
import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.cache.ApiCacheUtils;
import com.hp.printosmobile.data.remote.models.ActualVsTargetData;
import com.hp.printosmobile.data.remote.models.IndigoLiveData;
import com.hp.printosmobile.data.remote.models.LFProModelsData;
import com.hp.printosmobile.data.remote.models.RealtimeActualVsTargetDataV2;
import com.hp.printosmobile.data.remote.models.supportcases.CaseItem;
import com.hp.printosmobile.data.remote.models.supportcases.SupportCasesData;
import com.hp.printosmobile.data.remote.services.RealtimeTrackingService;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.indigolive.IndigoLiveViewModel;
import com.hp.printosmobile.presentation.modules.lastdaysprintvolume.LastDaysPrintVolumeModel;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeviceState;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.PrinterState;
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesDataManager;
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesViewModel;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Response;

import rx.Observable;

public class HomeDataManager {

    /**
     * Builds counts for exactly five states, in the fixed order PRINTING, READY, ERROR,
     * OPTIMIZING, DISCONNECTED. Each missing state gets 0 and any other state is dropped. A null
     * or empty input gives an empty map, not five zeros. Every list in the input must be non-null,
     * since its size is the count.
     */
    public static LinkedHashMap<PrinterState.PrintBeatDeviceStateDistribution, Integer> getFilteredLatexStatesWithCount(HashMap<PrinterState.PrintBeatDeviceStateDistribution, List<DeviceViewModel>> devicesByState) {

        // LinkedHashMap keeps insertion order, which the fixed order of the puts below relies on.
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
     * Emits null instead of a model when the response failed or had no body, so subscribers must
     * handle null.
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
     * A null input gives null. When there are no members, the member list of the result is left
     * unset rather than set to an empty list.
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

    /**
     * Public entry point that delegates to the V2 mapping and shares its rules and return value.
     */
    public static List<DeviceViewModel> mapLFProModelsToDevicesModels(List<LFProModel.LFProDeviceModel> lfProDeviceModels, List<DeviceViewModel> devices) {
        return mapLFProModelsToDevicesModelsV2(lfProDeviceModels, devices);
    }

    /**
     * Updates the given device objects in place and returns the same list, or null (not the input)
     * when either list is null or empty. Every LFPro model is checked against every device, so if
     * two models match one device, the later one in the list wins.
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
                    // The model is the second '!'-separated part of the serial number, so
                    // "SN123!Z6" gives "Z6" and "SN!Z6!x" still gives "Z6". A serial number with
                    // no '!' gives "" and never matches.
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
                        // A device that lacks either statistics or real-time support is shown as
                        // disconnected with the unknown icon and no spinner, whatever state it had
                        // before. The flags are copied to it first either way.
                        if (!lfProDeviceModel.getStatisticsSupported() || !lfProDeviceModel.getRealTimeSupported()) {
                            // This is an alias, not a copy, so every change below lands on the
                            // device that is already in the list.
                            DeviceViewModel deviceDetailViewModel = deviceViewModel;
                            deviceDetailViewModel.setDeviceState(DeviceState.DISCONNECTED);
                            deviceDetailViewModel.getDeviceStateViewModel().
                                    setCategory(PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED);
                            deviceDetailViewModel.getDeviceStateViewModel().setColor(android.R.color.transparent);
                            deviceDetailViewModel.getDeviceStateViewModel().setSpinning(false);
                            deviceDetailViewModel.getDeviceStateViewModel().setIcon(R.drawable.state_unknown);
                            // The "not supported" text takes precedence over the real-time text,
                            // so only one message is ever set. A device that supports statistics
                            // but not real time gets the real-time message.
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
     * With no device id, the currently selected filter devices are used.
     */
    public static Observable<SupportCasesViewModel> getSupportCasesData() {
        return getSupportCasesData(null);
    }

    /**
     * With a device id, only that device is queried. Otherwise the ids of the currently selected
     * filter devices are used, and the list is empty when there is no business unit, filter model
     * or selection.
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
                    // A failed or missing response maps to null rather than an error.
                    if (caseItemResponse != null && caseItemResponse.isSuccessful()) {
                        return parseSupportCaseData(caseItemResponse.body());
                    }
                    return null;
                });
    }

    /**
     * Builds the device ids by the same rule as getSupportCasesData, but queries historical cases
     * instead.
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
     * Items without both a CRM part and case entries are skipped. CLOSED cases go to the closed
     * list and every other status goes to the open list. A null case list still yields a model
     * with two empty lists; only null data yields null.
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
                            // When the CRM creation date is missing or unparsable, the item's own
                            // creation time is used instead.
                            createDate = SupportCasesDataManager.parseDate(caseItem.getCreatedAt());
                        }
                        Date modifiedDate = SupportCasesDataManager.parseDate(caseItem.getCrm().getCaseModifiedAt());
                        if (modifiedDate == null) {
                            // When there is no modified date, it falls back to the creation date,
                            // which may itself be null.
                            modifiedDate = createDate;
                        }
                        singleSupportCaseViewModel.setCreateDate(createDate);
                        singleSupportCaseViewModel.setModifiedDate(modifiedDate);
                        if (businessUnitViewModel != null && businessUnitViewModel.getFilterModel() != null) {
                            List<FilterItem> devices = businessUnitViewModel.getFilterModel().getSelectedDevices();
                            // The device name comes from the currently selected filter devices. If
                            // several entries share the id, the last one wins, and a case whose
                            // device is not selected keeps no name.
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

        // Both lists use the same comparator, so open and closed cases are sorted by the same
        // rule.
        Collections.sort(openCasesList, SupportCasesViewModel.supportCasesViewModelComparator);
        Collections.sort(closedCasesList, SupportCasesViewModel.supportCasesViewModelComparator);

        SupportCasesViewModel supportCasesViewModel = new SupportCasesViewModel();
        supportCasesViewModel.setOpenCases(openCasesList);
        supportCasesViewModel.setClosedCases(closedCasesList);
        return supportCasesViewModel;
    }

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
     * Returns null unless the content has a non-empty link. A missing segment or session title
     * becomes "", and a missing webinar number becomes 0.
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

    public static Observable<LastDaysPrintVolumeModel> getLastDaysPrintVolume(
            BusinessUnitViewModel businessUnitViewModel, String tzOffsetString, boolean hasShifts) {
        RealtimeTrackingService realtimeTrackingService = PrintOSApplication.getApiServicesProvider().getRealtimeTrackingService();
        // Both the business unit and its filter model are dereferenced here and must be non-null.
        // The serial numbers of the filtered devices act as the device ids.
        List<String> deviceIds = businessUnitViewModel.getFilterModel().getSerialNumbers();
        String measurementUnit = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUnitSystem().name();
        return realtimeTrackingService.
                getActualVsTargetDataV2(
                        businessUnitViewModel.getBusinessUnit().getName(),
                        deviceIds, "Print Volume",
                        "PrintedImpressions",
                        String.valueOf(6),
                        hasShifts,
                        measurementUnit,
                        false,
                        tzOffsetString)
                .map(HomeDataManager::parseLastDaysPrintVolumeResponse);
    }

    /**
     * Returns null on an unsuccessful response, an empty body, or missing days. Days that lack
     * data or shift data are skipped, so there can be fewer entries than days. A missing sheet
     * count or actual value becomes 0.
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
                    // The 'z' in the pattern expects a time zone in the presented date.
                    Date timestamp = HPDateUtils.parseDate(day.getShiftData().getPresentedDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSz");
                    entries.add(new LastDaysPrintVolumeModel.LastDayPrintVolumeEntryModel(timestamp, day.getData() == null || day.getData().getSheets() == null ? 0 : day.getData().getSheets().intValue(), day.getActual() == null ? 0 : day.getActual().intValue()));
                }
                return new LastDaysPrintVolumeModel(entries);
            }
        }
        return null;
    }
}
