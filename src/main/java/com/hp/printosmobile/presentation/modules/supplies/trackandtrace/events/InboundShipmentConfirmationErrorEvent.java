/*
 * Event carrying the APIException from a failed shipment confirmation. The exception is stored
 * exactly as passed, null included, and is returned by getApiException.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events;

import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class InboundShipmentConfirmationErrorEvent extends HPEvent {
    private APIException e;

    public InboundShipmentConfirmationErrorEvent(APIException e) {
        this.e = e;
    }

    public APIException getApiException() {
        return e;
    }
}
