/*
 * All constructors are private, so from outside getSpecificEvent is the only way to build one. It
 * maps the handler type to DeviceFragmentEvent or TodayPanelEvent. Each event carries a single
 * flag, fixed at construction, that receivers read through devicesAvailable().
 */
package com.hp.printosmobile.presentation.modules.devices.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted by the device adapters to say whether the list they show has any devices. Instances come
 * from getSpecificEvent, so each receiver subscribes to its own child class.
 */
public class DeviceAvailableEvent extends HPEvent {

    public enum DeviceAvailableEventHandlerType {
        DEVICE_FRAGMENT,
        TODAY_PANEL
    }

    /**
     * Final, so a receiver cannot change what the poster reported.
     */
    private final boolean devicesAvailable;

    private DeviceAvailableEvent(boolean devicesAvailable) {
        this.devicesAvailable = devicesAvailable;
    }

    public static DeviceAvailableEvent getSpecificEvent(DeviceAvailableEventHandlerType eventType, boolean devicesAvailable) {
        if (eventType == DeviceAvailableEventHandlerType.DEVICE_FRAGMENT) {
            return new DeviceFragmentEvent(devicesAvailable);
        }
        if (eventType == DeviceAvailableEventHandlerType.TODAY_PANEL) {
            return new TodayPanelEvent(devicesAvailable);
        }
        // Both enum values are handled above, so only a null type reaches this throw.
        throw new RuntimeException("unsupported type , please specify a child event");
    }

    public boolean devicesAvailable() {
        return devicesAvailable;
    }

    public static class DeviceFragmentEvent extends DeviceAvailableEvent {

        private DeviceFragmentEvent(boolean devicesAvailable) {
            super(devicesAvailable);
        }
    }

    public static class TodayPanelEvent extends DeviceAvailableEvent {

        private TodayPanelEvent(boolean devicesAvailable) {
            super(devicesAvailable);
        }
    }
}
