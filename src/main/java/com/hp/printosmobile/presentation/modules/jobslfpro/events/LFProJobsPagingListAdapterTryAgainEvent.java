/*
 * An empty event type extending HPEvent; it carries no data, so only its class identifies it.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class LFProJobsPagingListAdapterTryAgainEvent extends HPEvent {


    public LFProJobsPagingListAdapterTryAgainEvent() {
        super();
    }

}
