/*
 * Binds OutboundCancelShipmentDialog's annotated field and click handlers to the views of its
 * inflated layout, and undoes that in unbind. The constructor looks up the comment field and both
 * buttons, wires the buttons to the dialog's methods and loads the toast text from resources.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

public class OutboundCancelShipmentDialog_ViewBinding implements Unbinder {
    private OutboundCancelShipmentDialog target;

    private View view2131362694;
    private View view2131362219;

    @UiThread
    public OutboundCancelShipmentDialog_ViewBinding(OutboundCancelShipmentDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, so a renamed or removed
        // view fails at bind time rather than later.
        target.cancelCommentEditText = Utils.findRequiredViewAsType(source, R.id.et_cancel_comment, "field 'cancelCommentEditText'", HPEditText.class);
        view = Utils.findRequiredView(source, R.id.dismiss_button, "method 'onDismissButtonClicked'");
        view2131362694 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDismissButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelShipmentClicked'");
        view2131362219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelShipmentClicked();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        target.exceedMsg = res.getString(R.string.focus_exceed_max_length_msg);
    }

    @Override
    public void unbind() {
        OutboundCancelShipmentDialog target = this.target;
        // A second unbind throws, so each binding can be released once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.cancelCommentEditText = null;

        // Removing the listeners drops the references from the buttons back to the dialog.
        view2131362694.setOnClickListener(null);
        view2131362694 = null;
        view2131362219.setOnClickListener(null);
        view2131362219 = null;
    }
}
