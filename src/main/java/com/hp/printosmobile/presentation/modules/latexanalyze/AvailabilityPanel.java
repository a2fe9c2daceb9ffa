/*
 * A panel that shows availability per period as a graph. onGettingAvailabilityData stores the
 * events and the resolution and lets the base panel choose between the empty card and the graph.
 * It then fills placeholders in an HTML asset with a JavaScript series and x-axis labels and loads
 * the page into the WebView. The page calls back through a JavaScript interface with the index of
 * the touched point, and updateTooltip maps that index back to the stored event. The events and
 * resolution fields are shared by the graph, the tooltip and updateViewModel.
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
 * The availability graph of the LF analyze tab: the share of up time of each period as columns,
 * drawn by an HTML asset in a WebView. Touching a column shows its printing, ready and up time
 * below the graph.
 */
public class AvailabilityPanel extends PrintOSPanelView<List<AvailabilityEvent>> {

    private static final String GRAPH_HTML_FILE_NAME = "lfpro_availability.html";
    private static final String WEB_VIEW_INTERFACE_NAME = "lfpro";
    /**
     * Placeholders in the asset, replaced by the built series, the axis labels and the colour.
     */
    private static final String SERIES_KEY = "@SERIES@";
    private static final String XAXIS_KEY = "@XAXISVALUES@";
    private static final String SERIES_COLOR_KEY = "@SERIESCOLOR@";
    /**
     * One point: x is its index, y its value and tooltipdate its date formatted for the
     * resolution; index 2 with 87.5 and a formatted date D gives {x: 2, y: 87.5, tooltipdate:
     * 'D'}.
     */
    private static final String SERIES_ITEM_FORMAT = "{x: %1$d, y: %2$s, tooltipdate: '%3$s'}";

    private LfproAnalyticsGraphContentBinding binding;
    private List<AvailabilityEvent> events;
    private String resolution;

    public AvailabilityPanel(Context context) {
        super(context);
    }

    public AvailabilityPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvailabilityPanel(Context context, AttributeSet attrs, int defStyleAttr) {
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
        return new SpannableString(PrintOSApplication.getAppContext().getString(R.string.latex_analyze_availability_graph_title));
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
        return LFProAnalyzeFragment.AnalyzeGraphsEnum.AVAILABILITY.getPanelTag();
    }

    @Override
    public void updateViewModel(List<AvailabilityEvent> viewModel) {
        // Reuses the resolution of the last onGettingAvailabilityData call, which is null before
        // any such call.
        onGettingAvailabilityData(viewModel, resolution);
    }

    /**
     * Null or empty data shows the empty card in place of the graph.
     */
    public void onGettingAvailabilityData(List<AvailabilityEvent> data, String usedResolution) {
        this.resolution = usedResolution;
        // events must be set before setViewModel and showEmptyCard, since isValidViewModel reads
        // it to decide whether the empty card shows.
        this.events = data;
        setViewModel(data);
        if (showEmptyCard(true)) {
            return;
        }
        displayGraph(getContext(), binding.lfproWebView, data);
    }

    private void displayGraph(Context context, WebView webView, List<AvailabilityEvent> data) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        LFProAnalyzeFragment.Resolution resolutionEnum = LFProAnalyzeFragment.Resolution.from(resolution);
        StringBuilder series = new StringBuilder();
        StringBuilder xAxisValues = new StringBuilder();
        for (int index = 0; index < data.size(); index++) {
            AvailabilityEvent event = data.get(index);
            Date date = HPDateUtils.parseDate(event.getDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            // There is no separator after the last item, so the series and the labels form
            // JavaScript array bodies; three events give a,b,c.
            String separator = index == data.size() - 1 ? "" : ",";
            // Negative percentages are drawn as 0, while the tooltip still shows the raw value.
            // String.valueOf does not depend on the locale, so the number stays valid JavaScript.
            series.append(String.format(Locale.US, SERIES_ITEM_FORMAT, index, String.valueOf(Math.max(0, event.getPercentage())),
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
        AvailabilityEvent event = events.get(index);
        binding.tooltipTitle.setText(getContext().getString(R.string.latex_availability_tooltip,
                HPLocaleUtils.getDecimalString(event.getPercentage(), true, 1),
                HPLocaleUtils.getDecimalString(event.getPrintingHours(), true, 1),
                HPLocaleUtils.getDecimalString(event.getReadyHours(), true, 1),
                HPLocaleUtils.getDecimalString(event.getUptimeHours(), true, 1)));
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
