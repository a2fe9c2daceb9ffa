/*
 * Posts the consumption of one supply item to the supplies data manager and reports back to a
 * SupplyConsumptionView. updateSuppliesItemConsumption wraps the part number, unit count, a fixed
 * reason and any scanned pallets in a single body. It sends that body as a one-element list and
 * runs the request on the IO scheduler, with callbacks on the main thread. On a non-null response
 * the end user's scanned serials are cleared and the view is told the inventory was updated;
 * errors and a null response reach the view through onError.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import com.hp.printosmobile.data.remote.models.supplies.SupplyItemConsumptionBody;
import com.hp.printosmobile.data.remote.models.supplies.SupplyItemEmptyData;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.identifyserial.SerialScannerPresenter;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupplyConsumptionPresenter extends SerialScannerPresenter<SupplyConsumptionView> {

    private static final String TAG = "SupplyConsumptionPresenter";

    /**
     * Reason string sent with every consumption request from this presenter.
     */
    private static final String CONSUMPTION_TAG = "consume";

    public SupplyConsumptionPresenter() {
        super();
    }


    /**
     * The end user ID used to clear serials is whatever the caller set beforehand;
     * SupplyConsumptionActivity sets it when it creates the presenter.
     */
    public void updateSuppliesItemConsumption(String siteId, String itemNumber, int qty, List<PalletDataModel> pallets) {

        List<SupplyItemConsumptionBody> bodyParts = new ArrayList<>();
        SupplyItemConsumptionBody body = new SupplyItemConsumptionBody();
        body.setPartNumber(itemNumber);
        body.setUnits(qty);
        body.setReason(CONSUMPTION_TAG);
        body.setPallets(pallets);

        bodyParts.add(body);

        addSubscriber(SuppliesDataManager.updateSupplyItemConsumption(siteId, bodyParts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SupplyItemEmptyData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "failed to updateSuppliesItemConsumption " + itemNumber + " qty: "
                                + qty + " due to " + e.getMessage());

                        // A null view means detachView has run, so a late result is dropped.
                        if (mView != null) {
                            APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);
                            if (e instanceof APIException) {
                                apiException = (APIException) e;
                            }
                            // The failure callback comes before onError, so analytics are recorded
                            // before the view restores its button and shows the message.
                            mView.onInventoryUpdatedFail();
                            mView.onError(apiException, "");
                        }

                    }

                    @Override
                    public void onNext(SupplyItemEmptyData response) {
                        if (response != null) {
                            SerialsScanningManager.from(getEndUserId()).deleteAll();
                            if (mView != null) {
                                mView.onInventoryUpdated();
                            }
                        } else {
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
