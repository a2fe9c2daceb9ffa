/*
 * Marks a customer shipment as delivered and reports the outcome to the view. setAsDelivered
 * writes the delivery status, PO number, tracking number, carrier and ETA into the shipment's data
 * entity, then sends it through TrackAndTraceDataManager.updateShipmentStatus. The request runs on
 * the IO scheduler and its results arrive on the main thread. On success it sends analytics for
 * the optional fields that were filled, calls onPostResponse, notifies an attached view and fires
 * an UpdateAggregationDataEvent. On failure it wraps any error that is not an APIException as
 * UNEXPECTED and passes it to onError.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.confirm;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel.ShipmentDataEntity;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel.ShipmentStatus;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.UpdateAggregationDataEvent;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PendingShipmentConfirmPresenter extends OutboundConfirmPresenter {
    public static final String TAG = "PendingShipmentConfirmPresenter";
    private static final String ETA_DATE_FORMAT_API = "yyyy-MM-dd";
    private static final String APPLICATION_JSON = "application/json";

    public void setAsDelivered(String shipmentId, TTCustomerShipmentOrderViewModel shipmentOrderViewModel, String poNumber, String trackingNumber, String carrier, Date ETADate){

        // The entity is filled in before the request is built because getRequestBody serializes
        // this same entity into the update call.
        ShipmentDataEntity shipmentDataEntity = shipmentOrderViewModel.getShipmentEntityCompanion().getCompanionDataModel();
        shipmentDataEntity.setShipmentStatus(ShipmentStatus.DELIVERY.getKey());
        shipmentDataEntity.setAdditionalShipmentNumber(poNumber);
        shipmentDataEntity.setTrackingNumber(trackingNumber);
        shipmentDataEntity.setCarrier(carrier);
        // The ETA is sent at day precision in the yyyy-MM-dd pattern, so any time of day in
        // ETADate is dropped.
        shipmentDataEntity.setETA(HPDateUtils.formatDate(ETADate, ETA_DATE_FORMAT_API));

        // onPreRequest runs before the request body is built, so even a serialization failure is
        // matched by an onError call through onFailure.
        onPreRequest();

        Action1<List<ShipmentDataEntity>> onSuccess = (shipmentModelList) -> {
            logOptionalInformation(poNumber,trackingNumber,ETADate);
            onShipmentSetAsDelivered();
        };

        Action1<Throwable> onFailure = (error) -> {

            // Defaults to UNEXPECTED so that errors such as a JsonProcessingException still reach
            // onError as an APIException; an APIException from the data layer keeps its own kind.
            APIException exception = APIException.create(APIException.Kind.UNEXPECTED);

            if (error instanceof APIException) {
                exception = (APIException) error;
            }
            HPLogger.logE(TAG, "error in TT outbound set shipment as delivered ", error);
            HPLogger.d(TAG, error.getMessage());
            onError(exception);
        };

        try {
            // subscribeOn puts the request on the IO scheduler whatever its position in the chain,
            // and observeOn delivers both callbacks on the main thread where the view is touched.
            Subscription subscriber = updateShipmentStatus(shipmentId,shipmentDataEntity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(onSuccess,onFailure);

            addSubscriber(subscriber);
        } catch (JsonProcessingException e) {
            // Serialization fails synchronously, before any Observable exists, so the failure
            // handler is called directly to give the same error path as a failed request.
            onFailure.call(e);
        }
    }

    /**
     * The event is fired even when no view is attached, after onPostResponse and the optional view
     * callback.
     */
    private void onShipmentSetAsDelivered() {
        onPostResponse();
        if (isViewAttached()) {
            mView.onShipmentSetAsDelivered();
        }
        UpdateAggregationDataEvent.fireSticky();
    }

    /**
     * getRequestBody may throw JsonProcessingException, which propagates to the catch in
     * setAsDelivered.
     */
    private Observable<List<ShipmentDataEntity>> updateShipmentStatus(String shipmentId, ShipmentDataEntity shipmentDataEntity) throws JsonProcessingException {

        return TrackAndTraceDataManager.updateShipmentStatus(shipmentId,getRequestBody(shipmentDataEntity));
    }

    /**
     * Sends one analytics event per field that is present; empty or null strings and a null date
     * are skipped, and the ETA uses the same API date pattern as the request.
     */
    private void logOptionalInformation(String poNumber, String trackingNumber, Date ETADate){
        if(!TextUtils.isEmpty(poNumber))
            Analytics.sendEvent("PO number added", poNumber);
        if(!TextUtils.isEmpty(trackingNumber))
            Analytics.sendEvent("tracking info added",trackingNumber);
        if(ETADate != null)
            Analytics.sendEvent("ETA added ", HPDateUtils.formatDate(ETADate,ETA_DATE_FORMAT_API));
    }

}
