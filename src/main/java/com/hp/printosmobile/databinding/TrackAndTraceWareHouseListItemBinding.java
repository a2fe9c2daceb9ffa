/*
 * Gives typed access to a list row layout whose LinearLayout root must contain one HPTextView,
 * warehouse_name_text_view. inflate builds the row and bind finds that text view. Because there is
 * only one lookup, the check throws directly instead of using a labelled block.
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

public final class TrackAndTraceWareHouseListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView warehouseNameTextView;

  private TrackAndTraceWareHouseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView warehouseNameTextView) {
    this.rootView = rootView;
    this.warehouseNameTextView = warehouseNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackAndTraceWareHouseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackAndTraceWareHouseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the row's layout params, but attaching is done separately.
    View root = inflater.inflate(R.layout.track_and_trace_ware_house_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackAndTraceWareHouseListItemBinding bind(@NonNull View rootView) {
    int id = R.id.warehouse_name_text_view;
    HPTextView warehouseNameTextView = ViewBindings.findChildViewById(rootView, id);
    // An absent view throws with its resource name, for example "Missing required view with ID:
    // package:id/warehouse_name_text_view".
    if (warehouseNameTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the root to be a LinearLayout; any other root type throws a ClassCastException
    // here.
    return new TrackAndTraceWareHouseListItemBinding((LinearLayout) rootView, warehouseNameTextView);
  }
}
