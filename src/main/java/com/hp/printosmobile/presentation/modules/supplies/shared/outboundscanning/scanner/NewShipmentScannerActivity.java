/*
 * Configures the shared outbound scanner for building a new shipment. startActivity reads the
 * selected warehouse from preferences and writes it, with the end user and pallet flag, into the
 * intent through the base class. setupPresenter turns off quantity validation and preloads parts
 * for that end user. Every scan count and the duplicate check are answered by the static
 * OutboundScannedSerialsSubject store, queried with endUserId. The done and show-serials buttons
 * both lead to the item list, while discarding changes clears the end user's stored serials before
 * closing.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.OutboundScannedSerialsSubject;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList.NewShipmentItemListActivity;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

/**
 * A screen that enables scanning and collecting serials for the purpose of creating a new shipment.
 * In this screen user is allowed to scan mixed parts.
 * Each end user has its own list of scanned serials.
 */
public class NewShipmentScannerActivity extends OutboundScannerActivity {

    private static final String TAG = NewShipmentScannerActivity.class.getSimpleName();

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

    @BindString(R.string.track_trace_scanner_activity_outbound_title)
    String screenTitle;

    /**
     * The warehouse id is taken from the stored selection at launch time, not from the caller, so
     * changing the selected warehouse later does not affect an already started screen.
     */
    public static void startActivity(Context context, String endUserId, String endUserName,
                                     boolean hasPalletSupport) {
        String warehouseEUID = PrintOSPreferences.getInstance(context)
                .getSelectedWarehouseEuid();
        Intent intent = new Intent(context, NewShipmentScannerActivity.class);
        OutboundScannerActivity.writeIntent(intent, warehouseEUID, endUserId, endUserName, null,
                hasPalletSupport, true);
        context.startActivity(intent);
    }

    @Override
    protected void readIntent() {
        super.readIntent();
    }

    /**
     * The setters run before preloadParts so the presenter already holds this screen's part number
     * and end user when preloading starts; quantity checks stay off for this flow.
     */
    @Override
    protected void setupPresenter(OutboundScannerPresenter presenter) {
        presenter.setShouldValidateQuantities(false);
        presenter.setPartNumber(partNumber);
        presenter.setEndUserId(endUserId);
        presenter.preloadParts();
    }

    @Override
    protected boolean isHeaderDescriptionVisible() {
        return false;
    }

    /**
     * Returns null, as no single part number is tied to this screen; shouldLookForMixedParts
     * returns true instead.
     */
    @Override
    protected PartNumber getCurrentPartNumber() {
        return null;
    }

    /**
     * Styles the tagged substrings of screenTitle with the regular typeface, 16sp size and the
     * default color, and returns the resulting spannable.
     */
    @Override
    protected CharSequence getToolbarTitle() {
        SpannableStringUtils titleUtils = new SpannableStringUtils(screenTitle);
        titleUtils.setSpannableForSubstringsUsingTags(this,
                TypefaceManager.HPTypeface.HP_REGULAR,
                R.dimen.font16sp,
                R.color.hp_default,
                false);
        return titleUtils.getSpannableString();
    }

    @Override
    protected boolean isToolbarSubTitleVisible() {
        return false;
    }

    @Override
    protected boolean shouldLookForMixedParts() {
        return true;
    }

    @Override
    protected void onDoneButtonClicked() {
        moveToItemListScreen();
    }

    @Override
    protected void onShowSerialsButtonClicked() {
        moveToItemListScreen();
    }

    /**
     * Opens the item list with the same end user, name and pallet flag; both the done button and
     * the show-serials button end here.
     */
    protected void moveToItemListScreen() {
        NewShipmentItemListActivity.startActivity(NewShipmentScannerActivity.this, endUserId,
                endUserName, hasPalletSupport);
    }

    /**
     * Active state uses activeBackground with white text and enables clicks; idle state uses
     * idleBackground with the c1b color and disables them. The button stays visible in both states
     * and its text is reset to done each time.
     */
    @Override
    protected void setupDoneButtonView(boolean isActiveState) {
        Drawable background = isActiveState ? activeBackground : idleBackground;
        int color = isActiveState ? activeColor : idleColor;
        getDoneButton().setBackground(background);
        getDoneButton().setTextColor(color);
        getDoneButton().setEnabled(isActiveState);
        getDoneButton().setClickable(isActiveState);
        getDoneButton().setText(done);

        HPUIUtils.setVisibility(true, getDoneButton());
    }

    @Override
    protected void onTotalItemsExceedMaxLimit() {
        //Nothing to do here.
    }

    @Override
    protected void onScannedItemsAlreadyAtMaxLimit() {
        //Nothing to do here.
    }

    /**
     * The three per-kind counts pass hasPalletSupport to the store, while
     * getNumberOfAllScannedUnits queries by endUserId only.
     */
    @Override
    protected int getScannedUnitsCount() {
        return OutboundScannedSerialsSubject.getUnitsCount(endUserId, hasPalletSupport);
    }

    @Override
    protected int getScannedBoxesCount() {
        return OutboundScannedSerialsSubject.getBoxesCount(endUserId, hasPalletSupport);
    }

    @Override
    protected int getScannedPalletsCount() {
        return OutboundScannedSerialsSubject.getPalletsCount(endUserId, hasPalletSupport);
    }

    @Override
    protected int getNumberOfAllScannedUnits() {
        return OutboundScannedSerialsSubject.getNumberOfAllScannedUnits(endUserId);
    }

    /**
     * Checks the serial against the list stored for endUserId in the shared store.
     */
    @Override
    protected boolean containsSerial(String serial) {
        return OutboundScannedSerialsSubject.containsSerial(endUserId, serial);
    }

    @Override
    protected void onSuccess() {
        onSuccessCameraState();
        showDefSuccessScanToast();
    }

    /**
     * Saving only closes the screen, so the serials stay in the store for this end user.
     */
    @Override
    protected void onSaveChangesClicked() {
        finish();
    }

    /**
     * Deletes the end user's stored serials before closing, unlike saving.
     */
    @Override
    protected void onDiscardChangesClicked() {
        OutboundScannedSerialsSubject.deleteUserScannedItems(endUserId);
        finish();
    }

    @Override
    public void onError(APIException apiException, String tag) {

    }

    /**
     * Fixed label reported as this screen's analytics name.
     */
    @Override
    protected String getAnalyticsScreenLabel() {
        return "new shipment scanner screen";
    }

}
