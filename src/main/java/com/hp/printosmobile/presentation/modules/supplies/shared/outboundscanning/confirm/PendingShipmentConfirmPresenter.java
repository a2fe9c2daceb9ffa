/*
 * Marks a single pending shipment as DELIVERY with one request, without the CREATED and PACKAGED
 * steps of the parent presenter. setAsDelivered takes the shipment entity from the view model's
 * companion, writes the DELIVERY status, PO number, tracking number, carrier and ETA into it, and
 * sends it as JSON on the io scheduler. On success it logs the optional fields, hides loading,
 * notifies the view and fires a sticky UpdateAggregationDataEvent. Errors are logged here and then
 * passed to the parent onError, which hides loading and reports to the view.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.confirm;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.UpdateAggregationDataEvent;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PendingShipmentConfirmPresenter extends OutboundConfirmPresenter {
    public static final String TAG = PendingShipmentConfirmPresenter.class.getSimpleName();

    private static final String ETA_DATE_FORMAT_API = "yyyy-MM-dd";
    private static final String APPLICATION_JSON = "application/json";

    public void setAsDelivered(String euId, TTCustomerShipmentOrderViewModel shipmentViewModel,
                               String poNumber, String trackingNumber,
                               String carrier, Date tntValue) {
        OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentData =
                shipmentViewModel.getShipmentEntityCompanion().getCompanionDataModel();
        OutboundCustomerOrderDataModel.ShipmentStatus shipmentStatus =
                OutboundCustomerOrderDataModel.ShipmentStatus.DELIVERY;
        shipmentData.setShipmentStatus(shipmentStatus.getKey());
        shipmentData.setAdditionalShipmentNumber(poNumber);
        shipmentData.setTrackingNumber(trackingNumber);
        shipmentData.setCarrier(carrier);
        // The ETA is sent as a year-month-day string, using the ETA_DATE_FORMAT_API pattern.
        shipmentData.setETA(HPDateUtils.formatDate(tntValue, ETA_DATE_FORMAT_API));

        onPreRequest();
        Action1<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> onSuccess = customerOrderResponse -> {
            // Unlike the parent's version, this logging does not send the carrier.
            logOptionalInformation(poNumber, trackingNumber, tntValue);
            onShipmentSetAsDelivered();
        };
        Action1<Throwable> onError = t -> {
            APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);
            if (t instanceof APIException) {
                apiException = (APIException) t;
            }
            HPLogger.logE(TAG, "error in TT outbound set shipment as delivered ", t);
            HPLogger.d(TAG, t.getMessage());
            // This resolves to the parent's onError(Throwable); since an APIException is passed,
            // the parent reports it unchanged, after it has already been logged here with the
            // original throwable.
            onError(apiException);
        };
        try {

            addSubscriber(
                    updateShipmentStatus(euId, shipmentData)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(onSuccess, onError)
            );
        } catch (JsonProcessingException e) {
            // A serialization failure goes through the same handler and is reported as UNEXPECTED.
            onError.call(e);
        }

    }

    private void onShipmentSetAsDelivered() {
        onPostResponse();
        if (isViewAttached()) {
            mView.onShipmentSetAsDelivered();
        }
        // The sticky event is posted even when no view is attached, so later subscribers still
        // receive it.
        UpdateAggregationDataEvent.fireSticky();
    }

    private Observable<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> updateShipmentStatus(String euid,
                                                                                                    OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentDataEntityItem) throws JsonProcessingException {
        return TrackAndTraceDataManager.updateShipmentStatus(euid, getRequestBody(shipmentDataEntityItem));
    }

    /**
     * This overrides the parent's getRequestBody with the same serialization, so the parent's
     * chained updates use it as well when they run on this presenter.
     */
    protected RequestBody getRequestBody(Object jsonObj) throws JsonProcessingException {
        ObjectMapper mapper = new ObjectMapper();
        String jsonStr = mapper.writeValueAsString(jsonObj);
        return RequestBody.create(MediaType.parse(APPLICATION_JSON), jsonStr);
    }

    private void logOptionalInformation(String poNumber, String trackingNumber, Date tntValue) {
        if (!TextUtils.isEmpty(poNumber)) {
            Analytics.sendEvent("PO number added", poNumber);
        }
        if (!TextUtils.isEmpty(trackingNumber)) {
            Analytics.sendEvent("tracking info added", trackingNumber);
        }
        if (tntValue != null) {
            Analytics.sendEvent("ETA added ", HPDateUtils.formatDate(tntValue, ETA_DATE_FORMAT_API));
        }
    }
}
