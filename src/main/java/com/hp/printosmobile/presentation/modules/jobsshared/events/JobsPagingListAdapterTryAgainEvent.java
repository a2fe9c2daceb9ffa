/*
 * An empty HPEvent subclass with no fields, so only its type matters to receivers.
 */
package com.hp.printosmobile.presentation.modules.jobsshared.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class JobsPagingListAdapterTryAgainEvent extends HPEvent {
}
