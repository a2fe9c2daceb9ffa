/*
 * Shows today's production for one site as a short device list plus an optional real-time graph,
 * and turns that state into shareable images and text. updateViewModel stores the model, refreshes
 * personal-advisor data and then either stops at an empty card or builds the list and graph,
 * finishing with a DeepLinkUtils response. A host set through addTodayPanelCallbacks is told about
 * initialization, real-time devices, sharing and deep links, and most calls to it are skipped
 * while it is null. The selected shift is kept across refreshes and changes both the title and the
 * share wording. The panel registers with the PersonalAdvisorFactory singleton in bindViews and
 * unregisters in onDestroy, and advisor and empty-card work is posted to a Handler so it runs
 * after the current call.
 */
package com.hp.printosmobile.presentation.modules.today;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.devices.DevicesAdapter;
import com.hp.printosmobile.presentation.modules.devices.events.DeviceAvailableEvent;
import com.hp.printosmobile.presentation.modules.devices.events.DeviceClickedEvent;
import com.hp.printosmobile.presentation.modules.devices.events.IndigoDeviceDetailStateDistributionClickedEvent;
import com.hp.printosmobile.presentation.modules.devices.events.SortChangedEvent;
import com.hp.printosmobile.presentation.modules.devices.events.UpdateCurrentStateEvent;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.home.ShiftViewModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.personaladvisor.presenter.PersonalAdvisorFactory;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.PanelShareCallbacks;
import com.hp.printosmobile.presentation.modules.shared.Unit;
import com.hp.printosmobile.presentation.modules.today.events.TodayPanelViewAllClickedEvent;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.util.List;

public class TodayPanel extends PrintOSPanelView<TodayViewModel> implements SharableObject, PersonalAdvisorFactory.PersonalAdvisorObserver {

    public static final String TAG = "TodayPanel";
    public static final String TAG_ACTUAL_VS_TARGET = "ACTUAL_VS_TARGET";
    /**
     * Compared with the site's total device count, not with the shown list. For a
     * non-LATEX_PRINTER unit, a site with 1 device hides the view-all button and separator, while
     * a site with 2 or more shows them.
     */
    private static final int MIN_ITEMS_TO_SHOW_VIEW_ALL_DEVICES_BUTTON = 2;

    @BindView(R.id.recycler_view_printers) RecyclerView printersRecyclerView;
    @BindView(R.id.today_panel_content) View todayPanelContent;
    @BindView(R.id.progress_graph_container) TodayGraphView progressGraphContainer;
    @BindView(R.id.progress_container) ViewGroup progressContainer;
    @BindView(R.id.not_graph_error_msg) View noGraphErrorMsg;
    @BindView(R.id.today_mode_buttons) RadioGroup shiftsDaysPicker;
    @BindView(R.id.button_view_all) TextView buttonViewAll;
    @BindView(R.id.view_separator) View separatorView;
    /**
     * Rebuilt on every buildPrintersList call and null until the first one, which is why the
     * LATEX_PRINTER branch and the advisor runnable check it before use.
     */
    private DevicesAdapter todayDevicesAdapter;
    /**
     * May be null; each use below sits behind a null check, and the share-body callback relies on
     * the check made before the request was started.
     */
    private TodayPanelCallbacks callbacks;
    /**
     * Null means no shift is chosen. A CURRENT shift replaces the title, and any type other than
     * TODAY switches the share text to the shift wording.
     */
    private ShiftViewModel selectedShift;

    public TodayPanel(Context context) {
        super(context);
    }

    public TodayPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TodayPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindViews() {
        // Binding must come before initView, which touches a bound view. Observer registration
        // here is paired with removeObserver in onDestroy.
        ButterKnife.bind(this, getView());
        initView();
        PersonalAdvisorFactory.getInstance().addObserver(this);
    }

    private void initView() {
        // Content stays hidden until updateViewModel gets a non-empty model and makes it visible.
        todayPanelContent.setVisibility(GONE);
    }

    /**
     * Dropping the shift makes the refreshed title and later share text fall back to the whole-day
     * wording.
     */
    public void onFilterSelected() {
        selectedShift = null;
        onRefresh();
    }

