/*
 * Connects JobsActivity's view fields to the views in its layout and attaches click handlers that
 * call back into the activity. The constructor looks up every required view by id, casts it, and
 * stores it on the activity. Six views that also get a click listener are kept in private fields.
 * unbind later nulls the activity's view fields, removes those six listeners, and drops the
 * activity reference. Each binding can be unbound once; a second call throws.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

/**
 * Binding lifetime: construct once the activity's layout is in place, and call unbind when the
 * views are no longer used.
 */
public class JobsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private JobsActivity target;

  /**
   * Holds the time selection button so unbind can remove the click listener set on it.
   */
  private View view7f0a0cf9;

  /**
   * Holds the all-jobs card view for detaching its listener in unbind.
   */
  private View view7f0a00c3;

  /**
   * Holds the attempts card view for detaching its listener in unbind.
   */
  private View view7f0a00fa;

  /**
   * Holds the low net printing card view for detaching its listener in unbind.
   */
  private View view7f0a07c6;

  /**
   * Holds the failure card view for detaching its listener in unbind.
   */
  private View view7f0a0481;

  /**
   * Holds the chart share button for detaching its listener in unbind.
   */
  private View view7f0a01f8;

  public JobsActivity_ViewBinding(JobsActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // can be found. The layout must already be set, because each required lookup fails when its id
    // is absent.
    this(target, target.getWindow().getDecorView());
  }

  public JobsActivity_ViewBinding(final JobsActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a click listener, so the
    // listener is attached to the same instance stored on the activity.
    View view;
    // findRequiredViewAsType looks up the id and casts to the given class. The quoted description
    // appears in the error raised when the view is missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.queuedCell = Utils.findRequiredView(source, R.id.queued, "field 'queuedCell'");
    target.queuedLoadingIndicator = Utils.findRequiredView(source, R.id.queued_loading_indicator, "field 'queuedLoadingIndicator'");
    target.queuedWarningView = Utils.findRequiredView(source, R.id.queued_warning_view, "field 'queuedWarningView'");
    target.queuedCard = Utils.findRequiredViewAsType(source, R.id.queued_card, "field 'queuedCard'", ViewGroup.class);
    target.completedLoadingIndicator = Utils.findRequiredView(source, R.id.completed_loading_indicator, "field 'completedLoadingIndicator'");
    target.completedWarningView = Utils.findRequiredView(source, R.id.completed_warning_view, "field 'completedWarningView'");
    target.completedCell = Utils.findRequiredView(source, R.id.completed, "field 'completedCell'");
    target.completedCard = Utils.findRequiredViewAsType(source, R.id.completed_card, "field 'completedCard'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.time_action_sheet_button, "field 'timeSelectionButton' and method 'onTimeActionSheetButtonClicked'");
    target.timeSelectionButton = view;
    view7f0a0cf9 = view;
    // A debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap runs onTimeActionSheetButtonClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeActionSheetButtonClicked();
      }
    });
    target.timeActionSheetLabel = Utils.findRequiredViewAsType(source, R.id.time_action_sheet_label, "field 'timeActionSheetLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_jobs_card, "field 'allJobsCard' and method 'onAllJobsCardClicked'");
    // The view is found as a plain View first, then cast to JobsCardView for the field. The
    // listener below is set on that same object.
    target.allJobsCard = Utils.castView(view, R.id.all_jobs_card, "field 'allJobsCard'", JobsCardView.class);
    view7f0a00c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllJobsCardClicked();
      }
    });
    // Same pattern as the all-jobs card: look up, cast to JobsCardView, remember the view, and
    // route debounced clicks to the matching activity method.
    view = Utils.findRequiredView(source, R.id.attempts_card, "field 'attemptsCard' and method 'onAttemptsCardClicked'");
    target.attemptsCard = Utils.castView(view, R.id.attempts_card, "field 'attemptsCard'", JobsCardView.class);
    view7f0a00fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttemptsCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.low_net_printing_card, "field 'lowNetPrintingCard' and method 'onLowNetPrintingCardClicked'");
    target.lowNetPrintingCard = Utils.castView(view, R.id.low_net_printing_card, "field 'lowNetPrintingCard'", JobsCardView.class);
    view7f0a07c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLowNetPrintingCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.failure_card, "field 'failureCard' and method 'onFailureCardClicked'");
    target.failureCard = Utils.castView(view, R.id.failure_card, "field 'failureCard'", JobsCardView.class);
    view7f0a0481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFailureCardClicked();
      }
    });
    target.graphContainer = Utils.findRequiredView(source, R.id.graph_container, "field 'graphContainer'");
    target.chartWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'chartWebView'", WebView.class);
    target.jobsTooltipValue = Utils.findRequiredViewAsType(source, R.id.jobs_tooltip_value, "field 'jobsTooltipValue'", TextView.class);
    target.jobsTooltipTitle = Utils.findRequiredViewAsType(source, R.id.jobs_tooltip_title, "field 'jobsTooltipTitle'", TextView.class);
    target.impTooltipValue = Utils.findRequiredViewAsType(source, R.id.imp_tooltip_value, "field 'impTooltipValue'", TextView.class);
    target.impTooltipTitle = Utils.findRequiredViewAsType(source, R.id.imp_tooltip_title, "field 'impTooltipTitle'", TextView.class);
    target.jobsVsImpsChartTitle = Utils.findRequiredViewAsType(source, R.id.jobs_vs_imps_chart_title, "field 'jobsVsImpsChartTitle'", TextView.class);
    // The share button is stored as a plain View on the activity, with debounced clicks going to
    // onChartShareButtonClicked.
    view = Utils.findRequiredView(source, R.id.chart_share_button, "field 'chartShareButton' and method 'onChartShareButtonClicked'");
    target.chartShareButton = view;
    view7f0a01f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChartShareButtonClicked();
      }
    });
    // The remaining chart views need no click handling, so they are only looked up and assigned.
    target.chartContent = Utils.findRequiredViewAsType(source, R.id.chart_content, "field 'chartContent'", ViewGroup.class);
    target.emptyChartTexView = Utils.findRequiredViewAsType(source, R.id.empty_chart_text_view, "field 'emptyChartTexView'", TextView.class);
    target.jobsVsChartLoadingIndicator = Utils.findRequiredView(source, R.id.jobs_vs_chart_loading_indicator, "field 'jobsVsChartLoadingIndicator'");
    target.chartErrorLayout = Utils.findRequiredViewAsType(source, R.id.chart_error_layout, "field 'chartErrorLayout'", RelativeLayout.class);
    target.chartTooltipLayout = Utils.findRequiredViewAsType(source, R.id.chart_tooltip_layout, "field 'chartTooltipLayout'", LinearLayout.class);
    target.footerLegend = Utils.findRequiredViewAsType(source, R.id.footer_legend, "field 'footerLegend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JobsActivity target = this.target;
    // Guards against a second unbind. After the first call the target reference is gone, so the
    // loop over fields cannot run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so the binding no longer refers to the activity even while
    // the rest of unbind runs.
    this.target = null;

    // Nulling the activity's view fields means code that touches them after unbind gets a null
    // instead of a stale view.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.swipeRefreshLayout = null;
    target.queuedCell = null;
    target.queuedLoadingIndicator = null;
    target.queuedWarningView = null;
    target.queuedCard = null;
    target.completedLoadingIndicator = null;
    target.completedWarningView = null;
    target.completedCell = null;
    target.completedCard = null;
    target.timeSelectionButton = null;
    target.timeActionSheetLabel = null;
    target.allJobsCard = null;
    target.attemptsCard = null;
    target.lowNetPrintingCard = null;
    target.failureCard = null;
    target.graphContainer = null;
    target.chartWebView = null;
    target.jobsTooltipValue = null;
    target.jobsTooltipTitle = null;
    target.impTooltipValue = null;
    target.impTooltipTitle = null;
    target.jobsVsImpsChartTitle = null;
    target.chartShareButton = null;
    target.chartContent = null;
    target.emptyChartTexView = null;
    target.jobsVsChartLoadingIndicator = null;
    target.chartErrorLayout = null;
    target.chartTooltipLayout = null;
    target.footerLegend = null;

    // The anonymous listeners capture the activity. Removing them keeps a view that outlives the
    // binding from holding the activity reachable.
    view7f0a0cf9.setOnClickListener(null);
    view7f0a0cf9 = null;
    view7f0a00c3.setOnClickListener(null);
    view7f0a00c3 = null;
    view7f0a00fa.setOnClickListener(null);
    view7f0a00fa = null;
    view7f0a07c6.setOnClickListener(null);
    view7f0a07c6 = null;
    view7f0a0481.setOnClickListener(null);
    view7f0a0481 = null;
    view7f0a01f8.setOnClickListener(null);
    view7f0a01f8 = null;
  }
}
