package com.hp.printosmobile.presentation.modules.kpiview;

/**
 * How a KPI's value is shown (its unit).
 */
public enum KPIValueHandleEnum {
    PERCENT, HOURS, MINUTES, VALUE, UNKNOWN;

    /**
     * By name ignoring case; UNKNOWN otherwise.
     */
    public static KPIValueHandleEnum from(String handle) {
        for (KPIValueHandleEnum value : values()) {
            if (value.name().equalsIgnoreCase(handle)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
