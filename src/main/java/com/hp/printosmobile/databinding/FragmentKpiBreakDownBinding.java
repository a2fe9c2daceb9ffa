/*
 * Binds the fragment_kpi_break_down layout, whose FrameLayout root holds a progress bar, two
 * LinearLayouts, a scroll view and an included toolbar. inflate builds the tree and passes it to
 * bind. bind checks five IDs in a fixed order. For the included toolbar it keeps no View: it wraps
 * the include in a SimpleToolbarBinding and stores that nested binding, so the toolbar's own
 * children are reached through it.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;

public final class FragmentKpiBreakDownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout panelsContainer;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final HPScrollView scrollView;

  /**
   * Holds a nested binding object instead of a View, so the toolbar's widgets are reached through
   * its fields.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  private FragmentKpiBreakDownBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingIndicator, @NonNull LinearLayout panelsContainer,
      @NonNull LinearLayout parentContainer, @NonNull HPScrollView scrollView,
      @NonNull SimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.panelsContainer = panelsContainer;
    this.parentContainer = parentContainer;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKpiBreakDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for addView; in every case parent
   * supplies the root's layout params.
   */
  @NonNull
  public static FragmentKpiBreakDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kpi_break_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKpiBreakDownBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.panels_container;
      LinearLayout panelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelsContainer == null) {
        break missingId;
      }

      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HPScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // This is typed as plain View because only the nested binding uses it. The null check runs
      // before the nested bind so that a missing include is reported under toolbar_layout's own
      // ID.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The include's children are resolved by SimpleToolbarBinding.bind; this method adds no
      // checks of its own for them.
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      // A root that is not a FrameLayout throws ClassCastException here.
      return new FragmentKpiBreakDownBinding((FrameLayout) rootView, loadingIndicator,
          panelsContainer, parentContainer, scrollView, binding_toolbarLayout);
    }
    // Lookups run in this order: loading_indicator, panels_container, parent_container,
    // scroll_view, toolbar_layout. If, say, parent_container and scroll_view are both absent, only
    // parent_container is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
