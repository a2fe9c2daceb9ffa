package com.hp.printosmobile.presentation.modules.home;

import android.content.Context;
import android.text.TextUtils;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.DeviceData;
import com.hp.printosmobile.data.remote.models.DevicesStatisticsData;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.data.remote.models.PrintVolumeData;
import com.hp.printosmobile.data.remote.models.TargetData;
import com.hp.printosmobile.presentation.modules.filters.DeviceFilterViewModel;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.filters.SiteViewModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.ProductionViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.presentation.modules.shared.DeviceLastUpdateType;
import com.hp.printosmobile.presentation.modules.shared.DeviceState;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils;
import com.hp.printosmobile.presentation.modules.shared.MaintenanceState;
import com.hp.printosmobile.presentation.modules.shared.Unit;
import com.hp.printosmobile.presentation.modules.today.TodayViewModel;
import com.hp.printosmobile.presentation.modules.tooltip.TodayInfoTooltipViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPScoreUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns API print-volume, target and device data into the home dashboard view models.
 */
public class HomeDataManager {

    /**
     * Zone used to read and rewrite the LFP last-update time.
     */
    public static final TimeZone UTC_TIME_ZONE;

    /**
     * Maps one business unit's print-volume and target lists to the dashboard models. The entry
     * named "selected" fills the site totals in TodayViewModel. Every other entry becomes a
     * DeviceViewModel, looked up in businessUnitViewModel.getDevices() by its device field.
     * Devices without real-time support are appended afterwards, unless press info is anonymized.
     * The result always carries both models, even when nothing was mapped.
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
        TimeUnit minimalQueuedJobDurationTimeUnit = null;
        // This start value is never compared, because the unit stays null until a device with
        // queued jobs is seen. If no device has any queued jobs, the production model receives
        // Integer.MAX_VALUE with a null unit.
        long minimalQueuedJobDuration = Integer.MAX_VALUE;
        int numberOfCurrentlyPrintingPresses = 0;

        // All four inputs must be present and the device map non-empty; otherwise no entry is
        // mapped, and only the non-real-time devices below are added.
        if (businessUnitViewModel.getDevices() != null && !businessUnitViewModel.getDevices().values().isEmpty() && data != null && targetDataList != null) {
            for (PrintVolumeData deviceData : data) {
                TargetData targetData = null;
                // Targets are matched to the entry case-insensitively, and the first match wins.
                // With no match, targetData stays null and the target values are left unset.
                for (TargetData targetDataItem : targetDataList) {
                    if (targetDataItem.getIntraDailyTarget().getDevice().equalsIgnoreCase(deviceData.getDevice())) {
                        targetData = targetDataItem;
                        break;
                    }
                }

                // The "selected" entry holds the totals for the selected devices and is matched
                // ignoring case.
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

                    // setBusinessUnitViewModel is called on todayViewModel only at the end of this
                    // method. Unless the constructor sets it, UNKNOWN is passed here. The color
                    // compares the selected volume with the intra-daily target, which stays unset
                    // when no target matched.
                    int infoColor = HPScoreUtils.getProgressColor(context,
                            todayViewModel.getBusinessUnitViewModel() == null ? BusinessUnitEnum.UNKNOWN : todayViewModel.getBusinessUnitViewModel().getBusinessUnit(),
                            todayViewModel.getPrintVolumeValue(),
                            todayViewModel.getPrintVolumeIntraDailyTargetValue(), false);

                    List<TodayViewModel.Impression> valueImpressions = new ArrayList<>();
                    // getValues() must not be null here. Each value goes both to the chart list
                    // and to a tooltip row. The tooltip truncates to int before localizing, so
                    // 12.7 shows as 12.
                    for (PrintVolumeData.ImpressionValue v : deviceData.getValues()) {
                        valueImpressions.add(new TodayViewModel.Impression(v.getName(), v.getValue().doubleValue()));
                        TodayInfoTooltipViewModel.InfoItemViewModel itemViewModel =
                                new TodayInfoTooltipViewModel.InfoItemViewModel(v.getName(), HPLocaleUtils.getLocalizedValue(v.getValue().intValue()), infoColor);
                        infoTooltipViewModel.getImpressionsList().add(itemViewModel);
                    }

                    PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance(context).getUnitSystem();
                    if (deviceData.getLitersConsumed() != null) {
                        String unitText = context.getString(Unit.LITERS_CONSUMED.getUnitTextResourceId(unitSystem, Unit.UnitStyle.DEFAULT));
                        TodayInfoTooltipViewModel.InfoItemViewModel itemViewModel =
                                new TodayInfoTooltipViewModel.InfoItemViewModel(unitText, HPLocaleUtils.getDecimalString(deviceData.getLitersConsumed().doubleValue(), true, 2), infoColor);
                        infoTooltipViewModel.getPrintedList().add(itemViewModel);
                    }

                    if (deviceData.getSheets() != null) {
                        // Indigo labels the row "sheets" and formats the value with
                        // getPrintedValue. Other units show the raw number from String.valueOf.
                        String unitText = context.getString(businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS ? R.string.sheets : R.string.sheets_printed);
                        String sheetsValue = businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS ? DevicesUtils.getPrintedValue(deviceData.getSheets().intValue()) : String.valueOf(deviceData.getSheets());
                        TodayInfoTooltipViewModel.InfoItemViewModel itemViewModel =
                                new TodayInfoTooltipViewModel.InfoItemViewModel(unitText, sheetsValue, infoColor);
                        itemViewModel.setImpressionType(deviceData.getImpressionType());
                        infoTooltipViewModel.getPrintedList().add(itemViewModel);
                    }
                    // -1 stands for a missing count, distinct from a real zero; the same rule
                    // applies to meters and square meters below.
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
                        // Only the tooltip rows are sorted by name; the chart list keeps the order
                        // the server sent.
                        Collections.sort(infoTooltipViewModel.getImpressionsList(), TodayInfoTooltipViewModel.NAME_COMPARATOR);
                    }
                    // Latex printers never show the info button, even when rows exist.
                    boolean showLitersInfoButton = businessUnitViewModel.getBusinessUnit() != BusinessUnitEnum.LATEX_PRINTER && (!infoTooltipViewModel.getImpressionsList().isEmpty() || !infoTooltipViewModel.getPrintedList().isEmpty());
                    infoTooltipViewModel.setHasInfo(showLitersInfoButton);
                    todayViewModel.setImpressionType(deviceData.getImpressionType());
                } else {
                    DeviceViewModel deviceViewModel = new DeviceViewModel();
                    DeviceData mappedDeviceData = businessUnitViewModel.getDevices().get(deviceData.getDevice());
                    List<DeviceViewModel.Job> queuedJobs = new ArrayList<>();
                    TimeUnit minimalDurationUnit = null;
                    // This start value is never compared: minimalDurationUnit is null until the
                    // first job, and the null check above replaces both values then.
                    long minimalDurationValue = Integer.MIN_VALUE;
                    if (deviceData.getNextTenJobs() != null) {
                        for (PrintVolumeData.Job job : deviceData.getNextTenJobs()) {
                            DeviceViewModel.Job jobViewModel = new DeviceViewModel.Job();
                            jobViewModel.setIndex(job.getIndex());
                            jobViewModel.setName(job.getJobName());
                            // A missing time-to-complete counts as 0 seconds, so such a job always
                            // becomes the device minimum.
                            int durationInt = job.getTimeToComplete() == null ? 0 : job.getTimeToComplete().getDuration();
                            TimeUnit durationUnit = TimeUnit.SECONDS;
                            // The unit string must be a TimeUnit constant name such as "MINUTES".
                            // Any other name throws IllegalArgumentException, and the job keeps
                            // the SECONDS default.
                            try {
                                durationUnit = job.getTimeToComplete() == null || job.getTimeToComplete().getUnit() == null ? TimeUnit.SECONDS : TimeUnit.valueOf(job.getTimeToComplete().getUnit());
                            } catch (Exception e) {
                                //ignore
                            }
                            jobViewModel.setDuration(durationInt);
                            jobViewModel.setTimeUnit(durationUnit);
                            // Durations are compared in milliseconds so jobs in different units
                            // can be ranked. For example, 90 SECONDS (90000 ms) beats 2 MINUTES
                            // (120000 ms). The strict ">" keeps the earlier job on a tie.
                            if (minimalDurationUnit == null || minimalDurationUnit.toMillis(minimalDurationValue) > durationUnit.toMillis(durationInt)) {
                                minimalDurationValue = durationInt;
                                minimalDurationUnit = durationUnit;
                            }
                            queuedJobs.add(jobViewModel);
                        }
                    }
                    // A device without queued jobs gets duration 0 and a null unit.
                    deviceViewModel.setMinQueuedJobDuration(minimalDurationUnit == null ? 0 : minimalDurationValue);
                    deviceViewModel.setMinQueuedJobDurationTimeUnit(minimalDurationUnit);

                    // Keep the shortest queued job duration over all devices
                    if (minimalDurationUnit != null && (minimalQueuedJobDurationTimeUnit == null || minimalQueuedJobDurationTimeUnit.toMillis(minimalQueuedJobDuration) > minimalDurationUnit.toMillis(minimalDurationValue))) {
                        minimalQueuedJobDuration = minimalDurationValue;
                        minimalQueuedJobDurationTimeUnit = minimalDurationUnit;
                    }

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

                    // A null inShift counts as in shift. When out of shift, this message replaces
                    // any device message set above and carries no message id.
                    boolean inShift = deviceData.getInShift() == null || deviceData.getInShift();
                    if (!inShift) {
                        DeviceViewModel.Message message = new DeviceViewModel.Message();
                        String formatMessage = context.getString(businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER ? R.string.printer_message_currently_not_in_active_shift : R.string.press_message_currently_not_in_active_shift);
                        message.setMsg(formatMessage);
                        deviceViewModel.setMessage(message);
                    }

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
                        // Adds a number to the rule above. An input of 10:00:00.000+0200 becomes
                        // 08:00:00 in UTC, and the Date returned then reads 08:00 in the default
                        // zone. So the UTC clock time is shown as if it were local time.
                        Date lastUpdateDate = HPDateUtils.parseDate(lastUpdate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", UTC_TIME_ZONE);
                        String stringDate = HPDateUtils.formatDate(lastUpdateDate, "yyyy-MM-dd HH:mm:ss", UTC_TIME_ZONE);
                        lastUpdateDate = HPDateUtils.parseDate(stringDate, "yyyy-MM-dd HH:mm:ss");
                        deviceViewModel.setLastUpdateTime(lastUpdateDate);
                    }

                    // This reads the time set just above, which is null when there was no LFP
                    // update string.
                    deviceViewModel.setDeviceLastUpdateType(DeviceLastUpdateType.from(deviceViewModel.getLastUpdateTime(), businessUnitViewModel.getBusinessUnit(), false));

                    PrintVolumeData.PressState pressState = deviceData.getPressState();
                    // A null warranty flag counts as under warranty.
                    boolean isUnderWarranty = deviceData.isUnderWarranty() == null || deviceData.isUnderWarranty();
                    // With no press state, Latex printers get the NULL state in the neutral color
                    // and every other unit gets UNW. Otherwise the server's state and color
                    // decide.
                    DeviceState deviceState = pressState == null ? businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER ? DeviceState.from(DeviceState.NULL.getState(), DeviceState.DeviceStateColor.NEUTRAL.getColorType()) : DeviceState.UNW : DeviceState.from(pressState.getState(), pressState.getColor());

                    deviceViewModel.setSortPosition(mappedDeviceData.getSortPosition());
                    deviceViewModel.setDeviceState(deviceState);
                    // The display name is the raw server state string, or empty when there is
                    // none.
                    deviceViewModel.setDeviceStateDisplayName(pressState != null && !TextUtils.isEmpty(pressState.getState()) ? pressState.getState() : "");
                    MaintenanceState maintenanceState = MaintenanceState.from(deviceData.getMaintenanceState());
                    deviceViewModel.setMaintenanceState(maintenanceState);
                    deviceViewModel.setUnderWarranty(isUnderWarranty);
                    PrintVolumeData.TimeToDone timeToDone = deviceData.getTimeToDone();
                    // With no time-to-done, the duration is -1 and the unit is null.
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
                    // -1 marks a missing value for printed jobs, sheets, meters and square meters.
                    deviceViewModel.setPrintedJobs(deviceData.getPrintedJobs() == null ? -1 : deviceData.getPrintedJobs().intValue());
                    deviceViewModel.setSheets(deviceData.getSheets() == null ? -1 : deviceData.getSheets().intValue());
                    deviceViewModel.setMeters(deviceData.getMeters() == null ? -1 : deviceData.getMeters());
                    deviceViewModel.setMetersSquare(deviceData.getSquareMeters() == null ? -1 : deviceData.getSquareMeters());
                    deviceViewModel.setLitersConsumed(deviceData.getLitersConsumed());
                    deviceViewModel.setCurrentJob(deviceData.getCurrentJob());
                    deviceViewModel.setCurrentJobProgress(deviceData.getCurrentJobProgress());
                    // The serial number is matched case-insensitively. The version is empty when
                    // there is no list or no match.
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

                    // Missing printed-job counts (-1) are left out of the total. Jobs in queue
                    // default to 0 above, so they are always added.
                    if (deviceViewModel.getPrintedJobs() > -1) {
                        productionViewModel.setJobsCompleted(productionViewModel.getJobsCompleted() + deviceViewModel.getPrintedJobs());
                    }
                    productionViewModel.setJobsInQueue(productionViewModel.getJobsInQueue() + deviceViewModel.getJobsInQueue());
                    productionViewModel.setHasCompletedJobs(productionViewModel.isHasCompletedJobs() || !completedJobs.isEmpty());

                    if (targetData != null) {
                        deviceViewModel.setPrintVolumeShiftTargetValue(targetData.getShiftTarget().getValue());
                        deviceViewModel.setPrintVolumeIntraDailyTargetValue(targetData.getIntraDailyTarget().getValue());
                    }
                    // A device with a null count gets 0. A device absent from the map keeps
                    // whatever count DeviceViewModel starts with.
                    if (timeToCompleteTargetsMap != null && timeToCompleteTargetsMap.containsKey(mappedDeviceData.getSerialNumber())) {
                        Integer printAttempts = timeToCompleteTargetsMap.get(mappedDeviceData.getSerialNumber());
                        deviceViewModel.setPrintAttemptCount(printAttempts == null ? 0 : printAttempts);
                    }

                    deviceViewModel.setBusinessUnitEnum(businessUnitViewModel.getBusinessUnit());
                    // Only real-time devices are counted; the devices added below are always UNW.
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
                    // This map is looked up by serial number here, while the loop above uses the
                    // print-volume device field. With no entry, the message and sort position stay
                    // unset.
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

        // Null counts add 0. The total covers every map entry, including devices that had no
        // print-volume entry.
        if (timeToCompleteTargetsMap != null) {
            int totalAttemptsCount = 0;
            for (Integer deviceAttempts : timeToCompleteTargetsMap.values()) {
                totalAttemptsCount += deviceAttempts == null ? 0 : deviceAttempts;
            }
            productionViewModel.setTotalPrintAttempts(totalAttemptsCount);
        }

        // When no device had queued jobs, these are Integer.MAX_VALUE and null.
        productionViewModel.setQueuedJobMinDuration(minimalQueuedJobDuration);
        productionViewModel.setQueuedJobMinDurationTimeUnit(minimalQueuedJobDurationTimeUnit);
        productionViewModel.setNumberOfCurrentlyPrintingPresses(numberOfCurrentlyPrintingPresses);
        todayViewModel.setDeviceViewModels(deviceViewModels);

        PrintBeatDashboardViewModel result = new PrintBeatDashboardViewModel();
        todayViewModel.setSiteViewModel(siteViewModel);
        todayViewModel.setBusinessUnitViewModel(businessUnitViewModel);
        // The cast drops any fraction. Without a "selected" entry, the print volume keeps its
        // default.
        productionViewModel.setPrinted((int)todayViewModel.getPrintVolumeValue());
        productionViewModel.setPrintedUnit(todayViewModel.getImpressionType());
        result.setTodayViewModel(todayViewModel);
        result.setProductionViewModel(productionViewModel);

        return result;
    }

    /**
     * Returns the value of the first entry whose key equals the serial number, ignoring case.
     * Returns "" for a null or empty list, an empty serial number, or no match.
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
     * Requests statistics for all site device ids, but maps them against only the selected
     * devices. Retrofit's body() is null for an unsuccessful response, and that null is passed to
     * the mapper as is.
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

}
