package com.hp.printosmobile.presentation.modules.analyticsportal;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.today.WebViewCustomeTouchListener;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPMathUtils;
import com.hp.printosmobile.utils.ShareUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.util.List;

/**
 * Panel showing daily active users as a column chart rendered in a WebView from an HTML asset,
 * with a tooltip header and legend filled in from JavaScript callbacks. Supports sharing as a
 * screenshot.
 */
public class MobileAppDAUPanel extends PrintOSPanelView implements SharableObject {
    private static final String TAG = MobileAppDAUPanel.class.getSimpleName();
    private static final String GRAPH_DAU_HTML_FILE_NAME = "daily_active_users_blueprint.html";
    private static final String XAXIS_KEY_KEY = "@XAXISVALUES@";
    private static final String Y_AXIS_EXTRA_KEY = "@YAXISEXTRA@";
    private static final String CHART_TYPE_KEY = "@CHARTTYPE@";
    private static final String SERIES_COLOR_KEY = "@SERIESCOLOR@";
    private static final String HOVER_COLOR_KEY = "@HOVERCOLOR@";
    private static final String VALUES_LABEL_KEY = "@VALUESLABELKEY@";
    private static final String VALUES_DIVIDER_KEY = "@VALUESDIVIDERKEY@";
    private static final String LOCALE_KEY = "@LOCALE@";
    private static final String TOOLTIP_HEADER_KEY = "@TOOLTIPHEADERDIV@";
    private static final String SERIES_KEY = "@SERIES@";
    private static final String SERIES_NAME = "@SERIES_NAME@";
    /**
     * One chart point. For index 0 and value 12.0 this yields "{x: 0,      y: 12.0,\n
     * tooltipdate: '<formatted date>'}"; the date sits inside single quotes, so it must contain no
     * single quote.
     */
    private static final String DATA_ENTRY_ITEM_FORMAT = "{x: %1$s,      " +
            "y: %2$s,\n      " +
            "tooltipdate: '%3$s'}";
    private static final String TICK_AMOUNT_HTML_TAG = "tickAmount: %d,\n";
    /**
     * Filled with a double through %s, so 1234.0 becomes "max: 1234.0,\n".
     */
    private static final String MAX_VALUE_HTML_TAG = "max: %s,\n";
    /**
     * The page's JavaScript reaches WebViewJavaScriptInterface through a global object with this
     * name.
     */
    private static final String WEB_VIEW_INTERFACE_NAME = "dau";
    /**
     * Percent signs are doubled because this text goes through String.format; "95%%" comes out as
     * "95%". The %s fills the breakdown_values div.
     */
    private static final String HEADER_TOOLTIP = "<div id=\"tooltip\" style=\"width: 95%%;margin: 10px auto\">\n" +
            "        <div>\n" +
            "        <span id=\"tooltip_value\" style=\"font-size: 110%%\">\n" +
            "          </br>\n" +
            "        </span>\n" +
            "        <span id=\"tooltip_change\">\n" +
            "        </span>\n" +
            "        </div>\n" +
            "        <div>\n" +
            "        </div>\n" +
            "\n" +
            "        <div id=breakdown_values>%s</div>\n" +
            "        <div id=\"tooltip_date\"></br></div>\n" +
            "        <div style=\"height: 10px\"></div>\n" +
            "    </div>";
    /**
     * Together these decide isValidViewModel() and which empty-card text is shown.
     */
    private boolean isEmpty;
    private boolean isError;

    @BindView(R.id.dau_web_view)
    WebView dauWebView;
    @BindView(R.id.tooltip_title)
    TextView tooltipTitle;
    @BindView(R.id.tooltip_date)
    TextView tooltipDate;
    @BindView(R.id.tv_legend)
    TextView tvLegend;
    @BindView(R.id.panel_content)
    View dauPanelContent;

    public MobileAppDAUPanel(Context context) {
        super(context);
    }

    public MobileAppDAUPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MobileAppDAUPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getContentView() {
        return R.layout.mobile_app_dau_panel;
    }

