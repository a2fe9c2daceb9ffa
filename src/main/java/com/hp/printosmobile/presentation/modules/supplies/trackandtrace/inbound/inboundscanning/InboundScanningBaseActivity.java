/*
 * Base screen for a warehouse user who checks off the parts received in one inbound shipment and
 * then confirms it. A static launcher puts the warehouse euid and the shipment number into the
 * intent. onCreate reads them, builds the toolbar and the subclass header, and hands the shipment
 * to the InboundPartsPresenter singleton, which loads it. Results come back as EventBus events on
 * the main thread: loaded data fills the list or shows an empty message, errors show the error
 * view, update events redraw the list, confirmation success shows a summary dialog, and dismissing
 * that dialog finishes with RESULT_OK. Subclasses supply the scanning type, pallet support, edit
 * permission, header, title and dialog settings.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart.ShipmentSerial;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart.WarehouseInboundShipmentPartsData;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventorySitesDialog;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ConfirmationSuccessDialog;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SIMPartNumberManager;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundOpenReceivedPartsDialogEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundShipmentConfirmationErrorEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundShipmentConfirmationSuccessEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundShipmentPartApiErrorEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundShipmentPartDataReceivedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundShipmentPartsUpdateEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.OnShipmentEditedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.ShipmentConfirmationDismissedEvent;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig;
import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A generic activity that lets the user scan the items received in a shipment
 * and confirm the shipment.
 */
public abstract class InboundScanningBaseActivity extends BaseActivity {
    /**
     * These keys are written by startInboundScanningActivity and read back by readArgs, so the two
     * must stay in step.
     */
    private static final String WAREHOUSE_EUID_ARG = "warehouse_euid_arg";
    private static final String SHIPMENT_NUMBER_ARG = "shipment_number_arg";
    public static final String TAG = "InboundScanningBaseActivity";

