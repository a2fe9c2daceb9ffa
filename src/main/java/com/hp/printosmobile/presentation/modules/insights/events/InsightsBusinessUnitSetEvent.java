package com.hp.printosmobile.presentation.modules.insights.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * The insights screen set its business unit.
 */
public class InsightsBusinessUnitSetEvent extends HPEvent {
}
