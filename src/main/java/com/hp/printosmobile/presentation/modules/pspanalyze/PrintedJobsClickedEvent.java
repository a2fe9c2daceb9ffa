package com.hp.printosmobile.presentation.modules.pspanalyze;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Asks the analyze tab to open the jobs screen of its business unit.
 */
public class PrintedJobsClickedEvent extends HPEvent {

    public PrintedJobsClickedEvent() {
        super();
    }
}
