/*
 * Maps one job's details from JSON, and unknown keys are dropped: times and serial number as text,
 * then size, ink totals per colour and board counters.
 */
package com.hp.printosmobile.data.remote.models.scitexjobs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScitexJobDetailsData {

    public String jobName;
    public String jobStart;
    public String jobEnd;
    public String machineSN;
    /**
     * Is the only float here; the other measures are doubles.
     */
    public float jobPrintDuration;
    public double substrateWidth;
    public double substrateLength;
    public double totalInk;
    public double totalCyan;
    public double totalBlack;
    public double totalMagenta;
    public double totalYellow;
    public double totalLightCyan;
    public double totalLightMagenta;
    public double totalSQM;
    public double totalBA;
    public double totalLinearMeter;
    public int printRuns;
    public int printedBoards;
    public int loadedBoards;
    public int ejectedBoards;
    public String fluteList;

}
