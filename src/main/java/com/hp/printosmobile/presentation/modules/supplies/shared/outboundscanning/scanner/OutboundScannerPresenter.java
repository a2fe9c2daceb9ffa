/*
 * Presenter for the outbound serial scanner that loads the part catalogue and sends a shipment's
 * packed serials to the track-and-trace service. preloadParts fetches all parts on an IO thread
 * and hands them to the view on the main thread. cacheSerialsToService updates the scanned part's
 * shipment item with its quantity and pallets, marks the shipment CREATED, serializes it to JSON
 * and posts it. Every view callback is guarded by isViewAttached, so results that arrive after
 * detachView are dropped.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.shared.SIMPartNumberManager;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.OutboundScannedSerialsSubject;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.identifyserial.SerialScannerPresenter;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.identifyserial.SerialScannerView;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OutboundScannerPresenter extends SerialScannerPresenter<SerialScannerView> {

    private static final String TAG = OutboundScannerPresenter.class.getSimpleName();
    private static final String APPLICATION_JSON = "application/json";


    /**
     * Clears the view reference only while one is attached, which lets the guarded callbacks below
     * safely ignore late results.
     */
    @Override
    public void detachView() {
        if (isViewAttached()) {
            this.mView = null;
        }
    }

    /**
     * The read-only part manager's full list is fetched on the IO scheduler and delivered on the
     * main thread, and the subscription is registered through addSubscriber. A failure is only
     * logged, so the view gets no callback.
     */
    public void preloadParts() {
        addSubscriber(SIMPartNumberManager.using(PrintOSApplication.getAppContext())
                .getReadOnlyManager().getAllParts().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onAllPartsCached, e -> {
                    HPLogger.logE(TAG, "error while preloading part numbers ", e);
                    HPLogger.d(TAG, "error while preloading part numbers ");
                }));
    }

    private void onAllPartsCached(List<PartNumber> partNumbers) {
        if (isViewAttached()) {
            mView.onAllPartsCached(partNumbers);
        }
    }

    /**
     * The companion data model is marked CREATED even when the part has no matching shipment item,
     * in which case only the status change is sent. Progress is shown before the request and
     * hidden by both the success and the failure paths.
     */
    public void cacheSerialsToService(String euid, TTCustomerShipmentOrderViewModel shipmentOrderViewModel, PartNumber partNumber, String endUserId, int serialsCount) {

        TTCustomerShipmentOrderViewModel.ShipmentEntityCompanion shipmentEntityCompanion = shipmentOrderViewModel
                .getShipmentEntityCompanion();
        OutboundCustomerOrderDataModel.ShipmentItem mappedScannedPart = shipmentEntityCompanion
                .getMappedShipmentItem(partNumber);
        String shipmentNumber = shipmentOrderViewModel.getShipmentNumber();
        // A part that has no mapped shipment item leaves every item quantity and pallet list as it
        // was.
        if (mappedScannedPart != null) {
            // The packaged quantity is overwritten with the caller's count, not added to it; for
            // example, passing 12 sets the quantity to 12 whatever it held before.
            mappedScannedPart.setQuantityPackaged(serialsCount);
            mappedScannedPart.setPallets(getPalletDataModels(endUserId, shipmentNumber, partNumber));
        }

        OutboundCustomerOrderDataModel.ShipmentDataEntity companionDataModel = shipmentEntityCompanion
                .getCompanionDataModel();
        companionDataModel.setShipmentStatus(OutboundCustomerOrderDataModel.ShipmentStatus.CREATED.getKey());

        showScreenProgressLoading();
        // Serialization happens synchronously inside updateShipmentStatus, so a JSON failure is
        // caught here before any subscription exists.
        try {
            // RxJava applies subscribeOn to the source wherever it appears in the chain, so the
            // request runs on IO while its results come back on the main thread.
            addSubscriber(updateShipmentStatus(euid, companionDataModel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(shipmentDataEntities -> onSerialsCachedToService(), e -> {
                        // A non-API error, such as a network or parsing exception, is replaced by
                        // an UNEXPECTED APIException so that the view always receives the same
                        // exception type.
                        APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);
                        if (e instanceof APIException) {
                            apiException = (APIException) e;
                        }
                        HPLogger.logE(TAG, "error in TT outbound pack a shipment ", apiException);
                        HPLogger.d(TAG, e.getMessage());
                        onFailedToCacheSerialsToService(apiException);
                    }));
        } catch (JsonProcessingException e) {
            // The JSON exception itself is not passed on; the view receives a generic UNEXPECTED
            // APIException and the original message goes only to the debug log.
            APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);
            HPLogger.logE(TAG, "error in TT outbound pack a shipment ", apiException);
            HPLogger.d(TAG, e.getMessage());
            onFailedToCacheSerialsToService(apiException);
        }
    }

    private void onFailedToCacheSerialsToService(APIException e) {
        hideScreenProgressLoading();
        if (isViewAttached()) {
            mView.onFailedToCacheSerialsToService(e);
        }
    }

    private void onSerialsCachedToService() {
        hideScreenProgressLoading();
        if (isViewAttached()) {
            mView.onSerialsCachedToService();
        }
    }

    private void hideScreenProgressLoading() {
        if (isViewAttached()) {
            mView.hideScreenProgressLoading();
        }
    }

    private void showScreenProgressLoading() {
        if (isViewAttached()) {
            mView.showScreenProgressLoading();
        }
    }

    /**
     * Builds a new list from the full-path pallets that the scanned-serials subject holds for this
     * end user, shipment and part. When nothing is scanned, the result is an empty list rather
     * than null.
     */
    protected List<PalletDataModel> getPalletDataModels(String endUserId, String shipmentNumber, PartNumber partNumber) {

        List<PalletDataModel> pallets = new ArrayList<>();
        List<PalletDataModel> scannedItemsCollectionData = OutboundScannedSerialsSubject
                .getScannedItemsCollection(endUserId, shipmentNumber, partNumber).getFullPathPallets();
        if (!scannedItemsCollectionData.isEmpty()) {
            pallets.addAll(scannedItemsCollectionData);
        }

        return pallets;
    }

    private Observable<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> updateShipmentStatus(String euid, OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentData) throws JsonProcessingException {
        RequestBody requestBody = getRequestBody(shipmentData);
        return TrackAndTraceDataManager.updateShipmentStatus(euid, requestBody);
    }

    /**
     * A new ObjectMapper is created on each call; the JSON text is wrapped in a body with the
     * application/json media type.
     */
    protected RequestBody getRequestBody(Object shipmentData) throws JsonProcessingException {
        final ObjectMapper mapper = new ObjectMapper();
        String json = mapper.writeValueAsString(shipmentData);
        return RequestBody
                .create(MediaType.parse(APPLICATION_JSON), json);
    }
}
