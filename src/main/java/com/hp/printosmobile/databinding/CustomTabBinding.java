/*
 * Gives typed access to the four children of the custom_tab layout: a badge count text, a
 * new-badge image, the tab icon and a ResizeTextView for the tab name. Inflation runs through the
 * three-argument inflate, which can add the root to a parent and then calls bind. bind resolves
 * the children in field order and casts the root to RelativeLayout. The first child not found
 * aborts with a NullPointerException carrying its resource name, and the children after it are
 * never looked up.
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
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView badgeCount;

  @NonNull
  public final ImageView newBadge;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final ResizeTextView tabName;

  private CustomTabBinding(@NonNull RelativeLayout rootView, @NonNull HPTextView badgeCount,
      @NonNull ImageView newBadge, @NonNull ImageView tabIcon, @NonNull ResizeTextView tabName) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.newBadge = newBadge;
    this.tabIcon = tabIcon;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached in every case. When attachToParent is true it is added with
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both badge_count and tab_name are absent the error
      // reports badge_count.
      id = R.id.badge_count;
      HPTextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.new_badge;
      ImageView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_name;
      ResizeTextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views, so every field of the binding
      // is set.
      return new CustomTabBinding((RelativeLayout) rootView, badgeCount, newBadge, tabIcon,
          tabName);
    }
    // getResourceName turns id into its full resource name for the message. An id that is not a
    // known resource would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
