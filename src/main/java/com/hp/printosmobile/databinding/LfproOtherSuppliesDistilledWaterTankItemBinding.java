/*
 * Binds one lfpro_other_supplies_distilled_water_tank_item layout to nine final view fields.
 * Unlike the other supply items, this layout needs no header layout and no remaining-capacity
 * text. inflate delegates to bind, which looks up each child under the root and throws with the
 * resource name of the first one absent. Otherwise it returns a binding whose fields are all
 * non-null.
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

public final class LfproOtherSuppliesDistilledWaterTankItemBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the root to ConstraintLayout, so a layout with a different
   * top element fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * No header_layout or tv_remaining_capacity field exists here. If either id is present in the
   * layout, bind simply does not look it up.
   */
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
  public final HPTextView tvSupplyName;

  @NonNull
  public final HPTextView tvSupplyStatus;

  @NonNull
  public final View vOtherSuppliesItemSeparator;

  /**
   * Reachable only through bind, which has already proved each argument non-null.
   */
  private LfproOtherSuppliesDistilledWaterTankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView ivStatusIcon,
      @NonNull ImageView ivSupply, @NonNull LinearLayout llSupplyStatus,
      @NonNull CardView statusCard, @NonNull HPTextView tvManufacturer,
      @NonNull HPTextView tvSupplyName, @NonNull HPTextView tvSupplyStatus,
      @NonNull View vOtherSuppliesItemSeparator) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.ivStatusIcon = ivStatusIcon;
    this.ivSupply = ivSupply;
    this.llSupplyStatus = llSupplyStatus;
    this.statusCard = statusCard;
    this.tvManufacturer = tvManufacturer;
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
  public static LfproOtherSuppliesDistilledWaterTankItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproOtherSuppliesDistilledWaterTankItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params. Attaching is done separately, so the returned root is
    // this item rather than the container.
    View root = inflater.inflate(R.layout.lfpro_other_supplies_distilled_water_tank_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfproOtherSuppliesDistilledWaterTankItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this block early skips construction and falls through to the error path with id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // The check runs right after card_layout. This layout has no header_layout lookup between
      // them, unlike the other supply items.
      id = R.id.iv_status_icon;
      // A view with this id but of a class other than ImageView raises a ClassCastException at
      // this assignment, not the missing-view exception.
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

      return new LfproOtherSuppliesDistilledWaterTankItemBinding((ConstraintLayout) rootView,
          cardLayout, ivStatusIcon, ivSupply, llSupplyStatus, statusCard, tvManufacturer,
          tvSupplyName, tvSupplyStatus, vOtherSuppliesItemSeparator);
    }
    // Converts the failing id into its resource name for the message. Only the first missing view
    // is ever named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