    @Override
    public Spannable getTitleSpannable() {
        Spannable titleSpannable;

        // The count shows shown/total only when they differ. For example, 3 listed devices at a
        // site of 5 gives "3/5", while 5 of 5 gives just "5".
        if (getViewModel() != null && getViewModel().getDeviceViewModels() != null) {

            int numberOfDevices = getViewModel().getDeviceViewModels().size();
            int totalNumberOfDevices = getViewModel().getSiteViewModel().getDevices().size();
            String deviceCount = String.valueOf(totalNumberOfDevices);

            if (numberOfDevices != totalNumberOfDevices) {
                deviceCount = String.format("%d/%d", numberOfDevices, totalNumberOfDevices);
            }
            titleSpannable = new SpannableStringBuilder(String.format(getContext().getString(R.string.today_panel_panel_title_press_view_with_extra), deviceCount));
        } else {
            titleSpannable = new SpannableStringBuilder(getContext().getString(R.string.today_panel_title_press_view));
        }

        // A current shift overrides whichever title was built above and drops the device count.
        if (selectedShift != null && selectedShift.getShiftType() == ShiftViewModel.ShiftType.CURRENT) {
            titleSpannable = new SpannableStringBuilder(getContext().getString(R.string.today_panel_title_current_shift));
        }

        return titleSpannable;
    }

    @Override
    public void updateViewModel(TodayViewModel viewModel) {
        // The model must be stored first, because the posted advisor runnable and showEmptyCard
        // both read it through getViewModel.
        setViewModel(viewModel);
        updatePersonalAdvisorObserver();

        // On an empty result, the deep-link responder is still called, with its flag set to true,
        // and nothing else is built, so the content keeps its previous visibility.
        boolean isEmpty = showEmptyCard(false);
        boolean isSpecialShareButton = false;
        if (isEmpty) {
            DeepLinkUtils.respondToIntentForPanel(TodayPanel.this, callbacks, true);
            return;
        }
        setTitle(getTitleSpannable());
        buildView();
        // The host's real-time flag is reset before scanning, so a model without real-time devices
        // clears a value left by an earlier model.
        if (callbacks != null) {
            callbacks.setHasRTDevices(false);
        }
        if (viewModel != null && viewModel.getDeviceViewModels() != null) {
            // The first real-time device is enough: it shows the graph and stops the scan. With no
            // host, the graph still shows but the flag below stays false, so the share button is
            // hidden.
            for (DeviceViewModel deviceViewModel : viewModel.getDeviceViewModels()) {
                if (deviceViewModel != null && deviceViewModel.isRTSupported()) {
                    showRealtimeGraph();
                    if (callbacks != null) {
                        isSpecialShareButton = true;
                        callbacks.setHasRTDevices(true);
                    }
                    break;
                }
            }
        }
        // The share button is hidden unless the host was told that a real-time device exists.
        if (!isSpecialShareButton) {
            setShareButtonVisibility(false);
        }

        todayPanelContent.setVisibility(VISIBLE);
        // Runs after the content is visible, with the flag set to false, mirroring the empty-card
        // path above.
        DeepLinkUtils.respondToIntentForPanel(TodayPanel.this, callbacks, false);
    }

    @Override
    public boolean showEmptyCard(boolean ignoreLoadingState) {
        // The base check always runs with false, whatever the caller passes.
        boolean showEmptyCard = super.showEmptyCard(false);
        // A Handler built without a Looper uses the calling thread's looper, so the IHPS_PRESS
        // hide runs after the current call finishes and overrides share-button changes made in the
        // meantime.
        Handler mainHandler = new Handler();
        Runnable myRunnable = () -> {
            TodayViewModel todayViewModel = getViewModel();
            if (todayViewModel != null) {
                BusinessUnitViewModel businessUnitViewModel = todayViewModel.getBusinessUnitViewModel();
                if (businessUnitViewModel != null) {
                    BusinessUnitEnum businessUnit = businessUnitViewModel.getBusinessUnit();
                    if (businessUnit == BusinessUnitEnum.IHPS_PRESS) {
                        setShareButtonVisibility(false);
                    }
                }
            }
        };
        mainHandler.post(myRunnable);
        return showEmptyCard;
    }

    private void showRealtimeGraph() {
        // Both the today series and the last-week series must exist to show the graph; otherwise
        // the error message takes its place. This is only reached when a real-time device exists,
        // so for other models both views stay GONE, as buildView left them.
        TodayViewModel.TodayVsLastWeekViewModel todayVsLastWeekViewModel = getViewModel() == null ? null : getViewModel().getTodayVsLastWeekViewModel();
        boolean hasData = todayVsLastWeekViewModel != null && todayVsLastWeekViewModel.getTodaySeries() != null && todayVsLastWeekViewModel.getLastWeekSeries() != null;
        progressGraphContainer.setVisibility(hasData ? VISIBLE : GONE);
        noGraphErrorMsg.setVisibility(hasData ? GONE : VISIBLE);
    }

