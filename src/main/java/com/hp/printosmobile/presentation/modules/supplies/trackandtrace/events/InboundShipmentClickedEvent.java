/*
 * Event carrying the number of the tapped shipment. InboundShipmentsAdapter posts it, and
 * InboundShipmentsActivity subscribes to open that shipment's parts screen.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class InboundShipmentClickedEvent extends HPEvent {
    private String shipmentNumber;

    public InboundShipmentClickedEvent(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }
}
