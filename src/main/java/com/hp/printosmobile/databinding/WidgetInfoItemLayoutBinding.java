/*
 * Binds the two image views of R.layout.widget_info_item_layout, under a LinearLayout root, to
 * public final fields. inflate creates the tree and passes its root to bind, which finds both
 * images by id and throws naming the first one that is missing.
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

public final class WidgetInfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageImpType;

  @NonNull
  public final ImageView imageImpValue;

  private WidgetInfoItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageImpType, @NonNull ImageView imageImpValue) {
    this.rootView = rootView;
    this.imageImpType = imageImpType;
    this.imageImpValue = imageImpValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true. A null parent in
    // that case throws from addView.
    View root = inflater.inflate(R.layout.widget_info_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInfoItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the exception below can name a missing one.
    int id;
    // Two lookups, type image first, then value image. A null from either breaks to the throw.
    missingId: {
      id = R.id.image_imp_type;
      ImageView imageImpType = ViewBindings.findChildViewById(rootView, id);
      if (imageImpType == null) {
        break missingId;
      }

      id = R.id.image_imp_value;
      ImageView imageImpValue = ViewBindings.findChildViewById(rootView, id);
      if (imageImpValue == null) {
        break missingId;
      }

      return new WidgetInfoItemLayoutBinding((LinearLayout) rootView, imageImpType, imageImpValue);
    }
    // If both images are absent, the message names image_imp_type, the first looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
