package com.hp.printosmobile.presentation.modules.main;

/**
 * The kind of data a KPI's report holds (its metadata's data field).
 */
public enum ReportTypeEnum {
    VALUE, SCORE, PERCENTAGE, UNKNOWN;

    /**
     * By name ignoring case; UNKNOWN otherwise.
     */
    public static ReportTypeEnum from(String dataField) {
        for (ReportTypeEnum value : values()) {
            if (value.name().equalsIgnoreCase(dataField)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
