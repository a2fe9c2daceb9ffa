/*
 * Holds typed references to the twelve child views of the lfpro_other_supplies_supply_item layout
 * and to its ConstraintLayout root, so callers reach them without repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. Code that already has an inflated view calls
 * bind directly. bind looks up every child by ID and calls the private constructor only after all
 * of them are found. A binding is therefore complete or not created at all, and every field is
 * final and set once.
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

public final class LfproOtherSuppliesSupplyItemBinding implements ViewBinding {
  /**
   * The inflated root, kept private and reached only through getRoot; unlike cardLayout it is
   * never looked up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A descendant found under the root by card_layout, so it is a different view from rootView even
   * though both are ConstraintLayouts.
   */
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
   * Private so that a binding can only come from bind, which has already ensured that every
   * argument is non-null; the constructor itself checks nothing.
   */
  private LfproOtherSuppliesSupplyItemBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the same root instance on every call, narrowed to ConstraintLayout by overriding
   * ViewBinding.getRoot covariantly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams, so the caller must
   * supply them when adding the view.
   */
  @NonNull
  public static LfproOtherSuppliesSupplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproOtherSuppliesSupplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, but parent is still given so the inflater can
    // build LayoutParams of the parent's type; attaching is done by hand below.
    View root = inflater.inflate(R.layout.lfpro_other_supplies_supply_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException;
    // because the view is added before bind, a missing child still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfproOtherSuppliesSupplyItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID so it can be reported.
    int id;
    // Lookups run in field order and stop at the first failure, so if both iv_supply and
    // tv_manufacturer are absent, only iv_supply is reported.
    missingId: {
      id = R.id.card_layout;
      // findChildViewById searches the root's descendants, not the root itself.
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

      id = R.id.tv_manufacturer;
      HPTextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_product_number;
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

      // The cast runs only after all twelve lookups succeed, so a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new LfproOtherSuppliesSupplyItemBinding((ConstraintLayout) rootView, cardLayout,
          headerLayout, ivStatusIcon, ivSupply, llSupplyStatus, statusCard, tvManufacturer,
          tvProductNumber, tvRemainingCapacity, tvSupplyName, tvSupplyStatus,
          vOtherSuppliesItemSeparator);
    }
    // Reached only through a break; getResourceName turns the numeric ID held in id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
