/*
 * Runs the pack-and-scan screen's network work. It loads one shipment's details and sends status
 * changes for that shipment (cancelled, packaged, created), then reports each outcome to an
 * attached OutboundPackAndScanView. Every request starts with onPreRequest to show loading and
 * runs on the io scheduler with results observed on the main thread. It ends in a handler that
 * calls onPostResponse and touches the view only after checking isViewAttached, since the view may
 * detach while the request is in flight. Subscriptions go through addSubscriber so detachView can
 * stop them. Any failure reaches the view as an APIException, and successful status changes fire a
 * sticky UpdateAggregationDataEvent.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityViewModel;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.TTPendingOrdersCache;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOutboundItem;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.UpdateAggregationDataEvent;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OutboundPackAndScanPresenter extends Presenter<OutboundPackAndScanView> {

    public static final String TAG = OutboundPackAndScanPresenter.class.getSimpleName();
    /**
     * Media type given to every JSON request body built by getRequestBody.
     */
    private static final String APPLICATION_JSON = "application/json";

    /**
     * Clears the view, then stops the subscriptions registered through addSubscriber, so requests
     * still pending no longer deliver results.
     */
    @Override
    public void detachView() {
        mView = null;
        stopSubscribers();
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
     * Only shipmentNumber and the warehouse selected in preferences go to the server. The other
     * arguments are copied onto the view model built from the response.
     */
    public void loadShipmentDetails(String orderNumber, String shipmentNumber, String orderRequestFromId,
                                    String orderRequestFromName, String shipmentShipFromName,
                                    SiteEntityViewModel.OrderSource orderSource,
                                    int totalOfShipments, boolean isSplitShipment, String orderTrackingNumber) {
        onPreRequest();
        String warehouseEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
        Observable<OutboundCustomerOrderDataModel.ShipmentDataEntity> request =
                TrackAndTraceDataManager.getShipmentDetails(shipmentNumber, warehouseEuid);

        Action1<OutboundCustomerOrderDataModel.ShipmentDataEntity> onSuccess =
                (OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentEntity) -> {
                    TTCustomerShipmentOrderViewModel orderViewModel =
                            TTCustomerShipmentOrderViewModel.createFrom(shipmentEntity, orderNumber,
                                    orderRequestFromId, totalOfShipments, isSplitShipment);
                    orderViewModel.setOrderRequestFromName(orderRequestFromName);
                    orderViewModel.setShipmentShipFromName(shipmentShipFromName);
                    orderViewModel.setOrderSource(orderSource);
                    orderViewModel.setOrderTrackingNumber(orderTrackingNumber);

                    orderViewModel.attemptGenerateMixedSerials();

                    onShipmentDetailsReceived(orderViewModel);
                };

        Action1<Throwable> onError = (Throwable error) -> {
            // Throwables that are not already APIException, such as I/O or parsing failures, are
            // reported as an UNEXPECTED APIException; the original message is still logged below.
            APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
            if (error instanceof APIException) {
                exception = (APIException) error;
            }
            HPLogger.logE(TAG, "error in getting shipment details ", exception);
            HPLogger.d(TAG, error.getMessage());
            onShipmentDetailsFail(exception);
        };

        // subscribeOn moves the request onto an io thread, and observeOn delivers onSuccess and
        // onError on the main thread, so both handlers can update the view directly.
        Subscription subscription = request.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(onSuccess, onError);
        addSubscriber(subscription);
    }

    private void onShipmentDetailsFail(APIException ex) {
        onPostResponse();
        if (isViewAttached()) {
            // On failure the data layer is hidden and the error layer shown before the view gets
            // the exception.
            mView.setDataLayer(false);
            mView.setErrorLayer(true);
            mView.onShipmentDetailsFail(ex);
        }
    }

    private void onShipmentDetailsReceived(TTCustomerShipmentOrderViewModel shipmentOrderViewModel) {
        onPostResponse();
        if (isViewAttached()) {
            mView.setErrorLayer(false);
            mView.setDataLayer(true);

            // The view receives whatever TTPendingOrdersCache returns for the freshly built model,
            // not the fresh model itself, cast to the shipment order type. The cast throws if the
            // cache holds another type for that key.
            TTCustomerShipmentOrderViewModel cachedShipmentOrder = (TTCustomerShipmentOrderViewModel) TTPendingOrdersCache.getInstance()
                    .getModel(shipmentOrderViewModel);

            mView.onShipmentDetailsReceived(cachedShipmentOrder);
        }
    }

    /**
     * Sets CANCELLED and the free text directly on the entity held by the view model's companion.
     * Those changes stay on the model even if the request later fails.
     */
    public void cancelShipment(String warehouseEuid,
                               TTCustomerShipmentOrderViewModel shipmentOrderViewModel, String freeText) {

        onPreRequest();

        Action1<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> onSuccess =
                (List<OutboundCustomerOrderDataModel.ShipmentDataEntity> shipmentEntityList) -> {
                    // The returned shipment list is ignored; success alone triggers the cancelled
                    // callback.
                    onShipmentCancelled();
                };

        Action1<Throwable> onError = (error) -> {
            APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
            if (error instanceof APIException) {
                exception = (APIException) error;
            }
            HPLogger.logE(TAG, "error in TT outbound cancel shipment ", exception);
            HPLogger.d(TAG, error.getMessage());
            onError(exception);
        };

        // The try covers JSON serialization in getRequestBody. A JsonProcessingException goes
        // through the same onError path, so loading is still hidden and the view sees an
        // UNEXPECTED APIException.
        try {
            OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentEntity =
                    shipmentOrderViewModel.getShipmentEntityCompanion().getCompanionDataModel();
            shipmentEntity.setShipmentStatus(OutboundCustomerOrderDataModel.ShipmentStatus.CANCELLED.getKey());
            shipmentEntity.setShipmentFreeText(freeText);

            Subscription subscription = updateShipmentStatus(warehouseEuid, shipmentEntity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(onSuccess, onError);

            addSubscriber(subscription);
        } catch (JsonProcessingException jpe) {
            onError.call(jpe);
        }
    }

    /**
     * Generic failure for status updates. Unlike the details failure, it leaves the data and error
     * layers as they are.
     */
    private void onError(APIException ex) {
        onPostResponse();
        if (isViewAttached()) {
            mView.onError(ex);
        }
    }

    private void onShipmentCancelled() {
        onPostResponse();
        if (isViewAttached()) {
            mView.onShipmentCancelled();
        }

        // Fired even when no view is attached, so other screens are told to refresh their
        // aggregated data regardless.
        UpdateAggregationDataEvent.fireSticky();
    }

    private Observable<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> updateShipmentStatus(
            String warehouseEuid, OutboundCustomerOrderDataModel.ShipmentDataEntity updatedShipmentEntity)
            throws JsonProcessingException {
        RequestBody requestBody = getRequestBody(updatedShipmentEntity);
        return TrackAndTraceDataManager.updateShipmentStatus(warehouseEuid, requestBody);
    }

    /**
     * Serializes the whole object with a new Jackson ObjectMapper on each call, so the request
     * body reflects every property Jackson finds on the entity. It is protected so subclasses can
     * override it.
     */
    protected RequestBody getRequestBody(Object object) throws JsonProcessingException {
        ObjectMapper objectMapper = new ObjectMapper();
        String json = objectMapper.writeValueAsString(object);
        return RequestBody.create(MediaType.parse(APPLICATION_JSON), json);
    }

    /**
     * Sets PACKAGED on the shared entity, then fills each part's shipment item with scanned
     * pallets and a packaged quantity before sending. All these changes happen before the loading
     * indicator is shown.
     */
    public void packShipment(String warehouseEuid, TTCustomerShipmentOrderViewModel shipmentOrderViewModel) {
        OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentEntity =
                shipmentOrderViewModel.getShipmentEntityCompanion().getCompanionDataModel();
        shipmentEntity.setShipmentStatus(OutboundCustomerOrderDataModel.ShipmentStatus.PACKAGED.getKey());
        String orderRequestFromId = shipmentOrderViewModel.getOrderRequestFromId();
        String shipmentNumber = shipmentOrderViewModel.getShipmentNumber();

        List<PartNumber> partNumbers = shipmentOrderViewModel.getOrderPartNumbersList();

        for (PartNumber partNumber : partNumbers) {
            OutboundCustomerOrderDataModel.ShipmentItem shipmentItem = shipmentOrderViewModel.getShipmentEntityCompanion()
                    .getMappedShipmentItem(partNumber);
            TTOutboundItem outboundItem = shipmentOrderViewModel
                    .getTTOutboundItem(partNumber);
            // A part is skipped, keeping its previous pallets and quantity, when either the mapped
            // shipment item or the outbound item is missing. For example, a part whose outbound
            // item has an updated quantity of 5 gets quantityPackaged 5 and the pallets scanned
            // for it.
            if (shipmentItem != null && outboundItem != null) {
                shipmentItem.setPallets(getPalletDataModels(orderRequestFromId, shipmentNumber, partNumber));
                shipmentItem.setQuantityPackaged(outboundItem.getUpdatedQuantity());
            }
        }

        onPreRequest();

        Action1<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> onSuccess =
                (List<OutboundCustomerOrderDataModel.ShipmentDataEntity> shipmentEntityList) -> {
                    onShipmentPacked();
                };

        Action1<Throwable> onError = (error) -> {
            APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
            if (error instanceof APIException) {
                exception = (APIException) error;
            }
            HPLogger.logE(TAG, "error in TT outbound pack a shipment ", exception);
            HPLogger.d(TAG, error.getMessage());
            onError(exception);
        };

        // Only the serialization and the request are inside the try; the entity changes above
        // cannot throw JsonProcessingException.
        try {
            Subscription subscription = updateShipmentStatus(warehouseEuid, shipmentEntity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(onSuccess, onError);
            addSubscriber(subscription);
        } catch (JsonProcessingException jpe) {
            onError.call(jpe);
        }
    }

    private void onShipmentPacked() {
        onPostResponse();
        if (isViewAttached()) {
            mView.onShipmentPacked();
        }

        UpdateAggregationDataEvent.fireSticky();
    }

    /**
     * Pallets come from the SerialsScanningManager keyed by the requester id, shipment number and
     * part name, converted for the given part. This is protected so subclasses can supply other
     * pallets.
     */
    protected List<PalletDataModel> getPalletDataModels(String orderRequestFromId, String shipmentNumber, PartNumber partNumber) {
        return SerialsScanningManager.from(orderRequestFromId, shipmentNumber,
                partNumber.getName()).getDTOPallets(partNumber);
    }

    /**
     * Sets the shipment status to the CREATED key on the shared entity and sends it, following the
     * same loading, error and event path as cancel and pack.
     */
    public void setShipmentAsAllocated(String warehouseEuid, TTCustomerShipmentOrderViewModel shipmentOrderViewModel) {
        onPreRequest();

        Action1<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> onSuccess =
                (List<OutboundCustomerOrderDataModel.ShipmentDataEntity> shipmentEntityList) -> {
                    onShipmentSetAsAllocated();
                };

        Action1<Throwable> onError = (error) -> {
            APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
            if (error instanceof APIException) {
                exception = (APIException) error;
            }
            HPLogger.logE(TAG, "error in TT outbound cancel shipment ", exception);
            HPLogger.d(TAG, error.getMessage());
            onError(exception);
        };

        try {
            OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentEntity =
                    shipmentOrderViewModel.getShipmentEntityCompanion().getCompanionDataModel();
            shipmentEntity.setShipmentStatus(OutboundCustomerOrderDataModel.ShipmentStatus.CREATED.getKey());

            Subscription subscription = updateShipmentStatus(warehouseEuid, shipmentEntity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(onSuccess, onError);

            addSubscriber(subscription);

        } catch (JsonProcessingException jpe) {
            onError.call(jpe);
        }
    }

    private void onShipmentSetAsAllocated() {
        onPostResponse();
        if (isViewAttached()) {
            mView.onShipmentSetAsAllocated();
        }

        UpdateAggregationDataEvent.fireSticky();
    }

}
