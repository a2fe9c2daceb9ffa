/*
 * Signal-only event with no fields or accessors to read.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class InboundShipmentPartsUpdateEvent extends HPEvent {
}
