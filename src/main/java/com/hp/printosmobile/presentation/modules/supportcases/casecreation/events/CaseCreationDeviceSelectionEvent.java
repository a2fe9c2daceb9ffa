package com.hp.printosmobile.presentation.modules.supportcases.casecreation.events;

import com.hp.printosmobile.presentation.modules.supportcases.casecreation.CaseCreationDeviceDataModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when the user picks a device to open a support case for.
 */
public class CaseCreationDeviceSelectionEvent extends HPEvent {

    public final CaseCreationDeviceDataModel deviceDateModel;

    public CaseCreationDeviceSelectionEvent(CaseCreationDeviceDataModel deviceDateModel) {
        this.deviceDateModel = deviceDateModel;
    }
}
