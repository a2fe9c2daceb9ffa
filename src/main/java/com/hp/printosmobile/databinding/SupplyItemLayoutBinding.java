/*
 * Binds the views of the supply_item_layout resource, whose root is a SwipeLayout, to typed fields
 * so callers can reach them without their own lookups. Either inflate overload creates the view
 * tree and hands it to bind. bind can also be called directly on a tree inflated elsewhere. It
 * looks up fifteen descendant views by ID and passes them, with the root, to the private
 * constructor. Because any failed lookup ends in an exception, a binding is never built with a
 * field left empty.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SupplyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView approvedImageView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final HPTextView currencyTextView;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final ImageView iconOrdered;

  @NonNull
  public final ImageView iconTruck;

  @NonNull
  public final FrameLayout itemEditButton;

  @NonNull
  public final FrameLayout itemHideButton;

  @NonNull
  public final ImageView ivAddScanOnPress;

  @NonNull
  public final RelativeLayout supplyItemCellContainer;

  @NonNull
  public final LinearLayout supplyItemContainer;

  @NonNull
  public final HPTextView supplyItemDescriptionTitle;

  @NonNull
  public final HPTextView supplyItemInStockQuantityTextView;

  @NonNull
  public final HPTextView supplyItemInStockTextView;

  @NonNull
  public final SwipeLayout swipeRevealLayout;

  private SupplyItemLayoutBinding(@NonNull SwipeLayout rootView, @NonNull LinearLayout actionLayout,
      @NonNull ImageView approvedImageView, @NonNull ImageView categoryImageView,
      @NonNull HPTextView currencyTextView, @NonNull ImageView iconEdit,
      @NonNull ImageView iconOrdered, @NonNull ImageView iconTruck,
      @NonNull FrameLayout itemEditButton, @NonNull FrameLayout itemHideButton,
      @NonNull ImageView ivAddScanOnPress, @NonNull RelativeLayout supplyItemCellContainer,
      @NonNull LinearLayout supplyItemContainer, @NonNull HPTextView supplyItemDescriptionTitle,
      @NonNull HPTextView supplyItemInStockQuantityTextView,
      @NonNull HPTextView supplyItemInStockTextView, @NonNull SwipeLayout swipeRevealLayout) {
    // Only bind calls this, and only after every lookup has returned non-null, so none of these
    // assignments receives null.
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.approvedImageView = approvedImageView;
    this.categoryImageView = categoryImageView;
    this.currencyTextView = currencyTextView;
    this.iconEdit = iconEdit;
    this.iconOrdered = iconOrdered;
    this.iconTruck = iconTruck;
    this.itemEditButton = itemEditButton;
    this.itemHideButton = itemHideButton;
    this.ivAddScanOnPress = ivAddScanOnPress;
    this.supplyItemCellContainer = supplyItemCellContainer;
    this.supplyItemContainer = supplyItemContainer;
    this.supplyItemDescriptionTitle = supplyItemDescriptionTitle;
    this.supplyItemInStockQuantityTextView = supplyItemInStockQuantityTextView;
    this.supplyItemInStockTextView = supplyItemInStockTextView;
    this.swipeRevealLayout = swipeRevealLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached anywhere and gets no layout params generated
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it. The inflater
    // never attaches the root here. When attachToParent is true, addView below does the attaching,
    // so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.supply_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplyItemLayoutBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    // The labeled block is the single exit for failures. The first missing view breaks out and
    // skips all later lookups, so when several views are absent only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.approved_image_view;
      ImageView approvedImageView = ViewBindings.findChildViewById(rootView, id);
      if (approvedImageView == null) {
        break missingId;
      }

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

      id = R.id.icon_edit;
      ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.icon_ordered;
      ImageView iconOrdered = ViewBindings.findChildViewById(rootView, id);
      if (iconOrdered == null) {
        break missingId;
      }

      id = R.id.icon_truck;
      ImageView iconTruck = ViewBindings.findChildViewById(rootView, id);
      if (iconTruck == null) {
        break missingId;
      }

      id = R.id.item_edit_button;
      FrameLayout itemEditButton = ViewBindings.findChildViewById(rootView, id);
      if (itemEditButton == null) {
        break missingId;
      }

      id = R.id.item_hide_button;
      FrameLayout itemHideButton = ViewBindings.findChildViewById(rootView, id);
      if (itemHideButton == null) {
        break missingId;
      }

      id = R.id.iv_add_scan_on_press;
      ImageView ivAddScanOnPress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddScanOnPress == null) {
        break missingId;
      }

      id = R.id.supply_item_cell_container;
      RelativeLayout supplyItemCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemCellContainer == null) {
        break missingId;
      }

      id = R.id.supply_item_container;
      LinearLayout supplyItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemContainer == null) {
        break missingId;
      }

      id = R.id.supply_item_description_title;
      HPTextView supplyItemDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.supply_item_in_stock_quantity_text_view;
      HPTextView supplyItemInStockQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemInStockQuantityTextView == null) {
        break missingId;
      }

      id = R.id.supply_item_in_stock_text_view;
      HPTextView supplyItemInStockTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemInStockTextView == null) {
        break missingId;
      }

      // The swipe layout is the root view itself, taken by a cast rather than a child lookup. A
      // root of any other type throws ClassCastException here.
      SwipeLayout swipeRevealLayout = (SwipeLayout) rootView;

      return new SupplyItemLayoutBinding((SwipeLayout) rootView, actionLayout, approvedImageView,
          categoryImageView, currencyTextView, iconEdit, iconOrdered, iconTruck, itemEditButton,
          itemHideButton, ivAddScanOnPress, supplyItemCellContainer, supplyItemContainer,
          supplyItemDescriptionTitle, supplyItemInStockQuantityTextView, supplyItemInStockTextView,
          swipeRevealLayout);
    }
    // Example: if icon_truck is absent, id still holds R.id.icon_truck. getResourceName turns it
    // into a full name ending in id/icon_truck, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
