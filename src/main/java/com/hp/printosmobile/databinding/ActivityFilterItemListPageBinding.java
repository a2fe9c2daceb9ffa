/*
 * Binds the list-page layout: a coordinator root holding an app bar with a search field and a list
 * of items. inflate creates the tree from activity_filter_item_list_page, then bind pulls the
 * three children out by id, checking the list, the bar and then the field. The coordinatorLayout
 * field is the root cast to its type, so it is the same instance getRoot() returns and is never
 * looked up by id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

public final class ActivityFilterItemListPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final AppBarLayout searchBar;

  @NonNull
  public final HPEditText searchField;

  private ActivityFilterItemListPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView itemsList,
      @NonNull AppBarLayout searchBar, @NonNull HPEditText searchField) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.itemsList = itemsList;
    this.searchBar = searchBar;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterItemListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root is created without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterItemListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root. When attachToParent is true, the
    // explicit addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_filter_item_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterItemListPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      // The cast comes before any id is assigned and needs none, so it is outside the missing-view
      // reporting. A root of the wrong type surfaces as ClassCastException instead.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      AppBarLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_field;
      HPEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // The same root view is passed twice, once as the binding root and once as the public
      // coordinatorLayout field.
      return new ActivityFilterItemListPageBinding((CoordinatorLayout) rootView, coordinatorLayout,
          itemsList, searchBar, searchField);
    }
    // If search_bar is absent, id still holds R.id.search_bar, so the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
