/*
 * Binds a KpiBreakdownPanel's content, web view, tooltip and legend fields to child views found
 * under a source view. unbind() nulls them all again and may run only once.
 */
package com.hp.printosmobile.presentation.modules.reportkpibreakdown;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class KpiBreakdownPanel_ViewBinding implements Unbinder {

    private KpiBreakdownPanel target;

    /**
     * The panel is its own lookup root, so it must be a View whose children already include all
     * six ids when this runs.
     */
    public KpiBreakdownPanel_ViewBinding(KpiBreakdownPanel target) {
        this(target, target);
    }

    /**
     * No click listeners are bound, so target is the only reference this binding holds. Any
     * missing id or wrong view class throws at once.
     */
    public KpiBreakdownPanel_ViewBinding(KpiBreakdownPanel target, View source) {
        this.target = target;

        target.panelContent = Utils.findRequiredView(source, R.id.panel_content, "field 'panelContent'");
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.tooltipTitle = Utils.findRequiredViewAsType(source, R.id.tooltip_title, "field 'tooltipTitle'", TextView.class);
        target.tooltipDate = Utils.findRequiredViewAsType(source, R.id.tooltip_date, "field 'tooltipDate'", TextView.class);
        target.tooltipLayout = Utils.findRequiredViewAsType(source, R.id.tooltip_layout, "field 'tooltipLayout'", LinearLayout.class);
        target.tvLegend = Utils.findRequiredViewAsType(source, R.id.tv_legend, "field 'tvLegend'", TextView.class);
    }

    @Override
    public void unbind() {
        KpiBreakdownPanel target = this.target;
        // A repeated call throws instead of silently nulling fields that the first call already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.panelContent = null;
        target.webView = null;
        target.tooltipTitle = null;
        target.tooltipDate = null;
        target.tooltipLayout = null;
        target.tvLegend = null;
    }
}
