package com.hp.printosmobile.presentation.modules.devices.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when a state segment tab of the Latex device list is clicked; the lists close their
 * search on it.
 */
public class LatexSegmentTabClickedEvent extends HPEvent {
}
