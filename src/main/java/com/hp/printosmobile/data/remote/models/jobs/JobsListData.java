/*
 * Reads one page of jobs: the top-level total and a list of JobData. Each job carries its counts,
 * timings, an optional structured substrate unit and lists of Ink and Substrate entries. JobData
 * and its nested types have only getters, so Jackson fills their private annotated fields
 * directly, while the top level also has setters. Unknown properties are skipped at every level.
 */
package com.hp.printosmobile.data.remote.models.jobs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One page of the jobs list; total counts every job that matches the request, not just this page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobsListData {

    /**
     * A primitive int, so a response without total reads as 0, the same as a request that matched
     * nothing.
     */
    @JsonProperty("total")
    private int total;
    /**
     * Null when the response has no jobData, so check it before iterating.
     */
    @JsonProperty("jobData")
    private List<JobData> jobData;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<JobData> getJobData() {
        return jobData;
    }

    public void setJobData(List<JobData> jobData) {
        this.jobData = jobData;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class JobData {

        @JsonProperty("jobId")
        private String jobId;
        @JsonProperty("jobName")
        private String jobName;
        @JsonProperty("pressName")
        private String pressName;
        @JsonProperty("serialNumber")
        private String serialNumber;
        /**
         * The unit both as a plain string and, in substrateUnitObj, as a value and unit pair;
         * either may be null if the server omits it.
         */
        @JsonProperty("substrateUnits")
        private String substrateUnits;
        @JsonProperty("substrateUnitObj")
        private SubstrateUnitObj substrateUnitObj;
        /**
         * The counts from here down to failures are primitives, so each missing count reads as 0.
         */
        @JsonProperty("copies")
        private int copies;
        @JsonProperty("printAttempts")
        private int printAttempts;
        @JsonProperty("impressions")
        private int impressions;
        @JsonProperty("sepEPM")
        private int sepEPM;
        @JsonProperty("failures")
        private int failures;
        /**
         * A fraction between 0 and 1.
         */
        @JsonProperty("netPrintingTimePercent")
        private float netPrintingTimePercent;
        /**
         * Longs, so large durations do not overflow an int; each reads as 0 when missing, and this
         * class does not fix their time unit.
         */
        @JsonProperty("totalPrintingTime")
        private long totalPrintingTime;
        @JsonProperty("totalJobDuration")
        private long totalJobDuration;
        /**
         * Start and end times stay as the server's strings; nothing here parses or orders them.
         */
        @JsonProperty("jobStartTime")
        private String jobStartTime;
        @JsonProperty("endTime")
        private String endTime;
        /**
         * Null, not empty, when the job has no inks property; the same holds for substrates.
         */
        @JsonProperty("inks")
        private List<Ink> inks;
        @JsonProperty("substrates")
        private List<Substrate> substrates;

        public String getJobId() {
            return jobId;
        }

        public String getJobName() {
            return jobName;
        }

        public String getPressName() {
            return pressName;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getSubstrateUnits() {
            return substrateUnits;
        }

        public SubstrateUnitObj getSubstrateUnitObj() {
            return substrateUnitObj;
        }

        public int getCopies() {
            return copies;
        }

        public int getPrintAttempts() {
            return printAttempts;
        }

        public int getImpressions() {
            return impressions;
        }

        public int getSepEPM() {
            return sepEPM;
        }

        public int getFailures() {
            return failures;
        }

        public float getNetPrintingTimePercent() {
            return netPrintingTimePercent;
        }

        public long getTotalPrintingTime() {
            return totalPrintingTime;
        }

        public long getTotalJobDuration() {
            return totalJobDuration;
        }

        public String getJobStartTime() {
            return jobStartTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<Ink> getInks() {
            return inks;
        }

        public List<Substrate> getSubstrates() {
            return substrates;
        }
    }

    /**
     * Value is a String, not a number, so the caller shows or parses it as needed.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SubstrateUnitObj {

        @JsonProperty("value")
        private String value;
        @JsonProperty("unit")
        private String unit;

        public String getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }
    }

    /**
     * The impressions printed with one ink colour.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Ink {

        @JsonProperty("color")
        private String color;
        /**
         * Primitive, so an ink entry without sep reads as 0.
         */
        @JsonProperty("sep")
        private int sep;

        public String getColor() {
            return color;
        }

        public int getSep() {
            return sep;
        }
    }

    /**
     * Only the substrate name is read; other substrate properties in the JSON are dropped.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Substrate {

        @JsonProperty("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
