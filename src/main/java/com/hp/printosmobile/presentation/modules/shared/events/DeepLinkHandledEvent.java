package com.hp.printosmobile.presentation.modules.shared.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * A screen finished handling the deep link it was opened for.
 */
public class DeepLinkHandledEvent extends HPEvent {
}
