/*
 * Connects a latex production panel to its layout. It looks up the value text views, the warning
 * views, the pie chart and its container, and the more-info button, and stores each in the panel.
 * It attaches debounced click handlers to three areas, each calling the matching panel method. It
 * also reads four colours from resources into the panel. unbind undoes this by nulling the panel's
 * fields and detaching the three listeners.
 */
package com.hp.printosmobile.presentation.modules.productionsnapshot.latex;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.hp.printosmobile.R;

public class LatexProductionPanel_ViewBinding implements Unbinder {
  private LatexProductionPanel target;

  /**
   * Held only so unbind can remove its click listener; the panel has no field for this view.
   */
  private View currentlyPrintingCell;

  private View pieChartClickArea;

  private View jobSummaryCard;

  public LatexProductionPanel_ViewBinding(LatexProductionPanel target) {
    this(target, target);
  }

  /**
   * target is final because the anonymous click listeners below capture it and keep calling it
   * until unbind removes them.
   */
  public LatexProductionPanel_ViewBinding(final LatexProductionPanel target, View source) {
    this.target = target;

    View view;
    target.productionSnapshotContent = Utils.findRequiredView(source, R.id.production_snapshot_content, "field 'productionSnapshotContent'");
    target.currentlyPrintingValueTextView = Utils.findRequiredViewAsType(source, R.id.currently_printing_value_text_view, "field 'currentlyPrintingValueTextView'", TextView.class);
    target.warningCurrentlyPrinting = Utils.findRequiredView(source, R.id.warning_currently_printing, "field 'warningCurrentlyPrinting'");
    target.completedValueTextView = Utils.findRequiredViewAsType(source, R.id.completed_value_text_view, "field 'completedValueTextView'", TextView.class);
    target.failedValueTextView = Utils.findRequiredViewAsType(source, R.id.failed_value_text_view, "field 'failedValueTextView'", TextView.class);
    target.canceledValueTextView = Utils.findRequiredViewAsType(source, R.id.canceled_value_text_view, "field 'canceledValueTextView'", TextView.class);
    target.warningFinishedJobs = Utils.findRequiredView(source, R.id.warning_finished_jobs, "field 'warningFinishedJobs'");
    target.pieChartContainer = Utils.findRequiredView(source, R.id.pie_chart_container, "field 'pieChartContainer'");
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.moreInfoButton = Utils.findRequiredView(source, R.id.more_info_button, "field 'moreInfoButton'");
    // findRequiredView throws when the id is absent, and the quoted text names the handler method
    // in that error.
    view = Utils.findRequiredView(source, R.id.currently_printing_cell, "method 'onCurrentlyPrintingCellClicked'");
    currentlyPrintingCell = view;
    // The debounced listener lets a quick double tap reach onCurrentlyPrintingCellClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentlyPrintingCellClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pie_chart_click_area, "method 'onPieChartClicked'");
    pieChartClickArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPieChartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.job_summary_card, "method 'onJobSummaryCardClick'");
    jobSummaryCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJobSummaryCardClick();
      }
    });
    // The colours are resolved once at bind time from the source view's context and stored as
    // plain ints, so the panel can use them without a context.
    Context context = source.getContext();
    target.completedColor = ContextCompat.getColor(context, R.color.lfpro_completed_color);
    target.canceledColor = ContextCompat.getColor(context, R.color.lfpro_canceled_color);
    target.failedColor = ContextCompat.getColor(context, R.color.lfpro_failed_color);
    target.pieChartTextColor = ContextCompat.getColor(context, R.color.c62);
  }

  @Override
  public void unbind() {
    LatexProductionPanel target = this.target;
    // Same single-use guard: the first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productionSnapshotContent = null;
    target.currentlyPrintingValueTextView = null;
    target.warningCurrentlyPrinting = null;
    target.completedValueTextView = null;
    target.failedValueTextView = null;
    target.canceledValueTextView = null;
    target.warningFinishedJobs = null;
    target.pieChartContainer = null;
    target.pieChart = null;
    target.moreInfoButton = null;

    // Listeners are cleared before the references are dropped, so these views can no longer call
    // into the panel after unbind.
    currentlyPrintingCell.setOnClickListener(null);
    currentlyPrintingCell = null;
    pieChartClickArea.setOnClickListener(null);
    pieChartClickArea = null;
    jobSummaryCard.setOnClickListener(null);
    jobSummaryCard = null;
  }
}
