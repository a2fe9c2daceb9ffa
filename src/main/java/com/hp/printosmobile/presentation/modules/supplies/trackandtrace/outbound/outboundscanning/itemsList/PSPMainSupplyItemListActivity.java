/*
 * Reuses the on-behalf serial list to scan serials for one part number, then returns to its caller
 * instead of opening a confirm screen. getIntent packs warehouse, end user and part details, and
 * readIntent unpacks them into this class's own fields. getSerialsScanningManager ties the end
 * user's manager to that part number. The data and delete hooks are overridden again so they use
 * these fields, because the parent's fields are private and read under other keys. In PSP mode,
 * when track-and-trace is disabled, invalid-serial messages and identify use the organisation's
 * inventory site rather than the selected warehouse.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.itemsList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanningCustomersCollection;

import java.util.List;

public class PSPMainSupplyItemListActivity extends OrderOnBehalfSerialsListingActivity {

    private static final String TAG = PSPMainSupplyItemListActivity.class.getSimpleName();

    /**
     * The TAG prefix here is PSPMainSupplyItemListActivity, so these keys differ from the parent's
     * same-named ones, for example PSPMainSupplyItemListActivity_END_USER_ID. The parent's
     * readIntent finds none of its own keys in this intent and leaves its own fields null.
     */
    private static final String KEY_END_USER_NAME = TAG.concat("_END_USER_NAME");
    private static final String KEY_END_USER_ID = TAG.concat("_END_USER_ID");
    private static final String KEY_WAREHOUSE_ID = TAG.concat("_WAREHOUSE_ID");
    private static final String KEY_PART_NUMBER = TAG.concat("_PART_NUMBER");
    private static final String KEY_PART_DESCRIPTION = TAG.concat("_PART_DESCRIPTION");

    /**
     * These fields shadow the parent's fields of the same name. The binding classes fill both
     * sets, and the getters here return these, so the footer button reads the done text rather
     * than the parent's confirm-shipment text.
     */
    @BindString(R.string.outbound_item_list_screen_title)
    String screenTitle;

    @BindString(R.string.done)
    String confirmButtonText;

    @BindView(R.id.long_press_separator)
    View longPressSeparator;

    private String endUserId;
    private String warehouseId;
    private String endUserName;
    private String partNumber;
    private String partDescreption;

    public static void startActivity(Context context, String warehouseId, String endUserId, String endUserName, String partNameber, String partDescreption,boolean hasPalletSupport) {
        Intent intent = getIntent(context, warehouseId, endUserId, endUserName, partNameber, partDescreption,hasPalletSupport);
        context.startActivity(intent);
    }

    /**
     * Builds the intent without starting it, and startActivity uses it. Unlike the parent, the
     * warehouse id comes from the caller rather than from preferences.
     */
    public static Intent getIntent(Context context, String warehouseId, String endUserId, String endUserName, String partNameber, String partDescreption,boolean hasPalletSupport) {
        Intent intent = new Intent(context, PSPMainSupplyItemListActivity.class);
        intent.putExtra(KEY_END_USER_NAME, endUserName);
        intent.putExtra(KEY_END_USER_ID, endUserId);
        intent.putExtra(KEY_WAREHOUSE_ID, warehouseId);
        intent.putExtra(KEY_PART_NUMBER, partNameber);
        intent.putExtra(KEY_PART_DESCRIPTION, partDescreption);
        writeIntent(intent,hasPalletSupport);
        return intent;
    }

    @Override
    protected void readIntent() {
        super.readIntent();

        endUserName = getIntent().getStringExtra(KEY_END_USER_NAME);
        endUserId = getIntent().getStringExtra(KEY_END_USER_ID);
        warehouseId = getIntent().getStringExtra(KEY_WAREHOUSE_ID);
        partNumber = getIntent().getStringExtra(KEY_PART_NUMBER);
        partDescreption = getIntent().getStringExtra(KEY_PART_DESCRIPTION);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The separator is bound by PSPMainSupplyItemListActivity_ViewBinding and is made visible
        // only on this screen.
        longPressSeparator.setVisibility(View.VISIBLE);
    }

    @Override
    protected SerialsScanningManager getSerialsScanningManager() {
        // Each call looks up the end user's manager and applies PartNumber.newInstance(partNumber)
        // to it as the enforced part. Every delegate below therefore sees the manager with this
        // screen's part number set.
        return SerialsScanningManager. from(endUserId).setEnforcerPartNumber(PartNumber.newInstance(partNumber));
    }

    @Override
    protected String getCurrentPartDescreption() {
        // TextUtils.isEmpty covers both null and "", so a missing or blank extra falls back to the
        // parent's description.
        if (!TextUtils.isEmpty(partDescreption))
            return partDescreption;

        return super.getCurrentPartDescreption();
    }

    @Override
    protected CharSequence getScreenToolbarTitle() {
        return screenTitle;
    }

    @Override
    public int getDeepUnitsCount() {
        return getSerialsScanningManager().getDeepUnitsCount();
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
        // Only the label is hidden on this screen; the button and its container stay visible.
        return false;
    }

    @Override
    protected void onTotalItemsExceedMaxLimit() {

    }

    @Override
    protected void onScannedItemsAlreadyAtMaxLimit() {

    }

    @Override
    protected void onConfirmWithValidClicked() {

        // Replaces the parent's move to the confirm screen. setResult must come before finish for
        // RESULT_OK to reach a caller that started this screen for a result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected String getInvalidSerialIntercomMsg(String serial) {
        // In PSP mode the message names the organisation's inventory site id, otherwise the
        // selected warehouse EUID. Either way the serial is the second format argument.
        if (isPSPMode())
            return getString(R.string.track_trace_site_failed_to_resolve,
                    PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId(),
                    serial);
        else
            return getString(R.string.track_trace_warehouse_failed_to_resolve,
                    PrintOSPreferences.getInstance().getSelectedWarehouseEuid(),
                    serial);
    }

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
    protected void identify(String site, String serialNumber) {
        // The site argument is ignored, and the organisation's inventory site id from preferences
        // is used in its place.
        String siteId = PrintOSPreferences.getInstance(PSPMainSupplyItemListActivity.this).getOrgSelectedInventorySiteId();
        getSerialsScanningManager().identify(siteId, serialNumber);
    }

    /**
     * PSP mode means track-and-trace is not enabled in PermissionsManager. This method is
     * package-private, so only classes in this package can query it.
     */
    boolean isPSPMode() {
        return !PermissionsManager.getInstance().isTrackAndTraceEnabled();
    }

}
