/*
 * Provides typed access to the part breakdown row layout, a LinearLayout with edit and
 * substitution icons, two stock texts and a part number text. Either inflate overload creates the
 * tree and hands it to bind. bind is also the entry point for reusing a view that already exists.
 * It requires all five children and throws on the first one not found, so a holder never has
 * missing references.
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

public final class SimPartBreakdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView ivSubstitution;

  @NonNull
  public final HPTextView supplyItemInStockQuantityTextView;

  @NonNull
  public final HPTextView supplyItemInStockTextView;

  @NonNull
  public final HPTextView tvPartNumber;

  private SimPartBreakdownItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView editIcon,
      @NonNull ImageView ivSubstitution, @NonNull HPTextView supplyItemInStockQuantityTextView,
      @NonNull HPTextView supplyItemInStockTextView, @NonNull HPTextView tvPartNumber) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.ivSubstitution = ivSubstitution;
    this.supplyItemInStockQuantityTextView = supplyItemInStockQuantityTextView;
    this.supplyItemInStockTextView = supplyItemInStockTextView;
    this.tvPartNumber = tvPartNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimPartBreakdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached and without a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimPartBreakdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so the value passed to bind is always the inflated
    // row root, even when the row ends up inside the parent.
    View root = inflater.inflate(R.layout.sim_part_breakdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimPartBreakdownItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: edit_icon, iv_substitution, the quantity text, the in-stock text,
    // then tv_part_number. If the first two are present and the quantity text is absent, id stays
    // R.id.supply_item_in_stock_quantity_text_view when the break fires.
    missingId: {
      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.iv_substitution;
      ImageView ivSubstitution = ViewBindings.findChildViewById(rootView, id);
      if (ivSubstitution == null) {
        break missingId;
      }

      id = R.id.supply_item_in_stock_quantity_text_view;
      HPTextView supplyItemInStockQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemInStockQuantityTextView == null) {
        break missingId;
      }

      id = R.id.supply_item_in_stock_text_view;
      HPTextView supplyItemInStockTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemInStockTextView == null) {
        break missingId;
      }

      id = R.id.tv_part_number;
      HPTextView tvPartNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPartNumber == null) {
        break missingId;
      }

      return new SimPartBreakdownItemBinding((LinearLayout) rootView, editIcon, ivSubstitution,
          supplyItemInStockQuantityTextView, supplyItemInStockTextView, tvPartNumber);
    }
    // Only reached through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
