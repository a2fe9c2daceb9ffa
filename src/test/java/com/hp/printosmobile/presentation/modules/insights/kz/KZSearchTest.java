/*
 * Drives SearchActivity as a user does: the query is set in the search field, the keyboard's
 * search action is fired, and the texts shown after layout are read. Two PDF items are seeded,
 * each with one part-number keyword, so a word search and a part-number search each pick out a
 * single item. The scanner test grants camera permission, shows a code to BarcodeCamera and
 * follows the search intent the scanner starts. Before each test the backend starts signed in, and
 * it is stopped after.
 */
package com.hp.printosmobile.presentation.modules.insights.kz;

import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.asset;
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
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;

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
import devicestandin.camera.BarcodeCamera;

/**
 * Searching the knowledge zone: by words, by a part number typed or scanned, and a search that
 * finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class KZSearchTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        // The last argument of each asset is its part-number keyword: PN-100 for kz-1 and PN-200
        // for kz-2.
        backend = KZTestSupport.signIn(dataDir.getRoot().toPath(), Map.of("kz_assets", "["
                + asset("kz-1", "Blanket replacement", "How to replace the blanket", "pdf", true, "PN-100") + ","
                + asset("kz-2", "Ink mixing", "Mixing spot colours", "pdf", false, "PN-200") + "]"));
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * No query is passed, so the search screen opens empty.
     */
    private SearchActivity openSearch() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        launcher.startActivity(SearchActivity.createIntent(launcher, BusinessUnitEnum.INDIGO_PRESS));
        return Robolectric.buildActivity(SearchActivity.class, started(launcher, SearchActivity.class)).setup().get();
    }

    private static void search(SearchActivity screen, String query) {
        EditText field = screen.findViewById(R.id.search_edit_text);
        field.setText(query);
        // Firing IME_ACTION_SEARCH as the keyboard's search key does is what runs the query;
        // setting the text alone does not.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aSearchShowsTheMatchingItemsAndAPartNumberFindsItsDocument() throws Exception {
        SearchActivity screen = openSearch();
        search(screen, "blanket");
        waitFor(() -> texts(screen).contains("Blanket replacement"));
        assertFalse(texts(screen).contains("Ink mixing"));

        // The lower-case "pn-200" still finds the item keyed PN-200, and the earlier result is no
        // longer shown.
        search(screen, "pn-200");
        waitFor(() -> texts(screen).contains("Ink mixing"));
        assertFalse(texts(screen).contains("Blanket replacement"));
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() throws Exception {
        SearchActivity screen = openSearch();
        search(screen, "blanket");
        waitFor(() -> texts(screen).contains("Blanket replacement"));
        // This search follows one that found an item, so the empty adapter below also shows that
        // the earlier results were cleared.
        search(screen, "laminator");
        waitFor(() -> "No items match your search".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.search_results_rv)).getAdapter().getItemCount());
    }

    @Test
    public void aPartNumberScannedFromTheFunTabOpensItsSearch() throws Exception {
        // The permission is granted up front so the scanner opens the camera without asking.
        shadowOf((Application) KZTestSupport.context()).grantPermissions(Manifest.permission.CAMERA);
        // The fun tab starts the scanner without waiting for a result.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        launcher.startActivity(new Intent(launcher, KZBarcodeScannerActivity.class));
        // The scanner is built from the intent the launcher started.
        KZBarcodeScannerActivity scanner = Robolectric.buildActivity(KZBarcodeScannerActivity.class,
                started(launcher, KZBarcodeScannerActivity.class)).setup().get();
        // The scanner opens the camera asynchronously, so the test waits for that before showing a
        // code.
        waitFor(BarcodeCamera::isOpen);
        // show is retried on each poll until the code is delivered and the scanner is finishing.
        waitFor(() -> BarcodeCamera.show("PN-100") && scanner.isFinishing());

        // The scanner itself starts the search, passing the scanned code along.
        Intent searchIntent = started(scanner, SearchActivity.class);
        assertNotNull("the search opened", searchIntent);
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, searchIntent).setup().get();
        waitFor(() -> texts(screen).contains("Blanket replacement"));
        // The search field is filled with the scanned code.
        assertEquals("PN-100", ((EditText) screen.findViewById(R.id.search_edit_text)).getText().toString());
    }
}
