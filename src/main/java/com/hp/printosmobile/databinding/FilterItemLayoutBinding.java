/*
 * Binds the filter_item_layout row: a RelativeLayout root holding a checkmark image and an item
 * name text. inflate creates the row and passes it to bind, which looks up both children by ID and
 * throws if either is absent, so a returned binding has both fields non-null.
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

public final class FilterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final HPTextView itemNameTextView;

  private FilterItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkmark,
      @NonNull HPTextView itemNameTextView) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.itemNameTextView = itemNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only informs layout params here; the row joins it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.filter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so on break it names the child that was not found; checkmark
    // is checked first, so when both are missing the message reports checkmark.
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.item_name_text_view;
      HPTextView itemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTextView == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the root to be a RelativeLayout.
      return new FilterItemLayoutBinding((RelativeLayout) rootView, checkmark, itemNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
