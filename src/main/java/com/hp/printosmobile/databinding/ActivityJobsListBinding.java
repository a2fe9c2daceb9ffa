/*
 * Binds the jobs-list screen layout to typed fields so callers reach its toolbar, search controls,
 * list, loading and empty-state views without repeated lookups. A caller either inflates the
 * layout through inflate, which hands the new tree to bind, or passes an already inflated tree
 * straight to bind. bind resolves every required view by id under the root and stops at the first
 * absent one. Only after all lookups succeed does it build the instance, so each public field is
 * non-null once construction returns.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bowyer.app.fabtransitionlayout.FooterLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityJobsListBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is the same view bind received, cast to LinearLayout, so the
   * layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterLayout bottomSheet;

  @NonNull
  public final HPTextView clearSearchButton;

  @NonNull
  public final HPEditText filterInputField;

  @NonNull
  public final LinearLayout iconsLayout;

  @NonNull
  public final RecyclerView jobsList;

  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final HPTextView noDataTextView;

  @NonNull
  public final FloatingActionButton searchActionButton;

  @NonNull
  public final ImageView searchBarButton;

  @NonNull
  public final HPTextView searchFilteringLabel;

  @NonNull
  public final LinearLayout searchHeaderContainer;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final ImageView sortButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView toolbarDisplayTitle;

  @NonNull
  public final View toolbarUnderline;

  @NonNull
  public final ImageView tooltipButton;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument reaching here is
   * null.
   */
  private ActivityJobsListBinding(@NonNull LinearLayout rootView, @NonNull FooterLayout bottomSheet,
      @NonNull HPTextView clearSearchButton, @NonNull HPEditText filterInputField,
      @NonNull LinearLayout iconsLayout, @NonNull RecyclerView jobsList,
      @NonNull FrameLayout loadingIndicator, @NonNull HPTextView noDataTextView,
      @NonNull FloatingActionButton searchActionButton, @NonNull ImageView searchBarButton,
      @NonNull HPTextView searchFilteringLabel, @NonNull LinearLayout searchHeaderContainer,
      @NonNull FrameLayout searchLayout, @NonNull LinearLayout searchView,
      @NonNull ImageView sortButton, @NonNull Toolbar toolbar,
      @NonNull HPTextView toolbarDisplayTitle, @NonNull View toolbarUnderline,
      @NonNull ImageView tooltipButton) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.clearSearchButton = clearSearchButton;
    this.filterInputField = filterInputField;
    this.iconsLayout = iconsLayout;
    this.jobsList = jobsList;
    this.loadingIndicator = loadingIndicator;
    this.noDataTextView = noDataTextView;
    this.searchActionButton = searchActionButton;
    this.searchBarButton = searchBarButton;
    this.searchFilteringLabel = searchFilteringLabel;
    this.searchHeaderContainer = searchHeaderContainer;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.sortButton = sortButton;
    this.toolbar = toolbar;
    this.toolbarDisplayTitle = toolbarDisplayTitle;
    this.toolbarUnderline = toolbarUnderline;
    this.tooltipButton = tooltipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityJobsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to build layout params and never attaches the root itself.
   * Attaching happens through addView below, and only when attachToParent is true, so parent must
   * be non-null in that case.
   */
  @NonNull
  public static ActivityJobsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jobs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all eighteen child views in a fixed order and builds the binding only when every one
   * is found. Each step stores its id before searching, so when a lookup returns null and the
   * block is left, id still names the missing view. Example: if bottom_sheet through search_layout
   * are found but search_view is not, the checks stop there, sort_button and the later views are
   * never searched, and the exception names search_view.
   */
  @NonNull
  public static ActivityJobsListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the return and falls through to the error path
    // below; the return at its end is the only normal exit.
    missingId: {
      id = R.id.bottom_sheet;
      // findChildViewById searches the views under rootView and returns null when none has the id,
      // which is what every null check below relies on.
      FooterLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.clear_search_button;
      HPTextView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.filter_input_field;
      HPEditText filterInputField = ViewBindings.findChildViewById(rootView, id);
      if (filterInputField == null) {
        break missingId;
      }

      id = R.id.icons_layout;
      LinearLayout iconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconsLayout == null) {
        break missingId;
      }

      id = R.id.jobs_list;
      RecyclerView jobsList = ViewBindings.findChildViewById(rootView, id);
      if (jobsList == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.no_data_text_view;
      HPTextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.search_action_button;
      FloatingActionButton searchActionButton = ViewBindings.findChildViewById(rootView, id);
      if (searchActionButton == null) {
        break missingId;
      }

      id = R.id.search_bar_button;
      ImageView searchBarButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBarButton == null) {
        break missingId;
      }

      id = R.id.search_filtering_label;
      HPTextView searchFilteringLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchFilteringLabel == null) {
        break missingId;
      }

      id = R.id.search_header_container;
      LinearLayout searchHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderContainer == null) {
        break missingId;
      }

      id = R.id.search_layout;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sort_button;
      ImageView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_display_title;
      HPTextView toolbarDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDisplayTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      View toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      id = R.id.tooltip_button;
      ImageView tooltipButton = ViewBindings.findChildViewById(rootView, id);
      if (tooltipButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here,
      // even after all ids were found.
      return new ActivityJobsListBinding((LinearLayout) rootView, bottomSheet, clearSearchButton,
          filterInputField, iconsLayout, jobsList, loadingIndicator, noDataTextView,
          searchActionButton, searchBarButton, searchFilteringLabel, searchHeaderContainer,
          searchLayout, searchView, sortButton, toolbar, toolbarDisplayTitle, toolbarUnderline,
          tooltipButton);
    }
    // Reached only through a break, with id holding the first id found missing; getResourceName
    // turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
