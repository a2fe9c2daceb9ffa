package com.hp.printosmobile.presentation.modules.shared;

import java.util.List;

/**
 * The device-state mapping of the Latex dashboard. It maps states the same way as
 * PrintStateMapper, which it uses.
 */
public class PrintStateMapperV2 {

    private PrintStateMapperV2() {
    }

    /**
     * Fills in each device's state view model from its extra data; returns the list it was given.
     */
    public static List<DeviceViewModel> mapDeviceState(List<DeviceViewModel> devices) {
        return devices == null ? null : PrintStateMapper.mapDeviceState(devices);
    }
}
