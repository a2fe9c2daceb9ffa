/*
 * Binds the menu_wide_item_layout tree to final typed fields: a RelativeLayout root containing an
 * icon, a title, a subtitle, a checkbox image, a progress bar and a FrameLayout with the
 * right_layout id. Callers inflate through either overload or pass an existing root to bind. bind
 * resolves six children by id in a fixed order and throws on the first absent one;
 * menuRectangleLayout is taken from the root itself.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class MenuWideItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final ImageView ivMenuItemIcon;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final HPTextView menuItemSubtitle;

  /**
   * Same object as rootView, assigned in bind by cast rather than by id.
   */
  @NonNull
  public final RelativeLayout menuRectangleLayout;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final HPTextView tvMenuItemTitle;

  /**
   * Private, so every instance goes through the null checks in bind.
   */
  private MenuWideItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheckbox, @NonNull ImageView ivMenuItemIcon,
      @NonNull ProgressBar loadingIndicator, @NonNull HPTextView menuItemSubtitle,
      @NonNull RelativeLayout menuRectangleLayout, @NonNull FrameLayout rightLayout,
      @NonNull HPTextView tvMenuItemTitle) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.ivMenuItemIcon = ivMenuItemIcon;
    this.loadingIndicator = loadingIndicator;
    this.menuItemSubtitle = menuItemSubtitle;
    this.menuRectangleLayout = menuRectangleLayout;
    this.rightLayout = rightLayout;
    this.tvMenuItemTitle = tvMenuItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuWideItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller receives a root with no parent and must attach getRoot()
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuWideItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the layout root. A parent, when given, still shapes the
    // layout parameters.
    View root = inflater.inflate(R.layout.menu_wide_item_layout, parent, false);
    // true with a null parent makes addView throw NullPointerException, so that combination must
    // not be used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuWideItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: when iv_checkbox is present but loading_indicator is not, id moves to
      // R.id.iv_menu_item_icon, then to R.id.loading_indicator, and the break leaves it there for
      // the message.
      id = R.id.iv_checkbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_menu_item_icon;
      ImageView ivMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.menu_item_subtitle;
      HPTextView menuItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSubtitle == null) {
        break missingId;
      }

      // No id update, since the root cannot be missing. A root that is not a RelativeLayout fails
      // here with ClassCastException before right_layout is checked.
      RelativeLayout menuRectangleLayout = (RelativeLayout) rootView;

      id = R.id.right_layout;
      FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tv_menu_item_title;
      HPTextView tvMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new MenuWideItemLayoutBinding((RelativeLayout) rootView, ivCheckbox, ivMenuItemIcon,
          loadingIndicator, menuItemSubtitle, menuRectangleLayout, rightLayout, tvMenuItemTitle);
    }
    // getResourceName gives the readable name of the missing id, or throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
