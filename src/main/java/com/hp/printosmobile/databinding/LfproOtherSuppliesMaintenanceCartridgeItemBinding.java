/*
 * Binds one lfpro_other_supplies_maintenance_cartridge_item layout to twelve final view fields,
 * the largest set among these supply items. It requires both a manufacturer text view and a
 * product-number text view. Both inflate overloads end in bind. bind resolves every child under
 * the root in a fixed order and stops at the first missing one with a NullPointerException naming
 * its id. A returned binding therefore holds no null fields, and its root is a ConstraintLayout.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LfproOtherSuppliesMaintenanceCartridgeItemBinding implements ViewBinding {
  /**
   * The inflated top view, returned by getRoot. It comes from casting bind's argument, so that
   * argument must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final ImageView ivSupply;

  @NonNull
  public final LinearLayout llSupplyStatus;

  @NonNull
  public final CardView statusCard;

  /**
   * This layout needs both tv_manufacturer and tv_product_number. A layout lacking either one
   * fails bind.
   */
  @NonNull
  public final HPTextView tvManufacturer;

  @NonNull
  public final HPTextView tvProductNumber;

  @NonNull
  public final HPTextView tvRemainingCapacity;

  @NonNull
  public final HPTextView tvSupplyName;

  @NonNull
  public final HPTextView tvSupplyStatus;

  @NonNull
  public final View vOtherSuppliesItemSeparator;

  /**
   * Private, so every instance comes from bind. Its arguments arrive in the same order as the
   * lookups there, and it stores them unchanged.
   */
  private LfproOtherSuppliesMaintenanceCartridgeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull LinearLayout headerLayout,
      @NonNull ImageView ivStatusIcon, @NonNull ImageView ivSupply,
      @NonNull LinearLayout llSupplyStatus, @NonNull CardView statusCard,
      @NonNull HPTextView tvManufacturer, @NonNull HPTextView tvProductNumber,
      @NonNull HPTextView tvRemainingCapacity, @NonNull HPTextView tvSupplyName,
      @NonNull HPTextView tvSupplyStatus, @NonNull View vOtherSuppliesItemSeparator) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.headerLayout = headerLayout;
    this.ivStatusIcon = ivStatusIcon;
    this.ivSupply = ivSupply;
    this.llSupplyStatus = llSupplyStatus;
    this.statusCard = statusCard;
    this.tvManufacturer = tvManufacturer;
    this.tvProductNumber = tvProductNumber;
    this.tvRemainingCapacity = tvRemainingCapacity;
    this.tvSupplyName = tvSupplyName;
    this.tvSupplyStatus = tvSupplyStatus;
    this.vOtherSuppliesItemSeparator = vOtherSuppliesItemSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfproOtherSuppliesMaintenanceCartridgeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproOtherSuppliesMaintenanceCartridgeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params. attachToParent stays
    // false here, so the inflater returns the item root and not the container.
    View root = inflater.inflate(R.layout.lfpro_other_supplies_maintenance_cartridge_item, parent, false);
    if (attachToParent) {
      // addView is called on parent only when attachToParent is true, so a null parent is allowed
      // only with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfproOtherSuppliesMaintenanceCartridgeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each lookup either succeeds or breaks out of this labeled block. Breaking skips the
    // constructor call and leaves id at the failed lookup.
    missingId: {
      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_supply;
      ImageView ivSupply = ViewBindings.findChildViewById(rootView, id);
      if (ivSupply == null) {
        break missingId;
      }

      id = R.id.ll_supply_status;
      LinearLayout llSupplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSupplyStatus == null) {
        break missingId;
      }

      id = R.id.status_card;
      CardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      // Lookup order puts tv_manufacturer before tv_product_number. If both are missing, the error
      // names tv_manufacturer.
      id = R.id.tv_manufacturer;
      HPTextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_product_number;
      // findChildViewById searches descendants of the root. A result of the wrong class throws a
      // ClassCastException when assigned.
      HPTextView tvProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNumber == null) {
        break missingId;
      }

      id = R.id.tv_remaining_capacity;
      HPTextView tvRemainingCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingCapacity == null) {
        break missingId;
      }

      id = R.id.tv_supply_name;
      HPTextView tvSupplyName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyName == null) {
        break missingId;
      }

      id = R.id.tv_supply_status;
      HPTextView tvSupplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyStatus == null) {
        break missingId;
      }

      id = R.id.v_other_supplies_item_separator;
      View vOtherSuppliesItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vOtherSuppliesItemSeparator == null) {
        break missingId;
      }

      // All twelve lookups succeeded, so every constructor argument is non-null.
      return new LfproOtherSuppliesMaintenanceCartridgeItemBinding((ConstraintLayout) rootView,
          cardLayout, headerLayout, ivStatusIcon, ivSupply, llSupplyStatus, statusCard,
          tvManufacturer, tvProductNumber, tvRemainingCapacity, tvSupplyName, tvSupplyStatus,
          vOtherSuppliesItemSeparator);
    }
    // id was assigned right before the lookup that returned null, so the name resolved here is
    // that view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
