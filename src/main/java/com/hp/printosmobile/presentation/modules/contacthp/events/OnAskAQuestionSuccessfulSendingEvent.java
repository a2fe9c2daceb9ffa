package com.hp.printosmobile.presentation.modules.contacthp.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Event to signalize successful question sending
 */
public class OnAskAQuestionSuccessfulSendingEvent extends HPEvent {

}
