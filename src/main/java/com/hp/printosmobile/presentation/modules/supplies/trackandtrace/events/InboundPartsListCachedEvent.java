/*
 * Data-free event; subscribers react to its arrival alone and read nothing from it.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class InboundPartsListCachedEvent extends HPEvent {
}
