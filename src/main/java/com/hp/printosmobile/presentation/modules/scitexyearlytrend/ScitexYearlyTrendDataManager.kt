/*
 * Turns a yearly-trends response into chart data, either for one named unit or summed across all
 * units, and supplies the yyyy-MM-dd bounds of the request range. Both parse methods gather event
 * values into a map keyed by the raw happenedOn string. They then sort the entries by that string
 * parsed with ORIGINAL_DATE_FORMAT and reformat each key through getToolTipDateFormat. Each stores
 * the mean of all counted event values as customerAverage. getFirstDate and getEndDate read the
 * current clock, so calls made at different times shift the range.
 */
package com.hp.printosmobile.presentation.modules.scitexyearlytrend

import com.hp.printosmobile.data.remote.models.ScitexYearlyTrendsData
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendDataModel.ChartDataModel
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendDataModel.ScitexYearlyTrendsEntryModel
import com.hp.printosmobilelib.core.utils.HPDateUtils
import java.util.Calendar

class ScitexYearlyTrendDataManager {

    companion object {

        const val ORIGINAL_DATE_FORMAT_WITHOUT_UTC = "M dd HH:mm:ss yyyy"
        private const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd"
        private const val ORIGINAL_DATE_FORMAT = "E MMM dd HH:mm:ss z yyyy"
        private const val MONTH_HISTORY_LIMIT = 12


        fun parseChartData(unitName: String, body: ScitexYearlyTrendsData): ChartDataModel {
            val chartDataModel = ChartDataModel()
            val listYearlyTrendsEntryModel = arrayListOf<ScitexYearlyTrendsEntryModel>()
            val datesValuesMapUnitName = hashMapOf<String, Double>()
            var sum = 0.0
            var count = 0.0
            // A missing data block returns the model as created, with values never assigned.
            val unitEvents = body.data?.unitEvents ?: return chartDataModel
            // Only the first unit whose name matches, ignoring case, is read; with no match the
            // map stays empty.
            unitEvents.firstOrNull {
                it.unitName.equals(unitName, true)
            }?.events?.forEach {
                count++
                sum += it.value
                // A repeated happenedOn keeps only the last value, yet sum and count still include
                // every event.
                datesValuesMapUnitName[it.happenedOn] = it.value
            }
            datesValuesMapUnitName.entries.sortedBy {
                HPDateUtils.parseDate(it.key, ORIGINAL_DATE_FORMAT)
            }.forEach { it ->
                val entryDate = getToolTipDateFormat(it.key)
                listYearlyTrendsEntryModel.add(ScitexYearlyTrendsEntryModel(entryDate, it.value))
            }

            chartDataModel.apply {
                this.values = listYearlyTrendsEntryModel
                // The average is per event, not per chart entry.
                this.customerAverage = sum / count
            }
            return chartDataModel
        }

        fun getAllPressesData(body: ScitexYearlyTrendsData): ChartDataModel {
            val chartDataModel = ChartDataModel()
            val listAllPressesEntryModel = arrayListOf<ScitexYearlyTrendsEntryModel>()
            val datesValuesMap = hashMapOf<String, Double>()
            var sum = 0.0
            var count = 0.0
            val unitEvents = body.data?.unitEvents ?: return chartDataModel
            unitEvents.forEach { m ->
                m.events.forEach { n ->
                    count++
                    sum += n.value
                    // Values from different units on the same happenedOn are added: two presses
                    // with 5 and 7 on one date give one entry of 12, while the average divides by
                    // both events, giving 6.
                    datesValuesMap[n.happenedOn]?.let {
                        datesValuesMap[n.happenedOn] = it + n.value
                    } ?: run {
                        datesValuesMap[n.happenedOn] = n.value
                    }
                }
            }
            datesValuesMap.entries.sortedBy {
                HPDateUtils.parseDate(it.key, ORIGINAL_DATE_FORMAT)
            }.forEach { it ->
                val entryDate = getToolTipDateFormat(it.key)
                listAllPressesEntryModel.add(ScitexYearlyTrendsEntryModel(entryDate, it.value))
            }
            chartDataModel.apply {
                this.values = listAllPressesEntryModel
                this.customerAverage = sum / count
            }
            return chartDataModel
        }

        fun getFirstDate(): String {
            val first = Calendar.getInstance()
            // Together with the next step this goes back thirteen months, so a call in March lands
            // in February of the previous year.
            first.add(Calendar.MONTH, -MONTH_HISTORY_LIMIT)
            first.add(Calendar.MONTH, -1)
            return HPDateUtils.formatDate(first.time, DEFAULT_DATE_FORMAT)
        }

        fun getEndDate(): String {
            return HPDateUtils.formatDate(Calendar.getInstance().time, DEFAULT_DATE_FORMAT)
        }

        /**
         * Converts a raw happenedOn string, read with ORIGINAL_DATE_FORMAT, into the text stored
         * on each chart entry.
         */
        private fun getToolTipDateFormat(date: String): String {
            return HPDateUtils.parseFromUTCTimeFormat(
                date, ORIGINAL_DATE_FORMAT, ORIGINAL_DATE_FORMAT_WITHOUT_UTC
            )
        }
    }
}
