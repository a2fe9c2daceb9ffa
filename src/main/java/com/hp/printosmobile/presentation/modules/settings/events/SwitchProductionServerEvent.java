package com.hp.printosmobile.presentation.modules.settings.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when the user switches the production server. Payload-free; subscribers react to its type.
 */
public class SwitchProductionServerEvent extends HPEvent {
}
