/*
 * Holds typed references to the 35 views of the activity_jobs layout, including two nested
 * ItemPrintAttemptSummaryBinding objects for the completed and queued sections. The inflate
 * overloads build the layout and pass its root to bind. bind checks each required ID in turn and
 * builds the binding only if all of them are present. If any ID is absent, it throws
 * NullPointerException naming the first one it could not find. getRoot returns the root
 * LinearLayout that bind was given.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.jobs.JobsCardView;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityJobsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts its argument to LinearLayout before storing it here,
   * so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JobsCardView allJobsCard;

  @NonNull
  public final JobsCardView attemptsCard;

  @NonNull
  public final CardView chartContent;

  @NonNull
  public final RelativeLayout chartErrorLayout;

  @NonNull
  public final HPTextView chartFooterImpressions;

  @NonNull
  public final HPTextView chartFooterJobs;

  @NonNull
  public final ImageView chartShareButton;

  @NonNull
  public final LinearLayout chartTooltipLayout;

  /**
   * A nested binding for the completed section rather than a raw view; its own fields give access
   * to the views inside that section.
   */
  @NonNull
  public final ItemPrintAttemptSummaryBinding completed;

  @NonNull
  public final CardView completedCard;

  @NonNull
  public final ProgressBar completedLoadingIndicator;

  @NonNull
  public final ImageView completedWarningView;

  @NonNull
  public final HPTextView emptyChartTextView;

  @NonNull
  public final JobsCardView failureCard;

  @NonNull
  public final LinearLayout footerLegend;

  @NonNull
  public final FrameLayout graphContainer;

  @NonNull
  public final LinearLayout impTooltipLayout;

  @NonNull
  public final HPTextView impTooltipTitle;

  @NonNull
  public final HPTextView impTooltipValue;

  @NonNull
  public final LinearLayout jobsTooltipLayout;

  @NonNull
  public final HPTextView jobsTooltipTitle;

  @NonNull
  public final HPTextView jobsTooltipValue;

  @NonNull
  public final ProgressBar jobsVsChartLoadingIndicator;

  @NonNull
  public final HPTextView jobsVsImpsChartTitle;

  @NonNull
  public final JobsCardView lowNetPrintingCard;

  /**
   * The second nested binding, built the same way as completed but from the view with the queued
   * ID.
   */
  @NonNull
  public final ItemPrintAttemptSummaryBinding queued;

  @NonNull
  public final CardView queuedCard;

  @NonNull
  public final ProgressBar queuedLoadingIndicator;

  @NonNull
  public final ImageView queuedWarningView;

  @NonNull
  public final HPScrollView scrollView;

  /**
   * Typed as plain View, so any widget class carrying the separator ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout timeActionSheetButton;

  @NonNull
  public final HPTextView timeActionSheetLabel;

  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance passes through bind's null checks first; the parameter order must
   * match the argument list in bind exactly.
   */
  private ActivityJobsBinding(@NonNull LinearLayout rootView, @NonNull JobsCardView allJobsCard,
      @NonNull JobsCardView attemptsCard, @NonNull CardView chartContent,
      @NonNull RelativeLayout chartErrorLayout, @NonNull HPTextView chartFooterImpressions,
      @NonNull HPTextView chartFooterJobs, @NonNull ImageView chartShareButton,
      @NonNull LinearLayout chartTooltipLayout, @NonNull ItemPrintAttemptSummaryBinding completed,
      @NonNull CardView completedCard, @NonNull ProgressBar completedLoadingIndicator,
      @NonNull ImageView completedWarningView, @NonNull HPTextView emptyChartTextView,
      @NonNull JobsCardView failureCard, @NonNull LinearLayout footerLegend,
      @NonNull FrameLayout graphContainer, @NonNull LinearLayout impTooltipLayout,
      @NonNull HPTextView impTooltipTitle, @NonNull HPTextView impTooltipValue,
      @NonNull LinearLayout jobsTooltipLayout, @NonNull HPTextView jobsTooltipTitle,
      @NonNull HPTextView jobsTooltipValue, @NonNull ProgressBar jobsVsChartLoadingIndicator,
      @NonNull HPTextView jobsVsImpsChartTitle, @NonNull JobsCardView lowNetPrintingCard,
      @NonNull ItemPrintAttemptSummaryBinding queued, @NonNull CardView queuedCard,
      @NonNull ProgressBar queuedLoadingIndicator, @NonNull ImageView queuedWarningView,
      @NonNull HPScrollView scrollView, @NonNull View separator,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout timeActionSheetButton,
      @NonNull HPTextView timeActionSheetLabel, @NonNull WebView webView) {
    this.rootView = rootView;
    this.allJobsCard = allJobsCard;
    this.attemptsCard = attemptsCard;
    this.chartContent = chartContent;
    this.chartErrorLayout = chartErrorLayout;
    this.chartFooterImpressions = chartFooterImpressions;
    this.chartFooterJobs = chartFooterJobs;
    this.chartShareButton = chartShareButton;
    this.chartTooltipLayout = chartTooltipLayout;
    this.completed = completed;
    this.completedCard = completedCard;
    this.completedLoadingIndicator = completedLoadingIndicator;
    this.completedWarningView = completedWarningView;
    this.emptyChartTextView = emptyChartTextView;
    this.failureCard = failureCard;
    this.footerLegend = footerLegend;
    this.graphContainer = graphContainer;
    this.impTooltipLayout = impTooltipLayout;
    this.impTooltipTitle = impTooltipTitle;
    this.impTooltipValue = impTooltipValue;
    this.jobsTooltipLayout = jobsTooltipLayout;
    this.jobsTooltipTitle = jobsTooltipTitle;
    this.jobsTooltipValue = jobsTooltipValue;
    this.jobsVsChartLoadingIndicator = jobsVsChartLoadingIndicator;
    this.jobsVsImpsChartTitle = jobsVsImpsChartTitle;
    this.lowNetPrintingCard = lowNetPrintingCard;
    this.queued = queued;
    this.queuedCard = queuedCard;
    this.queuedLoadingIndicator = queuedLoadingIndicator;
    this.queuedWarningView = queuedWarningView;
    this.scrollView = scrollView;
    this.separator = separator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.timeActionSheetButton = timeActionSheetButton;
    this.timeActionSheetLabel = timeActionSheetLabel;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; the root's layout_ attributes from the XML are then
   * not applied, because there is no parent to build layout params from.
   */
  @NonNull
  public static ActivityJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, when given, only supplies layout params, and
    // attaching is done explicitly below. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobsBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the throw after the block can report which view was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block; the return below it runs only when no
    // lookup has failed.
    missingId: {
      // Lookups run in alphabetical order of ID name, so if several views are missing, only the
      // first in that order is reported.
      id = R.id.all_jobs_card;
      // The generic result is cast to the assignment's type, so a view with the right ID but the
      // wrong class throws ClassCastException rather than reaching the missing-ID message.
      JobsCardView allJobsCard = ViewBindings.findChildViewById(rootView, id);
      if (allJobsCard == null) {
        break missingId;
      }

      id = R.id.attempts_card;
      JobsCardView attemptsCard = ViewBindings.findChildViewById(rootView, id);
      if (attemptsCard == null) {
        break missingId;
      }

      id = R.id.chart_content;
      CardView chartContent = ViewBindings.findChildViewById(rootView, id);
      if (chartContent == null) {
        break missingId;
      }

      id = R.id.chart_error_layout;
      RelativeLayout chartErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartErrorLayout == null) {
        break missingId;
      }

      id = R.id.chart_footer_impressions;
      HPTextView chartFooterImpressions = ViewBindings.findChildViewById(rootView, id);
      if (chartFooterImpressions == null) {
        break missingId;
      }

      id = R.id.chart_footer_jobs;
      HPTextView chartFooterJobs = ViewBindings.findChildViewById(rootView, id);
      if (chartFooterJobs == null) {
        break missingId;
      }

      id = R.id.chart_share_button;
      ImageView chartShareButton = ViewBindings.findChildViewById(rootView, id);
      if (chartShareButton == null) {
        break missingId;
      }

      id = R.id.chart_tooltip_layout;
      LinearLayout chartTooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartTooltipLayout == null) {
        break missingId;
      }

      id = R.id.completed;
      // Looked up as a plain View because it is only handed on to the nested binding, not stored
      // directly.
      View completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and is not wrapped in any try here, so a
      // failure inside it propagates from this point and never reaches the missing-ID message
      // below. If a later lookup in this method fails, this nested binding is simply discarded.
      ItemPrintAttemptSummaryBinding binding_completed = ItemPrintAttemptSummaryBinding.bind(completed);

      id = R.id.completed_card;
      CardView completedCard = ViewBindings.findChildViewById(rootView, id);
      if (completedCard == null) {
        break missingId;
      }

      id = R.id.completed_loading_indicator;
      ProgressBar completedLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (completedLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.completed_warning_view;
      ImageView completedWarningView = ViewBindings.findChildViewById(rootView, id);
      if (completedWarningView == null) {
        break missingId;
      }

      id = R.id.empty_chart_text_view;
      HPTextView emptyChartTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyChartTextView == null) {
        break missingId;
      }

      id = R.id.failure_card;
      JobsCardView failureCard = ViewBindings.findChildViewById(rootView, id);
      if (failureCard == null) {
        break missingId;
      }

      id = R.id.footer_legend;
      LinearLayout footerLegend = ViewBindings.findChildViewById(rootView, id);
      if (footerLegend == null) {
        break missingId;
      }

      id = R.id.graph_container;
      FrameLayout graphContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphContainer == null) {
        break missingId;
      }

      id = R.id.imp_tooltip_layout;
      LinearLayout impTooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (impTooltipLayout == null) {
        break missingId;
      }

      id = R.id.imp_tooltip_title;
      HPTextView impTooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (impTooltipTitle == null) {
        break missingId;
      }

      id = R.id.imp_tooltip_value;
      HPTextView impTooltipValue = ViewBindings.findChildViewById(rootView, id);
      if (impTooltipValue == null) {
        break missingId;
      }

      id = R.id.jobs_tooltip_layout;
      LinearLayout jobsTooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobsTooltipLayout == null) {
        break missingId;
      }

      id = R.id.jobs_tooltip_title;
      HPTextView jobsTooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobsTooltipTitle == null) {
        break missingId;
      }

      id = R.id.jobs_tooltip_value;
      HPTextView jobsTooltipValue = ViewBindings.findChildViewById(rootView, id);
      if (jobsTooltipValue == null) {
        break missingId;
      }

      id = R.id.jobs_vs_chart_loading_indicator;
      ProgressBar jobsVsChartLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (jobsVsChartLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.jobs_vs_imps_chart_title;
      HPTextView jobsVsImpsChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobsVsImpsChartTitle == null) {
        break missingId;
      }

      id = R.id.low_net_printing_card;
      JobsCardView lowNetPrintingCard = ViewBindings.findChildViewById(rootView, id);
      if (lowNetPrintingCard == null) {
        break missingId;
      }

      id = R.id.queued;
      // Same two-step handling as completed: confirm the view exists here, then let
      // ItemPrintAttemptSummaryBinding bind the views inside it.
      View queued = ViewBindings.findChildViewById(rootView, id);
      if (queued == null) {
        break missingId;
      }
      // Also built before the remaining lookups, and discarded if any of them fails.
      ItemPrintAttemptSummaryBinding binding_queued = ItemPrintAttemptSummaryBinding.bind(queued);

      id = R.id.queued_card;
      CardView queuedCard = ViewBindings.findChildViewById(rootView, id);
      if (queuedCard == null) {
        break missingId;
      }

      id = R.id.queued_loading_indicator;
      ProgressBar queuedLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (queuedLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.queued_warning_view;
      ImageView queuedWarningView = ViewBindings.findChildViewById(rootView, id);
      if (queuedWarningView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HPScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      // Accepts any View subclass, so only a missing separator, never a differently typed one, can
      // fail here.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.time_action_sheet_button;
      LinearLayout timeActionSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (timeActionSheetButton == null) {
        break missingId;
      }

      id = R.id.time_action_sheet_label;
      HPTextView timeActionSheetLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeActionSheetLabel == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Last lookup; reaching the return means all 35 child lookups, plus the two nested binds,
      // have succeeded.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Passes the nested binding objects, not the raw completed and queued views. Many arguments
      // share a type, such as the HPTextView and LinearLayout ones, so swapping two of them would
      // still compile but attach fields to the wrong views. Any change here must keep the order
      // matched to the constructor.
      return new ActivityJobsBinding((LinearLayout) rootView, allJobsCard, attemptsCard,
          chartContent, chartErrorLayout, chartFooterImpressions, chartFooterJobs, chartShareButton,
          chartTooltipLayout, binding_completed, completedCard, completedLoadingIndicator,
          completedWarningView, emptyChartTextView, failureCard, footerLegend, graphContainer,
          impTooltipLayout, impTooltipTitle, impTooltipValue, jobsTooltipLayout, jobsTooltipTitle,
          jobsTooltipValue, jobsVsChartLoadingIndicator, jobsVsImpsChartTitle, lowNetPrintingCard,
          binding_queued, queuedCard, queuedLoadingIndicator, queuedWarningView, scrollView,
          separator, swipeRefreshLayout, timeActionSheetButton, timeActionSheetLabel, webView);
    }
    // Converts the numeric ID into its "package:id/entry" name, so a missing web_view produces a
    // message ending in ":id/web_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
