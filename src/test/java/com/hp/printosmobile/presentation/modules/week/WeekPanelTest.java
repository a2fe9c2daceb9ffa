/*
 * Drives the weekly panel of the analyze tab on Robolectric against backend data made of scored
 * weeks and KPI metadata. Each test signs in with its own weeks, selects a business unit with its
 * presses, shows the analyze fragment and waits until the panel has a view model before touching
 * it. Clicks that ask another screen to open are seen through the Heard subscriber on the default
 * EventBus. Heard is registered only after loading, so events raised while the panel is being
 * shown are not counted. Text switchers and list rows are read after settle, so that work posted
 * by a click has already run.
 */
package com.hp.printosmobile.presentation.modules.week;

import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.explanationItem;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.find;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.kpiMetadata;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.scorable;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.week;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.device;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.files;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.settle;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport;
import com.hp.printosmobile.presentation.modules.pspanalyze.PSPAnalyzeFragment;
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendPanel;
import com.hp.printosmobile.presentation.modules.week.events.KpiSelectedEvent;
import com.hp.printosmobile.presentation.modules.week.events.StatusWarningIndicatorClickedEvent;
import com.hp.printosmobile.presentation.modules.week.events.WeekPanelSelectedEvent;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KPIExplanationView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backendstandin.Backend;

/**
 * The weekly performance panel of the analyze tab: moving between the weeks, the KPI tabs with
 * their explanation and what they open, and the deep dive of a KPI grouping.
 */
@RunWith(RobolectricTestRunner.class)
public class WeekPanelTest {

    /**
     * A new folder for each test holds the backend's data files.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;
    /**
     * JUnit makes a new test instance for each test, so the recorded events start empty every
     * time.
     */
    private final Heard heard = new Heard();

    /** Weeks 47, 48 and 49 of 2026 (weeks from Sunday, as the device's calendar counts them). */
    private static final LocalDate WEEK_47 = LocalDate.of(2026, 11, 16);
    /**
     * Each constant is seven days after the one before, so the three weeks follow each other and
     * week 49 is the latest.
     */
    private static final LocalDate WEEK_48 = LocalDate.of(2026, 11, 23);
    private static final LocalDate WEEK_49 = LocalDate.of(2026, 11, 30);

    /** What the panel asks MainActivity to open. */
    public static class Heard {
        /**
         * Names of the KPIs whose breakdown was requested, in click order.
         */
        final List<String> kpis = new ArrayList<>();
        /**
         * How many times the overall week breakdown was requested.
         */
        int overall;

        @Subscribe
        public void onKpi(KpiSelectedEvent event) {
            // Records only the KPI's name, which the assertion compares.
            kpis.add(event.getKpiName());
        }

        @Subscribe
        public void onWeek(WeekPanelSelectedEvent event) {
            overall++;
        }

        /**
         * Each warning event is kept whole so its press statuses can be read.
         */
        final List<StatusWarningIndicatorClickedEvent> warnings = new ArrayList<>();

        @Subscribe
        public void onWarning(StatusWarningIndicatorClickedEvent event) {
            warnings.add(event);
        }
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(heard);
        backend.stop();
    }

