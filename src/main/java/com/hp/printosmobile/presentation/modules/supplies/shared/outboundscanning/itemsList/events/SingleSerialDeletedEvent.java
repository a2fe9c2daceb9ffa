/*
 * Event that gathers the SingleSerialViewModel serials deleted for one end user, whose id is fixed
 * at construction. Serials are added one at a time through addSingleSerial, which goes through the
 * lazy list getter.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList.events;

import com.hp.printosmobile.presentation.modules.supplies.components.ShipmentPartSerialsViewModel.SingleSerialViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.util.ArrayList;
import java.util.List;

public class SingleSerialDeletedEvent extends HPEvent {

    private List<SingleSerialViewModel> singleSerialList;
    private final String endUserId;

    public SingleSerialDeletedEvent(String endUserId) {
        this.endUserId = endUserId;
    }

    public void addSingleSerial(SingleSerialViewModel serial) {
        getSingleSerialList().add(serial);
    }

    /**
     * Creates the list on first call, so a handler gets an empty list rather than null when
     * nothing was added, and addSingleSerial never meets a null field.
     */
    public List<SingleSerialViewModel> getSingleSerialList() {
        if (singleSerialList == null) {
            singleSerialList = new ArrayList<>();
        }

        return singleSerialList;
    }

    public String getEndUserId() {
        return endUserId;
    }


}
