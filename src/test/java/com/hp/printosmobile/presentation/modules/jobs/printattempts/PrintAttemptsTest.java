/*
 * Drives the Indigo jobs screen under Robolectric against a backend seeded with four print
 * attempts. It follows the completed cell to the attempt list and then opens one attempt's
 * details. setUp signs in and selects a unit whose devices are SN-1 and SN-2, so the SN-9 attempt
 * must stay hidden. Each screen is taken with startedScreen from the one that launched it, so the
 * steps have to run in launch order. tearDown stops the backend after each test.
 */
package com.hp.printosmobile.presentation.modules.jobs.printattempts;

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

import android.os.Bundle;
import android.view.View;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.jobs.JobsActivity;
import com.hp.printosmobile.presentation.modules.jobs.JobsTestSupport;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.ProductionViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Map;

import backendstandin.Backend;

/**
 * The print attempts as the jobs screen's completed cell opens them: today's and the earlier
 * attempts of the filter's presses, newest first, and an attempt's details.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintAttemptsTest {

    /**
     * A fresh folder for each test; its root is the data directory handed to signIn, so no state
     * carries over between tests.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Three attempts are on filtered presses: two from today and one from three days back.
        // These are what the Today (2) and Earlier (1) headers below count.
        backend = JobsTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", JobsTestSupport.users(),
                "permissions", JobsTestSupport.permissions(false),
                "print_attempts", "["
                        + attempt("Menu cards", "SN-1", daysAgo(0), 2400, 600) + ","
                        + attempt("Wedding invites", "SN-2", daysAgo(0), 800, 200) + ","
                        + attempt("Annual report", "SN-1", daysAgo(3), 5000, 250) + ","
                        // A press that is not in the filter.
                        + attempt("Elsewhere", "SN-9", daysAgo(0), 100, 10) + "]"));
        // Only SN-1 and SN-2 are devices of the selected unit, so SN-9 falls outside the filter.
        // SN-1's name, Press One, is what the details screen shows.
        JobsTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS,
                "[" + device("SN-1", "Press One", "IndigoPress") + "," + device("SN-2", "Press Two", "IndigoPress") + "]");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds one attempt's JSON with the same timestamp for start and end. printedJobId is the
     * name's hash code, so each named attempt gets its own id.
     */
    private static String attempt(String name, String serial, String end, int impressions, int copies) {
        return "{\"serialNumber\": \"" + serial + "\", \"printedJobId\": \"" + name.hashCode() + "\", \"jobName\": \"" + name + "\","
                + " \"startDateTime\": \"" + end + "\", \"endJobDateTime\": \"" + end + "\","
                + " \"substrateUnitsObj\": {\"value\": \"42.5\", \"unit\": \"lm\"}, \"substrates\": [{\"name\": \"Silk 170\"}],"
                + " \"printedImpressions\": " + impressions + ", \"epm\": 0, \"copies\": " + copies + ", \"width\": 330}";
    }

    @Test
    public void theCompletedCellListsTodaysAndEarlierAttemptsAndOpensOne() {
        Bundle bundle = new Bundle();
        // The bundle carries an empty production model and an empty list, so the attempts the test
        // checks come from the backend.
        JobsActivity.writeProductionData(bundle, new ProductionViewModel(), new ArrayList<>());
        JobsActivity.startActivity(PrintOSApplication.getAppContext(), bundle);
        JobsActivity jobs = startedScreen(null, JobsActivity.class).get();
        settle();
        jobs.findViewById(R.id.completed).performClick();
        // The condition is true at once; the wait is labelled for the click's debounce and is
        // followed by settle before the list screen is looked up.
        waitUntil("the debounce", () -> true);
        settle();
        JobsPrintAttemptListActivity list = startedScreen(jobs, JobsPrintAttemptListActivity.class).get();

        waitUntil(list, "the attempts", () -> shows(list, "Today (2)") && shows(list, "Earlier (1)"));
        assertEquals("Print attempts", list.getTitle().toString());
        View today = findText(list.getWindow().getDecorView(), "Today (2)");
        View first = findText(list.getWindow().getDecorView(), "Menu cards");
        View earlier = findText(list.getWindow().getDecorView(), "Annual report");
        int[] at = new int[2];
        int[] firstAt = new int[2];
        int[] earlierAt = new int[2];
        today.getLocationInWindow(at);
        first.getLocationInWindow(firstAt);
        earlier.getLocationInWindow(earlierAt);
        // Index 1 of each location is the vertical position. The Today header must sit above Menu
        // cards, and Menu cards above Annual report, which gives the order Today, its rows, then
        // Earlier.
        assertTrue("today's section first", at[1] < firstAt[1] && firstAt[1] < earlierAt[1]);
        assertFalse("not a press of the filter", shows(list, "Elsewhere"));

        View item = first;
        // The row's item_container takes the click, so the walk climbs the parents of the name's
        // text view until it reaches it.
        while (item.getId() != R.id.item_container) {
            item = (View) item.getParent();
        }
        item.performClick();
        JobsPrintAttemptDetailsActivity details = startedScreen(list, JobsPrintAttemptDetailsActivity.class).get();
        settle();
        assertEquals("Menu cards", textOf(details.getWindow().getDecorView(), R.id.jobs_name_text_view));
        // SN-1 resolves to Press One through the device list passed to selectBusinessUnit.
        assertEquals("Printed on Press One", textOf(details.getWindow().getDecorView(), R.id.printed_on_text_view));
        assertTrue("the substrate: " + JobsTestSupport.shownTexts(details), shows(details, "Silk 170"));
    }
}
