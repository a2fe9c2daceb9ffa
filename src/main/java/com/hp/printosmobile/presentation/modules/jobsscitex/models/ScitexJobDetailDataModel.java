/*
 * Holds one job's detail record: sheet counts, duration, runs, start and end dates, press, area
 * and length measures, and per-ink usage with a separate bonding-agent entry. The class and its
 * nested ink entry are marked Serializable.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex.models;

import com.hp.printosmobile.presentation.modules.devicedetails.InkModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ScitexJobDetailDataModel implements Serializable {
  public int loadedSheets;
  public int printedSheets;
  public int ejectedSheets;
  public float durationInMinutes;
  public int printRuns;
  public String flute;
  public String jobName;
  public Date startDateTime;
  public Date endDateTime;
  public String pressName;
  public double sqm;
  public double linearM;
  public double lengthM;
  public double widthM;
  public List<ScitexJobInkDataModel> inkDataModels;
  public ScitexJobInkDataModel bondingAgent;
  public double totalInkConsumption;

  /**
   * Pairs an ink kind with a number; the constructor stores its volume argument in value.
   */
  public static class ScitexJobInkDataModel implements Serializable {
    public InkModel.InkEnum inkEnum;
    public double value;

    public ScitexJobInkDataModel(InkModel.InkEnum inkEnum, double volume) {
      this.inkEnum = inkEnum;
      this.value = volume;
    }
  }

}
