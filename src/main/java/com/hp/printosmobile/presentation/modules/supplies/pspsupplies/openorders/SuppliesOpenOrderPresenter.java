/*
 * Fetches the open orders for one site id through SuppliesDataManager and reports them to the
 * attached SuppliesOpenOrderView. The work subscribes on the io scheduler and delivers on the
 * Android main thread, so the view callbacks can touch widgets. Each subscription is registered
 * with addSubscriber, so detachView can stop it before the view is cleared.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders;

import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SuppliesOpenOrderPresenter extends Presenter<SuppliesOpenOrderView> {
    private static final String TAG = SuppliesOpenOrderPresenter.class.getSimpleName();

    public void getSuppliesOpenOrders(String euid) {
        addSubscriber(SuppliesDataManager.getSuppliesOpenOrders(euid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<SuppliesOpenOrderViewModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "Error fetching open orders for euid: " + euid + " due to: " + e.getMessage());
                        // Errors that are not APIException, for example an IOException, become an
                        // UNEXPECTED APIException, so the view always gets a kind to show.
                        APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
                        if (e instanceof APIException) {
                            exception = (APIException) e;
                        }
                        // The view may have detached while the request was running, so callbacks
                        // are skipped in that case.
                        if (mView != null) {
                            mView.onError(exception, "");
                        }
                    }

                    @Override
                    public void onNext(List<SuppliesOpenOrderViewModel> viewModels) {
                        HPLogger.d(TAG, "successfully fetched open orders euid: " + euid);
                        if (mView != null) {
                            // A null list is reported as an UNEXPECTED error, while an empty list
                            // counts as success and makes the activity show its no-information
                            // message.
                            if (viewModels == null) {
                                mView.onError(APIException.create(APIException.Kind.UNEXPECTED), "");
                            } else {
                                mView.onGettingOpenOrderSuccess(viewModels);
                            }
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        // Subscribers are stopped before the view is cleared, so no callback runs against a screen
        // that has gone away.
        stopSubscribers();
        mView = null;
    }
}
