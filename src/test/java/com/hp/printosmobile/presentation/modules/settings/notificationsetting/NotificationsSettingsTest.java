/*
 * Drives the notification settings screen through subscribing one event to destinations and ending
 * that subscription. Each step is checked against the subscriptions the Backend has stored. Setup
 * seeds one application with a daily and a weekly event, English strings for the application name
 * and the daily title, and an existing mobile subscription for the weekly event. The test opens
 * the daily event's destinations dialog and turns mobile on, email on, mobile off, then email off.
 * Before each next click it waits for that destination's loading view to clear. The subscription
 * helper scans the store while holding the store's monitor.
 */
package com.hp.printosmobile.presentation.modules.settings.notificationsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.fasterxml.jackson.databind.JsonNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.menu.MenuTestSupport;
import com.hp.printosmobile.presentation.modules.settings.NotificationDestinationSubscriptionDialog;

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

@RunWith(RobolectricTestRunner.class)
public class NotificationsSettingsTest {

    /**
     * Event names; stored subscriptions use the same value as their eventDescriptionId.
     */
    private static final String DAILY = "EVENT_PRINT_BEAT_END_OF_DAY_NOTIFICATION";
    private static final String WEEKLY = "EVENT_PRINT_BEAT_WEEKLY_SCORE_NOTIFICATION";

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void signIn() throws Exception {
        // The daily event's title and description are message ids, and notificationStrings maps
        // "daily.title" to "End of the day". The weekly event carries plain text. The application
        // name PRINT_BEAT_SERVICE maps to "Dashboard".
        backend = MenuTestSupport.startSignedIn(dataDir.getRoot().toPath(), Map.of(
                "notificationApplications", "[{\"application\": {\"id\": \"app-1\", \"name\": \"PRINT_BEAT_SERVICE\"},"
                        + " \"eventDescriptions\": ["
                        + "{\"eventDescriptionName\": \"" + DAILY + "\", \"title\": \"daily.title\", \"description\": \"daily.text\","
                        + " \"mobile\": true, \"web\": true, \"email\": true},"
                        + "{\"eventDescriptionName\": \"" + WEEKLY + "\", \"title\": \"Weekly score\", \"description\": \"Your week\","
                        + " \"mobile\": true, \"web\": false, \"email\": true}]}]",
                "notificationStrings", "[{\"locale\": \"en\", \"messages\": ["
                        + "{\"msgId\": \"PRINT_BEAT_SERVICE\", \"msgText\": \"Dashboard\"},"
                        + "{\"msgId\": \"daily.title\", \"msgText\": \"End of the day\"}]}]",
                "notificationSubscriptions", "[{\"userSubscriptionId\": \"sub-1\", \"userId\": \"user-1\","
                        + " \"eventDescriptionId\": \"" + WEEKLY + "\", \"mobile\": true, \"browser\": false, \"email\": false}]"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void subscribeAndUnsubscribeAnEventAndItsDestinations() throws Exception {
        // As the menu's notification settings row opens it.
        NotificationsSettingsActivity settings = Robolectric.buildActivity(NotificationsSettingsActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), NotificationsSettingsActivity.class)).setup().get();
        // Waits for both texts, so the screen has resolved its strings and drawn its rows before
        // anything is checked.
        MenuTestSupport.waitFor(() -> MenuTestSupport.findText(settings, "End of the day") != null
                && MenuTestSupport.findText(settings, "Mobile push") != null);
        // The application is shown under its translated name, not its id.
        assertNotNull(MenuTestSupport.findText(settings, "Dashboard"));
        // The daily event has no subscription yet: its row says off.
        View dailyRow = (View) MenuTestSupport.findText(settings, "End of the day").getParent();
        // The title's parent view is the daily row, which holds its destinations summary.
        assertEquals("Off", ((android.widget.TextView) dailyRow.findViewById(R.id.destinations_text_view)).getText().toString());

        // Clicking the row opens the destinations dialog, which is found by its fragment tag.
        dailyRow.performClick();
        MenuTestSupport.waitFor(() -> dialog(settings) != null);
        // requireView throws if the dialog's view has not been created yet; the wait above guards
        // against that.
        View destinations = dialog(settings).requireView();

        // Turning mobile on creates the daily subscription in the store.
        destinations.findViewById(R.id.phone_destination).performClick();
        MenuTestSupport.waitFor(() -> subscription(DAILY) != null);
        assertTrue(subscription(DAILY).path("mobile").asBoolean());

        // Each toggle shows its loading view while its request runs. Waiting until that view is
        // hidden makes the toggles reach the Backend one at a time.
        waitForClicks(destinations, R.id.phone_loading);
        destinations.findViewById(R.id.email_destination).performClick();
        // Email is added to the same subscription; subscription(DAILY) stays non-null until the
        // last destination goes off.
        MenuTestSupport.waitFor(() -> subscription(DAILY).path("email").asBoolean());

        waitForClicks(destinations, R.id.email_loading);
        destinations.findViewById(R.id.phone_destination).performClick();
        // Turning mobile off keeps the subscription, which now has email only.
        MenuTestSupport.waitFor(() -> !subscription(DAILY).path("mobile").asBoolean());
        assertTrue(subscription(DAILY).path("email").asBoolean());

        // Turning the last destination off ends the subscription.
        waitForClicks(destinations, R.id.phone_loading);
        destinations.findViewById(R.id.email_destination).performClick();
        // With no destination left, the daily subscription is removed from the store; the weekly
        // one must still be there.
        MenuTestSupport.waitFor(() -> subscription(DAILY) == null);
        assertNotNull(subscription(WEEKLY));

        waitForClicks(destinations, R.id.email_loading);
        // Done closes the dialog and removes its fragment from the manager, so dialog() returns
        // null again.
        destinations.findViewById(R.id.done_button).performClick();
        MenuTestSupport.waitFor(() -> dialog(settings) == null);
        // The row reads Off again because the daily event ended without a subscription.
        assertEquals("Off", ((android.widget.TextView) dailyRow.findViewById(R.id.destinations_text_view)).getText().toString());
    }

    /**
     * Returns null while no fragment with the dialog's tag is attached.
     */
    private static DialogFragment dialog(NotificationsSettingsActivity settings) {
        return (DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(NotificationDestinationSubscriptionDialog.TAG);
    }

    /**
     * Despite its name, this waits until the given loading view is anything other than VISIBLE.
     */
    private static void waitForClicks(View destinations, int loadingId) throws InterruptedException {
        MenuTestSupport.waitFor(() -> destinations.findViewById(loadingId).getVisibility() != View.VISIBLE);
    }

    /**
     * Returns the first stored subscription whose eventDescriptionId equals the event, or null if
     * none does. The lock on the store is held for the whole scan.
     */
    private JsonNode subscription(String event) {
        synchronized (backend.store()) {
            for (JsonNode subscription : backend.store().list("notificationSubscriptions")) {
                if (subscription.path("eventDescriptionId").asText().equals(event)) {
                    return subscription;
                }
            }
        }
        return null;
    }
}
