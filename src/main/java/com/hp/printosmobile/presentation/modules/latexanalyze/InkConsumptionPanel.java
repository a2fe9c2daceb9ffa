/*
 * A panel that shows ink consumption per period as a graph, with the period's average in the
 * legend. onGettingInkConsumptionData stores the events, the average and the resolution, lets the
 * base panel choose between the empty card and the graph, and fills the legend. It then fills
 * placeholders in an HTML asset with a JavaScript series and x-axis labels and loads the page into
 * the WebView. The page reports the touched point's index through a JavaScript interface, and
 * updateTooltip maps it back to the stored event to show its value and share.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.LfproAnalyticsGraphContentBinding;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.today.WebViewCustomeTouchListener;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The ink consumption graph of the LF analyze tab: the ink used in each period as columns, drawn
 * by an HTML asset in a WebView, with the average of the period in the legend. Touching a column
 * shows its consumption below the graph.
 */
public class InkConsumptionPanel extends PrintOSPanelView<List<InkConsumptionEvent>> {

    private static final String GRAPH_HTML_FILE_NAME = "lfpro_ink_consumption.html";
    private static final String WEB_VIEW_INTERFACE_NAME = "lfpro";
    private static final String SERIES_KEY = "@SERIES@";
    private static final String XAXIS_KEY = "@XAXISVALUES@";
    private static final String SERIES_COLOR_KEY = "@SERIESCOLOR@";
    /**
     * One point: x is its index, y the ink used and tooltipdate its date formatted for the
     * resolution; index 0 with 3.5 and a formatted date D gives {x: 0, y: 3.5, tooltipdate: 'D'}.
     */
    private static final String SERIES_ITEM_FORMAT = "{x: %1$d, y: %2$s, tooltipdate: '%3$s'}";

    private LfproAnalyticsGraphContentBinding binding;
    private List<InkConsumptionEvent> events;
    private String resolution;
    /**
     * Kept so updateViewModel can redraw with new events and the same legend.
     */
    private double average;

    public InkConsumptionPanel(Context context) {
        super(context);
    }

    public InkConsumptionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InkConsumptionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentView() {
        return R.layout.lfpro_analytics_graph_content;
    }

