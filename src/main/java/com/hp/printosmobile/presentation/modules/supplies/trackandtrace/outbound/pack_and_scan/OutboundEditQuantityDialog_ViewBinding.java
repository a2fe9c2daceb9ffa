/*
 * Binds OutboundEditQuantityDialog's annotated view fields, click handlers and strings to its
 * inflated layout, and clears them in unbind. The constructor assigns contentLayout, the question
 * and item labels and the BoxesAndUnitsLayout. It wires Cancel to onCancelClicked and OK to
 * onOkClicked, and loads the three message strings from resources, so all are set before the
 * dialog's initView reads them.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class OutboundEditQuantityDialog_ViewBinding implements Unbinder {
    private OutboundEditQuantityDialog target;

    /**
     * Button views are kept so unbind can remove their listeners.
     */
    private View view2131362219;
    private View view2131364054;

    @UiThread
    public OutboundEditQuantityDialog_ViewBinding(OutboundEditQuantityDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing from the layout, and the typed variant
        // also checks the view's class.
        target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.dialogQuestionLabel = Utils.findRequiredViewAsType(source, R.id.title, "field 'dialogQuestionLabel'", HPTextView.class);
        target.titleLabel = Utils.findRequiredViewAsType(source, R.id.item_number_text_view, "field 'titleLabel'", TextView.class);
        target.subTitleLabel = Utils.findRequiredViewAsType(source, R.id.item_name_text_view, "field 'subTitleLabel'", TextView.class);
        target.boxesAndUnitsLayout = Utils.findRequiredViewAsType(source, R.id.boxes_units_layout, "field 'boxesAndUnitsLayout'", BoxesAndUnitsLayout.class);
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
        view2131362219 = view;
        // Debounced listeners ignore a second tap arriving right after the first, so one double
        // tap on OK does not open two warnings.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkClicked'");
        view2131364054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClicked();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // Strings are read from the source view's context resources at bind time.
        target.exceedWarningMessage = res.getString(R.string.outbound_updated_exceed_requested_warning_meesage);
        target.subceedWarningMessage = res.getString(R.string.outbound_updated_subceed_requested_warning_meesage);
        target.dialogQuestion = res.getString(R.string.tt_outbound_how_many_are_you_packing);
    }

    @Override
    public void unbind() {
        OutboundEditQuantityDialog target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared first, and the view fields and listeners are nulled so
        // the views no longer point back to the dialog.
        this.target = null;
        target.contentLayout = null;
        target.dialogQuestionLabel = null;
        target.titleLabel = null;
        target.subTitleLabel = null;
        target.boxesAndUnitsLayout = null;

        view2131362219.setOnClickListener(null);
        view2131362219 = null;
        view2131364054.setOnClickListener(null);
        view2131364054 = null;
    }
}
