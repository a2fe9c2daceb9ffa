/*
 * Connects InboundScannedSerialActivity to its content. The constructor finds the toolbar, title,
 * banner, serial list and done-button container by id, stores them in the activity's fields and
 * sends finish-button clicks to onDoneButtonClicked. unbind clears all of it and may run only
 * once.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.TrackTraceSerialsListViewComponent;

public class InboundScannedSerialActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private InboundScannedSerialActivity target;
    private View finishButton;

    public InboundScannedSerialActivity_ViewBinding(InboundScannedSerialActivity target) {
        // For an activity the ids are looked up from the window's decor view, which holds the
        // whole content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Here the parameter named source is the activity, and view is the root that is searched for
     * ids.
     */
    public InboundScannedSerialActivity_ViewBinding(InboundScannedSerialActivity source, View view) {
        this.target = source;
        source.toolbar = Utils.findRequiredViewAsType(view,R.id.toolbar,"field 'toolbar'",Toolbar.class);
        source.toolbarDisplayName = Utils.findRequiredViewAsType(view,R.id.toolbar_display_title,"field 'toolbarDisplayName'",TextView.class);
        source.warningMsgTextView = Utils.findRequiredViewAsType(view,R.id.warning_msg_text_view,"field 'warningMsgTextView'",TextView.class);
        source.serialsListViewComponent = Utils.findRequiredViewAsType(view,R.id.track_trace_serial_list_component,"field 'serialsListViewComponent'",TrackTraceSerialsListViewComponent.class);
        source.doneButtonLayout = Utils.findRequiredView(view,R.id.done_button_layout,"field 'doneButtonLayout'");
        // The finish button is kept only so its listener can be wired now and removed later; no
        // field of the activity receives it.
        this.finishButton = Utils.findRequiredView(view,R.id.finish_button,"method 'onDoneButtonClicked'");
        // Debounced so that a quick double tap calls onDoneButtonClicked only once.
        this.finishButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                source.onDoneButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InboundScannedSerialActivity target = this.target;
        // A second unbind fails with this error instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.toolbarDisplayName = null;
        target.warningMsgTextView = null;
        target.serialsListViewComponent = null;
        target.doneButtonLayout = null;
        // Removing the listener drops the button's hold on the activity through the anonymous
        // class that captured it.
        this.finishButton.setOnClickListener(null);
        this.finishButton = null;
    }
}