    private void buildView() {
        if (getViewModel() == null) {
            return;
        }

        printersRecyclerView.setHasFixedSize(true);
        printersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        printersRecyclerView.setNestedScrollingEnabled(false);
        // The graph gets the new model while hidden; showRealtimeGraph decides afterwards whether
        // it appears.
        progressGraphContainer.updateViewModel(getViewModel());
        progressGraphContainer.setVisibility(GONE);
        noGraphErrorMsg.setVisibility(GONE);
        // Non-LATEX_PRINTER units get the short device list. LATEX_PRINTER clears any existing
        // adapter's segment data and always hides the view-all button.
        if (getViewModel().getBusinessUnitViewModel().getBusinessUnit() != BusinessUnitEnum.LATEX_PRINTER) {
            hideViewAllButton(getViewModel().getSiteViewModel().getDevices().size() < MIN_ITEMS_TO_SHOW_VIEW_ALL_DEVICES_BUTTON);
            buildPrintersList();
        } else {
            if (todayDevicesAdapter != null) {
                todayDevicesAdapter.setDevicesSegmentData(null, false);
                todayDevicesAdapter.notifyDataSetChanged();
            }
            hideViewAllButton(true);
        }

        // A one-shot layout listener removes itself on its first call, so onTodayViewInitialized
        // fires once per buildView, after the list has been laid out. Each buildView adds a fresh
        // listener.
        printersRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //   Remove your listener before proceeding.
                printersRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (callbacks != null) {
                    callbacks.onTodayViewInitialized();
                }
            }
        });
    }

    private void buildPrintersList() {
        TodayViewModel viewModel = getViewModel();
        Context context = getContext();
        List<DeviceViewModel> fullDeviceModelList = viewModel.getDeviceViewModels();
        if (fullDeviceModelList == null) {
            return;
        }
        final BusinessUnitEnum businessUnit = viewModel.getBusinessUnitViewModel().getBusinessUnit();
        // The limit is 3 unless the unit is LATEX_PRINTER. With 5 devices, subList(0, 3) keeps the
        // first three; with 2, size is 2 and both are kept. subList is a view over the model's
        // list, not a separate list.
        int maxPrinters = businessUnit == BusinessUnitEnum.LATEX_PRINTER ? fullDeviceModelList.size() : 3;

        int size = fullDeviceModelList.size() > maxPrinters ? maxPrinters : fullDeviceModelList.size();
        List<DeviceViewModel> shortDeviceModelList = fullDeviceModelList.subList(0, size);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) printersRecyclerView.getLayoutParams();
        // Margins and padding are raw pixel values, not dp.
        marginLayoutParams.setMargins(0, 10, 0, 10);
        printersRecyclerView.setLayoutParams(marginLayoutParams);
        printersRecyclerView.setPadding(10, 0, 10, 0);

        todayDevicesAdapter = new DevicesAdapter(context,
                businessUnit,
                true);
        todayDevicesAdapter.setDevices(shortDeviceModelList);
        todayDevicesAdapter.setDeviceClickedEventType(DeviceClickedEvent.DeviceClickedEventHandlerType.TODAY_PANEL);
        todayDevicesAdapter.setSortChangedEventType(SortChangedEvent.SortChangedEventHandlerType.TODAY_PANEL);
        todayDevicesAdapter.setDeviceAvailableEventType(DeviceAvailableEvent.DeviceAvailableEventHandlerType.TODAY_PANEL);
        todayDevicesAdapter.setUpdateCurrentStateEventType(UpdateCurrentStateEvent.UpdateCurrentStateEventHandlerType.TODAY_PANEL);
        printersRecyclerView.setAdapter(todayDevicesAdapter);
        // All old decorations are removed first, so repeated builds do not stack dividers.
        while (printersRecyclerView.getItemDecorationCount() > 0) {
            printersRecyclerView.removeItemDecorationAt(0);
        }
        printersRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, size, false));
        todayDevicesAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isValidViewModel() {
        // A model counts as valid only with a non-null, non-empty device list.
        return getViewModel() != null && getViewModel().getDeviceViewModels() != null && !getViewModel().getDeviceViewModels().isEmpty();
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    private void hideViewAllButton(boolean hide) {
        // The flag is inverted into visibility, and the separator and button always change
        // together.
        HPUIUtils.setVisibility(!hide, separatorView, buttonViewAll);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The shift picker stays disabled while loading, so the shift cannot change mid-request;
        // onShiftSelected calls this right after refreshing.
        shiftsDaysPicker.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        shiftsDaysPicker.setEnabled(true);
    }

    @Override
    public int getContentView() {
        return R.layout.today_panel_content;
    }

    @Override
    protected boolean hasSharingButton() {
        // The base call runs for its side effects only; its result is ignored and this panel
        // always reports a share button.
        super.hasSharingButton();
        return true;
    }

    @Override
    protected void onShareClicked() {
        // The host receives the request tagged as the today panel.
        super.onShareClicked();
        if (callbacks != null) {
            callbacks.onShareButtonClicked(Panel.TODAY);
        }
    }

    @Override
    public void sharePanel() {
        if (callbacks != null) {
            // The share button stays locked until the share-body callback or the failed-screenshot
            // branch unlocks it.
            lockShareButton(true);
            TodayViewModel todayViewModel = getViewModel();
            boolean useShift = false;
            setPostToFocusButtonVisibility(false);

            // The device list and post-to-focus button are hidden and the graph gets an opaque
            // background only for the capture, then everything is restored before the asynchronous
            // steps.
            printersRecyclerView.setVisibility(GONE);
            progressGraphContainer.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.panel_view_bg_color, null));
            Bitmap screenShot = FileUtils.getScreenShot(progressGraphContainer);
            progressGraphContainer.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));

            printersRecyclerView.setVisibility(VISIBLE);
            setPostToFocusButtonVisibility(true);

            if (screenShot != null) {
                Uri uri = FileUtils.store(getContext(), screenShot, "PrintOS");
                String title = "";
                if (todayViewModel != null && todayViewModel.getTodayVsLastWeekViewModel() != null) {
                    // Any selected shift other than TODAY uses the shift wording.
                    useShift = selectedShift != null && selectedShift.getShiftType() != ShiftViewModel.ShiftType.TODAY;

                    float lastWeekVolume = todayViewModel.getTodayVsLastWeekViewModel().getWeightedAverage();
                    float volume = (float) todayViewModel.getPrintVolumeValue();
                    final double change;
                    // Percent change against last week's weighted average. For example, last week
                    // 200 and today 250 gives 25. A zero average gives 0 when today is also 0, and
                    // 100 otherwise, which avoids division by zero.
                    if (lastWeekVolume != 0) {
                        change = (volume - lastWeekVolume) / lastWeekVolume * 100;
                    } else if (volume == 0) {
                        change = 0;
                    } else {
                        change = 100;
                    }

                    PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance(getContext()).getUnitSystem();

                    // Falls back to INDIGO_PRESS when the model has no business unit.
                    BusinessUnitEnum businessUnitEnum = todayViewModel.getBusinessUnitViewModel() != null
                            ? todayViewModel.getBusinessUnitViewModel().getBusinessUnit()
                            : BusinessUnitEnum.INDIGO_PRESS;

                    // INDIGO_PRESS uses impressions and SCODIX uses the SHEETS unit; every other
                    // unit uses SQM. Both of the last two are resolved for the user's preferred
                    // unit system.
                    String unitText = getContext().getString(businessUnitEnum == BusinessUnitEnum.INDIGO_PRESS ? R.string.impressions : (businessUnitEnum == BusinessUnitEnum.SCODIX ?
                            Unit.SHEETS.getUnitTextResourceId(unitSystem, Unit.UnitStyle.DEFAULT) : Unit.SQM.getUnitTextResourceId(unitSystem, Unit.UnitStyle.DEFAULT)));
                    // Four wordings come from shift versus day and the sign of the change; a
                    // change of exactly 0 counts as higher.
                    int resId = R.string.share_today_panel_title_higher;
                    if (useShift) {
                        if (change >= 0)
                            resId = R.string.share_today_panel_title_higher_shift;
                        else
                            resId = R.string.share_today_panel_title_lower_shift;
                    } else {
                        if (change >= 0)
                            resId = R.string.share_today_panel_title_higher;
                        else
                            resId = R.string.share_today_panel_title_lower;
                    }
                    // The absolute change is truncated, not rounded, to one decimal. For example,
                    // -12.37 becomes 12.37, then 123.7, then 123 as an int, giving 12.3.
                    float floatPercentChange = (int) (Math.abs(change) * 10) / 10f;
                    title = getContext().getString(resId, HPLocaleUtils.getDecimalString(volume, true, 2), unitText, floatPercentChange);
                }

                // Stays empty when the model or its last-week data is missing, and the share still
                // proceeds with the image.
                final String finalShareText = title;
                boolean isShiftSupport = HomePresenter.isShiftSupport();
                // The body text arrives asynchronously. Only then does the host receive the stored
                // image URI, title and body, and only then is the share button unlocked; inside
                // the lambda, this is the panel.
                DeepLinkUtils.getShareBody(getContext(), 1, getPanelTag(), isShiftSupport, null, false, text -> {
                    callbacks.onScreenshotCreated(Panel.TODAY, uri, finalShareText, text, this);
                    lockShareButton(false);
                });
            } else {
                lockShareButton(false);
            }
        }
    }

    @Override
    public Bitmap getShareableBitmap() {
        lockShareButton(true);
        progressGraphContainer.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.panel_view_bg_color, null));

        // The bitmap keeps the panel's full width but is cropped to header plus progress area plus
        // 1dp, which leaves out the device list. For example, a 120px header, a 400px progress
        // area and a density of 2 give 522px.
        int buttonHeight = HPUIUtils.dpToPx(getContext(), 1);

        int viewHeight = headerView.getHeight() + progressContainer.getHeight() + buttonHeight;
        Bitmap screenShot = FileUtils.getScreenShot(this, getWidth(), viewHeight);
        progressGraphContainer.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));
        lockShareButton(false);
        return screenShot;
    }

    @Override
    public String getShareAction() {
        return "PRODUCTION_TODAY";
    }

    public void addTodayPanelCallbacks(TodayPanelCallbacks todayPanelCallbacks) {
        callbacks = todayPanelCallbacks;
    }

    @Override
    public String getPanelTag() {
        return Panel.TODAY.getDeepLinkTag();
    }

    @OnClick(R.id.button_view_all)
    void onViewAllButtonClicked() {
        TodayPanelViewAllClickedEvent todayPanelViewAllClickedEvent = new TodayPanelViewAllClickedEvent();
        // Posted directly as an event; the host callbacks are not involved.
        todayPanelViewAllClickedEvent.selfPost();
    }

    /**
     * A null serial matches the first device that has any serial. A host must be set even though
     * only an event is posted.
     */
    public void openStateDistribution(String serialNumber) {
        if (getViewModel() != null && getViewModel().getDeviceViewModels() != null && callbacks != null) {
            for (DeviceViewModel device : getViewModel().getDeviceViewModels()) {
                if (device != null && device.getSerialNumber() != null && (serialNumber == null || serialNumber.equals(device.getSerialNumber()))) {
                    stateDistributionClicked(device);
                    return;
                }
            }
        }
    }

    /**
     * Opens state distribution by posting an event that carries the matched device.
     */
    private void stateDistributionClicked(DeviceViewModel deviceViewModel) {
        IndigoDeviceDetailStateDistributionClickedEvent indigoDeviceDetailStateDistributionClickedEvent = new IndigoDeviceDetailStateDistributionClickedEvent(deviceViewModel);
        indigoDeviceDetailStateDistributionClickedEvent.selfPost();
    }

    @Override
    public synchronized void updatePersonalAdvisorObserver() {
        HPLogger.d(TAG, "updating Personal Advisor Observer");
        Handler mainHandler = new Handler();
        Runnable myRunnable = () -> {
            TodayViewModel todayViewModel = getViewModel();
            if (todayViewModel != null) {
                List<DeviceViewModel> deviceViewModels = todayViewModel.getDeviceViewModels();

                //update viewModel
                PersonalAdvisorFactory personalAdvisorFactory = PersonalAdvisorFactory.getInstance();
                if (deviceViewModels != null) {
                    for (DeviceViewModel deviceViewModel : deviceViewModels) {
                        // Each device gets the advices the factory holds for its serial number,
                        // which is how advisor changes reach the list.
                        deviceViewModel.setPersonalAdvisorViewModel(personalAdvisorFactory.getDeviceAdvices(deviceViewModel.getSerialNumber()));
                    }
                }

                if (callbacks != null) {
                    //handle deepLinkIntent
                    Activity hostingActivity = callbacks.getHostingActivity();
                    if (hostingActivity != null) {
                        Integer screenIntExtra = DeepLinkUtils.getIntExtra(hostingActivity, "screen");
                        String pressExtra = DeepLinkUtils.getStringExtra(hostingActivity, "PRESS_EXTRA");
                        // When the hosting activity's screen extra equals 7, the host is told the
                        // deep link is handled. The device whose serial equals PRESS_EXTRA, if
                        // there is one, is then opened as if its advice icon were clicked.
                        if (screenIntExtra != null && screenIntExtra == 7) {
                            callbacks.onDeepLinkHandled();
                            if (pressExtra != null && deviceViewModels != null) {
                                for (DeviceViewModel deviceViewModel : deviceViewModels) {
                                    if (deviceViewModel != null && deviceViewModel.getSerialNumber() != null && deviceViewModel.getSerialNumber().equals(pressExtra)) {
                                        callbacks.onHasAdviceIconClicked(deviceViewModel);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The adapter is refreshed even when no view model is present.
            if (todayDevicesAdapter != null) {
                todayDevicesAdapter.notifyDataSetChanged();
            }

        };
        mainHandler.post(myRunnable);
    }

    @Override
    public void notifyPersonalAdvisorRemoval(int position) {
            // The position is not used; all devices are refreshed.
            updatePersonalAdvisorObserver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in bindViews, so a destroyed panel gets no more advisor
        // updates.
        PersonalAdvisorFactory.getInstance().removeObserver(this);
        progressGraphContainer.onDestroy();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The title is recomputed so a shift change shows at once, and the host resets its
        // histogram data.
        setTitle(getTitleSpannable());
        if (callbacks != null) {
            callbacks.resetHistogramData();
        }
    }

    /**
     * The shift is stored before refreshing so the new title uses it; loading is shown last, which
     * disables the picker.
     */
    public void onShiftSelected(ShiftViewModel shiftViewModel) {
        selectedShift = shiftViewModel;
        onRefresh();
        showLoading();
    }

    public void onHandleDeepLink(String serialNumber, String extra) {
        if (TextUtils.isEmpty(serialNumber)) {
            return;
        }

        // A serial that matches no device yields null, and the event is still posted with that
        // null model.
        DeviceViewModel deviceViewModel = getModelWithSerialNumber(serialNumber);
        DeviceClickedEvent.TodayPanelEvent todayPanelEvent = new DeviceClickedEvent.TodayPanelEvent(deviceViewModel, extra);
        todayPanelEvent.selfPost();
    }

    /**
     * Expects a view model with a non-null device list. Empty serials never match, and the first
     * exact match wins.
     */
    public DeviceViewModel getModelWithSerialNumber(String serialNumber) {
        for (DeviceViewModel deviceViewModel : getViewModel().getDeviceViewModels()) {
            if (deviceViewModel != null) {
                if (!TextUtils.isEmpty(deviceViewModel.getSerialNumber()) && !TextUtils.isEmpty(serialNumber) && serialNumber.equals(deviceViewModel.getSerialNumber())) {
                    return deviceViewModel;
                }
            }
        }
        return null;
    }

    public void searchDevicesBySerialNumber(String deviceSerialNumber) {
        if (getViewModel() != null && getViewModel().getDeviceViewModels() != null) {
            for (DeviceViewModel deviceViewModel : getViewModel().getDeviceViewModels()) {
                // Posts one event for every matching real-time device, with an empty extra.
                // Devices without real-time support are skipped, and a null serial argument
                // matches none.
                if (deviceViewModel != null && !TextUtils.isEmpty(deviceViewModel.getSerialNumber()) && deviceViewModel.getSerialNumber().equals(deviceSerialNumber) && deviceViewModel.isRTSupported()) {
                    new DeviceClickedEvent.TodayPanelEvent(deviceViewModel, "").selfPost();
                }
            }
        }
    }

    @Override
    public void onPersonalAdvisorError(APIException e, String tag) {
    }

    /**
     * Host contract that combines share and deep-link callbacks with list-initialization,
     * histogram, advice, shift and real-time notifications.
     */
    public interface TodayPanelCallbacks extends PanelShareCallbacks, DeepLinkUtils.DeepLinkCallbacks {
        void onTodayViewInitialized();
        void resetHistogramData();
        void onHasAdviceIconClicked(DeviceViewModel deviceViewModel);
        void onShiftSelected(ShiftViewModel shift);
        void setHasRTDevices(boolean hasRTDevice);
    }
}
