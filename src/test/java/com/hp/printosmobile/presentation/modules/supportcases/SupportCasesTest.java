/*
 * One test walks a press's support cases through the app's screens. setUp seeds users,
 * permissions, three cases and two notes on case 1001, one of them internal. dev-1 has a New case
 * and a Closed case, and dev-2 has a New case. The test starts the list for dev-1 from a bare
 * activity, opens case 1001, checks its notes, then tries an empty note and a real one. notesOf
 * reads the notes the backend holds, leaving out internal ones as the screen does, and rowOf finds
 * a list row from a view inside it.
 */
package com.hp.printosmobile.presentation.modules.supportcases;

import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.findText;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.settle;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.shows;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;

/**
 * Support cases of a press, as its details screen opens them: the open cases, a case's details
 * with its notes, and adding a note.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportCasesTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Times are computed at run time as ISO-8601 instants in UTC. The New cases are from now
        // and the Closed one from five days back.
        String now = Instant.now().toString();
        String fiveDaysAgo = Instant.now().minus(5, ChronoUnit.DAYS).toString();
        // The keys name backend collections. The case 1001 notes are stored in seeded order, with
        // the internal one second.
        backend = SupportTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", SupportTestSupport.users(false),
                "permissions", SupportTestSupport.permissions(true),
                "support_cases", "["
                        + supportCase("1001", "dev-1", "New", "Paper jam", now) + ","
                        + supportCase("1002", "dev-1", "Closed", "Blanket wear", fiveDaysAgo) + ","
                        + supportCase("1003", "dev-2", "New", "Ink leak", now) + "]",
                "support_case_notes", "[{\"caseNumber\": \"1001\", \"content\": \"Please send the error log\","
                        + " \"createdBy\": \"Support\", \"createdAt\": \"" + now + "\"},"
                        + " {\"caseNumber\": \"1001\", \"content\": \"Internal remark\", \"internal\": true,"
                        + " \"createdBy\": \"Support\", \"createdAt\": \"" + now + "\"}]"));
    }

    @After
    public void tearDown() {
        // Stops the backend set in setUp. JUnit runs this after the test even when it fails.
        backend.stop();
    }

    private static String supportCase(String number, String deviceId, String status, String subject, String modified) {
        // The creation and modification times are both set to modified. The case number sits
        // inside crm, and the serial is "SN-" followed by the device id.
        return "{\"caseInternalId\": \"case-" + number + "\", \"deviceId\": \"" + deviceId + "\","
                + " \"crm\": {\"caseNumber\": \"" + number + "\", \"caseStatus\": \"" + status + "\","
                + " \"caseCreatedAt\": \"" + modified + "\", \"caseModifiedAt\": \"" + modified + "\"},"
                + " \"caseEntries\": {\"subject\": \"" + subject + "\", \"description\": \"" + subject + " on the press\","
                + " \"serialNumber\": \"SN-" + deviceId + "\", \"supportModel\": \"indirect\", \"supportProvider\": \"Acme Service\"}}";
    }

    @Test
    public void openCasesOfAPressThenACaseWithItsNotesThenAddANote() {
        // As a press's details screen opens them.
        Activity pressDetails = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is started with a null second argument, status OTHER and device dev-1, as a
        // press's details screen opens it.
        SupportCasesListActivity.startSupportCasesListActivity(pressDetails, null,
                SupportCasesViewModel.SupportCaseStatus.OTHER, "dev-1");
        SupportCasesListActivity list = SupportTestSupport.startedScreen(pressDetails, SupportCasesListActivity.class).get();

        // The refresh button starts the load. Rows read as the subject followed by the case number
        // in parentheses.
        list.findViewById(R.id.data_refresh_button).performClick();
        waitUntil("the open case", () -> shows(list, "Paper jam (1001)"));
        TabLayout tabs = list.findViewById(R.id.cases_state_tabs);
        TextView selectedTab = tabs.getTabAt(tabs.getSelectedTabPosition()).getCustomView().findViewById(R.id.tab_text_view);
        // The contrast ratio between the selected tab's text colour and the tab bar's fill must be
        // at least 3. The cast assumes the bar's background is a MaterialShapeDrawable.
        assertTrue("the selected tab reads on the tab bar", ColorUtils.calculateContrast(selectedTab.getCurrentTextColor(),
                ((MaterialShapeDrawable) tabs.getBackground()).getFillColor().getDefaultColor()) >= 3);
        // Only the press's open cases: the other press's case is not listed.
        assertNull(findText(list.getWindow().getDecorView(), "Ink leak (1003)"));

        // Climbs from the title to its row, so the clicked case_cell belongs to case 1001's row
        // and not to another row.
        View row = rowOf(findText(list.getWindow().getDecorView(), "Paper jam (1001)"));
        row.findViewById(R.id.case_cell).performClick();
        SupportCasesDetailsActivity details = SupportTestSupport.startedScreen(list, SupportCasesDetailsActivity.class).get();
        waitUntil("the case's note", () -> shows(details, "Please send the error log"));
        assertEquals("Paper jam", ((android.widget.TextView) details.findViewById(R.id.subject_text_view)).getText().toString());
        assertNull("internal notes are not shown", findText(details.getWindow().getDecorView(), "Internal remark"));

        // An empty note is not sent.
        details.findViewById(R.id.send_note_button).performClick();
        // After the looper settles, the count is still 1: the one visible seeded note and no new
        // one.
        settle();
        assertEquals(1, notesOf("1001").size());

        ((EditText) details.findViewById(R.id.add_note_edit_text)).setText("Roller replaced");
        details.findViewById(R.id.send_note_button).performClick();
        // The new note must be at index 1 of the store's list, after the seeded visible note. The
        // author name must be the one recorded by the backend.
        waitUntil("the note reaches the server", () -> notesOf("1001").size() == 2);
        waitUntil("the note is listed", () -> shows(details, "Roller replaced"));
        assertEquals("Dana Demo", notesOf("1001").get(1).path("createdBy").asText());
    }

    /** The list row (a child of the recycler view) that holds the view. */
    private static View rowOf(View view) {
        // A missing title fails here, rather than with a null pointer in the loop.
        assertNotNull(view);
        View row = view;
        // Walks up the parents until the next parent is a RecyclerView. If the view is not inside
        // one, the walk ends in an exception.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private List<JsonNode> notesOf(String caseNumber) {
        // The store is listed while holding its monitor. A note without an internal flag reads as
        // false through asBoolean, so it is counted.
        synchronized (backend.store()) {
            List<JsonNode> notes = new ArrayList<>();
            for (JsonNode note : backend.store().list("support_case_notes")) {
                if (caseNumber.equals(note.path("caseNumber").asText()) && !note.path("internal").asBoolean()) {
                    notes.add(note);
                }
            }
            return notes;
        }
    }
}
