/*
 * Presenter that deletes scanned serials for a shipment part, either the whole part or one serial,
 * and sends the change to the server. Each path edits the mapped shipment item on the order's
 * companion data model, serializes the whole entity to JSON and sends it through
 * TrackAndTraceDataManager.updateShipmentStatus on the io scheduler. Results arrive on the main
 * thread and go to the attached PendingItemsListView. Progress is shown before the request and
 * hidden on both success and failure. Subscriptions are tracked with addSubscriber and stopped in
 * detachView.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.supplies.components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.OutboundScannedSerialsSubject;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOutboundItem;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PendingItemsListPresenter extends Presenter<PendingItemsListView> {

    public static final String TAG = PendingItemsListPresenter.class.getSimpleName();
    private static final String APPLICATION_JSON = "application/json";

    @Override
    public void detachView() {
        // The view is cleared first, so any callback still arriving fails the isViewAttached
        // checks and does not reach it.
        mView = null;
        stopSubscribers();
    }

    /**
     * Resets a part on the server: it clears the packaged quantity and pallets on the part's
     * mapped shipment item and then sends the entity. If the part has no mapped item, the entity
     * is sent without changes for it. The local scanned collections are not touched here.
     */
    public void deleteAllShipmentPartSerials(String warehouseEuid,
                                             final TTCustomerShipmentOrderViewModel customerOrderViewModel,
                                             final PartNumber partNumber,
                                             final String trackAndTraceId) {
        TTCustomerShipmentOrderViewModel.ShipmentEntityCompanion shipmentEntityCompanion = customerOrderViewModel.getShipmentEntityCompanion();
        final OutboundCustomerOrderDataModel.ShipmentItem mappedShipmentItem = shipmentEntityCompanion.getMappedShipmentItem(partNumber);
        if (mappedShipmentItem != null) {
            mappedShipmentItem.setQuantityPackaged(null);
            mappedShipmentItem.setPallets(null);
        }
        showScreenProgressLoading();
        final OutboundCustomerOrderDataModel.ShipmentDataEntity companionDataModel = shipmentEntityCompanion.getCompanionDataModel();
        final String shipmentNumber = customerOrderViewModel.getShipmentNumber();
        Action1<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> shipmentResetRemoteSuccess = shipmentDataEntities -> {
            onRemoteShipmentPartDeleted(trackAndTraceId, shipmentNumber, partNumber);

        };
        Action1<Throwable> shipmentResetRemoteFailure = throwable -> {
            APIException exception;
            if (throwable instanceof APIException) {
                exception = (APIException) throwable;
            } else {
                // Non-API errors, including JSON serialization failures, are wrapped as
                // UNEXPECTED, so the view always receives an APIException; the original message is
                // still logged at debug level.
                exception = APIException.create(APIException.Kind.UNEXPECTED);
            }
            HPLogger.logE(TAG, "error in remote resetting TT item part", exception);
            HPLogger.d(TAG, throwable.getMessage());
            onFailedToDeleteRemoteShipmentPart(exception, trackAndTraceId, shipmentNumber, partNumber);

        };
        try {
            Observable<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> shipmentDataEntityObservable = updateShipmentStatus(warehouseEuid, companionDataModel);
            // subscribeOn moves the request to io, and observeOn delivers the result or error on
            // the main thread for the view callbacks.
            Subscription shipmentResetRemoteSubscription = shipmentDataEntityObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(shipmentResetRemoteSuccess, shipmentResetRemoteFailure);
            addSubscriber(shipmentResetRemoteSubscription);
        } catch (JsonProcessingException e) {
            // A serialization failure goes through the same failure handler right away, so
            // progress is still hidden and the view is told.
            shipmentResetRemoteFailure.call(e);
        }

    }

    private void onFailedToDeleteRemoteShipmentPart(final APIException exception,
                                                    final String trackAndTraceId,
                                                    final String shipmentNumber,
                                                    final PartNumber partNumber) {
        hideScreenProgressLoading();
        if (isViewAttached())
            mView.onFailedToDeleteRemoteShipmentPart(exception, trackAndTraceId, shipmentNumber, partNumber);
    }

    private void onRemoteShipmentPartDeleted(final String trackAndTraceId, final String shipmentNumber, final PartNumber partNumber) {
        hideScreenProgressLoading();
        if (isViewAttached())
            mView.onRemoteShipmentPartDeleted(trackAndTraceId, shipmentNumber, partNumber);
    }

    private void showScreenProgressLoading() {
        if (isViewAttached())
            mView.showScreenProgressLoading();
    }

    private void hideScreenProgressLoading() {
        if (isViewAttached())
            mView.hideScreenProgressLoading();
    }

    private Observable<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> updateShipmentStatus(String warehouseEuid, OutboundCustomerOrderDataModel.ShipmentDataEntity outboundCustomerOrderDataModel)
            throws JsonProcessingException {
        // The full shipment entity is sent, not just the changed item.
        return TrackAndTraceDataManager.updateShipmentStatus(warehouseEuid, getRequestBody(outboundCustomerOrderDataModel));
    }


    protected RequestBody getRequestBody(Object obj) throws JsonProcessingException {
        // Creates a new Jackson mapper on each call and posts the result as application/json.
        String content = new ObjectMapper().writeValueAsString(obj);
        return RequestBody.create(MediaType.parse(APPLICATION_JSON), content);
    }


    /**
     * Removes one serial locally and then syncs the shipment: it drops the serial from the scanned
     * collection and from the stored view models, and then counts the embedded units that remain.
     * At zero it hands over to deleteAllShipmentPartSerials, which shows progress again and resets
     * the part. Otherwise it writes the new quantity and pallet list to the mapped item and sends
     * the entity.
     */
    public void deleteSerialFromUserCollection(final String trackAndTraceId,
                                               String warehouseEuid,
                                               final TTCustomerShipmentOrderViewModel customerOrderViewModel,
                                               final TTOutboundItem viewModel,
                                               final PartNumber partNumber,
                                               ShipmentPartSerialsViewModel.SingleSerialViewModel pendingSerial) {
        showScreenProgressLoading();
        final String shipmentNumber = customerOrderViewModel.getShipmentNumber();
        OutboundScannedSerialsSubject.getScannedItemsCollection(trackAndTraceId, shipmentNumber, partNumber).remove(pendingSerial);
        OutboundScannedSerialsSubject.deleteSingleViewModel(trackAndTraceId, shipmentNumber, partNumber, pendingSerial);
        // Counted after both removals, so the total already excludes the deleted serial; e.g. 1
        // unit left before the delete gives 0 here and takes the reset path.
        final int allEmbeddedUnitsCount = OutboundScannedSerialsSubject.getScannedItemsCollection(trackAndTraceId, shipmentNumber, partNumber).getAllEmbeddedUnitsCount();
        if (allEmbeddedUnitsCount == 0) {
            deleteAllShipmentPartSerials(warehouseEuid, customerOrderViewModel, partNumber, trackAndTraceId);
        } else {
            // update remotely
            TTCustomerShipmentOrderViewModel.ShipmentEntityCompanion shipmentEntityCompanion = customerOrderViewModel.getShipmentEntityCompanion();
            OutboundCustomerOrderDataModel.ShipmentDataEntity companionDataModel = shipmentEntityCompanion.getCompanionDataModel();
            final OutboundCustomerOrderDataModel.ShipmentItem mappedShipmentItem = shipmentEntityCompanion.getMappedShipmentItem(partNumber);
            // The view model is updated first, and its updated quantity is then copied into
            // quantityPackaged, so the two stay equal.
            viewModel.setUpdatedQuantity(allEmbeddedUnitsCount);
            if (mappedShipmentItem != null) {
                // Pallets are rebuilt from the scanned collection after the removal, replacing the
                // item's previous pallet list.
                List<PalletDataModel> pallets = getPalletDataModels(trackAndTraceId, shipmentNumber, partNumber);
                mappedShipmentItem.setPallets(pallets);
                mappedShipmentItem.setQuantityPackaged(viewModel.getUpdatedQuantity());
            }
            Action1<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> deleteRemoteSuccess = shipmentDataEntities -> onShipmentSingleSerialRemoteDeleted(viewModel);
            // The local removals above happen before this request, and this handler only logs the
            // error and notifies the view.
            Action1<Throwable> deleteRemoteFailure = throwable -> {
                APIException exception;
                if (throwable instanceof APIException) {
                    exception = (APIException) throwable;
                } else {
                    exception = APIException.create(APIException.Kind.UNEXPECTED);
                }
                HPLogger.logE(TAG, "error in removing single serial from remote cache ", exception);
                HPLogger.d(TAG, throwable.getMessage());
                onFailedToDeleteShipmentSingleSerial(viewModel);

            };
            try {
                Observable<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> shipmentDataEntityObservable = updateShipmentStatus(warehouseEuid, companionDataModel);
                Subscription shipmentResetRemoteSubscription = shipmentDataEntityObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(deleteRemoteSuccess, deleteRemoteFailure);
                addSubscriber(shipmentResetRemoteSubscription);
            } catch (JsonProcessingException e) {
                deleteRemoteFailure.call(e);
            }

        }
    }

    private void onShipmentSingleSerialRemoteDeleted(final TTOutboundItem viewModel) {
        hideScreenProgressLoading();
        if (isViewAttached())
            mView.onShipmentSingleSerialRemoteDeleted(viewModel);
    }

    private void onFailedToDeleteShipmentSingleSerial(final TTOutboundItem viewModel) {
        hideScreenProgressLoading();
        if (isViewAttached())
            mView.onFailedToDeleteShipmentSingleSerial(viewModel);
    }


    /**
     * Copies the collection's full-path pallets into a new list, so the shipment item does not
     * hold the collection's own list. With no pallets it returns an empty list rather than null.
     */
    List<PalletDataModel> getPalletDataModels(String trackAndTraceId, String shipmentNumber, PartNumber partNumber) {
        List<PalletDataModel> pallets = new ArrayList<>();

        List<PalletDataModel> fullPathPallets = OutboundScannedSerialsSubject.getScannedItemsCollection(trackAndTraceId, shipmentNumber, partNumber).getFullPathPallets();
        if (!fullPathPallets.isEmpty()) {
            pallets.addAll(fullPathPallets);
        }

        return pallets;
    }

}
