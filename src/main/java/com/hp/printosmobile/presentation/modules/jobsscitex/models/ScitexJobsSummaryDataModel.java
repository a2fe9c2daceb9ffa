/*
 * Holds totals for jobs, sheets and square meters, plus one percentage for each job segment.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex.models;

public class ScitexJobsSummaryDataModel {

  public int totalJobCount;
  public int totalSheets;
  public double totalSqm;
  public double segment1Percentage;
  public double segment2Percentage;
  public double segment3Percentage;
  public double segment4Percentage;
}
