package com.hp.printosmobile.presentation.modules.devices.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted by the device adapters after their sort order changed. Instances come from
 * getSpecificEvent, so each receiver subscribes to its own child class.
 */
public class SortChangedEvent extends HPEvent {

    public enum SortChangedEventHandlerType {
        DEVICE_FRAGMENT,
        TODAY_PANEL
    }

    private SortChangedEvent() {
    }

    public static SortChangedEvent getSpecificEvent(SortChangedEventHandlerType eventType) {
        if (eventType == SortChangedEventHandlerType.DEVICE_FRAGMENT) {
            return new DeviceFragmentEvent();
        }
        if (eventType == SortChangedEventHandlerType.TODAY_PANEL) {
            return new TodayPanelEvent();
        }
        throw new RuntimeException("unsupported type , please specify a child event");
    }

    public static class DeviceFragmentEvent extends SortChangedEvent {

        private DeviceFragmentEvent() {
        }
    }

    public static class TodayPanelEvent extends SortChangedEvent {

        private TodayPanelEvent() {
        }
    }
}
