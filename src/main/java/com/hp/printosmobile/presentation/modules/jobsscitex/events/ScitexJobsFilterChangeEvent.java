/*
 * Carries a newly chosen job segment and time period over the app's HPEvent bus, with both values
 * set by the constructor.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex.events;

import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobSegment;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobsTimePeriod;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class ScitexJobsFilterChangeEvent extends HPEvent {

  public final ScitexJobSegment segment;

  /**
   * Unlike segment, this field is not final, so a receiver can replace it after the event is
   * built.
   */
  public ScitexJobsTimePeriod timePeriod;

  public ScitexJobsFilterChangeEvent(ScitexJobSegment segment,
                                     ScitexJobsTimePeriod timePeriod) {
    this.segment = segment;
    this.timePeriod = timePeriod;
  }
}
