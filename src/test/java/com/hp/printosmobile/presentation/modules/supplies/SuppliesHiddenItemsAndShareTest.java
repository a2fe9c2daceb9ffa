/*
 * Covers two flows on the inventory screen for North plant. In the first, the blanket is hidden
 * from its row, which drops it from the good tab's count and lists it among the hidden items; it
 * is then unhidden from the hidden items dialog. In the second, the speed-dial share action sends
 * the running low and order point items as text. Both tests wait on the Backend's stored item or
 * on what the screen shows. The helpers here find a view by its exact visible text and then the
 * nearest ancestor that holds a wanted id.
 */
package com.hp.printosmobile.presentation.modules.supplies;

import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.SITE_1;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.heldItem;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.item;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backendstandin.Backend;

/**
 * Hiding an item from the inventory and unhiding it from the hidden items, and sharing the status
 * of the inventory.
 */
@RunWith(RobolectricTestRunner.class)
public class SuppliesHiddenItemsAndShareTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        // With item()'s thresholds of 10, 20 and 40 units, stocks of 4, 15 and 30 fall into
        // running low, order point and good, one item each.
        backend = SuppliesTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", SuppliesTestSupport.users(),
                "sim_sites", SuppliesTestSupport.sites(),
                "sim_permissions", SuppliesTestSupport.simPermissions(),
                "sim_items", "[" + item(SITE_1, "INK-LOW", "Cyan ink", 4, 4, "Indigo 7K") + ","
                        + item(SITE_1, "INK-MID", "Magenta ink", 15, 4, "Indigo 7K") + ","
                        + item(SITE_1, "BLANKET", "Blanket", 30, 10, "Indigo 12K") + "]"));
        // Preselects North plant, so the inventory opens on site-1's items.
        PrintOSPreferences.getInstance().setOrgSelectedInventorySiteId(SITE_1);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The view with this id in the row that shows the text. */
    private static View inRowOf(View root, String text, int id) {
        // Searches visible views only; the test fails at once if no visible text view shows the
        // text.
        View shown = find(root, text);
        assertTrue("a row shows " + text, shown != null);
        // Walks up from the text's view and checks each ancestor's subtree for the id. The first
        // ancestor that holds one counts as the row, so the nearest match wins. The walk ends at
        // the root, whose parent is not a View.
        for (View v = shown; v.getParent() instanceof View; v = (View) v.getParent()) {
            View found = v.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no view " + id + " in the row of " + text);
    }

    /**
     * Depth-first search. A view that is not VISIBLE hides its whole subtree, and the text must
     * match exactly through contentEquals.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The count the status tab of that name shows. */
    private static String tabCount(SuppliesActivity supplies, int name) {
        // Called for its side effect: it lays out the decor view and idles the looper, so the tab
        // views exist before they are searched.
        texts(supplies);
        // Finds the status tab whose label matches the string resource, then the count view inside
        // that same tab.
        return ((TextView) inRowOf(supplies.findViewById(R.id.supplies_categories_tabs), supplies.getString(name),
                R.id.suppliesStatusCategoryCount)).getText().toString();
    }

    @Test
    public void anItemIsHiddenAndUnhiddenFromTheHiddenItems() throws Exception {
        SuppliesActivity supplies = SuppliesTestSupport.openInventory("BLANKET - Blanket");
        // The blanket, at 30 units, is the only good item.
        assertEquals("1", tabCount(supplies, R.string.fragment_supplies_good_category));
        SuppliesTestSupport.click(inRowOf(supplies.getWindow().getDecorView(), "BLANKET - Blanket", R.id.item_hide_button));
        // heldItem returns a copy read afresh from the store on each poll, so this sees the change
        // once the hide request has been stored.
        waitFor(supplies, () -> heldItem(backend, SITE_1, "BLANKET").path("hide").asBoolean());
        // The blanket leaves its list and its status tab's count; the running low list offers the hidden items.
        String viewHidden = supplies.getString(R.string.supplies_view_hidden_items);
        // The running low list offers the hidden items link only once something is hidden.
        waitFor(supplies, () -> !texts(supplies).contains("BLANKET - Blanket") && texts(supplies).contains(viewHidden));
        // The good tab's count drops from 1 to 0 while the blanket is hidden.
        assertEquals("0", tabCount(supplies, R.string.fragment_supplies_good_category));

        SuppliesTestSupport.clickText(supplies, viewHidden);
        // Waits until the latest dialog is showing and lists the item by its number.
        waitFor(supplies, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog()).contains("BLANKET"));
        Dialog hidden = ShadowDialog.getLatestDialog();
        SuppliesTestSupport.click(inRowOf(hidden.getWindow().getDecorView(), "BLANKET", R.id.unhide_button));
        // Unhiding clears hide in the store.
        waitFor(supplies, () -> !heldItem(backend, SITE_1, "BLANKET").path("hide").asBoolean());
        waitFor(supplies, () -> texts(supplies).contains("BLANKET - Blanket"));
        // The blanket's row returns and the good tab's count goes back to 1.
        assertEquals("1", tabCount(supplies, R.string.fragment_supplies_good_category));
    }

    @Test
    public void theStatusOfTheRunningLowAndOrderPointItemsIsSharedAsText() throws Exception {
        SuppliesActivity supplies = SuppliesTestSupport.openInventory("BLANKET - Blanket");
        // The share action sits in the speed-dial menu, which opens when its main button is
        // clicked.
        SuppliesTestSupport.click(((io.github.kobakei.materialfabspeeddial.FabSpeedDial) supplies.findViewById(R.id.supplies_fab)).getMainFab());
        SuppliesTestSupport.clickText(supplies, supplies.getString(R.string.fragment_supplies_menu_share_inventory_parts));
        // Waits for the dialog that holds a share button.
        waitFor(supplies, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.share_button) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        // Chooses the text form before sharing.
        SuppliesTestSupport.click(share.findViewById(R.id.button_text));
        SuppliesTestSupport.click(share.findViewById(R.id.share_button));

        // The chooser intent is read from the application's shadow.
        Intent chooser = shadowOf((Application) SuppliesTestSupport.context()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is the EXTRA_TEXT of the intent wrapped inside the chooser.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The first two statuses are chosen: the running low cyan ink and the magenta ink at its order point.
        assertTrue(text, text.startsWith("Inventory Status - North plant"));
        assertTrue(text, text.contains("INK-LOW - Cyan ink") && text.contains("INK-MID - Magenta ink"));
        // The blanket's status is good, so it is not among the shared items.
        assertFalse(text, text.contains("BLANKET"));
    }
}
