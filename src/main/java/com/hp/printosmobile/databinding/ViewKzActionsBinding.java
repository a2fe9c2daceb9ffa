/*
 * Wraps the view_kz_actions layout, a LinearLayout holding a favourite icon and a share icon, and
 * exposes both icons as final fields. inflate builds the view tree and hands its root to bind.
 * bind can also be called on a tree that already exists. bind looks up each icon by ID and throws
 * if one is absent, so a built instance never holds a null icon.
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

public final class ViewKzActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView kzFavIcon;

  @NonNull
  public final ImageView kzShareIcon;

  private ViewKzActionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView kzFavIcon,
      @NonNull ImageView kzShareIcon) {
    this.rootView = rootView;
    this.kzFavIcon = kzFavIcon;
    this.kzShareIcon = kzShareIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKzActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKzActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent while
    // still returning the root itself, which is what bind expects. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_kz_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKzActionsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.kz_fav_icon;
      ImageView kzFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (kzFavIcon == null) {
        break missingId;
      }

      id = R.id.kz_share_icon;
      ImageView kzShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (kzShareIcon == null) {
        break missingId;
      }

      return new ViewKzActionsBinding((LinearLayout) rootView, kzFavIcon, kzShareIcon);
    }
    // Only the first absent view in lookup order is reported. If both icons are missing, the
    // message names kz_fav_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
