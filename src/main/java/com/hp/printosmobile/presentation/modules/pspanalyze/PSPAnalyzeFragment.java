/*
 * Builds the analyze screen as a vertical stack of panels whose set and order depend on the
 * business unit currently held by BusinessUnitManager, then fills them with data from several
 * presenters and a Scitex jobs repository. Panels are created into panelViewMap and the container,
 * and every load and every presenter callback first checks that map, so a panel that was never
 * created is silently skipped. A business unit change or filter change clears the panels and marks
 * the data stale; the next loadScreen(Bundle) rebuilds any cleared panels and starts the fetches
 * after a short delay. Results come back through the implemented view callbacks, which hide
 * loading states, update panels and decide visibility. Event bus subscribers react to week group
 * selection and to printed jobs clicks, the latter opening a jobs screen with the bundle assembled
 * from earlier results.
 */
package com.hp.printosmobile.presentation.modules.pspanalyze;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDimen;
import butterknife.BindView;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.clicksreport.ClicksReportPanel;
import com.hp.printosmobile.presentation.modules.filters.FilterModel;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.jobs.JobsActivity;
import com.hp.printosmobile.presentation.modules.jobs.JobsChartsViewModel;
import com.hp.printosmobile.presentation.modules.jobs.JobsPresenter;
import com.hp.printosmobile.presentation.modules.jobs.JobsSummaryViewModel;
import com.hp.printosmobile.presentation.modules.jobs.JobsViewModel;
import com.hp.printosmobile.presentation.modules.jobsscitex.ScitexJobsActivity;
import com.hp.printosmobile.presentation.modules.jobsscitex.ScitexJobsRepository;
import com.hp.printosmobile.presentation.modules.jobsscitex.ScitexJobsUtils;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobsSummaryDataModel;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobsTimePeriod;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.IMainFragment;
import com.hp.printosmobile.presentation.modules.main.MainActivity;
import com.hp.printosmobile.presentation.modules.performance_tracking_drilldown.PerformanceTrackingDrilldownPanel;
import com.hp.printosmobile.presentation.modules.performance_tracking_drilldown.PerformanceTrackingDrilldownViewModel;
import com.hp.printosmobile.presentation.modules.printvolumetrend.PrintVolumeTrendPanel;
import com.hp.printosmobile.presentation.modules.printvolumetrend.PrintVolumeTrendViewModel;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.ProductionViewModel;
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendPanel;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.events.DeepLinkHandledEvent;
import com.hp.printosmobile.presentation.modules.suppliesreport.ConsumablesReportPanel;
import com.hp.printosmobile.presentation.modules.today.histogrambreakdown.HistogramBreakDownRootFragment;
import com.hp.printosmobile.presentation.modules.week.DeepDivePanel;
import com.hp.printosmobile.presentation.modules.week.WeekCollectionViewModel;
import com.hp.printosmobile.presentation.modules.week.WeekPanel;
import com.hp.printosmobile.presentation.modules.week.WeeklyPerformancePresenter;
import com.hp.printosmobile.presentation.modules.week.events.WeekGroupSelectedEvent;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KpiExplanationEnum;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.YearToDateGrowthPanel;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.YearToDateGrowthUtils;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.YearToDatePresenter;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.YearToDateView;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.YearToDateViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the view for four lazily created presenters and as the callback target for several
 * panels, so most results reach the screen through the overridden methods below rather than
 * through return values.
 */
