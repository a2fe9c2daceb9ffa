/*
 * Builds a month-by-month consumables report from one SuppliesReportItem. Each metric (ink
 * efficiency, bonding agent, total ink, per-colour ink, printheads, wwc) goes through
 * getEntryData. getEntryData walks that metric's month list and writes the value at the same index
 * into the report for that month, creating the report the first time the month appears. When the
 * unit system isn't Metric, values are converted with AppUtils helpers. Finally, sortAndFormatMap
 * orders the months by date and rewrites their keys into the display format.
 */
package com.hp.printosmobile.presentation.modules.suppliesreport

import android.app.Application

import com.hp.printosmobile.R
import com.hp.printosmobile.data.remote.models.PreferencesData
import com.hp.printosmobile.data.remote.models.SuppliesReportData
import com.hp.printosmobile.utils.AppUtils
import com.hp.printosmobilelib.core.utils.HPDateUtils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import kotlin.reflect.KMutableProperty1

class ConsumablesReportDataManager {
    companion object {
        /**
         * Raw month keys must follow this pattern, because both the chronological sort parser and
         * formatMonth read them with it.
         */
        const val ORIGINAL_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        fun parseConsumablesReportData(
                suppliesReportItem: SuppliesReportData.SuppliesReportItem,
                unitSystem: PreferencesData.UnitSystem,
                context: Application
        ): ConsumablesReportDataModel {

            // Every metric block below shares this map, keyed by the raw month string. A later
            // block sets a different property on the same SuppliesReport objects. A month listed
            // by one metric but not another keeps that other property at its default.
            val monthsMap = LinkedHashMap<String, ConsumablesReportDataModel.SuppliesReport>()
            val ink = suppliesReportItem.ink

            // The safe-call chain skips a metric entirely when its section is null, so no month
            // entries are created for it.
            ink?.sqmPerLiter?.let { entry ->
                getEntryData(monthsMap,
                        entry.month,
                        entry,
                        unitSystem,
                        ConsumablesReportDataModel.SuppliesReport::sqmPerLiter) { data, i, system ->
                    getSqmPerLiterQuantity(data, i, system)
                }
            }

            // The consumption month list drives two properties, so it is walked twice with
            // different getters.
            ink?.consumption?.let { entry ->
                getEntryData(
                        monthsMap,
                        entry.month,
                        entry,
                        unitSystem,
                        ConsumablesReportDataModel.SuppliesReport::bondingAgent
                ) { data, i, system ->
                    getBondingAgent(data, i, system)
                }
                getEntryData(
                        monthsMap,
                        entry.month,
                        entry,
                        unitSystem,
                        ConsumablesReportDataModel.SuppliesReport::totalInk
                ) { data, i, system ->
                    getTotalInk(data, i, system)
                }
            }

            // The whole ink object is passed because the per-colour getter needs both
            // consumptionPerColor and consumption.ba. The months come from consumptionPerColor, so
            // ba is read at that list's indices.
            ink?.let { entry ->
                getEntryData(
                        monthsMap,
                        entry.consumptionPerColor.month,
                        entry,
                        unitSystem,
                        ConsumablesReportDataModel.SuppliesReport::inks,
                        ::getInkConsumptionPerColors
                )
            }

            val phs = suppliesReportItem.phs
            phs?.literPerPrinthead?.let { entry ->
                getEntryData(
                        monthsMap,
                        entry.month,
                        entry,
                        unitSystem,
                        ConsumablesReportDataModel.SuppliesReport::literPerPrintHead
                ) { data, i, system ->
                    getLiterPerHeadQuantity(data, i, system)
                }
            }

            // Printhead counts and total wwc take no unit conversion, so these lambdas ignore the
            // unit system.
            phs?.totalPrinthead?.let { entry ->
                getEntryData(
                        monthsMap,
                        entry.month,
                        entry,
                        unitSystem,
                        ConsumablesReportDataModel.SuppliesReport::printHeadsConsumed
                ) { data, i, _ ->
                    getQuantity(data, i)
                }
            }

            suppliesReportItem.wwc?.totalWWC?.let { entry ->
                getEntryData(
                        monthsMap,
                        entry.month,
                        entry,
                        unitSystem,
                        ConsumablesReportDataModel.SuppliesReport::wwcTotalConsumed
                ) { data, i, _ ->
                    getQuantity(data, i)
                }
            }

            suppliesReportItem.wwc?.wwcSetPerSQM?.let { entry ->
                getEntryData(
                        monthsMap,
                        entry.month,
                        entry,
                        unitSystem,
                        ConsumablesReportDataModel.SuppliesReport::wwcSetPerSQM
                ) { data, i, system ->
                    getSqmQuantity(data, i, system)
                }
            }

            // The model receives the map only after sorting and reformatting; the working map
            // keyed by raw strings is not kept.
            val suppliesReportsDataModel = ConsumablesReportDataModel()
            suppliesReportsDataModel.monthsMap = sortAndFormatMap(monthsMap, context)
            return suppliesReportsDataModel
        }

        // Stores the value of each month into the given property of that month's report.
        private fun <T, A> getEntryData(
                resultMonthsMap: LinkedHashMap<String, ConsumablesReportDataModel.SuppliesReport>,
                entryMonths: List<String>,
                entryObject: T,
                unitSystem: PreferencesData.UnitSystem,
                entryProperty: KMutableProperty1<ConsumablesReportDataModel.SuppliesReport, A>,
                getValue: (T, Int, PreferencesData.UnitSystem) -> A
        ) {
            // One index picks both the month key and its value, so value lists are read as aligned
            // with the month list. For example, with months [A, B] and quantity [3.0], A gets 3.0
            // and B gets null, because getQuantity returns null past the end.
            entryMonths.indices.forEach { monthEntryIndex ->
                var monthEntry = resultMonthsMap[entryMonths[monthEntryIndex]]

                // The first metric to mention a month creates its report. If a month repeats
                // within one list, the later index overwrites the property.
                if (monthEntry == null) {
                    monthEntry = ConsumablesReportDataModel.SuppliesReport()
                    resultMonthsMap[entryMonths[monthEntryIndex]] = monthEntry
                }

                val value = getValue(entryObject, monthEntryIndex, unitSystem)
                // Setting the value through the property reference lets one routine fill any
                // report field; type A ties the getter's result to the field's type.
                entryProperty.set(monthEntry, value)
            }
        }

        /**
         * Returns null when the quantity list is absent or shorter than index + 1. The inner
         * return exits getQuantity itself, not just the let block.
         */
        private fun getQuantity(
                consumableGenericEntryModel: SuppliesReportData.SuppliesReportItem.ConsumableGenericEntryModel,
                index: Int
        ): Double? {
            return consumableGenericEntryModel.quantity?.let { quantity ->
                if (index >= quantity.size) return null
                quantity[index]
            }
        }

        /**
         * Metric keeps liters; every other unit system converts to gallons.
         */
        private fun getLiterPerHeadQuantity(
                consumableGenericEntryModel: SuppliesReportData.SuppliesReportItem.ConsumableGenericEntryModel,
                index: Int,
                unitSystem: PreferencesData.UnitSystem
        ): Double? {
            val quantity = getQuantity(consumableGenericEntryModel, index) ?: return null
            return if (unitSystem == PreferencesData.UnitSystem.Metric) {
                quantity
            } else {
                AppUtils.convertLiterToGallons(quantity)
            }
        }

        /**
         * Metric keeps the value as is; otherwise it is converted with
         * AppUtils.convertDoubleSqmToFtS.
         */
        private fun getSqmQuantity(
                consumableGenericEntryModel: SuppliesReportData.SuppliesReportItem.ConsumableGenericEntryModel,
                index: Int,
                unitSystem: PreferencesData.UnitSystem
        ): Double? {
            val quantity = getQuantity(consumableGenericEntryModel, index) ?: return null
            return if (unitSystem == PreferencesData.UnitSystem.Metric) {
                quantity
            } else {
                AppUtils.convertDoubleSqmToFtS(quantity)
            }
        }

        /**
         * Metric keeps the ratio as is; any other unit system converts it to square feet per
         * gallon.
         */
        private fun getSqmPerLiterQuantity(
                consumableGenericEntryModel: SuppliesReportData.SuppliesReportItem.ConsumableGenericEntryModel,
                index: Int,
                unitSystem: PreferencesData.UnitSystem
        ): Double? {
            val quantity = getQuantity(consumableGenericEntryModel, index) ?: return null
            return if (unitSystem == PreferencesData.UnitSystem.Metric) {
                quantity
            } else {
                AppUtils.convertSqmPerLiterToSqftPerGallon(quantity)
            }
        }

        /**
         * Reads the ba list instead of quantity. A missing list, an index past the end and a null
         * element all give null; only a present value is converted.
         */
        private fun getBondingAgent(
                consumption: SuppliesReportData.SuppliesReportItem.Ink.Consumption,
                index: Int,
                unitSystem: PreferencesData.UnitSystem
        ): Double? {
            return consumption.ba?.let { quantity ->
                if (index >= quantity.size) return null
                quantity[index]?.let { value ->
                    if (unitSystem == PreferencesData.UnitSystem.Metric) {
                        value
                    } else {
                        AppUtils.convertLiterToGallons(value)
                    }

                }
            }
        }

        /**
         * Same flow as getBondingAgent, but over the totalInk list.
         */
        private fun getTotalInk(
                consumption: SuppliesReportData.SuppliesReportItem.Ink.Consumption,
                index: Int,
                unitSystem: PreferencesData.UnitSystem
        ): Double? {
            return consumption.totalInk?.let { quantity ->
                if (index >= quantity.size) return null
                quantity[index]?.let { value ->
                    if (unitSystem == PreferencesData.UnitSystem.Metric) {
                        value
                    } else {
                        AppUtils.convertLiterToGallons(value)
                    }

                }
            }
        }

        /**
         * Builds the colour-to-amount map for one month index. A colour whose list is shorter than
         * the index is left out rather than stored as null. The bonding agent is added only when
         * ba holds a non-null value at that index.
         */
        private fun getInkConsumptionPerColors(
                ink: SuppliesReportData.SuppliesReportItem.Ink,
                index: Int,
                unitSystem: PreferencesData.UnitSystem
        ): LinkedHashMap<ConsumablesReportDataModel.Inks, Double> {
            val inksColors = LinkedHashMap<ConsumablesReportDataModel.Inks, Double>()

            val inks = ink.consumptionPerColor.inks
            if (inks != null) {
                for ((inkColor, inkMonthValues) in inks) {
                    // Skipping instead of failing keeps the months that are present when a
                    // colour's list is shorter than the month list.
                    if (index >= inkMonthValues.size) continue
                    if (unitSystem == PreferencesData.UnitSystem.Metric) {
                        inksColors[ConsumablesReportDataModel.Inks.from(inkColor)] = inkMonthValues[index]
                    } else {
                        inksColors[ConsumablesReportDataModel.Inks.from(inkColor)] =
                                AppUtils.convertLiterToGallons(inkMonthValues[index])
                    }
                }
            }

            ink.consumption?.ba?.let {
                // getOrNull covers a ba list shorter than the index, and the inner let drops null
                // elements.
                it.getOrNull(index)?.let { value ->
                    inksColors[ConsumablesReportDataModel.Inks.BONDING_AGENT] =
                            if (unitSystem == PreferencesData.UnitSystem.Metric) {
                                value
                            } else AppUtils.convertLiterToGallons(value)

                }
            }

            // The result is reordered, so insertion order from the server's colour map does not
            // reach the display.
            return sortInkConsumptionPerColors(inksColors)
        }

        /**
         * Copies the entries into a new LinkedHashMap in ascending Inks.order. For example, keys
         * with orders 3 and 1 come out as 1 then 3. The sort is stable, so equal orders keep their
         * previous relative order.
         */
        private fun sortInkConsumptionPerColors(inksColors: LinkedHashMap<ConsumablesReportDataModel.Inks, Double>)
                : LinkedHashMap<ConsumablesReportDataModel.Inks, Double> {

            val sortedInksColors = LinkedHashMap<ConsumablesReportDataModel.Inks, Double>()

            val entriesList = inksColors.entries.sortedBy { (inkKey, _) ->
                inkKey.order
            }
            for (inkData in entriesList) {
                sortedInksColors[inkData.key] = inkData.value
            }

            return sortedInksColors
        }

        /**
         * Converts a raw key from ORIGINAL_DATE_FORMAT into the given target pattern through
         * HPDateUtils.
         */
        private fun formatMonth(date: String, targetDateFormat: String): String{
            return HPDateUtils.formatDate(date, ORIGINAL_DATE_FORMAT, targetDateFormat)
        }

        // Orders the months chronologically and reformats their keys for display.
        private fun sortAndFormatMap(
                monthsMap: LinkedHashMap<String, ConsumablesReportDataModel.SuppliesReport>,
                context: Application
        ): LinkedHashMap<String, ConsumablesReportDataModel.SuppliesReport> {
            // This SimpleDateFormat uses the default locale. A key that doesn't match the pattern
            // makes parse throw ParseException, which propagates out of
            // parseConsumablesReportData.
            val parser: DateFormat = SimpleDateFormat(ORIGINAL_DATE_FORMAT)
            val sortedMonthsMap = LinkedHashMap<String, ConsumablesReportDataModel.SuppliesReport>()
            // Sorting by the parsed Date gives chronological order regardless of how the keys were
            // first inserted.
            val entriesList = monthsMap.entries.sortedBy { (monthKey, _) ->
                parser.parse(monthKey)
            }
            for (monthData in entriesList) {
                val formattedMonthKey =
                        formatMonth(
                                monthData.key,
                                context.getString(R.string.consumables_report_target_date_format)
                        )
                // If two raw keys format to the same display string, for instance because the
                // target pattern drops the time, the later month in sorted order replaces the
                // earlier one.
                sortedMonthsMap[formattedMonthKey] = monthData.value
            }
            return sortedMonthsMap
        }
    }
}
