/*
 * Holds typed references to the two child views of the fragment_supplies_list layout under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind, which finds both
 * children by id and constructs the binding. If either child is missing, bind throws a
 * NullPointerException naming it.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentSuppliesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView emptyCategoryTextView;

  @NonNull
  public final RecyclerView suppliesRecyclerView;

  /**
   * Only bind calls this, after both lookups returned non-null.
   */
  private FragmentSuppliesListBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView emptyCategoryTextView, @NonNull RecyclerView suppliesRecyclerView) {
    this.rootView = rootView;
    this.emptyCategoryTextView = emptyCategoryTextView;
    this.suppliesRecyclerView = suppliesRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuppliesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuppliesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root, not the parent; addView below performs
    // any requested attachment, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_supplies_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a RelativeLayout containing both ids, or a cast fails or the
   * missing-view error is thrown.
   */
  @NonNull
  public static FragmentSuppliesListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // If the first lookup fails, the second is never tried and id names the first view.
    missingId: {
      id = R.id.empty_category_text_view;
      HPTextView emptyCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCategoryTextView == null) {
        break missingId;
      }

      id = R.id.supplies_recycler_view;
      RecyclerView suppliesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suppliesRecyclerView == null) {
        break missingId;
      }

      // Reached only when both children exist; the root is cast to RelativeLayout here.
      return new FragmentSuppliesListBinding((RelativeLayout) rootView, emptyCategoryTextView,
          suppliesRecyclerView);
    }
    // Builds the message from the resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
