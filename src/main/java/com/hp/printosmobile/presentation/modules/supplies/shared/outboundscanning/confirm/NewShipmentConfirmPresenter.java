/*
 * Builds and sends the create-order request for a new outbound shipment, from the end user to the
 * warehouse. Order items come from the user's scanned parts in the shared store, merged by
 * part-number name with their quantities added together. The order is created through the data
 * manager. When it comes back in shipment-process status, it goes on to
 * updateProcessOrderShipments in the base presenter. Every shipment item's packaged quantity is
 * set to its required packaging quantity.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.confirm;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.OutboundScannedSerialsSubject;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NewShipmentConfirmPresenter extends OutboundConfirmPresenter {
    public void confirmNewShipment(String endUserId, String warehouseId, String orderNumber, String trackingNumber, String shippingCarrier, Date ETA) {
        // With no view attached, nothing is built or sent and no callback fires.
        if (!isViewAttached()) {
            return;
        }
        OutboundCustomerOrderDataModel createOrderRequest = new OutboundCustomerOrderDataModel();
        createOrderRequest.setRequestTo(warehouseId);
        createOrderRequest.setRequestFrom(endUserId);
        List<OutboundCustomerOrderDataModel.OrderItem> orderItems = getOrderItems(endUserId);
        createOrderRequest.setOrderItems(orderItems);
        createOrder(warehouseId, createOrderRequest, orderNumber, trackingNumber, shippingCarrier, ETA);
    }

    /**
     * Example: view models for "A" with 3 units and "A" with 2, then "B" with 4, give two items: A
     * with 5 and B with 4. Parts with zero units are already filtered out by the store.
     */
    private List<OutboundCustomerOrderDataModel.OrderItem> getOrderItems(String endUserId) {
        List<OutboundCustomerOrderDataModel.OrderItem> orderItems = new ArrayList<>();
        List<ShipmentPartSerialsViewModel> partSerialsViewModels = OutboundScannedSerialsSubject.getShipmentPartSerialsViewModels(endUserId);
        for (ShipmentPartSerialsViewModel partSerialsViewModel : partSerialsViewModels) {
            String partNumber = partSerialsViewModel.getPartNumber();
            int numberOfScannedUnits = partSerialsViewModel.getNumberOfScannedUnits();
            int index = getOrderItemIndex(orderItems, partNumber);
            if (index == -1) {
                OutboundCustomerOrderDataModel.OrderItem orderItem = new OutboundCustomerOrderDataModel.OrderItem();
                orderItem.setQuantityApproved(numberOfScannedUnits);
                PartNumber pn = new PartNumber();
                pn.setName(partNumber);
                orderItem.setPartNumber(pn);
                orderItems.add(orderItem);
            } else {
                OutboundCustomerOrderDataModel.OrderItem orderItem = orderItems.get(index);
                orderItem.setQuantityApproved(orderItem.getQuantityApproved() + numberOfScannedUnits);
            }
        }
        return orderItems;
    }

    /**
     * Linear search by name; items with no part number are skipped, and -1 means no match.
     */
    private int getOrderItemIndex(List<OutboundCustomerOrderDataModel.OrderItem> orderItems, String partNumber) {
        for (int index = 0; index < orderItems.size(); index++) {
            OutboundCustomerOrderDataModel.OrderItem orderItem = orderItems.get(index);
            PartNumber itemPartNumber = orderItem.getPartNumber();
            if (itemPartNumber != null && itemPartNumber.getName().equals(partNumber)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Network work runs on the io scheduler and results arrive on the main thread. Only a
     * SHIPMENT_PROCESS status continues to the shipment update; any other status ends the flow
     * here through the error path.
     */
    private void createOrder(String warehouseId, OutboundCustomerOrderDataModel createOrderRequest, String orderNumber, String trackingNumber, String shippingCarrier, Date ETA) {
        // Called before the request is built.
        onPreRequest();
        Action1<OutboundCustomerOrderDataModel> success = outboundCustomerOrderDataModel -> {
            if (OutboundCustomerOrderDataModel.OrderStatus.from(outboundCustomerOrderDataModel.getOrderStatus()) == OutboundCustomerOrderDataModel.OrderStatus.SHIPMENT_PROCESS) {
                updateProcessOrderShipments(warehouseId, outboundCustomerOrderDataModel, orderNumber, trackingNumber, shippingCarrier, ETA);
            } else {
                onError(new IllegalStateException("Unexpected order status: " + outboundCustomerOrderDataModel.getOrderStatus()));
            }
        };
        Action1<Throwable> error = this::onError;
        // A JsonProcessingException from serializing the request body is passed to the same error
        // handler at once, and no network call is made.
        try {
            addSubscriber(TrackAndTraceDataManager.createOrder(warehouseId, getRequestBody(createOrderRequest))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(success, error));
        } catch (JsonProcessingException e) {
            error.call(e);
        }
    }

    /**
     * Ignores the order item: the packaged quantity always equals the quantity that needs
     * packaging.
     */
    @Override
    protected void setShipmentItemQuantityPackaged(OutboundCustomerOrderDataModel.ShipmentItem shipmentItem, OutboundCustomerOrderDataModel.OrderItem orderItem) {
        shipmentItem.setQuantityPackaged(shipmentItem.getQuantityRequiredPackaging());
    }
}
