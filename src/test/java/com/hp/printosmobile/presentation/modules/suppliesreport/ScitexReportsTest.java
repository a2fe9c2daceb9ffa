/*
 * Tests of the Scitex reports, each opened from a bare host activity through its static
 * startActivity. Each test calls start() with its own data, which signs in with it and selects the
 * Scitex business unit with presses SC-1 and SC-2. tearDown stops the backend afterwards. Months
 * are computed from LocalDate.now(), so the seeded data is always recent on whatever day the tests
 * run. The first test checks the consumables report's monthly tabs and its inks dialog. The other
 * two check the yearly trends' production tab, the first with data and the second with one failing
 * chart request.
 */
package com.hp.printosmobile.presentation.modules.suppliesreport;

import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.device;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.files;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.startedScreen;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport;
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendDataModel;
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendViewModel;
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendsActivity;
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendsChartPanel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import backendstandin.Backend;

/**
 * The Scitex reports as MainActivity opens them: the consumables report (one tab per month) and the
 * yearly trends of the C500 presses (from the yearly trends panel, on its production tab).
 */
@RunWith(RobolectricTestRunner.class)
public class ScitexReportsTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @After
    public void tearDown() {
        // Stops the backend that start() set. If start() never ran, backend is still null here.
        backend.stop();
    }

    /**
     * Only these two presses make up the selected business unit. Data for any other serial, such
     * as SC-9, falls outside the filter.
     */
    private static final String PRESSES = "[" + device("SC-1", "Scitex One", "ScitexPress", "CX200A") + ","
            + device("SC-2", "Scitex Two", "ScitexPress", "FB10000") + "]";

    /**
     * The arguments alternate a collection name and its JSON array, as each test passes them. The
     * presses are selected after signing in.
     */
    private void start(String... files) throws Exception {
        backend = AnalyzeTestSupport.signIn(dataDir.getRoot().toPath(), files(files));
        AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.SCITEX_PRESS, PRESSES);
    }

    private static String supplies(String serial, LocalDate month, double cyan, double black, double area) {
        // LocalDate.toString() is ISO yyyy-MM-dd, so substring(0, 7) keeps yyyy-MM. The doubles
        // print with a decimal point, for example 10.0.
        return "{\"serialNumber\": \"" + serial + "\", \"month\": \"" + month.toString().substring(0, 7) + "\","
                + " \"inks\": {\"cyan\": " + cyan + ", \"black\": " + black + "}, \"bondingAgent\": 1.5,"
                + " \"printHeads\": 2, \"printedArea\": " + area + ", \"wwc\": 3}";
    }

    @Test
    public void theConsumablesReportHasATabPerMonthOfThePresses() throws Exception {
        // SC-1 and SC-2 have data last month and SC-1 has data this month, which gives two months.
        // SC-9's month, three months back, belongs to a press outside the filter and must add no
        // tab.
        LocalDate now = LocalDate.now();
        LocalDate before = now.minusMonths(1);
        start("scitexSupplies", "[" + supplies("SC-1", before, 10, 5, 300) + "," + supplies("SC-2", before, 2, 3, 100) + ","
                + supplies("SC-1", now, 4, 4, 160) + ","
                // a press outside the filter
                + supplies("SC-9", now.minusMonths(3), 99, 99, 999) + "]");

        Activity host = AnalyzeTestSupport.host();
        // startedScreen picks up the activity that the host started and builds it, so the report
        // runs as it would when opened from MainActivity.
        ConsumablesReportActivity.startActivity(host);
        ConsumablesReportActivity report = startedScreen(host, ConsumablesReportActivity.class).get();

        ViewPager2 pager = report.findViewById(R.id.pager);
        // The adapter is set only once the data arrives, so item counts are read after this wait.
        waitUntil("the months", () -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getItemCount());
        TabLayout tabs = report.findViewById(R.id.tab_layout);
        // Tab titles are month names in the default locale. This formatter rebuilds the expected
        // text in the same way.
        DateTimeFormatter month = DateTimeFormatter.ofPattern("MMM yyyy", Locale.getDefault());
        assertEquals(before.format(month), tabs.getTabAt(0).getText().toString());
        assertEquals(now.format(month), tabs.getTabAt(1).getText().toString());
        // The latest month is shown first.
        assertEquals(1, pager.getCurrentItem());

        // The month's inks open in a dialog, each ink a row across the list (its name at the
        // start, its value at the end).
        waitUntil("the inks card", () -> report.findViewById(R.id.tooltip_button) != null);
        // The tooltip button of the latest month's card opens the inks dialog.
        report.findViewById(R.id.tooltip_button).performClick();
        // Waits until the dialog's list has laid out three rows. Checking each row's width against
        // the list's width shows every row spans the whole list.
        waitUntil("the inks", () -> ShadowDialog.getLatestDialog() != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_inks)).getChildCount() == 3);
        RecyclerView inks = ShadowDialog.getLatestDialog().findViewById(R.id.rv_inks);
        for (int i = 0; i < inks.getChildCount(); i++) {
            assertEquals(inks.getWidth(), inks.getChildAt(i).getWidth());
        }
    }

    @Test
    public void theYearlyTrendsOpenOnProductionForTheC500PressesOnly() throws Exception {
        LocalDate now = LocalDate.now();
        // Two months of printed sheets for SC-1, the last two before the current one. Their
        // sub-KPI comes from the PRINTED_SHEETS chart, so they land on that chart.
        start("scitexHistory", "["
                + "{\"serialNumber\": \"SC-1\", \"kpi\": \"Production\", \"subKpi\": \"" + ScitexYearlyTrendDataModel.YearlyTrendsCharts.PRINTED_SHEETS.getSubValueKpi()
                + "\", \"month\": \"" + now.minusMonths(2).toString().substring(0, 7) + "\", \"value\": 40},"
                + "{\"serialNumber\": \"SC-1\", \"kpi\": \"Production\", \"subKpi\": \"" + ScitexYearlyTrendDataModel.YearlyTrendsCharts.PRINTED_SHEETS.getSubValueKpi()
                + "\", \"month\": \"" + now.minusMonths(1).toString().substring(0, 7) + "\", \"value\": 60}]");

        Activity host = AnalyzeTestSupport.host();
        // The activity is started with PRODUCTION's value KPI, which selects the tab it opens on.
        ScitexYearlyTrendsActivity.startActivity(host, ScitexYearlyTrendDataModel.YearlyTrendsTabs.PRODUCTION.getValueKpi());
        ScitexYearlyTrendsActivity trends = startedScreen(host, ScitexYearlyTrendsActivity.class).get();

        TabLayout tabs = trends.findViewById(R.id.tab_layout);
        // There are three tabs, with Production in the first position.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Production", tabs.getTabAt(0).getText().toString());
        View loading = trends.findViewById(R.id.loading_bar);
        // The charts count as ready when the loading bar is no longer visible and at least one
        // chart panel is in the view tree.
        waitUntil("the charts", () -> loading.getVisibility() != View.VISIBLE
                && !AnalyzeTestSupport.viewsOf(trends.getWindow().getDecorView(), ScitexYearlyTrendsChartPanel.class).isEmpty());
        assertTrue(trends.findViewById(R.id.error_layout).getVisibility() != View.VISIBLE);
        // The printed sheets of the selected C500 press: 40 and 60 sheets, 50 a month on average.
        waitUntil("the printed sheets", () -> AnalyzeTestSupport.findText(trends.getWindow().getDecorView(), "Customer average: 50.00") != null);
    }

    @Test
    public void aYearlyTrendsChartWhoseRequestFailsIsFlaggedAfterOneWithData() throws Exception {
        // With no history seeded, every answer comes from the route below instead.
        start("scitexHistory", "[]");
        // On the production tab the printed sheets come first and answer; the printed area after
        // them fails.
        backend.route("GET", "/api/PrintbeatService/gsb/scitexHistoricalReport/Month/Production", r ->
                ScitexYearlyTrendDataModel.YearlyTrendsCharts.PRINTED_AREA.getSubValueKpi().equals(r.query("subValueKpi"))
                        ? Backend.Reply.error(500, "unavailable", "INTERNAL_ERROR")
                        : Backend.Reply.json(Backend.JSON.readTree("{\"data\": {\"unitEvents\": []}}")));

        Activity host = AnalyzeTestSupport.host();
        ScitexYearlyTrendsActivity.startActivity(host, ScitexYearlyTrendDataModel.YearlyTrendsTabs.PRODUCTION.getValueKpi());
        ScitexYearlyTrendsActivity trends = startedScreen(host, ScitexYearlyTrendsActivity.class).get();
        View loading = trends.findViewById(R.id.loading_bar);
        waitUntil("the charts", () -> loading.getVisibility() != View.VISIBLE);

        // A ViewModelProvider with the activity as owner returns the activity's stored instance of
        // this class, so the test reads the same error state the screen uses.
        ScitexYearlyTrendViewModel viewModel = new ViewModelProvider(trends, PrintOSApplication.getViewModelFactory())
                .get(ScitexYearlyTrendViewModel.class);
        // Comparing with Boolean.FALSE also fails if the value was never set, so PRINTED_SHEETS
        // must have been marked as not failed.
        assertEquals(Boolean.FALSE, viewModel.getErrorLiveData(ScitexYearlyTrendDataModel.YearlyTrendsTabs.PRODUCTION,
                ScitexYearlyTrendDataModel.YearlyTrendsCharts.PRINTED_SHEETS).getValue());
        assertEquals(Boolean.TRUE, viewModel.getErrorLiveData(ScitexYearlyTrendDataModel.YearlyTrendsTabs.PRODUCTION,
                ScitexYearlyTrendDataModel.YearlyTrendsCharts.PRINTED_AREA).getValue());
    }
}
