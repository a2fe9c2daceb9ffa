/*
 * Gives typed access to the fragment_insights layout under a FrameLayout root: an app bar with a
 * collapsing toolbar, a coordinator layout, a tab selector, a scroll view with a panel container,
 * a progress bar and an empty-state layout with its text. inflate creates the root detached,
 * optionally adds it to the parent, and calls bind. bind resolves ten descendants by id and takes
 * one view from the root itself, then hands all of them to the private constructor. contentLayout
 * and getRoot return the same object.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * All eleven public fields are final and set once in the constructor, so the binding always points
 * at the views from the single tree it was built from.
 */
public final class FragmentInsightsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final HPTabLayout divisionsSelector;

  @NonNull
  public final RelativeLayout insightsFragmentLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final HPTextView noDataTextView;

  @NonNull
  public final LinearLayout panelsContainer;

  @NonNull
  public final HPScrollView scrollView;

  private FragmentInsightsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout contentLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull HPTabLayout divisionsSelector, @NonNull RelativeLayout insightsFragmentLayout,
      @NonNull ProgressBar loadingIndicator, @NonNull LinearLayout noDataLayout,
      @NonNull HPTextView noDataTextView, @NonNull LinearLayout panelsContainer,
      @NonNull HPScrollView scrollView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.divisionsSelector = divisionsSelector;
    this.insightsFragmentLayout = insightsFragmentLayout;
    this.loadingIndicator = loadingIndicator;
    this.noDataLayout = noDataLayout;
    this.noDataTextView = noDataTextView;
    this.panelsContainer = panelsContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params come only from the layout file and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call, so inflate returns the layout root itself; addView then
    // attaches it when requested. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsightsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // When a check fails, the break skips the constructor and falls through to the exception code,
    // and id keeps the value that failed.
    missingId: {
      id = R.id.app_bar_layout;
      // The generic lookup casts to AppBarLayout on assignment, so a view of the wrong class under
      // this id raises ClassCastException rather than the missing-view exception.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // content_layout is the root view, taken by a cast without a lookup, so its id is never
      // checked. The cast throws ClassCastException if the root is not a FrameLayout, even though
      // coordinatorLayout and the later ids have not been looked up yet.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // The id constant is coordinatorLayout as written. An error for it would report that name.
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.divisions_selector;
      HPTabLayout divisionsSelector = ViewBindings.findChildViewById(rootView, id);
      if (divisionsSelector == null) {
        break missingId;
      }

      id = R.id.insights_fragment_layout;
      RelativeLayout insightsFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (insightsFragmentLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.no_data_text_view;
      HPTextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.panels_container;
      LinearLayout panelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelsContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HPScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout again here. This cast always succeeds because the
      // contentLayout cast on the same object already passed.
      return new FragmentInsightsBinding((FrameLayout) rootView, appBarLayout, collapsingToolbar,
          contentLayout, coordinatorLayout, divisionsSelector, insightsFragmentLayout,
          loadingIndicator, noDataLayout, noDataTextView, panelsContainer, scrollView);
    }
    // For example, if loading_indicator were absent, id would hold R.id.loading_indicator and the
    // message would end with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
