/*
 * Wires the dialog's views for ButterKnife. The constructor finds the body text view and sets it
 * on the dialog, then finds the cancel, confirm and content layout views and attaches debouncing
 * click listeners that forward to the matching dialog methods. Each required lookup fails with the
 * quoted description if the view is missing from the source layout. unbind clears the target
 * reference, the text view field and every listener; a second call throws IllegalStateException.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SupplyCycleCountConfirmZeroQuantityDialog_ViewBinding implements Unbinder {
    private SupplyCycleCountConfirmZeroQuantityDialog target;

    /**
     * Each clicked view is kept so that unbind can remove its listener.
     */
    private View view7f0a0277;
    private View view7f0a0299;
    private View view7f0a01ab;

    public SupplyCycleCountConfirmZeroQuantityDialog_ViewBinding(
            final SupplyCycleCountConfirmZeroQuantityDialog target, View source) {
        this.target = target;

        View view;
        // The body view must be a TextView, or the typed lookup fails.
        target.dialogBodyTextView = Utils.findRequiredViewAsType(source, R.id.body, "field 'dialogBodyTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
        view7f0a01ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onConfirmButtonClicked'");
        view7f0a0277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.content_layout, "method 'onTouchOutside'");
        view7f0a0299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTouchOutside();
            }
        });
    }

    @Override
    public void unbind() {
        SupplyCycleCountConfirmZeroQuantityDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any repeated unbind reach the exception above.
        this.target = null;

        target.dialogBodyTextView = null;

        view7f0a01ab.setOnClickListener(null);
        view7f0a01ab = null;
        view7f0a0277.setOnClickListener(null);
        view7f0a0277 = null;
        view7f0a0299.setOnClickListener(null);
        view7f0a0299 = null;
    }
}
