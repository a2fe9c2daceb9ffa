/*
 * Builds the HTML for a yearly trends chart by loading an asset template and replacing its
 * placeholder tokens with chart data. getDetails loads the template and passes it to
 * setScitexYearlyTrendsData, which fills in the series, x-axis labels, maximum Y value, chart type
 * and plot value. getDetails then fills in the locale, the colours and the tooltip header. If
 * loading the asset throws IOException, the error is logged and an empty string is returned.
 */
package com.hp.printosmobile.presentation.modules.scitexyearlytrend

import android.content.Context
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendDataModel.ChartType
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendDataModel.ScitexYearlyTrendsEntryModel
import com.hp.printosmobile.utils.FileUtils
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobilelib.core.logging.HPLogger
import com.hp.printosmobilelib.core.utils.HPDateUtils
import java.io.IOException

class ScitexYearlyTrendsChartUtils {
    companion object {
        private const val PRIMARY_COLOR = "#0693D2"
        private const val SECONDARY_COLOR = "#2F80ED"

        /**
         * Asset template whose tokens are listed below; every occurrence of each token is
         * replaced.
         */
        private const val GRAPH_SCITEX_YEARLY_TRENDS_HTML_FILE_NAME =
            "scitex_yearly_trends_template.html"

        /* Keys within the template html */
        private const val LOCALE_KEY = "@LOCALE@"
        private const val SERIES_COLOR_KEY = "@SERIESCOLOR@"
        private const val HOVER_COLOR_KEY = "@HOVERCOLOR@"
        private const val SERIES_KEY = "@TODAYSERIES@"
        private const val TOOLTIP_HEADER_KEY = "@TOOLTIPHEADERDIV@"
        private const val CHART_TYPE = "@TYPE@"
        private const val PLOT_VALUE = "@PLOTVALUE@"
        private const val XAXIS_KEY = "@XAXISVALUES@"
        private const val MAX_Y_VAL_KEY = "@MAXYVALUE@"

        /* Format of a single series entry in the chart data */
        private const val SCITEX_TRENDS_YEARLY_ENTRY_ITEM_FORMAT =
            "{x: %1\$s,      y: %2\$s,\n" +
                    "      value: %3\$s,\n" +
                    "      date: '%4\$s'}"

        /**
         * Returns the finished chart HTML; it returns an empty string if the template cannot be
         * read.
         */
        fun getDetails(
            context: Context,
            entries: List<ScitexYearlyTrendsEntryModel>,
            typeText: String,
            customerAverage: Double
        ): String {
            try {
                val result = setScitexYearlyTrendsData(
                    context = context,
                    html = FileUtils.loadAssestFile(
                        context,
                        GRAPH_SCITEX_YEARLY_TRENDS_HTML_FILE_NAME
                    ),
                    entries = entries,
                    typeText = typeText,
                    customerAverage = customerAverage
                )

                //Locale and colors are applied after the chart data
                val currentLocale = PrintOSPreferences.getInstance(context)
                    .getLanguage(context.getString(R.string.default_language))

                // These tokens are filled after the data pass, so the data pass never sees them;
                // the tooltip header token becomes a line-break tag.
                return result.replace(LOCALE_KEY, currentLocale).replace(
                    SERIES_COLOR_KEY,
                    PRIMARY_COLOR
                ).replace(HOVER_COLOR_KEY, SECONDARY_COLOR).replace(TOOLTIP_HEADER_KEY, "</br>")
            } catch (e: IOException) {
                HPLogger.d("LastDaysPrintVolumeGraphUtils", "Error constructing Scitex Yearly Trends HTML graph")
            }
            // Reached only through the catch branch.
            return ""
        }

        /**
         * Fills the data tokens in the template; a null template gives an empty string.
         */
        private fun setScitexYearlyTrendsData(
            context: Context,
            html: String?,
            entries: List<ScitexYearlyTrendsEntryModel>,
            typeText: String,
            customerAverage: Double
        ): String {
            var result = html
            if (result != null) {
                val sb = StringBuilder()
                val sbXAxis = StringBuilder()
                // Starts at 0.0, so if every value is negative or the list is empty, the max Y
                // stays 0.0.
                var maxYVal = 0.0
                for (i in entries.indices) {
                    val entry = entries[i]
                    // Single quotes are escaped because the date is placed inside a single-quoted
                    // string in the entry format.
                    val date = HPDateUtils.formatDate(
                        entry.date,
                        "M dd HH:mm:ss yyyy",
                        context.getString(R.string.scitex_yearly_trend_chart_tooltip_date_format)
                    ).replace("'", "\\'")
                    // x is the list index, so entries are plotted at 0, 1, 2 and so on; y is the
                    // raw value, and value is the two-decimal text wrapped in double quotes.
                    val entryAsString = String.format(
                        SCITEX_TRENDS_YEARLY_ENTRY_ITEM_FORMAT, i, entry.value,
                        "\"" + HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(
                            entry.value,
                            true
                        ) + "\"", date
                    )
                    sb.append(entryAsString)
                    // The comma is left off after the last entry, so three entries give "a,b,c"
                    // with no trailing separator.
                    sb.append(if (i == entries.size - 1) "" else ",")
                    sbXAxis.append("'")
                        .append(
                            HPDateUtils.formatDate(
                                entry.date,
                                "M dd HH:mm:ss yyyy",
                                context.getString(R.string.scitex_yearly_trend_chart_x_axis_date_format)
                            ).replace("'", "\\'")
                        )
                        .append("'").append(if (i == entries.size - 1) "" else ",")
                    // Keeps a running maximum of the values.
                    maxYVal = maxYVal.coerceAtLeast(entry.value)
                }
                // Line charts always use a Y maximum of 100 whatever the data.
                if (typeText == ChartType.LINE.typeText) {
                    maxYVal = 100.0
                }
                // Series and max Y are replaced first, then the x-axis labels, chart type and the
                // customer average as the plot value.
                result = result.replace(SERIES_KEY, sb.toString())
                    .replace(MAX_Y_VAL_KEY, maxYVal.toString())
                result = result.replace(XAXIS_KEY, sbXAxis.toString())
                result = result.replace(CHART_TYPE, typeText)
                result = result.replace(PLOT_VALUE, customerAverage.toString())
            }
            return result ?: ""
        }
    }
}
