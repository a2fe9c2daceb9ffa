/*
 * Callbacks the presenter uses to drive the pending-shipment screen. Only the order-list callback
 * must be implemented; the loading and state hooks default to doing nothing.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pending_shipment;

import com.hp.printosmobile.presentation.MVPView;

import java.util.List;

public interface OutboundPendingShipmentView extends MVPView {

   /**
    * The presenter sends only non-empty lists here; empty results go to onNoDataAvailable instead.
    */
   void onPendingOrdersReceived(List<OutboundOrderViewModel> pendingOrderList);

   default void startLoading(){
   }

   default void stopLoading(){
   }

   default void onDataAvailable() {
   }

   default void onNoDataAvailable() {
   }

}
