/*
 * Gives typed access to the two text views of the activity_tt_warehouse_filter layout,
 * tv_warehouse_name and warehouse_selection_label, under a LinearLayout root. Inflating goes
 * through bind, which requires both views to be present and throws a NullPointerException naming
 * the first missing one.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityTtWarehouseFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView tvWarehouseName;

  @NonNull
  public final HPTextView warehouseSelectionLabel;

  private ActivityTtWarehouseFilterBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView tvWarehouseName, @NonNull HPTextView warehouseSelectionLabel) {
    this.rootView = rootView;
    this.tvWarehouseName = tvWarehouseName;
    this.warehouseSelectionLabel = warehouseSelectionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtWarehouseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtWarehouseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's own LinearLayout; with attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_tt_warehouse_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtWarehouseFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // tv_warehouse_name is checked before warehouse_selection_label, so when both are absent only
    // tv_warehouse_name is named in the error.
    missingId: {
      id = R.id.tv_warehouse_name;
      HPTextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      id = R.id.warehouse_selection_label;
      HPTextView warehouseSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (warehouseSelectionLabel == null) {
        break missingId;
      }

      // The unchecked cast requires the bound tree's root to be a LinearLayout.
      return new ActivityTtWarehouseFilterBinding((LinearLayout) rootView, tvWarehouseName,
          warehouseSelectionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