    /**
     * SN-1 scores 60, 70 and 80 in weeks 47 to 49, with a Print volume score of 20, 25 and 30.
     * Only week 49 adds Availability, scored 25 with state POOR. The metadata gives Print volume
     * 40 and Availability 30 as their totals.
     */
    private WeekPanel showIndigoWeeks() throws Exception {
        backend = AnalyzeTestSupport.signIn(dataDir.getRoot().toPath(), files(
                "weeks", "[" + week("SN-1", WEEK_47, 60, "AVERAGE", scorable("Print volume", 20, 9000, "AVERAGE")) + ","
                        + week("SN-1", WEEK_48, 70, "GOOD", scorable("Print volume", 25, 10000, "GOOD")) + ","
                        + week("SN-1", WEEK_49, 80, "GREAT",
                        scorable("Print volume", 30, 12000, "GREAT", explanationItem("Impressions", "Printed", 12000)),
                        scorable("Availability", 25, 80, "POOR", explanationItem("Up time", "Hours", 100))) + "]",
                "kpi_metadata", "[" + kpiMetadata("IndigoPress", "Print volume", 40, "Availability", 30) + "]"));
        PSPAnalyzeFragment fragment = AnalyzeTabs.showPspAnalyze(AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS,
                "[" + device("SN-1", "Press One", "IndigoPress", "HP Indigo 12000") + "]"));
        WeekPanel panel = find(fragment.requireView(), WeekPanel.class);
        waitUntil("the weeks", () -> panel.getViewModel() != null);
        settle();
        // Registered only after loading, so that events raised while the panel was shown are not
        // counted.
        EventBus.getDefault().register(heard);
        return panel;
    }

    /** The texts under root (hidden ones marked), for a failure's message. */
    private static String texts(View root) {
        StringBuilder texts = new StringBuilder();
        for (TextView view : AnalyzeTestSupport.viewsOf(root, TextView.class)) {
            // Hidden views are marked, so a failure message shows which texts were not on screen.
            texts.append(view.getText()).append(view.isShown() ? "" : "(hidden)").append(" | ");
        }
        return texts.toString();
    }

    /**
     * Whether the switcher's text (the last set) ends with text. Under the test runtime a
     * TextSwitcher keeps the text it was last given in one of its two children, so both are read.
     */
    private static boolean shows(android.widget.TextSwitcher switcher, String text) {
        for (int i = 0; i < switcher.getChildCount(); i++) {
            // endsWith, because the header puts the week's date range before the week number.
            if (((TextView) switcher.getChildAt(i)).getText().toString().endsWith(text)) {
                return true;
            }
        }
        return false;
    }

    /** The score on the first KPI tab of the shown week. */
    private static String firstKpiScore(WeekPanel panel) {
        settle();
        // The list is settled first, because findViewHolderForAdapterPosition returns null for a
        // position that has no laid-out view holder.
        return ((TextView) panel.kpiList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.kpi_score)).getText().toString();
    }

    @Test
    public void theLatestWeekIsShownAndThePreviousAndNextButtonsMoveBetweenTheWeeks() throws Exception {
        WeekPanel panel = showIndigoWeeks();

        // The latest week opens first: score 80, first KPI 30. There is no newer week, so the next
        // button is invisible.
        assertTrue(shows(panel.weekHeader, ", week 49"));
        assertTrue(shows(panel.weekScoreTextSwitcher, "80"));
        assertEquals("30", firstKpiScore(panel));
        assertEquals("Week 48", panel.previousWeekButton.getText().toString());
        assertEquals(View.VISIBLE, panel.previousWeekButton.getVisibility());
        assertEquals(View.INVISIBLE, panel.nextWeekButton.getVisibility());

        // Going back to week 48 makes both buttons visible, each named after its neighbouring
        // week.
        panel.previousWeekButton.performClick();
        settle();
        // The week's days and its number in the year.
        assertTrue(shows(panel.weekHeader, "Nov 23, 2026 - Nov 29, 2026, week 48"));
        assertTrue(shows(panel.weekScoreTextSwitcher, "70"));
        assertEquals("25", firstKpiScore(panel));
        assertEquals("Week 47", panel.previousWeekButton.getText().toString());
        assertEquals("Week 49", panel.nextWeekButton.getText().toString());
        assertEquals(View.VISIBLE, panel.nextWeekButton.getVisibility());

        // Week 47 is the oldest week, so its previous button is hidden while next points to 48.
        panel.previousWeekButton.performClick();
        settle();
        assertTrue(shows(panel.weekHeader, ", week 47"));
        assertEquals("20", firstKpiScore(panel));
        // The oldest week: nothing before it.
        assertEquals(View.INVISIBLE, panel.previousWeekButton.getVisibility());
        assertEquals("Week 48", panel.nextWeekButton.getText().toString());

        // Moving forward again shows week 48's Print volume score of 25.
        panel.nextWeekButton.performClick();
        settle();
        assertEquals("25", firstKpiScore(panel));
    }

    @Test
    public void kpiTabsShowTheirScoreAndExplanationAndOpenTheBreakdown() throws Exception {
        WeekPanel panel = showIndigoWeeks();
        RecyclerView tabs = panel.kpiList;
        // Two tabs, one for each of week 49's scorables, in the order they were given.
        assertEquals(2, tabs.getAdapter().getItemCount());
        TextView printVolumeScore = tabs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.kpi_score);
        TextView availabilityScore = tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.kpi_score);
        // Print volume is GREAT and Availability is POOR, so their scores take the great and poor
        // colours.
        assertEquals("30", printVolumeScore.getText().toString());
        // Each score in the colour of its state.
        assertEquals(ContextCompat.getColor(panel.getContext(), R.color.score_great), printVolumeScore.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(panel.getContext(), R.color.score_poor), availabilityScore.getCurrentTextColor());

        KPIExplanationView explanation = panel.kpiExplanationView;
        assertTrue(AnalyzeTestSupport.textOf(explanation, R.id.kpi_name_text_view).contains("Print volume"));
        // The denominator is the KPI's total from the metadata, 40 for Print volume, and not a
        // value from the week.
        assertEquals("/40", AnalyzeTestSupport.textOf(explanation, R.id.score_denominator_text_view));

        // Clicking the second tab moves the explanation to Availability, with its total of 30.
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertTrue(AnalyzeTestSupport.textOf(explanation, R.id.kpi_name_text_view).contains("Availability"));
        assertEquals("/30", AnalyzeTestSupport.textOf(explanation, R.id.score_denominator_text_view));
        // Its explanation: the item's property.
        assertTrue(texts(explanation), AnalyzeTestSupport.findText(explanation, "Hours") != null);

        // The KPI's breakdown, and the week score's overall breakdown, as MainActivity opens them.
        explanation.findViewById(R.id.properties_explanation_button).performClick();
        // Clicking the week score raises the overall week event, counted once.
        panel.weekScoreTextSwitcher.performClick();
        settle();
        // The explanation button asked only for the selected KPI's breakdown, Availability.
        assertEquals(List.of("Availability"), heard.kpis);
        assertEquals(1, heard.overall);
    }

    @Test
    public void theC500GroupingOfScitexShowsItsKpisInTheDeepDive() throws Exception {
        // One Scitex week with three KPIs: Print volume, Production and Availability C500.
        backend = AnalyzeTestSupport.signIn(dataDir.getRoot().toPath(), files(
                "weeks", "[" + week("SC-1", WEEK_49, 70, "GOOD", scorable("Print volume", 30, 5000, "GOOD"),
                        scorable("Production", 20, 400, "GREAT"), scorable("Availability C500", 15, 70, "AVERAGE")) + "]",
                "kpi_metadata", "[" + kpiMetadata("ScitexPress", "Print volume", 40, "Production", 30, "Availability C500", 30) + "]"));
        PSPAnalyzeFragment fragment = AnalyzeTabs.showPspAnalyze(AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.SCITEX_PRESS,
                "[" + device("SC-1", "Scitex One", "ScitexPress", "CX200A") + "]"));
        WeekPanel panel = find(fragment.requireView(), WeekPanel.class);
        DeepDivePanel deepDive = find(fragment.requireView(), DeepDivePanel.class);
        ScitexYearlyTrendPanel yearlyTrend = find(fragment.requireView(), ScitexYearlyTrendPanel.class);
        waitUntil("the weeks", () -> panel.getViewModel() != null);
        settle();

        // All presses first: one KPI tab, no deep dive.
        assertEquals(View.VISIBLE, panel.segmentedControl.getVisibility());
        // The segmented control is shown for this Scitex press.
        assertEquals(1, panel.kpiList.getAdapter().getItemCount());
        assertEquals(View.GONE, deepDive.getVisibility());
        assertEquals(View.GONE, yearlyTrend.getVisibility());

        // Picking the second segment shows that grouping: two KPI tabs, the deep dive and the
        // yearly trend.
        panel.segmentList.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertEquals(2, panel.kpiList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, deepDive.getVisibility());
        assertEquals(View.VISIBLE, yearlyTrend.getVisibility());
        // One explanation view per KPI in the grouping, with Production first.
        assertEquals(2, AnalyzeTestSupport.viewsOf(deepDive, KPIExplanationView.class).size());
        assertEquals("Production", deepDive.getViewModel().get(0).getName());
    }

    @Test
    public void aPressWithNoWeeksYetShowsTheEmptyCardAndItsShareButtonStaysUsable() throws Exception {
        // No weeks at all for the press, with only Print volume in the metadata.
        backend = AnalyzeTestSupport.signIn(dataDir.getRoot().toPath(), files(
                "weeks", "[]",
                "kpi_metadata", "[" + kpiMetadata("IndigoPress", "Print volume", 40) + "]"));
        PSPAnalyzeFragment fragment = AnalyzeTabs.showPspAnalyze(AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS,
                "[" + device("SN-1", "Press One", "IndigoPress", "HP Indigo 12000") + "]"));
        WeekPanel panel = find(fragment.requireView(), WeekPanel.class);
        waitUntil("the weeks", () -> panel.getViewModel() != null);
        settle();
        // The empty card's text is looked up across all texts, and on failure the message lists
        // what the panel shows.
        assertTrue(texts(panel), AnalyzeTestSupport.findText(panel, "No information to display") != null);
        assertEquals(View.VISIBLE, panel.weekPanelShareButton.getVisibility());

        // As MainActivity shares the panel once its share button was tapped.
        panel.sharePanel();
        // sharePanel is called directly, as the main screen does; the share button still being
        // enabled afterwards shows sharing an empty panel does not disable it.
        settle();
        assertTrue(panel.weekPanelShareButton.isEnabled());
    }

    @Test
    public void aPressWhoseWeekIsNotReadyRaisesTheWarningThatListsItFirst() throws Exception {
        // Both presses have a week 49. SN-1 is Ready, and SN-2 is NotReady with a ready date. The
        // status fields are put into the JSON the week helper builds by replacing its scorables
        // key.
        backend = AnalyzeTestSupport.signIn(dataDir.getRoot().toPath(), files(
                "weeks", "[" + week("SN-1", WEEK_49, 70, "GOOD", scorable("Print volume", 30, 5000, "GOOD")).replace("\"scorables\"",
                        "\"status\": \"Ready\", \"scorables\"") + ","
                        + week("SN-2", WEEK_49, 50, "GOOD", scorable("Print volume", 20, 3000, "GOOD")).replace("\"scorables\"",
                        "\"status\": \"NotReady\", \"readyDate\": \"2026-12-08T10:00:00.000+0000\", \"scorables\"") + "]",
                "kpi_metadata", "[" + kpiMetadata("IndigoPress", "Print volume", 40) + "]",
                "mobile_version", "[{\"configuration\": {\"weekIncrementalFeatureEnabled\": true}}]"));
        // The incremental weekly report: presses whose data is not complete yet are named.
        StartTestSupport.runVersionCheck();
        // Runs after the version check, so the incremental weekly report setting is already in
        // place when the panel loads.
        PSPAnalyzeFragment fragment = AnalyzeTabs.showPspAnalyze(AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS,
                "[" + device("SN-1", "Press One", "IndigoPress", "HP Indigo 12000") + "," + device("SN-2", "Press Two", "IndigoPress", "HP Indigo 12000") + "]"));
        WeekPanel panel = find(fragment.requireView(), WeekPanel.class);
        waitUntil("the weeks", () -> panel.getViewModel() != null);
        settle();
        // Registered after loading, so only the warning click is recorded.
        EventBus.getDefault().register(heard);

        // The warning sign shows when one press's week is not ready.
        assertEquals(View.VISIBLE, panel.warningSign.getVisibility());
        panel.warningSign.performClick();
        settle();
        assertEquals(1, heard.warnings.size());
        List<WeekViewModel.WeekPressStatus> presses = heard.warnings.get(0).getWeekPressStatuses();
        // The not-ready press is listed first in the event, ahead of the ready one, although SN-2
        // comes second in both the weeks and the devices.
        assertEquals("Press Two", presses.get(0).getPressName());
        assertEquals(WeekViewModel.WeekPressStatus.WeeklyPressStatusEnum.NOT_READY, presses.get(0).getWeeklyPressStatusEnum());
        assertEquals(WeekViewModel.WeekPressStatus.WeeklyPressStatusEnum.READY, presses.get(1).getWeeklyPressStatusEnum());
    }
}
