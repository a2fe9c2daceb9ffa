/*
 * Binds the six view fields of YearToDateChartPanel to views found by id, and clears them again on
 * unbind. Each lookup requires the view to exist, so a layout missing any of these ids fails when
 * binding rather than later.
 */
package com.hp.printosmobile.presentation.modules.yearetodatepanel;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class YearToDateChartPanel_ViewBinding implements Unbinder {
  private YearToDateChartPanel target;

  public YearToDateChartPanel_ViewBinding(YearToDateChartPanel target) {
    // A panel is itself a View, so it serves as both the target and the root searched for ids.
    this(target, target);
  }

  public YearToDateChartPanel_ViewBinding(YearToDateChartPanel target, View source) {
    this.target = target;

    target.panelContent = Utils.findRequiredView(source, R.id.panel_content, "field 'panelContent'");
    target.ytdWebView = Utils.findRequiredViewAsType(source, R.id.ytd_web_view, "field 'ytdWebView'", WebView.class);
    target.chartFooterTodayTextView = Utils.findRequiredViewAsType(source, R.id.chart_footer_today, "field 'chartFooterTodayTextView'", TextView.class);
    target.chartFooterTodayIcon = Utils.findRequiredView(source, R.id.chart_footer_today_legend_icon, "field 'chartFooterTodayIcon'");
    target.titleSoFar = Utils.findRequiredViewAsType(source, R.id.title_so_far, "field 'titleSoFar'", TextView.class);
    target.titleDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.chart_description_text_view, "field 'titleDescriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    YearToDateChartPanel target = this.target;
    // Unbinding works only once: the target reference is cleared before the fields are nulled, so
    // a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panelContent = null;
    target.ytdWebView = null;
    target.chartFooterTodayTextView = null;
    target.chartFooterTodayIcon = null;
    target.titleSoFar = null;
    target.titleDescriptionTextView = null;
  }
}
