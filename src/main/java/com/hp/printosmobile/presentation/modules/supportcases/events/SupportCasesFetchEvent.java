package com.hp.printosmobile.presentation.modules.supportcases.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Tells the menu whether the support cases could be fetched.
 */
public class SupportCasesFetchEvent extends HPEvent {

    public final boolean success;

    public SupportCasesFetchEvent(boolean success) {
        this.success = success;
    }
}
