package com.hp.printosmobile.presentation.modules.insights.events;

import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorCardView;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when the user hides the advice of a card, so the screen holding the card can remove it.
 */
public class PersonalAdvisorCardViewRemoveEvent extends HPEvent {

    private final PersonalAdvisorCardView view;

    public PersonalAdvisorCardViewRemoveEvent(PersonalAdvisorCardView view) {
        this.view = view;
    }

    public PersonalAdvisorCardView getView() {
        return view;
    }
}
