package com.hp.printosmobile.presentation.modules.indigopqquiz.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * The print-quality quiz dialog was closed.
 */
public class OnIndigoPQQuizDialogDismissEvent extends HPEvent {
}
