/*
 * A compound LinearLayout that inflates today_graph and shows today's print volume against last
 * week, with a chart in a WebView and text and trend views beside it. updateViewModel stores the
 * model and the user's unit system. buildView then waits for the web view's first layout pass, has
 * TodayGraphUtils draw the chart, and compares today's print volume with the weighted average that
 * TodayGraphUtils reports. Later tooltip moves inside the page reach this view through the
 * JavaScript interface named "app", which repeats the same tooltip update on the UI thread. Both
 * paths share viewModel, unitSystem and todayGraphUtils, and onDestroy releases the web view.
 */
package com.hp.printosmobile.presentation.modules.today;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.Calendar;

public class TodayGraphView extends LinearLayout {
    public static final String TAG = "TodayGraphView";

    /**
     * Tooltip time as 24-hour hours and minutes, for example 14:05.
     */
    private static final String TOOLTIP_DATE_FORMAT = "HH:mm";
    /**
     * Appends a literal percent sign to an already localized number, so "12.5" becomes "12.5%".
     */
    private static final String PERCENTAGE_STRING_FORMAT = "%s%%";
    /**
     * Name under which the page's JavaScript reaches the WebViewJavaScriptInterface object.
     */
    private static final String WEB_VIEW_INTERFACE_NAME = "app";

    @BindView(R.id.impressions_value_text_view)
    TextView impressionsValueTextView;
    @BindView(R.id.impressions_unit_text_view)
    TextView impressionsUnitTextView;
    @BindView(R.id.change_layout)
    View changeLayout;
    @BindView(R.id.trend_layout)
    View trendLayout;
    @BindView(R.id.trend_image_view)
    ImageView trendImageView;
    @BindView(R.id.percentage_text_view)
    TextView percentageTextView;
    @BindView(R.id.msg_text_view)
    TextView msgTextView;
    @BindView(R.id.progress_web_view)
    WebView progressWebView;
    @BindView(R.id.chart_footer_today_legend_icon)
    View chartFooterTodayIcon;
    @BindView(R.id.chart_footer_today)
    TextView chartFooterTodayTextView;

    private TodayViewModel viewModel;
    /**
     * Created lazily on the first layout pass and then reused, so getWeightedAverage returns 0
     * until a graph has been displayed.
     */
    private TodayGraphUtils todayGraphUtils;

    private PreferencesData.UnitSystem unitSystem;
    /**
     * Elapsed-realtime time of the last tooltip analytics event. It starts at 0, so the first
     * update sends an event once the device has been up for more than 5 seconds.
     */
    private long lastAnalyticsEventSentTime;


    public TodayGraphView(Context context) {
        super(context);
        bindViews();
    }

    public TodayGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public TodayGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    /**
     * Every constructor calls this, so the layout is inflated into this view and the fields are
     * bound before any other method can use them.
     */
    public void bindViews() {
        View graphView = inflate(getContext(), R.layout.today_graph, this);
        ButterKnife.bind(this, graphView);
        initView();
    }

    private void initView() {
        // Returning true consumes the long press, so the web view never acts on it itself.
        progressWebView.setOnLongClickListener(v -> true);
        progressWebView.setLongClickable(false);
        progressWebView.setOnTouchListener(new WebViewCustomeTouchListener(getContext()));
        // WebView only exposes an interface to pages loaded after it is added, so it is registered
        // here, before any graph is displayed.
        progressWebView.addJavascriptInterface(new WebViewJavaScriptInterface(), WEB_VIEW_INTERFACE_NAME);
    }

    /**
     * Reads the unit system again on each call, so a changed preference takes effect at the next
     * update.
     */
    public void updateViewModel(TodayViewModel todayViewModel) {
        this.viewModel = todayViewModel;
        this.unitSystem = PrintOSPreferences.getInstance(getContext()).getUnitSystem();
        buildView(todayViewModel);
    }

