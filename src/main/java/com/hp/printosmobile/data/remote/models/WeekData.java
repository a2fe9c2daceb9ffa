/*
 * Holds one week's report as Jackson reads it from JSON. The top-level object carries week-wide
 * values, scorables lists each KPI, each KPI's explanation items group named numeric properties,
 * and pressesStatus maps a key to a press status. None of these types has setters, so Jackson
 * writes the private annotated fields directly. Properties the server adds beyond these are
 * skipped instead of failing the read.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * One week of the weekly performance report: its score and state, its dates (yyyy-MM-dd), the
 * scores of its KPIs (scorables) and the status of each press, by serial number.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WeekData {

    /**
     * A primitive, so a week whose JSON lacks this property reads as 0 rather than null.
     */
    @JsonProperty("weeklyPoints")
    private int weeklyPoints;

    public int getWeeklyPoints() {
        return weeklyPoints;
    }

    @JsonProperty("kpiScoreState")
    private String kpiScoreState;

    public String getKpiScoreState() {
        return kpiScoreState;
    }

    @JsonProperty("uiStartDate")
    private String uiStartDate;

    public String getUiStartDate() {
        return uiStartDate;
    }

    @JsonProperty("uiEndDate")
    private String uiEndDate;

    public String getUiEndDate() {
        return uiEndDate;
    }

    /**
     * Reads as false when the property is missing, since a primitive has no absent state.
     */
    @JsonProperty("lowPrintVolume")
    private boolean lowPrintVolume;

    public boolean isLowPrintVolume() {
        return lowPrintVolume;
    }

    /**
     * Null, not empty, when the JSON has no scorables; the getter hands back the deserialized list
     * itself.
     */
    @JsonProperty("scorables")
    private List<Scorable> scorables;

    public List<Scorable> getScorables() {
        return scorables;
    }

    /**
     * Null when the JSON has no pressesStatus object; an empty object gives an empty map.
     */
    @JsonProperty("pressesStatus")
    private Map<String, PressStatus> pressesStatus;

    public Map<String, PressStatus> getPressesStatus() {
        return pressesStatus;
    }

    /**
     * A KPI of the week: its score out of the KPI's weight, its raw value, and the items that
     * explain it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Scorable {

        @JsonProperty("name")
        private String name;

        public String getName() {
            return name;
        }

        /**
         * Score and value are primitives, so a KPI missing either reads as 0; score is a double
         * and keeps fractions, while value is an int.
         */
        @JsonProperty("score")
        private double score;

        public double getScore() {
            return score;
        }

        @JsonProperty("value")
        private int value;

        public int getValue() {
            return value;
        }

        @JsonProperty("kpiScoreTrend")
        private String kpiScoreTrend;

        public String getKpiScoreTrend() {
            return kpiScoreTrend;
        }

        @JsonProperty("kpiScoreState")
        private String kpiScoreState;

        public String getKpiScoreState() {
            return kpiScoreState;
        }

        @JsonProperty("customText")
        private String customText;

        public String getCustomText() {
            return customText;
        }

        /**
         * Null when the KPI carries no explanation items.
         */
        @JsonProperty("kpiExplanationItems")
        private List<KpiExplanationItem> kpiExplanationItems;

        public List<KpiExplanationItem> getKpiExplanationItems() {
            return kpiExplanationItems;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class KpiExplanationItem {

        @JsonProperty("name")
        private String name;

        public String getName() {
            return name;
        }

        @JsonProperty("properties")
        private List<Property> properties;

        public List<Property> getProperties() {
            return properties;
        }
    }

    /**
     * One named number within an explanation item; a missing value reads as 0.0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Property {

        @JsonProperty("name")
        private String name;

        public String getName() {
            return name;
        }

        @JsonProperty("value")
        private double value;

        public double getValue() {
            return value;
        }
    }

    /**
     * A press's status and its ready date, both kept as the strings the server sends, so any
     * parsing is left to the reader.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PressStatus {

        @JsonProperty("status")
        private String status;

        public String getStatus() {
            return status;
        }

        @JsonProperty("readyDate")
        private String readyDate;

        public String getReadyDate() {
            return readyDate;
        }
    }
}
