/*
 * Gives typed access to supplies_open_order_item, a LinearLayout row holding two images and three
 * HPTextViews. inflate builds the layout without attaching it, adds it to a parent only if asked,
 * and delegates to bind. bind resolves all five children by ID in a fixed order and fails on the
 * first one missing, so a complete binding always holds non-null views.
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

/**
 * Each field is final and refers to a view inside the same inflated tree as rootView.
 */
public final class SuppliesOpenOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView drillDownImageView;

  @NonNull
  public final HPTextView inTransitTextView;

  @NonNull
  public final HPTextView orderDescriptionTextView;

  @NonNull
  public final HPTextView orderQuantityTextView;

  @NonNull
  public final ImageView transitImageView;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private SuppliesOpenOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView drillDownImageView, @NonNull HPTextView inTransitTextView,
      @NonNull HPTextView orderDescriptionTextView, @NonNull HPTextView orderQuantityTextView,
      @NonNull ImageView transitImageView) {
    this.rootView = rootView;
    this.drillDownImageView = drillDownImageView;
    this.inTransitTextView = inTransitTextView;
    this.orderDescriptionTextView = orderDescriptionTextView;
    this.orderQuantityTextView = orderQuantityTextView;
    this.transitImageView = transitImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuppliesOpenOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row has no container-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuppliesOpenOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that adding to parent stays under the caller's flag
    // below; a true flag requires parent to be non-null.
    View root = inflater.inflate(R.layout.supplies_open_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuppliesOpenOrderItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With drill_down_image_view present and in_transit_text_view missing, id holds
    // R.id.in_transit_text_view when the block is left, and the message names that ID.
    missingId: {
      id = R.id.drill_down_image_view;
      // The typed assignment casts the found view, so a view with this ID of the wrong class
      // throws ClassCastException rather than being reported as missing.
      ImageView drillDownImageView = ViewBindings.findChildViewById(rootView, id);
      if (drillDownImageView == null) {
        break missingId;
      }

      id = R.id.in_transit_text_view;
      HPTextView inTransitTextView = ViewBindings.findChildViewById(rootView, id);
      if (inTransitTextView == null) {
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

      id = R.id.transit_image_view;
      ImageView transitImageView = ViewBindings.findChildViewById(rootView, id);
      if (transitImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the views are passed in the constructor's parameter
      // order.
      return new SuppliesOpenOrderItemBinding((LinearLayout) rootView, drillDownImageView,
          inTransitTextView, orderDescriptionTextView, orderQuantityTextView, transitImageView);
    }
    // The int ID is turned into its resource name so that the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
