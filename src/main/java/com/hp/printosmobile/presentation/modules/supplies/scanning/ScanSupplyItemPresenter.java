/*
 * Sends the two kinds of supply-item changes made on the details screen and reports the outcome to
 * the attached view. editInventoryItem sends a list of item quantities, and
 * updateSuppliesItemConsumption builds a one-entry consumption request. Each call goes through
 * SuppliesDataManager, runs on the io scheduler and delivers results on the Android main thread.
 * Each result is then turned into a view callback: onItemUpdated, or onInventoryUpdated with
 * onInventoryUpdatedFail on failure, or onError. Every callback first checks mView, so results
 * arriving after detachView are dropped. Each subscription is handed to addSubscriber.
 */
package com.hp.printosmobile.presentation.modules.supplies.scanning;

import com.hp.printosmobile.data.remote.models.supplies.EditSuppliesItemData;
import com.hp.printosmobile.data.remote.models.supplies.SupplyItemConsumptionBody;
import com.hp.printosmobile.data.remote.models.supplies.SupplyItemEmptyData;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.cyclecount.CycleCountBodyItem;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for logic of editing the item in the supplies item page
 */
public class ScanSupplyItemPresenter extends Presenter<ScanSupplyItemDetailsView> {
    private static final String TAG         = ScanSupplyItemPresenter.class.getSimpleName();
    /**
     * Sent as the reason of every consumption request built by updateSuppliesItemConsumption.
     */
    private static final String CONSUMPTION = "consume";

    /**
     * Edit input supply item adjust to the input QTY
     *
     * @param euid siteId
     * @param cycleCountBodyItem items with their new quantities
     */
    public void editInventoryItem(final String euid, final List<CycleCountBodyItem> cycleCountBodyItem, final boolean finishWhenDone) {
        // subscribeOn moves the network work to the io scheduler, and observeOn delivers onNext
        // and onError on the main thread where the view can be touched.
        Subscription subscription = SuppliesDataManager.editSupplyItem(euid, cycleCountBodyItem)
                                                       .observeOn(AndroidSchedulers.mainThread())
                                                       .subscribeOn(Schedulers.io())
                                                       .subscribe(new Subscriber<List<EditSuppliesItemData>>() {
                                                           @Override
                                                           public void onCompleted() {
                                                           }

                                                           @Override
                                                           public void onError(Throwable error) {
                                                               // Any error that is not an APIException is reported
                                                               // as an UNEXPECTED one, so the view always receives
                                                               // an APIException with an empty tag.
                                                               HPLogger.d(TAG, "failed to editSupplyItems due to " + error.getMessage());
                                                               if (mView != null) {
                                                                   APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);
                                                                   if (error instanceof APIException) {
                                                                       apiException = (APIException) error;
                                                                   }
                                                                   mView.onError(apiException, "");
                                                               }
                                                           }

                                                           @Override
                                                           public void onNext(List<EditSuppliesItemData> data) {
                                                               // A null response list counts as a failure and
                                                               // reaches the view as an UNEXPECTED error rather
                                                               // than a successful update.
                                                               if (mView != null && data != null) {
                                                                   mView.onItemUpdated(finishWhenDone);
                                                               } else if (mView != null) {
                                                                   mView.onError(APIException.create(APIException.Kind.UNEXPECTED), "");
                                                               }
                                                           }
                                                       });
        // Registering the subscription with the base presenter lets it be tracked together with
        // other requests.
        addSubscriber(subscription);
    }

    /**
     * Update the selected item consumption
     * @param euid siteId
     * @param itemNumber PN of the supply item that selected
     * @param qty quantity of the items
     */
    public void updateSuppliesItemConsumption(String euid, final String itemNumber, final int qty) {
        // The server body is a list, but only one entry is sent: the part number, the units to
        // consume and the fixed reason.
        List<SupplyItemConsumptionBody> bodies = new ArrayList<>();
        SupplyItemConsumptionBody body = new SupplyItemConsumptionBody();
        body.setPartNumber(itemNumber);
        body.setUnits(qty);
        body.setReason(CONSUMPTION);
        bodies.add(body);
        Subscription subscription = SuppliesDataManager.updateSupplyItemConsumption(euid, bodies)
                                                       .observeOn(AndroidSchedulers.mainThread())
                                                       .subscribeOn(Schedulers.io())
                                                       .subscribe(new Subscriber<SupplyItemEmptyData>() {
                                                           @Override
                                                           public void onCompleted() {
                                                           }

                                                           @Override
                                                           public void onError(Throwable error) {
                                                               // The log line includes the item number and quantity
                                                               // so a failed consumption can be traced to its
                                                               // request.
                                                               HPLogger.d(TAG, "failed to updateSuppliesItemConsumption " + itemNumber +  " qty: " + qty +" due to " + error.getMessage());
                                                               if (mView != null) {
                                                                   APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);
                                                                   if (error instanceof APIException) {
                                                                       apiException = (APIException) error;
                                                                   }
                                                                   // onInventoryUpdatedFail runs before onError, so the
                                                                   // activity records the failure before the loading
                                                                   // indicator is hidden and the toast appears.
                                                                   mView.onInventoryUpdatedFail();
                                                                   mView.onError(apiException, "");
                                                               }
                                                           }

                                                           @Override
                                                           public void onNext(SupplyItemEmptyData item) {
                                                               // Like editInventoryItem, a null response is
                                                               // reported as an UNEXPECTED error instead of
                                                               // success.
                                                               if (mView != null && item != null) {
                                                                   mView.onInventoryUpdated();
                                                               } else if (mView != null) {
                                                                   mView.onError(APIException.create(APIException.Kind.UNEXPECTED), "");
                                                               }
                                                           }
                                                       });
        addSubscriber(subscription);
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
