package com.hp.printosmobile.presentation.modules.main;

import android.content.Context;

/**
 * The chart a KPI's report is drawn as (its metadata's default chart).
 */
public enum ReportChartTypeEnum {
    BAR, AREA, LINE, UNKNOWN;

    /**
     * By the default chart's name ignoring case; UNKNOWN otherwise.
     */
    public static ReportChartTypeEnum from(Context context, String defaultChart, String kpiName) {
        for (ReportChartTypeEnum value : values()) {
            if (value.name().equalsIgnoreCase(defaultChart)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
