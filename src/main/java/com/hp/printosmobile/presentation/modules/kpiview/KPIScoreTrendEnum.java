package com.hp.printosmobile.presentation.modules.kpiview;

/**
 * Whether a KPI went up or down since the week before.
 */
public enum KPIScoreTrendEnum {
    INCREASE, DECREASE, NO_CHANGE;

    /**
     * By name ignoring case; NO_CHANGE otherwise.
     */
    public static KPIScoreTrendEnum from(String trend) {
        for (KPIScoreTrendEnum value : values()) {
            if (value.name().equalsIgnoreCase(trend)) {
                return value;
            }
        }
        return NO_CHANGE;
    }
}
