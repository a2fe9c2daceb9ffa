/*
 * Scanner screen limited to a single main-supply part number. It reuses the order-on-behalf
 * scanner and adds an optional part description and banner text, passed as intent extras. Serial
 * bookkeeping goes through a SerialsScanningManager for the end user, with this part number set as
 * its enforcer. The in-progress and warning toolbar buttons open PSPMainSupplyItemListActivity for
 * a result. When that screen returns RESULT_OK, this screen also finishes with RESULT_OK. A
 * non-empty description replaces both the toolbar title and the current part description.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SIMPartNumberManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment.OrderOnBehalfScannerActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.itemsList.PSPMainSupplyItemListActivity;

/**
 * Activity to scan serials of a single main supply part and move to its items list
 */
public class PSPMainSupplySerialScannerActivity extends OrderOnBehalfScannerActivity {

    private static final String TAG = "PSPMainSupplySerialScannerActivity";
    private static final int ITEM_LIST_REQUEST_CODE = 1001;
    /**
     * Both fields are set only in readIntent and stay null when the matching extra is absent.
     */
    private String partDescription, scanningBannerMsg;

    /**
     * The keys are built from TAG, so they carry this class's name and stay apart from the extras
     * written by writeOrderOnBehalfIntent.
     */
    private static final String KEY_PART_DESCRIPTION = TAG.concat("_PART_DESCRIPTION");
    private static final String KEY_BANNER_MSG = TAG.concat("_BANNER_MSG");

    public static void startActivity(Context context, String orderId,
                                     String endUserId, String endUserName,
                                     String partNumber, String partDescription,
                                     String scanningBannerMsg, boolean hasPalletSupport) {
        Intent intent = new Intent(context, PSPMainSupplySerialScannerActivity.class);
        OrderOnBehalfScannerActivity.writeOrderOnBehalfIntent(intent, endUserId, endUserName, partNumber, orderId, hasPalletSupport, false);
        // Null values are not written, so readIntent's hasExtra checks leave the matching fields
        // null.
        if (partDescription != null) {
            intent.putExtra(KEY_PART_DESCRIPTION, partDescription);
        }
        if (scanningBannerMsg != null) {
            intent.putExtra(KEY_BANNER_MSG, scanningBannerMsg);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // scanningBannerMsg is set only by readIntent; the banner text is null when no banner
        // extra was passed.
        displayBanner(scanningBannerMsg, R.color.psp_scanning_banner);
    }

    @Override
    protected void readIntent() {
        // The base extras are read first, then this class's two optional extras.
        super.readIntent();
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(KEY_PART_DESCRIPTION)) {
            partDescription = intent.getStringExtra(KEY_PART_DESCRIPTION);
        }
        if (intent != null && intent.hasExtra(KEY_BANNER_MSG)) {
            scanningBannerMsg = intent.getStringExtra(KEY_BANNER_MSG);
        }
    }

    @Override
    protected ScanningCustomersCollection.InvalidSerialWrapper getInvalidSerialWrapper(String serial) {
        return getSerialsScanningManager().getInvalidSerialWrapper(serial);
    }

    @Override
    protected void moveToItemListScreen() {
        startActivityForResult(PSPMainSupplyItemListActivity.getIntent(
                this, mWarehouseId, mEndUserId, mEndUserName,
                mPartNumber, partDescription, mHasPalletSupport), ITEM_LIST_REQUEST_CODE);
    }

    @Override
    protected SerialsScanningManager getSerialsScanningManager() {
        // A manager is looked up on every call through from(mEndUserId), and the enforcer part is
        // set from the current mPartNumber each time.
        return SerialsScanningManager.from(mEndUserId).setEnforcerPartNumber(
                PartNumber.newInstance(mPartNumber)
        );
    }

    @Override
    protected String getCurrentPartDescreption() {
        if (!TextUtils.isEmpty(partDescription)) {
            return partDescription;
        }
        return super.getCurrentPartDescreption();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the item list closes this scanner, and the OK result is passed on
        // to the screen that opened it; other results just go to super.
        if (requestCode == ITEM_LIST_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected boolean isScannedCollectionChanged() {
        return getSerialsScanningManager().isScannedCollectionChanged();
    }

    @Override
    protected void onToolbarInProgressButtonClicked() {
        moveToItemListScreen();
    }

    @Override
    protected void onToolbarWarningButtonClicked() {
        moveToItemListScreen();
    }

    @Override
    protected void onActiveToolbarSaveChangesButtonClicked() {
        // Saving changes leaves through the normal back path instead of opening the item list.
        onBackPressed();
    }

    @Override
    protected boolean isCurrentPartMixed() {
        // The part is looked up by name on each call; a name with no match counts as not mixed.
        return getPartNumber() != null && getPartNumber().isMixedPart();
    }

    private PartNumber getPartNumber() {
        return SIMPartNumberManager.getPartNumberByName(this, mPartNumber);
    }

    @Override
    protected void notifyDeleteInvalidSerial(String serial) {
        // A deleted invalid serial is also removed from the scanning manager's collection.
        getSerialsScanningManager().deleteSerial(serial);
    }

    @Override
    protected CharSequence getToolbarTitle() {
        // An empty or missing description falls back to the base title, matching the rule in
        // getCurrentPartDescreption.
        return TextUtils.isEmpty(partDescription) ? super.getToolbarTitle() : partDescription;
    }

    @Override
    protected String getAnalyticsScreenLabel() {
        return "main supply scanner screen ";
    }

    @Override
    protected boolean shouldParsePartNumberString() {
        return false;
    }
}
