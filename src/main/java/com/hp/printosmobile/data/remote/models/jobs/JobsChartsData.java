/*
 * Reads the chart as a list of Chart points, each holding counts of jobs and impressions and a
 * TimeInfo that carries the point's time as a string. Setters let the chart be built or changed
 * after it is read, and unknown JSON properties are skipped at every level.
 */
package com.hp.printosmobile.data.remote.models.jobs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The jobs-vs-impressions chart: one point per time unit of the period asked for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobsChartsData {

    @JsonProperty("chart")
    private List<Chart> chart;

    public List<Chart> getChart() {
        return chart;
    }

    public void setChart(List<Chart> chart) {
        this.chart = chart;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Chart {

        /**
         * Integer rather than int, so a point lacking a count is null and must be checked before
         * arithmetic or unboxing.
         */
        @JsonProperty("impressions")
        private Integer impressions;
        @JsonProperty("numberOfJobs")
        private Integer numberOfJobs;
        @JsonProperty("timeInfo")
        private TimeInfo timeInfo;

        public Integer getImpressions() {
            return impressions;
        }

        public void setImpressions(Integer impressions) {
            this.impressions = impressions;
        }

        public Integer getNumberOfJobs() {
            return numberOfJobs;
        }

        public void setNumberOfJobs(Integer numberOfJobs) {
            this.numberOfJobs = numberOfJobs;
        }

        public TimeInfo getTimeInfo() {
            return timeInfo;
        }

        public void setTimeInfo(TimeInfo timeInfo) {
            this.timeInfo = timeInfo;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TimeInfo {

        /**
         * The time as the server's string; parsing it into a date is left to the caller.
         */
        @JsonProperty("happenedOn")
        private String happenedOn;

        public String getHappenedOn() {
            return happenedOn;
        }

        public void setHappenedOn(String happenedOn) {
            this.happenedOn = happenedOn;
        }
    }
}
