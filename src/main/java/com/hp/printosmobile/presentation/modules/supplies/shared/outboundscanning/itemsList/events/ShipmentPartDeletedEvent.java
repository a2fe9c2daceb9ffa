/*
 * Event that gathers the ShipmentPartSerialsViewModel parts deleted for one end user, whose id is
 * fixed at construction. Parts are added one at a time through addPart, which goes through the
 * lazy list getter.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList.events;

import com.hp.printosmobile.presentation.modules.supplies.components.ShipmentPartSerialsViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.util.ArrayList;
import java.util.List;

public class ShipmentPartDeletedEvent extends HPEvent {


    private List<ShipmentPartSerialsViewModel> shipmentPartList;
    private final String endUserId;


    public ShipmentPartDeletedEvent(String endUserId) {
        this.endUserId = endUserId;
    }

    public void addPart(ShipmentPartSerialsViewModel part) {
        getShipmentPartList().add(part);
    }

    /**
     * Creates the list on first call, so a handler gets an empty list rather than null when no
     * part was added, and addPart never meets a null field.
     */
    public List<ShipmentPartSerialsViewModel> getShipmentPartList() {
        if (shipmentPartList == null) {
            shipmentPartList = new ArrayList<>();
        }

        return shipmentPartList;
    }

    public String getEndUserId() {
        return endUserId;
    }


}
