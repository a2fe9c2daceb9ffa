/*
 * Connects InboundReceivedDialog to its inflated layout. The constructor looks up the four
 * annotated views and the two buttons, assigns the views to the dialog's fields and routes button
 * clicks to onCancelClicked and onOkClicked. unbind undoes all of this and may run only once.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;

public class InboundReceivedDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private InboundReceivedDialog target;
    private View cancelButton;
    private View okButton;

    public InboundReceivedDialog_ViewBinding(InboundReceivedDialog target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing from the layout, and the quoted text
        // names the field or method in the error message.
        target.contentLayout = Utils.findRequiredView(source,R.id.content_layout,"field 'contentLayout'");
        target.itemNumberTextView = Utils.findRequiredViewAsType(source,R.id.item_number_text_view,"field 'itemNumberTextView'",TextView.class);
        target.itemNameTextView = Utils.findRequiredViewAsType(source,R.id.item_name_text_view,"field 'itemNameTextView'",TextView.class);
        target.boxesAndUnitsLayout = Utils.findRequiredViewAsType(source,R.id.boxes_units_layout,"field 'boxesAndUnitsLayout'",BoxesAndUnitsLayout.class);
        this.cancelButton = Utils.findRequiredView(source,R.id.cancel_button,"method 'onCancelClicked'");
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // does not run the handler twice.
        this.cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClicked();
            }
        });
        this.okButton = Utils.findRequiredView(source,R.id.ok_button,"method 'onOkClicked'");
        this.okButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOkClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InboundReceivedDialog target = this.target;
        if (target == null) {
            // A second unbind fails with this error instead of clearing the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.contentLayout = null;
        target.itemNumberTextView = null;
        target.itemNameTextView = null;
        target.boxesAndUnitsLayout = null;
        // The listeners are removed so the buttons no longer reach the dialog through the
        // anonymous classes that captured it.
        this.cancelButton.setOnClickListener(null);
        this.cancelButton = null;
        this.okButton.setOnClickListener(null);
        this.okButton = null;
    }
}
