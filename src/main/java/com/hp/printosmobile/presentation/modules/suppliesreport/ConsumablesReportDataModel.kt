/*
 * Holds supplies-report figures keyed by month; each SuppliesReport carries nullable totals plus a
 * per-ink amount map and derives the visibility flags for the ink card and its chart from them.
 */
package com.hp.printosmobile.presentation.modules.suppliesreport

import com.hp.printosmobile.R
import java.io.Serializable
import java.util.LinkedHashMap

class ConsumablesReportDataModel {
    lateinit var monthsMap: LinkedHashMap<String, SuppliesReport>

    class SuppliesReport : Serializable {
        var wwcSetPerSQM: Double? = null
        var wwcTotalConsumed: Double? = null
        var inks: LinkedHashMap<Inks, Double>? = null
        var bondingAgent: Double? = null
        var printHeadsConsumed: Double? = null
        var literPerPrintHead: Double? = null
        var totalInk: Double? = null
        var sqmPerLiter: Double? = null

        // True only when the ink map exists and lacks both light inks; a null map gives false,
        // since null == false is false.
        fun isCMYK(): Boolean {
            return inks?.containsKey(Inks.LIGHT_MAGENTA) == false && inks?.containsKey(Inks.LIGHT_CYAN) == false
        }

        // A null ink map makes the size check null rather than 0, so in that case only a missing
        // or zero totalInk hides the chart.
        fun isChartNonVisible(): Boolean {
            return inks?.size == 0 || totalInk == null || totalInk == 0.0
        }

        // Hidden only when bondingAgent and sqmPerLiter are both null and the chart is hidden too.
        fun isInkCardNonVisible(): Boolean {
            return bondingAgent == null && isChartNonVisible() && sqmPerLiter == null
        }
    }

    enum class Inks(var color: Int, var displayName: Int, var receivedName: String, var order: Int) {
        MAGENTA(R.color.consumables_report_magenta, R.string.m_color, "magenta", 1),
        LIGHT_MAGENTA(R.color.consumables_report_light_magenta, R.string.lm_color, "lightMagenta", 2),
        BONDING_AGENT(R.color.consumables_report_other, R.string.ba_color, "BondingAgent", 3),
        BLACK(R.color.consumables_report_black, R.string.k_color, "black", 4),
        CYAN(R.color.consumables_report_cyan, R.string.c_color, "cyan", 5),
        LIGHT_CYAN(R.color.consumables_report_light_cyan, R.string.lc_color, "lightCyan", 6),
        YELLOW(R.color.consumables_report_yellow, R.string.y_color, "yellow", 7),
        OTHER(R.color.c7, R.string.unknown_color, "other", 8);

        companion object {
            /**
             * Matches receivedName ignoring case, so "Magenta" yields MAGENTA; any unmatched name
             * falls back to OTHER.
             */
            fun from(findValue: String): Inks = values().firstOrNull { it.receivedName.compareTo(findValue, true) == 0 } ?: OTHER
        }
    }
}
