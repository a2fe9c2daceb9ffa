/*
 * Holds the figures for one completed job so they can be shown: impression, copy and sheet counts,
 * the job name, the print end time as a string, and a list of sheet counts per substrate. The
 * outer class and the nested substrate type both implement Serializable, so an instance can go
 * through Java serialization with its substrate entries. That works only if the list object passed
 * in is itself serializable.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import java.io.Serializable;
import java.util.List;

public class CompletedJobsViewModel implements Serializable {
    /**
     * The counts are boxed Integers, so any of them may be null. Code that unboxes a getter's
     * result into an int must check for null first.
     */
    private Integer impressions;
    private Integer jobCopies;
    private Integer sheetsNumber;
    private String jobName;
    private String printEndTime;
    /**
     * The constructor and the setter store the caller's list reference as given. Later changes
     * made to that list show through getSubstrateUsed.
     */
    private List<JobsSubstrates> substrateUsed;

    public CompletedJobsViewModel(Integer impressions, Integer jobCopies, Integer sheetsNumber,
                                  String jobName, String printEndTime, List<JobsSubstrates> substrateUsed) {

        this.impressions = impressions;
        this.jobCopies = jobCopies;
        this.sheetsNumber = sheetsNumber;
        this.jobName = jobName;
        this.printEndTime = printEndTime;
        this.substrateUsed = substrateUsed;
    }

    public Integer getImpressions() {
        return impressions;
    }

    public void setImpressions(Integer impressions) {
        this.impressions = impressions;
    }

    /*package*/ Integer getJobCopies() {
        return jobCopies;
    }

    public void setJobCopies(Integer jobCopies) {
        this.jobCopies = jobCopies;
    }

    /*package*/ Integer getSheetsNumber() {
        return sheetsNumber;
    }

    public void setSheetsNumber(Integer sheetsNumber) {
        this.sheetsNumber = sheetsNumber;
    }

    /*package*/ String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    /*package*/ String getPrintEndTime() {
        return printEndTime;
    }

    public void setPrintEndTime(String printEndTime) {
        this.printEndTime = printEndTime;
    }

    /*package*/ List<JobsSubstrates> getSubstrateUsed() {
        return substrateUsed;
    }

    public void setSubstrateUsed(List<JobsSubstrates> substrateUsed) {
        this.substrateUsed = substrateUsed;
    }

    /**
     * Static nested class, so it needs no outer instance and can be created and serialized on its
     * own. Each entry pairs a substrate name with the number of sheets printed on it.
     */
    public static class JobsSubstrates implements Serializable {
        private Integer Sheets;
        private String SubstrateName;

        public JobsSubstrates(Integer Sheets, String SubstrateName) {
            this.Sheets = Sheets;
            this.SubstrateName = SubstrateName;
        }

        public Integer getSheets() {
            return Sheets;
        }

        public void setSheets(Integer sheets) {
            Sheets = sheets;
        }

        public String getSubstrateName() {
            return SubstrateName;
        }

        public void setSubstrateName(String substrateName) {
            SubstrateName = substrateName;
        }
    }

}
