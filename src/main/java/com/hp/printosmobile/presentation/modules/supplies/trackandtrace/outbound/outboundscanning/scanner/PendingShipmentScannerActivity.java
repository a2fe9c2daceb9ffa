/*
 * Scanner screen for one line of a pending customer shipment. The launching intent supplies the
 * order line, the shipment and the end user, and readIntent is the only place they are set, so
 * every other method depends on it having run. Every count, lookup and edit goes through a
 * SerialsScanningManager keyed by end user, shipment number and part name. The deep unit count is
 * compared with the line's maximum update quantity to pick banners and toasts and to decide
 * whether more scans are accepted. Saving compares the count with the requested quantity and asks
 * for confirmation on a mismatch before the presenter caches the pallets; success then writes the
 * count back, posts an update event and closes.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindString;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.BoxDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.UnitDataModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.itemsList.PendingShipmentItemsListActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan.OrderItemUpdatedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOutboundItem;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig;

import java.util.List;
import java.util.Objects;

/**
 * Every part lookup goes through getPartNumber, which assumes ttOutboundItem was filled from the
 * intent.
 */
public class PendingShipmentScannerActivity extends TTSerialScannerActivity {
    private static final String TAG = "PendingShipmentScannerActivity";
    @BindString(R.string.outbound_updated_exceed_requested_warning_meesage)
    String exceedWarningMessage;
    @BindString(R.string.outbound_updated_subceed_requested_warning_meesage)
    String subceedWarningMessage;
    @BindString(R.string.outbound_requested_qty)
    String headerDescriptionMessage;
    @BindString(R.string.outbound_pending_scanning_banner_message)
    String scanningBannerMessage;
    @BindString(R.string.track_trace_we_are_good_to_go)
    String weAreGoodToGoMessage;
    /**
     * Extra keys carry TAG as a prefix, e.g. "PendingShipmentScannerActivity_ORDER_VM", so they
     * cannot clash with the keys the base scanner writes into the same intent.
     */
    private static final String KEY_ORDER_ITEM_VIEWMODEL = TAG.concat("_ORDER_ITEM_VIEWMODEL");
    private static final String KEY_ORDER_VM = TAG.concat("_ORDER_VM");
    private static final String KEY_END_USER_ID = TAG.concat("_END_USER_ID");
    private static final String KEY_END_USER_NAME = TAG.concat("_END_USER_NAME");
    /**
     * Order line being edited; its part number, requested quantity and max update quantity drive
     * every check, and it is reset or updated before the screen closes.
     */
    private TTOutboundItem ttOutboundItem;
    private TTCustomerShipmentOrderViewModel shipmentViewModel;
    /**
     * End user id and name are copied from the shipment view model at launch; the id keys the
     * scanning manager and is passed to the presenter and the items list screen.
     */
    private String endUserId;
    private String endUserName;

    public TTCustomerShipmentOrderViewModel getCurrentModel() {
        return shipmentViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the banner every time the screen becomes visible, so it reflects changes made
        // on the items list screen; the flag lets an overriding class turn banners off.
        if(shouldValidateQuantities())
            showCurrentStateBanner();

    }

    /**
     * The part name and warehouse go through the base scanner's intent writer; the order line,
     * shipment view model and end user fields are added as extras that readIntent reads back.
     */
    public static void startActivity(Context context, String mWarehouseId, TTOutboundItem mOrderItemViewmodel, TTCustomerShipmentOrderViewModel mOrderVM, boolean warehouseContainsPallet) {
        String partNumberModelName = mOrderItemViewmodel.getPartNumber().getName();
        Intent intent = new Intent(context, PendingShipmentScannerActivity.class);
        TTSerialScannerActivity.writeTTSerialScannerIntent(intent, mWarehouseId, partNumberModelName, warehouseContainsPallet, true);
        String endUserId = mOrderVM.getOrderRequestFromId();
        String endUserName = mOrderVM.getOrderRequestFromName();
        intent.putExtra(KEY_ORDER_ITEM_VIEWMODEL, mOrderItemViewmodel);
        intent.putExtra(KEY_ORDER_VM, mOrderVM);
        intent.putExtra(KEY_END_USER_ID, endUserId);
        intent.putExtra(KEY_END_USER_NAME, endUserName);
        context.startActivity(intent);
    }

