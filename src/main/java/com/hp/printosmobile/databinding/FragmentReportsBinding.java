/*
 * Holds typed references to the views of the fragment_reports layout, whose root is a
 * RotatedLayout. inflate builds the tree and passes its root to bind. bind casts the root for the
 * layoutChart field and searches for thirteen more children by id. It returns a binding only if
 * every child is present, and otherwise throws naming the first missing resource. layoutChart and
 * rootView are therefore the same object.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.HPVerticalTextView;
import com.hp.printosmobilelib.ui.widgets.RotatedLayout;

public final class FragmentReportsBinding implements ViewBinding {
  /**
   * The layout root; bind casts the bound view to RotatedLayout, and getRoot() returns it.
   */
  @NonNull
  private final RotatedLayout rootView;

  @NonNull
  public final HPTextView allValuesDescriptionLabel;

  @NonNull
  public final HPTextView errorMsgTextView;

  /**
   * Not a separate child: bind assigns the root itself here, so this equals getRoot().
   */
  @NonNull
  public final RotatedLayout layoutChart;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView pressLegend;

  @NonNull
  public final CombinedChart reportChartView;

  @NonNull
  public final LinearLayout reportFragmentLayout;

  @NonNull
  public final LinearLayout reportLegendView;

  @NonNull
  public final HPTextView textReportDateRange;

  @NonNull
  public final HPTextView textReportPointExpression;

  @NonNull
  public final HPTextView textReportPointValue;

  @NonNull
  public final HPTextView textReportTitle;

  @NonNull
  public final LinearLayout weekPointsLayout;

  @NonNull
  public final HPVerticalTextView yAxsisTextLabel;

  /**
   * Called only from bind once all thirteen child lookups have succeeded, so no argument is null.
   */
  private FragmentReportsBinding(@NonNull RotatedLayout rootView,
      @NonNull HPTextView allValuesDescriptionLabel, @NonNull HPTextView errorMsgTextView,
      @NonNull RotatedLayout layoutChart, @NonNull ProgressBar loadingView,
      @NonNull RecyclerView pressLegend, @NonNull CombinedChart reportChartView,
      @NonNull LinearLayout reportFragmentLayout, @NonNull LinearLayout reportLegendView,
      @NonNull HPTextView textReportDateRange, @NonNull HPTextView textReportPointExpression,
      @NonNull HPTextView textReportPointValue, @NonNull HPTextView textReportTitle,
      @NonNull LinearLayout weekPointsLayout, @NonNull HPVerticalTextView yAxsisTextLabel) {
    this.rootView = rootView;
    this.allValuesDescriptionLabel = allValuesDescriptionLabel;
    this.errorMsgTextView = errorMsgTextView;
    this.layoutChart = layoutChart;
    this.loadingView = loadingView;
    this.pressLegend = pressLegend;
    this.reportChartView = reportChartView;
    this.reportFragmentLayout = reportFragmentLayout;
    this.reportLegendView = reportLegendView;
    this.textReportDateRange = textReportDateRange;
    this.textReportPointExpression = textReportPointExpression;
    this.textReportPointValue = textReportPointValue;
    this.textReportTitle = textReportTitle;
    this.weekPointsLayout = weekPointsLayout;
    this.yAxsisTextLabel = yAxsisTextLabel;
  }

  @Override
  @NonNull
  public RotatedLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent; the caller is responsible for adding getRoot() to a
   * container.
   */
  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root and not the parent, which bind
    // needs; the parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a RotatedLayout containing every required id; otherwise a cast fails or
   * the missing-view error is thrown.
   */
  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // A break exits with id still holding the resource just searched for, and that id feeds the
    // message after the block.
    missingId: {
      id = R.id.all_values_description_label;
      HPTextView allValuesDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (allValuesDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.error_msg_text_view;
      HPTextView errorMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTextView == null) {
        break missingId;
      }

      // Taken from the root without a search, so no id is set and this step can fail only with
      // ClassCastException.
      RotatedLayout layoutChart = (RotatedLayout) rootView;

      // Lookups resume here; if the first two succeeded, this is the third id that could be
      // reported as missing.
      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.press_legend;
      RecyclerView pressLegend = ViewBindings.findChildViewById(rootView, id);
      if (pressLegend == null) {
        break missingId;
      }

      id = R.id.report_chart_view;
      CombinedChart reportChartView = ViewBindings.findChildViewById(rootView, id);
      if (reportChartView == null) {
        break missingId;
      }

      id = R.id.report_fragment_layout;
      LinearLayout reportFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportFragmentLayout == null) {
        break missingId;
      }

      id = R.id.report_legend_view;
      LinearLayout reportLegendView = ViewBindings.findChildViewById(rootView, id);
      if (reportLegendView == null) {
        break missingId;
      }

      id = R.id.text_report_date_range;
      HPTextView textReportDateRange = ViewBindings.findChildViewById(rootView, id);
      if (textReportDateRange == null) {
        break missingId;
      }

      id = R.id.text_report_point_expression;
      HPTextView textReportPointExpression = ViewBindings.findChildViewById(rootView, id);
      if (textReportPointExpression == null) {
        break missingId;
      }

      id = R.id.text_report_point_value;
      HPTextView textReportPointValue = ViewBindings.findChildViewById(rootView, id);
      if (textReportPointValue == null) {
        break missingId;
      }

      id = R.id.text_report_title;
      HPTextView textReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textReportTitle == null) {
        break missingId;
      }

      id = R.id.week_points_layout;
      LinearLayout weekPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekPointsLayout == null) {
        break missingId;
      }

      id = R.id.y_axsis_text_label;
      HPVerticalTextView yAxsisTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (yAxsisTextLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and layoutChart receive the same
      // object.
      return new FragmentReportsBinding((RotatedLayout) rootView, allValuesDescriptionLabel,
          errorMsgTextView, layoutChart, loadingView, pressLegend, reportChartView,
          reportFragmentLayout, reportLegendView, textReportDateRange, textReportPointExpression,
          textReportPointValue, textReportTitle, weekPointsLayout, yAxsisTextLabel);
    }
    // Resolves the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
