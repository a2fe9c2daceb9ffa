/*
 * Callbacks that PendingItemsListPresenter uses to show and hide progress and to report whether a
 * shipment serial was deleted on the server.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.itemsList;

import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOutboundItem;
import com.hp.printosmobilelib.core.communications.remote.APIException;

public interface PendingItemsListView {

    void showScreenProgressLoading();

    void hideScreenProgressLoading();

    void onShipmentSerialRemoteDeleted(TTOutboundItem ttOutboundItem, String serialNumber);

    void onFailedToDeleteShipmentSerial(TTOutboundItem item, APIException e);
}
