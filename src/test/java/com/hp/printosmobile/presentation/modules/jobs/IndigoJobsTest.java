package com.hp.printosmobile.presentation.modules.jobs;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.ProductionViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Map;

import backendstandin.Backend;

/**
 * The Indigo jobs screens as the menu's jobs entry opens them: the dashboard of the last two weeks,
 * a card's jobs list with its search, and a job's details.
 */
@RunWith(RobolectricTestRunner.class)
public class IndigoJobsTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The four recent jobs give the dashboard's numbers. Only J-2 has more than one attempt
        // and only J-3 more than one failure, so those cards read 1. None of the four is counted
        // as low net printing (the lowest is J-4 at 0.6), so that card reads 0.
        backend = JobsTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", JobsTestSupport.users(),
                "permissions", JobsTestSupport.permissions(false),
                "indigo_jobs", "["
                        + job("J-1", "Brochure A", "SN-1", daysAgo(1), 1, 0, 0.9, "Gloss 150") + ","
                        + job("J-2", "Flyer B", "SN-1", daysAgo(2), 3, 0, 0.8, "Matte 90") + ","
                        + job("J-3", "Poster C", "SN-2", daysAgo(3), 1, 2, 0.85, "Gloss 150") + ","
                        + job("J-4", "Card D", "SN-2", daysAgo(5), 1, 0, 0.6, "Board 300") + ","
                        // Outside the period, and on a press that is not in the filter.
                        + job("J-5", "Old E", "SN-1", daysAgo(40), 1, 0, 0.9, "Gloss 150") + ","
                        + job("J-6", "Elsewhere F", "SN-9", daysAgo(1), 1, 0, 0.9, "Gloss 150") + "]"));
        // Only SN-1 and SN-2 are devices of the unit, so J-6 on SN-9 is left out of every count.
        JobsTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS,
                "[" + device("SN-1", "Press One", "IndigoPress") + "," + device("SN-2", "Press Two", "IndigoPress") + "]");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * jobStartTime and endTime share one value. Every job has 100 copies, 400 impressions and the
     * same two inks, so the tests tell jobs apart by name, press, date, attempts, failures, net
     * printing and substrate.
     */
    private static String job(String id, String name, String serial, String endTime, int attempts, int failures,
                              double netPrinting, String substrate) {
        return "{\"jobId\": \"" + id + "\", \"jobName\": \"" + name + "\", \"serialNumber\": \"" + serial + "\","
                + " \"pressName\": \"\", \"copies\": 100, \"printAttempts\": " + attempts + ", \"impressions\": 400,"
                + " \"sepEPM\": 0, \"failures\": " + failures + ", \"netPrintingTimePercent\": " + netPrinting + ","
                + " \"totalPrintingTime\": 600000, \"totalJobDuration\": 900000, \"jobStartTime\": \"" + endTime + "\","
                + " \"endTime\": \"" + endTime + "\", \"substrateUnitObj\": {\"value\": \"120\", \"unit\": \"sheets\"},"
                + " \"inks\": [{\"color\": \"Cyan\", \"sep\": 250}, {\"color\": \"Black\", \"sep\": 150}],"
                + " \"substrates\": [{\"name\": \"" + substrate + "\"}]}";
    }

    /** The jobs screen as MainActivity.startJobsActivity() opens it for an Indigo business unit. */
    private JobsActivity openJobsScreen() {
        Bundle bundle = new Bundle();
        ProductionViewModel production = new ProductionViewModel();
        // The queue size later appears on the dashboard as "2 jobs".
        production.setJobsInQueue(2);
        // No jobs summary goes into the bundle, so the screen must fetch one; the wait for 4 below
        // shows that the fetch arrived.
        JobsActivity.writeProductionData(bundle, production, new ArrayList<>());
        JobsActivity.updateIsViewOnly(bundle, false);
        JobsActivity.startActivity(PrintOSApplication.getAppContext(), bundle);
        // Passing null takes the started intent from the application, since startActivity was
        // called with the application context.
        JobsActivity jobs = startedScreen(null, JobsActivity.class).get();
        View allJobs = jobs.findViewById(R.id.all_jobs_card);
        // 4 counts J-1 to J-4: J-5 is older than two weeks and J-6 is on an unfiltered press.
        waitUntil("the summary", () -> "4".equals(textOf(allJobs, R.id.value_text_view)));
        return jobs;
    }

    @Test
    public void theDashboardSummarisesTheLastTwoWeeks() {
        JobsActivity jobs = openJobsScreen();
        // An empty action-bar title means the toolbar shows no title of its own.
        assertTrue("the toolbar shows only the screen's title", TextUtils.isEmpty(jobs.getSupportActionBar().getTitle()));

        assertEquals("jobs with more than one attempt", "1", textOf(jobs.findViewById(R.id.attempts_card), R.id.value_text_view));
        assertEquals("jobs failed more than once", "1", textOf(jobs.findViewById(R.id.failure_card), R.id.value_text_view));
        assertEquals("jobs with low net printing time", "0", textOf(jobs.findViewById(R.id.low_net_printing_card), R.id.value_text_view));
        // The chart: a pull to refresh redraws it with the summary already shown.
        jobs.onRefresh();
        waitUntil(jobs, "the chart", () -> shows(jobs, "Jobs vs. impressions (4 jobs)")
                && jobs.findViewById(R.id.graph_container).getVisibility() == View.VISIBLE);
        // The chart's page is read back from the last loadDataWithBaseURL call on the WebView.
        String page = shadowOf((WebView) jobs.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        // The page must contain both "y: 1" and "y: 400".
        assertTrue("one day with two jobs", page.contains("y: 1") && page.contains("y: 400"));
        assertEquals("Last 2 weeks", textOf(jobs.getWindow().getDecorView(), R.id.time_action_sheet_label));
        // The "2 jobs" text comes from setJobsInQueue(2) in openJobsScreen.
        assertTrue("today's queued jobs", shows(jobs, "2 jobs"));

        // A card with no jobs opens nothing.
        jobs.findViewById(R.id.low_net_printing_card).performClick();
        // Lets the click's work finish before checking that no activity was started for a card
        // with zero jobs.
        settle();
        assertNull(shadowOf(jobs).getNextStartedActivity());
    }

    @Test
    public void aCardsJobsAreListedNewestFirstSearchedAndOpenTheirDetails() {
        JobsActivity jobs = openJobsScreen();
        jobs.findViewById(R.id.all_jobs_card).performClick();
        // startedScreen fails the test if the click started a screen other than JobsListActivity.
        JobsListActivity list = startedScreen(jobs, JobsListActivity.class).get();
        waitUntil(list, "the jobs", () -> shows(list, "Brochure A") && shows(list, "Flyer B"));
        // The list's title repeats the card's count of four.
        assertEquals("All jobs (4)", textOf(list.getWindow().getDecorView(), R.id.toolbar_display_title));
        assertFalse("older than the period", shows(list, "Old E"));
        View first = findText(list.getWindow().getDecorView(), "Brochure A");
        View last = findText(list.getWindow().getDecorView(), "Flyer B");
        int[] firstAt = new int[2];
        int[] lastAt = new int[2];
        first.getLocationInWindow(firstAt);
        last.getLocationInWindow(lastAt);
        // Compares the rows' vertical positions in the window: Brochure A, one day old, must sit
        // above Flyer B, two days old.
        assertTrue("newest first", firstAt[1] < lastAt[1]);

        // A search by substrate keeps the jobs printed on it.
        search(list, "gloss");
        // "gloss" keeps J-1 and J-3, both on Gloss 150, so the list shows two jobs and Flyer B on
        // Matte 90 disappears.
        waitUntil(list, "the search", () -> shows(list, "Showing 2 jobs") && !shows(list, "Flyer B"));
        assertTrue(shows(list, "Poster C"));

        // A search that matches nothing says so.
        search(list, "nothing like this");
        waitUntil(list, "no match", () -> shows(list, "No jobs match \"nothing like this\""));

        // Each search() replaces the field's text, so this query starts afresh after the failed
        // one.
        search(list, "brochure");
        waitUntil(list, "one job", () -> shows(list, "Brochure A"));
        View item = findText(list.getWindow().getDecorView(), "Brochure A");
        // Climbs from the name's text to the item_container, the view whose click opens the
        // details.
        while (item.getId() != R.id.item_container) {
            item = (View) item.getParent();
        }
        item.performClick();
        JobsDetailsActivity details = startedScreen(list, JobsDetailsActivity.class).get();
        settle();
        assertEquals("Brochure A", textOf(details.getWindow().getDecorView(), R.id.jobs_name_text_view));
        // The job's own pressName is empty, so "Press One" here is the name of SN-1 from the
        // devices passed to selectBusinessUnit.
        assertEquals("Press One", textOf(details.getWindow().getDecorView(), R.id.device_name_text_view));
        assertNotNull("inks", findText(details.getWindow().getDecorView(), "Cyan"));
        assertNotNull("substrates", findText(details.getWindow().getDecorView(), "Gloss 150"));
        assertEquals("100", textOf(details.getWindow().getDecorView(), R.id.copies_text_view));
    }

    @Test
    public void aRefreshAfterComingBackFetchesTheSummaryRatherThanTheOnePassedIn() {
        // The summary the analyze tab fetched earlier and passes to the screen, now out of date.
        JobsSummaryViewModel.JobSummaryViewModel passed = new JobsSummaryViewModel.JobSummaryViewModel();
        // A value of 9 differs from the backend's 4, so the two waits tell the passed summary
        // apart from a fetched one.
        passed.setValue(9);
        passed.setTotal(9);
        JobsSummaryViewModel summary = new JobsSummaryViewModel();
        summary.setAllJobs(passed);
        summary.setAttempts(passed);
        summary.setFailures(passed);
        summary.setLowNetPrinting(passed);
        Bundle bundle = new Bundle();
        JobsActivity.writeProductionData(bundle, new ProductionViewModel(), new ArrayList<>());
        // Unlike openJobsScreen, this bundle carries a summary, so the screen first shows the
        // passed 9s.
        JobsActivity.updateJobsSummaryData(bundle, summary);
        JobsActivity.updateIsViewOnly(bundle, false);
        JobsActivity.startActivity(PrintOSApplication.getAppContext(), bundle);
        ActivityController<JobsActivity> screen = startedScreen(null, JobsActivity.class);
        JobsActivity jobs = screen.get();
        View allJobs = jobs.findViewById(R.id.all_jobs_card);
        waitUntil(jobs, "the passed summary", () -> "9".equals(textOf(allJobs, R.id.value_text_view)));

        // The user leaves the screen, comes back and pulls to refresh.
        screen.pause().resume();
        jobs.onRefresh();
        waitUntil(jobs, "the fetched summary", () -> "4".equals(textOf(allJobs, R.id.value_text_view)));
    }

    @Test
    public void aJobsStandardWhiteInkIsNamedInItsDetails() throws Exception {
        // Replaces J-1's inks in the stored data before any screen fetches them, leaving it a
        // single StandardWhite ink.
        backend.store().find("indigo_jobs", "jobId", "J-1").set("inks",
                Backend.JSON.readTree("[{\"color\": \"StandardWhite\", \"sep\": 250}]"));
        JobsActivity jobs = openJobsScreen();
        jobs.findViewById(R.id.all_jobs_card).performClick();
        JobsListActivity list = startedScreen(jobs, JobsListActivity.class).get();
        waitUntil(list, "the jobs", () -> shows(list, "Brochure A"));
        View item = findText(list.getWindow().getDecorView(), "Brochure A");
        while (item.getId() != R.id.item_container) {
            item = (View) item.getParent();
        }
        item.performClick();
        JobsDetailsActivity details = startedScreen(list, JobsDetailsActivity.class).get();
        settle();
        // The details must show the readable name "Standard white" for the StandardWhite ink, and
        // no Cyan from the default inks.
        assertNotNull("the ink's own name", findText(details.getWindow().getDecorView(), "Standard white"));
        assertNull("not cyan's", findText(details.getWindow().getDecorView(), "Cyan"));
    }

    /**
     * Opens the search box, sets the query and sends the IME search action as the keyboard's
     * search key would. It then lets the main thread handle the result before the caller's wait.
     */
    private static void search(JobsListActivity list, String query) {
        list.findViewById(R.id.search_action_button).performClick();
        EditText field = list.findViewById(R.id.filter_input_field);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }
}
