/*
 * Binds one inflated copy of the scitex_category_part_details_item_layout resource to typed
 * references for its views. There are eleven public view fields: ten are found by id and one is
 * the root itself. The inflate overloads inflate the resource, optionally add it to a parent, and
 * then call bind. bind can also be called directly on a view that is already inflated. bind
 * resolves every view before it calls the private constructor, so a binding object exists only
 * when the whole set was found. Otherwise bind throws and no binding is built.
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

public final class ScitexCategoryPartDetailsItemLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object as supplyItemContainer, because bind
   * passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final ImageView clickArrow;

  @NonNull
  public final HPTextView daysLeft;

  @NonNull
  public final LinearLayout iconDaysContainer;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView ivAddScanOnPress;

  @NonNull
  public final LinearLayout llPartDetailsContainer;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it can never be reported
   * missing.
   */
  @NonNull
  public final LinearLayout supplyItemContainer;

  @NonNull
  public final HPTextView supplyItemDescriptionTitle;

  @NonNull
  public final HPTextView supplyItemInStockQuantityTextView;

  @NonNull
  public final HPTextView supplyItemInStockTextView;

  /**
   * Private, so that instances come only from bind once every lookup has succeeded. It only stores
   * the references it is given.
   */
  private ScitexCategoryPartDetailsItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImageView, @NonNull ImageView clickArrow,
      @NonNull HPTextView daysLeft, @NonNull LinearLayout iconDaysContainer,
      @NonNull ImageView infoIcon, @NonNull ImageView ivAddScanOnPress,
      @NonNull LinearLayout llPartDetailsContainer, @NonNull LinearLayout supplyItemContainer,
      @NonNull HPTextView supplyItemDescriptionTitle,
      @NonNull HPTextView supplyItemInStockQuantityTextView,
      @NonNull HPTextView supplyItemInStockTextView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.clickArrow = clickArrow;
    this.daysLeft = daysLeft;
    this.iconDaysContainer = iconDaysContainer;
    this.infoIcon = infoIcon;
    this.ivAddScanOnPress = ivAddScanOnPress;
    this.llPartDetailsContainer = llPartDetailsContainer;
    this.supplyItemContainer = supplyItemContainer;
    this.supplyItemDescriptionTitle = supplyItemDescriptionTitle;
    this.supplyItemInStockQuantityTextView = supplyItemInStockQuantityTextView;
    this.supplyItemInStockTextView = supplyItemInStockTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. The root therefore gets no layout params from a
   * container and stays detached.
   */
  @NonNull
  public static ScitexCategoryPartDetailsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so the parent only supplies layout params.
   * Attaching is done afterwards with addView. When attachToParent is true, the parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ScitexCategoryPartDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scitex_category_part_details_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. It is cast both for supplyItemContainer and for the root
   * field, and any other type raises ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static ScitexCategoryPartDetailsItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and leaves id holding the view that was not found. Lookups run in a
    // fixed order and stop at the first gap. For example, if both click_arrow and days_left are
    // absent, the break happens at click_arrow, and only that id is reported.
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

      id = R.id.days_left;
      HPTextView daysLeft = ViewBindings.findChildViewById(rootView, id);
      if (daysLeft == null) {
        break missingId;
      }

      id = R.id.icon_days_container;
      LinearLayout iconDaysContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconDaysContainer == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.iv_add_scan_on_press;
      ImageView ivAddScanOnPress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddScanOnPress == null) {
        break missingId;
      }

      id = R.id.ll_part_details_container;
      LinearLayout llPartDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPartDetailsContainer == null) {
        break missingId;
      }

      LinearLayout supplyItemContainer = (LinearLayout) rootView;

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

      // Reached only when all ten lookups have returned non-null views.
      return new ScitexCategoryPartDetailsItemLayoutBinding((LinearLayout) rootView,
          categoryImageView, clickArrow, daysLeft, iconDaysContainer, infoIcon, ivAddScanOnPress,
          llPartDetailsContainer, supplyItemContainer, supplyItemDescriptionTitle,
          supplyItemInStockQuantityTextView, supplyItemInStockTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull contract of bind for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
