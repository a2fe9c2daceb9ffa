/*
 * Shows the Latex printers for the current site, grouped into state segments, with search, a sort
 * dialog, a state legend and a deep link into device details. Data flows from the ViewModel's
 * todayDate LiveData into setTodayData, then onGettingDevicesCompleted, which sorts the list by
 * status and passes it to setupLatexDevices; that method optionally remaps it through the LFPro
 * members, buckets it by state, and fills the adapter and the segment bar. After each load, search
 * visibility is updated and any pending deep-linked serial number is matched once. While the
 * activity is started, a one-second interval feeds ticks into animationTimer, which the adapter
 * shares. The @Subscribe handlers take the DeviceFragmentEvent variants whose handler types are
 * set on the adapter, and realtime polling runs only between onResume and onPause.
 */
package com.hp.printosmobile.presentation.modules.devices.latexdevices;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DrawableMarginSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.AppseeSdk;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.repository.reatime.RealtimeDevicePollingSubject;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDeviceDetailsV2Activity;
import com.hp.printosmobile.presentation.modules.devices.events.DeviceAvailableEvent;
import com.hp.printosmobile.presentation.modules.devices.events.DeviceAvailableEvent.DeviceAvailableEventHandlerType;
import com.hp.printosmobile.presentation.modules.devices.events.DeviceClickedEvent;
import com.hp.printosmobile.presentation.modules.devices.events.DeviceClickedEvent.DeviceClickedEventHandlerType;
import com.hp.printosmobile.presentation.modules.devices.events.LatexSegmentTabClickedEvent;
import com.hp.printosmobile.presentation.modules.devices.events.SortChangedEvent;
import com.hp.printosmobile.presentation.modules.devices.events.UpdateCurrentStateEvent;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProModel;
import com.hp.printosmobile.presentation.modules.shared.BaseDeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.PrinterState.PrintBeatDeviceStateDistribution;
import com.hp.printosmobile.presentation.modules.shared.SearchComponent;
import com.hp.printosmobile.presentation.modules.today.TodayViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.HPSegmentedRecyclerView;
import com.hp.printosmobilelib.ui.widgets.HPSegmentedRecyclerView.Segment;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.events.SegmentedRecyclerViewSortClickedEvent;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class LatexDevicesListActivity extends BaseActivity implements SearchComponent.SearchComponentListener {
    private static final String TAG = LatexDevicesListActivity.class.getName();
    /**
     * Bundle keys shared by startDevicesActivity, which writes them, and readArgs, which reads
     * them back, so both sides must use these same constants.
     */
    private static final String ARG_SELECTED_PRESS_STATE = "selected_press_state";
    private static final String ARG_DEVICES_ID = "arg_devices_id";
    private static final String ARG_PANEL_TAG = "arg_panel_tag";
    private static final String ARG_JOB_TAG = "arg_job_tag";
    /**
     * Search shows only when strictly more devices than this are listed: 11 devices show it,
     * exactly 10 hide it.
     */
    private static final int MIN_NUMBER_OF_SEARCHABLE_DEVICES = 10;
    private static final String ARG_LFPRO_MODEL = "arg_lfpro_model";
    @BindView(R.id.recycler_view_devices)
    HPSegmentedRecyclerView devicesRecyclerView;
    @BindView(R.id.filtered_devices_text_view)
    HPTextView filteredDevicesTextView;
    @BindView(R.id.error_msg_text_view)
    View errorMsg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loading_view)
    ProgressBar loadingView;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarTitle;
    @Nullable
    @BindView(R.id.search_component)
    SearchComponent searchComponent;
    /**
     * State key for the segment to preselect; it comes from the launch extras and is replaced by
     * UpdateCurrentStateEvent, and a null or unknown key resolves to the all-status view.
     */
    private String selectedPressState;
    private LatexDevicesAdapter deviceAdapter;
    /**
     * Emits 1L once per second while the activity is started; the adapter receives it so every row
     * animates from one shared clock.
     */
    private final PublishSubject<Long> animationTimer = PublishSubject.create();
    private Subscription animationSynchronizationSubscription;
    /**
     * Deep-link targets are consumed by shouldAttachDeviceDetailsFragment and cleared once the
     * device is found, so later data refreshes don't reopen the details screen.
     */
    private String deepLinkDeviceSerialNumber = null;
    private String deepLinkPanelTag = null;
    private String deepLinkJobTag = null;
    private RealtimeDevicePollingSubject realtimeDevicePollingSubject;
    private LatexDevicesListMVVMViewModel viewModel;
    /**
     * Becomes true after the first non-null device list; from then on a null today value is
     * ignored instead of blanking the list.
     */
    private boolean dataIsLoaded;
    private LFProModel lfproModel;
    /**
     * Remembers the last sort choice so the sort dialog can preselect it; false means sort by
     * status.
     */
    private boolean sortByName;

    /**
     * Extras are nested: the panel tag is stored only with a non-empty serial, and the job tag
     * only when both serial and panel tag are non-empty. For example, an empty serial with a panel
     * tag stores neither. A null lfproModel leaves its key out, so readArgs keeps the field null.
     */
    public static void startDevicesActivity(Context context, String selectedPressState, LFProModel lfproModel,
                                            @Nullable String deepLinkDeviceSerialNumber,
                                            @Nullable String deepLinkPanelTag,
                                            @Nullable String deepLinkJobTag) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SELECTED_PRESS_STATE, selectedPressState);
        if (!TextUtils.isEmpty(deepLinkDeviceSerialNumber)) {
            bundle.putSerializable(ARG_DEVICES_ID, deepLinkDeviceSerialNumber);
            if (!TextUtils.isEmpty(deepLinkPanelTag)) {
                bundle.putSerializable(ARG_PANEL_TAG, deepLinkPanelTag);
                if (!TextUtils.isEmpty(deepLinkJobTag)) {
                    bundle.putSerializable(ARG_JOB_TAG, deepLinkJobTag);
                }
            }
        }
        if (lfproModel != null) {
            bundle.putSerializable(ARG_LFPRO_MODEL, lfproModel);
        }
        Intent intent = new Intent(context, LatexDevicesListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Sorts in place, so the caller's list itself is reordered; a null list is left alone.
     */
    private static void sortDevicesList(List<DeviceViewModel> deviceViewModels) {
        if (deviceViewModels != null) {
            deviceViewModels.sort(BaseDeviceViewModel.STATUS_COMPARATOR);
        }
    }

    /**
     * Order matters: readArgs must run before setupUi, because setupDevicesList reads
     * selectedPressState. The adapter and search component that setupUi creates must exist before
     * initializeViewModel attaches observers that write into them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realtimeDevicePollingSubject = RealtimeDevicePollingSubject.getInstance(false);
        readArgs();
        setUpToolbar();
        setupUi();
        initializeViewModel();
        sendScreenEntryAnalytics();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.more_info_menu, menu);
        return true;
    }

    /**
     * The more-info menu item opens the state legend dialog, and other items fall through to the
     * base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.more_info_button) {
            displayDistributionTooltip();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any earlier subscription is cancelled first, so repeated onStart calls never run two
        // tickers at once.
        if (animationSynchronizationSubscription != null) {
            animationSynchronizationSubscription.unsubscribe();
        }
        // Ticks are observed on the main thread before they reach the adapter's views; errors and
        // completion are ignored.
        animationSynchronizationSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Long>() {

                    @Override
                    public void onCompleted() {
                        //dismiss
                    }

                    @Override
                    public void onError(Throwable e) {
                        //dismiss
                    }

                    @Override
                    public void onNext(Long tick) {
                        // A constant 1L is forwarded, not the tick count, so subscribers only
                        // learn that another second has passed.
                        animationTimer.onNext(1L);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling resumes only if it was stopped, which pairs with onPause stopping it while the
        // screen is in the background.
        if (realtimeDevicePollingSubject != null && realtimeDevicePollingSubject.isPollingStopped()) {
            realtimeDevicePollingSubject.resumePolling();
        }
    }

    @Override
    protected void onPause() {
        if (realtimeDevicePollingSubject != null && !realtimeDevicePollingSubject.isPollingStopped()) {
            realtimeDevicePollingSubject.stopPolling();
        }
        super.onPause();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_devices_list;
    }

    @Override
    public void onSearchClicked() {
        //do nothing
    }

    /**
     * Missing extras leave every field null. selectedPressState is read without a key check, so it
     * is null when the key is absent.
     */
    private void readArgs() {
        final Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            if (arguments.containsKey(ARG_DEVICES_ID)) {
                deepLinkDeviceSerialNumber = arguments.getString(ARG_DEVICES_ID);
            }
            if (arguments.containsKey(ARG_PANEL_TAG)) {
                deepLinkPanelTag = arguments.getString(ARG_PANEL_TAG);
            }
            if (arguments.containsKey(ARG_JOB_TAG)) {
                deepLinkJobTag = arguments.getString(ARG_JOB_TAG);
            }
            if (arguments.containsKey(ARG_LFPRO_MODEL)) {
                lfproModel = (LFProModel) arguments.getSerializable(ARG_LFPRO_MODEL);
            }
            selectedPressState = arguments.getString(ARG_SELECTED_PRESS_STATE);
        }
    }

    private void initializeViewModel() {
        // Observers are attached before initialize() starts loading, so the first loading, error
        // and data values reach this screen.
        viewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(LatexDevicesListMVVMViewModel.class);
        observeLoading();
        observeError();
        observeTodayData();
        viewModel.initialize();
    }

    private void setUpToolbar() {
        toolbarTitle.setText(R.string.printers);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupUi() {
        setupDevicesList();
        setupSearch();
    }

    private void sendScreenEntryAnalytics() {
        AppseeSdk.getInstance(this).startScreen("Devices");
        Analytics.sendEvent("view screen", "devices list");
    }

    private void setupDevicesList() {
        deviceAdapter = new LatexDevicesAdapter(this, animationTimer);
        deviceAdapter.setDeviceClickedEventType(DeviceClickedEventHandlerType.DEVICE_FRAGMENT);
        deviceAdapter.setSortChangedEventType(SortChangedEvent.SortChangedEventHandlerType.DEVICE_FRAGMENT);
        deviceAdapter.setDeviceAvailableEventType(DeviceAvailableEventHandlerType.DEVICE_FRAGMENT);
        deviceAdapter.setUpdateCurrentStateEventType(UpdateCurrentStateEvent.UpdateCurrentStateEventHandlerType.DEVICES_FRAGMENT);
        // A null distribution and OTHERS both show the all-status label, so
        // distribution.getPressStateResourceId() is reached only for a specific state.
        PrintBeatDeviceStateDistribution distribution = PrintBeatDeviceStateDistribution.getEnum(selectedPressState);
        // No state (the home's view-all) and the OTHERS state show the all-status label instead of a
        // state-specific one.
        devicesRecyclerView.setStateText(getString(distribution == null || distribution == PrintBeatDeviceStateDistribution.OTHERS ? R.string.all_status_text : distribution.getPressStateResourceId()));
        devicesRecyclerView.setAdapter(deviceAdapter, PrintOSApplication.getAppContext().getResources().getString(R.string.all_status_text), selectedPressState);
        devicesRecyclerView.setSegmentsVisible(true);
        HPUIUtils.setVisibility(false, filteredDevicesTextView);
    }

    private void setupSearch() {
        searchComponent.setSearchComponentListener(this);
    }

    private void observeLoading() {
        // A null loading value counts as not loading.
        viewModel.loading.observe(this, (loading) -> setLoading(loading != null && loading));
    }

    private void observeError() {
        viewModel.error.observe(this, (error) -> {
            if (error != null) {
                onError();
            }
        });
    }

    private void observeTodayData() {
        viewModel.todayDate.observe(this, this::setTodayData);
    }

    private void setLoading(boolean loading) {
        HPUIUtils.setVisibilityForViews(loading, loadingView);
    }

    /**
     * Three cases: null before any load shows the empty view, null after a load is ignored and the
     * list stays, and a non-null value supplies the device list plus the site's total device
     * count.
     */
    private void setTodayData(TodayViewModel todayViewModel) {
        if (todayViewModel == null && dataIsLoaded) {
            return;
        }

        if (todayViewModel == null) {
            onGettingDevicesCompleted(null, 0);
        } else {
            int totalDevicesCount = todayViewModel.getSiteViewModel().getDevices().size();
            List<DeviceViewModel> devicesList = todayViewModel.getDeviceViewModels();
            onGettingDevicesCompleted(devicesList, totalDevicesCount);
        }
    }

    /**
     * The update applies only while search is collapsed; otherwise this emission changes nothing,
     * and dataIsLoaded stays as it was.
     */
    private void onGettingDevicesCompleted(List<DeviceViewModel> devicesList, int devicesCount) {
        HPUIUtils.setVisibility(false, loadingView);
        if (!searchComponent.isSearchExpanded()) {
            if (devicesList == null) {
                if (deviceAdapter != null) {
                    // Clearing the adapter stops stale rows from showing behind the empty view.
                    deviceAdapter.setDevices(null);
                }
                devicesRecyclerView.setVisibility(View.INVISIBLE);
                showEmptyView();
            } else {
                dataIsLoaded = true;
                HPUIUtils.setVisibility(true, devicesRecyclerView);
                // Sorting first hands the adapter a list already in status order;
                // searchComponent.notifyChange runs after the adapter has the new data, so search
                // reads the fresh items.
                sortDevicesList(devicesList);
                List<DeviceViewModel> latexDevices = setupLatexDevices(devicesList);
                searchComponent.notifyChange();
                // The count comes from the list setupLatexDevices returns, which may be the
                // LFPro-mapped list rather than the raw one.
                updateSearchVisibility(latexDevices != null ? latexDevices.size() : 0);
                shouldAttachDeviceDetailsFragment(latexDevices);
            }
        }
    }

    /**
     * With a non-empty LFPro member list, the devices are first remapped through HomeDataManager.
     * The list is then bucketed by state, and one segment is built per state, following the count
     * map's insertion order. A state with a null count shows 0; for example, counts of 3 printing
     * and 1 in error give two segments labelled with the localized "3" and "1". The mapped list is
     * returned so callers can count and search it.
     */
    private List<DeviceViewModel> setupLatexDevices(List<DeviceViewModel> devicesList) {
        if (lfproModel != null && lfproModel.getMembers() != null && !lfproModel.getMembers().isEmpty()) {
            devicesList = HomeDataManager.mapLFProModelsToDevicesModels(lfproModel.getMembers(), devicesList);
        }
        HashMap<PrintBeatDeviceStateDistribution, List<DeviceViewModel>> map = HomeDataManager.getFilteredLatexStatesWithDevices(devicesList);
        LinkedHashMap<PrintBeatDeviceStateDistribution, Integer> distribution = HomeDataManager.getFilteredLatexStatesWithCount(map);
        List<Segment> segmentList = new ArrayList<>();
        for (PrintBeatDeviceStateDistribution key : distribution.keySet()) {
            Integer deviceNum = distribution.get(key);
            segmentList.add(
                    new Segment(key.getPressState(),
                            key.getStateColorV2(),
                            HPLocaleUtils.getLocalizedValue(deviceNum == null ? 0 : deviceNum),
                            getString(key.getPressStateResourceId())));

        }
        // selectedPressState goes to the adapter so it can open on the segment chosen in the
        // launch extras or by the last UpdateCurrentStateEvent.
        deviceAdapter.setDevices(devicesList, map, selectedPressState);
        devicesRecyclerView.setSegments(segmentList);
        return devicesList;
    }

    /**
     * Only a device with a non-empty serial that exactly equals the deep-link serial matches, and
     * the first match opens with the stored panel and job tags and no transitions. The deep-link
     * fields are cleared only on a match, so an unmatched serial is tried again on the next data
     * emission.
     */
    private void shouldAttachDeviceDetailsFragment(List<DeviceViewModel> deviceViewModels) {
        if (!TextUtils.isEmpty(deepLinkDeviceSerialNumber)) {
            if (deviceViewModels != null) {
                DeviceViewModel deviceViewModel;
                boolean shouldOpenDeviceDetails = false;
                for (DeviceViewModel viewModel : deviceViewModels) {
                    if (!TextUtils.isEmpty(viewModel.getSerialNumber()) && viewModel.getSerialNumber().equals(deepLinkDeviceSerialNumber)) {
                        deviceViewModel = viewModel;
                        shouldOpenDeviceDetails = true;
                        openDeviceDetailsScreen(null, deviceViewModel, deepLinkPanelTag, deepLinkJobTag);
                        break;
                    }
                }
                if (shouldOpenDeviceDetails) {
                    deepLinkDeviceSerialNumber = null;
                    deepLinkPanelTag = null;
                    deepLinkJobTag = null;
                }
            }
        }
    }

    /**
     * Both the empty-view toggles and the search toggle touch only their own views and can run in
     * any order after a load.
     */
    private void updateSearchVisibility(int devicesCount) {
        HPUIUtils.setVisibility(devicesCount > MIN_NUMBER_OF_SEARCHABLE_DEVICES,
                searchComponent);
    }

    private void showEmptyView() {
        devicesRecyclerView.setContentVisibility(false);
        errorMsg.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        devicesRecyclerView.setContentVisibility(true);
        errorMsg.setVisibility(View.GONE);
    }

    /**
     * The list is hidden and the error shown first; the delegated null-list path then clears the
     * adapter and shows the empty view, but only when search is collapsed.
     */
    public void onError() {
        devicesRecyclerView.setVisibility(View.INVISIBLE);
        errorMsg.setVisibility(View.VISIBLE);
        onGettingDevicesCompleted(null, 0);
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so these handlers run after the posting
     * code returns, not inside it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSortChanged(SortChangedEvent.DeviceFragmentEvent event) {
        // After a re-sort the list scrolls back to the top, so the first rows of the new order are
        // visible.
        devicesRecyclerView.smoothScrollToTop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDevicesAvailable(DeviceAvailableEvent.DeviceFragmentEvent event) {
        // The adapter reports whether its current selection has devices, and this toggles between
        // the content and the error message.
        if (event.devicesAvailable()) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void updateCurrentState(UpdateCurrentStateEvent.DeviceFragmentEvent event) {
        // Storing the state keeps the adapter on the user's chosen segment when setupLatexDevices
        // next passes it in.
        selectedPressState = event.getCurrentState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLatexSegmentTabClicked(LatexSegmentTabClickedEvent event) {
        // Switching segment tabs closes search, so a query never stays applied to a segment it
        // wasn't typed for.
        searchComponent.onSearchBarCloseButtonClicked();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDeviceClicked(DeviceClickedEvent.DeviceFragmentEvent event) {
        DeviceViewModel deviceViewModel = event.getDeviceViewModel();
        // Clicks from the list carry shared-element transitions, unlike deep-link opens, which
        // pass none.
        openDeviceDetailsScreen(event.getTransitions(), deviceViewModel, null, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSortClicked(SegmentedRecyclerViewSortClickedEvent event) {
        showSortDialog(event.getSortingImage(), this);
    }


    /**
     * The selection is matched case-insensitively against the localized status label. Any other
     * value, including an empty one, falls to name sorting, so the adapter receives sort index 0
     * for status and 1 for name.
     */
    private void showSortDialog(View view, Context context) {
        final String statusSort = getString(R.string.fragment_devices_status_comparator);
        final String nameSort = getString(R.string.fragment_devices_name_comparator);
        HPFloater.FloaterActionCallback<String> floaterCallback = (selectedAction, sequence, position) -> {
            if (!TextUtils.isEmpty(selectedAction) && selectedAction.equalsIgnoreCase(statusSort)) {
                sortByName = false;
                deviceAdapter.sortData(0, true, true);
                Analytics.sendEvent(String.format("sort device list by %s", statusSort));
            } else {
                sortByName = true;
                deviceAdapter.sortData(1, true, true);
                Analytics.sendEvent(String.format("sort device list by %s", nameSort));
            }
        };

        HPFloater.Builder.<String>create()
                .setTitleMessage(getString(R.string.sort_dialog_title))
                .addActionList(new String[]{statusSort, nameSort})
                .setSelectedItem(sortByName ? nameSort : statusSort)
                .setCancelableOnTouchOutSide(true).setCancelMessage(getString(R.string.profile_cancel))
                .setFloaterCallback(floaterCallback)
                .show(getSupportFragmentManager());
    }

    /**
     * The keyboard is hidden before leaving. Transition pairs are copied into an array for the
     * scene animation, and without transitions a null bundle is passed, which uses the default
     * window animation.
     */
    private void openDeviceDetailsScreen(@Nullable List<Pair<View, String>> transitions, DeviceViewModel deviceModel, @Nullable String selectedPanel, @Nullable String selectedJobId) {
        if (searchComponent != null) {
            searchComponent.hideKeyboard();
        }
        ActivityOptionsCompat transitionsOptions = null;
        if (transitions != null) {
            transitionsOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, transitions.toArray(new Pair[transitions.size()]));
        }
        LatexDeviceDetailsV2Activity.startLatexDeviceDetailsActivity(this, deviceModel, selectedPanel, selectedJobId, transitionsOptions != null ? transitionsOptions.toBundle() : null);
    }

    @Override
    public void onBackPressed() {
        // Search is force-closed before super finishes the activity.
        if (searchComponent != null) {
            searchComponent.forceClose();
        }
        super.onBackPressed();
    }

    public void closeSearch() {
        if (searchComponent != null) {
            searchComponent.onSearchBarCloseButtonClicked();
        }
    }

    /**
     * Items come from the adapter's currently selected devices, with null entries skipped. The
     * cast is unchecked, so every non-null item here is expected to implement SearchableItem.
     */
    @Override
    public List<SearchComponent.SearchableItem> getSearchableItems() {
        List<SearchComponent.SearchableItem> searchableItems = new ArrayList<>();
        if (deviceAdapter != null) {
            List<DeviceViewModel> deviceViewModels = deviceAdapter.getSelectedDeviceViewModels();
            if (deviceViewModels != null) {
                for (int i = 0; i < deviceViewModels.size(); i++) {
                    DeviceViewModel item = deviceViewModels.get(i);
                    if (item != null) {
                        searchableItems.add((SearchComponent.SearchableItem) item);
                    }
                }
            }
        }
        return searchableItems;
    }

    @Override
    public void moveTo(int index) {
        // moveTo scrolls to the index and also marks it selected in the adapter, so the search
        // result is highlighted.
        if (devicesRecyclerView != null) {
            devicesRecyclerView.scrollToIndex(index);
            deviceAdapter.setSelectedIndex(index);
        }
    }

    @Override
    public void onSearchQueryChanged(String query) {
        if (deviceAdapter != null) {
            if (!TextUtils.isEmpty(query)) {
                // A non-empty query returns the segments to the all view, so matches can come from
                // every state, and then the adapter refilters.
                devicesRecyclerView.backToAll();
            }
            deviceAdapter.onSearchChanged();
        }
    }

    @Override
    public int getCurrentIndex() {
        // Without the recycler view, the current index counts as 0.
        return devicesRecyclerView == null ? 0 : devicesRecyclerView.getCurrentIndex();
    }

    @Override
    public List<SearchComponent.SearchableItem> getAllSearchableItems() {
        List<SearchComponent.SearchableItem> searchableItems = new ArrayList<>();
        if (deviceAdapter != null) {
            // Unlike getSearchableItems, this reads the adapter's full list and keeps only items
            // that pass the instanceof check, so any other model types are skipped.
            List<? extends BaseDeviceViewModel> deviceViewModels = deviceAdapter.getTotalDeviceViewModels();
            if (deviceViewModels != null) {
                for (int i = 0; i < deviceViewModels.size(); i++) {
                    BaseDeviceViewModel item = deviceViewModels.get(i);
                    if (item instanceof SearchComponent.SearchableItem) {
                        searchableItems.add((SearchComponent.SearchableItem) item);
                    }
                }
            }
        }
        return searchableItems;
    }

    @Override
    protected void onDestroy() {
        // Stops the ticker so the interval doesn't outlive the activity.
        if (animationSynchronizationSubscription != null) {
            animationSynchronizationSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Builds a legend for five fixed states, in a fixed order. Each block is title, newline,
     * description, newline, plus a blank line unless it is the last one. currentIndex holds each
     * block's start offset. For example, a 5-character title and 10-character description in a
     * block that is not last give length 5+1+10+1+1 = 18; bold covers offsets 0 to 5, and the next
     * block starts at 18.
     */
    private void displayDistributionTooltip() {
        List<PrintBeatDeviceStateDistribution> pressStates = Arrays.asList(PrintBeatDeviceStateDistribution.PRINTING,
                PrintBeatDeviceStateDistribution.READY, PrintBeatDeviceStateDistribution.ERROR,
                PrintBeatDeviceStateDistribution.OPTIMIZING, PrintBeatDeviceStateDistribution.DISCONNECTED);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int currentIndex = 0;
        for (int i = 0; i < pressStates.size(); i++) {
            PrintBeatDeviceStateDistribution stateDistribution = pressStates.get(i);
            String stateTitle = getString(stateDistribution.getStateTooltipLabel());
            String stateDescription = getString(stateDistribution.getStateTooltipMsg());
            String pressState = String.format("%s\n%s\n" + (i == pressStates.size() - 1 ? "" : "\n"), stateTitle, stateDescription);
            builder.append(pressState);
            // The bold span covers only the title part of the block just appended.
            builder.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_BOLD)), 0 + currentIndex, stateTitle.length() + currentIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // requireNonNull throws if the square drawable can't be loaded; the wrapped copy is
            // tinted per state, so each block gets its own color.
            Drawable drawable = DrawableCompat.wrap(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.square_10dp)));
            DrawableCompat.setTint(drawable, ContextCompat.getColor(this, stateDistribution.getStateColorV2()));
            // The tinted square, with a 10dp margin, spans the whole block, so the title and
            // description lines are both indented beside it.
            builder.setSpan(new DrawableMarginSpan(drawable, HPUIUtils.dpToPx(this, 10)), 0 + currentIndex, 0 + currentIndex + pressState.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            currentIndex += pressState.length();
        }
        HPDialog.Builder.create()
                .setTitle(getString(R.string.press_state_tooltip_title))
                .setBody(builder)
                .setBodyGravity(Gravity.START)
                .setPositiveButton(getString(R.string.dialog_got_it), null)
                .build().show(getSupportFragmentManager());
    }
}
