/*
 * Checks the Scitex jobs flow under Robolectric: the two-week summary, the full list it opens, and
 * one job's details. setUp seeds seven jobs and selects the Scitex unit with presses SX-1 and
 * SX-2. The 30-day-old job and the SX-9 job must not count. Screens are taken in launch order with
 * startedScreen, and tearDown stops the backend.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex;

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

import java.util.Map;

import backendstandin.Backend;

/**
 * The Scitex jobs as the jobs entry opens them: the last two weeks' summary by job size, all the
 * jobs, and a job's details.
 */
@RunWith(RobolectricTestRunner.class)
public class ScitexJobsTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Five jobs count, with areas of 1000, 3000, 7000, 12000 and 1500 m², which sum to the
        // 24,500 the summary shows.
        backend = JobsTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", JobsTestSupport.users(),
                "permissions", JobsTestSupport.permissions(false),
                "scitex_jobs", "["
                        + job("Boxes small", "SX-1", daysAgo(1), 1000, 40) + ","
                        + job("Boxes medium", "SX-1", daysAgo(2), 3000, 120) + ","
                        + job("Display", "SX-2", daysAgo(3), 7000, 300) + ","
                        + job("Signage run", "SX-2", daysAgo(4), 12000, 500) + ","
                        + job("Labels", "SX-1", daysAgo(5), 1500, 60) + ","
                        // Older than two weeks, and on a press that is not in the filter.
                        + job("Old job", "SX-1", daysAgo(30), 900, 10) + ","
                        + job("Elsewhere", "SX-9", daysAgo(1), 900, 10) + "]"));
        // SX-1 is named Scitex One, which the details screen shows for Boxes small.
        JobsTestSupport.selectBusinessUnit(BusinessUnitEnum.SCITEX_PRESS,
                "[" + device("SX-1", "Scitex One", "ScitexPress") + "," + device("SX-2", "Scitex Two", "ScitexPress") + "]");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds one job's JSON from its area. The linear meters are half the area, for example 500.0
     * for 1000 m², and loaded boards equal printed boards.
     */
    private static String job(String name, String serial, String end, double sqm, int boards) {
        return "{\"jobName\": \"" + name + "\", \"machineSN\": \"" + serial + "\", \"jobStart\": \"" + end + "\","
                + " \"jobEnd\": \"" + end + "\", \"jobPrintDuration\": 95, \"totalSQM\": " + sqm + ","
                + " \"totalLinearMeter\": " + (sqm / 2) + ", \"printedBoards\": " + boards + ", \"loadedBoards\": " + boards + ","
                + " \"ejectedBoards\": 0, \"printRuns\": 1, \"substrateWidth\": 2.0, \"substrateLength\": 3.0,"
                + " \"totalInk\": 3.5, \"totalCyan\": 1.0, \"totalBlack\": 2.5, \"totalBA\": 0.2, \"fluteList\": \"B\"}";
    }

    @Test
    public void theSummaryBySizeThenAllTheJobsThenAJobsDetails() {
        // As MainActivity (here a bare activity) opens the jobs for a Scitex business unit.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // The bare activity is the caller, and startedScreen picks up the screen it launched.
        ScitexJobsActivity.startJobsActivity(main);
        ScitexJobsActivity summary = startedScreen(main, ScitexJobsActivity.class).get();
        // Waits for a total of 5: the seven seeded jobs less the 30-day-old one and the SX-9 one.
        waitUntil(summary, "the summary", () -> "5".equals(textOf(summary.getWindow().getDecorView(), R.id.total_jobs_value)));
        assertTrue("the area", textOf(summary.getWindow().getDecorView(), R.id.meter_square_text_view).contains("24,500"));
        // Two of the five jobs are under 2,500 m² (1000 and 1500), so 2/5 = 40%.
        assertEquals("jobs under 2,500 m²", "40%",
                textOf(summary.findViewById(R.id.segment_1_card), R.id.segment_percentage));
        // Only Signage run reaches 10,000 m², at 12000, so 1/5 = 20%.
        assertEquals("jobs of 10,000 m² and more", "20%",
                textOf(summary.findViewById(R.id.segment_4_card), R.id.segment_percentage));

        // The total card opens the list of all five counted jobs.
        summary.findViewById(R.id.total_card).performClick();
        ScitexJobsListActivity list = startedScreen(summary, ScitexJobsListActivity.class).get();
        waitUntil(list, "the jobs", () -> shows(list, "Boxes small") && shows(list, "Boxes medium"));
        assertFalse("older than two weeks", shows(list, "Old job"));

        View item = findText(list.getWindow().getDecorView(), "Boxes small");
        // The walk climbs from the job name's text view to the row's item_container, which is the
        // view that takes the click.
        while (item.getId() != R.id.item_container) {
            item = (View) item.getParent();
        }
        item.performClick();
        SctiexJobsDetailsActivity details = startedScreen(list, SctiexJobsDetailsActivity.class).get();
        settle();
        View screen = details.getWindow().getDecorView();
        assertEquals("Boxes small", textOf(screen, R.id.jobs_name_text_view));
        assertTrue("the press", textOf(screen, R.id.printed_on_text_view).contains("Scitex One"));
        // Either Black or K is accepted as the ink's label. On failure the message carries every
        // text the screen shows.
        assertTrue("the inks: " + JobsTestSupport.shownTexts(details), shows(details, "Black") || shows(details, "K"));
    }
}
