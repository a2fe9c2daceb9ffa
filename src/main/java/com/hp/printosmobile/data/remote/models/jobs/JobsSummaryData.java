/*
 * Holds the jobs summary response as Jackson reads it: the outer object has a single summary key,
 * and its value carries four Category cards, one per kind of job count. Each card pairs a job
 * count with a threshold number and the sign of that threshold. All three classes skip JSON keys
 * they do not declare, so extra server fields are dropped instead of failing the read.
 */
package com.hp.printosmobile.data.remote.models.jobs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The jobs summary of a time period: how many jobs there were, and how many of them had several
 * print attempts, several failures or a low net printing time.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobsSummaryData {

    /**
     * Null when the response has no summary key; callers reach every card through it, so a missing
     * key leaves all four cards unreachable.
     */
    @JsonProperty("summary")
    private Summary summary;

    public Summary getSummary() {
        return summary;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }

    /**
     * Each of the four keys maps to its own Category field; a key absent from the JSON leaves that
     * field null rather than an empty card.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Summary {

        @JsonProperty("allJobs")
        private Category allJobs;
        @JsonProperty("jobsWithAttempts")
        private Category jobsWithAttempts;
        @JsonProperty("jobsWithFailures")
        private Category jobsWithFailures;
        @JsonProperty("jobsWithNetPrintingTime")
        private Category jobsWithNetPrintingTime;

        public Category getAllJobs() {
            return allJobs;
        }

        public void setAllJobs(Category allJobs) {
            this.allJobs = allJobs;
        }

        public Category getJobsWithAttempts() {
            return jobsWithAttempts;
        }

        public void setJobsWithAttempts(Category jobsWithAttempts) {
            this.jobsWithAttempts = jobsWithAttempts;
        }

        public Category getJobsWithFailures() {
            return jobsWithFailures;
        }

        public void setJobsWithFailures(Category jobsWithFailures) {
            this.jobsWithFailures = jobsWithFailures;
        }

        public Category getJobsWithNetPrintingTime() {
            return jobsWithNetPrintingTime;
        }

        public void setJobsWithNetPrintingTime(Category jobsWithNetPrintingTime) {
            this.jobsWithNetPrintingTime = jobsWithNetPrintingTime;
        }
    }

    /**
     * One card: the number of jobs in the category, the exceptions threshold it counts and the
     * sign of that threshold ("bigger" or "smaller").
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Category {

        /**
         * Primitive ints: a missing numberOfJobs or numberOfExceptions reads as 0, so a card with
         * no data looks the same as a card with zero jobs.
         */
        @JsonProperty("numberOfJobs")
        private int numberOfJobs;
        @JsonProperty("numberOfExceptions")
        private int numberOfExceptions;
        /**
         * Kept as free text; nothing here checks that it is "bigger" or "smaller", and it is null
         * when the key is absent.
         */
        @JsonProperty("sign")
        private String sign;

        public int getNumberOfJobs() {
            return numberOfJobs;
        }

        public void setNumberOfJobs(int numberOfJobs) {
            this.numberOfJobs = numberOfJobs;
        }

        public int getNumberOfExceptions() {
            return numberOfExceptions;
        }

        public void setNumberOfExceptions(int numberOfExceptions) {
            this.numberOfExceptions = numberOfExceptions;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
