/*
 * Sends a site's cycle-count items to the supplies data manager's add-to-inventory call and
 * reports the outcome to an attached SupplyAddToInventoryView. The request runs on the IO
 * scheduler, and its callbacks arrive on the Android main thread. A non-null response clears the
 * end user's stored scanned serials and then signals success. Every failure, including a null
 * response, reaches the view as an APIException through onError. Since detachView nulls the view,
 * each callback checks for a view before touching it, so a result that arrives after the screen is
 * gone is dropped.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.cyclecount.CycleCountBodyItem;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.identifyserial.SerialScannerPresenter;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupplyAddToInventoryPresenter extends SerialScannerPresenter<SupplyAddToInventoryView> {

    private static final String TAG = "SupplyAddToInventoryPresenter";

    public SupplyAddToInventoryPresenter() {
        super();
    }

    public void addToInventory(String siteId, List<CycleCountBodyItem> cycleCountBodyItems) {
        addSubscriber(SuppliesDataManager.addToInventory(siteId, cycleCountBodyItems)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        HPLogger.d(TAG, "failed to addToInventory due to " + e.getMessage());
                        if (mView != null) {
                            APIException apiException;
                            // Errors that are not already an APIException are wrapped as the
                            // UNEXPECTED kind, so the view's onError receives a single exception
                            // type on this path.
                            if (e instanceof APIException) {
                                apiException = (APIException) e;
                            } else {
                                apiException = APIException.create(APIException.Kind.UNEXPECTED);
                            }

                            mView.onError(apiException, "");
                        }

                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        if (response != null) {
                            // Serials are cleared before the view is notified, and even when no
                            // view is attached, so the stored scans are gone once the server has
                            // returned a response.
                            SerialsScanningManager.from(getEndUserId()).deleteAll();
                            if (mView != null) {
                                mView.onSuccess();
                            }
                        } else {
                            // A null body counts as a failure: the serials are kept and an
                            // UNEXPECTED error is shown.
                            if (mView != null) {
                                mView.onError(APIException.create(APIException.Kind.UNEXPECTED), "");
                            }

                        }

                    }

                }));

    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
