/*
 * A mutable holder of the choices that make up one KPI report request, read through plain getters.
 * Resolution and unit start at WEEK and HOURS and keep those values until a setter replaces them;
 * the other fields stay null or zero until set. Each enum carries a capitalised string through
 * getValue, and the KPI is wrapped in an immutable name holder.
 */
package com.hp.printosmobile.presentation.modules.reports;

import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;

/**
 * What a KPI report is asked for: the business unit (with its filter), the KPI, how many days
 * back (a negative offset), the resolution and the unit.
 */
public class ReportFilter {

    private BusinessUnitViewModel businessUnit;
    private Kpi kpi;
    private int offSet;
    private Resolution resolution = Resolution.WEEK;
    /**
     * Setters accept null, so a caller that clears these must not rely on the defaults afterwards.
     */
    private Unit unit = Unit.HOURS;

    public BusinessUnitViewModel getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(BusinessUnitViewModel businessUnit) {
        this.businessUnit = businessUnit;
    }

    public Kpi getKpi() {
        return kpi;
    }

    public void setKpi(Kpi kpi) {
        this.kpi = kpi;
    }

    public int getOffSet() {
        return offSet;
    }

    public void setOffSet(int offSet) {
        this.offSet = offSet;
    }

    public Resolution getResolution() {
        return resolution;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    public Unit getUnit() {
        return unit;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    /**
     * The KPI by its name in the reports.
     */
    public static class Kpi {

        /**
         * Fixed at construction, so one Kpi can be shared between filters.
         */
        private final String name;

        public Kpi(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public enum Resolution {
        DAY("Day"),
        WEEK("Week"),
        MONTH("Month");

        /**
         * The capitalised form returned by getValue, e.g. WEEK gives "Week", not the constant
         * name.
         */
        private final String value;

        Resolution(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum Unit {
        IMPRESSIONS("Impressions"),
        HOURS("Hours");

        private final String value;

        Unit(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
