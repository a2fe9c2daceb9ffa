package com.hp.printosmobile.presentation.modules.shared;

/**
 * What a device's output is measured in: impressions, sheets, length (web presses) or a mix.
 */
public enum MeasureTypeEnum {
    IMPRESSIONS, SHEETS, LENGTH, MIXED, UNKNOWN;

    /**
     * Matches the name ignoring case; anything else, null included, gives UNKNOWN.
     */
    public static MeasureTypeEnum from(String measureType) {
        for (MeasureTypeEnum measureTypeEnum : values()) {
            if (measureTypeEnum.name().equalsIgnoreCase(measureType)) {
                return measureTypeEnum;
            }
        }
        return UNKNOWN;
    }

    /**
     * The unit a KPI report is asked in for devices of this measure.
     */
    public String getRequestUnitSystem() {
        switch (this) {
            case SHEETS:
                return "Sheets";
            case LENGTH:
                return "Length";
            default:
                return "Impressions";
        }
    }
}
