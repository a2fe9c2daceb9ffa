/*
 * Callbacks the confirm presenters drive: loading, errors, and two completion signals; each has an
 * empty default except onError, which implementers must supply.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.confirm;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobilelib.core.communications.remote.APIException;

public interface OutboundConfirmView extends MVPView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void onShipmentSetAsDelivered() {
    }

    @Override
    void onError(APIException e, String tag);

    default void onShipmentDelivered(String shipmentNumber) {
    }
}