    /**
     * Ceiling for scanning, banners, no-serial additions and the presenter; it is the line's max
     * update quantity, not its requested quantity.
     */
    protected int getMaxQuantityLimit() {
        return ttOutboundItem.getMaxUpdateQuantityAllowed();
    }

    @Override
    protected String getCurrentPartDescreption() {
        // TextUtils.isEmpty covers both null and "", so either falls back to the base description.
        if (!TextUtils.isEmpty(getPartNumber().getDescription()))
            return getPartNumber().getDescription();
        return super.getCurrentPartDescreption();
    }

    private SerialsScanningManager getSerialsScanningManager() {
        // A manager is fetched and reconfigured with the enforced part and the current limit on
        // every call, so a change in the limit is picked up without any cached reference.
        SerialsScanningManager serialsScanningManager = SerialsScanningManager.from(endUserId, shipmentViewModel.getShipmentNumber(), getPartNumber().getName());
        serialsScanningManager.setEnforcerPartNumber(getPartNumber())
                .setMaxQuantityAllowed(getMaxQuantityLimit());
        return serialsScanningManager;
    }

    @Override
    protected void readIntent() {
        super.readIntent();
        final Intent intent = getIntent();
        // Each extra is read only if present; a missing order line leaves ttOutboundItem null, and
        // the first getPartNumber call would then throw.
        if (intent != null && intent.hasExtra(KEY_ORDER_ITEM_VIEWMODEL))
            this.ttOutboundItem = (TTOutboundItem) intent.getSerializableExtra(KEY_ORDER_ITEM_VIEWMODEL);
        if (intent != null && intent.hasExtra(KEY_ORDER_VM))
            this.shipmentViewModel = (TTCustomerShipmentOrderViewModel) intent.getSerializableExtra(KEY_ORDER_VM);
        if (intent != null && intent.hasExtra(KEY_END_USER_ID))
            this.endUserId = intent.getStringExtra(KEY_END_USER_ID);
        if (intent != null && intent.hasExtra(KEY_END_USER_NAME))
            this.endUserName = intent.getStringExtra(KEY_END_USER_NAME);
    }

    @Override
    public void onSerialsCachedToService() {
        // The count is stored on the line before the event is posted, so listeners see the new
        // quantity. The collection is then marked unchanged and invalid serials are dropped before
        // the screen finishes.
        int updatedQuantity = getSerialsScanningManager().getDeepUnitsCount();
        ttOutboundItem.setUpdatedQuantity(updatedQuantity);
        getSerialsScanningManager().notifyIsCollectionChanged(getPartNumber(), false);
        getSerialsScanningManager().deleteAllInvalidSerials();
        publishOrderShipmentUpdateEvent();
        finish();
    }

    @Override
    public void onFailedToCacheSerialsToService(APIException e) {
        // On failure only a toast appears and the screen stays open with its scans, so the user
        // can save again.
        showToast(HPLocaleUtils.getSimpleErrorMsg(this, e, true));
    }

    @Override
    protected CharSequence getToolbarTitle() {
        return getPartNumber().getDescription();
    }

    private PartNumber getPartNumber() {
        // requireNonNull fails at once if the order line has no part number, rather than passing
        // null into the manager.
        return Objects.requireNonNull(ttOutboundItem.getPartNumber());
    }

    @Override
    public void notifyScannedSerialsChanged() {
        super.notifyScannedSerialsChanged();
        // The banner update is posted to the UI thread because this notification is not assumed to
        // arrive on it.
        runOnUiThread(() -> showCurrentStateBanner());
    }

    @Override
    protected boolean isAllowedToScanSerials() {
        // Invalid and in-progress serials take up slots as well. With limit 10 and 6 scanned, 1
        // invalid and 2 in progress, the total is 9, so one more scan is allowed; a third
        // in-progress serial makes it 10 and blocks further scans.
        return getScannedUnitsDeepCount()
                + getSerialsScanningManager().getInvalidSerialsCount()
                + getSerialsScanningManager().getInProgressSerialsCount()
                < getMaxQuantityLimit();
    }

