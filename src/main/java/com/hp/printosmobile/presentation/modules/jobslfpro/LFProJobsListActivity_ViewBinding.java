/*
 * Wires LFProJobsListActivity to its layout. The constructor looks up each required view by id
 * under a root view, stores it in the activity's fields, attaches debounced click listeners that
 * forward to the activity's handler methods, and loads one string resource. The one-argument
 * constructor uses the window's decor view as that root, so the activity's content must already be
 * set. Six clickable views are also kept here so unbind can detach their listeners. unbind may run
 * only once, and afterwards the activity's view fields are null.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bowyer.app.fabtransitionlayout.FooterLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

public class LFProJobsListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LFProJobsListActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity also holds this view as
   * timePeriodPicker.
   */
  private View timePeriodPickerView;

  private View shareButtonView;

  private View tooltipButtonView;

  private View retryButtonView;

  private View clearSearchButtonView;

  private View searchBarButtonView;

  @UiThread
  public LFProJobsListActivity_ViewBinding(LFProJobsListActivity target) {
    // Uses the whole window hierarchy as the search root, so any view in the activity's layout can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LFProJobsListActivity_ViewBinding(final LFProJobsListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is absent under source or the view
    // is not of the given class. A layout change that drops or retypes one of these ids therefore
    // breaks binding for the whole activity.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'contentLayout'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayTitle'", TextView.class);
    // The same view goes into the activity field and into this binding's own field, then gets a
    // listener that calls the activity handler. unbind later uses the local field.
    view = Utils.findRequiredView(source, R.id.time_period_picker, "field 'timePeriodPicker' and method 'onTimePeriodPickerClicked'");
    target.timePeriodPicker = view;
    timePeriodPickerView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap does not run the
    // handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimePeriodPickerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'onShareButtonClicked'");
    target.shareButton = view;
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tooltip_button, "field 'infoTooltipButton' and method 'onTooltipClicked'");
    target.infoTooltipButton = view;
    tooltipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTooltipClicked();
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    // Plain View lookups, with no type check beyond View, so these ids may be any view class in
    // the layout.
    target.deviceCellV2 = Utils.findRequiredView(source, R.id.device_cell_v2, "field 'deviceCellV2'");
    target.deviceCell = Utils.findRequiredView(source, R.id.device_cell, "field 'deviceCell'");
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.jobsList = Utils.findRequiredViewAsType(source, R.id.jobs_list, "field 'jobsList'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    target.searchBarLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'searchBarLayout'", FooterLayout.class);
    target.searchActionButton = Utils.findRequiredViewAsType(source, R.id.search_action_button, "field 'searchActionButton'", FloatingActionButton.class);
    target.filterInputField = Utils.findRequiredViewAsType(source, R.id.filter_input_field, "field 'filterInputField'", HPEditText.class);
    target.searchHeaderContainer = Utils.findRequiredView(source, R.id.search_header_container, "field 'searchHeaderContainer'");
    target.searchFilteringLabel = Utils.findRequiredViewAsType(source, R.id.search_filtering_label, "field 'searchFilteringLabel'", TextView.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'noDataTextView'", TextView.class);
    // The retry, clear-search and search-bar buttons are only click targets. The activity has no
    // field for them, so their listeners are tracked solely in this binding.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onTryAgainClicked'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_search_button, "method 'onClearSearchButton'");
    clearSearchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearSearchButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_bar_button, "method 'onSearchActionClicked'");
    searchBarButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchActionClicked();
      }
    });

    // The warning text is resolved once, at bind time, from the resources of the source view's
    // context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.blockedPermissionWarningMessage = res.getString(R.string.blocked_permission_warning_message);
  }

  /**
   * Clears the activity's view fields and detaches the six click listeners, so the views no longer
   * call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    LFProJobsListActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest of the cleanup, so the binding counts as cleared even if a later step
    // throws.
    this.target = null;

    target.contentLayout = null;
    target.toolbar = null;
    target.toolbarDisplayTitle = null;
    target.timePeriodPicker = null;
    target.shareButton = null;
    target.infoTooltipButton = null;
    target.errorLayout = null;
    target.deviceCellV2 = null;
    target.deviceCell = null;
    target.loadingIndicator = null;
    target.jobsList = null;
    target.searchLayout = null;
    target.searchBarLayout = null;
    target.searchActionButton = null;
    target.filterInputField = null;
    target.searchHeaderContainer = null;
    target.searchFilteringLabel = null;
    target.noDataTextView = null;

    // Removes each listener before dropping the reference. The constructor sets all six fields, so
    // they are non-null on the first call.
    timePeriodPickerView.setOnClickListener(null);
    timePeriodPickerView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    tooltipButtonView.setOnClickListener(null);
    tooltipButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    clearSearchButtonView.setOnClickListener(null);
    clearSearchButtonView = null;
    searchBarButtonView.setOnClickListener(null);
    searchBarButtonView = null;
  }
}
