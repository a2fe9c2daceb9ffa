/*
 * Shows the devices of the current business unit as one flat, sorted list fed by a ViewModel whose
 * loading, error and today-data LiveData drive the screen. onCreate reads the launch extras,
 * obtains the ViewModel, builds the adapter and attaches the observers, and only then may call
 * initialize. Each today-data value goes through setTodayData into onGettingDevicesCompleted,
 * which sorts the list, fills the adapter, sets the filter label and search visibility, and may
 * open a preselected device. Event bus subscribers react to the adapter's click, sort and
 * availability events. The search component calls back here for searchable items and scrolling.
 */
package com.hp.printosmobile.presentation.modules.devices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.AppseeSdk;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.repository.reatime.RealtimeDevicePollingSubject;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.devicedetails.IndigoDeviceDetailsActivity;
import com.hp.printosmobile.presentation.modules.devicedetails.ScitexDeviceDetailsActivity;
import com.hp.printosmobile.presentation.modules.devices.events.DeviceAvailableEvent;
import com.hp.printosmobile.presentation.modules.devices.events.DeviceClickedEvent;
import com.hp.printosmobile.presentation.modules.devices.events.LatexSegmentTabClickedEvent;
import com.hp.printosmobile.presentation.modules.devices.events.SortChangedEvent;
import com.hp.printosmobile.presentation.modules.devices.events.UpdateCurrentStateEvent;
import com.hp.printosmobile.presentation.modules.devices.latexdevices.LatexDevicesListMVVMViewModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.personaladvisor.presenter.PersonalAdvisorFactory;
import com.hp.printosmobile.presentation.modules.shared.BaseDeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.BottomOffsetDecoration;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.SearchComponent;
import com.hp.printosmobile.presentation.modules.today.TodayViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration;
import com.hp.printosmobilelib.ui.widgets.HPSegmentedRecyclerView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Devices List activity
 */
