/*
 * Event carrying the SingleSerialViewModel that was long-clicked; the constructor stores it in a
 * final field and the getter returns that same reference to the event's handler.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList.events;

import com.hp.printosmobile.presentation.modules.supplies.components.ShipmentPartSerialsViewModel.SingleSerialViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class SingleSerialViewLongCLickEvent extends HPEvent {

    private final SingleSerialViewModel singleSerialViewModel;

    public SingleSerialViewLongCLickEvent(SingleSerialViewModel singleSerialViewModel) {
        this.singleSerialViewModel = singleSerialViewModel;
    }

    public SingleSerialViewModel getSingleSerialViewModel() {
        return singleSerialViewModel;
    }


}
