package com.hp.printosmobile.presentation.modules.devices.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted by the device adapters when the selected state segment changes. Instances come from
 * getSpecificEvent, so each receiver subscribes to its own child class.
 */
public class UpdateCurrentStateEvent extends HPEvent {

    public enum UpdateCurrentStateEventHandlerType {
        DEVICES_FRAGMENT,
        TODAY_PANEL
    }

    private final String currentState;

    private UpdateCurrentStateEvent(String currentState) {
        this.currentState = currentState;
    }

    public static UpdateCurrentStateEvent getSpecificEvent(UpdateCurrentStateEventHandlerType eventType, String currentState) {
        if (eventType == UpdateCurrentStateEventHandlerType.DEVICES_FRAGMENT) {
            return new DeviceFragmentEvent(currentState);
        }
        if (eventType == UpdateCurrentStateEventHandlerType.TODAY_PANEL) {
            return new TodayPanelEvent(currentState);
        }
        throw new RuntimeException("unsupported type , please specify a child event");
    }

    /**
     * The state segment id now selected, as the adapter passed it.
     */
    public String getCurrentState() {
        return currentState;
    }

    public static class DeviceFragmentEvent extends UpdateCurrentStateEvent {

        private DeviceFragmentEvent(String currentState) {
            super(currentState);
        }
    }

    public static class TodayPanelEvent extends UpdateCurrentStateEvent {

        private TodayPanelEvent(String currentState) {
            super(currentState);
        }
    }
}