    /**
     * Default request code used by the shorter launcher overload; the caller gets RESULT_OK with
     * it once the confirmation dialog is dismissed.
     */
    public static final int requestCode = 1;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_display_title) TextView toolbarDisplayName;

    @BindView(R.id.shipments_parts_list) RecyclerView shipmentsPartList;
    @BindView(R.id.error_layout) RelativeLayout errorLayout;
    @BindView(R.id.loading_indicator) View loadingIndicator;
    @BindView(R.id.warning_msg_text_view) TextView warningMsgTextView;
    @BindView(R.id.root_container) ViewGroup rootContainer;
    @BindView(R.id.content_layout) View contentLayoutView;
    @BindView(R.id.completion_button) TextView completionButton;
    @BindView(R.id.header_view) FrameLayout headerContainer;
    @BindView(R.id.footer_layout) View footerLayout;

    /**
     * Defaults to empty so the presenter gets "" rather than null when the extra is absent;
     * shipmentNumber has no default and stays null if its extra is missing.
     */
    private String euid = "";
    private String shipmentNumber;
    /**
     * Created lazily on the first displayList call that has models; later calls only push new
     * models into it.
     */
    private InboundPartsAdapter adapter;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why onShipmentEditedEvent null-checks
     * it.
     */
    MenuItem menuItemRevert;

    /**
     * Keeps the merged-shipments alert to the first successful load of this activity instance,
     * even if data is reloaded through retry.
     */
    private boolean mergedShipmentsDialogWasShown = false;
    /**
     * Set when confirmation succeeds so that onStop no longer saves quantities for a shipment that
     * is already confirmed.
     */
    boolean confirmed = false;

    // animation related consts
    private static final long TRANSITION_DURATION = 500l;
    private static final int VERTICAL_SPACE = 8;

    /**
     * Convenience overload that launches with the default requestCode of 1.
     */
    protected static void startInboundScanningActivity(Activity activity, Bundle bundle, Class receivingActivity, String euid, String shipmentNumber) {
        startInboundScanningActivity(activity, bundle, receivingActivity, euid, shipmentNumber, InboundScanningBaseActivity.requestCode);
    }

    /**
     * The caller's bundle is written to directly, so it must be non-null. Null ids are stored as
     * empty strings, so readArgs reads "" and never null for these keys when the activity is
     * started this way.
     */
    protected static void startInboundScanningActivity(Activity activity, Bundle bundle, Class receivingActivity, String euid, String shipmentNumber, int requestCode) {
        bundle.putString(WAREHOUSE_EUID_ARG, euid == null ? "" : euid);
        bundle.putString(SHIPMENT_NUMBER_ARG, shipmentNumber == null ? "" : shipmentNumber);
        Intent intent = new Intent(activity, receivingActivity);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Passed to the parts adapter and to NewInboundScannerActivity so both work in the same
     * scanning mode.
     */
    public abstract InboundScanningType getCurrentScanningType();

    /**
     * Used by the adapter and the scanner launches, and also selects which counters
     * getItemsCountersMap returns for the confirmation dialog.
     */
    public abstract boolean hasPalletSupport();

    /**
     * Gates the revert menu item, adapter editing and the no-permission warning, and is also
     * handed to the presenter in loadShipmentPartsData.
     */
    public abstract boolean hasEditPermission();

    /**
     * Called once from initView, before data is loaded; the container it fills is hidden whenever
     * the empty or error state is shown.
     */
    protected abstract void attachHeader(ViewGroup headerContainer);

    protected abstract String getToolbarTitle();

    public abstract ConfirmationSuccessDialog.DisplaySettings getConfirmationDialogDisplaySettings();

    protected String getShipmentNumber() {
        return shipmentNumber;
    }

    protected View getHeaderView() {
        return headerContainer;
    }

    /**
     * Reads the presenter singleton without a null check, so it must only be called while a
     * presenter exists.
     */
    protected Date getOrderDate() {
        return InboundPartsPresenter.getInstance().getShipmentDate();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.track_trace_activity_inbound_shipment_parts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Arguments must be read before loadShipmentPartsData, because the euid and shipment number
     * are passed on to the presenter there.
     */
    private void initView() {
        readArgs();
        setUpToolbar();
        attachHeader(headerContainer);
        loadShipmentPartsData();
        Analytics.sendEvent("user enters confirm shipment");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.revert_menu, menu);
        // The revert item starts hidden; onShipmentEditedEvent shows it once an edit is reported
        // and the user has edit permission.
        menuItemRevert = menu.findItem(R.id.menu_item_revert);
        menuItemRevert.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_revert) {
            displayRevertDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onShipmentEditedEvent(OnShipmentEditedEvent event) {
        // Clears every sticky event, not only this type, so any pending sticky result still
        // waiting on the bus is dropped as well.
        EventBus.getDefault().removeAllStickyEvents();

        if (menuItemRevert != null) {
            menuItemRevert.setVisible(hasEditPermission() && event.isEdited());
        }
    }

    /**
     * A missing bundle or key leaves the field at its default: euid "" and shipmentNumber null.
     */
    protected void readArgs() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            if (args.containsKey(WAREHOUSE_EUID_ARG)) {
                euid = args.getString(WAREHOUSE_EUID_ARG);
            }

            if (args.containsKey(SHIPMENT_NUMBER_ARG)) {
                shipmentNumber = args.getString(SHIPMENT_NUMBER_ARG);
            }
        }
    }

    private void setUpToolbar() {
        toolbarDisplayName.setText(getToolbarTitle());
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // Replaces the default up arrow with the app's back button drawable.
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void loadShipmentPartsData() {
        // setShipment is static and configures the presenter before getInstance is used;
        // getInstance is still null-checked, in which case the loading indicator stays visible
        // with no request running.
        InboundPartsPresenter.setShipment(euid, shipmentNumber, hasEditPermission());
        HPUIUtils.setVisibility(true, loadingIndicator);
        if (InboundPartsPresenter.getInstance() != null) {
            InboundPartsPresenter.getInstance().loadInboundShipmentParts();
        }
    }

    /**
     * A positive tap runs onRevertChangedClicked. The negative button has a null listener, so the
     * dialog simply closes, as it also does on back or an outside touch.
     */
    private void displayRevertDialog() {
        TextConfig bodyTextConfig = new TextConfig(R.color.c225op, 16, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        TextConfig positiveTextConfig = new TextConfig(R.color.white, 16, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2);
        TextConfig negativeTextConfig = new TextConfig(R.color.c2, 16, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);

        String body = getString(R.string.track_trace_revert_changes_msg);
        String positiveButton = getString(R.string.action_revert);
        String negativeButton = getString(R.string.action_cancel);


        HPDialog.Builder.create()
                .setBody(body)
                .setBodyAppearance(bodyTextConfig)
                .setPositiveButton(positiveButton, (view) -> onRevertChangedClicked())
                .setPositiveButtonAppearance(positiveTextConfig)
                .setNegativeButton(negativeButton, null)
                .setNegativeButtonAppearance(negativeTextConfig)
                .setCancelable(true)
                .setCancelableOnTouchOutside(true)
                .build()
                .show(getSupportFragmentManager());
        Analytics.sendEvent("Inbound Undo Clicked");
    }

    /**
     * The loading indicator is shown only when a presenter exists to run the revert.
     */
    public void onRevertChangedClicked() {
        InboundPartsPresenter presenter = InboundPartsPresenter.getInstance();
        if (presenter != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
            presenter.revertChanges();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every resume so that scans made in the scanner activity appear when the user
        // comes back.
        displayList();
    }

    @OnClick(R.id.retry_button)
    public void onRetryButtonClicked() {
        // Reruns the same configure-and-load sequence as the first load, showing the loading
        // indicator again.
        loadShipmentPartsData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onInboundShipmentPartsUpdateEvent(InboundShipmentPartsUpdateEvent event) {
        displayList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    public void onInboundShipmentsDataRetrieved(InboundShipmentPartDataReceivedEvent event) {
        if (!isFinishing()) {
            TransitionSet transitionSet = new TransitionSet();
            // Animates layout bounds over 500 ms and slides new views in from the end edge while
            // the loading indicator is hidden.
            transitionSet.addTransition(new ChangeBounds().setDuration(TRANSITION_DURATION))
                    .addTransition(new Slide(Gravity.END))
                    .setInterpolator(new FastOutSlowInInterpolator());
            TransitionManager.beginDelayedTransition(rootContainer, transitionSet);

            loadingIndicator.setVisibility(View.GONE);

            List<InboundPartViewModel> partViewModels = InboundPartsPresenter.getInstance() == null ? null : InboundPartsPresenter.getInstance().getPartViewModels();
            // A null presenter and an empty part list both fall into the empty state: the message
            // goes in the error layout, and the content and header are hidden.
            if (partViewModels == null || partViewModels.isEmpty()) {
                ErrorView errorView = new ErrorView();
                errorView.displayErrorView(errorLayout, getString(R.string.track_trace_shipment_parts_empty_msg), null,
                        false, false, false, null);
                errorLayout.setVisibility(View.VISIBLE);
                HPUIUtils.setVisibility(false, contentLayoutView, headerContainer);
            } else {
                HPUIUtils.setVisibility(false, errorLayout);
                HPUIUtils.setVisibility(true, contentLayoutView, headerContainer);
                displayList();

                //show merged shipments warning only once
                if (!mergedShipmentsDialogWasShown) {
                    // The parts data object is not null-checked here, so the presenter must
                    // already hold it whenever part view models exist.
                    String originalShipmentNumber = InboundPartsPresenter.getInstance() != null ? InboundPartsPresenter.getInstance().getWarehouseInboundShipmentPartsData().getQadOriginalShipmentNumber() : null;
                    SuppliesUtils.shouldShowMergedShipmentsAlertDialog(this, originalShipmentNumber);

                    mergedShipmentsDialogWasShown = true;
                }
            }
        }

        // Runs even when the activity is finishing, so a leftover sticky event is not handed to
        // the next subscriber.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Builds or refreshes the list and then chooses the banner. No permission overrides any count.
     * A count of 0 or less shows "good to go" in the trend_up colour. A count of 1 uses the
     * single-item text. A count of 3 formats the plural text with the localized value of 3. In all
     * these cases the button reads "finish scanning" while the count is above 0 and "confirm"
     * otherwise.
     */
    private void displayList() {
        if (InboundPartsPresenter.getInstance() == null) {
            return;
        }

        List<InboundPartViewModel> partViewModels = InboundPartsPresenter.getInstance().getPartViewModels();
        int itemsThatNeedScanning = InboundPartsPresenter.getInstance().getNumberOfItemsThatNeedScanning();

        // Nothing is drawn while finishing or without models, but checkWasShipmentAltered below
        // still runs whenever a presenter exists.
        if (!isFinishing() && partViewModels != null) {
            if (adapter == null) {
                boolean editPermission = hasEditPermission();
                adapter = new InboundPartsAdapter(this, partViewModels, editPermission, hasPalletSupport(), getCurrentScanningType());
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                shipmentsPartList.setAdapter(adapter);
                shipmentsPartList.setLayoutManager(layoutManager);

            } else {
                adapter.updateModels(partViewModels);
            }

            String warningMsg;
            int warningMsgBgColorResId;
            if (!hasEditPermission()) {
                warningMsg = getString(R.string.track_trace_inbound_no_permission);
                warningMsgBgColorResId = R.color.g_color;
            } else if (itemsThatNeedScanning <= 0) {
                warningMsg = getString(R.string.track_trace_we_are_good_to_go);
                warningMsgBgColorResId = R.color.trend_up;
            } else if (itemsThatNeedScanning == 1) {
                warningMsg = getString(R.string.track_trace_one_item_to_be_scanned);
                warningMsgBgColorResId = R.color.c301;
            } else {
                warningMsg = getString(R.string.track_trace_more_items_to_be_scanned, HPLocaleUtils.getLocalizedValue(itemsThatNeedScanning));
                warningMsgBgColorResId = R.color.c301;
            }
            warningMsgTextView.setText(warningMsg);
            warningMsgTextView.setBackgroundColor(ResourcesCompat.getColor(getResources(), warningMsgBgColorResId, null));
            completionButton.setText(itemsThatNeedScanning > 0 ? R.string.track_trace_finish_scanning_button : R.string.track_trace_confirm_shipment_button);
        }

        InboundPartsPresenter inboundPartsPresenter = InboundPartsPresenter.getInstance();
        if (inboundPartsPresenter != null) {
            inboundPartsPresenter.checkWasShipmentAltered();
        }
    }

    public void onItemNotInListButtonClick() {
        // Clicks are throttled, so a double tap cannot open two scanner screens.
        if (!isClicksEnabled()) {
            return;
        }

        tempFreezeClicks();
        // Opens the scanner with no part number preselected, unlike the empty-pallet path, which
        // passes the part's number.
        NewInboundScannerActivity.startActivity(this, null, 0, hasPalletSupport(), getCurrentScanningType());
    }

    /**
     * Confirmation runs in three stages. First, if any item is unscanned, the list scrolls to and
     * highlights the first one, and nothing is sent. Second, the first part that needs scanning
     * but has none scanned opens the empty-pallets dialog instead. Otherwise the presenter
     * confirms the shipment while the loading indicator shows.
     */
    @OnClick(R.id.fab)
    public void onConfirmShipmentClicked() {
        if (!isClicksEnabled()) {
            return;
        }
        tempFreezeClicks();

        InboundPartsPresenter inboundPartsPresenter = InboundPartsPresenter.getInstance();
        if (inboundPartsPresenter == null) {
            return;
        }

        // A negative position means every item has been scanned.
        int firstUnscannedItemPosition = inboundPartsPresenter.getFirstUnscannedItemPosition();
        if (firstUnscannedItemPosition >= 0) {
            shipmentsPartList.smoothScrollToPosition(firstUnscannedItemPosition);
            if (adapter != null) {
                adapter.highlightPosition(firstUnscannedItemPosition);
            }
            Analytics.sendEvent("user clicked the finish scanning button");
            return;
        }

        List<InboundPartViewModel> inboundParts = inboundPartsPresenter.getPartViewModels();
        if (inboundParts != null && !inboundParts.isEmpty()) {
            for (InboundPartViewModel inboundPartViewModel : inboundParts) {
                PartNumber partNumber = SIMPartNumberManager.getPartNumberByName(this, inboundPartViewModel.getNumber());
                // A part matches only if it is known to SIMPartNumberManager, is track-and-trace
                // with a mandatory scan, and has received quantity above 0 with 0 scanned units;
                // for example, 2 received and 0 scanned matches, while 2 received and 1 scanned
                // does not.
                boolean isPalette = partNumber != null &&
                        partNumber.isTrackAndTrace() &&
                        partNumber.isScanMandatory() &&
                        inboundPartViewModel.getReceivedQuantity() > 0 &&
                        inboundPartViewModel.getNumberOfScannedUnits() == 0;
                if (isPalette) {
                    createEmptyPalletsDialog(inboundPartViewModel);
                    return;
                }
            }
        }
        Analytics.sendEvent("user clicked the confirm button");
        loadingIndicator.setVisibility(View.VISIBLE);
        inboundPartsPresenter.confirmShipment();
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Either answer marks the part
     * edited, sets its received quantity to 0 and redraws the list; "yes" also opens the scanner
     * for that part number.
     */
    private void createEmptyPalletsDialog(InboundPartViewModel inboundPartViewModel) {
        String inboundPartNumber = inboundPartViewModel.getNumber();
        String description = inboundPartViewModel.getDescription();

        TextConfig titleTextConfig = new TextConfig(R.color.white, 21, TypefaceManager.HPTypeface.HP_BOLD, R.color.hp_blue);
        TextConfig bodyTextConfig = new TextConfig(R.color.black_alpha70, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        TextConfig positiveTextConfig = new TextConfig(R.color.white, 16, TypefaceManager.HPTypeface.HP_REGULAR, R.color.hp_blue);
        TextConfig negativeTextConfig = new TextConfig(R.color.hp_blue, 16, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);

        String title = getString(R.string.inbound_empty_pallets_dialog_title, inboundPartNumber);
        String body = getString(R.string.inbound_empty_pallets_dialog_body, inboundPartNumber, description);
        SpannableStringUtils spannableStringUtils = new SpannableStringUtils(body);
        // Marks the tagged substrings of the body in bold at 18sp, using the body colour.
        spannableStringUtils.setSpannableForSubstringsUsingTags(this, TypefaceManager.HPTypeface.HP_BOLD, R.dimen.font18sp, R.color.black_alpha70, false);
        String positiveButton = getString(R.string.yes);
        String negativeButton = getString(R.string.no);

        HPDialog.Builder.create()
                .setTitle(title)
                .setTitleAppearance(titleTextConfig)
                .setBody(spannableStringUtils.getSpannableString())
                .setBodyAppearance(bodyTextConfig)
                .setPositiveButton(positiveButton, (view) -> {
                    inboundPartViewModel.setEdited(true);
                    inboundPartViewModel.setReceivedQuantity(0);
                    displayList();
                    NewInboundScannerActivity.startActivity(view.getContext(), inboundPartViewModel.getNumber(), 1, hasPalletSupport(), getCurrentScanningType());
                    // The analytics event carries the chosen button's label, so the two answers
                    // can be told apart.
                    Analytics.sendEvent("empty pallets dialog resolved", positiveButton);
                })
                .setPositiveButtonAppearance(positiveTextConfig)
                .setNegativeButton(negativeButton, (view) -> {
                    inboundPartViewModel.setEdited(true);
                    inboundPartViewModel.setReceivedQuantity(0);
                    displayList();
                    Analytics.sendEvent("empty pallets dialog resolved", negativeButton);
                })
                .setNegativeButtonAppearance(negativeTextConfig)
                .setCancelable(false)
                .setCancelableOnTouchOutside(false)
                .build()
                .show(getSupportFragmentManager());
        Analytics.sendEvent("empty pallets dialog shown");
    }


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onError(InboundShipmentPartApiErrorEvent apiErrorEvent) {
        // The base class handles the exception first. Then the loading indicator, content and
        // header are hidden, and the error layout shows a localized message and the exception
        // kind.
        super.onError(apiErrorEvent.getApiException(), TAG);
        HPUIUtils.setVisibility(false, loadingIndicator, contentLayoutView, headerContainer);
        APIException apiException = apiErrorEvent.getApiException();

        ErrorView errorView = new ErrorView();
        errorView.displayErrorView(errorLayout,
                HPLocaleUtils.getSimpleErrorMsg(this, apiException),
                apiException.getKind(),
                false,
                true,
                true,
                null
        );

        // Clears sticky events so a stale data result cannot be delivered after this error.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void openReceivedPartsDialogEvent(InboundOpenReceivedPartsDialogEvent event) {
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, at the cost of the add being lost if the state is restored.
        getSupportFragmentManager().beginTransaction()
                .add(InboundReceivedDialog.getInstance(event.getViewModel()), InventorySitesDialog.TAG)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onStop() {
        super.onStop();

        InboundPartsPresenter presenter = InboundPartsPresenter.getInstance();

        // Scanning progress is saved each time the screen stops, so leaving and returning keeps
        // the quantities; this is skipped after confirmation.
        if (presenter != null && !confirmed) {
            presenter.saveQuantities();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    public void openConfirmShipmentDialog(InboundShipmentConfirmationSuccessEvent event) {
        // Sticky events are cleared first and confirmed is set before any dialog work, so a later
        // onStop does not save quantities.
        EventBus.getDefault().removeAllStickyEvents();
        confirmed = true;

        InboundPartsPresenter inboundPartsPresenter = InboundPartsPresenter.getInstance();

        String orderNumber = "";
        int unitsCount = 0;
        int boxesCount = 0;
        int palletsCount = 0;

        if (inboundPartsPresenter != null) {
            orderNumber = inboundPartsPresenter.getShipmentNumber();
            WarehouseInboundShipmentPartsData warehouseInboundShipmentPartsData = inboundPartsPresenter.getWarehouseInboundShipmentPartsData();

            if (warehouseInboundShipmentPartsData != null) {
                Map<ShipmentSerial.TYPE, Integer> itemsCountersMap = warehouseInboundShipmentPartsData.getItemsCountersMap(hasPalletSupport());

                Integer temp = itemsCountersMap.get(ShipmentSerial.TYPE.UNIT);
                unitsCount = temp != null ? temp : 0;
                temp = itemsCountersMap.get(ShipmentSerial.TYPE.MPS);
                boxesCount = temp != null ? temp : 0;
                temp = itemsCountersMap.get(ShipmentSerial.TYPE.PALLET);
                palletsCount = temp != null ? temp : 0;
            }

            //clear the presenter's cached shipment data
            inboundPartsPresenter.clearCache();
        }

        if(inboundPartsPresenter != null) {
            List<ShipmentPartSerialsViewModel.SingleSerialViewModel> serialsViewModelList;
            List<InboundPartViewModel> inboundPartViewModelList = inboundPartsPresenter.getPartViewModels();

            if(inboundPartViewModelList != null) {
                for (InboundPartViewModel inboundPartViewModel : inboundPartViewModelList) {
                    serialsViewModelList = inboundPartViewModel.getSerialsViewModel().getSerials();

                    for (ShipmentPartSerialsViewModel.SingleSerialViewModel singleSerialViewModel : serialsViewModelList) {
                        // Ghost serials are added on top of the map counters, for units and boxes
                        // only; for example, a map UNIT count of 5 plus two ghost unit serials
                        // gives 7 units, and pallet counts come only from the map.
                        if (singleSerialViewModel instanceof ShipmentPartSerialsViewModel.GhostSerialSingleViewModel) {
                            ShipmentPartSerialsViewModel.SerialType type = singleSerialViewModel.getSerialType();

                            if (type == ShipmentPartSerialsViewModel.SerialType.UNIT) {
                                unitsCount++;
                            }
                            if (type == ShipmentPartSerialsViewModel.SerialType.BOX) {
                                boxesCount++;
                            }
                        }
                    }
                }
            }
        }

        // With no presenter, the dialog shows an empty order number and zero counts.
        ConfirmationSuccessDialog confirmationSuccessDialog = ConfirmationSuccessDialog
            .getInboundInstance(getConfirmationDialogDisplaySettings(), orderNumber, palletsCount, boxesCount, unitsCount);
        // Added with commitAllowingStateLoss for the same reason as the received-parts dialog.
        getSupportFragmentManager().beginTransaction()
                .add(confirmationSuccessDialog, InventorySitesDialog.TAG)
                .commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    public void onConfirmShipmentError(InboundShipmentConfirmationErrorEvent errorEvent) {
        // show toast message
        loadingIndicator.setVisibility(View.GONE);
        HPUIUtils.displayToast(InboundScanningBaseActivity.this, HPLocaleUtils.getSimpleErrorMsg(InboundScanningBaseActivity.this, errorEvent.getApiException(), true));
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onConfirmShipmentDialogDismissed(ShipmentConfirmationDismissedEvent dismissedEvent) {
        // return RESULT_OK to the calling activity
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Selects the scanner's mode; passed unchanged to the adapter and to
     * NewInboundScannerActivity.
     */
    public enum InboundScanningType {
        INBOUND_PARTS_SCANNER, POD_SCANNER
    }
}
