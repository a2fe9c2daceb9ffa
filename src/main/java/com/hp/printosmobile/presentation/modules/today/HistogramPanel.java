/*
 * Renders a print-volume histogram panel, with month-to-date and week-to-date totals, a tooltip
 * and sharing. The chart is drawn either in a WebView page or in a native TodayHistogramView,
 * depending on a stored preference. The host configures the panel first: breakdown type and flags,
 * start of week, resolution and callbacks. bindViews then binds the views and wires the WebView's
 * touch, page-load and JavaScript bridge handlers. Each updateViewModel call sets the title, the
 * totals, the tooltip state and the chart, and answers any pending deep link. The WebView page
 * reports tooltip and legend changes back through the "app" JavaScript object, which updates the
 * tooltip views on the UI thread.
 */
package com.hp.printosmobile.presentation.modules.today;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.matrix.Vector3;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.PanelShareCallbacks;
import com.hp.printosmobile.presentation.modules.today.events.HistogramWebviewClickedEvent;
import com.hp.printosmobile.presentation.modules.today.histogrambreakdown.HistogramBreakDownRootFragment;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramView;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.eventbus.AnalyticsEvent;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;

/**
 * Panel view for a TodayHistogramViewModel that can be shared as a screenshot; the same class
 * serves the main histogram card and the breakdown variant, selected by isBreakDownPanel.
 */
public class HistogramPanel extends PrintOSPanelView<TodayHistogramViewModel> implements SharableObject {


    @BindView(R.id.histogram_view)
    TodayHistogramView histogram;
    @BindView(R.id.loading_indicator)
    View loadingIndicator;
    @BindView(R.id.view_button_separator)
    View buttonSeparator;
    @BindView(R.id.empty_data_set_text_view)
    TextView emptyDataSetTextView;
    @BindView(R.id.histogram_panel_content)
    View histogramPanelContent;

    @BindView(R.id.tv_impressions_month)
    TextView tvImpressionsMonth;
    @BindView(R.id.tv_impressions_month_text)
    TextView tvImpressionsMonthText;

    @BindView(R.id.tv_impressions_week)
    TextView tvImpressionsWeek;
    @BindView(R.id.tv_impressions_week_text)
    TextView tvImpressionsWeekText;

    @BindView(R.id.month_and_week_impressions_layout)
    LinearLayout monthAndWeekImpressionsLayout;

    @BindView(R.id.histogram_web_view)
    WebView histogramWebView;
    @BindView(R.id.web_view_container)
    LinearLayout webViewContainer;
    @BindView(R.id.histogram_web_view_container)
    View histogramWebViewContainer;

    @BindView(R.id.tooltip_layout)
    LinearLayout tooltipLayout;
    @BindView(R.id.tooltip_title)
    TextView tooltipTitle;
    @BindView(R.id.tooltip_date)
    TextView tooltipDate;
    @BindView(R.id.tv_legend)
    TextView tvLegend;

    /**
     * Font sizes and colors read by updateTooltipText; the green or red color is chosen by whether
     * the change is higher or lower.
     */
    @BindDimen(R.dimen.tooltip_title_font)
    int tooltipTitleFontSize;
    @BindDimen(R.dimen.tooltip_title_date_font)
    int tooltipDateFontSize;
    @BindDimen(R.dimen.tooltip_change_font)
    int tooltipChangeFontSize;
    @BindColor((R.color.tooltip_title_color))
    int tooltipTitleColor;
    @BindColor(R.color.bar_green)
    int changeArrowGreenColor;
    @BindColor(R.color.bar_red)
    int changeArrowRedColor;
    @BindString(R.string.tooltip_change_lower)
    String tooltipChangeLower;
    @BindString(R.string.tooltip_change_higher)
    String tooltipChangeHigher;

    /**
     * Elapsed-realtime stamp of the last tooltip analytics event, used to send at most one event
     * per 5000 ms; it starts at 0, so the first tooltip change sends one.
     */
    private long lastAnalyticsEventSentTime;
    public static final String TAG = "HistogramPanel";
    private static final String WEB_VIEW_INTERFACE_NAME = "app";

