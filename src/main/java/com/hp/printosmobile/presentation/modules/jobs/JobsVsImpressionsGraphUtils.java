/*
 * Builds a jobs-versus-impressions chart by loading an HTML template from the app assets and
 * filling its @...@ placeholders with series data, axis titles, value dividers, four x-axis tick
 * dates and the locale. The finished page is then shown in a WebView. displayGraph is the only
 * entry point: it reads the language preference and the template, passes the template to
 * setJobsVsImpressionsData for the chart values, and substitutes the locale last. The series
 * strings are JavaScript object literals that use Date.UTC, so the template's script reads them as
 * code. No state is kept between calls.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPMathUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class JobsVsImpressionsGraphUtils {
    private static final String GRAPH_JOBS_VS_IMPS_HTML_FILE_NAME = "jobs_vs_impressions.html";
    private static final String JOBS_SERIES_KEY = "@JOBSSERIES@";
    private static final String IMPRESSIONS_SERIES_KEY = "@IMPRESSIONSSERIES@";
    private static final String LOCALE_KEY = "@LOCALE@";
    private static final String X_AXIS_FIRST_TICK_POSITION = "@FIRSTTICKPOSITION@";
    private static final String X_AXIS_SECOND_TICK_POSITION = "@SECONDTICKPOSITION@";
    private static final String X_AXIS_THIRD_TICK_POSITION = "@THIRDTICKPOSITION@";
    private static final String X_AXIS_FORTH_TICK_POSITION = "@FORTHTICKPOSITION@";
    private static final String JOBS_VALUES_DIVIDER_KEY = "@JOBSVALUESDIVIDERKEY@";
    private static final String IMP_VALUES_DIVIDER_KEY = "@IMPVALUESDIVIDERKEY@";
    private static final String JOBS_Y_AXIS_TITLE = "@JOBSTITLE@";
    private static final String IMPS_Y_AXIS_TITLE = "@IMPRESSIONSTITLE@";
    private static final String DATE_UTC_STRING_FORMAT = "Date.UTC(%1$d, %2$d, %3$d, 0, 0, 0)";
    private static final String DATA_ENTRY_ITEM_FORMAT = "{x: %1$s,      y: %2$s}";
    private static final String ITEM_DATE_FORMAT = "yyyy-MM-dd";
    private static final int NUMBER_OF_TICK_POSITIONS = 4;

    /**
     * Does nothing when the chart list is null or empty or the context is null, and an IOException
     * while reading the template leaves the WebView as it was.
     */
    public static void displayGraph(Context context, WebView webView, List<JobsChartsViewModel.Chart> jobsVsImpressionsGraph) {
        if (jobsVsImpressionsGraph == null || jobsVsImpressionsGraph.isEmpty() || context == null) {
            return;
        }
        try {
            PrintOSPreferences printOPreferences = PrintOSPreferences.getInstance(context);
            // The default language string resource is the fallback passed to the preference
            // lookup.
            String language = printOPreferences.getLanguage(context.getString(R.string.default_language));
            String jobsVsImpressionsHtmlData = FileUtils.loadAssestFile(context, GRAPH_JOBS_VS_IMPS_HTML_FILE_NAME);
            jobsVsImpressionsHtmlData = setJobsVsImpressionsData(context, jobsVsImpressionsHtmlData, jobsVsImpressionsGraph);
            // String.replace substitutes every occurrence of the locale key, not just the first.
            jobsVsImpressionsHtmlData = jobsVsImpressionsHtmlData.replace(LOCALE_KEY, language);
            // Uses an empty base URL and history URL, so the page is rendered only from this
            // string as UTF-8 HTML.
            webView.loadDataWithBaseURL("", jobsVsImpressionsHtmlData, "text/html", "utf-8", "");

        } catch (IOException e) {

        }

    }

    /**
     * Walks the charts once in list order, building both series, tracking the clamped maxima and
     * picking the tick dates. It then scales each axis by its 1000-power and writes all the values
     * into rawFileData. The list must be non-empty, which displayGraph checks. Each chart's
     * happenedOn is parsed with yyyy-MM-dd, and the resulting Date goes straight into
     * Calendar.setTime.
     */
    private static String setJobsVsImpressionsData(Context context, String rawFileData, List<JobsChartsViewModel.Chart> chartElements) {
        String jobsSeriesData = "";
        String jobsTitle;
        String impressionsSeriesData = "";
        String impressionsTitle;
        String firstTickPosition = "";
        String secondTickPosition = "";
        String thirdTickPosition = "";
        String forthTickPosition = "";
        // Integer division spreads four ticks over three gaps: with 10 charts step is 3, so the
        // candidates below are indexes 0, 3, 6 and 9.
        int step = chartElements.size() / (NUMBER_OF_TICK_POSITIONS - 1);

        // The outer ticks are pinned to the first and last charts, and the inner two sit step
        // places in from each end.
        int firstCandidate = 0;
        int secondCandidate = step;
        int thirdCandidate = chartElements.size() - 1 - step;
        int forthCandidate = chartElements.size() - 1;

        double jobsMax = 0;
        double impMax = 0;

        for (int i = 0; i < chartElements.size(); i++) {
            JobsChartsViewModel.Chart chart = chartElements.get(i);
            Date happenedOn = HPDateUtils.parseDate(chart.getTimeInfo().getHappenedOn(), ITEM_DATE_FORMAT);
            // intValue drops any fraction before these values feed the maxima; the series strings
            // below still format the original number objects.
            double currentJobsValue = chart.getNumberOfJobs().intValue();
            double currentImpValue = chart.getImpressions().intValue();
            // Prevent 0 y axis crossing.
            currentJobsValue = Math.max(0, currentJobsValue);
            currentImpValue = Math.max(0, currentImpValue);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(happenedOn);
            // Calendar.MONTH is zero-based, as is the month argument of JavaScript's Date.UTC, so
            // March becomes month 2; the time is fixed at midnight UTC.
            String dateUtcString = String.format(DATE_UTC_STRING_FORMAT, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            jobsSeriesData = jobsSeriesData + String.format(DATA_ENTRY_ITEM_FORMAT, dateUtcString, chart.getNumberOfJobs());
            // A comma follows every entry except the last, giving a comma-separated list for the
            // template.
            jobsSeriesData += (i == chartElements.size() - 1) ? "" : ",";
            impressionsSeriesData = impressionsSeriesData + String.format(DATA_ENTRY_ITEM_FORMAT, dateUtcString, chart.getImpressions());
            impressionsSeriesData += (i == chartElements.size() - 1) ? "" : ",";


            // Both maxima start at 0 and take the clamped values, so an all-zero or negative
            // series leaves the max at 0.
            jobsMax = Math.max(jobsMax, currentJobsValue);
            impMax = Math.max(impMax, currentImpValue);

            // The else-if chain gives each index to at most one tick. When candidates coincide, as
            // with 2 charts where step is 0 and the candidates are 0, 0, 1 and 1, index 0 fills
            // the first tick and index 1 fills only the third, so the second and fourth ticks keep
            // their empty string.
            if (i == firstCandidate) {
                firstTickPosition = dateUtcString;
            } else if (i == secondCandidate) {
                secondTickPosition = dateUtcString;
            } else if (i == thirdCandidate) {
                thirdTickPosition = dateUtcString;
            } else if (i == forthCandidate) {
                forthTickPosition = dateUtcString;
            }
        }


        // The maxima are truncated to int before their power of 1000 is requested. The resulting
        // powers pick both the unit name in each axis title and the divider written further down.
        int jobVsImp1000Power = HPMathUtils.get1000Power((int) jobsMax);
        int imp1000Power = HPMathUtils.get1000Power((int)impMax);
        String power1000NameJobs = HPMathUtils.get1000Power(context, jobVsImp1000Power);
        String power1000NameImps = HPMathUtils.get1000Power(context, imp1000Power);

        // An empty unit name means no scaling suffix, so a plain title resource is used instead of
        // the formatted one.
        if (TextUtils.isEmpty(power1000NameJobs)) {
            jobsTitle = context.getString(R.string.next_10_jobs_title);

        } else {
            jobsTitle = context.getString(R.string.jobs_vs_imps_jobs_title, power1000NameJobs);
        }

        if (TextUtils.isEmpty(power1000NameImps)) {
            impressionsTitle = context.getString(R.string.spotlight_desc_extra_ind_supplies);

        } else {
            impressionsTitle = context.getString(R.string.jobs_vs_imps_imps_title, power1000NameImps);
        }

        // Each key is replaced at every occurrence in the template.
        rawFileData = rawFileData.replace(JOBS_SERIES_KEY, jobsSeriesData);
        rawFileData = rawFileData.replace(IMPRESSIONS_SERIES_KEY, impressionsSeriesData);
        rawFileData = rawFileData.replace(JOBS_Y_AXIS_TITLE, jobsTitle);
        rawFileData = rawFileData.replace(IMPS_Y_AXIS_TITLE, impressionsTitle);
        // The divider is 1000 raised to the axis power, capped at 3; String.valueOf on the double
        // gives text such as 1000000.0 for a power of 2.
        rawFileData = rawFileData.replace(IMP_VALUES_DIVIDER_KEY, String.valueOf(Math.pow(1000,Math.min(imp1000Power,3))));
        rawFileData = rawFileData.replace(JOBS_VALUES_DIVIDER_KEY, String.valueOf(Math.pow(1000,Math.min(jobVsImp1000Power,3))));

        // A tick whose candidate index was never matched is replaced with an empty string.
        rawFileData = rawFileData.replace(X_AXIS_FIRST_TICK_POSITION, firstTickPosition);
        rawFileData = rawFileData.replace(X_AXIS_SECOND_TICK_POSITION, secondTickPosition);
        rawFileData = rawFileData.replace(X_AXIS_THIRD_TICK_POSITION, thirdTickPosition);
        rawFileData = rawFileData.replace(X_AXIS_FORTH_TICK_POSITION, forthTickPosition);
        return rawFileData;
    }


}
