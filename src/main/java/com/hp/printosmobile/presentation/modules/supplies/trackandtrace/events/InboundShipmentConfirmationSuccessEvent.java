/*
 * Carries nothing; its delivery alone is the message to subscribers.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class InboundShipmentConfirmationSuccessEvent extends HPEvent {
}
