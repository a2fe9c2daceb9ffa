/*
 * Draws weekly print-volume totals as columns in a WebView. updateViewModel stores the model and
 * hides the loading state; unless the empty card is shown, it passes the model through
 * getWeeklyTotals, which folds daily items into week-start buckets in the order they are first
 * seen. displayGraph then turns each bucket into an indexed point and a dd/MM label and splices
 * both into an HTML asset template. Sharing has two steps: onShareClicked tells the callback, and
 * sharePanel, when invoked, takes a screenshot, stores it and hands it back to the callback with a
 * share body.
 */
package com.hp.printosmobile.presentation.modules.printvolumetrend;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.webkit.WebView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.PanelPrintVolumeTrendBinding;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.PanelShareCallbacks;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The print volume of the last half year, summed per week (weeks start on the site's first day of
 * the week) and drawn as columns by an HTML asset in a WebView.
 */
public class PrintVolumeTrendPanel extends PrintOSPanelView<PrintVolumeTrendViewModel> implements SharableObject {

    /**
     * The asset is read again on every draw, and the @...@ keys below are literal tokens inside it
     * that String.replace swaps at each occurrence.
     */
    private static final String GRAPH_HTML_FILE_NAME = "print_volume_trend.html";
    private static final String SERIES_KEY = "@SERIES@";
    private static final String XAXIS_KEY = "@XAXISVALUES@";
    private static final String UNIT_KEY = "@UNIT@";
    /**
     * Day/month pattern for each x-axis label; a week starting on 3 March becomes 03/03.
     */
    private static final String WEEK_LABEL_FORMAT = "dd/MM";

    /**
     * Set in bindViews and used by updateViewModel, so bindViews must run before the first update.
     */
    private PanelPrintVolumeTrendBinding binding;
    /**
     * Stays null until addCallback is called; onShareClicked and sharePanel both check for null
     * before using it.
     */
    private PrintVolumeTrendPanelCallback callback;

    /**
     * A view-only panel hides the share button and is marked not sharable, although
     * hasSharingButton still returns true.
     */
    public PrintVolumeTrendPanel(Context context, boolean isViewOnly) {
        super(context);
        setShareButtonVisibility(!isViewOnly);
        setSharable(!isViewOnly);
    }

    @Override
    public int getContentView() {
        return R.layout.panel_print_volume_trend;
    }

    @Override
    public void bindViews() {
        binding = PanelPrintVolumeTrendBinding.bind(getView());
        // The listener returns true, which consumes the long press, so the WebView does not start
        // its own long-press handling.
        binding.progressWebView.setLongClickable(false);
        binding.progressWebView.setOnLongClickListener(v -> true);
    }

