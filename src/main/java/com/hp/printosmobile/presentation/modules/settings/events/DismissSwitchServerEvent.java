package com.hp.printosmobile.presentation.modules.settings.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when the switch-server pop-up is dismissed. Payload-free; subscribers react to its type.
 */
public class DismissSwitchServerEvent extends HPEvent {
}
