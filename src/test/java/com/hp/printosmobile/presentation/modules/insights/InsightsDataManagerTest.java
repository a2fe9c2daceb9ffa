/*
 * Drives InsightsDataManager's favourite, unfavourite, rate and favourites-page calls against a
 * backend seeded with three assets and one favourite held on k1, then reads the backend's stored
 * rows to see what each call changed. Each test calls start() first, which signs in over a fresh
 * folder, and tearDown stops the backend once start has set it. Callback answers land in an
 * Outcome, and await polls until the Outcome's told field is set, so each asynchronous answer is
 * in before the store is read.
 */
package com.hp.printosmobile.presentation.modules.insights;

import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.files;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.fasterxml.jackson.databind.JsonNode;
import com.hp.printosmobile.data.remote.models.kz.KZFavorites;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backendstandin.Backend;
import retrofit2.Response;

/**
 * The knowledge zone's marks that the item cells send: favourite, unfavourite and rate, told back
 * to the cell as a success or a failure, and the favourites pages.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightsDataManagerTest {

    /**
     * Gives each test its own directory, which is deleted after the test, so no backend data
     * carries from one test to the next.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    /**
     * Set only by start(); it stays null when a test fails before start runs, which is why
     * tearDown checks it.
     */
    private Backend backend;

    @After
    public void tearDown() {
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Every asset has format pdf and the same single business unit, so the ["pdf"] format filter
     * in the paging test matches all three.
     */
    private static String asset(String id) {
        return "{\"id\": \"" + id + "\", \"title\": \"Item " + id + "\", \"format\": \"pdf\", \"bu\": [\"IndigoPress\"]}";
    }

    /**
     * Seeds k1, k2 and k3 and one favourite row of user-1 on k1; the favourite assertions count
     * from that starting row. newFolder makes a new subfolder on each call.
     */
    private void start() throws Exception {
        backend = AnalyzeTestSupport.signIn(dataDir.newFolder().toPath(), files(
                "kz_assets", "[" + asset("k1") + "," + asset("k2") + "," + asset("k3") + "]",
                "kz_favorites", "[{\"userId\": \"user-1\", \"assetId\": \"k1\", \"bu\": \"IndigoPress\"}]"));
    }

    /** What the callback was told: "success" or "failure". */
    private static final class Outcome implements InsightsDataManager.ItemCallback {
        /**
         * Stays null until a callback fires, which is the condition await polls.
         */
        String told;

        @Override
        public void onSuccess() {
            told = "success";
        }

        @Override
        public void onFailure() {
            told = "failure";
        }
    }

    /**
     * Returns the same Outcome so a test can read told inline after the wait.
     */
    private Outcome await(Outcome outcome) {
        waitUntil("the answer", () -> outcome.told != null);
        return outcome;
    }

    /**
     * Ids come back in store order, so List.of("k1", "k2") also checks that the new favourite was
     * added after k1.
     */
    private List<String> heldFavorites() {
        List<String> ids = new ArrayList<>();
        for (JsonNode row : backend.store().list("kz_favorites")) {
            ids.add(row.path("assetId").asText());
        }
        return ids;
    }

    @Test
    public void favouriteUnfavouriteAndRateReachTheServer() throws Exception {
        start();
        assertEquals("success", await(outcome -> InsightsDataManager.setItemFavorite(
                ApplicationProvider.getApplicationContext(), "k2", "IndigoPress", outcome)).told);
        assertEquals(List.of("k1", "k2"), heldFavorites());

        // Unlike setItemFavorite, removeFavoriteItem is given no context.
        assertEquals("success", await(outcome -> InsightsDataManager.removeFavoriteItem("k1", "IndigoPress", outcome)).told);
        assertEquals(List.of("k2"), heldFavorites());

        assertEquals("success", await(outcome -> InsightsDataManager.rateItem("k3", "IndigoPress", 4, outcome)).told);
        // The rating is read from the first kz_ratings row, which is the only one this test
        // writes.
        assertEquals(4, backend.store().list("kz_ratings").get(0).path("rating").asInt());
    }

    @Test
    public void aChangeTheServerRefusesIsToldAsAFailure() throws Exception {
        start();
        // "unknown" is no seeded asset; the refusal comes back through onFailure, not as an
        // exception.
        assertEquals("failure", await(outcome -> InsightsDataManager.setItemFavorite(
                ApplicationProvider.getApplicationContext(), "unknown", "IndigoPress", outcome)).told);
        // A rating of 9 is refused as well; the checks below show that neither refusal changed the
        // store: k1 is the only favourite and there are no ratings.
        assertEquals("failure", await(outcome -> InsightsDataManager.rateItem("k3", "IndigoPress", 9, outcome)).told);
        assertEquals(List.of("k1"), heldFavorites());
        assertTrue(backend.store().list("kz_ratings").isEmpty());
    }

    @Test
    public void favouritesComeByPagesNumberedFromOne() throws Exception {
        start();
        // The callback is null here, so the test polls the store until the second favourite row
        // appears before it asks for pages.
        InsightsDataManager.setItemFavorite(ApplicationProvider.getApplicationContext(), "k2", "IndigoPress", null);
        waitUntil("k2 held", () -> heldFavorites().size() == 2);

        // Only the third argument changes, 1 then 2; with one item per page, page 1 carries k1 and
        // page 2 carries k2, while the total still counts both. toBlocking().single() waits for
        // the one response.
        Response<KZFavorites> first = InsightsDataManager.getFavorites("IndigoPress", 1, 1, List.of("pdf")).toBlocking().single();
        Response<KZFavorites> second = InsightsDataManager.getFavorites("IndigoPress", 1, 2, List.of("pdf")).toBlocking().single();

        assertEquals(2, first.body().getTotalAssetsReturned());
        assertEquals("k1", first.body().getFavoriteAssetResponses().get(0).getId());
        assertEquals("k2", second.body().getFavoriteAssetResponses().get(0).getId());
        // The returned asset carries the user's own mark, so k2 shows as a favourite.
        assertTrue(second.body().getFavoriteAssetResponses().get(0).getUserAssetPref().isFavorite());
    }

    /**
     * await(outcome -> ...) resolves to this interface because Outcome is a class and cannot be a
     * lambda's target type.
     */
    private interface Call {
        void send(Outcome outcome);
    }

    /**
     * Creates a fresh Outcome, hands it to the call under test, then waits on it.
     */
    private Outcome await(Call call) {
        Outcome outcome = new Outcome();
        call.send(outcome);
        return await(outcome);
    }
}
