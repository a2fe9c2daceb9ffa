/*
 * Wraps one page of job details with its KPI block, a count and printed board and area totals.
 */
package com.hp.printosmobile.data.remote.models.scitexjobs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScitexJobsData {


    public List<ScitexJobDetailsData> jobs;
    public ScitexKpisData scitexKpis;
    public int count;
    public int totalPrintedBoards;
    public double totalSqm;

}
