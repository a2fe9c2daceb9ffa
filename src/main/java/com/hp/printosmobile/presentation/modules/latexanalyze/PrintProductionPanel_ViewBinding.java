/*
 * Connects the panel's bound fields to views found by id in a source view, and clears them on
 * unbind. Construction looks up each view and fails when a required id is missing or has the wrong
 * type. unbind sets every field to null and may succeed only once.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class PrintProductionPanel_ViewBinding implements Unbinder {
  private PrintProductionPanel target;

  public PrintProductionPanel_ViewBinding(PrintProductionPanel target) {
    // Uses the panel itself as the view tree to search.
    this(target, target);
  }

  public PrintProductionPanel_ViewBinding(PrintProductionPanel target, View source) {
    this.target = target;

    target.printProductionPanelContent = Utils.findRequiredView(source, R.id.panel_content, "field 'printProductionPanelContent'");
    target.printProductionWebView = Utils.findRequiredViewAsType(source, R.id.lfpro_web_view, "field 'printProductionWebView'", WebView.class);
    target.tooltipTitle = Utils.findRequiredViewAsType(source, R.id.tooltip_title, "field 'tooltipTitle'", TextView.class);
    target.tooltipDate = Utils.findRequiredViewAsType(source, R.id.tooltip_date, "field 'tooltipDate'", TextView.class);
    target.tooltipLayout = Utils.findRequiredViewAsType(source, R.id.tooltip_layout, "field 'tooltipLayout'", LinearLayout.class);
    target.tvLegend = Utils.findRequiredViewAsType(source, R.id.tv_legend, "field 'tvLegend'", TextView.class);
  }

  @Override
  public void unbind() {
    PrintProductionPanel target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.printProductionPanelContent = null;
    target.printProductionWebView = null;
    target.tooltipTitle = null;
    target.tooltipDate = null;
    target.tooltipLayout = null;
    target.tvLegend = null;
  }
}
