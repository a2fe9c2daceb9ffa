package com.hp.printosmobile.presentation.modules.devices.events;

import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when the state distribution of an Indigo press is asked for from the today panel. It
 * carries the device as given.
 */
public class IndigoDeviceDetailStateDistributionClickedEvent extends HPEvent {

    private final DeviceViewModel deviceViewModel;

    public IndigoDeviceDetailStateDistributionClickedEvent(DeviceViewModel deviceViewModel) {
        this.deviceViewModel = deviceViewModel;
    }

    public DeviceViewModel getDeviceViewModel() {
        return deviceViewModel;
    }
}
