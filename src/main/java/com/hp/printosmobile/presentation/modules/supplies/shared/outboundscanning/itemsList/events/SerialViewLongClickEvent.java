/*
 * Event carrying the ShipmentPartSerialsViewModel row that was long-clicked; the constructor
 * stores it in a final field and getSerialItem returns that same reference to whoever handles the
 * event.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList.events;

import com.hp.printosmobile.presentation.modules.supplies.components.ShipmentPartSerialsViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class SerialViewLongClickEvent extends HPEvent {


    private final ShipmentPartSerialsViewModel serialItem;

    public SerialViewLongClickEvent(ShipmentPartSerialsViewModel serialItem) {
        this.serialItem = serialItem;
    }

    public ShipmentPartSerialsViewModel getSerialItem() {
        return serialItem;
    }
}
