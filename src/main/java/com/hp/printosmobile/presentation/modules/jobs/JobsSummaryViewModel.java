/*
 * Groups four job summaries (all jobs, attempts, failures and low net printing), each held as a
 * JobSummaryViewModel. Both classes implement Serializable, so a whole summary can be passed as
 * one Serializable value, for example in a Bundle. Each of the four fields stays null until its
 * setter is called.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import java.io.Serializable;

public class JobsSummaryViewModel implements Serializable {

    private JobSummaryViewModel allJobs;
    private JobSummaryViewModel attempts;
    private JobSummaryViewModel failures;
    private JobSummaryViewModel lowNetPrinting;

    public void setAllJobs(JobSummaryViewModel allJobs) {
        this.allJobs = allJobs;
    }

    public JobSummaryViewModel getAllJobs() {
        return allJobs;
    }

    public void setAttempts(JobSummaryViewModel attempts) {
        this.attempts = attempts;
    }

    public JobSummaryViewModel getAttempts() {
        return attempts;
    }

    public void setFailures(JobSummaryViewModel failures) {
        this.failures = failures;
    }

    public JobSummaryViewModel getFailures() {
        return failures;
    }

    public void setLowNetPrinting(JobSummaryViewModel lowNetPrinting) {
        this.lowNetPrinting = lowNetPrinting;
    }

    public JobSummaryViewModel getLowNetPrinting() {
        return lowNetPrinting;
    }

    /**
     * One summary entry with a total, a value, a sign and an exception count; the int fields are 0
     * until set. Because the class is static and nested, it serializes without an outer instance.
     * Its fields are package-private, so code in this package can also read them directly.
     */
    public static class JobSummaryViewModel implements Serializable {
        int total;
        int value;
        JobsDataManager.SignEnum signEnum;
        int numberOfExceptions;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public JobsDataManager.SignEnum getSignEnum() {
            return signEnum;
        }

        public void setSignEnum(JobsDataManager.SignEnum signEnum) {
            this.signEnum = signEnum;
        }

        public int getNumberOfExceptions() {
            return numberOfExceptions;
        }

        public void setNumberOfExceptions(int numberOfExceptions) {
            this.numberOfExceptions = numberOfExceptions;
        }
    }
}
