/*
 * Carries the time period and the printer-routines flag chosen in the settings dialog to the
 * listeners reached by selfPost; both values are fixed at construction.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class LFProJobsSettingsEvent extends HPEvent {

    private final LFProJobsFragment.TimePeriod timePeriod;
    private final boolean printerRoutinesEnabled;

    public LFProJobsSettingsEvent(LFProJobsFragment.TimePeriod timePeriod, boolean printerRoutinesEnabled) {
        this.timePeriod = timePeriod;
        this.printerRoutinesEnabled = printerRoutinesEnabled;
    }

    public LFProJobsFragment.TimePeriod getTimePeriod() {
        return timePeriod;
    }

    public boolean isPrinterRoutinesEnabled() {
        return printerRoutinesEnabled;
    }
}
