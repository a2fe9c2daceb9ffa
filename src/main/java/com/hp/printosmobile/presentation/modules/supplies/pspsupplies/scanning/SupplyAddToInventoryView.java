/*
 * Serial-scanner view callbacks plus onSuccess, which the presenter calls once the server accepts
 * the items.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.identifyserial.SerialScannerView;

public interface SupplyAddToInventoryView extends SerialScannerView {
    void onSuccess();
}
