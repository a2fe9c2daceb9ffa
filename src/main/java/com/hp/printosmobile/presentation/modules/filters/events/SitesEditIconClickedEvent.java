package com.hp.printosmobile.presentation.modules.filters.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * The user asked to edit the organization's sites.
 */
public class SitesEditIconClickedEvent extends HPEvent {
}
