/*
 * Fills the activity's annotated view and string fields, and clears the view fields again on
 * unbind. The one-argument constructor uses the activity window's decor view as the search root
 * and hands off to the two-argument one. That constructor finds each view by id; a missing view,
 * or one of the wrong type, makes the required-view lookup throw. It also reads the strings from
 * the resources of the source view's context.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.approve_pending_order;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class OutboundApprovePendingOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value afterwards marks the binding as cleared.
   */
  private OutboundApprovePendingOrderActivity target;

  @UiThread
  public OutboundApprovePendingOrderActivity_ViewBinding(OutboundApprovePendingOrderActivity target) {
    // Searching from the decor view covers the whole window, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutboundApprovePendingOrderActivity_ViewBinding(OutboundApprovePendingOrderActivity target,
      View source) {
    this.target = target;

    // Each description string names the target field and becomes part of the exception message
    // when that id is absent.
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.cl_data_container, "field 'dataContainer'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitleLabel'", HPTextView.class);
    target.pspNameView = Utils.findRequiredViewAsType(source, R.id.tv_psp_name, "field 'pspNameView'", HPTextView.class);
    target.createdDateView = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'createdDateView'", HPTextView.class);
    target.ordersRecycler = Utils.findRequiredViewAsType(source, R.id.rv_warehouse_orders, "field 'ordersRecycler'", RecyclerView.class);
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.ll_confirm_container, "field 'buttonsContainer'", ViewGroup.class);
    // These fields are declared as plain View, so they are found without a type check.
    target.approveButton = Utils.findRequiredView(source, R.id.completion_button, "field 'approveButton'");
    target.denyButton = Utils.findRequiredView(source, R.id.deny_button, "field 'denyButton'");
    target.customerManagedByHpView = Utils.findRequiredView(source, R.id.iv_managed_by_hp_customer, "field 'customerManagedByHpView'");
    target.noDataContainer = Utils.findRequiredViewAsType(source, R.id.rl_no_data_container, "field 'noDataContainer'", ViewGroup.class);
    target.noOrdersFoundLabel = Utils.findRequiredViewAsType(source, R.id.tv_no_orders_found_label, "field 'noOrdersFoundLabel'", HPTextView.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorContainer'", RelativeLayout.class);
    target.errorIconView = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'errorIconView'", ImageView.class);
    target.errorMessageView = Utils.findRequiredViewAsType(source, R.id.message_text_view, "field 'errorMessageView'", HPTextView.class);
    target.errorRetryButton = Utils.findRequiredView(source, R.id.retry_button, "field 'errorRetryButton'");
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.cl_loading_container, "field 'loadingContainer'", ViewGroup.class);

    // Both negative-button fields read the same track_trace_cancel string.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.denyOrderMessage = res.getString(R.string.deny_order_message);
    target.denyOrderPosButtonString = res.getString(R.string.deny_order_pos_button_string);
    target.denyOrderNegButtonString = res.getString(R.string.track_trace_cancel);
    target.approveOrderMessage = res.getString(R.string.approve_order_message);
    target.approveOrderPosButtonString = res.getString(R.string.approve_order_pos_button_string);
    target.approveOrderNegButtonString = res.getString(R.string.track_trace_cancel);
    target.customerManagedByHpString = res.getString(R.string.tt_outbound_customer_order_managed_by_hp);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before anything else, so a second unbind throws IllegalStateException
    // instead of touching the activity again.
    OutboundApprovePendingOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are dropped; the string fields keep their values.
    target.dataContainer = null;
    target.toolbar = null;
    target.toolbarTitleLabel = null;
    target.pspNameView = null;
    target.createdDateView = null;
    target.ordersRecycler = null;
    target.buttonsContainer = null;
    target.approveButton = null;
    target.denyButton = null;
    target.customerManagedByHpView = null;
    target.noDataContainer = null;
    target.noOrdersFoundLabel = null;
    target.errorContainer = null;
    target.errorIconView = null;
    target.errorMessageView = null;
    target.errorRetryButton = null;
    target.loadingContainer = null;
  }
}
