/*
 * Draws a chart of production values per period inside a WebView panel, with a native tooltip and
 * legend driven by the page's JavaScript. Data arrives through onGettingPrintProductionData, which
 * stores the resolution and calls displayGraph. displayGraph loads an HTML asset, fills its @...@
 * placeholders through setPrintProductionData and a second replace chain, then loads the result.
 * The page calls back through the object registered as "lfpro", and those callbacks move to the UI
 * thread to update tooltipTitle, tooltipDate and tvLegend. getTitleSpannable fills unitSystem,
 * which is later written into the page, so the title must be built before a graph is shown.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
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
import com.hp.printosmobile.utils.HPMathUtils;
import com.hp.printosmobile.utils.ShareUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.io.IOException;
import java.util.Date;
import java.util.List;

public class PrintProductionPanel extends PrintOSPanelView {
    @BindView(R.id.panel_content)
    View printProductionPanelContent;

    @BindView(R.id.lfpro_web_view)
    WebView printProductionWebView;

    /**
     * Set by onError, which displayGraph also calls when it gets no data; isValidViewModel reports
     * its negation.
     */
    private boolean isError;
    private final static String GRAPH_PRINT_PRODUCTION_HTML_FILE_NAME = "lfpro_print_production.html";
    private static final String WEB_VIEW_INTERFACE_NAME = "lfpro";
    /**
     * Elapsed-realtime timestamp of the last tooltip analytics event, starting at 0. It limits
     * those events to one per 5 seconds.
     */
    private long lastAnalyticsEventSentTime;
    /**
     * Used both to space the x-axis ticks and as the y-axis tickAmount written into the page.
     */
    public static final int NUMBER_OF_TICK_POSITIONS = 4;

    /**
     * Produces the value, a space, then the unit text.
     */
    private static final String VALUE_UNIT_FORMAT = "%1$s %2$s";
    /**
     * Placeholders in the HTML asset. Each is swapped with String.replace, which replaces every
     * occurrence, either in displayGraph or in setPrintProductionData.
     */
    private static final String CHART_TYPE_KEY = "@CHARTTYPE@";
    private static final String SERIES_KEY = "@TODAYSERIES@";
    private static final String VALUES_LABEL_KEY = "@VALUESLABELKEY@";
    private static final String Y_AXIS_EXTRA_KEY = "@YAXISEXTRA@";
    private static final String LOCALE_KEY = "@LOCALE@";
    private static final String TOOLTIP_SQM_KEY = "@SQMLOCALIZED@";
    private static final String SERIES_COLOR_KEY = "@SERIESCOLOR@";
    private static final String HOVER_COLOR_KEY = "@HOVERCOLOR@";
    private static final String HAS_TOOLTIP_KEY = "@HASTOOLTIP@";
    private static final String TOOLTIP_HEADER_KEY = "@TOOLTIPHEADERDIV@";
    private static final String XAXIS_KEY_KEY = "@XAXISVALUES@";
    private static final String X_AXIS_FIRST_TICK_POSITION = "@FIRSTTICKPOSITION@";
    private static final String X_AXIS_SECOND_TICK_POSITION = "@SECONDTICKPOSITION@";
    private static final String X_AXIS_THIRD_TICK_POSITION = "@THIRDTICKPOSITION@";
    private static final String X_AXIS_FORTH_TICK_POSITION = "@FORTHTICKPOSITION@";
    private static final String VALUES_DIVIDER_KEY = "@VALUESDIVIDERKEY@";

    /**
     * Passed through String.format, so "%%" yields a literal "%" and the single %s receives the
     * breakdown content, which displayGraph sets to "</br>".
     */
    private static final String HEADER_TOOLTIP = "    <div id=\"tooltip\" style=\"width: 95%%;margin: 10px auto\">\n" +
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

    private static final String TITLE_UNIT_FORMAT = "(%s)";
    /**
     * One JavaScript object literal per bar: the x index, the numeric y, a display string with
     * unit, the change percent, whether the value rose, and the tooltip date. yWithUnit is in
     * double quotes; the other strings are in single quotes.
     */
    private static final String TODAY_DATA_ENTRY_ITEM_FORMAT = "{x: %1$s,"
            + "      y: %2$s,\n"
            + "      yWithUnit: \"%3$s\",\n"
            + "      change: '%4$s', \n"
            + "      isHigher: '%5$s',\n"
            + "      tooltipdate: '%6$s'}";

    /**
     * Together with MAX_VALUE_HTML_TAG, this forms the y-axis options inserted at
     * Y_AXIS_EXTRA_KEY.
     */
    private static final String TICK_AMOUNT_HTML_TAG = "tickAmount: %d,\n";
    private static final String MAX_VALUE_HTML_TAG = "max: %s,\n";
    /**
     * Localized unit text set by getTitleSpannable. It is written into the page as the tooltip
     * unit and after each bar value.
     */
    private String unitSystem;
    /**
     * Stored by onGettingPrintProductionData and read by setPrintProductionData through
     * LFProAnalyzeFragment.Resolution.from.
     */
    private String resolution;

    @BindView(R.id.tooltip_title)
    TextView tooltipTitle;
    @BindView(R.id.tooltip_date)
    TextView tooltipDate;
    @BindView(R.id.tooltip_layout)
    LinearLayout tooltipLayout;
    @BindView(R.id.tv_legend)
    TextView tvLegend;

    private class WebViewJavaScriptInterface {

        public WebViewJavaScriptInterface() {
        }

        @JavascriptInterface
        public void tooltipChanged(String date, String value, String change, String isHigher) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).runOnUiThread(() -> {
                    PrintProductionPanel.this.updateTooltipWithData(date, value, change, isHigher);

                    long currentTimestamp = SystemClock.elapsedRealtime();
                    // Throttles analytics. For example, callbacks at 1000 ms and 4000 ms send one
                    // event, and a callback at 7000 ms sends again because 7000 - 1000 > 5000.
                    if (currentTimestamp - lastAnalyticsEventSentTime > 5000) {

                        String eventName = String.format("%s tooltip triggered", LFProAnalyzeFragment.AnalyzeGraphsEnum.PRINT_PRODUCTION.getAnalyticsKey());
                        Analytics.sendEvent(eventName);
                        lastAnalyticsEventSentTime = currentTimestamp;
                    }
                });
            }
        }

        @JavascriptInterface
        public void graphLegend(String htmlFormattedString) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).runOnUiThread(() -> {
                    // An empty legend string leaves the current legend unchanged.
                    if (!TextUtils.isEmpty(htmlFormattedString)) {
                        updateLegend(htmlFormattedString);
                    }
                });
            }
        }
    }

    public PrintProductionPanel(Context context) {
        super(context);
    }

    public PrintProductionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrintProductionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindViews() {
        // Binding must come first, because initView dereferences the bound WebView.
        ButterKnife.bind(this, getView());
        initView();
    }

    private void initView() {
        // Consuming long clicks suppresses the WebView's text selection and context menu.
        printProductionWebView.setOnLongClickListener(v -> true);
        printProductionWebView.setLongClickable(false);
        printProductionWebView.setOnTouchListener(new WebViewCustomeTouchListener(getContext()));

        // Registered before any page loads, so the asset's script can reach it under the name
        // "lfpro".
        printProductionWebView.addJavascriptInterface(new WebViewJavaScriptInterface(), WEB_VIEW_INTERFACE_NAME);
        setShareButtonVisibility(true);
    }

    @Override
    protected boolean isValidViewModel() {
        return !isError;
    }

    @Override
    public Spannable getTitleSpannable() {
        // Side effect: stores the unit text in unitSystem, which displayGraph later writes into
        // the HTML.
        PrintOSPreferences preferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());
        unitSystem = Unit.SQM.getUnitText(PrintOSApplication.getAppContext(), preferences.getUnitSystem(), Unit.UnitStyle.DEFAULT);
        String unitText = String.format(TITLE_UNIT_FORMAT, unitSystem);
        String title = PrintOSApplication.getAppContext().getResources().getString(R.string.latex_analyze_print_production_graph_title, unitText);

        SpannableString spannableString = new SpannableString(title);
        // The smaller text size covers only the unit part. This relies on the formatted title
        // containing unitText, because indexOf returns -1 otherwise and setSpan rejects that
        // range.
        int startIndex = title.indexOf(unitText);
        spannableString.setSpan(new RelativeSizeSpan(0.8f), startIndex,
                startIndex + unitText.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    protected boolean hasSharingButton() {
        // The superclass result is ignored, so this panel reports a share button in every case.
        super.hasSharingButton();
        return true;
    }

    @Override
    protected void onShareClicked() {
        super.onShareClicked();
        performSharing();
    }

    private void performSharing() {
        // The share button stays locked until the share body callback unlocks it, or is unlocked
        // at once when no screenshot is taken, which blocks repeated taps.
        lockShareButton(true);
        // The background is made opaque only for the screenshot and reset to transparent right
        // after, so the captured bitmap has a solid fill.
        printProductionPanelContent.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.panel_view_bg_color, null));
        Bitmap bitmap = FileUtils.getScreenShot(printProductionPanelContent);
        printProductionPanelContent.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));

        if (bitmap != null) {
            Uri uri = FileUtils.store(getContext(), bitmap, "PrintOS");
            DeepLinkUtils.getShareBody(getContext(), 11, getPanelTag(), false, null, false,
                    (body) -> {
                        onScreenshotCreated(uri, getContext().getString(R.string.share_caption_title_latex_analyze_graphs, getPanelTitle()), body);
                        lockShareButton(false);
                    });

        } else {
            lockShareButton(false);
        }
    }

    /**
     * Casts the context to Activity, so the panel must be hosted by an Activity.
     */
    public void onScreenshotCreated(Uri bitmapUri, String title, String body) {
        ShareUtils.onScreenshotCreated((Activity) getContext(), bitmapUri, title, body, null);
    }

    @Override
    public String getPanelTag() {
        return LFProAnalyzeFragment.AnalyzeGraphsEnum.PRINT_PRODUCTION.getPanelTag();
    }

    public String getPanelTitle() {
        // Drops the last three characters of the graph title; a title shorter than three
        // characters makes substring throw.
        return LFProAnalyzeFragment.AnalyzeGraphsEnum.PRINT_PRODUCTION.getGraphTitle().substring(0, LFProAnalyzeFragment.AnalyzeGraphsEnum.PRINT_PRODUCTION.getGraphTitle().length() - 3);
    }

    @Override
    public boolean showEmptyCard(boolean forceEmptyCardVisibility) {
        // Ignores the argument and always forces the empty card to show.
        return super.showEmptyCard(true);
    }


    @Override
    public void setShareButtonVisibility(Boolean isVisible) {
        if (shareButton != null)
            shareButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * The resolution must be stored before displayGraph runs, because setPrintProductionData reads
     * it for date formats and tick layout.
     */
    public void onGettingPrintProductionData(List<PrintProductionEvent> data, String usedResolution) {
        this.resolution = usedResolution;
        displayGraph(getContext(), printProductionWebView, true, data);
    }

    public void onError() {
        isError = true;
        showEmptyCard(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Rebuilding the title also refreshes unitSystem from the current unit preference.
        setTitle(getTitleSpannable());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (printProductionWebView != null) {
            // The WebView is released after the superclass teardown.
            printProductionWebView.destroy();
        }
    }

    public void displayGraph(Context context, WebView webView, boolean tooltip, List<PrintProductionEvent> printProductionData) {
        // Null or empty data marks the panel invalid and shows the empty card instead of a chart.
        if (printProductionData == null || printProductionData.isEmpty()) {
            onError();
            return;
        }
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Remote debugging of the page is turned on only in debuggable builds.
        WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        try {
            PrintOSPreferences preferences = PrintOSPreferences.getInstance(context);
            String htmlFormat = FileUtils.loadAssestFile(context, GRAPH_PRINT_PRODUCTION_HTML_FILE_NAME);
            htmlFormat = setPrintProductionData(context, htmlFormat, printProductionData);
            String locale = preferences.getLanguage(context.getString(R.string.default_language));
            // With the tooltip on, the header block is inserted with "</br>" as its breakdown
            // content; otherwise only a line break is inserted.
            String htmlFormattedString = !tooltip ? "</br>" : String.format(HEADER_TOOLTIP, "</br>");

            // unitSystem must be non-null here, because String.replace throws NullPointerException
            // on a null replacement.
            htmlFormat = htmlFormat.replace(LOCALE_KEY, locale)
                    .replace(TOOLTIP_SQM_KEY, unitSystem)
                    .replace(CHART_TYPE_KEY, "column")
                    .replace(SERIES_COLOR_KEY, "#303F9F")
                    .replace(HOVER_COLOR_KEY, "#0096D6")
                    .replace(HAS_TOOLTIP_KEY, String.valueOf(tooltip))
                    .replace(TOOLTIP_HEADER_KEY, htmlFormattedString);

            // The filled page is loaded from a string with an empty base URL.
            webView.loadDataWithBaseURL("", htmlFormat, "text/html", "utf-8", "");

        } catch (IOException e) {
            // the graph is simply not shown when the asset can't be read
        }

    }


    private String setPrintProductionData(Context context, String htmlFormat, List<PrintProductionEvent> printProductionData) {

        String seriesAll = "";
        String xAxisValues = "";
        double printProductionMaxValue = 0;

        // Each bar compares an event with the one before it, so index 0 serves only as the
        // baseline. Thus n events give n - 1 bars, with x running from 0 to n - 2.
        for (int index = 0; index < printProductionData.size(); index++) {
            PrintProductionEvent todayEvent = printProductionData.get(index);
            if (index == 0) {
                continue;
            }
            PrintProductionEvent yesterdayEvent = printProductionData.get(index - 1);
            double change;
            // Change is relative to the previous event. For example, 200 then 250 gives (250 -
            // 200) / 200 = 0.25. A rise from 0 to any nonzero value counts as 1 (100%), and 0 to 0
            // counts as 0.
            if (yesterdayEvent.getValue() == 0) {
                if (todayEvent.getValue() == 0) {
                    change = 0;
                } else {
                    change = 1;
                }
            } else {
                change = (todayEvent.getValue() - yesterdayEvent.getValue()) / yesterdayEvent.getValue();
            }

            String tooltipDateFormat = LFProAnalyzeFragment.Resolution.from(resolution).getDateFormat();
            String xAxisDateFormat = LFProAnalyzeFragment.Resolution.from(resolution).getxAxisFormat();

            // Event dates must match this ISO pattern with milliseconds and zone offset.
            Date tooltipDate = HPDateUtils.parseDate(todayEvent.getDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            String dateWithYear = HPDateUtils.formatDate(tooltipDate, tooltipDateFormat);

            // At six-month resolution, the tooltip shows a week number with year instead of the
            // formatted date.
            if (LFProAnalyzeFragment.Resolution.from(resolution) == LFProAnalyzeFragment.Resolution.SIX_MONTHS) {
                dateWithYear = HPDateUtils.getWeekNumberWithYearString(tooltipDate, context.getString(R.string.latex_analyze_6_months_resolution));
            }

            // Negative values are drawn as 0. The maximum below uses the raw value, but because it
            // starts at 0, negatives never raise it.
            double todayEventValue = Math.max(0, todayEvent.getValue());
            // The change is written as an absolute percent with two decimals, for example 0.25
            // becomes "25.00". Replacing "," with "." undoes a decimal comma from the default
            // locale. The direction is carried by isHigher, which is true for a zero change.
            String todayDataItemStr = String.format(TODAY_DATA_ENTRY_ITEM_FORMAT, index - 1,
                    todayEventValue,
                    String.format(VALUE_UNIT_FORMAT, HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(todayEventValue, true), unitSystem),
                    String.format("%.2f", Math.abs(change) * 100).replace(",", "."),
                    change >= 0, dateWithYear);
            // No separator follows the last event, so the JavaScript list has no trailing comma.
            String seriesItemStr = index == printProductionData.size() - 1 ? "" : ",";
            seriesAll = seriesAll + todayDataItemStr + seriesItemStr;
            String xAxisValueStr = "'" + HPDateUtils.formatDate(HPDateUtils.parseDate(todayEvent.getDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"), xAxisDateFormat) + "'"
                    + (index == printProductionData.size() - 1 ? "" : ",");
            xAxisValues = xAxisValues + xAxisValueStr;
            // Only events from index 1 onward count toward the maximum.
            printProductionMaxValue = Math.max(printProductionMaxValue, todayEvent.getValue());
        }

        // The power of 1000 for the maximum selects both the value label and the divider below.
        int valuePower = HPMathUtils.get1000Power(printProductionMaxValue);

        // Example: 13 events give a spacing of (13 - 1) / 4 + 1 = 4.
        int printProductionXAxisTickFirst = 0;
        // spacing between the x-axis ticks
        int printProductionXAxisTickAmount =
                (printProductionData.size() - 1) / NUMBER_OF_TICK_POSITIONS + 1;

        int printProductionXAxisTickSecond;
        int printProductionXAxisTickThird;
        int printProductionXAxisTickForth;

        // At year resolution, ticks step forward from 0; spacing 4 gives 0, 4, 8, 12. Otherwise
        // the last tick is pinned to size - 2, which is the final bar's x. With 13 events that
        // gives 11, the third tick 11 - 4 - 1 = 6, and the second 0 + 4 + 1 = 5.
        if (LFProAnalyzeFragment.Resolution.from(resolution) == LFProAnalyzeFragment.Resolution.YEAR) {
            printProductionXAxisTickSecond = printProductionXAxisTickFirst + printProductionXAxisTickAmount;
            printProductionXAxisTickThird = printProductionXAxisTickSecond + printProductionXAxisTickAmount;
            printProductionXAxisTickForth = printProductionXAxisTickThird + printProductionXAxisTickAmount;
        } else {
            printProductionXAxisTickForth = printProductionData.size() - 2;
            printProductionXAxisTickThird = printProductionXAxisTickForth - printProductionXAxisTickAmount - 1;
            printProductionXAxisTickSecond = printProductionXAxisTickFirst + printProductionXAxisTickAmount + 1;
        }

        // The maximum is formatted from a double, for example "max: 1500.0,".
        String yAxisExtraContent = String.format(MAX_VALUE_HTML_TAG, printProductionMaxValue) +
                String.format(TICK_AMOUNT_HTML_TAG, NUMBER_OF_TICK_POSITIONS);

        htmlFormat = htmlFormat.replace(SERIES_KEY, seriesAll)
                .replace(VALUES_LABEL_KEY, HPMathUtils.get1000PowerLabel(context, valuePower))
                .replace(VALUES_DIVIDER_KEY, String.valueOf(Math.pow(1000, Math.min(valuePower, 3))))
                .replace(XAXIS_KEY_KEY, xAxisValues)
                .replace(X_AXIS_FIRST_TICK_POSITION, String.valueOf(printProductionXAxisTickFirst))
                .replace(X_AXIS_SECOND_TICK_POSITION, String.valueOf(printProductionXAxisTickSecond))
                .replace(X_AXIS_THIRD_TICK_POSITION, String.valueOf(printProductionXAxisTickThird))
                .replace(X_AXIS_FORTH_TICK_POSITION, String.valueOf(printProductionXAxisTickForth))
                .replace(Y_AXIS_EXTRA_KEY, yAxisExtraContent);

        return htmlFormat;
    }

    @Override
    public void updateViewModel(Object panelViewModel) {
    }


    private void updateTooltipWithData(String date, String value, String change, String isHigher) {
        // change comes from the page as text; Double.parseDouble throws NumberFormatException if
        // it is not numeric.
        String roundedValue = HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(Double.parseDouble(change), true);
        // The Html.fromHtml result is concatenated into a String, so only its text is kept.
        String percentageValue = (Boolean.parseBoolean(isHigher) ? Html.fromHtml(getResources().getString(R.string.tooltip_change_higher)) : Html.fromHtml(getResources().getString(R.string.tooltip_change_lower)))
                + roundedValue + "%";
        int percentageColor = Boolean.parseBoolean(isHigher) ? R.color.bar_green : R.color.bar_red;

        String tooltipContent = String.format(getContext().getString(R.string.latex_print_production_tooltip), value, percentageValue);
        SpannableStringUtils utils = new SpannableStringUtils(tooltipContent);
        // The two spans split the tooltip at value.length(). The localized format must begin with
        // the value for the title style to fall on it; the remainder gets the change size in green
        // or red.
        utils.setSpannable(TypefaceManager.getTypeface(PrintOSApplication.getAppContext(),
                TypefaceManager.HPTypeface.HP_BOLD),
                (int) getResources().getDimension(R.dimen.tooltip_title_font),
                ResourcesCompat.getColor(getResources(), R.color.tooltip_title_color, null),
                0, value.length());

        utils.setSpannable(TypefaceManager.getTypeface(PrintOSApplication.getAppContext(),
                TypefaceManager.HPTypeface.HP_BOLD),
                (int) getResources().getDimension(R.dimen.tooltip_change_font),
                ResourcesCompat.getColor(getResources(), percentageColor, null),
                value.length(), tooltipContent.length());

        tooltipTitle.setText(utils.getSpannableString());

        // The date gets a single regular-weight span over its whole length.
        utils = new SpannableStringUtils(date);
        utils.setSpannable(TypefaceManager.getTypeface(PrintOSApplication.getAppContext(),
                TypefaceManager.HPTypeface.HP_REGULAR),
                (int) getResources().getDimension(R.dimen.tooltip_title_date_font),
                ResourcesCompat.getColor(getResources(), R.color.tooltip_title_color, null),
                0, date.length());
        tooltipDate.setText(utils.getSpannableString());
    }

    private void updateLegend(String legendText) {
        SpannableStringUtils utils = new SpannableStringUtils(legendText);
        utils.setSpannable(TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_REGULAR),
                (int) getResources().getDimension(R.dimen.legend_font),
                ResourcesCompat.getColor(getResources(), R.color.c62, null),
                0, legendText.length());
        // The legend stays hidden until the page sends its first non-empty legend.
        tvLegend.setVisibility(VISIBLE);
        tvLegend.setText(utils.getSpannableString());
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    @Override
    public int getContentView() {
        return R.layout.lfpro_analytics_graph_content;
    }
}