public class DevicesListActivity extends BaseActivity implements PersonalAdvisorFactory.PersonalAdvisorObserver,
        SearchComponent.SearchComponentListener {

    /**
     * Log tag used by HPLogger in updatePersonalAdvisorObserver.
     */
    private final static String TAG = DevicesListActivity.class.getName();

    /**
     * Bundle keys written by startDevicesActivity and read back by readArgs, so both sides must
     * use these same constants.
     */
    private static final String ARG_ORG_ID = "arg_org_id";
    private static final String ARG_IS_VIEW_ONLY = "is_view_only";
    private static final String ARG_DEVICES_ID = "arg_devices_id";
    private static final String ARG_PANEL_TAG = "arg_panel_tag";
    private static final String ARG_JOB_TAG = "arg_job_tag";
    private static final String ARG_SELECTED_PRESS_STATE = "selected_press_state";

    /**
     * These view fields are filled by the generated binding class and set back to null by its
     * unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarTitle;

    @BindView(R.id.recycler_view_devices)
    HPSegmentedRecyclerView devicesRecyclerView;
    @BindView(R.id.loading_view)
    ProgressBar loadingView;
    @BindView(R.id.filtered_devices_text_view)
    HPTextView filteredDevicesTextView;
    @BindView(R.id.error_msg_text_view)
    View errorMsg;
    @BindView(R.id.search_component)
    SearchComponent searchComponent;

    private LatexDevicesListMVVMViewModel viewModel;
    private String orgID;
    /**
     * Stays false unless the extra is present; it is only passed on to the Indigo details screen.
     */
    private boolean isViewOnly = false;
    /**
     * Set from a click event or from a matched preselection just before a details screen opens.
     */
    private boolean fromDevices;
    /**
     * Preselection from the launch extras; it is cleared after the first matching device opens, so
     * later data updates do not reopen details.
     */
    private String selectedDeviceSerialNumber = null;
    private String targetPanelTag = null;
    private String selectedJobTag = null;
    /**
     * Obtained in onCreate; onResume and onPause resume and stop its polling.
     */
    private RealtimeDevicePollingSubject realtimeDevicePollingSubject;
    // Is true, if we already loaded the data from the ViewModel
    private boolean dataIsLoaded;

    /**
     * Search is shown only for strictly more than this many devices: 11 devices show it, 10 hide
     * it.
     */
    private static final int MIN_NUMBER_OF_DEVICES = 10;
    /**
     * Bottom spacing in dp, converted to pixels with dpToPx, that is added under the list while
     * search is visible.
     */
    private static final int FAB_SPACER = 85;
    private DevicesAdapter deviceAdapter;

    /**
     * Set in readArgs from the business unit manager, or UNKNOWN if it has none, and replaced by
     * the unit of each non-null today data; it stays null if the activity started without extras.
     */
    private BusinessUnitEnum businessUnitEnum;
    // current press state shown by the list
    private String selectedPressState;
    private boolean sortByName;

    /**
     * Only a non-empty device id stores a panel tag, and only a stored panel tag stores a job tag.
     * For example, an empty device id with panel tag "P" stores neither. A null orgID is left out,
     * so readArgs leaves orgID null.
     */
    public static void startDevicesActivity(Context context, String selectedPressState, boolean isViewOnly,
                                            String orgID, String devicesId, String panelTag, String jobTag) {
        Bundle params = new Bundle();
        params.putString(ARG_SELECTED_PRESS_STATE, selectedPressState);
        params.putBoolean(ARG_IS_VIEW_ONLY, isViewOnly);
        if (orgID != null) {
            params.putString(ARG_ORG_ID, orgID);
        }

        if (!TextUtils.isEmpty(devicesId)) {
            // device should be selected
            params.putSerializable(ARG_DEVICES_ID, devicesId);
            if (!TextUtils.isEmpty(panelTag)) {
                // panelTag should be selected
                params.putSerializable(ARG_PANEL_TAG, panelTag);
                if (!TextUtils.isEmpty(jobTag)) {
                    // job should be selected and panelTag as well
                    params.putSerializable(ARG_JOB_TAG, jobTag);
                }
            }
        }
        Intent newIntent = new Intent(context, DevicesListActivity.class);
        newIntent.putExtras(params);
        context.startActivity(newIntent);
    }

    /**
     * Sorts the given list in place, Indigo devices by position and all other units, UNKNOWN
     * included, by name; a null list is left alone.
     */
    private static void sortDevicesList(BusinessUnitEnum businessUnitEnum, List<DeviceViewModel> deviceViewModels) {
        if (deviceViewModels != null) {
            if (businessUnitEnum == BusinessUnitEnum.INDIGO_PRESS) {
                Collections.sort(deviceViewModels, BaseDeviceViewModel.SORT_POSITION_COMPARATOR);
            } else {
                Collections.sort(deviceViewModels, BaseDeviceViewModel.NAME_COMPARATOR);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_devices_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Instantiate the polling communicator
        realtimeDevicePollingSubject = RealtimeDevicePollingSubject.getInstance(false);
        // Order matters: readArgs sets businessUnitEnum and selectedPressState, which
        // setupDevicesList uses, and the ViewModel must exist before setupUi observes its
        // LiveData.
        readArgs();
        initializedViewModel();
        setUpToolbar();
        setupUi();

        // The ViewModel from ViewModelProvider outlives a configuration change, so initialize runs
        // on first creation, or when a recreated ViewModel holds no data and is not loading. Otherwise
        // the observers attached in setupUi pick up the values it already holds.
        if(savedInstanceState == null || (viewModel.todayDate.getValue() == null
                && !Boolean.TRUE.equals(viewModel.loading.getValue()))){
            viewModel.initialize();
        }
        AppseeSdk.getInstance(this).startScreen("Devices");
        Analytics.sendEvent("view screen", "devices list");

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registration is paired with removal in onPause; while registered,
        // notifyPersonalAdvisorRemoval reapplies advices to the devices.
        PersonalAdvisorFactory.getInstance().addObserver(this);

        // Polling resumes only when it is stopped, and onPause stops it only when it runs, so the
        // calls stay paired.
        if (realtimeDevicePollingSubject != null && realtimeDevicePollingSubject.isPollingStopped()) {
            realtimeDevicePollingSubject.resumePolling();
        }
    }

    @Override
    protected void onPause() {
        // The observer is removed before super.onPause, mirroring the order in onResume.
        PersonalAdvisorFactory.getInstance().removeObserver(this);

        if (realtimeDevicePollingSubject != null && !realtimeDevicePollingSubject.isPollingStopped()) {
            realtimeDevicePollingSubject.stopPolling();
        }

        super.onPause();
    }

    private void readArgs() {
        Bundle params = getIntent().getExtras();
        // Without extras every field keeps its default, so orgID, businessUnitEnum and
        // selectedPressState stay null until data arrives.
        if (params != null) {
            if (params.containsKey(ARG_ORG_ID)) {
                orgID = params.getString(ARG_ORG_ID);
            }

            BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
            // UNKNOWN, the fallback, sorts by name and never opens the Indigo details screen.
            businessUnitEnum = businessUnitViewModel != null ? businessUnitViewModel.getBusinessUnit() : BusinessUnitEnum.UNKNOWN;

            if (params.containsKey(ARG_IS_VIEW_ONLY)) {
                isViewOnly = params.getBoolean(ARG_IS_VIEW_ONLY);
            }

            // Reads the same nesting that startDevicesActivity writes: a panel tag only with a
            // device id, a job tag only with a panel tag.
            if (params.containsKey(ARG_DEVICES_ID)) {
                selectedDeviceSerialNumber = params.getString(ARG_DEVICES_ID);
                if (params.containsKey(ARG_PANEL_TAG)) {
                    targetPanelTag = params.getString(ARG_PANEL_TAG);
                    if (params.containsKey(ARG_JOB_TAG)) {
                        selectedJobTag = params.getString(ARG_JOB_TAG);
                    }
                }
            }

            // May be null, in which case setupDevicesList shows the "all" status text.
            selectedPressState = params.getString(ARG_SELECTED_PRESS_STATE);
        }
    }
    private void initializedViewModel() {
        // ViewModelProvider scoped to this activity returns the same instance after a
        // configuration change, which the initialize check in onCreate relies on.
        viewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(LatexDevicesListMVVMViewModel.class);
    }

    private void setUpToolbar() {
        toolbarTitle.setText(getToolbarDisplayName());

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Replaces the default up arrow with the back_button drawable before enabling up
            // navigation.
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupUi() {
        // The adapter must exist before observeTodayData, because setTodayData fills it.
        setupDevicesList();
        searchComponent.setSearchComponentListener(this);
        observeLoading();
        observeError();
        observeTodayData();
    }
    private void setupDevicesList() {
        // Each event type tags the adapter's events as the DeviceFragmentEvent variants that this
        // activity's subscribers receive.
        deviceAdapter = new DevicesAdapter(this, businessUnitEnum, false);
        deviceAdapter.setDeviceClickedEventType(DeviceClickedEvent.DeviceClickedEventHandlerType.DEVICE_FRAGMENT);
        deviceAdapter.setSortChangedEventType(SortChangedEvent.SortChangedEventHandlerType.DEVICE_FRAGMENT);
        deviceAdapter.setDeviceAvailableEventType(DeviceAvailableEvent.DeviceAvailableEventHandlerType.DEVICE_FRAGMENT);
        deviceAdapter.setUpdateCurrentStateEventType(UpdateCurrentStateEvent.UpdateCurrentStateEventHandlerType.DEVICES_FRAGMENT);
        devicesRecyclerView.setHasFixedSize(true);
        // show the selected press state, or "all" when none is given
        devicesRecyclerView.setStateText(TextUtils.isEmpty(selectedPressState) ?
                PrintOSApplication.getAppContext().getResources().getString(R.string.all_status_text) : selectedPressState);
        // The "all" text and the selected state are passed to the segmented view together with the
        // adapter.
        devicesRecyclerView.setAdapter(deviceAdapter,PrintOSApplication.getAppContext().getResources().getString(R.string.all_status_text),selectedPressState);
    }

    private void observeLoading() {
        // A null loading value counts as not loading and hides the spinner.
        viewModel.loading.observe(this, loading -> setLoading(loading != null && loading));
    }
    private void observeError() {
        // Null error values are ignored, and any non-null throwable leads to onError.
        viewModel.error.observe(this, throwable -> {
            if(throwable!=null){
                onError();
            }
        });
    }
    private void observeTodayData(){
        // Every emitted value, including null, is handed to setTodayData.
        viewModel.todayDate.observe(this, this::setTodayData);
    }
    private void setLoading(boolean loading){
        HPUIUtils.setVisibilityForViews(loading, loadingView);
    }
    private void setTodayData(TodayViewModel todayViewModel){
        if ((todayViewModel == null) && dataIsLoaded) {
            // keep the already loaded data when an empty result arrives
            return;
        }

        // Null before any successful load shows the empty view; null after a load was returned
        // early above and keeps the shown list.
        if (todayViewModel == null) {
            onGettingDevicesCompleted(null, 0);
        } else {
            this.businessUnitEnum = todayViewModel.getBusinessUnitViewModel().getBusinessUnit();
            // The total counts all devices of the site, while the device view models may be a
            // filtered subset; the difference drives the filter label.
            int totalDevices = todayViewModel.getSiteViewModel().getDevices().size();
            onGettingDevicesCompleted(todayViewModel.getDeviceViewModels(), totalDevices);
        }
    }

    private void onGettingDevicesCompleted(List<DeviceViewModel> deviceViewModels, int totalDevices) {
        // The spinner is hidden on every outcome, even when the update is skipped for an open
        // search.
        HPUIUtils.setVisibility(false, loadingView);

        // don't replace the list while a search is in progress
        if (searchComponent.isSearchExpanded()) {
            // The skipped data is not stored here, so the list only refreshes with the next
            // emission after the search closes.
            return;
        }

        // A missing business unit is treated the same as missing data and shows the empty view.
        if (deviceViewModels == null || businessUnitEnum == null) {
            devicesRecyclerView.setVisibility(View.INVISIBLE);
            showEmptyView();
        } else {
            dataIsLoaded = true;
            HPUIUtils.setVisibility(true, devicesRecyclerView);
            // The devices replace an empty view that an earlier empty answer showed.
            hideEmptyView();

            // sort devices before they are set on the adapter
            sortDevicesList(businessUnitEnum, deviceViewModels);

            // Segments are hidden and setupNonLatexDevices clears them, so devices appear as one
            // flat list.
            disableSegmentation();
            setupNonLatexDevices(deviceViewModels);

            this.devicesRecyclerView.setVisibility(View.VISIBLE);
            int size = deviceViewModels.size();
            // Example: 8 of 12 devices add a divider decoration and a label built from 8 and 12;
            // 12 of 12 hide the label.
            if (size != totalDevices) {
                this.devicesRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, deviceViewModels.size(), false));
                filteredDevicesTextView.setText(PrintOSApplication.getAppContext().getString(R.string.devices_filter_label, size, totalDevices));
                filteredDevicesTextView.setVisibility(View.VISIBLE);
            } else {
                filteredDevicesTextView.setVisibility(View.GONE);
            }

            // The search component is notified only after the adapter holds the new list.
            searchComponent.notifyChange();

            // Search visibility is set before a preselected device's details are opened.
            updateSearchVisibility(deviceViewModels);

            // attach details
            shouldAttachDeviceDetailsFragment(deviceViewModels);
        }
    }

    private void setupNonLatexDevices(List<DeviceViewModel> deviceViewModels) {
        // For Indigo, advices are attached to the ViewModel's current device list before the
        // adapter receives the list.
        if (businessUnitEnum == BusinessUnitEnum.INDIGO_PRESS) {
            updatePersonalAdvisorObserver();
        }
        deviceAdapter.setDevices(deviceViewModels);
        devicesRecyclerView.setSegments(null);
    }

    private void disableSegmentation() {
        devicesRecyclerView.setSegmentsVisible(false);

    }

    private void enableSegmentation() {
        filteredDevicesTextView.setVisibility(View.GONE);

        devicesRecyclerView.setSegmentsVisible(true);
    }

    /**
     * Searches linearly by serial number and skips devices without one. The first match opens
     * details with the stored panel and job tags, and all three targets are cleared. Without a
     * match they are kept for the next data update.
     */
    private void shouldAttachDeviceDetailsFragment(List<DeviceViewModel> deviceViewModels) {
        if (!TextUtils.isEmpty(selectedDeviceSerialNumber) && deviceViewModels != null) {
            for (DeviceViewModel deviceViewModel : deviceViewModels) {
                if (!TextUtils.isEmpty(deviceViewModel.getSerialNumber()) && deviceViewModel.getSerialNumber().equals(selectedDeviceSerialNumber)) {
                    fromDevices = true;
                    openDeviceDetailsScreen(deviceViewModel, targetPanelTag, selectedJobTag);
                    // clear parameters after usage
                    selectedDeviceSerialNumber = null;
                    targetPanelTag = null;
                    selectedJobTag = null;
                    return;
                }
            }

        }
    }

    //region Ui Utils

    private int getToolbarDisplayName() {
        return R.string.devices;
    }

    private void updateSearchVisibility(List<DeviceViewModel> deviceViewModels) {
        // A null list counts as zero devices, so search stays hidden.
        boolean searchNeedToBeShown = deviceViewModels != null &&
                deviceViewModels.size() > MIN_NUMBER_OF_DEVICES;
        HPUIUtils.setVisibility(searchNeedToBeShown,searchComponent);
        // With search hidden the added bottom offset is 0.
        devicesRecyclerView.addItemDecor(new BottomOffsetDecoration(searchNeedToBeShown ? HPUIUtils.dpToPx(this, FAB_SPACER) : 0));
    }

    /**
     * The empty state hides the list content and the filter label and shows the error text view.
     */
    private void showEmptyView() {
        devicesRecyclerView.setContentVisibility(false);
        filteredDevicesTextView.setVisibility(View.GONE);
        errorMsg.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        devicesRecyclerView.setContentVisibility(true);
        errorMsg.setVisibility(View.GONE);
    }

    public void onError() {
        // Then the empty path of onGettingDevicesCompleted runs with a total of 0, which also
        // hides the spinner unless a search is open.
        devicesRecyclerView.setVisibility(View.INVISIBLE);
        errorMsg.setVisibility(View.VISIBLE);
        onGettingDevicesCompleted(null, 0);
    }
    //endregion

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer again here as well as in onPause.
        PersonalAdvisorFactory.getInstance().removeObserver(this);
    }

    /**
     * MAIN_ORDERED subscribers run on the main thread in posting order; each handles only the
     * DeviceFragmentEvent variant chosen in setupDevicesList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSortChanged(SortChangedEvent.DeviceFragmentEvent event) {
        devicesRecyclerView.smoothScrollToTop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDevicesAvailable(DeviceAvailableEvent.DeviceFragmentEvent event) {
        // The adapter reports whether it has devices to show, and the empty view follows that
        // flag.
        if (event.devicesAvailable()) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void updateCurrentState(UpdateCurrentStateEvent.DeviceFragmentEvent event) {
        // Stores the state chosen in the adapter; it is not applied back to the list here.
        selectedPressState = event.getCurrentState();
    }


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLatexSegmentTabClicked(LatexSegmentTabClickedEvent event) {
        // Clicking a segment tab closes an open search.
        searchComponent.onSearchBarCloseButtonClicked();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDeviceClicked(DeviceClickedEvent.DeviceFragmentEvent event) {
        DeviceViewModel deviceViewModel = event.getDeviceViewModel();
        fromDevices = event.isFromDevices();
        // Details opened by a click carry no panel or job tag, unlike a preselection.
        openDeviceDetailsScreen(deviceViewModel, null, null);
    }


    private void openDeviceDetailsScreen(DeviceViewModel deviceViewModel, String panelTag, String jobId) {
        if (searchComponent != null) {
            searchComponent.hideKeyboard();
        }

        // With no business unit no screen opens, though the keyboard is already hidden.
        if (businessUnitEnum == null) {
            return;
        }

        // The Indigo check uses the activity's business unit, while the Scitex check below uses
        // the device's own unit; the two checks are independent.
        if (businessUnitEnum == BusinessUnitEnum.INDIGO_PRESS) {
            IndigoDeviceDetailsActivity.startIndigoDeviceDetailsActivity(this, deviceViewModel, "", isViewOnly, orgID);
        }

        if (deviceViewModel.getBusinessUnitEnum() == BusinessUnitEnum.SCITEX_PRESS) {
            ScitexDeviceDetailsActivity.startScitexDeviceDetailsActivity(this, deviceViewModel, orgID, "");
            Analytics.sendEvent("scitex devices - device cell clicked", deviceViewModel.getDeviceId());
        }
    }

    @Override
    public void onBackPressed() {
        if (searchComponent != null) {
            // Search is force-closed before the default back handling runs.
            searchComponent.forceClose();
        }
        super.onBackPressed();
    }

    @Override
    public void notifyPersonalAdvisorRemoval(int notificationScore) {
        // Reapplies advices to every device when the factory reports a removal.
        updatePersonalAdvisorObserver();
    }

    public void closeSearch() {
        if (searchComponent != null) {
            searchComponent.onSearchBarCloseButtonClicked();
        }
    }

    @Override
    public void updatePersonalAdvisorObserver() {
        HPLogger.d(TAG, "updating Personal Advisor Observer");

        // notify that data is changed
        TodayViewModel todayViewModel = viewModel.todayDate.getValue();
        List<DeviceViewModel> deviceViewModels = todayViewModel == null? null : todayViewModel.getDeviceViewModels();
        if(deviceViewModels!=null){
            PersonalAdvisorFactory factory = PersonalAdvisorFactory.getInstance();
            for (DeviceViewModel deviceViewModel : deviceViewModels) {
                // Advices are looked up by each device's serial number.
                deviceViewModel.setPersonalAdvisorViewModel(factory.getDeviceAdvices(deviceViewModel.getSerialNumber()));
            }
            if (deviceAdapter != null) {
                deviceAdapter.setDevicesSegmentData(deviceViewModels, false);
            }
        }

    }

    @Override
    public void onPersonalAdvisorError(APIException paApiException, String error) {
        //Ignored
    }

    @Override
    public void onSearchQueryChanged(String newText) {
        if (deviceAdapter != null) {
            // Forwards every query change to the adapter, which does the filtering.
            deviceAdapter.onSearchChanged();
        }
    }

    @Override
    public void onSearchClicked() {

    }

    @Override
    public List<SearchComponent.SearchableItem> getSearchableItems() {
        // Collects only the adapter's selected devices, while getAllSearchableItems uses all
        // devices. Models that are not searchable are skipped, and an empty list, never null,
        // comes back without data.
        List<SearchComponent.SearchableItem> searchableItems = new ArrayList<>();
        List<BaseDeviceViewModel> deviceViewModels = null;
        if (deviceAdapter != null) {
            deviceViewModels = deviceAdapter.getSelectedDeviceViewModels();
            if (deviceViewModels != null) {
                for (int i = 0; i < deviceViewModels.size(); i++) {
                    BaseDeviceViewModel deviceViewModel = deviceViewModels.get(i);
                    if (deviceViewModel instanceof SearchComponent.SearchableItem) {
                        searchableItems.add((SearchComponent.SearchableItem) deviceViewModel);
                    }
                }
            }
        }

        return searchableItems;
    }

    @Override
    public void moveTo(int direction) {
        if (this.devicesRecyclerView != null) {
            this.devicesRecyclerView.scrollToIndex(direction);
            deviceAdapter.setSelectedIndex(direction);
        }
    }

    @Override
    public int getCurrentIndex() {
        int currentIndex = 0;
        // Returns 0 once the bound view has been cleared.
        if (this.devicesRecyclerView == null) {
            return currentIndex;
        }

        return this.devicesRecyclerView.getCurrentIndex();
    }

    @Override
    public List<SearchComponent.SearchableItem> getAllSearchableItems() {
        List<SearchComponent.SearchableItem> searchableItems = new ArrayList<>();
        List<?> deviceViewModels = null;
        BaseDeviceViewModel deviceViewModel;
        if (deviceAdapter != null) {
            // The list is untyped here, so each element is cast to BaseDeviceViewModel before the
            // searchable check.
            deviceViewModels = deviceAdapter.getTotalDeviceViewModels();
            if (deviceViewModels != null) {
                for (int i = 0; i < deviceViewModels.size(); i++) {
                    deviceViewModel = (BaseDeviceViewModel) deviceViewModels.get(i);
                    if (deviceViewModel instanceof SearchComponent.SearchableItem) {
                        searchableItems.add((SearchComponent.SearchableItem) deviceViewModel);
                    }
                }
            }
        }

        return searchableItems;
    }
}
