/*
 * Runs the inbound-shipment scanning screen. It reads a warehouse id and a shipment number from
 * the launch extras and passes them to the InboundPartsPresenter singleton. It then reacts to
 * EventBus events (data received, parts updated, shipment edited, API error, confirmation success
 * or error, dialog dismissed) by redrawing the parts list, the status banner and the completion
 * button. The screen keeps no copy of the part models and rereads them from the presenter on each
 * redraw. Subclasses supply the header, toolbar title, edit permission, pallet support and
 * confirmation dialog settings.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.inboundscanning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.supplies.components.ConfirmationSuccessDialog;
import com.hp.printosmobile.presentation.modules.supplies.components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventorySitesDialog;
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

public abstract class InboundScanningBaseActivity extends BaseActivity {

    public final static String TAG = InboundScanningBaseActivity.class.getSimpleName();
    /**
     * Default request code used by the five-argument launcher. A caller's onActivityResult sees
     * RESULT_OK with this code after the confirmation dialog is dismissed.
     */
    public static final int requestCode = 1;
    /**
     * Extras key that startInboundScanningActivity writes and readArgs reads, so both sides must
     * use the same constant; WAREHOUSE_EUID_ARG below works the same way.
     */
    private static final String SHIPMENT_NUMBER_ARG = "shipment_number_arg";
    private static final String WAREHOUSE_EUID_ARG = "warehouse_euid_arg";
    /**
     * Duration in milliseconds for the ChangeBounds part of the transition played when part data
     * arrives; the Slide in the same set keeps its own default duration.
     */
    private static final long TRANSITION_DURATION = 500L;
    private static final int VERTICAL_SPACE = 8;
    @BindView(R.id.root_container) ViewGroup rootContainer;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_display_title) TextView toolbarDisplayName;
    @BindView(R.id.content_layout) View contentLayoutView;
    @BindView(R.id.header_view) FrameLayout headerContainer;
    @BindView(R.id.warning_msg_text_view) TextView warningMsgTextView;
    @BindView(R.id.shipments_parts_list) RecyclerView shipmentsPartList;
    @BindView(R.id.completion_button) TextView completionButton;
    @BindView(R.id.error_layout) LinearLayout errorLayout;
    @BindView(R.id.loading_indicator) View loadingIndicator;
    @BindView(R.id.item_not_in_list_button) View itemNotInListLabel;
    @BindView(R.id.footer_layout)View footerLayout;
    /**
     * Stays null until onCreateOptionsMenu inflates the menu, which is why onShipmentEditedEvent
     * checks it before use.
     */
    MenuItem menuItemRevert;
    /**
     * Starts as an empty string, so the presenter is handed a non-null id even when the extras
     * lack the key; shipmentNumber has no such default and stays null in that case.
     */
    private String euid = "";
    private String shipmentNumber;
    /**
     * Created on the first displayList call that finds non-null models, then reused through
     * updateModels so the RecyclerView keeps its adapter.
     */
    private InboundPartsAdapter adapter;
    /**
     * Becomes true once the shipment is confirmed, so that onStop no longer calls saveQuantities
     * for a shipment that has already been submitted.
     */
    boolean confirmed=false;

    protected static void startInboundScanningActivity(Activity activity, Bundle extras, Class activityClass,
                                               String warehouseEuid, String shipmentNumber) {
            startInboundScanningActivity(activity, extras, activityClass, warehouseEuid, shipmentNumber, requestCode);
    }

    /**
     * The caller's extras bundle is written into directly, so it must not be null, or putString
     * throws a NullPointerException. Null ids become empty strings, so readArgs always finds both
     * keys set to non-null values.
     */
    protected static void startInboundScanningActivity(Activity activity, Bundle extras,Class activityClass,
                                               String warehouseEuid, String shipmentNumber, int reqCode) {

        if (warehouseEuid == null) {
            warehouseEuid = "";
        }
        extras.putString(WAREHOUSE_EUID_ARG, warehouseEuid);

        if (shipmentNumber == null) {
            shipmentNumber = "";
        }
        extras.putString(SHIPMENT_NUMBER_ARG, shipmentNumber);

        Intent intent = new Intent(activity, activityClass);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * Called once from initView with headerContainer, after the toolbar is set up and before the
     * part data starts loading.
     */
    protected abstract void attachHeader(ViewGroup viewGroup);

    protected abstract String getToolbarTitle();

    protected String getShipmentNumber() {
        return shipmentNumber;
    }

    protected View getHeaderView() {
        return headerContainer;
    }

    /**
     * Reads the date from the presenter singleton, so the value reflects the shipment that
     * loadShipmentPartsData registered.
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
     * readArgs must run first because loadShipmentPartsData passes euid and shipmentNumber to the
     * presenter. The footer and the item-not-in-list button are shown only when the subclass
     * grants edit permission.
     */
    private void initView() {
        readArgs();
        setUpToolbar();
        attachHeader(headerContainer);
        loadShipmentPartsData();
        HPUIUtils.setVisibility(hasEditPermission(),footerLayout,itemNotInListLabel);
        Analytics.sendEvent("user enters confirm shipment");
    }

    /**
     * The revert item always starts hidden and is only made visible later by
     * onShipmentEditedEvent.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.revert_menu, menu);
        menuItemRevert = menu.findItem(R.id.menu_item_revert);
        menuItemRevert.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_item_revert:
                displayRevertDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows revert only when the user can edit and the event reports the shipment as edited.
     * removeAllStickyEvents clears every sticky event on the default bus, not only events of this
     * type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onShipmentEditedEvent(OnShipmentEditedEvent event) {
        EventBus.getDefault().removeAllStickyEvents();

        if (menuItemRevert != null) {
            menuItemRevert.setVisible(hasEditPermission() && event.isEdited());
        }
    }

    /**
     * A key missing from the extras leaves the matching field unchanged. When there are no extras
     * at all, euid stays empty and shipmentNumber stays null.
     */
    protected void readArgs() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            if (extras.containsKey(WAREHOUSE_EUID_ARG)) {
                this.euid = extras.getString(WAREHOUSE_EUID_ARG);
            }
            if (extras.containsKey(SHIPMENT_NUMBER_ARG)) {
                this.shipmentNumber = extras.getString(SHIPMENT_NUMBER_ARG);
            }
        }
    }

    private void setUpToolbar() {

        toolbarDisplayName.setText(getToolbarTitle());
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * setShipment is called statically before getInstance, so the instance that loads data has
     * this screen's shipment. The loading indicator stays visible until
     * onInboundShipmentsDataRetrieved or onError hides it.
     */
    private void loadShipmentPartsData() {
        InboundPartsPresenter.setShipment(euid, shipmentNumber, hasEditPermission());
        HPUIUtils.setVisibility(true, loadingIndicator);

        InboundPartsPresenter partsManager = InboundPartsPresenter.getInstance();
        if (partsManager != null) {
            partsManager.loadInboundShipmentParts();
        }
    }

    /**
     * The positive button starts a revert through onRevertChangedClicked. Cancel has no listener,
     * and the dialog can also be closed by back or by touching outside it.
     */
    private void displayRevertDialog() {
        TextConfig bodyAppearance = new TextConfig(R.color.c225op, 16, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        TextConfig positiveButtonAppearance = new TextConfig(R.color.white, 16, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2);
        TextConfig negativeButtonAppearance = new TextConfig(R.color.c2, 16, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);

        String body = getString(R.string.track_trace_revert_changes_msg);
        String positiveButtonText = getString(R.string.action_revert);
        String negativeButtonText = getString(R.string.action_cancel);
        HPDialog mRevertDialog = HPDialog.Builder.create()
                .setBody(body)
                .setBodyAppearance(bodyAppearance)
                .setPositiveButton(positiveButtonText, v -> onRevertChangedClicked())
                .setPositiveButtonAppearance(positiveButtonAppearance)
                .setNegativeButton(negativeButtonText, null)
                .setNegativeButtonAppearance(negativeButtonAppearance)
                .setCancelable(true)
                .setCancelableOnTouchOutside(true)
                .build();

        mRevertDialog.show(getSupportFragmentManager());
        Analytics.sendEvent("Inbound Undo Clicked");
    }

    /**
     * Shows the loader and asks the presenter to undo local edits. Nothing here hides the loader,
     * so it stays visible until a later data or error handler turns it off.
     */
    public void onRevertChangedClicked() {
        final InboundPartsPresenter partsManager = InboundPartsPresenter.getInstance();
        if (partsManager != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
            partsManager.revertChanges();
        }
    }

    /**
     * Redraws on every resume so the list picks up presenter changes made while another screen,
     * such as the scanner, was in front.
     */
    @Override
    protected void onResume() {
        super.onResume();

        displayList();
    }


    /**
     * Repeats the whole load, including setShipment, so it works for both a failed first load and
     * a failed reload.
     */
    @OnClick(R.id.retry_button)
    public void onRetryButtonClicked() {

        loadShipmentPartsData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onInboundShipmentPartsUpdateEvent(InboundShipmentPartsUpdateEvent event) {

        displayList();
    }

    /**
     * Sticky, so a data event posted before this subscriber is registered is still delivered.
     * beginDelayedTransition runs before the visibility changes so that they animate. Empty or
     * missing models replace the content and header with an empty-list message. When the activity
     * is finishing, the UI is left alone and only the sticky events are cleared.
     */
    @Subscribe(sticky=true,threadMode = ThreadMode.MAIN_ORDERED)
    public void onInboundShipmentsDataRetrieved(InboundShipmentPartDataReceivedEvent event) {

        if (!isFinishing()) {

            TransitionSet set = new TransitionSet();
            set.addTransition(new ChangeBounds().setDuration(TRANSITION_DURATION))
                    .addTransition(new Slide(Gravity.END))
                    .setInterpolator(new FastOutSlowInInterpolator());

            TransitionManager.beginDelayedTransition(rootContainer, set);

            loadingIndicator.setVisibility(View.GONE);

            List<InboundPartViewModel> models = InboundPartsPresenter.getInstance() == null ?
                    null : InboundPartsPresenter.getInstance().getPartViewModels();

            if(models == null || models.isEmpty()){

                ErrorView errorView = new ErrorView();
                errorView.displayErrorView(errorLayout,
                        getString(R.string.track_trace_shipment_parts_empty_msg),
                        null,
                        false,
                        false,
                        false,
                        null);

                errorLayout.setVisibility(View.VISIBLE);
                HPUIUtils.setVisibility(false, contentLayoutView, headerContainer);
                return;
            } else {

                HPUIUtils.setVisibility(false, errorLayout);
                HPUIUtils.setVisibility(true, contentLayoutView, headerContainer);
                displayList();
            }
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Does nothing when there is no presenter. When the activity is finishing or the models are
     * null, the adapter, banner and button are left unchanged, but checkWasShipmentAltered still
     * runs.
     */
    private void displayList() {

        if (InboundPartsPresenter.getInstance() == null) {
            return;
        }

        List<InboundPartViewModel> models = InboundPartsPresenter.getInstance().getPartViewModels();
        int nextScanComponentCount = InboundPartsPresenter.getInstance().getNumberOfItemsThatNeedScanning();

        if (!isFinishing() && models != null) {

            if (adapter == null) {
                adapter = new InboundPartsAdapter(InboundScanningBaseActivity.this, models, hasEditPermission(),hasPalletSupport());
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                shipmentsPartList.setAdapter(adapter);
                shipmentsPartList.setLayoutManager(layoutManager);
            } else {
                adapter.updateModels(models);
            }

            String text;
            int color;

            // Without edit permission the grey no-permission text is shown whatever the count.
            // With permission, a count of 0 or less gives the ready message, exactly 1 gives the
            // singular message, and a count of 3, for example, gives the plural message with the
            // localized "3" inserted.
            if (!hasEditPermission()) {

                text = getString(R.string.track_trace_inbound_no_permission);
                color = ResourcesCompat.getColor(getResources(), R.color.g_color, null);
            } else {

                if (nextScanComponentCount <= 0) {

                    text = getString(R.string.track_trace_we_are_good_to_go);
                    color = ResourcesCompat.getColor(getResources(), R.color.trend_up, null);
                } else if (nextScanComponentCount == 1) {

                    text = getString(R.string.track_trace_one_item_to_be_scanned);
                    color = ResourcesCompat.getColor(getResources(), R.color.c301, null);
                } else {

                    text = getString(R.string.track_trace_more_items_to_be_scanned, HPLocaleUtils.getLocalizedValue(nextScanComponentCount));
                    color = ResourcesCompat.getColor(getResources(), R.color.c301, null);
                }
            }

            warningMsgTextView.setText(text);
            warningMsgTextView.setBackgroundColor(color);

            // The button label follows the same count. With 2 items left it reads "finish
            // scanning", and with 0 it reads "confirm shipment", which matches the branch taken in
            // onConfirmShipmentClicked.
            completionButton.setText(nextScanComponentCount > 0 ?
                    R.string.track_trace_finish_scanning_button :
                    R.string.track_trace_confirm_shipment_button);
        }

        InboundPartsPresenter partsManager = InboundPartsPresenter.getInstance();
        if (partsManager != null) {
            partsManager.checkWasShipmentAltered();
        }
    }

    /**
     * tempFreezeClicks blocks a quick second tap from opening the scanner twice. The scanner is
     * opened with a null model and 0, not with a selected part.
     */
    @OnClick(R.id.item_not_in_list_button)
    public void onItemNotInListButtonClick() {

        if (isClicksEnabled()) {
            tempFreezeClicks();
            InboundScannerActivity.startShipmentPartScannerActivity(this,
                    null,
                    0,
                    hasPalletSupport());
        }
    }

    /**
     * While any part is still unscanned, the tap scrolls to and highlights the first such part,
     * for example position 4, instead of confirming. Only when getFirstUnscannedItemPosition
     * returns a negative value does it show the loader and call confirmShipment.
     */
    @OnClick(R.id.completion_button)
    public void onConfirmShipmentClicked() {

        if (isClicksEnabled()) {
            tempFreezeClicks();

            InboundPartsPresenter partsManager = InboundPartsPresenter.getInstance();

            if (partsManager == null) {
                return;
            }

            int index = partsManager.getFirstUnscannedItemPosition();
            if (index >= 0) {
                shipmentsPartList.smoothScrollToPosition(index);
                if (adapter != null) {
                    adapter.highlightPosition(index);
                }
                Analytics.sendEvent("user clicked the finish scanning button");
            } else {
                Analytics.sendEvent("user clicked the confirm button");
                loadingIndicator.setVisibility(View.VISIBLE);
                partsManager.confirmShipment();
            }
        }
    }

    /**
     * Hides the loader, the content and the header, and fills errorLayout with a localized message
     * built from the APIException and its kind; the retry button calls onRetryButtonClicked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onError(InboundShipmentPartApiErrorEvent event) {

        super.onError(event.getApiException(), TAG);
        HPUIUtils.setVisibility(false, loadingIndicator, contentLayoutView, headerContainer);

        APIException apiException = event.getApiException();
        final ErrorView errorView = new ErrorView();
        errorView.displayErrorView(errorLayout,
                HPLocaleUtils.getSimpleErrorMsg(this, apiException),
                apiException.getKind(),
                false,
                true,
                true,
                null);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the activity state has been
     * saved, where a plain commit would throw. The dialog is tagged with InventorySitesDialog.TAG.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void openReceivedPartsDialogEvent(InboundOpenReceivedPartsDialogEvent event){
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(InboundReceivedDialog.getInstance(event.getViewModel()), InventorySitesDialog.TAG)
                    .commitAllowingStateLoss();
    }

    /**
     * Saves partial scan quantities whenever the screen stops, unless a confirmation has already
     * succeeded.
     */
    @Override
    protected void onStop() {
        super.onStop();
        InboundPartsPresenter partsManager = InboundPartsPresenter.getInstance();
        if (partsManager != null && !confirmed) {
            partsManager.saveQuantities();
        }
    }

    /**
     * Sets confirmed first so that onStop skips saveQuantities. Pallet, MPS and unit totals start
     * from the serial counters map, and a missing key leaves that total at 0. The loop then adds
     * one unit or one box for each unserialized entry. For example, UNIT=3 and MPS=1 in the map
     * plus two unserialized units give 5 units and 1 box. The local shipmentNumber hides the field
     * and is taken from the presenter.
     */
    @Subscribe(sticky=true, threadMode = ThreadMode.MAIN_ORDERED)
    public void openConfirmShipmentDialog(InboundShipmentConfirmationSuccessEvent event) {

        EventBus.getDefault().removeAllStickyEvents();
        confirmed = true;
        int palletsCount = 0;
        int mpsBoxCount = 0;
        int unitCount = 0;
        String shipmentNumber = "";
        InboundPartsPresenter partPresenter = InboundPartsPresenter.getInstance();
        if (partPresenter  != null) {
            shipmentNumber = partPresenter.getShipmentNumber();
            // Gets counter of serials from WarehouseInboundShipmentPartsData
            WarehouseInboundShipmentPartsData warehouseInboundShipmentPartsListData = partPresenter.getWarehouseInboundShipmentPartsData();
            if (warehouseInboundShipmentPartsListData != null) {
                Map<ShipmentSerial.TYPE, Integer> itemsCountersMap = warehouseInboundShipmentPartsListData.getItemsCountersMap(hasPalletSupport());
                Integer serialsUnitCount = itemsCountersMap.get(ShipmentSerial.TYPE.UNIT);
                unitCount = serialsUnitCount != null ? serialsUnitCount : unitCount;
                Integer serialsMpsCount = itemsCountersMap.get(ShipmentSerial.TYPE.MPS);
                mpsBoxCount = serialsMpsCount != null ? serialsMpsCount : mpsBoxCount;

                Integer serialsPalletsCount = itemsCountersMap.get(ShipmentSerial.TYPE.PALLET);
                palletsCount = serialsPalletsCount != null ? serialsPalletsCount : palletsCount;
            }

            // Clears the presenter cache only after the serial counters and the shipment number
            // have been read from it.
            partPresenter.clearCache();
        }
        // Gets unserialized counter from PartViewModels
        if (partPresenter != null) {
            List<InboundPartViewModel> viewModels = partPresenter.getPartViewModels();

            if (viewModels != null) {
                for (InboundPartViewModel viewModel : viewModels) {
                    for (ShipmentPartSerialsViewModel.SingleSerialViewModel serialViewModel : viewModel.getSerialsViewModel().getSerials()) {
                        if (serialViewModel instanceof ShipmentPartSerialsViewModel.NoSerialSingleViewModel) {
                            ShipmentPartSerialsViewModel.SerialType serialType = serialViewModel.getSerialType();
                            if (serialType == ShipmentPartSerialsViewModel.SerialType.UNIT) {
                                unitCount += 1;
                            }
                            if (serialType == ShipmentPartSerialsViewModel.SerialType.BOX) {
                                mpsBoxCount += 1;
                            }
                        }
                    }
                }
            }
        }
        ConfirmationSuccessDialog dialog = ConfirmationSuccessDialog.getInboundInstance(
                getConfirmationDialogDisplaySettings(), shipmentNumber, palletsCount, mpsBoxCount, unitCount);
        getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, InventorySitesDialog.TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Clears the loader and shows a toast with the localized error. confirmed stays false, so the
     * entered quantities are still saved in onStop.
     */
    @Subscribe(sticky=true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onConfirmShipmentError(InboundShipmentConfirmationErrorEvent event) {

        loadingIndicator.setVisibility(View.GONE);
        APIException apiException = event.getApiException();
        HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, apiException, true));
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Closing the success dialog ends the screen with RESULT_OK, which is returned to the activity
     * that launched it with startActivityForResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onConfirmShipmentDialogDismissed(ShipmentConfirmationDismissedEvent event) {

        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Read at many points: footer visibility, the revert item, adapter creation, the banner text
     * and the presenter setup.
     */
    public abstract boolean hasEditPermission();
    public abstract boolean hasPalletSupport();

    public abstract ConfirmationSuccessDialog.DisplaySettings getConfirmationDialogDisplaySettings();
}
