/*
 * Event that carries an outbound order item after its quantity changes; OutboundEditQuantityDialog
 * posts it on confirm, and subscribers read the item through getOrderItem.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan;

import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOutboundItem;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class OrderItemUpdatedEvent extends HPEvent {
    private final TTOutboundItem orderItem;


    public OrderItemUpdatedEvent( TTOutboundItem orderItem) {
        this.orderItem = orderItem;
    }

    public TTOutboundItem getOrderItem() {
        return orderItem;
    }
}
