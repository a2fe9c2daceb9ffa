/*
 * A user is signed in before each test, with a two-country list, and the ask-a-question form is
 * then opened the way the main screen opens it. The test first waits for the profile's country,
 * then checks that sending without a subject shows a warning toast and stores nothing. It then
 * checks that a complete form stores one contact request with its type, subject and entries and
 * closes itself. Last, it reads the sticky event the form posts and shows the success dialog on a
 * fresh activity, as the main screen would.
 */
package com.hp.printosmobile.presentation.modules.contacthp;

import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.settle;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.contacthp.events.OnAskAQuestionSuccessfulSendingEvent;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ContactHpTextField;
import com.hp.printosmobile.presentation.modules.contacthp.shared.HPContactAlertDialog;
import com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport;

import org.greenrobot.eventbus.EventBus;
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
 * Asking support a question from the menu, and the confirmation the main screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AskAQuestionTest {

    /**
     * Fresh data directory for each test.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The countries list lets the form turn the profile's code "US" into the name "United
        // States".
        backend = SupportTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", SupportTestSupport.users(false),
                "permissions", SupportTestSupport.permissions(true),
                "countries", "[{\"code\": \"US\", \"name\": \"United States\"}, {\"code\": \"FR\", \"name\": \"France\"}]"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void askAQuestionThenTheConfirmation() {
        // As the main screen opens it from the menu.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent is only recorded on main; startedScreen builds the activity from it.
        main.startActivity(new Intent(main, AskAQuestionActivity.class));
        AskAQuestionActivity form = SupportTestSupport.startedScreen(main, AskAQuestionActivity.class).get();
        ContactHpTextField country = form.findViewById(R.id.country_text_view);
        // The country is filled asynchronously from the profile; waiting for it fixes the country
        // that the stored request will carry.
        waitUntil("the profile's country", () -> "United States".equals(country.getText()));

        ContactHpTextField description = form.findViewById(R.id.description_text_field);
        description.setText("How do I export the jobs report?");
        // Without a subject nothing is sent.
        form.findViewById(R.id.send_button).performClick();
        settle();
        assertEquals(form.getString(R.string.hp_contact_fill_generic_warning), ShadowToast.getTextOfLatestToast());
        // No stored request shows that validation stopped the send before anything reached the
        // backend.
        assertEquals(0, requests());

        ((ContactHpTextField) form.findViewById(R.id.subject_text_field)).setText("Jobs report");
        form.findViewById(R.id.send_button).performClick();
        // Sending and closing both happen asynchronously, so each gets its own wait.
        waitUntil("the question reaches support", () -> requests() == 1);
        waitUntil("the form closes", form::isFinishing);

        JsonNode request;
        // The backend writes to its store from its own thread, so reads hold the same lock as
        // requests().
        synchronized (backend.store()) {
            request = backend.store().list("contact_requests").get(0);
        }
        assertEquals("ASK_A_QUESTION", request.path("type").asText());
        assertEquals("Jobs report", request.path("subject").asText());
        // The country is sent as its code "US", not as its display name.
        assertTrue(request.path("userEntries").toString().contains("\"US\""));
        assertTrue(request.path("userEntries").toString().contains("How do I export the jobs report?"));

        // The main screen picks up the sticky event and shows the confirmation.
        OnAskAQuestionSuccessfulSendingEvent sent = EventBus.getDefault().getStickyEvent(OnAskAQuestionSuccessfulSendingEvent.class);
        assertNotNull(sent);
        // A new activity plays the main screen, which shows the success message in this dialog.
        FragmentActivity mainScreen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mainScreen.getSupportFragmentManager().beginTransaction()
                .add(HPContactAlertDialog.getInstance(mainScreen.getString(R.string.contact_hp_ask_a_question_success_msg)), "HPContactAlertDialog")
                .commitNow();
        settle();
        assertTrue(SupportTestSupport.dialogShows(mainScreen, mainScreen.getString(R.string.contact_hp_ask_a_question_success_msg)));
    }

    /**
     * Counts stored contact requests under the store lock; it serves both as the zero check before
     * sending and as the wait condition after.
     */
    private int requests() {
        synchronized (backend.store()) {
            return backend.store().count("contact_requests");
        }
    }
}
