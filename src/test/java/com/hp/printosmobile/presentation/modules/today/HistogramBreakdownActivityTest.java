/*
 * Opens the print volume breakdown screen the way its two callers do: once with the daily
 * resolution, and once as the year-to-date weekly view in landscape. The backend holds KPI events
 * for today and the yearly print volume. open signs in, selects an Indigo business unit that holds
 * only press SN-1, starts the screen from a plain host activity and returns the activity it
 * started. The daily test adds up the items of the histogram on screen. The landscape test reads
 * the HTML last loaded into the chart's WebView.
 */
package com.hp.printosmobile.presentation.modules.today;

import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.device;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.files;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.viewsOf;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport;
import com.hp.printosmobile.presentation.modules.today.histogrambreakdown.HistogramBreakDownRootFragment;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.YearToDateChartPanel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;

import backendstandin.Backend;

/**
 * The print volume breakdown, as the histogram panel's click (daily) and the year-to-date panel's
 * click (weekly, the year-to-date growth) open it.
 */
@RunWith(RobolectricTestRunner.class)
public class HistogramBreakdownActivityTest {

    /**
     * Each call to open takes a new subfolder of this one for the backend's files.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    /**
     * backend stays null if open failed before signing in, hence the check.
     */
    @After
    public void tearDown() {
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Builds one print volume KPI event whose value and weight are both the impression count.
     */
    private static String printVolume(String serial, LocalDate day, int impressions) {
        return "{\"serialNumber\": \"" + serial + "\", \"kpi\": \"Print volume\", \"date\": \"" + day + "\", \"value\": " + impressions
                + ", \"weight\": " + impressions + "}";
    }

    private HistogramBreakdownActivity open(String resolution, boolean isYearToDate) throws Exception {
        LocalDate today = LocalDate.now();
        // SN-1 has two events today, 120 and 30, and SN-9, which is not among the selected
        // presses, has 999. printVolume gives SN-1 100 on the first day of this year and 40 on the
        // first day of last year, for the year-to-date chart.
        backend = AnalyzeTestSupport.signIn(dataDir.newFolder().toPath(), files("kpiEvents",
                "[" + printVolume("SN-1", today, 120) + "," + printVolume("SN-1", today, 30) + "," + printVolume("SN-9", today, 999) + "]",
                "printVolume", "[" + AnalyzeTabs.impressions("SN-1", today.withDayOfYear(1), 100) + ","
                        + AnalyzeTabs.impressions("SN-1", today.withDayOfYear(1).minusYears(1), 40) + "]"));
        BusinessUnitViewModel businessUnit = AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS,
                "[" + device("SN-1", "Press One", "IndigoPress", "HP Indigo 12000") + "]");
        Activity host = AnalyzeTestSupport.host();
        // The resolution goes in as the enum constant's name, as the tests build it with name().
        HistogramBreakdownActivity.startActivity(host, null, isYearToDate, null, resolution, false, businessUnit);
        return AnalyzeTestSupport.startedScreen(host, HistogramBreakdownActivity.class).get();
    }

    /**
     * The first histogram panel under the container that has a view model and is on screen; null
     * until loading finishes, which is what waitUntil polls for.
     */
    private static HistogramPanel shownPanel(Activity activity) {
        List<HistogramPanel> panels = viewsOf(activity.findViewById(R.id.fragment_container), HistogramPanel.class);
        for (HistogramPanel panel : panels) {
            if (panel.getViewModel() != null && panel.isShown()) {
                return panel;
            }
        }
        return null;
    }

    @Test
    public void opensWithTheDailyPrintVolumeOfTheSelectedPresses() throws Exception {
        HistogramBreakdownActivity activity = open(HistogramBreakDownRootFragment.HistogramResolution.DAILY.name(), false);

        waitUntil("the daily histogram", () -> shownPanel(activity) != null);
        HistogramPanel panel = shownPanel(activity);
        // The panel keeps the resolution the screen was opened with.
        assertEquals(HistogramBreakDownRootFragment.HistogramResolution.DAILY, panel.getHistogramResolution());
        List<TodayHistogramViewModel.TodayHistogramItem> days = panel.getViewModel().getData();
        assertNotNull(days);
        int total = 0;
        for (TodayHistogramViewModel.TodayHistogramItem day : days) {
            total += day.getActual();
        }
        // 120 + 30 = 150 from SN-1 alone; if SN-9's 999 were counted, the total would be 1149.
        assertEquals(150, total);
        TabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        // The daily breakdown opens on its first tab.
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheYearToDateWeeksAreTheFullScreenDetails() throws Exception {
        HistogramBreakdownActivity activity = open(HistogramBreakDownRootFragment.HistogramResolution.WEEKLY.name(), true);

        TabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        assertEquals(0, tabs.getSelectedTabPosition());
        // In year-to-date mode the first tab is the weekly one.
        assertEquals(activity.getString(R.string.histogram_breakdown_tab_weekly), tabs.getTabAt(0).getText().toString());
        // Waits both for the WebView to be on screen and for HTML to be loaded into it.
        waitUntil("the details", () -> shownChart(activity) != null && shadowOf(shownChart(activity)).getLastLoadDataWithBaseURL() != null);
        // In landscape the chart fills the screen on its own: no YearToDateChartPanel is under the
        // container, only the WebView.
        assertTrue(viewsOf(activity.findViewById(R.id.fragment_container), YearToDateChartPanel.class).isEmpty());
        assertEquals(activity.getString(R.string.year_to_date_growth_panel_title), AnalyzeTestSupport.textOf(activity.findViewById(R.id.fragment_container), R.id.title));
        // The toolbar names the year-to-date growth too: the screen reads as one title.
        assertEquals(activity.getString(R.string.year_to_date_growth_panel_title), AnalyzeTestSupport.textOf(activity.findViewById(R.id.toolbar_layout), R.id.toolbar_display_title));
        String chart = shadowOf(shownChart(activity)).getLastLoadDataWithBaseURL().data;
        // The yearly volumes appear in the chart's script with two decimals: 100 as this year's
        // point and 40 at the start of last year's series.
        assertTrue(chart, chart.contains("y: 100.00,"));
        assertTrue(chart, chart.contains("var lastYear = [40.00,40.00,"));
    }

    /**
     * The first WebView under the container that is on screen, or null if there is none.
     */
    private static WebView shownChart(Activity activity) {
        for (WebView chart : viewsOf(activity.findViewById(R.id.fragment_container), WebView.class)) {
            if (chart.isShown()) {
                return chart;
            }
        }
        return null;
    }
}
