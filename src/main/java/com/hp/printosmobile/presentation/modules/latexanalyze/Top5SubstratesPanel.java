/*
 * Shows a pie chart of substrate usage inside a panel by filling an HTML template from the app's
 * assets and loading it into a WebView. Data arrives through onGettingTop5SubstratesData. It waits
 * for a layout pass so the WebView width is known, then displayGraph fills the placeholders for
 * series, locale and legend and loads the page. A null or empty map switches the panel to its
 * empty card through onError and the isError flag that isValidViewModel reads. The page calls back
 * into the nested JavaScript interface when its tooltip changes, which sends a rate-limited
 * analytics event. Sharing captures the panel content as a bitmap and hands it to the share flow
 * with a caption.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.Unit;
import com.hp.printosmobile.presentation.modules.today.WebViewCustomeTouchListener;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ShareUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class Top5SubstratesPanel extends PrintOSPanelView {

    private static final String TAG = Top5SubstratesPanel.class.getSimpleName();
    /**
     * Global name under which the interface object is exposed to the page's scripts.
     */
    private static final String WEB_VIEW_INTERFACE_NAME = "lfpropie";
    private static final String HTML_TOP_5_SUBSTRATES_FILE_NAME = "lfpro_pie_chart.html";

    /**
     * Subtracted, in dp, from the WebView width to get the legend width written into the template.
     */
    private static final int WEB_VIEW_PADDING = 30;

    @BindView(R.id.panel_content)
    View top5SubstratesPanelContent;
    @BindView(R.id.lfpro_web_view)
    WebView top5SubstratesWebView;
    @BindView(R.id.tooltip_layout)
    LinearLayout tooltipLayout;
    @BindView(R.id.tv_legend)
    TextView tvLegend;

    /**
     * Placeholder tokens in the HTML template; each is filled with String.replace, so every
     * occurrence of a token is substituted.
     */
    private static final String SERIES_KEY = "@SERIES@";
    private static final String LEGEND_LAYOUT = "@LEGENDLAYOUT@";
    private static final String LEGEND_ALIGN = "@LEGENDALIGN@";
    private static final String LEGEND_VERTICAL_ALIGN = "@LEGENDVERTICALALIGN@";
    private static final String LEGEND_WIDTH = "@LEGENDWIDTH@";
    private static final String LOCALE_KEY = "@LOCALE@";
    /**
     * One JavaScript object literal per substrate, each ending in a comma; the string arguments
     * sit inside single quotes, so callers pass them through escapeJsString first.
     */
    private static final String SERIES_ITEM = "{name: '%1$s', y: %2$s,tooltipData: '%3$s',tag: '%4$s'},";
    /**
     * Tooltip HTML: the substrate type as heading, a rule, then the label and the value line.
     */
    private static final String TOOLTIP_FORMAT = "<div><span font-weight: bold \">%1$s<br></div>" +
            "<hr><div>%2$s<br><b>%3$s</div>";

    /**
     * Set when there is no data to draw; isValidViewModel returns its negation.
     */
    private boolean isError;
    /**
     * Elapsed-realtime of the last tooltip analytics event, used to send at most one event per
     * five seconds.
     */
    private long lastAnalyticsEventSentTime;

    public Top5SubstratesPanel(Context context) {
        super(context);
    }

    public Top5SubstratesPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Top5SubstratesPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableStringBuilder(getContext().getString(R.string.latex_analyze_top_5_Substrates_graph_title));
    }

    @Override
    protected boolean hasSharingButton() {
        // The panel always offers sharing, whatever the base class returns.
        super.hasSharingButton();
        return true;
    }

    @Override
    public void setShareButtonVisibility(Boolean isSharingVisible) {
        if (shareButton != null) {
            shareButton.setVisibility(isSharingVisible ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onShareClicked() {
        super.onShareClicked();
        performSharing();
    }

    private void performSharing() {
        // The button stays locked for the whole flow; each path below unlocks it, either inside
        // the share-body callback or at once when no screenshot was taken.
        lockShareButton(true);

        // The content gets an opaque background only for the capture, and is set back to
        // transparent right after, so the on-screen panel looks unchanged.
        top5SubstratesPanelContent.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.panel_view_bg_color, null));
        Bitmap bitmap = FileUtils.getScreenShot(top5SubstratesPanelContent);
        top5SubstratesPanelContent.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));

        if (bitmap != null) {
            Uri uri = FileUtils.store(getContext(), bitmap, "PrintOS");
            // The share body is built asynchronously; the screenshot and caption go to the share
            // sheet only when the body string s arrives, and only then is the button unlocked.
            DeepLinkUtils.getShareBody(getContext(), 11, getPanelTag(), false, null,false, s -> {
                this.onScreenshotCreated(uri, getContext().getString(R.string.share_caption_title_latex_analyze_graphs, LFProAnalyzeFragment.AnalyzeGraphsEnum.TOP_5_SUBSTRATES.getGraphTitle()), s);
                lockShareButton(false);
            });
        } else {
            lockShareButton(false);
        }
    }

    public void onScreenshotCreated(Uri uri, String title, String description) {
        // Casts the context to Activity, so the panel must be hosted with an Activity context.
        ShareUtils.onScreenshotCreated((Activity) getContext(), uri, title, description, null);
    }

    @Override
    public String getPanelTag() {
        return LFProAnalyzeFragment.AnalyzeGraphsEnum.TOP_5_SUBSTRATES.getPanelTag();
    }

    @Override
    public void bindViews() {
        // Fields must be bound before initView uses them, or every view reference there would be
        // null.
        ButterKnife.bind(this, getView());
        initView();
    }

    private void initView() {
        // Consuming long clicks keeps the WebView from starting text selection or showing a
        // context menu.
        top5SubstratesWebView.setOnLongClickListener(view -> true);
        top5SubstratesWebView.setLongClickable(false);
        top5SubstratesWebView.setOnTouchListener(new WebViewCustomeTouchListener(getContext()));
        // Registered here, before displayGraph loads any page, so the page's scripts can reach the
        // interface.
        top5SubstratesWebView.addJavascriptInterface(new WebViewJavaScriptInterface(), WEB_VIEW_INTERFACE_NAME);
        // Tooltip and legend views start hidden, and this class does not show them again.
        tooltipLayout.setVisibility(GONE);
        tvLegend.setVisibility(GONE);
        setShareButtonVisibility(true);
    }

    @Override
    public void updateViewModel(Object viewModel) {
        // Do nothing - it is handled in onGettingTop5SubstratesData
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        setTitle(getTitleSpannable());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (top5SubstratesWebView != null) {
            // Releases the WebView's resources; the null check covers a panel whose views were
            // never bound.
            top5SubstratesWebView.destroy();
        }
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    @Override
    public boolean showEmptyCard(boolean show) {
        // Ignores the argument and always asks the base class to show the empty card.
        return super.showEmptyCard(true);
    }

    @Override
    protected boolean isValidViewModel() {
        return !isError;
    }

    @Override
    public int getContentView() {
        return R.layout.lfpro_analytics_graph_content;
    }

    /**
     * Drawing waits for a global layout pass so the WebView has a measured width; the listener
     * removes itself first, so later layout passes do not redraw the graph.
     */
    public void onGettingTop5SubstratesData(HashMap<String, Top5SubstratesModel> top5SubstrateModelHashMap) {
        top5SubstratesWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // If pxToDp yields 360 for the current width, the legend width is 360 − 30 = 330.
                int legendWidth = HPUIUtils.pxToDp(PrintOSApplication.getAppContext(), top5SubstratesWebView.getWidth()) - WEB_VIEW_PADDING;
                top5SubstratesWebView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Top5SubstratesPanel.this.displayGraph(getContext(), top5SubstratesWebView, top5SubstrateModelHashMap, legendWidth);
            }
        });
    }

    private void displayGraph(Context context, WebView webView, HashMap<String, Top5SubstratesModel> top5SubstrateModelHashMap, int legendWidth) {
        // A null or empty map shows the empty card instead of a graph.
        if (top5SubstrateModelHashMap != null && !top5SubstrateModelHashMap.isEmpty()) {
            // Clears an earlier error so isValidViewModel accepts the panel again.
            isError = false;
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Remote debugging of web contents follows the app's debuggable flag; this setting is
            // process-wide and affects every WebView in the app.
            WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            try {
                // Language from preferences, falling back to the default-language string; it fills
                // the locale placeholder.
                String locale = PrintOSPreferences.getInstance(context).getLanguage(context.getString(R.string.default_language));
                String formattedData = FileUtils.loadAssestFile(context, HTML_TOP_5_SUBSTRATES_FILE_NAME);
                formattedData = setLfProTop5SubstratesData(context, formattedData, top5SubstrateModelHashMap);
                // The legend is fixed to a vertical layout centered at the bottom, with its width
                // taken from the measured WebView.
                webView.loadDataWithBaseURL("", formattedData != null ? formattedData.replace(LOCALE_KEY, locale).
                        replace(LEGEND_LAYOUT, "vertical").
                        replace(LEGEND_ALIGN, "center").
                        replace(LEGEND_VERTICAL_ALIGN, "bottom").
                        replace(LEGEND_WIDTH, String.valueOf(legendWidth)) :
                        formattedData, "text/html", "utf-8", "");
            } catch (IOException e) {
                // A failed asset read is only logged; no graph is shown and isError stays false,
                // so the empty card does not appear either.
                Log.d(TAG, "error display top 5 substrates graph" + e);
            }
        } else {
            onError();
        }
    }

    /**
     * Builds the series text from the models in descending percentage order and puts it in place
     * of the series placeholder.
     */
    private String setLfProTop5SubstratesData(Context context, String formattedHtml, HashMap<String, Top5SubstratesModel> top5SubstrateModelHashMap) {
        String formattedData = formattedHtml;
        //Sort top5SubstrateModels by Percentage
        LinkedList<Map.Entry<String, Top5SubstratesModel>> list =
                new LinkedList<>(top5SubstrateModelHashMap.entrySet());
        // Sorts by percentage, highest first; equal percentages compare as 0, and List.sort is
        // stable, so ties keep the map's iteration order.
        list.sort((entry1, entry2) -> {
            if (entry1.getValue().getPercentage() < entry2.getValue().getPercentage()) {
                return 1;
            } else if (entry2.getValue().getPercentage() < entry1.getValue().getPercentage()) {
                return -1;
            }
            return 0;
        });

        StringBuilder top5SubstratesSerieBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i).getKey();
            // Looks the model up again by key instead of using the entry value; a null model is
            // skipped and adds no slice.
            Top5SubstratesModel top5SubstratesModel = top5SubstrateModelHashMap.get(key);
            if (top5SubstratesModel != null) {
                // Total area for the period, formatted with two decimals in the user's unit
                // system.
                String totalTotalSqm = Unit.SQM.getUnitTextWithValue(getContext(),
                        PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUnitSystem(),
                        Unit.UnitStyle.VALUE,
                        HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(top5SubstratesModel.getTotalForPeriod(), true));
                // The type is HTML-encoded once and then JS-escaped when placed in the series;
                // String.valueOf turns a null type into the text null.
                String typeHtml = TextUtils.htmlEncode(String.valueOf(top5SubstratesModel.getType()));
                // The value line is the formatted total followed by the two-decimal percentage and
                // a percent sign in parentheses, and the whole line is HTML-encoded.
                String toolTipData = String.format(TOOLTIP_FORMAT, typeHtml
                        , TextUtils.htmlEncode(context.getString(R.string.lfpro_state_distribution_tooltip_total_sqm_spent))
                        , TextUtils.htmlEncode(totalTotalSqm
                                + " (" + HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(top5SubstratesModel.getPercentage(), true) + "%)"));
                // y takes the raw percentage, so slice sizes are relative to these numbers; the
                // key travels along as the tag.
                top5SubstratesSerieBuilder.append(String.format(SERIES_ITEM, escapeJsString(typeHtml), top5SubstratesModel.getPercentage(),
                        escapeJsString(toolTipData), escapeJsString(key)));
            }
        }

        // If no model was usable, the placeholder becomes an empty string.
        formattedData = formattedData.replace(SERIES_KEY, top5SubstratesSerieBuilder.toString());
        return formattedData;
    }

    /**
     * Escapes text for a single-quoted JavaScript literal. It escapes backslashes, both quote
     * kinds and CR/LF. Angle brackets become unicode escapes so no markup can appear in the page
     * source. U+2028 and U+2029 are escaped so they cannot end the literal. For example, it's
     * becomes it\'s, and a null value becomes the text null.
     */
    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': builder.append("\\\\"); break;
                case '\'': builder.append("\\'"); break;
                case '"': builder.append("\\\""); break;
                case '\n': builder.append("\\n"); break;
                case '\r': builder.append("\\r"); break;
                case '<': builder.append("\\u003C"); break;
                case '>': builder.append("\\u003E"); break;
                case '\u2028': builder.append("\\u2028"); break;
                case '\u2029': builder.append("\\u2029"); break;
                default: builder.append(c);
            }
        }
        return builder.toString();
    }

    public void onError() {
        // Marks the model invalid before showing the empty card.
        isError = true;
        showEmptyCard(true);
    }

    /**
     * Page scripts call these methods on a WebView background thread, not on the UI thread.
     */
    private class WebViewJavaScriptInterface {

        @JavascriptInterface
        public void tooltipChanged() {
            // The work is posted to the UI thread, so lastAnalyticsEventSentTime is read and
            // written on one thread; with a non-Activity context the call does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).runOnUiThread(() -> {
                    long currentTime = SystemClock.elapsedRealtime();
                    // With the last event at 10000 ms, a call at 15000 ms is skipped (a gap of
                    // exactly 5000 is not enough) and a call at 15001 ms is sent.
                    if (currentTime - lastAnalyticsEventSentTime > 5_000) {
                        Analytics.sendEvent(String.format("%s tooltip triggered",
                                LFProAnalyzeFragment.AnalyzeGraphsEnum.TOP_5_SUBSTRATES.getAnalyticsKey()));
                        lastAnalyticsEventSentTime = currentTime;
                    }
                });
            }
        }
    }
}
