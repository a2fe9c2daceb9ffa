/*
 * Marker event with no data; receivers act on its type alone.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class ReturnToLearnHomeEvent extends HPEvent {
}
