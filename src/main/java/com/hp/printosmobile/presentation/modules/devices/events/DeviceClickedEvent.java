package com.hp.printosmobile.presentation.modules.devices.events;

import android.view.View;

import androidx.core.util.Pair;

import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.util.List;

/**
 * Posted when a device row or card is clicked. Instances come from getSpecificEvent (or the
 * TodayPanelEvent constructor), so each receiver subscribes to its own child class: the device
 * lists to DeviceFragmentEvent, the home screen to TodayPanelEvent.
 */
public class DeviceClickedEvent extends HPEvent {

    /**
     * Selects which child event getSpecificEvent returns.
     */
    public enum DeviceClickedEventHandlerType {
        DEVICE_FRAGMENT,
        TODAY_PANEL,
        COLORBEAT_ALERTCARD
    }

    private final DeviceViewModel deviceViewModel;
    private final boolean fromDevices;
    private List<Pair<View, String>> transitions;

    private DeviceClickedEvent(DeviceViewModel deviceViewModel, boolean fromDevices) {
        this.deviceViewModel = deviceViewModel;
        this.fromDevices = fromDevices;
    }

    /**
     * The flag is stored as fromDevices: the device lists pass whether the click should open the
     * full details. The ColorBeat card opens the device from the home screen, as a today panel
     * click does, so it gets a TodayPanelEvent.
     */
    public static DeviceClickedEvent getSpecificEvent(DeviceClickedEventHandlerType eventType, DeviceViewModel deviceViewModel, boolean fromDevices) {
        if (eventType == DeviceClickedEventHandlerType.DEVICE_FRAGMENT) {
            return new DeviceFragmentEvent(deviceViewModel, fromDevices);
        }
        if (eventType == DeviceClickedEventHandlerType.TODAY_PANEL || eventType == DeviceClickedEventHandlerType.COLORBEAT_ALERTCARD) {
            return new TodayPanelEvent(deviceViewModel, "");
        }
        throw new RuntimeException("unsupported type , please specify a child event");
    }

    public DeviceViewModel getDeviceViewModel() {
        return deviceViewModel;
    }

    public boolean isFromDevices() {
        return fromDevices;
    }

    /**
     * Shared-element pairs for the screen the click opens; null when the poster gave none.
     */
    public List<Pair<View, String>> getTransitions() {
        return transitions;
    }

    public void setTransitions(List<Pair<View, String>> transitions) {
        this.transitions = transitions;
    }

    public static class DeviceFragmentEvent extends DeviceClickedEvent {

        private DeviceFragmentEvent(DeviceViewModel deviceViewModel, boolean fromDevices) {
            super(deviceViewModel, fromDevices);
        }
    }

    /**
     * A device chosen on the home screen. extra names the panel to open on the details screen
     * (empty for none).
     */
    public static class TodayPanelEvent extends DeviceClickedEvent {

        private final String extra;

        public TodayPanelEvent(DeviceViewModel deviceViewModel, String extra) {
            super(deviceViewModel, false);
            this.extra = extra;
        }

        public String getExtra() {
            return extra;
        }
    }
}
