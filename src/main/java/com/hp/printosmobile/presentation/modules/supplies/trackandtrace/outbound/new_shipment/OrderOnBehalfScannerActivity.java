/*
 * Scanner screen that collects items for a shipment made on behalf of one end user. startActivity
 * and writeOrderOnBehalfIntent put the end user's id and name in the intent next to the scanner
 * extras, readIntent reads them back, and scanned-item operations go through
 * SerialsScanningManager.from(mEndUserId), so the collection belongs to that end user. The base
 * scanner hooks are overridden to hide the header and requested-quantity views, skip quantity
 * validation, ignore limit and API errors, and open the serials listing screen from the toolbar
 * and list buttons. Parts without serials are counted in AddNonTTSerialsDialog, whose callback
 * replaces that part's scanned items with the entered counts.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.BoxDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.UnitDataModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.itemsList.OrderOnBehalfSerialsListingActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.OutboundScannerPresenter;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanningCustomersCollection;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.TTSerialScannerActivity;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

public class OrderOnBehalfScannerActivity extends TTSerialScannerActivity {
    private static final String TAG = "OrderOnBehalfScannerActivity";
    /**
     * Keys are built from TAG, for example "OrderOnBehalfScannerActivity_END_USER_ID".
     */
    private static final String KEY_END_USER_ID = TAG.concat("_END_USER_ID");
    private static final String KEY_END_USER_NAME = TAG.concat("_END_USER_NAME");
    /**
     * These resource fields are filled by OrderOnBehalfScannerActivity_ViewBinding.
     */
    @BindString(R.string.track_trace_scanner_activity_outbound_title)
    String screenTitle;
    @BindColor(android.R.color.white)
    int activeColor;
    @BindColor(R.color.c1b)
    int idleColor;
    @BindDrawable(R.drawable.rounded_blue_bg_small)
    Drawable activeBackground;
    @BindDrawable(R.drawable.rounded_gray_bg_small)
    Drawable idleBackground;
    @BindString(R.string.done)
    String done;
    /**
     * Set by readIntent. If the extra is absent the field stays null, and that null is what
     * getSerialsScanningManager passes to from.
     */
    protected String mEndUserId;
    protected String mEndUserName;

    public static void startActivity(Context context, String endUserId, String endUserName, String part, boolean hasPalletSupport) {
        // The warehouse comes from the preferences saved when the screen is launched, not from the
        // caller.
        String warehouseEuid = PrintOSPreferences.getInstance(context).getSelectedWarehouseEuid();
        Intent intent = new Intent(context, OrderOnBehalfScannerActivity.class);
        // This entry point always passes true for addLogisticFeature.
        writeOrderOnBehalfIntent(intent,
                endUserId,
                endUserName,
                part,
                warehouseEuid,
                hasPalletSupport,
                true);
        context.startActivity(intent);
    }

    /**
     * Fills an intent the caller supplies: the end-user extras first, then
     * writeTTSerialScannerIntent adds the scanner extras.
     */
    public static void writeOrderOnBehalfIntent(@NonNull Intent intent, String endUserId, String endUserName, String part,
                                                String warehouseEuid, boolean hasPalletSupport, boolean addLogisticFeature) {
        intent.putExtra(KEY_END_USER_ID, endUserId);
        intent.putExtra(KEY_END_USER_NAME, endUserName);
        writeTTSerialScannerIntent(intent, warehouseEuid, part, hasPalletSupport, addLogisticFeature);
    }

    @Override
    protected void readIntent() {
        // The base class reads its own extras before the end-user extras are read.
        super.readIntent();
        Intent intent = getIntent();
        // Each extra is copied only if present, so a missing extra leaves the field's current
        // value.
        if (intent != null && intent.hasExtra(KEY_END_USER_ID)) {
            mEndUserId = intent.getStringExtra(KEY_END_USER_ID);
        }
        if (intent != null && intent.hasExtra(KEY_END_USER_NAME)) {
            mEndUserName = intent.getStringExtra(KEY_END_USER_NAME);
        }
    }

    @Override
    protected void identifySerial(String warehouseId, String scannedSerial) {
        // Identification goes to the current end user's manager, with warehouseId passed through
        // unchanged.
        getSerialsScanningManager().identify(warehouseId, scannedSerial);
    }

    @Override
    protected void addNoSerialUnit(PartNumber partNumber) {
        // A unit with no serial is stored as a ghost-serial unit. The class-level
        // SerialsScanningManager.update() runs after the change.
        getSerialsScanningManager().addUnit(partNumber, UnitDataModel.createGhostSerialUnit(partNumber));
        SerialsScanningManager.update();
    }

    @Override
    protected void addNoSerialBox(PartNumber partNumber) {
        getSerialsScanningManager().addBox(partNumber, BoxDataModel.createNoSerialBox(partNumber));
        SerialsScanningManager.update();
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
    protected void deleteAllInvalidSerials() {
        getSerialsScanningManager().deleteAllInvalidSerials();
    }

    @Override
    protected void setupPresenter(OutboundScannerPresenter presenter) {
        // Quantities are not validated, consistent with isRequestedQtyContainerVisible returning
        // false.
        presenter.setShouldValidateQuantities(false);
        presenter.setPartNumber(mPartNumber);
        presenter.setEndUserId(mEndUserId);
        // preloadParts is called last, after the part number and end user have been set on the
        // presenter.
        presenter.preloadParts();
    }

    /**
     * The manager is looked up from mEndUserId on every call instead of being cached.
     */
    protected SerialsScanningManager getSerialsScanningManager() {
        return SerialsScanningManager.from(mEndUserId);
    }

    @Override
    protected CharSequence getToolbarTitle() {
        // Applies the regular HP typeface, 16sp size and default color to the tagged substrings of
        // the title.
        SpannableStringUtils stringUtils = new SpannableStringUtils(screenTitle);
        stringUtils.
                setSpannableForSubstringsUsingTags(this, TypefaceManager.HPTypeface.HP_REGULAR, R.dimen.font16sp, R.color.hp_default, false);
        return stringUtils.getSpannableString();
    }


    /**
     * This function shows a dialog to allow user to update quantities for non TT scanning.
     *
     * @param currentPart This is the part for which the dialog will be displayed.
     */
    @Override
    protected void ShowNonTTPartNumberUpdateDialog(PartNumber currentPart) {

        // Cancel only resumes the preview that was paused when the dialog opened.
        NonTTActionsCallback callback = new NonTTActionsCallback() {
            @Override
            public void onCancelClicked() {
                resumeScanningPreview();
            }

            @Override
            public void onAddToShipmentClicked(PartNumber partNumber, int boxesCount, int unitCount) {
                // The part's existing scanned items are deleted first, so the entered counts
                // replace earlier ones. For example, 2 boxes and 3 units leave exactly two non-TT
                // boxes and three non-TT units; a count of zero or less adds nothing.
                getSerialsScanningManager().deletePartScannedItems(partNumber);
                while (boxesCount > 0) {
                    getSerialsScanningManager().addBox(partNumber, BoxDataModel.createNonTTSerialBox(partNumber));
                    boxesCount--;
                }
                while (unitCount > 0) {
                    getSerialsScanningManager().addUnit(partNumber, UnitDataModel.createNonTTSerialUnit(partNumber));
                    unitCount--;
                }
                // update is called once after all additions, and then scanning resumes.
                SerialsScanningManager.update();
                resumeScanningPreview();
                Analytics.sendEvent("non track and trace supplies added to shipment");
            }
        };
        // The dialog is prefilled with the part's current standalone box and unit counts. The
        // part's MPS value is passed through to the dialog as is.
        int boxesCount = getSerialsScanningManager().getStandaloneBoxesCount(currentPart, mHasPalletSupport);
        int unitsCount = getSerialsScanningManager().getStandAloneUnitsCount(currentPart, mHasPalletSupport);
        int mps = currentPart.getMPS();
        final AddNonTTSerialsDialog addNonTTSerialsDialog = AddNonTTSerialsDialog.Companion.getInstance(currentPart, boxesCount, unitsCount, mps, callback);

        // openDialog returns without adding if a dialog with this tag is already visible. The
        // analytics event and the preview pause run after it either way.
        openDialog(addNonTTSerialsDialog, AddNonTTSerialsDialog.Companion.getTAG());
        Analytics.sendEvent("non track and trace supplies popup shown");
        pauseScanningPreview(); // Pause scanning feed once the dialog is shown.
    }

    @Override
    protected ScanningCustomersCollection.InvalidSerialWrapper getInvalidSerialWrapper(String serial) {
        return getSerialsScanningManager().getInvalidSerialWrapper(serial);
    }

    /**
     * A visible fragment with the same tag blocks adding another. commitAllowingStateLoss commits
     * even after the activity state is saved, but the dialog can then be missing after a restore.
     */
    private void openDialog(@NonNull DialogFragment dialog, String TAG) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragmentByTag = fm.findFragmentByTag(TAG);
        if (fragmentByTag != null && fragmentByTag.isVisible()) {
            return;
        }
        fm.beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
    }

    @Override
    protected boolean shouldParsePartNumberString() {
        return true;
    }

    @Override
    protected boolean isHeaderPartContainerVisible() {
        return false;
    }

    @Override
    protected boolean isRequestedQtyContainerVisible() {
        return false;
    }

    /**
     * Nothing happens when the scan limits are reached in this flow.
     */
    @Override
    protected void onScannedItemsAlreadyAtMaxLimit() {

    }

    @Override
    protected void onTotalItemsExceedMaxLimit() {

    }

    @Override
    protected boolean isToolbarSubTitleVisible() {
        return false;
    }

    /**
     * The serials button and the toolbar buttons all open the listing screen for the same end user
     * and pallet setting.
     */
    @Override
    protected void onShowSerialsButtonClicked() {
        moveToItemListScreen();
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
        moveToItemListScreen();
    }

    protected void moveToItemListScreen() {
        OrderOnBehalfSerialsListingActivity.startActivity(this, mEndUserId, mEndUserName, mHasPalletSupport);
    }

    /**
     * API errors are ignored on this screen.
     */
    @Override
    public void onError(APIException e, String tag) {

    }

    @Override
    protected boolean isCurrentPartMixed() {
        return false;
    }

    @Override
    protected boolean isScannedCollectionChanged() {
        return getSerialsScanningManager().isScannedCollectionChanged();
    }

    /**
     * The standalone counts depend on mHasPalletSupport.
     */
    @Override
    protected int getStandaloneScannedUnitsCount() {
        return getSerialsScanningManager().getStandAloneUnitsCount(mHasPalletSupport);
    }

    @Override
    protected int getStandaloneScannedBoxesCount() {
        return getSerialsScanningManager().getStandaloneBoxesCount(mHasPalletSupport);
    }

    @Override
    protected int getStandaloneScannedPalletsCount() {
        return getSerialsScanningManager().getStandalonePalletsCount(mHasPalletSupport);
    }

    @Override
    protected int getScannedUnitsDeepCount() {
        return getSerialsScanningManager().getDeepUnitsCount();
    }

    @Override
    protected ScanningCustomersCollection.SerialStatus getSerialStatus(String serial) {
        return getSerialsScanningManager().getSerialStatus(serial);
    }

    /**
     * Deleting an invalid serial removes it from this end user's manager.
     */
    @Override
    protected void notifyDeleteInvalidSerial(String serial) {
        getSerialsScanningManager().deleteSerial(serial);
    }

    /**
     * Save marks the collection unchanged, removes invalid serials and closes the screen. Discard
     * deletes all of this end user's items and closes the screen.
     */
    @Override
    protected void onConfirmPopupSaveChangesClicked() {
        getSerialsScanningManager().notifyIsCollectionChanged(false);
        deleteAllInvalidSerials();
        finish();
    }

    @Override
    protected void onConfirmPopupDiscardChangesClicked() {
        getSerialsScanningManager().deleteAll();
        finish();
    }

    @Override
    protected String getAnalyticsScreenLabel() {
        return "new shipment scanner screen";
    }
}
