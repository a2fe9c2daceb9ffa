/*
 * Shows the home tab as a vertical stack of panels built from the selected business unit's panel
 * list. Each panel is stored in an insertion-ordered map keyed by Panel, so lookups and the
 * on-screen order agree. Data is loaded through a HomePresenter and a WeeklyPerformancePresenter,
 * both created lazily, which call back into the HomeView and WeeklyPerformanceView methods here;
 * each callback pushes its result into the matching panel if that panel exists. The calls must
 * come in order: onViewCreated creates the binding, a business unit arrives, buildPanels runs,
 * then loadScreen. While the activity enables polling, a main-thread handler reloads today's data
 * every 60 seconds and the shared real-time poller runs; panel clicks arrive as event-bus events
 * and open the matching detail or list activity.
 */
package com.hp.printosmobile.presentation.modules.home;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.repository.reatime.RealtimeDevicePollingSubject;
import com.hp.printosmobile.databinding.FragmentHomeBinding;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.colorbeat_alercard.ColorBeatAlertCard;
import com.hp.printosmobile.presentation.modules.colorbeat_alercard.ColorBeatAlertCardDismissEvent;
import com.hp.printosmobile.presentation.modules.currrentstatus.LFProCurrentStatusPanel;
import com.hp.printosmobile.presentation.modules.currrentstatus.events.LFProDeviceSelectedEvent;
import com.hp.printosmobile.presentation.modules.currrentstatus.events.LFProPanelStateClickedEvent;
import com.hp.printosmobile.presentation.modules.currrentstatus.events.LFProPanelViewAllEvent;
import com.hp.printosmobile.presentation.modules.devicedetails.HideColorBeatCardDialog;
import com.hp.printosmobile.presentation.modules.devicedetails.IndigoDeviceDetailsActivity;
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDeviceDetailsV2Activity;
import com.hp.printosmobile.presentation.modules.devicedetails.ScitexDeviceDetailsActivity;
import com.hp.printosmobile.presentation.modules.devices.DevicesListActivity;
import com.hp.printosmobile.presentation.modules.devices.events.DeviceClickedEvent;
import com.hp.printosmobile.presentation.modules.devices.events.IndigoDeviceDetailStateDistributionClickedEvent;
import com.hp.printosmobile.presentation.modules.devices.latexdevices.LatexDevicesListActivity;
import com.hp.printosmobile.presentation.modules.indigolive.IndigoLivePanel;
import com.hp.printosmobile.presentation.modules.indigolive.IndigoLiveViewModel;
import com.hp.printosmobile.presentation.modules.invites.InvitesActivity;
import com.hp.printosmobile.presentation.modules.jobslfpro.events.JobsSummaryRetrievedEvent;
import com.hp.printosmobile.presentation.modules.lastdaysprintvolume.LastDaysPrintVolumeModel;
import com.hp.printosmobile.presentation.modules.lastdaysprintvolume.LastDaysPrintVolumePanel;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.IMainFragment;
import com.hp.printosmobile.presentation.modules.notificationslist.NotificationCountViewModel;
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEELeaderboardPanelLayout;
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEELeaderboardPanelShareListener;
import com.hp.printosmobile.presentation.modules.personaladvisor.AdviceViewModel;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorPanel;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorViewModel;
import com.hp.printosmobile.presentation.modules.personaladvisor.presenter.PersonalAdvisorFactory;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.IndigoProductionPanel;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.ProductionViewModel;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.events.IndigoProductionPanelJobClickEvent;
import com.hp.printosmobile.presentation.modules.productionsnapshot.latex.LatexProductionPanel;
import com.hp.printosmobile.presentation.modules.servicecases.ServiceCallPanel;
import com.hp.printosmobile.presentation.modules.servicecases.ServiceCasesActivity;
import com.hp.printosmobile.presentation.modules.servicecases.ServiceCasesManager;
import com.hp.printosmobile.presentation.modules.servicecases.ServiceCasesViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils;
import com.hp.printosmobile.presentation.modules.statedistribution.StateDistributionActivity;
import com.hp.printosmobile.presentation.modules.supplies.suppliespanel.SuppliesPanel;
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesPanel;
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesViewModel;
import com.hp.printosmobile.presentation.modules.today.HistogramPanel;
import com.hp.printosmobile.presentation.modules.today.TodayPanel;
import com.hp.printosmobile.presentation.modules.today.TodayViewModel;
import com.hp.printosmobile.presentation.modules.today.events.TodayPanelViewAllClickedEvent;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobile.presentation.modules.week.WeekCollectionViewModel;
import com.hp.printosmobile.presentation.modules.week.WeekPanel;
import com.hp.printosmobile.presentation.modules.week.WeeklyPerformancePresenter;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.common.HPFragment;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home tab of a print service provider: the panels the selected business unit lists
 * (BusinessUnitViewModel.getPanels), filled through HomePresenter. It answers the events its
 * panels post by opening the screens they name: device details, the device lists, the state
 * distribution, the job lists, the service calls.
 */
