/*
 * An HPEvent that carries one TTOutboundItem, fixed at construction, to event bus subscribers when
 * a pending order part is clicked.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan;

import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOutboundItem;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class PendingOrderPartClickedEvent extends HPEvent {

    /**
     * Not checked for null, so subscribers get whatever item was passed in.
     */
    private final TTOutboundItem orderItem;

    public PendingOrderPartClickedEvent(TTOutboundItem orderItem) {
        this.orderItem = orderItem;
    }

    public TTOutboundItem getOrderItem() {
        return orderItem;
    }
}
