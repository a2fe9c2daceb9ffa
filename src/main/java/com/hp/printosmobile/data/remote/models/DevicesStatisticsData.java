/*
 * Jackson binds the statistics response into a tree. The top-level list holds one DeviceStatistics
 * per device, and each holds a Data whose sections are GeneralData and JobsData from the
 * ExtendedStatistics package plus the ink, substrate and job types nested here. No field carries
 * @JsonProperty, so each JSON key must match the bean name Jackson derives from the public getters
 * and setters. Unknown keys are skipped at every level. Any section missing from the response
 * stays null, so a path such as getData().getInkData().getInkInfo() needs a null check at each
 * step.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.hp.printosmobile.data.remote.models.ExtendedStatistics.GeneralData;
import com.hp.printosmobile.data.remote.models.ExtendedStatistics.JobsData;
import java.io.Serializable;
import java.util.List;

/**
 * The latest statistics of the site's Latex printers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DevicesStatisticsData {
    /**
     * Null when the response has no deviceStatistics key. Entries are not keyed by device, so
     * finding one device means scanning the list for its deviceId, and the list keeps the order it
     * arrived in.
     */
    private List<DeviceStatistics> deviceStatistics;


    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DeviceStatistics> getDeviceStatistics() {
        return deviceStatistics;
    }

    public void setDeviceStatistics(List<DeviceStatistics> deviceStatistics) {
        this.deviceStatistics = deviceStatistics;
    }

    /**
     * One printer's statistics.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DeviceStatistics {
        /**
         * The only identifier on an entry. Nothing here ties it to the ids in DevicesData or to
         * the stratusDeviceID header inside generalData.
         */
        private String deviceId;
        /**
         * Holds every section for this device, so a null here means none of them can be read.
         */
        private Data data;


        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        /**
         * The sections of the statistics.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Data {
            /**
             * Declared in the ExtendedStatistics package rather than nested here. Its printer data
             * sits one level further down, inside PrinterDataItem.
             */
            private GeneralData generalData;
            /**
             * Null when the response has no ink section. Even when present, either of its two
             * lists may still be null.
             */
            private InkData inkData;
            /**
             * Null when absent, like the other sections; each section binds on its own, so one
             * missing section does not affect the others.
             */
            private SubstrateData substrateData;
            /**
             * Wraps the ExtendedStatistics JobsData in one more level, so a job list is read as
             * getJobData().getJobs().getFuture().
             */
            private JobData jobData;
            /**
             * Kept as the raw string from the response. This class defines no set of allowed
             * values and does not check it.
             */
            private String deviceStatus;


            public GeneralData getGeneralData() {
                return generalData;
            }

            public void setGeneralData(GeneralData generalData) {
                this.generalData = generalData;
            }

            public InkData getInkData() {
                return inkData;
            }

            public void setInkData(InkData inkData) {
                this.inkData = inkData;
            }

            public SubstrateData getSubstrateData() {
                return substrateData;
            }

            public void setSubstrateData(SubstrateData substrateData) {
                this.substrateData = substrateData;
            }

            public JobData getJobData() {
                return jobData;
            }

            public void setJobData(JobData jobData) {
                this.jobData = jobData;
            }

            public String getDeviceStatus() {
                return deviceStatus;
            }

            public void setDeviceStatus(String deviceStatus) {
                this.deviceStatus = deviceStatus;
            }
        }
    }

    /**
     * A calibration and its status.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Calibration implements Serializable {
        /**
         * Both fields are plain strings with no fixed set of values in this code, and either is
         * null when its key is absent.
         */
        private String type;
        private String status;


        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * The ink cartridges and the intermediate tanks.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InkData {
        /**
         * Cartridges and intermediate tanks share the InkInfo type, so a tank entry has every
         * cartridge field, and any field the server omits stays null.
         */
        private List<InkInfo> inkInfo;
        private List<InkInfo> intermediateTanks;


        /**
         * Returns the stored list itself, so a caller's changes show in this object.
         */
        public List<InkInfo> getInkInfo() {
            return inkInfo;
        }

        public void setInkInfo(List<InkInfo> inkInfo) {
            this.inkInfo = inkInfo;
        }

        public List<InkInfo> getIntermediateTanks() {
            return intermediateTanks;
        }

        public void setIntermediateTanks(List<InkInfo> intermediateTanks) {
            this.intermediateTanks = intermediateTanks;
        }

        /**
         * One ink supply.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class InkInfo {
            /**
             * Every field except position is a String. Numeric readings such as level and
             * maxCapacity therefore arrive as text, and Jackson by default also accepts a JSON
             * number into a String field.
             */
            private String consumableLabelCode;
            private String productName;
            private String productNumber;
            private String serialNumber;
            private String measuredQuantityState;
            private String statusId;
            /**
             * Must be parsed before any arithmetic, and the parse must allow for null or text that
             * is not a number. The same holds for maxCapacity.
             */
            private String level;
            private String maxCapacity;
            /**
             * Kept as the server sends it; no date parsing or time zone handling happens here.
             */
            private String expirationDate;
            private String supplyStatus;
            private String warranty;
            private String manufacturer;
            /**
             * An Integer rather than an int, so an absent position stays null instead of reading
             * as 0.
             */
            private Integer position;
            private String batchId;


            public String getConsumableLabelCode() {
                return consumableLabelCode;
            }

            public void setConsumableLabelCode(String consumableLabelCode) {
                this.consumableLabelCode = consumableLabelCode;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductNumber() {
                return productNumber;
            }

            public void setProductNumber(String productNumber) {
                this.productNumber = productNumber;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }

            public String getMeasuredQuantityState() {
                return measuredQuantityState;
            }

            public void setMeasuredQuantityState(String measuredQuantityState) {
                this.measuredQuantityState = measuredQuantityState;
            }

            public String getStatusId() {
                return statusId;
            }

            public void setStatusId(String statusId) {
                this.statusId = statusId;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getMaxCapacity() {
                return maxCapacity;
            }

            public void setMaxCapacity(String maxCapacity) {
                this.maxCapacity = maxCapacity;
            }

            public String getExpirationDate() {
                return expirationDate;
            }

            public void setExpirationDate(String expirationDate) {
                this.expirationDate = expirationDate;
            }

            public String getSupplyStatus() {
                return supplyStatus;
            }

            public void setSupplyStatus(String supplyStatus) {
                this.supplyStatus = supplyStatus;
            }

            public String getWarranty() {
                return warranty;
            }

            public void setWarranty(String warranty) {
                this.warranty = warranty;
            }

            public String getManufacturer() {
                return manufacturer;
            }

            public void setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
            }

            public Integer getPosition() {
                return position;
            }

            public void setPosition(Integer position) {
                this.position = position;
            }

            public String getBatchId() {
                return batchId;
            }

            public void setBatchId(String batchId) {
                this.batchId = batchId;
            }
        }
    }

    /**
     * The loaded substrates.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SubstrateData {
        /**
         * Null when the key is absent. A reader sees an empty list and a missing key as different
         * states.
         */
        private List<Substrate> substrates;


        public List<Substrate> getSubstrates() {
            return substrates;
        }

        public void setSubstrates(List<Substrate> substrates) {
            this.substrates = substrates;
        }

        /**
         * One loaded substrate.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Substrate {
            /**
             * Each field is null when its key is absent; none has a default value.
             */
            private String mediaName;
            private String sourceName;
            /**
             * Held as text. No value in this class is converted by it, so a reader must apply it
             * when needed.
             */
            private String unit;
            private String mediaFormat;
            /**
             * substrateCounter and mediaWidth are strings, while remainingLength is a Double, so
             * only remainingLength binds as a number.
             */
            private String substrateCounter;
            private String mediaWidth;
            /**
             * A boxed Double, so an absent length is null rather than 0.0, which a reader could
             * not tell apart from a real zero.
             */
            private Double remainingLength;
            /**
             * Elements are the top-level Calibration type of this class; the list is null when the
             * key is absent.
             */
            private List<Calibration> calibrations;


            public String getMediaName() {
                return mediaName;
            }

            public void setMediaName(String mediaName) {
                this.mediaName = mediaName;
            }

            public String getSourceName() {
                return sourceName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getMediaFormat() {
                return mediaFormat;
            }

            public void setMediaFormat(String mediaFormat) {
                this.mediaFormat = mediaFormat;
            }

            public String getSubstrateCounter() {
                return substrateCounter;
            }

            public void setSubstrateCounter(String substrateCounter) {
                this.substrateCounter = substrateCounter;
            }

            public String getMediaWidth() {
                return mediaWidth;
            }

            public void setMediaWidth(String mediaWidth) {
                this.mediaWidth = mediaWidth;
            }

            public Double getRemainingLength() {
                return remainingLength;
            }

            public void setRemainingLength(Double remainingLength) {
                this.remainingLength = remainingLength;
            }

            public List<Calibration> getCalibrations() {
                return calibrations;
            }

            public void setCalibrations(List<Calibration> calibrations) {
                this.calibrations = calibrations;
            }
        }
    }

    /**
     * The printer's jobs.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class JobData {
        /**
         * The only field here. A jobData object without a jobs key leaves it null, even though the
         * JobData itself exists.
         */
        private JobsData jobs;


        public JobsData getJobs() {
            return jobs;
        }

        public void setJobs(JobsData jobs) {
            this.jobs = jobs;
        }
    }
}
