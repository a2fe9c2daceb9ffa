/*
 * Plain Serializable holder of production counters, filled through setters. In these files the
 * Indigo panel reads the queued, completed and printing-press counts, and the Latex panel reads
 * the printing jobs and today's printed and failed jobs. Default Java serialization covers every
 * field, so BusinessUnitEnum must be serializable as well. Unset counters stay 0 and unset
 * references stay null.
 */
package com.hp.printosmobile.presentation.modules.productionsnapshot.indigo;

import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * Today's production of the selected presses: jobs queued (with the shortest estimated time of a
 * queued job), jobs printing and jobs completed. Serializable, since it travels in the jobs
 * screens' bundles.
 */
public class ProductionViewModel implements Serializable {

    /**
     * Null until set; no getter here substitutes a default.
     */
    private BusinessUnitEnum businessUnitEnum;
    /**
     * The int counters default to 0, so an unset count shows as 0.
     */
    private int jobsInQueue;
    private int jobsCompleted;
    /**
     * Kept separately from jobsCompleted; nothing here keeps the two consistent.
     */
    private boolean hasCompletedJobs;
    private int totalPrintAttempts;
    /**
     * Read together with the unit. For example, 5400 with TimeUnit.SECONDS gives
     * unit.toMinutes(5400) = 90 minutes.
     */
    private long queuedJobMinDuration;
    private TimeUnit queuedJobMinDurationTimeUnit;
    /**
     * Counts presses, while numberOfPrintingJobs counts jobs; the Indigo panel shows the first and
     * the Latex panel the second.
     */
    private int numberOfCurrentlyPrintingPresses;
    private int numberOfPrintingJobs;
    /**
     * The Latex panel falls back to these two counts when it has no LF Pro jobs summary.
     */
    private int numberOfTodayPrintedJobs;
    private int numberOfTodayFailedPrintedJobs;
    /**
     * No conversion happens here; printedUnit is a free label for this number.
     */
    private int printed;
    private String printedUnit;

    public void setBusinessUnitEnum(BusinessUnitEnum businessUnitEnum) {
        this.businessUnitEnum = businessUnitEnum;
    }

    public int getJobsInQueue() {
        return jobsInQueue;
    }

    public void setJobsInQueue(int jobsInQueue) {
        this.jobsInQueue = jobsInQueue;
    }

    public int getJobsCompleted() {
        return jobsCompleted;
    }

    public void setJobsCompleted(int jobsCompleted) {
        this.jobsCompleted = jobsCompleted;
    }

    /**
     * The bean-style "is" prefix is added to a field already named "has", so the accessor reads
     * isHasCompletedJobs.
     */
    public boolean isHasCompletedJobs() {
        return hasCompletedJobs;
    }

    public void setHasCompletedJobs(boolean hasCompletedJobs) {
        this.hasCompletedJobs = hasCompletedJobs;
    }

    public void setTotalPrintAttempts(int totalPrintAttempts) {
        this.totalPrintAttempts = totalPrintAttempts;
    }

    /**
     * In the unit of getQueuedJobMinDurationTimeUnit(); meaningless while that unit is null.
     */
    public long getQueuedJobMinDuration() {
        return queuedJobMinDuration;
    }

    public void setQueuedJobMinDuration(long queuedJobMinDuration) {
        this.queuedJobMinDuration = queuedJobMinDuration;
    }

    public TimeUnit getQueuedJobMinDurationTimeUnit() {
        return queuedJobMinDurationTimeUnit;
    }

    public void setQueuedJobMinDurationTimeUnit(TimeUnit queuedJobMinDurationTimeUnit) {
        this.queuedJobMinDurationTimeUnit = queuedJobMinDurationTimeUnit;
    }

    public void setNumberOfCurrentlyPrintingPresses(int numberOfCurrentlyPrintingPresses) {
        this.numberOfCurrentlyPrintingPresses = numberOfCurrentlyPrintingPresses;
    }

    public int getNumberOfPrintingJobs() {
        return numberOfPrintingJobs;
    }

    public void setNumberOfPrintingJobs(int numberOfPrintingJobs) {
        this.numberOfPrintingJobs = numberOfPrintingJobs;
    }

    public void setNumberOfTodayPrintedJobs(int numberOfTodayPrintedJobs) {
        this.numberOfTodayPrintedJobs = numberOfTodayPrintedJobs;
    }

    public void setNumberOfTodayFailedPrintedJobs(int numberOfTodayFailedPrintedJobs) {
        this.numberOfTodayFailedPrintedJobs = numberOfTodayFailedPrintedJobs;
    }

    public void setPrinted(int printed) {
        this.printed = printed;
    }

    public void setPrintedUnit(String printedUnit) {
        this.printedUnit = printedUnit;
    }

    public BusinessUnitEnum getBusinessUnitEnum() {
        return businessUnitEnum;
    }

    public int getTotalPrintAttempts() {
        return totalPrintAttempts;
    }

    public int getNumberOfCurrentlyPrintingPresses() {
        return numberOfCurrentlyPrintingPresses;
    }

    public int getNumberOfTodayPrintedJobs() {
        return numberOfTodayPrintedJobs;
    }

    public int getNumberOfTodayFailedPrintedJobs() {
        return numberOfTodayFailedPrintedJobs;
    }

    public int getPrinted() {
        return printed;
    }

    public String getPrintedUnit() {
        return printedUnit;
    }
}
