/*
 * Concrete confirm screen that marks one pending customer shipment as delivered. The shipment view
 * model arrives as a serializable extra set by startActivity and is saved across state restores.
 * The confirm button sends the warehouse chosen in preferences, plus the form values, to
 * PendingShipmentConfirmPresenter. On success it deletes the scanned serials of every part number
 * in the shipment and opens the delivered page of the outbound screen. On failure it shows a toast
 * and a cancel button leading back to that screen.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.confirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.TTOutboundActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.WarehouseOrdersPagerAdapter;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

public class PendingShipmentConfirmActivity extends OutboundConfirmActivity {
    private static final String TAG = PendingShipmentConfirmActivity.class.getSimpleName();
    private static final String KEY_SHIPMENT_VM = TAG + "_SHIPMENT_VM";

    private TTCustomerShipmentOrderViewModel shipmentViewModel;
    private PendingShipmentConfirmPresenter presenter;
    private String requestFromId;

    public static void startActivity(Context context, TTCustomerShipmentOrderViewModel shipmentViewModel) {
        Intent intent = new Intent(context, PendingShipmentConfirmActivity.class);
        intent.putExtra(KEY_SHIPMENT_VM, shipmentViewModel);
        context.startActivity(intent);
    }

    @Override
    protected void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(KEY_SHIPMENT_VM)) {
                shipmentViewModel = (TTCustomerShipmentOrderViewModel) intent.getSerializableExtra(KEY_SHIPMENT_VM);
            }
        }
        // Runs inside onCreate, so the shipment extra must be present by this point; requestFromId
        // is read from it once here and later keys the scanned-serial deletion.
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
        // Android calls this after onCreate and onStart, so it replaces the model read from the
        // intent but does not change requestFromId or the toolbar title already built.
        if (savedInstanceState.containsKey(KEY_SHIPMENT_VM)) {
            shipmentViewModel = (TTCustomerShipmentOrderViewModel) savedInstanceState.getSerializable(KEY_SHIPMENT_VM);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // super.onStop clears the carrier presenter; the confirm presenter is detached here so
        // that no callback reaches this screen while it is stopped.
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
        TTCustomerShipmentOrderViewModel model = getCurrentModel();
        return getString(R.string.outbound_title_shipment, model.getShipmentNumber());
    }

    @Override
    protected CharSequence getConfirmButtonText() {
        return getString(R.string.outbound_set_as_delivered);
    }

    /**
     * The presenter is created once, but attachView runs on every call, so the first use after
     * onStop reattaches this screen.
     */
    protected PendingShipmentConfirmPresenter getPresenter() {
        if (presenter == null)
            presenter = new PendingShipmentConfirmPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void onConfirmButtonClicked() {
        PrintOSPreferences printOSPreferences = PrintOSPreferences.getInstance();
        String warehouseEuid = printOSPreferences.getSelectedWarehouseEuid();
        // The ETA is null when no date was picked, and the carrier and text fields fall back to
        // empty strings.
        getPresenter().setAsDelivered(warehouseEuid,
                getCurrentModel(),
                getPONumber(),
                getTrackingNumber(),
                getTrackingCarrier(),
                getETADate());
    }

    @Override
    public void onError(APIException apiException, String tag) {
        super.onError(apiException, tag);
        logShipmentFailedToConfirm();
        // The cancel button appears only after a failure, and its click listener is set at that
        // point.
        showCancel();
        String msg = HPLocaleUtils.getSimpleErrorMsg(this, apiException, true);
        HPUIUtils.displayToast(this, msg);
    }

    private void showCancel() {
        HPUIUtils.setVisibility(true, cancelButton);
        cancelButton.setOnClickListener(v -> moveToOutboundActivity());
    }

    @Override
    public void onShipmentSetAsDelivered() {
        logShipmentConfirmSuccess();
        //delete all packed serials of the delivered shipment
        List<PartNumber> orderPartNumbersList = shipmentViewModel.getOrderPartNumbersList();
        // Each part number gets its own scanning manager, keyed by request id, shipment number and
        // part name, so only the serials of this shipment are removed.
        for (PartNumber partNumber : orderPartNumbersList) {
            SerialsScanningManager.from(requestFromId, shipmentViewModel.getShipmentNumber(), partNumber.getName()).deletePartScannedItems(partNumber);
        }
        TTOutboundActivity.StartActivityToPage(this, WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.DELIVERED);
    }

    private void logShipmentConfirmSuccess(){
        Analytics.sendEvent("shipment delivered");
    }

    private void logShipmentFailedToConfirm(){
        Analytics.sendEvent("outbound confirm shipment failure");
    }

    private void moveToOutboundActivity() {
        Intent intent = TTOutboundActivity.getStartIntent(this);
        // With CLEAR_TOP, an outbound screen already in the back stack is brought forward, and the
        // screens above it, this one included, are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
