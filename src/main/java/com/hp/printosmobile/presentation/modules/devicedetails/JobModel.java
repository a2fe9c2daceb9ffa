package com.hp.printosmobile.presentation.modules.devicedetails;

import com.hp.printosmobile.R;

import java.io.Serializable;
import java.util.Date;

/**
 * One job of a Latex printer as the device details show it: queued, printing or printed. It
 * travels in intents inside the device model, so it is Serializable.
 */
public class JobModel implements Serializable {

    /**
     * The state a job is in or ended in, with the text and colour the job cards show for it.
     */
    public enum EndState {
        PENDING("pending", R.string.latex_job_state_pending, R.color.latex_job_state_pending),
        PRINTING("printing", R.string.latex_job_state_printing, R.color.latex_job_state_printing),
        COMPLETED("completed", R.string.latex_job_state_completed, R.color.latex_job_state_completed),
        CANCELED("canceled", R.string.latex_job_state_canceled, R.color.latex_job_state_canceled),
        FAILED("failed", R.string.latex_job_state_failed, R.color.latex_job_state_failed),
        UNKNOWN("unknown", R.string.unknown_value, R.color.latex_job_state_pending);

        private final String key;
        private final int localizedNameID;
        private final int stateTextColorResId;

        EndState(String key, int localizedNameID, int stateTextColorResId) {
            this.key = key;
            this.localizedNameID = localizedNameID;
            this.stateTextColorResId = stateTextColorResId;
        }

        public int getLocalizedNameID() {
            return localizedNameID;
        }

        public int getStateTextColorResId() {
            return stateTextColorResId;
        }

        /**
         * Matches the state text ignoring case ("cancelled" and "aborted" count as canceled,
         * "printed" as completed); null or anything else is UNKNOWN.
         */
        public static EndState from(String state) {
            if (state == null) {
                return UNKNOWN;
            }
            if (state.equalsIgnoreCase("cancelled") || state.equalsIgnoreCase("aborted")) {
                return CANCELED;
            }
            if (state.equalsIgnoreCase("printed")) {
                return COMPLETED;
            }
            for (EndState endState : values()) {
                if (endState.key.equalsIgnoreCase(state)) {
                    return endState;
                }
            }
            return UNKNOWN;
        }
    }

    private String jobName;
    private String jobImageUrl;
    private String thumbnailUrl;
    private Double progress;
    private EndState endState;
    private String printMode;
    private Integer jobOrder;
    private Integer jobStateId;
    private boolean printerRoutine;
    private String remainingTimeSeconds;
    private Date startTime;
    private Date finishTime;
    private String substrate;
    private Double substrateUsage;
    private Double inkUsage;

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobImageUrl() {
        return jobImageUrl;
    }

    public void setJobImageUrl(String jobImageUrl) {
        this.jobImageUrl = jobImageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Percent printed, 0 to 100; null when the printer did not report it.
     */
    public Double getProgress() {
        return progress;
    }

    public void setProgress(Double progress) {
        this.progress = progress;
    }

    public EndState getEndState() {
        return endState;
    }

    public void setEndState(EndState endState) {
        this.endState = endState;
    }

    public String getPrintMode() {
        return printMode;
    }

    public void setPrintMode(String printMode) {
        this.printMode = printMode;
    }

    public void setJobOrder(Integer jobOrder) {
        this.jobOrder = jobOrder;
    }

    public Integer getJobStateId() {
        return jobStateId;
    }

    public void setJobStateId(Integer jobStateId) {
        this.jobStateId = jobStateId;
    }

    /**
     * True for the printer's own maintenance jobs rather than user jobs.
     */
    public boolean isPrinterRoutine() {
        return printerRoutine;
    }

    public void setIsPrinterRoutine(boolean printerRoutine) {
        this.printerRoutine = printerRoutine;
    }

    /**
     * The remaining seconds as text, or "does_not_exist" when the printer did not report them.
     */
    public String getRemainingTimeSeconds() {
        return remainingTimeSeconds;
    }

    public void setRemainingTimeSeconds(String remainingTimeSeconds) {
        this.remainingTimeSeconds = remainingTimeSeconds;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public void setSubstrate(String substrate) {
        this.substrate = substrate;
    }

    public void setSubstrateUsage(Double substrateUsage) {
        this.substrateUsage = substrateUsage;
    }

    public void setInkUsage(Double inkUsage) {
        this.inkUsage = inkUsage;
    }
}
