/*
 * Connects the proof-of-delivery activity to its laid-out views. It fills the activity's view
 * fields by id and routes four buttons to the activity's click handlers. The constructor does
 * every lookup up front, and any missing id fails right there. It also keeps its own references to
 * the four buttons, because the three without an activity field could not be reached otherwise.
 * unbind reverses this exactly once: it nulls the activity's fields and detaches the listeners,
 * and a second call throws.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class ProofOfDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; unbind sets it to null, which is how
   * a repeated unbind is detected.
   */
  private ProofOfDeliveryActivity target;

  /**
   * The button views are kept here so unbind can remove their click listeners, since received,
   * not-received and retry buttons have no field on the activity.
   */
  private View confirmShipmentButtonView;

  private View receivedButtonView;

  private View notReceivedButtonView;

  private View retryButtonView;

  public ProofOfDeliveryActivity_ViewBinding(ProofOfDeliveryActivity target) {
    // Uses the window's decor view as the lookup root, so every required id must exist somewhere
    // in the activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ProofOfDeliveryActivity_ViewBinding(final ProofOfDeliveryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or of another type, and the quoted text
    // names the field in that error; so a layout missing any of these views fails at bind time
    // instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_underline = Utils.findRequiredView(source, R.id.toolbar_underline, "field 'toolbar_underline'");
    target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
    target.shipperNumberTextView = Utils.findRequiredViewAsType(source, R.id.shipper_number_text_view, "field 'shipperNumberTextView'", HPTextView.class);
    target.orderedDateTextView = Utils.findRequiredViewAsType(source, R.id.ordered_date_text_view, "field 'orderedDateTextView'", HPTextView.class);
    target.orderedQuantityTextView = Utils.findRequiredViewAsType(source, R.id.ordered_quantity_text_view, "field 'orderedQuantityTextView'", HPTextView.class);
    target.contactTextView = Utils.findRequiredViewAsType(source, R.id.contact_text_view, "field 'contactTextView'", HPTextView.class);
    target.trackingNumberLabel = Utils.findRequiredViewAsType(source, R.id.tv_tracking_number, "field 'trackingNumberLabel'", HPTextView.class);
    target.ordersList = Utils.findRequiredViewAsType(source, R.id.data_order_list, "field 'ordersList'", RecyclerView.class);
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.confirmShipmentButtonLayout = Utils.findRequiredView(source, R.id.confirm_shipment_button_layout, "field 'confirmShipmentButtonLayout'");
    // The confirm button is both an activity field and a click target, which is why it is assigned
    // to the field and also kept locally for listener removal.
    view = Utils.findRequiredView(source, R.id.confirm_shipment_button, "field 'confirmShipmentButton' and method 'onSubmitClicked'");
    target.confirmShipmentButton = view;
    confirmShipmentButtonView = view;
    // A debouncing listener ignores rapid repeat taps, so a double tap submits once instead of
    // calling onSubmitClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    target.closeShipmentButtonLayout = Utils.findRequiredView(source, R.id.close_shipment_button_layout, "field 'closeShipmentButtonLayout'");
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    // Only the click handler is wired here; the activity gets no reference to this button.
    view = Utils.findRequiredView(source, R.id.received_button, "method 'onReceivedClicked'");
    receivedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReceivedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_received_button, "method 'onNotReceivedClicked'");
    notReceivedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotReceivedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryBtnClicked'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears the target first, so any later unbind call hits the null check and throws
    // instead of nulling fields twice.
    ProofOfDeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_underline = null;
    target.toolbarDisplayName = null;
    target.shipperNumberTextView = null;
    target.orderedDateTextView = null;
    target.orderedQuantityTextView = null;
    target.contactTextView = null;
    target.trackingNumberLabel = null;
    target.ordersList = null;
    target.loadingIndicator = null;
    target.confirmShipmentButtonLayout = null;
    target.confirmShipmentButton = null;
    target.closeShipmentButtonLayout = null;
    target.headerView = null;
    target.errorLayout = null;

    // Listeners are removed from the stored views so the buttons no longer reach the activity
    // after unbinding.
    confirmShipmentButtonView.setOnClickListener(null);
    confirmShipmentButtonView = null;
    receivedButtonView.setOnClickListener(null);
    receivedButtonView = null;
    notReceivedButtonView.setOnClickListener(null);
    notReceivedButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
