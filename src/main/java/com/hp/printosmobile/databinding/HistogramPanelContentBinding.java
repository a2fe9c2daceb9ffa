/*
 * Binds the histogram_panel_content layout, a LinearLayout panel holding a TodayHistogramView, a
 * WebView with its containers, a loading indicator, an empty-data text, tooltip views, a legend,
 * month and week impression figures with their labels, and two separator views. inflate creates
 * the tree and passes it to bind. bind finds nineteen children by ID in a fixed order and aliases
 * the root as histogramPanelContent. It builds the binding only when every lookup succeeds, so
 * each public field is non-null once an instance exists.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class HistogramPanelContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView emptyDataSetTextView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up an ID.
   */
  @NonNull
  public final LinearLayout histogramPanelContent;

  @NonNull
  public final TodayHistogramView histogramView;

  /**
   * histogramWebView, histogramWebViewContainer and webViewContainer are three separate lookups,
   * and bind does not check how they nest.
   */
  @NonNull
  public final WebView histogramWebView;

  @NonNull
  public final RelativeLayout histogramWebViewContainer;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout monthAndWeekImpressionsLayout;

  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final HPTextView tooltipDate;

  @NonNull
  public final LinearLayout tooltipLayout;

  @NonNull
  public final HPTextView tooltipTitle;

  @NonNull
  public final HPTextView tvImpressionsMonth;

  @NonNull
  public final HPTextView tvImpressionsMonthText;

  @NonNull
  public final HPTextView tvImpressionsWeek;

  @NonNull
  public final HPTextView tvImpressionsWeekText;

  @NonNull
  public final HPTextView tvLegend;

  /**
   * Plain View fields: bind accepts any view type for these two IDs.
   */
  @NonNull
  public final View viewButtonSeparator;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final LinearLayout webViewContainer;

  @NonNull
  public final LinearLayout weekLayout;

  /**
   * Arguments follow the same order as the field declarations and as the call in bind. Many of
   * them share a type, so two swapped arguments would still compile and would bind the wrong
   * views.
   */
  private HistogramPanelContentBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView emptyDataSetTextView, @NonNull LinearLayout histogramPanelContent,
      @NonNull TodayHistogramView histogramView, @NonNull WebView histogramWebView,
      @NonNull RelativeLayout histogramWebViewContainer,
      @NonNull ProgressBar loadingIndicator,
      @NonNull LinearLayout monthAndWeekImpressionsLayout, @NonNull LinearLayout monthLayout,
      @NonNull HPTextView tooltipDate, @NonNull LinearLayout tooltipLayout,
      @NonNull HPTextView tooltipTitle, @NonNull HPTextView tvImpressionsMonth,
      @NonNull HPTextView tvImpressionsMonthText, @NonNull HPTextView tvImpressionsWeek,
      @NonNull HPTextView tvImpressionsWeekText, @NonNull HPTextView tvLegend,
      @NonNull View viewButtonSeparator, @NonNull View viewSeparator,
      @NonNull LinearLayout webViewContainer, @NonNull LinearLayout weekLayout) {
    this.rootView = rootView;
    this.emptyDataSetTextView = emptyDataSetTextView;
    this.histogramPanelContent = histogramPanelContent;
    this.histogramView = histogramView;
    this.histogramWebView = histogramWebView;
    this.histogramWebViewContainer = histogramWebViewContainer;
    this.loadingIndicator = loadingIndicator;
    this.monthAndWeekImpressionsLayout = monthAndWeekImpressionsLayout;
    this.monthLayout = monthLayout;
    this.tooltipDate = tooltipDate;
    this.tooltipLayout = tooltipLayout;
    this.tooltipTitle = tooltipTitle;
    this.tvImpressionsMonth = tvImpressionsMonth;
    this.tvImpressionsMonthText = tvImpressionsMonthText;
    this.tvImpressionsWeek = tvImpressionsWeek;
    this.tvImpressionsWeekText = tvImpressionsWeekText;
    this.tvLegend = tvLegend;
    this.viewButtonSeparator = viewButtonSeparator;
    this.viewSeparator = viewSeparator;
    this.webViewContainer = webViewContainer;
    this.weekLayout = weekLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that histogramPanelContent holds.
    return rootView;
  }

  @NonNull
  public static HistogramPanelContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistogramPanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. addView runs before bind, so if bind then
    // fails, the new root is already in the parent.
    View root = inflater.inflate(R.layout.histogram_panel_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistogramPanelContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.empty_data_set_text_view;
      HPTextView emptyDataSetTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataSetTextView == null) {
        break missingId;
      }

      // This cast runs after the first lookup, so a missing empty_data_set_text_view is reported
      // before a root of the wrong type. The cast never sets id, so a cast failure never reaches
      // the missing-ID message.
      LinearLayout histogramPanelContent = (LinearLayout) rootView;

      // Both histogram_view and histogram_web_view are required, so removing either from the
      // layout makes bind throw.
      id = R.id.histogram_view;
      TodayHistogramView histogramView = ViewBindings.findChildViewById(rootView, id);
      if (histogramView == null) {
        break missingId;
      }

      id = R.id.histogram_web_view;
      WebView histogramWebView = ViewBindings.findChildViewById(rootView, id);
      if (histogramWebView == null) {
        break missingId;
      }

      id = R.id.histogram_web_view_container;
      RelativeLayout histogramWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (histogramWebViewContainer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.month_and_week_impressions_layout;
      LinearLayout monthAndWeekImpressionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthAndWeekImpressionsLayout == null) {
        break missingId;
      }

      id = R.id.month_layout;
      LinearLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_date;
      HPTextView tooltipDate = ViewBindings.findChildViewById(rootView, id);
      if (tooltipDate == null) {
        break missingId;
      }

      id = R.id.tooltip_layout;
      LinearLayout tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_title;
      HPTextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTitle == null) {
        break missingId;
      }

      // Each impression figure is paired with its own label view, looked up right after it: month,
      // then month text, then week, then week text.
      id = R.id.tv_impressions_month;
      HPTextView tvImpressionsMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvImpressionsMonth == null) {
        break missingId;
      }

      id = R.id.tv_impressions_month_text;
      HPTextView tvImpressionsMonthText = ViewBindings.findChildViewById(rootView, id);
      if (tvImpressionsMonthText == null) {
        break missingId;
      }

      id = R.id.tv_impressions_week;
      HPTextView tvImpressionsWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvImpressionsWeek == null) {
        break missingId;
      }

      id = R.id.tv_impressions_week_text;
      HPTextView tvImpressionsWeekText = ViewBindings.findChildViewById(rootView, id);
      if (tvImpressionsWeekText == null) {
        break missingId;
      }

      id = R.id.tv_legend;
      HPTextView tvLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend == null) {
        break missingId;
      }

      // Example: if view_button_separator were absent, fifteen lookups would succeed first. The
      // break would then leave id at R.id.view_button_separator, and getResourceName would turn it
      // into the name shown in the exception.
      id = R.id.view_button_separator;
      View viewButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonSeparator == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      LinearLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.week_layout;
      LinearLayout weekLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekLayout == null) {
        break missingId;
      }

      // The root is cast again here for rootView; it is the same object already stored in
      // histogramPanelContent.
      return new HistogramPanelContentBinding((LinearLayout) rootView, emptyDataSetTextView,
          histogramPanelContent, histogramView, histogramWebView, histogramWebViewContainer,
          loadingIndicator, monthAndWeekImpressionsLayout, monthLayout, tooltipDate, tooltipLayout,
          tooltipTitle, tvImpressionsMonth, tvImpressionsMonthText, tvImpressionsWeek,
          tvImpressionsWeekText, tvLegend, viewButtonSeparator, viewSeparator, webViewContainer,
          weekLayout);
    }
    // Reached only through a break, so id holds the ID whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
