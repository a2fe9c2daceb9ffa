/*
 * Carries jobs chart data as a list of points. Each point has impressions, a job count, an offset
 * string, and time information with an event time and an optional date range. The outer
 * constructor and two of the point setters are package-private, so only code in this package can
 * build the model or set those values. Each point starts with every field null until its setters
 * are called.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import java.util.List;

public class JobsChartsViewModel {
    private List<Chart> chart;

    /*package*/ JobsChartsViewModel(List<Chart> chart) {
        this.chart = chart;
    }

    public List<Chart> getChart() {
        return chart;
    }

    public void setChart(List<Chart> chart) {
        this.chart = chart;
    }

    public static class TimeInfo {
        private String fromDate;
        private String toDate;
        private String happenedOn;

        /*package*/ TimeInfo(String happenedOn) {
            this.happenedOn = happenedOn;
        }

        public String getFromDate() {
            return fromDate;
        }

        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

        public String getToDate() {
            return toDate;
        }

        public void setToDate(String toDate) {
            this.toDate = toDate;
        }

        public String getHappenedOn() {
            return happenedOn;
        }

        public void setHappenedOn(String happenedOn) {
            this.happenedOn = happenedOn;
        }
    }

    /**
     * Has only the default constructor, so impressions, job count, offset and time info all start
     * as null.
     */
    public static class Chart {
        private Integer impressions;
        private Integer numberOfJobs;
        private String offset;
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

        /*package*/ void setNumberOfJobs(Integer numberOfJobs) {
            this.numberOfJobs = numberOfJobs;
        }

        public String getOffset() {
            return offset;
        }

        public void setOffset(String offset) {
            this.offset = offset;
        }

        public TimeInfo getTimeInfo() {
            return timeInfo;
        }

        /*package*/ void setTimeInfo(TimeInfo timeInfo) {
            this.timeInfo = timeInfo;
        }
    }
}
