package com.hp.printosmobile.presentation.modules.home;

import android.text.TextUtils;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.DevicesStatisticsData;
import com.hp.printosmobile.data.remote.models.ExtendedStatistics.GeneralData;
import com.hp.printosmobile.data.remote.models.ExtendedStatistics.JobsData;
import com.hp.printosmobile.data.remote.models.ExtendedStatistics.Notifications;
import com.hp.printosmobile.data.remote.models.ExtendedStatistics.PrinterData;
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
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.presentation.modules.shared.DeviceState;
import com.hp.printosmobile.presentation.modules.shared.PrinterState;
import com.hp.printosmobile.utils.HPMathUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * This turns device statistics responses into per-device display data for the home screen.
 */
public class HomeDataManager {

    private static final String TAG;
    /**
     * This is the zone applied to alert timestamps that end in a literal 'Z'.
     */
    public static final TimeZone UTC_TIME_ZONE;

    /**
     * This builds one DeviceExtraData per filter item that has a statistics entry with the same
     * device id, in filter order. Filter items with no match are left out. Every item must be a
     * DeviceFilterViewModel, or the cast throws, and the filter list must not be null.
     */
    private static List<DeviceExtraData> mapDeviceStatisticsDataToDevices(DevicesStatisticsData data, List<FilterItem> deviceIdFilterList) {
        // Null statistics data is treated like an empty statistics list, so the result is an empty
        // list.
        final List<DevicesStatisticsData.DeviceStatistics> deviceStatisticsArrayList = (data == null ? null : data.getDeviceStatistics());
        final List<DeviceExtraData> deviceExtraDataArrayList = new ArrayList<>();

        // The label lets the inner loop jump straight to the next filter item once a device has
        // been matched.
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

                        // Fresh lists are made for each matched device and are always set on it,
                        // even when empty.
                        final List<LFProSupplyModel> lfProSupplyModelList = new ArrayList<>();
                        final List<InkModel> inkModelList = new ArrayList<>();
                        final List<SubstrateModel> substrateModels = new ArrayList<>();
                        final List<JobModel> futureJobModels = new ArrayList<>();
                        final List<JobModel> printingJobModels = new ArrayList<>();
                        final ArrayList<JobModel> printedJobModels = new ArrayList<>();

                        // With no response data, the device is still added, with empty ink,
                        // substrate and job lists.
                        if (responseData != null) {
                            GeneralData generalData = responseData.getGeneralData();
                            // All printer-level data needs the printer data wrapper. Its inner
                            // data may still be null, so each field below is read through a null
                            // guard.
                            if (generalData != null && generalData.getPrinterData() != null) {
                                final PrinterData printerData = generalData.getPrinterData().getData();

                                PrinterData.PrinterInfo printerInfo = (printerData == null ? null : printerData.getPrinterInfo());
                                Notifications notifications = (printerData == null ? null : printerData.getNotifications());
                                List<PrinterData.PrintHead> printHeads = (printerData == null ? null : printerData.getPrintHeads());
                                PrinterData.PrintEngine printEngine = printerData == null ? null : printerData.getPrintEngine();
                                List<DevicesStatisticsData.Calibration> calibrations = printerData == null ? null : printerData.getCalibrations();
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
                                    if (cleaningContainer != null && ((cleaningContainer.getConsumableState() == 4 ||
                                            cleaningContainer.getConsumableState() == 1))) {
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
                                        airflowFilter.setManufacturer(airflowFilter.getManufacturer());

                                        lfProSupplyModelList.add(lfProAirflowFiltersModel);
                                    }

                                    // add condensationCollector.
                                    if (condensationCollector != null && (condensationCollector.getConsumableState() == 4 ||
                                            condensationCollector.getConsumableState() == 1)) {
                                        LFProCondensationCollectorModel lfProCondensationCollectorModel = new LFProCondensationCollectorModel();
                                        lfProCondensationCollectorModel.setLevel(condensationCollector.getLevel());
                                        lfProCondensationCollectorModel.setStatusValue(condensationCollector.getConsumableState());

                                        lfProSupplyModelList.add(lfProCondensationCollectorModel);
                                    }

                                    // The supplies are sorted by the model's own comparator, so
                                    // the order in which they were added above does not matter.
                                    Collections.sort(lfProSupplyModelList, LFProSupplyModel.Companion.getCOMPARATOR());
                                }
                                // This is set whenever printer data exists, even when it is empty
                                // because the preference is off.
                                deviceExtraData.setlFproSupplyModels(lfProSupplyModelList);

                                if (calibrations != null) {
                                    List<DeviceExtraData.Calibration> calibrationList = new ArrayList<>();
                                    for (DevicesStatisticsData.Calibration remoteCalibration : calibrations) {
                                        calibrationList.add(new DeviceExtraData.Calibration(DeviceExtraData.CalibrationStatus.from(remoteCalibration.getStatus()), DeviceExtraData.CalibrationType.from(remoteCalibration.getType())));
                                    }
                                    deviceExtraData.setCalibrations(calibrationList);
                                }
                                if (printerInfo != null) {

                                    // An empty or null device status is shown as an empty string,
                                    // never null.
                                    deviceExtraData.setStateDisplayName(TextUtils.isEmpty(printerInfo.getDeviceStatus()) ? "" : printerInfo.getDeviceStatus());
                                    // An empty status maps to DeviceState.NULL. Otherwise the
                                    // status is upper-cased before the lookup, and the lookup is
                                    // given the neutral colour type.
                                    deviceExtraData.setState(TextUtils.isEmpty(printerInfo.getStatus()) ? DeviceState.NULL : DeviceState.from(printerInfo.getStatus().toUpperCase(), DeviceState.DeviceStateColor.NEUTRAL.getColorType()));
                                    deviceExtraData.setModel(printerInfo.getPrinterModel());
                                    deviceExtraData.setMessage(printerInfo.getStatusMessage());
                                    Date lastUpdatedAt = parseDateWithDifferentFormats(printerInfo.getLastUpdateAt());
                                    deviceExtraData.setLastUpdatedAt(lastUpdatedAt);
                                    deviceExtraData.setServerTimestampUtc(parseDateWithDifferentFormats(printerInfo.getServerTimestampUtc()));

                                    deviceExtraData.setFirmwareVersion(printerInfo.getPrinterFirmwareVersion());
                                    deviceExtraData.setModelNumber(printerInfo.getPrinterProductNumber());
                                    deviceExtraData.setInstallationDate(lastUpdatedAt);
                                    deviceExtraData.setAlertStatus(PrinterState.AlertStatus.getEnum(printerInfo.getAlertsStatus()));
                                    deviceExtraData.setComputedState(PrinterState.PrintBeatDeviceStateDistribution.getEnum(printerInfo.getComputedStatus()));
                                    // When the printer info has no device status, the status from
                                    // the statistics data is used. That data is non-null in this
                                    // branch.
                                    String deviceStatus = printerInfo.getDeviceStatus();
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
                                            // Alert timestamps are tried in order: first with
                                            // milliseconds and a numeric offset, then without
                                            // milliseconds. A null result means the format did not
                                            // match, and the next one is tried.
                                            Date timeStamp = HPDateUtils.parseDate(notificationItem.getTimeStamp(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");

                                            if (timeStamp == null) {
                                                timeStamp = HPDateUtils.parseDate(notificationItem.getTimeStamp(), "yyyy-MM-dd'T'HH:mm:ssZ");
                                            }

                                            // The last fallback reads a literal 'Z' suffix and
                                            // interprets the time in UTC_TIME_ZONE. If all three
                                            // formats fail, the alert keeps a null timestamp.
                                            if (timeStamp == null) {
                                                timeStamp = HPDateUtils.parseDate(notificationItem.getTimeStamp(), "yyyy-MM-dd'T'HH:mm:ss'Z'", UTC_TIME_ZONE);
                                            }

                                            alert.setTimeStamp(timeStamp);
                                            alert.setAlertID(notificationItem.getAlertId());
                                            alerts.add(alert);
                                        }
                                    }
                                    // The alerts list is set, and sorted, even when the
                                    // notification list is null. In that case it is empty.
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
                                        // Warranty expiry is read first as a UTC timestamp with a
                                        // literal 'Z', then as a plain date.
                                        Date expirationDate = HPDateUtils.parseDate(printHeadData.getWarrantyExpirationDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC"));
                                        if (expirationDate == null) {
                                            expirationDate = HPDateUtils.parseDate(printHeadData.getWarrantyExpirationDate(), "yyyy-MM-dd");
                                        }

                                        printHeadModel.setWarrantyExpirationDate(expirationDate);
                                        printHeadModel.setProductName(printHeadData.getProductName());
                                        printHeadModel.setDummy(printHeadData.isDummy());
                                        printHeadModel.setAltered(printHeadData.isAltered());
                                        printHeadModel.setWrong(printHeadData.isWrong());

                                        // Hours are set only for a known unit and a non-null
                                        // value. The value is cut to int before conversion, so
                                        // 12.9 units count as 12.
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
                                            // String.split drops trailing empty tokens but keeps a
                                            // leading one, which is why empty tokens are skipped
                                            // below. For example "C-M-" gives C and M, and "-K"
                                            // gives K. Each token keeps its raw text as the API
                                            // name next to its looked-up enum.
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
                                    Collections.sort(printHeadList, PrintHeadModel.COMPARATOR);
                                    deviceExtraData.setPrintHeadModels(printHeadList);
                                }
                                if (printEngine != null) {
                                    String carriageConfigurationString = printEngine.getCarriageConfiguration();
                                    // The carriage configuration is set only when it is non-empty,
                                    // but the engine data is stored either way.
                                    if (!TextUtils.isEmpty(carriageConfigurationString)) {
                                        deviceExtraData.setPrintHeadConfiguration(PrinterData.CarriageConfiguration.from(carriageConfigurationString));
                                    }
                                    deviceExtraData.setPrintEngineData(printEngine);
                                }
                            }

                            // The stratus id needs only the headers, not printer data, so it is
                            // read outside the printer block.
                            if (generalData != null && generalData.getHeaders() != null && generalData.getHeaders().getStratusDeviceID() != null) {
                                deviceExtraData.setStratusDeviceID(generalData.getHeaders().getStratusDeviceID());
                            }

                            DevicesStatisticsData.InkData inkData = responseData.getInkData();

                            List<DevicesStatisticsData.InkData.InkInfo> remoteInkInfoList = (inkData == null ? null : inkData.getInkInfo());

                            if (remoteInkInfoList != null) {
                                for (DevicesStatisticsData.InkData.InkInfo inkInfo : remoteInkInfoList) {
                                    final InkModel inkModel = new InkModel();
                                    // The mix container is told apart by label "w" in any case
                                    // plus a product name that contains "MIX CONTAINER", which is
                                    // case-sensitive. Without a product name, the label code alone
                                    // picks the enum.
                                    if (inkInfo.getProductName() != null && inkInfo.getConsumableLabelCode().equalsIgnoreCase("w")
                                            && inkInfo.getProductName().contains("MIX CONTAINER")) {
                                        inkModel.setInkEnum(InkModel.InkEnum.IMC);
                                    } else {
                                        InkModel.InkEnum inkEnum = InkModel.InkEnum.from(inkInfo.getConsumableLabelCode());
                                        inkModel.setInkEnum(inkEnum);
                                    }


                                    inkModel.setInkState(InkModel.InkState.from(inkInfo.getMeasuredQuantityState()));
                                    // For the mix container, only the ALMOST_END_OF_LIFE and
                                    // END_OF_LIFE status ids are kept. Any other numeric id is
                                    // stored as 0. Every other ink keeps its parsed id as is.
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
                                    // A missing label code becomes an empty API name, never null.
                                    inkModel.setInkApiName((inkInfo.getConsumableLabelCode() == null) ? "" : inkInfo.getConsumableLabelCode());
                                    // The level goes through a double and is cut toward zero, so
                                    // "42.7" becomes 42, and a null level stays null. Capacity is
                                    // parsed after the level. If capacity fails, or the level is
                                    // unreadable, the error is logged and the capacity stays
                                    // unset.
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
                                for (DevicesStatisticsData.InkData.InkInfo inkInfo : intermediateTanks) {
                                    InkModel.InkEnum inkEnum;
                                    // This is the same mix-container rule as for bottles, but it
                                    // reads the product name without a null check.
                                    if (inkInfo.getConsumableLabelCode().equalsIgnoreCase("w") && inkInfo.getProductName().contains("MIX CONTAINER")) {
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

                                    // There is no null check here. A null or unreadable level
                                    // skips both the level and the capacity. Capacity is cut to
                                    // int here, where the bottle path uses long.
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
                                    // With no matching bottle, the tank is shown under a
                                    // placeholder bottle with unknown state, level 0 and capacity
                                    // 1. The placeholder takes the tank's label code as its API
                                    // name.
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
                                    // When nothing can be parsed, the loaded count falls back to
                                    // 1.
                                    substrateModel.setLoadedSubstratesCount(HPMathUtils.tryParseOrDefault(SubstrateModel.SubstrateMediaFormat.ROLL.getKey(), substrate.getSourceName(), 1));

                                    substrateModel.setUnit(SubstrateModel.SubstrateUnit.from(substrate.getUnit()));
                                    substrateModel.setMediaFormat(SubstrateModel.SubstrateMediaFormat.from(substrate.getMediaFormat()));
                                    // An unreadable or null counter or width is stored as -1
                                    // rather than failing the whole substrate.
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
                                    // The raw counter text is kept as usage even when it could not
                                    // be parsed above.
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

                            if (jobsData != null && jobsData.getQueueInfo() != null) {
                                JobsData.JobTimeInfo remainingPrintingTime = jobsData.getQueueInfo().getRemainingPrintingTime();
                                JobsData.JobTimeInfo timeUntilNextMediaChange = jobsData.getQueueInfo().getTimeUntilNextMediaChange();

                                // Queue info is created only when at least one of the two times is
                                // present. Otherwise the device's queue info is left untouched.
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
                                for (JobsData.FutureJob futureJob : futureJobEntries) {
                                    JobModel jobModel = new JobModel();
                                    jobModel.setJobName(futureJob.getFileName());
                                    jobModel.setJobImageUrl(futureJob.getThumbnailUrl());
                                    jobModel.setProgress(futureJob.getProgress());
                                    jobModel.setEndState(JobModel.EndState.from(futureJob.getJobState()));
                                    jobModel.setPrintMode(futureJob.getPrintMode());
                                    // The job order is set only when the print queue is present.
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
                                    // The remaining time comes from the untyped additional
                                    // properties and is turned into text with String.valueOf. When
                                    // the key is absent, the string "does_not_exist" is stored
                                    // instead. The properties map itself must not be null.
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
                                    // indexOf and lastIndexOf agree only when the string holds no
                                    // "Z" or exactly one, so a single trailing "Z" becomes "+0000"
                                    // and the pattern's ZZZ offset can parse it. For example
                                    // "…T10:15:30Z" becomes "…T10:15:30+0000". A value with two or
                                    // more "Z" characters is left as is. With no "Z", the replace
                                    // changes nothing.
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

                        // Inks are sorted after the intermediate placeholders have been appended,
                        // so the placeholders take their place by the comparator too.
                        Collections.sort(inkModelList, InkModel.COMPARATOR);
                        deviceExtraData.setInkList(inkModelList);
                        deviceExtraData.setSubstrateList(substrateModels);

                        deviceExtraData.setFutureJobs(futureJobModels);
                        deviceExtraData.setPrintedJobs(printedJobModels);
                        deviceExtraData.setPrintingJobs(printingJobModels);

                        // The id is set before the contains check, so any equality based on it
                        // already sees the final value.
                        deviceExtraData.setDeviceId(deviceFilterViewModel.getDeviceId());
                        if (!deviceExtraDataArrayList.contains(deviceExtraData)) //in order to avoid self-duplicating
                            deviceExtraDataArrayList.add(deviceExtraData);

                        // only the first matching statistics entry is used for a device
                        continue iterateAllDevices;
                    }
            }
        }
        return deviceExtraDataArrayList;
    }
}
