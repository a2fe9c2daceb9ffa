/*
 * Binds the panel's four view fields to views found by id, and clears them again. Each lookup is
 * required, so a layout missing any id fails at binding time rather than later. unbind nulls the
 * fields and drops the target, so it works only once.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class StatusDistributionPanel_ViewBinding implements Unbinder {

    private StatusDistributionPanel target;

    public StatusDistributionPanel_ViewBinding(StatusDistributionPanel target) {
        // Uses the panel itself as the root to search.
        this(target, target);
    }

    public StatusDistributionPanel_ViewBinding(StatusDistributionPanel target, View source) {
        this.target = target;

        target.statusDistributionPanelContent = Utils.findRequiredView(source, R.id.panel_content, "field 'statusDistributionPanelContent'");
        target.statusDistributionWebView = Utils.findRequiredViewAsType(source, R.id.lfpro_web_view, "field 'statusDistributionWebView'", WebView.class);
        target.tooltipLayout = Utils.findRequiredViewAsType(source, R.id.tooltip_layout, "field 'tooltipLayout'", LinearLayout.class);
        target.tvLegend = Utils.findRequiredViewAsType(source, R.id.tv_legend, "field 'tvLegend'", TextView.class);
    }

    @Override
    public void unbind() {
        StatusDistributionPanel target = this.target;
        // A second unbind throws because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusDistributionPanelContent = null;
        target.statusDistributionWebView = null;
        target.tooltipLayout = null;
        target.tvLegend = null;
    }
}
