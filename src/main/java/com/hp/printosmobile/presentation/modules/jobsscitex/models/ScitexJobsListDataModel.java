/*
 * Pairs a job count with the list of job detail records.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex.models;

import java.util.List;

public class ScitexJobsListDataModel {
  public int count;
  public List<ScitexJobDetailDataModel> jobs;
}
