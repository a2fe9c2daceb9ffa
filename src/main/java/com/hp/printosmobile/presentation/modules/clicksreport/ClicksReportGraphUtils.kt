/*
 * Renders the monthly clicks chart inside a WebView from an HTML template stored in the app
 * assets. displayGraph clears the view, configures it, loads the template and passes it through
 * setSeriesData. setSeriesData fills in the axis labels, the series, the forecast series and the Y
 * maximum, and displayGraph then substitutes the three colors. The placeholders are plain text
 * tokens swapped by String.replace, so the template must contain them verbatim.
 */
package com.hp.printosmobile.presentation.modules.clicksreport

import android.content.Context
import android.content.pm.ApplicationInfo
import android.webkit.WebView
import com.hp.printosmobile.utils.FileUtils
import com.hp.printosmobilelib.core.utils.HPDateUtils
import java.io.IOException

object ClicksReportGraphUtils {

    private const val HTML_FILE_NAME = "clicks_report.html"

    private const val X_AXIS_KEY_KEY = "@X_AXIS_VALUES@"
    private const val MAX_Y_VALUE = "@MAX_Y_VALUE@"
    private const val SERIES = "@SERIES@"
    private const val FORECAST_SERIES = "@FORECAST_SERIES@"
    private const val COLUMN_COLOR = "@COLUMN_COLOR@"
    private const val HOVER_COLOR = "@HOVER_COLOR@"
    private const val FORECAST_COLOR = "@FORECAST_COLOR@"
    private const val HISTOGRAM_DATE_FORMAT = "MMM"

    fun displayGraph(
        context: Context?,
        webView: WebView,
        monthDataList: List<ClicksReportUiModel.MonthData>?,
    ) {
        // Clearing first means a null list or a failed asset read leaves an empty view rather than
        // the previous chart.
        webView.loadDataWithBaseURL("", "", "text/html", "utf-8", "")

        monthDataList?.let {
            webView.settings.javaScriptEnabled = true
            // Enables the DOM storage API of the WebView
            webView.settings.domStorageEnabled = true
            webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null)
            // This switch applies to the whole process and is turned on only for debuggable
            // builds.
            WebView.setWebContentsDebuggingEnabled(
                context != null && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )

            // An IOException from reading the asset is swallowed, which leaves the blank page
            // loaded above.
            try {
                var content = FileUtils.loadAssestFile(context, HTML_FILE_NAME)
                content = setSeriesData(content, it)

                content = content.replace(FORECAST_COLOR, "#F4771F")
                content = content.replace(COLUMN_COLOR, "#0096D6")
                content = content.replace(HOVER_COLOR, "#303F9F")

                webView.loadDataWithBaseURL("", content, "text/html", "utf-8", "")
            } catch (ignored: IOException) { }
        }
    }

    private fun setSeriesData(html: String, monthDataList: List<ClicksReportUiModel.MonthData>): String {
        val xAxisSB = StringBuilder()
        val forecastSB = StringBuilder()
        val seriesSB = StringBuilder()

        // Starting at 1.0 keeps the Y maximum at least 1 even when every value is zero. Each month
        // contributes the larger of its actual and forecast impressions.
        var maxImp = 1.0
        monthDataList.forEach { maxImp = maxImp.coerceAtLeast(it.impressions.coerceAtLeast(it.forecastImpressions)) }

        // Non-zero forecasts are raised to at least 1% of the maximum so they stay visible
        val minForecastValue =  maxImp/100.0
                // For example, with a maximum of 3000 the floor is 30, so a forecast of 10 is
                // drawn as 30 while 0 stays 0. Every value gets a trailing comma, and each label
                // is the month formatted with MMM in single quotes.
                monthDataList.forEach {
                    val forecastImpressions = it.forecastImpressions.let { forcastedImp ->
                        if (forcastedImp == 0.0 || forcastedImp >= minForecastValue) {
                            forcastedImp
                        } else {
                            minForecastValue
                        }
                    }
                    forecastSB.append("$forecastImpressions,")
                    seriesSB.append("${it.impressions},")
                    xAxisSB.append("'%s'".format(HPDateUtils.formatDate(it.monthYear, HISTOGRAM_DATE_FORMAT))).append(",")
                }

        // The Y maximum is truncated to an integer, so 2999.7 becomes 2999.
        return html
            .replace(FORECAST_SERIES, forecastSB.toString())
            .replace(X_AXIS_KEY_KEY, xAxisSB.toString())
            .replace(MAX_Y_VALUE, maxImp.toInt().toString())
            .replace(SERIES, seriesSB.toString())
    }

}
