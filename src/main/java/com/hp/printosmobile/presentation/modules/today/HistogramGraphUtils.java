/*
 * Builds the histogram chart for a WebView by loading an HTML template from the assets and
 * replacing its @...@ placeholder tokens with JavaScript series literals, axis settings and
 * localized labels. displayGraph picks either the shift template or the last-days template. It
 * fills the series through setShiftSeriesData or setLastDaySeriesData, then replaces the remaining
 * tokens with locale, unit, color and tooltip strings before loading the page.
 * displayGraphForShiftWithExternalTooltip follows the same path with a third template and only
 * substitutes locale and chart type after the series. The other public methods build the chart
 * title, an analytics title and a check for whether any item holds a value, and each reads the
 * view model and PrintOSPreferences afresh on every call.
 */
package com.hp.printosmobile.presentation.modules.today;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.home.ShiftViewModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.shared.Unit;
import com.hp.printosmobile.presentation.modules.today.histogrambreakdown.HistogramBreakDownRootFragment;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPMathUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.io.IOException;
import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility class used to generate the histogram chart html shown in a web view.
 */
public class HistogramGraphUtils {
    /**
     * Template asset names; displayGraph chooses between the first two by isShiftSupport, and the
     * external-tooltip template is loaded only by displayGraphForShiftWithExternalTooltip.
     */
    private static final String GRAPH_LAST_DAYS_HTML_FILE_NAME = "last_days_blueprint.html";
    private static final String GRAPH_SHIFT_HTML_FILE_NAME = "last_shifts_blueprint.html";
    private static final String GRAPH_SHIFT_WITH_EXTERNAL_TOOLTIP_HTML_FILE_NAME = "last_shifts_blueprint_with_external_tooltip.html";

    /**
     * One last-days point as a JavaScript object literal, filled positionally: index, clamped
     * integer value, value with unit, meters, sheets, square meters, change percent as a bare
     * number, isHigher flag and tooltip date; the change and date go in unquoted and single-quoted
     * respectively.
     */
    private static final String TODAY_DATA_ENTRY_ITEM_FORMAT = "{x: %1$s,"
            + "      y: %2$d,\n"
            + "      yWithUnit: \"%3$s\",\n"
            + "      lm: %4$s,\n"
            + "      sheets: %5$s,\n"
            + "      sqm: %6$s,\n"
            + "      change: %7$s, \n"
            + "      isHigher: '%8$s',\n"
            + "      tooltipdate: '%9$s'}";

    /**
     * Inserted for TOOLTIP_HEADER_KEY only when hasTooltip is set; percent signs are doubled
     * because the text passes through String.format, and the single %s receives a line break when
     * shouldBreakdown is true, otherwise an empty string.
     */
    private static final String HEADER_TOOLTIP = "    <div id=\"tooltip\" style=\"width: 95%%;margin: 10px auto\">\n"
            + "        <div>\n"
            + "        <span id=\"tooltip_value\" style=\"font-size: 110%%\">\n"
            + "          </br>\n"
            + "        </span>\n"
            + "        <span id=\"tooltip_change\">\n"
            + "        </span>\n"
            + "        </div>\n"
            + "        <div>\n"
            + "        </div>\n"
            + "\n"
            + "        <div id=breakdown_values>%s</div>\n"
            + "        <div id=\"tooltip_date\"></br></div>\n"
            + "        <div style=\"height: 10px\"></div>\n"
            + "    </div>";

    /**
     * Appended after the Indigo impression unit, so an impression type of X becomes " (X)".
     */
    private static final String UNIT_WITH_IMPRESSION = " (%s)";


    /**
     * One named series of the shift chart: the encoded shift name, the comma-joined point literals
     * for that shift, and its legend color as a hex string.
     */
    private static final String SHITE_DATA_SET_FORMAT = "{\n"
            + "            name: '%1$s',\n"
            + "            animation: true,\n"
            + "            data: [%2$s],\n"
            + "            color: '%3$s'\n"
            + "        }";

