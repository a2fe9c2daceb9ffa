/*
 * Callbacks that PendingItemsListPresenter uses to drive the screen: progress show and hide, plus
 * success and failure for both whole-part and single-serial deletions. The presenter calls them on
 * the main thread, and only while the view is attached.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOutboundItem;
import com.hp.printosmobilelib.core.communications.remote.APIException;

public interface PendingItemsListView {

    void showScreenProgressLoading();

    void hideScreenProgressLoading();

    /**
     * The exception is always an APIException; other errors reach here wrapped as UNEXPECTED.
     */
    void onFailedToDeleteRemoteShipmentPart(APIException e, final String trackAndTraceId, String shipmentNumber, PartNumber partNumber);

    void onRemoteShipmentPartDeleted(final String trackAndTraceId, final String shipmentNumber, final PartNumber partNumber);

    /**
     * Receives the same item whose updated quantity the presenter set before sending the request.
     */
    void onShipmentSingleSerialRemoteDeleted(TTOutboundItem viewModel);

    void onFailedToDeleteShipmentSingleSerial(TTOutboundItem viewModel);

}