    /**
     * These values follow java.util.Calendar's DAY_OF_WEEK numbering, where SUNDAY is 1, MONDAY is
     * 2 and SATURDAY is 7.
     */
    private static final int LAST_DAY_OF_WEEk = 7;
    private static final int START_OF_WEEK_SUNDAY = 1;
    public static final int START_OF_WEEK_MONDAY = 2;
    private static final String SIMPLE_DATE_FORMAT = "yyyy-MM-dd";
    public static final String BREAKDOWN_SHARE_ACTION = "daily print volume breakdown %s";

    private HistogramPanelCallback callbacks;
    private TodayHistogramViewModel.DetailTypeEnum breakdownType = TodayHistogramViewModel.DetailTypeEnum.MAIN;
    private HistogramBreakDownRootFragment.HistogramResolution resolution = HistogramBreakDownRootFragment.HistogramResolution.DAILY;
    /**
     * Stays 0 until setStartOfWeek is called; updateViewModel skips the weekly total while it is
     * 0.
     */
    private int startOfWeek;
    private boolean showBreakDown;
    /**
     * initView reads this flag, so the hidden-WebView loading state only applies if
     * setBreakdownType ran before bindViews.
     */
    private boolean isBreakDownPanel;

    public HistogramPanel(Context context) {
        super(context);
    }

    public HistogramPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistogramPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindViews() {
        // Views must be bound before initView runs, because it configures the bound WebView and
        // content views.
        ButterKnife.bind(this, getView());
        initView();
    }

    private void initView() {

        // Content stays hidden until updateViewModel receives a model that does not trigger the
        // empty card.
        histogramPanelContent.setVisibility(GONE);
        if (isBreakDownPanel) {
            // Breakdown panels keep the WebView invisible and show loading until onPageFinished or
            // onReceivedHttpError changes it.
            histogramWebView.setVisibility(INVISIBLE);
            showLoading();
        }

        // Page scripts call tooltipChanged and graphLegend on the "app" object registered here.
        histogramWebView.addJavascriptInterface(new WebViewJavaScriptInterface(), WEB_VIEW_INTERFACE_NAME);
        histogramWebView.setOnTouchListener(new WebViewCustomeTouchListener(getContext()) {

            private static final float MAX_DISTANCE = 20;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true consumes the event, so the page gets no touch while loading.
                if (isLoading()) {
                    //ignore touches while the graph is loading
                    return true;
                }

                // Tap-to-open is only handled for the main, non-shift Indigo panel with a model;
                // every other case falls back to the base listener.
                if (isBreakDownPanel || getViewModel() == null || getViewModel().isShiftSupport() || getViewModel().getBusinessUnit()!= BusinessUnitEnum.INDIGO_PRESS) {
                    return super.onTouch(v, event);
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        // The finger's travel from the ACTION_DOWN point decides between a tap and
                        // a drag. For example, a down at (100, 50) and an up at (110, 60) is about
                        // 14.1 px apart, below 20, so it counts as a tap.
                        float deltaY = event.getY() - initialY;
                        float deltaX = event.getX() - initialX;
                        Vector3 currentDistance = new Vector3(deltaX, deltaY, 0);
                        float distance = currentDistance.length();

                        if (distance < MAX_DISTANCE) {
                            // A tap opens the breakdown with no date, the same as a click on the
                            // WebView.
                            onHistogramWebViewClicked();
                        }
                        break;

                    case MotionEvent.ACTION_DOWN:
                        initialY = event.getY();
                        initialX = event.getX();
                        break;
                }

                // Every event is consumed here, so on this path the WebView page does not get the
                // touches.
                return true;
            }
        });

        histogramWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page finished loading, so the loader is hidden and the WebView is revealed;
                // this undoes the breakdown loading state set in initView.
                hideLoading();
                histogramWebView.setVisibility(VISIBLE);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                hideLoading();
                // On an HTTP error the loader is still cleared, but the WebView stays invisible so
                // no half-loaded chart is shown.
                histogramWebView.setVisibility(INVISIBLE);
            }
        });
    }

    /**
     * Sums actual impressions for the current calendar month by walking the data from the newest
     * item backwards.
     */
    private void getImpressionsThisMonth(TodayHistogramViewModel model) {

        String originalString = PrintOSApplication.getInstance().getString(R.string.histogram_so_far_this_month_text);
        String month = PrintOSApplication.getInstance().getString(R.string.histogram_so_far_this_month_text_month).toLowerCase();
        Spannable spannable = new SpannableString(originalString);

        // Bolds the month word inside the label only when the localized sentence contains it in
        // lowercase.
        if (originalString.contains(month)) {
            spannable.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD)),
                    originalString.indexOf(month),
                    originalString.indexOf(month) + month.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tvImpressionsMonthText.setText(spannable);

        // Null or empty data shows the unknown-value text instead of 0.
        if (model == null || model.getData() == null || model.getData().isEmpty()) {
            tvImpressionsMonth.setText(PrintOSApplication.getAppContext().getString(R.string.unknown_value));
            return;
        }

        int impressionsMonth = 0;

        Calendar cal = Calendar.getInstance();
        // cal is the first day of the current month, with the current time of day; it is used as
        // the month boundary.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        for (int index = model.getData().size() - 1; index >= 0; index--) {
            TodayHistogramViewModel.TodayHistogramItem item = model.getData().get(index);

            // If even the newest item is dated before the 1st of this month, nothing belongs to
            // this month and the total stays 0.
            if (item != null
                    && index == model.getData().size() - 1
                    && DateTimeComparator.getDateOnlyInstance().compare(cal.getTime(), item.getDate()) > 0) {
                break;
            }

            // Summing stops at the first item dated in another month. For example, with today
            // April 3 and data from March 28 to April 3, the April 1 to 3 values are added and the
            // loop stops at March 31.
            if (item != null
                    && item.getDate() != null
                    && !isSameMonth(item.getDate(), cal.getTime())) {
                break;
            }

            // Null items add 0; an item with a null date is still added.
            impressionsMonth += item != null ? item.getActual() : 0;
        }
        tvImpressionsMonth.setText(HPLocaleUtils.getLocalizedValue(impressionsMonth));
    }

    /**
     * Sums actual impressions from the start of the current week up to the newest item, where the
     * week start comes from startOfWeek.
     */
    private void getImpressionsThisWeek(TodayHistogramViewModel model) {

        String thisWeekText = PrintOSApplication.getInstance().getString(R.string.histogram_so_far_this_week_text);
        String textThisWeekSpanned = PrintOSApplication.getInstance().getString(R.string.histogram_so_far_this_week_text_week).toLowerCase();
        Spannable spannable = new SpannableString(thisWeekText);

        if (thisWeekText.contains(textThisWeekSpanned)) {
            spannable.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD)),
                    thisWeekText.indexOf(textThisWeekSpanned),
                    thisWeekText.indexOf(textThisWeekSpanned) + textThisWeekSpanned.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tvImpressionsWeekText.setText(spannable);

        // The week views are made visible here because the result, including the unknown value,
        // always goes into them.
        HPUIUtils.setVisibility(true, tvImpressionsWeek, tvImpressionsWeekText);

        if (model == null || model.getData() == null || model.getData().isEmpty()) {
            // The loading indicator that updateViewModel turned on is turned off here, on both the
            // empty path and the normal path.
            loadingIndicator.setVisibility(GONE);
            tvImpressionsWeek.setText(PrintOSApplication.getAppContext().getString(R.string.unknown_value));
            return;
        }

        int impressionsThisWeek = 0;

        final Calendar now = Calendar.getInstance(Locale.ENGLISH);
        int nowWeekday = now.get(Calendar.DAY_OF_WEEK);

        // startOfWeek values outside Calendar's 1 to 7 range fall back to Monday.
        int startDay = startOfWeek >= START_OF_WEEK_SUNDAY && startOfWeek <= LAST_DAY_OF_WEEk ? startOfWeek : START_OF_WEEK_MONDAY;
        now.set(Calendar.DAY_OF_WEEK, startDay);
        // If today's weekday number is below the start day, setting DAY_OF_WEEK moves forward in
        // time, so the calendar is stepped back one week.
        if (nowWeekday < startOfWeek) {
            now.add(Calendar.WEEK_OF_MONTH, -1);
        }

        //the day before the week start marks where summing stops
        SimpleDateFormat sdf = new SimpleDateFormat(SIMPLE_DATE_FORMAT);
        // Example: start Monday and today Wednesday; the calendar moves to this Monday and then to
        // Sunday. The loop then sums Wednesday, Tuesday and Monday and stops at Sunday.
        now.add(Calendar.DAY_OF_YEAR, -1);
        String nowDateFormatted = sdf.format(now.getTime());

        for (int index = model.getData().size() - 1; index >= 0; index--) {
            TodayHistogramViewModel.TodayHistogramItem item = model.getData().get(index);

            // Dates are compared as yyyy-MM-dd strings, so the time of day is ignored. Null items
            // map to "" and never match the boundary. If no item matches the boundary, every item
            // is summed.
            String currentDateFormatted = item != null ? HPDateUtils.formatDate(item.getDate(), SIMPLE_DATE_FORMAT) : "";

            if (currentDateFormatted.equalsIgnoreCase(nowDateFormatted)) {
                break;
            }

            impressionsThisWeek += item != null ? item.getActual() : 0;
        }

        loadingIndicator.setVisibility(GONE);
        tvImpressionsWeek.setText(HPLocaleUtils.getLocalizedValue(impressionsThisWeek));
    }

    /**
     * Null defaults to Monday. When a model is already present the weekly total is recomputed
     * right away, because updateViewModel only computes it once startOfWeek is non-zero.
     */
    public void setStartOfWeek(Integer startOfWeek) {
        this.startOfWeek = startOfWeek == null ? START_OF_WEEK_MONDAY :  startOfWeek;
        if (getViewModel() != null) {
            getImpressionsThisWeek(getViewModel());
        }
    }

    /**
     * True when both dates fall in the same month of the same year and era, compared in the
     * default time zone; a null argument gives false.
     */
    public static boolean isSameMonth(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }

        DateTime firstDate = new DateTime(date1);
        DateTime secondDate = new DateTime(date2);

        return firstDate.getMonthOfYear() == secondDate.getMonthOfYear()
                && firstDate.getYear() == secondDate.getYear()
                && firstDate.getEra() == secondDate.getEra();
    }

    @OnClick(R.id.histogram_web_view)
    public void onHistogramWebViewClicked() {
        openBreakdown(null, null);
    }

    /**
     * Only Indigo models post the breakdown event, carrying the model and the optional date
     * strings. Other business units ignore the call.
     */
    public void openBreakdown(String date, String dateUnixFormat) {
        TodayHistogramViewModel viewModel = getViewModel();
        if (viewModel != null && viewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS) {
            new HistogramWebviewClickedEvent(getViewModel(), date, dateUnixFormat).selfPost();

            //avoid clicking twice in a short time
            histogramWebView.setEnabled(false);
            // The WebView is re-enabled 1500 ms later on its own message queue.
            histogramWebView.postDelayed(() -> histogramWebView.setEnabled(true), 1500);
        }
    }

    /**
     * Stores the values used later by titles, graph rendering, tooltip visibility, sharing and the
     * panel tag; none of them are redrawn here.
     */
    public void setBreakdownType(TodayHistogramViewModel.DetailTypeEnum breakdownType, boolean showBreakDown, boolean isBreakDownPanel) {
        this.breakdownType = breakdownType;
        this.showBreakDown = showBreakDown;
        this.isBreakDownPanel = isBreakDownPanel;
    }

    public void setBreakdownResolution(HistogramBreakDownRootFragment.HistogramResolution resolution) {
        this.resolution = resolution;
    }

    /**
     * A filter change only triggers the base class refresh.
     */
    public void onFilterSelected() {
        onRefresh();
    }

    @Override
    public Spannable getTitleSpannable() {
        // The graph title from HistogramGraphUtils is used only when the histogram graph
        // preference is on; otherwise the plain card title is used.
        return PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).isHistogramGraphEnabled() ?
                HistogramGraphUtils.getHistogramTitle(getContext(), getViewModel(), breakdownType, resolution, isBreakDownPanel, true) :
                new SpannableString(getHistogramCardTitle());
    }

    /**
     * Picks a localized title by business unit and shift mode. Non-Indigo units add an area unit
     * from the metric or imperial preference, and a null model gives the last-7-days text.
     */
    private CharSequence getHistogramCardTitle() {
        if (getViewModel() == null) {
            return getContext().getString(R.string.today_panel_title_last_7_days_view);
        }

        boolean isShiftSupported = getViewModel().isShiftSupport();

        BusinessUnitEnum businessUnit = getViewModel().getBusinessUnit();
        if (businessUnit == BusinessUnitEnum.INDIGO_PRESS) {
            return getContext().getString(isShiftSupported ? R.string.today_panel_last_shifts : R.string.today_panel_last_days);
        } else {
            PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance(getContext()).getUnitSystem();
            return unitSystem == PreferencesData.UnitSystem.Metric ?
                   getContext().getString(isShiftSupported ? R.string.today_panel_last_shifts_sqm : R.string.today_panel_last_days_sqm) :
                   getContext().getString(isShiftSupported ? R.string.today_panel_last_shifts_ft_square : R.string.today_panel_last_days_ft_square);
        }
    }

    @Override
    public void updateViewModel(final TodayHistogramViewModel viewModel) {
        //ignore a model whose shift mode no longer matches the current one
        if (viewModel != null && viewModel.isShiftSupport() != HomePresenter.isShiftSupport()) {
            return;
        }

        // The loading indicator stays on until getImpressionsThisWeek hides it.
        loadingIndicator.setVisibility(VISIBLE);
        setViewModel(viewModel);

        setTitle(getTitleSpannable());
        // On the empty card the deep link is still answered, with the flag set to true, before
        // returning.
        if (showEmptyCard(false)) {
            DeepLinkUtils.respondToIntentForPanel(this, callbacks, true);
            return;
        }

        emptyDataSetTextView.setVisibility(INVISIBLE);
        histogramPanelContent.setVisibility(VISIBLE);

        getImpressionsThisMonth(viewModel);
        // The weekly total waits until setStartOfWeek has given a non-zero start; setStartOfWeek
        // then computes it itself.
        if (startOfWeek != 0) {
            getImpressionsThisWeek(viewModel);
        }

        boolean isShiftSupported = getViewModel() != null && getViewModel().isShiftSupport();

        // The tooltip and legend are hidden for shift-based data and for the main Indigo panel, or
        // when the model is null. Breakdown panels and non-Indigo units show the tooltip area.
        if (isShiftSupported || (!isBreakDownPanel && (getViewModel() == null || getViewModel().getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS))) {
            tooltipLayout.setVisibility(GONE);
            tvLegend.setVisibility(GONE);
        } else {
            showTooltip();
        }

        boolean histogramGraphEnabled = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).isHistogramGraphEnabled();
        if (histogramGraphEnabled) {
            histogramWebViewContainer.setVisibility(VISIBLE);
            // Drawing waits for the next layout pass so the WebView has its measured size. The
            // listener removes itself so the graph is drawn once per update.
            histogramWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    histogramWebView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    HistogramGraphUtils.displayGraph(PrintOSApplication.getAppContext(), histogramWebView, viewModel, breakdownType, resolution, showBreakDown,
                            isBreakDownPanel || (getViewModel() != null && getViewModel().getBusinessUnit() != BusinessUnitEnum.INDIGO_PRESS));
                }
            });
        } else {
            // The native histogram shows the default span from resources on one page, with no
            // paging and offset 0.
            int daysSpanDefault = getContext().getResources().getInteger(R.integer.today_panel_histogram_span);
            histogram.setDaysSpan(daysSpanDefault);
            histogram.setPaging(false);
            histogram.setOffset(0);
            histogram.setViewModel(viewModel);
        }

        // The deep link is answered after the content is filled, with the flag set to false.
        DeepLinkUtils.respondToIntentForPanel(this, callbacks, false);
    }

    @Override
    protected boolean hasSharingButton() {
        // The base result is ignored; this panel always reports a share button.
        super.hasSharingButton();
        return true;
    }

    @Override
    protected void onShareClicked() {
        super.onShareClicked();

        // A breakdown panel passes itself so the receiver can tell which breakdown to share; the
        // main panel passes Panel.HISTOGRAM.
        if (callbacks != null) {
            if (isBreakDownPanel) {
                callbacks.onShareButtonClicked(this);
            } else {
                callbacks.onShareButtonClicked(Panel.HISTOGRAM);
            }
        }
    }

    @Override
    public void sharePanel() {
        if (callbacks != null) {
            // The share button stays locked until the share body arrives in the callback, or
            // until the capture fails.
            lockShareButton(true);
            // If the screenshot fails (null), the button is unlocked immediately and nothing is
            // shared.
            Bitmap viewBitmap = getShareableBitmap();
            if (viewBitmap != null) {
                final String shareTitle = getShareTitle();
                // The bitmap is written to storage first, and its Uri goes to the callbacks
                // together with a share body that is built asynchronously.
                final Uri imageUri = FileUtils.store(getContext(), viewBitmap, "PrintOS");
                String resolutionText = resolution == null ?null : resolution.name();
                // The second argument is 6 for breakdown panels and 1 otherwise; the resolution
                // name is null when no resolution is set.
                DeepLinkUtils.getShareBody(getContext(), isBreakDownPanel ? 6 : 1, getPanelTag(), HomePresenter.isShiftSupport(), resolutionText, false,
                        shareBody -> {
                            callbacks.onScreenshotCreated(Panel.HISTOGRAM, imageUri, shareTitle, shareBody, this);
                            lockShareButton(false);
                        });
            } else {
                lockShareButton(false);
            }
        }
    }

    @Override
    public Bitmap getShareableBitmap() {
        // The focus button, share button and separator are hidden only for the capture and
        // restored afterwards, so they never appear in the image.
        setPostToFocusButtonVisibility(false);
        shareButton.setVisibility(GONE);
        buttonSeparator.setVisibility(GONE);
        Bitmap bitmap = FileUtils.getScreenShot(this);
        buttonSeparator.setVisibility(VISIBLE);
        shareButton.setVisibility(VISIBLE);
        setPostToFocusButtonVisibility(true);
        return bitmap;
    }

    private String getShareTitle() {

        boolean isShiftSupportEnabled = getViewModel() != null && getViewModel().isShiftSupport();
        boolean isHistogramGraphEnabled = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).isHistogramGraphEnabled();
        boolean isGraphEnabled = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).isHistogramGraphEnabled();
        // Counts shifts from preferences only when shift support and the graph preference are both
        // on; otherwise it uses one more than the histogram span resource.
        int numberOfDays = isShiftSupportEnabled && isGraphEnabled ? PrintOSPreferences.getInstance(getContext()).getHistogramNumberOfShifts() : getResources().getInteger(R.integer.today_panel_histogram_span) + 1;

        String title;
        if (isBreakDownPanel) {
            Context context = getContext();
            // Breakdown captions pick the monthly, weekly or daily template by resolution; null
            // and DAILY both take the daily one.
            int titleResourceId = resolution == HistogramBreakDownRootFragment.HistogramResolution.MONTHLY ? R.string.share_caption_title_last_months_breakdown : resolution == HistogramBreakDownRootFragment.HistogramResolution.WEEKLY ? R.string.share_caption_title_last_week_breakdown : R.string.share_caption_title_last_days_breakdown;
            title = context.getString(titleResourceId, HistogramGraphUtils.getHistogramTitle(getContext(), getViewModel(), breakdownType, resolution, true, false));
        } else if (isShiftSupportEnabled) {
            title = getContext().getString(R.string.share_histogram_panel_title_shift, numberOfDays);
        } else if (isHistogramGraphEnabled) {
            // Without shifts, the graph mode reuses the daily breakdown caption with the MAIN
            // detail title.
            title = getContext().getString(R.string.share_caption_title_last_days_breakdown,
                    HistogramGraphUtils.getHistogramTitle(getContext(), getViewModel(), TodayHistogramViewModel.DetailTypeEnum.MAIN, resolution, true, false));
        } else {
            title = getContext().getString(R.string.share_histogram_panel_title, numberOfDays);
        }

        return title;
    }

    @Override
    protected boolean isValidViewModel() {
        return getViewModel() != null;
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    public void addHistogramPanelCallback(HistogramPanelCallback callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public int getContentView() {
        return R.layout.histogram_panel_content;
    }

    /**
     * Returns a fixed analytics label, checked in order: shifts, then graph disabled, then main
     * panel versus breakdown; a null model gives "".
     */
    @Override
    public String getShareAction() {
        if (getViewModel() == null) {
            return "";
        }

        boolean isHistogramGraphEnabled = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).isHistogramGraphEnabled();
        boolean isShiftSupported = getViewModel().isShiftSupport();

        return isShiftSupported ? "Last shifts" :
               !isHistogramGraphEnabled ? "Last days" :
               !isBreakDownPanel ? "Daily Print Volume Portrait" : String.format("Daily Print Volume Breakdown %s", HistogramGraphUtils.getHistogramAnalyticsTitle(getContext(), getViewModel(), breakdownType));
    }

    /**
     * Callbacks for sharing and deep links, plus a share hook that receives the breakdown panel
     * itself.
     */
    public interface HistogramPanelCallback extends PanelShareCallbacks, DeepLinkUtils.DeepLinkCallbacks {
        void onShareButtonClicked(PrintOSPanelView panel);
    }

    /**
     * Changes only the container's height, keeping its other layout params, then asks for a new
     * layout.
     */
    public void setHistogramWebViewHeight(int height) {
        ViewGroup.LayoutParams layoutParams = webViewContainer.getLayoutParams();
        layoutParams.height = height;
        webViewContainer.setLayoutParams(layoutParams);
        requestLayout();
    }

    public TodayHistogramViewModel.DetailTypeEnum getBreakdownType() {
        return breakdownType;
    }

    public HistogramBreakDownRootFragment.HistogramResolution getHistogramResolution() {
        return resolution;
    }

    @Override
    public String getPanelTag() {
        // A breakdown panel is tagged by its breakdown type key, so each breakdown answers its own
        // deep link.
        return isBreakDownPanel ? breakdownType.getKey() : Panel.HISTOGRAM.getDeepLinkTag();
    }

    /**
     * Methods are called by page script through the "app" object, off the UI thread, so each one
     * posts its view work to the Activity's UI thread. Calls are ignored when the context is not
     * an Activity.
     */
    @SuppressWarnings("unused")
    private class WebViewJavaScriptInterface {

        public WebViewJavaScriptInterface() {
        }

        @JavascriptInterface
        public void tooltipChanged(String date, String value, String changePercent, String isHigher, String backgroundColor) {

            if (getContext() instanceof Activity) {

                Activity activity = (Activity) getContext();
                activity.runOnUiThread(() -> {

                    updateTooltipText(date, value, changePercent, isHigher);

                    long now = SystemClock.elapsedRealtime();
                    // The tooltip is updated on every call, but analytics is throttled to one
                    // event per 5000 ms. For example, changes at 10 s and 12 s send one event, and
                    // a change at 16 s sends the next.
                    if (getViewModel() != null && now - lastAnalyticsEventSentTime > 5000) {
                        String type = String.format("last days %s %s tooltip triggered",
                                HistogramGraphUtils.getHistogramAnalyticsTitle(getContext(), getViewModel(), breakdownType),
                                getViewModel().getBusinessUnit().getShortName()).toLowerCase();
                        new AnalyticsEvent(type).selfPost();
                        lastAnalyticsEventSentTime = now;
                    }
                });
            }
        }

        @JavascriptInterface
        public void graphLegend(String legendText) {

            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                activity.runOnUiThread(() -> {
                    // Empty legend text is ignored, so the legend keeps its previous text and
                    // visibility.
                    if (!TextUtils.isEmpty(legendText)) {
                        SpannableStringUtils spannableStringUtils = new SpannableStringUtils(legendText);
                        spannableStringUtils.setSpannable(TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_REGULAR),
                                (int) getResources().getDimension(R.dimen.legend_font),
                                ResourcesCompat.getColor(getResources(), R.color.c62, null),
                                0, legendText.length());
                        tvLegend.setVisibility(View.VISIBLE);
                        tvLegend.setText(spannableStringUtils.getSpannableString());
                    }
                });
            }
        }
    }

    public void showTooltip() {
        tooltipLayout.setVisibility(View.VISIBLE);
    }

    public void hideMonthAndWeekImpressionsLayout() {
        monthAndWeekImpressionsLayout.setVisibility(GONE);
    }

    private void updateTooltipText(String date, String value, String changePercent, String isHigher) {
        // Math.abs drops the sign, so the direction comes only from isHigher. changePercent must
        // be numeric text, or Double.parseDouble throws.
        changePercent = HPLocaleUtils.getDecimalString(Math.abs(Double.parseDouble(changePercent)), true, 1);
        // Only "true", in any letter case, counts as higher; any other text counts as lower.
        boolean isHigherValue = Boolean.parseBoolean(isHigher);
        // The higher or lower marker, rendered from HTML to plain text, is prefixed to the number.
        // For example, "-12.5" with "false" gives the lower marker, the formatted 12.5 and "%",
        // colored red.
        String formattedChangePercent = Html.fromHtml(isHigherValue ? tooltipChangeHigher : tooltipChangeLower) + changePercent + "%";

        SpannableStringUtils dateSpannableStringUtils = new SpannableStringUtils(value);
        dateSpannableStringUtils.setSpannable(TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD),
                tooltipTitleFontSize, tooltipTitleColor,
                0, value.length());
        Spannable spannableDate = dateSpannableStringUtils.getSpannableString();

        SpannableStringUtils changePercentSpannableStringUtils = new SpannableStringUtils(formattedChangePercent);
        changePercentSpannableStringUtils.setSpannable(TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD),
                tooltipChangeFontSize, isHigherValue ? changeArrowGreenColor : changeArrowRedColor,
                0, formattedChangePercent.length());
        Spannable spannableChangePercent = changePercentSpannableStringUtils.getSpannableString();


        // The title line is the bold value, a space, then the colored percent change.
        tooltipTitle.setText(TextUtils.concat(spannableDate, " ", spannableChangePercent));

        // The date line uses the regular typeface, the date font size and the same color as the
        // title.
        SpannableStringUtils dateTitleSpannableStringUtils = new SpannableStringUtils(date);
        dateTitleSpannableStringUtils.setSpannable(TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_REGULAR),
                tooltipDateFontSize, tooltipTitleColor,
                0, date.length());
        Spannable spannableDateTitle = dateTitleSpannableStringUtils.getSpannableString();

        tooltipDate.setText(spannableDateTitle);
    }
}
