/*
 * Lists the KPIs of the weekly panel per business unit, and its nested Grouping decides which KPI
 * groups the current filter shows. from matches the name the report gives a KPI against each
 * constant's key string, but only among constants of the requested business unit. This matters
 * because several units share one key: the print volume key, for example, appears under five
 * units. Tooltip text and grouping names are read from the application context when asked for, not
 * stored. Grouping.include and getGroupingList consult BusinessUnitManager's current view model,
 * so their result changes with the selected unit and filter.
 */
package com.hp.printosmobile.presentation.modules.week.kpiexplanation;

import android.content.Context;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The KPIs of the weekly panel, each with the business unit that reports it under its key name,
 * its grouping, its localized name, header icon and tooltip, and whether it has a breakdown (deep
 * dive) and a score bar. The declaration order is the display order inside a grouping.
 */
public enum KpiExplanationEnum {
    /**
     * The constructor takes, in order: key string resource, business unit, grouping, display name
     * resource, header icon, tooltip resource (0 means none), deep dive flag and bar flag. Only
     * this constant, AVAILABILITY and TECHNICAL have a tooltip.
     */
    PRINT_VOLUME_INDIGO(R.string.kpi_explanation_key_print_volume, BusinessUnitEnum.INDIGO_PRESS, Grouping.DEFAULT,
            R.string.kpi_explanation_print_volume, R.drawable.ic_kpi_print_volume, R.string.kpi_explanation_tooltip_print_volume, true, true),
    AVAILABILITY(R.string.kpi_explanation_key_availability, BusinessUnitEnum.INDIGO_PRESS, Grouping.DEFAULT,
            R.string.kpi_explanation_availability, R.drawable.ic_kpi_availability, R.string.kpi_explanation_tooltip_availability, true, true),
    TECHNICAL(R.string.kpi_explanation_key_technical_issues, BusinessUnitEnum.INDIGO_PRESS, Grouping.DEFAULT,
            R.string.kpi_explanation_technical_issues, R.drawable.ic_kpi_technical, R.string.kpi_explanation_tooltip_technical_issues, true, true),
    RESTARTS(R.string.kpi_explanation_key_restarts, BusinessUnitEnum.INDIGO_PRESS, Grouping.DEFAULT,
            R.string.kpi_explanation_restarts, R.drawable.ic_kpi_restarts, 0, true, true),
    SUPPLIES_LIFE_SPAN(R.string.kpi_explanation_key_supplies_lifespan, BusinessUnitEnum.INDIGO_PRESS, Grouping.DEFAULT,
            R.string.kpi_explanation_supplies_lifespan, R.drawable.ic_kpi_supplies, 0, true, true),
    /**
     * Latex uses the same print volume key as Indigo. from tells them apart only by the business
     * unit it is given.
     */
    PRINT_VOLUME_LATEX(R.string.kpi_explanation_key_print_volume, BusinessUnitEnum.LATEX_PRINTER, Grouping.DEFAULT,
            R.string.kpi_explanation_print_volume, R.drawable.ic_kpi_print_volume, 0, true, true),
    UTILIZATION_LATEX(R.string.kpi_explanation_key_utilization, BusinessUnitEnum.LATEX_PRINTER, Grouping.DEFAULT,
            R.string.kpi_explanation_utilization, R.drawable.ic_kpi_availability, 0, true, true),
    MAINTENANCE_LATEX(R.string.kpi_explanation_key_maintenance, BusinessUnitEnum.LATEX_PRINTER, Grouping.DEFAULT,
            R.string.kpi_explanation_maintenance, R.drawable.ic_kpi_technical, 0, true, true),
    PRINT_VOLUME_SCITEX(R.string.kpi_explanation_key_print_volume, BusinessUnitEnum.SCITEX_PRESS, Grouping.DEFAULT,
            R.string.kpi_explanation_print_volume, R.drawable.ic_kpi_print_volume, 0, true, true),
    AVAILABILITY_SCITEX(R.string.kpi_explanation_key_availability, BusinessUnitEnum.SCITEX_PRESS, Grouping.DEFAULT,
            R.string.kpi_explanation_availability, R.drawable.ic_kpi_availability, 0, true, true),
    PAPER_JAMS_SCITEX(R.string.kpi_key_paper_jams_scitex, BusinessUnitEnum.SCITEX_PRESS, Grouping.DEFAULT,
            R.string.kpi_explanation_paper_jams, R.drawable.ic_kpi_technical, 0, true, true),
    /**
     * CONSUMABLES is the only Scitex KPI of the default grouping with neither a deep dive nor a
     * bar.
     */
    CONSUMABLES(R.string.kpi_explanation_key_consumables, BusinessUnitEnum.SCITEX_PRESS, Grouping.DEFAULT,
            R.string.kpi_explanation_consumables, R.drawable.ic_kpi_supplies, 0, false, false),
    /**
     * The three C500 KPIs have no deep dive of their own but show a bar. The deep dive belongs to
     * the C500 grouping as a whole.
     */
    PRODUCTION_C500(R.string.kpi_explanation_key_production, BusinessUnitEnum.SCITEX_PRESS, Grouping.C500,
            R.string.kpi_explanation_production, R.drawable.ic_kpi_print_volume, 0, false, true),
    /**
     * AVAILABILITY_C500 has its own key, so from can tell it apart from AVAILABILITY_SCITEX within
     * the Scitex unit.
     */
    AVAILABILITY_C500(R.string.kpi_explanation_key_availability_c500, BusinessUnitEnum.SCITEX_PRESS, Grouping.C500,
            R.string.kpi_explanation_availability, R.drawable.ic_kpi_availability, 0, false, true),
    PRODUCTIVITY_C500(R.string.kpi_explanation_key_productivity, BusinessUnitEnum.SCITEX_PRESS, Grouping.C500,
            R.string.kpi_explanation_productivity, R.drawable.ic_kpi_restarts, 0, false, true),
    PRINT_VOLUME_PWP(R.string.kpi_explanation_key_print_volume, BusinessUnitEnum.IHPS_PRESS, Grouping.DEFAULT,
            R.string.kpi_explanation_print_volume, R.drawable.ic_kpi_print_volume, 0, true, true),
    SYSTEM_HEALTH_PWP(R.string.kpi_explanation_key_system_health, BusinessUnitEnum.IHPS_PRESS, Grouping.DEFAULT,
            R.string.kpi_explanation_system_health, R.drawable.ic_kpi_technical, 0, true, true),
    MAINTENANCE_PWP(R.string.kpi_explanation_key_maintenance, BusinessUnitEnum.IHPS_PRESS, Grouping.DEFAULT,
            R.string.kpi_explanation_maintenance, R.drawable.ic_kpi_supplies, 0, true, true),
    PRINT_VOLUME_SCODIX(R.string.kpi_explanation_key_print_volume, BusinessUnitEnum.SCODIX, Grouping.DEFAULT,
            R.string.kpi_explanation_print_volume, R.drawable.ic_kpi_print_volume, 0, true, true),
    AVAILABILITY_SCODIX(R.string.kpi_explanation_key_availability, BusinessUnitEnum.SCODIX, Grouping.DEFAULT,
            R.string.kpi_explanation_availability, R.drawable.ic_kpi_availability, 0, true, true),
    /**
     * UNKNOWN has key resource 0 and no tooltip. from skips it, so that id is never looked up.
     */
    UNKNOWN(0, BusinessUnitEnum.UNKNOWN, Grouping.DEFAULT, R.string.unknown_value, R.drawable.ic_kpi_print_volume, 0, false, false);

