/*
 * Fills and clears the four view fields of a Top5SubstratesPanel by looking up their ids in a
 * source view. The constructor assigns each field and fails with a message naming the field if a
 * required view is missing or has the wrong type. unbind sets the fields back to null and may be
 * called only once.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class Top5SubstratesPanel_ViewBinding implements Unbinder {
    private Top5SubstratesPanel target;

    public Top5SubstratesPanel_ViewBinding(Top5SubstratesPanel target) {
        // Uses the panel itself as the view to search.
        this(target, target);
    }

    public Top5SubstratesPanel_ViewBinding(Top5SubstratesPanel target, View source) {
        this.target = target;

        target.top5SubstratesPanelContent = Utils.findRequiredView(source, R.id.panel_content, "field 'top5SubstratesPanelContent'");
        target.top5SubstratesWebView = Utils.findRequiredViewAsType(source, R.id.lfpro_web_view, "field 'top5SubstratesWebView'", WebView.class);
        target.tooltipLayout = Utils.findRequiredViewAsType(source, R.id.tooltip_layout, "field 'tooltipLayout'", LinearLayout.class);
        target.tvLegend = Utils.findRequiredViewAsType(source, R.id.tv_legend, "field 'tvLegend'", TextView.class);
    }

    @Override
    public void unbind() {
        Top5SubstratesPanel target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top5SubstratesPanelContent = null;
        target.top5SubstratesWebView = null;
        target.tooltipLayout = null;
        target.tvLegend = null;
    }
}
