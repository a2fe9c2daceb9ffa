package com.hp.printosmobile.data.remote.models.lfprojobs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One page of LF Pro jobs with their costs; total counts every job that matches the request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LFProJobsListData {

    @JsonProperty("total")
    private int total;
    @JsonProperty("jobs")
    private List<Job> jobs;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Job> getJobs() {
        return jobs;
    }

    public void setJobs(List<Job> jobs) {
        this.jobs = jobs;
    }
}
