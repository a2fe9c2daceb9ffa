/*
 * Shows the year-to-date growth chart on its own, in the landscape chart layout, from a model
 * handed over at creation rather than fetched. newInstance packs the model into the arguments,
 * adding the business unit and resolution when present. onCreate reads them back and derives the
 * print unit label. onViewCreated then configures the WebView, registers the "ytd" JavaScript
 * bridge and draws the chart through YearToDateGrowthUtils. The WebView is destroyed together with
 * the fragment.
 */
package com.hp.printosmobile.presentation.modules.yearetodatepanel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.today.WebViewCustomeTouchListener;
import com.hp.printosmobile.presentation.modules.today.histogrambreakdown.HistogramBreakDownRootFragment;
import com.hp.printosmobilelib.ui.common.HPFragment;

public class YearToDateDetailsFragment extends HPFragment {
    public static final String TAG = "YearToDateDetailsFragment";

    private final static String ARG_VIEW_MODEL = "ARG_VIEW_MODEL";
    private final static String BU_MODEL_PARAM = "bu_model_param";
    private final static String TIME_RESOLUTION_PARAM = "time_resolution_param";
    private final static String WEB_VIEW_INTERFACE_NAME = "ytd";

    @BindView(R.id.title)
    TextView titleTextView;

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

    /**
     * These fields are filled in onCreate from the arguments, and any key missing from the bundle
     * leaves its field null.
     */
    private YearToDateViewModel viewModel;
    /**
     * Application context, used only for drawing the graph; the bridge gets the fragment's own
     * context instead.
     */
    private Context context;
    private HistogramBreakDownRootFragment.HistogramResolution resolution;
    private String printUnit;
    private BusinessUnitViewModel businessUnitViewModel;

    /**
     * The model is always stored, even if null. The business unit and resolution are stored only
     * when non-null, and onCreate relies on this by checking containsKey before reading them.
     */
    public static YearToDateDetailsFragment newInstance(YearToDateViewModel yearToDateViewModel, BusinessUnitViewModel businessUnitViewModel, HistogramBreakDownRootFragment.HistogramResolution timeResolution) {
        YearToDateDetailsFragment fragment = new YearToDateDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_VIEW_MODEL, yearToDateViewModel);

        if (businessUnitViewModel != null){
            bundle.putSerializable(BU_MODEL_PARAM, businessUnitViewModel);
        }
        if (timeResolution != null){
            bundle.putSerializable(TIME_RESOLUTION_PARAM, timeResolution);
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.ytd_chart_landscape;
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.year_to_date_growth_panel_title;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            viewModel = (YearToDateViewModel) bundle.getSerializable(ARG_VIEW_MODEL);
            context = PrintOSApplication.getAppContext();

            // The print unit is derived only when a business unit was passed; otherwise printUnit
            // stays null and the bridge receives null. The choice matches the panel's
            // getPrintUnit: Indigo press, then Scodix, then the latex sqm or ft string from the
            // stored unit system. That last branch also covers a null stored model.
            if (bundle.containsKey(BU_MODEL_PARAM)){
                businessUnitViewModel = (BusinessUnitViewModel) bundle.get(BU_MODEL_PARAM);
                if (businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS) {
                    printUnit = PrintOSApplication.getAppContext().getString(R.string.kpi_explanation_bar_tag_print_volume_indigo);
                } else if (businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.SCODIX) {
                    printUnit = PrintOSApplication.getAppContext().getString(R.string.sheets);
                } else {
                    PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUnitSystem();
                    int id_printUnit = unitSystem == PreferencesData.UnitSystem.Metric ? R.string.kpi_explanation_bar_tag_print_volume_latex_sqm : R.string.kpi_explanation_bar_tag_print_volume_latex_ft;
                    printUnit = PrintOSApplication.getAppContext().getString(id_printUnit);
                }
            }
            if (bundle.containsKey(TIME_RESOLUTION_PARAM)){
                resolution = (HistogramBreakDownRootFragment.HistogramResolution) bundle.getSerializable(TIME_RESOLUTION_PARAM);
            }
        }
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Drawing waits until the view exists, because displayModel uses the view fields.
        displayModel();
    }

    private void displayModel() {
        WebSettings webSettings = ytdWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The bridge is added before displayGraph because WebView exposes an interface only to
        // pages loaded after it is registered.
        ytdWebView.addJavascriptInterface(new YearToDateGrowthUtils.WebViewJavaScriptInterface(getContext(), titleSoFar, titleDescriptionTextView, viewModel, printUnit, resolution), WEB_VIEW_INTERFACE_NAME);
        ytdWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        ytdWebView.setOnLongClickListener(view -> true);
        ytdWebView.setVerticalScrollBarEnabled(false);
        ytdWebView.setHorizontalScrollBarEnabled(false);
        ytdWebView.setLongClickable(false);
        ytdWebView.setOnTouchListener(new WebViewCustomeTouchListener(getContext()));
        // The title shows the same string resource that getToolbarDisplayName returns.
        titleTextView.setText(getToolbarDisplayName());
        YearToDateGrowthUtils.displayGraph(context, ytdWebView, viewModel, resolution, titleDescriptionTextView, chartFooterTodayIcon, titleSoFar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed along with the fragment; the null check covers a view that was
        // never bound.
        if (ytdWebView != null) {
            ytdWebView.destroy();
        }
    }
}
