/*
 * Sends a cycle count update for one supply model to the server and reports the outcome to the
 * attached SupplyCycleCountView. editInventoryItem runs the SuppliesDataManager request on the io
 * scheduler, delivers on the Android main thread, and registers the subscription through
 * addSubscriber. On a non-null response it clears every scanned serial kept for the end user id,
 * then tells the view and sends a success analytics event. A null response or an error becomes an
 * APIException passed to the view's onError, with a failure event.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.data.remote.models.supplies.EditSuppliesItemData;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.cyclecount.CycleCountBodyItem;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.identifyserial.SerialScannerPresenter;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupplyCycleCountPresenter extends SerialScannerPresenter<SupplyCycleCountView> {
    private static final String TAG = "SupplyCycleCountPresenter";

    public void editInventoryItem(String modelId, List<CycleCountBodyItem> body, boolean isFromScanning, boolean checkSetupConfigurationId) {

        // Tri-state flag: checking the setup configuration sends false; otherwise null is sent,
        // never true.
        Boolean isSetupAllowed = checkSetupConfigurationId ? false : null;

        addSubscriber(SuppliesDataManager
                .editSupplyItem(modelId, body, isSetupAllowed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<EditSuppliesItemData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "failed to editSupplyItems due to " + e.getMessage());
                        if (mView != null) {
                            APIException apiException = APIException
                                    .create(APIException.Kind.UNEXPECTED);
                            // Errors that are not an APIException are replaced by a generic
                            // UNEXPECTED one, so the view's onError gets an APIException on this
                            // path.
                            if (e instanceof APIException) {
                                apiException = (APIException) e;
                            }
                            mView.onError(apiException, "");
                        }
                        // This failure event is sent even when no view is attached, unlike the
                        // events in onNext.
                        Analytics.sendEvent(SupplyScreenDetailType.CYCLE_COUNT.getAnalyticsAction(), "update inventory clicked(failed)");
                    }

                    @Override
                    public void onNext(List<EditSuppliesItemData> restData) {
                        if (restData != null) {
                            // Serial clearing happens before the view check, so it still runs when
                            // the view was detached while the request was in flight.
                            SerialsScanningManager.from(getEndUserId()).deleteAll();

                            if (mView != null) {
                                mView.onItemUpdated(isFromScanning);
                                Analytics.sendEvent(SupplyScreenDetailType.CYCLE_COUNT.getAnalyticsAction(), "update inventory clicked(success)");
                            }
                        } else {
                            if (mView != null) {
                                mView.onError(APIException.create(APIException.Kind.UNEXPECTED), "");
                                Analytics.sendEvent(SupplyScreenDetailType.CYCLE_COUNT.getAnalyticsAction(), "update inventory clicked(failed)");
                            }
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        // Clearing mView leaves the subscription running; each callback above checks mView, so
        // late results only skip the UI.
        mView = null;
    }
}
