/*
 * Carries a row's adapter position and its persona type; UserPersonaPositionsDialog.onStateChanged
 * uses the type to update the view model and the position to redraw that row.
 */
package com.hp.printosmobile.presentation.modules.profile_persona.events;

import com.hp.printosmobile.presentation.modules.profile_persona.ProfilePersonaViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

@SuppressWarnings("ALL")
public class PersonaPositionCheckChangedEvent extends HPEvent {

    private ProfilePersonaViewModel.LocalizedPersonaType personaType;
    private int position;

    public PersonaPositionCheckChangedEvent(int position, ProfilePersonaViewModel.LocalizedPersonaType personaType) {
        this.position = position;
        this.personaType = personaType;
    }

    public int getPosition() {
        return position;
    }

    public ProfilePersonaViewModel.LocalizedPersonaType getPersonaType() {
        return personaType;
    }
}