public class PSPAnalyzeFragment extends BaseFragment implements IMainFragment, JobsPresenter.JobsView, AnalyzePresenter.AnalyzeView, YearToDateGrowthPanel.YearToDatePanelCallback, YearToDateView,
        PrintVolumeTrendPanel.PrintVolumeTrendPanelCallback,
        WeeklyPerformancePresenter.WeeklyPerformanceView,
        PrintedJobsPanel.PrintJobsPanelCallback, WeekPanel.WeekPanelCallbacks {

    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    static final private String ORG_ID_ARG = "org_id_arg";
    static final private String IS_VIEW_ONLY_ARG = "IS_VIEW_ONLY_ARG";
    private static final String TAG = "PSPAnalyzeFragment";
    /**
     * Delay before loadScreen() fetches panel data; the clicks report panel also uses it to drop
     * its loading state, since loadPanel never fetches anything for that panel.
     */
    private static final int LOAD_SCREEN_DELAY_MILLIS = 200;
    /**
     * Delay between a business unit change and building the new panels.
     */
    private static final int INIT_PANEL_DELAY_MILLIS = 100;
    /**
     * How long the swipe refresh spinner stays up after a manual refresh, independent of whether
     * the requests have finished.
     */
    private static final int HIDE_REFRESH_DELAY_MILLIS = 300;
    @BindView(R.id.panels_container)
    LinearLayout panelsContainerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private BusinessUnitEnum selectedBusinessUnitEnum;
    @BindDimen(R.dimen.panel_vertical_spacer)
    int spacer;
    /**
     * Supplied by loadScreen(Bundle) or updateJobsBundle, then filled with the jobs summary and
     * production data so the Indigo jobs screen can be opened from it on a printed jobs click.
     */
    private Bundle jobsBundle;
    private LinearLayout.LayoutParams layoutParams;
    /**
     * One view per created panel; presence of a key is what marks a panel as existing, and every
     * load and callback checks it before touching a view.
     */
    private Map<Panel, View> panelViewMap = new HashMap<>();
    /**
     * Gate for loadScreen(Bundle): once true, further calls fetch nothing until a business unit
     * change, a filter change or init() sets it back to false.
     */
    private boolean wasDataLoaded;
    private String orgID;
    private JobsPresenter jobsPresenter;
    private AnalyzePresenter analyzePresenter;
    /**
     * Holds the current Scitex jobs subscription; cleared before each new fetch and unsubscribed
     * in onDestroy.
     */
    CompositeSubscription disposable = new CompositeSubscription();
    private ScitexJobsRepository scitexJobsRepository;
    /**
     * Date range for the Indigo jobs summary only; both stay null unless updateStartAndEndDate is
     * called first.
     */
    private Date startDate;
    private Date endDate;
    private YearToDatePresenter yearToDatePresenter;
    private WeeklyPerformancePresenter weeklyPerformancePresenter;
    /**
     * Passed into the panel constructors that take it; defaults to false when the argument is
     * missing.
     */
    private boolean isViewOnly = false;

    /**
     * A null orgId is left out of the bundle, so orgID stays null after onViewCreated and null is
     * what the presenters receive.
     */
    public static PSPAnalyzeFragment newInstance(boolean isViewOnly, String orgId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_VIEW_ONLY_ARG, isViewOnly);
        if (orgId != null) {
            bundle.putString(ORG_ID_ARG, orgId);
        }
        final PSPAnalyzeFragment fragment = new PSPAnalyzeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Created and attached on first use, then reused for every later load, so callbacks for all
     * requests arrive on this fragment; the other three presenter getters follow the same pattern.
     */
    private JobsPresenter getJobsPresenter() {
        if (jobsPresenter == null) {
            jobsPresenter = new JobsPresenter();
            jobsPresenter.attachView(this);
        }
        return jobsPresenter;
    }

    /**
     * Shared by both the performance tracking load and the print volume trend load.
     */
    private AnalyzePresenter getAnalyzePresenter() {
        if (analyzePresenter == null) {
            analyzePresenter = new AnalyzePresenter();
            analyzePresenter.attachView(this);
        }
        return analyzePresenter;
    }

    private YearToDatePresenter getYearToDatePresenter() {
        if (yearToDatePresenter == null) {
            yearToDatePresenter = new YearToDatePresenter();
            yearToDatePresenter.attachView(this);
        }
        return yearToDatePresenter;
    }

    private WeeklyPerformancePresenter getWeeklyPerformancePresenter() {
        if (weeklyPerformancePresenter == null) {
            weeklyPerformancePresenter = new WeeklyPerformancePresenter();
            weeklyPerformancePresenter.attachView(this);
        }
        return weeklyPerformancePresenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Arguments are read before init(), so isViewOnly and orgID are set before any panel is
        // built or any load is started.
        super.onViewCreated(view, savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey(IS_VIEW_ONLY_ARG)) {
                isViewOnly = arguments.getBoolean(IS_VIEW_ONLY_ARG);
            }
            if (arguments.containsKey(ORG_ID_ARG)) {
                this.orgID = arguments.getString(ORG_ID_ARG);
            }
        }
        init();
    }

    /**
     * The dates are only read when loadIndigoJobs runs, so they have to be set before the delayed
     * load fires to affect that request.
     */
    public void updateStartAndEndDate(final Date start, final Date end){
        startDate = start;
        endDate = end;
    }

    private void init() {
        // Starts stale so the first loadScreen(Bundle) call goes through; the layout params are
        // computed once here and shared by every panel added later.
        wasDataLoaded = false;
        layoutParams = HPUIUtils.getPanelLayoutParams(spacer);
        swipeRefreshLayout.setOnRefreshListener(this::refreshScreen);
    }

    /**
     * Unlike loadScreen(Bundle), a manual refresh ignores wasDataLoaded and reloads every panel in
     * the current list.
     */
    private void refreshScreen() {
        loadScreen();
        new Handler().postDelayed(() -> swipeRefreshLayout.setRefreshing(false), HIDE_REFRESH_DELAY_MILLIS);
    }

    @Override
    public void onBusinessUnitSelected(BusinessUnitViewModel businessUnitViewModel) {
        // initializes the panels according to the business unit list of panels
        BusinessUnitEnum businessUnitEnum = businessUnitViewModel != null ?
                businessUnitViewModel.getBusinessUnit() : BusinessUnitEnum.UNKNOWN;
        // Reselecting the same unit does nothing; a real change clears the panels, marks the data
        // stale and rebuilds panels after 100 ms, but fetches nothing until loadScreen(Bundle) is
        // called.
        if (selectedBusinessUnitEnum != businessUnitEnum) {
            clearPanels();
            selectedBusinessUnitEnum = businessUnitEnum;
            wasDataLoaded = false;
            new Handler().postDelayed(this::initPanels, INIT_PANEL_DELAY_MILLIS);
        }
    }

    /**
     * The panel list is computed at call time from BusinessUnitManager, so the delayed call builds
     * panels for whichever unit is current when it runs.
     */
    private void initPanels() {
        for (Panel panel : getPanelList()) {
            initPanel(panel);
        }
    }

    /**
     * The map has to be cleared along with the views because initPanel and loadPanel both treat a
     * key in the map as an existing panel and would otherwise skip rebuilding it.
     */
    private void clearPanels(){
        panelsContainerView.removeAllViews();
        panelViewMap.clear();
    }

    /**
     * Marks the data stale and clears the panels so they are rebuilt for the new filter. Nothing
     * is fetched until the next loadScreen(Bundle).
     */
    @Override
    public void onFiltersChanged(BusinessUnitViewModel businessUnitViewModel) {
        clearPanels();
        wasDataLoaded = false;
    }

    private void initPanel(Panel entry) {
        // Returns when the fragment has no context, for example when the delayed build runs after
        // detachment, and when the panel already exists, so rebuilding twice adds no duplicate
        // views.
        if (getContext() == null) {
            return;
        }

        final BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        if (panelViewMap.containsKey(entry)) {
            return;
        }
        switch (entry) {
            case PRINTED_JOBS:
                final PrintedJobsPanel printedJobsPanel = new PrintedJobsPanel(getContext());
                printedJobsPanel.setCallback(this);
                addPanel(printedJobsPanel, entry);
                printedJobsPanel.showLoading();
                break;
            case CLICKS_REPORT:
                ClicksReportPanel clicksReportPanel = new ClicksReportPanel(getContext());
                addPanel(clicksReportPanel, entry);
                // This panel gets no data from loadPanel, so its loading state is simply dropped
                // after the fixed delay.
                new Handler().postDelayed(clicksReportPanel::hideLoading, LOAD_SCREEN_DELAY_MILLIS);
                break;
            case PERFORMANCE_TRACKING_PANEL:
                PrintOSPanelView<PerformanceTrackingDrilldownViewModel> panelView = new PerformanceTrackingDrilldownPanel(getContext());
                addPanel(panelView, entry);
                panelView.showLoading();
                break;
            case YEAR_TO_DATE:
                // The year to date panel is created only when a business unit exists and
                // preferences report the graph as supported for it; it starts hidden and
                // updateYearToDateDataReceived decides whether it appears.
                boolean hasValidContract = businessUnitViewModel != null && PrintOSPreferences.getInstance(getContext())
                        .isYTDGraphSupported(businessUnitViewModel.getBusinessUnit());
                if (hasValidContract) {
                    YearToDateGrowthPanel yearToDateGrowthPanel = new YearToDateGrowthPanel(getContext(), isViewOnly);
                    addPanel(yearToDateGrowthPanel, entry);
                    yearToDateGrowthPanel.addCallback(this);
                    yearToDateGrowthPanel.setBusinessUnitViewModel(businessUnitViewModel);
                    yearToDateGrowthPanel.showLoading();
                    yearToDateGrowthPanel.setVisibility(View.GONE);
                }
                break;
            case PRINT_VOLUME_TREND:
                final PrintVolumeTrendPanel printVolumeTrendPanel = new PrintVolumeTrendPanel(getContext(), isViewOnly);
                addPanel(printVolumeTrendPanel, entry);
                printVolumeTrendPanel.addCallback(this);
                printVolumeTrendPanel.showLoading();
                break;
            case PERFORMANCE:
                final WeekPanel weekPanel = new WeekPanel(getContext(), isViewOnly);
                weekPanel.showLoading();
                weekPanel.addWeekPanelListener(this);
                addPanel(weekPanel, entry);
                break;
            case DEEP_DIVE:
                DeepDivePanel deepDivePanel = new DeepDivePanel(getContext());
                addPanel(deepDivePanel, entry);
                // Hidden until a week group selection event shows it with KPI data in
                // updateDeepDivePanel.
                deepDivePanel.setVisibility(View.GONE);
                break;
            case CONSUMABLES_REPORT:
                final PrintOSPanelView<Void> consumablesReportPanel = new ConsumablesReportPanel(getContext());
                consumablesReportPanel.showLoading();
                addPanel(consumablesReportPanel, entry);
                break;
            case YEARLY_TREND:
                // Skipped when the filter has no Scitex 500 presses, which is why
                // updateDeepDiveYearlyTrendsPanel must handle a missing panel.
                if (BusinessUnitManager.getInstance().getBusinessUnitViewModel().getFilterModel().getScitex500Presses().size() <= 0)
                    break;
                final PrintOSPanelView<Void> scitexYearlyTrendPanel = new ScitexYearlyTrendPanel(getContext());
                scitexYearlyTrendPanel.showLoading();
                addPanel(scitexYearlyTrendPanel, entry);
                break;
            default:
                break;
        }
    }

    /**
     * Views are appended in call order, so the on-screen order follows getPanelList; a null view
     * is neither mapped nor added.
     */
    private void addPanel(View view, Panel entry) {
        if (view != null) {
            panelViewMap.put(entry, view);
            panelsContainerView.addView(view, layoutParams);
        }
    }

    /**
     * Runs at most once per stale period. For example, after onFiltersChanged the map is empty, so
     * this rebuilds the panels, sets the flag and starts the delayed fetch; a second call before
     * the next change returns at once.
     */
    public void loadScreen(Bundle bundle) {
        if (wasDataLoaded) {
            return;
        }
        if (panelViewMap == null || panelViewMap.isEmpty()) {
            this.initPanels();
        }
        // The flag is set before the delayed fetch is posted, so a repeated call made during the
        // 200 ms wait cannot start a second load.
        wasDataLoaded = true;
        updateJobsBundle(bundle);
        loadScreen();
    }

    public void updateJobsBundle(Bundle jobsBundle) {
        this.jobsBundle = jobsBundle;
    }

    /**
     * After the delay, each panel in the current list is switched back to loading and fetched;
     * panels that were never created are skipped inside both calls.
     */
    private void loadScreen() {
        new Handler().postDelayed(() -> {
            for (Panel entry : getPanelList()) {
                setLoading(entry);
                loadPanel(entry);
            }
        }, LOAD_SCREEN_DELAY_MILLIS);
    }

    /**
     * Only panels present in the map are fetched; panels with no case here, such as the
     * consumables report, clicks report, deep dive and yearly trend, receive no data from this
     * method.
     */
    private void loadPanel(Panel entry) {
        final BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        if (!panelViewMap.containsKey(entry)) {
            return;
        }
        switch (entry) {
            case PRINTED_JOBS:
                if (businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() != null) {
                    getPrintedJobsData(businessUnitViewModel, businessUnitViewModel.getBusinessUnit());
                }
                break;
            case PERFORMANCE_TRACKING_PANEL:
                getAnalyzePresenter().getTop5Summary();
                break;
            case YEAR_TO_DATE:
                getYearToDatePresenter().getYearToDateGrowth(HistogramBreakDownRootFragment.HistogramResolution.WEEKLY.getApiTag(), businessUnitViewModel);
                break;
            case PRINT_VOLUME_TREND:
                getAnalyzePresenter().getPrintVolumeTrend(orgID);
                break;
            case PERFORMANCE:
                getWeeklyPerformancePresenter().getWeekData(getContext(), orgID);
                break;
            default:
                break;
        }
    }

    /**
     * Indigo and Scitex jobs come from different sources; IHPS and Scodix load nothing, and any
     * other value matches no case and also loads nothing.
     */
    private void getPrintedJobsData(BusinessUnitViewModel businessUnit, BusinessUnitEnum businessUnitEnum) {
        switch (businessUnitEnum) {
            case INDIGO_PRESS:
                loadIndigoJobs(businessUnit);
                break;
            case SCITEX_PRESS:
                loadScitexJobs();
                break;
            case IHPS_PRESS:
            case SCODIX:
                break;
        }
    }

    /**
     * Falls back to an empty serial list when no business unit or filter model is available; the
     * summary then arrives through onIndigoJobsSummaryDataRetrieved.
     */
    private void loadIndigoJobs(BusinessUnitViewModel businessUnitViewModel){
        List<String> combinedSerials = new ArrayList<>();
        if (businessUnitViewModel != null) {
            final FilterModel filterModel = businessUnitViewModel.getFilterModel();
            if (filterModel != null){
                combinedSerials = filterModel.getSerialNumbersExceptSeries2();
            }
        }
        getJobsPresenter().getJobsSummary(combinedSerials,startDate, endDate, orgID);
    }

    /**
     * The repository is created once and reused; clearing the composite first cancels any earlier
     * fetch still in flight, so only the latest request can deliver a result.
     */
    private void loadScitexJobs(){

        if (scitexJobsRepository == null)
            scitexJobsRepository = new ScitexJobsRepository();

        disposable.clear();
        // The request runs on the IO scheduler and its results are delivered on the main thread,
        // where the panel views are updated.
        Subscription scitexSubscription = scitexJobsRepository
                .fetchScitexJobsSummary(ScitexJobsUtils.getStartOfDate(ScitexJobsTimePeriod.WEEK_2), ScitexJobsUtils.getEndOfDate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ScitexJobsSummaryDataModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "error while fetching scitex jobs: " + e.getMessage());
                        // An error is passed on as a null model through the same path as a
                        // success, so the printed jobs panel still leaves its loading state.
                        onScitexJobsDataRetrieved(null);
                    }

                    @Override
                    public void onNext(ScitexJobsSummaryDataModel scitexJobsSummaryDataModel) {
                        HPLogger.d(TAG, "successfully fetched scitex jobs");
                        onScitexJobsDataRetrieved(scitexJobsSummaryDataModel);
                    }
                });
        disposable.add(scitexSubscription);
    }

    /**
     * Only PrintOSPanelView instances have a loading state; other views and panels that are not in
     * the map are ignored.
     */
    private void setLoading(Panel entry) {
        if (panelViewMap.containsKey(entry)) {
            final View view = panelViewMap.get(entry);
            if (view instanceof PrintOSPanelView) {
                PrintOSPanelView panelView = (PrintOSPanelView) view;
                panelView.showLoading();
            }
        }
    }

    /**
     * Does nothing when the panel is missing or is not a PrintOSPanelView, so callbacks can call
     * it without checking first.
     */
    public void hideLoading(Panel entry) {
        if (panelViewMap != null && panelViewMap.containsKey(entry) && panelViewMap.get(entry) != null && panelViewMap.get(entry) instanceof PrintOSPanelView) {
            PrintOSPanelView panelView = (PrintOSPanelView) panelViewMap.get(entry);
            panelView.hideLoading();
        }
    }

    /**
     * Shared by the Indigo and Scitex paths; the panel is shown only when it reports its new view
     * model as valid, otherwise it is hidden.
     */
    @Override
    public void onIndigoJobsSummaryDataRetrieved(JobsSummaryViewModel jobsSummaryViewModel) {
        hideLoading(Panel.PRINTED_JOBS);

        // the data is already fetched here,
        // so it is written into the bundle for the JobsActivity
        JobsActivity.updateJobsSummaryData(jobsBundle, jobsSummaryViewModel);

        if (panelViewMap.containsKey(Panel.PRINTED_JOBS)) {
            PrintedJobsPanel printedJobsPanel = (PrintedJobsPanel) panelViewMap.get(Panel.PRINTED_JOBS);
            if (printedJobsPanel != null) {
                printedJobsPanel.updateViewModel(jobsSummaryViewModel);
                HPUIUtils.setVisibility(printedJobsPanel.isValidViewModel(), printedJobsPanel);
            }
        }
    }

    /**
     * Writes production data into the same bundle the summary went into, so the jobs screen
     * receives both; nothing is written when the printed jobs panel does not exist.
     */
    public void updateProductionData(ProductionViewModel productionViewModel, List<DeviceViewModel> devicesViewModels) {
        if (panelViewMap.containsKey(Panel.PRINTED_JOBS)) {
            PrintedJobsPanel printedJobsPanel = (PrintedJobsPanel) panelViewMap.get(Panel.PRINTED_JOBS);
            if (printedJobsPanel != null) {
                // writes the indigo production data in order to provide
                // the complete bundle to the activity
                JobsActivity.writeProductionData(jobsBundle, productionViewModel, devicesViewModels);
                printedJobsPanel.updateJobsData(jobsBundle);
            }
        }
    }

    /**
     * Converts the Scitex result into the common summary model and reuses the Indigo handling,
     * then lets the panel act on a pending deep link now that its data is present.
     */
    public void onScitexJobsDataRetrieved(ScitexJobsSummaryDataModel scitexJobsSummaryDataModel) {

        onIndigoJobsSummaryDataRetrieved(ScitexJobsUtils.asJobsSummaryDataModel(scitexJobsSummaryDataModel));

        if (panelViewMap.containsKey(Panel.PRINTED_JOBS)) {
            PrintedJobsPanel printedJobsPanel = (PrintedJobsPanel) panelViewMap.get(Panel.PRINTED_JOBS);
            if (printedJobsPanel != null) {
                printedJobsPanel.handleDeepLink();
            }
        }
    }

    /**
     * These three callbacks are part of the jobs view contract; this screen shows only the jobs
     * summary, so list, chart and error results have no effect here.
     */
    @Override
    public void onJobsListDataRetrieved(JobsViewModel jobsViewModel, APIException error) {
    }

    @Override
    public void onJobsChartDataRetrieved(JobsChartsViewModel jobsChartsViewModel) {
    }

    @Override
    public void onMainError(String error, boolean isDismissable, boolean retriable, boolean showDialog) {
    }

    /**
     * Drops the loading state first, then hands the top 5 model to the performance tracking panel
     * if it exists.
     */
    @Override
    public void onTop5Summary(PerformanceTrackingDrilldownViewModel model) {
        hideLoading(Panel.PERFORMANCE_TRACKING_PANEL);
        if (panelViewMap.containsKey(Panel.PERFORMANCE_TRACKING_PANEL)) {
            PerformanceTrackingDrilldownPanel performanceTrackingPanel = (PerformanceTrackingDrilldownPanel) panelViewMap.get(Panel.PERFORMANCE_TRACKING_PANEL);
            if (performanceTrackingPanel != null)
                performanceTrackingPanel.updateViewModel(model);
        }
    }

    /**
     * Ignored when the year to date panel was never created, for example when the preferences
     * report the graph as unsupported.
     */
    @Override
    public void updateYearToDateDataReceived(YearToDateViewModel yearToDateViewModel) {
        if (!panelViewMap.containsKey(Panel.YEAR_TO_DATE)) {
            return;
        }
        hideLoading(Panel.YEAR_TO_DATE);
        final YearToDateGrowthPanel yearToDateGrowthPanel = (YearToDateGrowthPanel) panelViewMap.get(Panel.YEAR_TO_DATE);
        // Example: values present and a current point with a previous year value of 1200.0 shows
        // the panel; a previous year value of 0.0 or null hides it, though the panel still
        // receives the model.
        final YearToDateViewModel.Value currentWeek = YearToDateGrowthUtils.getCurrentPoint(yearToDateViewModel);
        // the current point needs a non-zero previous year value
        // for the panel to be shown
        boolean isDataAvailable = yearToDateViewModel != null
                && yearToDateViewModel.getData() != null
                && !yearToDateViewModel.getData().getValues().isEmpty()
                && currentWeek != null
                && currentWeek.getPreviousYear() != null && currentWeek.getPreviousYear() != 0.0D;
        HPUIUtils.setVisibility(isDataAvailable, yearToDateGrowthPanel);
        if (isDataAvailable && yearToDateGrowthPanel != null) {
            yearToDateGrowthPanel.updateViewModel(yearToDateViewModel);
            yearToDateGrowthPanel.hideLoading();
            HPUIUtils.setVisibility(true, yearToDateGrowthPanel);
        } else if (yearToDateGrowthPanel != null && panelViewMap != null && panelViewMap.containsKey(Panel.YEAR_TO_DATE)) {
            yearToDateGrowthPanel.updateViewModel(yearToDateViewModel);
            HPUIUtils.setVisibility(false, yearToDateGrowthPanel);
        }
    }

    /**
     * Updates the trend panel when it exists, then passes only the PrintOSPanelView entries to
     * onLoadingDone.
     */
    @Override
    public void updatePrintVolumeTrend(PrintVolumeTrendViewModel model) {
        if (panelViewMap != null && panelViewMap.containsKey(Panel.PRINT_VOLUME_TREND)) {
            PrintVolumeTrendPanel printVolumeTrendPanel = (PrintVolumeTrendPanel) panelViewMap.get(Panel.PRINT_VOLUME_TREND);
            if (printVolumeTrendPanel != null) {
                printVolumeTrendPanel.updateViewModel(model);
            }
        }

        onLoadingDone(getFilteredPanelViews());
    }

    @Override
    public void updateWeekPanel(WeekCollectionViewModel model) {
        if (!panelViewMap.containsKey(Panel.PERFORMANCE)) {
            return;
        }
        final WeekPanel weekPanel = (WeekPanel) panelViewMap.get(Panel.PERFORMANCE);
        // The listener is registered again here as well as in initPanel before the model is
        // applied.
        weekPanel.addWeekPanelListener(this);
        weekPanel.hideLoading();
        weekPanel.updateViewModel(model);

        onLoadingDone(getFilteredPanelViews());
    }

    /**
     * On a year to date failure the panel drops its models and shows its empty card instead of
     * staying in the loading state.
     */
    @Override
    public void onYTDRequestError(APIException e) {
        if (panelViewMap == null || !panelViewMap.containsKey(Panel.YEAR_TO_DATE)) {
            return;
        }
        hideLoading(Panel.YEAR_TO_DATE);
        final YearToDateGrowthPanel yearToDateGrowthPanel = (YearToDateGrowthPanel) panelViewMap.get(Panel.YEAR_TO_DATE);
        if (yearToDateGrowthPanel != null) {
            yearToDateGrowthPanel.setYearToDateViewModels(null);
            yearToDateGrowthPanel.showEmptyCard(false);
        }
    }

    /**
     * Delivered on the main thread in posting order; a selected week group drives both the deep
     * dive panel and the yearly trend panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDateSelected(WeekGroupSelectedEvent weekGroupSelectedEvent) {
        updateDeepDivePanel(weekGroupSelectedEvent.getWeekCollectionViewModel(), weekGroupSelectedEvent.getGrouping());
        updateDeepDiveYearlyTrendsPanel(weekGroupSelectedEvent.getWeekCollectionViewModel(), weekGroupSelectedEvent.getGrouping());
    }

    /**
     * Shows the KPI list for the grouping from the most recent week, the last element; with four
     * weeks the list at index 3 is used. Groupings without deep dive support, or missing weeks,
     * hide the panel.
     */
    private void updateDeepDivePanel(WeekCollectionViewModel weeksCollected, KpiExplanationEnum.Grouping grouping) {
        DeepDivePanel deepDivePanel = (DeepDivePanel) panelViewMap.get(Panel.DEEP_DIVE);

        if (grouping.hasDeepDive() && weeksCollected != null && weeksCollected.getWeeks() != null
                && !weeksCollected.getWeeks().isEmpty()) {
            deepDivePanel.setKpiList(weeksCollected.getWeeks().get(weeksCollected.getWeeks().size() - 1).getKpiMap().get(grouping));
            deepDivePanel.setVisibility(View.VISIBLE);
        } else {
            deepDivePanel.setVisibility(View.GONE);
        }
    }

    private void updateDeepDiveYearlyTrendsPanel(WeekCollectionViewModel weeksCollected, KpiExplanationEnum.Grouping grouping) {
        ScitexYearlyTrendPanel deepDiveYearlyTrendsPanel = (ScitexYearlyTrendPanel) panelViewMap.get(Panel.YEARLY_TREND);
        // the yearly trend panel is not created for every business unit
        if (deepDiveYearlyTrendsPanel == null) {
            return;
        }

        // the yearly trend panel is shown only for groupings that support it and when weeks data exists
        if (grouping.hasDeepDiveYearlyTrend() && weeksCollected != null && weeksCollected.getWeeks() != null
                && !weeksCollected.getWeeks().isEmpty()) {
            deepDiveYearlyTrendsPanel.setVisibility(View.VISIBLE);
        } else {
            deepDiveYearlyTrendsPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean respondToValidationPeriodExceedance() {
        return false;
    }

    @Override
    public boolean isFilteringAvailable() {
        return true;
    }

    /**
     * Layout that must contain the panels container and swipe refresh views bound above.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_analyze_indigo;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.fragment_analyze_name;
    }

    @Override
    public void onValidationCompleted() {
    }

    @Override
    public void setFocused(Panel panel) {
    }

    /**
     * Builds a new map holding only the PrintOSPanelView entries, so plain views are never passed
     * to onLoadingDone.
     */
    private Map<Panel, PrintOSPanelView> getFilteredPanelViews() {
        final Map<Panel, PrintOSPanelView> panelMap = new HashMap<>();
        for (Panel panel : panelViewMap.keySet()) {
            View viewFromPanelsMap = panelViewMap.get(panel);
            if (viewFromPanelsMap instanceof PrintOSPanelView) {
                panelMap.put(panel, (PrintOSPanelView) viewFromPanelsMap);
            }
        }
        return panelMap;
    }

    /**
     * Decides which panels exist and their order on screen. Indigo leaves out printed jobs when
     * the filter holds only series 2 presses; a missing business unit and any unlisted unit get an
     * empty list, so no panels are built or loaded.
     */
    public static List<Panel> getPanelList() {
        final BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        final BusinessUnitEnum businessUnitEnum = businessUnitViewModel == null ? BusinessUnitEnum.UNKNOWN : businessUnitViewModel.getBusinessUnit();
        switch (businessUnitEnum) {
            case SCITEX_PRESS:
                return Arrays.asList(
                        Panel.PRINTED_JOBS,
                        Panel.CONSUMABLES_REPORT,
                        Panel.PERFORMANCE,
                        Panel.DEEP_DIVE,
                        Panel.YEARLY_TREND,
                        Panel.YEAR_TO_DATE
                );
            case INDIGO_PRESS:
                List<Panel> list = new ArrayList<>();
                if (!businessUnitViewModel.getFilterModel().isOnlySeries2Presses()) {
                    list.add(Panel.PRINTED_JOBS);
                }
                list.addAll(Arrays.asList(
                        Panel.CLICKS_REPORT,
                        Panel.PERFORMANCE_TRACKING_PANEL,
                        Panel.PERFORMANCE,
                        Panel.DEEP_DIVE,
                        Panel.YEAR_TO_DATE,
                        Panel.PRINT_VOLUME_TREND
                ));
                return list;
            case IHPS_PRESS:
            case SCODIX:
                return Arrays.asList(
                        Panel.PERFORMANCE,
                        Panel.DEEP_DIVE,
                        Panel.YEAR_TO_DATE
                );
            default:
                return new ArrayList<>();
        }
    }

    @Override
    public void didFinishGettingBusinessUnits(Map<BusinessUnitEnum, BusinessUnitViewModel> businessUnitGroupViewModels) {

    }

    /**
     * Shares only when the fragment is hosted by MainActivity and the panel view is a
     * PrintOSPanelView; any other case does nothing.
     */
    @Override
    public void onShareButtonClicked(Panel panel) {
        if (panelViewMap.containsKey(panel) && getActivity() instanceof MainActivity) {
            View view = panelViewMap.get(panel);
            if (view instanceof PrintOSPanelView) {
                ((MainActivity) getActivity()).share(view);
            }
        }
    }

    @Override
    public void onScreenshotCreated(Panel panel, Uri bitmapUri, String subject, String text, SharableObject sharableObject) {
        // The panel's screenshot is forwarded, with its subject, text and sharable object, to the
        // inherited shareImage.
        shareImage(bitmapUri, subject, text, sharableObject);
    }

    @Override
    public Activity getHostingActivity() {
        return getActivity();
    }

    @Override
    public void onDeepLinkHandled() {
        // Posted as a sticky event so a subscriber that registers after this call still receives
        // it.
        new DeepLinkHandledEvent().stickySelfPost();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPrintedJobsClicked(PrintedJobsClickedEvent event) {
        if (getContext() == null)
            return;

        switch (selectedBusinessUnitEnum){
            case SCITEX_PRESS:
                Analytics.sendEvent("Scitex jobs currently printing card clicked");
                ScitexJobsActivity.startJobsActivity(getContext());
                break;
            case INDIGO_PRESS:
                if (jobsBundle != null){
                    JobsActivity.startActivity(getContext(), jobsBundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any Scitex jobs fetch still running, so its result can no longer reach panel
        // views after the fragment is destroyed.
        disposable.unsubscribe();
        super.onDestroy();
    }
}
