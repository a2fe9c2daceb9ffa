package com.hp.printosmobile.presentation.modules.main;

import android.content.Context;

import com.hp.printosmobile.R;

/**
 * The KPIs the reports know by name. The key name is the KPI's name as the backend reports it;
 * the week panel shows each with its icon.
 */
public enum ReportKpiEnum {
    PRINT_VOLUME(R.string.kpi_explanation_key_print_volume, R.drawable.ic_kpi_print_volume),
    AVAILABILITY(R.string.kpi_explanation_key_availability, R.drawable.ic_kpi_availability),
    AVAILABILITY_C500(R.string.kpi_explanation_key_availability_c500, R.drawable.ic_kpi_availability),
    TECHNICAL_ISSUES(R.string.kpi_explanation_key_technical_issues, R.drawable.ic_kpi_technical),
    RESTARTS(R.string.kpi_explanation_key_restarts, R.drawable.ic_kpi_restarts),
    SUPPLIES_LIFESPAN(R.string.kpi_explanation_key_supplies_lifespan, R.drawable.ic_kpi_supplies),
    CONSUMABLES(R.string.kpi_explanation_key_consumables, R.drawable.ic_kpi_supplies),
    UTILIZATION(R.string.kpi_explanation_key_utilization, R.drawable.ic_kpi_availability),
    MAINTENANCE(R.string.kpi_explanation_key_maintenance, R.drawable.ic_kpi_technical),
    PRODUCTION(R.string.kpi_explanation_key_production, R.drawable.ic_kpi_print_volume),
    PRODUCTIVITY(R.string.kpi_explanation_key_productivity, R.drawable.ic_kpi_print_volume),
    SYSTEM_HEALTH(R.string.kpi_explanation_key_system_health, R.drawable.ic_kpi_technical),
    PAPER_JAMS_SCITEX(R.string.kpi_key_paper_jams_scitex, R.drawable.ic_kpi_technical),
    UNKNOWN(0, 0);

    private final int keyNameRes;
    private final int weekPanelKpiIcon;

    ReportKpiEnum(int keyNameRes, int weekPanelKpiIcon) {
        this.keyNameRes = keyNameRes;
        this.weekPanelKpiIcon = weekPanelKpiIcon;
    }

    /**
     * The KPI's backend name; UNKNOWN gives "".
     */
    public String getKeyName(Context context) {
        return keyNameRes == 0 ? "" : context.getString(keyNameRes);
    }

    /**
     * The icon the week panel shows beside the KPI.
     */
    public int getWeekPanelKpiIcon() {
        return weekPanelKpiIcon;
    }

    /**
     * The name to show: the known KPI's name, else the name the backend gave.
     */
    public String getLocalizedNameString(Context context, String name) {
        return this == UNKNOWN ? name : getKeyName(context);
    }

    /**
     * The KPI with this backend name (ignoring case); UNKNOWN when the reports do not know it.
     */
    public static ReportKpiEnum from(Context context, String name, BusinessUnitEnum businessUnitEnum) {
        if (name != null && context != null) {
            for (ReportKpiEnum kpi : values()) {
                if (kpi != UNKNOWN && name.equalsIgnoreCase(kpi.getKeyName(context))) {
                    return kpi;
                }
            }
        }
        return UNKNOWN;
    }
}
