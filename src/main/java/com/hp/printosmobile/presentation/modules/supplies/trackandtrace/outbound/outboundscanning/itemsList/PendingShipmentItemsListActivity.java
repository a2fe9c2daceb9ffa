/*
 * Lists and manages the scanned serials for one line item (part number) of a pending outbound
 * shipment, built on the shared serial-listing screen. Callers open it through startActivity,
 * which packs the warehouse id, end user id, shipment view model and item into the intent.
 * readIntent restores these before the other methods use them. Serial queries and local deletions
 * go through a scanning manager keyed by end user, shipment number and part name. Deleting a
 * scanned serial goes through the presenter first, and local state changes only in the success
 * callback, which broadcasts the item as a sticky OrderItemUpdatedEvent.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.itemsList;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import butterknife.BindString;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.TrackTraceSerialsListViewComponent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanningCustomersCollection;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan.OrderItemUpdatedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOutboundItem;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

public class PendingShipmentItemsListActivity extends TTSerialsListingActivity implements PendingItemsListView {

    /**
     * TAG is also the prefix of every intent extra key below, so for example KEY_END_USER_ID is
     * "PendingShipmentItemsListActivity_END_USER_ID".
     */
    private final static String TAG = "PendingShipmentItemsListActivity";
    private static final String KEY_ORDER_ITEM_VM = TAG.concat("_ORDER_ITEM_VM");
    private static final String KEY_SHIPMENT_VM = TAG.concat("_SHIPMENT_VM");
    private static final String KEY_END_USER_ID = TAG.concat("_END_USER_ID");
    private static final String KEY_WAREHOUSE_ID = TAG.concat("_WAREHOUSE_ID");

    private PendingItemsListPresenter presenter;
    private String endUserId;
    private String warehouseId;

    private TTOutboundItem ttOutboundItem;
    private TTCustomerShipmentOrderViewModel shipmentViewModel;

    /**
     * Filled from resources by the view binding, and returned as the toolbar title.
     */
    @BindString(R.string.outbound_item_list_screen_title)
    String screenTitle;

    /**
     * The base class writes isPlnRequired first. The two view models go in as Serializable extras,
     * which readIntent casts back, and the ids go in as strings.
     */
    public static void startActivity(Context context, String warehouseId, String endUserId, TTCustomerShipmentOrderViewModel ttCustomerShipmentOrderViewModel, TTOutboundItem ttOutboundItem, boolean isPlnRequired) {
        Intent intent = new Intent(context, PendingShipmentItemsListActivity.class);
        TTSerialsListingActivity.writeIntent(intent, isPlnRequired);
        intent.putExtra(KEY_ORDER_ITEM_VM, ttOutboundItem);
        intent.putExtra(KEY_SHIPMENT_VM, ttCustomerShipmentOrderViewModel);
        intent.putExtra(KEY_END_USER_ID, endUserId);
        intent.putExtra(KEY_WAREHOUSE_ID, warehouseId);
        context.startActivity(intent);
    }

    /**
     * Each call goes through SerialsScanningManager.from and then re-applies the enforced part
     * number and the item's max update quantity. It needs readIntent to have filled endUserId,
     * shipmentViewModel and ttOutboundItem first; otherwise the dereferences here throw
     * NullPointerException.
     */
    protected SerialsScanningManager getSerialsScanningManager() {
        SerialsScanningManager manager = SerialsScanningManager.from(endUserId, shipmentViewModel.getShipmentNumber(), ttOutboundItem.getPartNumber().getName());
        manager.setEnforcerPartNumber(getPartNumber())
                .setMaxQuantityAllowed(getMaxQuantityLimit());
        return manager;
    }

    @Override
    protected String getCurrentPartDescreption() {
        // Falls back to the base class description when there is no part number or its description
        // is empty.
        if (getPartNumber() != null && !TextUtils.isEmpty(getPartNumber().getDescription())) {
            return getPartNumber().getDescription();
        }
        return super.getCurrentPartDescreption();
    }



    @Override
    protected void setupItemsList(TrackTraceSerialsListViewComponent itemsListComponent) {
        // Puts the shared list component into single-shipment mode and gives it the
        // requested-quantity label before the base class runs its own setup.
        itemsListComponent.setTTPendingSingleShipmentListing(true);
        itemsListComponent.setTTPendingSingleShipmentRequestedQty(getRequestedQty());
        super.setupItemsList(itemsListComponent);
    }

    /**
     * Splits the item's requested quantity into boxes and units using the part's MPS, then formats
     * the result into the requested-quantity string. The exact split is done by
     * SuppliesDataManager.
     */
    private String getRequestedQty() {
        int mps = getPartNumber().getMPS();
        int quantity = ttOutboundItem.getRequestedQuantity();
        String boxesAndUnitsText = SuppliesUtils.getBoxesAndUnitsText(SuppliesDataManager.getNumberOfBoxes(mps, quantity), SuppliesDataManager.getNumberOfUnits(mps, quantity), false);
        String requestedQty = String.format(getString(R.string.outbound_requested_qty), boxesAndUnitsText);
        return requestedQty;
    }

    /**
     * Returns the max quantity allowed for the current line item (part number).
     */
    protected int getMaxQuantityLimit() {
        return ttOutboundItem.getMaxUpdateQuantityAllowed();
    }

    /**
     * Clears every serial in the manager and resets the item, then posts the reset item so
     * listeners see the cleared state.
     */
    private void resetOrderShipment() {
        getSerialsScanningManager().deleteAll();
        ttOutboundItem.reset();
        new OrderItemUpdatedEvent(ttOutboundItem).stickySelfPost();
    }

    @Override
    protected void readIntent() {
        // Each extra is read only when present, so a missing extra leaves its field null.
        super.readIntent();
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(KEY_ORDER_ITEM_VM)) {
            ttOutboundItem = (TTOutboundItem) intent.getSerializableExtra(KEY_ORDER_ITEM_VM);
        }
        if (intent != null && intent.hasExtra(KEY_SHIPMENT_VM)) {
            shipmentViewModel = (TTCustomerShipmentOrderViewModel) intent.getSerializableExtra(KEY_SHIPMENT_VM);
        }
        if (intent != null && intent.hasExtra(KEY_END_USER_ID)) {
            endUserId = intent.getStringExtra(KEY_END_USER_ID);
        }
        if (intent != null && intent.hasExtra(KEY_WAREHOUSE_ID)) {
            warehouseId = intent.getStringExtra(KEY_WAREHOUSE_ID);
        }
    }

    @Override
    protected CharSequence getScreenToolbarTitle() {
        return screenTitle;
    }

    /**
     * Creates the presenter lazily on the first call, and re-attaches this activity as its view on
     * every call.
     */
    public PendingItemsListPresenter getPresenter() {
        if (presenter == null) {
            presenter = new PendingItemsListPresenter();
        }
        presenter.attachView(this);
        return presenter;
    }

    private PartNumber getPartNumber() {
        return ttOutboundItem.getPartNumber();
    }

    @Override
    public void showScreenProgressLoading() {
        showLoading();
    }

    @Override
    public void hideScreenProgressLoading() {
        hideLoading();
    }

    @Override
    protected boolean isCustomerSerialsCollectionEmpty() {
        return getSerialsScanningManager().isCustomerSerialsCollectionEmpty(getPartNumber());
    }

    @Override
    protected void notifyDeleteScannedSerial(String deletingSerialNumber) {
        // mockDeleteSerial supplies the pallet list and the integer that the presenter's remote
        // delete request is given. The manager's real deleteSerial runs only after the remote call
        // reports success.
        Pair<List<PalletDataModel>, Integer> pair = getSerialsScanningManager().mockDeleteSerial(getPartNumber(), deletingSerialNumber);
        getPresenter().remoteDeleteShipmentSerial(warehouseId, shipmentViewModel, ttOutboundItem, getPartNumber(), deletingSerialNumber, pair.first, pair.second);
    }

    @Override
    public void onShipmentSerialRemoteDeleted(TTOutboundItem ttOutboundItem, String deletingSerialNumber) {
        // Adopts the item handed back by the presenter, then removes the serial locally. If no
        // serials remain for this part, the whole item is reset; otherwise only the updated item
        // is posted.
        this.ttOutboundItem = ttOutboundItem;
        getSerialsScanningManager().deleteSerial(deletingSerialNumber);
        if (isCustomerSerialsCollectionEmpty()) {
            resetOrderShipment();
        } else {
            new OrderItemUpdatedEvent(ttOutboundItem).stickySelfPost();
        }
    }

    @Override
    public void onFailedToDeleteShipmentSerial(TTOutboundItem ttOutboundItem, APIException apiException) {
        // Keeps the item the presenter passes back, shows the localized API error and redraws the
        // screen. No serial is removed from the manager on this path.
        this.ttOutboundItem = ttOutboundItem;
        showToast(HPLocaleUtils.getSimpleErrorMsg(this, apiException));
        updateScreen();
    }

    @Override
    public void logUserEnterTheScreen() {
        Analytics.sendEvent("view screen", "outbound item list screen");
    }

    @Override
    protected void onScannedItemsAlreadyAtMaxLimit() {
        showYouAlreadyScannedRequestedToast();
    }

    private void showYouAlreadyScannedRequestedToast() {
        String msg = getString(R.string.tt_outbound_pending_already_scanned_the_requested_quantity);
        showToast(msg);
    }

    @Override
    protected void onTotalItemsExceedMaxLimit() {
        String msg = getString(R.string.tt_outbound_pending_more_units_than_needs_packing);
        showToast(msg);
    }

    @Override
    protected void notifyDeleteMixedSerial(String deletingSerialNumber) {
        // Mixed serials take the same presenter-driven delete path as scanned ones.
        notifyDeleteScannedSerial(deletingSerialNumber);
    }

    @Override
    protected void notifyDeleteInvalidSerial(String deletingSerialNumber) {
        // Invalid serials are removed from the manager directly, with no presenter call and no
        // item event.
        getSerialsScanningManager().deleteSerial(deletingSerialNumber);
    }

    @Override
    protected int getInvalidSerialsCount() {
        return getSerialsScanningManager().getInvalidSerialsCount();
    }

    /**
     * The confirm footer button, container and label are all hidden on this screen.
     */
    @Override
    protected boolean isConfirmFooterButtonVisible() {
        return false;
    }

    @Override
    protected boolean isConfirmFooterContainerVisible() {
        return false;
    }

    @Override
    protected boolean isConfirmFooterLabelVisible() {
        return false;
    }

    @Override
    protected int getInProgressSerialsCount() {
        return getSerialsScanningManager().getInProgressSerialsCount();
    }

    @Override
    protected int getDeepUnitsCount() {
        // Counted for the current part number only, while the invalid and in-progress counts come
        // from the manager without a part filter.
        return getSerialsScanningManager().getDeepUnitsCount(getPartNumber());
    }

    @Override
    protected void notifyDeleteAllInvalidSerials() {
        getSerialsScanningManager().deleteAllInvalidSerials();
    }

    @Override
    protected List<String> getInProgressSerialsList() {
        return getSerialsScanningManager().getInProgressSerialsList();
    }

    @Override
    protected List<ScanningCustomersCollection.InvalidSerialWrapper> getInvalidSerialsList() {
        return getSerialsScanningManager().getInvalidSerialsList();
    }

    @Override
    protected List<ShipmentPartSerialsViewModel> getShipmentPartSerialsViewModelsList() {
        return getSerialsScanningManager().getShipmentPartSerialsViewModelsList();
    }

    @Override
    protected void identify(String warehouseEUID, String serial) {
        // Passes the warehouse end-user id and the serial straight to the manager.
        getSerialsScanningManager().identify(warehouseEUID, serial);
    }
}