    public void addCallback(PrintVolumeTrendPanelCallback callback) {
        this.callback = callback;
    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableString(getContext().getString(R.string.print_volume_trend_panel_title));
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    @Override
    protected boolean isValidViewModel() {
        // An empty card appears for a null model, a null list or an empty list. A list whose items
        // all lack dates passes this check but yields an empty weekly map.
        return getViewModel() != null && getViewModel().getTrendList() != null && !getViewModel().getTrendList().isEmpty();
    }

    @Override
    protected boolean hasSharingButton() {
        return true;
    }

    @Override
    public String getPanelTag() {
        return Panel.PRINT_VOLUME_TREND.getDeepLinkTag();
    }

    /**
     * A null model (failed load) shows the empty card.
     */
    @Override
    public void updateViewModel(PrintVolumeTrendViewModel viewModel) {
        // displayGraph reads the unit back through getViewModel, so the model must be stored
        // before drawing.
        setViewModel(viewModel);
        hideLoading();
        // When this returns true, the graph is not redrawn.
        if (showEmptyCard(true)) {
            return;
        }
        displayGraph(binding.progressWebView, getWeeklyTotals(viewModel));
    }

    /**
     * Sums the days of each week, keyed by the week's first day, in date order.
     */
    public static Map<Date, Integer> getWeeklyTotals(PrintVolumeTrendViewModel viewModel) {
        // LinkedHashMap keeps first-seen order. With oldest-first input the weeks come out
        // chronologically, and displayGraph numbers them x = 0, 1, 2 and so on.
        Map<Date, Integer> totals = new LinkedHashMap<>();
        for (TodayHistogramViewModel.TodayHistogramItem item : viewModel.getTrendList()) {
            if (item == null || item.getDate() == null) {
                continue;
            }
            // The default-zone calendar is cut to midnight so every day of one week reaches the
            // same Date key.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(item.getDate());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Steps back one day at a time until the weekday equals startOfWeek, which must be a
            // Calendar day constant (1 to 7). For example, with MONDAY (2), a Thursday item steps
            // back three days to Monday.
            while (calendar.get(Calendar.DAY_OF_WEEK) != viewModel.getStartOfWeek()) {
                calendar.add(Calendar.DATE, -1);
            }
            Date weekStart = calendar.getTime();
            Integer total = totals.get(weekStart);
            // Days add up per week key; Monday 100 and Wednesday 250 give that week 350.
            totals.put(weekStart, (total == null ? 0 : total) + item.getActual());
        }
        return totals;
    }

    private void displayGraph(WebView webView, Map<Date, Integer> weeklyTotals) {
        // JavaScript is enabled before the page loads so the template's scripts can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        List<String> series = new ArrayList<>();
        List<String> xAxis = new ArrayList<>();
        int index = 0;
        for (Map.Entry<Date, Integer> entry : weeklyTotals.entrySet()) {
            // x is the week's position rather than its date. Locale.US keeps the digits ASCII,
            // giving literals such as {x: 0, y: 350}.
            series.add(String.format(Locale.US, "{x: %d, y: %d}", index++, entry.getValue()));
            // Single quotes turn each label into a JavaScript string literal, so the joined list
            // reads '03/03','10/03'.
            xAxis.add("'" + HPDateUtils.formatDate(entry.getKey(), WEEK_LABEL_FORMAT) + "'");
        }
        try {
            // A null unit becomes an empty string, so the @UNIT@ token is never left in the page.
            String html = FileUtils.loadAssestFile(getContext(), GRAPH_HTML_FILE_NAME)
                    .replace(SERIES_KEY, String.join(",", series))
                    .replace(XAXIS_KEY, String.join(",", xAxis))
                    .replace(UNIT_KEY, getViewModel().getUnit() == null ? "" : getViewModel().getUnit());
            webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
        } catch (IOException e) {
            // the graph is simply not shown when the asset can't be read
        }
    }

    @Override
    public String getShareAction() {
        // A fixed English action name that does not depend on the app's language.
        return "Print Volume Trend";
    }

    @Override
    protected void onShareClicked() {
        // The base share handling runs first, then the host hears which panel asked to share.
        super.onShareClicked();
        if (callback != null) {
            callback.onShareButtonClicked(Panel.PRINT_VOLUME_TREND);
        }
    }

    @Override
    public void sharePanel() {
        // Without a callback there is nothing to receive the screenshot, so the button is never
        // locked.
        if (callback == null) {
            return;
        }
        // The share button stays locked while the screenshot and the asynchronous share body are
        // made. It is unlocked again either when no bitmap comes back or inside the share-body
        // callback.
        lockShareButton(true);
        Bitmap bitmap = FileUtils.getScreenShot(this);
        if (bitmap == null) {
            lockShareButton(false);
            return;
        }
        final Uri imageUri = FileUtils.store(getContext(), bitmap, "PrintOS");
        // The callback fires once the body text is ready, and only then is the button released.
        DeepLinkUtils.getShareBody(getContext(), 21, getPanelTag(), null, null, false, shareBody -> {
            callback.onScreenshotCreated(Panel.PRINT_VOLUME_TREND, imageUri,
                    getContext().getString(R.string.print_volume_trend_panel_title), shareBody, this);
            lockShareButton(false);
        });
    }

    /**
     * Sharing goes through the host, like the other analyze panels.
     */
    public interface PrintVolumeTrendPanelCallback extends PanelShareCallbacks {
    }
}
