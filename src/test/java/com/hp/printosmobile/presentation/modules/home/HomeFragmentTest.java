/*
 * Tests the home tab outside the main screen. Each test signs in against a backend seeded with
 * JSON, selects a business unit with its presses and the panels to show, and adds HomeFragment to
 * HostActivity. It then finds a panel in the view tree by class, waits for the panel's view model,
 * and checks figures derived from the seeded realtime, day, week, shift or case data. Finally it
 * clicks into the panel and checks either the intent the host received or an event posted on
 * EventBus. The press, realtime and days builders share serial numbers, so realtime entries line
 * up with the selected presses. showHome sets the host field that the tests wait on and read
 * started intents from.
 */
package com.hp.printosmobile.presentation.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.colorbeat_alercard.ColorBeatAlertCard;
import com.hp.printosmobile.presentation.modules.currrentstatus.LFProCurrentStatusPanel;
import com.hp.printosmobile.presentation.modules.devicedetails.IndigoDeviceDetailsActivity;
import com.hp.printosmobile.presentation.modules.devices.DevicesListActivity;
import com.hp.printosmobile.presentation.modules.devices.latexdevices.LatexDevicesListActivity;
import com.hp.printosmobile.presentation.modules.jobs.JobsTestSupport;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.lastdaysprintvolume.LastDaysPrintVolumeModel;
import com.hp.printosmobile.presentation.modules.menu.MenuSuppliesEvent;
import com.hp.printosmobile.presentation.modules.supplies.suppliespanel.SuppliesPanel;
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesListActivity;
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesPanel;
import com.hp.printosmobile.presentation.modules.lastdaysprintvolume.LastDaysPrintVolumePanel;
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEELeaderboardDeviceData;
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEELeaderboardPanelLayout;
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEELeaderboardViewModel;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.IndigoProductionPanel;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.events.IndigoProductionPanelJobClickEvent;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.productionsnapshot.latex.LatexProductionPanel;
import com.hp.printosmobile.presentation.modules.statedistribution.StateDistributionActivity;
import com.hp.printosmobile.presentation.modules.today.HistogramPanel;
import com.hp.printosmobile.presentation.modules.today.TodayPanel;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.presentation.modules.week.WeekCollectionViewModel;
import com.hp.printosmobile.presentation.modules.week.WeekPanel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;

