/*
 * Draws one KPI series as a line chart inside a WebView and keeps a tooltip in step with the point
 * the user touches. updateViewModel stores the model and sets the title. Unless the empty card is
 * shown, it then fills the tooltip from the newest point and builds the chart. displayGraph turns
 * the events into script text, splices it into an HTML asset and loads it. The page reports
 * touched points back through the object registered in bindViews, and each report moves to the UI
 * thread before updateTooltip reads the shared model. bindViews must run before updateViewModel,
 * since the views and the bridge are set up there.
 */
package com.hp.printosmobile.presentation.modules.reportkpibreakdown;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One series of the KPI breakdown drawn as a line by an HTML asset in a WebView; touching a point
 * shows its value and its change from the week before. Its views are bound by the checked-in
 * KpiBreakdownPanel_ViewBinding.
 */
public class KpiBreakdownPanel extends PrintOSPanelView<KpiBreakdownViewModel> {

    private static final String GRAPH_HTML_FILE_NAME = "kpi_breakdown.html";
    /**
     * Name under which the bridge object is visible to the page's script; the asset has to call
     * tooltipChanged through this name.
     */
    private static final String WEB_VIEW_INTERFACE_NAME = "breakdown";
    private static final String SERIES_KEY = "@SERIES@";
    private static final String XAXIS_KEY = "@XAXISVALUES@";
    /**
     * Used for both the axis labels and the tooltip date, so the two read alike.
     */
    private static final String DATE_FORMAT = "MMM dd";

    /**
     * Null until bindViews binds them; every method that writes to a view relies on that having
     * run.
     */
    View panelContent;
    WebView webView;
    TextView tooltipTitle;
    TextView tooltipDate;
    LinearLayout tooltipLayout;
    TextView tvLegend;

    public KpiBreakdownPanel(Context context, boolean isViewOnly) {
        super(context);
        setShareButtonVisibility(false);
        // The share button stays hidden here, while sharing is allowed only when the panel is not
        // view-only.
        setSharable(!isViewOnly);
    }

    @Override
    public int getContentView() {
        return R.layout.kpi_breakdown_panel_content;
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, getView());
        webView.setLongClickable(false);
        // Returning true consumes the long press, so the WebView shows no selection or context
        // menu over the chart.
        webView.setOnLongClickListener(v -> true);
        // Registered before any page is loaded, since an interface object becomes visible to a
        // page only on the load that follows.
        webView.addJavascriptInterface(new WebViewJavaScriptInterface(), WEB_VIEW_INTERFACE_NAME);
    }

    @Override
    public Spannable getTitleSpannable() {
        KpiBreakdownViewModel model = getViewModel();
        if (model == null || model.getKpiBreakdownEnum() == null) {
            return new SpannableString("");
        }
        return new SpannableString(getContext().getString(model.getKpiBreakdownEnum().getNameStringId()));
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    @Override
    protected boolean isValidViewModel() {
        return getViewModel() != null && getViewModel().getEventList() != null && !getViewModel().getEventList().isEmpty();
    }

    @Override
    public String getPanelTag() {
        return getViewModel() == null || getViewModel().getKpiBreakdownEnum() == null ? ""
                : getViewModel().getKpiBreakdownEnum().getDeepLinkTag();
    }

    @Override
    public void updateViewModel(KpiBreakdownViewModel viewModel) {
        setViewModel(viewModel);
        setTitle(getTitleSpannable());
        if (showEmptyCard(true)) {
            return;
        }
        List<KpiBreakdownViewModel.Event> events = viewModel.getEventList();
        // Events are oldest first, so the last index is the newest point: five events start the
        // tooltip at index 4. An empty list would give -1, which updateTooltip ignores.
        updateTooltip(events.size() - 1);
        displayGraph(events);
    }

    private void displayGraph(List<KpiBreakdownViewModel.Event> events) {
        // Needed both for the chart script and for the bridge calls back into tooltipChanged.
        webView.getSettings().setJavaScriptEnabled(true);
        List<String> series = new ArrayList<>();
        List<String> xAxis = new ArrayList<>();
        for (int i = 0; i < events.size(); i++) {
            // Builds a script object per point. Locale.US and String.valueOf keep a dot as the
            // decimal sign, so values 3.5 and 4.0 give {x: 0, y: 3.5},{x: 1, y: 4.0} rather than a
            // comma that would split the array.
            series.add(String.format(Locale.US, "{x: %d, y: %s}", i, String.valueOf(events.get(i).getDayValue())));
            // Quoted so each label is a script string literal in the joined axis list.
            xAxis.add("'" + HPDateUtils.formatDate(events.get(i).getDate(), DATE_FORMAT) + "'");
        }
        try {
            // String.replace swaps every occurrence of each placeholder, so the asset may use them
            // more than once.
            String html = FileUtils.loadAssestFile(getContext(), GRAPH_HTML_FILE_NAME)
                    .replace(SERIES_KEY, String.join(",", series))
                    .replace(XAXIS_KEY, String.join(",", xAxis));
            webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
        } catch (IOException e) {
            // the graph is simply not shown when the asset can't be read
        }
    }

    /**
     * The value of the point at index and its change from the point before it.
     */
    private void updateTooltip(int index) {
        KpiBreakdownViewModel model = getViewModel();
        // Guards against an index from the page that no longer fits, for example after the model
        // was replaced by a shorter series.
        if (model == null || model.getEventList() == null || index < 0 || index >= model.getEventList().size()) {
            return;
        }
        KpiBreakdownViewModel.Event event = model.getEventList().get(index);
        // Example: a day value of 12.5 against 10 gives +2.5. Only a change of zero or more gets
        // an explicit plus; a negative one keeps the sign of its formatted number.
        float change = event.getDayValue() - event.getLastWeekValue();
        tooltipTitle.setText(getContext().getString(R.string.kpi_breakdown_tooltip,
                HPLocaleUtils.getDecimalString(event.getDayValue(), true, 1),
                (change >= 0 ? "+" : "") + HPLocaleUtils.getDecimalString(change, true, 1)));
        tooltipDate.setText(HPDateUtils.formatDate(event.getDate(), DATE_FORMAT));
        tooltipLayout.setVisibility(VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is null when bindViews never ran.
        if (webView != null) {
            webView.destroy();
        }
    }

    private class WebViewJavaScriptInterface {

        @JavascriptInterface
        public void tooltipChanged(int index) {
            // Bridge methods are called on a WebView background thread, not the UI thread, so the
            // tooltip update is posted to the activity. With a context that is not an Activity the
            // touch is ignored.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).runOnUiThread(() -> updateTooltip(index));
            }
        }
    }
}
