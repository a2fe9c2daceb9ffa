/*
 * Tests the performance drill-down screen against a backend whose insight_events file is built
 * from event(). Each event gives a press serial, a KPI ("jam" or "failure"), a day relative to
 * today, a reason name, a count and one corrective action. open() signs in, selects the Indigo
 * business unit with one press SN-1, starts the activity from a host and returns the started
 * screen. Tests then wait for KpiInsightPanel views inside ll_panels_container and read their view
 * models through panel() and labels(). Teardown stops the backend only if open() got as far as
 * starting it.
 */
package com.hp.printosmobile.presentation.modules.performance_tracking_drilldown;

import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.device;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.files;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.viewsOf;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.insights.CorrectiveActionsDialog;
import com.hp.printosmobile.presentation.modules.insights.InsightsViewModel;
import com.hp.printosmobile.presentation.modules.insights.KpiInsightPanel;
import com.hp.printosmobile.presentation.modules.insights.events.KpiInsightPanelDateSelectedEvent;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import backendstandin.Backend;

/**
 * The performance drill-down: the top 5 reasons of jams and failures of the selected presses, as
 * the analyze tab's drill-down panel opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PerformanceTrackingDrilldownTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    /**
     * Every event date and the 60-day range are relative to this one date, so events fall inside
     * or outside the week the same way whenever the tests run.
     */
    private static final LocalDate TODAY = LocalDate.now();

    @After
    public void tearDown() {
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * The reason name is reused for the description ("About " + name) and the single corrective
     * action ("Check " + name), which the dialog test looks for.
     */
    private static String event(String serial, String kpi, LocalDate day, String name, int count) {
        return "{\"device\": \"" + serial + "\", \"kpi\": \"" + kpi + "\", \"date\": \"" + day + "\", \"name\": \"" + name
                + "\", \"description\": \"About " + name + "\", \"count\": " + count + ", \"correctiveActions\": [\"Check " + name + "\"]}";
    }

    private static String events(String... events) {
        return "[" + String.join(",", events) + "]";
    }

    /** Opens the drill-down for press SN-1 (a sheet-fed press) as the drill-down panel's click does. */
    private PerformanceTrackingDrilldownActivity open(String insightEvents, boolean isWeb) throws Exception {
        // newFolder gives each call a fresh subfolder of the temporary folder for the backend's
        // data.
        backend = AnalyzeTestSupport.signIn(dataDir.newFolder().toPath(), files("insight_events", insightEvents));
        AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS,
                "[" + device("SN-1", "Press One", "IndigoPress", "HP Indigo 12000") + "]");
        Activity host = AnalyzeTestSupport.host();
        // isWeb picks the view model the screen starts with; with true, the screen shows only
        // failures.
        PerformanceTrackingDrilldownActivity.startActivity(host, PerformanceTrackingDrilldownViewModel.getInstance(isWeb), false, "org-1");
        return AnalyzeTestSupport.startedScreen(host, PerformanceTrackingDrilldownActivity.class).get();
    }

    private static List<KpiInsightPanel> panels(Activity activity) {
        return viewsOf(activity.findViewById(R.id.ll_panels_container), KpiInsightPanel.class);
    }

    /**
     * Returns null until a panel for that KPI with a view model exists, which is why tests can
     * wait on it.
     */
    private static KpiInsightPanel panel(Activity activity, InsightsViewModel.InsightKpiEnum kpi) {
        for (KpiInsightPanel panel : panels(activity)) {
            if (panel.getViewModel() != null && panel.getViewModel().getInsightKpiEnum() == kpi) {
                return panel;
            }
        }
        return null;
    }

    /**
     * Each reason becomes "label=count", and lists of these are compared, so order matters: e.g.
     * Paper path with 7 gives "Paper path=7".
     */
    private static List<String> labels(InsightsViewModel viewModel) {
        List<String> labels = new ArrayList<>();
        for (InsightsViewModel.InsightModel model : viewModel.getInsightModels()) {
            labels.add(model.getLabel() + "=" + model.getCount());
        }
        return labels;
    }

    @Test
    public void showsTheTopJamsAndFailuresOfTheLastWeek() throws Exception {
        // The two Paper path events add up to 3 + 4 = 7, which ranks above Feeder's 5. The one
        // failure gives a panel of its own.
        PerformanceTrackingDrilldownActivity activity = open(events(
                event("SN-1", "jam", TODAY.minusDays(1), "Paper path", 3),
                event("SN-1", "jam", TODAY.minusDays(2), "Feeder", 5),
                event("SN-1", "jam", TODAY.minusDays(3), "Paper path", 4),
                event("SN-1", "failure", TODAY.minusDays(1), "Blanket", 2)), false);

        waitUntil("both panels", () -> panels(activity).size() == 2);
        KpiInsightPanel jams = panel(activity, InsightsViewModel.InsightKpiEnum.JAM);
        KpiInsightPanel failures = panel(activity, InsightsViewModel.InsightKpiEnum.FAILURE);
        assertNotNull(jams);
        assertNotNull(failures);
        assertEquals(List.of("Paper path=7", "Feeder=5"), labels(jams.getViewModel()));
        assertEquals(List.of("Blanket=2"), labels(failures.getViewModel()));
        // Their shares of the 12 jams, and the chart's labels.
        assertEquals(58.3f, jams.getViewModel().getInsightModels().get(0).getPercentage(), 0.1f);
        // 7 of the 12 jams is 58.3%, which the chart label shows rounded to 58.
        assertNotNull(AnalyzeTestSupport.findText(jams, "Paper path: 7 (58%)"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_data_container).getVisibility());
    }

    @Test
    public void onlyTheFiveMostFrequentReasonsOfTheSelectedPressesAndPeriodCount() throws Exception {
        // Counted reasons total 6 + 5 + 4 + 3 + 2 + 1 = 21. The 50 of SN-9 and the 50 from twenty
        // days ago are left out because of the press filter and the week.
        PerformanceTrackingDrilldownActivity activity = open(events(
                event("SN-1", "jam", TODAY.minusDays(1), "A", 6),
                event("SN-1", "jam", TODAY.minusDays(1), "B", 5),
                event("SN-1", "jam", TODAY.minusDays(1), "C", 4),
                event("SN-1", "jam", TODAY.minusDays(1), "D", 3),
                event("SN-1", "jam", TODAY.minusDays(1), "E", 2),
                event("SN-1", "jam", TODAY.minusDays(1), "F", 1),
                // a press outside the filter, and a day before the week
                event("SN-9", "jam", TODAY.minusDays(1), "F", 50),
                event("SN-1", "jam", TODAY.minusDays(20), "F", 50)), false);

        waitUntil("the jams panel", () -> panel(activity, InsightsViewModel.InsightKpiEnum.JAM) != null);
        InsightsViewModel jams = panel(activity, InsightsViewModel.InsightKpiEnum.JAM).getViewModel();
        assertEquals(List.of("A=6", "B=5", "C=4", "D=3", "E=2"), labels(jams));
        // "F" is left out of the five but counts in the total of 21.
        assertEquals(21, jams.getTotal());
        // A's share is 6 of 21, about 28.57%.
        assertEquals(100f * 6 / 21, jams.getInsightModels().get(0).getPercentage(), 0.01f);
        // No failures: only the jams panel.
        assertEquals(1, panels(activity).size());
    }

    @Test
    public void anotherPeriodAsksForThatPeriod() throws Exception {
        // Feeder is from yesterday and Paper path from twenty days ago, so the week shows only
        // Feeder.
        PerformanceTrackingDrilldownActivity activity = open(events(
                event("SN-1", "jam", TODAY.minusDays(1), "Feeder", 1),
                event("SN-1", "jam", TODAY.minusDays(20), "Paper path", 9)), false);
        waitUntil("the jams panel", () -> panel(activity, InsightsViewModel.InsightKpiEnum.JAM) != null);
        KpiInsightPanel jams = panel(activity, InsightsViewModel.InsightKpiEnum.JAM);
        assertEquals(List.of("Feeder=1"), labels(jams.getViewModel()));

        // The month button of the panel's period picker.
        jams.findViewById(R.id.button_month).performClick();

        // The month adds Paper path, whose 9 puts it ahead of Feeder.
        waitUntil("the month", () -> jams.getViewModel().getInsightModels().size() == 2);
        assertEquals(List.of("Paper path=9", "Feeder=1"), labels(jams.getViewModel()));
    }

    @Test
    public void aPeriodEventOfTheFailuresReloadsOnlyTheFailures() throws Exception {
        // The 40-day-old events fall outside the week, so they appear only in a panel whose range
        // reaches back that far.
        PerformanceTrackingDrilldownActivity activity = open(events(
                event("SN-1", "jam", TODAY.minusDays(1), "Feeder", 1),
                event("SN-1", "failure", TODAY.minusDays(1), "Blanket", 1),
                event("SN-1", "jam", TODAY.minusDays(40), "Old jam", 9),
                event("SN-1", "failure", TODAY.minusDays(40), "Old failure", 9)), false);
        waitUntil("both panels", () -> panels(activity).size() == 2);

        // The range runs from the start of the day 60 days ago in the system zone to now.
        Date from = Date.from(TODAY.minusDays(60).atStartOfDay(ZoneId.systemDefault()).toInstant());
        new KpiInsightPanelDateSelectedEvent(InsightsViewModel.InsightKpiEnum.FAILURE, from, new Date()).selfPost();

        KpiInsightPanel failures = panel(activity, InsightsViewModel.InsightKpiEnum.FAILURE);
        // Failures gain the 40-day-old failure and hold two reasons; jams, not named by the event,
        // keep only Feeder.
        waitUntil("the failures of 60 days", () -> failures.getViewModel().getInsightModels().size() == 2);
        assertEquals(List.of("Feeder=1"), labels(panel(activity, InsightsViewModel.InsightKpiEnum.JAM).getViewModel()));
    }

    @Test
    public void webPressesAskForFailuresOnly() throws Exception {
        // A jam exists, yet with isWeb set only the failures panel and the web title appear.
        PerformanceTrackingDrilldownActivity activity = open(events(
                event("SN-1", "jam", TODAY.minusDays(1), "Feeder", 1),
                event("SN-1", "failure", TODAY.minusDays(1), "Blanket", 1)), true);

        waitUntil("the failures panel", () -> panel(activity, InsightsViewModel.InsightKpiEnum.FAILURE) != null);
        AnalyzeTestSupport.settle();
        assertEquals(1, panels(activity).size());
        assertEquals(activity.getString(R.string.top_data_screen_summary_title_web),
                AnalyzeTestSupport.textOf(activity.getWindow().getDecorView(), R.id.toolbar_display_title));
    }

    @Test
    public void withNoJamsOrFailuresTheScreenSaysThereIsNoData() throws Exception {
        // The only event is for SN-9, outside the filter, so SN-1 has nothing to show.
        PerformanceTrackingDrilldownActivity activity = open(events(
                event("SN-9", "jam", TODAY.minusDays(1), "Feeder", 1)), false);

        waitUntil("the no-data layer", () -> activity.findViewById(R.id.rl_no_data_container).getVisibility() == View.VISIBLE);
        assertTrue(panels(activity).isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_data_container).getVisibility());
    }

    @Test
    public void aReasonOpensItsCorrectiveActions() throws Exception {
        PerformanceTrackingDrilldownActivity activity = open(events(
                event("SN-1", "failure", TODAY.minusDays(1), "Blanket", 2)), false);
        waitUntil("the failures panel", () -> panel(activity, InsightsViewModel.InsightKpiEnum.FAILURE) != null);
        RecyclerView labels = panel(activity, InsightsViewModel.InsightKpiEnum.FAILURE).findViewById(R.id.labels_list);
        // The label rows are created by the RecyclerView's layout, so their number is awaited
        // before one is clicked.
        waitUntil("the label", () -> labels.getChildCount() == 1);

        labels.getChildAt(0).performClick();
        AnalyzeTestSupport.settle();

        // The click shows the dialog under CorrectiveActionsDialog.TAG, which is how it is found
        // here.
        CorrectiveActionsDialog dialog = (CorrectiveActionsDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(CorrectiveActionsDialog.TAG);
        assertNotNull(dialog);
        View content = dialog.requireView();
        assertEquals("Blanket", AnalyzeTestSupport.textOf(content, R.id.event_name_text_view));
        assertEquals("About Blanket", AnalyzeTestSupport.textOf(content, R.id.event_description_text_view));
        // The corrective action is awaited rather than asserted, since it may show after the name
        // and description.
        waitUntil("the hint", () -> AnalyzeTestSupport.findText(content, "Check Blanket") != null);
    }

    @Test
    public void aPanelIsSharedAsAPicture() throws Exception {
        PerformanceTrackingDrilldownActivity activity = open(events(
                event("SN-1", "jam", TODAY.minusDays(1), "Feeder", 1)), false);
        waitUntil("the jams panel", () -> panel(activity, InsightsViewModel.InsightKpiEnum.JAM) != null);
        KpiInsightPanel jams = panel(activity, InsightsViewModel.InsightKpiEnum.JAM);
        // The panel's title also becomes the shared message's subject.
        assertNotNull(AnalyzeTestSupport.findText(jams, "Top 5 jams"));

        forgetFileProviderRoots();
        jams.findViewById(R.id.panel_share_button).performClick();

        // The click starts a chooser whose EXTRA_INTENT carries the subject and the picture as
        // EXTRA_STREAM.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Top 5 jams", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * FileProvider keeps the folders of the first test's app for the whole run, and every test has
     * its own: forget them, as a new process of the app would not know them.
     */
    private static void forgetFileProviderRoots() throws Exception {
        // sCache is static, so it is read with get(null).
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
