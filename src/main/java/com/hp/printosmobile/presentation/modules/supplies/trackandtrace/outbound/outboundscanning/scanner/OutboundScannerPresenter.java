/*
 * Sends the packing state of one shipment part to the service and reports progress to the attached
 * scanner view. cacheSerialsToService writes the packaged quantity and pallets onto the shipment's
 * companion model and sets the status to CREATED. It then serializes the whole shipment entity to
 * JSON and sends it through TrackAndTraceDataManager.updateShipmentStatus. The view is told that
 * caching started, and later that it finished, followed by either the success or the failure
 * callback. preloadParts separately loads the cached part numbers and passes them to the view.
 * Every callback reaches the view only while one is attached.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel.ShipmentDataEntity;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel.ShipmentItem;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel.ShipmentStatus;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SIMPartNumberManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.identifyserial.SerialScannerPresenter;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.identifyserial.SerialScannerView;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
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

public class OutboundScannerPresenter extends SerialScannerPresenter<SerialScannerView> {

    private static final String APPLICATION_JSON = "application/json";
    private static final String TAG = "OutboundScannerPresenter";

    @Override
    public void detachView() {
        // Only the view reference is cleared; subscriptions stay registered, and any result that
        // arrives later is filtered by the isViewAttached checks in the callbacks.
        if (isViewAttached()) {
            mView = null;
        }
    }

    public void preloadParts() {
        // The parts are read on the io scheduler and delivered on the main thread. A failure is
        // only logged, so the view gets no callback in that case.
        addSubscriber(SIMPartNumberManager.using(PrintOSApplication.getAppContext()).
                getReadOnlyManager()
                .getAllParts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAllPartsCached, throwable -> {
                    HPLogger.logE(TAG, "error while preloading part numbers ", throwable);
                    HPLogger.d(TAG, "error while preloading part numbers ");
                })
        );
    }

    private void onAllPartsCached(List<PartNumber> mappedPartNumbers) {
        if (isViewAttached()) {
            mView.onAllPartsCached(mappedPartNumbers);
        }
    }

    public void cacheSerialsToService(
            String shipmentId, TTCustomerShipmentOrderViewModel shipment,
            PartNumber partNumber, List<PalletDataModel> pallets, int pcs) {
        TTCustomerShipmentOrderViewModel.ShipmentEntityCompanion orderCompanion =
                shipment.getShipmentEntityCompanion();

        //update quantity packaged locally
        ShipmentItem shipmentItem = orderCompanion.getMappedShipmentItem(partNumber);
        // When the part has no mapped shipment item, nothing is updated locally, but the status is
        // still set and the shipment is still sent.
        if (shipmentItem != null) {
            shipmentItem.setQuantityPackaged(pcs);
            shipmentItem.setPallets(pallets);
        }

        ShipmentDataEntity orderEntity = orderCompanion.getCompanionDataModel();
        ShipmentStatus shipmentStatus = ShipmentStatus.CREATED;
        // The status is written onto the entity itself, so it goes out in the same JSON body as
        // the quantities above.
        orderEntity.setShipmentStatus(shipmentStatus.getKey());

        // Started is signalled before the request is built. Each outcome path below calls
        // finished, so the progress state always closes, including when serialization throws.
        onRemoteSerialsCachingStarted();

        Action1<List<ShipmentDataEntity>> onPackAShipmentSuccess =
                result -> onSerialsCachedToService();

        Action1<Throwable> onPackAShipmentFail = throwable -> {
            // Any failure that is not an APIException, such as a JsonProcessingException from
            // building the body, is reported to the view as an UNEXPECTED APIException.
            APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);

            if (throwable instanceof APIException) {
                apiException = (APIException) throwable;
            }

            HPLogger.logE(TAG, "error in TT outbound pack a shipment ", apiException);
            HPLogger.d(TAG, throwable.getMessage());

            onFailedToCacheSerialsToService(apiException);
        };

        try {
            // subscribeOn affects the source wherever it is placed in the chain, so the request
            // runs on io while both callbacks run on the main thread.
            Subscription boxOrderSubscription = updateShipmentStatus(shipmentId, orderEntity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(onPackAShipmentSuccess, onPackAShipmentFail);

            addSubscriber(boxOrderSubscription);
        } catch (JsonProcessingException e) {
            // Serialization fails before any request exists, so the failure handler runs
            // synchronously on the calling thread instead of the main-thread scheduler.
            onPackAShipmentFail.call(e);
        }
    }


    private void onFailedToCacheSerialsToService(APIException apiException) {
        // Finished is sent before the failure result, so the view can end its progress state
        // before it handles the error.
        onRemoteSerialsCachingFinished();
        if (isViewAttached()) {
            mView.onFailedToCacheSerialsToService(apiException);
        }
    }

    private void onSerialsCachedToService() {
        onRemoteSerialsCachingFinished();
        if (isViewAttached()) {
            mView.onSerialsCachedToService();
        }
    }

    private void onRemoteSerialsCachingFinished() {
        if (isViewAttached()) {
            mView.onRemoteSerialsCachingFinished();
        }
    }

    private void onRemoteSerialsCachingStarted() {
        if (isViewAttached()) {
            mView.onRemoteSerialsCachingStarted();
        }
    }

    private Observable<List<ShipmentDataEntity>> updateShipmentStatus(
            String shipmentId, ShipmentDataEntity shipmentDataEntity) throws JsonProcessingException {
        return TrackAndTraceDataManager.updateShipmentStatus(
                shipmentId, getRequestBody(shipmentDataEntity)
        );
    }

    protected RequestBody getRequestBody(Object object) throws JsonProcessingException {
        // A new mapper is created on each call, so the entity is serialized with default Jackson
        // settings and sent with the application/json media type.
        ObjectMapper mapper = new ObjectMapper();
        String jsonString = mapper.writeValueAsString(object);
        return RequestBody.create(MediaType.parse(APPLICATION_JSON), jsonString);
    }
}
