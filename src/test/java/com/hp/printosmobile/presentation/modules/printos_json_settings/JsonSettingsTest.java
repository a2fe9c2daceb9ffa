/*
 * Robolectric tests of the JSON settings screens that edit the Backend's single mobile_version
 * row. Before each case, signIn seeds that row with a valid app version and a configuration of two
 * flags. Screens are opened through open, which records them so that stopBackend can pause and
 * stop them before the Backend stops. One case goes from the version screen through the
 * configuration card to the flag list, edits insightsFeature in EditFeatureFlagDialog, and checks
 * the server row and the saved preferences. The other restarts the messages screen and counts
 * toasts, so that a saved edit is reported exactly once.
 */
package com.hp.printosmobile.presentation.modules.printos_json_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.menu.MenuTestSupport;
import com.hp.printosmobile.presentation.modules.printos_json_settings.configuration.ConfigurationSettingsActivity;
import com.hp.printosmobile.presentation.modules.printos_json_settings.messages.MessagesSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;

@RunWith(RobolectricTestRunner.class)
public class JsonSettingsTest {

    /**
     * The root folder is used directly, since each case signs in only once.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    /** The screens a case opens; they are stopped after it, so they take no events of the next case. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * setup drives the new activity through creation to a resumed, visible state; the controller
     * is kept so the screen can be stopped after the case.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller;
    }

    @Before
    public void signIn() throws Exception {
        // The configuration holds two keys, insightsFeature and supportedLanguages, which is why
        // the flag list below waits for exactly two items.
        backend = MenuTestSupport.startSignedIn(dataDir.getRoot().toPath(), Map.of(
                "mobile_version", "[{\"versions\": {\"printbeat\": {\"android\": {\"valid\": [\"4.25.0\"]}}},"
                        + " \"configuration\": {\"insightsFeature\": \"OFF\", \"supportedLanguages\": [\"en\"]}}]"));
    }

    @After
    public void stopBackend() {
        // Screens are paused and stopped before the Backend itself stops.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop();
        }
        backend.stop();
    }

    @Test
    public void aConfigurationFlagIsEditedAndKept() throws Exception {
        // The main screen opens the version settings (openVersionJsonSettings); their configuration
        // card opens the flags.
        JsonVersionActivity settings = open(JsonVersionActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), JsonVersionActivity.class)).get();
        // The click only records the next started intent; the test builds the flag screen itself
        // from that recorded intent.
        settings.findViewById(R.id.configuration_card).performClick();
        Intent openFlags = shadowOf(settings).getNextStartedActivity();
        assertEquals(ConfigurationSettingsActivity.class.getName(), openFlags.getComponent().getClassName());

        ConfigurationSettingsActivity flags = open(ConfigurationSettingsActivity.class, openFlags).get();
        RecyclerView list = flags.findViewById(R.id.feature_flags_recycler);
        MenuTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The list is measured and laid out by hand at 1000 by 2000 pixels so that its rows exist
        // as children before they are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        TextView insights = null;
        // Finds the row whose name reads insightsFeature; if several matched, the last one would
        // be kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if ("insightsFeature".contentEquals(name.getText())) {
                insights = name;
            }
        }
        assertNotNull(insights);
        insights.performClick();

        // The edit dialog is looked up by its fragment tag once it has been added.
        MenuTestSupport.waitFor(() -> flags.getSupportFragmentManager().findFragmentByTag("EditFeatureFlagDialog") != null);
        DialogFragment dialog = (DialogFragment) flags.getSupportFragmentManager().findFragmentByTag("EditFeatureFlagDialog");
        View dialogView = dialog.requireView();
        dialogView.findViewById(R.id.radio_button_on).performClick();
        dialogView.findViewById(R.id.btn_apply).performClick();

        // The server row turns to ON, while the next check shows that the other configuration key,
        // supportedLanguages, is kept as "en".
        MenuTestSupport.waitFor(() -> "ON".equals(backend.store().list("mobile_version").get(0)
                .path("configuration").path("insightsFeature").asText()));
        assertEquals("en", backend.store().list("mobile_version").get(0)
                .path("configuration").path("supportedLanguages").get(0).asText());
        // The version data saved in preferences is serialised with Jackson and searched for the
        // new value; a serialisation error counts as not yet saved, so the wait keeps polling.
        MenuTestSupport.waitFor(() -> {
            try {
                return new ObjectMapper().writeValueAsString(PrintOSPreferences.getInstance(flags).getVersionsData())
                        .contains("\"insightsFeature\":\"ON\"");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void aMessagesFlagEditIsToldOnceAfterTheUserCameBackToTheScreen() throws Exception {
        // Adds a messages object with one flag, bannerFeature set to OFF, so the messages list
        // shows a single item; the store is held as a lock while its row is changed.
        synchronized (backend.store()) {
            ((ObjectNode) backend.store().list("mobile_version").get(0)).putObject("messages").put("bannerFeature", "OFF");
        }
        ActivityController<MessagesSettingsActivity> controller = open(MessagesSettingsActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), MessagesSettingsActivity.class));
        MessagesSettingsActivity messages = controller.get();
        RecyclerView list = messages.findViewById(R.id.feature_flags_recycler);
        View loading = messages.findViewById(R.id.loading_container);
        MenuTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // The user leaves the screen and comes back to it: the flags load again.
        controller.pause().stop().restart().resume();
        MenuTestSupport.waitFor(() -> loading.getVisibility() != View.VISIBLE && list.getAdapter().getItemCount() == 1);

        // Toasts are counted from this baseline, because the shadow's count is not reset by the
        // earlier steps of the case.
        int toastsBefore = ShadowToast.shownToastCount();
        clickFlag(list, "bannerFeature");
        MenuTestSupport.waitFor(() -> messages.getSupportFragmentManager().findFragmentByTag("EditFeatureFlagDialog") != null);
        View dialogView = ((DialogFragment) messages.getSupportFragmentManager().findFragmentByTag("EditFeatureFlagDialog")).requireView();
        dialogView.findViewById(R.id.radio_button_on).performClick();
        dialogView.findViewById(R.id.btn_apply).performClick();
        MenuTestSupport.waitFor(() -> ShadowToast.shownToastCount() > toastsBefore);
        assertEquals("ON", backend.store().list("mobile_version").get(0).path("messages").path("bannerFeature").asText());
        // Exactly one toast reports the applied edit.
        assertEquals(1, ShadowToast.shownToastCount() - toastsBefore);

        // Coming back once more does not tell the saved edit again.
        controller.pause().stop().restart().resume();
        MenuTestSupport.waitFor(() -> loading.getVisibility() != View.VISIBLE && list.getAdapter().getItemCount() == 1);
        // After a second return to the screen, the count still differs by one, so the earlier edit
        // is not reported again.
        assertEquals(1, ShadowToast.shownToastCount() - toastsBefore);
    }

    /** Clicks the flag's name in the laid-out list, as the user taps it. */
    private static void clickFlag(RecyclerView list, String flag) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (flag.contentEquals(name.getText())) {
                name.performClick();
                return;
            }
        }
        throw new AssertionError("no flag " + flag + " is listed");
    }
}
