/*
 * Holds typed references to the views of the insights_chart_view layout, among them a pie chart, a
 * radio group of date buttons and a label list. Both inflate overloads end in bind, which looks up
 * every view by id under the given root. It builds the object only when all twelve lookups
 * succeed. The object keeps no state beyond these final references, and getRoot returns the root
 * LinearLayout.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class InsightsChartViewBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to LinearLayout, so binding a root of another type throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other public view fields are non-null because bind throws before construction if
   * any lookup fails.
   */
  @NonNull
  public final RadioButton button3Months;

  @NonNull
  public final RadioButton buttonDatePicker;

  @NonNull
  public final RadioButton buttonMonth;

  @NonNull
  public final RadioButton buttonWeek;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final ImageView cursorImage;

  @NonNull
  public final HPTextView dateLabelTextView;

  @NonNull
  public final RadioGroup dateSegmentedControl;

  @NonNull
  public final ImageView kpiImageView;

  @NonNull
  public final RecyclerView labelsList;

  @NonNull
  public final HPTextView panelLabel;

  /**
   * Private so that only bind can create an instance, and only after every lookup has succeeded.
   */
  private InsightsChartViewBinding(@NonNull LinearLayout rootView, @NonNull RadioButton button3Months,
      @NonNull RadioButton buttonDatePicker, @NonNull RadioButton buttonMonth,
      @NonNull RadioButton buttonWeek, @NonNull PieChart chart, @NonNull LinearLayout chartLayout,
      @NonNull ImageView cursorImage, @NonNull HPTextView dateLabelTextView,
      @NonNull RadioGroup dateSegmentedControl, @NonNull ImageView kpiImageView,
      @NonNull RecyclerView labelsList, @NonNull HPTextView panelLabel) {
    this.rootView = rootView;
    this.button3Months = button3Months;
    this.buttonDatePicker = buttonDatePicker;
    this.buttonMonth = buttonMonth;
    this.buttonWeek = buttonWeek;
    this.chart = chart;
    this.chartLayout = chartLayout;
    this.cursorImage = cursorImage;
    this.dateLabelTextView = dateLabelTextView;
    this.dateSegmentedControl = dateSegmentedControl;
    this.kpiImageView = kpiImageView;
    this.labelsList = labelsList;
    this.panelLabel = panelLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightsChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsightsChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than the parent,
    // and the parent only supplies layout params. When attachToParent is true the root is added by
    // hand, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.insights_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsightsChartViewBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Ids are checked in a fixed order, and id is set before each search. A break therefore leaves
    // id naming the first view missing in that order.
    missingId: {
      id = R.id.button_3_months;
      RadioButton button3Months = ViewBindings.findChildViewById(rootView, id);
      if (button3Months == null) {
        break missingId;
      }

      id = R.id.button_date_picker;
      RadioButton buttonDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (buttonDatePicker == null) {
        break missingId;
      }

      id = R.id.button_month;
      RadioButton buttonMonth = ViewBindings.findChildViewById(rootView, id);
      if (buttonMonth == null) {
        break missingId;
      }

      id = R.id.button_week;
      RadioButton buttonWeek = ViewBindings.findChildViewById(rootView, id);
      if (buttonWeek == null) {
        break missingId;
      }

      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_layout;
      LinearLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.cursor_image;
      ImageView cursorImage = ViewBindings.findChildViewById(rootView, id);
      if (cursorImage == null) {
        break missingId;
      }

      id = R.id.date_label_text_view;
      HPTextView dateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelTextView == null) {
        break missingId;
      }

      id = R.id.date_segmented_control;
      RadioGroup dateSegmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (dateSegmentedControl == null) {
        break missingId;
      }

      id = R.id.kpi_image_view;
      ImageView kpiImageView = ViewBindings.findChildViewById(rootView, id);
      if (kpiImageView == null) {
        break missingId;
      }

      id = R.id.labels_list;
      RecyclerView labelsList = ViewBindings.findChildViewById(rootView, id);
      if (labelsList == null) {
        break missingId;
      }

      id = R.id.panel_label;
      HPTextView panelLabel = ViewBindings.findChildViewById(rootView, id);
      if (panelLabel == null) {
        break missingId;
      }

      // The argument order must match the constructor. Several arguments share a type, so a swap
      // would still compile.
      return new InsightsChartViewBinding((LinearLayout) rootView, button3Months,
          buttonDatePicker, buttonMonth, buttonWeek, chart, chartLayout, cursorImage,
          dateLabelTextView, dateSegmentedControl, kpiImageView, labelsList, panelLabel);
    }
    // getResourceName turns the numeric id into its resource name for the message; the failure is
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
