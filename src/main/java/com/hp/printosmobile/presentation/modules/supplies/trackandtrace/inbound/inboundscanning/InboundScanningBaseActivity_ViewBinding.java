/*
 * Binds an InboundScanningBaseActivity's view fields to views found by id under a source view. It
 * also wires the completion and retry buttons to the activity's onConfirmShipmentClicked and
 * onRetryButtonClicked through debouncing click listeners. The constructor does all the lookups
 * and listener setup. unbind later clears the activity's fields and detaches both listeners, using
 * the two views kept in this object's own fields. Every lookup is required, so a missing id makes
 * construction fail.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class InboundScanningBaseActivity_ViewBinding implements Unbinder {
  private InboundScanningBaseActivity target;

  private View view7f0a0268;

  private View view7f0a0a8c;

  public InboundScanningBaseActivity_ViewBinding(InboundScanningBaseActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InboundScanningBaseActivity_ViewBinding(final InboundScanningBaseActivity target,
      View source) {
    this.target = target;

    View view;
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
    target.contentLayoutView = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayoutView'");
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerContainer'", FrameLayout.class);
    target.warningMsgTextView = Utils.findRequiredViewAsType(source, R.id.warning_msg_text_view, "field 'warningMsgTextView'", TextView.class);
    target.shipmentsPartList = Utils.findRequiredViewAsType(source, R.id.shipments_parts_list, "field 'shipmentsPartList'", RecyclerView.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this view.
    view = Utils.findRequiredView(source, R.id.completion_button, "field 'completionButton' and method 'onConfirmShipmentClicked'");
    target.completionButton = Utils.castView(view, R.id.completion_button, "field 'completionButton'", TextView.class);
    // Kept here so unbind can still remove the listener after completionButton on the activity has
    // been nulled.
    view7f0a0268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmShipmentClicked();
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.footerLayout = Utils.findRequiredView(source, R.id.footer_layout, "field 'footerLayout'");
    // The retry button has no field on the activity, so view7f0a0a8c is the only reference kept to
    // it.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryButtonClicked'");
    view7f0a0a8c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InboundScanningBaseActivity target = this.target;
    // A second unbind call throws instead of doing nothing, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
    target.toolbar = null;
    target.toolbarDisplayName = null;
    target.contentLayoutView = null;
    target.headerContainer = null;
    target.warningMsgTextView = null;
    target.shipmentsPartList = null;
    target.completionButton = null;
    target.errorLayout = null;
    target.loadingIndicator = null;
    target.footerLayout = null;

    // Removing the listeners stops later clicks from calling back into a released activity.
    view7f0a0268.setOnClickListener(null);
    view7f0a0268 = null;
    view7f0a0a8c.setOnClickListener(null);
    view7f0a0a8c = null;
  }
}
