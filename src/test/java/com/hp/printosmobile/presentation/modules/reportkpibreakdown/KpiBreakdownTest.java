/*
 * Checks the KPI breakdown screen's series values, computed from daily KPI records in the
 * backend's kpiEvents file for two presses of the INDIGO_PRESS unit. start signs in and selects
 * that unit. open launches KpiBreakdownActivity from a host and waits until the panels container
 * holds a panel, and panel finds one by its KpiBreakdownEnum. KpiBreakdownDataManager keeps cached
 * models between screens, so they are reset before each test and before a second breakdown is
 * opened within one test.
 */
package com.hp.printosmobile.presentation.modules.reportkpibreakdown;

import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.device;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.files;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.startedScreen;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.textOf;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.viewsOf;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;

/**
 * The KPI breakdown as the weekly panel opens it (a KPI, or the week score for the overall
 * performance): a chart panel per series, computed from the presses' daily KPI records.
 */
@RunWith(RobolectricTestRunner.class)
public class KpiBreakdownTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    /**
     * Both tests call start, which sets this, so tearDown stops it without a null check.
     */
    private Backend backend;
    /**
     * The selected business unit, which is passed to every breakdown opened.
     */
    private BusinessUnitViewModel indigo;

    /**
     * Computed once when the class loads; the seeded dates are relative to it, so the current week
     * and the previous week each get one day of data.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private static final LocalDate LAST_WEEK = TODAY.minusDays(7);

    @Before
    public void setUp() throws Exception {
        // Without this reset, models cached by an earlier test could be shown in place of this
        // test's data.
        KpiBreakdownDataManager.resetCachedModels();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void start(String kpiEvents) throws Exception {
        backend = AnalyzeTestSupport.signIn(dataDir.getRoot().toPath(), files("kpiEvents", kpiEvents));
        // Only SN-1 and SN-2 are selected, which is what keeps records for other serials out of
        // the sums.
        indigo = AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS,
                "[" + device("SN-1", "Press One", "IndigoPress", "HP Indigo 12000") + ","
                        + device("SN-2", "Press Two", "IndigoPress", "HP Indigo 12000") + "]");
    }

    private static String availability(String serial, LocalDate day, int upTime, int printing) {
        // An Availability record carries a value of 0, with its parts in values: the UpTime and
        // PrintingTime hours that the breakdown turns into shares.
        return "{\"serialNumber\": \"" + serial + "\", \"kpi\": \"Availability\", \"date\": \"" + day + "\", \"value\": 0,"
                + " \"values\": [{\"name\": \"UpTime\", \"value\": " + upTime + "}, {\"name\": \"PrintingTime\", \"value\": " + printing + "}]}";
    }

    private static String kpi(String serial, String kpi, LocalDate day, int value) {
        // A plain KPI record holding a single value for the day.
        return "{\"serialNumber\": \"" + serial + "\", \"kpi\": \"" + kpi + "\", \"date\": \"" + day + "\", \"value\": " + value + "}";
    }

    /** Opens the breakdown as MainActivity.onKpiSelected (or, with null, onWeekPanelClicked) does. */
    private KpiBreakdownActivity open(String kpiName) {
        Activity host = AnalyzeTestSupport.host();
        // A null kpiName opens the overall performance instead of a single KPI.
        KpiBreakdownActivity.startActivity(host, kpiName, indigo, null, false, null);
        KpiBreakdownActivity screen = startedScreen(host, KpiBreakdownActivity.class).get();
        // Panels are added after loading, so the wait ends once at least one exists.
        waitUntil("the series", () -> !viewsOf(screen.panelsContainerView, KpiBreakdownPanel.class).isEmpty());
        return screen;
    }

    private static KpiBreakdownPanel panel(KpiBreakdownActivity screen, KpiBreakdownEnum kpi) {
        for (KpiBreakdownPanel panel : viewsOf(screen.panelsContainerView, KpiBreakdownPanel.class)) {
            if (panel.getViewModel().getKpiBreakdownEnum() == kpi) {
                return panel;
            }
        }
        // A missing series fails the test at once instead of returning null.
        throw new AssertionError("no panel for " + kpi);
    }

    @Test
    public void availabilityIsBrokenDownIntoItsTimesAsSharesOfTheUpTime() throws Exception {
        // Up and printing hours per press: today SN-1 has 600/450 and SN-2 has 400/300; last week
        // both have 500/250. SN-9 is not selected; if it were counted, today's share would be 750
        // of 2000.
        start("[" + availability("SN-1", TODAY, 600, 450) + "," + availability("SN-2", TODAY, 400, 300) + ","
                + availability("SN-1", LAST_WEEK, 500, 250) + "," + availability("SN-2", LAST_WEEK, 500, 250) + ","
                // a press outside the filter
                + availability("SN-9", TODAY, 1000, 0) + "]");

        KpiBreakdownActivity screen = open("Availability");

        assertEquals("Availability", screen.toolbarTitle.getText().toString());
        // This week both presses printed 750 of 1000 up time hours, last week 500 of 1000.
        KpiBreakdownPanel printing = panel(screen, KpiBreakdownEnum.INDIGO_PRINTING_TIME);
        List<KpiBreakdownViewModel.Event> events = printing.getViewModel().getEventList();
        // One event per week: index 0 is last week and index 1 is this week.
        assertEquals(2, events.size());
        // Last week: (250 + 250) / (500 + 500) = 50 percent.
        assertEquals(50f, events.get(0).getDayValue(), 0.01);
        // This week: (450 + 300) / (600 + 400) = 75 percent.
        assertEquals(75f, events.get(1).getDayValue(), 0.01);
        assertEquals("Printing time", textOf(printing, R.id.panel_title));
        // The tooltip shows this week's value and its change from the week before, 75 - 50 = 25.
        assertEquals("75 (+25 from last week)", printing.tooltipTitle.getText().toString());
        // The up time itself is the whole: 100 on every week.
        assertEquals(100f, panel(screen, KpiBreakdownEnum.INDIGO_UP_TIME).getViewModel().getEventList().get(1).getDayValue(), 0.01);
    }

    @Test
    public void theOverallPerformanceSumsTheKpisOfEachDayAndAKpiWithoutDataShowsTheEmptyCard() throws Exception {
        // Today: print volume is 30 on SN-1 and 10 on SN-2, and restarts are 20 on SN-1 only.
        start("[" + kpi("SN-1", "Print volume", TODAY, 30) + "," + kpi("SN-2", "Print volume", TODAY, 10) + ","
                + kpi("SN-1", "Restarts", TODAY, 20) + "]");

        KpiBreakdownActivity screen = open(null);

        assertEquals("Overall performance", screen.toolbarTitle.getText().toString());
        // Print volume sums both presses: 30 + 10 = 40.
        assertEquals(40f, panel(screen, KpiBreakdownEnum.INDIGO_PRINT_VOLUME).getViewModel().getEventList().get(0).getDayValue(), 0.01);
        // The overall series adds the day's KPIs together: 40 + 20 = 60.
        assertEquals(60f, panel(screen, KpiBreakdownEnum.INDIGO_OVERALL).getViewModel().getEventList().get(0).getDayValue(), 0.01);

        // Availability has no record: its breakdown opens with empty series.
        KpiBreakdownDataManager.resetCachedModels();
        KpiBreakdownActivity availability = open("Availability");
        KpiBreakdownPanel printing = panel(availability, KpiBreakdownEnum.INDIGO_PRINTING_TIME);
        // With no Availability record, the event list is empty.
        assertTrue(printing.getViewModel().getEventList().isEmpty());
        assertEquals("No information to display", textOf(printing, R.id.panel_empty_card_text));
    }
}
