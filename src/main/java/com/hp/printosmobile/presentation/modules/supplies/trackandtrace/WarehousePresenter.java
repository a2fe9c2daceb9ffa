/*
 * Loads the warehouse list through TrackAndTraceDataManager on an IO thread and passes the list,
 * or an APIException, to the attached WarehouseView on the main thread. The subscription is
 * registered with addSubscriber so detachView can stop it.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace;

import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WarehousePresenter extends Presenter<WarehouseView> {

    private static final String TAG = WarehousePresenter.class.getSimpleName();

    /**
     * subscribeOn(io) moves the fetch off the main thread, and observeOn(main) makes the callbacks
     * safe for view updates.
     */
    public void getWarehousePSPMappingData() {
        addSubscriber(TrackAndTraceDataManager.getWarehouseData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<WarehouseViewModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "error fetching warehouse PSP mapping data due to: " + e.getMessage());
                        // Errors that are not an APIException are replaced with an UNEXPECTED one,
                        // so the view always receives a kind to show.
                        APIException error = APIException.create(APIException.Kind.UNEXPECTED);
                        if (e instanceof APIException) {
                            error = (APIException) e;
                        }
                        // The view is checked because it may have been detached before the
                        // callback arrives.
                        if (mView != null) {
                            mView.onError(error, TAG);
                        }
                    }

                    @Override
                    public void onNext(List<WarehouseViewModel> result) {
                        HPLogger.d(TAG, "Successfully retrieved warehouse PSP data mapping");
                        if (mView != null) {
                            mView.onWarehouseDataRetrieved(result);
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        // The view is cleared before subscribers are stopped, so a callback arriving in between
        // finds no view and is dropped.
        mView = null;
        stopSubscribers();
    }
}