    @Override
    public String getShareAction() {
        return "DAU/MAU Metrics";
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, getView());
        initView();
    }

    /**
     * initialize the view components to the desired default parameters
     */
    private void initView() {
        // disable long click on WebView
        dauWebView.setOnLongClickListener(v -> true);
        // The listener above returns true, which consumes every long press. Along with this flag,
        // no selection or context menu opens on the chart.
        dauWebView.setLongClickable(false);
        dauWebView.setOnTouchListener(new WebViewCustomeTouchListener(getContext()));
        // Only public methods annotated with @JavascriptInterface on this object are callable from
        // the page.
        dauWebView.addJavascriptInterface(new WebViewJavaScriptInterface(), WEB_VIEW_INTERFACE_NAME);
        setShareButtonVisibility(true);
    }

    @Override
    public void updateViewModel(Object viewModel) {
    }

    /**
     * this is called if the data for the DAU panel is received
     *
     * @param analyticsPortalViewModel null if there is no data to display
     */
    public void onGettingDAUData(AnalyticsPortalViewModel analyticsPortalViewModel) {
        // Reset before drawing; displayGraph sets it back to true if either list is null or empty.
        if (analyticsPortalViewModel != null) {
            isEmpty = false;
            displayGraph(getContext(), analyticsPortalViewModel.getData(), analyticsPortalViewModel.getCategories());
        } else {
            setEmptyState();
        }
    }

    /**
     * the graph is displayed from an asset file named "daily_active_users_blueprint" and the data is put into that html file
     *
     * @param context
     * @param graphData   the graph points
     * @param categoryKey the dates that the graph points mapp to
     */
    private void displayGraph(Context context, final List<Double> graphData, final List<String> categoryKey) {
        // Both lists must be non-null and non-empty, otherwise the empty card is shown instead of
        // the chart.
        if (graphData != null && !graphData.isEmpty() && categoryKey != null && !categoryKey.isEmpty()) {
            // configure the web view settings to render the css, html, and javascript correctly
            WebSettings webViewSettings = dauWebView.getSettings();
            webViewSettings.setJavaScriptEnabled(true);
            webViewSettings.setDomStorageEnabled(true);
            dauWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            // setDauData runs inside this try, so a categoryKey shorter than graphData throws here
            // and is only logged. The web view is then left unloaded.
            try {
                // get the selected language to pass it as the graph's locale
                PrintOSPreferences printOSPreferences = PrintOSPreferences.getInstance(context);

                // Data placeholders are filled first; the fixed locale, type, colour, name and
                // tooltip keys are replaced in that result below.
                String graphHtmlData = setDauData(context, FileUtils.loadAssestFile(context,
                        GRAPH_DAU_HTML_FILE_NAME), graphData, categoryKey);

                String local = printOSPreferences.getLanguage(context.getString(R.string.default_language));
                // "</br>" takes the place of the %s, leaving the breakdown_values div with just a
                // line break.
                String tooltipLayout = String.format(HEADER_TOOLTIP, "</br>");

                // fill in the missing asset keys in the html file
                graphHtmlData = graphHtmlData.replace(LOCALE_KEY, local)
                        .replace(CHART_TYPE_KEY, "column")
                        .replace(SERIES_COLOR_KEY, "#303F9F")
                        .replace(HOVER_COLOR_KEY, "#0096D6")
                        .replace(SERIES_NAME, "daily active users")
                        .replace(TOOLTIP_HEADER_KEY, tooltipLayout);

                // finally load the content into the web view
                dauWebView.loadDataWithBaseURL("", graphHtmlData, "text/html", "utf-8", "");

            } catch (Exception exception) {
                Log.d(TAG, "display graph error: " + exception.getMessage());
            }
        } else {
            setEmptyState();
        }
    }

    /**
     * All the data should be written into the asset file "daily_active_users_blueprint.html"
     * to be displayed properly
     *
     * @param context
     * @param dauGraphBlueprint the asset file content loaded in string format
     * @param data              the graph points
     * @param categories        the dates that the graph points cover
     * @return the complete graph html tags with the data filled in it properly
     */
    private String setDauData(Context context, String dauGraphBlueprint, final List<Double> data, List<String> categories) {
        double maxDAU = 0d;
        String seriesData = "";
        String xAxisKeys = "";
        double currentValue;

        // categories is read at the same index i, so it needs at least data.size() entries.
        for (int i = 0; i < data.size(); i++) {
            currentValue = data.get(i);
            // Negative values are drawn as 0.
            currentValue = Math.max(0, currentValue);

            // populate the datapoint in the required format
            seriesData = seriesData + String.format(DATA_ENTRY_ITEM_FORMAT,
                    i,
                    currentValue,
                    HPDateUtils.formatDate(HPDateUtils.parseDate(categories.get(i), "yyyy-MM-dd"), context.getString(R.string.date_range_different_year_with_day)));
            // Items are comma-joined with no trailing comma after the last one.
            seriesData = seriesData + (i == data.size() - 1 ? "" : ",");
            // populate the dates that the data points are mapped to
            xAxisKeys = xAxisKeys + "'" + HPDateUtils.formatDate(HPDateUtils.parseDate(categories.get(i), "yyyy-MM-dd"), context.getString(R.string.date_month_day)) + "'" + (i == data.size() - 1 ? "" : ",");
            // maxDAU starts at 0, so it stays 0 when every point is zero or negative.
            maxDAU = Math.max(maxDAU, data.get(i));
        }

        // I will customize the view a bit to handle the large units
        int divValue = HPMathUtils.get1000Power(maxDAU); // 0 means less than thousands, 1 means less than millions, etc.
        String valuesLabel = HPMathUtils.get1000PowerLabel(context, divValue);

        // the divider power is capped at 3
        int displayValue = Math.min(divValue, 3);

        // prepare the corresponding tags to be inserted in the HTML file
        String tickAmount = String.format(TICK_AMOUNT_HTML_TAG, 4);
        // The y axis is fixed at four ticks; with maxDAU 1234.0 the extra content is "max:
        // 1234.0,\ntickAmount: 4,\n".
        String maxDAUHTML = String.format(MAX_VALUE_HTML_TAG, maxDAU);

        // Append the max value, the tickAmount, and their HTML tags in the y-axis
        String yAxisExtraContent = maxDAUHTML + tickAmount;

        // fill in all the fields in the HTML legend
        dauGraphBlueprint = dauGraphBlueprint.replace(SERIES_KEY, seriesData)
                .replace(VALUES_LABEL_KEY, valuesLabel)
                .replace(VALUES_DIVIDER_KEY, String.valueOf(Math.pow(1000d, displayValue)))
                .replace(XAXIS_KEY_KEY, xAxisKeys)
                .replace(Y_AXIS_EXTRA_KEY, yAxisExtraContent);

        // return the finalized complete HTML tags for the daily active users graph
        return dauGraphBlueprint;
    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableStringBuilder(getContext().getString(R.string.analytics_portal_dau_panel_title));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        setTitle(getTitleSpannable());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null if bindViews never ran or after the binding was cleared.
        if (dauWebView != null) {
            dauWebView.destroy();
        }
    }

    /**
     * Receives the tooltip and legend callbacks from the graph's JavaScript
     */
    private class WebViewJavaScriptInterface {
        /**
         * WebView calls these methods on a background thread, so view updates are posted to the UI
         * thread.
         */
        @JavascriptInterface
        public void tooltipChanged(String xAxis, String yAxis) {
            // With a non-Activity context the callback is dropped and the views keep their
            // previous text.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).runOnUiThread(() -> {
                    tooltipDate.setText(xAxis);
                    // yAxis must be a numeric string; Double.parseDouble throws on anything else.
                    tooltipTitle.setText(PrintOSApplication.getAppContext().getString(R.string.analytics_portal_panel_dau_title, HPLocaleUtils.getDecimalString(Double.parseDouble(yAxis), true, 2)));
                });
            }
        }

        @JavascriptInterface
        public void graphLegend(String graphLegend) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).runOnUiThread(() -> {
                    // A null or empty legend leaves tvLegend unchanged, including its visibility.
                    if (!TextUtils.isEmpty(graphLegend)) {
                        SpannableStringUtils spannableStringUtils = new SpannableStringUtils(graphLegend);
                        spannableStringUtils.setSpannable(TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_REGULAR), (int) getResources().getDimension(R.dimen.legend_font), ResourcesCompat.getColor(getResources(), R.color.c62, null), 0, graphLegend.length());
                        tvLegend.setVisibility(View.VISIBLE);
                        tvLegend.setText(spannableStringUtils.getSpannableString());
                    }

                });
            }
        }
    }

    @Override
    protected boolean hasSharingButton() {
        // The superclass result is ignored; this panel always reports a share button.
        super.hasSharingButton();
        return true;
    }

    @Override
    protected void onShareClicked() {
        super.onShareClicked();
        performSharing();
    }

    private void performSharing() {
        // Blocks further share taps until the share body callback below unlocks it, or a failed
        // capture does.
        lockShareButton(true);

        // An opaque background is set only while capturing, so the screenshot has no transparent
        // areas. It goes back to transparent right after.
        dauPanelContent.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.panel_view_bg_color, null));
        // Hidden so the share button does not appear in the captured image.
        shareButton.setVisibility(View.GONE);
        final Bitmap screenshot = FileUtils.getScreenShot(this);
        shareButton.setVisibility(View.VISIBLE);
        dauPanelContent.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));
        if (screenshot != null) {
            final Uri uri = FileUtils.store(getContext(), screenshot, "PrintOS");
            DeepLinkUtils.getShareBody(getContext(), 14, getPanelTag(), false, null, false, shareBody -> {
                onScreenshotCreated(uri, getContext().getString(R.string.share_caption_title_daily_active_users), shareBody);
                lockShareButton(false);
            });
        } else {
            lockShareButton(false);
        }
    }

    public void onScreenshotCreated(Uri uri, String caption, String deepLinkBody) {
        // The panel's context must be an Activity, otherwise this cast throws ClassCastException.
        ShareUtils.onScreenshotCreated((Activity) getContext(), uri, caption, deepLinkBody, null);
    }

    @Override
    public String getPanelTag() {
        return AnalyticsPortalFragment.AnalyticsPortalGraphsEnum.DAU_PANEL.getPanelTag();
    }

    public String getPanelTitle() {
        return getContext().getString(R.string.analytics_portal_dau_panel_title);
    }

    @Override
    protected String getEmptyCardText() {
        // Error takes precedence over empty when choosing the empty-card text.
        return getContext().getString(isError ? R.string.error_something_went_wrong : R.string.no_information_to_display);
    }

    @Override
    protected boolean isValidViewModel() {
        // The view model is valid only while the panel is neither empty nor in error.
        return !isEmpty && !isError;
    }

    public void setErrorState(boolean error) {
        isError = error;
        // Passing false only clears the flag; it does not hide an empty card already shown.
        if (isError) {
            showEmptyCard(false);
        }
    }

    public void setEmptyState() {
        // Stays true until the next non-null model reaches onGettingDAUData.
        isEmpty = true;
        showEmptyCard(false);
    }
}
