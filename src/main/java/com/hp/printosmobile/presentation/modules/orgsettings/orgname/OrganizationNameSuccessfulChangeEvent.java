/*
 * Carries the trimmed organization name, which the rename dialog posts after the update request
 * succeeds.
 */
package com.hp.printosmobile.presentation.modules.orgsettings.orgname;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class OrganizationNameSuccessfulChangeEvent extends HPEvent {
    private final String newName;

    public OrganizationNameSuccessfulChangeEvent(String newName){
        this.newName = newName;
    }

    public String getNewName() {
        return newName;
    }
}
