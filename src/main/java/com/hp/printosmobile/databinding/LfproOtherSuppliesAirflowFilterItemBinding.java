/*
 * Binds one inflated lfpro_other_supplies_airflow_filter_item layout and exposes its eleven
 * required child views as final fields, so callers read them without repeated lookups. Both
 * inflate overloads end in bind. bind finds each child under the root and builds the binding
 * through the private constructor, or throws naming the first absent id. A binding therefore
 * exists only for a fully populated layout whose root is a ConstraintLayout.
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

public final class LfproOtherSuppliesAirflowFilterItemBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the root to ConstraintLayout, so a
   * root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor. Because bind rejects any absent id,
   * none of these fields is null on a constructed binding.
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
  public final HPTextView tvRemainingCapacity;

  @NonNull
  public final HPTextView tvSupplyName;

  @NonNull
  public final HPTextView tvSupplyStatus;

  @NonNull
  public final View vOtherSuppliesItemSeparator;

  /**
   * Private so that bind is the only way to build a binding. It stores the references exactly as
   * given and checks nothing itself.
   */
  private LfproOtherSuppliesAirflowFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull LinearLayout headerLayout,
      @NonNull ImageView ivStatusIcon, @NonNull ImageView ivSupply,
      @NonNull LinearLayout llSupplyStatus, @NonNull CardView statusCard,
      @NonNull HPTextView tvManufacturer, @NonNull HPTextView tvRemainingCapacity,
      @NonNull HPTextView tvSupplyName, @NonNull HPTextView tvSupplyStatus,
      @NonNull View vOtherSuppliesItemSeparator) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.headerLayout = headerLayout;
    this.ivStatusIcon = ivStatusIcon;
    this.ivSupply = ivSupply;
    this.llSupplyStatus = llSupplyStatus;
    this.statusCard = statusCard;
    this.tvManufacturer = tvManufacturer;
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
  public static LfproOtherSuppliesAirflowFilterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproOtherSuppliesAirflowFilterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can create layout params
    // suited to it. Attaching is left to addView below, so the returned root is the item view and
    // not the parent.
    View root = inflater.inflate(R.layout.lfpro_other_supplies_airflow_filter_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true. In that case parent must be non-null, because
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfproOtherSuppliesAirflowFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block runs the lookups in a fixed order and leaves on the first null. If several
    // views are absent, only the earliest one is reported.
    missingId: {
      id = R.id.card_layout;
      // findChildViewById searches the root's descendants. Its result is assigned to the declared
      // type, so a view with this id but a different class raises a ClassCastException rather than
      // the missing-view error.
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

      return new LfproOtherSuppliesAirflowFilterItemBinding((ConstraintLayout) rootView,
          cardLayout, headerLayout, ivStatusIcon, ivSupply, llSupplyStatus, statusCard,
          tvManufacturer, tvRemainingCapacity, tvSupplyName, tvSupplyStatus,
          vOtherSuppliesItemSeparator);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
