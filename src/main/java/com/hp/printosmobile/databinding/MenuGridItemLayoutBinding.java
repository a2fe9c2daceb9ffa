/*
 * Binds the menu_grid_item_layout tree to final typed fields: a RelativeLayout root holding an
 * icon, a title, a badge count and a descendant RelativeLayout with the grid_layout id. Both
 * inflate overloads feed into bind, which resolves the four id'd children in order and throws on
 * the first one that is absent. menuGirdLayout needs no lookup because it is the root.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class MenuGridItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gridLayout;

  @NonNull
  public final ImageView ivMenuItemIcon;

  /**
   * Holds the same object as rootView; bind takes it by cast rather than by id.
   */
  @NonNull
  public final RelativeLayout menuGirdLayout;

  @NonNull
  public final HPTextView tvBadgeCount;

  @NonNull
  public final HPTextView tvMenuItemTitle;

  /**
   * Private; only bind calls it, and only once all four lookups have succeeded.
   */
  private MenuGridItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gridLayout, @NonNull ImageView ivMenuItemIcon,
      @NonNull RelativeLayout menuGirdLayout, @NonNull HPTextView tvBadgeCount,
      @NonNull HPTextView tvMenuItemTitle) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.ivMenuItemIcon = ivMenuItemIcon;
    this.menuGirdLayout = menuGirdLayout;
    this.tvBadgeCount = tvBadgeCount;
    this.tvMenuItemTitle = tvMenuItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the item's root comes back detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches afterwards, so root is the item layout itself even
    // when a parent is given.
    View root = inflater.inflate(R.layout.menu_grid_item_layout, parent, false);
    // With true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuGridItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.grid_layout;
      RelativeLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.iv_menu_item_icon;
      ImageView ivMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuItemIcon == null) {
        break missingId;
      }

      // Cast from the root between two lookups. Since id is not reassigned here, a later failure
      // at tv_badge_count still reports tv_badge_count.
      RelativeLayout menuGirdLayout = (RelativeLayout) rootView;

      id = R.id.tv_badge_count;
      HPTextView tvBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeCount == null) {
        break missingId;
      }

      id = R.id.tv_menu_item_title;
      HPTextView tvMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemTitle == null) {
        break missingId;
      }

      return new MenuGridItemLayoutBinding((RelativeLayout) rootView, gridLayout, ivMenuItemIcon,
          menuGirdLayout, tvBadgeCount, tvMenuItemTitle);
    }
    // Runs only after a break. For example, a missing tv_menu_item_title leaves id at
    // R.id.tv_menu_item_title, and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
