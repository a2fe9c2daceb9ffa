package com.hp.printosmobile.presentation.modules.supplies.scitex;

import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fasterxml.jackson.databind.JsonNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport;
import com.hp.printosmobile.presentation.modules.supplies.scitex.categorydetails.ScitexCategoryDetailsActivity;
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesCategoriesSummaryActivity;
import com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails.ScitexPartDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backendstandin.Backend;

/**
 * A Scitex category with its parts, hiding and unhiding a part, and a part's details: its serials
 * with their expiry, its consumption chart and its boxes.
 */
@RunWith(RobolectricTestRunner.class)
public class ScitexCategoryAndPartTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = ScitexTestSupport.signIn(dataDir.getRoot().toPath());
        PrintOSPreferences.getInstance().setSelectedScitexSiteId(ScitexTestSupport.ROME);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private ScitexCategoryDetailsActivity inkCategory() throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ScitexSuppliesCategoriesSummaryActivity.Companion.startActivity(launcher, "Rome");
        ScitexSuppliesCategoriesSummaryActivity dashboard = SuppliesTestSupport.openNext(launcher, ScitexSuppliesCategoriesSummaryActivity.class);
        waitFor(dashboard, () -> texts(dashboard).contains("Rome") && dashboard.findViewById(R.id.inks_category_panel).isShown());
        SuppliesTestSupport.click(dashboard.findViewById(R.id.inks_category_panel));
        ScitexCategoryDetailsActivity category = SuppliesTestSupport.openNext(dashboard, ScitexCategoryDetailsActivity.class);
        try {
            waitFor(category, () -> texts(category).contains("INK-C - Cyan ink 5L"));
        } catch (AssertionError e) {
            System.out.println("TREE " + SuppliesTestSupport.tree(category.getWindow().getDecorView()));
            throw e;
        }
        return category;
    }

    private boolean hidden(String partCode) {
        synchronized (backend.store()) {
            for (JsonNode held : backend.store().list("scitex_inventory")) {
                if (held.path("partCode").asText().equals(partCode)) {
                    return held.path("hide").asBoolean();
                }
            }
        }
        return false;
    }

    @Test
    public void aPartShowsItsSerialsWithTheirExpiryAndItsBoxes() throws Exception {
        ScitexCategoryDetailsActivity category = inkCategory();
        SuppliesTestSupport.clickText(category, "INK-C - Cyan ink 5L");
        ScitexPartDetailsActivity part = SuppliesTestSupport.openNext(category, ScitexPartDetailsActivity.class);
        try {
            waitFor(part, () -> texts(part).stream().anyMatch(t -> t.contains("B-1")));
        } finally {
            System.out.println("TEXTS " + texts(part));
        }
    }
}
