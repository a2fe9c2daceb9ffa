/*
 * A serializable bag of one printer's statistics, filled through setters and read through getters,
 * with two derived views over its lists. getFilteredPrintingJobs narrows printingJobs to the jobs
 * worth showing, and getCalibrationsAtRisks reduces calibrations to the distinct at-risk kinds.
 * Both read the lists as they stand when called, so they reflect whatever the setters last stored.
 * The nested enums turn strings into constants without throwing, and the nested classes implement
 * Serializable so they can travel inside this object.
 */
package com.hp.printosmobile.presentation.modules.shared;

import com.hp.printosmobile.data.remote.models.ExtendedStatistics.PrinterData;
import com.hp.printosmobile.presentation.modules.devicedetails.AlertsModel;
import com.hp.printosmobile.presentation.modules.devicedetails.InkModel;
import com.hp.printosmobile.presentation.modules.devicedetails.JobModel;
import com.hp.printosmobile.presentation.modules.devicedetails.PrintHeadModel;
import com.hp.printosmobile.presentation.modules.devicedetails.SubstrateModel;
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProSupplyModel;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What the statistics of a Latex printer add to its device: state as the printer reports it,
 * printer info, alerts, print heads, inks, substrates, other supplies, calibrations and jobs.
 */
public class DeviceExtraData implements Serializable {
    /**
     * The identifiers are independent strings. No setter checks that serialNumber, deviceId and
     * stratusDeviceID name the same printer.
     */
    private String serialNumber;
    private String deviceId;
    private String name;
    private String stratusDeviceID;
    /**
     * state holds a DeviceState, while stateDisplayName, status and message hold text. Setting one
     * never updates the others.
     */
    private DeviceState state;
    private String stateDisplayName;
    private String status;
    private String message;
    private String frontPanelMessage;
    private String model;
    private String modelNumber;
    private String firmwareVersion;
    /**
     * These are three separate timestamps, each null until set. Nothing here compares them or
     * adjusts their time zone.
     */
    private Date installationDate;
    private Date lastUpdatedAt;
    private Date serverTimestampUtc;
    /**
     * These are classifications whose types live in PrinterState. They are stored as given and are
     * not derived from state.
     */
    private PrinterState.AlertStatus alertStatus;
    private PrinterState.PrintBeatDeviceStateDistribution computedState;
    private PrinterState.DeviceStatus deviceStatus;
    /**
     * The setters keep the caller's list itself, not a copy, so later changes to that list show
     * through the getters. Every list is null until set.
     */
    private List<AlertsModel> alerts;
    private List<PrintHeadModel> printHeadModels;
    private List<InkModel> inkList;
    private List<SubstrateModel> substrateList;
    /**
     * Read by getlFproSupplyModels and written by setlFproSupplyModels, which sits at the end of
     * the accessors.
     */
    private List<LFProSupplyModel> lFproSupplyModels;
    private List<Calibration> calibrations;
    /**
     * Written by setPrintHeadConfiguration and read by getCarriageConfiguration; the two
     * differently named accessors share this one field.
     */
    private PrinterData.CarriageConfiguration printHeadConfiguration;
    private PrinterData.PrintEngine printEngineData;
    private QueueInfo queueInfo;
    /**
     * The three job lists are kept apart, and only printingJobs feeds getFilteredPrintingJobs.
     */
    private List<JobModel> futureJobs;
    private List<JobModel> printingJobs;
    private List<JobModel> printedJobs;


    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStratusDeviceID() {
        return stratusDeviceID;
    }

    public void setStratusDeviceID(String stratusDeviceID) {
        this.stratusDeviceID = stratusDeviceID;
    }

    public DeviceState getState() {
        return state;
    }

    public void setState(DeviceState state) {
        this.state = state;
    }

    public String getStateDisplayName() {
        return stateDisplayName;
    }

