package com.hp.printosmobile.presentation.modules.personaladvisor.events;

import com.hp.printosmobile.presentation.modules.personaladvisor.AdviceViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * The user asked to go from the advisor dialog to the advice on the home screen.
 */
public class PersonalAdvisorDialogGoToEvent extends HPEvent {

    private final AdviceViewModel adviceViewModel;

    public PersonalAdvisorDialogGoToEvent(AdviceViewModel adviceViewModel) {
        this.adviceViewModel = adviceViewModel;
    }

    public AdviceViewModel getAdviceViewModel() {
        return adviceViewModel;
    }
}
