/*
 * Loads the open orders through SuppliesDataManager on the io scheduler and delivers the result on
 * the Android main thread to whichever SuppliesOpenOrderView is attached. Any failure is turned
 * into an APIException before it reaches the view. The subscription is registered so that
 * detachView can cancel it.
 */
package com.hp.printosmobile.presentation.modules.supplies.openorders;

import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesDataManager;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SuppliesOpenOrderPresenter extends Presenter<SuppliesOpenOrderView> {
    private static final String TAG = SuppliesOpenOrderPresenter.class.getSimpleName();

    /**
     * The argument is passed straight to the data manager and used only in log messages here.
     */
    public void getSuppliesOpenOrders(final String orderNumber) {

        // subscribeOn(io) runs the upstream fetch off the main thread, and observeOn(mainThread)
        // makes every callback below run on the UI thread.
        Subscription subscription = SuppliesDataManager.getSuppliesOpenOrders(orderNumber)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<List<SuppliesOpenOrderViewModel>>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                HPLogger.d(TAG, "Error fetching open orders for euid: " + orderNumber + " due to: " + e.getMessage());
                // Defaults to UNEXPECTED and is replaced only when the error is already an
                // APIException.
                APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
                if (e instanceof APIException) {
                    exception = (APIException)e;
                }
                // mView is null after detachView, so a late error is dropped.
                if (mView != null) {
                    mView.onError(exception,"");
                }
            }

            @Override
            public void onNext(List<SuppliesOpenOrderViewModel> supplyItemList) {
                HPLogger.d(TAG, "successfully fetched open orders euid: " + orderNumber);
                if (mView == null) {
                    return;
                }
                // A null list is reported as an UNEXPECTED error, while an empty list still counts
                // as success; the activity then shows "no information".
                if (supplyItemList == null) {
                    mView.onError(APIException.create(APIException.Kind.UNEXPECTED),"");
                    return;
                }
                mView.onGettingOpenOrderSuccess(supplyItemList);
            }
        });

        // Registered so that stopSubscribers in detachView can cancel an in-flight request.
        addSubscriber(subscription);
    }

    @Override
    public void detachView() {
        // Pending requests are stopped before the view is cleared.
        stopSubscribers();
        mView = null;
    }
}
