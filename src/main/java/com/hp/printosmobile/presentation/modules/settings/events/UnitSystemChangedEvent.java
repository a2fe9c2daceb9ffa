package com.hp.printosmobile.presentation.modules.settings.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted once the user's unit system has changed, so that screens reload their values in it. Payload-free; subscribers react to its type.
 */
public class UnitSystemChangedEvent extends HPEvent {
}
