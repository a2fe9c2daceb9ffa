package com.hp.printosmobile.presentation.modules.devices.latexdevices;

import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.PrinterState;

import java.util.Comparator;

/**
 * Helpers of the Latex device list.
 */
public class LatexDevicesUtils {

    /**
     * The status sort of the Latex list: by state category in the order of
     * PrintBeatDeviceStateDistribution (devices without a state last), then by name ignoring case
     * (devices without a name last).
     */
    public static final Comparator<DeviceViewModel> LATEX_STATUS_COMPARATOR = (first, second) -> {
        int byState = Integer.compare(stateOrder(first), stateOrder(second));
        if (byState != 0) {
            return byState;
        }
        String firstName = first.getName();
        String secondName = second.getName();
        if (firstName == null || secondName == null) {
            return firstName == secondName ? 0 : (firstName == null ? 1 : -1);
        }
        return firstName.compareToIgnoreCase(secondName);
    };

    private LatexDevicesUtils() {
    }

    private static int stateOrder(DeviceViewModel deviceViewModel) {
        PrinterState.DeviceStateViewModel state = deviceViewModel.getDeviceStateViewModel();
        if (state == null || state.getCategory() == null) {
            return Integer.MAX_VALUE;
        }
        return state.getCategory().ordinal();
    }
}
