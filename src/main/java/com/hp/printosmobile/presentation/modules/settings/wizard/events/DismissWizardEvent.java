/*
 * Empty HPEvent subtype with no fields, so its class is all it carries.
 */
package com.hp.printosmobile.presentation.modules.settings.wizard.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class DismissWizardEvent extends HPEvent {
}
