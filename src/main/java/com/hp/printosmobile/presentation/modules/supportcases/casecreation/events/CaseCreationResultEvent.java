package com.hp.printosmobile.presentation.modules.supportcases.casecreation.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * The outcome of submitting a new support case.
 */
public class CaseCreationResultEvent extends HPEvent {

    public final boolean success;

    public CaseCreationResultEvent(boolean success) {
        this.success = success;
    }
}
