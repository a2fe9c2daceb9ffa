/*
 * Field-free HPEvent subtype, so its class is all it carries.
 */
package com.hp.printosmobile.presentation.modules.settings.wizard.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class WizardFragmentAttachedEvent extends HPEvent {
}
