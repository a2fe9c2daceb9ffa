/*
 * Connects TTOutboundCloseShipmentDialog to its inflated layout. The constructor puts the input
 * layout, PO field and save button into the dialog's fields and routes clicks on the save and
 * cancel views to its handler methods. unbind undoes all of this, once.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class TTOutboundCloseShipmentDialog_ViewBinding implements Unbinder {
    private TTOutboundCloseShipmentDialog target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View completionButtonView;
    private View cancelButtonView;

    @UiThread
    public TTOutboundCloseShipmentDialog_ViewBinding(TTOutboundCloseShipmentDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout that drops one of these ids fails here rather than later.
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
        target.poNumberEditText = Utils.findRequiredViewAsType(source, R.id.et_po_number, "field 'poNumberEditText'", HPEditText.class);
        view = Utils.findRequiredView(source, R.id.completion_button, "field 'saveButton' and method 'onSaveButtonClicked'");
        target.saveButton = Utils.castView(view, R.id.completion_button, "field 'saveButton'", HPTextView.class);
        completionButtonView = view;
        // DebouncingOnClickListener ignores taps that come while an earlier one is still pending,
        // so a quick double tap calls onSaveButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TTOutboundCloseShipmentDialog target = this.target;
        // A second unbind call fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textInputLayout = null;
        target.poNumberEditText = null;
        target.saveButton = null;

        // Removing the listeners stops a later tap from reaching the dialog after its fields are
        // nulled.
        completionButtonView.setOnClickListener(null);
        completionButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
