package com.hp.printosmobile.presentation.modules.supplies.shared_components.shipmentscarriers;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Event which is posted when shipments carriers retrieved successfully
 */
public class ShipmentsCarriersRetrievedSuccessEvent extends HPEvent {
}
