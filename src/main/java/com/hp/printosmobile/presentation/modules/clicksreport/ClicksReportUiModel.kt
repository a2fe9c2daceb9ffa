/*
 * Holds the clicks report: impression types, monthly data per key for the aggregated and TPI
 * modes, and disclaimer text.
 */
package com.hp.printosmobile.presentation.modules.clicksreport

import java.io.Serializable
import java.util.Date

class ClicksReportUiModel(
    val impressionTypes: List<ImpressionType>,
    val aggData: Map<String, List<MonthData>>,
    val tpiData: Map<String, List<MonthData>>,
    val disclaimerText: String
) {

    companion object {
        /**
         * Global mutable labels, null until assigned, that the settings activity reads for its
         * mode selector and text.
         */
        var aggDisplayString: String? = null
        var tpiDisplayString: String? = null
    }

    class ImpressionType(
        val name: String,

        val displayName: String
    ) : Serializable

    class MonthData(
        val monthYear: Date,
        val isFinal: Boolean,
        val showForecast: Boolean,
        val impressions: Double,
        val forecastImpressions: Double,
        val colorDataList: List<ColorData>
    )

    class ColorData(
        val key: String,
        val name: String,
        val impressions: Double,
        val percentage: Double
    )
}
