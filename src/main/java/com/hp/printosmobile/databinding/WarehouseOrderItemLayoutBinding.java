/*
 * Holds typed references to the nine required child views of the warehouse order item layout,
 * together with its LinearLayout root. inflate builds the tree from
 * R.layout.warehouse_order_item_layout and forwards the root to bind. bind resolves every child by
 * ID in a fixed order and builds the holder only when all of them exist; otherwise it throws,
 * naming the first ID that could not be found. After that, callers use the public fields and
 * getRoot without further lookups.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class WarehouseOrderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLockedShipment;

  @NonNull
  public final ImageView ivManagedByHpShipment;

  @NonNull
  public final ImageView ivSplitShipment;

  @NonNull
  public final LinearLayout llContainerView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final HPTextView tvCreatedDate;

  @NonNull
  public final HPTextView tvOrderNumber;

  @NonNull
  public final HPTextView tvPspName;

  @NonNull
  public final HPTextView tvTotalItems;

  private WarehouseOrderItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLockedShipment, @NonNull ImageView ivManagedByHpShipment,
      @NonNull ImageView ivSplitShipment, @NonNull LinearLayout llContainerView,
      @NonNull ProgressBar pbLoading, @NonNull HPTextView tvCreatedDate,
      @NonNull HPTextView tvOrderNumber, @NonNull HPTextView tvPspName,
      @NonNull HPTextView tvTotalItems) {
    this.rootView = rootView;
    this.ivLockedShipment = ivLockedShipment;
    this.ivManagedByHpShipment = ivManagedByHpShipment;
    this.ivSplitShipment = ivSplitShipment;
    this.llContainerView = llContainerView;
    this.pbLoading = pbLoading;
    this.tvCreatedDate = tvCreatedDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPspName = tvPspName;
    this.tvTotalItems = tvTotalItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attachment is done by
    // hand on the next lines, so it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.warehouse_order_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseOrderItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The lookups run in this order, from iv_locked_shipment to tv_total_items, and the first null
    // ends the block. id is still holding that view's ID when control reaches the throw, so the
    // error names exactly one ID even if several views are absent.
    missingId: {
      id = R.id.iv_locked_shipment;
      ImageView ivLockedShipment = ViewBindings.findChildViewById(rootView, id);
      if (ivLockedShipment == null) {
        break missingId;
      }

      id = R.id.iv_managed_by_hp_shipment;
      ImageView ivManagedByHpShipment = ViewBindings.findChildViewById(rootView, id);
      if (ivManagedByHpShipment == null) {
        break missingId;
      }

      id = R.id.iv_split_shipment;
      ImageView ivSplitShipment = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitShipment == null) {
        break missingId;
      }

      id = R.id.ll_container_view;
      LinearLayout llContainerView = ViewBindings.findChildViewById(rootView, id);
      if (llContainerView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      HPTextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      HPTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_psp_name;
      HPTextView tvPspName = ViewBindings.findChildViewById(rootView, id);
      if (tvPspName == null) {
        break missingId;
      }

      id = R.id.tv_total_items;
      HPTextView tvTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItems == null) {
        break missingId;
      }

      // Runs only after all nine children resolved; the root must itself be a LinearLayout or this
      // cast throws.
      return new WarehouseOrderItemLayoutBinding((LinearLayout) rootView, ivLockedShipment,
          ivManagedByHpShipment, ivSplitShipment, llContainerView, pbLoading, tvCreatedDate,
          tvOrderNumber, tvPspName, tvTotalItems);
    }
    // The numeric ID is mapped back to its resource name so the exception message identifies the
    // view, for example tv_psp_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
