/*
 * Binds scitex_part_details_item_layout to typed view references. Five are found by id, and
 * partContainerLayout is the root LinearLayout itself. inflate inflates the layout, may attach it
 * to a parent, and calls bind. bind checks each required id in a fixed order before constructing
 * the binding, and throws naming the first absent view.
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

public final class ScitexPartDetailsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clickArrow;

  @NonNull
  public final HPTextView expiryDateLabel;

  @NonNull
  public final LinearLayout llScanDate;

  /**
   * Holds the root view, the same object returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout partContainerLayout;

  @NonNull
  public final ImageView partTypeImageView;

  @NonNull
  public final HPTextView scanDateLabel;

  /**
   * Private: instances come only from bind after all five lookups have returned views.
   */
  private ScitexPartDetailsItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clickArrow, @NonNull HPTextView expiryDateLabel,
      @NonNull LinearLayout llScanDate, @NonNull LinearLayout partContainerLayout,
      @NonNull ImageView partTypeImageView, @NonNull HPTextView scanDateLabel) {
    this.rootView = rootView;
    this.clickArrow = clickArrow;
    this.expiryDateLabel = expiryDateLabel;
    this.llScanDate = llScanDate;
    this.partContainerLayout = partContainerLayout;
    this.partTypeImageView = partTypeImageView;
    this.scanDateLabel = scanDateLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScitexPartDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation, so the parent contributes layout params only.
   * When attachToParent is true, the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ScitexPartDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scitex_part_details_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScitexPartDetailsItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to it. If expiry_date_label and
    // scan_date_label are both missing, only expiry_date_label is reported, since it is checked
    // first.
    missingId: {
      id = R.id.click_arrow;
      ImageView clickArrow = ViewBindings.findChildViewById(rootView, id);
      if (clickArrow == null) {
        break missingId;
      }

      id = R.id.expiry_date_label;
      HPTextView expiryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLabel == null) {
        break missingId;
      }

      id = R.id.ll_scan_date;
      LinearLayout llScanDate = ViewBindings.findChildViewById(rootView, id);
      if (llScanDate == null) {
        break missingId;
      }

      // Taken by cast with no lookup, so it can never be reported missing. The root must be a
      // LinearLayout.
      LinearLayout partContainerLayout = (LinearLayout) rootView;

      id = R.id.part_type_image_view;
      ImageView partTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (partTypeImageView == null) {
        break missingId;
      }

      id = R.id.scan_date_label;
      HPTextView scanDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (scanDateLabel == null) {
        break missingId;
      }

      return new ScitexPartDetailsItemLayoutBinding((LinearLayout) rootView, clickArrow,
          expiryDateLabel, llScanDate, partContainerLayout, partTypeImageView, scanDateLabel);
    }
    // Only reached after a break. The numeric id becomes a readable package:type/entry name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
