/*
 * Event holding one flag, showPopup, fixed at construction and read through the showPopup()
 * accessor.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class ScanResponseTimeoutEvent extends HPEvent {
    private final boolean showPopup;

    public ScanResponseTimeoutEvent(boolean showPopup) {
        this.showPopup = showPopup;
    }

    public boolean showPopup(){
        return showPopup;
    }
}
