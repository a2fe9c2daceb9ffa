/*
 * Binds the lfpro_jobs_panel layout to typed final fields. The layout holds HPTextViews,
 * LinearLayout cells, a ProgressBar, ImageViews, and a PieChart from MPAndroidChart inside a
 * FrameLayout container. inflate builds the tree and passes its root to bind. bind resolves
 * fourteen children by ID in field-name order and stops with a NullPointerException at the first
 * one missing. The fifteenth field, lfproJobsPanelContent, is the root FrameLayout itself, which
 * getRoot also returns.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LfproJobsPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView canceledValueTextView;

  @NonNull
  public final HPTextView completedValueTextView;

  @NonNull
  public final LinearLayout currentlyPrintingCell;

  @NonNull
  public final HPTextView currentlyPrintingValueTextView;

  @NonNull
  public final HPTextView failedValueTextView;

  @NonNull
  public final LinearLayout jobSummaryCard;

  @NonNull
  public final ProgressBar largeLoadingView;

  /**
   * Same object as rootView. bind takes it by cast because a search of the root's children cannot
   * return the root.
   */
  @NonNull
  public final FrameLayout lfproJobsPanelContent;

  @NonNull
  public final HPTextView moreInfoButton;

  /**
   * Found with the same generic lookup as the plain views. The declared type decides the cast, so
   * a view at pie_chart that is not a PieChart fails with ClassCastException.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ImageView pieChartClickArea;

  @NonNull
  public final FrameLayout pieChartContainer;

  @NonNull
  public final LinearLayout productionSnapshotContent;

  @NonNull
  public final ImageView warningCurrentlyPrinting;

  @NonNull
  public final ImageView warningFinishedJobs;

  /**
   * Private so that instances exist only after bind has checked all fourteen lookups for null.
   */
  private LfproJobsPanelBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView canceledValueTextView, @NonNull HPTextView completedValueTextView,
      @NonNull LinearLayout currentlyPrintingCell,
      @NonNull HPTextView currentlyPrintingValueTextView, @NonNull HPTextView failedValueTextView,
      @NonNull LinearLayout jobSummaryCard, @NonNull ProgressBar largeLoadingView,
      @NonNull FrameLayout lfproJobsPanelContent, @NonNull HPTextView moreInfoButton,
      @NonNull PieChart pieChart, @NonNull ImageView pieChartClickArea,
      @NonNull FrameLayout pieChartContainer, @NonNull LinearLayout productionSnapshotContent,
      @NonNull ImageView warningCurrentlyPrinting, @NonNull ImageView warningFinishedJobs) {
    this.rootView = rootView;
    this.canceledValueTextView = canceledValueTextView;
    this.completedValueTextView = completedValueTextView;
    this.currentlyPrintingCell = currentlyPrintingCell;
    this.currentlyPrintingValueTextView = currentlyPrintingValueTextView;
    this.failedValueTextView = failedValueTextView;
    this.jobSummaryCard = jobSummaryCard;
    this.largeLoadingView = largeLoadingView;
    this.lfproJobsPanelContent = lfproJobsPanelContent;
    this.moreInfoButton = moreInfoButton;
    this.pieChart = pieChart;
    this.pieChartClickArea = pieChartClickArea;
    this.pieChartContainer = pieChartContainer;
    this.productionSnapshotContent = productionSnapshotContent;
    this.warningCurrentlyPrinting = warningCurrentlyPrinting;
    this.warningFinishedJobs = warningFinishedJobs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfproJobsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproJobsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that bind receives the panel's own root. A non-null parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.lfpro_jobs_panel, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfproJobsPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any null lookup breaks here with id holding that lookup's ID. Only when all fourteen succeed
    // does the return inside the block run.
    missingId: {
      // Order matters only for reporting. If canceled_value_text_view and pie_chart are both
      // absent, the message names canceled_value_text_view.
      id = R.id.canceled_value_text_view;
      HPTextView canceledValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (canceledValueTextView == null) {
        break missingId;
      }

      id = R.id.completed_value_text_view;
      HPTextView completedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedValueTextView == null) {
        break missingId;
      }

      id = R.id.currently_printing_cell;
      LinearLayout currentlyPrintingCell = ViewBindings.findChildViewById(rootView, id);
      if (currentlyPrintingCell == null) {
        break missingId;
      }

      id = R.id.currently_printing_value_text_view;
      HPTextView currentlyPrintingValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentlyPrintingValueTextView == null) {
        break missingId;
      }

      id = R.id.failed_value_text_view;
      HPTextView failedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (failedValueTextView == null) {
        break missingId;
      }

      id = R.id.job_summary_card;
      LinearLayout jobSummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (jobSummaryCard == null) {
        break missingId;
      }

      id = R.id.large_loading_view;
      ProgressBar largeLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (largeLoadingView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id still holds large_loading_view here; the next
      // assignment replaces it before any break can happen.
      FrameLayout lfproJobsPanelContent = (FrameLayout) rootView;

      id = R.id.more_info_button;
      HPTextView moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pie_chart_click_area;
      ImageView pieChartClickArea = ViewBindings.findChildViewById(rootView, id);
      if (pieChartClickArea == null) {
        break missingId;
      }

      id = R.id.pie_chart_container;
      FrameLayout pieChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (pieChartContainer == null) {
        break missingId;
      }

      id = R.id.production_snapshot_content;
      LinearLayout productionSnapshotContent = ViewBindings.findChildViewById(rootView, id);
      if (productionSnapshotContent == null) {
        break missingId;
      }

      id = R.id.warning_currently_printing;
      ImageView warningCurrentlyPrinting = ViewBindings.findChildViewById(rootView, id);
      if (warningCurrentlyPrinting == null) {
        break missingId;
      }

      id = R.id.warning_finished_jobs;
      ImageView warningFinishedJobs = ViewBindings.findChildViewById(rootView, id);
      if (warningFinishedJobs == null) {
        break missingId;
      }

      // lfproJobsPanelContent and rootView refer to the same FrameLayout.
      return new LfproJobsPanelBinding((FrameLayout) rootView, canceledValueTextView,
          completedValueTextView, currentlyPrintingCell, currentlyPrintingValueTextView,
          failedValueTextView, jobSummaryCard, largeLoadingView, lfproJobsPanelContent,
          moreInfoButton, pieChart, pieChartClickArea, pieChartContainer,
          productionSnapshotContent, warningCurrentlyPrinting, warningFinishedJobs);
    }
    // getResourceName returns package:type/entry. A missing warning_finished_jobs therefore gives
    // a message ending in "id/warning_finished_jobs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
