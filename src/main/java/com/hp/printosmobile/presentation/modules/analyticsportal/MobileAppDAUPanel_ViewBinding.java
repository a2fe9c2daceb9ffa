/*
 * Points MobileAppDAUPanel's view fields at the views with matching ids under a source view, and
 * sets them back to null on unbind. The one-argument constructor uses the panel itself as that
 * source.
 */
package com.hp.printosmobile.presentation.modules.analyticsportal;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class MobileAppDAUPanel_ViewBinding implements Unbinder {
  private MobileAppDAUPanel target;

  public MobileAppDAUPanel_ViewBinding(MobileAppDAUPanel target) {
    this(target, target);
  }

  public MobileAppDAUPanel_ViewBinding(MobileAppDAUPanel target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type stops construction
    // instead of leaving a null field.
    target.dauPanelContent = Utils.findRequiredView(source, R.id.panel_content, "field 'dauPanelContent'");
    target.dauWebView = Utils.findRequiredViewAsType(source, R.id.dau_web_view, "field 'dauWebView'", WebView.class);
    target.tooltipTitle = Utils.findRequiredViewAsType(source, R.id.tooltip_title, "field 'tooltipTitle'", TextView.class);
    target.tooltipDate = Utils.findRequiredViewAsType(source, R.id.tooltip_date, "field 'tooltipDate'", TextView.class);
    target.tvLegend = Utils.findRequiredViewAsType(source, R.id.tv_legend, "field 'tvLegend'", TextView.class);
  }

  @Override
  public void unbind() {
    MobileAppDAUPanel target = this.target;
    // Unbind works once: target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dauPanelContent = null;
    target.dauWebView = null;
    target.tooltipTitle = null;
    target.tooltipDate = null;
    target.tvLegend = null;
  }
}
