/*
 * Binds the fragment's annotated view fields to views found under the given root and wires the
 * retry button to onTryAgainClicked through a debouncing listener; unbind reverses all of it. Each
 * lookup throws with the field's name when the view is missing or has the wrong type, so layout
 * ids and types must match. Create one instance per inflated view and call unbind once, because a
 * second call throws.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pending_shipment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class OutboundPendingShipmentFragment_ViewBinding implements Unbinder {
  private OutboundPendingShipmentFragment target;

  /**
   * Kept so that unbind can remove the click listener from the retry button.
   */
  private View view7f09080b;

  public OutboundPendingShipmentFragment_ViewBinding(final OutboundPendingShipmentFragment target,
      View source) {
    this.target = target;

    View view;
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.cl_data_container, "field 'dataContainer'", ViewGroup.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.shipmentsList = Utils.findRequiredViewAsType(source, R.id.rv_shipments, "field 'shipmentsList'", RecyclerView.class);
    target.noDataContainer = Utils.findRequiredViewAsType(source, R.id.cl_no_data_container, "field 'noDataContainer'", ConstraintLayout.class);
    target.noDataLabel = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'noDataLabel'", HPTextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.cl_loading_container, "field 'loadingContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onTryAgainClicked'");
    view7f09080b = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OutboundPendingShipmentFragment target = this.target;
    // target is cleared right after this check, which is why a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataContainer = null;
    target.swipeRefreshLayout = null;
    target.shipmentsList = null;
    target.noDataContainer = null;
    target.noDataLabel = null;
    target.errorLayout = null;
    target.loadingContainer = null;

    // Removing the listener drops its reference to the fragment, so the retry button no longer
    // keeps the fragment reachable.
    view7f09080b.setOnClickListener(null);
    view7f09080b = null;
  }
}
