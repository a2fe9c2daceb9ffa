/*
 * Data-free event that announces that the presenter now holds a carrier list.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.shipmentscarriers;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class ShipmentsCarriersRetrievedSuccessEvent extends HPEvent{
    public ShipmentsCarriersRetrievedSuccessEvent() {
        super();
    }
}