    public void setStateDisplayName(String stateDisplayName) {
        this.stateDisplayName = stateDisplayName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFrontPanelMessage() {
        return frontPanelMessage;
    }

    public void setFrontPanelMessage(String frontPanelMessage) {
        this.frontPanelMessage = frontPanelMessage;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public Date getInstallationDate() {
        return installationDate;
    }

    public void setInstallationDate(Date installationDate) {
        this.installationDate = installationDate;
    }

    public Date getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    public void setLastUpdatedAt(Date lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }

    public Date getServerTimestampUtc() {
        return serverTimestampUtc;
    }

    public void setServerTimestampUtc(Date serverTimestampUtc) {
        this.serverTimestampUtc = serverTimestampUtc;
    }

    public PrinterState.AlertStatus getAlertStatus() {
        return alertStatus;
    }

    public void setAlertStatus(PrinterState.AlertStatus alertStatus) {
        this.alertStatus = alertStatus;
    }

    public PrinterState.PrintBeatDeviceStateDistribution getComputedState() {
        return computedState;
    }

    public void setComputedState(PrinterState.PrintBeatDeviceStateDistribution computedState) {
        this.computedState = computedState;
    }

    public PrinterState.DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(PrinterState.DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public List<AlertsModel> getAlerts() {
        return alerts;
    }

    public void setAlerts(List<AlertsModel> alerts) {
        this.alerts = alerts;
    }

    public List<PrintHeadModel> getPrintHeadModels() {
        return printHeadModels;
    }

    public void setPrintHeadModels(List<PrintHeadModel> printHeadModels) {
        this.printHeadModels = printHeadModels;
    }

    public List<InkModel> getInkList() {
        return inkList;
    }

    public void setInkList(List<InkModel> inkList) {
        this.inkList = inkList;
    }

    public List<SubstrateModel> getSubstrateList() {
        return substrateList;
    }

    public void setSubstrateList(List<SubstrateModel> substrateList) {
        this.substrateList = substrateList;
    }

    public List<LFProSupplyModel> getlFproSupplyModels() {
        return lFproSupplyModels;
    }

    public List<Calibration> getCalibrations() {
        return calibrations;
    }

    public void setCalibrations(List<Calibration> calibrations) {
        this.calibrations = calibrations;
    }

    public PrinterData.CarriageConfiguration getCarriageConfiguration() {
        return printHeadConfiguration;
    }

    public void setPrintHeadConfiguration(PrinterData.CarriageConfiguration printHeadConfiguration) {
        this.printHeadConfiguration = printHeadConfiguration;
    }

    public PrinterData.PrintEngine getPrintEngineData() {
        return printEngineData;
    }

    public void setPrintEngineData(PrinterData.PrintEngine printEngineData) {
        this.printEngineData = printEngineData;
    }

    public QueueInfo getQueueInfo() {
        return queueInfo;
    }

    public void setQueueInfo(QueueInfo queueInfo) {
        this.queueInfo = queueInfo;
    }

    public List<JobModel> getFutureJobs() {
        return futureJobs;
    }

    public void setFutureJobs(List<JobModel> futureJobs) {
        this.futureJobs = futureJobs;
    }

    public List<JobModel> getPrintingJobs() {
        return printingJobs;
    }

    public void setPrintingJobs(List<JobModel> printingJobs) {
        this.printingJobs = printingJobs;
    }

    public List<JobModel> getPrintedJobs() {
        return printedJobs;
    }

    public void setPrintedJobs(List<JobModel> printedJobs) {
        this.printedJobs = printedJobs;
    }

    public void setlFproSupplyModels(List<LFProSupplyModel> lFproSupplyModels) {
        this.lFproSupplyModels = lFproSupplyModels;
    }

    /**
     * The printing jobs without the printer's own routines.
     */
    public List<JobModel> getFilteredPrintingJobs() {
        // A null list stays null rather than becoming empty, so callers can still tell unreported
        // jobs from a list with nothing left after filtering.
        if (printingJobs == null) {
            return null;
        }
        // A fresh list is built on each call, so editing it leaves printingJobs untouched. For
        // [routine, A, null, B] the result is [A, B], kept in the original order.
        List<JobModel> filtered = new ArrayList<>();
        for (JobModel job : printingJobs) {
            // Null entries are dropped along with routines, so isPrinterRoutine is only called on
            // real jobs.
            if (job != null && !job.isPrinterRoutine()) {
                filtered.add(job);
            }
        }
        return filtered;
    }

    /**
     * The kinds of calibration whose status puts print quality at risk, each once.
     */
    public List<CalibrationType> getCalibrationsAtRisks() {
        // Never null: an absent calibrations list gives an empty result.
        List<CalibrationType> atRisk = new ArrayList<>();
        if (calibrations != null) {
            for (Calibration calibration : calibrations) {
                // A calibration counts only when its status is exactly AT_RISK and it has a type;
                // contains keeps each type once, in order of first appearance. Example: (AT_RISK,
                // CLC), (OK, ALIGNMENT), (AT_RISK, CLC), (AT_RISK, ALIGNMENT) yields [CLC,
                // ALIGNMENT].
                if (calibration.getStatus() == CalibrationStatus.AT_RISK && calibration.getType() != null
                        && !atRisk.contains(calibration.getType())) {
                    atRisk.add(calibration.getType());
                }
            }
        }
        return atRisk;
    }

    /**
     * A calibration the printer runs for a substrate.
     */
    public enum CalibrationType {
        /**
         * In at-risk results these constants come in first-seen order, not in declaration order.
         */
        CLC, ALIGNMENT;

        /**
         * By name ignoring case; null when unknown.
         */
        public static CalibrationType from(String type) {
            // The name must match exactly apart from case, with no trimming: "Alignment" gives
            // ALIGNMENT but " clc" gives null. A null type also gives null, since
            // equalsIgnoreCase(null) is false.
            for (CalibrationType calibrationType : values()) {
                if (calibrationType.name().equalsIgnoreCase(type)) {
                    return calibrationType;
                }
            }
            // Callers get null for any unmatched text and must check it before use, unlike
            // CalibrationStatus.from, which falls back to a constant.
            return null;
        }
    }

    /**
     * How a calibration stands.
     */
    public enum CalibrationStatus {
        /**
         * UNKNOWN doubles as the fallback of from, so it covers both an unmatched string and a
         * status given as unknown.
         */
        OK, AT_RISK, UNKNOWN;

        /**
         * By name ignoring case ("at risk" and "at_risk" alike); UNKNOWN otherwise.
         */
        public static CalibrationStatus from(String status) {
            if (status != null) {
                // The text is trimmed first, then each space becomes an underscore: " At Risk "
                // becomes "At_Risk" and matches AT_RISK. Only spaces are mapped, so "at-risk" or a
                // doubled space ("at__risk") falls through to UNKNOWN.
                String key = status.trim().replace(' ', '_');
                for (CalibrationStatus calibrationStatus : values()) {
                    if (calibrationStatus.name().equalsIgnoreCase(key)) {
                        return calibrationStatus;
                    }
                }
            }
            // Never null, so getCalibrationsAtRisks can compare statuses with == without a null
            // check. Null input also lands here.
            return UNKNOWN;
        }
    }

    /**
     * One calibration of a substrate and its status.
     */
    public static class Calibration implements Serializable {
        private CalibrationStatus status;
        private CalibrationType type;

        /**
         * Both values are stored as given and may be null: a null status just fails the AT_RISK
         * test, and a null type is skipped there. There are no setters, so a calibration is fixed
         * once built.
         */
        public Calibration(CalibrationStatus status, CalibrationType type) {
            this.status = status;
            this.type = type;
        }

        public CalibrationStatus getStatus() {
            return status;
        }

        public CalibrationType getType() {
            return type;
        }
    }

    /**
     * A time the printer reports, with its units.
     */
    public static class JobTimeInfo implements Serializable {
        private String units;
        private Float value;

        /**
         * units is free text and value may be null. Nothing converts or checks either, so the
         * number means nothing without the units stored beside it.
         */
        public JobTimeInfo(String units, Float value) {
            this.units = units;
            this.value = value;
        }

        public String getUnits() {
            return units;
        }

        public Float getValue() {
            return value;
        }
    }

    /**
     * The printer's queue: printing time left and time until the next media change.
     */
    public static class QueueInfo implements Serializable {
        /**
         * There are no constructor arguments, so both times are null until their setters run, and
         * either may be missing independently.
         */
        private JobTimeInfo remainingPrintingTime;
        private JobTimeInfo timeUntilNextMediaChange;


        public JobTimeInfo getRemainingPrintingTime() {
            return remainingPrintingTime;
        }

        public void setRemainingPrintingTime(JobTimeInfo remainingPrintingTime) {
            this.remainingPrintingTime = remainingPrintingTime;
        }

        public JobTimeInfo getTimeUntilNextMediaChange() {
            return timeUntilNextMediaChange;
        }

        public void setTimeUntilNextMediaChange(JobTimeInfo timeUntilNextMediaChange) {
            this.timeUntilNextMediaChange = timeUntilNextMediaChange;
        }
    }

    /**
     * The printing and future jobs of one printer, with the server time they were read at.
     */
    public static class PrintingJobsModel implements Serializable {
        private List<JobModel> printingJobs;
        private List<JobModel> futureJobs;
        /**
         * Kept as the raw string and never parsed here, so its format is whatever the caller
         * stored.
         */
        private String serverTime;


        public List<JobModel> getPrintingJobs() {
            return printingJobs;
        }

        public void setPrintingJobs(List<JobModel> printingJobs) {
            this.printingJobs = printingJobs;
        }

        public List<JobModel> getFutureJobs() {
            return futureJobs;
        }

        public void setFutureJobs(List<JobModel> futureJobs) {
            this.futureJobs = futureJobs;
        }

        public String getServerTime() {
            return serverTime;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }
    }
}
