/*
 * Shows year-to-date growth as a chart drawn inside a WebView within a dashboard panel, and lets
 * the user share a screenshot of it. After bindViews binds the views, initView creates and
 * attaches a YearToDatePresenter. setResolution stores the chosen resolution and asks that
 * presenter for data, which comes back through updateYearToDateDataReceived or onYTDRequestError.
 * Received data is kept in ytdViewModel and handed to YearToDateGrowthUtils together with a
 * JavaScript bridge named "ytd" that writes into the title text views. The host hears of success
 * or failure through the single YTDPanelCallbacks listener, which must be registered before any
 * response arrives.
 */
package com.hp.printosmobile.presentation.modules.yearetodatepanel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.today.WebViewCustomeTouchListener;
import com.hp.printosmobile.presentation.modules.today.histogrambreakdown.HistogramBreakDownRootFragment;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.ShareUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;

public class YearToDateChartPanel extends PrintOSPanelView implements YearToDateView {

    public static final String TAG = "YTD graph";
    private static final String WEB_VIEW_INTERFACE_NAME = "ytd";

    /**
     * Written by getPrintUnit each time it runs; nothing else reads it.
     */
    private String printUnit;
    /**
     * Last model delivered by the presenter. It is null until the first response, and
     * isValidViewModel checks it.
     */
    private YearToDateViewModel ytdViewModel;
    private YearToDatePresenter yearToDatePresenter;
    /**
     * Time resolution set by setResolution. It may be null, in which case sharing passes a null
     * resolution name.
     */
    private HistogramBreakDownRootFragment.HistogramResolution resolution;
    /**
     * Single host listener, replaced by each call to addHistogramBreakdownFragmentCallback and
     * invoked without a null check.
     */
    private YTDPanelCallbacks callbacks;

    @BindView(R.id.panel_content)
    View panelContent;

    @BindView(R.id.ytd_web_view)
    WebView ytdWebView;

    @BindView(R.id.chart_footer_today)
    TextView chartFooterTodayTextView;

    @BindView(R.id.chart_footer_today_legend_icon)
    View chartFooterTodayIcon;

    @BindView(R.id.title_so_far)
    TextView titleSoFar;

    @BindView(R.id.chart_description_text_view)
    TextView titleDescriptionTextView;

    public YearToDateChartPanel(Context context) {
        super(context);
    }

