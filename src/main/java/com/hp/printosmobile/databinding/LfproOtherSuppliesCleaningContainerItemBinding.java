/*
 * Binds one lfpro_other_supplies_cleaning_container_item layout to eleven final view fields. It
 * matches the airflow filter item, except that a part-number text view takes the place of the
 * manufacturer one. Inflation always goes through bind. bind either returns a binding with every
 * field non-null, or throws with the name of the first child it could not find. The root must be a
 * ConstraintLayout for the final cast to succeed.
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

public final class LfproOtherSuppliesCleaningContainerItemBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot, so that callers can add or show the whole
   * item.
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
   * Looked up by tv_part_number. A layout that only defines tv_manufacturer fails bind at this
   * step.
   */
  @NonNull
  public final HPTextView tvPartNumber;

  @NonNull
  public final HPTextView tvRemainingCapacity;

  @NonNull
  public final HPTextView tvSupplyName;

  @NonNull
  public final HPTextView tvSupplyStatus;

  @NonNull
  public final View vOtherSuppliesItemSeparator;

  /**
   * Private and unchecked. The non-null guarantee for every argument comes from bind's lookups,
   * not from this constructor.
   */
  private LfproOtherSuppliesCleaningContainerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull LinearLayout headerLayout,
      @NonNull ImageView ivStatusIcon, @NonNull ImageView ivSupply,
      @NonNull LinearLayout llSupplyStatus, @NonNull CardView statusCard,
      @NonNull HPTextView tvPartNumber, @NonNull HPTextView tvRemainingCapacity,
      @NonNull HPTextView tvSupplyName, @NonNull HPTextView tvSupplyStatus,
      @NonNull View vOtherSuppliesItemSeparator) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.headerLayout = headerLayout;
    this.ivStatusIcon = ivStatusIcon;
    this.ivSupply = ivSupply;
    this.llSupplyStatus = llSupplyStatus;
    this.statusCard = statusCard;
    this.tvPartNumber = tvPartNumber;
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
  public static LfproOtherSuppliesCleaningContainerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent-derived layout params until some
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproOtherSuppliesCleaningContainerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not handed to the inflater. The view is added manually below,
    // so the method always returns the item root.
    View root = inflater.inflate(R.layout.lfpro_other_supplies_cleaning_container_item, parent, false);
    if (attachToParent) {
      // A true flag together with a null parent cannot work, because addView is then called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfproOtherSuppliesCleaningContainerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the first null jumps past the return to the error path. Views
    // later in the order are never searched once an earlier one is missing.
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

      // This lookup runs after status_card and before tv_remaining_capacity. That position decides
      // which name is reported when both of those views are absent.
      id = R.id.tv_part_number;
      HPTextView tvPartNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPartNumber == null) {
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

      // Only reached once every lookup above has returned a view.
      return new LfproOtherSuppliesCleaningContainerItemBinding((ConstraintLayout) rootView,
          cardLayout, headerLayout, ivStatusIcon, ivSupply, llSupplyStatus, statusCard,
          tvPartNumber, tvRemainingCapacity, tvSupplyName, tvSupplyStatus,
          vOtherSuppliesItemSeparator);
    }
    // Turns the id of the failed lookup into a readable resource name, so the exception names the
    // exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
