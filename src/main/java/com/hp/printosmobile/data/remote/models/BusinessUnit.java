/*
 * Holds one business unit's metadata as Jackson binds it from @JsonProperty keys, skipping unknown
 * properties. The unit carries one Thresholds object and a map of Kpi entries keyed by KPI. The
 * nested Thresholds and Kpi classes also implement Serializable, which Java serialization of the
 * whole object needs, since a BusinessUnit holds them as fields.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Map;

/**
 * A business unit's metadata: its KPIs by key and the thresholds that grade its scores.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BusinessUnit implements Serializable {

    @JsonProperty("businessUnit")
    private String businessUnit;
    /**
     * A single set of cut points for all KPIs of the unit.
     */
    @JsonProperty("thresholds")
    private Thresholds thresholds;
    /**
     * Bound from the JSON key kpis although the Java name differs; the annotation on the field
     * ties the key to getKpiMetaDataMap and setKpiMetaDataMap as well. Null when the response has
     * no kpis object.
     */
    @JsonProperty("kpis")
    private Map<String, Kpi> kpiMetaDataMap;

    public String getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(String businessUnit) {
        this.businessUnit = businessUnit;
    }

    public Thresholds getThresholds() {
        return thresholds;
    }

    public void setThresholds(Thresholds thresholds) {
        this.thresholds = thresholds;
    }

    public Map<String, Kpi> getKpiMetaDataMap() {
        return kpiMetaDataMap;
    }

    public void setKpiMetaDataMap(Map<String, Kpi> kpiMetaDataMap) {
        this.kpiMetaDataMap = kpiMetaDataMap;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Thresholds implements Serializable {

        /**
         * Three primitive percents that read as 0 when absent; nothing here checks that succeed,
         * average and fail come in any order.
         */
        @JsonProperty("succeedPercent")
        private int succeedPercent;
        @JsonProperty("averagePercent")
        private int averagePercent;
        @JsonProperty("failPercent")
        private int failPercent;

        public int getSucceedPercent() {
            return succeedPercent;
        }

        public void setSucceedPercent(int succeedPercent) {
            this.succeedPercent = succeedPercent;
        }

        public int getAveragePercent() {
            return averagePercent;
        }

        public void setAveragePercent(int averagePercent) {
            this.averagePercent = averagePercent;
        }

        public int getFailPercent() {
            return failPercent;
        }

        public void setFailPercent(int failPercent) {
            this.failPercent = failPercent;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Kpi implements Serializable {

        /**
         * The descriptive attributes are plain strings with no validation here; each is null when
         * its key is absent.
         */
        @JsonProperty("name")
        private String name;
        @JsonProperty("dataField")
        private String dataField;
        @JsonProperty("defaultChart")
        private String defaultChart;
        @JsonProperty("text")
        private String text;
        @JsonProperty("valueHandle")
        private String valueHandle;
        /**
         * Primitive int, so a KPI without a weight reads as 0 and adds nothing to a sum of
         * weights.
         */
        @JsonProperty("scoreWeight")
        private int scoreWeight;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDataField() {
            return dataField;
        }

        public void setDataField(String dataField) {
            this.dataField = dataField;
        }

        public String getDefaultChart() {
            return defaultChart;
        }

        public void setDefaultChart(String defaultChart) {
            this.defaultChart = defaultChart;
        }

        /**
         * The KPI's unit text.
         */
        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * How the KPI's value is shown.
         */
        public String getValueHandle() {
            return valueHandle;
        }

        public void setValueHandle(String valueHandle) {
            this.valueHandle = valueHandle;
        }

        /**
         * The most points the KPI gives to the week's score.
         */
        public int getScoreWeight() {
            return scoreWeight;
        }

        public void setScoreWeight(int scoreWeight) {
            this.scoreWeight = scoreWeight;
        }
    }
}
