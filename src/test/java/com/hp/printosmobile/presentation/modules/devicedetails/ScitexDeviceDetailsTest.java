/*
 * Checks ScitexDeviceDetailsActivity against maintenance records served from the backend's
 * scitex_maintenance file. The test first starts the screen with no press and expects it to
 * finish. It then starts the screen for serial SN-SC-1 and keeps idling the looper until the
 * maintenance reply fills the labels.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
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
 * A Scitex press's details screen shows that press's maintenance (open and overdue tasks,
 * required time) from the server; opened without a press, the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ScitexDeviceDetailsTest {

    /**
     * Two records, with SN-SC-1 listed second, so the screen must pick its press by machineSN
     * rather than take the first entry. The values 5 and "3h 20m" belong to SN-SC-1, and 9 and
     * "9h" belong to the other press.
     */
    private static final String MAINTENANCE = "["
            + "{\"machineSN\": \"SN-SC-2\", \"healthScore\": 40, \"totalMaintenanceTask\": 9, \"overdueTask\": 7,"
            + " \"totalRequiredTime\": \"9h\", \"predictiveTask\": 1},"
            + "{\"machineSN\": \"SN-SC-1\", \"healthScore\": 80, \"totalMaintenanceTask\": 5, \"overdueTask\": 2,"
            + " \"totalRequiredTime\": \"3h 20m\", \"predictiveTask\": 0}]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void maintenanceOfThePressIsShown() throws Exception {
        // The map key becomes the data file scitex_maintenance.json, written beside the users
        // file.
        backend = DevicesTestSupport.start(folder.getRoot().toPath(), Map.of("scitex_maintenance", MAINTENANCE));
        FragmentActivity host = DevicesTestSupport.host();

        // A mistake the code checks for: without a press the screen closes at once.
        ScitexDeviceDetailsActivity.startScitexDeviceDetailsActivity(host, null, "org-1", null);
        ScitexDeviceDetailsActivity empty = DevicesTestSupport.launchStarted(ScitexDeviceDetailsActivity.class);
        // isFinishing is true here because the activity called finish while it was being set up.
        assertTrue(empty.isFinishing());

        DeviceViewModel press = new DeviceViewModel();
        press.setSerialNumber("SN-SC-1");
        press.setDeviceId("dev-sc-1");
        press.setName("FB10000");
        press.setBusinessUnitEnum(BusinessUnitEnum.SCITEX_PRESS);
        // No live state reported for the press: the header leaves the state chip empty.
        press.setDeviceStateDisplayName("");
        ScitexDeviceDetailsActivity.startScitexDeviceDetailsActivity(host, press, "org-1", null);
        ScitexDeviceDetailsActivity activity = DevicesTestSupport.launchStarted(ScitexDeviceDetailsActivity.class);

        TextView openTasks = activity.findViewById(R.id.tv_open_tasks_label);
        // Only the end of the label is compared, so any prefix before the count does not matter.
        // waitFor idles the looper until the io-thread reply has been applied.
        DevicesTestSupport.waitFor(() -> openTasks.getText().toString().endsWith("5"));
        String requiredTime = ((TextView) activity.findViewById(R.id.tv_req_time_label)).getText().toString();
        assertTrue(requiredTime, requiredTime.endsWith("3h 20m"));
        // The first, empty screen is still finishing, and the second screen stays open beside it.
        assertTrue(empty.isFinishing() && !activity.isFinishing());
    }
}