    @Override
    public void bindViews() {
        binding = LfproAnalyticsGraphContentBinding.bind(getView());
        // The long-click listener returns true, so long presses are consumed here and never reach
        // the WebView's own handling.
        binding.lfproWebView.setOnLongClickListener(v -> true);
        binding.lfproWebView.setLongClickable(false);
        binding.lfproWebView.setOnTouchListener(new WebViewCustomeTouchListener(getContext()));
        // The page script calls this object by the registered name to report the touched point;
        // the script can run only because displayGraph enables JavaScript.
        binding.lfproWebView.addJavascriptInterface(new WebViewJavaScriptInterface(), WEB_VIEW_INTERFACE_NAME);
    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableString(PrintOSApplication.getAppContext().getString(R.string.latex_analyze_ink_consumption_graph_title));
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    @Override
    protected boolean isValidViewModel() {
        return events != null && !events.isEmpty();
    }

    @Override
    public String getPanelTag() {
        return LFProAnalyzeFragment.AnalyzeGraphsEnum.INK_CONSUMPTION.getPanelTag();
    }

    @Override
    public void updateViewModel(List<InkConsumptionEvent> viewModel) {
        // Only the events change: the average and resolution of the last
        // onGettingInkConsumptionData call are reused, which are zero and null before any such
        // call.
        onGettingInkConsumptionData(viewModel, average, resolution);
    }

    /**
     * Null or empty data shows the empty card in place of the graph.
     */
    public void onGettingInkConsumptionData(List<InkConsumptionEvent> data, double average, String usedResolution) {
        this.resolution = usedResolution;
        this.average = average;
        // events must be set before setViewModel and showEmptyCard, since isValidViewModel reads
        // it to decide whether the empty card shows.
        this.events = data;
        setViewModel(data);
        if (showEmptyCard(true)) {
            return;
        }
        // The legend is set only on this path, so with the empty card it keeps whatever visibility
        // and text it had before.
        binding.tvLegend.setVisibility(VISIBLE);
        binding.tvLegend.setText(getContext().getString(R.string.latex_ink_consumption_average,
                HPLocaleUtils.getDecimalString(average, true, 2)));
        displayGraph(getContext(), binding.lfproWebView, data);
    }

    private void displayGraph(Context context, WebView webView, List<InkConsumptionEvent> data) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        LFProAnalyzeFragment.Resolution resolutionEnum = LFProAnalyzeFragment.Resolution.from(resolution);
        StringBuilder series = new StringBuilder();
        StringBuilder xAxisValues = new StringBuilder();
        for (int index = 0; index < data.size(); index++) {
            InkConsumptionEvent event = data.get(index);
            Date date = HPDateUtils.parseDate(event.getDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            // There is no separator after the last item, so the series and the labels form
            // JavaScript array bodies; three events give a,b,c.
            String separator = index == data.size() - 1 ? "" : ",";
            // The y value is the ink used, not its share; negative values are drawn as 0.
            // String.valueOf prints a double such as 3.0 without locale separators, so the number
            // stays valid JavaScript.
            series.append(String.format(Locale.US, SERIES_ITEM_FORMAT, index, String.valueOf(Math.max(0, event.getValue())),
                    HPDateUtils.formatDate(date, resolutionEnum.getDateFormat()))).append(separator);
            xAxisValues.append('\'').append(HPDateUtils.formatDate(date, resolutionEnum.getxAxisFormat())).append('\'').append(separator);
        }
        try {
            // Placeholders are replaced literally. When the asset can't be read, the WebView keeps
            // whatever it showed before.
            String html = FileUtils.loadAssestFile(context, GRAPH_HTML_FILE_NAME)
                    .replace(SERIES_KEY, series.toString())
                    .replace(XAXIS_KEY, xAxisValues.toString())
                    .replace(SERIES_COLOR_KEY, "#0096D6");
            webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
        } catch (IOException e) {
            // the graph is simply not shown when the asset can't be read
        }
    }

    /**
     * Shows the times of the touched point (its index in the series).
     */
    private void updateTooltip(int index) {
        // The index comes from the page script, so it is checked against the stored events; an
        // index outside them, or a touch before any data arrived, leaves the tooltip as it is.
        if (events == null || index < 0 || index >= events.size()) {
            return;
        }
        InkConsumptionEvent event = events.get(index);
        // The title shows the point's ink used and its share, each formatted through
        // HPLocaleUtils.
        binding.tooltipTitle.setText(getContext().getString(R.string.latex_ink_consumption_tooltip,
                HPLocaleUtils.getDecimalString(event.getValue(), true, 2),
                HPLocaleUtils.getDecimalString(event.getPercentage(), true, 1)));
        // The date is parsed with the same pattern as the series, so the tooltip and the point
        // share one date format.
        Date date = HPDateUtils.parseDate(event.getDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        binding.tooltipDate.setText(HPDateUtils.formatDate(date, LFProAnalyzeFragment.Resolution.from(resolution).getDateFormat()));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The title is set again on each refresh, read from the app context's resources.
        setTitle(getTitleSpannable());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            // The WebView is destroyed together with the panel; binding is null only if bindViews
            // never ran.
            binding.lfproWebView.destroy();
        }
    }

    private class WebViewJavaScriptInterface {

        @JavascriptInterface
        public void tooltipChanged(int index) {
            // JavaScript interface methods are not called on the main thread, so the tooltip
            // update is posted to the UI thread; it is skipped when the context is not an
            // Activity.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).runOnUiThread(() -> updateTooltip(index));
            }
        }
    }
}
