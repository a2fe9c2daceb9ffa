package com.hp.printosmobile.presentation.modules.reportkpibreakdown;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The series the KPI breakdown screen can show. A top KPI's key is its name in the weekly report;
 * a sub-KPI's key is "sub_" and the name of its explanation item, and its value is read from the
 * item's property named by its property tag (weekly) or daily-spot property tag (daily). Times of
 * the Indigo availability are keyed by their name in a report event's values. Each business unit
 * has an overall entry with an empty key; its breakdown is its top KPIs.
 */
public enum KpiBreakdownEnum {
    INDIGO_OVERALL("", BusinessUnitEnum.INDIGO_PRESS, null, R.string.kpi_breakdown_overall),
    INDIGO_PRINT_VOLUME("Print volume", BusinessUnitEnum.INDIGO_PRESS, null, R.string.kpi_explanation_print_volume),
    INDIGO_IMPRESSIONS("Impressions", BusinessUnitEnum.INDIGO_PRESS, INDIGO_PRINT_VOLUME, R.string.kpi_breakdown_impressions),
    INDIGO_EPM("EPM", BusinessUnitEnum.INDIGO_PRESS, INDIGO_PRINT_VOLUME, R.string.kpi_breakdown_epm),
    INDIGO_LM("LinearMeters", BusinessUnitEnum.INDIGO_PRESS, INDIGO_PRINT_VOLUME, R.string.kpi_breakdown_linear_meters),
    INDIGO_SHEETS("Sheets", BusinessUnitEnum.INDIGO_PRESS, INDIGO_PRINT_VOLUME, R.string.kpi_breakdown_sheets),
    INDIGO_AVAILABILITY("Availability", BusinessUnitEnum.INDIGO_PRESS, null, R.string.kpi_explanation_availability),
    INDIGO_AVAILABILITY_AGGREGATE("AvailabilityAggregate", BusinessUnitEnum.INDIGO_PRESS, INDIGO_AVAILABILITY, R.string.kpi_breakdown_availability_aggregate),
    INDIGO_UP_TIME("UpTime", BusinessUnitEnum.INDIGO_PRESS, INDIGO_AVAILABILITY, R.string.kpi_breakdown_up_time),
    INDIGO_PRINTING_TIME("PrintingTime", BusinessUnitEnum.INDIGO_PRESS, INDIGO_AVAILABILITY, R.string.kpi_breakdown_printing_time),
    INDIGO_RESTARTS_TIME("RestartsTime", BusinessUnitEnum.INDIGO_PRESS, INDIGO_AVAILABILITY, R.string.kpi_breakdown_restarts_time),
    INDIGO_FAILURE_RECOVERY_TIME("FailureRecoveryTime", BusinessUnitEnum.INDIGO_PRESS, INDIGO_AVAILABILITY, R.string.kpi_breakdown_failure_recovery_time),
    INDIGO_JAMS_RECOVERY_TIME("JamsRecoveryTime", BusinessUnitEnum.INDIGO_PRESS, INDIGO_AVAILABILITY, R.string.kpi_breakdown_jams_recovery_time),
    INDIGO_SUPPLIES_TIME("SuppliesTime", BusinessUnitEnum.INDIGO_PRESS, INDIGO_AVAILABILITY, R.string.kpi_breakdown_supplies_time),
    INDIGO_NON_PRINTING_TIME("NonPrintingTime", BusinessUnitEnum.INDIGO_PRESS, INDIGO_AVAILABILITY, R.string.kpi_breakdown_non_printing_time),
    INDIGO_TECHNICAL_ISSUES("Technical Issues", BusinessUnitEnum.INDIGO_PRESS, null, R.string.kpi_explanation_technical_issues),
    INDIGO_JAMS("sub_Jams", BusinessUnitEnum.INDIGO_PRESS, INDIGO_TECHNICAL_ISSUES, R.string.kpi_breakdown_jams),
    INDIGO_FAILURES("sub_Failures", BusinessUnitEnum.INDIGO_PRESS, INDIGO_TECHNICAL_ISSUES, R.string.kpi_breakdown_failures),
    INDIGO_RESTART("Restarts", BusinessUnitEnum.INDIGO_PRESS, null, R.string.kpi_explanation_restarts),
    INDIGO_RESTARTS_PER_MILLION("sub_Restarts", BusinessUnitEnum.INDIGO_PRESS, INDIGO_RESTART, R.string.kpi_breakdown_restarts_per_million),
    INDIGO_SUPPLIES_LIFESPAN("Supplies lifespan", BusinessUnitEnum.INDIGO_PRESS, null, R.string.kpi_explanation_supplies_lifespan),
    INDIGO_BLANKETS("sub_Blankets", BusinessUnitEnum.INDIGO_PRESS, INDIGO_SUPPLIES_LIFESPAN, R.string.kpi_breakdown_blankets),
    INDIGO_PIPS("sub_PIPs", BusinessUnitEnum.INDIGO_PRESS, INDIGO_SUPPLIES_LIFESPAN, R.string.kpi_breakdown_pips),
    LATEX_OVERALL("", BusinessUnitEnum.LATEX_PRINTER, null, R.string.kpi_breakdown_overall),
    LATEX_PRINT_VOLUME("Print volume", BusinessUnitEnum.LATEX_PRINTER, null, R.string.kpi_explanation_print_volume),
    LATEX_UTILIZATION("Utilization", BusinessUnitEnum.LATEX_PRINTER, null, R.string.kpi_explanation_utilization),
    LATEX_MAINTENANCE("Maintenance", BusinessUnitEnum.LATEX_PRINTER, null, R.string.kpi_explanation_maintenance),
    SCITEX_OVERALL("", BusinessUnitEnum.SCITEX_PRESS, null, R.string.kpi_breakdown_overall),
    SCITEX_PRINT_VOLUME("Print volume", BusinessUnitEnum.SCITEX_PRESS, null, R.string.kpi_explanation_print_volume),
    SCITEX_AVAILABILITY("Availability", BusinessUnitEnum.SCITEX_PRESS, null, R.string.kpi_explanation_availability),
    SCITEX_PAPER_JAMS("Paper jams", BusinessUnitEnum.SCITEX_PRESS, null, R.string.kpi_explanation_paper_jams),
    PWP_OVERALL("", BusinessUnitEnum.IHPS_PRESS, null, R.string.kpi_breakdown_overall),
    PWP_PRINT_VOLUME("Print volume", BusinessUnitEnum.IHPS_PRESS, null, R.string.kpi_explanation_print_volume),
    PWP_SYSTEM_HEALTH("System health", BusinessUnitEnum.IHPS_PRESS, null, R.string.kpi_explanation_system_health),
    PWP_MAINTENANCE("Maintenance", BusinessUnitEnum.IHPS_PRESS, null, R.string.kpi_explanation_maintenance),
    PWP_OPERATION_EFFICIENCY("Operation efficiency", BusinessUnitEnum.IHPS_PRESS, null, R.string.kpi_breakdown_operation_efficiency),
    PWP_PAGES_PER_RESTART("Pages per restart", BusinessUnitEnum.IHPS_PRESS, null, R.string.kpi_breakdown_pages_per_restart),
    SCODIX_OVERALL("", BusinessUnitEnum.SCODIX, null, R.string.kpi_breakdown_overall),
    SCODIX_PRINT_VOLUME("Print volume", BusinessUnitEnum.SCODIX, null, R.string.kpi_explanation_print_volume),
    SCODIX_AVAILABILITY("Availability", BusinessUnitEnum.SCODIX, null, R.string.kpi_explanation_availability),
    SCODIX_INK_CONSUMPTION("Ink consumption", BusinessUnitEnum.SCODIX, null, R.string.kpi_breakdown_ink_consumption),
    UNKNOWN("", BusinessUnitEnum.UNKNOWN, null, R.string.unknown_value);

