/*
 * Screen for confirming a new outbound shipment for one end user and warehouse. The values passed
 * to startActivity travel as intent extras, are read in readIntent and are kept across recreation
 * through the saved-state bundle. The confirm button passes the order number, tracking number,
 * carrier and ETA to a presenter that is created on first use. On success it shows the pallet, box
 * and unit counts from the scanned-serials store in a dialog. When that dialog is dismissed, the
 * user's scanned items are cleared and the app returns to the outbound screen. On failure it shows
 * a toast and reveals a cancel button.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.confirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.components.ConfirmationSuccessDialog;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.OutboundScannedSerialsSubject;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.ShipmentConfirmationDismissedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.TTOutboundActivity;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewShipmentConfirmActivity extends OutboundConfirmActivity {
    private static final String TAG = NewShipmentConfirmActivity.class.getSimpleName();

    /**
     * Keys carry the class name as a prefix; the same keys are used for intent extras and for the
     * saved-state bundle.
     */
    private static final String KEY_END_USER_ID = TAG + "_END_USER_ID";
    private static final String KEY_END_USER_NAME = TAG + "_END_USER_NAME";
    private static final String KEY_WAREHOUSE_ID = TAG + "_WAREHOUSE_ID";
    private static final String HAS_PALLET_SUPPORT = TAG + "_HAS_PALLET_SUPPORT";

    private String endUserId;
    private String endUserName;
    private String warehouseID;
    private boolean hasPalletSupport;

    public static void startActivity(Context context, String endUserId, String warehouseId, String endUserName, boolean hasPalletSupport) {
        Intent startIntent = new Intent(context, NewShipmentConfirmActivity.class);
        startIntent.putExtra(KEY_END_USER_ID, endUserId);
        startIntent.putExtra(KEY_END_USER_NAME, endUserName);
        startIntent.putExtra(KEY_WAREHOUSE_ID, warehouseId);
        startIntent.putExtra(HAS_PALLET_SUPPORT, hasPalletSupport);
        context.startActivity(startIntent);
    }

    /**
     * Each field is set only when its extra is present; otherwise it keeps null or false.
     */
    @Override
    protected void readIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(KEY_END_USER_ID)) {
            endUserId = intent.getStringExtra(KEY_END_USER_ID);
        }
        if (intent != null && intent.hasExtra(KEY_WAREHOUSE_ID)) {
            warehouseID = intent.getStringExtra(KEY_WAREHOUSE_ID);
        }

        if (intent != null && intent.hasExtra(KEY_END_USER_NAME)) {
            endUserName = intent.getStringExtra(KEY_END_USER_NAME);
        }

        if (intent != null && intent.hasExtra(HAS_PALLET_SUPPORT)) {
            hasPalletSupport = intent.getBooleanExtra(HAS_PALLET_SUPPORT, false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_END_USER_ID, endUserId);
        outState.putString(KEY_END_USER_NAME, endUserName);
        outState.putString(KEY_WAREHOUSE_ID, warehouseID);
        outState.putBoolean(HAS_PALLET_SUPPORT, hasPalletSupport);
    }

    /**
     * Runs after creation, so saved values replace those read from the intent.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey(KEY_END_USER_ID)) {
            endUserId = savedInstanceState.getString(KEY_END_USER_ID);
        }

        if (savedInstanceState.containsKey(KEY_WAREHOUSE_ID)) {
            warehouseID = savedInstanceState.getString(KEY_WAREHOUSE_ID);
        }

        if (savedInstanceState.containsKey(KEY_END_USER_NAME)) {
            endUserName = savedInstanceState.getString(KEY_END_USER_NAME);
        }

        if (savedInstanceState.containsKey(HAS_PALLET_SUPPORT)) {
            hasPalletSupport = savedInstanceState.getBoolean(HAS_PALLET_SUPPORT, false);
        }
    }

    @Override
    protected CharSequence getToolbarTitle() {
        return getString(R.string.outbound_confirm_shipment);
    }

    /**
     * Sends the warehouse id along, but the presenter builds the order items from the user-only
     * scanned map.
     */
    @Override
    protected void onConfirmButtonClicked() {
        getPresenter().confirmNewShipment(endUserId, warehouseID, getPONumber(), getTrackingNumber(), getTrackingCarrier(), getETADate());
    }

    private NewShipmentConfirmPresenter presenter;

    /**
     * attachView runs on every call, so a presenter that onStop detached is attached again on the
     * next use.
     */
    private NewShipmentConfirmPresenter getPresenter() {
        if (presenter == null) {
            presenter = new NewShipmentConfirmPresenter();
        }
        presenter.attachView(this);
        return presenter;
    }

    /**
     * After detaching, confirmNewShipment returns without sending anything until getPresenter
     * attaches the view again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        getPresenter().detachView();
    }

    /**
     * Records the failure and offers a cancel button as an exit, in addition to the base error
     * handling.
     */
    @Override
    public void onError(APIException exception, String apiRequest) {
        super.onError(exception, apiRequest);
        logShipmentFailedToConfirm();
        showCancel();
        HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, exception, true));
    }

    private void logShipmentConfirmSuccess() {
        Analytics.sendEvent("outbound confirm shipment success");
    }

    private void logShipmentFailedToConfirm() {
        Analytics.sendEvent("outbound confirm shipment failure");
    }

    /**
     * Counts are read here, before the store is cleared on dismissal, so the dialog shows the
     * items just shipped.
     */
    @Override
    public void onShipmentDelivered(String orderId) {
        logShipmentConfirmSuccess();
        int palletsCount = getPalletsCount(endUserId);
        int boxesCount = getBoxesCount(endUserId);
        int unitsCount = getUnitsCount(endUserId);

        openDialog(ConfirmationSuccessDialog.getOutboundInstance(endUserName, palletsCount, boxesCount, unitsCount), ConfirmationSuccessDialog.TAG);
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after state has been saved; such a
     * dialog may not come back on restore.
     */
    private void openDialog(DialogFragment dialog, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(dialog, tag)
                .commitAllowingStateLoss();
    }

    /**
     * Runs on the main thread in posting order. It clears the user-only scanned data without
     * notifying observers, then leaves this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onShipmentConfirmationDismissed(ShipmentConfirmationDismissedEvent event) {
        OutboundScannedSerialsSubject.deleteUserScannedItems(endUserId);
        moveToOutboundActivity();
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if the outbound activity is already in the task, the
     * activities above it, this one included, are finished.
     */
    private void moveToOutboundActivity() {
        Intent startIntent = TTOutboundActivity.getStartIntent(this);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startIntent);
    }

    /**
     * Protected so that subclasses can change how the summary is counted; each count uses the
     * pallet flag from the intent.
     */
    protected int getPalletsCount(String userId) {
        return OutboundScannedSerialsSubject.getPalletsCount(userId, hasPalletSupport);
    }

    protected int getBoxesCount(String userId) {
        return OutboundScannedSerialsSubject.getBoxesCount(userId, hasPalletSupport);
    }

    protected int getUnitsCount(String userId) {
        return OutboundScannedSerialsSubject.getUnitsCount(userId, hasPalletSupport);
    }

    /**
     * Cancelling returns to the outbound screen but keeps the scanned items, unlike dismissing the
     * success dialog.
     */
    private void showCancel() {
        HPUIUtils.setVisibility(true, cancelButton);
        cancelButton.setOnClickListener(view -> moveToOutboundActivity());
    }
}
