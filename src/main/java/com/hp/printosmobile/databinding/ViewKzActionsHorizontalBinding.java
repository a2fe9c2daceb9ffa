/*
 * Binds the view_kz_actions_horizontal layout, whose LinearLayout root must contain views with the
 * same two IDs as the vertical actions layout: kz_fav_icon and kz_share_icon. Both icons are
 * resolved once in bind and kept as final fields. Callers can then reach them without further
 * lookups. Each inflate overload routes through bind, so every instance passes the same
 * missing-view check.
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

public final class ViewKzActionsHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView kzFavIcon;

  @NonNull
  public final ImageView kzShareIcon;

  private ViewKzActionsHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView kzFavIcon, @NonNull ImageView kzShareIcon) {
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
  public static ViewKzActionsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKzActionsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return parent instead of the new root, and bind
    // would then search the wrong tree. So attaching is done separately by addView.
    View root = inflater.inflate(R.layout.view_kz_actions_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKzActionsHorizontalBinding bind(@NonNull View rootView) {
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

      // The root is cast unchecked, so a tree whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new ViewKzActionsHorizontalBinding((LinearLayout) rootView, kzFavIcon, kzShareIcon);
    }
    // The resource name follows the package:type/entry form. This turns the numeric ID into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
