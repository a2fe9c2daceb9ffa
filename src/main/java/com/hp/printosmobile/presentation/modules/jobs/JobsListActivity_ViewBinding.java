/*
 * Wires a JobsListActivity's views and click handlers from a root view, then tears them down. The
 * constructor looks up each required view by id, assigns it to the activity's fields, and attaches
 * debounced click listeners that forward to the activity's handler methods. The clickable views
 * are also kept in private fields so unbind can later detach their listeners. unbind works once
 * per instance: a second call throws IllegalStateException because target is already null.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bowyer.app.fabtransitionlayout.FooterLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

public class JobsListActivity_ViewBinding implements Unbinder {
  private JobsListActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; the activity itself
   * has no field for them.
   */
  private View retryButton;

  private View clearSearchButton;

  private View searchBarButton;

  private View tooltipButton;

  private View sortButton;

  public JobsListActivity_ViewBinding(JobsListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public JobsListActivity_ViewBinding(final JobsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayTitle'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    // findRequiredView returns a plain View without a cast, so loadingIndicator and searchLayout
    // can be any view type in the layout.
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.jobsList = Utils.findRequiredViewAsType(source, R.id.jobs_list, "field 'jobsList'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    // searchBarLayout is bound to the bottom_sheet id, not to an id matching its field name.
    target.searchBarLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'searchBarLayout'", FooterLayout.class);
    target.searchActionButton = Utils.findRequiredViewAsType(source, R.id.search_action_button, "field 'searchActionButton'", FloatingActionButton.class);
    target.filterInputField = Utils.findRequiredViewAsType(source, R.id.filter_input_field, "field 'filterInputField'", HPEditText.class);
    target.searchHeaderContainer = Utils.findRequiredView(source, R.id.search_header_container, "field 'searchHeaderContainer'");
    target.searchFilteringLabel = Utils.findRequiredViewAsType(source, R.id.search_filtering_label, "field 'searchFilteringLabel'", TextView.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'noDataTextView'", TextView.class);
    // The same local variable is reused for each clickable view; its value is copied into the
    // matching field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onTryAgainClicked'");
    retryButton = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onTryAgainClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_search_button, "method 'onClearSearchButton'");
    clearSearchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearSearchButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_bar_button, "method 'onSearchActionClicked'");
    searchBarButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchActionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tooltip_button, "method 'onTooltipClicked'");
    tooltipButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTooltipClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button, "method 'onSortButtonClicked'");
    sortButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field first makes any second unbind fail fast
    // instead of nulling already cleared fields.
    JobsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarDisplayTitle = null;
    target.errorLayout = null;
    target.loadingIndicator = null;
    target.jobsList = null;
    target.searchLayout = null;
    target.searchBarLayout = null;
    target.searchActionButton = null;
    target.filterInputField = null;
    target.searchHeaderContainer = null;
    target.searchFilteringLabel = null;
    target.noDataTextView = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target, and a view that outlives the activity would otherwise keep it reachable.
    retryButton.setOnClickListener(null);
    retryButton = null;
    clearSearchButton.setOnClickListener(null);
    clearSearchButton = null;
    searchBarButton.setOnClickListener(null);
    searchBarButton = null;
    tooltipButton.setOnClickListener(null);
    tooltipButton = null;
    sortButton.setOnClickListener(null);
    sortButton = null;
  }
}
