package com.hp.printosmobile.presentation.modules.shared;

/**
 * The maintenance state the real-time data gives for a press.
 */
public enum MaintenanceState {
    OK, WARNING, ERROR, UNKNOWN;

    /**
     * By name ignoring case; UNKNOWN for a missing or unknown state.
     */
    public static MaintenanceState from(String state) {
        for (MaintenanceState maintenanceState : values()) {
            if (maintenanceState.name().equalsIgnoreCase(state)) {
                return maintenanceState;
            }
        }
        return UNKNOWN;
    }
}
