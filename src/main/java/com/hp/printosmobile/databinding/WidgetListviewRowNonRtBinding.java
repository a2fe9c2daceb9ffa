/*
 * Binds the widget_listview_row_non_rt layout to its root LinearLayout, the press-name ImageView
 * and a separator LinearLayout, with itemContainer being the root itself. Both inflate overloads
 * end in bind, which resolves the two child views and builds the binding or throws.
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

public final class WidgetListviewRowNonRtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePressName;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final LinearLayout separatorView;

  /**
   * bind passes the same object as rootView and as itemContainer.
   */
  private WidgetListviewRowNonRtBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePressName, @NonNull LinearLayout itemContainer,
      @NonNull LinearLayout separatorView) {
    this.rootView = rootView;
    this.imagePressName = imagePressName;
    this.itemContainer = itemContainer;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetListviewRowNonRtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetListviewRowNonRtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root; adding it to
    // parent afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.widget_listview_row_non_rt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetListviewRowNonRtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_press_name;
      ImageView imagePressName = ViewBindings.findChildViewById(rootView, id);
      if (imagePressName == null) {
        break missingId;
      }

      // Reuses the root instead of looking it up, since the root's own ID lies outside what
      // findChildViewById searches. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.separator_view;
      LinearLayout separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new WidgetListviewRowNonRtBinding((LinearLayout) rootView, imagePressName,
          itemContainer, separatorView);
    }
    // After a break, id holds whichever of image_press_name or separator_view was checked first
    // and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
