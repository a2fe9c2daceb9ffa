/*
 * Gives typed handles to the landscape KPI breakdown layout: a title, a legend text, a tooltip
 * layout with title and date texts, and a WebView with its container. The caller either goes
 * through inflate or passes a built root to bind. bind looks up the seven children by id,
 * constructs the binding only when all are present, and casts the root to LinearLayout.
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

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityKpiBreakdownLandscapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView title;

  @NonNull
  public final HPTextView tooltipDate;

  @NonNull
  public final LinearLayout tooltipLayout;

  @NonNull
  public final HPTextView tooltipTitle;

  @NonNull
  public final HPTextView tvLegend;

  /**
   * A WebView renders nothing until content is loaded into it; this class only holds the
   * reference.
   */
  @NonNull
  public final WebView webView;

  /**
   * Found by its own id, like the WebView, so bind does not check that the WebView actually sits
   * inside it.
   */
  @NonNull
  public final LinearLayout webViewContainer;

  private ActivityKpiBreakdownLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView title, @NonNull HPTextView tooltipDate,
      @NonNull LinearLayout tooltipLayout, @NonNull HPTextView tooltipTitle,
      @NonNull HPTextView tvLegend, @NonNull WebView webView,
      @NonNull LinearLayout webViewContainer) {
    this.rootView = rootView;
    this.title = title;
    this.tooltipDate = tooltipDate;
    this.tooltipLayout = tooltipLayout;
    this.tooltipTitle = tooltipTitle;
    this.tvLegend = tvLegend;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKpiBreakdownLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKpiBreakdownLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attachment happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kpi_breakdown_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKpiBreakdownLandscapeBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Lookups follow field order, so with both tooltip_date and web_view absent the exception
    // names tooltip_date.
    missingId: {
      id = R.id.title;
      HPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      LinearLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Reached only with all seven children found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityKpiBreakdownLandscapeBinding((LinearLayout) rootView, title, tooltipDate,
          tooltipLayout, tooltipTitle, tvLegend, webView, webViewContainer);
    }
    // Converts the int id left after the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