    private void buildView(final TodayViewModel viewModel) {
        if (viewModel == null) {
            return;
        }

        final BusinessUnitEnum bu = viewModel != null && viewModel.getBusinessUnitViewModel() != null ?
                viewModel.getBusinessUnitViewModel().getBusinessUnit() : BusinessUnitEnum.UNKNOWN;
        // Drawing waits for a global layout so the web view has its measured size. The listener
        // removes itself, so each buildView call draws exactly once.
        progressWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                progressWebView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                if (todayGraphUtils == null) {
                    todayGraphUtils = new TodayGraphUtils();
                }
                todayGraphUtils.displayGraph(getContext(), progressWebView, chartFooterTodayTextView, chartFooterTodayIcon, HomePresenter.isShiftSupport(), viewModel);
                // If the context is gone after drawing, the tooltip texts are not filled in.
                if (getContext() == null) {
                    return;
                }

                int weightedAverage = todayGraphUtils.getWeightedAverage();
                // Math.round on a double returns a long, so the rounded volume is narrowed to int.
                int printVolume = (int) Math.round(viewModel.getPrintVolumeValue());

                // Compute if below/above average.
                boolean isBelowAverage = printVolume < weightedAverage;
                // Compute change direction: -1 = down, 0 = neutral, 1 = up
                double changePercent = weightedAverage != 0 ? ((double) (printVolume - weightedAverage) / (double) weightedAverage) * 100 :
                        (printVolume == 0 ? 0 : 100);
                // ensure only one digit after the decimal point
                changePercent = ((int) (changePercent * 10)) / 10.0;
                // Only a change above 5 percent either way counts as up or down. For example, 1050
                // against an average of 1000 gives 5.0, which is neutral, while 900 against 1000
                // gives -10.0 and a direction of -1. With an average of 0, the change is 0 if the
                // volume is 0 and 100 otherwise. The truncation above rounds toward zero, so 12.37
                // becomes 12.3 and -12.37 becomes -12.3.
                int changeDirection = 0;
                if (Math.abs(changePercent) > 5) {
                    changeDirection = isBelowAverage ? -1 : 1;
                }
                // Shows the absolute value with one decimal; the sign is carried by the trend icon
                // and color instead.
                String percentage = String.format(PERCENTAGE_STRING_FORMAT, HPLocaleUtils.getDecimalString(Math.abs(changePercent), true, 1));
                // isUp is passed as !isBelowAverage, so a volume equal to the average counts as
                // up.
                updateTooltipWithTodayVsLastWeekData(bu, !isBelowAverage, changeDirection, percentage,
                        HPDateUtils.formatDate(Calendar.getInstance().getTime(), TOOLTIP_DATE_FORMAT),
                        HPLocaleUtils.getLocalizedValue(printVolume),
                        HPLocaleUtils.getLocalizedValue(weightedAverage));
            }
        });
    }

    /**
     * Destroys the web view; the graph cannot be shown again on this instance afterwards.
     */
    public void onDestroy() {
        if (progressWebView != null) {
            progressWebView.destroy();
        }
    }

    /**
     * Returns 0 before the first layout pass has created todayGraphUtils.
     */
    public int getWeightedAverage() {
        if (todayGraphUtils != null) {
            return todayGraphUtils.getWeightedAverage();
        }

        return 0;
    }

    public double getPrintVolume() {
        return viewModel != null ? viewModel.getPrintVolumeValue() : 0;
    }

    /**
     * Fills the value, unit, trend and message views. If today's value is empty, it shows last
     * week's value, and the unit text names last week and the date instead of the plain unit.
     */
    private void updateTooltipWithTodayVsLastWeekData(BusinessUnitEnum bue, boolean isUp, int changeDirection, String percentage, String date, String today, String lastWeek) {
        final int printUnitForBusinessUnit = getPrintUnitForBusinessUnit(bue);
        final String printUnitString = getContext().getString(printUnitForBusinessUnit);
        // Compares the localized string, so this matches only when zero is formatted exactly as
        // "0".
        final boolean isZeroImpressionsLastWeek = lastWeek.equals("0");
        final boolean isImpressionTodayAvailable = !TextUtils.isEmpty(today);
        impressionsValueTextView.setText(isImpressionTodayAvailable ? today : lastWeek);
        impressionsUnitTextView.setText(isImpressionTodayAvailable || isZeroImpressionsLastWeek ? printUnitString :
                getResources().getString(R.string.today_panel_from_unit_last_week_msg, printUnitString, date));
        // The change row is hidden only when today's value is missing and last week was not zero.
        changeLayout.setVisibility(isImpressionTodayAvailable || isZeroImpressionsLastWeek ? VISIBLE : GONE);
        // A positive direction gives the up icon and a negative one the down icon. A neutral
        // direction gives a grey up or down icon depending on isUp.
        trendImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                changeDirection > 0 ? R.drawable.icon_24_lable_trend_up_round : (changeDirection == 0 ?
                        (isUp ? R.drawable.icon_24_lable_trend_up_round_grey : R.drawable.icon_24_lable_trend_down_round_grey) :
                        R.drawable.icon_24_lable_trend_down_round), null));
        percentageTextView.setText(percentage);
        percentageTextView.setTextColor(ResourcesCompat.getColor(getResources(), changeDirection > 0 ?
                R.color.trend_up : (changeDirection == 0 ? R.color.trend_even : R.color.trend_down), null));
        msgTextView.setText(getResources().getString(R.string.today_panel_from_last_week_msg, date));
        // With zero impressions last week there is no meaningful comparison, so the trend row is
        // hidden and the zero-printing message is shown.
        trendLayout.setVisibility(isZeroImpressionsLastWeek ? GONE : VISIBLE);
        msgTextView.setText(getResources().getString(
                isZeroImpressionsLastWeek ? R.string.today_panel_zero_printing_last_week_msg : R.string.today_panel_from_last_week_msg, date));

        // Sends at most one analytics event per 5 seconds. The initial update from buildView also
        // counts toward this limit.
        long touchTime = SystemClock.elapsedRealtime();
        if (touchTime - lastAnalyticsEventSentTime > 5000) {
            Analytics.sendEvent("today vs last week tooltip touched", !TextUtils.isEmpty(today) ? "today" : "last week");
            lastAnalyticsEventSentTime = touchTime;
        }
    }

    /**
     * Indigo presses and Scodix have their own units. Every other business unit uses the area unit
     * for the user's metric or imperial setting.
     */
    private int getPrintUnitForBusinessUnit(BusinessUnitEnum bue) {
        if (bue == BusinessUnitEnum.INDIGO_PRESS) {
            return R.string.kpi_explanation_bar_tag_print_volume_indigo;
        }
        
        if (bue == BusinessUnitEnum.SCODIX) {
            return R.string.sheets;
        }
        return unitSystem == PreferencesData.UnitSystem.Metric ? R.string.kpi_explanation_bar_tag_print_volume_latex_sqm : R.string.kpi_explanation_bar_tag_print_volume_latex_ft;
    }

    /**
     * Methods annotated with JavascriptInterface are called by WebView on a background thread, so
     * any view work must be posted to the UI thread.
     */
    private class WebViewJavaScriptInterface {

        public WebViewJavaScriptInterface() {
        }

        /**
         * The message argument is ignored; startup is logged only when the view is hosted in an
         * Activity.
         */
        @JavascriptInterface
        public void initGraph(String message) {
            Context context = getContext();
            if (context instanceof Activity) {
                PrintOSApplication.logStartup();
            }
        }

        /**
         * Called by the page as the chart tooltip moves. Nothing happens if the context is not an
         * Activity, or if the model has no business unit when the posted task runs.
         */
        @JavascriptInterface
        public void tooltipChanged(final boolean isUp, final int changeDirection, final String percentage, final String date,
                                   final String today, final String lastWeek) {
            Context context = getContext();
            if (context instanceof Activity) {
                ((Activity)context).runOnUiThread(() -> {
                    if (viewModel != null && viewModel.getBusinessUnitViewModel() != null) {
                        final BusinessUnitEnum bue = viewModel.getBusinessUnitViewModel().getBusinessUnit();
                        updateTooltipWithTodayVsLastWeekData(bue, isUp, changeDirection, percentage, date, today, lastWeek);
                    }
                });
            }
        }

    }

}
