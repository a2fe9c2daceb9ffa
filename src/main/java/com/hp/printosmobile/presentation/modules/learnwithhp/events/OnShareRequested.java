/*
 * Event without fields; only its type carries meaning for receivers.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class OnShareRequested extends HPEvent {
}
