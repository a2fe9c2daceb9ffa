/*
 * Event carrying one boolean edited flag, fixed at construction and read back with isEdited.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class OnShipmentEditedEvent extends HPEvent {
    private boolean edited;

    public OnShipmentEditedEvent(boolean edited) {
        this.edited = edited;
    }

    public boolean isEdited() {
        return edited;
    }
}
