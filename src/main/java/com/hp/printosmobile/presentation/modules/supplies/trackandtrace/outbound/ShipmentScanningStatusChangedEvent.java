/*
 * Event that carries one shipment order view model and is posted through the base class's
 * stickySelfPost.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound;

import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class ShipmentScanningStatusChangedEvent extends HPEvent {
    private final TTCustomerShipmentOrderViewModel viewModel;

    /**
     * Builds the event around the given view model and posts it in one call, so callers never hold
     * the event object.
     */
    public static void fireSticky(TTCustomerShipmentOrderViewModel viewModel) {
        new ShipmentScanningStatusChangedEvent(viewModel).stickySelfPost();
    }

    public ShipmentScanningStatusChangedEvent(TTCustomerShipmentOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public TTCustomerShipmentOrderViewModel getViewModel() {
        return viewModel;
    }
}
