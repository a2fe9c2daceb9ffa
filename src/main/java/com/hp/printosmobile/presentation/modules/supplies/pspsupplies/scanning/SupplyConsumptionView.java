/*
 * Serial-scanner view callbacks plus the success and failure signals that
 * SupplyConsumptionPresenter sends after posting a consumption.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.identifyserial.SerialScannerView;

public interface SupplyConsumptionView extends SerialScannerView {
    void onInventoryUpdated();

    void onInventoryUpdatedFail();
}
