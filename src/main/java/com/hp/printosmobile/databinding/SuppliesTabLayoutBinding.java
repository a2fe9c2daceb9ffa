/*
 * Gives typed access to supplies_tab_layout, whose LinearLayout root doubles as stateContainer.
 * bind casts the root first and then looks up the category text and its count by ID. It throws
 * with the resource name of the first one missing, and otherwise builds the binding.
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

public final class SuppliesTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as getRoot.
   */
  @NonNull
  public final LinearLayout stateContainer;

  @NonNull
  public final HPTextView suppliesStatusCategory;

  @NonNull
  public final HPTextView suppliesStatusCategoryCount;

  private SuppliesTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stateContainer, @NonNull HPTextView suppliesStatusCategory,
      @NonNull HPTextView suppliesStatusCategoryCount) {
    this.rootView = rootView;
    this.stateContainer = stateContainer;
    this.suppliesStatusCategory = suppliesStatusCategory;
    this.suppliesStatusCategoryCount = suppliesStatusCategoryCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuppliesTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tab view is returned detached, with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuppliesTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the flag below decides that, and needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.supplies_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuppliesTabLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup, so a root of the wrong class throws
    // ClassCastException even if both children exist.
    LinearLayout stateContainer = (LinearLayout) rootView;

    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // These IDs are camelCase, so the names reported on failure read suppliesStatusCategory or
      // suppliesStatusCategoryCount.
      id = R.id.suppliesStatusCategory;
      HPTextView suppliesStatusCategory = ViewBindings.findChildViewById(rootView, id);
      if (suppliesStatusCategory == null) {
        break missingId;
      }

      // If the category view exists but the count view does not, the error names
      // suppliesStatusCategoryCount.
      id = R.id.suppliesStatusCategoryCount;
      HPTextView suppliesStatusCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (suppliesStatusCategoryCount == null) {
        break missingId;
      }

      // The root is passed both as the root and as stateContainer.
      return new SuppliesTabLayoutBinding((LinearLayout) rootView, stateContainer,
          suppliesStatusCategory, suppliesStatusCategoryCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
