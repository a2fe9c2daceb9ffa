/*
 * Binds a custom tab view made of an icon and a title under a LinearLayout root. Either inflate
 * overload creates the tree and calls bind. bind finds the icon and then the title, throwing a
 * NullPointerException that names the first one missing; otherwise it returns a holder for both.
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

public final class InvitesCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final HPTextView tabTitle;

  private InvitesCustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIcon,
      @NonNull HPTextView tabTitle) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout root, the view a tab host would display.
    return rootView;
  }

  @NonNull
  public static InvitesCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tab root gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitesCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent adds the root below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.invites_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitesCustomTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookup order matters only for the error: if both views are missing, the message names
      // tab_icon.
      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_title;
      HPTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new InvitesCustomTabBinding((LinearLayout) rootView, tabIcon, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
