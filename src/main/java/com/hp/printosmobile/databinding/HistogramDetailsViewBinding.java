/*
 * Binds the histogram_details_view layout: a LinearLayout root with a pager, a WebView and its
 * container, a legend label, a title, an all-values text, and a tooltip block made of a layout,
 * title, date and breakdown text. inflate creates the tree from the layout and passes it to bind.
 * bind must find all ten children before any binding exists, so a layout edit that drops or
 * renames one of these IDs shows up as an exception at bind time, never as a null field.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class HistogramDetailsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView all1000Values;

  @NonNull
  public final ViewPager histogramPager;

  @NonNull
  public final WebView histogramWebView;

  @NonNull
  public final HPTextView title;

  /**
   * tooltipBreakdown, tooltipDate and tooltipTitle are looked up on their own, apart from
   * tooltipLayout, so bind does not check that they sit inside it.
   */
  @NonNull
  public final HPTextView tooltipBreakdown;

  @NonNull
  public final HPTextView tooltipDate;

  @NonNull
  public final LinearLayout tooltipLayout;

  @NonNull
  public final HPTextView tooltipTitle;

  @NonNull
  public final HPTextView tvLegend;

  @NonNull
  public final LinearLayout webViewContainer;

  private HistogramDetailsViewBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView all1000Values, @NonNull ViewPager histogramPager,
      @NonNull WebView histogramWebView, @NonNull HPTextView title,
      @NonNull HPTextView tooltipBreakdown, @NonNull HPTextView tooltipDate,
      @NonNull LinearLayout tooltipLayout, @NonNull HPTextView tooltipTitle,
      @NonNull HPTextView tvLegend, @NonNull LinearLayout webViewContainer) {
    this.rootView = rootView;
    this.all1000Values = all1000Values;
    this.histogramPager = histogramPager;
    this.histogramWebView = histogramWebView;
    this.title = title;
    this.tooltipBreakdown = tooltipBreakdown;
    this.tooltipDate = tooltipDate;
    this.tooltipLayout = tooltipLayout;
    this.tooltipTitle = tooltipTitle;
    this.tvLegend = tvLegend;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistogramDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistogramDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // the parent. Any attaching happens by addView, so bind always receives the layout's own root
    // and never the parent.
    View root = inflater.inflate(R.layout.histogram_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistogramDetailsViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Example: if the layout lacks tooltip_date, the first five lookups succeed. id then holds
      // R.id.tooltip_date when the break runs, and the message reads Missing required view with
      // ID: followed by that ID's full resource name.
      id = R.id.all_1000_values;
      HPTextView all1000Values = ViewBindings.findChildViewById(rootView, id);
      if (all1000Values == null) {
        break missingId;
      }

      id = R.id.histogram_pager;
      ViewPager histogramPager = ViewBindings.findChildViewById(rootView, id);
      if (histogramPager == null) {
        break missingId;
      }

      id = R.id.histogram_web_view;
      WebView histogramWebView = ViewBindings.findChildViewById(rootView, id);
      if (histogramWebView == null) {
        break missingId;
      }

      id = R.id.title;
      HPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tooltip_breakdown;
      HPTextView tooltipBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBreakdown == null) {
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

      id = R.id.tv_legend;
      HPTextView tvLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      LinearLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type throws ClassCastException only after
      // all ten children were found.
      return new HistogramDetailsViewBinding((LinearLayout) rootView, all1000Values, histogramPager,
          histogramWebView, title, tooltipBreakdown, tooltipDate, tooltipLayout, tooltipTitle,
          tvLegend, webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
