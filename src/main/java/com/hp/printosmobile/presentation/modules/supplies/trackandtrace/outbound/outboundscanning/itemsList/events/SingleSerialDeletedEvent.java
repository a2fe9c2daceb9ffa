/*
 * Event that pairs an end-user id, fixed at construction, with a list of deleted single serials
 * that callers fill through addSingleSerial before handing the event on.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.itemsList.events;

import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.util.ArrayList;
import java.util.List;

public class SingleSerialDeletedEvent extends HPEvent {

    private final String endUserId;
    private List<ShipmentPartSerialsViewModel.SingleSerialViewModel> singleSerialList;

    /**
     * The constructor argument itemId is what getEndUserId later returns.
     */
    public SingleSerialDeletedEvent(String itemId) {
        endUserId = itemId;
    }

    public void addSingleSerial(ShipmentPartSerialsViewModel.SingleSerialViewModel singleSerial) {
        getSingleSerialList().add(singleSerial);
    }

    public List<ShipmentPartSerialsViewModel.SingleSerialViewModel> getSingleSerialList() {
        // Created lazily on first access, so this getter never returns null and addSingleSerial
        // always appends to the same list that it returns.
        if (singleSerialList == null) {
            singleSerialList = new ArrayList<>();
        }
        return singleSerialList;
    }

    public String getEndUserId() {
        return endUserId;
    }
}
