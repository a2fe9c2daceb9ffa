/*
 * Callbacks through which the pack-and-scan presenter reports loading, layer visibility and
 * request outcomes. The loading and layer methods default to no-ops, so implementers may ignore
 * them; the six outcome callbacks must be implemented.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan;

import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

public interface OutboundPackAndScanView {
    default void showLoading() {
        /* do nothing by default */
    }

    default void hideLoading() {
        /* do nothing by default */
    }

    default void setDataLayer(boolean show) {
        /* do nothing by default */
    }

    default void setErrorLayer(boolean show) {
        /* do nothing by default */
    }


    /**
     * The presenter calls this after setDataLayer(false) and setErrorLayer(true).
     */
    void onShipmentDetailsFail(APIException ex);

    void onShipmentDetailsReceived(TTCustomerShipmentOrderViewModel shipmentOrderViewModel);

    void onError(APIException ex);

    void onShipmentCancelled();

    void onShipmentPacked();

    void onShipmentSetAsAllocated();
}
