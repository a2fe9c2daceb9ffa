/*
 * Callbacks a confirm presenter sends to its screen; all but onError have empty defaults, so a
 * screen overrides only the results it handles.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.confirm;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobilelib.core.communications.remote.APIException;

public interface OutboundConfirmView extends MVPView {
    default void onShipmentSetAsDelivered(){}
    default void showLoading(){};
    default void hideLoading(){};
    default void onShipmentDelivered(String shipmentId){}

    @Override
    void onError(APIException apiException, String tag);
}
