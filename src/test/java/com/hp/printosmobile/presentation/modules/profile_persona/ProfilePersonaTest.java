/*
 * Exercises the persona presenter and the profile menu's persona observable against a local
 * backend, which each test starts signed in. Each backend is seeded with persona types, stored
 * personas and per-language type texts. The presenter reports to a recording view that keeps only
 * the retrieved view model, an invalid flag and the update result. The test polls these fields
 * while idling the main looper. The first test loads, edits and saves a persona, then reads it
 * back through a second presenter; the second test reads the bundle the menu row is built from.
 */
package com.hp.printosmobile.presentation.modules.profile_persona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.hp.printosmobile.CoreTestBackend;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.UserPersonaDataModel;
import com.hp.printosmobile.presentation.modules.settings.UserProfileManager;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backendstandin.Backend;

/**
 * The persona as the edit screen runs it: the user's persona is loaded with the types' texts in
 * the user's language, a type is picked and a job title written, and the update is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilePersonaTest {

    /**
     * JUnit creates a new folder for each test and the backend keeps its data there, so personas
     * saved in one test never reach the other.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @After
    public void tearDown() {
        // Null when a test fails before starting its backend; stopping is skipped then.
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Polls up to 200 times, idling the main looper and then sleeping 25 ms between checks, so it
     * gives up after about five seconds of sleep plus looper work. Idling lets results posted to
     * the main thread reach the view; the last assert fails with the label if the condition still
     * does not hold.
     */
    private static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("waited for " + what, condition.getAsBoolean());
    }

    /** Records what the presenter hands the view. */
    private static class RecordingView implements ProfilePersonaView {
        /**
         * Atomic references let the polling thread see values the callbacks set; null means that
         * callback has not come yet.
         */
        final AtomicReference<ProfilePersonaViewModel> retrieved = new AtomicReference<>();
        final AtomicReference<Boolean> updated = new AtomicReference<>();
        /**
         * Set instead of retrieved when the presenter rejects the loaded persona; the waits accept
         * either, so a bad load fails on the assert rather than by timing out.
         */
        boolean invalid;

        @Override public void readIntent() { }
        @Override public void requestData() { }
        @Override public void dataLayerVisibility(boolean isDataLayerVisible) { }
        @Override public void loadingLayerVisibility(boolean isLoadingLayerVisible) { }
        @Override public void onProfilePersonaRetrieved(ProfilePersonaViewModel viewModel) { retrieved.set(viewModel); }
        @Override public void onInValidPersonaViewModel() { invalid = true; }
        @Override public void onPersonaUpdateResponse(boolean isSuccessful) { updated.set(isSuccessful); }
        @Override public void onStorageUpdateResponse(Boolean isSuccessful) { }
        @Override public void onCoinsFailResponse() { }
        @Override public void decorate() { }
        @Override public void onError(APIException exception, String tag) { }
    }

    @Test
    public void personaLoadsWithLocalizedTypesAndAnUpdateIsSaved() throws Exception {
        backend = CoreTestBackend.startSignedIn(dataDir.getRoot().toPath(), Map.of(
                "users", "[{\"userName\": \"dana@example.com\", \"password\": \"dana-secret\","
                        + " \"user\": {\"userId\": \"u1\"}, \"context\": {\"id\": \"org-1\"}}]",
                "personaTypes", "[{\"name\": \"Operator\"}, {\"name\": \"Manager\"}]",
                "personas", "[{\"id\": 7, \"userId\": \"u1\", \"organizationId\": \"org-1\","
                        + " \"myTypes\": [\"Manager\"]}]",
                "personaStrings", "[{\"language\": \"en\", \"messages\": ["
                        + "{\"msgKey\": \"Persona_Operator\", \"msgText\": \"Press operator\"},"
                        + "{\"msgKey\": \"Persona_Manager\", \"msgText\": \"Site manager\"}]}]"),
                "dana@example.com", "dana-secret");

        ProfilePersonaPresenter presenter = new ProfilePersonaPresenter();
        RecordingView view = new RecordingView();
        presenter.attachView(view);
        // Starts the load with a null argument; the result comes back only through the recording
        // view's callbacks.
        presenter.requestData(null);
        waitUntil("the persona", () -> view.retrieved.get() != null || view.invalid);
        assertFalse(view.invalid);

        ProfilePersonaViewModel persona = view.retrieved.get();
        // Selected positions come back as localized texts, not type names: the stored type Manager
        // shows as its English message.
        assertEquals("Site manager", persona.getSelectedPositionCSV());
        List<ProfilePersonaViewModel.LocalizedPersonaType> types = persona.getPersonaTypes();
        // Sorted by name: Manager, then Operator.
        assertEquals("Press operator", types.get(1).getLocalizedValue());

        ProfilePersonaViewModel.LocalizedPersonaType operator = types.get(1);
        // The type is marked selected before updateSelection is called, and the read-back below
        // lists both texts, so the new choice is added to the stored one rather than replacing it.
        operator.setSelected(true);
        persona.updateSelection(operator);
        persona.setJobTitle("Shift lead");
        // After this save the job title is expected in the local preferences as well as on the
        // server.
        presenter.updateUserPersona(persona, false);
        waitUntil("the update", () -> view.updated.get() != null);
        assertTrue(view.updated.get());
        assertEquals("Shift lead", PrintOSPreferences.getInstance().getUserPersonaJobTitle());

        // Read back from the server through a fresh presenter.
        RecordingView again = new RecordingView();
        // A separate presenter and view are used so the values checked come from a fresh load, not
        // from the model edited above.
        ProfilePersonaPresenter reader = new ProfilePersonaPresenter();
        reader.attachView(again);
        reader.requestData(null);
        waitUntil("the saved persona", () -> again.retrieved.get() != null || again.invalid);
        assertEquals("Shift lead", again.retrieved.get().getJobTitle());
        // The earlier selection stays first, and the texts are joined with a space, a comma and a
        // space.
        assertEquals("Site manager , Press operator", again.retrieved.get().getSelectedPositionCSV());
    }

    @Test
    public void theMenusPersonaRowGathersThePersonaItsPositionsAndTheCoinsFlag() throws Exception {
        // Only one persona type is seeded and no stored persona.
        backend = CoreTestBackend.startSignedIn(dataDir.getRoot().toPath(), Map.of(
                "users", "[{\"userName\": \"dana@example.com\", \"password\": \"dana-secret\","
                        + " \"user\": {\"userId\": \"u1\"}, \"context\": {\"id\": \"org-1\"}}]",
                "personaTypes", "[{\"name\": \"Operator\"}]"),
                "dana@example.com", "dana-secret");

        // first() blocks until the observable emits its first bundle. The test then expects
        // positions to be available because a type exists, no coins flag, and a persona model for
        // the signed-in user even though none was seeded.
        Bundle bundle = UserProfileManager.getPrePersonaObservable().toBlocking().first();

        assertTrue(bundle.getBoolean(UserProfileManager.KEY_HAS_AVAILABLE_POSITIONS));
        assertFalse(bundle.getBoolean(UserProfileManager.KEY_HAS_COLLECT_PERSONA_COINS));
        UserPersonaDataModel persona = (UserPersonaDataModel) bundle.getSerializable(UserProfileManager.KEY_PERSONA_DATA_MODEL);
        assertEquals("u1", persona.getUserId());
    }
}
