/*
 * Robolectric tests for the version check and for how fetched configuration is saved. The first
 * test runs VersionCheckWorker against a local backend whose version list marks the installed
 * version for update. It then looks for the update broadcast and for the update dialog that
 * appears in the already-started LoginMoreInfoActivity. The second test passes two configuration
 * documents straight to VersionCheckService.processConfiguration and reads the results back
 * through PrintOSPreferences getters. It checks that the later document changes only the fields it
 * carries.
 */
package com.hp.printosmobile.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestWorkerBuilder;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.VersionUpdateResult;
import com.hp.printosmobile.data.remote.models.VersionsData;
import com.hp.printosmobile.data.remote.services.VersionCheckService;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobile.presentation.modules.login.LoginMoreInfoActivity;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import backendstandin.Backend;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckWorkerTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    /**
     * Started before each test, although only the worker test makes a request to it.
     */
    @Before
    public void startBackend() throws Exception {
        // The installed version (the manifest's versionName 1.0) is one that must update.
        backend = StartTestSupport.startBackend(dataDir.getRoot().toPath(), Map.of(
                "mobile_version", "[{\"versions\": {\"printbeat\": {\"android\":"
                        + " {\"update\": [\"0.9\", \"1.0\"], \"warning\": [\"1.1\"], \"valid\": [\"1.2\"]}}}}]"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void anUnsupportedVersionIsBroadcastAndTheScreenAsksForTheUpdate() throws Exception {
        // The activity is set up before the worker runs, so it already exists when the update
        // result is broadcast.
        LoginMoreInfoActivity screen = Robolectric.buildActivity(LoginMoreInfoActivity.class).setup().get();
        Context context = ApplicationProvider.getApplicationContext();
        // TestWorkerBuilder gives a worker whose doWork can be called directly from the test, with
        // the single-thread executor as its background executor.
        VersionCheckWorker worker = TestWorkerBuilder.from(context, VersionCheckWorker.class,
                Executors.newSingleThreadExecutor()).build();

        // doWork reports success even for an unsupported version, because the outcome is sent by
        // broadcast. The next line therefore waits for that broadcast instead of checking at once.
        assertTrue(worker.doWork() instanceof ListenableWorker.Result.Success);
        StartTestSupport.waitFor(() -> !updateBroadcasts().isEmpty());

        VersionUpdateResult result = (VersionUpdateResult) updateBroadcasts().get(0)
                .getSerializableExtra(BaseActivity.VERSION_UPDATE_EXTRA);
        // 1.0 is listed under update in the seeded data, so the status is UPDATE_REQUIRED and the
        // reported version name is the installed one.
        assertEquals(VersionUpdateResult.Status.UPDATE_REQUIRED, result.getStatus());
        assertEquals("1.0", result.getVersionName());

        // The dialog is waited for separately because it appears after the broadcast, among the
        // activity's fragments.
        StartTestSupport.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HPDialog));
        HPDialog dialog = (HPDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HPDialog).findFirst().get();
        assertTrue(dialog.isShowing());
        // The title is matched by walking the dialog's whole view tree, so the check does not
        // depend on where the title sits in the layout.
        assertTrue(textsOf(dialog.getView()).contains(screen.getString(R.string.version_update_required_title)));
    }

    @Test
    public void theConfigurationIsWrittenThroughItsSettersAndWhatALaterOneLeavesOutStays() throws Exception {
        PrintOSPreferences preferences = PrintOSPreferences.getInstance(ApplicationProvider.getApplicationContext());
        // Values arrive as a string flag, a number, an equipment name and a nested object. Here
        // "on" enables case creation, 45 is stored as the refresh rate, and IndigoPress turns on
        // the YTD graph for INDIGO_PRESS.
        VersionCheckService.processConfiguration(preferences, new ObjectMapper().readValue("{\"configuration\": {"
                + "\"caseCreationEnabled\": \"on\", \"realtimeRefreshRate\": 45, \"ytdGraphSupportedEquipments\": \"IndigoPress\","
                + " \"weeklyQuestConfig\": {\"state\": \"ON\", \"permissionPopupIntervalDays\": 10}}}", VersionsData.class));
        assertTrue(preferences.isCaseCreationEnabled());
        // 30 is the fallback the getter returns when nothing is stored, so getting 45 proves the
        // value was written.
        assertEquals(45, preferences.getRealtimeRefreshRate(30));
        assertTrue(preferences.isYTDGraphSupported(BusinessUnitEnum.INDIGO_PRESS));
        assertTrue(preferences.isWeeklyQuestFeatureEnabled());
        assertEquals(10, preferences.getWQDefaultOverlayPermissionIntervalDays());

        // An unknown state reads as off; what the document leaves out (or a 0 interval) stays.
        VersionCheckService.processConfiguration(preferences, new ObjectMapper().readValue("{\"configuration\": {"
                + "\"caseCreationEnabled\": \"SOON\", \"weeklyQuestConfig\": {\"state\": \"OFF\"}}}", VersionsData.class));
        assertFalse(preferences.isCaseCreationEnabled());
        assertFalse(preferences.isWeeklyQuestFeatureEnabled());
        assertEquals(45, preferences.getRealtimeRefreshRate(30));
        assertTrue(preferences.isYTDGraphSupported(BusinessUnitEnum.INDIGO_PRESS));
        // The second weeklyQuestConfig changes state but has no interval, and the 10 from the
        // first document is still returned.
        assertEquals(10, preferences.getWQDefaultOverlayPermissionIntervalDays());
    }

    private static List<Intent> updateBroadcasts() {
        // Robolectric's shadow application records every broadcast sent, so earlier ones can be
        // inspected. Only those with the version update action are kept, oldest first.
        return shadowOf(PrintOSApplication.getInstance()).getBroadcastIntents().stream()
                .filter(i -> BaseActivity.VERSION_UPDATE_ACTION.equals(i.getAction()))
                .collect(Collectors.toList());
    }

    /**
     * Depth-first walk that collects the text of each TextView in the tree in child order. A null
     * view adds nothing, since both instanceof checks fail.
     */
    private static List<String> textsOf(android.view.View view) {
        List<String> texts = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(textsOf(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
