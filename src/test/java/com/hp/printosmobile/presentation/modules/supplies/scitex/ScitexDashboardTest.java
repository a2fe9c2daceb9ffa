/*
 * Opens the Scitex dashboard for Rome and checks its site name, how many category panels show no
 * parts, the part count on one panel, and the text size of the count lines. It then picks Milan
 * through the filter screen, saves the choice to the preferences, and checks that the new
 * dashboard shows Milan's empty categories. Each test signs in to a new backend in a temporary
 * folder and stops it afterwards.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex;

import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport;
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesCategoriesSummaryActivity;
import com.hp.printosmobile.presentation.modules.supplies.scitex.filter.ScitexSuppliesFilterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backendstandin.Backend;

/**
 * The Scitex supplies dashboard: a panel per category with its parts, the site's name, and
 * choosing another site.
 */
@RunWith(RobolectricTestRunner.class)
public class ScitexDashboardTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        // Each test signs in against a backend kept in its own temporary folder.
        backend = ScitexTestSupport.signIn(dataDir.getRoot().toPath());
    }

    @After
    public void stop() throws Exception {
        ScitexTestSupport.stop(backend);
    }

    @Test
    public void theDashboardShowsTheCategoriesOfTheSiteAndAnotherSiteCanBeChosen() throws Exception {
        // The site is chosen in the preferences before the dashboard opens, so the first load is
        // Rome.
        PrintOSPreferences.getInstance().setSelectedScitexSiteId(ScitexTestSupport.ROME);
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ScitexSuppliesCategoriesSummaryActivity.Companion.startActivity(launcher, "Rome");
        ScitexSuppliesCategoriesSummaryActivity dashboard = SuppliesTestSupport.openNext(launcher, ScitexSuppliesCategoriesSummaryActivity.class);

        String noParts = dashboard.getString(R.string.scitex_no_parts_for_this_category);
        // Exactly one panel showing "no parts" means all three panels have loaded: ink and
        // printheads each with a part, wiper cloths with none.
        waitFor(dashboard, () -> texts(dashboard).stream().filter(noParts::equals).count() == 1);
        List<String> shown = texts(dashboard);
        assertTrue(shown.toString(), shown.contains("Rome"));
        // The ink and printhead panels have a part each; the wiper cloths panel has none.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains(dashboard.getResources().getQuantityString(R.plurals.scitex_supplies, 1, 1))));
        // The count line of the header and of the printheads panel is drawn at the count's text size.
        for (int panel : new int[]{R.id.header_included_layout, R.id.printheads_category_panel}) {
            Spanned count = (Spanned) ((TextView) dashboard.findViewById(panel).findViewById(R.id.summary_subtitle)).getText();
            // Reads the size span starting at offset 0 of the subtitle and compares it with the
            // font18sp dimension, cast to int as getDimension returns a float.
            assertEquals((int) dashboard.getResources().getDimension(R.dimen.font18sp), count.getSpans(0, 1, AbsoluteSizeSpan.class)[0].getSize());
        }

        // Another site: Milan holds nothing yet.
        SuppliesTestSupport.click(dashboard.findViewById(R.id.menu_filter));
        ScitexSuppliesFilterActivity filter = SuppliesTestSupport.openNext(dashboard, ScitexSuppliesFilterActivity.class);
        waitFor(filter, () -> texts(filter).contains("Rome"));
        SuppliesTestSupport.clickText(filter, "Rome");
        SuppliesTestSupport.clickText(filter, "Milan");
        waitFor(filter, () -> texts(filter).contains("Milan"));
        // Saving writes the chosen site to the preferences at once, as the next assertion checks.
        shadowOf(filter).clickMenuItem(R.id.menu_item_save);
        assertEquals(ScitexTestSupport.MILAN, PrintOSPreferences.getInstance().getSelectedScitexSiteId());

        ScitexSuppliesCategoriesSummaryActivity milan = SuppliesTestSupport.openNext(filter, ScitexSuppliesCategoriesSummaryActivity.class);
        // Three or more panels saying "no parts" shows that Milan's dashboard has loaded, as Milan
        // holds no parts.
        waitFor(milan, () -> texts(milan).contains("Milan") && texts(milan).stream().filter(noParts::equals).count() >= 3);
        assertFalse(texts(milan).contains("Rome"));
    }
}
