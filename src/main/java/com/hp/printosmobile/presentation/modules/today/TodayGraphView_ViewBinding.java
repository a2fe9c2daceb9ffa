/*
 * Binds TodayGraphView's ten view fields to children of a source view by id, and clears them again
 * on unbind. Each lookup goes through Utils, which fails when an id is missing or the view has the
 * wrong type. No listeners are attached, so unbind only has to null the fields.
 */
package com.hp.printosmobile.presentation.modules.today;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class TodayGraphView_ViewBinding implements Unbinder {
    /**
     * Graph view being bound; nulled by unbind so a second call can be detected.
     */
    private TodayGraphView target;

    /**
     * Uses the graph view itself as the search root.
     */
    public TodayGraphView_ViewBinding(TodayGraphView target) {
        this(target, target);
    }

    /**
     * TodayGraphView.bindViews passes the result of inflating today_graph into itself, so these
     * ids are looked up under that layout.
     */
    public TodayGraphView_ViewBinding(TodayGraphView target, View source) {
        this.target = target;

        target.impressionsValueTextView = Utils.findRequiredViewAsType(source, R.id.impressions_value_text_view, "field 'impressionsValueTextView'", TextView.class);
        target.impressionsUnitTextView = Utils.findRequiredViewAsType(source, R.id.impressions_unit_text_view, "field 'impressionsUnitTextView'", TextView.class);
        target.changeLayout = Utils.findRequiredView(source, R.id.change_layout, "field 'changeLayout'");
        target.trendLayout = Utils.findRequiredView(source, R.id.trend_layout, "field 'trendLayout'");
        target.trendImageView = Utils.findRequiredViewAsType(source, R.id.trend_image_view, "field 'trendImageView'", ImageView.class);
        target.percentageTextView = Utils.findRequiredViewAsType(source, R.id.percentage_text_view, "field 'percentageTextView'", TextView.class);
        target.msgTextView = Utils.findRequiredViewAsType(source, R.id.msg_text_view, "field 'msgTextView'", TextView.class);
        target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progress_web_view, "field 'progressWebView'", WebView.class);
        target.chartFooterTodayTextView = Utils.findRequiredViewAsType(source, R.id.chart_footer_today, "field 'chartFooterTodayTextView'", TextView.class);
        target.chartFooterTodayIcon = Utils.findRequiredView(source, R.id.chart_footer_today_legend_icon, "field 'chartFooterTodayIcon'");
    }

    @Override
    public void unbind() {
        TodayGraphView target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, so none of the bound child views are still
        // held by the graph view after unbinding.
        target.impressionsValueTextView = null;
        target.impressionsUnitTextView = null;
        target.changeLayout = null;
        target.trendLayout = null;
        target.trendImageView = null;
        target.percentageTextView = null;
        target.msgTextView = null;
        target.progressWebView = null;
        target.chartFooterTodayTextView = null;
        target.chartFooterTodayIcon = null;
    }
}
