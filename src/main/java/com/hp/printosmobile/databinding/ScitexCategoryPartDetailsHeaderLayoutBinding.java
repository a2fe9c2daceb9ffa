/*
 * Binds the scitex_category_part_details_header_layout tree to a typed field for its HPTextView
 * title. The field sits alongside the LinearLayout root. inflate creates the tree, optionally
 * attaches it to a parent, and calls bind, which fails with an exception naming the ID if the
 * title is absent.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ScitexCategoryPartDetailsHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView title;

  private ScitexCategoryPartDetailsHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScitexCategoryPartDetailsHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScitexCategoryPartDetailsHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; attaching happens below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.scitex_category_part_details_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScitexCategoryPartDetailsHeaderLayoutBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: the null check throws directly using the
    // resource name of title.
    int id = R.id.title;
    HPTextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The LinearLayout cast comes after the lookup, so a missing title is reported even when the
    // root has the wrong type.
    return new ScitexCategoryPartDetailsHeaderLayoutBinding((LinearLayout) rootView, title);
  }
}
