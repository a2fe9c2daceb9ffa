/*
 * Wraps the menu_exapndable_item layout and exposes its LinearLayout root plus twelve child views.
 * These are image views, RelativeLayout and LinearLayout containers, a plain View, a RecyclerView
 * and two text views. Control runs from either inflate overload into bind. bind resolves the
 * twelve IDs one by one and then passes the views to the private constructor. If any ID is absent,
 * the labelled block is left at that point, and the method throws an exception naming that ID. The
 * fields never change after construction, and the class holds no other state.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class MenuExapndableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * A LinearLayout child found by ID. It is a different view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout expandedMenuLayout;

  @NonNull
  public final RelativeLayout gridLayout;

  @NonNull
  public final RelativeLayout gridRightLayout;

  @NonNull
  public final ImageView ivMenuItemIcon;

  @NonNull
  public final ImageView ivMenuRightItemIcon;

  /**
   * Declared as a plain View, so any view type in the layout satisfies the lookup for
   * R.id.lineView.
   */
  @NonNull
  public final View lineView;

  /**
   * Only the reference is stored. This class sets no adapter or layout manager on the
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView menuItemOptionsGridView;

  @NonNull
  public final ImageView rightItemArrowImageView;

  @NonNull
  public final HPTextView tvMenuItemTitle;

  @NonNull
  public final HPTextView tvMenuRightItemTitle;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that all
   * thirteen arguments are non-null.
   */
  private MenuExapndableItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull LinearLayout containerLayout,
      @NonNull RelativeLayout expandedMenuLayout, @NonNull RelativeLayout gridLayout,
      @NonNull RelativeLayout gridRightLayout, @NonNull ImageView ivMenuItemIcon,
      @NonNull ImageView ivMenuRightItemIcon, @NonNull View lineView,
      @NonNull RecyclerView menuItemOptionsGridView, @NonNull ImageView rightItemArrowImageView,
      @NonNull HPTextView tvMenuItemTitle, @NonNull HPTextView tvMenuRightItemTitle) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.containerLayout = containerLayout;
    this.expandedMenuLayout = expandedMenuLayout;
    this.gridLayout = gridLayout;
    this.gridRightLayout = gridRightLayout;
    this.ivMenuItemIcon = ivMenuItemIcon;
    this.ivMenuRightItemIcon = ivMenuRightItemIcon;
    this.lineView = lineView;
    this.menuItemOptionsGridView = menuItemOptionsGridView;
    this.rightItemArrowImageView = rightItemArrowImageView;
    this.tvMenuItemTitle = tvMenuItemTitle;
    this.tvMenuRightItemTitle = tvMenuRightItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuExapndableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the item is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuExapndableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params that match the
    // parent. It is attached only by the addView call that follows.
    View root = inflater.inflate(R.layout.menu_exapndable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuExapndableItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.arrow_image_view;
      // findChildViewById searches the views below rootView. The returned view is cast to the
      // declared type, so a wrongly typed view throws ClassCastException here rather than breaking
      // out.
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.expanded_menu_layout;
      RelativeLayout expandedMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedMenuLayout == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      RelativeLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.grid_right_layout;
      RelativeLayout gridRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridRightLayout == null) {
        break missingId;
      }

      id = R.id.iv_menu_item_icon;
      ImageView ivMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_menu_right_item_icon;
      ImageView ivMenuRightItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuRightItemIcon == null) {
        break missingId;
      }

      // This ID is written in camelCase, unlike the other ID names, and must match that exact
      // spelling in the layout.
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.menu_item_options_grid_view;
      RecyclerView menuItemOptionsGridView = ViewBindings.findChildViewById(rootView, id);
      if (menuItemOptionsGridView == null) {
        break missingId;
      }

      id = R.id.right_item_arrow_image_view;
      ImageView rightItemArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightItemArrowImageView == null) {
        break missingId;
      }

      id = R.id.tv_menu_item_title;
      HPTextView tvMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_menu_right_item_title;
      HPTextView tvMenuRightItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightItemTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The LinearLayout cast assumes
      // that is the layout's top element.
      return new MenuExapndableItemBinding((LinearLayout) rootView, arrowImageView, containerLayout,
          expandedMenuLayout, gridLayout, gridRightLayout, ivMenuItemIcon, ivMenuRightItemIcon,
          lineView, menuItemOptionsGridView, rightItemArrowImageView, tvMenuItemTitle,
          tvMenuRightItemTitle);
    }
    // For example, if grid_right_layout is missing, the first four lookups succeed and id then
    // holds R.id.grid_right_layout. The remaining seven searches never run, and the message ends
    // in id/grid_right_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
