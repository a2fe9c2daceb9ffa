package com.hp.printosmobile.presentation.modules.supportcases.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when the user asks for the historical (older closed) cases.
 */
public class HistoricalCasesNavEvent extends HPEvent {
}
