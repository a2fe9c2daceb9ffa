package com.hp.printosmobile.presentation.modules.indigopqquiz.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * The user asked to start the Indigo print-quality quiz.
 */
public class StartIndigoPQQuizEvent extends HPEvent {
}
