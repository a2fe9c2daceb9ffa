/*
 * Binds a KPI breakdown panel: a WebView, a legend text and a tooltip layout with title and date
 * texts, all in a LinearLayout root. inflate builds the panel from its layout and passes it to
 * bind. bind collects each child by id and builds the binding only when all are present; otherwise
 * it throws with the first missing resource name.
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

public final class KpiBreakdownPanelContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind casts the root into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final HPTextView tooltipDate;

  @NonNull
  public final LinearLayout tooltipLayout;

  @NonNull
  public final HPTextView tooltipTitle;

  @NonNull
  public final HPTextView tvLegend;

  @NonNull
  public final WebView webView;

  private KpiBreakdownPanelContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelContent, @NonNull HPTextView tooltipDate,
      @NonNull LinearLayout tooltipLayout, @NonNull HPTextView tooltipTitle,
      @NonNull HPTextView tvLegend, @NonNull WebView webView) {
    this.rootView = rootView;
    this.panelContent = panelContent;
    this.tooltipDate = tooltipDate;
    this.tooltipLayout = tooltipLayout;
    this.tooltipTitle = tooltipTitle;
    this.tvLegend = tvLegend;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpiBreakdownPanelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpiBreakdownPanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; adding is done separately so bind gets the panel itself,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.kpi_breakdown_panel_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpiBreakdownPanelContentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
      // before any lookup.
      LinearLayout panelContent = (LinearLayout) rootView;

      // Lookups run tooltip_date, tooltip_layout, tooltip_title, tv_legend, web_view; with several
      // absent, the earliest is the one named.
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

      // The view found for web_view must be a WebView or subclass, or the typed assignment throws
      // ClassCastException.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new KpiBreakdownPanelContentBinding((LinearLayout) rootView, panelContent, tooltipDate,
          tooltipLayout, tooltipTitle, tvLegend, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
