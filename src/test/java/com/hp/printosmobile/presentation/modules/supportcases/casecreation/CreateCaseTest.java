/*
 * Runs the case-creation flow end to end on Robolectric. setUp starts the backend with two
 * validated presses, signs the user in with the CASE_CREATION permission, selects the Indigo
 * business unit with the same presses and runs the version check. Each test then uses openForm to
 * go from one press's case list through the device picker into the form. It then checks either the
 * case the backend stored or the provider that the picker dialog writes back into the form. Reads
 * of the backend's store hold the store's monitor, while the polling in waitUntil runs alongside
 * the app's requests.
 */
package com.hp.printosmobile.presentation.modules.supportcases.casecreation;

import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.findText;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.settle;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.shows;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ContactHpTextField;
import com.hp.printosmobile.presentation.modules.contacthp.shared.HPContactIItemSelectionDialog;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesListActivity;
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesViewModel;
import com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backendstandin.Backend;

/**
 * Opening a support case from a press's cases: pick the press, fill the form, send it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCaseTest {

    /**
     * A new folder for each test holds the backend's data files, so a case created in one test
     * does not show up in another.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    /**
     * Set in setUp and stopped in tearDown, so each test has its own backend.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // dev-1 has support type DIRECT; dev-2 has type OTHER and is served by a partner
        // organization, which the second test needs to get a provider list. mobile_version carries
        // the caseCreationEnabled switch.
        backend = SupportTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", SupportTestSupport.users(false),
                "permissions", SupportTestSupport.permissions(true, "CASE_CREATION"),
                "devices", "[{\"deviceId\": \"dev-1\", \"name\": \"Press One\", \"serialNumber\": \"SN-1\", \"model\": \"P100\","
                        + " \"site\": {\"siteId\": \"site-1\", \"name\": \"Main\"},"
                        + " \"cdax\": {\"validation\": {\"deviceValidationStatus\": \"SUCCESS\"},"
                        + " \"supportClassification\": {\"supportType\": \"DIRECT\"}}},"
                        + " {\"deviceId\": \"dev-2\", \"name\": \"Press Two\", \"serialNumber\": \"SN-2\", \"model\": \"P100\","
                        + " \"site\": {\"siteId\": \"site-1\", \"name\": \"Main\"},"
                        + " \"cdax\": {\"validation\": {\"deviceValidationStatus\": \"SUCCESS\"},"
                        + " \"supportClassification\": {\"supportType\": \"OTHER\","
                        + " \"servedBy\": [{\"organizationId\": \"org-p\", \"name\": \"Print Partner\"}]}}}]",
                "mobile_version", "[{\"configuration\": {\"caseCreationEnabled\": \"ON\"}}]"));
        // The organization's presses as the main screen loaded them, and the feature as the
        // version check turned it on.
        SupportTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS,
                "[{\"deviceId\": \"dev-1\", \"serialNumber\": \"SN-1\", \"deviceName\": \"Press One\", \"groups\": [],"
                        + " \"site\": {\"siteId\": \"site-1\", \"siteName\": \"Main\"}},"
                        + " {\"deviceId\": \"dev-2\", \"serialNumber\": \"SN-2\", \"deviceName\": \"Press Two\", \"groups\": [],"
                        + " \"site\": {\"siteId\": \"site-1\", \"siteName\": \"Main\"}}]");
        // Runs after sign-in and after the business unit is selected, so the check reads the
        // mobile_version file this backend was started with.
        StartTestSupport.runVersionCheck();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void pickAPressFillTheFormAndSendTheCase() {
        // The form shows the name of the press picked in the device list, which confirms the pick
        // reached the form.
        CreateCaseActivity form = openForm("dev-1", "Press One");
        assertEquals("Press One", ((android.widget.TextView) form.findViewById(R.id.device_name_text_view)).getText().toString());

        ContactHpTextField subject = form.findViewById(R.id.subject_text_field);
        ContactHpTextField description = form.findViewById(R.id.description_text_field);
        // Only the subject is filled, so the first send checks validation of the missing
        // description.
        subject.setText("Paper jam in unit 3");

        // Without a description nothing is sent.
        form.findViewById(R.id.send_button).performClick();
        // The warning toast is shown through posted work, so the main looper is idled before it is
        // read.
        settle();
        // The generic fill-in warning shows validation stopped the send, and a stored count of 0
        // shows no request reached the backend.
        assertEquals(form.getString(R.string.hp_contact_fill_generic_warning), ShadowToast.getTextOfLatestToast());
        assertEquals(0, cases());

        description.setText("The press stops with a jam after 200 sheets");
        form.findViewById(R.id.send_button).performClick();
        // The two waits are in order: first the backend stores the case, then the success dialog,
        // found by its title text.
        waitUntil("the case reaches the server", () -> cases() == 1);
        waitUntil("the confirmation", () -> SupportTestSupport.dialogShows(form, form.getString(R.string.create_case_success_title)));

        JsonNode created;
        synchronized (backend.store()) {
            // The only stored case is the one just sent, because the count went from 0 to 1.
            created = backend.store().list("support_cases").get(0);
        }
        assertEquals("dev-1", created.path("deviceId").asText());
        // dev-1's DIRECT support type leads to the direct-support API tag in the stored case.
        assertEquals("DEVICES_DIRECT_SUPPORT", created.path("type").asText());
        assertEquals("Paper jam in unit 3", created.path("caseEntries").path("subject").asText());
        // startsWith rather than equals, because the stored description may hold more text after
        // what was typed.
        assertTrue(created.path("caseEntries").path("description").asText().startsWith("The press stops with a jam after 200 sheets"));
    }

    @Test
    public void aPressWithoutAKnownProviderGetsItsProviderChosenFromTheList() {
        // dev-2 has support type OTHER and a servedBy list, so its form asks for a provider.
        CreateCaseActivity form = openForm("dev-2", "Press Two");
        ContactHpTextField provider = form.findViewById(R.id.provider_text_filed);
        // The click goes to the field's inner auto-complete view, which opens the selection
        // dialog.
        provider.getAutoCompleteTextView().performClick();
        // The list lays out, then its size is capped and the "no match" text placed 50 ms later.
        waitUntil("the providers", () -> SupportTestSupport.dialogShows(form, "Print Partner"));
        // Lets the deferred sizing work run, so the rows are in their final place before one is
        // clicked.
        settle();
        HPContactIItemSelectionDialog dialog = (HPContactIItemSelectionDialog) form.getSupportFragmentManager()
                .findFragmentByTag(HPContactIItemSelectionDialog.TAG);
        View dialogView = dialog.getDialog().getWindow().getDecorView();
        // Clicking the row only selects it; the apply button is what writes the choice back into
        // the field.
        findText(dialogView, "Print Partner").performClick();
        dialogView.findViewById(R.id.apply_button).performClick();
        settle();
        assertEquals("Print Partner", provider.getText());
    }

    private CreateCaseActivity openForm(String deviceId, String deviceName) {
        // A plain activity acts as the press details screen; it only serves as the caller whose
        // started intents are read.
        Activity pressDetails = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the case list for the one press with this id; the list then starts the device
        // picker for a result.
        SupportCasesListActivity.startSupportCasesListActivity(pressDetails, null,
                SupportCasesViewModel.SupportCaseStatus.OTHER, deviceId);
        SupportCasesListActivity list = SupportTestSupport.startedScreen(pressDetails, SupportCasesListActivity.class).get();

        // The add button's work is asynchronous, so the test waits for the pending result intent
        // instead of reading it right after the click.
        list.findViewById(R.id.add_button).performClick();
        waitUntil("the device list", () -> shadowOf(list).peekNextStartedActivityForResult() != null);
        CaseCreationDeviceListActivity devices = SupportTestSupport.startedScreen(list, CaseCreationDeviceListActivity.class).get();
        waitUntil("the press is listed", () -> shows(devices, deviceName));
        // The click goes to the card inside the row that shows the press's name, not to the name's
        // text view.
        rowOf(findText(devices.getWindow().getDecorView(), deviceName)).findViewById(R.id.device_card).performClick();
        waitUntil("the case form", () -> shadowOf(devices).peekNextStartedActivityForResult() != null);
        return SupportTestSupport.startedScreen(devices, CreateCaseActivity.class).get();
    }

    /**
     * Counted while holding the store's monitor, as in the read of the created case.
     */
    private int cases() {
        synchronized (backend.store()) {
            return backend.store().count("support_cases");
        }
    }

    /**
     * Walks up from a view to the ancestor that is a direct child of the RecyclerView, that is,
     * its row. The view has to lie inside a RecyclerView; otherwise the walk reaches a parent that
     * is not a View and fails with an exception.
     */
    private static View rowOf(View view) {
        assertNotNull(view);
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
