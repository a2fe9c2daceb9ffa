/*
 * Robolectric tests that put a settings fragment into a bare AppCompatActivity and drive its
 * pickers directly. Setup starts a signed-in backend seeded with one preferences record, registers
 * an event collector on the default EventBus and commits the fragment. Each test opens a picker
 * through the fragment's click handler and picks a row in the dialog tagged "HPFloater". It then
 * waits for the dialog to close, an event to arrive or a toast to show, and checks the events, the
 * device preferences and the backend store. Teardown must unregister the collector, because the
 * default EventBus outlives each test.
 */
package com.hp.printosmobile.presentation.modules.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.modules.settings.events.LanguageChangedEvent;
import com.hp.printosmobile.presentation.modules.settings.events.UnitSystemChangedEvent;
import com.hp.printosmobile.utils.ZipUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;

/**
 * The rules of the menu's language and unit-system rows (BaseMenuSettingsFragment, which the
 * menu tab extends): a new unit system is saved on the server, then on the device, then announced;
 * a new language is announced; the current choice or a failed save changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuSettingsRulesTest {

    /**
     * A fresh directory per test keeps one test's saved preferences from reaching the next.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;
    private final Events events = new Events();
    private AppCompatActivity host;
    private SettingsFragment settings;

    /** A settings fragment as the menu tab is one, in a plain host. */
    public static class SettingsFragment extends BaseMenuSettingsFragment {
        @Override
        protected int getLayoutResource() {
            // Any existing layout serves, since the tests call the click handlers directly instead
            // of tapping the menu rows.
            return R.layout.error_layout;
        }

        @Override
        public int getToolbarDisplayName() {
            return R.string.menu_language;
        }

        /**
         * Left empty because no test looks at the profile image.
         */
        @Override
        protected void updateProfileImageWithImageUrl(String imageUrl) {
        }
    }

    public static class Events {
        /**
         * Kept in arrival order, so get(0) is the first announcement.
         */
        final List<Object> received = new ArrayList<>();

        @Subscribe
        public void onUnitSystemChanged(UnitSystemChangedEvent event) {
            received.add(event);
        }

        @Subscribe
        public void onLanguageChanged(LanguageChangedEvent event) {
            received.add(event);
        }
    }

    @Before
    public void signInAndShowTheSettings() throws Exception {
        backend = MenuTestSupport.startSignedIn(dataDir.getRoot().toPath(), Map.of(
                "preferences", "[{\"userId\": \"user-1\", \"general\": {\"unitSystem\": \"Metric\", \"dateFormat\": \"dd/MM\"}}]"));
        EventBus.getDefault().register(events);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        settings = new SettingsFragment();
        // commitNow attaches the fragment at once, so it has its host before any click handler
        // runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(events);
        backend.stop();
    }

    @Test
    public void aNewUnitSystemIsSavedThenAnnounced() throws Exception {
        // The device starts at Metric, which makes picking Metric the current choice.
        PrintOSPreferences.saveUnitSystem(PreferencesData.UnitSystem.Metric);

        settings.onSystemUnitsClicked();
        pick("Metric");
        // Picking the current choice closes the picker, and once it is gone the list must still be
        // empty.
        MenuTestSupport.waitFor(() -> floater() == null);
        assertTrue(events.received.isEmpty());

        settings.onSystemUnitsClicked();
        pick("Imperial");
        MenuTestSupport.waitFor(() -> !events.received.isEmpty());
        assertTrue(events.received.get(0) instanceof UnitSystemChangedEvent);
        assertEquals(PreferencesData.UnitSystem.Imperial, PrintOSPreferences.getInstance(host).getUnitSystem());
        // Both fields are read under the store's lock, so they come from one state of the store.
        synchronized (backend.store()) {
            assertEquals("Imperial", backend.store().list("preferences").get(0).path("general").path("unitSystem").asText());
            assertEquals("dd/MM", backend.store().list("preferences").get(0).path("general").path("dateFormat").asText());
        }
    }

    @Test
    public void aUnitSystemTheServerDidNotTakeIsNotKept() throws Exception {
        PrintOSPreferences.saveUnitSystem(PreferencesData.UnitSystem.Metric);
        // With the backend stopped the server save fails, and the toast shows that the failure was
        // handled before the checks run.
        backend.stop();

        settings.onSystemUnitsClicked();
        pick("Imperial");
        MenuTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(events.received.isEmpty());
        assertEquals(PreferencesData.UnitSystem.Metric, PrintOSPreferences.getInstance(host).getUnitSystem());
    }

    @Test
    public void anotherLanguageIsAnnounced() throws Exception {
        // English becomes the current language, so picking it must announce nothing.
        PrintOSPreferences.getInstance(host).setLanguage("en");
        List<ZipUtils.Pair<String, String>> languages = List.of(
                new ZipUtils.Pair<>("en", "English"), new ZipUtils.Pair<>("de", "Deutsch"));

        settings.onLanguagesClicked(languages);
        pick("English");
        MenuTestSupport.waitFor(() -> floater() == null);
        assertTrue(events.received.isEmpty());

        settings.onLanguagesClicked(languages);
        pick("Deutsch");
        MenuTestSupport.waitFor(() -> !events.received.isEmpty());
        assertEquals("de", ((LanguageChangedEvent) events.received.get(0)).getSelectedLanguageKey());
    }

    private DialogFragment floater() {
        // The picker dialog is looked up by its fragment tag.
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("HPFloater");
    }

    private void pick(String choice) throws InterruptedException {
        // Waits for the dialog's view as well as the dialog, because the rows exist only after the
        // view is built.
        MenuTestSupport.waitFor(() -> floater() != null && floater().getView() != null);
        View entry = MenuTestSupport.findText(MenuTestSupport.layout(floater().requireView()), choice);
        assertNotNull(entry);
        // Climbs from the matched text to the RecyclerView's direct child, the whole row item,
        // which is the view that gets clicked.
        while (!(entry.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
    }
}
