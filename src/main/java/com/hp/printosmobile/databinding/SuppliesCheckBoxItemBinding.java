/*
 * Gives typed access to supplies_check_box_item, a LinearLayout root holding a text view and an
 * image. Inflation goes through bind, which looks up the two children by ID in order and throws
 * with the first missing one's resource name. It does so before any binding object is built.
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

public final class SuppliesCheckBoxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView checkBoxTextView;

  @NonNull
  public final ImageView checkedImage;

  /**
   * Reached only from bind, once both children have been found.
   */
  private SuppliesCheckBoxItemBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView checkBoxTextView, @NonNull ImageView checkedImage) {
    this.rootView = rootView;
    this.checkBoxTextView = checkBoxTextView;
    this.checkedImage = checkedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuppliesCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuppliesCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it just below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.supplies_check_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuppliesCheckBoxItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The text view is checked first, so when both children are absent the error names
      // check_box_text_view.
      id = R.id.check_box_text_view;
      HPTextView checkBoxTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTextView == null) {
        break missingId;
      }

      id = R.id.checked_image;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SuppliesCheckBoxItemBinding((LinearLayout) rootView, checkBoxTextView,
          checkedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
