/*
 * Checks the Latex jobs flow under Robolectric: a summary of today's jobs, the completed list it
 * opens, and one job's details with costs. setUp seeds six jobs on LX-1 and LX-2 and selects the
 * Latex unit, whose devices name those printers. The test walks summary, list and details in that
 * order, each screen taken from the one that started it. tearDown stops the backend.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import static com.hp.printosmobile.presentation.modules.jobs.JobsTestSupport.daysAgo;
import static com.hp.printosmobile.presentation.modules.jobs.JobsTestSupport.device;
import static com.hp.printosmobile.presentation.modules.jobs.JobsTestSupport.findText;
import static com.hp.printosmobile.presentation.modules.jobs.JobsTestSupport.settle;
import static com.hp.printosmobile.presentation.modules.jobs.JobsTestSupport.shows;
import static com.hp.printosmobile.presentation.modules.jobs.JobsTestSupport.startedScreen;
import static com.hp.printosmobile.presentation.modules.jobs.JobsTestSupport.textOf;
import static com.hp.printosmobile.presentation.modules.jobs.JobsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.jobs.JobsTestSupport;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Map;

import backendstandin.Backend;

/**
 * The LF Pro (Latex) jobs as the jobs entry opens them: today's summary of the filter's printers,
 * the completed jobs, and a job's details with its cost.
 */
@RunWith(RobolectricTestRunner.class)
public class LFProJobsTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Today's four non-routine jobs give the summary's counts: all 4, completed 2 (Window
        // decal and Banner), failed 1 (Poster) and canceled 1 (Sample). Only Window decal has
        // costs: a 12.5 total and a price for each of its two inks.
        backend = JobsTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", JobsTestSupport.users(),
                "permissions", JobsTestSupport.permissions(true),
                "lfpro_jobs", "["
                        + job("Window decal", "LX-1", "COMPLETED", daysAgo(0.1), false, "{\"total\": 12.5, \"substrate\": 8.0, \"other\": 1.0,"
                        + " \"currency\": \"USD\", \"inks\": {\"colorsBreakDown\": {\"Cyan\": 1.5, \"Black\": 2.0}}}") + ","
                        + job("Banner", "LX-1", "COMPLETED", daysAgo(0.2), false, null) + ","
                        + job("Poster", "LX-2", "FAILED", daysAgo(0.3), false, null) + ","
                        + job("Sample", "LX-2", "CANCELED", daysAgo(0.4), false, null) + ","
                        // A printer routine (not counted: routines are off) and an older job.
                        + job("Printhead cleaning", "LX-1", "COMPLETED", daysAgo(0.5), true, null) + ","
                        + job("Last week", "LX-1", "COMPLETED", daysAgo(6), false, null) + "]"));
        // LX-1 is named Latex One here, and the details screen shows that name for Window decal.
        JobsTestSupport.selectBusinessUnit(BusinessUnitEnum.LATEX_PRINTER,
                "[" + device("LX-1", "Latex One", "LatexPrinter") + "," + device("LX-2", "Latex Two", "LatexPrinter") + "]");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds one job's JSON. Every job has 2 of 3 copies printed and Vinyl as its substrate.
     * servicing marks a printer routine. The costs block is added only when costs is given, so
     * five of the six jobs have none.
     */
    private static String job(String name, String serial, String result, String end, boolean servicing, String costs) {
        return "{\"jobName\": \"" + name + "\", \"result\": \"" + result + "\", \"device\": {\"serialNumber\": \"" + serial + "\"},"
                + " \"startTime\": \"" + end + "\", \"endTime\": \"" + end + "\", \"requestedCopies\": \"3\", \"printedCopies\": \"2\","
                + " \"substrateName\": \"Vinyl\", \"substrateUsage\": {\"value\": 4.5}, \"substrateSource\": 4,"
                + " \"substrateDimensions\": {\"length\": 3.0, \"width\": 1.5}, \"printMode\": \"10 pass\", \"paperMode\": \"Glossy\","
                + " \"servicing\": " + servicing + ", \"inkUsageByChannel\": \"Cyan(1.25), Black(0.75)\""
                + (costs == null ? "" : ", \"costs\": " + costs) + "}";
    }

    @Test
    public void todaysSummaryThenTheCompletedJobsThenAJobsDetailsWithItsCost() {
        // As MainActivity (here a bare activity) opens the LF Pro jobs for a Latex business unit
        // from a link to today's jobs.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        // The tag picks today's period, so the job from six days ago stays out of the counts.
        LFProJobsActivity.writeTimePeriod(bundle, "lfpro_jobs_share_tag_last_today");
        LFProJobsActivity.startActivity(main, bundle, new ArrayList<>());
        LFProJobsActivity summary = startedScreen(main, LFProJobsActivity.class).get();
        View completedCard = summary.findViewById(R.id.completed_card);
        // Waits until the completed count reads 2. The other cards are asserted only after that,
        // once the summary has loaded.
        waitUntil(summary, "the summary", () -> "2".equals(textOf(completedCard, R.id.value_text_view)));
        assertEquals("all jobs", "4", textOf(summary.findViewById(R.id.all_jobs_card), R.id.value_text_view));
        assertEquals("failed", "1", textOf(summary.findViewById(R.id.failed_card), R.id.value_text_view));
        assertEquals("canceled", "1", textOf(summary.findViewById(R.id.canceled_card), R.id.value_text_view));

        // The completed card opens the completed jobs only: Poster failed, and Printhead cleaning
        // is a routine.
        completedCard.performClick();
        LFProJobsListActivity list = startedScreen(summary, LFProJobsListActivity.class).get();
        waitUntil(list, "the completed jobs", () -> shows(list, "Window decal") && shows(list, "Banner"));
        assertFalse("not completed", shows(list, "Poster"));
        assertFalse("a printer routine", shows(list, "Printhead cleaning"));

        View item = findText(list.getWindow().getDecorView(), "Window decal");
        // The row's item_container takes the click, found by climbing the parents of the name's
        // text view.
        while (item.getId() != R.id.item_container) {
            item = (View) item.getParent();
        }
        item.performClick();
        LFProJobsDetailsActivity details = startedScreen(list, LFProJobsDetailsActivity.class).get();
        settle();
        // The toolbar title is expected to be empty while the job's name appears in the screen's
        // own text view.
        assertTrue("the toolbar shows only the screen's title", TextUtils.isEmpty(details.getSupportActionBar().getTitle()));
        View screen = details.getWindow().getDecorView();
        assertEquals("Window decal", textOf(screen, R.id.jobs_name_text_view));
        assertEquals("Latex One", textOf(screen, R.id.printer_name_text_view));
        // Built from printedCopies 2 and requestedCopies 3.
        assertEquals("2 of 3 copies", textOf(screen, R.id.requested_copies_text_view));
        assertEquals("Vinyl", textOf(screen, R.id.substrate_text_view));
        // Only the start is checked, so the assertion holds however the currency follows 12.5.
        assertTrue("the cost", textOf(screen, R.id.total_value_text_view).startsWith("12.5"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.cost_description_card).getVisibility());
        // Both channels in inkUsageByChannel, Cyan and Black, have a price in colorsBreakDown, and
        // the warning icon is expected to stay hidden.
        assertEquals("all inks priced", View.GONE, details.findViewById(R.id.ink_cost_warning_icon).getVisibility());
    }
}
