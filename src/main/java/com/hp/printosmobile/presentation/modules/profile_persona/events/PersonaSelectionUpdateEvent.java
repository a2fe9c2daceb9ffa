/*
 * Carries the persona types that UserPersonaPositionsDialog collects on Done. The getter returns
 * the very list given to the constructor, with no copy, so later changes to that list show through
 * the event.
 */
package com.hp.printosmobile.presentation.modules.profile_persona.events;

import com.hp.printosmobile.presentation.modules.profile_persona.ProfilePersonaViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class PersonaSelectionUpdateEvent extends HPEvent {

    private List<ProfilePersonaViewModel.LocalizedPersonaType> selectionMap;

    public PersonaSelectionUpdateEvent(ArrayList<ProfilePersonaViewModel.LocalizedPersonaType> selectionMap) {
        this.selectionMap = selectionMap;
    }

    public List<ProfilePersonaViewModel.LocalizedPersonaType> getSelectionMap() {
        return selectionMap;
    }
}