    @Override
    protected void onUserNotAllowedToScanIncomingSerials() {
        // When the valid count alone equals the limit, the banner shows the good-to-go state. When
        // pending and invalid serials make up the gap, the keep-scanning banner stays up. If
        // neither count equals the limit, nothing is shown.
        int currentlyAddedQuantityDeepCount = getScannedUnitsDeepCount();
        int maxQuantityLimitAllowed = getMaxQuantityLimit();
        int updatesQty = getSerialsScanningManager().getInvalidSerialsCount() + currentlyAddedQuantityDeepCount + getSerialsScanningManager().getInProgressSerialsCount();
        if (currentlyAddedQuantityDeepCount == maxQuantityLimitAllowed) {
            showYouAlreadyScannedRequestedToast();
            showCurrentStateBanner();
        } else if (updatesQty == maxQuantityLimitAllowed) {
            showYouAlreadyScannedRequestedToast();
            showKeepOnScanningBanner();
        }
    }

    @Override
    protected synchronized void identifySerial(String warehouseId, String scannedSerial) {
        getSerialsScanningManager().identify(warehouseId, scannedSerial);
    }

    private void showCurrentStateBanner() {
        int currentAddedQuantityDeepCount = getScannedUnitsDeepCount();
        // With limit 12, a count of 11 shows keep scanning, 12 shows good to go and 13 hides the
        // banner entirely.
        if (currentAddedQuantityDeepCount > getMaxQuantityLimit()) {
            hideScanningBanner();
            return;
        } else if (currentAddedQuantityDeepCount < getMaxQuantityLimit()) {
            showKeepOnScanningBanner();
        } else if (currentAddedQuantityDeepCount == getMaxQuantityLimit()) {
            showWeAreGoodToGoBanner();
        }
    }

    @Override
    protected void setupPresenter(OutboundScannerPresenter presenter) {
        // The presenter gets the same part name, shipment number and end user that key the
        // scanning manager, plus the current limit.
        presenter.setPartNumber(getPartNumber().getName());
        presenter.setShipmentNumber(shipmentViewModel.getShipmentNumber());
        presenter.setQuantityMaxLimit(getMaxQuantityLimit());
        presenter.setShouldValidateQuantities(shouldValidateQuantities());
        presenter.setEndUserId(endUserId);
    }

    @Override
    protected CharSequence getRequestedQtyMessage() {
        // The requested quantity is split into boxes and units using the part's MPS, and the
        // resulting text fills the placeholder in the header string.
        final int mps = getPartNumber().getMPS();
        final int requestedQuantity = ttOutboundItem.getRequestedQuantity();
        final int requestedBoxes = SuppliesDataManager.getNumberOfBoxes(mps, requestedQuantity);
        final int requestedUnits = SuppliesDataManager.getNumberOfUnits(mps, requestedQuantity);
        final String requestedBoxesAndUnits = SuppliesUtils.getBoxesAndUnitsText(requestedBoxes, requestedUnits, false);
        final String requestedQuantityMessage = String.format(headerDescriptionMessage, requestedBoxesAndUnits);
        return requestedQuantityMessage;
    }

    @Override
    protected boolean isScannedCollectionChanged() {
        return getSerialsScanningManager().isScannedCollectionChanged(getPartNumber());
    }

    @Override
    protected void onToolbarInProgressButtonClicked() {
        moveToItemListingScreen();
    }

    @Override
    protected void onToolbarWarningButtonClicked() {
        moveToItemListingScreen();
    }

    /**
     * Compares the scanned count with the requested quantity, not with the max limit. For example,
     * requested 20 and scanned 24 opens the exceed dialog, scanned 15 opens the dialog that shows
     * both amounts, and exactly 20 caches without asking. The dialogs cannot be dismissed by back
     * or outside touch; Cancel has no handler and leaves the scans in place.
     */
    @Override
    protected void onActiveToolbarSaveChangesButtonClicked() {
        int mps = getPartNumber().getMPS();
        final int scannedDeepCount = getScannedUnitsDeepCount();
        final int numberOfScannedUnitsOutboundBoxes = SuppliesDataManager.getNumberOfBoxes(mps, scannedDeepCount);
        final int numberOfScannedUnitsOutboundUnits = SuppliesDataManager.getNumberOfUnits(mps, scannedDeepCount);
        int requestedQuantity = ttOutboundItem.getRequestedQuantity();
        final int numberOfRequestedQuantityBoxes = SuppliesDataManager.getNumberOfBoxes(mps, requestedQuantity);
        final int numberOfRequestedQuantityUnits = SuppliesDataManager.getNumberOfUnits(mps, requestedQuantity);
        String confirm = getString(R.string.confirm);
        String cancel = getString(R.string.track_trace_cancel);
        TextConfig hpDialogBody = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);

