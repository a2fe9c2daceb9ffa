/*
 * Drives the server update of an outbound shipment through its statuses and reports progress to an
 * attached OutboundConfirmView. updateProcessOrderShipments picks which shipment to advance, and
 * updateShipment writes the new status, the PO number, tracking number, carrier, ETA, pallets and
 * part details into that shipment entity. It then serializes the entity to JSON and sends it on
 * the io scheduler, with the result handled on the main thread. A CREATED shipment takes two
 * requests: it is first sent as PACKAGED, and then the PACKAGED entry from the server's reply is
 * sent as DELIVERY. The loading indicator is shown before each request and hidden when the request
 * succeeds or fails.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.confirm;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.OutboundScannedSerialsSubject;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class OutboundConfirmPresenter extends Presenter<OutboundConfirmView> {

    private static final String TAG = OutboundConfirmPresenter.class.getSimpleName();
    private static final String ETA_DATE_FORMAT_API = "yyyy-MM-dd";
    private static final String APPLICATION_JSON = "application/json";

    @Override
    public void detachView() {
        // The view is cleared and the pending subscriptions are stopped, so the view callbacks
        // below, which check isViewAttached, have no screen to update afterwards.
        mView = null;
        stopSubscribers();
    }

    private Observable<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> updateShipmentStatus(String euid,
                                                                                                    OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentDataEntityItem) throws JsonProcessingException {
        // The entity is serialized at the moment of the call, so any changes made to it after this
        // point are not sent.
        return TrackAndTraceDataManager.updateShipmentStatus(euid, getRequestBody(shipmentDataEntityItem));
    }

    /**
     * Updates the shipments of an order in process:
     * CREATED -> PACKAGED -> DELIVERY
     * PACKAGED -> DELIVERY
     * PENDING_EXTERNAL_SOURCE is updated once without changing its status.
     */
    protected void updateProcessOrderShipments(String euid,
                                               OutboundCustomerOrderDataModel ttOutboundOrderDataModelChild,
                                               String poNumber, String trackingNumber, String carrier, Date tntValue) {
        // An empty list is not rejected here: no lookup finds a match, so it ends in the
        // CREATED/PACKAGED error below.
        List<OutboundCustomerOrderDataModel.ShipmentDataEntity> shipmentDataEntities = ttOutboundOrderDataModelChild.getShipmentDataEntities();
        if (shipmentDataEntities == null) {
            onError(new Exception("order response with SHIPMENT_PROCESS has no shipments"));
            return;
        }
        //check if pending shipment exists
        OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentDataEntityItemInit = getSingleShipmentDataEntity(OutboundCustomerOrderDataModel.ShipmentStatus.PENDING_EXTERNAL_SOURCE, shipmentDataEntities);
        if (shipmentDataEntityItemInit != null) {
            updateShipment(OutboundCustomerOrderDataModel.ShipmentStatus.PENDING_EXTERNAL_SOURCE,
                    euid, ttOutboundOrderDataModelChild.getOrderItems(), shipmentDataEntityItemInit, poNumber, trackingNumber,
                    carrier, tntValue);
        } else {
            shipmentDataEntityItemInit = getSingleShipmentDataEntity(OutboundCustomerOrderDataModel.ShipmentStatus.CREATED, shipmentDataEntities);
            final OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentDataEntityItemPackaged = getSingleShipmentDataEntity(
                    OutboundCustomerOrderDataModel.ShipmentStatus.PACKAGED, shipmentDataEntities);
            // When both a CREATED and a PACKAGED shipment exist, the CREATED one is advanced and
            // goes through PACKAGED before it reaches DELIVERY.
            if (shipmentDataEntityItemInit != null) {
                updateShipment(OutboundCustomerOrderDataModel.ShipmentStatus.PACKAGED,
                        euid, ttOutboundOrderDataModelChild.getOrderItems(),
                        shipmentDataEntityItemInit, poNumber, trackingNumber, carrier, tntValue);
            } else if (shipmentDataEntityItemPackaged != null) {
                updateShipment(OutboundCustomerOrderDataModel.ShipmentStatus.DELIVERY,
                        euid, ttOutboundOrderDataModelChild.getOrderItems(),
                        shipmentDataEntityItemPackaged, poNumber, trackingNumber, carrier, tntValue);

            } else {
                onError(new Exception("cant find CREATED or PACKAGED  shipment with order status SHIPMENT_PROCESS ."));
            }
        }
    }

    /**
     * Sends one status change and chains the next step from the success callback, so CREATED
     * becomes PACKAGED and then DELIVERY as two requests in sequence. PACKAGED and
     * PENDING_EXTERNAL_SOURCE each finish after a single request.
     */
    private void updateShipment(final OutboundCustomerOrderDataModel.ShipmentStatus shipmentStatusVal, String euid,
                                final List<OutboundCustomerOrderDataModel.OrderItem> orderItems,
                                final OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentDataEntityItemInit,
                                final String poNumber, final String trackingNumber, final String carrier, final Date tntValue) {
        onPreRequest();
        Action1<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> onSuccess = customerOrderResponse -> {
            // Loading is hidden here even when a DELIVERY request follows; the recursive
            // updateShipment call shows it again through onPreRequest.
            onPostResponse();//PACKAGED is updated before DELIVERY
            if (shipmentStatusVal == OutboundCustomerOrderDataModel.ShipmentStatus.PACKAGED) {
                //create DELIVERY from PACKAGED status
                OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentDataEntityItemPackaged = getSingleShipmentDataEntity(OutboundCustomerOrderDataModel.ShipmentStatus.PACKAGED, customerOrderResponse);
                if (shipmentDataEntityItemPackaged == null) {
                    onError(new Exception("cant find shipment of status packaged "));
                } else {
                    updateShipment(OutboundCustomerOrderDataModel.ShipmentStatus.DELIVERY, euid, orderItems, shipmentDataEntityItemPackaged, poNumber, trackingNumber, carrier, tntValue);
                }
            } else if (shipmentStatusVal == OutboundCustomerOrderDataModel.ShipmentStatus.DELIVERY
                    || shipmentStatusVal == OutboundCustomerOrderDataModel.ShipmentStatus.PENDING_EXTERNAL_SOURCE) {
                //finally done with delivery
                logOptionalInformation(poNumber, trackingNumber, carrier, tntValue);
                // After the PACKAGED to DELIVERY step, this is the packaged entity passed in by
                // the recursive call, so its shipment number is the one reported.
                onShipmentDelivered(shipmentDataEntityItemInit.getShipmentNumber());
            } else {
                onError(new Exception("unknown stage"));
            }
        };
        Action1<Throwable> onError = this::onError;
        try {
            // All fields are written onto the passed entity before serialization; it is the same
            // object reused by later steps of the chain.
            shipmentDataEntityItemInit.setShipmentStatus(shipmentStatusVal.getKey());
            shipmentDataEntityItemInit.setAdditionalShipmentNumber(poNumber);
            shipmentDataEntityItemInit.setTrackingNumber(trackingNumber);
            shipmentDataEntityItemInit.setCarrier(carrier);
            // The ETA is sent as a year-month-day string, using the ETA_DATE_FORMAT_API pattern.
            shipmentDataEntityItemInit.setETA(HPDateUtils.formatDate(tntValue, ETA_DATE_FORMAT_API));
            updateShipmentItems(shipmentDataEntityItemInit, orderItems);
            addSubscriber(
                    updateShipmentStatus(euid, shipmentDataEntityItemInit)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(onSuccess, onError)
            );
        } catch (JsonProcessingException e) {
            // A serialization failure goes to the same handler as a network error, which also
            // hides the loading indicator shown by onPreRequest.
            onError.call(e);
        }
    }

    private void logOptionalInformation(String poNumber, String trackingNumber, String carrier, Date tntValue) {
        if (!TextUtils.isEmpty(poNumber)) {
            Analytics.sendEvent("PO number added", poNumber);
        }
        if (!TextUtils.isEmpty(trackingNumber)) {
            Analytics.sendEvent("tracking info added", trackingNumber);
        }
        if (!TextUtils.isEmpty(carrier)) {
            Analytics.sendEvent("tracking carrier added", carrier);
        }
        if (tntValue != null) {
            Analytics.sendEvent("ETA added ", HPDateUtils.formatDate(tntValue, ETA_DATE_FORMAT_API));
        }
    }

    /**
     * Each shipment item is matched to an order item by part-number name. Items with no matching
     * order item, or whose order item has no part number, are left as they are. Matched items get
     * scanned pallets, packaged quantity and part details copied from the order's PartNumber.
     */
    private void updateShipmentItems(OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentDataEntityItem,
                                     List<OutboundCustomerOrderDataModel.OrderItem> orderItems) {
        List<OutboundCustomerOrderDataModel.ShipmentItem> shipmentItemList = shipmentDataEntityItem.getShipmentItemList();
        String shipTo = shipmentDataEntityItem.getShipTo();
        if (shipmentItemList != null) {
            for (OutboundCustomerOrderDataModel.ShipmentItem shipmentItem : shipmentItemList) {

                OutboundCustomerOrderDataModel.OrderItem orderItem = getMappedOrder(shipmentItem, orderItems);
                if (orderItem == null) {
                    continue;
                }
                PartNumber partNumber = orderItem.getPartNumber();
                if (partNumber != null) {
                    //convert to list of pallets
                    List<PalletDataModel> palletDataModels = getPalletDataModels(shipTo, partNumber);
                    // An empty scan result keeps whatever pallets the shipment item already had
                    // instead of clearing them.
                    if (!palletDataModels.isEmpty()) {
                        shipmentItem.setPallets(palletDataModels);
                    }
                    //update packaged quantity and part details
                    setShipmentItemQuantityPackaged(shipmentItem, orderItem);
                    shipmentItem.setMPS(partNumber.getMPS());
                    // The part name is written both as item number and as item number name.
                    shipmentItem.setItemNumber(partNumber.getName());
                    shipmentItem.setItemNumberName(partNumber.getName());
                    shipmentItem.setDescription(partNumber.getDescription());
                    shipmentItem.setCategory(partNumber.getCategoryEnum().getCategory());
                    shipmentItem.setMainSupply(partNumber.isMainSupply());
                    shipmentItem.setTrackAndTrace(partNumber.isTrackAndTrace());
                }
            }
        }
    }

    /**
     * Returns a new list holding the full pallets scanned for this ship-to and part, or an empty
     * list. Because it is protected, subclasses can change which pallets are attached.
     */
    protected List<PalletDataModel> getPalletDataModels(String shipTo, PartNumber partNumber) {
        List<PalletDataModel> palletDataModels = new ArrayList<>();
        List<PalletDataModel> fullPalletsScannedItems = OutboundScannedSerialsSubject.getScannedItemsCollection(shipTo, partNumber).getFullPathPallets();
        if (!fullPalletsScannedItems.isEmpty()) {
            palletDataModels.addAll(fullPalletsScannedItems);
        }
        return palletDataModels;
    }

    /**
     * Sets the packaged quantity of the shipment item from the approved quantity of the order item.
     */
    protected void setShipmentItemQuantityPackaged(OutboundCustomerOrderDataModel.ShipmentItem shipmentItem, OutboundCustomerOrderDataModel.OrderItem orderItem) {
        // Subclasses can override this to derive the packaged quantity differently.
        shipmentItem.setQuantityPackaged(orderItem.getQuantityApproved());
    }


    /**
     * Returns the first order item whose part name equals the shipment item's item number name, or
     * null if none match or the list is null. The shipment item's name is dereferenced, so it must
     * be non-null.
     */
    private OutboundCustomerOrderDataModel.OrderItem getMappedOrder(OutboundCustomerOrderDataModel.ShipmentItem shipmentItem, List<OutboundCustomerOrderDataModel.OrderItem> orderItems) {
        String shipmentPartnumberName = shipmentItem.getItemNumberName();
        if (orderItems != null) {
            for (OutboundCustomerOrderDataModel.OrderItem orderItem : orderItems) {
                PartNumber orderPartNumber = orderItem.getPartNumber();
                if (orderPartNumber != null && shipmentPartnumberName.equals(orderPartNumber.getName()))
                    return orderItem;
            }
        }
        return null;
    }

    /**
     * Returns the first entity, in list order, whose status string maps to the given status
     * through ShipmentStatus.from, or null when there is none or the list is null.
     */
    protected OutboundCustomerOrderDataModel.ShipmentDataEntity getSingleShipmentDataEntity(OutboundCustomerOrderDataModel.ShipmentStatus shipmentStatus, List<OutboundCustomerOrderDataModel.ShipmentDataEntity> shipmentDataEntities) {
        if (shipmentDataEntities != null) {
            for (OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentDataEntity : shipmentDataEntities) {
                if (OutboundCustomerOrderDataModel.ShipmentStatus.from(shipmentDataEntity.getShipmentStatus()) == shipmentStatus)
                    return shipmentDataEntity;
            }
        }
        return null;
    }

    protected RequestBody getRequestBody(Object jsonObj) throws JsonProcessingException {
        // A new ObjectMapper is built on each call, so no mapper configuration is shared between
        // requests.
        ObjectMapper mapper = new ObjectMapper();
        String jsonStr = mapper.writeValueAsString(jsonObj);
        return RequestBody.create(MediaType.parse(APPLICATION_JSON), jsonStr);
    }

    protected void onPreRequest() {
        if (isViewAttached()) {
            mView.showLoading();
        }
    }

    protected void onPostResponse() {
        if (isViewAttached()) {
            mView.hideLoading();
        }
    }

    /**
     * Loading is hidden even if no view is attached, but logging and reporting to the view happen
     * only while one is attached. Non-API throwables are reported as an UNEXPECTED APIException,
     * and their own message is logged at debug level.
     */
    protected void onError(Throwable t) {
        onPostResponse();
        if (isViewAttached()) {
            APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);
            if (t instanceof APIException) {
                apiException = (APIException) t;
            }
            HPLogger.logE(TAG, "error in TT outbound confirm ", apiException);
            HPLogger.d(TAG, t.getMessage());
            mView.onError(apiException, TAG);
        }
    }

    /**
     * Ends the chain: loading is hidden and the view gets the number of the shipment that was last
     * updated.
     */
    protected void onShipmentDelivered(String shipmentNumber){
        onPostResponse();
        if (isViewAttached()) {
            mView.onShipmentDelivered(shipmentNumber);
        }
    }
}
