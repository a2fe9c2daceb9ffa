/*
 * Event holding a single JobsActivity.TimePeriod, fixed at construction because the field is
 * final, and read back with getTimePeriod.
 */
package com.hp.printosmobile.presentation.modules.jobs.events;

import com.hp.printosmobile.presentation.modules.jobs.JobsActivity;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class JobsTimeSelectionEvent extends HPEvent {
    private final JobsActivity.TimePeriod timePeriod;

    public JobsTimeSelectionEvent(JobsActivity.TimePeriod timePeriod){
        this.timePeriod = timePeriod;
    }

    public JobsActivity.TimePeriod getTimePeriod() {
        return timePeriod;
    }
}
