/*
 * Drives the main screen the way a signed-in user reaches it, under Robolectric, against a local
 * backend started from JSON seed data. signInToMain resets the EventBus default instance,
 * ButterKnife's debounce flag and the business unit singleton, then starts the backend and signs
 * in through the login dialog. It builds the main activity from the intent the login screen
 * started. The first test finds the analyze tab by its key in the pager adapter and checks the
 * week score and the printed jobs link. The second seeds daily KPI events, realtime data and
 * monthly impressions, then checks the histogram breakdown's bar counts and the year-to-date
 * chart's monthly series.
 */
package com.hp.printosmobile.presentation.modules.pspanalyze;

import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.find;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.indigoJob;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.kpiMetadata;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.scorable;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.week;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobile.presentation.modules.login.LoginActivity;
import com.hp.printosmobile.presentation.modules.main.MainActivity;
import com.hp.printosmobile.presentation.modules.today.HistogramBreakdownActivity;
import com.hp.printosmobile.presentation.modules.today.HistogramPanel;
import com.hp.printosmobile.presentation.modules.today.histogrambreakdown.HistogramBreakDownRootFragment;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.presentation.modules.week.WeekPanel;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.YearToDateChartPanel;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.YearToDateGrowthPanel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;

/**
 * The analyze tab where the user finds it: signed in, on the main screen, the analyze tab of the
 * organization's Indigo presses shows their printed jobs and weekly performance; the print volume
 * breakdowns that home's histogram and the year to date open.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyzeTabInMainTest {

    /**
     * The one account both tests sign in with; its user id and organization id are the ones
     * PERMISSIONS and DEVICES refer to.
     */
    private static final String USER = "{\"userName\": \"pat@example.com\", \"password\": \"pat-secret\","
            + " \"user\": {\"userId\": \"u7\", \"firstName\": \"Pat\", \"email\": \"pat@example.com\","
            + " \"primaryEmail\": \"pat@example.com\"}, \"context\": {\"id\": \"org-9\", \"name\": \"Pat's Prints\", \"type\": \"PSP\"}}";
    /**
     * Lets that user run the one listed application in that organization.
     */
    private static final String PERMISSIONS = "[{\"userId\": \"u7\", \"organizationId\": \"org-9\","
            + " \"applications\": [{\"name\": \"PRINTBEAT\", \"canRun\": true}]}]";
    /**
     * One press with realtime support at one site; SN-1 is the serial that every seeded job, week,
     * event and impression below refers to.
     */
    private static final String DEVICES = "[{\"deviceId\": \"d-1\", \"serialNumber\": \"SN-1\", \"deviceName\": \"Press One\","
            + " \"businessUnit\": \"IndigoPress\", \"organizationId\": \"org-9\", \"rtSupported\": true,"
            + " \"site\": {\"siteId\": \"site-1\", \"siteName\": \"Main site\"}}]";

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @After
    public void tearDown() {
        // Null when a test fails before signInToMain starts the backend; stopping is skipped then.
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void theAnalyzeTabOfTheMainScreenShowsThePressesJobsAndWeeks() throws Exception {
        // Monday of the previous week, so the seeded week is a finished past week on whatever day
        // the test runs.
        LocalDate lastMonday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1);
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES,
                "indigo_jobs", "[" + indigoJob("J-1", "SN-1", 1) + "," + indigoJob("J-2", "SN-1", 2) + "]",
                "weeks", "[" + week("SN-1", lastMonday, 64, "GOOD", scorable("Print volume", 30, 12000, "GREAT")) + "]",
                "kpi_metadata", "[" + kpiMetadata("IndigoPress", "Print volume", 40) + "]"));

        ViewPager2 pager = main.findViewById(R.id.viewpager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        // The tab position is found by key because the tabs the pager shows depend on the account;
        // the loop keeps the last match, and -1 means none.
        int analyze = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getTabItemKeyFor(i) == MainActivity.MainPagerItemKey.PSP_ANALYZE) {
                analyze = i;
            }
        }
        assertTrue("an analyze tab", analyze >= 0);
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(analyze).select();
        PSPAnalyzeFragment tab = adapter.getPSPAnalyzeFragment();
        // Waits for the tab's view, the week panel with its model, and the jobs text built from
        // the two seeded jobs.
        AnalyzeTestSupport.waitUntil("the analyze tab", () -> tab != null && tab.getView() != null
                && find(tab.requireView(), WeekPanel.class) != null
                && find(tab.requireView(), WeekPanel.class).getViewModel() != null
                && AnalyzeTestSupport.findText(tab.requireView(), "2 jobs printed") != null);

        WeekPanel weekPanel = find(tab.requireView(), WeekPanel.class);
        // 64 is the score seeded for the previous week.
        assertEquals(64, weekPanel.getViewModel().getWeeks().get(0).getWeekScore());

        // The printed jobs open the jobs screen.
        find(tab.requireView(), PrintedJobsPanel.class).findViewById(R.id.see_breakdown_text_View).performClick();
        AnalyzeTestSupport.settle();
        // The click starts the jobs screen through the main activity, so the intent is read from
        // the main screen's shadow.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull("the jobs screen", started);
        assertEquals(com.hp.printosmobile.presentation.modules.jobs.JobsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theBreakdownsShowTheStandInsPeriodsAndTheYearToDateDetailsTheMonthsOfBothYears() throws Exception {
        LocalDate today = LocalDate.now();
        // The print volume of every day for more than a year, yesterday's its own.
        StringBuilder kpiEvents = new StringBuilder("[");
        // Covers 401 days, from 400 days ago through today inclusive, so more than a year of daily
        // events exists for every resolution.
        for (LocalDate day = today.minusDays(400); !day.isAfter(today); day = day.plusDays(1)) {
            // Yesterday's 77 stands out from the constant 10, which lets the daily bars' order be
            // checked.
            int impressions = day.equals(today.minusDays(1)) ? 77 : 10;
            // A comma goes before every event but the first: the length is 1 only while the
            // opening bracket is alone.
            kpiEvents.append(kpiEvents.length() > 1 ? "," : "").append("{\"serialNumber\": \"SN-1\", \"kpi\": \"Print volume\", \"date\": \"")
                    .append(day).append("\", \"value\": ").append(impressions).append(", \"weight\": ").append(impressions).append("}");
        }
        // 100 impressions on the first of each month so far this year, 40 last year.
        StringBuilder printVolume = new StringBuilder("[");
        for (int month = 1; month <= 12; month++) {
            // The first day of each month last year. This year's matching month is added only up
            // to the current month, so later months have no current-year value.
            LocalDate lastYear = today.minusYears(1).withMonth(month).withDayOfMonth(1);
            printVolume.append(month > 1 ? "," : "").append(AnalyzeTabs.impressions("SN-1", lastYear, 40));
            if (month <= today.getMonthValue()) {
                printVolume.append(",").append(AnalyzeTabs.impressions("SN-1", lastYear.plusYears(1), 100));
            }
        }
        // realtime gives the histogram yesterday's 77 and today's 10; mobile_version lists the
        // press's business unit string under the year-to-date graph configuration.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES,
                "realtime", "[{\"serialNumber\": \"SN-1\", \"value\": 100, \"intraDailyTarget\": 200, \"impressionType\": \"Impressions\","
                        + " \"pressState\": {\"state\": \"PRINTING\", \"color\": \"GREEN\"}, \"days\": [{\"date\": \"" + today.minusDays(1)
                        + "\", \"actual\": 77, \"target\": 90}, {\"date\": \"" + today + "\", \"actual\": 10, \"target\": 90}]}]",
                "kpiEvents", kpiEvents.append("]").toString(),
                "printVolume", printVolume.append("]").toString(),
                "mobile_version", "[{\"configuration\": {\"ytdGraphSupportedEquipments\": \"IndigoPress\"}}]"));
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();

        // Home's histogram opens the print volume breakdown: 30 days, 16 weeks, 12 months.
        AnalyzeTestSupport.waitUntil("home's histogram", () -> adapter.getHomeFragment().getView() != null
                && find(adapter.getHomeFragment().requireView(), HistogramPanel.class) != null
                && find(adapter.getHomeFragment().requireView(), HistogramPanel.class).getViewModel() != null);
        // Clicking the histogram's web view makes the main screen start the breakdown activity.
        find(adapter.getHomeFragment().requireView(), HistogramPanel.class).findViewById(R.id.histogram_web_view).performClick();
        HistogramBreakdownActivity breakdown = startedBreakdown(main);
        TabLayout tabs = breakdown.findViewById(R.id.sliding_tabs);
        // Expected bar counts per tab; the loop pairs each tab index with
        // HistogramResolution.values() at the same index.
        int[] periods = {30, 16, 12};
        for (int tab = 0; tab < periods.length; tab++) {
            tabs.getTabAt(tab).select();
            HistogramBreakDownRootFragment.HistogramResolution resolution = HistogramBreakDownRootFragment.HistogramResolution.values()[tab];
            // Waits until the visible panel has switched to this tab's resolution and has its
            // data.
            AnalyzeTestSupport.waitUntil(resolution + " breakdown", () -> shown(breakdown, HistogramPanel.class) != null
                    && shown(breakdown, HistogramPanel.class).getHistogramResolution() == resolution
                    && shown(breakdown, HistogramPanel.class).getViewModel() != null);
            List<TodayHistogramViewModel.TodayHistogramItem> bars = shown(breakdown, HistogramPanel.class).getViewModel().getData();
            assertEquals(resolution.name(), periods[tab], bars.size());
            if (resolution == HistogramBreakDownRootFragment.HistogramResolution.DAILY) {
                // The last bar is today, so yesterday's 77 is second to last.
                assertEquals("yesterday", 77, bars.get(bars.size() - 2).getActual());
            }
        }

        // The analyze tab's year to date opens its breakdown by weeks and months, this year's
        // running totals per month against last year's.
        int analyze = -1;
        // Same lookup as in the first test: the last tab whose key is the analyze key.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getTabItemKeyFor(i) == MainActivity.MainPagerItemKey.PSP_ANALYZE) {
                analyze = i;
            }
        }
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(analyze).select();
        // Waits until the growth panel both exists and is shown, not merely present in the view
        // tree.
        AnalyzeTestSupport.waitUntil("the year to date", () -> adapter.getPSPAnalyzeFragment() != null
                && adapter.getPSPAnalyzeFragment().getView() != null
                && find(adapter.getPSPAnalyzeFragment().requireView(), YearToDateGrowthPanel.class) != null
                && find(adapter.getPSPAnalyzeFragment().requireView(), YearToDateGrowthPanel.class).isShown());
        find(adapter.getPSPAnalyzeFragment().requireView(), YearToDateGrowthPanel.class).findViewById(R.id.ytd_growth_panel).performClick();
        HistogramBreakdownActivity yearToDate = startedBreakdown(main);
        TabLayout yearToDateTabs = yearToDate.findViewById(R.id.sliding_tabs);
        // The year-to-date breakdown has two tabs, opens on the first, and the second carries the
        // monthly title.
        assertEquals(2, yearToDateTabs.getTabCount());
        assertEquals(0, yearToDateTabs.getSelectedTabPosition());
        assertEquals(main.getString(R.string.histogram_breakdown_tab_monthly), yearToDateTabs.getTabAt(1).getText().toString());
        yearToDateTabs.getTabAt(1).select();
        AnalyzeTestSupport.waitUntil("the months of the year to date", () -> shown(yearToDate, YearToDateChartPanel.class) != null
                && shown(yearToDate, YearToDateChartPanel.class).getResolution() == HistogramBreakDownRootFragment.HistogramResolution.MONTHLY
                && shadowOf((WebView) shown(yearToDate, YearToDateChartPanel.class).findViewById(R.id.ytd_web_view)).getLastLoadDataWithBaseURL() != null);
        String chart = shadowOf((WebView) shown(yearToDate, YearToDateChartPanel.class).findViewById(R.id.ytd_web_view)).getLastLoadDataWithBaseURL().data;
        StringBuilder thisYear = new StringBuilder();
        // This year's running total grows by 100 per finished month (100.00, 200.00 and so on),
        // each with a trailing comma; the current month follows as an object.
        for (int month = 1; month < today.getMonthValue(); month++) {
            thisYear.append(month * 100).append(".00,");
        }
        assertTrue(chart, chart.contains("var series = [" + thisYear + "{"));
        // For example, in the fifth month the current point is y: 500.00.
        assertTrue(chart, chart.contains("y: " + today.getMonthValue() * 100 + ".00,"));
        // Last year has all twelve months at 40 each, so its running totals climb from 40 to 480.
        assertTrue(chart, chart.contains("var lastYear = [40.00,80.00,120.00,160.00,200.00,240.00,280.00,320.00,360.00,400.00,440.00,480.00,];"));
    }

    /** The breakdown screen the main screen started last, as the system would start it. */
    private static HistogramBreakdownActivity startedBreakdown(MainActivity main) {
        // peek does not consume the intent, so polling is safe; getNextStartedActivity then takes
        // it.
        AnalyzeTestSupport.waitUntil("the breakdown", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(HistogramBreakdownActivity.class.getName(), started.getComponent().getClassName());
        // Built from the started intent so the breakdown sees the extras the main screen put into
        // it.
        return Robolectric.buildActivity(HistogramBreakdownActivity.class, started).setup().get();
    }

    /** The panel of the type on the breakdown's tab in view, or null. */
    private static <T extends View> T shown(HistogramBreakdownActivity breakdown, Class<T> type) {
        // Panels of one type can sit in several tab fragments; only a shown one counts, and the
        // first found wins.
        for (T panel : AnalyzeTestSupport.viewsOf(breakdown.findViewById(R.id.fragment_container), type)) {
            if (panel.isShown()) {
                return panel;
            }
        }
        return null;
    }

    /** Signs in through the sign-in screen and starts the screen it opens, as the system would. */
    private MainActivity signInToMain(Map<String, String> data) throws Exception {
        // With the default instance cleared, EventBus.getDefault() builds a new bus, so
        // subscribers left by earlier tests' activities are dropped.
        setStatic(EventBus.class, "defaultInstance", null);
        // ButterKnife's debounced listener turns this flag off on each click until a posted reset
        // runs; forcing it on keeps the next performClick from being ignored.
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // The business unit singleton outlives each test, so it is cleared before the new account
        // loads.
        BusinessUnitManager.getInstance().clearBusinessUnit();
        backend = StartTestSupport.startBackend(dataDir.getRoot().toPath(), data);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_sign_in).performClick();
        // The sign-in button opens a dialog; the latest dialog is taken as the sign-in form.
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.sign_in_user_name)).setText("pat@example.com");
        ((EditText) form.findViewById(R.id.sign_in_password)).setText("pat-secret");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The login screen finishes once it has started the next screen, so its intent can be read
        // from the shadow afterwards.
        StartTestSupport.waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The main screen counts as ready once the pager has tabs and the business unit model has
        // loaded.
        AnalyzeTestSupport.waitUntil("the main screen", () -> {
            ViewPager2 pager = main.findViewById(R.id.viewpager);
            return pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0
                    && BusinessUnitManager.getInstance().getBusinessUnitViewModel() != null;
        });
        return main;
    }

    /**
     * Writes a static field by reflection, private fields included; the null target is how set
     * reaches a static field.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
