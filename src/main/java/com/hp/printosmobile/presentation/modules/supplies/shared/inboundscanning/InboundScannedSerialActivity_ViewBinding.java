/*
 * Connects InboundScannedSerialActivity's annotated fields and its finish-button method to views
 * found by id. The short constructor uses the window's decor view as the root. The full one
 * assigns the toolbar, title, banner, serial list component and Done layout. It then attaches a
 * debounced click listener that calls onDoneButtonClicked. unbind nulls those fields and removes
 * the listener, and fails if called again.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.inboundscanning;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.components.TrackTraceSerialsListViewComponent;

public class InboundScannedSerialActivity_ViewBinding implements Unbinder {
  private InboundScannedSerialActivity target;

  /**
   * Kept so unbind can detach the finish button's listener.
   */
  private View view7f0903cc;

  public InboundScannedSerialActivity_ViewBinding(InboundScannedSerialActivity target) {
    // The decor view holds the whole activity layout, so every id below can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public InboundScannedSerialActivity_ViewBinding(InboundScannedSerialActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
    target.warningMsgTextView = Utils.findRequiredViewAsType(source, R.id.warning_msg_text_view, "field 'warningMsgTextView'", TextView.class);
    target.serialsListViewComponent = Utils.findRequiredViewAsType(source, R.id.track_trace_serial_list_component, "field 'serialsListViewComponent'", TrackTraceSerialsListViewComponent.class);
    // The quoted text names the field in the error raised when the id is missing.
    target.doneButtonLayout = Utils.findRequiredView(source, R.id.done_button_layout, "field 'doneButtonLayout'");
    view = Utils.findRequiredView(source, R.id.finish_button, "method 'onDoneButtonClicked'");
    view7f0903cc = view;
    // Debouncing drops rapid repeat taps so the result is set and the activity finished once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InboundScannedSerialActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarDisplayName = null;
    target.warningMsgTextView = null;
    target.serialsListViewComponent = null;
    target.doneButtonLayout = null;

    // Removing the listener drops its reference to the activity.
    view7f0903cc.setOnClickListener(null);
    view7f0903cc = null;
  }
}