    private final int keyNameRes;
    private final BusinessUnitEnum businessUnitEnum;
    private final Grouping grouping;
    private final int localizedNameStringID;
    private final int kpiExplanationHeaderDrawable;
    private final int tooltipRes;
    /**
     * These are per-KPI flags, separate from the deep dive flags that Grouping carries for a whole
     * group.
     */
    private final boolean deepDive;
    private final boolean showBar;

    KpiExplanationEnum(int keyNameRes, BusinessUnitEnum businessUnitEnum, Grouping grouping, int localizedNameStringID,
                       int kpiExplanationHeaderDrawable, int tooltipRes, boolean deepDive, boolean showBar) {
        this.keyNameRes = keyNameRes;
        this.businessUnitEnum = businessUnitEnum;
        this.grouping = grouping;
        this.localizedNameStringID = localizedNameStringID;
        this.kpiExplanationHeaderDrawable = kpiExplanationHeaderDrawable;
        this.tooltipRes = tooltipRes;
        this.deepDive = deepDive;
        this.showBar = showBar;
    }

    /**
     * The KPI the business unit reports under this name, ignoring case; UNKNOWN when none.
     */
    public static KpiExplanationEnum from(Context context, String name, BusinessUnitEnum businessUnitEnum) {
        // A null name returns UNKNOWN without any lookup. Otherwise the constants are tried in
        // declaration order and the first match wins. Each candidate's key is resolved through the
        // context on every call.
        if (name != null) {
            for (KpiExplanationEnum value : values()) {
                // UNKNOWN is excluded so that resource id 0, which is not a valid resource, never
                // reaches getString. Example: "print volume" asked for under LATEX_PRINTER skips
                // PRINT_VOLUME_INDIGO, whose unit differs, and returns PRINT_VOLUME_LATEX.
                if (value != UNKNOWN && value.businessUnitEnum == businessUnitEnum
                        && context.getString(value.keyNameRes).equalsIgnoreCase(name)) {
                    return value;
                }
            }
        }
        return UNKNOWN;
    }