    /**
     * Shift point with raw integer meters, sheets and square meters; myData carries the bold shift
     * name and its time range for the chart's own tooltip.
     */
    private static final String SHIFT_DATA_ENTRY_ITEM_FORMAT = " {x: %1$d,\n"
            + "      y: %2$d,\n"
            + "      myData: '<b>%3$s</b></br>%4$s',\n"
            + "      lm: %5$d,\n"
            + "      sheets: %6$d,\n"
            + "      sqm: %7$d}";

    /**
     * External-tooltip shift point: meters, sheets and square meters are quoted localized strings,
     * so the page receives display text rather than numbers.
     */
    private static final String SHIFT_DATA_ENTRY_ITEM_FORMAT_WITH_EXTERNAL_TOOLTIP = " {x: %1$d,\n"
            + "      y: %2$d,\n"
            + "      myData: '%3$s<br>%4$s',\n"
            + "      lm: '%5$s',\n"
            + "      sheets: '%6$s',\n"
            + "      sqm: '%7$s'}";

    /**
     * Placeholder tokens are swapped with String.replace, which replaces every occurrence and
     * leaves the template unchanged when a token is absent.
     */
    private static final String SERIES_KEY = "@TODAYSERIES@";
    private static final String CHART_TYPE_KEY = "@CHARTTYPE@";
    private static final String TOOLTIP_HEADER_KEY = "@TOOLTIPHEADERDIV@";
    private static final String IMPRESSION_TYPE_KEY = "@IMPRESSION_TYPE@";
    private static final String TOOLTIP_IMP_KEY = "@IMPRESSIONLOCALIZED@";
    private static final String TOOLTIP_SHEETS_KEY = "@SHEETSLOCALIZED@";
    private static final String TOOLTIP_LM_KEY = "@LMLOCALIZED@";
    private static final String TOOLTIP_SQM_KEY = "@SQMLOCALIZED@";
    private static final String LOCALE_KEY = "@LOCALE@";
    private static final String VALUES_LABEL_KEY = "@VALUESLABELKEY@";
    private static final String VALUES_DIVIDER_KEY = "@VALUESDIVIDERKEY@";
    private static final String XAXIS_KEY_KEY = "@XAXISVALUES@";
    private static final String SHOULD_BREAKDOWN_KEY = "@SHOULDBREAKDOWN@";
    private static final String SERIES_COLOR_KEY = "@SERIESCOLOR@";
    private static final String HOVER_COLOR_KEY = "@HOVERCOLOR@";
    private static final String HAS_TOOLTIP_KEY = "@HASTOOLTIP@";

    /**
     * Replaced with the y-axis max and tickAmount lines built from the two formats below it.
     */
    private static final String Y_AXIS_EXTRA_KEY = "@YAXISEXTRA@";
    private static final String TICK_AMOUNT_HTML_TAG = "tickAmount: %d,\n";
    private static final String MAX_VALUE_HTML_TAG = "max: %d,\n";
    private static final int ONE = 1;


    // Blueprint values
    private static final String VALUE_UNIT_FORMAT = "%1$s %2$s";
    /**
     * Wraps the unit for titles, for example "Sheets" becomes "(Sheets)".
     */
    private static final String TITLE_UNIT_FORMAT = "(%s)";

    private static final String CHANGE_LOWER = "'<span style=\"font-size: 70%%;color:red;font-weight: bold\">&#9660;%.1f%%</span>'";
    private static final String CHANGE_HIGHER = "'<span style=\"font-size: 70%%;color:green;font-weight: bold\">&#9650;%.1f%%</span>'";


    /**
     * X-axis label patterns: month and day for daily data, month and year for monthly and weekly
     * resolution.
     */
    private static final String HISTOGRAM_DATE_FORMAT = "MMM dd";
    private static final String HISTOGRAM_DATE_FORMAT_V2 = "MMM yyyy";

    /**
     * Fixed English titles returned by getHistogramAnalyticsTitle, not taken from string
     * resources.
     */
    private static final String SHARE_SHEET_TITLE = "Sheets";
    private static final String SHARE_IMPRESSION_TITLE = "Impressions";


    /**
     * Pairs the tag stored in preferences with the series type string written into CHART_TYPE_KEY.
     */
    public enum HistogramChartType {
        AREA("area", "areaspline"), COLUMN("column", "column");

