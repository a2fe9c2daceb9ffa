/*
 * Binds the shipper_order_data_item layout: a LinearLayout root with two ImageViews and three
 * HPTextViews, each found by id. bind checks the five ids in a fixed order and stops at the first
 * one missing, throwing with its resource name, so a returned binding has all five children. The
 * order_description_text_view and order_quantity_text_view names also appear in shipment_data_item
 * and resolve to the same R.id values, but here they are looked up only under this binding's own
 * root.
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

public final class ShipperOrderDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final HPTextView currencyTextView;

  @NonNull
  public final ImageView editOrderImageView;

  @NonNull
  public final HPTextView orderDescriptionTextView;

  @NonNull
  public final HPTextView orderQuantityTextView;

  private ShipperOrderDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImageView, @NonNull HPTextView currencyTextView,
      @NonNull ImageView editOrderImageView, @NonNull HPTextView orderDescriptionTextView,
      @NonNull HPTextView orderQuantityTextView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.currencyTextView = currencyTextView;
    this.editOrderImageView = editOrderImageView;
    this.orderDescriptionTextView = orderDescriptionTextView;
    this.orderQuantityTextView = orderQuantityTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipperOrderDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipperOrderDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, as addView is then called on it; the parent
    // also sets the root's layout parameters.
    View root = inflater.inflate(R.layout.shipper_order_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipperOrderDataItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Example: with category_image_view and currency_text_view present but edit_order_image_view
    // absent, the block is left on the third check and the error names edit_order_image_view; the
    // two later ids are not looked up.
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

      id = R.id.edit_order_image_view;
      ImageView editOrderImageView = ViewBindings.findChildViewById(rootView, id);
      if (editOrderImageView == null) {
        break missingId;
      }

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

      // Reached only when all five lookups returned views; the cast throws ClassCastException for
      // a root that is not a LinearLayout.
      return new ShipperOrderDataItemBinding((LinearLayout) rootView, categoryImageView,
          currencyTextView, editOrderImageView, orderDescriptionTextView, orderQuantityTextView);
    }
    // Converting the id to a name keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
