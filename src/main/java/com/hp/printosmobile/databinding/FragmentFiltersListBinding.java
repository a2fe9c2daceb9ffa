/*
 * Binds the fragment_filters_list layout: a frame root holding a text input field, two linear
 * containers, a RecyclerView and the HPTextView listEmpty. The static inflate overloads create the
 * root and pass it to bind. bind resolves the five children by ID and is the only caller of the
 * private constructor, so a returned binding has every field set.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentFiltersListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPEditText filterInputField;

  @NonNull
  public final LinearLayout filterLayoutView;

  @NonNull
  public final LinearLayout fragmentFilterContent;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final HPTextView listEmpty;

  private FragmentFiltersListBinding(@NonNull FrameLayout rootView,
      @NonNull HPEditText filterInputField, @NonNull LinearLayout filterLayoutView,
      @NonNull LinearLayout fragmentFilterContent, @NonNull RecyclerView itemsRecyclerView,
      @NonNull HPTextView listEmpty) {
    this.rootView = rootView;
    this.filterInputField = filterInputField;
    this.filterLayoutView = filterLayoutView;
    this.fragmentFilterContent = fragmentFilterContent;
    this.itemsRecyclerView = itemsRecyclerView;
    this.listEmpty = listEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filters_list, parent, false);
    if (attachToParent) {
      // The view is added after inflation, so bind reads the same root hierarchy either way.
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. If both items_recycler_view and
    // list_empty are absent, only items_recycler_view is reported.
    missingId: {
      id = R.id.filter_input_field;
      HPEditText filterInputField = ViewBindings.findChildViewById(rootView, id);
      if (filterInputField == null) {
        break missingId;
      }

      id = R.id.filter_layout_view;
      LinearLayout filterLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutView == null) {
        break missingId;
      }

      id = R.id.fragment_filter_content;
      LinearLayout fragmentFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterContent == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.list_empty;
      HPTextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check. Binding a root of another type throws
      // ClassCastException rather than the missing-ID error.
      return new FragmentFiltersListBinding((FrameLayout) rootView, filterInputField,
          filterLayoutView, fragmentFilterContent, itemsRecyclerView, listEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
