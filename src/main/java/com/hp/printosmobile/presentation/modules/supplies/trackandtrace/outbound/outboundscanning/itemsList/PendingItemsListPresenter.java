/*
 * Removes one serial from a shipment on the server and reports the outcome to a
 * PendingItemsListView. remoteDeleteShipmentSerial writes the new quantity and pallets into the
 * local shipment model. It then serialises the whole shipment entity to JSON and sends it through
 * TrackAndTraceDataManager.updateShipmentStatus on an IO thread. Results arrive on the main
 * thread, hide the progress indicator, and are passed on only while a view is attached.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.itemsList;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOutboundItem;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PendingItemsListPresenter extends Presenter<PendingItemsListView> {

    public static final String TAG = PendingItemsListPresenter.class.getSimpleName();

    @Override
    public void detachView() {
        // mView is cleared first, then the subscriptions held by the base presenter are stopped.
        mView = null;
        stopSubscribers();
    }

    private void showScreenProgressLoading() {
        if (isViewAttached())
            mView.showScreenProgressLoading();
    }

    private void hideScreenProgressLoading() {
        if (isViewAttached())
            mView.hideScreenProgressLoading();
    }

    private static final String APPLICATION_JSON = "application/json";

    /**
     * A new ObjectMapper serialises the object on each call, and the text is sent with media type
     * application/json. A serialisation error is thrown to the caller, not handled here.
     */
    protected RequestBody getRequestBody(Object object) throws JsonProcessingException {
        ObjectMapper objectMapper = new ObjectMapper();

        String serializedObject;

        serializedObject = objectMapper.writeValueAsString(object);

        return RequestBody.create(MediaType.parse(APPLICATION_JSON), serializedObject);
    }
    private Observable<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> updateShipmentStatus(String shipmentId, OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentDataEntity) throws JsonProcessingException {
        return TrackAndTraceDataManager.updateShipmentStatus(shipmentId, getRequestBody(shipmentDataEntity));
    }

    public void remoteDeleteShipmentSerial(String shipmentId, TTCustomerShipmentOrderViewModel customerShipmentOrderViewModel, TTOutboundItem ttOutboundItem,
                                           PartNumber partNumber, String serialNumber, List<PalletDataModel> pallets, int updatedQuantity) {
        showScreenProgressLoading();

        // The companion holds the shipment data model, which is sent whole. The mapped item is the
        // shipment line for this part number and may be null.
        TTCustomerShipmentOrderViewModel.ShipmentEntityCompanion shipmentEntityCompanion = customerShipmentOrderViewModel.getShipmentEntityCompanion();
        OutboundCustomerOrderDataModel.ShipmentDataEntity update = shipmentEntityCompanion.getCompanionDataModel();
        OutboundCustomerOrderDataModel.ShipmentItem mappedShipmentItem = shipmentEntityCompanion.getMappedShipmentItem(partNumber);

        // The quantity is set on the view item first and then read back, so the packaged quantity
        // sent equals getUpdatedQuantity. When no line maps to the part, only the view item
        // changes and the entity is sent without these edits.
        ttOutboundItem.setUpdatedQuantity(updatedQuantity);
        if (mappedShipmentItem != null) {
            mappedShipmentItem.setPallets(pallets);
            mappedShipmentItem.setQuantityPackaged(ttOutboundItem.getUpdatedQuantity());
        }

        Action1<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> onSuccessDeleteItem = outbounds -> {
            onShipmentSerialRemoteDeleted(ttOutboundItem, serialNumber);
        };

        Action1<Throwable> onErrorDeleteItem = throwable -> {
            // Any error that is not already an APIException, a JsonProcessingException included,
            // is reported as kind UNEXPECTED.
            APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
            if (throwable instanceof APIException)
                exception = (APIException) throwable;
            HPLogger.logE(TAG, "error in removing single serial from remote cache ", exception);
            HPLogger.d(TAG, throwable.getMessage());
            onFailedToDeleteShipmentSerial(ttOutboundItem, exception);
        };

        try {
            // The request runs on an IO thread and both callbacks run on the main thread, so they
            // may touch the view.
            addSubscriber(updateShipmentStatus(shipmentId, update)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(onSuccessDeleteItem, onErrorDeleteItem));
        } catch (JsonProcessingException e) {
            // Serialisation failed before any request was made, so the same error callback runs at
            // once on the calling thread.
            onErrorDeleteItem.call(e);
        }

    }

    private void onShipmentSerialRemoteDeleted(TTOutboundItem ttOutboundItem, String serialNumber) {
        hideScreenProgressLoading();
        if (isViewAttached())
            mView.onShipmentSerialRemoteDeleted(ttOutboundItem, serialNumber);
    }

    private void onFailedToDeleteShipmentSerial(TTOutboundItem item, APIException e) {
        hideScreenProgressLoading();
        if (isViewAttached())
            mView.onFailedToDeleteShipmentSerial(item, e);
    }

}
