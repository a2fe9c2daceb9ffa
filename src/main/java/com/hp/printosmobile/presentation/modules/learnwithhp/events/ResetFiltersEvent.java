/*
 * Payload-free event, posted by the search view model on every query change.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class ResetFiltersEvent extends HPEvent {

}
