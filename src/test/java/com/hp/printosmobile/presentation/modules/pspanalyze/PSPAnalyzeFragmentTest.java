package com.hp.printosmobile.presentation.modules.pspanalyze;

import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.find;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.indigoJob;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.kpiMetadata;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.scitexJob;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.scorable;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.week;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.device;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.files;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobile.presentation.modules.clicksreport.ClicksReportPanel;
import com.hp.printosmobile.presentation.modules.jobs.JobsActivity;
import com.hp.printosmobile.presentation.modules.jobsscitex.ScitexJobsActivity;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.performance_tracking_drilldown.PerformanceTrackingDrilldownPanel;
import com.hp.printosmobile.presentation.modules.printvolumetrend.PrintVolumeTrendPanel;
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendPanel;
import com.hp.printosmobile.presentation.modules.suppliesreport.ConsumablesReportPanel;
import com.hp.printosmobile.presentation.modules.week.DeepDivePanel;
import com.hp.printosmobile.presentation.modules.week.WeekPanel;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.YearToDateGrowthPanel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backendstandin.Backend;

/**
 * The PSP analyze tab (Indigo, Scitex): the panels of the selected business unit, loaded for its
 * presses from the backend stand-in, and the printed jobs panel opening the unit's jobs screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PSPAnalyzeFragmentTest {

    /**
     * A fresh directory per test, so one test's records never reach another; the Scitex test takes
     * a second folder from it for its second backend.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    /**
     * Assigned by signIn in every test and stopped by tearDown; a test that restarts the backend
     * reassigns it.
     */
    private Backend backend;

    /**
     * The Monday of the previous full week: on a Wednesday the 10th, with(MONDAY) gives the 8th
     * and minusWeeks(1) the 1st, so week() spans the 1st to the 7th, all in the past.
     */
    private static final LocalDate LAST_MONDAY = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1);
    /**
     * The two Indigo presses the tests select; records for SN-9 stand for a press outside the
     * selection.
     */
    private static final String INDIGO_PRESSES = "[" + device("SN-1", "Press One", "IndigoPress", "HP Indigo 12000") + ","
            + device("SN-2", "Press Two", "IndigoPress", "HP Indigo 12000") + "]";

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Lists the direct children of the fragment's panel container in order, so an assertion on
     * this list checks the panels' count and order, not just their presence.
     */
    private static List<Class<?>> panelTypes(PSPAnalyzeFragment fragment) {
        List<Class<?>> types = new ArrayList<>();
        for (int i = 0; i < fragment.panelsContainerView.getChildCount(); i++) {
            types.add(fragment.panelsContainerView.getChildAt(i).getClass());
        }
        return types;
    }

    @Test
    public void indigoTabLoadsItsPanelsForTheSelectedPresses() throws Exception {
        // Read once so all the year-to-date and trend dates below agree.
        LocalDate today = LocalDate.now();
        // Worked numbers: J-1, J-2 and J-3 fall inside the two weeks give "3 jobs printed"; the
        // week points 70 and 80 average 75; this year's 1200 + 300 = 1500 against last year's 1000
        // gives +50 percent, with SN-9's 5000 left out; the kpiEvents give 70 ten days ago and 100
        // + 50 three days ago.
        backend = AnalyzeTestSupport.signIn(dataDir.getRoot().toPath(), files(
                "indigo_jobs", "[" + indigoJob("J-1", "SN-1", 1) + "," + indigoJob("J-2", "SN-2", 3) + "," + indigoJob("J-3", "SN-1", 6) + ","
                        // older than the two weeks, and on a press outside the filter
                        + indigoJob("J-4", "SN-1", 20) + "," + indigoJob("J-5", "SN-9", 1) + "]",
                "weeks", "[" + week("SN-1", LAST_MONDAY, 70, "GOOD", scorable("Print volume", 30, 12000, "GREAT")) + ","
                        + week("SN-2", LAST_MONDAY, 80, "GOOD", scorable("Print volume", 20, 8000, "GOOD")) + "]",
                "kpi_metadata", "[" + kpiMetadata("IndigoPress", "Print volume", 40) + "]",
                "printVolume", "[" + AnalyzeTabs.impressions("SN-1", today.withDayOfYear(1), 1200) + ","
                        + AnalyzeTabs.impressions("SN-2", today.withDayOfYear(1), 300) + ","
                        + AnalyzeTabs.impressions("SN-1", today.minusYears(1).withDayOfYear(1), 1000) + ","
                        + AnalyzeTabs.impressions("SN-9", today.withDayOfYear(1), 5000) + "]",
                "kpiEvents", "[" + printVolume("SN-1", today.minusDays(3), 100) + "," + printVolume("SN-2", today.minusDays(3), 50) + ","
                        + printVolume("SN-1", today.minusDays(10), 70) + "]",
                "mobile_version", "[{\"configuration\": {\"ytdGraphSupportedEquipments\": \"IndigoPress,ScitexPress\"}}]"));
        // Run before the tab is shown, so the mobile_version configuration, which lists
        // IndigoPress among the year-to-date units, is in place when the panel list is built.
        StartTestSupport.runVersionCheck();
        BusinessUnitViewModel indigo = AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS, INDIGO_PRESSES);

        PSPAnalyzeFragment fragment = AnalyzeTabs.showPspAnalyze(indigo);
        View root = fragment.requireView();

        // Checked straight after showPspAnalyze: the panels are added synchronously, only their
        // data arrives later.
        assertEquals(List.of(PrintedJobsPanel.class, ClicksReportPanel.class, PerformanceTrackingDrilldownPanel.class, WeekPanel.class,
                DeepDivePanel.class, YearToDateGrowthPanel.class, PrintVolumeTrendPanel.class), panelTypes(fragment));

        WeekPanel weekPanel = find(root, WeekPanel.class);
        YearToDateGrowthPanel ytdPanel = find(root, YearToDateGrowthPanel.class);
        PrintVolumeTrendPanel trendPanel = find(root, PrintVolumeTrendPanel.class);
        // Each panel loads on its own, so all four conditions are polled together, running the
        // main looper between checks for up to a minute.
        waitUntil("the panels' data", () -> AnalyzeTestSupport.findText(root, "3 jobs printed") != null
                && weekPanel.getViewModel() != null && trendPanel.getViewModel() != null && ytdPanel.getVisibility() == View.VISIBLE);

        // The two presses' week: the mean of their points.
        assertEquals(75, weekPanel.getViewModel().getWeeks().get(0).getWeekScore());
        // 1,500 impressions this year against 1,000 by now last year.
        assertTrue(AnalyzeTestSupport.textOf(ytdPanel, R.id.tv_percentage), AnalyzeTestSupport.textOf(ytdPanel, R.id.tv_percentage).startsWith("+50"));
        // The print volume of each day, both presses summed.
        assertEquals(2, trendPanel.getViewModel().getTrendList().size());
        // The oldest day comes first: ten days ago, only SN-1 reported, giving 70.
        assertEquals(70, trendPanel.getViewModel().getTrendList().get(0).getActual());
        // Three days ago, SN-1's 100 plus SN-2's 50.
        assertEquals(150, trendPanel.getViewModel().getTrendList().get(1).getActual());
        // The deep dive waits for a grouping that has one (Indigo has none).
        assertEquals(View.GONE, find(root, DeepDivePanel.class).getVisibility());
    }

    @Test
    public void scitexTabHasItsOwnPanelsAndTheYearlyTrendOnlyWithC500Presses() throws Exception {
        // Boxes (one day ago) and Display (two days ago) fall inside the two weeks; Old at thirty
        // days falls before the period's start. No weeks record is written, which gives the empty
        // week card.
        backend = AnalyzeTestSupport.signIn(dataDir.getRoot().toPath(), files(
                "scitex_jobs", "[" + scitexJob("Boxes", "SC-1", 1) + "," + scitexJob("Display", "SC-2", 2) + ","
                        + scitexJob("Old", "SC-1", 30) + "]",
                "kpi_metadata", "[" + kpiMetadata("ScitexPress", "Print volume", 40) + "]"));

        // Two FB10000 presses, so the panel list lacks the yearly trend panel.
        BusinessUnitViewModel scitex = AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.SCITEX_PRESS,
                "[" + device("SC-1", "Scitex One", "ScitexPress", "FB10000") + "," + device("SC-2", "Scitex Two", "ScitexPress", "FB10000") + "]");
        PSPAnalyzeFragment fragment = AnalyzeTabs.showPspAnalyze(scitex);
        View root = fragment.requireView();

        // No YTD support for the unit, no C500 press: neither panel.
        assertEquals(List.of(PrintedJobsPanel.class, ConsumablesReportPanel.class, WeekPanel.class, DeepDivePanel.class), panelTypes(fragment));
        // The two weeks' Scitex jobs of the selected presses.
        waitUntil("the jobs", () -> AnalyzeTestSupport.findText(root, "2 jobs printed") != null);
        // A week report without weeks: the empty card.
        WeekPanel weekPanel = find(root, WeekPanel.class);
        waitUntil("the week", () -> weekPanel.getViewModel() != null);
        assertTrue(weekPanel.getViewModel().getWeeks().isEmpty());
        assertNotNull(AnalyzeTestSupport.findText(weekPanel, "No information to display"));

        // Stopped before a second backend is started in a new folder, so none of the first records
        // carry over.
        backend.stop();
        backend = AnalyzeTestSupport.signIn(dataDir.newFolder().toPath(), files("kpi_metadata", "[]"));
        // One CX200A press; with it the yearly trend panel is appended after the deep dive.
        BusinessUnitViewModel withC500 = AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.SCITEX_PRESS,
                "[" + device("SC-1", "Scitex One", "ScitexPress", "CX200A") + "]");
        // Builds a new host activity and fragment; the first tab is left as it was.
        PSPAnalyzeFragment c500Tab = AnalyzeTabs.showPspAnalyze(withC500);
        assertEquals(List.of(PrintedJobsPanel.class, ConsumablesReportPanel.class, WeekPanel.class, DeepDivePanel.class,
                ScitexYearlyTrendPanel.class), panelTypes(c500Tab));
    }

    @Test
    public void printedJobsPanelOpensTheJobsScreenOfTheBusinessUnit() throws Exception {
        // Both jobs files are written because the test opens the Indigo and then the Scitex jobs
        // screen against the same backend.
        backend = AnalyzeTestSupport.signIn(dataDir.getRoot().toPath(), files(
                "indigo_jobs", "[" + indigoJob("J-1", "SN-1", 1) + "]",
                "scitex_jobs", "[" + scitexJob("Boxes", "SC-1", 1) + "]"));
        BusinessUnitViewModel indigo = AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS, INDIGO_PRESSES);
        PSPAnalyzeFragment fragment = AnalyzeTabs.showPspAnalyze(indigo);
        PrintedJobsPanel panel = find(fragment.requireView(), PrintedJobsPanel.class);
        // J-1 on SN-1 one day ago is the only job, hence one job printed.
        waitUntil("the jobs", () -> AnalyzeTestSupport.findText(panel, "1 jobs printed") != null);

        // showPspAnalyze re-enabled ButterKnife's clicks, so this click is not swallowed by a
        // debounce left from an earlier test; settle then runs whatever the click posted.
        panel.findViewById(R.id.see_breakdown_text_View).performClick();
        AnalyzeTestSupport.settle();
        // AnalyzeTabs.host is the activity of the last tab shown, so the start is recorded there;
        // getNextStartedActivity also consumes that intent.
        Intent started = shadowOf(AnalyzeTabs.host).getNextStartedActivity();
        assertNotNull("the jobs screen", started);
        assertEquals(JobsActivity.class.getName(), started.getComponent().getClassName());
        // The jobs screen opens on the tab's period.
        assertNotNull(started.getExtras());

        // Replaces the Indigo unit in BusinessUnitManager; the backend and its records stay.
        BusinessUnitViewModel scitex = AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.SCITEX_PRESS,
                "[" + device("SC-1", "Scitex One", "ScitexPress", "FB10000") + "]");
        // Reassigns AnalyzeTabs.host, so the check below reads the Scitex tab's activity and
        // cannot see the Indigo start.
        PSPAnalyzeFragment scitexTab = AnalyzeTabs.showPspAnalyze(scitex);
        PrintedJobsPanel scitexPanel = find(scitexTab.requireView(), PrintedJobsPanel.class);
        waitUntil("the Scitex jobs", () -> AnalyzeTestSupport.findText(scitexPanel, "1 jobs printed") != null);
        scitexPanel.findViewById(R.id.see_breakdown_text_View).performClick();
        AnalyzeTestSupport.settle();
        started = shadowOf(AnalyzeTabs.host).getNextStartedActivity();
        assertNotNull("the Scitex jobs screen", started);
        assertEquals(ScitexJobsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aUnitWithoutPrintedJobsShowsOnlyItsPerformancePanels() throws Exception {
        // No jobs records at all; only the performance panels need data here, and kpi_metadata is
        // empty.
        backend = AnalyzeTestSupport.signIn(dataDir.getRoot().toPath(), files("kpi_metadata", "[]"));
        BusinessUnitViewModel pwp = AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.IHPS_PRESS,
                "[" + device("PW-1", "Web One", "IHPSPress", "T250") + "]");
        PSPAnalyzeFragment fragment = AnalyzeTabs.showPspAnalyze(pwp);
        // Exactly two panels, with no printed jobs, clicks or year-to-date panels, for this unit.
        assertEquals(List.of(WeekPanel.class, DeepDivePanel.class), panelTypes(fragment));
        assertNull(find(fragment.requireView(), PrintedJobsPanel.class));
    }

    @Test
    public void aFilterOfOnlySeries2PressesDropsThePrintedJobsPanel() throws Exception {
        backend = AnalyzeTestSupport.signIn(dataDir.getRoot().toPath(), files(
                "indigo_jobs", "[" + indigoJob("J-1", "SN-1", 1) + "]", "kpi_metadata", "[]"));
        // The device JSON ends with the site object's close and its own, so replacing "}}" adds a
        // series field to the device: "Main site"}} becomes "Main site"}, "series": "2"}.
        String series2Press = device("SN-2", "Press Two", "IndigoPress", "HP Indigo 12000").replace("}}", "}, \"series\": \"2\"}");
        BusinessUnitViewModel indigo = AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS,
                "[" + device("SN-1", "Press One", "IndigoPress", "HP Indigo 12000") + "," + series2Press + "]");
        PSPAnalyzeFragment fragment = AnalyzeTabs.showPspAnalyze(indigo);
        // With SN-1, which has no series field, in the filter, the printed jobs panel is present.
        assertNotNull(find(fragment.requireView(), PrintedJobsPanel.class));

        // The filter narrowed to the Series 2 press, as MainActivity passes it on; the tab is then loaded again.
        BusinessUnitViewModel onlySeries2 = AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS, "[" + series2Press + "]");
        // selectBusinessUnit has also put this unit into BusinessUnitManager, so the manager and
        // the filter passed here agree.
        fragment.onFiltersChanged(onlySeries2);
        // An empty bundle carries no jobs period; only the panel list is checked afterwards, so
        // settle is enough and no data is awaited.
        fragment.loadScreen(new Bundle());
        AnalyzeTestSupport.settle();

        assertNull(find(fragment.requireView(), PrintedJobsPanel.class));
        // The clicks report panel remains, showing the container was rebuilt for the new filter,
        // not emptied.
        assertNotNull(find(fragment.requireView(), ClicksReportPanel.class));
    }

    /** The print volume KPI of a press on a day (kpiEvents.json), its impressions as the weight. */
    private static String printVolume(String serial, LocalDate day, int impressions) {
        // The weight equals the impressions, so a day's weighted print volume sums to its
        // impressions across presses.
        return "{\"serialNumber\": \"" + serial + "\", \"kpi\": \"Print volume\", \"date\": \"" + day + "\", \"value\": " + impressions
                + ", \"weight\": " + impressions + "}";
    }
}
