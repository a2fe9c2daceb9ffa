/*
 * Event with no fields of its own; its type alone is the message.
 */
package com.hp.printosmobile.presentation.modules.jobs.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class JobsPagingListAdapterTryAgainEvent extends HPEvent {
}
