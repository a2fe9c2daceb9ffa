/*
 * Maps a KPI block, a job count and four segment values, and drops unknown JSON keys.
 */
package com.hp.printosmobile.data.remote.models.scitexjobs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScitexKpisData {


    public int totalJobName;
    public double segment4;
    public double segment5;
    public double segment6;
    public double segment7;


}