        String tag;
        String htmlTag;

        HistogramChartType(String tag, String htmlTag) {

            this.tag = tag;
            this.htmlTag = htmlTag;
        }

        public String getTag() {
            return tag;
        }

        public String getHtmlTag() {
            return htmlTag;
        }

        /**
         * Matches the tag ignoring case; null or unknown tags fall back to COLUMN, so "AREA" gives
         * AREA and "line" gives COLUMN.
         */
        public static HistogramChartType from(String histogramTag) {
            HistogramChartType[] values = HistogramChartType.values();
            if (histogramTag != null) {
                for (HistogramChartType value : values) {
                    if (histogramTag.equalsIgnoreCase(value.getTag())) {
                        return value;
                    }
                }
            }
            return HistogramChartType.COLUMN;
        }

    }

    /**
     * Returns without touching the web view when the model or its data is null. Otherwise the
     * series are filled first and the shared tokens after, because the series text itself carries
     * no tokens and the template needs every key resolved before loading; detailTypeEnum must be
     * non-null since its colors are read.
     */
    public static void displayGraph(Context context, WebView webView, TodayHistogramViewModel todayHistogramViewModel, TodayHistogramViewModel.DetailTypeEnum detailTypeEnum, HistogramBreakDownRootFragment.HistogramResolution resolution, boolean shouldBreakdown, boolean hasTooltip) {
        if (todayHistogramViewModel == null || todayHistogramViewModel.getData() == null) {
            return;
        }

        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled because the template draws the chart in script.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        // Remote web debugging is turned on only when the application is built debuggable, and off
        // for a null context.
        WebView.setWebContentsDebuggingEnabled(context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        boolean isShiftSupport = todayHistogramViewModel.isShiftSupport();
        try {
            // An IOException while reading the asset ends the method before loadDataWithBaseURL,
            // leaving the web view as it was.
            String graphHtml = FileUtils.loadAssestFile(context, isShiftSupport ? GRAPH_SHIFT_HTML_FILE_NAME : GRAPH_LAST_DAYS_HTML_FILE_NAME);
            String graphHtmlWithData = isShiftSupport ? setShiftSeriesData(graphHtml, todayHistogramViewModel, false) : setLastDaySeriesData(context, graphHtml, todayHistogramViewModel, detailTypeEnum, resolution);
            PrintOSPreferences printOSPreferences = PrintOSPreferences.getInstance(context);
            PreferencesData.UnitSystem system = printOSPreferences.getUnitSystem();
            // Tooltip impression unit: Indigo uses the print-volume string, Scodix uses sheets,
            // and every other business unit uses square meters in the user's unit system.
            String unitLocalized = todayHistogramViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS ? context.getString(R.string.kpi_explanation_bar_tag_print_volume_indigo) : todayHistogramViewModel.getBusinessUnit() == BusinessUnitEnum.SCODIX ? context.getString(R.string.sheets) : Unit.SQM.getUnitText(context, system, Unit.UnitStyle.DEFAULT);
            // The impression-type suffix is added only for Indigo with a non-null impression type;
            // otherwise the token becomes empty.
            String impressionType = (todayHistogramViewModel.getImpressionType() != null && todayHistogramViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS) ? String.format(UNIT_WITH_IMPRESSION, todayHistogramViewModel.getImpressionType()) : "";
            String locale = printOSPreferences.getLanguage(context.getString(R.string.default_language));

            // Without a tooltip the header slot still gets a single line break, keeping a line of
            // space above the chart.
            String tooltipContent = "</br>";
            if (hasTooltip) {
                tooltipContent = String.format(HEADER_TOOLTIP, shouldBreakdown ? "</br>" : "");
            }

            // Chained replacements resolve all remaining tokens in one pass per token; the chart
            // type comes from the shift or the day preference to match the template chosen above,
            // and the empty base URL and history URL load the page as inline data.
            webView.loadDataWithBaseURL("",
                    graphHtmlWithData.replace(LOCALE_KEY, locale)
                            .replace(TOOLTIP_IMP_KEY, unitLocalized)
                            .replace(TOOLTIP_SHEETS_KEY, context.getString(R.string.sheets))
                            .replace(TOOLTIP_LM_KEY, Unit.METERS.getUnitText(context, system, Unit.UnitStyle.DEFAULT))
                            .replace(TOOLTIP_SQM_KEY, Unit.SQM.getUnitText(context, system, Unit.UnitStyle.DEFAULT))
                            .replace(IMPRESSION_TYPE_KEY, impressionType)
                            .replace(CHART_TYPE_KEY, isShiftSupport ? printOSPreferences.getHistogramShifChartType().getHtmlTag() : printOSPreferences.getHistogramDayChartType().getHtmlTag())
                            .replace(SHOULD_BREAKDOWN_KEY, String.valueOf(shouldBreakdown))
                            .replace(SERIES_COLOR_KEY, detailTypeEnum.getPrimaryColor())
                            .replace(HOVER_COLOR_KEY, detailTypeEnum.getSecondaryColor())
                            .replace(HAS_TOOLTIP_KEY, String.valueOf(hasTooltip))
                            .replace(TOOLTIP_HEADER_KEY, tooltipContent)
                    , "text/html", "utf-8", "");

        } catch (IOException e) {
        }

    }

    /**
     * Variant for shift data whose tooltip is rendered outside the chart; it always uses the
     * external-tooltip template and series format, and any exception, not only IOException, ends
     * it before loading.
     */
    public static void displayGraphForShiftWithExternalTooltip(Context context, WebView webView, TodayHistogramViewModel todayHistogramViewModel, TodayHistogramViewModel.DetailTypeEnum detailTypeEnum, HistogramBreakDownRootFragment.HistogramResolution resolution, boolean shouldBreakdown, boolean hasTooltip) {
        if (todayHistogramViewModel == null || todayHistogramViewModel.getData() == null) {
            return;
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        WebView.setWebContentsDebuggingEnabled(context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        try {
            String graphHtml = FileUtils.loadAssestFile(context, GRAPH_SHIFT_WITH_EXTERNAL_TOOLTIP_HTML_FILE_NAME);
            String graphHtmlWithData = setShiftSeriesData(graphHtml, todayHistogramViewModel, true);

            PrintOSPreferences printOSPreferences = PrintOSPreferences.getInstance(context);
            PreferencesData.UnitSystem system = printOSPreferences.getUnitSystem();
            String locale = printOSPreferences.getLanguage(context.getString(R.string.default_language));

            // Only locale and chart type are replaced here, since this template uses no unit,
            // color or tooltip-header tokens.
            String htmlPreparedForDisplay = graphHtmlWithData.replace(LOCALE_KEY, locale)
                    .replace(CHART_TYPE_KEY, printOSPreferences.getHistogramShifChartType().getHtmlTag());
            webView.loadDataWithBaseURL("", htmlPreparedForDisplay, "text/html", "utf-8", "");

        } catch (Exception io) {
        }
    }

    /**
     * Groups items by encoded shift name into one series per shift, while each point's x stays its
     * index in the full data list, so points of different shifts interleave along one axis; for
     * items [A, B, A] series A holds x 0 and 2 and series B holds x 1. Null inputs give an empty
     * string.
     */
    private static String setShiftSeriesData(String graphHtml, TodayHistogramViewModel todayHistogramViewModel, boolean isUsingExternalTooltip) {
        if (todayHistogramViewModel == null || graphHtml == null) {
            return "";
        }
        if (todayHistogramViewModel.getData() == null) {
            return "";
        }

        DateFormatSymbols symbols = new DateFormatSymbols();
        // getShortWeekdays is indexed by Calendar day constants with an empty entry at 0, so shift
        // start and end days are read as those constants, 1 being Sunday.
        String[] weekdays = symbols.getShortWeekdays();

        // HashMap iteration decides the order in which series are emitted, not the order in which
        // shifts first appear.
        Map<String, String> hashMapData = new HashMap<>();
        Map<String, String> legenddata = new HashMap<>();

        for (int i = 0; i < todayHistogramViewModel.getData().size(); i++) {
            TodayHistogramViewModel.TodayHistogramItem item = todayHistogramViewModel.getData().get(i);
            ShiftViewModel shift = item.getShift();
            // Items without a shift are skipped but still consume an index, leaving a gap in x.
            if (shift != null) {
                String shiftName = shift.getShiftName() == null ? "" : shift.getShiftName();
                // The name is placed inside quoted script text, so it is HTML-encoded and
                // script-escaped first.
                String textToReplace = encodeForScriptString(shiftName);
                String timeRange = HPLocaleUtils.getTimeRange(PrintOSApplication.getAppContext(), weekdays[shift.getStartDay()],
                        shift.getStartHour(), shift.getStartMinutes(), weekdays[shift.getEndDay()], shift.getEndHour(), shift.getEndMinutes(), true);
                String batchData = "";
                if (isUsingExternalTooltip) {
                    // Only this branch clamps negative sheets to zero before localizing; meters
                    // and square meters are truncated to int as they are.
                    batchData = String.format(SHIFT_DATA_ENTRY_ITEM_FORMAT_WITH_EXTERNAL_TOOLTIP,
                            i, item.getActual(),
                            textToReplace, timeRange, HPLocaleUtils.getLocalizedValue((int) item.getMeters()), HPLocaleUtils.getLocalizedValue(item.getSheets() < 0 ? 0 : (int) item.getSheets()), HPLocaleUtils.getLocalizedValue((int) item.getMetersSquare()));

                } else {
                    batchData = String.format(SHIFT_DATA_ENTRY_ITEM_FORMAT, i, item.getActual(),
                            textToReplace, timeRange, (int) item.getMeters(), (int) item.getSheets(), (int) item.getMetersSquare());
                }
                // Appends the new point after earlier points of the same shift with a comma, so
                // each series' data stays in index order.
                if (hashMapData.containsKey(textToReplace)) {
                    batchData = hashMapData.get(textToReplace) + "," + batchData;
                    hashMapData.remove(textToReplace);
                    hashMapData.put(textToReplace, batchData);
                } else {
                    hashMapData.put(textToReplace, batchData);
                }
                // The color comes from the first item seen for a shift, looked up in
                // getShiftLegends by shift id, so every shift id in the data needs a legend entry.
                if (!legenddata.containsKey(textToReplace)) {
                    // Masking drops the alpha byte and pads to six hex digits, so 0xFF3366CC
                    // becomes "#3366CC" and 0x0000FF becomes "#0000FF".
                    String colorStr = String.format("#%06X", (0xFFFFFF & todayHistogramViewModel.getShiftLegends().get(item.getShift().getShiftId()).getLegendColor()));
                    legenddata.put(textToReplace, colorStr);
                }

            }
        }
        String todayData = "";
        boolean isFirst = true;
        // Joins the series objects with commas, using isFirst to avoid a leading comma.
        for (String name : hashMapData.keySet()) {
            String seriesDataEntry =
                    String.format(SHITE_DATA_SET_FORMAT, name, hashMapData.get(name), legenddata.get(name));
            todayData = todayData + (isFirst ? "" : ",") + seriesDataEntry;
            isFirst = false;
        }

        return graphHtml.replace(SERIES_KEY, todayData);
    }

    /**
     * HTML-encodes the text, turning characters such as quotes, angle brackets and ampersands into
     * entities, then escapes the characters that would still break a quoted JavaScript string:
     * backslash, newline, carriage return and the two Unicode line separators. Encoding runs first
     * so the entities it adds, which hold no backslashes, are left intact; "a\b" becomes "a\\b".
     */
    private static String encodeForScriptString(String text) {
        String encoded = TextUtils.htmlEncode(text);
        StringBuilder builder = new StringBuilder(encoded.length());
        for (int i = 0; i < encoded.length(); i++) {
            char c = encoded.charAt(i);
            switch (c) {
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case (char) 0x2028:
                case (char) 0x2029:
                    builder.append(String.format("\\u%04x", (int) c));
                    break;
                default:
                    builder.append(c);
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Builds one point per item for the chosen detail type together with the matching x-axis
     * labels and a y-axis max, then fills the series, label, divider, x-axis and y-axis tokens;
     * null inputs give an empty string.
     */
    private static String setLastDaySeriesData(Context context, String graphHtml, TodayHistogramViewModel todayHistogramViewModel, TodayHistogramViewModel.DetailTypeEnum detailTypeEnum, HistogramBreakDownRootFragment.HistogramResolution resolution) {
        if (todayHistogramViewModel == null || graphHtml == null) {
            return "";
        }
        if (todayHistogramViewModel.getData() == null) {
            return "";
        }

        String todayData = "";
        int maxValue = 0;
        String xAxisKey = "";
        float change;
        for (int i = 0; i < todayHistogramViewModel.getData().size(); i++) {
            TodayHistogramViewModel.TodayHistogramItem item = todayHistogramViewModel.getData().get(i);

            // Change is relative to the last-week value: actual 150 against 120 gives 0.25, shown
            // as 25.0 with isHigher true; a zero previous value gives 0 when actual is also zero
            // and 1.0, shown as 100.0, otherwise.
            float actual = item.getDayData(detailTypeEnum);
            float previousDayValue = item.getLastWeekData(detailTypeEnum);
            if (previousDayValue == 0) {
                if (actual == 0) {
                    change = 0.0f;
                } else {
                    change = 1.0f;
                }
            } else {
                change = (actual - previousDayValue) / previousDayValue;
            }

            // Negative values, such as the -1 that hasValues treats as no value, are drawn as 0.
            int y = (int) actual;
            y = y > 0 ? y : 0;
            // Lower-case unit used in each point's value-with-unit text, for example a localized
            // value followed by "sheets".
            String displayValue = getLocalizedUnit(context, todayHistogramViewModel, detailTypeEnum, false);
            // Tooltip date pattern by resolution; daily or null resolution keeps the default.
            int toolTipFormat = R.string.histogram_tooltip_date_format;
            if (resolution != null) {
                switch (resolution) {
                    case MONTHLY: {
                        toolTipFormat = R.string.histogram_tooltip_date_format_monthly;
                        break;

                    }
                    case WEEKLY: {
                        toolTipFormat = R.string.histogram_tooltip_date_format_weekly;
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            // Weekly points show a week-number string instead of a formatted date.
            String dateFormatted = resolution == HistogramBreakDownRootFragment.HistogramResolution.WEEKLY ? HPDateUtils.getWeekNumberWithYearString(item.getDate(), context.getString(R.string.latex_analyze_6_months_resolution)) : HPDateUtils.formatDate(item.getDate(), context.getString(toolTipFormat));

            // The percent is formatted with the default locale and any comma turned into a dot so
            // the script reads a number: 0.256 gives "25.6" both in English and in locales that
            // write "25,6".
            todayData = todayData
                    + String.format(TODAY_DATA_ENTRY_ITEM_FORMAT, i, Math.max(0, y),
                    String.format(VALUE_UNIT_FORMAT, HPLocaleUtils.getLocalizedValue(y), displayValue),
                    Math.max(0, (int) item.getMeters()), Math.max(0, (int) item.getSheets()), Math.max(0, (int) item.getMetersSquare()),
                    String.format("%.1f", Math.abs(change) * 100).replace(",", "."), (change >= 0) ? true : false, dateFormatted);

            // Adds a comma after every entry except the last, giving a valid array body.
            todayData = todayData + (i == todayHistogramViewModel.getData().size() - 1 ? "" : ",");
            String format = HISTOGRAM_DATE_FORMAT;
            if (resolution != null) {
                switch (resolution) {
                    // Monthly and weekly share the month-and-year label; the switch has no break
                    // but the shared case is the last one.
                    case MONTHLY:
                    case WEEKLY: {
                        format = HISTOGRAM_DATE_FORMAT_V2;
                    }
                }
            }


            xAxisKey = xAxisKey + "'" + HPDateUtils.formatDate(item.getDate(), format) + "'" + (i == todayHistogramViewModel.getData().size() - 1 ? "" : ",");
            // maxValue tracks the clamped y values, so it is never below 0.
            maxValue = Math.max(maxValue, y);
        }

        // The divider is capped at 1000 to the power 3: a power of 2 gives "1000000.0" through
        // String.valueOf, and powers above 3 still give 1.0E9.
        int yThousandPower = HPMathUtils.get1000Power(maxValue);
        String valuesLabel = HPMathUtils.get1000PowerLabel(context, yThousandPower);
        double valuesDivider = Math.pow(1000, Math.min(yThousandPower, 3));
        // The axis max is set to the largest point exactly, with four ticks requested.
        String yAxisMaxDefinition = String.format(MAX_VALUE_HTML_TAG, maxValue);
        String yAxisTickAmountDefinition = String.format(TICK_AMOUNT_HTML_TAG, 4);
        String yAxisExtraValue = yAxisMaxDefinition + yAxisTickAmountDefinition;

        return graphHtml.replace(SERIES_KEY, todayData)
                .replace(VALUES_LABEL_KEY, valuesLabel)
                .replace(VALUES_DIVIDER_KEY, String.valueOf(valuesDivider))
                .replace(XAXIS_KEY_KEY, xAxisKey)
                .replace(Y_AXIS_EXTRA_KEY, yAxisExtraValue);
    }

    /**
     * Builds the chart title with its unit part drawn at 0.8 size. A null context gives an empty
     * title, and a null model gives the days title with an empty argument. With forWebView the
     * capitalized unit alone is returned without parentheses. Indigo with resolution disabled and
     * no shift support uses the resolution title followed by the unit, and every other case picks
     * the shift, month, week or days title and passes the parenthesized unit as its argument.
     */
    public static Spannable getHistogramTitle(Context context, TodayHistogramViewModel todayHistogramViewModel, TodayHistogramViewModel.DetailTypeEnum detailTypeEnum, HistogramBreakDownRootFragment.HistogramResolution resolution, boolean forWebView, boolean shouldDisableResolution) {
        if (context == null) {
            return new SpannableStringBuilder("");
        }

        int desiredStringResourceId = R.string.histogram_view_days_title;

        if (todayHistogramViewModel == null) {
            return new SpannableStringBuilder(context.getString(desiredStringResourceId, ""));
        }

        boolean isShiftSupport = todayHistogramViewModel.isShiftSupport();
        String value = getLocalizedUnit(context, todayHistogramViewModel, detailTypeEnum, true);

        if (forWebView) {
            return new SpannableString(value);
        }

        value = String.format(TITLE_UNIT_FORMAT, value);
        // The business unit here comes from the global BusinessUnitManager, not from the view
        // model, and is UNKNOWN when no view model is set.
        BusinessUnitEnum businessUnit = BusinessUnitManager.getInstance().getBusinessUnitViewModel() != null ? BusinessUnitManager.getInstance().getBusinessUnitViewModel().getBusinessUnit() : BusinessUnitEnum.UNKNOWN;
        int position = -1;
        if (businessUnit == BusinessUnitEnum.INDIGO_PRESS && shouldDisableResolution && !isShiftSupport) {
            // the unit part is drawn smaller than the title text
            String message = context.getString(R.string.histogram_view_days_title_with_resolution) + " " + value;
            SpannableString spannableString = new SpannableString(message);
            // indexOf locates the first occurrence of the parenthesized unit, which the span then
            // scales.
            position = message.indexOf(value);
            spannableString.setSpan(new RelativeSizeSpan(0.8f), position, position + value.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return spannableString;
        }

        // Shift support takes precedence over resolution when picking the title resource.
        if (isShiftSupport) {
            desiredStringResourceId = R.string.histogram_view_shifts_title;
        } else if (resolution != null) {
            switch (resolution) {
                case MONTHLY: {
                    desiredStringResourceId = R.string.histogram_view_month_title;
                    break;
                }
                case WEEKLY: {
                    desiredStringResourceId = R.string.histogram_view_week_title;
                    break;
                }
                default: {
                    break;
                }
            }
        }
        String message = context.getString(desiredStringResourceId, value);
        SpannableString spannableString = new SpannableString(message);

        position = message.indexOf(value);
        spannableString.setSpan(new RelativeSizeSpan(0.8f), position, position + value.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Returns the unit label for the detail type: capitalized forms for titles and lower-case
     * forms for point text. Sheets becomes "Sheets" by upper-casing its first letter, or is
     * prefixed with the impression type when one is set. The default case gives impressions for
     * Indigo, the sheets unit for Scodix and square meters otherwise.
     */
    private static String getLocalizedUnit(Context context, TodayHistogramViewModel todayHistogramViewModel, TodayHistogramViewModel.DetailTypeEnum detailTypeEnum, boolean toCapitalize) {
        PrintOSPreferences printOSPreferences = PrintOSPreferences.getInstance(context);
        PreferencesData.UnitSystem system = printOSPreferences.getUnitSystem();

        switch (detailTypeEnum) {
            case LM:
                return Unit.METERS.getUnitText(context, system, Unit.UnitStyle.DEFAULT);
            case SQM:
                return Unit.SQM.getUnitText(context, system, Unit.UnitStyle.DEFAULT);
            case SHEETS:
                String sheet = context.getString(R.string.sheets);
                if (toCapitalize) {
                    if (todayHistogramViewModel.getImpressionType() == null) {
                        return sheet.substring(0, 1).toUpperCase() + sheet.substring(1);
                    } else {
                        return todayHistogramViewModel.getImpressionType() + " " + sheet;
                    }
                } else {
                    return sheet.toLowerCase();
                }
            default:
                if (todayHistogramViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS) {
                    if (toCapitalize) {
                        return todayHistogramViewModel.getImpressionType() != null ? context.getString(R.string.type_impressions, todayHistogramViewModel.getImpressionType()) : context.getString(R.string.report_y_axis_impressions);
                    } else {
                        String impressionString = context.getString(R.string.impression);
                        return impressionString.toLowerCase();
                    }
                } else {
                    if (todayHistogramViewModel.getBusinessUnit() == BusinessUnitEnum.SCODIX) {
                        return Unit.SHEETS.getUnitText(context, system, Unit.UnitStyle.DEFAULT);
                    } else {
                        return Unit.SQM.getUnitText(context, system, Unit.UnitStyle.DEFAULT);
                    }
                }
        }
    }

    /**
     * Returns short unit names from Unit for meters and square meters and the fixed English
     * constants for sheets and Indigo impressions, following the same business-unit branching as
     * getLocalizedUnit.
     */
    public static String getHistogramAnalyticsTitle(Context context, TodayHistogramViewModel todayHistogramViewModel, TodayHistogramViewModel.DetailTypeEnum detailTypeEnum) {
        PrintOSPreferences printOSPreferences = PrintOSPreferences.getInstance(context);
        PreferencesData.UnitSystem system = printOSPreferences.getUnitSystem();

        switch (detailTypeEnum) {
            case LM:
                return Unit.METERS.getShortName(system);
            case SQM:
                return Unit.SQM.getShortName(system);
            case SHEETS:
                return SHARE_SHEET_TITLE;
            default:
                if (todayHistogramViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS) {
                    return SHARE_IMPRESSION_TITLE;
                } else {
                    if (todayHistogramViewModel.getBusinessUnit() == BusinessUnitEnum.SCODIX) {
                        return Unit.SHEETS.getShortName(system);
                    } else {
                        return Unit.SQM.getShortName(system);
                    }
                }
        }
    }

    /**
     * Reports whether any item's day value differs from -1, the value taken here as missing; items
     * [-1, -1, 0] give true because 0 counts as a value. The loop visits every item, and once
     * result is true it stays true.
     */
    public static boolean hasValues(TodayHistogramViewModel todayHistogramViewModel, TodayHistogramViewModel.DetailTypeEnum detailTypeEnum) {

        if (todayHistogramViewModel == null || todayHistogramViewModel.getData() == null) {
            return false;
        }
        boolean result = false;
        for (TodayHistogramViewModel.TodayHistogramItem item : todayHistogramViewModel.getData()) {
            if (result || item.getDayData(detailTypeEnum) != -1) {
                result = true;
            }
        }
        return result;
    }
}
