/*
 * Carries the actual-versus-target series for a chart, bound by Jackson through getters and
 * setters with unknown JSON properties skipped. Each Day pairs an actual and a target count with a
 * DayData breakdown of sheets, meters and square meters. One Thresholds object applies to the
 * whole list. Per-day counts and measures are boxed, so a missing value stays null rather than
 * reading as zero.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * Print volume against target per day (or shift), with the thresholds that colour the bars.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActualVsTargetData {
    /**
     * One threshold pair for the whole list, not one per day.
     */
    private Thresholds thresholds;
    /**
     * Null when the response has no days property; entries keep the order of the JSON array.
     */
    private List<Day> days;


    public Thresholds getThresholds() {
        return thresholds;
    }

    public void setThresholds(Thresholds thresholds) {
        this.thresholds = thresholds;
    }

    public List<Day> getDays() {
        return days;
    }

    public void setDays(List<Day> days) {
        this.days = days;
    }

    /**
     * Percent of target at or above which a day succeeds, and below which it fails.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Thresholds {
        /**
         * Both percents are primitive ints, so an absent one reads as 0.
         */
        private int succeedPercent;
        private int failPercent;


        public int getSucceedPercent() {
            return succeedPercent;
        }

        public void setSucceedPercent(int succeedPercent) {
            this.succeedPercent = succeedPercent;
        }

        public int getFailPercent() {
            return failPercent;
        }

        public void setFailPercent(int failPercent) {
            this.failPercent = failPercent;
        }
    }

    /**
     * One day or shift.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Day {
        /**
         * Boxed, so an actual or target the JSON leaves out stays null and can be told apart from
         * a real zero.
         */
        private Integer actual;
        private Integer target;
        /**
         * A primitive, so a missing day number reads as 0.
         */
        private int day;
        /**
         * The day's breakdown; null if the JSON omits it.
         */
        private DayData data;
        /**
         * Both Day and DayData carry a ShiftData, each bound from its own JSON property, so either
         * may be set without the other.
         */
        private ShiftData shiftData;


        public Integer getActual() {
            return actual;
        }

        public void setActual(Integer actual) {
            this.actual = actual;
        }

        public Integer getTarget() {
            return target;
        }

        public void setTarget(Integer target) {
            this.target = target;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public DayData getData() {
            return data;
        }

        public void setData(DayData data) {
            this.data = data;
        }

        public ShiftData getShiftData() {
            return shiftData;
        }

        public void setShiftData(ShiftData shiftData) {
            this.shiftData = shiftData;
        }
    }

    /**
     * What was printed on a day.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DayData {
        private ShiftData shiftData;
        /**
         * The three measures are boxed, so each stays null when the response leaves it out.
         */
        private Double sheets;
        private Double meters;
        private Double squareMeters;
        /**
         * Kept as a raw string rather than an enum, so any value the backend sends binds without
         * error.
         */
        private String impressionType;


        public ShiftData getShiftData() {
            return shiftData;
        }

        public void setShiftData(ShiftData shiftData) {
            this.shiftData = shiftData;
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

        public Double getSquareMeters() {
            return squareMeters;
        }

        public void setSquareMeters(Double squareMeters) {
            this.squareMeters = squareMeters;
        }

        public String getImpressionType() {
            return impressionType;
        }

        public void setImpressionType(String impressionType) {
            this.impressionType = impressionType;
        }
    }
}
