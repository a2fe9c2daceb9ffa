/*
 * Robolectric tests of the print volume trend panel on the PSP analyze fragment. show signs in
 * with the given KPI events and a site-1 whose startOfWeek is 2, can set that site as the chosen
 * one, and selects one Indigo press. It then opens the analyze tab and waits for the panel's view
 * model. One case checks the weekly sums, the week start and the chart data loaded into the
 * WebView; the other checks the empty card for a press with no volume.
 */
package com.hp.printosmobile.presentation.modules.printvolumetrend;

import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.find;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.device;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.files;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport;
import com.hp.printosmobile.presentation.modules.pspanalyze.PSPAnalyzeFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;

/**
 * The print volume trend panel of the Indigo analyze tab: the selected presses' last half year,
 * summed per week from the first day of the site's week.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintVolumeTrendTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    /** The Monday of last week. */
    private static final LocalDate MONDAY = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(1);

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Value and weight are both set to the impressions count.
     */
    private static String printVolume(String serial, LocalDate day, int impressions) {
        return "{\"serialNumber\": \"" + serial + "\", \"kpi\": \"Print volume\", \"date\": \"" + day + "\", \"value\": " + impressions
                + ", \"weight\": " + impressions + "}";
    }

    /** The Indigo analyze tab on one press; with a site, the filter's site as the user chose it. */
    private PrintVolumeTrendPanel show(String serial, String site, String kpiEvents) throws Exception {
        // A startOfWeek of 2 equals Calendar.MONDAY, since Calendar.SUNDAY is 1.
        backend = AnalyzeTestSupport.signIn(dataDir.newFolder().toPath(), files("kpiEvents", kpiEvents,
                "site_settings", "[{\"siteId\": \"site-1\", \"startOfWeek\": 2}]", "kpi_metadata", "[]"));
        // With a null site, no site is chosen in preferences before the tab opens.
        if (site != null) {
            PrintOSPreferences.getInstance().setSelectedSiteID(BusinessUnitEnum.INDIGO_PRESS, site);
        }
        PSPAnalyzeFragment fragment = AnalyzeTabs.showPspAnalyze(AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS,
                "[" + device(serial, "Press One", "IndigoPress", "HP Indigo 12000") + "]"));
        PrintVolumeTrendPanel panel = find(fragment.requireView(), PrintVolumeTrendPanel.class);
        waitUntil("the trend", () -> panel.getViewModel() != null);
        return panel;
    }

    /**
     * Local midnight of the day, the form in which the test expects the weekly-total keys.
     */
    private static Date date(LocalDate day) {
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    @Test
    public void theDaysOfTheSelectedPressesAreSummedPerWeekOfTheSite() throws Exception {
        // The site's weeks start on Monday.
        PrintVolumeTrendPanel panel = show("SN-1", "site-1", "[" + printVolume("SN-1", MONDAY, 100) + "," + printVolume("SN-1", MONDAY.plusDays(2), 50) + ","
                // the Sunday before: the week before
                + printVolume("SN-1", MONDAY.minusDays(1), 70) + ","
                // more than half a year ago, and a press outside the filter
                + printVolume("SN-1", MONDAY.minusDays(200), 999) + "," + printVolume("SN-9", MONDAY, 999) + "]");

        // Traced: 100 on MONDAY plus 50 two days later makes 150; the Sunday before, 70, falls in
        // the previous Monday's week; the 200-day-old row and SN-9's row are dropped, leaving two
        // weeks, earliest first.
        assertEquals(Calendar.MONDAY, panel.getViewModel().getStartOfWeek());
        Map<Date, Integer> weeks = PrintVolumeTrendPanel.getWeeklyTotals(panel.getViewModel());
        assertEquals(List.of(date(MONDAY.minusWeeks(1)), date(MONDAY)), new ArrayList<>(weeks.keySet()));
        assertEquals(List.of(70, 150), new ArrayList<>(weeks.values()));
        // The chart's columns.
        WebView chart = panel.findViewById(R.id.progress_web_view);
        assertNotNull(shadowOf(chart).getLastLoadDataWithBaseURL());
        // The chart gets one column per week, indexed from 0, with the weekly total as its height.
        assertTrue(shadowOf(chart).getLastLoadDataWithBaseURL().data.contains("{x: 0, y: 70},{x: 1, y: 150}"));
    }

    @Test
    public void withoutVolumeThePanelShowsTheEmptyCard() throws Exception {
        // SN-3 is the selected press but every event belongs to SN-1, so the trend list is empty
        // and the panel shows its no-information text.
        PrintVolumeTrendPanel panel = show("SN-3", null, "[" + printVolume("SN-1", MONDAY, 100) + "]");
        assertTrue(panel.getViewModel().getTrendList().isEmpty());
        assertNotNull(AnalyzeTestSupport.findText(panel, "No information to display"));
    }
}
