/*
 * Binds the yearly trends layout: a ConstraintLayout root holding a ProgressBar, a ViewPager2, a
 * TabLayout and two included sub-layouts, each wrapped by its own binding class. Both inflate
 * overloads funnel into bind. bind searches the children in a fixed order, wraps each include as
 * soon as it is found, and throws naming the first id it cannot find.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;

public final class ActivityScitexYearlyTrendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included error layout rather than its raw root view, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  private ActivityScitexYearlyTrendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorLayoutBinding errorLayout, @NonNull ProgressBar loadingBar,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout,
      @NonNull SimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.loadingBar = loadingBar;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScitexYearlyTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScitexYearlyTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done explicitly with addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scitex_yearly_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScitexYearlyTrendsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The include is wrapped right away, so any exception thrown by ErrorLayoutBinding.bind
      // propagates from here, before loading_bar and the later children are searched.
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is wrapped the same way; only its binding is kept, not the raw View
      // found above.
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      // Reached only when both includes and the three plain views were found. rootView must be a
      // ConstraintLayout, or this cast fails.
      return new ActivityScitexYearlyTrendsBinding((ConstraintLayout) rootView,
          binding_errorLayout, loadingBar, pager, tabLayout, binding_toolbarLayout);
    }
    // If only tab_layout were missing, error_layout, loading_bar and pager would already be
    // resolved and id would hold R.id.tab_layout, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
