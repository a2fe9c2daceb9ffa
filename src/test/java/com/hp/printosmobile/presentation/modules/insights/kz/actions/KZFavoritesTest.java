/*
 * Exercises favourites through the screens. The star on a card on the InsightsActivity home adds
 * an item, the home's favourites icon opens FavoritesActivity, and the star there removes it
 * again; each change is checked by its toast and in the kz_favorites rows of the store. Other
 * tests cover the empty screen's hint and paging: 30 favourites written straight into the store
 * load as a page of 25, then scrolling adds a footer row and the other 5. Two recommended items
 * are seeded before each test.
 */
package com.hp.printosmobile.presentation.modules.insights.kz.actions;

import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.asset;
import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.click;
import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.card;
import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.started;
import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport;
import com.hp.printosmobile.presentation.modules.knowledge_zone_drilldown.InsightsActivity;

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
 * Favourites: the star of an item's card adds it to the user's favourites, the favourites screen
 * lists them, and the star there removes one.
 */
@RunWith(RobolectricTestRunner.class)
public class KZFavoritesTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        // Both items are marked recommended; the first test waits for the home to show one of them
        // as a card.
        backend = KZTestSupport.signIn(dataDir.getRoot().toPath(), Map.of("kz_assets", "["
                + asset("kz-1", "Blanket replacement", "How to replace the blanket", "pdf", true) + ","
                + asset("kz-2", "Ink mixing", "Mixing spot colours", "pdf", true) + "]"));
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Reads the ids in store order from the backend's kz_favorites rows, whatever the screens
     * show.
     */
    private List<String> favoriteIds() {
        List<String> ids = new ArrayList<>();
        for (JsonNode row : backend.store().list("kz_favorites")) {
            ids.add(row.path("assetId").asText());
        }
        return ids;
    }

    @Test
    public void theStarAddsAnItemToTheFavoritesAndTheStarOnTheFavoritesScreenRemovesIt() throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        InsightsActivity.startActivity(launcher, false);
        InsightsActivity home = Robolectric.buildActivity(InsightsActivity.class, started(launcher, InsightsActivity.class)).setup().get();
        // Cards load asynchronously, so the test waits for the card before tapping it.
        waitFor(() -> card(home, "Ink mixing") != null);

        // kz_fav_icon is the star; click also runs what the tap posted to the main thread.
        click(card(home, "Ink mixing").findViewById(R.id.kz_fav_icon));
        waitFor(() -> "Added to favorites".equals(ShadowToast.getTextOfLatestToast()));
        // No favourites were seeded in this test, so kz-2 is the only row.
        assertEquals(List.of("kz-2"), favoriteIds());

        // The favourites icon of the home opens the list of favourites.
        click(home.findViewById(R.id.iv_favorites_icon));
        // The intent is read from the home, which started the favourites screen.
        Intent favoritesIntent = started(home, FavoritesActivity.class);
        assertNotNull("the favourites opened", favoritesIntent);
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class, favoritesIntent).setup().get();
        waitFor(() -> card(favorites, "Ink mixing") != null);
        // The card takes the list's width, so its title and description show.
        assertEquals(((View) card(favorites, "Ink mixing").getParent()).getWidth(), card(favorites, "Ink mixing").getWidth());
        // An item that is not a favourite gets no card on this screen.
        assertEquals(null, card(favorites, "Blanket replacement"));

        // The same star, on a card on the favourites screen, removes the item.
        click(card(favorites, "Ink mixing").findViewById(R.id.kz_fav_icon));
        waitFor(() -> "Removed from favorites".equals(ShadowToast.getTextOfLatestToast()));
        // The store holds no favourites after the removal.
        assertEquals(List.of(), favoriteIds());
    }

    @Test
    public void withoutFavoritesTheScreenSaysHowToAddOne() throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // createIntent opens the favourites of the given unit directly; nothing is favoured in
        // this test, so the empty-state hint is expected.
        launcher.startActivity(FavoritesActivity.createIntent(launcher,
                com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum.INDIGO_PRESS));
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class, started(launcher, FavoritesActivity.class)).setup().get();
        waitFor(() -> texts(favorites).contains("You have no favorites yet. Tap the star of an item to add it here"));
    }

    @Test
    public void theNextPageOfFavoritesLoadsInTheListsFooterAndNotInTheScreensLoadingBar() throws Exception {
        // 30 favourites: a first page of 25 and 5 more.
        for (int i = 1; i <= 30; i++) {
            // The 30 assets and their favourite rows are written straight into the store after
            // sign-in; each row's bu matches the unit that asset() gives.
            backend.store().add("kz_assets", (ObjectNode) Backend.JSON.readTree(
                    asset("fav-" + i, "Favourite " + i, "Item " + i, "pdf", false)));
            backend.store().add("kz_favorites", Backend.JSON.createObjectNode()
                    .put("userId", KZTestSupport.USER_ID).put("assetId", "fav-" + i).put("bu", "Indigo"));
        }
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        launcher.startActivity(FavoritesActivity.createIntent(launcher,
                com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum.INDIGO_PRESS));
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class, started(launcher, FavoritesActivity.class)).setup().get();
        // 25 rows shown with the full-screen bar hidden means the first page has finished loading.
        waitFor(() -> favorites.favoritesRecyclerView.getAdapter().getItemCount() == 25
                && favorites.favoritesProgressBar.getVisibility() == View.GONE);

        // Scrolling to the end asks for the next page; while it loads, the list's footer spins.
        favorites.favoritesRecyclerView.scrollBy(0, 1_000_000);
        // 26 is the 25 items plus one footer row, added during the scroll itself, since the check
        // runs without waiting.
        assertEquals(26, favorites.favoritesRecyclerView.getAdapter().getItemCount());
        // The full-screen bar stays hidden while the next page loads.
        assertEquals(View.GONE, favorites.favoritesProgressBar.getVisibility());
        // The 5 more, and the footer that says there are no more.
        waitFor(() -> favorites.favoritesRecyclerView.getAdapter().getItemCount() == 31);
        assertEquals(View.GONE, favorites.favoritesProgressBar.getVisibility());
    }
}
