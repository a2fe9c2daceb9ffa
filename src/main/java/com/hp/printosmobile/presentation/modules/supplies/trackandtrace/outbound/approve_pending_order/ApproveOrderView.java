/*
 * Callbacks ApproveOrderPresenter uses on the approve-order screen: the loading indicator,
 * outcomes of the order status requests, the customer supplies summary, errors, and boolean
 * toggles for the data and error layers.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.approve_pending_order;

import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.InventoryDataModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

public interface ApproveOrderView {

	void hideLoading();

	void showLoading();

	/**
	 * Called after the APPROVED update for a new order, before the follow-up shipment-process
	 * request.
	 */
	void onOrderApproved();

	void onOrderDenied();

	void onError(APIException apiException);

	void setDataLayer(boolean enable);

	void setErrorLayer(boolean enable);

	void onCustomerSummaryReceived(InventoryDataModel inventoryDataModel);

	/**
	 * Called once the SHIPMENT_PROCESS status update succeeds.
	 */
	void onOrderAllocated();

	void onRequestFail(APIException exception);
}
