/*
 * Carries the tapped order's view model to bus subscribers; the fragment reads it to choose
 * between the HP-managed dialog and pack-and-scan.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pending_shipment;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class PendingOrderClickedEvent extends HPEvent {

    private final OutboundOrderViewModel viewModel;

    public PendingOrderClickedEvent(OutboundOrderViewModel orderViewModel) {
        viewModel = orderViewModel;
    }

    public OutboundOrderViewModel getViewModel() {
        return viewModel;
    }
}
