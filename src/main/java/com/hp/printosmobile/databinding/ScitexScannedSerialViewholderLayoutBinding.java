/*
 * Binds scitex_scanned_serial_viewholder_layout to typed references. Four child views are resolved
 * by id, and supplyItemContainer is the root LinearLayout itself. Both inflate overloads end in
 * bind, which verifies every required view in order. bind throws before construction if one is
 * absent, so a returned binding always has all fields filled.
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

public final class ScitexScannedSerialViewholderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final ImageView clickArrow;

  /**
   * Filled from the id ll_supply_item_, whose name differs from this field's name. Renaming either
   * one needs the lookup in bind checked.
   */
  @NonNull
  public final LinearLayout llSupplyItem;

  /**
   * Not found by id. bind stores the root here, so this field and getRoot are one object.
   */
  @NonNull
  public final LinearLayout supplyItemContainer;

  @NonNull
  public final HPTextView supplyItemDescriptionTitle;

  /**
   * Private, so only bind can create a binding, and only after all four lookups have succeeded.
   */
  private ScitexScannedSerialViewholderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImageView, @NonNull ImageView clickArrow,
      @NonNull LinearLayout llSupplyItem, @NonNull LinearLayout supplyItemContainer,
      @NonNull HPTextView supplyItemDescriptionTitle) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.clickArrow = clickArrow;
    this.llSupplyItem = llSupplyItem;
    this.supplyItemContainer = supplyItemContainer;
    this.supplyItemDescriptionTitle = supplyItemDescriptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScitexScannedSerialViewholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation does not attach; the parent only supplies layout params. A true attachToParent
   * requires a non-null parent for the addView call.
   */
  @NonNull
  public static ScitexScannedSerialViewholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scitex_scanned_serial_viewholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScitexScannedSerialViewholderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit. After a break, id holds the id just tried. For
    // example, if ll_supply_item_ is missing, the earlier two lookups pass and ll_supply_item_ is
    // named.
    missingId: {
      id = R.id.category_image_view;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.click_arrow;
      ImageView clickArrow = ViewBindings.findChildViewById(rootView, id);
      if (clickArrow == null) {
        break missingId;
      }

      id = R.id.ll_supply_item_;
      LinearLayout llSupplyItem = ViewBindings.findChildViewById(rootView, id);
      if (llSupplyItem == null) {
        break missingId;
      }

      // A direct cast of the root, not a search, so a root of another type throws
      // ClassCastException here.
      LinearLayout supplyItemContainer = (LinearLayout) rootView;

      id = R.id.supply_item_description_title;
      HPTextView supplyItemDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemDescriptionTitle == null) {
        break missingId;
      }

      return new ScitexScannedSerialViewholderLayoutBinding((LinearLayout) rootView,
          categoryImageView, clickArrow, llSupplyItem, supplyItemContainer,
          supplyItemDescriptionTitle);
    }
    // Resolves the recorded id to its package:type/entry name for the message. It runs only when a
    // lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
