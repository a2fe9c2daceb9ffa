/*
 * Reads a maintenance summary: a list of per-machine Maintenance entries, each with a health score
 * and task counts. The outer class starts with an empty list, so a response without the key still
 * gives a usable list, while an explicit JSON null replaces it with null. Both levels skip unknown
 * keys through ignoreUnknown and omit null values on output. The outer any-getter writes
 * additionalProperties entries as top-level keys, but with no any-setter, nothing from the input
 * reaches that map.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ScitexDeviceDetailsMaintenanceData {

    /**
     * Holds either the list created here or the one passed to the setter. The getter returns it
     * directly, so entries that callers add change what gets serialized.
     */
    @JsonProperty("maintenances")
    private List<Maintenance> maintenances = new ArrayList<>();
    /**
     * This class has no any-setter, so unknown input keys are dropped by ignoreUnknown instead of
     * being stored here. Entries added through the map returned by the getter are still
     * serialized.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The maintenances
     */
    @JsonGetter("maintenances")
    public List<Maintenance> getMaintenances() {
        return maintenances;
    }

    /**
     * @param maintenances The maintenances
     */
    @JsonSetter("maintenances")
    public void setMaintenances(List<Maintenance> maintenances) {
        this.maintenances = maintenances;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Holds one machine's entry. The numeric fields are boxed, so a missing key reads as null
     * rather than 0 and is left out again on output. There is no additionalProperties map here, so
     * unknown keys are simply discarded.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Maintenance {

        @JsonProperty("machineSN")
        private String machineSN;
        @JsonProperty("healthScore")
        private Integer healthScore;
        /**
         * Nothing here relates the task counts to each other; for example, overdueTask is not
         * checked to be at most totalMaintenanceTask.
         */
        @JsonProperty("totalMaintenanceTask")
        private Integer totalMaintenanceTask;
        @JsonProperty("overdueTask")
        private Integer overdueTask;
        /**
         * Kept as the string received, not parsed into a duration, so callers interpret its
         * format.
         */
        @JsonProperty("totalRequiredTime")
        private String totalRequiredTime;
        @JsonProperty("predictiveTask")
        private Integer predictiveTask;
        /**
         * The timestamp is kept as a raw string; this class does no parsing or time-zone handling.
         */
        @JsonProperty("lastRetrieveDatetimeUtc")
        private String lastRetrieveDatetimeUtc;

        /**
         * @param machineSN The machineSN
         */
        @JsonSetter("machineSN")
        public void setMachineSN(String machineSN) {
            this.machineSN = machineSN;
        }

        /**
         * @return The machineSN
         */
        @JsonGetter("machineSN")
        public String getMachineSN() {
            return machineSN;
        }

        /**
         * @param healthScore The healthScore
         */
        @JsonSetter("healthScore")
        public void setHealthScore(Integer healthScore) {
            this.healthScore = healthScore;
        }

        /**
         * @return The healthScore
         */
        @JsonGetter("healthScore")
        public Integer getHealthScore() {
            return healthScore;
        }

        /**
         * @param totalMaintenanceTask The totalMaintenanceTask
         */
        @JsonSetter("totalMaintenanceTask")
        public void setTotalMaintenanceTask(Integer totalMaintenanceTask) {
            this.totalMaintenanceTask = totalMaintenanceTask;
        }

        /**
         * @return The totalMaintenanceTask
         */
        @JsonGetter("totalMaintenanceTask")
        public Integer getTotalMaintenanceTask() {
            return totalMaintenanceTask;
        }

        /**
         * @param overdueTask The overdueTask
         */
        @JsonSetter("overdueTask")
        public void setOverdueTask(Integer overdueTask) {
            this.overdueTask = overdueTask;
        }

        /**
         * @return The overdueTask
         */
        @JsonGetter("overdueTask")
        public Integer getOverdueTask() {
            return overdueTask;
        }

        /**
         * @param totalRequiredTime The totalRequiredTime
         */
        @JsonSetter("totalRequiredTime")
        public void setTotalRequiredTime(String totalRequiredTime) {
            this.totalRequiredTime = totalRequiredTime;
        }

        /**
         * @return The totalRequiredTime
         */
        @JsonGetter("totalRequiredTime")
        public String getTotalRequiredTime() {
            return totalRequiredTime;
        }

        /**
         * @param predictiveTask The predictiveTask
         */
        @JsonSetter("predictiveTask")
        public void setPredictiveTask(Integer predictiveTask) {
            this.predictiveTask = predictiveTask;
        }

        /**
         * @return The predictiveTask
         */
        @JsonGetter("predictiveTask")
        public Integer getPredictiveTask() {
            return predictiveTask;
        }

        /**
         * @param lastRetrieveDatetimeUtc The lastRetrieveDatetimeUtc
         */
        @JsonSetter("lastRetrieveDatetimeUtc")
        public void setLastRetrieveDatetimeUtc(String lastRetrieveDatetimeUtc) {
            this.lastRetrieveDatetimeUtc = lastRetrieveDatetimeUtc;
        }

        /**
         * @return The lastRetrieveDatetimeUtc
         */
        @JsonGetter("lastRetrieveDatetimeUtc")
        public String getLastRetrieveDatetimeUtc() {
            return lastRetrieveDatetimeUtc;
        }

    }

}
