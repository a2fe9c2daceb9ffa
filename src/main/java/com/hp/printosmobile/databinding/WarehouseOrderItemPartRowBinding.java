/*
 * Binds the warehouse order part row layout to a holder with seven typed child views and a
 * LinearLayout root. inflate builds the tree from R.layout.warehouse_order_item_part_row and
 * passes it to bind. bind fetches the children one ID at a time and builds the holder only when
 * none is missing; otherwise it raises an exception naming the missing ID. Each instance refers to
 * exactly the views it was bound to.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class WarehouseOrderItemPartRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final HPTextView currencyTextView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout nonTtHeader;

  @NonNull
  public final HPTextView tvApprovedQty;

  @NonNull
  public final HPTextView tvPartNameDesc;

  @NonNull
  public final HPTextView tvRequestedQty;

  private WarehouseOrderItemPartRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImageView, @NonNull HPTextView currencyTextView,
      @NonNull ImageView ivEdit, @NonNull LinearLayout nonTtHeader,
      @NonNull HPTextView tvApprovedQty, @NonNull HPTextView tvPartNameDesc,
      @NonNull HPTextView tvRequestedQty) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.currencyTextView = currencyTextView;
    this.ivEdit = ivEdit;
    this.nonTtHeader = nonTtHeader;
    this.tvApprovedQty = tvApprovedQty;
    this.tvPartNameDesc = tvPartNameDesc;
    this.tvRequestedQty = tvRequestedQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseOrderItemPartRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's root has no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseOrderItemPartRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater is told not to attach; the explicit
    // addView below attaches only on request.
    View root = inflater.inflate(R.layout.warehouse_order_item_part_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseOrderItemPartRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A null from any lookup exits this block, leaving id on the view that failed, so the throw
    // below reports that one. For instance, if iv_edit is absent, category_image_view and
    // currency_text_view were found, but the message names iv_edit.
    missingId: {
      id = R.id.category_image_view;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.currency_text_view;
      HPTextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.non_tt_header;
      LinearLayout nonTtHeader = ViewBindings.findChildViewById(rootView, id);
      if (nonTtHeader == null) {
        break missingId;
      }

      id = R.id.tv_approved_qty;
      HPTextView tvApprovedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovedQty == null) {
        break missingId;
      }

      id = R.id.tv_part_name_desc;
      HPTextView tvPartNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPartNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_requested_qty;
      HPTextView tvRequestedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedQty == null) {
        break missingId;
      }

      // Every child lookup succeeded at this point; the root is cast to LinearLayout, so binding a
      // root of another type fails here.
      return new WarehouseOrderItemPartRowBinding((LinearLayout) rootView, categoryImageView,
          currencyTextView, ivEdit, nonTtHeader, tvApprovedQty, tvPartNameDesc, tvRequestedQty);
    }
    // Converts the failing ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
