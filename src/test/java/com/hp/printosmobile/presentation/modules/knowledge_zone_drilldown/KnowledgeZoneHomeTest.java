/*
 * Exercises the knowledge zone's home under Robolectric: the items it shows, its search card, the
 * barcode scan that leads to a search, and its per-unit tabs. Each test signs in against a backend
 * seeded with assets and permissions, loads the permissions, and only then opens the home through
 * openHome. Screens a screen starts are caught with started and built from their intents, so a
 * test drives each screen itself. stop ends the backend after every test.
 */
package com.hp.printosmobile.presentation.modules.knowledge_zone_drilldown;

import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.asset;
import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.click;
import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.started;
import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.insights.kz.KZBarcodeScannerActivity;
import com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport;
import com.hp.printosmobile.presentation.modules.insights.kz.SearchActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backendstandin.Backend;
import devicestandin.camera.BarcodeCamera;

/**
 * The knowledge zone's home, as the menu opens it: the recommended items of the print shop's
 * business unit, its search card and its part-number scanner.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeZoneHomeTest {

    /**
     * Each test gets its own folder, and its root is the data directory for signIn.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @After
    public void stop() {
        // backend is still null when a test fails before signing in, so it is stopped only when it
        // was set.
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Launches the home from a bare activity, catches the intent that was started, and builds the
     * home from it. The assertion fails if no home was started.
     */
    private InsightsActivity openHome() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        InsightsActivity.startActivity(launcher, false);
        Intent intent = started(launcher, InsightsActivity.class);
        assertNotNull("the knowledge zone opened", intent);
        return Robolectric.buildActivity(InsightsActivity.class, intent).setup().get();
    }

    /**
     * The items, and the permissions (as the app loads them after sign-in) saying the knowledge zone
     * has content for Indigo.
     */
    private void startWith(String assets) throws Exception {
        // The permissions name IndigoPress as the unit with knowledge-zone content.
        backend = KZTestSupport.signIn(dataDir.getRoot().toPath(), Map.of("kz_assets", assets,
                "permissions", "[{\"userId\": \"user-1\", \"organizationId\": \"org-1\","
                        + " \"knowledgeZoneBusinessUnits\": [\"IndigoPress\"]}]"));
        // toBlocking().single() waits for the one emission, so the permissions are loaded before
        // the home opens.
        PermissionsManager.getInstance().getPermissionsData().toBlocking().single();
    }

    @Test
    public void theHomeShowsTheRecommendedItemsAndItsSearchCardOpensTheSearch() throws Exception {
        // kz-1 is recommended and kz-2 is not, so only kz-1 should appear.
        startWith("[" + asset("kz-1", "Blanket replacement", "How to replace the blanket", "pdf", true) + ","
                + asset("kz-2", "Archived note", "An old note", "pdf", false) + "]");
        InsightsActivity home = openHome();
        waitFor(() -> texts(home).contains("Blanket replacement"));
        assertFalse("only recommended items are shown", texts(home).contains("Archived note"));

        assertEquals(View.VISIBLE, home.findViewById(R.id.search_card_view).getVisibility());
        click(home.findViewById(R.id.search_card_view));
        assertNotNull("the search opened", started(home, SearchActivity.class));
    }

    @Test
    public void aUnitWithoutRecommendedItemsShowsTheNoContentMessageAndWithoutContentNoSearchCard() throws Exception {
        // The only item is not recommended, so the home has nothing to show for Indigo.
        startWith("[" + asset("kz-2", "Archived note", "An old note", "pdf", false) + "]");
        InsightsActivity home = openHome();
        waitFor(() -> texts(home).contains("No knowledge-zone content for this business unit yet"));
        assertFalse(texts(home).contains("Archived note"));

        // Without knowledge-zone content for the unit there is no search card.
        PermissionsManager.getInstance().clear();
        // This second home opens after the permissions were cleared and still shows the no-content
        // message.
        InsightsActivity without = openHome();
        waitFor(() -> texts(without).contains("No knowledge-zone content for this business unit yet"));
        assertEquals(View.GONE, without.findViewById(R.id.search_card_view).getVisibility());
    }

    @Test
    public void aScannedPartNumberOpensTheSearchForIt() throws Exception {
        // The extra argument gives kz-1 the part number PN-100, which the scan later finds.
        startWith("[" + asset("kz-1", "Blanket replacement", "How to replace the blanket", "pdf", true, "PN-100") + "]");
        // The camera permission is granted before the home opens, so the scan icon leads to the
        // scanner.
        shadowOf((Application) KZTestSupport.context()).grantPermissions(Manifest.permission.CAMERA);
        InsightsActivity home = openHome();
        waitFor(() -> texts(home).contains("Blanket replacement"));

        click(home.findViewById(R.id.kz_scan_icon));
        Intent scanIntent = null;
        // Drains every activity the home started for a result and keeps the last one aimed at the
        // scanner. All other entries are skipped.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
             next != null; next = shadowOf(home).getNextStartedActivityForResult()) {
            if (KZBarcodeScannerActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                scanIntent = next.intent;
            }
        }
        assertNotNull("the scanner opened for a result", scanIntent);
        // The scanner is built with the home as its calling activity so that its result can be
        // read from its shadow.
        KZBarcodeScannerActivity scanning = startedScanner(scanIntent, home);
        // Shows PN-100 to the barcode camera and waits until the scanner is finishing.
        waitFor(() -> BarcodeCamera.show("PN-100") && scanning.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanning).getResultCode());
        Intent result = shadowOf(scanning).getResultIntent();
        assertEquals("PN-100", result.getStringExtra("barcode"));

        // The home gets the scan back and opens the search for the part number a moment later.
        shadowOf(home).receiveResult(scanIntent, Activity.RESULT_OK, result);
        // A one-element array carries the intent out of the lambda, which can only capture
        // effectively final locals.
        Intent[] search = new Intent[1];
        // Polled because the search starts a moment after the result arrives.
        waitFor(() -> (search[0] = started(home, SearchActivity.class)) != null);
        // The search screen built from that intent should find kz-1 by its part number.
        SearchActivity searchScreen = Robolectric.buildActivity(SearchActivity.class, search[0]).setup().get();
        waitFor(() -> texts(searchScreen).contains("Blanket replacement"));
    }

    @Test
    public void withTheKnowledgeZoneApplicationEachUnitWithContentGetsATabAndTheLastTabChosenComesBack() throws Exception {
        // The same asset helper builds items for other units by swapping its Indigo unit list for
        // PWP or Offset.
        String pwp = asset("kz-3", "Dryer check", "Checking the dryer", "pdf", true).replace("[\"Indigo\"]", "[\"PWP\"]");
        String offset = asset("kz-4", "Plate making", "Plates", "pdf", true).replace("[\"Indigo\"]", "[\"Offset\"]");
        // Here the permissions grant the Knowledge Zone application instead of naming units, and
        // the home is expected to show a tab for each unit with content.
        backend = KZTestSupport.signIn(dataDir.getRoot().toPath(), Map.of("users", KZTestSupport.users("HP"),
                "permissions", "[{\"userId\": \"user-1\", \"organizationId\": \"org-1\","
                        + " \"applications\": [{\"name\": \"Knowledge Zone\", \"canRun\": true}]}]",
                "kz_assets", "[" + asset("kz-1", "Blanket replacement", "How to replace the blanket", "pdf", true) + ","
                        + pwp + "," + offset + "]"));
        // The organization's permissions, as the app loads them after sign-in.
        PermissionsManager.getInstance().getPermissionsData().toBlocking().single();

        InsightsActivity home = openHome();
        waitFor(() -> texts(home).contains("Blanket replacement"));
        TabLayout tabs = home.findViewById(R.id.divisions_selector);
        // Three units have items, but KZDDPresenter.fromKzName reads Offset as UNKNOWN, as
        // KZMediatorAdhocTest checks. That leaves tabs for Indigo and PWP only.
        assertEquals("a unit the app does not know gets no tab", 2, tabs.getTabCount());
        assertEquals(View.VISIBLE, tabs.getVisibility());

        // Tab 1 is PWP, so its item replaces Indigo's.
        tabs.getTabAt(1).select();
        waitFor(() -> texts(home).contains("Dryer check"));
        assertFalse(texts(home).contains("Blanket replacement"));

        // The unit chosen last opens again next time.
        InsightsActivity again = openHome();
        // The reopened home comes back on tab 1 and shows PWP's item without a new selection.
        waitFor(() -> texts(again).contains("Dryer check"));
        assertEquals(1, ((TabLayout) again.findViewById(R.id.divisions_selector)).getSelectedTabPosition());
    }

    /** The scanner as the home starts it: for a result, so it answers its caller. */
    private static KZBarcodeScannerActivity startedScanner(Intent scanIntent, InsightsActivity home) {
        org.robolectric.android.controller.ActivityController<KZBarcodeScannerActivity> controller =
                Robolectric.buildActivity(KZBarcodeScannerActivity.class, scanIntent);
        // The calling activity is set on the shadow before setup, so the scanner's result is
        // recorded as an answer to the home.
        shadowOf(controller.get()).setCallingActivity(new ComponentName(home, InsightsActivity.class));
        return controller.setup().get();
    }
}
