/*
 * Holds one completed job as Jackson binds it through getters and setters, skipping unknown
 * properties. Its counts are boxed so absent values stay null, and substrateUsed lists the sheets
 * per substrate.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * A job a press completed today.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompletedJobsData {
    private Integer impressions;
    private Integer jobCopies;
    /**
     * The job's sheet total as the response gives it; nothing here checks it against the sum of
     * the substrateUsed sheets.
     */
    private Integer sheetsNumber;
    private String jobName;
    /**
     * The raw string as sent; no date parsing or time zone handling happens here.
     */
    private String printEndTime;
    /**
     * Null when absent; one entry per substrate in response order.
     */
    private List<JobsSubstrates> substrateUsed;


    public Integer getImpressions() {
        return impressions;
    }

    public void setImpressions(Integer impressions) {
        this.impressions = impressions;
    }

    public Integer getJobCopies() {
        return jobCopies;
    }

    public void setJobCopies(Integer jobCopies) {
        this.jobCopies = jobCopies;
    }

    public Integer getSheetsNumber() {
        return sheetsNumber;
    }

    public void setSheetsNumber(Integer sheetsNumber) {
        this.sheetsNumber = sheetsNumber;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getPrintEndTime() {
        return printEndTime;
    }

    public void setPrintEndTime(String printEndTime) {
        this.printEndTime = printEndTime;
    }

    public List<JobsSubstrates> getSubstrateUsed() {
        return substrateUsed;
    }

    public void setSubstrateUsed(List<JobsSubstrates> substrateUsed) {
        this.substrateUsed = substrateUsed;
    }

    /**
     * Sheets of one substrate the job used.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class JobsSubstrates {
        /**
         * Boxed, so a substrate without a count stays null rather than 0.
         */
        private Integer sheets;
        private String substrateName;


        public Integer getSheets() {
            return sheets;
        }

        public void setSheets(Integer sheets) {
            this.sheets = sheets;
        }

        public String getSubstrateName() {
            return substrateName;
        }

        public void setSubstrateName(String substrateName) {
            this.substrateName = substrateName;
        }
    }
}