        TextConfig buttonRightBlue = new TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2);
        TextConfig buttonRightWhite = new TextConfig(R.color.c2, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        if (scannedDeepCount > requestedQuantity) {
            HPDialog.Builder.create()
                    .setBody(exceedWarningMessage).setBodyAppearance(hpDialogBody)
                    .setPositiveButton(confirm, v -> {
                        cacheSerialsToService(scannedDeepCount);
                    }).setPositiveButtonAppearance(buttonRightBlue)
                    .setNegativeButton(cancel, null).setNegativeButtonAppearance(buttonRightWhite)
                    .setCancelable(false)
                    .setCancelableOnTouchOutside(false)
                    .build()
                    .show(getSupportFragmentManager());
        } else if (scannedDeepCount < requestedQuantity) {
            final String requestedBoxesAndUnits = SuppliesUtils.getBoxesAndUnitsText(numberOfRequestedQuantityBoxes, numberOfRequestedQuantityUnits, true);
            final String currentRequestedBoxesAndUnits = SuppliesUtils.getBoxesAndUnitsText(numberOfScannedUnitsOutboundBoxes, numberOfScannedUnitsOutboundUnits, true);
            final String subceedMessage = String.format(subceedWarningMessage, requestedBoxesAndUnits, currentRequestedBoxesAndUnits);
            HPDialog.Builder.create()
                    .setBody(subceedMessage).setBodyAppearance(hpDialogBody)
                    .setPositiveButton(confirm, v -> {
                        cacheSerialsToService(scannedDeepCount);
                    }).setPositiveButtonAppearance(buttonRightBlue)
                    .setNegativeButton(cancel, null).setNegativeButtonAppearance(buttonRightWhite)
                    .setCancelable(false)
                    .setCancelableOnTouchOutside(false)
                    .build()
                    .show(getSupportFragmentManager());
        } else cacheSerialsToService(scannedDeepCount);
    }

    private void cacheSerialsToService(int scannedItemsCount) {
        // The warehouse comes from the saved preference, not from the warehouse id passed in the
        // intent, and the pallets are built only for the current part.
        List<PalletDataModel> dtoPallets = getSerialsScanningManager().getDTOPallets(getPartNumber());
        final String warehouseEuid = PrintOSPreferences.getInstance(this).getSelectedWarehouseEuid();
        getPresenter().cacheSerialsToService(warehouseEuid, shipmentViewModel, getPartNumber(), dtoPallets, scannedItemsCount);
    }

    @Override
    protected void onConfirmPopupDiscardChangesClicked() {
        // Discard clears the manager and resets the line, then posts the same update event as a
        // save so other screens drop the old quantity.
        getSerialsScanningManager().deleteAll();
        ttOutboundItem.reset();
        publishOrderShipmentUpdateEvent();
        finish();
    }

    private void publishOrderShipmentUpdateEvent() {
        // Both a successful save and a discard call this just before finish, passing the line
        // object they have just changed.
        new OrderItemUpdatedEvent(ttOutboundItem).stickySelfPost();
    }

    private void showWeAreGoodToGoBanner() {
        displayBanner(weAreGoodToGoMessage, R.color.trend_up);

    }

    private void showKeepOnScanningBanner() {
        displayBanner(scanningBannerMessage, R.color.outbound_scanning_banner);

    }

    @Override
    protected void onScannedItemsAlreadyAtMaxLimit() {
        // Reached when the collection is already full, so the good-to-go banner is shown instead
        // of keep scanning.
        showYouAlreadyScannedRequestedToast();
        showWeAreGoodToGoBanner();
    }

    private void showYouAlreadyScannedRequestedToast() {
        showToast(getString(R.string.tt_outbound_pending_already_scanned_the_requested_quantity));
    }

    @Override
    protected void onTotalItemsExceedMaxLimit() {
        // Too many units is reported, but the keep-scanning banner is kept rather than hidden.
        showToast(getString(R.string.tt_outbound_pending_more_units_than_needs_packing));
        showKeepOnScanningBanner();
    }

    @Override
    protected void addNoSerialUnit(PartNumber partNumber) {
        // Counts only valid scans, unlike isAllowedToScanSerials. With limit 10 and 10 scanned, 10
        // + 1 exceeds the limit, so the toast is shown and nothing is added.
        if (getScannedUnitsDeepCount() + 1 <= getMaxQuantityLimit()) {
            getSerialsScanningManager().addUnit(partNumber, UnitDataModel.createGhostSerialUnit(partNumber));
            SerialsScanningManager.update();
        } else {
            showToast(getString(R.string.tt_no_serial_addition_exceed_required));
        }
        if (shouldValidateQuantities())
            showCurrentStateBanner();
    }

    @Override
    protected void addNoSerialBox(PartNumber partNumber) {
        // A box adds MPS units at once. With limit 10, MPS 4 and 7 scanned, 7 + 4 = 11 exceeds the
        // limit, so the box is refused even though 3 units of room remain.
        if (getScannedUnitsDeepCount() + partNumber.getMPS() <= getMaxQuantityLimit()) {
            getSerialsScanningManager().addBox(partNumber, BoxDataModel.createNoSerialBox(partNumber));
            SerialsScanningManager.update();
        } else {
            showToast(getString(R.string.tt_no_serial_addition_exceed_required));
        }
        if (shouldValidateQuantities())
            showCurrentStateBanner();
    }

    @Override
    protected int getInProgressSerialsCount() {
        return getSerialsScanningManager().getInProgressSerialsCount();
    }

    @Override
    protected int getInvalidSerialsCount() {
        return getSerialsScanningManager().getInvalidSerialsCount();
    }

    @Override
    protected boolean isCustomerSerialsCollectionEmpty() {
        return getSerialsScanningManager().isCustomerSerialsCollectionEmpty();
    }

    @Override
    protected void notifyDeleteInvalidSerial(String serial) {
        getSerialsScanningManager().deleteSerial(serial);
    }

    @Override
    protected void deleteAllInvalidSerials() {
        getSerialsScanningManager().deleteAllInvalidSerials();
    }

    @Override
    protected void onShowSerialsButtonClicked() {
        moveToItemListingScreen();
    }

    private void moveToItemListingScreen() {
        // The list screen receives the same warehouse, end user, shipment and line, so it edits
        // the same manager state this screen uses.
        PendingShipmentItemsListActivity.startActivity(this, mWarehouseId, endUserId, shipmentViewModel, ttOutboundItem, mHasPalletSupport);
    }

    @Override
    protected int getStandaloneScannedUnitsCount() {
        // Each standalone count passes the pallet-support flag from the intent, letting the
        // manager count according to whether the warehouse holds pallets.
        return getSerialsScanningManager().getStandAloneUnitsCount(mHasPalletSupport);
    }

    @Override
    protected int getStandaloneScannedPalletsCount() {
        return getSerialsScanningManager().getStandalonePalletsCount(mHasPalletSupport);
    }

    @Override
    protected int getStandaloneScannedBoxesCount() {
        return getSerialsScanningManager().getStandaloneBoxesCount(mHasPalletSupport);
    }

    @Override
    protected int getScannedUnitsDeepCount() {
        // Deep count is limited to the current part; every quantity comparison on this screen
        // builds on it.
        return getSerialsScanningManager().getDeepUnitsCount(getPartNumber());
    }

    @Override
    protected ScanningCustomersCollection.SerialStatus getSerialStatus(String serial) {
        return getSerialsScanningManager().getSerialStatus(getPartNumber(), serial);
    }

    @Override
    protected ScanningCustomersCollection.InvalidSerialWrapper getInvalidSerialWrapper(String serial) {
        return getSerialsScanningManager().getInvalidSerialWrapper(serial);
    }

    @Override
    protected boolean isCurrentPartMixed() {
        return getPartNumber() != null && getPartNumber().isMixedPart();
    }

    @Override
    protected void onConfirmPopupSaveChangesClicked() {
        // Saving from the confirm popup goes through the same quantity comparison and dialogs as
        // the toolbar button.
        onActiveToolbarSaveChangesButtonClicked();
    }

    @Override
    protected String getAnalyticsScreenLabel() {
        return "pending orders scanner screen";
    }

    @Override
    protected boolean isHeaderPartContainerVisible() {
        return false;
    }

    @Override
    protected boolean isRequestedQtyContainerVisible() {
        return true;
    }

    @Override
    protected boolean isToolbarSubTitleVisible() {
        return false;
    }

    /**
     * Fixed to true here. It gates banner updates in onStart and after no-serial additions, and it
     * is also passed to the presenter.
     */
    protected boolean shouldValidateQuantities() {
        return true;
    }

    @Override
    protected boolean shouldParsePartNumberString() {
        return false;
    }
}
