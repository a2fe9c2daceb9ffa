/*
 * Serial scanner view plus a success callback for cycle count updates, flagged when started from
 * scanning.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.identifyserial.SerialScannerView;

public interface SupplyCycleCountView extends SerialScannerView {
    void onItemUpdated(boolean isFromScanning);
}
