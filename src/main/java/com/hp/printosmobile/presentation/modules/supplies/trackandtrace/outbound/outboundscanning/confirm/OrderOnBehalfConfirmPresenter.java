/*
 * Turns the scanned serials into a warehouse order and then moves the order's shipment through
 * status updates until it counts as delivered. confirmNewShipment groups scanned units by part
 * name and posts the order. When the response has status SHIPMENT_PROCESS,
 * updateProcessOrderShipments picks a starting shipment. A PENDING_EXTERNAL_SOURCE shipment needs
 * one update. A CREATED shipment is set to PACKAGED, and the PACKAGED shipment in the reply is
 * then set to DELIVERY. A PACKAGED shipment goes straight to DELIVERY. Every update writes the PO,
 * tracking, carrier, ETA and item details onto the shipment, and the chain ends in the view's
 * onShipmentDelivered or in onError.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.confirm;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderOnBehalfConfirmPresenter extends OutboundConfirmPresenter {

	private static final String ETA_DATE_FORMAT_API = "yyyy-MM-dd";

	public static final String TAG = "OrderOnBehalfConfirmPresenter";

	public OrderOnBehalfConfirmPresenter () {
	}

	/**
	 * Returns without a request when no view is attached, so a detached screen starts no network
	 * call.
	 */
	public void confirmNewShipment(String customerId, String warehouseId, String PONumber, String trackingNumber,String carrierTrackingNumber,Date ETADate) {
		if (!isViewAttached()){
			return ;
		}
		OutboundCustomerOrderDataModel orderRequest = new OutboundCustomerOrderDataModel();
		orderRequest.setRequestTo(warehouseId);
		orderRequest.setRequestFrom(customerId);
		orderRequest.setOrderItems(getOrderItems(customerId));
		createOrder(warehouseId,orderRequest,PONumber,trackingNumber,carrierTrackingNumber,ETADate);
	}

	/**
	 * Grouping works by first appearance. For scanned models A with 3 units, B with 2 and A with
	 * 1, the result is A=4 and B=2, in that order. An empty scan list gives an empty list.
	 */
	private List<OutboundCustomerOrderDataModel.OrderItem> getOrderItems(String customerId) {
		//sum the scanned qty per part number name
		List<OutboundCustomerOrderDataModel.OrderItem> orderItems = new ArrayList<>();
		String partName;
		int  quantity;
		for (ShipmentPartSerialsViewModel shipmentPartSerialsViewModel : SerialsScanningManager.from(customerId).getShipmentPartSerialsViewModelsList()){
			partName = shipmentPartSerialsViewModel.getPartNumber();
			quantity = shipmentPartSerialsViewModel.getNumberOfScannedUnits();
			int index = getOrderItemIndex(orderItems,partName);
			if (index == -1){
				OutboundCustomerOrderDataModel.OrderItem orderItem = new OutboundCustomerOrderDataModel.OrderItem();
				orderItem.setQuantityApproved(quantity);
				PartNumber partNumber = new PartNumber();
				partNumber.setName(partName);
				orderItem.setPartNumber(partNumber);
				orderItems.add(orderItem);
			}else {
				OutboundCustomerOrderDataModel.OrderItem orderItem = orderItems.get(index);
				orderItem.setQuantityApproved(orderItem.getQuantityApproved() + quantity);
			}
		}
		return orderItems;
	}

	/**
	 * Linear search by part name that skips items with no PartNumber and returns -1 when nothing
	 * matches.
	 */
	private int getOrderItemIndex (List<OutboundCustomerOrderDataModel.OrderItem> orderItems, String partName) {
		for (int i = 0; i < orderItems.size(); i++) {
			OutboundCustomerOrderDataModel.OrderItem orderItem = orderItems.get(i);
			PartNumber partNumber = orderItem.getPartNumber();
			if (partNumber != null){
				if (partNumber.getName().equals(partName)){
					return i;
				}
			}
		}

		return -1;
	}



	/**
	 * The request runs on the io scheduler and its result is handled on the main thread. A
	 * JsonProcessingException from building the body is thrown before subscribing and goes to the
	 * same error handler.
	 */
	private void createOrder(String warehouseId, OutboundCustomerOrderDataModel orderRequest, String PONumber, String trackingNumber, String carrierTrackingNumber, Date ETADate) {
		onPreRequest();

		Action1<OutboundCustomerOrderDataModel> onNext = orderResponse -> {
			// Only SHIPMENT_PROCESS leads to shipment updates. Any other status ends in the error path.
			if (OutboundCustomerOrderDataModel.OrderStatus.from(orderResponse.getOrderStatus()) == OutboundCustomerOrderDataModel.OrderStatus.SHIPMENT_PROCESS){
				updateProcessOrderShipments(warehouseId,orderResponse,PONumber,trackingNumber,carrierTrackingNumber,ETADate);
			} else {
				onError(new IllegalStateException("Unexpected order status: " + orderResponse.getOrderStatus()));
			}
		};
		Action1<Throwable> onError = OrderOnBehalfConfirmPresenter.this::onError;
		try {
			addSubscriber(
					TrackAndTraceDataManager.createOrder(warehouseId, getRequestBody(orderRequest))
							.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
							.subscribe(onNext, onError));
		}catch (JsonProcessingException e){
			onError.call(e);
		}
	}

	private Observable<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> updateShipmentStatus (String warehouseId, OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentDataEntity) throws JsonProcessingException {
		return TrackAndTraceDataManager.updateShipmentStatus(warehouseId,getRequestBody(shipmentDataEntity));
	}


	/**
	 * PENDING_EXTERNAL_SOURCE is checked first and wins over CREATED or PACKAGED shipments in the
	 * same response. CREATED wins over PACKAGED.
	 */
	protected void updateProcessOrderShipments(String warehouseId,OutboundCustomerOrderDataModel orderResponse, String PONumber, String trackingNumber, String carrierTrackingNumber, Date ETADate){
		if (orderResponse.getShipmentDataEntities() == null){
			onError(new Exception("order response with SHIPMENT_PROCESS has no shipments"));
			return;
		}

		OutboundCustomerOrderDataModel.ShipmentDataEntity pendingShipment = getSingleShipmentDataEntity(OutboundCustomerOrderDataModel.ShipmentStatus.PENDING_EXTERNAL_SOURCE, orderResponse.getShipmentDataEntities());
		if (pendingShipment != null){
			updateShipment(OutboundCustomerOrderDataModel.ShipmentStatus.PENDING_EXTERNAL_SOURCE,warehouseId,orderResponse.getOrderItems(),pendingShipment,PONumber,trackingNumber,carrierTrackingNumber,ETADate);
		}else {
			OutboundCustomerOrderDataModel.ShipmentDataEntity createdShipment = getSingleShipmentDataEntity(OutboundCustomerOrderDataModel.ShipmentStatus.CREATED, orderResponse.getShipmentDataEntities());
			OutboundCustomerOrderDataModel.ShipmentDataEntity packagedShipment = getSingleShipmentDataEntity(OutboundCustomerOrderDataModel.ShipmentStatus.PACKAGED, orderResponse.getShipmentDataEntities());

			if (createdShipment != null){
				updateShipment(OutboundCustomerOrderDataModel.ShipmentStatus.PACKAGED,warehouseId,orderResponse.getOrderItems(),createdShipment,PONumber,trackingNumber,carrierTrackingNumber,ETADate);
			}else if (packagedShipment != null){
				updateShipment(OutboundCustomerOrderDataModel.ShipmentStatus.DELIVERY,warehouseId,orderResponse.getOrderItems(),packagedShipment,PONumber,trackingNumber,carrierTrackingNumber,ETADate);
			}else {
				onError(new Exception("cant find CREATED or PACKAGED  shipment with order status SHIPMENT_PROCESS ."));
			}
		}
	}

	/**
	 * Sends one status update and, on success, either chains the next step or finishes. The
	 * PACKAGED step recurses with DELIVERY using the PACKAGED shipment from the reply, not the
	 * entity sent. Each step calls onPostResponse and the nested call calls onPreRequest again, so
	 * each request pairs its start and end.
	 */
	private void updateShipment (OutboundCustomerOrderDataModel.ShipmentStatus shipmentStatus,String warehouseId, List<OutboundCustomerOrderDataModel.OrderItem> orderItems, OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentDataEntity, String PONumber, String trackingNumber, String carrierTrackingNumber, Date ETADate) {
		onPreRequest();
		Action1<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> onNext = shipments -> {
			onPostResponse();
			if (shipmentStatus == OutboundCustomerOrderDataModel.ShipmentStatus.PACKAGED){
				OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentToUpdate = getSingleShipmentDataEntity(OutboundCustomerOrderDataModel.ShipmentStatus.PACKAGED, shipments);
				if (shipmentToUpdate == null){
					onError(new Exception("cant find shipment of status packaged "));
				}else {
					updateShipment(OutboundCustomerOrderDataModel.ShipmentStatus.DELIVERY, warehouseId, orderItems, shipmentToUpdate, PONumber, trackingNumber, carrierTrackingNumber, ETADate);
				}
			}else if (shipmentStatus == OutboundCustomerOrderDataModel.ShipmentStatus.DELIVERY || shipmentStatus == OutboundCustomerOrderDataModel.ShipmentStatus.PENDING_EXTERNAL_SOURCE){
				logOptionalInformation(PONumber, trackingNumber, carrierTrackingNumber, ETADate);
				// The shipment number comes from the entity this step sent, which for
				// PENDING_EXTERNAL_SOURCE is the one picked from the order response.
				onShipmentDelivered(shipmentDataEntity.getShipmentNumber());
			}else {
				onError(new Exception("unknown stage"));
			}

		};
		Action1<Throwable> onError = OrderOnBehalfConfirmPresenter.this::onError;
		try {
			// The entity is changed in place before it is serialised, so the caller's object
			// carries the new status and fields afterwards.
			shipmentDataEntity.setShipmentStatus(shipmentStatus.getKey());
			shipmentDataEntity.setAdditionalShipmentNumber(PONumber);
			shipmentDataEntity.setTrackingNumber(trackingNumber);
			shipmentDataEntity.setCarrier(carrierTrackingNumber);
			// ETA is sent as yyyy-MM-dd, the same format that logOptionalInformation uses.
			shipmentDataEntity.setETA(HPDateUtils.formatDate(ETADate, ETA_DATE_FORMAT_API));
			updateShipmentItems(shipmentDataEntity, orderItems);
			addSubscriber(
						updateShipmentStatus(warehouseId,shipmentDataEntity)
								.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
								.subscribe(onNext, onError));
		}catch (JsonProcessingException e){
			onError.call(e);
		}
	}


	/**
	 * Sends an analytics event only for each optional value the user filled in: non-empty strings
	 * or a non-null date.
	 */
	private void logOptionalInformation(String PONumber, String trackingNumber, String carrierTrackingNumber, Date ETADate) {
		if (!TextUtils.isEmpty(PONumber)) {
			Analytics.sendEvent("PO number added", PONumber);
		}
		if (!TextUtils.isEmpty(trackingNumber)){
			Analytics.sendEvent("tracking info added", trackingNumber);
		}
		if (!TextUtils.isEmpty(carrierTrackingNumber)){
			Analytics.sendEvent("tracking carrier added", carrierTrackingNumber);
		}
		if (ETADate != null){
			Analytics.sendEvent("ETA added ", HPDateUtils.formatDate(ETADate, ETA_DATE_FORMAT_API));
		}
	}


	/**
	 * Shipment items are matched to order items by part name, and items with no match are left
	 * unchanged. The shipTo id picks which scanning manager supplies the pallets.
	 */
	private void updateShipmentItems (OutboundCustomerOrderDataModel.ShipmentDataEntity itemsEntity, List<OutboundCustomerOrderDataModel.OrderItem> orderItems) {
		List<OutboundCustomerOrderDataModel.ShipmentItem> shipmentItems = itemsEntity.getShipmentItemList();
		String customerId = itemsEntity.getShipTo();
		if (shipmentItems != null){
			for (OutboundCustomerOrderDataModel.ShipmentItem item : shipmentItems){
				OutboundCustomerOrderDataModel.OrderItem mappedOrder = getMappedOrder(item,orderItems);
				if (mappedOrder == null){
					continue;
				}
				PartNumber partNumber = mappedOrder.getPartNumber();
				if (partNumber != null){
					List<PalletDataModel> palletDataModels = getPalletDataModels(customerId, partNumber);//important to filter pallets by part
					// An empty pallet list leaves the item's existing pallets as they were instead
					// of clearing them.
					if (!palletDataModels.isEmpty()) {
						item.setPallets(palletDataModels);
					}
					setShipmentItemQuantityPackaged(item, mappedOrder);
					item.setMPS(partNumber.getMPS());
					item.setItemNumber(partNumber.getName());
					item.setItemNumberName(partNumber.getName());
					item.setDescription(partNumber.getDescription());

					item.setCategory(partNumber.getCategoryEnum().getCategory());
					item.setMainSupply(partNumber.isMainSupply());
					item.setTrackAndTrace(partNumber.isTrackAndTrace());
				}
			}
		}
	}

	/**
	 * Always returns a new list, which is empty when the scanning manager has no pallets for this
	 * part.
	 */
	protected List<PalletDataModel> getPalletDataModels (String customerId, PartNumber partNumber) {
		List<PalletDataModel> palletDataModels = new ArrayList<>();
		List<PalletDataModel> dtoPallets = SerialsScanningManager.from(customerId).getDTOPallets(partNumber);
		if (!dtoPallets.isEmpty()){
			palletDataModels.addAll(dtoPallets);
		}
		return  palletDataModels;
	}

	/**
	 * Returns the first order item whose part name equals the shipment item's itemNumberName, or
	 * null when none matches or orderItems is null.
	 */
	private OutboundCustomerOrderDataModel.OrderItem getMappedOrder (OutboundCustomerOrderDataModel.ShipmentItem item, List<OutboundCustomerOrderDataModel.OrderItem> orderItems) {
		String itemNumberName = item.getItemNumberName();
		if (orderItems != null){
			for (OutboundCustomerOrderDataModel.OrderItem order : orderItems){
				PartNumber partNumber = order.getPartNumber();
				if (partNumber != null){
					if (itemNumberName.equals(partNumber.getName())){
						return order;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Returns the first shipment in list order whose parsed status equals the requested one, or
	 * null for a null list or no match.
	 */
	protected OutboundCustomerOrderDataModel.ShipmentDataEntity getSingleShipmentDataEntity (OutboundCustomerOrderDataModel.ShipmentStatus shipmentStatus, List<OutboundCustomerOrderDataModel.ShipmentDataEntity> shipments) {
		OutboundCustomerOrderDataModel.ShipmentDataEntity createdShipment = null;
		if (shipments != null){
			for (OutboundCustomerOrderDataModel.ShipmentDataEntity shipment : shipments){
				if (OutboundCustomerOrderDataModel.ShipmentStatus.from(shipment.getShipmentStatus()) == shipmentStatus){
					return shipment;
				}
			}
		}
		return createdShipment;
	}

	/**
	 * onPostResponse runs before the attach check, so the request is closed out even when the view
	 * has gone.
	 */
	protected void onShipmentDelivered (String shipmentNumber) {
		onPostResponse();
		if (isViewAttached()) {
			mView.onShipmentDelivered(shipmentNumber);
		}
	}

	/**
	 * Copies the shipment item's own required-packaging quantity and does not read the order
	 * item's quantity.
	 */
	void setShipmentItemQuantityPackaged (OutboundCustomerOrderDataModel.ShipmentItem item, OutboundCustomerOrderDataModel.OrderItem orderItem) {
		item.setQuantityPackaged(item.getQuantityRequiredPackaging());
	}
}
