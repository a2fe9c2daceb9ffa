/*
 * Exercises PressNameChangeDialog end to end against the backend's devices and permissions files.
 * The dialog is shown on a host activity, its edit text is filled and its positive button clicked.
 * The result is read from the latest toast and from the backend's stored device record. A new
 * login through the app's login service, followed by HomeDataManager.initBusinessUnits, then
 * checks that the stored name comes back with the device list.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.devicenamechange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.devicedetails.DevicesTestSupport;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;

/**
 * Renaming a press from its name dialog; an empty name is refused with a warning and sends
 * nothing, a good name is stored on the server (the rest of the record unchanged) and confirmed, and
 * the press keeps it after a new sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RenameDeviceTest {

    /**
     * One device record whose name and deviceName start out equal; after the rename, name must
     * change and serialNumber must stay.
     */
    private static final String DEVICES = "[{\"deviceId\": \"dev-1\", \"name\": \"Indigo 12000\", \"serialNumber\": \"SN-IND-1\","
            + " \"model\": \"Indigo 12000\", \"deviceName\": \"Indigo 12000\", \"businessUnit\": \"IndigoPress\","
            + " \"organizationId\": \"org-1\"}]";
    /**
     * Gives user-1 a PRINTBEAT application that can run in org-1, for the business-unit load after
     * the new sign-in.
     */
    private static final String PERMISSIONS = "[{\"userId\": \"user-1\", \"organizationId\": \"org-1\","
            + " \"applications\": [{\"name\": \"PRINTBEAT\", \"canRun\": true}]}]";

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
    public void pressIsRenamedAndAnEmptyNameIsRefused() throws Exception {
        backend = DevicesTestSupport.start(folder.getRoot().toPath(), Map.of("devices", DEVICES, "permissions", PERMISSIONS));
        FragmentActivity host = DevicesTestSupport.host();
        // The device id and serial match the DEVICES record.
        PressNameChangeDialog dialog = PressNameChangeDialog.getInstance("dev-1", "SN-IND-1", "Indigo 12000", "Indigo 12000");
        dialog.show(host.getSupportFragmentManager(), PressNameChangeDialog.TAG);
        // Idling lets the fragment create its view before getView is called.
        shadowOf(Looper.getMainLooper()).idle();

        EditText name = dialog.getView().findViewById(R.id.press_name_edit_text);
        // Spaces alone count as empty, so the dialog is expected to trim the name before checking
        // it.
        name.setText("   ");
        dialog.getView().findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.change_press_name_dialog_empty_warn), toastText());
        // The stored name is still the original, so the refused name never reached the server.
        assertEquals("Indigo 12000", backend.store().find("devices", "deviceId", "dev-1").path("name").asText());

        // The surrounding spaces are expected to be trimmed, so the store should end up holding
        // "Blue Press".
        name.setText("  Blue Press ");
        dialog.getView().findViewById(R.id.positive_button).performClick();
        String success = host.getString(R.string.change_press_name_success);
        // The save replies on another thread, so the test polls until the success toast appears
        // instead of idling once.
        DevicesTestSupport.waitFor(() -> success.equals(toastText()));
        assertEquals("Blue Press", backend.store().find("devices", "deviceId", "dev-1").path("name").asText());
        assertEquals("SN-IND-1", backend.store().find("devices", "deviceId", "dev-1").path("serialNumber").asText());

        // After a new sign-in, the main screen's business units give the press its new name.
        PrintOSApplication.getApiServicesProvider().getLoginService()
                .login(Map.of("login", "dana@example.com", "password", "secret")).toBlocking().single();
        List<Map<BusinessUnitEnum, BusinessUnitViewModel>> units = new ArrayList<>();
        // The error handler does nothing, so a failed load leaves the list empty and waitFor times
        // out.
        HomeDataManager.initBusinessUnits(host).subscribe(units::add, error -> { });
        DevicesTestSupport.waitFor(() -> !units.isEmpty());
        // The first emission is used, and the press is looked up in it by serial.
        assertEquals("Blue Press", units.get(0).get(BusinessUnitEnum.INDIGO_PRESS).getDevices().get("SN-IND-1").getDeviceName());
    }

    /** The text of the last toast the app showed (its toasts carry their own view). */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // A missing toast gives null, which equals none of the expected strings.
        return toast == null ? null : textIn(toast.getView());
    }

    /**
     * Depth-first search that returns the text of the first TextView, visiting children in index
     * order; returns null when the tree has no TextView.
     */
    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
