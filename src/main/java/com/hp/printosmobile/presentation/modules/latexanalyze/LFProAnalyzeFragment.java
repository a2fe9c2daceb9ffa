/*
 * Builds the latex-printer analyze screen: a column of five chart panels (print production, status
 * distribution, availability, ink consumption, top 5 substrates) driven by a month / six-month /
 * year radio group. A date choice in the radio group computes the date window and a resolution
 * string, and when data was already loaded it triggers a full rebuild of the panels. Each panel is
 * served from the static per-resolution caches in LFProAnalyzeDataManager when possible, otherwise
 * it shows loading and asks the presenter, whose success callbacks push data into the panel and
 * re-enable the date buttons. Selected devices are also checked against the LF Pro model to show a
 * warning strip that opens a popup listing disconnected models.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.IMainFragment;
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LFProAnalyzeFragment extends BaseFragment implements IMainFragment, LFProAnalyzeView,
        RadioGroup.OnCheckedChangeListener {
    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";
    private static final String SIX_MONTHS_RESOLUTION_DATE_FORMAT = "yyyy";
    private static final String MONTH_RESOLUTION_DATE_FORMAT = "MMM dd, yyyy";
    private static final String MONTH_RESOLUTION_X_AXIS_FORMAT = "MMM dd";
    private static final String YEAR_RESOLUTION_DATE_FORMAT = "MMM, yyyy";
    private static final String YEAR_RESOLUTION_X_AXIS_FORMAT = "MMM yyyy";
    public static final String STATISTICS_AVAILABILITY_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * Number of months the year button reaches back.
     */
    private static final int MONTH_HISTORY_LIMIT = 12;
    private static final int MONTHS_6 = 6;
    private static final long SCROLL_TO_PANEL_DELAY = 200;
    /**
     * Created and attached in init, detached in onDestroyView, so data requests only go through
     * while the view exists.
     */
    private LFProAnalyzePresenter presenter;

    @BindView(R.id.scroll_view)
    HPScrollView scrollView;
    @BindView(R.id.panels_container)
    LinearLayout panelsContainerView;
    @BindView(R.id.date_segmented_control)
    RadioGroup dateSegmentedControl;
    @BindView(R.id.error_layout)
    View errorLayout;
    @BindView(R.id.warning_layout)
    RelativeLayout warningLayout;
    /**
     * Order of this list is the order panels are requested and stacked in the container.
     */
    private List<AnalyzeGraphsEnum> graphs;
    /**
     * Panels currently in the container, keyed by graph; the success callbacks and loading toggles
     * look panels up here, so a panel must be added before its data arrives.
     */
    private Map<AnalyzeGraphsEnum, PrintOSPanelView> panelViewMap = new HashMap<>();
    private BusinessUnitViewModel businessUnitViewModel;

    private LinearLayout.LayoutParams layoutParams;
    /**
     * Guard for loadScreen: while true, loadScreen does nothing; reloadScreen clears it to force a
     * new pass.
     */
    private boolean wasDataLoaded;
    private List<String> serialNumbers;
    private String unitString;
    /**
     * Resolution string ("Day", "Week" or "Month") sent to the presenter and used as the cache key
     * in LFProAnalyzeDataManager.
     */
    private String resolution = Resolution.MONTH.getResolution();
    /**
     * When true, initPanel discards any existing panel and loadScreen clears the container, so
     * every panel is rebuilt from scratch.
     */
    private boolean reloadPanels;
    private boolean loadFirstTime;
    /**
     * dateFromWithExtraPoint lies a little before dateFrom (one day, seven days or one month
     * depending on the button) and is only sent for print production and availability.
     */
    private Date dateFrom, dateTo, dateFromWithExtraPoint;
    private String dateFromString, dateToString, dateFromStringWithExtraPoint;
    List<String> partiallyDisconnectedModels;
    List<String> disconnectedModels;
    private LFProModel lfProModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // Reports the one-month choice up front, matching the button checked a few lines below.
        Analytics.sendEvent("LF Analyze tab time picker changed", Resolution.MONTH.getTitle());
        wasDataLoaded = false;
        presenter = new LFProAnalyzePresenter();
        presenter.attachView(this);
        graphs = Arrays.asList(AnalyzeGraphsEnum.PRINT_PRODUCTION, AnalyzeGraphsEnum.STATUS_DISTRIBUTION, AnalyzeGraphsEnum.AVAILABILITY, AnalyzeGraphsEnum.INK_CONSUMPTION,
                AnalyzeGraphsEnum.TOP_5_SUBSTRATES);
        layoutParams = HPUIUtils.getPanelLayoutParams(getContext());
        clearPanels();
        // The change listener is not attached yet, so this check only sets the default button;
        // resetDateFilter then attaches the listener and computes the dates.
        dateSegmentedControl.check(R.id.button_1_month);
        resetDateFilter();
        // May leave lfProModel null; loadScreen fetches it again before checking disconnected
        // devices.
        getLFProModel();
    }

    private void getLFProModel() {
        lfProModel = DevicesUtils.getLFProModel();
    }

    private void initPanel(AnalyzeGraphsEnum graph) {
        // Panels need the activity as their context, so nothing is built while the fragment is
        // detached.
        if (getActivity() == null || getContext() == null)
            return;
        if (reloadPanels) {
            panelViewMap.remove(graph);
        }
        // Reuse path: the existing panel is refreshed and shown loading, but no request is issued
        // from here.
        if (!reloadPanels && panelViewMap.containsKey(graph)) {
            PrintOSPanelView printOSPanelView = panelViewMap.get(graph);
            printOSPanelView.onRefresh();
            printOSPanelView.showLoading();
        } else {
            switch (graph) {
                case PRINT_PRODUCTION:
                    PrintOSPanelView productionItemPanel = new PrintProductionPanel(getActivity());
                    addPanel(productionItemPanel, graph);
                    // Cache hit: the panel was already added, so the success callback finds it in
                    // panelViewMap and fills it without showing loading.
                    if (LFProAnalyzeDataManager.printProductionHashMap != null
                            && LFProAnalyzeDataManager.printProductionHashMap.containsKey(resolution)) {
                        onGettingPrintProductionResultsSuccessful(LFProAnalyzeDataManager.printProductionHashMap
                                .get(resolution));
                    } else {
                        productionItemPanel.showLoading();
                        // Print production asks from the extra-point date, not dateFromString.
                        presenter.getPrintProductionData(dateFromStringWithExtraPoint, resolution,
                                serialNumbers, dateToString, unitString);
                    }
                    break;
                case STATUS_DISTRIBUTION:
                    PrintOSPanelView statusDistributionItemPanel = new StatusDistributionPanel(getActivity());
                    addPanel(statusDistributionItemPanel, graph);
                    if (LFProAnalyzeDataManager.statusDistributionHashMap != null
                            && LFProAnalyzeDataManager.statusDistributionHashMap.containsKey(resolution)) {
                        onGettingStatusDistributionResultsSuccessful(LFProAnalyzeDataManager.statusDistributionHashMap
                                .get(resolution));
                    } else {
                        statusDistributionItemPanel.showLoading();
                        presenter.getStatusDistributionData(dateFromString, resolution, serialNumbers, dateToString,
                                unitString);
                    }
                    break;
                case AVAILABILITY:
                    PrintOSPanelView availabilityItemPanel = new AvailabilityPanel(getActivity());
                    addPanel(availabilityItemPanel, graph);
                    if (LFProAnalyzeDataManager.availabilityHashMap != null
                            && LFProAnalyzeDataManager.availabilityHashMap.containsKey(resolution)) {
                        onGettingAvailabilityResultsSuccessful(LFProAnalyzeDataManager.availabilityHashMap.get(resolution));
                    } else {
                        availabilityItemPanel.showLoading();
                        presenter.getAvailabilityData(dateFromStringWithExtraPoint, resolution, serialNumbers,
                                dateToString, unitString);
                    }
                    break;
                case INK_CONSUMPTION:
                    PrintOSPanelView inkConsumptionItemPanel = new InkConsumptionPanel(getActivity());
                    addPanel(inkConsumptionItemPanel, graph);
                    if (LFProAnalyzeDataManager.inkConsumptionHashMap != null
                            && LFProAnalyzeDataManager.inkConsumptionHashMap.containsKey(resolution)) {
                        onGettingInkConsumptionResultsSuccessful(LFProAnalyzeDataManager.inkConsumptionHashMap.get(resolution).getLfProInkConsumptionEvents(),
                                LFProAnalyzeDataManager.inkConsumptionHashMap.get(resolution).getAverage());
                    } else {
                        inkConsumptionItemPanel.showLoading();
                        // Ink consumption is always requested in metric units, regardless of the
                        // unit system in preferences that the other graphs use.
                        presenter.getInkConsumptionsData(dateFromString, resolution, serialNumbers, dateToString,
                                PreferencesData.UnitSystem.Metric.name());
                    }
                    break;
                case TOP_5_SUBSTRATES:
                    PrintOSPanelView top5SubstratesItemPanel = new Top5SubstratesPanel(getActivity());
                    addPanel(top5SubstratesItemPanel, graph);
                    if (LFProAnalyzeDataManager.top5SubstratesHashMap != null
                            && LFProAnalyzeDataManager.top5SubstratesHashMap.containsKey(resolution)) {
                        onGettingTop5SubstratesResultsSuccessful(LFProAnalyzeDataManager.top5SubstratesHashMap
                                .get(resolution));
                    } else {
                        top5SubstratesItemPanel.showLoading();
                        presenter.getTop5SubstrateData(dateFromString, resolution,
                                serialNumbers, dateToString, unitString);
                    }
                    break;
            }
        }
    }

    /**
     * Registers the panel for callback lookup and appends it to the container, so call order
     * decides on-screen order.
     */
    private void addPanel(PrintOSPanelView panel, AnalyzeGraphsEnum type) {
        if (panel != null) {
            panelViewMap.put(type, panel);
            panelsContainerView.addView(panel, layoutParams);
        }
    }

    public static LFProAnalyzeFragment newInstance() {
        return new LFProAnalyzeFragment();
    }

    @Override
    public void onBusinessUnitSelected(BusinessUnitViewModel selectedViewModel) {
        // Only latex-printer units are handled; any other unit, or null, leaves the state
        // untouched.
        if (selectedViewModel != null && selectedViewModel.getBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER) {
            businessUnitViewModel = selectedViewModel;
            // After a completed load that is not a first load, re-running the current date choice
            // recomputes the window and rebuilds the panels; otherwise the cache is just emptied
            // for the coming load.
            if (wasDataLoaded && !loadFirstTime) {
                resetDateFilter();
            } else {
                setFirstLoad(false);
                LFProAnalyzeDataManager.clearCache();
            }
        }
    }

    /**
     * Clearing wasDataLoaded and setting reloadPanels lets loadScreen pass its guard and rebuild
     * every panel for the new dates.
     */
    private void reloadScreen() {
        wasDataLoaded = false;
        reloadPanels = true;
        loadScreen(businessUnitViewModel, false);
        errorLayout.setVisibility(View.GONE);
        panelsContainerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFiltersChanged(BusinessUnitViewModel selectedViewModel) {
        // Cached results belong to the old filter, so they are dropped before anything reloads.
        LFProAnalyzeDataManager.clearCache();
        warningLayout.setVisibility(View.GONE);
        // When the tab is not visible, the screen is only flagged for a rebuild at one-month
        // range, to happen on the next loadScreen.
        if (!getUserVisibleHint()) {
            dateSegmentedControl.check(R.id.button_1_month);
            wasDataLoaded = false;
            reloadPanels = true;
        } else {
            // Visible tab: resolution starts from month, then onBusinessUnitSelected recomputes
            // and reloads if data was already loaded.
            resolution = Resolution.MONTH.getResolution();
            setFirstLoad(false);
            onBusinessUnitSelected(selectedViewModel);
        }
    }

    /**
     * The tag is matched case-insensitively by AnalyzeGraphsEnum.getEnum; an unknown tag maps to
     * UNKNOWN, which is never in panelViewMap, so nothing scrolls.
     */
    public void scrollFragmentToPanel(String graph) {
        AnalyzeGraphsEnum graphEnum = AnalyzeGraphsEnum.getEnum(graph);
        if (panelViewMap != null && panelViewMap.containsKey(graphEnum)) {
            View printOSPanelView = panelViewMap.get(graphEnum);
            // getTop is read when the delayed runnable runs, 200 ms after posting, not at the time
            // of posting.
            scrollView.postDelayed(() -> scrollView.scrollTo(0, printOSPanelView.getTop()), SCROLL_TO_PANEL_DELAY);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onDestroy() {
        if (panelViewMap != null) {
            // Each panel gets its own onDestroy before the fragment's.
            for (AnalyzeGraphsEnum featureModel : panelViewMap.keySet()) {
                panelViewMap.get(featureModel).onDestroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean isFilteringAvailable() {
        return true;
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.fragment_analyze_name;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    @Override
    public boolean respondToValidationPeriodExceedance() {
        return false;
    }

    @Override
    public void onValidationCompleted() {
    }

    @Override
    public void didFinishGettingBusinessUnits(Map<BusinessUnitEnum, BusinessUnitViewModel> businessUnits) {
    }

    @Override
    public void onMainError(String message, boolean isDismissable, boolean retriable, boolean showDialog) {
    }

    @Override
    public void onError() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_analyze;
    }

    /**
     * Ignored when the graph has no panel, e.g. after clearPanels.
     */
    @Override
    public void showLoading(AnalyzeGraphsEnum graph) {
        if (panelViewMap != null && panelViewMap.containsKey(graph)) {
            panelViewMap.get(graph).showLoading();
        }
    }

    @Override
    public void hideLoading(AnalyzeGraphsEnum graph) {
        if (panelViewMap != null && panelViewMap.containsKey(graph)) {
            panelViewMap.get(graph).hideLoading();
        }
    }

    /**
     * Expects the print production panel to be present in panelViewMap; the cast and call fail if
     * it is not.
     */
    @Override
    public void onGettingPrintProductionResultsSuccessful(List<PrintProductionEvent> printProductionEvents) {
        ((PrintProductionPanel) panelViewMap.get(AnalyzeGraphsEnum.PRINT_PRODUCTION)).onGettingPrintProductionData(printProductionEvents, resolution);
        // Any successful graph re-enables the date buttons that onCheckedChanged disabled, so the
        // user can switch range once the first result arrives.
        enableDateFilter(true);

    }

    @Override
    public void onGettingStatusDistributionResultsSuccessful(HashMap<String, StatusDistributionModel> statusDistributionEventList) {
        ((StatusDistributionPanel) panelViewMap.get(AnalyzeGraphsEnum.STATUS_DISTRIBUTION)).onGettingStatusDistributionData(statusDistributionEventList);
        enableDateFilter(true);
    }

    @Override
    public void onGettingAvailabilityResultsSuccessful(List<AvailabilityEvent> availabilityEventList) {
        ((AvailabilityPanel) panelViewMap.get(AnalyzeGraphsEnum.AVAILABILITY)).onGettingAvailabilityData(availabilityEventList, resolution);
        enableDateFilter(true);
    }

    @Override
    public void onGettingInkConsumptionResultsSuccessful(List<InkConsumptionEvent> inkConsumptionEvents, double average) {
        ((InkConsumptionPanel) panelViewMap.get(AnalyzeGraphsEnum.INK_CONSUMPTION)).onGettingInkConsumptionData(inkConsumptionEvents, average, resolution);
        enableDateFilter(true);
    }

    @Override
    public void onGettingTop5SubstratesResultsSuccessful(HashMap<String, Top5SubstratesModel> substratesList) {
        ((Top5SubstratesPanel) panelViewMap.get(AnalyzeGraphsEnum.TOP_5_SUBSTRATES)).onGettingTop5SubstratesData(substratesList);
        enableDateFilter(true);
    }

    /**
     * Toggles each radio button on its own; the RadioGroup itself stays enabled.
     */
    private void enableDateFilter(boolean enabled) {
        for (int i = 0; i < dateSegmentedControl.getChildCount(); i++) {
            dateSegmentedControl.getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * Runs once per load cycle: it needs an activity and a business unit, and only sets
     * wasDataLoaded after every panel in graphs has been started.
     */
    public void loadScreen(BusinessUnitViewModel viewModel, boolean isFirstLoad) {
        setFirstLoad(isFirstLoad);
        if (getActivity() == null)
            return;
        if (!wasDataLoaded) {
            if (reloadPanels) {
                clearPanels();
            }
            // A unit already chosen through onBusinessUnitSelected wins over the one passed in.
            if (businessUnitViewModel == null) {
                businessUnitViewModel = viewModel;
            }
            if (businessUnitViewModel != null) {
                // Serial numbers and unit system are captured here and reused by every panel
                // request in this pass.
                serialNumbers = businessUnitViewModel.getFilterModel().getSerialNumbers();
                unitString = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUnitSystem()
                        .name();
                if (lfProModel == null) {
                    getLFProModel();
                }
                // Checked before the panels load, using the dateFrom/dateTo window computed by the
                // last date choice.
                getDisconnectedDevices(businessUnitViewModel.getFilterModel().getSelectedDevices());
                for (AnalyzeGraphsEnum graph : graphs) {
                    initPanel(graph);
                }
                wasDataLoaded = true;
            }
        }
    }

    private void getDisconnectedDevices(List<FilterItem> devices) {
        // Without a model or its members there is nothing to compare, so the warning strip is
        // hidden.
        if (lfProModel == null || lfProModel.getMembers() == null) {
            warningLayout.setVisibility(View.GONE);
            return;
        }
        partiallyDisconnectedModels = new ArrayList<>();
        disconnectedModels = new ArrayList<>();
        // DevicesUtils fills both lists; the strip shows if the call returns true or either list
        // ends up non-empty.
        boolean disconnectedDevicesFound = DevicesUtils.getSupportedAndPartiallySupportedDevices(devices, lfProModel, dateFrom, dateTo,
                partiallyDisconnectedModels, disconnectedModels, new ArrayList<>());
        if (disconnectedDevicesFound) {
            warningLayout.setVisibility(View.VISIBLE);
        } else {
            if (partiallyDisconnectedModels == null || partiallyDisconnectedModels.isEmpty()) {
                if (disconnectedModels == null || disconnectedModels.isEmpty()) {
                    warningLayout.setVisibility(View.GONE);
                } else {
                    warningLayout.setVisibility(View.VISIBLE);
                }
            } else {
                warningLayout.setVisibility(View.VISIBLE);
            }
        }
        // Re-enabled here because onCheckedChanged disables the strip while a new range is being
        // loaded.
        warningLayout.setEnabled(true);
        warningLayout.setOnClickListener(view -> {
            if (getActivity() == null) {
                return;
            }
            // The lambda reads the fields at click time, so the popup shows the lists from the
            // latest check.
            LatexDisconnectedModelsPopup latexDisconnectedModelsPopup = LatexDisconnectedModelsPopup.getInstance(partiallyDisconnectedModels, disconnectedModels);
            // commitAllowingStateLoss lets the popup be added even if the activity state was
            // already saved.
            getActivity().getSupportFragmentManager().beginTransaction().add(latexDisconnectedModelsPopup, LatexDisconnectedModelsPopup.TAG).commitAllowingStateLoss();
        });
    }

    /**
     * Both bounds are inclusive: a date equal to dateFrom or dateTo counts as inside.
     */
    private boolean dateIsInTheTimePeriod(Date date) {
        return date.compareTo(dateTo) <= 0 && date.compareTo(dateFrom) >= 0;
    }

    private void clearPanels() {
        panelsContainerView.removeAllViews();
        panelViewMap.clear();
    }

    private void setFirstLoad(boolean isFirstLoad) {
        loadFirstTime = isFirstLoad;
    }

    /**
     * Needs businessUnitViewModel to be set already, because it re-checks the currently selected
     * devices right away.
     */
    public void setLFProModel(LFProModel lfProModel) {
        this.lfProModel = lfProModel;
        getDisconnectedDevices(businessUnitViewModel.getFilterModel().getSelectedDevices());
    }

    /**
     * Re-applies the currently checked button and attaches this fragment as listener; check on an
     * already-checked id does not fire the listener, so the explicit onCheckedChanged call makes
     * sure the dates are recomputed.
     */
    private void resetDateFilter() {
        int filterOption = dateSegmentedControl.getCheckedRadioButtonId();
        dateSegmentedControl.setOnCheckedChangeListener(null);
        dateSegmentedControl.setOnCheckedChangeListener(this);
        dateSegmentedControl.check(filterOption);
        RadioButton radioButton = dateSegmentedControl.findViewById(filterOption);
        radioButton.setChecked(true);
        radioButton.performClick();
        onCheckedChanged(dateSegmentedControl, filterOption);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Buttons and the warning strip stay disabled until a graph result or the
        // disconnected-devices check turns them back on.
        enableDateFilter(false);
        warningLayout.setEnabled(false);
        // All ranges end now; each case counts back from a fresh Calendar. Example for one month
        // on day 15: dateFrom is day 15 of the previous month and the extra point day 14.
        dateTo = Calendar.getInstance().getTime();
        switch (checkedId) {
            case R.id.button_1_month:
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, -1);
                dateFrom = calendar.getTime();
                calendar.add(Calendar.DAY_OF_YEAR, -1);
                dateFromWithExtraPoint = calendar.getTime();
                onDateSelected(Resolution.MONTH);
                break;
            case R.id.button_6_months:
                calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, -MONTHS_6);
                dateFrom = calendar.getTime();
                // The six-month extra point is one week earlier, matching the weekly resolution.
                calendar.add(Calendar.DAY_OF_YEAR, -7);
                dateFromWithExtraPoint = calendar.getTime();
                onDateSelected(Resolution.SIX_MONTHS);
                break;
            case R.id.button_year:
                calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, -MONTH_HISTORY_LIMIT);
                dateFrom = calendar.getTime();
                // The year extra point is one month earlier, so 12 months back becomes 13 for the
                // extended window.
                calendar.add(Calendar.MONTH, -1);
                dateFromWithExtraPoint = calendar.getTime();
                onDateSelected(Resolution.YEAR);
                break;
        }
    }

    /**
     * Formats the three dates as yyyy-MM-dd for the requests; when data is already loaded, a
     * rebuild follows, while the first call from init only stores the values.
     */
    private void onDateSelected(Resolution resolution) {
        this.resolution = resolution.getResolution();
        dateFromString = HPDateUtils.formatDate(dateFrom, DEFAULT_DATE_FORMAT);
        dateFromStringWithExtraPoint = HPDateUtils.formatDate(dateFromWithExtraPoint, DEFAULT_DATE_FORMAT);
        dateToString = HPDateUtils.formatDate(dateTo, DEFAULT_DATE_FORMAT);

        Analytics.sendEvent("LF Analyze tab time picker changed", resolution.getTitle());
        if (wasDataLoaded) {
            reloadScreen();
        }
    }

    /**
     * Describes each chart panel; the panel tag is what scrollFragmentToPanel receives.
     */
    public enum AnalyzeGraphsEnum {
        /**
         * Titles come from string resources through the application context and are resolved once,
         * when the enum is first used.
         */
        PRINT_PRODUCTION("PrintProductionGraph",
                "Print Production",
                PrintOSApplication.getAppContext().getString(R.string.latex_analyze_print_production_graph_title), 1),

        STATUS_DISTRIBUTION("StatusDistributionGraph",
                "Status distribution",
                PrintOSApplication.getAppContext().getString(R.string.latex_analyze_status_distribution_graph_title), 2),

        AVAILABILITY("UpTimeGraph",
                "Availability",
                PrintOSApplication.getAppContext().getString(R.string.latex_analyze_availability_graph_title), 3),

        INK_CONSUMPTION("InkConsumptionGraph",
                "Ink consumption",
                PrintOSApplication.getAppContext().getString(R.string.latex_analyze_ink_consumption_graph_title), 4),

        TOP_5_SUBSTRATES("TopSubstratesGraph",
                "Top 5 Substrates",
                PrintOSApplication.getAppContext().getString(R.string.latex_analyze_top_5_Substrates_graph_title), 5),

        /**
         * Returned by getEnum for tags that match no panel.
         */
        UNKNOWN("", "", "", -1);

        private final String panelTag;
        private final String graphTitle;
        private final String analyticsKey;
        private final int sortOrder;

        /**
         * The second argument is the analytics key and the third the displayed title, in that
         * order.
         */
        AnalyzeGraphsEnum(String panelTag, String graphAnalyticsKey, String graphTitle, int sortOrder) {
            this.panelTag = panelTag;
            this.graphTitle = graphTitle;
            this.analyticsKey = graphAnalyticsKey;
            this.sortOrder = sortOrder;
        }

        public String getGraphTitle() {
            return graphTitle;
        }

        public String getAnalyticsKey() {
            return analyticsKey;
        }

        /**
         * Counts every constant including UNKNOWN, so it returns 6.
         */
        public static int getGraphsCount() {
            return values().length;
        }

        public String getPanelTag() {
            return panelTag;
        }

        /**
         * Tag must not be null since equalsIgnoreCase is called on it; e.g. "uptimegraph" returns
         * AVAILABILITY.
         */
        public static AnalyzeGraphsEnum getEnum(String tag) {
            if (tag.equalsIgnoreCase(PRINT_PRODUCTION.getPanelTag())) {
                return PRINT_PRODUCTION;
            } else if (tag.equalsIgnoreCase(STATUS_DISTRIBUTION.getPanelTag())) {
                return STATUS_DISTRIBUTION;
            } else if (tag.equalsIgnoreCase(AVAILABILITY.getPanelTag())) {
                return AVAILABILITY;
            } else if (tag.equalsIgnoreCase(INK_CONSUMPTION.getPanelTag())) {
                return INK_CONSUMPTION;
            } else if (tag.equalsIgnoreCase(TOP_5_SUBSTRATES.getPanelTag())) {
                return TOP_5_SUBSTRATES;
            }

            return UNKNOWN;
        }
    }

    /**
     * Each range carries its button title, the resolution string sent to the presenter, a date
     * format and an x-axis format; six months shares the year x-axis format.
     */
    public enum Resolution {
        MONTH(PrintOSApplication.getAppContext().getString(R.string.latex_analyze_month_date_picker_title), "Day", MONTH_RESOLUTION_DATE_FORMAT, MONTH_RESOLUTION_X_AXIS_FORMAT),
        SIX_MONTHS(PrintOSApplication.getAppContext().getString(R.string.latex_analyze_6_months_date_picker_title), "Week", SIX_MONTHS_RESOLUTION_DATE_FORMAT, YEAR_RESOLUTION_X_AXIS_FORMAT),
        YEAR(PrintOSApplication.getAppContext().getString(R.string.latex_analyze_year_date_picker_title), "Month", YEAR_RESOLUTION_DATE_FORMAT, YEAR_RESOLUTION_X_AXIS_FORMAT);

        private final String title;
        private final String resolution;
        private final String dateFormat;
        private final String xAxisFormat;

        Resolution(String title, String resolution, String dateFormat, String xAxisFormat) {
            this.title = title;
            this.resolution = resolution;
            this.dateFormat = dateFormat;
            this.xAxisFormat = xAxisFormat;
        }

        public String getResolution() {
            return resolution;
        }

        public String getTitle() {
            return title;
        }

        public String getDateFormat() {
            return dateFormat;
        }

        public String getxAxisFormat() {
            return xAxisFormat;
        }

        /**
         * Lookup is case-insensitive, so "week" gives SIX_MONTHS; null or an unmatched string
         * falls back to MONTH.
         */
        public static Resolution from(String resolution) {
            if (resolution == null) {
                return MONTH;
            }
            for (Resolution resolutionText : values()) {
                if (resolutionText.getResolution().equalsIgnoreCase(resolution)) {
                    return resolutionText;
                }
            }
            return MONTH;
        }

    }
}
