/*
 * Field-free event; receiving it is the whole message to subscribers.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class InboundUpdateReceivedNumberOfShipmentPartEvent extends HPEvent {
}