public class HomeFragment extends BaseFragment implements IMainFragment, HomeView,
        TodayPanel.TodayPanelCallbacks, HistogramPanel.HistogramPanelCallback,
        LastDaysPrintVolumePanel.LastDaysPrintVolumePanelCallback, SupportCasesPanel.SupportCasesPanelCallback,
        WeekPanel.WeekPanelCallbacks, PersonalAdvisorPanel.PersonalAdvicePanelCallback,
        WeeklyPerformancePresenter.WeeklyPerformanceView, OEELeaderboardPanelShareListener,
        ServiceCasesManager.ServiceCasesObserver, HideColorBeatCardDialog.HideColorBeatPopupCallbacks {

    public static final String TAG = HomeFragment.class.getSimpleName();

    /**
     * The bundle keys are built from TAG and read back in onCreate.
     */
    private static final String ARG_IS_VIEW_ONLY = TAG + "_IS_VIEW_ONLY";
    private static final String ARG_CHANNEL_ORG_ID = TAG + "_CHANNEL_ORG_ID";
    /**
     * While polling is on, today's figures are loaded again this often.
     */
    private static final long POLLING_INTERVAL_MILLIS = 60 * 1000;

    /**
     * What the home asks of the activity that hosts it.
     */
    public interface HomeFragmentCallBack {

        void onTodayPanelDevicesRetrieved(List<DeviceViewModel> models);

        void onTodayDataFailure();

        void updateProductionData(ProductionViewModel productionViewModel, List<DeviceViewModel> devices);

        void onHistogramDataRetrieved(TodayHistogramViewModel todayHistogramViewModel);

        /**
         * Called from onBackPressed with this fragment.
         */
        void onHistogramViewClosed(HPFragment fragment);

        /**
         * Called after the user switches between day and shift view, before the screen reloads.
         */
        void onShiftSelected();

        void onGettingLFProModel(LFProModel lfProModel);

        void scrollToAdvice(AdviceViewModel adviceViewModel);

        /**
         * Receives the unread count already capped at 99.
         */
        void setNumberOfNotifications(int count);

        /**
         * Called when a panel reports that it handled the pending deep link.
         */
        void onDeepLinkHandled();
    }

    /**
     * Null before onViewCreated and after onDestroyView, which is why most entry points check it
     * before touching views.
     */
    private FragmentHomeBinding binding;
    /**
     * Set by newInstance, or taken from the activity in onCreate when it is missing, as after the
     * system recreates the fragment.
     */
    private HomeFragmentCallBack callBack;
    private HomePresenter presenter;
    private WeeklyPerformancePresenter weeklyPerformancePresenter;
    private NotificationCountViewModel notificationCountViewModel;
    /**
     * The LinkedHashMap keeps the panel list's order, so loops over panels for loading, errors and
     * deep links run top to bottom. Panels that have no view are absent, and hasPanel relies on
     * that to skip their requests.
     */
    private final Map<Panel, View> panels = new LinkedHashMap<>();
    /**
     * Added under the TODAY panel for Indigo units with OEE enabled; it is not in panels, so it is
     * reached only through this field.
     */
    private OEELeaderboardPanelLayout oeeLeaderboardPanel;
    /**
     * Also stored in panels; kept here so updateDaysShiftPicker can reach its buttons directly.
     */
    private View daysShiftPicker;

    private boolean isViewOnly;
    private String channelOrgID;
    private BusinessUnitViewModel businessUnitViewModel;
    private TodayViewModel todayViewModel;
    private ProductionViewModel productionViewModel;
    private LFProModel lfProModel;
    private ActiveShiftsViewModel activeShiftsViewModel;
    /**
     * Set through setHasRTDevices and read by the activity through getHasRTDevices.
     */
    private boolean hasRTDevices;
    private boolean isPollingEnabled;
    /**
     * True from a request to open the service calls until the calls arrive or fail; while true,
     * loadScreen fetches the calls even without the service call panel.
     */
    private boolean openServiceCallsWhenLoaded;
    /**
     * Holds the dismissal only for this fragment's life; hiding the card for good is stored in the
     * preferences through onHideClicked.
     */
    private boolean isColorBeatCardDismissed;
    /**
     * Holds a serial number until today's devices are loaded; it is cleared once handed to the
     * today panel.
     */
    private String requestedDeviceSerialNumber;
    /**
     * A panel to scroll to, kept until the panel exists and cleared once the scroll is queued.
     */
    private Panel focusablePanel;
    /**
     * Bound to the main looper, so each poll and the presenter call it makes run on the UI thread.
     */
    private final Handler pollingHandler = new Handler(Looper.getMainLooper());
    private final Runnable pollingRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run schedules the next one a minute later. The chain stops once polling is off,
            // the unit is gone or the presenter was cleared in onDestroyView.
            if (isPollingEnabled && businessUnitViewModel != null && presenter != null) {
                getPresenter().getTodayData(businessUnitViewModel);
                pollingHandler.postDelayed(this, POLLING_INTERVAL_MILLIS);
            }
        }
    };

    /**
     * The callback lives in a field, not in the bundle, so it lasts only as long as this instance.
     */
    public static HomeFragment newInstance(boolean isViewOnly, String channelOrgID, HomeFragmentCallBack callBack) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_VIEW_ONLY, isViewOnly);
        args.putString(ARG_CHANNEL_ORG_ID, channelOrgID);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        fragment.callBack = callBack;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isViewOnly = arguments.getBoolean(ARG_IS_VIEW_ONLY);
            channelOrgID = arguments.getString(ARG_CHANNEL_ORG_ID);
        }
        // Fallback for a fragment that the system restored without going through newInstance,
        // where callBack is null.
        if (callBack == null && getActivity() instanceof HomeFragmentCallBack) {
            callBack = (HomeFragmentCallBack) getActivity();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentHomeBinding.bind(view);
        // The view model is scoped to the fragment, but it is observed with the view's lifecycle,
        // so an observer from an earlier view is dropped when that view is destroyed.
        notificationCountViewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(NotificationCountViewModel.class);
        notificationCountViewModel.getNotificationCountLiveData().observe(getViewLifecycleOwner(), numberOfNotifications -> {
            // Null counts are skipped.
            if (callBack != null && numberOfNotifications != null) {
                // Counts above 99 are passed on as 99.
                callBack.setNumberOfNotifications(Math.min(numberOfNotifications, 99));
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull indicator stops at once; during the reload each panel shows its own loading
            // state.
            binding.swipeRefreshLayout.setRefreshing(false);
            loadScreen();
        });
        // The unit may have been chosen before this tab's view existed.
        BusinessUnitViewModel selected = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        if (selected != null) {
            onBusinessUnitSelected(selected);
        }
    }

    @Override
    public void onDestroyView() {
        // Pending polls are removed first, so the runnable cannot start a load after the view is
        // gone.
        pollingHandler.removeCallbacks(pollingRunnable);
        // Each panel is told to release what it holds before the map is cleared.
        for (View panel : panels.values()) {
            if (panel instanceof PrintOSPanelView) {
                ((PrintOSPanelView<?>) panel).onDestroy();
            }
        }
        panels.clear();
        // This fragment is removed as a service calls observer in case a request to open the calls
        // is still waiting.
        ServiceCasesManager.getInstance().removeObserver(this);
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (weeklyPerformancePresenter != null) {
            weeklyPerformancePresenter.detachView();
            weeklyPerformancePresenter = null;
        }
        // Cleared just before super, so the binding checks elsewhere see the view as gone.
        binding = null;
        super.onDestroyView();
    }

    /**
     * Created on first use and attached to this fragment; onDestroyView clears it, so the next
     * view gets a fresh presenter.
     */
    private HomePresenter getPresenter() {
        if (presenter == null) {
            presenter = new HomePresenter();
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.fragment_home_name;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    @Override
    public boolean isFilteringAvailable() {
        return true;
    }

    //region IMainFragment

    @Override
    public void onBusinessUnitSelected(BusinessUnitViewModel businessUnitViewModel) {
        // The unit is stored before the check, so polling and later reloads use it even when the
        // panels cannot be built yet.
        this.businessUnitViewModel = businessUnitViewModel;
        if (binding == null || businessUnitViewModel == null) {
            return;
        }
        // Panels are rebuilt on each unit selection because each unit lists its own panels;
        // loading comes after and needs the new map.
        buildPanels();
        loadScreen();
    }

    @Override
    public void onFiltersChanged(BusinessUnitViewModel businessUnitViewModel) {
        this.businessUnitViewModel = businessUnitViewModel;
        // Only the today panel is told about the filter change; the reload below updates the rest.
        View todayPanel = panels.get(Panel.TODAY);
        if (todayPanel instanceof TodayPanel) {
            ((TodayPanel) todayPanel).onFilterSelected();
        }
        loadScreen();
    }

    @Override
    public void didFinishGettingBusinessUnits(Map<BusinessUnitEnum, BusinessUnitViewModel> businessUnits) {
        // The selected unit arrives through onBusinessUnitSelected.
    }

    @Override
    public void onValidationCompleted() {
        // Finishing validation reloads every panel.
        loadScreen();
    }

    @Override
    public boolean respondToValidationPeriodExceedance() {
        return false;
    }

    @Override
    public void onMainError(String errorMessage, boolean isDismissable, boolean retriable, boolean showDialog) {
        // Every panel that was built shows the same message.
        for (View panel : panels.values()) {
            if (panel instanceof PrintOSPanelView) {
                ((PrintOSPanelView<?>) panel).showErrorMessage(errorMessage, false);
            }
        }
    }

    //endregion

    //region panels

    /**
     * Builds the unit's panels in the order its panel list gives; panels without a class of
     * their own on this screen are left out.
     */
    private void buildPanels() {
        LinearLayout container = binding.panelsContainer;
        // The old panels are destroyed and removed, and the leaderboard and picker fields are
        // reset, so nothing from the previous unit stays reachable.
        for (View panel : panels.values()) {
            if (panel instanceof PrintOSPanelView) {
                ((PrintOSPanelView<?>) panel).onDestroy();
            }
        }
        container.removeAllViews();
        panels.clear();
        oeeLeaderboardPanel = null;
        daysShiftPicker = null;
        List<Panel> panelList = businessUnitViewModel.getPanels();
        // A unit with no panel list leaves the screen empty.
        if (panelList == null) {
            return;
        }
        boolean isIndigo = businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS;
        for (Panel panel : panelList) {
            View panelView = createPanel(panel);
            if (panelView != null) {
                // Each view is tagged with its Panel key.
                panelView.setTag(panel);
                // When a Panel is listed twice, put replaces the earlier map entry, but both views
                // stay in the container.
                panels.put(panel, panelView);
                container.addView(panelView);
            }
            // The OEE leaderboard has no Panel entry of its own; it goes directly under TODAY.
            // Example: the list [TODAY, PERFORMANCE] for Indigo with OEE on gives today, the
            // leaderboard, then the week panel.
            if (panel == Panel.TODAY && isIndigo && PermissionsManager.getInstance().isOEEEnabled()) {
                oeeLeaderboardPanel = new OEELeaderboardPanelLayout(requireContext(), this, false, null);
                container.addView(oeeLeaderboardPanel);
            }
        }
    }

    private View createPanel(Panel panel) {
        switch (panel) {
            // This card and the ColorBeat card start hidden; updateIndigoLiveCard and
            // updateColorBeatAlertCard show them when there is something to show.
            case INDIGO_LIVE:
                IndigoLivePanel indigoLivePanel = new IndigoLivePanel(requireContext());
                indigoLivePanel.setVisibility(View.GONE);
                return indigoLivePanel;
            case COLORBEAT_ALERT:
                ColorBeatAlertCard colorBeatAlertCard = new ColorBeatAlertCard(requireContext());
                colorBeatAlertCard.setVisibility(View.GONE);
                return colorBeatAlertCard;
            // Hidden until updateTodayPanelWithActiveShifts learns that the site has shifts. The
            // day button passes false and the shift button passes true.
            case DAYS_SHIFT_PICKER:
                daysShiftPicker = LayoutInflater.from(requireContext()).inflate(R.layout.home_days_shift_picker, binding.panelsContainer, false);
                daysShiftPicker.findViewById(R.id.day_button).setOnClickListener(v -> onDayShiftSelected(false));
                daysShiftPicker.findViewById(R.id.shift_button).setOnClickListener(v -> onDayShiftSelected(true));
                daysShiftPicker.setVisibility(View.GONE);
                return daysShiftPicker;
            case INDIGO_PRODUCTION:
                return new IndigoProductionPanel(requireContext());
            case LATEX_PRODUCTION:
                return new LatexProductionPanel(requireContext());
            case LATEX_CURRENT_STATUS:
                return new LFProCurrentStatusPanel(requireContext());
            case TODAY:
                TodayPanel todayPanel = new TodayPanel(requireContext());
                todayPanel.addTodayPanelCallbacks(this);
                return todayPanel;
            case HISTOGRAM:
                HistogramPanel histogramPanel = new HistogramPanel(requireContext());
                histogramPanel.addHistogramPanelCallback(this);
                return histogramPanel;
            case LAST_DAYS_PRINT_VOLUME:
                LastDaysPrintVolumePanel lastDaysPrintVolumePanel = new LastDaysPrintVolumePanel(requireContext());
                lastDaysPrintVolumePanel.addPanelCallback(this);
                return lastDaysPrintVolumePanel;
            case PERFORMANCE:
                WeekPanel weekPanel = new WeekPanel(requireContext(), false);
                weekPanel.addWeekPanelListener(this);
                return weekPanel;
            case SUPPLIES:
                return new SuppliesPanel(requireContext());
            case SUPPORT_CASES:
                SupportCasesPanel supportCasesPanel = new SupportCasesPanel(requireContext());
                supportCasesPanel.setSupportCasesPanelCallback(this);
                return supportCasesPanel;
            // The panel observes the service calls manager, so it fills whenever loadScreen or a
            // request to open the calls fetches them.
            case PANEL_SERVICE_CALL:
                ServiceCallPanel serviceCallPanel = new ServiceCallPanel(requireContext());
                ServiceCasesManager.getInstance().addObserver(serviceCallPanel);
                return serviceCallPanel;
            case PERSONAL_ADVISOR:
                // The advices the main screen loads for the unit reach the panel as the factory's observer.
                PersonalAdvisorPanel personalAdvisorPanel = new PersonalAdvisorPanel(requireContext(), isViewOnly);
                personalAdvisorPanel.addPersonalAdvisorPanelCallback(this);
                // Loading starts here because loadScreen skips the advisor panel when it shows
                // loading states.
                personalAdvisorPanel.showLoading();
                PersonalAdvisorFactory.getInstance().addObserver(personalAdvisorPanel);
                return personalAdvisorPanel;
            // Panels this screen has no view for return null and are not added.
            default:
                return null;
        }
    }

    /**
     * Loads every panel's data again, showing each panel loading until its data arrives.
     */
    private void loadScreen() {
        // Does nothing before the view or a unit exists; onBusinessUnitSelected calls it again
        // once both do.
        if (binding == null || businessUnitViewModel == null) {
            return;
        }
        HomePresenter homePresenter = getPresenter();
        for (View panel : panels.values()) {
            // The ColorBeat and Indigo Live cards stay hidden instead of showing a loading state,
            // and the advisor panel keeps the loading it was given when created.
            if (panel instanceof PrintOSPanelView && !(panel instanceof ColorBeatAlertCard) && !(panel instanceof IndigoLivePanel)
                    && !(panel instanceof PersonalAdvisorPanel)) {
                ((PrintOSPanelView<?>) panel).showLoading();
            }
        }
        // One today request feeds the today, production, current status and ColorBeat panels, so
        // it is sent once if any of them exists.
        if (hasPanel(Panel.TODAY) || hasPanel(Panel.INDIGO_PRODUCTION) || hasPanel(Panel.LATEX_PRODUCTION)
                || hasPanel(Panel.LATEX_CURRENT_STATUS) || hasPanel(Panel.COLORBEAT_ALERT)) {
            homePresenter.getTodayData(businessUnitViewModel);
        }
        if (hasPanel(Panel.DAYS_SHIFT_PICKER)) {
            homePresenter.getActiveShifts(businessUnitViewModel);
        }
        if (hasPanel(Panel.HISTOGRAM)) {
            // The site settings give the histogram its start of week; they are requested only when
            // a site is selected.
            homePresenter.getHistogramData(requireContext(), businessUnitViewModel);
            if (businessUnitViewModel.getFilterModel() != null && businessUnitViewModel.getFilterModel().getSelectedSite() != null) {
                homePresenter.getSiteSettings(businessUnitViewModel.getFilterModel().getSelectedSite().getId());
            }
        }
        if (hasPanel(Panel.LAST_DAYS_PRINT_VOLUME)) {
            homePresenter.getLastDaysPrintVolume(businessUnitViewModel);
        }
        if (hasPanel(Panel.SUPPORT_CASES)) {
            homePresenter.getSupportCasesData();
        }
        // A service calls push that came before the unit opens the calls once they are loaded.
        if (hasPanel(Panel.PANEL_SERVICE_CALL) || openServiceCallsWhenLoaded) {
            ServiceCasesManager.getInstance().getServiceCases(businessUnitViewModel, channelOrgID);
        }
        if (hasPanel(Panel.PERFORMANCE)) {
            getWeeklyPerformancePresenter().getWeekData(requireContext(), channelOrgID);
        }
        // The supplies panel is given a null model here, not data from a presenter request.
        if (hasPanel(Panel.SUPPLIES)) {
            ((SuppliesPanel) panels.get(Panel.SUPPLIES)).updateViewModel(null);
        }
        if (hasPanel(Panel.INDIGO_LIVE)) {
            // The result goes to updateIndigoLiveCard through a method reference.
            homePresenter.getIndigoLiveData(this::updateIndigoLiveCard);
        }
        // Latex units request their LFPro models whether or not a panel shows them; the result
        // reaches the activity through onGettingAllLFProModels.
        if (businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER) {
            homePresenter.getLFProModels(null, todayViewModel);
        }
        // Removing the pending poll first means a manual reload moves the next poll a full minute
        // away instead of adding a second schedule.
        if (isPollingEnabled) {
            pollingHandler.removeCallbacks(pollingRunnable);
            pollingHandler.postDelayed(pollingRunnable, POLLING_INTERVAL_MILLIS);
            pollRealtimeDevices();
        }
    }

    private boolean hasPanel(Panel panel) {
        return panels.containsKey(panel);
    }

    private WeeklyPerformancePresenter getWeeklyPerformancePresenter() {
        if (weeklyPerformancePresenter == null) {
            weeklyPerformancePresenter = new WeeklyPerformancePresenter();
            weeklyPerformancePresenter.attachView(this);
        }
        return weeklyPerformancePresenter;
    }

    /**
     * Choosing the mode already in use does nothing. Otherwise the mode is stored as a static
     * setting on HomePresenter, then the buttons and the today panel follow, the activity is told,
     * and everything reloads.
     */
    private void onDayShiftSelected(boolean isShift) {
        if (HomePresenter.isShiftSupport() == isShift) {
            return;
        }
        HomePresenter.setShiftSupport(isShift);
        updateDaysShiftPicker();
        ShiftViewModel shift = getShift(isShift);
        View todayPanel = panels.get(Panel.TODAY);
        if (todayPanel instanceof TodayPanel) {
            ((TodayPanel) todayPanel).onShiftSelected(shift);
        }
        if (callBack != null) {
            callBack.onShiftSelected();
        }
        // The OEE leaderboard follows once the shifts are loaded again.
        loadScreen();
    }

    /**
     * The day shift (index 0) or the current shift (index 1) of the site, or null.
     */
    private ShiftViewModel getShift(boolean isShift) {
        // Fewer than two shifts counts as none. Example: a list with one shift returns null for
        // both the day and the shift view.
        if (activeShiftsViewModel == null || activeShiftsViewModel.getShiftViewModels() == null
                || activeShiftsViewModel.getShiftViewModels().size() < 2) {
            return null;
        }
        return activeShiftsViewModel.getShiftViewModels().get(isShift ? 1 : 0);
    }

    private void updateDaysShiftPicker() {
        if (daysShiftPicker == null) {
            return;
        }
        boolean isShift = HomePresenter.isShiftSupport();
        // Exactly one of the two buttons is selected.
        daysShiftPicker.findViewById(R.id.day_button).setSelected(!isShift);
        daysShiftPicker.findViewById(R.id.shift_button).setSelected(isShift);
    }

    //endregion

    //region calls from MainActivity

    public boolean getHasRTDevices() {
        return hasRTDevices;
    }

    /**
     * Polling runs while the home tab is the one shown.
     */
    public void enableDataPolling(boolean isEnabled) {
        // The pending poll is removed first, so enabling twice still leaves one scheduled run. The
        // first poll comes a minute after enabling, while the real-time poller starts or stops at
        // once.
        isPollingEnabled = isEnabled;
        pollingHandler.removeCallbacks(pollingRunnable);
        if (isEnabled) {
            pollingHandler.postDelayed(pollingRunnable, POLLING_INTERVAL_MILLIS);
        }
        pollRealtimeDevices();
    }

    /**
     * The shared real-time poller, which the device lists read, polls the home's selection while
     * the home polls.
     */
    private void pollRealtimeDevices() {
        RealtimeDevicePollingSubject realtime = RealtimeDevicePollingSubject.getInstance();
        if (isPollingEnabled) {
            // The shift mode is set before starting, so the poller follows the current day or
            // shift choice.
            realtime.setShiftSupport(HomePresenter.isShiftSupport());
            realtime.startPolling();
        } else {
            realtime.stopPolling();
        }
    }

    /**
     * Opens the details of the device with this serial number once today's devices are known.
     */
    public void updateRequestedDeviceSerialNumber(String serialNumber) {
        requestedDeviceSerialNumber = serialNumber;
        // Tried now, and again in updateTodayPanel; whichever call finds today's data first hands
        // the number over.
        openRequestedDevice();
    }

    private void openRequestedDevice() {
        View todayPanel = panels.get(Panel.TODAY);
        // Needs both the today panel and today's data. The number is cleared only after it is
        // handed on, so it is used once.
        if (requestedDeviceSerialNumber != null && todayPanel instanceof TodayPanel && todayViewModel != null) {
            ((TodayPanel) todayPanel).searchDevicesBySerialNumber(requestedDeviceSerialNumber);
            requestedDeviceSerialNumber = null;
        }
    }

    /**
     * Answers a link to one of the home panels.
     */
    public void respondToDeepLink() {
        for (View panel : panels.values()) {
            if (panel instanceof PrintOSPanelView) {
                // Every panel is offered the pending link, in map order.
                DeepLinkUtils.respondToIntentForPanel((PrintOSPanelView<?>) panel, this, false);
            }
        }
    }

    /**
     * Opens the open service calls once they are loaded.
     */
    public void openServiceCallFragmentWhenLoaded() {
        // Calls that are already loaded open at once. Otherwise the request is remembered, this
        // fragment observes the manager, and a fetch starts if a unit is known; without a unit,
        // loadScreen fetches the calls once one arrives.
        ServiceCasesViewModel serviceCasesViewModel = ServiceCasesManager.getInstance().getServiceCasesViewModel();
        if (serviceCasesViewModel != null) {
            openServiceCalls(serviceCasesViewModel);
            return;
        }
        openServiceCallsWhenLoaded = true;
        ServiceCasesManager.getInstance().addObserver(this);
        if (businessUnitViewModel != null) {
            ServiceCasesManager.getInstance().getServiceCases(businessUnitViewModel, channelOrgID);
        }
    }

    private void openServiceCalls(ServiceCasesViewModel serviceCasesViewModel) {
        // Cleared first, so a later update of the calls does not open the screen again.
        openServiceCallsWhenLoaded = false;
        if (getActivity() != null) {
            ServiceCasesActivity.StartServiceCasesActivity(getActivity(), serviceCasesViewModel,
                    ServiceCasesViewModel.ServiceCaseStateEnum.OPEN, isViewOnly);
        }
    }

    @Override
    public void updateServiceCasesObserver(ServiceCasesViewModel viewModel) {
        // Observes for one answer only: it is removed on the first update or error.
        ServiceCasesManager.getInstance().removeObserver(this);
        if (openServiceCallsWhenLoaded && viewModel != null) {
            openServiceCalls(viewModel);
        }
    }

    @Override
    public void onServiceCasesError(APIException error) {
        ServiceCasesManager.getInstance().removeObserver(this);
        openServiceCallsWhenLoaded = false;
    }

    /**
     * Brings the panel into view (now, or once the panels are built).
     */
    public void setFocusablePanel(Panel panel, String dateToShow) {
        focusablePanel = panel;
        // Scrolls now if the panel exists; otherwise the next updateTodayPanel tries again.
        scrollToFocusablePanel();
    }

    private void scrollToFocusablePanel() {
        // getTop is read inside the posted action, after a layout pass has placed the panel.
        View panelView = focusablePanel == null ? null : panels.get(focusablePanel);
        if (panelView != null && binding != null) {
            binding.scrollView.post(() -> {
                if (binding != null) {
                    binding.scrollView.smoothScrollTo(0, panelView.getTop());
                }
            });
            // Cleared as soon as the scroll is queued.
            focusablePanel = null;
        }
    }

    /**
     * Brings the advisor panel into view at this advice.
     */
    public void scrollToAdvice(AdviceViewModel adviceViewModel) {
        // The advisor panel first scrolls within itself to the advice; then the screen brings the
        // panel into view.
        View panel = panels.get(Panel.PERSONAL_ADVISOR);
        if (panel instanceof PersonalAdvisorPanel) {
            ((PersonalAdvisorPanel) panel).scrollToAdvice(null, adviceViewModel);
        }
        setFocusablePanel(Panel.PERSONAL_ADVISOR, null);
    }

    /**
     * Opens the printer list of the Latex current status at the device with this id, or the
     * whole list when today's devices do not hold it.
     */
    public void navToDevice(Panel panel, String deviceId) {
        String serialNumber = null;
        // The id is compared with each device's id and serial number, ignoring case. The first
        // match gives the serial number; with no match it stays null and the list opens
        // unfiltered.
        if (todayViewModel != null && todayViewModel.getDeviceViewModels() != null && deviceId != null) {
            for (DeviceViewModel device : todayViewModel.getDeviceViewModels()) {
                if (deviceId.equalsIgnoreCase(device.getDeviceId()) || deviceId.equalsIgnoreCase(device.getSerialNumber())) {
                    serialNumber = device.getSerialNumber();
                    break;
                }
            }
        }
        if (getContext() != null) {
            // The panel's deep link tag is passed on, or null when there is no panel.
            LatexDevicesListActivity.startDevicesActivity(getContext(), null, getLFProModel(), serialNumber,
                    panel == null ? null : panel.getDeepLinkTag(), null);
        }
    }

    /**
     * Back to the day (not the shift) view.
     */
    public void resetDayShiftPicker() {
        // Also used when the site turns out to have no shifts.
        HomePresenter.setShiftSupport(false);
        updateDaysShiftPicker();
    }

    public void openInvites() {
        if (getContext() != null) {
            InvitesActivity.startInvitesActivity(getContext());
        }
    }

    /**
     * Asks for the unread notifications count again; the badge follows the answer.
     */
    public void updateNotificationBadge() {
        if (notificationCountViewModel != null) {
            notificationCountViewModel.getNotificationCount();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Tells the activity that the histogram view closed, and returns false in every case.
        if (callBack != null) {
            callBack.onHistogramViewClosed(this);
        }
        return false;
    }

    //endregion

    //region HomeView

    @Override
    public void refreshHistogramData() {
        // Skipped when there is no unit or no histogram panel.
        if (businessUnitViewModel != null && hasPanel(Panel.HISTOGRAM)) {
            getPresenter().getHistogramData(requireContext(), businessUnitViewModel);
        }
    }

    @Override
    public void updateTodayPanel(TodayViewModel todayViewModel, boolean timeStampTrusted) {
        // Kept for the device lookups: the requested serial number, navToDevice and the job
        // clicks.
        this.todayViewModel = todayViewModel;
        // todayViewModel is used without a null check here, so callers pass a model.
        List<DeviceViewModel> devices = todayViewModel.getDeviceViewModels();
        View todayPanel = panels.get(Panel.TODAY);
        if (todayPanel instanceof TodayPanel) {
            ((TodayPanel) todayPanel).updateViewModel(todayViewModel);
        }
        View currentStatusPanel = panels.get(Panel.LATEX_CURRENT_STATUS);
        if (currentStatusPanel instanceof LFProCurrentStatusPanel) {
            ((LFProCurrentStatusPanel) currentStatusPanel).updateViewModel(devices);
        }
        View lastDaysPanel = panels.get(Panel.LAST_DAYS_PRINT_VOLUME);
        if (lastDaysPanel instanceof LastDaysPrintVolumePanel) {
            ((LastDaysPrintVolumePanel) lastDaysPanel).updateTodayData(todayViewModel);
        }
        updateColorBeatAlertCard(devices);
        if (callBack != null) {
            callBack.onTodayPanelDevicesRetrieved(devices);
            // productionViewModel is the last snapshot received, and is null if none has arrived
            // yet.
            callBack.updateProductionData(productionViewModel, devices);
        }
        // The two pending actions that wait for today's data are retried here.
        openRequestedDevice();
        scrollToFocusablePanel();
    }

    /**
     * The card shows the first press whose last ColorBeat test did not pass, unless the user
     * dismissed it.
     */
    private void updateColorBeatAlertCard(List<DeviceViewModel> devices) {
        View card = panels.get(Panel.COLORBEAT_ALERT);
        if (!(card instanceof ColorBeatAlertCard)) {
            return;
        }
        DeviceViewModel alertDevice = null;
        // Only devices that support ColorBeat and have a status are checked; a dismissal in this
        // session or the stored hide setting means no card. Example: statuses "PASS", "pass", "X"
        // pick the third device, since the comparison ignores case.
        if (!isColorBeatCardDismissed && !PrintOSPreferences.getInstance().isColorBeatCardHidden() && devices != null) {
            for (DeviceViewModel device : devices) {
                if (device.getColorbeatSupported() && device.getColorStatusData() != null
                        && !"PASS".equalsIgnoreCase(device.getColorStatusData().getColorState())) {
                    alertDevice = device;
                    break;
                }
            }
        }
        // The card hides again when no device qualifies on a later update.
        card.setVisibility(alertDevice == null ? View.GONE : View.VISIBLE);
        if (alertDevice != null) {
            ((ColorBeatAlertCard) card).updateViewModel(alertDevice);
        }
    }

    @Override
    public void updateTodayPanelWithActiveShifts(ActiveShiftsViewModel activeShiftsViewModel) {
        this.activeShiftsViewModel = activeShiftsViewModel;
        // A null model counts as no shifts. Without shifts the picker hides and a shift choice
        // falls back to day, so the view never stays on a shift the site lacks.
        boolean hasShifts = activeShiftsViewModel != null && activeShiftsViewModel.isSiteHasShifts();
        HPUIUtils.setVisibility(hasShifts, daysShiftPicker);
        if (!hasShifts && HomePresenter.isShiftSupport()) {
            resetDayShiftPicker();
        }
        updateDaysShiftPicker();
        // The leaderboard is refreshed here because it needs the shift list.
        loadOEELeaderboard();
    }

    /**
     * The OEE leaderboard of the picked day or shift; without shifts, of today from midnight.
     */
    private void loadOEELeaderboard() {
        if (oeeLeaderboardPanel == null) {
            return;
        }
        ShiftViewModel shift = getShift(HomePresenter.isShiftSupport());
        if (shift == null) {
            // Midnight in the default time zone, formatted with milliseconds and the zone offset.
            Calendar midnight = Calendar.getInstance();
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            midnight.set(Calendar.SECOND, 0);
            midnight.set(Calendar.MILLISECOND, 0);
            shift = new ShiftViewModel();
            shift.setShiftType(ShiftViewModel.ShiftType.TODAY);
            shift.setStartTime(HPDateUtils.formatDate(midnight.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
        }
        oeeLeaderboardPanel.updateShiftMode(shift);
    }

    @Override
    public void updateRankingPanel(RankingViewModel rankingViewModel) {
        // The ranking panel is shown on the fun tab.
    }

    @Override
    public void updateHistogram(TodayHistogramViewModel todayHistogramViewModel) {
        View histogramPanel = panels.get(Panel.HISTOGRAM);
        if (histogramPanel instanceof HistogramPanel) {
            ((HistogramPanel) histogramPanel).hideLoading();
            ((HistogramPanel) histogramPanel).updateViewModel(todayHistogramViewModel);
        }
        View lastDaysPanel = panels.get(Panel.LAST_DAYS_PRINT_VOLUME);
        if (lastDaysPanel instanceof LastDaysPrintVolumePanel) {
            ((LastDaysPrintVolumePanel) lastDaysPanel).updateShiftViewModel(todayHistogramViewModel);
        }
        if (callBack != null) {
            callBack.onHistogramDataRetrieved(todayHistogramViewModel);
        }
    }

    @Override
    public void onSiteSettingsRetrieved(Integer workingSchedule) {
        // The site settings only set the histogram's start of week.
        View histogramPanel = panels.get(Panel.HISTOGRAM);
        if (histogramPanel instanceof HistogramPanel) {
            ((HistogramPanel) histogramPanel).setStartOfWeek(workingSchedule);
        }
    }

    @Override
    public void onGettingAllLFProModels(LFProModel lfProModel, TodayViewModel latexTodayProductionSnapshotViewModel) {
        // Stored so the Latex lists open with these models; until they arrive, getLFProModel falls
        // back to DevicesUtils.
        this.lfProModel = lfProModel;
        if (callBack != null) {
            callBack.onGettingLFProModel(lfProModel);
        }
    }

    private LFProModel getLFProModel() {
        return lfProModel != null ? lfProModel : DevicesUtils.getLFProModel();
    }

    @Override
    public void updateProductionSnapshot(ProductionViewModel productionViewModel) {
        // This method and updateLatexProductionSnapshot share one field; updateTodayPanel passes
        // the last snapshot received to the activity.
        this.productionViewModel = productionViewModel;
        View panel = panels.get(Panel.INDIGO_PRODUCTION);
        if (panel instanceof IndigoProductionPanel) {
            ((IndigoProductionPanel) panel).updateViewModel(productionViewModel);
        }
    }

    @Override
    public void updateLatexProductionSnapshot(ProductionViewModel productionViewModel) {
        this.productionViewModel = productionViewModel;
        View panel = panels.get(Panel.LATEX_PRODUCTION);
        if (panel instanceof LatexProductionPanel) {
            ((LatexProductionPanel) panel).updateViewModel(productionViewModel);
        }
    }

    @Override
    public void onSupportCasesDataRetrieved(SupportCasesViewModel supportCasesViewModel) {
        View panel = panels.get(Panel.SUPPORT_CASES);
        if (panel instanceof SupportCasesPanel) {
            ((SupportCasesPanel) panel).hideLoading();
            ((SupportCasesPanel) panel).updateViewModel(supportCasesViewModel);
        }
    }

    @Override
    public void onLastDaysPrintVolumeDataRetrieved(LastDaysPrintVolumeModel lastDaysPrintVolumeModel) {
        View panel = panels.get(Panel.LAST_DAYS_PRINT_VOLUME);
        if (panel instanceof LastDaysPrintVolumePanel) {
            ((LastDaysPrintVolumePanel) panel).updateViewModel(lastDaysPrintVolumeModel);
        }
    }

    @Override
    public void onRealtimeFetching() {
        // Each panel shows its own loading state.
    }

    @Override
    public void updatePrintersPanel(List<DeviceViewModel> devices) {
        // The printers have no panel of their own on this screen.
    }

    /**
     * The Indigo Live session, shown while one is going on.
     */
    public void updateIndigoLiveCard(IndigoLiveViewModel indigoLiveViewModel) {
        View panel = panels.get(Panel.INDIGO_LIVE);
        if (panel instanceof IndigoLivePanel) {
            panel.setVisibility(indigoLiveViewModel == null ? View.GONE : View.VISIBLE);
            if (indigoLiveViewModel != null) {
                ((IndigoLivePanel) panel).updateViewModel(indigoLiveViewModel);
            }
        }
    }

    @Override
    public void updateWeekPanel(WeekCollectionViewModel weekCollectionViewModel) {
        View panel = panels.get(Panel.PERFORMANCE);
        if (panel instanceof WeekPanel) {
            ((WeekPanel) panel).hideLoading();
            ((WeekPanel) panel).updateViewModel(weekCollectionViewModel);
        }
    }

    @Override
    public void onError(APIException exception, String tag) {
        // A single tag goes through the varargs version.
        onError(exception, new String[]{tag});
    }

    @Override
    public void onError(APIException exception, String... identifiers) {
        // Only the first identifier is logged; once the view is gone, errors are only logged.
        HPLogger.d(TAG, "home data error " + (identifiers.length > 0 ? identifiers[0] : ""));
        if (binding == null) {
            return;
        }
        for (String identifier : identifiers) {
            // A today failure marks every panel fed by the today request except the ColorBeat
            // card, and tells the activity. Identifiers not named here show nothing.
            if (HomePresenter.TODAY_TAG.equals(identifier)) {
                showPanelError(Panel.TODAY, Panel.INDIGO_PRODUCTION, Panel.LATEX_PRODUCTION, Panel.LATEX_CURRENT_STATUS);
                if (callBack != null) {
                    callBack.onTodayDataFailure();
                }
            } else if (HomePresenter.HISTOGRAM_TAG.equals(identifier)) {
                showPanelError(Panel.HISTOGRAM);
            } else if (HomePresenter.SUPPORT_CASES_TAG.equals(identifier)) {
                showPanelError(Panel.SUPPORT_CASES);
            } else if (HomePresenter.LAST_DAYS_TAG.equals(identifier)) {
                showPanelError(Panel.LAST_DAYS_PRINT_VOLUME);
            }
        }
    }

    /**
     * Keys with no view on this screen are skipped.
     */
    private void showPanelError(Panel... panelKeys) {
        for (Panel panelKey : panelKeys) {
            View panel = panels.get(panelKey);
            if (panel instanceof PrintOSPanelView) {
                ((PrintOSPanelView<?>) panel).showErrorMessage(getString(R.string.home_panel_error), false);
            }
        }
    }

    //endregion

    //region panel callbacks

    @Override
    public void onTodayViewInitialized() {
    }

    @Override
    public void resetHistogramData() {
        // Resetting means loading the histogram again.
        refreshHistogramData();
    }

    /**
     * The press's advices are shown on its details screen.
     */
    @Override
    public void onHasAdviceIconClicked(DeviceViewModel deviceViewModel) {
        openDeviceDetails(deviceViewModel, Panel.PERSONAL_ADVISOR.getDeepLinkTag());
    }

    @Override
    public void onReadMoreClicked() {
        // The advice pages measure themselves; the home keeps its place.
    }

    @Override
    public void onPersonalAdvisorError(APIException e, String tag) {
        showPanelError(Panel.PERSONAL_ADVISOR);
    }

    @Override
    public int getFragmentHeight() {
        // 0 once the view is gone.
        return binding == null ? 0 : binding.getRoot().getHeight();
    }

    @Override
    public void updatePersonalAdvisorPanel(PersonalAdvisorViewModel viewModel) {
        // The panel shows the advices itself.
    }

    @Override
    public void onShiftSelected(ShiftViewModel shift) {
        // A null shift is ignored, and the leaderboard keeps its mode.
        if (oeeLeaderboardPanel != null && shift != null) {
            oeeLeaderboardPanel.updateShiftMode(shift);
        }
    }

    @Override
    public void setHasRTDevices(boolean hasRTDevice) {
        this.hasRTDevices = hasRTDevice;
    }

    @Override
    public void onShareButtonClicked(Panel panel) {
        // Only panels built on this screen can be shared.
        View panelView = panels.get(panel);
        if (panelView instanceof PrintOSPanelView) {
            ((PrintOSPanelView<?>) panelView).sharePanel();
        }
    }

    @Override
    public void onShareButtonClicked(PrintOSPanelView panel) {
        panel.sharePanel();
    }

    @Override
    public void onScreenshotCreated(Panel panel, Uri imageUri, String title, String description, SharableObject sharableObject) {
        shareImage(imageUri, title, description, sharableObject);
    }

    @Override
    public void setFocused(Panel panel) {
        setFocusablePanel(panel, null);
    }

    @Override
    public Activity getHostingActivity() {
        return getActivity();
    }

    @Override
    public void onDeepLinkHandled() {
        if (callBack != null) {
            callBack.onDeepLinkHandled();
        }
    }

    @Override
    public void onShare(@NonNull Uri uri, @NonNull String title, @Nullable String body) {
        // The leaderboard share uses a SharableObject lambda that returns a fixed name.
        shareImage(uri, title, body, () -> "oee leaderboard");
    }

    @Override
    public void onSharePermissionDenied() {
    }

    @Override
    public void onHideClicked() {
        // Hiding is stored, so updateColorBeatAlertCard keeps the card hidden on later loads too.
        PrintOSPreferences.getInstance().setColorBeatCardHidden(true);
        HPUIUtils.setVisibility(false, panels.get(Panel.COLORBEAT_ALERT));
    }

    @Override
    public void onCancelClicked() {
    }

    //endregion

    //region events the panels post

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDeviceClicked(DeviceClickedEvent.TodayPanelEvent event) {
        // MAIN_ORDERED queues the handler on the main thread after the post returns, so the
        // activity is not opened inside the poster's call.
        openDeviceDetails(event.getDeviceViewModel(), event.getExtra());
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLFProDeviceSelected(LFProDeviceSelectedEvent event) {
        openDeviceDetails(event.getDeviceViewModel(), event.getUniversalLinkPanelKey());
    }

    /**
     * The details screen of the device's business unit; other units open the device list at the
     * device.
     */
    private void openDeviceDetails(DeviceViewModel device, String panelKey) {
        if (device == null || getActivity() == null) {
            return;
        }
        // The device's own unit comes first, then the selected unit, then UNKNOWN when there is
        // neither; UNKNOWN falls through to the device list.
        BusinessUnitEnum businessUnit = device.getBusinessUnitEnum() != null ? device.getBusinessUnitEnum()
                : businessUnitViewModel == null ? BusinessUnitEnum.UNKNOWN : businessUnitViewModel.getBusinessUnit();
        switch (businessUnit) {
            case INDIGO_PRESS:
                IndigoDeviceDetailsActivity.startIndigoDeviceDetailsActivity(getActivity(), device, panelKey, isViewOnly, channelOrgID);
                break;
            case LATEX_PRINTER:
                LatexDeviceDetailsV2Activity.startLatexDeviceDetailsActivity(getActivity(), device, panelKey, null, null);
                break;
            case SCITEX_PRESS:
                ScitexDeviceDetailsActivity.startScitexDeviceDetailsActivity(getActivity(), device, channelOrgID, panelKey);
                break;
            default:
                // Units without a details screen open the device list at the device's serial
                // number.
                DevicesListActivity.startDevicesActivity(getActivity(), null, isViewOnly, channelOrgID,
                        device.getSerialNumber(), panelKey, null);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onTodayPanelViewAllClicked(TodayPanelViewAllClickedEvent event) {
        if (getActivity() == null) {
            return;
        }
        // Latex units open the Latex list with the LFPro models; other units open the general
        // list, unfiltered.
        if (businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER) {
            LatexDevicesListActivity.startDevicesActivity(getActivity(), null, getLFProModel(), null, null, null);
        } else {
            DevicesListActivity.startDevicesActivity(getActivity(), null, isViewOnly, channelOrgID, null, null, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLFProPanelViewAll(LFProPanelViewAllEvent event) {
        if (getActivity() != null) {
            LatexDevicesListActivity.startDevicesActivity(getActivity(), null, getLFProModel(),
                    event.getSerialNumber(), event.getPanelTag(), event.getSelectedJob());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLFProPanelStateClicked(LFProPanelStateClickedEvent event) {
        if (getActivity() != null) {
            LatexDevicesListActivity.startDevicesActivity(getActivity(), event.getPressState(), getLFProModel(), null, null, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onStateDistributionClicked(IndigoDeviceDetailStateDistributionClickedEvent event) {
        if (getActivity() != null && event.getDeviceViewModel() != null) {
            // Without a unit, Indigo is assumed; the current day or shift choice carries over.
            StateDistributionActivity.startActivity(getActivity(), event.getDeviceViewModel(),
                    businessUnitViewModel == null ? BusinessUnitEnum.INDIGO_PRESS : businessUnitViewModel.getBusinessUnit(),
                    HomePresenter.isShiftSupport(), isViewOnly, channelOrgID);
        }
    }

    /**
     * The production snapshot's job cells: the activity opens the job list with today's devices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onIndigoProductionJobClicked(IndigoProductionPanelJobClickEvent.HomeFragmentEvent event) {
        // An empty list is passed when today's devices are not loaded, so the event never gets
        // null.
        List<DeviceViewModel> devices = todayViewModel == null || todayViewModel.getDeviceViewModels() == null
                ? new ArrayList<>() : todayViewModel.getDeviceViewModels();
        // Posted again as the activity's event, which carries the job type and the devices.
        IndigoProductionPanelJobClickEvent.getMainActivityEvent(event.getJobType(), devices).selfPost();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onColorBeatAlertCardDismissed(ColorBeatAlertCardDismissEvent event) {
        // The card stays hidden until this fragment is recreated; the dialog offers to hide it for
        // good through onHideClicked.
        isColorBeatCardDismissed = true;
        HPUIUtils.setVisibility(false, panels.get(Panel.COLORBEAT_ALERT));
        if (event.shouldShowDismissDialog() && getActivity() != null) {
            HideColorBeatCardDialog.getInstance(this).show(getActivity().getSupportFragmentManager(), HideColorBeatCardDialog.TAG);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onJobsSummaryRetrieved(JobsSummaryRetrievedEvent event) {
        // Jobs summaries go only to the Latex production panel, and only when it exists.
        View panel = panels.get(Panel.LATEX_PRODUCTION);
        if (panel instanceof LatexProductionPanel) {
            ((LatexProductionPanel) panel).updateJobsSummary(event.getLfProJobsSummaryViewModel());
        }
    }

    //endregion
}
