/*
 * Gives typed access to the track_and_track_warehouse_dialog layout, whose root is a FrameLayout.
 * inflate builds the tree and bind looks up five required descendants in field order, stopping at
 * the first absent one with an exception naming it. The constructor runs only after every lookup
 * succeeds. The binding holds references only and sets no listeners, adapters or text.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;

public final class TrackAndTrackWarehouseDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPButton cancelButton;

  /**
   * okButton is a RelativeLayout, while okButtonText is a separate HPButton that bind also
   * requires. The two are distinct objects.
   */
  @NonNull
  public final RelativeLayout okButton;

  @NonNull
  public final HPButton okButtonText;

  /**
   * A LinearLayout found below the root. It is not the FrameLayout returned by getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The binding finds this RecyclerView but gives it no adapter or layout manager; callers must
   * supply both.
   */
  @NonNull
  public final RecyclerView warehouseList;

  private TrackAndTrackWarehouseDialogBinding(@NonNull FrameLayout rootView,
      @NonNull HPButton cancelButton, @NonNull RelativeLayout okButton,
      @NonNull HPButton okButtonText, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView warehouseList) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.okButtonText = okButtonText;
    this.rootLayout = rootLayout;
    this.warehouseList = warehouseList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackAndTrackWarehouseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackAndTrackWarehouseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the FrameLayout root is returned and receives layout params from parent, if
    // one is given.
    View root = inflater.inflate(R.layout.track_and_track_warehouse_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackAndTrackWarehouseDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // cancel_button is checked first, so if it and warehouse_list are both absent, the exception
      // names cancel_button.
      id = R.id.cancel_button;
      HPButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      RelativeLayout okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.ok_button_text;
      HPButton okButtonText = ViewBindings.findChildViewById(rootView, id);
      if (okButtonText == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.warehouse_list;
      RecyclerView warehouseList = ViewBindings.findChildViewById(rootView, id);
      if (warehouseList == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast runs only after all five lookups have passed.
      return new TrackAndTrackWarehouseDialogBinding((FrameLayout) rootView, cancelButton, okButton,
          okButtonText, rootLayout, warehouseList);
    }
    // Reached only through a break. The message names the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
