/*
 * Binds a HistogramPanel to the views in its layout, loads its colors, font sizes and tooltip
 * strings from resources, and can later undo the view binding. The two-argument constructor looks
 * up each required view by id in the source view and stores it in the panel's fields. Utils fails
 * the lookup if an id is missing or the view has the wrong type. The histogram web view also gets
 * a debounced click listener that calls the panel's onHistogramWebViewClicked. unbind may run once
 * after construction: it nulls the view fields and detaches that listener, and leaves the resource
 * values on the panel.
 */
package com.hp.printosmobile.presentation.modules.today;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramView;

public class HistogramPanel_ViewBinding implements Unbinder {
    /**
     * Panel being bound. unbind sets it to null, and that null is also how a second unbind call is
     * detected.
     */
    private HistogramPanel target;

    /**
     * Keeps the histogram web view so unbind can remove the click listener set on it, even after
     * the panel's own field has been nulled.
     */
    private View view7f0a0527;

    public HistogramPanel_ViewBinding(HistogramPanel target) {
        // Uses the panel itself as the root to search, so every bound view must be a descendant of
        // the panel.
        this(target, target);
    }

    public HistogramPanel_ViewBinding(final HistogramPanel target, View source) {
        this.target = target;

        View view;
        target.buttonSeparator = Utils.findRequiredView(source, R.id.view_button_separator, "field 'buttonSeparator'");
        target.histogramPanelContent = Utils.findRequiredView(source, R.id.histogram_panel_content, "field 'histogramPanelContent'");
        target.histogram = Utils.findRequiredViewAsType(source, R.id.histogram_view, "field 'histogram'", TodayHistogramView.class);
        // Fetched untyped first because the same view feeds both the histogramWebView field and
        // the click handler; castView then checks that it really is a WebView.
        view = Utils.findRequiredView(source, R.id.histogram_web_view, "field 'histogramWebView' and method 'onHistogramWebViewClicked'");
        target.histogramWebView = Utils.castView(view, R.id.histogram_web_view, "field 'histogramWebView'", WebView.class);
        view7f0a0527 = view;
        // A debouncing listener means rapid repeated taps do not each call
        // onHistogramWebViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHistogramWebViewClicked();
            }
        });
        target.emptyDataSetTextView = Utils.findRequiredViewAsType(source, R.id.empty_data_set_text_view, "field 'emptyDataSetTextView'", TextView.class);
        target.histogramWebViewContainer = Utils.findRequiredView(source, R.id.histogram_web_view_container, "field 'histogramWebViewContainer'");
        target.tooltipTitle = Utils.findRequiredViewAsType(source, R.id.tooltip_title, "field 'tooltipTitle'", TextView.class);
        target.tooltipDate = Utils.findRequiredViewAsType(source, R.id.tooltip_date, "field 'tooltipDate'", TextView.class);
        target.tooltipLayout = Utils.findRequiredViewAsType(source, R.id.tooltip_layout, "field 'tooltipLayout'", LinearLayout.class);
        target.tvLegend = Utils.findRequiredViewAsType(source, R.id.tv_legend, "field 'tvLegend'", TextView.class);
        target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.web_view_container, "field 'webViewContainer'", LinearLayout.class);
        target.tvImpressionsWeek = Utils.findRequiredViewAsType(source, R.id.tv_impressions_week, "field 'tvImpressionsWeek'", TextView.class);
        target.tvImpressionsWeekText = Utils.findRequiredViewAsType(source, R.id.tv_impressions_week_text, "field 'tvImpressionsWeekText'", TextView.class);
        target.tvImpressionsMonth = Utils.findRequiredViewAsType(source, R.id.tv_impressions_month, "field 'tvImpressionsMonth'", TextView.class);
        target.tvImpressionsMonthText = Utils.findRequiredViewAsType(source, R.id.tv_impressions_month_text, "field 'tvImpressionsMonthText'", TextView.class);
        target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
        target.monthAndWeekImpressionsLayout = Utils.findRequiredViewAsType(source, R.id.month_and_week_impressions_layout, "field 'monthAndWeekImpressionsLayout'", LinearLayout.class);

        // Resource values come from the source view's context, so they follow its current
        // configuration, such as density, theme and locale.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.tooltipTitleColor = ContextCompat.getColor(context, R.color.tooltip_title_color);
        target.changeArrowGreenColor = ContextCompat.getColor(context, R.color.bar_green);
        target.changeArrowRedColor = ContextCompat.getColor(context, R.color.bar_red);
        // getDimensionPixelSize converts each dimension to whole pixels for the current screen
        // density.
        target.tooltipTitleFontSize = res.getDimensionPixelSize(R.dimen.tooltip_title_font);
        target.tooltipChangeFontSize = res.getDimensionPixelSize(R.dimen.tooltip_change_font);
        target.tooltipDateFontSize = res.getDimensionPixelSize(R.dimen.tooltip_title_date_font);
        target.tooltipChangeHigher = res.getString(R.string.tooltip_change_higher);
        target.tooltipChangeLower = res.getString(R.string.tooltip_change_lower);
    }

    @Override
    public void unbind() {
        HistogramPanel target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonSeparator = null;
        target.histogramPanelContent = null;
        target.histogram = null;
        target.histogramWebView = null;
        target.emptyDataSetTextView = null;
        target.histogramWebViewContainer = null;
        target.tooltipTitle = null;
        target.tooltipDate = null;
        target.tooltipLayout = null;
        target.tvLegend = null;
        target.webViewContainer = null;
        target.tvImpressionsWeek = null;
        target.tvImpressionsWeekText = null;
        target.tvImpressionsMonth = null;
        target.tvImpressionsMonthText = null;
        target.loadingIndicator = null;
        target.monthAndWeekImpressionsLayout = null;

        // Removing the listener drops the anonymous listener's reference to the panel, so the web
        // view no longer keeps the panel reachable after unbinding.
        view7f0a0527.setOnClickListener(null);
        view7f0a0527 = null;
    }
}
