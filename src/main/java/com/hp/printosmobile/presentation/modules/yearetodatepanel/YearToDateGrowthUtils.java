/*
 * Builds a year-to-date growth chart by filling a bundled HTML template and showing it in a
 * WebView, and fills the headline and comparison TextViews next to it. displayGraph gathers the
 * current-year and previous-year values, turns each list into a series with getSeries, and then
 * swaps every placeholder token in the template for data, interval, colours, gradient, marker
 * image, locale and unit before loading the page. The nested JavaScript bridge is called from the
 * page when its tooltip moves and rewrites two TextViews on the UI thread. getSeries and
 * displayGraph share the static maxVal, so its value must be read right after each getSeries call.
 */
package com.hp.printosmobile.presentation.modules.yearetodatepanel;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.shared.Unit;
import com.hp.printosmobile.presentation.modules.today.histogrambreakdown.HistogramBreakDownRootFragment;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class YearToDateGrowthUtils {

    /**
     * Line colours for the current-year series: the first when the current year is ahead of the
     * previous one, the second otherwise; each is also built into the matching gradient below.
     */
    private static final String COLOR_HIGH = "#52d925";
    private static final String COLOR_LOW = "#f86b57";

    /**
     * Animated marker images drawn at the current point; displayGraph picks one by the same
     * ahead-or-behind test as the colours.
     */
    private static final String GIF_URL_HIGH = "https://media.giphy.com/media/l1J9QSlZC1uBdO29G/giphy.gif";
    private static final String GIF_URL_LOW = "https://media.giphy.com/media/3ohhwpir0bvYZbwOaY/giphy.gif";

    /**
     * Highcharts linearGradient fragment for the area fill, running vertically from the line
     * colour at 50% opacity at the top to fully transparent white at the bottom.
     */
    private static final String GRADIENT_HIGH = "linearGradient: {x1: 0,y1: 0,x2: 0,y2: 1},\n" +
            "        stops: [\n" +
            "          [0, Highcharts.Color('" + COLOR_HIGH + "').setOpacity(0.5).get('rgba')],\n" +
            "          [1, Highcharts.Color('#FFFFFF').setOpacity(0).get('rgba')],\n" +
            "        ]";

    private static final String GRADIENT_LOW = "linearGradient: {x1: 0,y1: 0,x2: 0,y2: 1},\n" +
            "        stops: [\n" +
            "          [0, Highcharts.Color('" + COLOR_LOW + "').setOpacity(0.5).get('rgba')],\n" +
            "          [1, Highcharts.Color('#FFFFFF').setOpacity(0).get('rgba')],\n" +
            "        ]";

    /**
     * Template asset whose tokens below are swapped out with String.replace, which replaces every
     * occurrence of a token, not just the first.
     */
    private static final String GRAPH_YTD_HTML_FILE_NAME = "year_to_date_graph_blueprint.html";
    private static final String TODAY_SERIES_KEY = "@TODAYSERIES@";
    private static final String PREVIOUS_SERIES_KEY = "@LASTWEEKSERIES@";
    private static final String DATE_START_KEY = "@DATESTART@";
    private static final String MAX_Y_VAL_KEY = "@MAXYAXIS@";
    private static final String INTERVAL = "@INTERVAL@";
    private static final String LOCALE_KEY = "@LOCALE@";
    private static final String UNIT_STRING_KEY = "@UNIT@";
    private static final String GRAPH_TITLE_KEY = "@TITLE@";
    private static final String FOOT_NOTE_KEY = "@FOOT_NOTE@";
    private static final String TODAY_SHIFT_SERIES_NAME = "@TODAY_SHIFT_SERIES_NAME@";
    private static final String LAST_WEEK_SERIES_NAME = "@LAST_WEEK_SERIES_NAME@";
    private static final String TODAY_SHIFT_GRADIENT = "@TODAY_SHIFT_GRADIENT@";
    private static final String TODAY_SHIFT_LINE_COLOR = "@TODAY_SHIFT_LINE_COLOR@";
    private static final String GIF_URL = "@GIF_URL@";
    private static final String VAL_KEY = "@VALUE@";

    /**
     * JavaScript Date.UTC call written into the template; the month argument is zero-based in
     * JavaScript, which matches Calendar.JANUARY being 0.
     */
    private static final String DATE_UTC_STRING_FORMAT = "Date.UTC(%1$d, %2$d, %3$d, 0, 0, 0)";
    /**
     * The doubled percent sign prints a literal '%', so "25" becomes "25%".
     */
    private static final String PERCENTAGE_STRING_FORMAT = "%s%%";
    
    /**
     * JavaScript expressions the page evaluates as the axis tick interval in milliseconds: one
     * week is 604,800,000 ms and one month is taken as a flat 30 days, 2,592,000,000 ms.
     */
    private static final String HIGH_CHART_WEEK_INTERVAL = "24 * 3600 * 1000 * 7";
    private static final String HIGH_CHART_MONTH_INTERVAL = "3600 * 1000 * 24 * 30";

    /**
     * Largest value seen by the most recent getSeries call; getSeries resets it on entry, so each
     * result must be read before the next call.
     */
    private static Double maxVal = 0D;

    /**
     * Percentage change from the previous year to the current one. When the previous year is 0
     * there is no ratio to take: the result is 0 if the current year is also 0 and 100 for any
     * other current value. For example, 120 against 100 gives 20, and 90 against 120 gives -25.
     */
    public static Double getChangePercentage(Double currentYear, Double previousYear) {
        double percentage = 0D;
        if (previousYear == 0) {
            percentage = (currentYear == 0) ? percentage : 100;
        } else {
            percentage = ((currentYear - previousYear) / previousYear) * 100;
        }
        return percentage;
    }

    /**
     * Colours and bolds the last occurrence of stringToColor inside originalText, so when the same
     * text appears twice only the later copy is styled. stringToColor must occur in originalText,
     * because its index is used directly as the span start.
     */
    public static SpannableString addColorSpanForTooltipString(SpannableString spannableString, String originalText, String stringToColor, int colorRes, float sizeScalePercentage) {
        int startPos = originalText.lastIndexOf(stringToColor);
        int endPos = originalText.lastIndexOf(stringToColor) + stringToColor.length();
        spannableString.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(PrintOSApplication.getAppContext().getResources(), colorRes, null)), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        CustomTypefaceSpan typeSpan = new CustomTypefaceSpan("", TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD));
        spannableString.setSpan(typeSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A size span is added only for a non-zero scale; every caller in this class passes 0, so
        // in practice only colour and weight change.
        if (sizeScalePercentage != 0) {
            spannableString.setSpan(new RelativeSizeSpan(sizeScalePercentage), startPos, endPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Bridge object whose annotated method the page's script can call; it holds the two TextViews
     * it rewrites plus the view model, unit label and resolution needed to word the tooltip text.
     */
    static class WebViewJavaScriptInterface {

        private static final String TAG = YearToDateGrowthUtils.class.getSimpleName();
        private static final String ORIGINAL_DATE_FORMAT = "dd/MM/yyyy";

        private final TextView titleSoFar;
        private final TextView titleDescriptionTextView;

        private final YearToDateViewModel ytdViewModel;

        private final Context context;
        private final String printUnit;

        private final HistogramBreakDownRootFragment.HistogramResolution resolution;

        public WebViewJavaScriptInterface(
                Context context,
                TextView titleSoFar,
                TextView titleDescriptionTextView,
                YearToDateViewModel ytdViewModel,
                String printUnit,
                HistogramBreakDownRootFragment.HistogramResolution resolution) {
            this.context = context;
            this.titleSoFar = titleSoFar;
            this.titleDescriptionTextView = titleDescriptionTextView;
            this.ytdViewModel = ytdViewModel;
            this.printUnit = printUnit;
            this.resolution = resolution;
        }

        /**
         * Called from the page's script, not on the main thread, so the view update is posted to
         * the UI thread. If the context is not an Activity there is no thread to post to and the
         * call does nothing.
         */
        @JavascriptInterface
        public void tooltipChanged(
                boolean isHigher,
                String compared,
                String comparedDate,
                String currentWeek,
                String previousWeek,
                String weekNum) {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(() -> updateTooltipWithThisYearVsLastYearData(isHigher, compared, comparedDate, currentWeek, previousWeek, weekNum));
            }
        }

        /**
         * Rewrites the title and description for the point under the tooltip. A non-empty
         * currentWeek means the point has current-year data, so both years are compared; otherwise
         * only last year's value at that time is shown.
         */
        private void updateTooltipWithThisYearVsLastYearData(boolean isHigher, String compared, String comparedDate, String currentWeek, String previousWeek, String weekNum) {

            // The script passes the date as day/month/year text; it is reformatted to match the
            // chart resolution before being shown.
            comparedDate = convertDateFormat(comparedDate, weekNum);

            if (!TextUtils.isEmpty(currentWeek)) {

                // The title reads "date - value unit", and the impressions type is appended in
                // brackets when one is set, for example "date - 1,200 sheets (type)".
                String currentDate = String.format("%1$s - %2$s %3$s", comparedDate, currentWeek, printUnit);
                if (!TextUtils.isEmpty(ytdViewModel.getData().getImpressionsType())) {
                    currentDate = String.format("%1$s (%2$s)", currentDate, ytdViewModel.getData().getImpressionsType());
                }

                SpannableString spannableTitleSoFar = new SpannableString(currentDate);
                // Only the current value is highlighted in the title; the date and unit keep the
                // TextView's own style.
                spannableTitleSoFar = addColorSpanForTooltipString(spannableTitleSoFar, currentDate, currentWeek, R.color.c62, 0);
                titleSoFar.setText(spannableTitleSoFar);

                // Green or red follows the page's isHigher flag rather than being computed here
                // from the two values.
                int color = isHigher ? R.color.bar_green : R.color.bar_red;

                String comDesV = context.getString(isHigher ? R.string.year_to_date_growth_panel_higher_than_last_year_value :
                        R.string.year_to_date_growth_panel_lower_than_last_year_value, compared, previousWeek);

                SpannableString descriptionText = new SpannableString(comDesV);

                // The compared amount takes the green or red colour while the previous-year value
                // takes the neutral colour; both are found by their last occurrence in the
                // formatted sentence.
                descriptionText = addColorSpanForTooltipString(descriptionText, comDesV, compared, color, 0);
                descriptionText = addColorSpanForTooltipString(descriptionText, comDesV, previousWeek, R.color.c62, 0);
                titleDescriptionTextView.setText(descriptionText);
            } else {
                // Past the current point there is no current-year value, so the title falls back
                // to the "last year at this time" wording.
                String format = context.getString(R.string.year_to_date_growth_panel_last_year_at_this_time, comparedDate);
                SpannableString stringTitle = new SpannableString(format);
                titleSoFar.setText(stringTitle);

                String description = String.format("%1$s %2$s", previousWeek, printUnit);
                if (!TextUtils.isEmpty(ytdViewModel.getData().getImpressionsType())) {
                    description = String.format("%1$s (%2$s)", description, ytdViewModel.getData().getImpressionsType());
                }

                SpannableString descriptionSpannable = new SpannableString(description);
                descriptionSpannable = addColorSpanForTooltipString(descriptionSpannable, description, previousWeek, R.color.c62, 0);
                titleDescriptionTextView.setText(descriptionSpannable);
            }
        }


        /**
         * Converts the script's dd/MM/yyyy date into the text shown for the active resolution. If
         * parsing fails the error is logged and the date stays null.
         */
        private String convertDateFormat(String comparedDate, String weekNum) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ORIGINAL_DATE_FORMAT);
            Date date = null;

            try {
                date = simpleDateFormat.parse(comparedDate);
            } catch (ParseException e) {
                HPLogger.e(TAG, "Error parsing date format in year to date chart tooltip: ", e);
            }

            // The default format covers a null resolution and any value other than MONTHLY or
            // WEEKLY.
            int dateType = R.string.histogram_tooltip_date_format;

            if (resolution != null) {
                switch (resolution) {

                    case MONTHLY:
                        dateType = R.string.histogram_tooltip_date_format_monthly;
                        break;
                    // Weekly points are labelled by week number and year instead of a date;
                    // weekNum must be an integer string, and the year is the current calendar
                    // year, not the year of the parsed date. For example, weekNum "12" is
                    // formatted together with this year.
                    case WEEKLY:
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        int year = Calendar.getInstance().get(Calendar.YEAR);
                        return context.getString(R.string.year_to_date_growth_panel_format_weekly, Integer.valueOf(weekNum), year);
                }
            }

            // Both the default and the monthly pattern are read from string resources, so their
            // wording can differ by language.
            String format = context.getString(dateType);
            return new SimpleDateFormat(format).format(date);
        }
    }

    /**
     * Finds the latest point that has current-year data: the entry just before the first later
     * entry whose current-year value is null. For example, values [10, 20, null, null] return the
     * entry holding 20. A null current value in the first entry is passed over because there is no
     * earlier entry; if no entry has a null value the last entry is returned, and a null model,
     * data, list or empty list gives null.
     */
    public static YearToDateViewModel.Value getCurrentPoint(YearToDateViewModel ytdViewModel) {
        if (ytdViewModel != null && ytdViewModel.getData() != null && ytdViewModel.getData().getValues() != null && !ytdViewModel.getData().getValues().isEmpty()) {

            for (int i = 0; i < ytdViewModel.getData().getValues().size(); i++) {
                if (ytdViewModel.getData().getValues().get(i).getCurrentYear() == null && i > 0) {
                    return ytdViewModel.getData().getValues().get(i - 1);
                }
            }

            return ytdViewModel.getData().getValues().get(ytdViewModel.getData().getValues().size() - 1);
        }
        return null;
    }

    /**
     * Fills the template, loads it into the WebView and sets the headline value, comparison text
     * and legend colour. Nothing is done when there is no value list, and any exception inside the
     * try block is logged and the remaining steps are skipped.
     */
    public static void displayGraph(Context context, WebView webView, YearToDateViewModel ytdVM, HistogramBreakDownRootFragment.HistogramResolution resolution, TextView text, View legend, TextView value) {
        if (ytdVM == null || ytdVM.getData() == null || ytdVM.getData().getValues() == null) {
            return;
        }

        PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance(context).getUnitSystem();

        BusinessUnitEnum businessUnit = PrintOSPreferences.getInstance(context).getSelectedBusinessUnit();

        // Scodix counts sheets, Indigo counts impressions, and every other business unit shows
        // square metres or their equivalent in the selected unit system.
        String unitString = context.getString(businessUnit == BusinessUnitEnum.SCODIX ? R.string.sheets :
                businessUnit == BusinessUnitEnum.INDIGO_PRESS ? R.string.impressions :
                        Unit.SQM.getUnitTextResourceId(unitSystem, Unit.UnitStyle.DEFAULT));

        try {
            String file = FileUtils.loadAssestFile(context, GRAPH_YTD_HTML_FILE_NAME);
            List<YearToDateViewModel.Value> values = ytdVM.getData().getValues();
            List<Double> currentWeekArray = new ArrayList<>();
            List<Double> previousWeekArray = new ArrayList<>();

            // Null values are dropped instead of kept as gaps, so each list holds only the points
            // that have data and the current-year list ends at the last filled point.
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i).getCurrentYear() != null) {
                    currentWeekArray.add(values.get(i).getCurrentYear());
                }
                if (values.get(i).getPreviousYear() != null) {
                    previousWeekArray.add(values.get(i).getPreviousYear());
                }
            }

            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));

            if (resolution == HistogramBreakDownRootFragment.HistogramResolution.WEEKLY) {
                file = file.replace(INTERVAL, HIGH_CHART_WEEK_INTERVAL);
            } else {
                file = file.replace(INTERVAL, HIGH_CHART_MONTH_INTERVAL);
            }

            // With an empty value list this is null and the first use below throws, which sends
            // control to the catch block.
            YearToDateViewModel.Value value1 = getCurrentPoint(ytdVM);

            // maxVal is saved between the two calls because the second call resets it; swapping
            // these two lines would make the axis use only the previous-year maximum.
            String todayString = getSeries(currentWeekArray, value1.getResolutionIndex(), true);
            Double todayMaxVal = maxVal;
            String previousWeekString = getSeries(previousWeekArray, value1.getResolutionIndex(), false);

            file = file.replace(TODAY_SERIES_KEY, todayString)
                    .replace(PREVIOUS_SERIES_KEY, previousWeekString)
                    .replace(DATE_START_KEY, String.format(DATE_UTC_STRING_FORMAT, Integer.valueOf(calendar.get(Calendar.YEAR)), Integer.valueOf(Calendar.JANUARY), Integer.valueOf(resolution == HistogramBreakDownRootFragment.HistogramResolution.WEEKLY ? 0 : 5)))
                    .replace(MAX_Y_VAL_KEY, String.valueOf(Math.max(todayMaxVal, maxVal)))
                    .replace(UNIT_STRING_KEY, unitString);

            // Strictly greater counts as ahead, so equal values take the red colour, gradient and
            // marker.
            boolean baseValHigh = value1.getCurrentYear() > value1.getPreviousYear();
            file = file.replace(TODAY_SHIFT_LINE_COLOR, baseValHigh ? COLOR_HIGH : COLOR_LOW);
            file = file.replace(TODAY_SHIFT_GRADIENT, baseValHigh ? GRADIENT_HIGH : GRADIENT_LOW);
            // The current-year series was inserted above and still holds the marker's GIF_URL
            // token, so this replacement must come after the series replacement.
            file = file.replace(GIF_URL, baseValHigh ? GIF_URL_HIGH : GIF_URL_LOW);
            file = file.replace(LOCALE_KEY, PrintOSPreferences.getInstance(context).getLanguage(context.getString(R.string.default_language)));

            // Indigo and Scodix are checked before the unit system, so they keep their impression
            // and sheet wording whichever unit system is selected.
            int title = businessUnit == BusinessUnitEnum.INDIGO_PRESS ? R.string.year_to_date_growth_panel_year_imp :
                    businessUnit == BusinessUnitEnum.SCODIX ? R.string.year_to_date_growth_panel_year_sheets :
                            unitSystem == PreferencesData.UnitSystem.Metric ? R.string.year_to_date_growth_panel_year_sqm : R.string.year_to_date_growth_panel_year_square;

            // The value is formatted once and reused, both as the string argument and as the text
            // whose first occurrence gets the colour and bold spans below.
            String arg = HPLocaleUtils.getDecimalString(value1.getCurrentYear(), true, 2);
            String printText = context.getString(title, arg);

            if (businessUnit == BusinessUnitEnum.INDIGO_PRESS
                    && !TextUtils.isEmpty(ytdVM.getData().getImpressionsType())) {
                printText = String.format("%1$s (%2$s)", printText, ytdVM.getData().getImpressionsType());
            }

            int startPos = printText.indexOf(arg);
            int endPos = printText.indexOf(arg) + arg.length();

            Spannable spanTitle = new SpannableString(printText);
            spanTitle.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(context.getResources(), R.color.c62, null)), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            CustomTypefaceSpan typeSpan = new CustomTypefaceSpan("", TypefaceManager.getTypeface(context, TypefaceManager.HPTypeface.HP_BOLD));
            spanTitle.setSpan(typeSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            value.setText(spanTitle);

            Double changePercentage = (getChangePercentage(value1.getCurrentYear(), value1.getPreviousYear()) * 10D) / 10D;

            // Zero counts as not lower, so equal years use the "higher" wording together with the
            // green colour.
            boolean isLower = changePercentage < 0;

            // Only the magnitude is printed, because the lower or higher wording already carries
            // the sign; for example, -25 becomes "25%".
            String finalChangePercentageString = String.format(PERCENTAGE_STRING_FORMAT, HPLocaleUtils.getDecimalString(Math.abs(changePercentage), true, 2));

            String description = context.getString(isLower ? R.string.year_to_date_growth_panel_lower_than_last_year : R.string.year_to_date_growth_panel_higher_than_last_year, finalChangePercentageString);
            SpannableString spannableComparisonPercentageText = new SpannableString(description);
            spannableComparisonPercentageText = addColorSpanForTooltipString(spannableComparisonPercentageText, description, finalChangePercentageString, changePercentage < 0 ? R.color.bar_red : R.color.bar_green, 0);

            text.setText(spannableComparisonPercentageText);

            // The series names, title and footnote tokens are replaced with empty text, so the
            // page shows none of them.
            file = file.replace(TODAY_SHIFT_SERIES_NAME, "")
                    .replace(LAST_WEEK_SERIES_NAME, "")
                    .replace(GRAPH_TITLE_KEY, "")
                    .replace(FOOT_NOTE_KEY, "");

            legend.setBackgroundResource(baseValHigh ? R.drawable.today_graph_legend_shape_green : R.drawable.today_graph_legend_shape_red);

            // The page is built entirely from the filled template string, with an empty base URL
            // and no history URL.
            webView.loadDataWithBaseURL("", file, "text/html", "utf-8", "");
        } catch (Exception e) {
            Log.e("Exception ", "======>" + e.toString());
        }
    }

    /**
     * Builds the comma-separated series text for one year. baseIndex is a one-based position, so
     * the current point is at j equal to baseIndex - 1. With the marker flag set, the series stops
     * at the current point, which becomes a point object carrying the marker. For example, values
     * [1.5, 2, 3] with baseIndex 2 give "1.50," followed by the marker item with y 2.00, and
     * maxVal ends at 2.0. Without the flag every value is written out.
     */
    private static String getSeries(List<Double> arrWeeks, Double baseIndex, boolean shouldAddGif) {
        // maxVal only covers values actually visited, so a series cut at the current point ignores
        // any later values.
        maxVal = 0D;
        String series = "";
        boolean baseValuePassed = false;
        for (int j = 0; j < arrWeeks.size(); j++) {
            Double value1 = arrWeeks.get(j);
            if (value1 == null) {
                value1 = 0D;
            }
            maxVal = Math.max(maxVal, value1);
            // Formatting with a fixed English locale keeps '.' as the decimal separator whatever
            // the device locale, as the script expects.
            String weekValueString = String.format(Locale.ENGLISH, "%.2f", value1);
            // baseValuePassed stops the previous-year series from treating the current point
            // specially more than once.
            if ( (j == baseIndex.intValue() - 1) && baseValuePassed == false) {
                if (shouldAddGif) {
                    // The current point ends the series and carries the animated marker
                    return series + SERIES_NOW_ITEM.replace(VAL_KEY, weekValueString);
                } else {
                    series += weekValueString + (j == arrWeeks.size() ? "" : ",");
                    baseValuePassed = true;
                }
            } else {
                series += weekValueString + ((j == arrWeeks.size() && !shouldAddGif) ? "" : ",");
            }
        }
        return series;
    }

    /**
     * Highcharts point object for the current value; VAL_KEY is filled by getSeries, and GIF_URL
     * is filled later by displayGraph once the series is already in the template.
     */
    private static final String SERIES_NOW_ITEM = "{        y: " + VAL_KEY + ",\n" +
            "        marker: {\n" +
            "          symbol: 'url(" + GIF_URL + ")',\n" +
            "          height: 15, width: 15\n" +
            "        }}";
}
