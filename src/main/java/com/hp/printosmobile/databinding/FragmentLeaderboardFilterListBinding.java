/*
 * Binds the filter list layout's input field, its two LinearLayout containers, the item
 * RecyclerView and the empty-list text to typed final fields. inflate hands the inflated root to
 * bind, which looks the five children up by id. bind stops with a NullPointerException at the
 * first one absent, and otherwise builds the binding around the FrameLayout root.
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

public final class FragmentLeaderboardFilterListBinding implements ViewBinding {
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

  /**
   * Reached only from bind with all five views found, so every field is non-null and fixed from
   * here on.
   */
  private FragmentLeaderboardFilterListBinding(@NonNull FrameLayout rootView,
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
  public static FragmentLeaderboardFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leaderboard_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardFilterListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      // The FrameLayout cast of the root comes after all lookups, so a root of another type is
      // only noticed once every child is present.
      return new FragmentLeaderboardFilterListBinding((FrameLayout) rootView, filterInputField,
          filterLayoutView, fragmentFilterContent, itemsRecyclerView, listEmpty);
    }
    // The id of the failed lookup becomes a package:id/name string, so a missing list_empty would
    // be named by a message ending in id/list_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
