/*
 * Turns a clicks report data model into a ClicksReportUiModel. For each format, asUiModel builds
 * two monthly series, aggregated and total printing impressions, with one MonthData per report.
 * Each MonthData gets its totals from getValue and its per-click-type rows from mapColorData.
 * Labels come from the two getString overloads, which match message ids without regard to case.
 * mapColorData also writes the shared TPI and aggregated display strings on ClicksReportUiModel,
 * so those strings are set only once at least one report has been mapped.
 */
package com.hp.printosmobile.presentation.modules.clicksreport

import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.remote.models.LocalizationStringData
import com.hp.printosmobile.data.remote.models.clicksreport.ClickImpressionDataModel
import com.hp.printosmobile.data.remote.models.clicksreport.ClickReportDataModel
import com.hp.printosmobile.data.remote.models.clicksreport.ClickTypeDataModel
import com.hp.printosmobile.presentation.modules.clicksreport.ClicksReportUiModel.ColorData
import com.hp.printosmobile.presentation.modules.clicksreport.ClicksReportUiModel.ImpressionType
import com.hp.printosmobile.presentation.modules.clicksreport.ClicksReportUiModel.MonthData
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Locale

class ClicksReportUiModelMapper {

    /**
     * Returns null when the formats list or the reports list is null or empty, and only in those
     * cases.
     */
    fun asUiModel(clickReportDataModel: ClickReportDataModel, localizationStringData: List<LocalizationStringData.LocalizedString>): ClicksReportUiModel? {

        val formats = clickReportDataModel.formatsList.let {
            if (it.isNullOrEmpty())
                return null
            else
                it
        }
        val reportsList = clickReportDataModel.reportsList.let{
            if(it.isNullOrEmpty())
                return null
            else
                it
        }

        val impressionTypes = LinkedList<ImpressionType>()
        // LinkedHashMap keeps the formats in input order, matching the order of impressionTypes.
        val aggMonthlyDataByFormat = LinkedHashMap<String, List<MonthData>>()
        val tpiMonthlyDataByFormat = LinkedHashMap<String, List<MonthData>>()
        for(format in formats){
            impressionTypes.add(ImpressionType(format, getString(format, localizationStringData)))
            val aggDataByReport = LinkedList<MonthData>()
            val tpiDataByReport = LinkedList<MonthData>()
            for (insightReport in reportsList){
                // Only the day, month and year are replaced, so each date is the first of the
                // report's month and keeps the current time of day. The report month is 1-based
                // and Calendar's is 0-based: a month of 3 becomes index 2, which is March.
                val calendar = Calendar.getInstance()
                try {
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.set(Calendar.MONTH, (insightReport.month) - 1)
                    calendar.set(Calendar.YEAR, insightReport.year)
                } catch (e: Exception){
                    continue
                }
                // The aggregated series passes the report's click types so that only types flagged
                // isAgg survive. The TPI series below passes null with isAgg false, which skips
                // that filter.
                getValue(format, insightReport.totalCountAgg).let { aggTotal ->
                    aggDataByReport.add(MonthData(
                            calendar.time,
                            insightReport.isFinal,
                            insightReport.isShowForecast,
                            aggTotal,
                            getValue(format, insightReport.totalCountAggForecast),
                            mapColorData(format, insightReport.clicksMapAgg, clickReportDataModel.clickTypes, localizationStringData, aggTotal, true))
                    )
                }
                getValue(format, insightReport.totalCountTpi).let { tpiTotal ->
                    tpiDataByReport.add(MonthData(
                            calendar.time,
                            insightReport.isFinal,
                            insightReport.isShowForecast,
                            tpiTotal,
                            getValue(format, insightReport.totalCountTpiForecast),
                            mapColorData(format, insightReport.clicksMapTpi, null, localizationStringData, tpiTotal, false))
                    )
                }
            }
            aggMonthlyDataByFormat.put(format, aggDataByReport)
            tpiMonthlyDataByFormat.put(format, tpiDataByReport)
        }

        // Joins the two disclaimer texts with a blank line between them. A missing entry becomes
        // an empty string, not its tag.
        val disclaimerMessage = String.format("%s\n\n%s", getString("CLICK_DISCLAIMER", localizationStringData, ""), getString("CLICK_DISCLAIMER_BETA", localizationStringData, ""))

        return ClicksReportUiModel(impressionTypes, aggMonthlyDataByFormat, tpiMonthlyDataByFormat, disclaimerMessage)
    }