    private static final String PROPERTY_TAG = "Actual";
    private static final String DAILY_SPOT_PROPERTY_TAG = "DailyAverage";

    private final String key;
    private final BusinessUnitEnum businessUnitEnum;
    private final KpiBreakdownEnum parentKpi;
    private final int nameStringId;

    KpiBreakdownEnum(String key, BusinessUnitEnum businessUnitEnum, KpiBreakdownEnum parentKpi, int nameStringId) {
        this.key = key;
        this.businessUnitEnum = businessUnitEnum;
        this.parentKpi = parentKpi;
        this.nameStringId = nameStringId;
    }

    /**
     * The entry of the business unit with this key, ignoring case; an empty or null key gives the
     * unit's overall entry, an unknown one UNKNOWN.
     */
    public static KpiBreakdownEnum from(String key, BusinessUnitEnum businessUnitEnum) {
        String wanted = key == null ? "" : key;
        for (KpiBreakdownEnum value : values()) {
            if (value != UNKNOWN && value.businessUnitEnum == businessUnitEnum && value.key.equalsIgnoreCase(wanted)) {
                return value;
            }
        }
        return UNKNOWN;
    }

    /**
     * The first top KPI of the business unit's overall breakdown.
     */
    public static KpiBreakdownEnum getFirst(BusinessUnitEnum businessUnitEnum) {
        List<KpiBreakdownEnum> list = from("", businessUnitEnum).getBreakdownEnumList();
        return list.isEmpty() ? UNKNOWN : list.get(0);
    }

    public String getKey() {
        return key;
    }

    public BusinessUnitEnum getBusinessUnitEnum() {
        return businessUnitEnum;
    }

    public int getNameStringId() {
        return nameStringId;
    }

    /**
     * The KPI a sub-KPI belongs to; a top KPI is its own parent.
     */
    public KpiBreakdownEnum getParentKpi() {
        return parentKpi == null ? this : parentKpi;
    }

    public String getDeepLinkTag() {
        return name();
    }

    public String getPropertyTag() {
        return PROPERTY_TAG;
    }

    public String getDailySpotPropertyTag() {
        return DAILY_SPOT_PROPERTY_TAG;
    }

    public boolean isOverall() {
        return this != UNKNOWN && key.isEmpty();
    }

    /**
     * The series shown for this entry: the top KPIs of an overall entry, the sub-KPIs of a KPI
     * (for availability its times, without the up time and the aggregate); empty when it has none.
     */
    public List<KpiBreakdownEnum> getBreakdownEnumList() {
        List<KpiBreakdownEnum> list = new ArrayList<>();
        if (isOverall()) {
            for (KpiBreakdownEnum value : values()) {
                if (value.businessUnitEnum == businessUnitEnum && value.parentKpi == null && !value.isOverall()) {
                    list.add(value);
                }
            }
            return list;
        }
        if (this == INDIGO_PRINT_VOLUME) {
            return new ArrayList<>(Arrays.asList(INDIGO_IMPRESSIONS, INDIGO_EPM));
        }
        for (KpiBreakdownEnum value : values()) {
            if (value.parentKpi == this && value != INDIGO_UP_TIME && value != INDIGO_AVAILABILITY_AGGREGATE) {
                list.add(value);
            }
        }
        return list;
    }
}
