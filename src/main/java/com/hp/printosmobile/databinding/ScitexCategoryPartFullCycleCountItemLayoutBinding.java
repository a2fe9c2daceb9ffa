/*
 * Binds one inflated copy of scitex_category_part_full_cycle_count_item_layout to four typed view
 * references: three are found by id, and the container is the root itself. inflate inflates the
 * layout, may add it to a parent, and hands the root to bind. bind builds the binding only if
 * every lookup succeeds, and otherwise throws.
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

public final class ScitexCategoryPartFullCycleCountItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final HPTextView supplyItemAddedQty;

  /**
   * Refers to the root view, the same object that getRoot returns, rather than a separate child.
   */
  @NonNull
  public final LinearLayout supplyItemContainer;

  @NonNull
  public final HPTextView supplyItemDescriptionTitle;

  private ScitexCategoryPartFullCycleCountItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImageView, @NonNull HPTextView supplyItemAddedQty,
      @NonNull LinearLayout supplyItemContainer,
      @NonNull HPTextView supplyItemDescriptionTitle) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.supplyItemAddedQty = supplyItemAddedQty;
    this.supplyItemContainer = supplyItemContainer;
    this.supplyItemDescriptionTitle = supplyItemDescriptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScitexCategoryPartFullCycleCountItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. If attachToParent is true, the
   * parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ScitexCategoryPartFullCycleCountItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scitex_category_part_full_cycle_count_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScitexCategoryPartFullCycleCountItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives all failed lookups one exit. After a break, id still holds the id
    // that was just tried. If supply_item_added_qty is absent, for instance, that is the id named
    // in the message.
    missingId: {
      id = R.id.category_image_view;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.supply_item_added_qty;
      HPTextView supplyItemAddedQty = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemAddedQty == null) {
        break missingId;
      }

      // The container is taken by casting the root, so the root must be a LinearLayout; any other
      // type fails with ClassCastException.
      LinearLayout supplyItemContainer = (LinearLayout) rootView;

      id = R.id.supply_item_description_title;
      HPTextView supplyItemDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemDescriptionTitle == null) {
        break missingId;
      }

      return new ScitexCategoryPartFullCycleCountItemLayoutBinding((LinearLayout) rootView,
          categoryImageView, supplyItemAddedQty, supplyItemContainer, supplyItemDescriptionTitle);
    }
    // Reached only via a break. The resource name gives a readable package:type/entry string for
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
