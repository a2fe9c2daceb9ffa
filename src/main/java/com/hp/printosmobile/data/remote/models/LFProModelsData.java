/*
 * Reads the LF printer model list into private fields that Jackson sets by their @JsonProperty
 * names. The outer object holds the total, the count and the member models, and each member has
 * its support flags and a time as text. Unknown keys are skipped.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The LF printer models and what each reports: real-time data, statistics, and since when the
 * statistics are there (yyyy-MM-dd HH:mm:ss.SSS).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LFProModelsData {

    /**
     * Both numbers are Integer, so they stay null when absent.
     */
    @JsonProperty("total")
    private Integer total;

    public Integer getTotal() {
        return total;
    }

    @JsonProperty("count")
    private Integer count;

    public Integer getCount() {
        return count;
    }

    @JsonProperty("members")
    private List<LFProDeviceModel> members;

    public List<LFProDeviceModel> getMembers() {
        return members;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LFProDeviceModel {

        @JsonProperty("deviceModel")
        private String deviceModel;

        public String getDeviceModel() {
            return deviceModel;
        }

        /**
         * The support flags are Boolean wrappers; unboxing a null one into a boolean throws
         * NullPointerException, so callers must check for null first.
         */
        @JsonProperty("realTimeSupported")
        private Boolean realTimeSupported;

        public Boolean getRealTimeSupported() {
            return realTimeSupported;
        }

        @JsonProperty("statisticsSupported")
        private Boolean statisticsSupported;

        public Boolean getStatisticsSupported() {
            return statisticsSupported;
        }

        /**
         * Kept as text; parsing it is left to the caller.
         */
        @JsonProperty("statisticsAvailabilityTime")
        private String statisticsAvailabilityTime;

        public String getStatisticsAvailabilityTime() {
            return statisticsAvailabilityTime;
        }
    }
}
