/*
 * Checks that the service calls of one Indigo press reach the app as the press details screen
 * receives them, and that the calls screen shows them. Setup signs in against a local Backend
 * seeded with three calls: two for serial SN-1 and one for SN-9. It then selects an Indigo
 * business unit whose only device is SN-1. The test registers an observer on the
 * ServiceCasesManager singleton, asks for the unit's calls, waits for the view model and counts
 * the open and closed calls. It then opens ServiceCasesActivity on the open tab and switches to
 * the closed tab.
 */
package com.hp.printosmobile.presentation.modules.servicecases;

import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.findText;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.shows;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport;
import com.hp.printosmobilelib.core.communications.remote.APIException;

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
 * Service calls of an Indigo press, as its details screen loads and opens them: the open calls,
 * then the closed ones.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceCallsTest {

    /**
     * Gives each test a new folder for the Backend's data files; JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;
    /**
     * Written by the observer's update callback and read by the wait condition; it stays null
     * until the first view model arrives.
     */
    private ServiceCasesViewModel received;

    @Before
    public void setUp() throws Exception {
        // SC-1 (open) and SC-2 (closed) belong to SN-1, and SC-3 (open) belongs to SN-9. Counts of
        // one open and one closed call therefore show that SN-9's call was left out.
        backend = SupportTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", SupportTestSupport.users(false),
                "permissions", SupportTestSupport.permissions(true),
                "service_calls", "["
                        + call("SC-1", "SN-1", "OPEN", "Registration drift", null) + ","
                        + call("SC-2", "SN-1", "CLOSED", "Blanket replaced", "\"2026-01-10T10:00:00Z\"") + ","
                        + call("SC-3", "SN-9", "OPEN", "Another press", null) + "]"));
        // The unit's device list holds only SN-1, so a request limited to the unit's presses
        // cannot include SC-3.
        SupportTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS,
                "[{\"deviceId\": \"dev-1\", \"serialNumber\": \"SN-1\", \"deviceName\": \"Press One\", \"groups\": [],"
                        + " \"site\": {\"siteId\": \"site-1\", \"siteName\": \"Main\"}}]");
    }

    @After
    public void tearDown() {
        // The manager is a process-wide singleton, so its state is cleared before the next test in
        // the same JVM uses it.
        ServiceCasesManager.getInstance().clear();
        backend.stop();
    }

    /**
     * Builds one service call as JSON. The closed argument is inserted raw, so callers pass null
     * for an open call or an already quoted timestamp for a closed one. For example, call("SC-1",
     * "SN-1", "OPEN", ..., null) writes "dateClosed": null and "pressName": "Press SN-1".
     */
    private static String call(String id, String serial, String state, String description, String closed) {
        return "{\"id\": \"" + id + "\", \"serialNumber\": \"" + serial + "\", \"pressName\": \"Press " + serial + "\","
                + " \"state\": \"" + state + "\", \"dateOpened\": \"2026-01-05T08:00:00Z\", \"dateClosed\": " + closed + ","
                + " \"category\": \"Mechanical\", \"description\": \"" + description + "\", \"machineDown\": false}";
    }

    @Test
    public void openThenClosedServiceCallsOfAPress() {
        // Takes the press details screen's part. Only the update callback records anything; errors
        // are ignored, so a failed request shows up as the wait below timing out.
        ServiceCasesManager.ServiceCasesObserver pressDetails = new ServiceCasesManager.ServiceCasesObserver() {
            @Override
            public void updateServiceCasesObserver(ServiceCasesViewModel viewModel) {
                received = viewModel;
            }

            @Override
            public void onServiceCasesError(APIException error) {
            }
        };
        ServiceCasesManager.getInstance().addObserver(pressDetails);
        ServiceCasesManager.getInstance().getServiceCases(BusinessUnitManager.getInstance().getBusinessUnitViewModel(), SupportTestSupport.ORG);
        // Polls until the observer has stored a view model; the label names what was awaited if
        // the wait fails.
        waitUntil("the press's service calls", () -> received != null);
        // Removed before the asserts, so later updates from the manager no longer overwrite
        // received.
        ServiceCasesManager.getInstance().removeObserver(pressDetails);

        // Only the business unit's presses are asked for: the other press's call is not there.
        assertEquals(1, received.getNumberOfOpenCases());
        // SC-2 is SN-1's only closed call.
        assertEquals(1, received.getNumberOfClosedCases());
        // The same single open call is also checked through the manager's per-serial lookup.
        assertEquals(1, ServiceCasesManager.getInstance().getOpenServiceCallsForPress("SN-1").size());

        // A plain activity launches the calls screen, the way the details screen would.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Hands the received view model to the screen and starts it on the OPEN state.
        ServiceCasesActivity.StartServiceCasesActivity(host, received, ServiceCasesViewModel.ServiceCaseStateEnum.OPEN, false);
        ServiceCasesActivity calls = SupportTestSupport.startedScreen(host, ServiceCasesActivity.class).get();
        waitUntil("the open call", () -> shows(calls, "Registration drift"));
        // The closed call's text must not appear while the open tab is shown.
        assertNull(findText(calls.getWindow().getDecorView(), "Blanket replaced"));

        TabLayout tabs = calls.findViewById(R.id.cases_state_tabs);
        // Selecting the tab at index 1 switches the list to the closed calls, so the closed call's
        // description appears.
        tabs.getTabAt(1).select();
        waitUntil("the closed call", () -> shows(calls, "Blanket replaced"));
    }
}
