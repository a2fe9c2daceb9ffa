/*
 * Fetches a part's supply summary for a warehouse and hands it to the attached
 * OrderItemPartDetailsView as a (part number, (in transit, ordered)) pair. The request runs on the
 * IO scheduler and results come back on the main thread. There, each callback checks that a view
 * is still attached before hiding the loading state and reporting. detachView clears the view and
 * stops subscribers.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.approve_pending_order;

import android.util.Pair;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesItemData;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderItemPartDetailsPresenter extends Presenter<OrderItemPartDetailsView> {

    public static final String TAG = OrderItemPartDetailsPresenter.class.getSimpleName();

    @Override
    public void detachView() {
        mView = null;
        stopSubscribers();
    }

    /**
     * The map step runs on the IO thread and falls back to (0, 0) when the response failed or has
     * no body or no members. Otherwise only the first member is used; a member with 5 in transit
     * and 12 ordered yields (partNumber, (5, 12)).
     */
    public void loadPartSummary(String euid, String partNumber) {
        PrintOSApplication.getApiServicesProvider()
                .getSuppliesService()
                .getPartSummary(euid, false, partNumber)
                .map(response -> {
                    Pair<String, Pair<Integer, Integer>> partSummary = new Pair<>(partNumber, new Pair<>(0, 0));
                    if (response != null
                            && response.isSuccessful()
                            && response.body() != null
                            && response.body().getMembers() != null
                            && !response.body().getMembers().isEmpty()) {
                        SuppliesItemData.SupplyItem partSummaryData = response.body().getMembers().get(0);
                        partSummary = new Pair<>(partNumber, new Pair<>(partSummaryData.getQuantityInTransit(),
                                partSummaryData.getOrderedQuantity()));
                    }

                    return partSummary;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onPartSummaryReceived, this::onPartSummaryError);

        // Called after subscribing. Because results are delivered through the main-thread
        // scheduler, the loading state is shown before any callback can hide it.
        showLoading();
    }

    private void onPartSummaryError(Throwable throwable) {
        HPLogger.logD(TAG, "failed to load part summary " + throwable.getMessage());
        HPLogger.d(TAG, "failed to load part summary " + throwable.getMessage());
        if (isViewAttached()) {
            mView.hideLoading();
            APIException unexpectedEx = APIException.create(APIException.Kind.UNEXPECTED);
            // Errors that are not an APIException are replaced by a generic UNEXPECTED one, so the
            // view always receives an APIException.
            APIException apiEx = throwable instanceof APIException ? (APIException) throwable : unexpectedEx;
            mView.onPartSummaryError(apiEx);
        }
    }

    private void onPartSummaryReceived(Pair<String, Pair<Integer, Integer>> partSummary) {
        if (isViewAttached()) {
            mView.hideLoading();
            mView.onPartSummaryReceived(partSummary);
        }
    }

    private void showLoading() {
        if (isViewAttached()) {
            mView.showLoading();
        }
    }
}
