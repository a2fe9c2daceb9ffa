/*
 * An HPEvent that carries one WizardViewModel, given at construction and read back through
 * getWizardViewModel; the event adds no other state or behavior.
 */
package com.hp.printosmobile.presentation.modules.settings.wizard.events;

import com.hp.printosmobile.presentation.modules.settings.wizard.WizardViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class WizardSetpsCompletedEvent extends HPEvent {

    private WizardViewModel wizardViewModel;

    public WizardSetpsCompletedEvent(WizardViewModel wizardViewModel) {
        this.wizardViewModel = wizardViewModel;
    }

    public WizardViewModel getWizardViewModel() {
        return wizardViewModel;
    }
}
