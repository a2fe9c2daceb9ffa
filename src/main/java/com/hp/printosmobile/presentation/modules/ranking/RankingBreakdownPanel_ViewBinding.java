/*
 * Connects RankingBreakdownPanel's view fields to views looked up by resource id, and later clears
 * them. The constructor fails with a message naming the field if a view is missing or has the
 * wrong type. unbind sets the same fields back to null and may run only once.
 */
package com.hp.printosmobile.presentation.modules.ranking;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class RankingBreakdownPanel_ViewBinding implements Unbinder {
  /**
   * The panel whose fields are filled; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private RankingBreakdownPanel target;

  public RankingBreakdownPanel_ViewBinding(RankingBreakdownPanel target) {
    // Uses the panel itself as the root for the view lookups.
    this(target, target);
  }

  public RankingBreakdownPanel_ViewBinding(RankingBreakdownPanel target, View source) {
    this.target = target;

    target.panelContent = Utils.findRequiredView(source, R.id.panel_content, "field 'panelContent'");
    target.webViewContainer = Utils.findRequiredView(source, R.id.web_view_container, "field 'webViewContainer'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tooltipDescription = Utils.findRequiredViewAsType(source, R.id.tooltip_description, "field 'tooltipDescription'", TextView.class);
    target.weekNumberTextView = Utils.findRequiredViewAsType(source, R.id.tooltip_week_number, "field 'weekNumberTextView'", TextView.class);
    target.tooltipLayout = Utils.findRequiredViewAsType(source, R.id.tooltip_layout, "field 'tooltipLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RankingBreakdownPanel target = this.target;
    // A second unbind call throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panelContent = null;
    target.webViewContainer = null;
    target.webView = null;
    target.tooltipDescription = null;
    target.weekNumberTextView = null;
    target.tooltipLayout = null;
  }
}
