/*
 * Loads the inbound shipments for one warehouse and hands them to the attached
 * InboundShipmentsView. The data manager's request runs on the IO scheduler, and its results come
 * back on the Android main thread. Success goes to onInboundShipmentsDataRetrieved and failure
 * goes to onError. Each subscription is registered with addSubscriber, so detachView can stop it.
 * Both callbacks check mView first, because a response can arrive after the view has been
 * detached.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound;

import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InboundShipmentsPresenter extends Presenter<InboundShipmentsView> {

    private static final String TAG = InboundShipmentsPresenter.class.getSimpleName();

    /**
     * Each call adds a new subscription and does not cancel earlier ones, so repeated calls can
     * deliver several results to the view.
     */
    public void getInboundShipments(String warehouseID) {
        addSubscriber(TrackAndTraceDataManager.getInboundShipmentData(warehouseID)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<List<InboundShipmentsViewModel>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                HPLogger.d(TAG, "error fetching warehouse Shipments data due to: " + e.getMessage());
                                // Any throwable that is not already an APIException is reported as
                                // an UNEXPECTED APIException, so the view always receives one
                                // exception type.
                                APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
                                if (e instanceof APIException) {
                                    exception = (APIException) e;
                                }
                                if (mView != null) {
                                    mView.onError(exception, TAG);
                                }
                            }

                            @Override
                            public void onNext(List<InboundShipmentsViewModel> models) {
                                HPLogger.d(TAG, "Successfully retrieved warehouse Shipments data");
                                if (mView != null) {
                                    mView.onInboundShipmentsDataRetrieved(models);
                                }
                            }
                        })
        );
    }

    @Override
    public void detachView() {
        // Clearing mView before stopping the subscribers means any callback still in flight finds
        // a null view and does nothing.
        mView = null;
        stopSubscribers();
    }
}
