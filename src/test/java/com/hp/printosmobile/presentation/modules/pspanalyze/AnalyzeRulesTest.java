/*
 * Unit-level checks of the analyze screens' rules, run under Robolectric for resources and the
 * application context. The panel and grouping tests select a business unit through a helper,
 * passing press JSON built by press(). That selection lives in a shared singleton, so tearDown
 * clears it after each test. The other tests build view models by hand (year-to-date values,
 * weeks, press statuses, histogram days) and call static helpers and comparators directly. Their
 * assertions cover concrete results, including null, empty and unmatched inputs.
 */
package com.hp.printosmobile.presentation.modules.pspanalyze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.kpiview.KPIScoreStateEnum;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProAnalyzeFragment;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.printvolumetrend.PrintVolumeTrendPanel;
import com.hp.printosmobile.presentation.modules.printvolumetrend.PrintVolumeTrendViewModel;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.presentation.modules.week.WeekViewModel;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KpiExplanationEnum;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.YearToDateGrowthUtils;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.YearToDateViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The rules the analyze tabs rest on: which panels a business unit has, the year-to-date current
 * point and growth, the weeks' order and press statuses, KPI score states and groupings, the LF
 * picker's resolutions and graph tags, and the print volume trend's weeks.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyzeRulesTest {

    /**
     * The application context Robolectric provides; the KPI name lookups take it.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() {
        // The selected business unit is held by a singleton; clearing it keeps one test's presses
        // from shaping the next test's panel and grouping lists.
        BusinessUnitManager.getInstance().clearBusinessUnit();
    }

    /**
     * Builds one device JSON object. The serial doubles as the id suffix and the device name, and
     * every press shares one organization and one site. Model and series vary per call so each
     * test can drive a different panel or grouping outcome.
     */
    private static String press(String serial, String businessUnit, String model, String series) {
        return "{\"deviceId\": \"id-" + serial + "\", \"serialNumber\": \"" + serial + "\", \"deviceName\": \"" + serial
                + "\", \"businessUnit\": \"" + businessUnit + "\", \"organizationId\": \"org-1\", \"pressModel\": \"" + model + "\","
                + " \"series\": \"" + series + "\", \"site\": {\"siteId\": \"site-1\", \"siteName\": \"Main site\"}}";
    }

    @Test
    public void eachBusinessUnitHasItsPanelsInOrder() throws Exception {
        // With no business unit selected, the list is empty rather than an error.
        assertTrue("no unit, no panels", PSPAnalyzeFragment.getPanelList().isEmpty());

        AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS, "[" + press("SN-1", "IndigoPress", "HP Indigo 12000", "4") + ","
                + press("SN-2", "IndigoPress", "HP Indigo 3050", "2") + "]");
        // Two presses of different series give the full list; equals compares element by element,
        // so the order is part of the rule.
        assertEquals(Arrays.asList(Panel.PRINTED_JOBS, Panel.CLICKS_REPORT, Panel.PERFORMANCE_TRACKING_PANEL, Panel.PERFORMANCE,
                Panel.DEEP_DIVE, Panel.YEAR_TO_DATE, Panel.PRINT_VOLUME_TREND), PSPAnalyzeFragment.getPanelList());

        // Series 2 presses report no jobs.
        AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS, "[" + press("SN-2", "IndigoPress", "HP Indigo 3050", "2") + "]");
        // Selecting again replaces the previous presses; only the absence of printed jobs is
        // checked here, not the rest of the order.
        assertFalse(PSPAnalyzeFragment.getPanelList().contains(Panel.PRINTED_JOBS));

        AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.SCITEX_PRESS, "[" + press("SC-1", "ScitexPress", "FB10000", "") + "]");
        assertEquals(Arrays.asList(Panel.PRINTED_JOBS, Panel.CONSUMABLES_REPORT, Panel.PERFORMANCE, Panel.DEEP_DIVE, Panel.YEARLY_TREND,
                Panel.YEAR_TO_DATE), PSPAnalyzeFragment.getPanelList());

        // Both units get the same three panels; each press's business unit string is taken from
        // the enum's getName().
        for (BusinessUnitEnum unit : new BusinessUnitEnum[]{BusinessUnitEnum.IHPS_PRESS, BusinessUnitEnum.SCODIX}) {
            AnalyzeTestSupport.selectBusinessUnit(unit, "[" + press("X-1", unit.getName(), "Any", "") + "]");
            assertEquals(Arrays.asList(Panel.PERFORMANCE, Panel.DEEP_DIVE, Panel.YEAR_TO_DATE), PSPAnalyzeFragment.getPanelList());
        }
        AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.LATEX_PRINTER, "[" + press("LX-1", "LatexPrinter", "HP Latex 800", "") + "]");
        assertTrue("the LF tab is another tab", PSPAnalyzeFragment.getPanelList().isEmpty());
    }

    /**
     * Each argument is a pair of current-year and previous-year values, and the resolution index
     * is its 1-based position, so the third pair gets 3.0. A null current value marks a point this
     * year has not reached.
     */
    private static YearToDateViewModel ytd(Double[]... currentAndPrevious) {
        List<YearToDateViewModel.Value> values = new ArrayList<>();
        for (int i = 0; i < currentAndPrevious.length; i++) {
            values.add(new YearToDateViewModel.Value(currentAndPrevious[i][0], currentAndPrevious[i][1], (double) i + 1));
        }
        YearToDateViewModel model = new YearToDateViewModel();
        model.setData(new YearToDateViewModel.Data(values, "Impressions"));
        return model;
    }

    @Test
    public void theYearToDatePointIsTheLastWithAValueThisYearAndItsGrowthIsAgainstLastYear() {
        // The third point has no current-year value, so the last point with one is the second,
        // with a current value of 250.
        YearToDateViewModel partYear = ytd(new Double[]{100.0, 80.0}, new Double[]{250.0, 200.0}, new Double[]{null, 300.0});
        assertEquals(250.0, YearToDateGrowthUtils.getCurrentPoint(partYear).getCurrentYear(), 0.001);
        YearToDateViewModel fullYear = ytd(new Double[]{100.0, 80.0}, new Double[]{250.0, 200.0});
        // With every point filled the last is current, at resolution index 2.
        assertEquals(2.0, YearToDateGrowthUtils.getCurrentPoint(fullYear).getResolutionIndex(), 0.001);
        // An empty model and a null model both give null, so callers must check for it.
        assertNull(YearToDateGrowthUtils.getCurrentPoint(new YearToDateViewModel()));
        assertNull(YearToDateGrowthUtils.getCurrentPoint(null));

        // Growth is (current - previous) / previous * 100: (250 - 200) / 200 * 100 = 25, and (100
        // - 200) / 200 * 100 = -50.
        assertEquals(25.0, YearToDateGrowthUtils.getChangePercentage(250.0, 200.0), 0.001);
        assertEquals(-50.0, YearToDateGrowthUtils.getChangePercentage(100.0, 200.0), 0.001);
        // Nothing last year: all growth, or none.
        assertEquals(100.0, YearToDateGrowthUtils.getChangePercentage(10.0, 0.0), 0.001);
        assertEquals(0.0, YearToDateGrowthUtils.getChangePercentage(0.0, 0.0), 0.001);
    }

    /**
     * Midnight of the day in the JVM's default zone; every date in these tests goes through this,
     * so expected map keys match exactly.
     */
    private static Date date(LocalDate day) {
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /**
     * Builds a press status whose state is parsed from the raw string by the enum's from().
     */
    private static WeekViewModel.WeekPressStatus status(String name, String status) {
        WeekViewModel.WeekPressStatus pressStatus = new WeekViewModel.WeekPressStatus();
        pressStatus.setPressName(name);
        pressStatus.setWeeklyPressStatusEnum(WeekViewModel.WeekPressStatus.WeeklyPressStatusEnum.from(status));
        return pressStatus;
    }

    @Test
    public void weeksGoOldestFirstAndPressesNotReadyFirst() {
        WeekViewModel later = new WeekViewModel();
        later.setFromDate(date(LocalDate.of(2026, 11, 30)));
        WeekViewModel earlier = new WeekViewModel();
        earlier.setFromDate(date(LocalDate.of(2026, 11, 23)));
        WeekViewModel undated = new WeekViewModel();
        List<WeekViewModel> weeks = new ArrayList<>(Arrays.asList(later, undated, earlier));
        // The week with no start date sorts before both dated weeks, then start dates ascend.
        Collections.sort(weeks, WeekViewModel.DATE_COMPARATOR);
        assertEquals(Arrays.asList(undated, earlier, later), weeks);

        // Parsing ignores case, so "ready" gives READY, and null gives UNKNOWN.
        assertSame(WeekViewModel.WeekPressStatus.WeeklyPressStatusEnum.READY, WeekViewModel.WeekPressStatus.WeeklyPressStatusEnum.from("ready"));
        assertSame(WeekViewModel.WeekPressStatus.WeeklyPressStatusEnum.NOT_READY, WeekViewModel.WeekPressStatus.WeeklyPressStatusEnum.from("NotReady"));
        assertSame(WeekViewModel.WeekPressStatus.WeeklyPressStatusEnum.UNKNOWN, WeekViewModel.WeekPressStatus.WeeklyPressStatusEnum.from(null));
        List<WeekViewModel.WeekPressStatus> presses = new ArrayList<>(Arrays.asList(status("b press", "Ready"),
                status("C press", "NotReady"), status("A press", "Ready")));
        // The not-ready press comes first, then the ready presses ordered by name.
        Collections.sort(presses, WeekViewModel.WeekPressStatus.weekPressStatusComparator);
        assertEquals("C press", presses.get(0).getPressName());
        assertEquals("A press", presses.get(1).getPressName());
        assertEquals("b press", presses.get(2).getPressName());
    }

    @Test
    public void kpiScoreStatesAndKpisAreReadFromTheirNames() {
        // Lookup ignores case; a name that matches no state, like "excellent", falls back to
        // EMPTY, and so does null.
        assertSame(KPIScoreStateEnum.GREAT, KPIScoreStateEnum.from("great"));
        assertSame(KPIScoreStateEnum.BELOW_AVERAGE, KPIScoreStateEnum.from("Below average"));
        assertSame(KPIScoreStateEnum.EMPTY, KPIScoreStateEnum.from("excellent"));
        assertSame(KPIScoreStateEnum.EMPTY, KPIScoreStateEnum.from(null));
        assertEquals(R.color.score_poor, KPIScoreStateEnum.POOR.getColorId());

        // One name, a KPI per business unit.
        assertSame(KpiExplanationEnum.AVAILABILITY, KpiExplanationEnum.from(context, "availability", BusinessUnitEnum.INDIGO_PRESS));
        // The same name resolves to a different constant per business unit, ignoring case, and to
        // UNKNOWN for a unit with no match.
        assertSame(KpiExplanationEnum.AVAILABILITY_SCITEX, KpiExplanationEnum.from(context, "Availability", BusinessUnitEnum.SCITEX_PRESS));
        assertSame(KpiExplanationEnum.UNKNOWN, KpiExplanationEnum.from(context, "Availability", BusinessUnitEnum.LATEX_PRINTER));
        // The resolved KPI also carries its grouping; this one belongs to C500.
        assertSame(KpiExplanationEnum.Grouping.C500, KpiExplanationEnum.from(context, "Production", BusinessUnitEnum.SCITEX_PRESS).getGrouping());
    }

    @Test
    public void theC500GroupingIsOfferedOnlyForScitexWithC500Presses() throws Exception {
        AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.SCITEX_PRESS, "[" + press("SC-1", "ScitexPress", "FB10000", "") + "]");
        // With the first press alone only DEFAULT is offered; the list follows the presses of the
        // selected unit.
        assertEquals(Arrays.asList(KpiExplanationEnum.Grouping.DEFAULT), KpiExplanationEnum.Grouping.getGroupingList());

        AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.SCITEX_PRESS, "[" + press("SC-1", "ScitexPress", "FB10000", "") + ","
                + press("SC-5", "ScitexPress", "CX200A", "") + "]");
        // Adding the press of the second model adds C500 after DEFAULT.
        assertEquals(Arrays.asList(KpiExplanationEnum.Grouping.DEFAULT, KpiExplanationEnum.Grouping.C500),
                KpiExplanationEnum.Grouping.getGroupingList());
        // C500 has a deep dive and DEFAULT does not.
        assertTrue(KpiExplanationEnum.Grouping.C500.hasDeepDive());
        assertFalse(KpiExplanationEnum.Grouping.DEFAULT.hasDeepDive());
    }

    @Test
    public void theLfPickerAndGraphTagsMapToTheirResolutionsAndPanels() {
        // Each picker entry maps to the graph resolution it requests: the month entry shows days.
        assertEquals("Day", LFProAnalyzeFragment.Resolution.MONTH.getResolution());
        // from() maps the other way, ignoring case: a week resolution belongs to the six-month
        // entry and a month resolution to the year entry, while null or an unmatched name falls
        // back to MONTH.
        assertSame(LFProAnalyzeFragment.Resolution.SIX_MONTHS, LFProAnalyzeFragment.Resolution.from("week"));
        assertSame(LFProAnalyzeFragment.Resolution.YEAR, LFProAnalyzeFragment.Resolution.from("Month"));
        assertSame(LFProAnalyzeFragment.Resolution.MONTH, LFProAnalyzeFragment.Resolution.from(null));
        assertSame(LFProAnalyzeFragment.Resolution.MONTH, LFProAnalyzeFragment.Resolution.from("Quarter"));

        // Graph tags are matched ignoring case; a tag with no match gives UNKNOWN.
        assertSame(LFProAnalyzeFragment.AnalyzeGraphsEnum.AVAILABILITY, LFProAnalyzeFragment.AnalyzeGraphsEnum.getEnum("uptimegraph"));
        assertSame(LFProAnalyzeFragment.AnalyzeGraphsEnum.TOP_5_SUBSTRATES, LFProAnalyzeFragment.AnalyzeGraphsEnum.getEnum("TopSubstratesGraph"));
        assertSame(LFProAnalyzeFragment.AnalyzeGraphsEnum.UNKNOWN, LFProAnalyzeFragment.AnalyzeGraphsEnum.getEnum("JobsGraph"));
    }

    /**
     * One histogram day at local midnight with its actual count; the target is left unset.
     */
    private static TodayHistogramViewModel.TodayHistogramItem day(LocalDate date, int actual) {
        TodayHistogramViewModel.TodayHistogramItem item = new TodayHistogramViewModel.TodayHistogramItem();
        item.setDate(date(date));
        item.setActual(actual);
        return item;
    }

    @Test
    public void thePrintVolumeTrendSumsItsDaysPerWeekFromTheFirstDayOfTheWeek() {
        PrintVolumeTrendViewModel trend = new PrintVolumeTrendViewModel();
        // Saturday 28 and Sunday 29 November, Wednesday 2 December 2026.
        trend.setTrendList(Arrays.asList(day(LocalDate.of(2026, 11, 28), 10), day(LocalDate.of(2026, 11, 29), 20),
                day(LocalDate.of(2026, 12, 2), 30), null));

        // Weeks from Sunday (the default): the Saturday alone, then Sunday to Wednesday.
        Map<Date, Integer> fromSunday = PrintVolumeTrendPanel.getWeeklyTotals(trend);
        // Keys are week starts in date order. With Sunday weeks the Saturday falls in the week
        // that began six days earlier, the Sunday opens its own week, and the null entry is
        // skipped.
        assertEquals(Arrays.asList(date(LocalDate.of(2026, 11, 22)), date(LocalDate.of(2026, 11, 29))), new ArrayList<>(fromSunday.keySet()));
        // Totals: the Saturday's 10 alone, then 20 + 30 = 50 for the Sunday and the Wednesday.
        assertEquals(Arrays.asList(10, 50), new ArrayList<>(fromSunday.values()));

        // Weeks from Monday: Saturday and Sunday together.
        trend.setStartOfWeek(java.util.Calendar.MONDAY);
        // The same model is reused with only its start of week changed: the Saturday and Sunday
        // now make 10 + 20 = 30, and the Wednesday's 30 stands alone.
        Map<Date, Integer> fromMonday = PrintVolumeTrendPanel.getWeeklyTotals(trend);
        assertEquals(Arrays.asList(30, 30), new ArrayList<>(fromMonday.values()));
    }
}
