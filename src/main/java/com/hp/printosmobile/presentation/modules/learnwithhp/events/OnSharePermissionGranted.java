/*
 * Payload-free event; subscribers react to its type alone.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class OnSharePermissionGranted extends HPEvent {
}
