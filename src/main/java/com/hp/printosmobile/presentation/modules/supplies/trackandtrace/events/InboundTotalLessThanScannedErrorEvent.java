/*
 * Holds no data; being posted is its entire meaning to subscribers.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class InboundTotalLessThanScannedErrorEvent extends HPEvent {
}