    /**
     * Builds one row per click of the given format, with its share of total as a percentage: 250
     * of a total of 1000 gives 25.0. A zero total gives 0.0 rather than dividing by zero.
     */
    private fun mapColorData(format: String?, impressionDataModels: Map<String, List<ClickImpressionDataModel>>?,
                             clickTypeDataModels: List<ClickTypeDataModel>?, localizationStringData: List<LocalizationStringData.LocalizedString>,
                             total: Double, isAgg: Boolean): List<ColorData> {
        val colorData = LinkedList<ColorData>()
        if (format != null && impressionDataModels != null) {
            impressionDataModels[format]?.let { clicks ->
                for (click in clicks) {
                    if (isAgg && !colorIncludedInAgg(click.clickType, clickTypeDataModels)) {
                        continue
                    }
                    val localizedTag = if (click.clickType == null) {
                        null
                    } else {
                        // For example, "Black Ink" becomes the tag "CLICK_BLACK_INK". Locale.ROOT
                        // keeps the uppercasing the same on any device locale.
                        String.format(Locale.ROOT, "CLICK_%s", click.clickType!!.replace(" ", "_").uppercase(Locale.ROOT))
                    }
                    colorData.add(ColorData(
                            if (click.clickType == null) "" else click.clickType!!,
                            getString(localizedTag, localizationStringData),
                            click.value,
                            if (total == 0.0) 0.0 else (click.value / total) * 100))
                }
            }
        }
        // These shared static strings are set on every call, even when no rows were found.
        ClicksReportUiModel.tpiDisplayString = getString("Total_Printing_Impressions", localizationStringData, PrintOSApplication.getAppContext().getString(R.string.clicks_report_tpi))
        ClicksReportUiModel.aggDisplayString = getString("Aggregated_Impressions", localizationStringData, PrintOSApplication.getAppContext().getString(R.string.clicks_report_agg))
        return colorData
    }

    /**
     * Gives 0.0 when the format is null, the map is null or the format has no entry.
     */
    private fun getValue(format: String?, valueList: Map<String, Double>?): Double {
        if (format == null) {
            return 0.0
        }
        valueList?.get(format)?.let{
            return it
        }
        return 0.0
    }

    /**
     * Takes the first click type whose name equals the tag, ignoring case. With no list or no
     * match the result is false, so the click is dropped from the aggregated series.
     */
    private fun colorIncludedInAgg(tag: String?, clickTypeDataModels: List<ClickTypeDataModel>?): Boolean {
        clickTypeDataModels?.let { clickTypes ->

            var clickTypeDataModel : ClickTypeDataModel? = null
            for(clickType in clickTypes) {
                if(clickType.name != null && clickType.name.equals(tag, true)){
                    clickTypeDataModel = clickType
                    break
                }
            }
            if(clickTypeDataModel != null) {
                return clickTypeDataModel.isAgg
            }
        }
        return false
    }

    /**
     * The default text is the tag itself, or an empty string when the tag is null.
     */
    private fun getString(tag: String?, strings: List<LocalizationStringData.LocalizedString>?): String {
        return getString(tag, strings, tag?: "")
    }

    // Falls back to the tag when the matching entry has no text, and to defValue when no entry matches.
    private fun getString(tag: String?, strings: List<LocalizationStringData.LocalizedString>?, defValue: String): String {
        // "CLICK_OTHER", in any letter case, always takes the app's own resource string and skips
        // the localized list.
        val displayString = if (tag?.equals("CLICK_OTHER", true) == true){
            PrintOSApplication.getAppContext().getString(R.string.other)
        }else if(tag != null) {
            strings?.find { it.msgId?.equals(tag, true) ?: false }?.let { it.msgText ?: tag } ?: defValue
        } else {
            defValue
        }
        return displayString
    }
}
