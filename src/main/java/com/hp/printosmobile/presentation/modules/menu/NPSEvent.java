/*
 * A data-free HPEvent, so every instance means the same thing to receivers.
 */
package com.hp.printosmobile.presentation.modules.menu;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class NPSEvent extends HPEvent {
}
