/*
 * Binds OutboundWarningDialog to its inflated layout, the object that ButterKnife.bind builds for
 * it. The constructor looks up the message label and both buttons. It wires debounced click
 * listeners on the buttons to the dialog's two click handlers, then reads the confirm and cancel
 * strings. unbind reverses the field and listener work, and may run only once.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class OutboundWarningDialog_ViewBinding implements Unbinder {
    /**
     * This is non-null while bound. Setting it to null in unbind marks the bindings as cleared.
     */
    private OutboundWarningDialog target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View posButtonView;
    private View negButtonView;

    public OutboundWarningDialog_ViewBinding(final OutboundWarningDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException naming the field when the id is missing
        // or has the wrong type, so the layout must contain all three ids.
        target.warningMessageLabel = Utils.findRequiredViewAsType(source, R.id.msg_text_view, "field 'warningMessageLabel'", HPTextView.class);
        view = Utils.findRequiredView(source, R.id.update_button, "field 'posButton' and method 'onPosButtonClicked'");
        target.posButton = Utils.castView(view, R.id.update_button, "field 'posButton'", HPTextView.class);
        posButtonView = view;
        // The debouncing listener ignores a second click that comes before the first has been
        // handled, so a quick double tap calls onPosButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPosButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.reset_button, "field 'negButton' and method 'onNegButtonClicked'");
        target.negButton = Utils.castView(view, R.id.reset_button, "field 'negButton'", HPTextView.class);
        negButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNegButtonClicked();
            }
        });

        // The strings come from the resources of the layout's context, so the fallback labels are
        // filled before the dialog reads them.
        Resources res = source.getContext().getResources();
        target.confirm = res.getString(R.string.confirm);
        target.cancel = res.getString(R.string.track_trace_cancel);

    }

    @Override
    public void unbind() {
        OutboundWarningDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.warningMessageLabel = null;
        target.posButton = null;
        target.negButton = null;

        // The listeners are removed so the buttons no longer call back into the dialog after
        // unbinding.
        posButtonView.setOnClickListener(null);
        posButtonView = null;
        negButtonView.setOnClickListener(null);
        negButtonView = null;
    }
}
