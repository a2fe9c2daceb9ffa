/*
 * View callback that receives the list of inbound shipment models once they are loaded.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound;

import com.hp.printosmobile.presentation.MVPView;

import java.util.List;

public interface InboundShipmentsView extends MVPView {

    void onInboundShipmentsDataRetrieved(List<InboundShipmentsViewModel> models);
}
