/*
 * Binds the shipment_data_item layout: a LinearLayout root with two HPTextViews and an ImageView,
 * each found by id. inflate creates the tree and passes it to bind; bind returns a binding only
 * when all three children are present and otherwise throws, so callers can use every field without
 * null checks.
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

public final class ShipmentDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView orderDescriptionTextView;

  @NonNull
  public final HPTextView orderQuantityTextView;

  @NonNull
  public final ImageView stateImageView;

  private ShipmentDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView orderDescriptionTextView, @NonNull HPTextView orderQuantityTextView,
      @NonNull ImageView stateImageView) {
    this.rootView = rootView;
    this.orderDescriptionTextView = orderDescriptionTextView;
    this.orderQuantityTextView = orderQuantityTextView;
    this.stateImageView = stateImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmentDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; addView below attaches the root when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.shipment_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentDataItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Example: if both text views are found but state_image_view is not, id ends as
    // R.id.state_image_view and the error names that view; a miss at the first lookup would name
    // order_description_text_view instead.
    missingId: {
      id = R.id.order_description_text_view;
      HPTextView orderDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.order_quantity_text_view;
      HPTextView orderQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderQuantityTextView == null) {
        break missingId;
      }

      id = R.id.state_image_view;
      ImageView stateImageView = ViewBindings.findChildViewById(rootView, id);
      if (stateImageView == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ShipmentDataItemBinding((LinearLayout) rootView, orderDescriptionTextView,
          orderQuantityTextView, stateImageView);
    }
    // id holds the first missing id, converted to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
