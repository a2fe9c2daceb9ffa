/*
 * Gives typed access to a layout under a LinearLayout root that shows three counters, for boxes,
 * pallets and units. Each counter has an icon, an icon container and a text view. inflate builds
 * the layout and hands the root to bind. bind looks up nine children by id in a fixed order and
 * throws naming the first one absent. The root itself is stored a second time as
 * llGalleryContainer, so that field and getRoot return the same object.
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

public final class ScannedSerialsGalleryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBoxIcon;

  @NonNull
  public final ImageView ivPalletIcon;

  @NonNull
  public final ImageView ivUnitIcon;

  @NonNull
  public final LinearLayout llBoxesIconContainer;

  /**
   * Same object as rootView, taken from the root rather than looked up, so it can never be
   * missing.
   */
  @NonNull
  public final LinearLayout llGalleryContainer;

  @NonNull
  public final LinearLayout llPalletsIconContainer;

  @NonNull
  public final LinearLayout llUnitsIconContainer;

  @NonNull
  public final HPTextView tvBoxes;

  @NonNull
  public final HPTextView tvPallets;

  @NonNull
  public final HPTextView tvUnits;

  /**
   * Private, so instances exist only after bind has resolved every child.
   */
  private ScannedSerialsGalleryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBoxIcon, @NonNull ImageView ivPalletIcon, @NonNull ImageView ivUnitIcon,
      @NonNull LinearLayout llBoxesIconContainer, @NonNull LinearLayout llGalleryContainer,
      @NonNull LinearLayout llPalletsIconContainer, @NonNull LinearLayout llUnitsIconContainer,
      @NonNull HPTextView tvBoxes, @NonNull HPTextView tvPallets, @NonNull HPTextView tvUnits) {
    this.rootView = rootView;
    this.ivBoxIcon = ivBoxIcon;
    this.ivPalletIcon = ivPalletIcon;
    this.ivUnitIcon = ivUnitIcon;
    this.llBoxesIconContainer = llBoxesIconContainer;
    this.llGalleryContainer = llGalleryContainer;
    this.llPalletsIconContainer = llPalletsIconContainer;
    this.llUnitsIconContainer = llUnitsIconContainer;
    this.tvBoxes = tvBoxes;
    this.tvPallets = tvPallets;
    this.tvUnits = tvUnits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannedSerialsGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannedSerialsGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.scanned_serials_gallery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannedSerialsGalleryLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each id is assigned before its lookup, so a break reports the failing view. If the icons and
    // the boxes container resolve but ll_pallets_icon_container does not, the message names
    // ll_pallets_icon_container.
    missingId: {
      id = R.id.iv_box_icon;
      ImageView ivBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxIcon == null) {
        break missingId;
      }

      id = R.id.iv_pallet_icon;
      ImageView ivPalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPalletIcon == null) {
        break missingId;
      }

      id = R.id.iv_unit_icon;
      ImageView ivUnitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitIcon == null) {
        break missingId;
      }

      id = R.id.ll_boxes_icon_container;
      LinearLayout llBoxesIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBoxesIconContainer == null) {
        break missingId;
      }

      // No lookup and no id update here. The root cast throws ClassCastException if the root is
      // not a LinearLayout, before the remaining lookups run.
      LinearLayout llGalleryContainer = (LinearLayout) rootView;

      id = R.id.ll_pallets_icon_container;
      LinearLayout llPalletsIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPalletsIconContainer == null) {
        break missingId;
      }

      id = R.id.ll_units_icon_container;
      LinearLayout llUnitsIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUnitsIconContainer == null) {
        break missingId;
      }

      id = R.id.tv_boxes;
      HPTextView tvBoxes = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxes == null) {
        break missingId;
      }

      id = R.id.tv_pallets;
      HPTextView tvPallets = ViewBindings.findChildViewById(rootView, id);
      if (tvPallets == null) {
        break missingId;
      }

      id = R.id.tv_units;
      HPTextView tvUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvUnits == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in llGalleryContainer.
      return new ScannedSerialsGalleryLayoutBinding((LinearLayout) rootView, ivBoxIcon, ivPalletIcon,
          ivUnitIcon, llBoxesIconContainer, llGalleryContainer, llPalletsIconContainer,
          llUnitsIconContainer, tvBoxes, tvPallets, tvUnits);
    }
    // Reached only by a break. The missing id is rendered as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
