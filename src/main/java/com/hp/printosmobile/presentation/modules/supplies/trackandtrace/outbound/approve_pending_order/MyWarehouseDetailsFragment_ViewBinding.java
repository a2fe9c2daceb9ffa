/*
 * Connects MyWarehouseDetailsFragment's view fields to the views in an inflated layout, matching
 * them by resource id, and loads its message string from resources. The constructor fills every
 * field. A required view that is missing or of the wrong type makes the lookup fail, and the
 * message names the field. unbind later clears those fields and the stored fragment reference, and
 * it can succeed only once.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.approve_pending_order;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class MyWarehouseDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null after unbind, which marks the binding as
   * cleared.
   */
  private MyWarehouseDetailsFragment target;

  @UiThread
  public MyWarehouseDetailsFragment_ViewBinding(MyWarehouseDetailsFragment target, View source) {
    this.target = target;

    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.rl_data_container, "field 'dataContainer'", ViewGroup.class);
    target.qtyInStockLabel = Utils.findRequiredViewAsType(source, R.id.tv_qty_in_stock, "field 'qtyInStockLabel'", HPTextView.class);
    target.safetyStockLabel = Utils.findRequiredViewAsType(source, R.id.tv_safety_stock, "field 'safetyStockLabel'", HPTextView.class);
    // The three warning icons are bound as plain View, so no type check is made for them.
    target.transitWarning = Utils.findRequiredView(source, R.id.iv_transit_warning, "field 'transitWarning'");
    target.transitInLabel = Utils.findRequiredViewAsType(source, R.id.tv_transit_in, "field 'transitInLabel'", HPTextView.class);
    target.orderedWarning = Utils.findRequiredView(source, R.id.iv_ordered_warning, "field 'orderedWarning'");
    target.orderInLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_in, "field 'orderInLabel'", HPTextView.class);
    target.pendingOutLabel = Utils.findRequiredViewAsType(source, R.id.tv_pending_out, "field 'pendingOutLabel'", HPTextView.class);
    target.allocatedOutLabel = Utils.findRequiredViewAsType(source, R.id.tv_allocated_out, "field 'allocatedOutLabel'", HPTextView.class);
    target.balanceWarning = Utils.findRequiredView(source, R.id.iv_balance_warning, "field 'balanceWarning'");
    target.stockAvailabilityBalanceLabel = Utils.findRequiredViewAsType(source, R.id.tv_stock_availability_balance, "field 'stockAvailabilityBalanceLabel'", HPTextView.class);
    target.boxesAndUnitsContainer = Utils.findRequiredViewAsType(source, R.id.ll_boxes_and_units_container, "field 'boxesAndUnitsContainer'", ViewGroup.class);
    target.boxesAndUnitsLayout = Utils.findRequiredViewAsType(source, R.id.boxes_units_layout, "field 'boxesAndUnitsLayout'", BoxesAndUnitsLayout.class);
    target.saveChangesButton = Utils.findRequiredViewAsType(source, R.id.save_changes_button, "field 'saveChangesButton'", HPTextView.class);
    target.noDataContainer = Utils.findRequiredViewAsType(source, R.id.cv_no_data_container, "field 'noDataContainer'", ViewGroup.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.tv_no_data_msg, "field 'noDataTextView'", HPTextView.class);
    // The message string is read from the resources of the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.itemNotInWarehouseInventoryMsg = res.getString(R.string.tt_outbound_item_not_in_warehouse_inventory_msg);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWarehouseDetailsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound view field is reset to null so the fragment no longer refers to the old view
    // hierarchy. The string field is left as it is.
    target.dataContainer = null;
    target.qtyInStockLabel = null;
    target.safetyStockLabel = null;
    target.transitWarning = null;
    target.transitInLabel = null;
    target.orderedWarning = null;
    target.orderInLabel = null;
    target.pendingOutLabel = null;
    target.allocatedOutLabel = null;
    target.balanceWarning = null;
    target.stockAvailabilityBalanceLabel = null;
    target.boxesAndUnitsContainer = null;
    target.boxesAndUnitsLayout = null;
    target.saveChangesButton = null;
    target.noDataContainer = null;
    target.noDataTextView = null;
  }
}
