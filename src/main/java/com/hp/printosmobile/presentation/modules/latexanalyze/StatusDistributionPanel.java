/*
 * Shows each device state's share of time as a chart drawn by script in a WebView panel, and lets
 * the user share a screenshot of the panel. bindViews binds the child views through ButterKnife,
 * then initView sets up the WebView and its JavaScript bridge, so it must run before any data
 * arrives. onGettingStatusDistributionData hands the state map to displayGraph, which loads an
 * HTML asset, fills its placeholders with a JavaScript series list and legend settings, and loads
 * the result. Null or empty data goes to onError instead, which flags the panel invalid and shows
 * the empty card. The page calls back through the bridge, whose tooltip callback sends a
 * rate-limited analytics event.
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
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.PrinterState;
import com.hp.printosmobile.presentation.modules.today.WebViewCustomeTouchListener;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ShareUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class StatusDistributionPanel extends PrintOSPanelView {
    /**
     * Asset whose text displayGraph and setStatusDistributionData edit by plain string replacement
     * of the placeholder tokens below.
     */
    private static final String HTML_STATUS_DISTRIBUTION_FILE_NAME = "lfpro_pie_chart.html";

    /**
     * Name under which the bridge object is exposed to page script, so the page must call its
     * methods on exactly this name.
     */
    private static final String WEB_VIEW_INTERFACE_NAME = "lfpropie";
    /**
     * One JavaScript object literal per state; text values sit inside single-quoted strings, and
     * each item ends with a comma so items can simply be concatenated.
     */
    private static final String SERIES_ITEM = "{name: '%1$s', y: %2$s,color: '%3$s',tooltipData: '%4$s',tag: '%5$s'},";
    /**
     * Tooltip HTML: the state name in bold in the state's color, a rule, then the detail label and
     * the time.
     */
    private static final String TOOLTIP_FORMAT = "<div><span style=\"color:%1$s; font-weight: bold \">%2$s<br></div>" +
            "<hr><div>%3$s<br><b>%4$s</div>";
    /**
     * Tokens in the page text that displayGraph swaps for fixed legend settings, the language and
     * a computed width.
     */
    private static final String LEGEND_LAYOUT = "@LEGENDLAYOUT@";
    private static final String LEGEND_VERTICAL_ALIGN = "@LEGENDVERTICALALIGN@";
    private static final String LEGEND_ALIGN = "@LEGENDALIGN@";
    private static final String LEGEND_WIDTH = "@LEGENDWIDTH@";
    private static final String LOCALE_KEY = "@LOCALE@";
    private static final String SERIES_KEY = "@SERIES@";
    @BindView(R.id.lfpro_web_view)
    WebView statusDistributionWebView;
    @BindView(R.id.panel_content)
    View statusDistributionPanelContent;
    @BindView(R.id.tv_legend)
    TextView tvLegend;
    @BindView(R.id.tooltip_layout)
    LinearLayout tooltipLayout;
    /**
     * elapsedRealtime, in milliseconds, of the last tooltip analytics event; starts at 0.
     */
    private long lastAnalyticsEventSentTime;
    /**
     * Set by onError; nothing shown resets it, so after one error isValidViewModel reports false.
     */
    private boolean isError;

    public StatusDistributionPanel(Context context) {
        super(context);
    }

    public StatusDistributionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusDistributionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableStringBuilder(getContext().getString(R.string.latex_analyze_status_distribution_graph_title));
    }

    /**
     * @return True if this view has sharing button, else return false
     */
    @Override
    protected boolean hasSharingButton() {
        super.hasSharingButton();
        return true;
    }

    @Override
    public void setShareButtonVisibility(Boolean visible) {
        // Does nothing while the base class's shareButton is null; false uses GONE so the button
        // takes no layout space.
        if (shareButton != null) {
            shareButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }


    @Override
    protected void onShareClicked() {
        super.onShareClicked();
        performSharing();
    }


    /**
     * Take a screenshot of the panel and share it
     */
    private void performSharing() {
        // Locked so repeated taps don't start a second capture; both branches below unlock it, at
        // once when no bitmap was made, otherwise in the share body callback.
        lockShareButton(true);
        // The background is opaque only during the capture so the bitmap has no transparent areas,
        // then set back to transparent.
        statusDistributionPanelContent.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.panel_view_bg_color, null));

        Bitmap bitmap = FileUtils.getScreenShot(statusDistributionPanelContent);

        statusDistributionPanelContent.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));

        if (bitmap != null) {
            Uri fileUri = FileUtils.store(getContext(), bitmap, "PrintOS");

            //Get the body text to share with the screenshot
            DeepLinkUtils.getShareBody(getContext(), 11, getPanelTag(), false, null, false, shareBody -> {
                onScreenshotCreated(fileUri, getContext().getString(R.string.share_caption_title_latex_analyze_graphs, LFProAnalyzeFragment.AnalyzeGraphsEnum.STATUS_DISTRIBUTION.getGraphTitle()), shareBody);
                lockShareButton(false);
            });
        } else {
            lockShareButton(false);
        }
    }

    /**
     * Casts the context to Activity, so the panel must be hosted by an Activity context or this
     * throws ClassCastException.
     */
    public void onScreenshotCreated(Uri fileUri, String caption, String shareBody) {
        ShareUtils.onScreenshotCreated((Activity) getContext(), fileUri, caption, shareBody, null);
    }

    @Override
    public String getPanelTag() {
        return LFProAnalyzeFragment.AnalyzeGraphsEnum.STATUS_DISTRIBUTION.getPanelTag();
    }

    @Override
    public void bindViews() {
        // Fields must be bound before initView uses them; the reverse order would hit null views.
        ButterKnife.bind(this, getView());
        initView();
    }

    private void initView() {
        // Long presses are consumed and long click disabled so the WebView's default long-press
        // handling doesn't run.
        statusDistributionWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                return true;
            }
        });
        statusDistributionWebView.setLongClickable(false);
        statusDistributionWebView.setOnTouchListener(new WebViewCustomeTouchListener(getContext()));

        // Registered before displayGraph loads any page, so the bridge is available to the loaded
        // script.
        statusDistributionWebView.addJavascriptInterface(
                new WebViewJavaScriptInterface(), WEB_VIEW_INTERFACE_NAME);

        tooltipLayout.setVisibility(GONE);
        tvLegend.setVisibility(GONE);
        setShareButtonVisibility(true);
    }

    @Override
    public int getContentView() {
        return R.layout.lfpro_analytics_graph_content;
    }

    @Override
    public void updateViewModel(Object viewModel) {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        setTitle(getTitleSpannable());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when bindViews never ran or bindings were cleared; destroy releases the WebView's
        // resources.
        if(statusDistributionWebView != null) {
            statusDistributionWebView.destroy();
        }
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    @Override
    public boolean showEmptyCard(boolean show) {
        return super.showEmptyCard(show);
    }

    @Override
    protected boolean isValidViewModel() {
        return !isError;
    }

    /**
     * Entry point for data: a map from device-state key to that state's distribution values.
     */
    public void onGettingStatusDistributionData(HashMap<String, StatusDistributionModel> data) {
        displayGraph(getContext(), statusDistributionWebView, data);
    }

    private void displayGraph(Context context, WebView webView, HashMap<String, StatusDistributionModel> data) {
        // Null or empty data sets the error flag and shows the empty card instead of a chart.
        if (data == null || data.isEmpty()) {
            onError();
            return;
        }
        WebSettings ws = webView.getSettings();
        // JavaScript is required for the chart script and the bridge; DOM storage lets the page
        // use local storage.
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        //render the web view with a software layer
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

        // Remote debugging of the WebView's contents is enabled only when the app is marked
        // debuggable.
        WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // An IOException while reading the asset is swallowed, so nothing is loaded and the error
        // flag is left as it was.
        try {
            // Saved language, falling back to the default_language string, replaces LOCALE_KEY.
            String language = PrintOSPreferences.getInstance(context).getLanguage(context.getString(R.string.default_language));
            String htmlData = setStatusDistributionData(context, FileUtils.loadAssestFile(context, HTML_STATUS_DISTRIBUTION_FILE_NAME), data);
            // Legend width is a third of the WebView width after pxToDp, by integer division: 361
            // gives 120. Before layout, getWidth is 0, and so is the width.
            int legendWidth = HPUIUtils.pxToDp(context, webView.getWidth()) / 3;
            String htmlDataAfterReplacement = null;
            if (htmlData != null) {
                // Placeholders are replaced only when htmlData is non-null.
                htmlDataAfterReplacement = htmlData.replace(LOCALE_KEY, language)
                        .replace(LEGEND_LAYOUT, "vertical")
                        .replace(LEGEND_ALIGN, "left")
                        .replace(LEGEND_VERTICAL_ALIGN, "middle")
                        .replace(LEGEND_WIDTH, String.valueOf(legendWidth));
            }
            webView.loadDataWithBaseURL("", htmlDataAfterReplacement != null ? htmlDataAfterReplacement : htmlData, "text/html", "utf-8", "");
        } catch (IOException ignored) {
        }
    }

    /**
     * Builds the series text and puts it in place of SERIES_KEY, returning the page text with only
     * that token replaced.
     */
    private String setStatusDistributionData(Context context, String htmlFileData, HashMap<String, StatusDistributionModel> statusData) {


        String seriesData = "";

        // Entries are copied to a list because a HashMap has no order to sort.
        List<Map.Entry<String, StatusDistributionModel>> list = new LinkedList<>(statusData.entrySet());

        // sort by percentage, largest first
        Collections.sort(list, new Comparator<Map.Entry<String, StatusDistributionModel>>() {
            @Override
            public int compare(Map.Entry<String, StatusDistributionModel> o1, Map.Entry<String, StatusDistributionModel> o2) {
                // Descending comparator: a smaller o1 returns 1, so 60.0 sorts before 25.0. Equal
                // percentages give 0, and since Collections.sort is stable they keep the map's
                // iteration order.
                if (o1.getValue().getPercentage() < o2.getValue().getPercentage())
                    return 1;
                else if (o2.getValue().getPercentage() < o1.getValue().getPercentage())
                    return -1;
                else
                    return 0;
            }
        });

        for (int i = 0; i < list.size(); i++) {
            String state = list.get(i).getKey();

            // Same value as the entry's, looked up again by key.
            StatusDistributionModel statusDistribution = statusData.get(state);

            // When getEnum returns null, the color stays empty and the entry adds nothing to the
            // series.
            PrinterState.PrintBeatDeviceStateDistribution productionStatus = PrinterState.PrintBeatDeviceStateDistribution.getEnum(state);

            String color = "";

            if(productionStatus != null) {
                // getColor yields ARGB; masking with 0xffffff drops alpha and %06x pads to six hex
                // digits, so 0xFF00A0E0 becomes "#00a0e0" and 0xFF0000FF becomes "#0000ff".
                color = String.format("#%06x", ContextCompat.getColor(context, productionStatus.getStateColorV2()) & 0xffffff);
            }

            String tooltipData = null;

            if(statusDistribution != null) {
                String tooltipDetail = context.getString(R.string.state_distribution_tooltip_total_time_spent);

                // The period total is treated as hours and formatted for the locale.
                String time = HPLocaleUtils.getLocalizedTimeString(
                        context, statusDistribution.getTotalForPeriod(), TimeUnit.HOURS, true);

                // Single quotes in each text piece are escaped because the tooltip ends up inside
                // a single-quoted string in SERIES_ITEM.
                tooltipData = String.format(TOOLTIP_FORMAT, color,
                                            (productionStatus != null ? context.getString(productionStatus.getPressStateResourceId()) : "").replace("'", "\\'"),
                                            tooltipDetail.replace("'", "\\'"), time.replace("'", "\\'"));
            }
            // Only states with both an enum value and a model add an item; y is the raw percentage
            // and tag carries the original state key.
            seriesData += (productionStatus != null && statusDistribution != null) ? String.format(SERIES_ITEM,
                                                                                                   context.getString(productionStatus.getPressStateResourceId()).replace("'", "\\'"),
                                                                                                   statusDistribution.getPercentage(),
                                                                                                   color,
                                                                                                   tooltipData,
                                                                                                   state): "";
        }
        // If every entry was dropped, the token is replaced with an empty string.
        return htmlFileData.replace(SERIES_KEY, seriesData);
    }

    public void onError() {
        // The flag is set before showEmptyCard so isValidViewModel already reports false.
        isError = true;
        showEmptyCard(true);
    }

    private class WebViewJavaScriptInterface {

        public WebViewJavaScriptInterface() {
        }

        @JavascriptInterface
        public void tooltipChanged() {
            // Tooltip events are ignored unless the panel is hosted directly by an Activity.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).runOnUiThread(() -> {
                    long currentTime = SystemClock.elapsedRealtime();
                    // At most one event per 5000 ms: a tooltip at 12000 after one sent at 9000
                    // (3000 apart) is skipped, while one at 15000 is sent and resets the clock.
                    // The check and update run only on the UI thread.
                    if (currentTime - lastAnalyticsEventSentTime > 5000) {
                        Analytics.sendEvent(String.format("%s tooltip triggered", LFProAnalyzeFragment.AnalyzeGraphsEnum.STATUS_DISTRIBUTION.getAnalyticsKey()));
                        lastAnalyticsEventSentTime = currentTime;
                    }
                });
            }
        }

        @JavascriptInterface
        public void legendChanged(String tag) {
            ((Activity) getContext()).runOnUiThread(() -> TextUtils.isEmpty(tag));
        }
    }
}
