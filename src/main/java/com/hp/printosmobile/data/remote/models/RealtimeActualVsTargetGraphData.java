/*
 * Maps the daily print volume graph answer: a measure type and an impressions type as text, then a
 * list in which each HistogramItem pairs one day's DayItem with the DayItem from a week before.
 * Jackson fills everything through setters and skips unknown keys, and no method computes
 * anything.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * Print volume of each of the last days, beside the same day a week before.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RealtimeActualVsTargetGraphData {
    private String measureType;
    private String impressionsType;
    /**
     * Nothing here limits the list to thirty entries; it holds as many items as the JSON sends, in
     * the JSON's order.
     */
    private List<HistogramItem> last30PvData;


    public String getMeasureType() {
        return measureType;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;
    }

    public String getImpressionsType() {
        return impressionsType;
    }

    public void setImpressionsType(String impressionsType) {
        this.impressionsType = impressionsType;
    }

    public List<HistogramItem> getLast30PvData() {
        return last30PvData;
    }

    public void setLast30PvData(List<HistogramItem> last30PvData) {
        this.last30PvData = last30PvData;
    }

    /**
     * One day and the day a week before it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HistogramItem {
        private DayItem pvData;
        /**
         * Either day may be null when its key is missing, so a comparison between them needs both
         * checked first.
         */
        private DayItem lastWeekPvData;


        public DayItem getPvData() {
            return pvData;
        }

        public void setPvData(DayItem pvData) {
            this.pvData = pvData;
        }

        public DayItem getLastWeekPvData() {
            return lastWeekPvData;
        }

        public void setLastWeekPvData(DayItem lastWeekPvData) {
            this.lastWeekPvData = lastWeekPvData;
        }
    }

    /**
     * The figures of a day (date yyyy-MM-dd).
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DayItem {
        private String date;
        /**
         * All figures are nullable Doubles, even counts such as sheets, so a day can carry only
         * some of them, and a missing one reads null rather than 0. date is text, and parsing it
         * is left to callers.
         */
        private Double value;
        private Double sheets;
        private Double meters;
        private Double sqm;


        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            this.value = value;
        }

        public Double getSheets() {
            return sheets;
        }

        public void setSheets(Double sheets) {
            this.sheets = sheets;
        }

        public Double getMeters() {
            return meters;
        }

        public void setMeters(Double meters) {
            this.meters = meters;
        }

        public Double getSqm() {
            return sqm;
        }

        public void setSqm(Double sqm) {
            this.sqm = sqm;
        }
    }
}
