/*
 * Gives typed access to the warehouse orders list layout: a FrameLayout root holding the orders
 * RecyclerView and an empty-state group made of a container, an image and a label. inflate builds
 * it from R.layout.warehouse_orders_list_layout and delegates to bind. bind finds each of the four
 * children by ID and builds the holder only when all four exist; otherwise it throws, naming the
 * first one missing.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class WarehouseOrdersListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoOrderItemsFound;

  @NonNull
  public final RelativeLayout rlNoDataContainer;

  @NonNull
  public final RecyclerView rvWarehouseOrders;

  @NonNull
  public final HPTextView tvNoOrderItemLabel;

  private WarehouseOrdersListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNoOrderItemsFound, @NonNull RelativeLayout rlNoDataContainer,
      @NonNull RecyclerView rvWarehouseOrders, @NonNull HPTextView tvNoOrderItemLabel) {
    this.rootView = rootView;
    this.ivNoOrderItemsFound = ivNoOrderItemsFound;
    this.rlNoDataContainer = rlNoDataContainer;
    this.rvWarehouseOrders = rvWarehouseOrders;
    this.tvNoOrderItemLabel = tvNoOrderItemLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseOrdersListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseOrdersListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; attaching is left to the following check.
    View root = inflater.inflate(R.layout.warehouse_orders_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseOrdersListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The first missing child breaks to the throw with id still set to it. If rv_warehouse_orders
    // is absent, the two empty-state views before it were already found, yet the error names
    // rv_warehouse_orders.
    missingId: {
      id = R.id.iv_no_order_items_found;
      ImageView ivNoOrderItemsFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoOrderItemsFound == null) {
        break missingId;
      }

      id = R.id.rl_no_data_container;
      RelativeLayout rlNoDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataContainer == null) {
        break missingId;
      }

      id = R.id.rv_warehouse_orders;
      RecyclerView rvWarehouseOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvWarehouseOrders == null) {
        break missingId;
      }

      id = R.id.tv_no_order_item_label;
      HPTextView tvNoOrderItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOrderItemLabel == null) {
        break missingId;
      }

      // All four children are present here; the root must be a FrameLayout or this cast throws.
      return new WarehouseOrdersListLayoutBinding((FrameLayout) rootView, ivNoOrderItemsFound,
          rlNoDataContainer, rvWarehouseOrders, tvNoOrderItemLabel);
    }
    // Maps the missing numeric ID to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