    public Grouping getGrouping() {
        return grouping;
    }

    public int getLocalizedNameStringID() {
        return localizedNameStringID;
    }

    public int getKpiExplanationHeaderDrawable() {
        return kpiExplanationHeaderDrawable;
    }

    /**
     * A tooltip resource of 0 marks a KPI without a tooltip. getTooltip applies the same test.
     */
    public boolean hasTooltip() {
        return tooltipRes != 0;
    }

    public String getTooltip() {
        // When there is no tooltip, an empty string is returned without a lookup. Otherwise the
        // text comes from the application context, not from a caller's context.
        return tooltipRes == 0 ? "" : PrintOSApplication.getAppContext().getString(tooltipRes);
    }

    /**
     * No KPI of the panel links to a page of its own.
     */
    public boolean hasHyperLink() {
        return false;
    }

    /**
     * getHyperLink and getHyperLinkDisplayText return empty strings, which matches hasHyperLink
     * always being false.
     */
    public String getHyperLink() {
        return "";
    }

    public String getHyperLinkDisplayText() {
        return "";
    }

    public boolean hasDeepDive() {
        return deepDive;
    }

    public boolean isShowBar() {
        return showBar;
    }

    /**
     * The groups the weekly panel shows its KPIs in. C500 holds the KPIs of Scitex C500 presses and
     * is offered only while the filter selects some; it has a deep dive and yearly trends.
     */
    public enum Grouping {
        DEFAULT(R.string.kpi_explanation_grouping_default, false, false),
        C500(R.string.kpi_explanation_grouping_c500, true, true);

        /**
         * nameRes is resolved on every getName call rather than kept as text.
         */
        private final int nameRes;
        private final boolean deepDive;
        private final boolean deepDiveYearlyTrend;

        Grouping(int nameRes, boolean deepDive, boolean deepDiveYearlyTrend) {
            this.nameRes = nameRes;
            this.deepDive = deepDive;
            this.deepDiveYearlyTrend = deepDiveYearlyTrend;
        }

        public String getName() {
            return PrintOSApplication.getAppContext().getString(nameRes);
        }

        public boolean hasDeepDive() {
            return deepDive;
        }

        public boolean hasDeepDiveYearlyTrend() {
            return deepDiveYearlyTrend;
        }

        /**
         * Whether the KPIs of this grouping are shown for the current filter.
         */
        public boolean include() {
            // DEFAULT is always included, so getGroupingList never returns an empty list.
            if (this == DEFAULT) {
                return true;
            }
            // C500 is included only when all of these hold: a business unit view model exists, its
            // unit is Scitex, it has a filter model, and that filter selects at least one C500
            // press. Any of them failing excludes the grouping.
            BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
            return businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.SCITEX_PRESS
                    && businessUnitViewModel.getFilterModel() != null
                    && !businessUnitViewModel.getFilterModel().getScitex500Presses().isEmpty();
        }

        /**
         * The groupings the current filter shows, in declaration order.
         */
        public static List<Grouping> getGroupingList() {
            // A new list is built on each call from the current filter. For example, a Scitex
            // filter with two C500 presses gives [DEFAULT, C500], while an Indigo filter gives
            // [DEFAULT].
            List<Grouping> groupings = new ArrayList<>();
            for (Grouping grouping : values()) {
                if (grouping.include()) {
                    groupings.add(grouping);
                }
            }
            return groupings;
        }
    }
}
