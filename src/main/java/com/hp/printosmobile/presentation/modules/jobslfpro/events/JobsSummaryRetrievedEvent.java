/*
 * Event carrying an LFProJobsSummaryViewModel to event-bus subscribers once a jobs summary has
 * been retrieved; the model is fixed at construction and only read through its getter.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro.events;

import com.hp.printosmobile.presentation.modules.jobslfpro.LFProJobsSummaryViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class JobsSummaryRetrievedEvent extends HPEvent {

    private final LFProJobsSummaryViewModel lfProJobsSummaryViewModel;

    public JobsSummaryRetrievedEvent(LFProJobsSummaryViewModel lfProJobsSummaryViewModel) {
        this.lfProJobsSummaryViewModel = lfProJobsSummaryViewModel;
    }
    public LFProJobsSummaryViewModel getLfProJobsSummaryViewModel() {
        return lfProJobsSummaryViewModel;
    }
}
