/*
 * Shows a home panel that charts recent print volume in a WebView, either per day with today's
 * totals appended or per shift from a histogram model. In daily mode two separate loads must both
 * arrive: updateViewModel brings past entries and updateTodayData brings today's totals, and each
 * sets a flag before checkCompletion decides whether to draw or show the empty card.
 * onTodayDataRefresh clears today's flag to restart that wait, while updateShiftViewModel draws at
 * once in shift mode. Page script calls back through a bridge to fill a native tooltip, and
 * sharing screenshots the panel with its buttons hidden.
 */
package com.hp.printosmobile.presentation.modules.lastdaysprintvolume;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.PanelShareCallbacks;
import com.hp.printosmobile.presentation.modules.shared.Unit;
import com.hp.printosmobile.presentation.modules.today.HistogramGraphUtils;
import com.hp.printosmobile.presentation.modules.today.TodayViewModel;
import com.hp.printosmobile.presentation.modules.today.histogrambreakdown.HistogramBreakDownRootFragment;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LastDaysPrintVolumePanel extends PrintOSPanelView<LastDaysPrintVolumeModel> implements SharableObject {

    /**
     * Global name under which the page's script reaches the WebViewJavaScriptInterface methods.
     */
    private static final String WEB_VIEW_INTERFACE_NAME = "app";

    /**
     * Seven spaces: CharBuffer.allocate(7) holds seven NUL chars, each replaced by a space; it
     * separates the area pair from the sheets pair in the tooltip.
     */
    private static final String UNIT_VALUE_PAIR_SPACING = CharBuffer.allocate(7).toString().replace('\0', ' ');

    public static final String TAG = LastDaysPrintVolumePanel.class.getSimpleName();

    public interface LastDaysPrintVolumePanelCallback extends PanelShareCallbacks, DeepLinkUtils.DeepLinkCallbacks {
    }

    @BindView(R.id.panel_content)
    ViewGroup panelContent;

    @BindView(R.id.tooltip_layout)
    ViewGroup tooltipLayout;

    @BindView(R.id.tooltip_date)
    TextView tooltipDate;

    @BindView(R.id.tooltip_values_units)
    TextView tooltipValuesUnits;

    @BindView(R.id.web_view)
    WebView webView;

    @BindColor(R.color.c62)
    int blue;

    /**
     * Daily-mode gates: checkCompletion draws only once this flag and isLastDaysDataRetrieved are
     * both true.
     */
    private boolean isTodayDataRetrieved = false;

    private boolean isLastDaysDataRetrieved = false;
    private LastDaysPrintVolumePanelCallback callbacks;
    /**
     * Throttle for the column-click analytics event; consumeEvent clears it and a posted task sets
     * it again after 500 ms.
     */
    private boolean canSendGraphEvent = true;
    /**
     * Today's totals as one extra entry appended after the past days; null until updateTodayData
     * gets a non-null model, and reset by onTodayDataRefresh.
     */
    private LastDaysPrintVolumeModel.LastDayPrintVolumeEntryModel todayModel;
    private TodayHistogramViewModel todayHistogramViewModel;

    public LastDaysPrintVolumePanel(Context context) {
        super(context);
    }

    public LastDaysPrintVolumePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastDaysPrintVolumePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableString(getContext().getString(HomePresenter.isShiftSupport() ? R.string.last_shifts_print_volume_panel_title : R.string.last_days_print_volume_panel_title));
    }

    @Override
    public void bindViews() {
        // Views must be bound before initView touches panelContent and webView.
        ButterKnife.bind(this, getView());
        initView();
    }


    private void initView() {
        // Content stays hidden until checkCompletion or updateShiftViewModel has data to show.
        panelContent.setVisibility(View.GONE);
        // Registered before any page loads so the chart script can report tooltip changes.
        webView.addJavascriptInterface(new WebViewJavaScriptInterface(), WEB_VIEW_INTERFACE_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Loading ends when the page finishes; an HTTP error also ends it but leaves the
                // WebView invisible while still taking layout space.
                hideLoading();
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                hideLoading();
                webView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public synchronized void updateViewModel(LastDaysPrintVolumeModel model) {
        // Only records the past entries; drawing waits in checkCompletion until today's data is in
        // as well.
        setViewModel(model);
        isLastDaysDataRetrieved = true;
        checkCompletion();
    }

    public synchronized void updateShiftViewModel(TodayHistogramViewModel todayHistogramViewModel) {
        setTitle(getTitleSpannable());
        hideLoading();
        this.todayHistogramViewModel = todayHistogramViewModel;
        // If showEmptyCard(false) returns true, any pending deep link is answered with the empty
        // flag and nothing is drawn.
        if (showEmptyCard(false)) {
            DeepLinkUtils.respondToIntentForPanel(LastDaysPrintVolumePanel.this, callbacks, true);
            return;
        }

        panelContent.setVisibility(View.VISIBLE);
        // Drawing waits for the next layout pass so the just-shown WebView has its size; the
        // listener removes itself to run once and rereads the field to use the newest model.
        webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (LastDaysPrintVolumePanel.this.todayHistogramViewModel != null) {
                    HistogramGraphUtils.displayGraphForShiftWithExternalTooltip(getContext(), webView, LastDaysPrintVolumePanel.this.todayHistogramViewModel, TodayHistogramViewModel.DetailTypeEnum.MAIN, HistogramBreakDownRootFragment.HistogramResolution.DAILY, false, true);
                }
            }
        });

        DeepLinkUtils.respondToIntentForPanel(LastDaysPrintVolumePanel.this, callbacks, false);
    }

    public synchronized void updateTodayData(TodayViewModel todayModel) {
        // In shift mode the chart comes only from updateShiftViewModel, so today's totals are
        // ignored.
        if (HomePresenter.isShiftSupport()) {
            return;
        }
        if (todayModel != null) {
            // Stamped with the current time so it plots as the latest point after the past days.
            this.todayModel = new LastDaysPrintVolumeModel.LastDayPrintVolumeEntryModel(Calendar.getInstance().getTime(), todayModel.getSheets(), todayModel.getSquareMeters());
        }
        // The flag is set even for a null model, so completion still runs; isValidViewModel then
        // returns false because todayModel is null.
        isTodayDataRetrieved = true;
        checkCompletion();
    }

    /**
     * Called after either half arrives; until both flags are set it only refreshes the title, so
     * updateViewModel and updateTodayData may come in either order.
     */
    public void checkCompletion() {
        setTitle(getTitleSpannable());
        if (isLastDaysDataRetrieved && isTodayDataRetrieved) {
            hideLoading();

            if (showEmptyCard(false)) {
                DeepLinkUtils.respondToIntentForPanel(LastDaysPrintVolumePanel.this, callbacks, true);
                return;
            }

            panelContent.setVisibility(View.VISIBLE);
            // Same once-only layout wait as the shift path, so the graph is drawn with the
            // WebView's real size.
            webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LastDaysPrintVolumeModel viewModel = getViewModel();
                    if (viewModel != null && viewModel.getEntries() != null && !viewModel.getEntries().isEmpty()) {
                        if (todayModel != null) {
                            // Copies the entries so adding today does not change the model's list;
                            // six past entries become seven plotted points.
                            List<LastDaysPrintVolumeModel.LastDayPrintVolumeEntryModel> data = new ArrayList<>(viewModel.getEntries());
                            data.add(todayModel);
                            LastDaysPrintVolumeGraphUtils.displayGraph(PrintOSApplication.getAppContext(), webView, data);
                        }
                    }
                }
            });

            DeepLinkUtils.respondToIntentForPanel(LastDaysPrintVolumePanel.this, callbacks, false);
        }
    }

    public void onTodayDataRefresh() {
        if (HomePresenter.isShiftSupport()) {
            return;
        }
        // Reopens the wait: checkCompletion will not draw again until updateTodayData delivers
        // fresh totals.
        showLoading();
        isTodayDataRetrieved = false;
        todayModel = null;
    }

    @Override
    protected void onShareClicked() {
        if (callbacks != null) {
            callbacks.onShareButtonClicked(Panel.LAST_DAYS_PRINT_VOLUME);
        }
    }

    @Override
    public void sharePanel() {
        if (callbacks != null) {
            // The share button stays locked until the share body callback runs, or is unlocked at
            // once when no screenshot was taken.
            lockShareButton(true);
            Bitmap bmp = getShareableBitmap();
            if (bmp != null) {
                String shareTitle = getShareTitle();
                Uri imageInCacheStorage = FileUtils.store(getContext(), bmp, "PrintOS");
                DeepLinkUtils.getShareBody(getContext(), 1, getPanelTag(), HomePresenter.isShiftSupport(), null, false, (shareBody) -> {
                    callbacks.onScreenshotCreated(Panel.LAST_DAYS_PRINT_VOLUME, imageInCacheStorage, shareTitle, shareBody, LastDaysPrintVolumePanel.this);
                    lockShareButton(false);
                });
            } else {
                lockShareButton(false);
            }
        }
    }

    @Override
    public Bitmap getShareableBitmap() {
        // The share and post-to-focus buttons are hidden only for the capture and shown again
        // right after.
        setPostToFocusButtonVisibility(false);
        shareButton.setVisibility(GONE);
        Bitmap bmp = FileUtils.getScreenShot(this);
        shareButton.setVisibility(VISIBLE);
        setPostToFocusButtonVisibility(true);
        return bmp;
    }

    public void hidePanel() {
        // Loading a blank page clears the chart before the panel is hidden.
        webView.loadUrl("about:blank");
        HPUIUtils.setVisibility(false, LastDaysPrintVolumePanel.this, panelContent);
    }

    private String getShareTitle() {
        return getContext().getString(R.string.last_days_print_volume_panel_share_title);
    }

    @Override
    protected boolean hasSharingButton() {
        return true;
    }

    @Override
    protected boolean isValidViewModel() {
        // Shift mode needs only the histogram model; daily mode needs a non-empty entry list and
        // today's entry, matching what checkCompletion draws.
        return (HomePresenter.isShiftSupport() && todayHistogramViewModel != null) || (!HomePresenter.isShiftSupport() && getViewModel() != null && getViewModel().getEntries() != null && !getViewModel().getEntries().isEmpty() && todayModel != null
        );
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    public void addPanelCallback(LastDaysPrintVolumePanelCallback callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public String getPanelTag() {
        return Panel.LAST_DAYS_PRINT_VOLUME.getDeepLinkTag();
    }

    @Override
    public int getContentView() {
        return R.layout.last_days_print_volume_panel_content;
    }

    @Override
    public String getShareAction() {
        return "Last Days Print Volume";
    }

    /**
     * The page calls these methods off the UI thread, so each hops to the UI thread before
     * touching views and drops the update when the context is not an Activity.
     */
    private class WebViewJavaScriptInterface {

        @JavascriptInterface
        public void tooltipChanged(String date, String squareMeters, String sheets, boolean isTouchCoordinatePassedFromGraph) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).runOnUiThread(() -> updateTooltipText(date, squareMeters, sheets, isTouchCoordinatePassedFromGraph));
            }
        }

        @JavascriptInterface
        public void shiftTooltipChanged(String date, String squareMeters, String sheets, boolean isTouchCoordinatePassedFromGraph) {
            // Shift dates arrive as HTML and are parsed into styled text before display.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).runOnUiThread(() -> updateTooltipText(Html.fromHtml(date, Html.FROM_HTML_MODE_COMPACT), squareMeters, sheets, isTouchCoordinatePassedFromGraph));
            }
        }
    }

    /**
     * Bounds in sp for the tooltip values' auto-size, shrinking from 14 to 9 in steps of 1.
     */
    private static final int MAX_TOOLTIP_TEXT_SIZE_SP = 14;
    private static final int MIN_TOOLTIP_TEXT_SIZE_SP = 9;
    private static final int AUTO_RESIZE_STEP = 1;

    private void updateTooltipText(CharSequence date, String squareMeters, String sheets, boolean isTouchCoordinatePassedFromGraph) {
        tooltipDate.setText(date);
        Spannable squareMetersSpannable = setValueUnitText(squareMeters, Unit.SQM);
        Spannable sheetsSpannable = setValueUnitText(sheets, Unit.SHEETS);
        // Result reads as area value with unit, seven spaces, then sheets value with unit.
        CharSequence values = TextUtils.concat(squareMetersSpannable, UNIT_VALUE_PAIR_SPACING, sheetsSpannable);
        tooltipValuesUnits.setText(values);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tooltipValuesUnits, MIN_TOOLTIP_TEXT_SIZE_SP, MAX_TOOLTIP_TEXT_SIZE_SP, AUTO_RESIZE_STEP, TypedValue.COMPLEX_UNIT_SP);

        // Only touches reported by the graph count as clicks, and consumeEvent caps them at one
        // analytics event per 500 ms.
        if (isTouchCoordinatePassedFromGraph) {
            if (consumeEvent()) {
                Analytics.sendEvent("last days print volume column clicked");
            }
        }
    }

    /**
     * The first call clears the flag, posts its reset 500 ms later on the calling thread's looper
     * and returns true; calls before that reset return false.
     */
    private synchronized boolean consumeEvent() {
        if (!canSendGraphEvent) {
            return false;
        } else {
            canSendGraphEvent = false;
            new Handler().postDelayed(() -> canSendGraphEvent = true, 500);
            return true;
        }
    }

    /**
     * Builds the unit text around the value, then enlarges by 1.57 and colours blue only the
     * value's characters, found by indexOf; e.g. value "12" found at index 3 spans 3 to 5.
     */
    private Spannable setValueUnitText(String value, Unit unit) {
        String unitString = unit.getUnitTextWithValue(getContext(), PrintOSPreferences.getInstance().getUnitSystem(), Unit.UnitStyle.VALUE, value);
        int startLength = unitString.indexOf(value);
        int endLength = startLength + value.length();
        SpannableString unitTextSpannable = new SpannableString(unitString);
        float relativeSize = 1.57F;
        unitTextSpannable.setSpan(new RelativeSizeSpan(relativeSize), startLength, endLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        unitTextSpannable.setSpan(new ForegroundColorSpan(blue), startLength, endLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return unitTextSpannable;
    }
}
