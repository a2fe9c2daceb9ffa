package com.hp.printosmobile.presentation.modules.jobslfpro;

import java.io.Serializable;

/**
 * The counts of the LF Pro jobs summary cards. Serializable, since it travels in the jobs screen's
 * bundle.
 */
public class LFProJobsSummaryViewModel implements Serializable {

    private int allJobs;
    private int completed;
    private int failed;
    private int canceled;

    public int getAllJobs() {
        return allJobs;
    }

    public void setAllJobs(int allJobs) {
        this.allJobs = allJobs;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public int getFailed() {
        return failed;
    }

    public void setFailed(int failed) {
        this.failed = failed;
    }

    public int getCanceled() {
        return canceled;
    }

    public void setCanceled(int canceled) {
        this.canceled = canceled;
    }
}
