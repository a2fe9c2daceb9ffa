/*
 * Lists the serials scanned for an order placed on behalf of an end user, then hands off to the
 * confirm screen. startActivity packs the end user name and id into the intent, together with the
 * warehouse EUID read from preferences. readIntent unpacks them after the parent's own read.
 * Almost every data query and delete the parent asks for goes to the SerialsScanningManager found
 * by endUserId, so readIntent must set endUserId before the list is set up. Confirming with valid
 * serials passes the same three values and the pallet flag on to OrderOnBehalfConfirmActivity.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.itemsList;

import android.content.Context;
import android.content.Intent;

import butterknife.BindString;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.TrackTraceSerialsListViewComponent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.confirm.OrderOnBehalfConfirmActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanningCustomersCollection;

import java.util.List;

public class OrderOnBehalfSerialsListingActivity extends TTSerialsListingActivity {

    private static final String TAG = OrderOnBehalfSerialsListingActivity.class.getSimpleName();

    /**
     * Keys are prefixed with the simple class name, for example
     * OrderOnBehalfSerialsListingActivity_END_USER_NAME. A subclass that declares constants with
     * the same names therefore writes and reads different extras.
     */
    private static final String KEY_END_USER_NAME = TAG.concat("_END_USER_NAME");
    private static final String KEY_END_USER_ID = TAG.concat("_END_USER_ID");
    private static final String KEY_WAREHOUSE_ID = TAG.concat("_WAREHOUSE_ID");


    /**
     * Filled from string resources by OrderOnBehalfSerialsListingActivity_ViewBinding, and left
     * package-private so that class can assign it.
     */
    @BindString(R.string.outbound_item_list_screen_title)
    String screenTitle;

    @BindString(R.string.outbound_confirm_shipment)
    String confirmButtonText;

    private String endUserId;
    private String warehouseId;
    private String endUserName;

    /**
     * The warehouse is not a parameter. It is the EUID selected in preferences at launch, stored
     * as a string in the intent, so later preference changes do not reach this screen. writeIntent
     * stores the pallet flag that the rest of this class reads as hasPalletSupport.
     */
    public static void startActivity(Context context, String endUserId, String endUserName,boolean isPalletSupport) {
        String warehouseSelectedEuid = PrintOSPreferences.getInstance(context).getSelectedWarehouseEuid();
        Intent intent = new Intent(context, OrderOnBehalfSerialsListingActivity.class);
        intent.putExtra(KEY_END_USER_NAME, endUserName);
        intent.putExtra(KEY_END_USER_ID, endUserId);
        intent.putExtra(KEY_WAREHOUSE_ID, warehouseSelectedEuid);
        writeIntent(intent,isPalletSupport);
        context.startActivity(intent);
    }

    @Override
    protected void readIntent() {
        // The parent's extras are read first. getStringExtra returns null for any of these three
        // keys the intent lacks.
        super.readIntent();

        endUserName = getIntent().getStringExtra(KEY_END_USER_NAME);
        endUserId = getIntent().getStringExtra(KEY_END_USER_ID);
        warehouseId = getIntent().getStringExtra(KEY_WAREHOUSE_ID);
    }

    /**
     * Asks SerialsScanningManager.from for the end user's manager on every call instead of holding
     * a reference. Every delegate below acts on whatever it returns for the current endUserId.
     */
    protected SerialsScanningManager getSerialsScanningManager() {
        return SerialsScanningManager.from(endUserId);
    }

    @Override
    protected void setupItemsList(TrackTraceSerialsListViewComponent itemsList) {
        // The manager and the pallet flag are handed to the list before the parent setup runs.
        itemsList.setSerialsScanningManager(getSerialsScanningManager());
        itemsList.setHasPalletSupport(hasPalletSupport);
        super.setupItemsList(itemsList);
    }

    @Override
    protected CharSequence getScreenToolbarTitle() {
        return screenTitle;
    }

    @Override
    protected void onTotalItemsExceedMaxLimit() {

    }


    @Override
    protected void onScannedItemsAlreadyAtMaxLimit() {

    }

    @Override
    protected void onConfirmWithValidClicked() {
        moveToConfirmScreen();
    }

    /**
     * Forwards endUserId, warehouseId, endUserName and the pallet flag. The argument order differs
     * from this class's own startActivity, which takes the id before the name and no warehouse.
     */
    private void moveToConfirmScreen() {
        OrderOnBehalfConfirmActivity.startActivity(this, endUserId, warehouseId, endUserName,hasPalletSupport);
    }

    @Override
    protected CharSequence getConfirmFooterButtonText() {
        return confirmButtonText;
    }

    @Override
    protected boolean isConfirmFooterButtonVisible() {
        return true;
    }

    @Override
    protected boolean isConfirmFooterContainerVisible() {
        return true;
    }

    @Override
    protected boolean isConfirmFooterLabelVisible() {
        return true;
    }

    /**
     * All three single-serial delete hooks call the same deleteSerial, so mixed, invalid and
     * scanned serials are removed the same way here.
     */
    @Override
    protected void notifyDeleteMixedSerial(String serialNumber) {
        getSerialsScanningManager().deleteSerial(serialNumber);
    }

    @Override
    protected void notifyDeleteInvalidSerial(String serialNumber) {
        getSerialsScanningManager().deleteSerial(serialNumber);
    }

    @Override
    protected void notifyDeleteScannedSerial(String serialNumber) {
        getSerialsScanningManager().deleteSerial(serialNumber);
    }

    @Override
    protected boolean isCustomerSerialsCollectionEmpty() {
        return getSerialsScanningManager().isCustomerSerialsCollectionEmpty();
    }

    @Override
    protected int getInvalidSerialsCount() {
        return getSerialsScanningManager().getInvalidSerialsCount();
    }

    @Override
    protected int getInProgressSerialsCount() {
        return getSerialsScanningManager().getInProgressSerialsCount();
    }

    @Override
    protected int getDeepUnitsCount() {
        return getSerialsScanningManager().getDeepUnitsCount();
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

    /**
     * Passes the caller's site through unchanged, unlike PSPMainSupplyItemListActivity, which
     * replaces it.
     */
    @Override
    protected void identify(String site, String serialNumber) {
        getSerialsScanningManager().identify(site, serialNumber);
    }
}
