/*
 * Carries the new, trimmed press name. PressNameChangeDialog builds this after a successful update
 * and posts it with stickySelfPost.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.devicenamechange;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Emitted event when press name change is successful.
 */

public class PressNameSuccessfulChangeEvent extends HPEvent {

    private final String newName;

    public PressNameSuccessfulChangeEvent(String newName) {
        this.newName = newName;
    }

    public String getNewName() {
        return newName;
    }
}
