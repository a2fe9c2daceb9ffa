/*
 * Wires the views of a SIMEnterQuantityPopup layout into the popup's fields and sends clicks on
 * the OK and cancel buttons to its onOkClicked and onCancelClicked methods. The constructor looks
 * each view up under the given source view and throws if one is missing. unbind later clears those
 * fields and detaches both listeners, so it runs once, after the constructor.
 */
package com.hp.printosmobile.presentation.modules.supplies.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;

public class SIMEnterQuantityPopup_ViewBinding implements Unbinder {
    private SIMEnterQuantityPopup target;

    /**
     * Kept so unbind can detach the OK button's click listener; the same view is also stored in
     * target.okButton.
     */
    private View view7f0a018b;

    /**
     * Kept only so unbind can detach the cancel button's listener, because the cancel button has
     * no field on the target.
     */
    private View view7f0a0228;

    public SIMEnterQuantityPopup_ViewBinding(final SIMEnterQuantityPopup target, View source) {
        this.target = target;

        View view;
        target.partNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_number_text_view, "field 'partNumberTextView'", TextView.class);
        target.partNameTextView = Utils.findRequiredViewAsType(source, R.id.item_name_text_view, "field 'partNameTextView'", TextView.class);
        target.popupTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'popupTitle'", TextView.class);
        target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
        // The OK button is both a field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.ok_button, "field 'okButton' and method 'onOkClicked'");
        target.okButton = view;
        view7f0a018b = view;
        // A debouncing listener drops rapid repeat taps before they reach onOkClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClicked();
            }
        });
        target.boxesAndUnitsLayout = Utils.findRequiredViewAsType(source, R.id.boxes_units_layout, "field 'boxesAndUnitsLayout'", BoxesAndUnitsLayout.class);
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
        view7f0a0228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SIMEnterQuantityPopup target = this.target;
        // A second unbind throws here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.partNumberTextView = null;
        target.partNameTextView = null;
        target.popupTitle = null;
        target.contentLayout = null;
        target.loadingIndicator = null;
        target.okButton = null;
        target.boxesAndUnitsLayout = null;

        // Removing the listeners stops the buttons from keeping the popup reachable through the
        // listeners' captured target.
        view7f0a018b.setOnClickListener(null);
        view7f0a018b = null;
        view7f0a0228.setOnClickListener(null);
        view7f0a0228 = null;
    }
}
