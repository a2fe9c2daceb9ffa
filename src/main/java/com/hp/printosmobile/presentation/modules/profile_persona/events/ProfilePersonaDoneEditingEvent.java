/*
 * Holds no data; subscribers react only to the event's type arriving on the bus.
 */
package com.hp.printosmobile.presentation.modules.profile_persona.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

@SuppressWarnings("ALL")
public class ProfilePersonaDoneEditingEvent extends HPEvent {

    public ProfilePersonaDoneEditingEvent() {
    }
}
