/*
 * Event that pairs an end-user id, fixed at construction, with a list of deleted shipment parts
 * that callers fill through addPart before handing the event on.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.itemsList.events;

import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.util.ArrayList;
import java.util.List;

public class ShipmentPartDeletedEvent extends HPEvent {

    private final String endUserId;
    private List<ShipmentPartSerialsViewModel> shipmentPartList;

    public ShipmentPartDeletedEvent(String itemId) {
        endUserId = itemId;
    }

    public void addPart(ShipmentPartSerialsViewModel part) {
        getShipmentPartList().add(part);
    }

    public List<ShipmentPartSerialsViewModel> getShipmentPartList() {
        // The list is created on first access, so this never returns null and always returns the
        // same mutable list that addPart appends to.
        if (shipmentPartList == null) {
            shipmentPartList = new ArrayList<>();
        }
        return shipmentPartList;
    }

    public String getEndUserId() {
        return endUserId;
    }
}
