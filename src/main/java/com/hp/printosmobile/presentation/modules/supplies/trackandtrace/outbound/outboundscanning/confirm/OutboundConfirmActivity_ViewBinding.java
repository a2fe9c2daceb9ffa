/*
 * Connects OutboundConfirmActivity to its layout with ButterKnife. Each annotated field is looked
 * up by id under a root view and cast to its declared type. The ETA container, the confirm button
 * and the carrier field get click listeners that forward to the activity's handlers. The root must
 * already hold the layout, so the one-argument constructor has to run after the content view is
 * set. unbind undoes the field and listener assignments and may run only once per binding.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.confirm;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class OutboundConfirmActivity_ViewBinding implements Unbinder {
  private OutboundConfirmActivity target;

  /**
   * The three click views are kept apart from the activity's fields so that unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View etaContainerClickView;

  private View confirmClickView;

  private View trackingCarrierClickView;

  public OutboundConfirmActivity_ViewBinding(OutboundConfirmActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public OutboundConfirmActivity_ViewBinding(final OutboundConfirmActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing or of the wrong type, naming the field in
    // the message, so a layout change fails here rather than later as a null.
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.cl_data_container, "field 'dataContainer'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", HPTextView.class);
    target.poNumberView = Utils.findRequiredViewAsType(source, R.id.et_po_number, "field 'poNumberView'", HPEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_eta_container, "field 'etaContainerView' and method 'onETAContainerClicked'");
    target.etaContainerView = view;
    etaContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onETAContainerClicked();
      }
    });
    target.etaView = Utils.findRequiredViewAsType(source, R.id.et_eta, "field 'etaView'", HPTextView.class);
    // One lookup serves both the field and the click listener; castView then checks the view
    // against the field's type.
    view = Utils.findRequiredView(source, R.id.completion_button, "field 'confirmButton' and method 'onConfirmClicked'");
    target.confirmButton = Utils.castView(view, R.id.completion_button, "field 'confirmButton'", HPTextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClicked();
      }
    });
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelButton'", HPTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tracking_carrier, "field 'tvTrackingCarrier' and method 'onTrackingCarrierClicked'");
    target.tvTrackingCarrier = Utils.castView(view, R.id.tv_tracking_carrier, "field 'tvTrackingCarrier'", HPTextView.class);
    trackingCarrierClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTrackingCarrierClicked();
      }
    });
    target.trackingNumberView = Utils.findRequiredViewAsType(source, R.id.et_tracking_no, "field 'trackingNumberView'", HPEditText.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.cl_loading_container, "field 'loadingContainer'", ViewGroup.class);
    target.loadingProgress = Utils.findRequiredView(source, R.id.pb_loading, "field 'loadingProgress'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is resolved once at bind time, and unbind does not reset it.
    target.datePickerTitle = res.getString(R.string.tt_outbound_estimate_time_of_arrival);
  }

  @Override
  public void unbind() {
    OutboundConfirmActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataContainer = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.poNumberView = null;
    target.etaContainerView = null;
    target.etaView = null;
    target.confirmButton = null;
    target.cancelButton = null;
    target.tvTrackingCarrier = null;
    target.trackingNumberView = null;
    target.loadingContainer = null;
    target.loadingProgress = null;

    // The listeners are removed so these views no longer hold handlers that call into the
    // activity.
    etaContainerClickView.setOnClickListener(null);
    etaContainerClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    trackingCarrierClickView.setOnClickListener(null);
    trackingCarrierClickView = null;
  }
}
