/*
 * Jackson binds a printer's job lists and queue timing into plain beans and skips unknown keys at
 * every level except one. Queued and printing jobs share the FutureJob type. Finished jobs use
 * HistoryJob, whose substrate and ink usage are both Usage objects that hold a Consumption amount.
 * QueueInfo pairs two JobTimeInfo values, each a number with its units. FutureJob alone keeps keys
 * it does not declare: its any-setter fills a map and its any-getter writes it back out.
 */
package com.hp.printosmobile.data.remote.models.ExtendedStatistics;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A printer's jobs: future, printing and history, and its queue.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobsData {
    /**
     * Each list is null when its key is absent. future and printingJobs share one element type, so
     * which list an entry came from is known only by the getter that returned it.
     */
    private List<FutureJob> future;
    private List<FutureJob> printingJobs;
    /**
     * Finished jobs carry an end state and usage in place of progress or a queue position.
     */
    private List<HistoryJob> history;
    /**
     * Null when the response has no queue section.
     */
    private QueueInfo queueInfo;


    public List<FutureJob> getFuture() {
        return future;
    }

    public void setFuture(List<FutureJob> future) {
        this.future = future;
    }

    public List<FutureJob> getPrintingJobs() {
        return printingJobs;
    }

    public void setPrintingJobs(List<FutureJob> printingJobs) {
        this.printingJobs = printingJobs;
    }

    public List<HistoryJob> getHistory() {
        return history;
    }

    public void setHistory(List<HistoryJob> history) {
        this.history = history;
    }

    public QueueInfo getQueueInfo() {
        return queueInfo;
    }

    public void setQueueInfo(QueueInfo queueInfo) {
        this.queueInfo = queueInfo;
    }

    /**
     * A time with its units.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class JobTimeInfo {
        /**
         * The number and its units arrive as separate fields. Nothing here converts them, so two
         * times must be brought to the same units before they are compared.
         */
        private String units;
        /**
         * A boxed Float, so a missing value stays null. Float precision holds about seven
         * significant digits.
         */
        private Float value;


        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public Float getValue() {
            return value;
        }

        public void setValue(Float value) {
            this.value = value;
        }
    }

    /**
     * The printing time left and the time until the next media change.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class QueueInfo {
        /**
         * Each time is its own JobTimeInfo with its own units, and either may be null.
         */
        private JobTimeInfo remainingPrintingTime;
        private JobTimeInfo timeUntilNextMediaChange;


        public JobTimeInfo getRemainingPrintingTime() {
            return remainingPrintingTime;
        }

        public void setRemainingPrintingTime(JobTimeInfo remainingPrintingTime) {
            this.remainingPrintingTime = remainingPrintingTime;
        }

        public JobTimeInfo getTimeUntilNextMediaChange() {
            return timeUntilNextMediaChange;
        }

        public void setTimeUntilNextMediaChange(JobTimeInfo timeUntilNextMediaChange) {
            this.timeUntilNextMediaChange = timeUntilNextMediaChange;
        }
    }

    /**
     * The job's place in the queue.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PrintQueue {
        /**
         * An Integer, so a job with no order stays null instead of reading as 0.
         */
        private Integer jobOrder;


        public Integer getJobOrder() {
            return jobOrder;
        }

        public void setJobOrder(Integer jobOrder) {
            this.jobOrder = jobOrder;
        }
    }

    /**
     * A queued or printing job; unknown keys (such as remaining_time_seconds) are kept.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FutureJob {
        private String fileName;
        private String thumbnailUrl;
        /**
         * A boxed Double, null when absent. This class does not fix the scale of the number.
         */
        private Double progress;
        /**
         * jobState (text) and jobStateId (number) come as two fields, and nothing here checks that
         * they agree.
         */
        private String jobState;
        private Integer jobStateId;
        private String printMode;
        private PrintQueue printQueue;
        /**
         * A primitive, so a missing key reads false.
         */
        private boolean servicing;
        /**
         * startTime and completionTime are kept as raw strings; no parsing or time zone handling
         * happens here.
         */
        private String startTime;
        private String completionTime;

        /**
         * Receives every JSON key this class does not declare. Because an any-setter exists,
         * Jackson passes unknown keys to it instead of dropping them, so ignoreUnknown has no
         * effect on this class. As a HashMap it keeps no key order, and a repeated key keeps its
         * last value.
         */
        private Map<String, Object> additionalProperties = new HashMap<>();

        /**
         * Returns the live map, so a caller's changes show in this job. On serialization Jackson
         * writes each entry as a top-level property beside the declared fields.
         */
        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return additionalProperties;
        }

        /**
         * Jackson calls this once per undeclared key. For example, "remaining_time_seconds": 120
         * stores that key with the Integer 120. Each value is whatever Jackson builds from the
         * JSON value.
         */
        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            additionalProperties.put(name, value);
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public Double getProgress() {
            return progress;
        }

        public void setProgress(Double progress) {
            this.progress = progress;
        }

        public String getJobState() {
            return jobState;
        }

        public void setJobState(String jobState) {
            this.jobState = jobState;
        }

        public Integer getJobStateId() {
            return jobStateId;
        }

        public void setJobStateId(Integer jobStateId) {
            this.jobStateId = jobStateId;
        }

        public String getPrintMode() {
            return printMode;
        }

        public void setPrintMode(String printMode) {
            this.printMode = printMode;
        }

        public PrintQueue getPrintQueue() {
            return printQueue;
        }

        public void setPrintQueue(PrintQueue printQueue) {
            this.printQueue = printQueue;
        }

        public boolean isServicing() {
            return servicing;
        }

        public void setServicing(boolean servicing) {
            this.servicing = servicing;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getCompletionTime() {
            return completionTime;
        }

        public void setCompletionTime(String completionTime) {
            this.completionTime = completionTime;
        }
    }

    /**
     * An amount used.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Consumption {
        /**
         * A boxed Double, null when absent. No units field exists here, so the amount means
         * whatever its place under substrate or ink gives it.
         */
        private Double value;


        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            this.value = value;
        }
    }

    /**
     * What a job used of a substrate or ink.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Usage {
        /**
         * One type serves both substrate and ink in HistoryJob, so substrateName is declared even
         * for ink usage. It is null when the key is absent.
         */
        private String substrateName;
        private Consumption consumption;


        public String getSubstrateName() {
            return substrateName;
        }

        public void setSubstrateName(String substrateName) {
            this.substrateName = substrateName;
        }

        public Consumption getConsumption() {
            return consumption;
        }

        public void setConsumption(Consumption consumption) {
            this.consumption = consumption;
        }
    }

    /**
     * A printed job.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HistoryJob {
        private String fileName;
        private String printMode;
        /**
         * substrate and ink share the Usage type. Either may be null, and so may the Consumption
         * inside it.
         */
        private Usage substrate;
        private Usage ink;
        private String completionTime;
        /**
         * The job's final state as text. Unlike FutureJob.jobState, it has no numeric id beside
         * it.
         */
        private String endState;
        /**
         * A primitive, like FutureJob.servicing, so an absent key reads false.
         */
        private boolean servicing;
        private String thumbnailUrl;


        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getPrintMode() {
            return printMode;
        }

        public void setPrintMode(String printMode) {
            this.printMode = printMode;
        }

        public Usage getSubstrate() {
            return substrate;
        }

        public void setSubstrate(Usage substrate) {
            this.substrate = substrate;
        }

        public Usage getInk() {
            return ink;
        }

        public void setInk(Usage ink) {
            this.ink = ink;
        }

        public String getCompletionTime() {
            return completionTime;
        }

        public void setCompletionTime(String completionTime) {
            this.completionTime = completionTime;
        }

        public String getEndState() {
            return endState;
        }

        public void setEndState(String endState) {
            this.endState = endState;
        }

        public boolean isServicing() {
            return servicing;
        }

        public void setServicing(boolean servicing) {
            this.servicing = servicing;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }
    }
}
