/*
 * Carries a selected DeviceViewModel and a universal-link panel key as an HPEvent. Both values are
 * set once in the constructor and are exposed only through getters, so subscribers read exactly
 * what the poster supplied.
 */
package com.hp.printosmobile.presentation.modules.currrentstatus.events;

import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class LFProDeviceSelectedEvent extends HPEvent {
    private DeviceViewModel deviceViewModel;
    private String universalLinkPanelKey;

    public LFProDeviceSelectedEvent(DeviceViewModel deviceViewModel, String universalLinkPanelKey) {
        super();
        this.deviceViewModel = deviceViewModel;
        this.universalLinkPanelKey = universalLinkPanelKey;
    }

    public DeviceViewModel getDeviceViewModel() {
        return deviceViewModel;
    }

    public String getUniversalLinkPanelKey() {
        return universalLinkPanelKey;
    }
}
