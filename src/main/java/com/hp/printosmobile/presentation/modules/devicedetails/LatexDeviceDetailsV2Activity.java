/*
 * Shows the detail screen for one Latex printer, starting from the DeviceViewModel in the launch
 * intent and rebinding whenever the view model publishes a fresh device list with a matching
 * serial number. With extra data, a header plus card helpers and warning cards are shown; without
 * it, an unavailable message is shown instead. Realtime polling stops in onPause and resumes in
 * onResume. Event bus subscribers turn card taps into detail-screen launches, and share clicks
 * into a flow that stores the target views, asks for share permission, and then screenshots the
 * card and hands it to shareImage with a deep link.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.AppseeSdk;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.repository.reatime.RealtimeDevicePollingSubject;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDetailsEvents.LatexAlertCardShareEvent;
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDetailsEvents.LatexInkModelSelectedEvent;
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDetailsEvents.LatexJobShareClickedEvent;
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDetailsEvents.LatexPrintHeadSelectedEvent;
import com.hp.printosmobile.presentation.modules.devicedetails.devicenamechange.PressNameChangeDialog;
import com.hp.printosmobile.presentation.modules.devicedetails.devicenamechange.PressNameSuccessfulChangeEvent;
import com.hp.printosmobile.presentation.modules.devicedetails.helpers.LatexDeviceHeaderHelper;
import com.hp.printosmobile.presentation.modules.devicedetails.helpers.LatexDeviceMessageCardHelper;
import com.hp.printosmobile.presentation.modules.devicedetails.helpers.LatexInkCardHelper;
import com.hp.printosmobile.presentation.modules.devicedetails.helpers.LatexJobsCardHelper;
import com.hp.printosmobile.presentation.modules.devicedetails.helpers.LatexPrintQualityRiskCardHelper;
import com.hp.printosmobile.presentation.modules.devicedetails.helpers.LatexPrintheadCardHelper;
import com.hp.printosmobile.presentation.modules.devicedetails.helpers.LatexSubstrateCardHelper;
import com.hp.printosmobile.presentation.modules.devicedetails.helpers.LatextInfoCardHelper;
import com.hp.printosmobile.presentation.modules.devicedetails.inkdetails.InkDetailsActivity;
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.LatexOtherSuppliesCardHelper;
import com.hp.printosmobile.presentation.modules.devicedetails.lfprototalusagecounters.LFProTotalUsageCountersCardHelper;
import com.hp.printosmobile.presentation.modules.devicedetails.printheaddetails.PrintHeadDetailsActivity;
import com.hp.printosmobile.presentation.modules.devices.latexdevices.LatexDevicesListMVVMViewModel;
import com.hp.printosmobile.presentation.modules.jobslfpro.LFProJobsDataManager;
import com.hp.printosmobile.presentation.modules.jobslfpro.LFProJobsListActivity;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.PrinterState;
import com.hp.printosmobile.presentation.modules.today.TodayViewModel;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPUIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LatexDeviceDetailsV2Activity extends BaseActivity {
    private static final String TAG = LatexDeviceDetailsV2Activity.class.getSimpleName();

    /**
     * Bundle keys that startLatexDeviceDetailsActivity writes and readArgs reads back.
     */
    private static final String ARG_VIEW_MODEL = "model_arg";
    private static final String SELECTED_PANEL_ARG = "selected_panel_arg";
    private static final String SELECTED_JOB_ARG = "selected_job_arg";

    /**
     * Every panel's screenshot is stored under this one file name, whichever card is shared.
     */
    private static final String LATEX_SCREEN_SHOT_FILE_NAME = "latex_details_card_screenshot";

    @BindView(R.id.toolbar_display_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loading_view)
    ProgressBar loadingView;
    @BindView(R.id.main_data_unavailable_msg)
    TextView unavailableLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView cardsLayout;
    @BindView(R.id.edit_button)
    View editButton;

    /**
     * Shown only while the device has alerts and is not in the DISCONNECTED state (see
     * displayAlertsCard).
     */
    @BindView(R.id.alerts_card)
    AlertsCard alertsCard;

    @BindView(R.id.device_cell_view)
    View deviceCellView;

    /**
     * Shown only when the device reports a wrong time zone; otherwise set to GONE on each display
     * pass.
     */
    @BindView(R.id.date_time_mismatch_card)
    View dataTimeMismatchCard;

    @BindView(R.id.warn_msg_card)
    View warnMsgCard;

    /**
     * Share state that shareCard or shareCardWithRecyclerView stores before requestShare, so
     * onSharePermissionsGranted can finish the share later. panelLayoutToShare is only set by the
     * RecyclerView variant.
     */
    private View shareButton;
    private View[] layoutToHideWhileSharing;
    private View sharableLayout;
    private View panelLayoutToShare;
    private LatexPanel panelToShare;

    /**
     * Each panel carries a share action string, which is passed to shareImage as a supplier. Its
     * lowercased constant name goes into the share deep link, for example HISTORY becomes
     * "history".
     */
    public enum LatexPanel{
        CURRENT_JOB("latex device details job"), SUBSTRATE("latex device details substrate"), INK("latex device details ink"), PRINT_HEAD("latex device details printhead"),
        ABOUT("latex device details about"), ALERTS("latex device details alert"), QUEUED("latex device details queued jobs"),
        HISTORY("latex device details history jobs"), OTHER_SUPPLIES("latex device details other supplies"), TOTAL_USAGE_COUNTERS("latex device details total usage counters");

        String shareAction;

        LatexPanel(String shareAction) {
            this.shareAction = shareAction;
        }

        public String getShareAction() {
            return shareAction;
        }

        /**
         * Matches the tag against constant names ignoring case, so "history" or "HISTORY" yields
         * HISTORY. A null, empty or unknown tag yields null, which leaves moveToCard with nothing
         * to do.
         */
        public static LatexPanel fromTag(String tag){
            if(!TextUtils.isEmpty(tag)) {
                for (LatexPanel panel : LatexPanel.values()) {
                    if (panel.name().equalsIgnoreCase(tag)) {
                        return panel;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Taken from the launch extras; only HISTORY has an effect, in moveToCard.
     */
    private LatexPanel selectedPanel = null;
    /**
     * Set by the job share event and read by getShareTitle for the HISTORY, QUEUED and
     * OTHER_SUPPLIES titles. It keeps its last value between shares.
     */
    private JobModel modelToBeShared = null;
    private RealtimeDevicePollingSubject realtimeDevicePollingSubject;

    private LatexDevicesListMVVMViewModel viewModel;
    private DeviceViewModel deviceViewModel;
    private DeviceExtraData deviceExtraData;
    /**
     * Mirrors deviceExtraData != null and decides whether the cards or the unavailable message are
     * visible.
     */
    private boolean hasExtraData;

    /**
     * Stays true until the first display that has extra data, so the scroll-to-top in displayModel
     * happens once per screen instance.
     */
    private boolean screenEntry = true;

    // card helpers.
    private final LatexDeviceHeaderHelper headerHelper = new LatexDeviceHeaderHelper();
    private final LatexJobsCardHelper jobsCardHelper = new LatexJobsCardHelper();
    private final LatexSubstrateCardHelper substrateCardHelper = new LatexSubstrateCardHelper();
    private final LatexPrintheadCardHelper printheadCardHelper = new LatexPrintheadCardHelper();
    private final LatexPrintQualityRiskCardHelper qualityRiskCardHelper = new LatexPrintQualityRiskCardHelper();
    private final LatexInkCardHelper inkCardHelper = new LatexInkCardHelper();
    private final LatextInfoCardHelper infoCardHelper = new LatextInfoCardHelper();
    private final LatexOtherSuppliesCardHelper otherSuppliesCardHelper = new LatexOtherSuppliesCardHelper();
    private final LFProTotalUsageCountersCardHelper totalUsageSountersCardHelper = new LFProTotalUsageCountersCardHelper();

    /**
     * Set on the first detail tap and cleared 1000 ms later, so repeated taps inside that window
     * launch nothing.
     */
    private boolean freezeNavigation = false;

    /**
     * The job id is stored only when a non-empty panel tag is also given. A non-null options
     * bundle, such as a transition animation, is passed on to startActivity.
     */
    public static void startLatexDeviceDetailsActivity(Context context, DeviceViewModel viewModel, String panelTag, String jobId, Bundle options) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_VIEW_MODEL, viewModel);

        if(!TextUtils.isEmpty(panelTag)) {
            bundle.putString(SELECTED_PANEL_ARG, panelTag);

            if(!TextUtils.isEmpty(jobId)) {
                bundle.putSerializable(SELECTED_JOB_ARG, jobId);
            }
        }

        Intent intent = new Intent(context, LatexDeviceDetailsV2Activity.class);
        intent.putExtras(bundle);

        if(options != null) {
            context.startActivity(intent, options);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_latex_device_details_v2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. readArgs fills deviceViewModel, which logEntryEvents, setUpToolbar
        // and displayModel all read. moveToCard may immediately open the job list after the first
        // display. The view model is created last, so live data can only replace the intent's
        // model after that initial render.
        super.onCreate(savedInstanceState);

        realtimeDevicePollingSubject = RealtimeDevicePollingSubject.getInstance(false);

        readArgs();
        logEntryEvents();
        setUpToolbar();
        displayModel();
        moveToCard();
        initializeViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with onPause: polling resumes only if it was stopped, so a resume never restarts
        // a subscription that is already running.
        if(realtimeDevicePollingSubject != null && realtimeDevicePollingSubject.isPollingStopped()) {
            realtimeDevicePollingSubject.resumePolling();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Of the exits shown here, only back presses cancel the shared LFProJobsDataManager
        // countdown timer.
        LFProJobsDataManager.getInstance().cancelCountDownTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops realtime polling while the screen is not in the foreground; onResume undoes this.
        if(realtimeDevicePollingSubject != null && !realtimeDevicePollingSubject.isPollingStopped()) {
            realtimeDevicePollingSubject.stopPolling();
        }
    }

    private void logEntryEvents() {
        // The device-name event needs the model, so it is skipped when the intent carried none;
        // the screen events are always sent.
        if (deviceViewModel != null) {
            Analytics.sendEvent("view device details", deviceViewModel.getName());
        }
        Analytics.sendEvent("view screen", "latex device details");
        AppseeSdk.getInstance(this).startScreen("LatexDeviceDetails");
    }

    private void readArgs() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            deviceViewModel = (DeviceViewModel) bundle.getSerializable(ARG_VIEW_MODEL);
            // Unlike setTodayData, this takes the extra data without checking hasExtraDataSupport,
            // so any extra data in the intent model counts.
            deviceExtraData = deviceViewModel == null ? null : deviceViewModel.getExtraData();
            hasExtraData = deviceExtraData != null;

            if(bundle.containsKey(SELECTED_PANEL_ARG)) {
                selectedPanel = LatexPanel.fromTag(bundle.getString(SELECTED_PANEL_ARG));
            }

            if(bundle.containsKey(SELECTED_JOB_ARG)){
                bundle.getString(SELECTED_JOB_ARG);
            }
        }
    }

    private void setUpToolbar() {
        toolbarTitle.setText(R.string.printer_detail);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The edit button is only made visible and wired when the device can be updated; otherwise
        // it keeps its layout visibility.
        if (deviceViewModel != null && deviceViewModel.isCanBeUpdate()) {

            editButton.setVisibility(View.VISIBLE);

            // The click is wrapped in HPUIUtils.debounce, so rapid taps on the edit button are not
            // each handled as a separate dialog request.
            editButton.setOnClickListener(v -> HPUIUtils.debounce(editButton, () -> {
                Analytics.sendEvent("user clicked the edit button");
                openNameChangeDialog();
            }));

            // Suggests a rename automatically when the name still equals the AAA model (compared
            // ignoring case) and preferences allow it for this device id. Marking the dialog shown
            // afterwards records that for the same device id.
            if (deviceViewModel.getName() != null && deviceViewModel.getName().equalsIgnoreCase(deviceViewModel.getAaaModel())
                    && PrintOSPreferences.getInstance().canDisplayDeviceChangeNameDialog(deviceViewModel.getDeviceId())) {
                openNameChangeDialog();
                PrintOSPreferences.getInstance().setDeviceChangeNameDialogShown(deviceViewModel.getDeviceId());
                Analytics.sendEvent("user see the suggest dialog");
            }
        }

        invalidateOptionsMenu();
    }

    private void openNameChangeDialog() {
        if (deviceViewModel != null) {
            // Builds the dialog from the current id, serial, model and name. A successful change
            // comes back through the sticky PressNameSuccessfulChangeEvent handled at the end of
            // this class.
            PressNameChangeDialog.getInstance(deviceViewModel.getDeviceId(),
                    deviceViewModel.getSerialNumber(), deviceViewModel.getAaaModel(), deviceViewModel.getName())
                    .show(getSupportFragmentManager(), "Name change");
        }
    }

    // =============================================================== Data Handling.
    private void initializeViewModel() {
        // Scoped to this activity through the application's factory. Both observers are attached
        // before initialize(), so the loading state and data it publishes reach this screen.
        viewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(LatexDevicesListMVVMViewModel.class);

        observeLoading();
        observeTodayData();

        viewModel.initialize();
    }

    private void observeLoading() {
        // A null Boolean from the live data is treated as not loading, which hides the progress
        // bar.
        viewModel.loading.observe(this, isLoading -> setLoading(isLoading != null && isLoading));
    }

    private void setLoading(boolean isLoading) {
        HPUIUtils.setVisibilityForViews(isLoading, loadingView);
    }

    private void observeTodayData() {
        viewModel.todayDate.observe(this, this::setTodayData);
    }

    private void setTodayData(TodayViewModel todayViewModel) {
        // A null, empty or missing device list leaves the current model and display unchanged.
        if (todayViewModel == null || todayViewModel.getDeviceViewModels() == null || todayViewModel.getDeviceViewModels().isEmpty()) {
            return;
        }

        for (DeviceViewModel deviceViewModel: todayViewModel.getDeviceViewModels()) {
            // Matches by serial number, and only when both serials are non-empty. For example, a
            // list entry with the same serial as the intent's model replaces it, and the screen is
            // redisplayed; entries with other serials are ignored. Each match calls displayModel,
            // so duplicate serials cause repeated redisplays with the last match kept.
            if (!TextUtils.isEmpty(deviceViewModel.getSerialNumber()) && !TextUtils.isEmpty(this.deviceViewModel.getSerialNumber())) {
                if(deviceViewModel.getSerialNumber().equals(this.deviceViewModel.getSerialNumber())) {
                    this.deviceViewModel = deviceViewModel;

                    // Here extra data counts only when the fresh model declares support for it. A
                    // model without support switches the screen to the unavailable message.
                    deviceExtraData = deviceViewModel.hasExtraDataSupport() ? deviceViewModel.getExtraData() : null;
                    hasExtraData = deviceExtraData != null;

                    displayModel();
                }
            }
        }
    }

    // =============================================== Display Model.
    private void displayModel() {
        // The header is bound on every pass, including when there is no extra data. Every card
        // helper receives the same deviceViewModel.
        headerHelper.bind(this, deviceViewModel);

        if(hasExtraData) {
            displayAlertsCard();
            displayTimeZoneWarnCardIfNeeded();
            displayDetailedMsgWarnCardIfNeeded();

            jobsCardHelper.bind(this, deviceViewModel);
            substrateCardHelper.bind(this, deviceViewModel);
            qualityRiskCardHelper.bind(this, deviceViewModel);
            printheadCardHelper.bind(this, deviceViewModel);
            inkCardHelper.bind(this, deviceViewModel);
            infoCardHelper.bind(this, deviceViewModel);
            otherSuppliesCardHelper.bind(this,deviceViewModel);
            totalUsageSountersCardHelper.bind(this,deviceViewModel);

        }

        // On the first display with data, scrolling to the top is posted 100 ms later, so it runs
        // after this pass has bound all the cards rather than during it. Later passes keep the
        // user's scroll position.
        if(hasExtraData && screenEntry) {
            screenEntry = false;

            new Handler().postDelayed(() -> cardsLayout.scrollTo(0, 0), 100);

        } else if(deviceViewModel.getDeviceStateViewModel() != null && !TextUtils.isEmpty(deviceViewModel.getDeviceStateViewModel().getMsg())) {
            // The device state message becomes the unavailable text. This branch also runs on
            // later passes that have data, updating the hidden view.
            unavailableLayout.setText(deviceViewModel.getDeviceStateViewModel().getMsg());
        }

        // Exactly one of the cards area and the unavailable message is visible after each pass.
        HPUIUtils.setVisibility(hasExtraData, cardsLayout);
        HPUIUtils.setVisibility(!hasExtraData, unavailableLayout);
    }

    private void displayAlertsCard() {
        // Visible only when the alert list is non-empty and the state is either absent or any
        // category other than DISCONNECTED. A device with alerts but a disconnected state hides
        // the card.
        if(deviceViewModel != null && deviceViewModel.getExtraData() != null &&
                deviceViewModel.getExtraData().getAlerts() != null && !deviceViewModel.getExtraData().getAlerts().isEmpty() &&
                (deviceViewModel.getDeviceStateViewModel() == null || deviceViewModel.getDeviceStateViewModel().getCategory() != PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED)) {

            alertsCard.setAlerts(deviceViewModel.getExtraData().getAlerts());
            alertsCard.setDevice(deviceViewModel.getName(), deviceViewModel.getSerialNumber());
            HPUIUtils.setVisibility(true, alertsCard);
        } else {
            HPUIUtils.setVisibility(false, alertsCard);
        }
    }

    private void displayTimeZoneWarnCardIfNeeded() {
        if(deviceViewModel != null && deviceViewModel.isWrongTZ()) {
            // Fills the mismatch card with fixed warning strings, the warning icon and the warning
            // color.
            new LatexDeviceMessageCardHelper().bind(dataTimeMismatchCard, getString(R.string.latex_devices_date_time_mismatch), getString(R.string.latex_devices_date_time_mismatch_long_msg),
                    R.drawable.lf_state_warning, R.color.notification_warn);
            dataTimeMismatchCard.setVisibility(View.VISIBLE);
        } else {
            dataTimeMismatchCard.setVisibility(View.GONE);
        }
    }

    private void displayDetailedMsgWarnCardIfNeeded() {
        // Uses the device state's own text, message and icon, with a transparent color. It is
        // hidden when the state or its message is missing or empty.
        if(deviceViewModel != null && deviceViewModel.getDeviceStateViewModel() != null && !TextUtils.isEmpty(deviceViewModel.getDeviceStateViewModel().getMsg())){
            new LatexDeviceMessageCardHelper().bind(warnMsgCard,
                    deviceViewModel.getDeviceStateViewModel().getText(),
                    deviceViewModel.getDeviceStateViewModel().getMsg(),
                    deviceViewModel.getDeviceStateViewModel().getIcon(),
                    R.color.transparent);

            warnMsgCard.setVisibility(View.VISIBLE);
        } else {
            warnMsgCard.setVisibility(View.GONE);
        }
    }

    private void moveToCard() {
        // Only the HISTORY panel has a target; any other or null selection stays on this screen.
        if(selectedPanel == LatexPanel.HISTORY) {
            onJobsHistoryClicked();
        }
    }

    public void onJobsHistoryClicked() {
        // Animates deviceCellView as a shared element under the device cell transition name into
        // the jobs list screen.
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(this, deviceCellView,
                getString(R.string.device_cell_transition_key));

        LFProJobsListActivity.startLFProJobsListActivity(this, deviceViewModel, options.toBundle());
        Analytics.sendEvent("LF Device Details jobs finished today clicked");
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onInkSelectedEvent(LatexInkModelSelectedEvent event) {
        navigateToInkDetails();
    }


    public void navigateToInkDetails(){
        // The freeze is set even when there is no ink list to open, and is always released after
        // 1000 ms. The ink list is copied into a new ArrayList for the launch.
        if(!freezeNavigation) {
            freezeNavigation = true;
            if (deviceViewModel != null && deviceViewModel.getExtraData() != null && deviceViewModel.getExtraData().getInkList() != null) {
                InkDetailsActivity.startInkDetailsActivity(this, deviceViewModel.getName(), deviceViewModel.getSerialNumber(),
                        new ArrayList<>(deviceViewModel.getExtraData().getInkList()));
            }

            new Handler().postDelayed(() -> freezeNavigation = false, 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPrintHeadSelectedEvent(LatexPrintHeadSelectedEvent event) {
        navigateToPrintheadDetails();
    }

    public void navigateToPrintheadDetails(){
        if(!freezeNavigation) {
            freezeNavigation = true;

            if (deviceViewModel != null && deviceViewModel.getExtraData() != null && deviceViewModel.getExtraData().getPrintHeadModels() != null) {
                // The carriage configuration is resolved to display text from its resource id, or
                // passed as null when the device has none.
                String carriageConfiguration = deviceViewModel.getExtraData().getCarriageConfiguration() != null ?
                        getString(deviceViewModel.getExtraData().getCarriageConfiguration().getDisplayTextResourceId()) : null;
                PrintHeadDetailsActivity.startPrintheadDetailsActivity(this, deviceViewModel.getName(),
                        deviceViewModel.getSerialNumber(), new ArrayList<>(deviceViewModel.getExtraData().getPrintHeadModels()),
                        carriageConfiguration);
            }

            new Handler().postDelayed(() -> freezeNavigation = false, 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onAlertsShareButtonClickedEvent(LatexAlertCardShareEvent event) {
        // Alert shares go through shareCard and so wait for share permission before any screenshot
        // is taken.
        View content = event.getShareContent(), button = event.getShareButton();
        View[] itemsToHide = event.getItemsToHide();
        shareCard(LatexPanel.ALERTS, content, button, itemsToHide);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLatexJobItemShareButtonClick(LatexJobShareClickedEvent event) {
        // Job shares record the job for the title and then call performCardSharing directly,
        // without requestShare. The event's history flag picks HISTORY or QUEUED.
        modelToBeShared = event.getModel();
        boolean isHistoryJob = event.isHistoryJob();
        View root = event.getRoot(), button = event.getShareButton();
        View[] viewTobeHidden = event.getViewTobeHidden();
        performCardSharing(isHistoryJob ? LatexPanel.HISTORY : LatexPanel.QUEUED, root, button, viewTobeHidden);
    }



    /**
     * Stores the target views and panel in fields because the screenshot is taken later, in
     * onSharePermissionsGranted, after requestShare.
     */
    public void shareCard(LatexPanel panel, View viewToShare, View shareButton, View... layoutToHideWhileSharing) {
        panelToShare = panel;
        sharableLayout = viewToShare;
        this.shareButton = shareButton;
        this.layoutToHideWhileSharing = layoutToHideWhileSharing;

        requestShare();
    }

    /**
     * Same as shareCard, but also keeps the parent card view that the RecyclerView capture needs.
     */
    public void shareCardWithRecyclerView(LatexPanel panel, View parentView, RecyclerView viewToShare, View shareButton, View... layoutToHideWhileShare) {
        panelToShare = panel;
        panelLayoutToShare = parentView;
        sharableLayout = viewToShare;
        this.shareButton = shareButton;
        this.layoutToHideWhileSharing = layoutToHideWhileShare;

        requestShare();
    }

    @Override
    public void onSharePermissionsGranted() {
        // A RecyclerView target takes the horizontal-list capture together with its parent; any
        // other view is captured directly.
        if(sharableLayout instanceof  RecyclerView){
            performCardSharing(panelToShare, panelLayoutToShare, (RecyclerView) sharableLayout, shareButton, layoutToHideWhileSharing);

        } else {
            performCardSharing(panelToShare, sharableLayout, shareButton, layoutToHideWhileSharing);
        }
    }

    public void performCardSharing(LatexPanel panel, View viewToShare, View shareButton, View... layoutToHideWhileSharing) {
        // Nothing is shared without device extra data, so no views are hidden and no title is
        // built from missing data.
        if (deviceExtraData == null || deviceViewModel == null) {
            return;
        }

        // Hides the share button and any extra views just for the capture. They are restored
        // before the null check below, so they reappear even when the screenshot fails.
        HPUIUtils.setVisibility(false, shareButton);
        if(layoutToHideWhileSharing != null) {
            for (View layout : layoutToHideWhileSharing) {
                HPUIUtils.setVisibility(false, layout);
            }
        }

        Bitmap screenShot = FileUtils.getScreenShot(viewToShare);

        HPUIUtils.setVisibility(true, shareButton);
        if(layoutToHideWhileSharing != null) {
            for (View layout : layoutToHideWhileSharing) {
                HPUIUtils.setVisibility(true, layout);
            }
        }
        if (screenShot == null) {
            return;
        }

        // The stored image's Uri and a deep link built from the lowercased panel name and the
        // device serial are combined in the callback. The title is resolved only when the link
        // arrives.
        Uri screenShotUri = FileUtils.store(this, screenShot, LATEX_SCREEN_SHOT_FILE_NAME);
        DeepLinkUtils.getShareBody(this, 13, panel.name().toLowerCase(), null, deviceViewModel.getSerialNumber(),
                false, shareUrl ->
                        shareImage(screenShotUri, getShareTitle(panel), shareUrl, panel::getShareAction));
    }


    public void performCardSharing(LatexPanel panel, View parentView, RecyclerView viewToShare, View shareButton, View... layoutToHideWhileSharing) {
        if (deviceExtraData == null || deviceViewModel == null) {
            return;
        }

        // Gives the parent an opaque white background during the capture, then replaces it with
        // the latex card background drawable afterwards, whatever background it had before.
        parentView.setBackground(ResourcesCompat.getDrawable(getResources(), R.color.white, null));

        HPUIUtils.setVisibility(false, shareButton);
        if(layoutToHideWhileSharing != null) {
            for (View layout : layoutToHideWhileSharing) {
                HPUIUtils.setVisibility(false, layout);
            }
        }

        Bitmap screenShot = FileUtils.getScreenShotWithHorizontalRecyclerView(parentView, viewToShare);

        HPUIUtils.setVisibility(true, shareButton);
        if(layoutToHideWhileSharing != null) {
            for (View layout : layoutToHideWhileSharing) {
                HPUIUtils.setVisibility(true, layout);
            }
        }
        parentView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.latex_details_card_bg, null));

        if (screenShot == null) {
            return;
        }

        Uri screenShotUri = FileUtils.store(this, screenShot, LATEX_SCREEN_SHOT_FILE_NAME);
        DeepLinkUtils.getShareBody(this, 13, panel.name().toLowerCase(), null, deviceViewModel.getSerialNumber(),
                false, shareUrl ->
                        shareImage(screenShotUri, getShareTitle(panel), shareUrl, panel::getShareAction));
    }

    private String getShareTitle(LatexPanel panel) {
        // Returns an empty title when extra data or the model is missing. Every LatexPanel
        // constant has a case below.
        String title = "";

        if(deviceExtraData == null || deviceViewModel == null){
            return title;
        }

        switch (panel) {
            case CURRENT_JOB:
                // If there are no filtered printing jobs, the "last printed job" title is used;
                // otherwise the jobs title is used. Both take the device name.
                List<JobModel> jobModels = hasExtraData ? deviceExtraData.getFilteredPrintingJobs() : null;
                JobModel mostRecentJob =  jobModels != null && !jobModels.isEmpty() ? deviceExtraData.getFilteredPrintingJobs().get(0) : null;

                title = getString(mostRecentJob == null ? R.string.latex_last_printed_job_share_title :
                        R.string.latex_jobs_share_title, deviceViewModel.getName());
                break;

            case HISTORY:

                // Job-based titles insert the shared job's name, or an empty string if no job has
                // been recorded, followed by the device name.
                title = getString(R.string.latex_history_share_title, modelToBeShared == null ? "" : modelToBeShared.getJobName(), deviceViewModel.getName());
                break;

            case OTHER_SUPPLIES:

                title = getString(R.string.latex_other_supplies_title, modelToBeShared == null ? "" : modelToBeShared.getJobName(), deviceViewModel.getName());
                break;

            case QUEUED:
                title = getString(R.string.latex_queued_share_title, modelToBeShared == null ? "" : modelToBeShared.getJobName(), deviceViewModel.getName());
                break;

            case SUBSTRATE:
                // Exactly one substrate gives the singular title. For example, a size of 1 gives
                // the one-substrate title, while 0 or 3 give the plural title.
                title = getString(deviceExtraData.getSubstrateList().size() == 1 ? R.string.latex_one_substrate_share_title : R.string.latex_substrates_share_title, deviceViewModel.getName());
                break;

            case INK:
                title = getString(R.string.latex_int_share_title, deviceViewModel.getName());
                break;

            case PRINT_HEAD:
                title = getString(R.string.latex_printhead_share_title, deviceViewModel.getName());
                break;

            case ABOUT:
                title = getString(R.string.latex_about_share_title, deviceViewModel.getName());
                break;

            case ALERTS:
                title = getString(R.string.latex_alert_share_title, deviceViewModel.getName());
                break;
            case TOTAL_USAGE_COUNTERS:
                title = getString(R.string.latex_total_usage_counter_share_title, deviceViewModel.getName());
                break;

        }

        return title;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onPressNameSuccessfulChanged(PressNameSuccessfulChangeEvent event) {
        // The event is sticky, so it can arrive even if it was posted before this subscriber was
        // active. Removing it stops later registrations from receiving the same rename again.
        EventBus.getDefault().removeStickyEvent(event);

        // Only the held model's name and the header are refreshed; the cards keep their earlier
        // binding until the next displayModel pass.
        deviceViewModel.setName(event.getNewName());

        headerHelper.bind(this, deviceViewModel);
    }

}
