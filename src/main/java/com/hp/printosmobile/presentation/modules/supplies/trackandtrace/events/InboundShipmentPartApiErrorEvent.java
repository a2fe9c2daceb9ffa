/*
 * Event that turns any failure from a shipment part request into an APIException for subscribers.
 * Throwables of any other type are replaced by a default of kind UNEXPECTED.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events;

import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class InboundShipmentPartApiErrorEvent extends HPEvent {

    /**
     * This default is kept whenever the argument is not an APIException, and also for null, since
     * instanceof is false for null.
     */
    private APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);

    public InboundShipmentPartApiErrorEvent(Throwable e) {
        if (e instanceof APIException) {
            apiException = (APIException) e;
        }
    }

    public APIException getApiException() {
        return apiException;
    }
}
