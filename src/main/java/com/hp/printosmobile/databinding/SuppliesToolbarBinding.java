/*
 * Gives typed access to supplies_toolbar, an AppBarLayout holding a Toolbar, two menu icons, a
 * title, a subtitle and an underline view. The inflate overloads inflate detached, attach on
 * request and pass the root to bind. bind searches for each of the six views by ID in a fixed
 * order and builds the binding only when all are present. Otherwise it throws with the first
 * missing ID's name.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SuppliesToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The views are searched for among all views below the root, so each may sit at any depth,
   * including inside the Toolbar.
   */
  @NonNull
  public final ImageView menuFilter;

  @NonNull
  public final ImageView menuPod;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView toolbarDisplayTitle;

  @NonNull
  public final HPTextView toolbarSubtitle;

  @NonNull
  public final View toolbarUnderline;

  /**
   * Only bind constructs this, after every argument has passed its null check.
   */
  private SuppliesToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView menuFilter,
      @NonNull ImageView menuPod, @NonNull Toolbar toolbar,
      @NonNull HPTextView toolbarDisplayTitle, @NonNull HPTextView toolbarSubtitle,
      @NonNull View toolbarUnderline) {
    this.rootView = rootView;
    this.menuFilter = menuFilter;
    this.menuPod = menuPod;
    this.toolbar = toolbar;
    this.toolbarDisplayTitle = toolbarDisplayTitle;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarUnderline = toolbarUnderline;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuppliesToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the app bar is returned unattached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuppliesToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; it is added to below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.supplies_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuppliesToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups stop at the first absent view, so later IDs are not checked; if menu_filter and
      // toolbar are both missing, only menu_filter is reported.
      id = R.id.menu_filter;
      ImageView menuFilter = ViewBindings.findChildViewById(rootView, id);
      if (menuFilter == null) {
        break missingId;
      }

      id = R.id.menu_pod;
      ImageView menuPod = ViewBindings.findChildViewById(rootView, id);
      if (menuPod == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_display_title;
      HPTextView toolbarDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDisplayTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      HPTextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      // Typed as a plain View, so the underline may be any view class without a
      // ClassCastException.
      View toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      // The root must be an AppBarLayout for this cast to succeed, and the arguments follow the
      // constructor's order.
      return new SuppliesToolbarBinding((AppBarLayout) rootView, menuFilter, menuPod, toolbar,
          toolbarDisplayTitle, toolbarSubtitle, toolbarUnderline);
    }
    // The message carries the resource name of the ID left in id, which is the one whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
