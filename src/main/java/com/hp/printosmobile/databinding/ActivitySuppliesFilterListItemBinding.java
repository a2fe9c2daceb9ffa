/*
 * Wraps one row of the activity_supplies_filter_list_item layout, whose root is a CardView.
 * inflate builds the row and passes it to bind, which takes the root itself as itemLayout, looks
 * up six required children, and throws with the name of the first missing id. The three-argument
 * inflate takes a parent, so the row gets layout params from its container without being added to
 * it when attachToParent is false.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivitySuppliesFilterListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView object as rootView; both this field and getRoot return the row's root.
   */
  @NonNull
  public final CardView itemLayout;

  @NonNull
  public final HPTextView itemName;

  @NonNull
  public final ProgressBar itemPressFamiliyLoading;

  @NonNull
  public final LinearLayout llSelectedPressFamilies;

  @NonNull
  public final ImageView selectionImage;

  @NonNull
  public final LinearLayout simFilterCustomerLayout;

  @NonNull
  public final HPTextView tvSelectedPressFamilies;

  /**
   * Receives the root twice, once as rootView and once as itemLayout.
   */
  private ActivitySuppliesFilterListItemBinding(@NonNull CardView rootView,
      @NonNull CardView itemLayout, @NonNull HPTextView itemName,
      @NonNull ProgressBar itemPressFamiliyLoading,
      @NonNull LinearLayout llSelectedPressFamilies, @NonNull ImageView selectionImage,
      @NonNull LinearLayout simFilterCustomerLayout,
      @NonNull HPTextView tvSelectedPressFamilies) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemName = itemName;
    this.itemPressFamiliyLoading = itemPressFamiliyLoading;
    this.llSelectedPressFamilies = llSelectedPressFamilies;
    this.selectionImage = selectionImage;
    this.simFilterCustomerLayout = simFilterCustomerLayout;
    this.tvSelectedPressFamilies = tvSelectedPressFamilies;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuppliesFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuppliesFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the card. Attaching is left to the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_supplies_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuppliesFilterListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Bound by casting the root rather than by a lookup, so it cannot trigger the missing-view
      // error; a root that is not a CardView throws a ClassCastException here instead.
      CardView itemLayout = (CardView) rootView;

      // From here each child is found by id in order, with id updated first so that a null result
      // reports the right name.
      id = R.id.item_name;
      HPTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_press_familiy_loading;
      ProgressBar itemPressFamiliyLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemPressFamiliyLoading == null) {
        break missingId;
      }

      id = R.id.ll_selected_press_families;
      LinearLayout llSelectedPressFamilies = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedPressFamilies == null) {
        break missingId;
      }

      id = R.id.selection_image;
      ImageView selectionImage = ViewBindings.findChildViewById(rootView, id);
      if (selectionImage == null) {
        break missingId;
      }

      id = R.id.sim_filter_customer_layout;
      LinearLayout simFilterCustomerLayout = ViewBindings.findChildViewById(rootView, id);
      if (simFilterCustomerLayout == null) {
        break missingId;
      }

      id = R.id.tv_selected_press_families;
      HPTextView tvSelectedPressFamilies = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPressFamilies == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor's first argument, giving the same
      // object as itemLayout.
      return new ActivitySuppliesFilterListItemBinding((CardView) rootView, itemLayout, itemName,
          itemPressFamiliyLoading, llSelectedPressFamilies, selectionImage, simFilterCustomerLayout,
          tvSelectedPressFamilies);
    }
    // Names the first absent child. For example, a row lacking selection_image reports it, and
    // sim_filter_customer_layout and tv_selected_press_families are then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
