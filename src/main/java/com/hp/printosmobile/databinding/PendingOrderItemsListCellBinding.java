/*
 * Binds the pending_order_items_list_cell layout, a LinearLayout root with six required children:
 * a BoxesAndUnitsLayout, a header LinearLayout, an ImageView and three HPTextViews. Either inflate
 * overload creates the tree and passes it to bind. bind checks the children in a fixed order and
 * constructs the binding only when all are present. Fields are final and assigned once by the
 * private constructor, so a binding cannot be repointed at other views.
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
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class PendingOrderItemsListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as this exact type, so the view at boxes_units_layout must be a BoxesAndUnitsLayout
   * or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BoxesAndUnitsLayout boxesUnitsLayout;

  /**
   * A child LinearLayout found by ID, distinct from the root even though both share a type.
   */
  @NonNull
  public final LinearLayout cellHeader;

  @NonNull
  public final ImageView ivSubstitution;

  @NonNull
  public final HPTextView supplyItemInStockQuantityTextView;

  @NonNull
  public final HPTextView supplyItemInStockTextView;

  @NonNull
  public final HPTextView supplyItemNumber;

  private PendingOrderItemsListCellBinding(@NonNull LinearLayout rootView,
      @NonNull BoxesAndUnitsLayout boxesUnitsLayout, @NonNull LinearLayout cellHeader,
      @NonNull ImageView ivSubstitution, @NonNull HPTextView supplyItemInStockQuantityTextView,
      @NonNull HPTextView supplyItemInStockTextView, @NonNull HPTextView supplyItemNumber) {
    this.rootView = rootView;
    this.boxesUnitsLayout = boxesUnitsLayout;
    this.cellHeader = cellHeader;
    this.ivSubstitution = ivSubstitution;
    this.supplyItemInStockQuantityTextView = supplyItemInStockQuantityTextView;
    this.supplyItemInStockTextView = supplyItemInStockTextView;
    this.supplyItemNumber = supplyItemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingOrderItemsListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingOrderItemsListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams but the view is attached only below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pending_order_items_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingOrderItemsListCellBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID so it can be reported.
    int id;
    // IDs are checked in field order, so if both iv_substitution and supply_item_number are
    // absent, the message names only iv_substitution.
    missingId: {
      id = R.id.boxes_units_layout;
      BoxesAndUnitsLayout boxesUnitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxesUnitsLayout == null) {
        break missingId;
      }

      id = R.id.cell_header;
      LinearLayout cellHeader = ViewBindings.findChildViewById(rootView, id);
      if (cellHeader == null) {
        break missingId;
      }

      id = R.id.iv_substitution;
      ImageView ivSubstitution = ViewBindings.findChildViewById(rootView, id);
      if (ivSubstitution == null) {
        break missingId;
      }

      id = R.id.supply_item_in_stock_quantity_text_view;
      // findChildViewById is generic, so the cast to HPTextView happens on assignment; a plain
      // TextView at this ID would throw ClassCastException, not the missing-view error.
      HPTextView supplyItemInStockQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemInStockQuantityTextView == null) {
        break missingId;
      }

      id = R.id.supply_item_in_stock_text_view;
      HPTextView supplyItemInStockTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemInStockTextView == null) {
        break missingId;
      }

      id = R.id.supply_item_number;
      HPTextView supplyItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemNumber == null) {
        break missingId;
      }

      // Casting the root only after all six lookups means a missing child is reported before a
      // wrong root type.
      return new PendingOrderItemsListCellBinding((LinearLayout) rootView, boxesUnitsLayout,
          cellHeader, ivSubstitution, supplyItemInStockQuantityTextView, supplyItemInStockTextView,
          supplyItemNumber);
    }
    // id still holds the ID of the lookup that failed, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
