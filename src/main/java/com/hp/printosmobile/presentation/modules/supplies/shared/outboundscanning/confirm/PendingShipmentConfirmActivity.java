/*
 * Screen that confirms one pending shipment as delivered. startActivity passes in the shipment
 * view model, which readIntent reads back together with its request-from id; the model is kept
 * across instance-state saves. The confirm button sends the selected warehouse euid and the form
 * values to PendingShipmentConfirmPresenter.setAsDelivered. On success, the user's scanned items
 * for this shipment are deleted and the outbound screen opens on its DELIVERED page. On error, a
 * toast is shown along with a cancel button that returns to the outbound screen.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.confirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.OutboundScannedSerialsSubject;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.TTOutboundActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.WarehouseOrdersPagerAdapter;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;

public class PendingShipmentConfirmActivity extends OutboundConfirmActivity {
    private static final String TAG = PendingShipmentConfirmActivity.class.getSimpleName();
    /**
     * Key used for the shipment view model, both in the start intent and in the saved instance
     * state.
     */
    private static final String KEY_SHIPMENT_VM = TAG.concat("_SHIPMENT_VM");

    private PendingShipmentConfirmPresenter presenter;
    private TTCustomerShipmentOrderViewModel shipmentViewModel;
    private String requestFromId;

    public static void startActivity(Context context, TTCustomerShipmentOrderViewModel model) {
        Intent startIntent = new Intent(context, PendingShipmentConfirmActivity.class);
        startIntent.putExtra(KEY_SHIPMENT_VM, model);
        context.startActivity(startIntent);
    }

    @Override
    protected void readIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(KEY_SHIPMENT_VM)) {
            shipmentViewModel = (TTCustomerShipmentOrderViewModel) intent.getSerializableExtra(KEY_SHIPMENT_VM);
        }
        // The view model is dereferenced without a null check, so the start intent must carry
        // KEY_SHIPMENT_VM.
        requestFromId = getCurrentModel().getOrderRequestFromId();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_SHIPMENT_VM, shipmentViewModel);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey(KEY_SHIPMENT_VM)) {
            shipmentViewModel = (TTCustomerShipmentOrderViewModel) savedInstanceState.getSerializable(KEY_SHIPMENT_VM);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaching on stop clears the presenter's view and stops its subscribers; getPresenter
        // attaches this activity again the next time it is called.
        getPresenter().detachView();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    public TTCustomerShipmentOrderViewModel getCurrentModel() {
        return shipmentViewModel;
    }

    @Override
    protected CharSequence getToolbarTitle() {
        return getString(R.string.outbound_title_shipment, getCurrentModel().getShipmentNumber());
    }

    @Override
    protected CharSequence getConfirmButtonText() {
        return getString(R.string.outbound_set_as_delivered);
    }

    /**
     * Creates the presenter lazily and reattaches this activity on every call, so calls made after
     * onStop find the view attached again.
     */
    protected PendingShipmentConfirmPresenter getPresenter() {
        if (presenter == null) {
            presenter = new PendingShipmentConfirmPresenter();
        }
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void onConfirmButtonClicked() {
        String euId = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
        // The euid comes from the warehouse selected in preferences; the PO number, tracking
        // number, carrier and ETA come from the inherited getters.
        getPresenter().setAsDelivered(euId, getCurrentModel(), getPONumber(), getTrackingNumber(), getTrackingCarrier(), getETADate());
    }

    @Override
    public void onError(APIException e, String tag) {
        super.onError(e, tag);
        logShipmentFailedToConfirm();
        showCancel();
        HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, e, true));
    }

    /**
     * The cancel button becomes visible only after a failure and returns to the outbound screen.
     */
    private void showCancel() {
        HPUIUtils.setVisibility(true, cancelButton);
        cancelButton.setOnClickListener(view -> moveToOutboundActivity());
    }

    @Override
    public void onShipmentSetAsDelivered() {
        logShipmentConfirmSuccess();
        // Scanned items are stored per request-from id and shipment number, so only this
        // shipment's scans are removed.
        OutboundScannedSerialsSubject.deleteUserScannedItems(requestFromId
                , shipmentViewModel.getShipmentNumber());
        TTOutboundActivity.StartActivityToPage(this, WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.DELIVERED);
    }

    private void logShipmentConfirmSuccess() {
        Analytics.sendEvent("shipment delivered");
    }

    private void logShipmentFailedToConfirm() {
        Analytics.sendEvent("outbound confirm shipment failure");
    }

    private void moveToOutboundActivity() {
        Intent intent = TTOutboundActivity.getStartIntent(this);
        // With FLAG_ACTIVITY_CLEAR_TOP, a TTOutboundActivity already in the task is brought
        // forward and the activities above it, including this one, are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
