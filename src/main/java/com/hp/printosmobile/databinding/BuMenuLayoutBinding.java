/*
 * Gives typed access to the views of the bu_menu_layout layout, whose root is a LinearLayout that
 * is also exposed as buLayout. Inflating passes the root to bind. bind takes the root first, then
 * finds two required children, and builds the binding only if both exist; otherwise it throws a
 * NullPointerException naming the missing ID.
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

public final class BuMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, so buLayout and getRoot() always refer to one view.
   */
  @NonNull
  public final LinearLayout buLayout;

  @NonNull
  public final ImageView businessUnitImageView;

  @NonNull
  public final HPTextView textViewBusinessUnitName;

  private BuMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buLayout,
      @NonNull ImageView businessUnitImageView, @NonNull HPTextView textViewBusinessUnitName) {
    this.rootView = rootView;
    this.buLayout = buLayout;
    this.businessUnitImageView = businessUnitImageView;
    this.textViewBusinessUnitName = textViewBusinessUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned. The parent, when given, only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.bu_menu_layout, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuMenuLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked. No break can happen before id is set
      // below.
      LinearLayout buLayout = (LinearLayout) rootView;

      id = R.id.business_unit_image_view;
      ImageView businessUnitImageView = ViewBindings.findChildViewById(rootView, id);
      if (businessUnitImageView == null) {
        break missingId;
      }

      id = R.id.text_view_business_unit_name;
      HPTextView textViewBusinessUnitName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBusinessUnitName == null) {
        break missingId;
      }

      // Reached only when both children were found. The root fills both the rootView and buLayout
      // parameters.
      return new BuMenuLayoutBinding((LinearLayout) rootView, buLayout, businessUnitImageView,
          textViewBusinessUnitName);
    }
    // Names the first missing child by its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
