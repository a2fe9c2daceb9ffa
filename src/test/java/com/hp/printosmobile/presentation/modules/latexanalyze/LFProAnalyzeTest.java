/*
 * Drives the large-format analyze tab under Robolectric against a local Backend that holds daily
 * statistics per printer and a model list. It then checks the five graph data sets that
 * LFProAnalyzeDataManager keeps in static maps keyed by grouping ("Day", "Week"). Each test calls
 * show(), which signs in, selects the LATEX_PRINTER business unit with a printer filter, opens the
 * fragment and waits until every map has a "Day" entry. Later steps (a picker click, a filter
 * change, handing in the models) wait for their own keys. The maps are static, so setUp clears
 * them and the waits only see this test's loads.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.find;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.device;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.files;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.settle;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;

/**
 * The LF analyze tab: print production, status distribution, availability, ink consumption and
 * the top substrates of the selected printers over the period of the picker, computed by the
 * backend stand-in from the printers' days; and the warning about printers without statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class LFProAnalyzeTest {

    /**
     * Each show() call takes a new folder inside it for the Backend's data.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    /**
     * Days are placed relative to the run date. A day 3 days back falls inside the one-month
     * period. A day 60 days back falls outside it but inside six months.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Two printers of the same model. The filter holds both unless a test passes another list.
     */
    private static final String PRINTERS = "[" + device("LX-1", "Latex One", "LatexPrinter", "HP Latex 800") + ","
            + device("LX-2", "Latex Two", "LatexPrinter", "HP Latex 800") + "]";

    @Before
    public void setUp() {
        // The data manager's maps are static and outlive a test. Clearing them means the waits in
        // show() only pass once this test's data has loaded.
        LFProAnalyzeDataManager.clearCache();
    }

    @After
    public void tearDown() {
        // backend is assigned in show(), which every test here calls first.
        backend.stop();
    }

    /** A printer's day: area printed, ink, hours printing/ready/up, hours per state, area per substrate. */
    private static String day(String serial, LocalDate date, double area, double ink, String states, String substrates) {
        // Every day has the same hours: 6 printing and 2 ready out of 10 up, so each day's
        // availability is (6 + 2) / 10 = 80%. The states and substrates JSON objects are inserted
        // as given.
        return "{\"serialNumber\": \"" + serial + "\", \"date\": \"" + date + "\", \"printedArea\": " + area + ", \"inkMl\": " + ink
                + ", \"printingHours\": 6, \"readyHours\": 2, \"uptimeHours\": 10, \"states\": " + states + ", \"substrates\": " + substrates + "}";
    }

    /**
     * Uses lfStatistics as the daily data. The model list has one model that supports statistics
     * and one that does not. Selects the given printers as the filter, opens the tab and waits for
     * all five "Day" data sets.
     */
    private LFProAnalyzeFragment show(String lfStatistics, String printers) throws Exception {
        backend = AnalyzeTestSupport.signIn(dataDir.newFolder().toPath(), files("lfStatistics", lfStatistics,
                "lfModels", "[{\"total\": 2, \"count\": 2, \"members\": [{\"deviceModel\": \"HP Latex 800\", \"realTimeSupported\": true,"
                        + " \"statisticsSupported\": true, \"statisticsAvailabilityTime\": \"2020-01-01 00:00:00.000\"},"
                        + " {\"deviceModel\": \"HP Latex 300\", \"realTimeSupported\": true, \"statisticsSupported\": false}]}]"));
        BusinessUnitViewModel latex = AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.LATEX_PRINTER, printers);
        LFProAnalyzeFragment fragment = AnalyzeTabs.showLfAnalyze(latex);
        // The picker starts on one month, by day.
        waitUntil("the graphs", () -> LFProAnalyzeDataManager.printProductionHashMap.containsKey("Day")
                && LFProAnalyzeDataManager.statusDistributionHashMap.containsKey("Day")
                && LFProAnalyzeDataManager.availabilityHashMap.containsKey("Day")
                && LFProAnalyzeDataManager.inkConsumptionHashMap.containsKey("Day")
                && LFProAnalyzeDataManager.top5SubstratesHashMap.containsKey("Day"));
        // Lets queued UI work finish so the panels have drawn from the loaded data.
        settle();
        return fragment;
    }

    /**
     * Totals the values of every bucket, so the checks hold however the days are grouped. An empty
     * list gives 0.
     */
    private static double sum(List<PrintProductionEvent> events) {
        double sum = 0;
        for (PrintProductionEvent event : events) {
            sum += event.getValue();
        }
        return sum;
    }

    @Test
    public void theTabShowsTheFiveGraphsOfTheSelectedPrintersForTheLastMonth() throws Exception {
        // The LX-1 day 60 days back lies before the month, and LX-9 is not in PRINTERS, so only
        // the two recent days count.
        LFProAnalyzeFragment fragment = show("[" + day("LX-1", TODAY.minusDays(3), 100, 50, "{\"PRINTING\": 6, \"READY\": 2, \"ERROR\": 2}",
                "{\"Vinyl\": 60, \"Paper\": 40}") + ","
                + day("LX-2", TODAY.minusDays(2), 200, 150, "{\"PRINTING\": 6, \"READY\": 2, \"ERROR\": 2}", "{\"Vinyl\": 100, \"Canvas\": 100}") + ","
                // before the month, and a printer outside the filter
                + day("LX-1", TODAY.minusDays(60), 1000, 10, "{\"PRINTING\": 1}", "{\"Mesh\": 1000}") + ","
                + day("LX-9", TODAY.minusDays(1), 5000, 10, "{\"PRINTING\": 1}", "{\"Mesh\": 5000}") + "]", PRINTERS);

        View root = fragment.requireView();
        List<Class<?>> panels = new ArrayList<>();
        // Collects the panel classes in container order; the assertion checks both which panels
        // exist and their order.
        for (int i = 0; i < fragment.panelsContainerView.getChildCount(); i++) {
            panels.add(fragment.panelsContainerView.getChildAt(i).getClass());
        }
        assertEquals(List.of(PrintProductionPanel.class, StatusDistributionPanel.class, AvailabilityPanel.class, InkConsumptionPanel.class,
                Top5SubstratesPanel.class), panels);

        // By day: 100 then 200 m².
        List<PrintProductionEvent> production = LFProAnalyzeDataManager.printProductionHashMap.get("Day");
        // One bucket per day with data: day -3 for LX-1 and day -2 for LX-2.
        assertEquals(2, production.size());
        assertEquals(100, production.get(0).getValue(), 0.001);
        assertEquals(200, production.get(1).getValue(), 0.001);
        // 12 printing hours of 20: 60%.
        assertEquals(60, LFProAnalyzeDataManager.statusDistributionHashMap.get("Day").get("PRINTING").getPercentage(), 0.001);
        // Both days printed 6 and were ready 2 of their 10 up hours.
        assertEquals(80, LFProAnalyzeDataManager.availabilityHashMap.get("Day").get(0).getPercentage(), 0.001);
        // 200 ml on 300 m².
        assertEquals(200.0 / 300, LFProAnalyzeDataManager.inkConsumptionHashMap.get("Day").getAverage(), 0.001);
        // Vinyl 60 + 100 = 160, Canvas 100, Paper 40. The keys come back ordered by area, largest
        // first.
        Map<String, Top5SubstratesModel> substrates = LFProAnalyzeDataManager.top5SubstratesHashMap.get("Day");
        assertEquals(List.of("Vinyl", "Canvas", "Paper"), new ArrayList<>(substrates.keySet()));

        // Every graph drawn.
        for (WebView chart : AnalyzeTestSupport.viewsOf(root, WebView.class)) {
            // Robolectric records the last loadDataWithBaseURL call, so a non-null value means the
            // chart's page was loaded.
            assertNotNull(shadowOf(chart).getLastLoadDataWithBaseURL());
        }
        AvailabilityPanel availability = find(root, AvailabilityPanel.class);
        // One availability entry for each of the same two days.
        assertEquals(2, availability.getViewModel().size());
    }

    @Test
    public void theSixMonthsPickerReloadsTheGraphsByWeekOverTheLongerPeriod() throws Exception {
        // One day inside the month (100 m², Vinyl) and one 60 days back (1000 m², Mesh).
        LFProAnalyzeFragment fragment = show("[" + day("LX-1", TODAY.minusDays(3), 100, 50, "{\"PRINTING\": 6}", "{\"Vinyl\": 60}") + ","
                + day("LX-1", TODAY.minusDays(60), 1000, 10, "{\"PRINTING\": 1}", "{\"Mesh\": 1000}") + "]", PRINTERS);
        // The one-month view leaves out the older day.
        assertEquals(100, sum(LFProAnalyzeDataManager.printProductionHashMap.get("Day")), 0.001);

        // The six-month button switches the grouping to weeks, so the reload fills the "Week"
        // keys.
        fragment.requireView().findViewById(R.id.button_6_months).performClick();
        waitUntil("the weekly graphs", () -> LFProAnalyzeDataManager.printProductionHashMap.containsKey("Week")
                && LFProAnalyzeDataManager.top5SubstratesHashMap.containsKey("Week"));
        settle();
        // 100 + 1000 = 1100 spread over two weekly buckets, because the days fall in different
        // weeks. The substrates put Mesh (1000) ahead of Vinyl (60).
        assertEquals(1100, sum(LFProAnalyzeDataManager.printProductionHashMap.get("Week")), 0.001);
        assertEquals(2, LFProAnalyzeDataManager.printProductionHashMap.get("Week").size());
        assertEquals(List.of("Mesh", "Vinyl"), new ArrayList<>(LFProAnalyzeDataManager.top5SubstratesHashMap.get("Week").keySet()));
    }

    @Test
    public void moreThanFiveSubstratesFoldTheRestIntoOthers() throws Exception {
        // Seven substrates on one day, summing to 100.
        show("[" + day("LX-1", TODAY.minusDays(3), 100, 50, "{\"PRINTING\": 6}",
                "{\"A\": 30, \"B\": 20, \"C\": 15, \"D\": 10, \"E\": 5, \"F\": 12, \"G\": 8}") + "]", PRINTERS);

        Map<String, Top5SubstratesModel> substrates = LFProAnalyzeDataManager.top5SubstratesHashMap.get("Day");
        // The five largest by area are A 30, B 20, C 15, F 12 and D 10, in that order. E and G go
        // into a final "Others" entry.
        assertEquals(List.of("A", "B", "C", "F", "D", "Others"), new ArrayList<>(substrates.keySet()));
        // E (5) and G (8) of 100.
        assertEquals(13, substrates.get("Others").getPercentage(), 0.001);
        // The areas sum to 100 here, so the Others percentage and its area are the same number.
        assertEquals(13, substrates.get("Others").getTotalForPeriod(), 0.001);
    }

    @Test
    public void printersWithoutStatisticsAreNamedInTheWarningAndWithoutDataTheGraphsAreEmpty() throws Exception {
        // No daily data at all. LX-3 has the model whose statisticsSupported is false.
        LFProAnalyzeFragment fragment = show("[]", "[" + device("LX-1", "Latex One", "LatexPrinter", "HP Latex 800") + ","
                + device("LX-3", "Latex Three", "LatexPrinter", "HP Latex 300") + "]");
        // Until the models are handed in, the tab cannot tell which printers lack statistics, so
        // the warning stays hidden.
        assertEquals(View.GONE, fragment.warningLayout.getVisibility());

        // The models the home tab fetched, as MainActivity hands them to the tab.
        fragment.setLFProModel(HomeDataManager.mapLFProDataModelToViewModel(PrintOSApplication.getApiServicesProvider()
                .getLFProPBAnalyticsService().getAllLFProModels(null).toBlocking().single().body()));
        // With the models known, LX-3's model counts as having no statistics, and the warning
        // shows.
        assertEquals(View.VISIBLE, fragment.warningLayout.getVisibility());
        fragment.warningLayout.performClick();
        settle();
        // Clicking the warning adds the popup to the host activity's fragment manager under its
        // TAG.
        LatexDisconnectedModelsPopup popup = (LatexDisconnectedModelsPopup) AnalyzeTabs.host.getSupportFragmentManager()
                .findFragmentByTag(LatexDisconnectedModelsPopup.TAG);
        assertNotNull("the popup", popup);
        assertNotNull(AnalyzeTestSupport.findText(popup.requireView(), "HP Latex 300"));

        // No day of the printers: every graph shows its empty card.
        assertTrue(LFProAnalyzeDataManager.printProductionHashMap.get("Day").isEmpty());
        // Status distribution and availability show the empty-card text instead of a chart.
        assertNotNull(AnalyzeTestSupport.findText(find(fragment.requireView(), StatusDistributionPanel.class), "No information to display"));
        assertNotNull(AnalyzeTestSupport.findText(find(fragment.requireView(), AvailabilityPanel.class), "No information to display"));
    }

    @Test
    public void aFilterChangeReloadsTheGraphsForThePrintersLeft() throws Exception {
        // Each printer has its own day and substrate, so the totals show which printers were
        // counted.
        LFProAnalyzeFragment fragment = show("[" + day("LX-1", TODAY.minusDays(3), 100, 50, "{\"PRINTING\": 6}", "{\"Vinyl\": 60}") + ","
                + day("LX-2", TODAY.minusDays(2), 200, 150, "{\"PRINTING\": 6}", "{\"Canvas\": 100}") + "]", PRINTERS);
        assertEquals(300, sum(LFProAnalyzeDataManager.printProductionHashMap.get("Day")), 0.001);

        // The user keeps only the second printer in the filter; MainActivity tells the tab.
        BusinessUnitViewModel onlySecond = AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.LATEX_PRINTER,
                "[" + device("LX-2", "Latex Two", "LatexPrinter", "HP Latex 800") + "]");
        // onFiltersChanged receives the new business unit, which holds only LX-2, and reloads the
        // graphs for it.
        fragment.onFiltersChanged(onlySecond);
        waitUntil("the graphs of the second printer", () -> LFProAnalyzeDataManager.printProductionHashMap.containsKey("Day")
                && LFProAnalyzeDataManager.top5SubstratesHashMap.containsKey("Day"));
        settle();
        // Only LX-2's 200 m² and its Canvas remain.
        assertEquals(200, sum(LFProAnalyzeDataManager.printProductionHashMap.get("Day")), 0.001);
        assertEquals(List.of("Canvas"), new ArrayList<>(LFProAnalyzeDataManager.top5SubstratesHashMap.get("Day").keySet()));
    }
}