/**
 * The home tab (hosted in a plain activity until MainActivity is in the build) on presses the
 * backend stand-in reports.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** Hosts the fragment under test, as MainActivity's pager does. */
    public static class HostActivity extends AppCompatActivity {
        /**
         * Builds with the app theme and no content of its own. The fragment under test is added to
         * android.R.id.content.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that views inflated afterwards get the
            // app's styles.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Shorthand for a press in the IndigoPress business unit.
     */
    private static String press(String serial, String name) {
        return press(serial, name, "IndigoPress");
    }

    /**
     * The deviceId is "id-" plus the serial, so SN1 gets id-SN1, which is the id the support cases
     * refer to. Every press is in org-1 on site-1 and has both realtime and colour support flags
     * set.
     */
    private static String press(String serial, String name, String businessUnit) {
        return "{\"deviceId\": \"id-" + serial + "\", \"serialNumber\": \"" + serial + "\", \"deviceName\": \"" + name
                + "\", \"businessUnit\": \"" + businessUnit + "\", \"organizationId\": \"org-1\", \"rtSupported\": true,"
                + " \"isColorbeatSupported\": true, \"site\": {\"siteId\": \"site-1\", \"siteName\": \"Main site\"}}";
    }

    /** The last days of a press, oldest first, each day's actual and target as given. */
    private static String days(int... actualAndTarget) {
        // Takes pairs of values, so the count must be even. An odd count runs past the array end
        // when reading the target.
        StringBuilder days = new StringBuilder("[");
        // Starts half the value count in days before today. Six values give three days, dated
        // three days ago, two days ago and yesterday, so today itself is never included.
        java.time.LocalDate day = java.time.LocalDate.now().minusDays(actualAndTarget.length / 2);
        for (int i = 0; i < actualAndTarget.length; i += 2) {
            // Sheets are actual/2 and square meters are actual/10, both with integer division. An
            // actual of 1100 gives 550 sheets and 110 square meters.
            days.append(i == 0 ? "" : ", ").append("{\"date\": \"").append(day.plusDays(i / 2))
                    .append("\", \"actual\": ").append(actualAndTarget[i]).append(", \"target\": ").append(actualAndTarget[i + 1])
                    .append(", \"sheets\": ").append(actualAndTarget[i] / 2).append(", \"squareMeters\": ").append(actualAndTarget[i] / 10).append("}");
        }
        return days.append("]").toString();
    }

    /** A home on the presses with these panels, hosted and loaded. */
    private HomeFragment showHome(BusinessUnitEnum businessUnit, String presses, Panel... panels) throws Exception {
        // The selected presses become the devices the panels ask the backend about.
        JobsTestSupport.selectBusinessUnit(businessUnit, presses);
        // setPanels writes to the view model that selectBusinessUnit leaves in
        // BusinessUnitManager. It must therefore follow that call and come before the fragment is
        // created.
        BusinessUnitManager.getInstance().getBusinessUnitViewModel().setPanels(Arrays.asList(panels));
        // Each call replaces the host, so a test that calls showHome once works with one host
        // throughout.
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        HomeFragment fragment = HomeFragment.newInstance(false, null, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Set by showHome. Tests use it to wait on, to read started intents from and to get strings
     * from.
     */
    private HostActivity host;

    private static String realtime(String serial, int value, int target, String state, int printedJobs, int queued) {
        // Uses no daily history and no colour status.
        return realtime(serial, value, target, state, printedJobs, queued, "[]", "null");
    }

    private static String realtime(String serial, int value, int target, String state, int printedJobs, int queued,
                                   String days, String colorStatus) {
        // The today series is [value/2, value] and the lastWeek series is [target/2, target]. A
        // value of 1200 gives today [600, 1200]. Both targets take the same number, and the press
        // state colour is GREEN unless a test replaces that string.
        return "{\"serialNumber\": \"" + serial + "\", \"value\": " + value + ", \"days\": " + days + ", \"colorStatusData\": " + colorStatus + ", \"impressionType\": \"Impressions\","
                + " \"intraDailyTarget\": " + target + ", \"shiftTarget\": " + target + ","
                + " \"pressState\": {\"state\": \"" + state + "\", \"color\": \"GREEN\"},"
                + " \"printedJobs\": " + printedJobs + ", \"jobsInQueue\": " + queued + ","
                + " \"today\": [" + value / 2 + ", " + value + "], \"lastWeek\": [" + target / 2 + ", " + target + "]}";
    }

    /**
     * Depth-first search that checks the root before its children. It returns the first match in
     * child order, or null when nothing in the tree has that type.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void todayPanelShowsTheSelectedPressesAndViewAllOpensTheDeviceList() throws Exception {
        // Two presses: SN1 is PRINTING with 7 printed jobs and 2 queued, and SN2 is READY with 3
        // printed jobs and 1 queued.
        backend = JobsTestSupport.signIn(folder.newFolder().toPath(), Map.of(
                "users", JobsTestSupport.users(),
                "permissions", JobsTestSupport.permissions(false),
                "realtime", "[" + realtime("SN1", 1200, 1500, "PRINTING", 7, 2) + ", "
                        + realtime("SN2", 800, 1000, "READY", 3, 1) + "]"));
        HomeFragment fragment = showHome(BusinessUnitEnum.INDIGO_PRESS,
                "[" + press("SN1", "Press one") + ", " + press("SN2", "Press two") + "]",
                Panel.INDIGO_PRODUCTION, Panel.TODAY);
        HostActivity activity = host;

        View root = fragment.requireView();
        TodayPanel todayPanel = find(root, TodayPanel.class);
        IndigoProductionPanel productionPanel = find(root, IndigoProductionPanel.class);
        assertNotNull("today panel", todayPanel);
        assertNotNull("production snapshot", productionPanel);
        // The panels are filled asynchronously after the backend replies, so the test waits until
        // all three view models are set.
        JobsTestSupport.waitUntil(activity, "today's figures", () -> todayPanel.getViewModel() != null
                && todayPanel.getViewModel().getTodayVsLastWeekViewModel() != null
                && productionPanel.getViewModel() != null);

        // The volume is the sum of the two presses' values, 1200 + 800.
        assertEquals(2000, todayPanel.getViewModel().getPrintVolumeValue(), 0.001);
        // The intra-daily target is 1500 + 1000.
        assertEquals(2500, todayPanel.getViewModel().getPrintVolumeIntraDailyTargetValue(), 0.001);
        assertEquals(2, todayPanel.getViewModel().getDeviceViewModels().size());
        // Index 1 of each press's today series is its full value, so the summed point is again
        // 2000.
        assertEquals(2000, todayPanel.getViewModel().getTodayVsLastWeekViewModel().getTodaySeries().get(1), 0.001);
        // Completed jobs are 7 + 3 and queued jobs are 2 + 1. Only SN1 is PRINTING, which gives
        // one printing press.
        assertEquals(10, productionPanel.getViewModel().getJobsCompleted());
        assertEquals(3, productionPanel.getViewModel().getJobsInQueue());
        assertEquals(1, productionPanel.getViewModel().getNumberOfCurrentlyPrintingPresses());

        // settle lets the click's posted work run before the started intent is read.
        todayPanel.findViewById(R.id.button_view_all).performClick();
        JobsTestSupport.settle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen was opened", started);
        assertEquals(DevicesListActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theDeviceListTintsEachPressStateInTheColorTheServerGaveThatPress() throws Exception {
        // Both presses are READY, but the server rates press one's state bad and press two's good.
        backend = JobsTestSupport.signIn(folder.newFolder().toPath(), Map.of(
                "users", JobsTestSupport.users(),
                "permissions", JobsTestSupport.permissions(false),
                "realtime", "[" + realtime("SN1", 1200, 1500, "READY", 7, 2).replace("\"GREEN\"", "\"BAD\"") + ", "
                        + realtime("SN2", 800, 1000, "READY", 3, 1).replace("\"GREEN\"", "\"GOOD\"") + "]"));
        // Only the today panel is shown, and its view-all button leads to the device list.
        HomeFragment fragment = showHome(BusinessUnitEnum.INDIGO_PRESS,
                "[" + press("SN1", "Press one") + ", " + press("SN2", "Press two") + "]", Panel.TODAY);
        // The main screen polls while its home tab shows; the device list reads that polling.
        fragment.enableDataPolling(true);
        TodayPanel todayPanel = find(fragment.requireView(), TodayPanel.class);
        JobsTestSupport.waitUntil(host, "today's presses", () -> todayPanel.getViewModel() != null);

        todayPanel.findViewById(R.id.button_view_all).performClick();
        JobsTestSupport.settle();
        // Builds the device list activity from the intent the host received.
        DevicesListActivity list = JobsTestSupport.startedScreen(host, DevicesListActivity.class).get();
        JobsTestSupport.waitUntil(list, "both presses listed",
                () -> JobsTestSupport.shows(list, "Press one (Impressions)") && JobsTestSupport.shows(list, "Press two (Impressions)"));

        // Climbs from the press's name label up through its parents until reaching a view that
        // contains the state layout, which is that press's row.
        View row = JobsTestSupport.findText(list.getWindow().getDecorView(), "Press one (Impressions)");
        while (row.findViewById(R.id.text_printing_state_layout) == null) {
            row = (View) row.getParent();
        }
        // c58c is the bad state color (DeviceState.DeviceStateColor.BAD), not the good one of press two.
        assertEquals(new PorterDuffColorFilter(ContextCompat.getColor(list, R.color.c58c), PorterDuff.Mode.SRC_IN),
                row.findViewById(R.id.text_printing_state_layout).getBackground().getColorFilter());
    }

    @Test
    public void histogramShowsTheLastDaysAndAPressOpensItsStateDistribution() throws Exception {
        // Three days of actual/target pairs: 900/1000, 1100/1000 and 400/1000.
        backend = JobsTestSupport.signIn(folder.newFolder().toPath(), Map.of(
                "users", JobsTestSupport.users(),
                "permissions", JobsTestSupport.permissions(false),
                "realtime", "[" + realtime("SN1", 1200, 1500, "PRINTING", 7, 2, days(900, 1000, 1100, 1000, 400, 1000), "null") + "]"));
        HomeFragment fragment = showHome(BusinessUnitEnum.INDIGO_PRESS, "[" + press("SN1", "Press one") + "]",
                Panel.TODAY, Panel.HISTOGRAM);
        HistogramPanel histogramPanel = find(fragment.requireView(), HistogramPanel.class);
        TodayPanel todayPanel = find(fragment.requireView(), TodayPanel.class);
        JobsTestSupport.waitUntil(host, "the histogram", () -> histogramPanel.getViewModel() != null
                && todayPanel.getViewModel() != null);

        List<TodayHistogramViewModel.TodayHistogramItem> days = histogramPanel.getViewModel().getData();
        // The days come oldest first, so index 0 is 900 and index 2 is 400.
        assertEquals(3, days.size());
        assertEquals(900, days.get(0).getActual());
        assertEquals(400, days.get(2).getActual());
        // The middle day's sheets are 1100/2 = 550.
        assertEquals(550, days.get(1).getSheets(), 0.001);

        // The state distribution is opened by calling the panel directly with the press serial.
        todayPanel.openStateDistribution("SN1");
        JobsTestSupport.settle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("a screen was opened", started);
        assertEquals(StateDistributionActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void lastDaysPrintVolumeOfAScitexPress() throws Exception {
        backend = JobsTestSupport.signIn(folder.newFolder().toPath(), Map.of(
                "users", JobsTestSupport.users(),
                "permissions", JobsTestSupport.permissions(false),
                "realtime", "[" + realtime("SC1", 300, 500, "PRINTING", 4, 0, days(2000, 0, 3000, 0), "null") + "]"));
        // Two days with actuals of 2000 and 3000 and targets of 0, for a single press in
        // SCITEX_PRESS.
        HomeFragment fragment = showHome(BusinessUnitEnum.SCITEX_PRESS, "[" + press("SC1", "Scitex one", "ScitexPress") + "]",
                Panel.TODAY, Panel.LAST_DAYS_PRINT_VOLUME);
        LastDaysPrintVolumePanel panel = find(fragment.requireView(), LastDaysPrintVolumePanel.class);
        JobsTestSupport.waitUntil(host, "the last days", () -> panel.getViewModel() != null);

        List<LastDaysPrintVolumeModel.LastDayPrintVolumeEntryModel> entries = panel.getViewModel().getEntries();
        assertEquals(2, entries.size());
        // The first day's sheets are 2000/2.
        assertEquals(1000, entries.get(0).getSheets());
        assertEquals(3000, entries.get(1).getSquareMeters());
    }

    @Test
    public void latexCurrentStatusCountsThePrintersAndAStateOpensTheirList() throws Exception {
        // Two printers, one PRINTING and one READY, with 5 and 2 printed jobs.
        backend = JobsTestSupport.signIn(folder.newFolder().toPath(), Map.of(
                "users", JobsTestSupport.users(),
                "permissions", JobsTestSupport.permissions(false),
                "realtime", "[" + realtime("LX1", 40, 60, "PRINTING", 5, 1) + ", " + realtime("LX2", 20, 60, "READY", 2, 0) + "]"));
        HomeFragment fragment = showHome(BusinessUnitEnum.LATEX_PRINTER,
                "[" + press("LX1", "Latex one", "LatexPrinter") + ", " + press("LX2", "Latex two", "LatexPrinter") + "]",
                Panel.LATEX_CURRENT_STATUS, Panel.LATEX_PRODUCTION);
        LFProCurrentStatusPanel statusPanel = find(fragment.requireView(), LFProCurrentStatusPanel.class);
        LatexProductionPanel productionPanel = find(fragment.requireView(), LatexProductionPanel.class);
        JobsTestSupport.waitUntil(host, "the current status", () -> statusPanel.getViewModel() != null
                && productionPanel.getViewModel() != null);

        // Printers that sent no statistics count as disconnected.
        assertEquals(2, statusPanel.getViewModel().size());
        // The state row is found through its localized label, and the label's parent holds that
        // state's count.
        View disconnected = JobsTestSupport.findText(statusPanel, host.getString(R.string.press_state_disconnected));
        assertNotNull("the disconnected state", disconnected);
        // Both printers fall into the disconnected state.
        assertEquals("2", ((TextView) ((View) disconnected.getParent()).findViewById(R.id.state_count)).getText().toString());
        // The printed jobs are 5 + 2.
        assertEquals(7, productionPanel.getViewModel().getNumberOfTodayPrintedJobs());

        ((View) disconnected.getParent()).performClick();
        JobsTestSupport.settle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("a screen was opened", started);
        assertEquals(LatexDevicesListActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void colorBeatAlertShowsThePressThatFailedItsTestAndOpensIt() throws Exception {
        backend = JobsTestSupport.signIn(folder.newFolder().toPath(), Map.of(
                "users", JobsTestSupport.users(),
                "permissions", JobsTestSupport.permissions(false),
                "realtime", "[" + realtime("SN1", 1200, 1500, "PRINTING", 7, 2, "[]",
                        "{\"colorState\": \"PASS\", \"score\": 1.2, \"standard\": \"G7\"}") + ", "
                        + realtime("SN2", 800, 1000, "READY", 3, 1, "[]",
                        "{\"colorState\": \"FAIL\", \"score\": 4.5, \"standard\": \"G7\"}") + "]"));
        HomeFragment fragment = showHome(BusinessUnitEnum.INDIGO_PRESS,
                "[" + press("SN1", "Press one") + ", " + press("SN2", "Press two") + "]",
                Panel.COLORBEAT_ALERT, Panel.TODAY);
        ColorBeatAlertCard card = find(fragment.requireView(), ColorBeatAlertCard.class);
        JobsTestSupport.waitUntil(host, "the ColorBeat card", () -> card.getViewModel() != null);

        assertEquals(View.VISIBLE, card.getVisibility());
        // SN1's colour test passed and SN2's failed, and the card carries the failed press's
        // serial.
        assertEquals("SN2", card.getViewModel().getSerialNumber());

        card.findViewById(R.id.btn_alert_card_more_info).performClick();
        JobsTestSupport.settle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("a screen was opened", started);
        assertEquals(IndigoDeviceDetailsActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Hears the supplies event the activity routes to the supplies screens. */
    public static class SuppliesListener {
        /**
         * Counts the supplies events received, so a test can tell whether one was posted and how
         * many.
         */
        int heard;

        @Subscribe
        public void onSupplies(MenuSuppliesEvent event) {
            heard++;
        }
    }

    @Test
    public void suppliesAndSupportCasesPanelsOpenTheirScreens() throws Exception {
        // A single timestamp is shared by every case date below.
        String now = java.time.Instant.now().toString();
        backend = JobsTestSupport.signIn(folder.newFolder().toPath(), Map.of(
                "users", JobsTestSupport.users(),
                "permissions", JobsTestSupport.permissions(false),
                "realtime", "[" + realtime("SN1", 1200, 1500, "PRINTING", 7, 2) + "]",
                // The cases name the press by its device id; the panel asks by serial number.
                "devices", "[" + press("SN1", "Press one") + "]",
                "support_cases", "[{\"caseInternalId\": \"c1\", \"deviceId\": \"id-SN1\", \"createdAt\": \"" + now + "\","
                        + " \"crm\": {\"caseNumber\": \"5001\", \"caseStatus\": \"In progress\", \"caseCreatedAt\": \"" + now + "\","
                        + " \"caseModifiedAt\": \"" + now + "\"}, \"caseEntries\": {\"subject\": \"Streaks\", \"serialNumber\": \"SN1\"}},"
                        + " {\"caseInternalId\": \"c2\", \"deviceId\": \"id-SN1\", \"createdAt\": \"" + now + "\","
                        + " \"crm\": {\"caseNumber\": \"5002\", \"caseStatus\": \"Closed\", \"caseCreatedAt\": \"" + now + "\","
                        + " \"caseModifiedAt\": \"" + now + "\"}, \"caseEntries\": {\"subject\": \"Jam\", \"serialNumber\": \"SN1\"}}]"));
        HomeFragment fragment = showHome(BusinessUnitEnum.INDIGO_PRESS, "[" + press("SN1", "Press one") + "]",
                Panel.SUPPLIES, Panel.SUPPORT_CASES);
        SupportCasesPanel casesPanel = find(fragment.requireView(), SupportCasesPanel.class);
        SuppliesPanel suppliesPanel = find(fragment.requireView(), SuppliesPanel.class);
        assertNotNull("supplies panel", suppliesPanel);
        JobsTestSupport.waitUntil(host, "the support cases", () -> casesPanel.getViewModel() != null);

        // c1, "In progress", counts as open, and c2, "Closed", counts as closed.
        assertEquals(1, casesPanel.getViewModel().getNumberOfOpenCases());
        assertEquals(1, casesPanel.getViewModel().getNumberOfClosedCases());
        assertEquals("1", ((TextView) casesPanel.findViewById(R.id.text_open_calls_value)).getText().toString());

        casesPanel.findViewById(R.id.opened_layout).performClick();
        JobsTestSupport.settle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("a screen was opened", started);
        assertEquals(SupportCasesListActivity.class.getName(), started.getComponent().getClassName());

        // The listener is registered only after the support-case click. Unregistering it in
        // finally keeps it from staying on the default bus after the test.
        SuppliesListener listener = new SuppliesListener();
        EventBus.getDefault().register(listener);
        try {
            // A click on the supplies content is expected to post exactly one supplies event.
            suppliesPanel.findViewById(R.id.ll_content).performClick();
            JobsTestSupport.settle();
            assertEquals(1, listener.heard);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void weeklyPerformanceOfTheSelectedPresses() throws Exception {
        // with(MONDAY) moves to Monday of the current week, and minusWeeks(1) makes it the
        // previous week's Monday. Adding six days below gives that week's Sunday as the end date.
        java.time.LocalDate monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY).minusWeeks(1);
        String week = "{\"serialNumber\": \"SN1\", \"uiStartDate\": \"" + monday + "\", \"uiEndDate\": \"" + monday.plusDays(6)
                + "\", \"weeklyPoints\": 72, \"kpiScoreState\": \"GOOD\", \"scorables\": [{\"name\": \"Print volume\","
                + " \"score\": 30, \"value\": 12000, \"kpiScoreState\": \"GREAT\", \"kpiScoreTrend\": \"INCREASE\"}]}";
        backend = JobsTestSupport.signIn(folder.newFolder().toPath(), Map.of(
                "users", JobsTestSupport.users(),
                "permissions", JobsTestSupport.permissions(false),
                "weeks", "[" + week + "]",
                "kpi_metadata", "[{\"businessUnit\": \"IndigoPress\", \"kpis\": {\"Print volume\": {\"name\": \"Print volume\","
                        + " \"dataField\": \"value\", \"defaultChart\": \"bar\", \"valueHandle\": \"VALUE\", \"scoreWeight\": 40}}}]"));
        HomeFragment fragment = showHome(BusinessUnitEnum.INDIGO_PRESS, "[" + press("SN1", "Press one") + "]", Panel.PERFORMANCE);
        WeekPanel weekPanel = find(fragment.requireView(), WeekPanel.class);
        JobsTestSupport.waitUntil(host, "the week", () -> weekPanel.getViewModel() != null);

        WeekCollectionViewModel weeks = weekPanel.getViewModel();
        assertEquals(1, weeks.getWeeks().size());
        // The week score is the seeded weeklyPoints.
        assertEquals(72, weeks.getWeeks().get(0).getWeekScore());
        // The KPI metadata's scoreWeight of 40 becomes that KPI's maximum score in the business
        // unit's view model.
        assertEquals(Integer.valueOf(40), BusinessUnitManager.getInstance().getBusinessUnitViewModel().getKpiMaxScoreMap().get("Print volume"));
    }

    /** Hears the job-list event the activity opens the jobs screens on. */
    public static class JobsListener {
        /**
         * The last job-list event received, or null until one arrives.
         */
        IndigoProductionPanelJobClickEvent.MainActivityEvent heard;

        @Subscribe
        public void onJobs(IndigoProductionPanelJobClickEvent.MainActivityEvent event) {
            heard = event;
        }
    }

    @Test
    public void productionSnapshotQueueAsksForTodaysQueuedJobs() throws Exception {
        backend = JobsTestSupport.signIn(folder.newFolder().toPath(), Map.of(
                "users", JobsTestSupport.users(),
                "permissions", JobsTestSupport.permissions(false),
                "realtime", "[" + realtime("SN1", 1200, 1500, "PRINTING", 7, 2) + ", "
                        + realtime("SN2", 800, 1000, "PRINTING", 5, 4) + "]"));
        HomeFragment fragment = showHome(BusinessUnitEnum.INDIGO_PRESS,
                "[" + press("SN1", "Press one") + ", " + press("SN2", "Press two") + "]",
                Panel.TODAY, Panel.INDIGO_PRODUCTION);
        IndigoProductionPanel panel = find(fragment.requireView(), IndigoProductionPanel.class);
        TodayPanel todayPanel = find(fragment.requireView(), TodayPanel.class);
        JobsTestSupport.waitUntil(host, "the production snapshot", () -> panel.getViewModel() != null
                && todayPanel.getViewModel() != null);
        // Both presses are PRINTING, so the count uses the plural form for 2.
        assertEquals(host.getResources().getQuantityString(R.plurals.production_snapshot_printing_presses, 2, "2"),
                JobsTestSupport.textOf(panel, R.id.number_of_printing_presses));

        JobsListener listener = new JobsListener();
        EventBus.getDefault().register(listener);
        try {
            // A click on the queue is expected to post a job-list event carrying job type QUEUED
            // and both selected presses.
            panel.findViewById(R.id.queued).performClick();
            JobsTestSupport.settle();
            assertNotNull("the activity was asked for the jobs", listener.heard);
            assertEquals(DeviceViewModel.JobType.QUEUED, listener.heard.getJobType());
            assertEquals(2, listener.heard.getDeviceViewModels().size());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void oeeLeaderboardRanksThePressesOfTheShiftByScore() throws Exception {
        // Today at midnight at offset +00:00, used as the start of both the day shift and the
        // current shift.
        String today = java.time.LocalDate.now() + "T00:00:00.000+00:00";
        backend = JobsTestSupport.signIn(folder.newFolder().toPath(), Map.of(
                "users", JobsTestSupport.users(),
                "permissions", "[{\"userId\": \"user-1\", \"organizationId\": \"org-1\", \"userInOrg\": true,"
                        + " \"permissions\": [\"RETRIEVE\"], \"applications\": [{\"name\": \"OEE\", \"canRun\": true}]}]",
                "realtime", "[" + realtime("SN1", 1200, 1500, "PRINTING", 7, 2) + ", "
                        + realtime("SN2", 800, 1000, "PRINTING", 5, 4) + "]",
                "active_shifts", "[{\"siteContainShifts\": true, \"dayShift\": {\"shiftMetaDataId\": \"TODAY\","
                        + " \"shiftName\": \"Day\", \"startTime\": \"" + today + "\"}, \"currShift\": {\"shiftMetaDataId\":"
                        + " \"CURRENT\", \"shiftName\": \"Morning\", \"startTime\": \"" + today + "\"}}]",
                "oee_scores", "[{\"serial\": \"SN1\", \"availabilityScore\": 80, \"performanceScore\": 80, \"qualityScore\": 80},"
                        + " {\"serial\": \"SN2\", \"availabilityScore\": 90, \"performanceScore\": 90, \"qualityScore\": 90}]"));
        // The leaderboard view model is a single shared instance. Resetting it stops data from an
        // earlier test from meeting the size check below.
        OEELeaderboardViewModel.INSTANCE.resetData();
        HomeFragment fragment = showHome(BusinessUnitEnum.INDIGO_PRESS,
                "[" + press("SN1", "Press one") + ", " + press("SN2", "Press two") + "]", Panel.DAYS_SHIFT_PICKER, Panel.TODAY);
        assertNotNull("the OEE leaderboard", find(fragment.requireView(), OEELeaderboardPanelLayout.class));
        // The panel's composition asks for a frame after each frame: the main thread's tasks are
        // run one at a time rather than until it is idle. The leaderboard follows the picked shift.
        View shiftButton = fragment.requireView().findViewById(R.id.shift_button);
        runUntil(shiftButton::isShown);
        // Taps the day button when HomePresenter reports shift support, and the shift button
        // otherwise.
        fragment.requireView().findViewById(HomePresenter.isShiftSupport() ? R.id.day_button : R.id.shift_button).performClick();
        runUntil(() -> OEELeaderboardViewModel.INSTANCE.getDevicesData().getValue().size() == 2);

        List<OEELeaderboardDeviceData> ranked = OEELeaderboardViewModel.INSTANCE.getDevicesData().getValue();
        // SN2, with all three scores at 90, ranks above SN1 at 80.
        assertEquals("SN2", ranked.get(0).getDeviceSerial());
        // 73 matches 0.9 × 0.9 × 0.9 = 0.729 taken as a percentage and rounded.
        assertEquals(73, ranked.get(0).getOeeData().getOeeScore());
        assertEquals("Press one", ranked.get(1).getDeviceName());
    }

    @Test
    public void oeeLeaderboardOfASiteWithoutShiftsLoadsTodayOnItsOwn() throws Exception {
        backend = JobsTestSupport.signIn(folder.newFolder().toPath(), Map.of(
                "users", JobsTestSupport.users(),
                "permissions", "[{\"userId\": \"user-1\", \"organizationId\": \"org-1\", \"userInOrg\": true,"
                        + " \"permissions\": [\"RETRIEVE\"], \"applications\": [{\"name\": \"OEE\", \"canRun\": true}]}]",
                "realtime", "[" + realtime("SN1", 1200, 1500, "PRINTING", 7, 2) + ", "
                        + realtime("SN2", 800, 1000, "PRINTING", 5, 4) + "]",
                "oee_scores", "[{\"serial\": \"SN1\", \"availabilityScore\": 90, \"performanceScore\": 90, \"qualityScore\": 90},"
                        + " {\"serial\": \"SN2\", \"availabilityScore\": 80, \"performanceScore\": 80, \"qualityScore\": 80}]"));
        // Without this reset, the two entries left by the other leaderboard test would meet the
        // wait below at once.
        OEELeaderboardViewModel.INSTANCE.resetData();
        HomeFragment fragment = showHome(BusinessUnitEnum.INDIGO_PRESS,
                "[" + press("SN1", "Press one") + ", " + press("SN2", "Press two") + "]", Panel.DAYS_SHIFT_PICKER, Panel.TODAY);
        assertNotNull("the OEE leaderboard", find(fragment.requireView(), OEELeaderboardPanelLayout.class));
        // No tap on the picker, which a site without shifts does not show.
        runUntil(() -> OEELeaderboardViewModel.INSTANCE.getDevicesData().getValue().size() == 2);

        // No active_shifts document is seeded, so the shift button stays hidden and shift mode
        // stays off.
        assertEquals(false, fragment.requireView().findViewById(R.id.shift_button).isShown());
        assertEquals(false, OEELeaderboardViewModel.INSTANCE.isShiftMode().getValue());
        // SN1 now has the higher scores and comes first.
        assertEquals("SN1", OEELeaderboardViewModel.INSTANCE.getDevicesData().getValue().get(0).getDeviceSerial());
    }

    private static void runUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The deadline is 60 seconds of wall-clock time, and the assertion below fails the test
        // once it has passed.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("the app in time", System.currentTimeMillis() < end);
            // Runs a single queued main-thread task per turn.
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
            // Gives background threads a moment to post their results between tasks.
            Thread.sleep(1);
        }
    }
}