    public YearToDateChartPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YearToDateChartPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, getView());
        // Views must be bound before initView configures ytdWebView. The presenter only exists
        // after this runs, so a setResolution call made earlier stores the resolution without
        // fetching anything.
        initView();
    }

    private void initView() {
        // Consuming the long click and turning off long-clickability keeps the WebView from
        // reacting to long presses on the chart.
        ytdWebView.setOnLongClickListener(view -> true);
        ytdWebView.setVerticalScrollBarEnabled(false);
        ytdWebView.setHorizontalScrollBarEnabled(false);
        ytdWebView.setLongClickable(false);
        ytdWebView.setOnTouchListener(new WebViewCustomeTouchListener(getContext()));
        setShareButtonVisibility(true);
        // The presenter is created here rather than in a constructor, so it exists only once
        // bindViews has run; onDestroy detaches it.
        yearToDatePresenter = new YearToDatePresenter();
        yearToDatePresenter.attachView(this);
    }

    /**
     * Data arrives from the presenter instead, so the generic view-model hook is ignored.
     */
    @Override
    public void updateViewModel(Object viewModel) {
        //do nothing.
    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableStringBuilder(getContext().getString(R.string.year_to_date_growth_panel_title));
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    @Override
    public int getContentView() {
        return R.layout.year_to_date_chart;
    }

    @Override
    public String getPanelTag() {
        return TAG;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Re-applies the fixed title after the base class refresh.
        setTitle(getTitleSpannable());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView and the presenter are both null-checked because bindViews may never have
        // run.
        if (ytdWebView != null) {
            ytdWebView.destroy();
        }
        if (yearToDatePresenter != null) {
            yearToDatePresenter.detachView();
        }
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
        performSharing();
    }

    /**
     * Returns without drawing when viewModel is null. The null check uses the argument, while the
     * bridge and the graph use the ytdViewModel and ytdWebView fields; the only caller passes
     * those same fields.
     */
    public void displayGraph(Context context, WebView webView, YearToDateViewModel viewModel) {
        if (viewModel == null) {
            return;
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        hideLoading();

        // WebView exposes a JavaScript interface only to pages loaded after it is added, so the
        // "ytd" bridge is registered before YearToDateGrowthUtils.displayGraph draws the chart.
        // The bridge receives the current model, the print unit computed now by getPrintUnit, and
        // the resolution.
        ytdWebView.addJavascriptInterface(new YearToDateGrowthUtils.WebViewJavaScriptInterface(getContext(), titleSoFar, titleDescriptionTextView, ytdViewModel, getPrintUnit(), resolution), WEB_VIEW_INTERFACE_NAME);
        YearToDateGrowthUtils.displayGraph(context, webView, ytdViewModel, resolution, titleDescriptionTextView, chartFooterTodayIcon, titleSoFar);
    }

    /**
     * The share button stays locked from here until the share body callback unlocks it, or until
     * the capture fails.
     */
    private void performSharing() {
        lockShareButton(true);

        // getShareableBitmap may return null. In that case nothing is stored and the button is
        // unlocked at once.
        Bitmap screenshot = getShareableBitmap();

        if (screenshot != null) {
            Uri uri = FileUtils.store(getContext(), screenshot, "PrintOS");
            // This local shadows the field and holds the enum name, or null when no resolution was
            // set.
            String resolution = this.resolution == null ? null : this.resolution.name();

            // The share body is built through a callback; the screenshot is handed to the share
            // flow, and the button unlocked, only inside it.
            DeepLinkUtils.getShareBody(getContext(), 6, getPanelTag(), false, resolution, false, shareBody -> {
                YearToDateChartPanel.this.onScreenshotCreated(uri, getContext().getString(R.string.share_year_to_date_growth_panel), shareBody);
                YearToDateChartPanel.this.lockShareButton(false);
            });
        } else {
            lockShareButton(false);
        }
    }

    @Override
    public Bitmap getShareableBitmap() {
        // The capture is taken over the panel background color with the share button hidden. Both
        // are restored right afterwards, so the live panel keeps its transparent background and
        // visible button.
        panelContent.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.panel_view_bg_color, null));
        shareButton.setVisibility(View.GONE);
        Bitmap screenshot = FileUtils.getScreenShot(this);
        shareButton.setVisibility(View.VISIBLE);
        panelContent.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));
        return screenshot;
    }

    public void onScreenshotCreated(Uri uri, String subject, String message) {
        // The panel's context must be an Activity; otherwise this cast throws.
        ShareUtils.onScreenshotCreated((Activity) YearToDateChartPanel.this.getContext(), uri, subject, message, null);
    }

    public void setResolution(HistogramBreakDownRootFragment.HistogramResolution resolution) {
        this.resolution = resolution;

        // A fetch happens only when the presenter exists and a business unit is selected;
        // otherwise only the resolution is stored. Whenever a fetch happens, resolution must be
        // non-null, since getApiTag is called on it.
        if (yearToDatePresenter != null && (BusinessUnitManager.getInstance().getBusinessUnitViewModel() != null)) {
            yearToDatePresenter.getYearToDateGrowth(resolution.getApiTag(), BusinessUnitManager.getInstance().getBusinessUnitViewModel());
        }
    }

    public HistogramBreakDownRootFragment.HistogramResolution getResolution() {
        return resolution;
    }

    @Override
    protected boolean isValidViewModel() {
        // Valid only when both the model and its data are non-null.
        return ytdViewModel != null && ytdViewModel.getData() != null;
    }

    @Override
    public void updateYearToDateDataReceived(YearToDateViewModel viewModel) {
        ytdViewModel = viewModel;
        // When showEmptyCard(false) returns true the method stops here, so the graph is not drawn
        // and the host is not notified.
        if (showEmptyCard(false)) {
            return;
        }

        // The host is notified before the graph is drawn, and callbacks must already be set.
        callbacks.onGettingYTDData();
        displayGraph(PrintOSApplication.getAppContext(), ytdWebView, ytdViewModel);
    }

    @Override
    public void onYTDRequestError(APIException exception) {
        // Errors are passed straight to the host; the panel does nothing else with them.
        callbacks.onErrorGettingYTDData(exception);
    }

    /**
     * Picks the unit label from the selected business unit. Indigo press gives the Indigo
     * print-volume string and Scodix gives sheets. Any other unit gives the latex sqm string when
     * the stored unit system is Metric, and the latex ft string otherwise. Returns an empty string
     * when no business unit is selected.
     */
    public String getPrintUnit() {
        if (BusinessUnitManager.getInstance().getBusinessUnitViewModel() == null){
            return "";
        }
        BusinessUnitEnum modelUnit = BusinessUnitManager.getInstance().getBusinessUnitViewModel().getBusinessUnit();
        if (modelUnit == BusinessUnitEnum.INDIGO_PRESS) {
            printUnit = PrintOSApplication.getAppContext().getString(R.string.kpi_explanation_bar_tag_print_volume_indigo);
        } else if (modelUnit == BusinessUnitEnum.SCODIX) {
            printUnit = PrintOSApplication.getAppContext().getString(R.string.sheets);
        } else {
            PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUnitSystem();
            int id_printUnit = unitSystem == PreferencesData.UnitSystem.Metric ? R.string.kpi_explanation_bar_tag_print_volume_latex_sqm : R.string.kpi_explanation_bar_tag_print_volume_latex_ft;
            printUnit = PrintOSApplication.getAppContext().getString(id_printUnit);
        }

        return printUnit;
    }

    /**
     * Host-side listener. onGettingYTDData fires when usable data has arrived, just before
     * drawing, and onErrorGettingYTDData fires when the request fails.
     */
    public interface YTDPanelCallbacks {
        void onGettingYTDData();
        void onErrorGettingYTDData(APIException exception);
    }

    /**
     * Stores the one listener; a later call replaces the earlier one.
     */
    public void addHistogramBreakdownFragmentCallback(YTDPanelCallbacks callbacks) {
        this.callbacks = callbacks;
    }

}
