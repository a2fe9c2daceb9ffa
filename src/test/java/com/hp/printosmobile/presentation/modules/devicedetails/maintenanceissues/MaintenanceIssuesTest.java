/*
 * Checks the maintenance-issues screen of one press against a backend seeded with three
 * maintenance routines: two for serial SN-IND-1 and one for SN-IND-2. Starting the screen with no
 * press must queue no activity. Starting it with a view model for SN-IND-1 must show the press
 * name, a count line built from the model's routine count, and only that press's two routines,
 * each with a readable last-performed time. The backend is started in a temporary folder for each
 * test and stopped afterwards.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.maintenanceissues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.devicedetails.DevicesTestSupport;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backendstandin.Backend;

/**
 * An Indigo press's maintenance issues, fetched for that press only and listed with their
 * count; a press that is not given opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceIssuesTest {

    /**
     * Seed for the maintenance_routines collection. R-100 and R-200 belong to SN-IND-1 and R-300
     * to SN-IND-2, so R-300 on screen would mean the list is not limited to the chosen press.
     */
    private static final String ROUTINES = "["
            + "{\"serialNumber\": \"SN-IND-1\", \"routineId\": \"R-100\", \"subSystemId\": \"Blanket\","
            + " \"resolution\": \"Weekly\", \"status\": \"Red\", \"lastMaintenanceTime\": \"2026-12-01T08:00:00Z\"},"
            + "{\"serialNumber\": \"SN-IND-1\", \"routineId\": \"R-200\", \"subSystemId\": \"PIP\","
            + " \"resolution\": \"StartOfDay\", \"status\": \"Yellow\", \"lastMaintenanceTime\": \"2026-12-10T08:00:00Z\"},"
            + "{\"serialNumber\": \"SN-IND-2\", \"routineId\": \"R-300\", \"subSystemId\": \"BID\","
            + " \"resolution\": \"Monthly\", \"status\": \"Green\", \"lastMaintenanceTime\": \"2026-12-11T08:00:00Z\"}]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;

    @After
    public void stopBackend() {
        // The field stays null when starting the backend threw, so this check keeps the cleanup
        // from failing on top of that error.
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void issuesOfThePressAreListed() throws Exception {
        backend = DevicesTestSupport.start(folder.getRoot().toPath(), Map.of("maintenance_routines", ROUTINES));
        FragmentActivity host = DevicesTestSupport.host();

        // A mistake the code checks for: no press, no screen.
        MaintenanceIssuesActivity.startMaintenanceIssuesActivity(host, null);
        // A null press queues nothing on the application, so there is no next started activity to
        // peek at.
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity());

        DeviceViewModel press = new DeviceViewModel();
        press.setSerialNumber("SN-IND-1");
        press.setName("Indigo 12000");
        // The count line is built from this value: 2 gives "2 maintenance issues" below.
        press.setMaintenanceRoutinesCount(2);
        MaintenanceIssuesActivity.startMaintenanceIssuesActivity(host, press);
        MaintenanceIssuesActivity activity = DevicesTestSupport.launchStarted(MaintenanceIssuesActivity.class);

        RecyclerView list = activity.findViewById(R.id.maintenance_issues_list);
        // Routines arrive in the background, so polling until the adapter holds two items avoids
        // reading the list before the response is bound.
        DevicesTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The loop below reads the list's child views, which exist only once the window has been
        // laid out.
        DevicesTestSupport.layout(activity.getWindow().getDecorView());
        assertEquals("Indigo 12000", text(activity, R.id.press_name_text_view));
        assertEquals("2 maintenance issues", text(activity, R.id.issues_count_text_view));
        // The press's two routines only, the other press's routine is not asked for.
        StringBuilder routines = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            routines.append(((TextView) list.getChildAt(i).findViewById(R.id.routine_id_text_view)).getText()).append(' ');
            // The time the backend holds reads as a time, not as "not available".
            String lastPerformed = ((TextView) list.getChildAt(i).findViewById(R.id.last_performed_text_view)).getText().toString();
            // The shown text is the assertion message, so a failure prints what the row displayed.
            assertEquals(lastPerformed, false, lastPerformed.contains(activity.getString(R.string.maintenance_issues_not_available)));
        }
        String shown = routines.toString();
        // Both of the press's routines must appear and the other press's routine must not; the
        // joined ids are the message on failure.
        assertEquals(shown, true, shown.contains("R-100") && shown.contains("R-200") && !shown.contains("R-300"));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
