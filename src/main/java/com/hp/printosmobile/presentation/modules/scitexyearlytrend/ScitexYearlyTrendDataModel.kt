/*
 * Holds the chart values and the fixed catalogue of yearly-trend tabs and charts. ChartDataModel
 * carries the sorted entries and average built by ScitexYearlyTrendDataManager. YearlyTrendsTabs
 * groups YearlyTrendsCharts entries, and each chart pairs a string resource with a ChartType, a
 * Unit and a subValueKpi text.
 */
package com.hp.printosmobile.presentation.modules.scitexyearlytrend

import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.modules.shared.Unit

class ScitexYearlyTrendDataModel {


    /**
     * One chart point: the tooltip-formatted date and the value for that date.
     */
    class ScitexYearlyTrendsEntryModel(var date: String, var value: Double)

    class ChartDataModel {

        /**
         * Must be assigned before isEmpty is called, since reading a lateinit property before
         * assignment throws.
         */
        lateinit var values: List<ScitexYearlyTrendsEntryModel>
        /**
         * Mean of every counted event value, not of the entries in values.
         */
        var customerAverage: Double = 0.0
        fun isEmpty() = values.isEmpty()


    }

    /**
     * typeText is the lowercase name of each chart style.
     */
    enum class ChartType(var typeText: String) {
        LINE("line"), COLUMN("column")
    }

    /**
     * tittle is a string resource id; several charts share a Unit, but each has its own
     * subValueKpi text.
     */
    enum class YearlyTrendsCharts(
        var tittle: Int,
        var type: ChartType,
        var unit: Unit,
        var subValueKpi: String
    ) {
        PRINTED_SHEETS(R.string.scitex_yearly_trend_printed_sheets, ChartType.COLUMN, Unit.SHEETS, "Sheets"),
        PRINTED_AREA(R.string.scitex_yearly_trend_printed_area, ChartType.COLUMN, Unit.SQM, "SQM"),
        LOADED_SHEETS(R.string.scitex_yearly_trend_loaded_sheets, ChartType.COLUMN, Unit.SHEETS, "Loaded boards"),
        EJECTED_SHEETS(R.string.scitex_yearly_trend_ejected_sheets, ChartType.COLUMN, Unit.SHEETS, "Ejected boards"),
        AVAILABILITY_FOR_PRODUCTION(
            R.string.scitex_yearly_trend_availability_for_production,
            ChartType.LINE,
            Unit.PERCENTAGE,
            "Availability Percent"
        ),
        AVAILABILITY_TIME(R.string.scitex_yearly_trend_availability_time, ChartType.COLUMN, Unit.HOURS, "Availabilty Hrs"),
        UPTIME_HOURS(R.string.scitex_yearly_trend_uptime_hours, ChartType.COLUMN, Unit.HOURS, "Gross Availabilty Hrs"),
        NET_PRINTING_HOURS(
            R.string.scitex_yearly_trend_net_printing_hours,
            ChartType.COLUMN,
            Unit.HOURS,
            "Net printing Hrs"
        ),
        SHEETS_PER_HOUR(R.string.scitex_yearly_trend_boards_per_hour, ChartType.COLUMN, Unit.SHEETS_PER_HOUR, "Sheets per Hour KPI"),
        PRINTED_AREA_PER_HOUR(
            R.string.scitex_yearly_trend_printed_area_per_hour,
            ChartType.COLUMN,
            Unit.SQM_PER_HOUR,
            "SQM PER Hour KPI"
        ),
    }

    /**
     * Every YearlyTrendsCharts entry appears in exactly one tab: four under PRODUCTION, four under
     * AVAILABILITY and two under PRODUCTIVITY. valueKpi is the text the panel passes, for
     * PRODUCTION, when opening the trends screen.
     */
    enum class YearlyTrendsTabs(var tittle: Int, var charts: List<YearlyTrendsCharts>, var valueKpi: String) {
        PRODUCTION(
            R.string.scitex_yearly_trend_production_tittle,
            listOf(
                YearlyTrendsCharts.PRINTED_SHEETS, YearlyTrendsCharts.PRINTED_AREA,
                YearlyTrendsCharts.LOADED_SHEETS, YearlyTrendsCharts.EJECTED_SHEETS
            ),
            "Production"
        ),
        AVAILABILITY(
            R.string.scitex_yearly_trend_availability_tittle,
            listOf(
                YearlyTrendsCharts.AVAILABILITY_FOR_PRODUCTION,
                YearlyTrendsCharts.AVAILABILITY_TIME,
                YearlyTrendsCharts.UPTIME_HOURS,
                YearlyTrendsCharts.NET_PRINTING_HOURS
            ),
            "Availability C500"
        ),
        PRODUCTIVITY(
            R.string.scitex_yearly_trend_productivity_tittle,
            listOf(
                YearlyTrendsCharts.SHEETS_PER_HOUR,
                YearlyTrendsCharts.PRINTED_AREA_PER_HOUR
            ),
            "Productivity"
        )
    }


}
