/*
 * Wires the dialog's fields and click handlers to views found in the inflated layout, and undoes
 * that wiring on unbind. The constructor looks up each id as a required view, stores it on the
 * target where the dialog declares a field, keeps its own reference to every clickable view, and
 * attaches a debouncing listener that forwards to the matching dialog method. unbind clears the
 * dialog's fields and removes each listener; it may run once, and a second call throws.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.suppliesfabmenu_prelollipop;

import android.view.View;
import android.widget.TableRow;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class FabMenuPreLollipopDialog_ViewBinding implements Unbinder {

    private FabMenuPreLollipopDialog target;

    /**
     * One reference per view that has a click listener, kept so unbind can detach each listener
     * later.
     */
    private View view7f090234;
    private View view7f0907dd;
    private View view7f09021f;
    private View view7f090095;
    private View view7f090294;
    private View view7f090943;
    private View view7f090985;
    private View view7f090179;

    /**
     * source is the root view handed to ButterKnife.bind; findRequiredView fails on any missing id
     * and uses the description string to name the field or method in its error.
     */
    public FabMenuPreLollipopDialog_ViewBinding(final FabMenuPreLollipopDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout' and method 'onTouchOutside'");
        target.contentLayout = view;
        view7f090234 = view;
        // DebouncingOnClickListener ignores further clicks until the current one is handled, so a
        // quick double tap does not post the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTouchOutside();
            }
        });

        // loadingIndicator is only looked up, with no click handler, so no separate view reference
        // is kept for unbind.
        target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");

        view = Utils.findRequiredView(source, R.id.pod_menu_button, "field 'podButton' and method 'onPODButtonClicked'");
        target.podButton = view;
        view7f0907dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPODButtonClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.consumption_button, "field 'consumptionButton' and method 'onConsumptionButtonClicked'");
        // TableRow fields go through castView, which checks the found view's class and fails with
        // the description if the layout uses a different type.
        target.consumptionButton = Utils.castView(view, R.id.consumption_button, "field 'consumptionButton'", TableRow.class);
        view7f09021f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConsumptionButtonClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.ad_hoc_button, "field 'adHocButton' and method 'onAdHocClicked'");
        target.adHocButton = Utils.castView(view, R.id.ad_hoc_button, "field 'adHocButton'", TableRow.class);
        view7f090095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdHocClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.cycle_count_button, "field 'cycleCountButton' and method 'onCycleCountClicked'");
        target.cycleCountButton = Utils.castView(view, R.id.cycle_count_button, "field 'cycleCountButton'", TableRow.class);
        view7f090294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCycleCountClicked();
            }
        });

        // Search, share and cancel have handlers but no fields on the dialog, so only the local
        // reference is stored.
        view = Utils.findRequiredView(source, R.id.search_item_in_inventory_button, "method 'onSearchButtonClicked'");
        view7f090943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchButtonClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.share_inventory_button, "method 'onShareInventoryButtonClicked'");
        view7f090985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareInventoryButtonClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
        view7f090179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FabMenuPreLollipopDialog target = this.target;
        // A null target means unbind already ran; calling it again throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields and listeners are
        // reset.
        this.target = null;
        target.contentLayout = null;
        target.loadingIndicator = null;
        target.podButton = null;
        target.consumptionButton = null;
        target.adHocButton = null;
        target.cycleCountButton = null;
        // Removing each listener drops the anonymous classes that hold the dialog, so the views
        // stop referencing it.
        view7f090234.setOnClickListener(null);
        view7f090234 = null;
        view7f0907dd.setOnClickListener(null);
        view7f0907dd = null;
        view7f09021f.setOnClickListener(null);
        view7f09021f = null;
        view7f090095.setOnClickListener(null);
        view7f090095 = null;
        view7f090294.setOnClickListener(null);
        view7f090294 = null;
        view7f090943.setOnClickListener(null);
        view7f090943 = null;
        view7f090985.setOnClickListener(null);
        view7f090985 = null;
        view7f090179.setOnClickListener(null);
        view7f090179 = null;
    }
}
